/*
 * Data holder for one booking with getters only; having no setters or constructor, its fields are
 * set by reflection, for example by Gson, which matches JSON keys to field names as written,
 * including start_date and end_date. Every value, dates included, is kept as a String.
 */
package com.evdevex.gaodun.entity;

/**
 * One booked activity or course in My bookings.
 */
public class ActivitySubscribe {
    private String id;
    private String orderId;
    private String name;
    private String photo;
    private String createtime;
    private String start_date;
    private String end_date;
    private String top;

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getTop() {
        return top;
    }
}
