/*
 * Mutable payload holder with independent getters and setters for the type code, text, image and
 * voice.
 */
package com.evdevex.gaodun.entity;

/**
 * Content of a chat message received over the websocket; types "1" text, "2" image, "3" voice.
 */
public class Chatcontententity {
    /**
     * Nothing here ties types to the other fields, so callers read types first and then null-check
     * the matching field, since the others may be unset.
     */
    private String types;
    private String content;
    private Imagesentity image;
    private String voice;

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Imagesentity getImage() {
        return image;
    }

    public void setImage(Imagesentity image) {
        this.image = image;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }
}
