/*
 * Serializable booking record of eleven Strings, so all its fields travel together through Java
 * serialization. Nothing in the class assigns them, so each stays null until filled from outside.
 */
package com.evdevex.gaodun.entity;

import java.io.Serializable;

/**
 * One of my hotel bookings.
 */
public class Myhotelentity implements Serializable {
    private String order_id;
    private String hotelname;
    private String icon;
    private String address;
    private String num;
    /**
     * price, lowprice and num are text, so a total needs parsing first: price "300" and num "2"
     * give 600 only after both are converted to numbers.
     */
    private String price;
    private String lowprice;
    private String issuccess;
    private String createtime;
    private String start_time;
    private String end_time;

    public String getOrder_id() {
        return order_id;
    }

    public String getHotelname() {
        return hotelname;
    }

    public String getIcon() {
        return icon;
    }

    public String getAddress() {
        return address;
    }

    public String getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public String getLowprice() {
        return lowprice;
    }

    public String getIssuccess() {
        return issuccess;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }
}
