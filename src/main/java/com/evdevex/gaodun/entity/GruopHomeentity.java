/*
 * Holds two Tuejiaentity lists; GroupFragment feeds reclist to its grid of recommended groups and
 * list to its list of joined groups.
 */
package com.evdevex.gaodun.entity;

import java.util.List;

public class GruopHomeentity {
    private List<Tuejiaentity> list;

    public List<Tuejiaentity> getList() {
        return list;
    }

    public void setList(List<Tuejiaentity> list) {
        this.list = list;
    }

    public List<Tuejiaentity> getReclist() {
        return reclist;
    }

    public void setReclist(List<Tuejiaentity> reclist) {
        this.reclist = reclist;
    }

    private List<Tuejiaentity> reclist;
}
