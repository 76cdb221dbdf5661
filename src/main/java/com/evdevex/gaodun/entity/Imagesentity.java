package com.evdevex.gaodun.entity;

/**
 * Image of a received chat message.
 */
public class Imagesentity {
    /**
     * A single path, unlike ImageBean, which also carries small_path.
     */
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
