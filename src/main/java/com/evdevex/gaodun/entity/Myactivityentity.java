/*
 * Read-only record of nine Strings with getters only. It holds three ids, id, timetableid and
 * orderId, as separate fields that are not derived from each other.
 */
package com.evdevex.gaodun.entity;

/**
 * One of my offline activities.
 */
public class Myactivityentity {
    private String id;
    private String timetableid;
    private String name;
    private String photo;
    private String orderId;
    private String createtime;
    private String start_date;
    private String end_date;
    private String status;

    public String getId() {
        return id;
    }

    public String getTimetableid() {
        return timetableid;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getOrderId() {
        return orderId;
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

    /**
     * status is raw text; branch on it with equals and keep a default case, since its values are
     * not checked here.
     */
    public String getStatus() {
        return status;
    }
}
