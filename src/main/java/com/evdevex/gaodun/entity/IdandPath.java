package com.evdevex.gaodun.entity;

/**
 * One picture of an activity: its id and URL path.
 */
public class IdandPath {
    private String id;
    /**
     * path is text; null if the key is absent.
     */
    private String path;

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }
}
