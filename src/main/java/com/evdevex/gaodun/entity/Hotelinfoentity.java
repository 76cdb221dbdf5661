/*
 * Read-only hotel detail made of String fields, an image list and a nested Roomentity. This class
 * itself does not implement Serializable, so it cannot be passed whole by Java serialization, and
 * only parts that do implement it can be passed on that way.
 */
package com.evdevex.gaodun.entity;

import java.util.List;

/**
 * Detail of one hotel; room is handed on to IWillOrderActivity.
 */
public class Hotelinfoentity {
    private String name;
    private String address;
    private String lowprice;
    private String intro;
    private String notice;
    private String mobile;
    private String iscollect;
    private List<String> images;
    private Roomentity room;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getLowprice() {
        return lowprice;
    }

    public String getIntro() {
        return intro;
    }

    public String getNotice() {
        return notice;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIscollect() {
        return iscollect;
    }

    /**
     * Returns the stored list, not a copy, so changes made through it change this object; it is
     * null when no images were filled in.
     */
    public List<String> getImages() {
        return images;
    }

    public Roomentity getRoom() {
        return room;
    }
}
