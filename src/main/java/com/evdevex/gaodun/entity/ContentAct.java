package com.evdevex.gaodun.entity;

/**
 * Content of a roomsay frame: types "1" text, "2" image, "3" voice; content the text or URL.
 */
public class ContentAct {
    /**
     * Compare types with equals; content holds text or a URL depending on it.
     */
    private String types;
    private String content;

    public String getTypes() {
        return types;
    }

    public String getContent() {
        return content;
    }
}
