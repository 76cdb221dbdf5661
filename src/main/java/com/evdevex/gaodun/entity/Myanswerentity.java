/*
 * Read-only record of six Strings with no id field, so acting on one entry later needs the id
 * tracked elsewhere; praisenum is text and must be parsed before counting.
 */
package com.evdevex.gaodun.entity;

/**
 * One of my questions or answers.
 */
public class Myanswerentity {
    private String icon;
    private String realname;
    private String content;
    private String createtime;
    private String solve;
    private String praisenum;

    public String getIcon() {
        return icon;
    }

    public String getRealname() {
        return realname;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getSolve() {
        return solve;
    }

    public String getPraisenum() {
        return praisenum;
    }
}
