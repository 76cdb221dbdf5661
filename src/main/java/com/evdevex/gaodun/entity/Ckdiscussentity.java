/*
 * Read-only comment record of five String fields; level and cratetime are kept as raw text, so any
 * ranking or date handling has to parse them first.
 */
package com.evdevex.gaodun.entity;

/**
 * One comment on a course or activity.
 */
public class Ckdiscussentity {
    private String name;
    private String photo;
    private String level;
    private String content;
    private String cratetime;

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getLevel() {
        return level;
    }

    public String getContent() {
        return content;
    }

    public String getCratetime() {
        return cratetime;
    }
}
