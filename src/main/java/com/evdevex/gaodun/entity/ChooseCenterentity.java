/*
 * Course detail record that implements Serializable, so it can travel whole through Java
 * serialization. Its session list holds ChoosecenterAreaentity, which is also Serializable, so the
 * sessions serialize with it as long as the runtime List does too. Most fields are read-only
 * Strings that stay null until filled from outside.
 */
package com.evdevex.gaodun.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of a catalogue course; list holds its sessions. Passed whole to CourseOrderActivity.
 */
public class ChooseCenterentity implements Serializable {
    private String id;
    private String coursesname;
    private String name;
    private String pic;
    private String price;
    private String day;
    private String commentnum;
    private String zan;
    private String top;
    private String iscollect;
    private String isapply;
    private String trainingpeople;
    private String intro;
    private String provincename;
    private String start_date;
    private String end_date;
    private List<ChoosecenterAreaentity> list;

    public String getId() {
        return id;
    }

    public String getCoursesname() {
        return coursesname;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public String getDay() {
        return day;
    }

    public String getCommentnum() {
        return commentnum;
    }

    public String getZan() {
        return zan;
    }

    public String getTop() {
        return top;
    }

    public String getIscollect() {
        return iscollect;
    }

    /**
     * The only setter here; it overwrites isapply in place, so every holder of this same instance
     * sees the new value.
     */
    public void setIsapply(String isapply) {
        this.isapply = isapply;
    }

    public String getTrainingpeople() {
        return trainingpeople;
    }

    public String getIntro() {
        return intro;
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

    /**
     * Returns the stored list, not a copy; it is null when no sessions were supplied.
     */
    public List<ChoosecenterAreaentity> getList() {
        return list;
    }
}
