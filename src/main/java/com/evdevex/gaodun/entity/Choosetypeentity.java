/*
 * Category record with a read-only id, a name and a nested list of NameandId sub-items that is
 * returned without copying.
 */
package com.evdevex.gaodun.entity;

import java.util.List;

/**
 * A category with its sub-items.
 */
public class Choosetypeentity {
    private String id;
    private String name;
    private List<NameandId> list;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<NameandId> getList() {
        return list;
    }
}
