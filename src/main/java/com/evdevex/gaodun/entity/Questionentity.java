/*
 * Pairs a questionnaire's description with its url; both are read-only strings that stay null
 * until set.
 */
package com.evdevex.gaodun.entity;

/**
 * One questionnaire.
 */
public class Questionentity {
    private String descr;
    private String url;

    public String getDescr() {
        return descr;
    }

    public String getUrl() {
        return url;
    }
}
