/*
 * Read-only session record of four Strings; concreatetime is kept as text, so sorting sessions by
 * it works only if its format sorts the same way as the times it holds.
 */
package com.evdevex.gaodun.entity;

/**
 * One class session: time, class, room and address.
 */
public class ClassDetailentity {
    private String concreatetime;
    private String classname;
    private String classroomname;
    private String address;

    public String getConcreatetime() {
        return concreatetime;
    }

    public String getClassname() {
        return classname;
    }

    public String getClassroomname() {
        return classroomname;
    }

    public String getAddress() {
        return address;
    }
}
