package com.evdevex.gaodun.entity;

import java.io.Serializable;

/**
 * The room of a hotel as sent with its detail.
 */
public class Roomentity implements Serializable {
    /**
     * Serializable, so a room can be put in an Intent extra or Bundle; price and num stay text.
     */
    private String id;
    private String name;
    private String price;
    private String num;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getNum() {
        return num;
    }
}
