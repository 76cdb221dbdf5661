/*
 * Pairs one Qaentity in qa with a list of QAinfodetaentity items, stored by reference through
 * plain accessors.
 */
package com.evdevex.gaodun.entity;

import java.io.Serializable;
import java.util.List;

public class QainforDetailentity implements Serializable {
   private List<QAinfodetaentity> list;
    private Qaentity qa;

    public Qaentity getQa() {
        return qa;
    }

    public void setQa(Qaentity qa) {
        this.qa = qa;
    }

    public List<QAinfodetaentity> getList() {
        return list;
    }

    public void setList(List<QAinfodetaentity> list) {
        this.list = list;
    }
}
