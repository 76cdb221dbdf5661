/*
 * Mutable chat-row payload whose four fields have independent getters and setters. Nothing keeps
 * types in step with which of content, image or voice is set, so readers check types and then
 * null-check that field.
 */
package com.evdevex.gaodun.entity;

/**
 * Content of a chat row: text, image or voice by types "1"/"2"/"3".
 */
public class ContentBean {
    private String types;
    private String content;
    private ImageBean image;
    private VoiceBean voice;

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

    public ImageBean getImage() {
        return image;
    }

    public void setImage(ImageBean image) {
        this.image = image;
    }

    public VoiceBean getVoice() {
        return voice;
    }

    public void setVoice(VoiceBean voice) {
        this.voice = voice;
    }
}
