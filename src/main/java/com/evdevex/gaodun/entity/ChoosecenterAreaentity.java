package com.evdevex.gaodun.entity;

import java.io.Serializable;

/**
 * One session (place and dates) of a catalogue course; canApply is 1 when it can be booked.
 */
public class ChoosecenterAreaentity implements Serializable {
    private String id;
    private String coursesid;
    private String provincename;
    private String start_date;
    private String end_date;
    /**
     * canApply is a primitive int, so a missing key reads as 0, which means not bookable; no null
     * check is needed.
     */
    private int canApply;

    public String getId() {
        return id;
    }

    public String getCoursesid() {
        return coursesid;
    }

    public String getProvincename() {
        return provincename;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public int getCanApply() {
        return canApply;
    }
}
