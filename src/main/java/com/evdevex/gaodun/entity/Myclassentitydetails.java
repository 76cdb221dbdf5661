/*
 * Serializable schedule record of four Strings, so it can be passed whole through Java
 * serialization; start_date and end_date stay as text and need parsing before any date math.
 */
package com.evdevex.gaodun.entity;

import java.io.Serializable;

/**
 * A class schedule picked for booking.
 */
public class Myclassentitydetails implements Serializable {
    private String id;
    private String provincename;
    private String start_date;
    private String end_date;

    public String getId() {
        return id;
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
}
