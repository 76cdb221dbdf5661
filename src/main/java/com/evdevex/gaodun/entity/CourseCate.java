/*
 * Carries NameandId items in slist and Choosetypeentity items in clist, with accessors that store
 * and return the references as given.
 */
package com.evdevex.gaodun.entity;

import java.util.List;

public class CourseCate {
    private List<NameandId> slist;
    private List<Choosetypeentity> clist;

    public List<NameandId> getSlist() {
        return slist;
    }

    public List<Choosetypeentity> getClist() {
        return clist;
    }

    public void setClist(List<Choosetypeentity> clist) {
        this.clist = clist;
    }

    public void setSlist(List<NameandId> slist) {
        this.slist = slist;
    }
}
