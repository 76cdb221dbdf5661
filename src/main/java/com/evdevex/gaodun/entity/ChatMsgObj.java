/*
 * Mutable message record in which each of the four fields has a plain getter and setter, so code
 * can build one field by field, with content nesting the typed payload.
 */
package com.evdevex.gaodun.entity;

/**
 * A received chat message before it becomes a Talk row.
 */
public class ChatMsgObj {
    private String type;
    private String time;
    private String head;
    private Chatcontententity content;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    /**
     * Null until setContent is called; the getter never creates a content object.
     */
    public Chatcontententity getContent() {
        return content;
    }

    public void setContent(Chatcontententity content) {
        this.content = content;
    }
}
