/*
 * Read-only course-detail record of nineteen String fields with getters only. No constructor or
 * setter assigns them, so each stays null until filled from outside the class. It carries three
 * separate ids, id, applyid and coursesid, and none of them is derived from another.
 */
package com.evdevex.gaodun.entity;

/**
 * Detail of one of my courses (/app/courseCenter/courseInfo).
 */
public class ClassDetailEnty {
    private String id;
    private String applyid;
    private String coursesid;
    private String coursesname;
    private String subtitle;
    private String pic;
    /**
     * price, tution, day and commentnum are Strings, so parse them before arithmetic: "100" + "20"
     * concatenates to "10020" instead of summing to 120.
     */
    private String price;
    private String day;
    private String trainingpeople;
    private String tution;
    private String commentnum;
    private String intro;
    private String iscollect;
    private String iszan;
    private String zan;
    private String top;
    private String status;
    private String url;
    private String ischeck;

    public String getId() {
        return id;
    }

    public String getApplyid() {
        return applyid;
    }

    public String getCoursesid() {
        return coursesid;
    }

    public String getCoursesname() {
        return coursesname;
    }

    public String getSubtitle() {
        return subtitle;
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

    public String getTrainingpeople() {
        return trainingpeople;
    }

    public String getTution() {
        return tution;
    }

    public String getCommentnum() {
        return commentnum;
    }

    public String getIntro() {
        return intro;
    }

    public String getIscollect() {
        return iscollect;
    }

    public String getIszan() {
        return iszan;
    }

    public String getZan() {
        return zan;
    }

    public String getTop() {
        return top;
    }

    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    /**
     * ischeck, like iscollect and iszan, is a String flag, so test it as constant.equals(field); a
     * null field then gives false instead of a NullPointerException.
     */
    public String getIscheck() {
        return ischeck;
    }
}
