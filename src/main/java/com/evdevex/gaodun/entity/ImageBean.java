package com.evdevex.gaodun.entity;

/**
 * Image of a chat row: full and thumbnail path.
 */
public class ImageBean {
    private String path;
    /**
     * Both paths can be set by hand as well as parsed.
     */
    private String small_path;

    public void setPath(String path) {
        this.path = path;
    }

    public String getSmall_path() {
        return small_path;
    }

    public void setSmall_path(String small_path) {
        this.small_path = small_path;
    }
}
