/*
 * Carries the logged-in user's uid, mobile, session token, nickname, photo, state and utype as
 * strings. There are only getters, so a login result can be read from it but not edited, and every
 * field stays null unless set by reflection.
 */
package com.evdevex.gaodun.entity;

/**
 * The logged-in user and session token.
 */
public class Userentity {
    private String uid;
    private String mobile;
    private String token;
    private String nickname;
    private String photo;
    private String state;
    private String utype;

    public String getUid() {
        return uid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getToken() {
        return token;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getState() {
        return state;
    }

    public String getUtype() {
        return utype;
    }
}
