/*
 * Bundles a post's detail: title, author name, text, string counters and flags, plus a list of
 * picture entries and a list of replies. There are only getters, so both lists are null rather
 * than empty until they are set.
 */
package com.evdevex.gaodun.entity;

import java.util.List;

/**
 * Detail of a post with its pictures and replies.
 */
public class PostinfoDetaentity {
    private String title;
    private String name;
    private String content;
    private String comment;
    private String praise;
    private String iszan;
    private String iscollect;
    /**
     * Each picture is wrapped in a PicBean that holds one string, so a picture is read as
     * getPic().get(i).getPic().
     */
    private List<PicBean> pic;
    private List<Postreplayentity> list;

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getComment() {
        return comment;
    }

    public String getPraise() {
        return praise;
    }

    public String getIszan() {
        return iszan;
    }

    public String getIscollect() {
        return iscollect;
    }

    public List<PicBean> getPic() {
        return pic;
    }

    public List<Postreplayentity> getList() {
        return list;
    }

    /** One picture of the post. */
    public static class PicBean {
        private String pic;

        public String getPic() {
            return pic;
        }
    }
}
