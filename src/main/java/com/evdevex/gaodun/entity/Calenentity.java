package com.evdevex.gaodun.entity;

/**
 * One calendar day with an event; daytime is yyyy-MM-dd, tid the category id.
 */
public class Calenentity {
    /**
     * Kept as text; parse it with the yyyy-MM-dd pattern before comparing days.
     */
    private String daytime;
    private String event;
    private String tid;

    public String getDaytime() {
        return daytime;
    }

    public String getEvent() {
        return event;
    }

    public String getTid() {
        return tid;
    }
}
