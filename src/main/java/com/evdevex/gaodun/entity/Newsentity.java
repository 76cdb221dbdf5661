/*
 * Carries one news item or board as eight strings, including a url and an iscollect flag; counts
 * such as hits stay text. There are no setters, so any getter may return null unless the field was
 * set by reflection.
 */
package com.evdevex.gaodun.entity;

/**
 * One news item or community board.
 */
public class Newsentity {
    private String id;
    private String title;
    private String descr;
    private String pic;
    private String ctime;
    private String hits;
    private String url;
    private String iscollect;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescr() {
        return descr;
    }

    public String getPic() {
        return pic;
    }

    public String getCtime() {
        return ctime;
    }

    public String getHits() {
        return hits;
    }

    public String getUrl() {
        return url;
    }

    public String getIscollect() {
        return iscollect;
    }
}
