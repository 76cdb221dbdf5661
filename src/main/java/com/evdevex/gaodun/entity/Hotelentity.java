/*
 * Read-only hotel row whose four fields match HotelCollect; lowprice must be parsed before sorting
 * by price.
 */
package com.evdevex.gaodun.entity;

/**
 * One hotel in the hotel list.
 */
public class Hotelentity {
    private String id;
    private String icon;
    private String name;
    private String lowprice;

    public String getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getLowprice() {
        return lowprice;
    }
}
