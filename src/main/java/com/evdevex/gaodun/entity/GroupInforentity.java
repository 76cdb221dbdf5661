/*
 * Group profile record with read-only fields and one setter for isapply. The setter updates this
 * instance in place, so every holder of it sees the change without needing a new copy.
 */
package com.evdevex.gaodun.entity;

import java.util.List;

/**
 * A group's profile: member count, intro, members, and the user's membership flags.
 */
public class GroupInforentity {
    private String num;
    private String content;
    private String isuser;
    private String isapply;
    private List<Groupinfoentity> list;

    public String getNum() {
        return num;
    }

    public String getContent() {
        return content;
    }

    public String getIsuser() {
        return isuser;
    }

    public String getIsapply() {
        return isapply;
    }

    public void setIsapply(String isapply) {
        this.isapply = isapply;
    }

    /**
     * Returns the stored member list, not a copy; it is null when no members were filled in.
     */
    public List<Groupinfoentity> getList() {
        return list;
    }
}
