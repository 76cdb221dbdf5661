/*
 * Read-only collected-question record of seven String fields, each null until filled from outside;
 * solve and praise are raw text, so parse praise before counting and compare solve with equals.
 */
package com.evdevex.gaodun.entity;

/**
 * A collected question.
 */
public class CollectionQa {
    private String id;
    private String icon;
    private String realname;
    private String desc;
    private String createtime;
    private String solve;
    private String praise;

    public String getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getRealname() {
        return realname;
    }

    public String getDesc() {
        return desc;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getSolve() {
        return solve;
    }

    public String getPraise() {
        return praise;
    }
}
