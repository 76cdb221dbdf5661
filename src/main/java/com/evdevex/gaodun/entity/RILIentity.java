/*
 * Wraps the calendar as a single list of Calenentity entries, which stays null until set.
 */
package com.evdevex.gaodun.entity;

import java.util.List;

/**
 * The course calendar.
 */
public class RILIentity {
    private List<Calenentity> list;

    public List<Calenentity> getList() {
        return list;
    }
}
