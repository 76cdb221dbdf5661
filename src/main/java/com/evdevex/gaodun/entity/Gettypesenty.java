/*
 * Carries Choosetypeentity items in clist and NameandId items in slist, through getters and
 * setters that store the references unchanged.
 */
package com.evdevex.gaodun.entity;

import java.util.List;

public class Gettypesenty {
    private List<Choosetypeentity> clist;

    public List<Choosetypeentity> getClist() {
        return clist;
    }

    public void setClist(List<Choosetypeentity> clist) {
        this.clist = clist;
    }

    /**
     * Unlike clist, this field has package access, so other classes in this package can read or
     * assign it without the setter.
     */
    List<NameandId> slist;

    public List<NameandId> getSlist() {
        return slist;
    }

    public void setSlist(List<NameandId> slist) {
        this.slist = slist;
    }

}
