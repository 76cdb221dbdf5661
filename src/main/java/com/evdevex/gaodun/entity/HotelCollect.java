/*
 * Read-only record with the same four String fields as Hotelentity; lowprice is text, so parse it
 * before comparing prices.
 */
package com.evdevex.gaodun.entity;

/**
 * A collected hotel.
 */
public class HotelCollect {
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
