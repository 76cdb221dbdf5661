/*
 * Read-only collected-item record made mostly of String fields plus createtime as a long, all
 * assigned only from outside the class.
 */
package com.evdevex.gaodun.entity;

/**
 * A collected course or activity; createtime is PHP seconds.
 */
public class CollectionCourse {
    private String id;
    private String name;
    private String photo;
    private String tution;
    private String orderId;
    /**
     * A primitive long, so an absent value reads as 0 rather than null. java.util.Date takes
     * milliseconds, so multiply by 1000 first: 1500000000 seconds becomes 1500000000000 ms.
     */
    private long createtime;
    private String start_date;
    private String address;
    private String intro;
    private String duration;
    private String zan;
    /**
     * timetableid is its own String id, separate from id and orderId.
     */
    private String timetableid;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTution() {
        return tution;
    }

    public String getOrderId() {
        return orderId;
    }

    public long getCreatetime() {
        return createtime;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getAddress() {
        return address;
    }

    public String getIntro() {
        return intro;
    }

    public String getDuration() {
        return duration;
    }

    public String getZan() {
        return zan;
    }

    public String getTimetableid() {
        return timetableid;
    }
}
