/*
 * Pairs a tag list of NameandId items with a list of Newsentity items; both are stored by
 * reference and stay null until set.
 */
package com.evdevex.gaodun.entity;

import java.io.Serializable;
import java.util.List;

public class Comentity implements Serializable {
    private List<NameandId> taglist;
    private List<Newsentity> list;

    public List<NameandId> getTaglist() {
        return taglist;
    }

    public void setTaglist(List<NameandId> taglist) {
        this.taglist = taglist;
    }

    public List<Newsentity> getList() {
        return list;
    }

    public void setList(List<Newsentity> list) {
        this.list = list;
    }
}
