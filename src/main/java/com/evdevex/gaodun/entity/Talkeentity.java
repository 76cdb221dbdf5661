package com.evdevex.gaodun.entity;

import java.util.List;

/**
 * A page of chat history.
 */
public class Talkeentity {
    /**
     * list has no initializer, so it is null unless filled.
     */
    private List<Talk> list;

    public List<Talk> getList() {
        return list;
    }
}
