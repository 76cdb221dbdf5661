/*
 * Read-only collected news record of seven Strings that stay null until filled from outside. Here
 * createtime and hits are Strings, unlike the long createtime in CollectionCourse, so each needs
 * its own parsing before use.
 */
package com.evdevex.gaodun.entity;

/**
 * A collected news item.
 */
public class CollectionNews {
    private String id;
    private String url;
    private String pic;
    private String title;
    private String descr;
    private String createtime;
    private String hits;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getDescr() {
        return descr;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getHits() {
        return hits;
    }
}
