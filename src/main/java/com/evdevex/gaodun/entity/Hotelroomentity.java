package com.evdevex.gaodun.entity;

import java.io.Serializable;

/**
 * A room type of a hotel, picked for booking.
 */
public class Hotelroomentity implements Serializable {
    /**
     * Serializable without a serialVersionUID, so field changes alter the computed id.
     */
    private String id;
    private String name;
    private String price;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
