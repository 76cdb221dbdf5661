/*
 * Describes one schedule option by course id, name, city, and start and end dates kept as strings.
 * It is Serializable, so a whole option can be put into an Intent or a Bundle.
 */
package com.evdevex.gaodun.entity;

import java.io.Serializable;

/**
 * A class schedule to change or postpone to.
 */
public class Yanqientity implements Serializable {
    private String coursesid;
    private String name;
    private String city;
    private String start_date;
    private String end_date;

    public String getCoursesid() {
        return coursesid;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }
}
