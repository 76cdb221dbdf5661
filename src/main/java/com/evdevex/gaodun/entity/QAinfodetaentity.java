/*
 * Holds one answer or reply inside a question's detail: author ids and names, icon, text, time,
 * like and reply counts, an isanswer flag, a like flag and a list of picture strings. Only
 * praisenum and iszan have setters, so the like state is the only part other code can change after
 * loading.
 */
package com.evdevex.gaodun.entity;

import java.util.List;

/**
 * One answer or reply of a question; runame is the user replied to.
 */
public class QAinfodetaentity {
    private String id;
    private String uid;
    private String realname;
    private String runame;
    private String icon;
    private String content;
    private String createtime;
    private String praisenum;
    private String replynum;
    private String isanswer;
    private String iszan;
    private List<String> qa_comment_album;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getRealname() {
        return realname;
    }

    public String getRuname() {
        return runame;
    }

    public String getIcon() {
        return icon;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getPraisenum() {
        return praisenum;
    }

    public String getReplynum() {
        return replynum;
    }

    public String getIsanswer() {
        return isanswer;
    }

    public String getIszan() {
        return iszan;
    }

    /**
     * Counts are text, so an update must write the new number as a string.
     */
    public void setPraisenum(String praisenum) {
        this.praisenum = praisenum;
    }

    public void setIszan(String iszan) {
        this.iszan = iszan;
    }

    public List<String> getQa_comment_album() {
        return qa_comment_album;
    }
}
