package com.evdevex.gaodun.entity;

/**
 * One member shown on a group's profile.
 */
public class Groupinfoentity {
    private String name;
    /**
     * photo is text; null if the key is absent.
     */
    private String photo;

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }
}
