/*
 * Holds one chat message: string ids for the sending client, the receiving client and the room,
 * plus a type, an icon, a time and a nested ContentAct body. Every accessor reads or writes its
 * field directly, with no validation.
 */
package com.evdevex.gaodun.entity;

public class GetChatentity {
    private String type;
    private String from_client_id;
    private String to_client_id;
    private String uicon;
    private String room_id;
    /**
     * The time is kept as a plain string, so ordering or comparing messages by time needs parsing
     * first.
     */
    private String time;
    /**
     * The nested body is returned by reference, so changes made through getContent show up in this
     * message; it stays null until setContent is called.
     */
    private ContentAct content;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFrom_client_id() {
        return from_client_id;
    }

    public void setFrom_client_id(String from_client_id) {
        this.from_client_id = from_client_id;
    }

    public String getTo_client_id() {
        return to_client_id;
    }

    public void setTo_client_id(String to_client_id) {
        this.to_client_id = to_client_id;
    }

    public String getUicon() {
        return uicon;
    }

    public void setUicon(String uicon) {
        this.uicon = uicon;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public ContentAct getContent() {
        return content;
    }

    public void setContent(ContentAct content) {
        this.content = content;
    }
}
