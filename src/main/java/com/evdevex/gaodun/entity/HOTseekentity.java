package com.evdevex.gaodun.entity;

import java.util.List;

/**
 * A group of hot search keywords.
 */
public class HOTseekentity {
    /**
     * A null list means the key was absent; check before iterating.
     */
    private List<Nameentity> list;

    public List<Nameentity> getList() {
        return list;
    }
}
