/*
 * Holds one reply to a post: ids, names, photo, text, time, floor, a like count, a like flag and a
 * list of picture strings. It exposes setZan and setIszan, so the like state of a reply already on
 * screen can be changed in place.
 */
package com.evdevex.gaodun.entity;

import java.util.List;

/**
 * One reply to a post; rname is the user replied to.
 */
public class Postreplayentity {
    private String id;
    private String uid;
    private String name;
    private String rname;
    private String photo;
    private String content;
    private String createtime;
    private String floor;
    private String zan;
    private String iszan;
    private List<String> pic;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getRname() {
        return rname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getFloor() {
        return floor;
    }

    public String getZan() {
        return zan;
    }

    public String getIszan() {
        return iszan;
    }

    /**
     * The count stays a string, so any update must write the new number as text.
     */
    public void setZan(String zan) {
        this.zan = zan;
    }

    public void setIszan(String iszan) {
        this.iszan = iszan;
    }

    public List<String> getPic() {
        return pic;
    }
}
