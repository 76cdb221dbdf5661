package com.evdevex.gaodun.entity;

/**
 * One enterprise in the company picker.
 */
public class ChooseComentity {
    /**
     * Both fields stay null unless deserialization fills them.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
