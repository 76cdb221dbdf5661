package com.evdevex.gaodun.entity;

/**
 * A city in the course catalogue filter.
 */
public class Cityentity {
    /**
     * The only field; null if the row has no name key.
     */
    private String name;

    public String getName() {
        return name;
    }
}
