package com.evdevex.gaodun.entity;

import java.util.List;

/**
 * One community board: its pinned posts (stick) and normal posts (list).
 */
public class ComDetailentity {
    private String id;
    private String pic;
    /**
     * Pinned and normal posts come in separate lists; either may be null, so check both before
     * merging.
     */
    private List<Stickentity> stick;
    private List<Postentity> list;

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public List<Stickentity> getStick() {
        return stick;
    }

    public List<Postentity> getList() {
        return list;
    }
}
