/*
 * Mutable record filled through setters, so code can build one locally before showing it. type is
 * stored exactly as given and never validated, so a value other than the two documented ones
 * passes through unchanged.
 */
package com.evdevex.gaodun.entity;

/**
 * One customer-service message; type "1" mine, "2" staff.
 */
public class Leaveentity {
    private String type;
    private String name;
    private String content;
    private String photo;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
