/*
 * Holds one group as five read-only strings: id, icon, name, a num count and an isapply flag, each
 * null unless set by reflection.
 */
package com.evdevex.gaodun.entity;

/**
 * One group in the group lists.
 */
public class Tuejiaentity {
    private String id;
    private String icon;
    private String name;
    private String num;
    private String isapply;

    public String getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getIsapply() {
        return isapply;
    }
}
