package com.evdevex.gaodun.entity;

/**
 * A pinned post of a board.
 */
public class Stickentity {
    /**
     * Only id and title; nothing else of the post comes along.
     */
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
