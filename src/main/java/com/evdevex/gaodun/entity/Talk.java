/*
 * Holds one chat row whose fields are filled one by one through setters. Only types, head and
 * content also have getters, so those three are the parts other code can read back. The content is
 * a ContentBean object rather than plain text.
 */
package com.evdevex.gaodun.entity;

/**
 * One chat row; types "1" mine, "0" others.
 */
public class Talk {
    private String id;
    private String name;
    private String types;
    private String head;
    private String createtime;
    private ContentBean content;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }
}
