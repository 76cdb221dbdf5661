package com.evdevex.gaodun.entity;

/**
 * A student as sent when booking a course.
 */
public class SubStuentity {
    /**
     * Setters only: nothing in this class reads uid, name or mobile back.
     */
    private String uid;
    private String name;
    private String mobile;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
