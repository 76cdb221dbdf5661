/*
 * Read-only record of six Strings that stay null until filled from outside; price and the two
 * dates are text, so parse them before any calculation such as a price difference or a day count.
 */
package com.evdevex.gaodun.entity;

/**
 * The course to change or postpone, with the student.
 */
public class MyClassentity {
    private String cname;
    private String price;
    private String start_date;
    private String end_date;
    private String realname;
    private String mobile;

    public String getCname() {
        return cname;
    }

    public String getPrice() {
        return price;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getRealname() {
        return realname;
    }

    public String getMobile() {
        return mobile;
    }
}
