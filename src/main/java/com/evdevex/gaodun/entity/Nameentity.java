package com.evdevex.gaodun.entity;

/**
 * A hot search keyword.
 */
public class Nameentity {
    /**
     * Only the keyword text is held; no id comes with it.
     */
    private String name;

    public String getName() {
        return name;
    }
}
