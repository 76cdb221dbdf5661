/*
 * Read-only online-course record of eleven Strings with getters only. It has no id field, so any
 * id needed for later calls has to be kept by the caller.
 */
package com.evdevex.gaodun.entity;

/**
 * Detail of one online course.
 */
public class CourseInfo {
    private String name;
    private String photo;
    private String video;
    private String intro;
    /**
     * price, duration, num and zan are text, so parse them before arithmetic; compared as Strings,
     * "9" sorts after "10".
     */
    private String price;
    private String duration;
    private String trainingpeople;
    private String num;
    private String zan;
    private String iszan;
    private String iscollect;

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getVideo() {
        return video;
    }

    public String getIntro() {
        return intro;
    }

    public String getPrice() {
        return price;
    }

    public String getDuration() {
        return duration;
    }

    public String getTrainingpeople() {
        return trainingpeople;
    }

    public String getNum() {
        return num;
    }

    public String getZan() {
        return zan;
    }

    public String getIszan() {
        return iszan;
    }

    public String getIscollect() {
        return iscollect;
    }
}
