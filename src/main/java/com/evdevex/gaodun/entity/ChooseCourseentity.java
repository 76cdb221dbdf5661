/*
 * Holds a course-choice payload made of a list of Cityentity items, a list of Choosetypeentity
 * items and a string-to-Long map, each read and set through plain accessors without copying or
 * checks.
 */
package com.evdevex.gaodun.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class ChooseCourseentity implements Serializable {
    private List<Cityentity> list;
    private List<Choosetypeentity> courselist;
    /**
     * Declared as HashMap rather than Map, so setMonth only accepts a HashMap instance.
     */
    private HashMap<String,Long> month;

    public HashMap<String, Long> getMonth() {
        return month;
    }

    public void setMonth(HashMap<String, Long> month) {
        this.month = month;
    }

    public List<Cityentity> getList() {
        return list;
    }

    public void setList(List<Cityentity> list) {
        this.list = list;
    }

    public List<Choosetypeentity> getCourselist() {
        return courselist;
    }

    public void setCourselist(List<Choosetypeentity> courselist) {
        this.courselist = courselist;
    }
}
