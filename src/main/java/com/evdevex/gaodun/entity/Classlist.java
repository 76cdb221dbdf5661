package com.evdevex.gaodun.entity;

/**
 * One session of a course in its session list.
 */
public class Classlist {
    private String id;
    /**
     * Session time as received text; null if the key is absent.
     */
    private String concreatetime;

    public String getId() {
        return id;
    }

    public String getConcreatetime() {
        return concreatetime;
    }
}
