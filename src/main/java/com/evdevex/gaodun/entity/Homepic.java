package com.evdevex.gaodun.entity;

/**
 * A home banner picture.
 */
public class Homepic {
    /**
     * The only field; null if the banner row has no photo key.
     */
    private String photo;

    public String getPhoto() {
        return photo;
    }
}
