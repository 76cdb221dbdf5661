package com.evdevex.gaodun.entity;

/**
 * The user's contact details for the outline request.
 * Also the profile of PersonalInfoActivity (nickname, post, eid).
 */
public class Personinfoentity {
    private String realname;
    private String email;
    private String mobile;
    private String enterprise;
    private String nickname;
    private String post;
    /**
     * PersonalInfoActivity keeps eid and sends it back on save; it changes there only when another
     * company is picked.
     */
    private String eid;

    public String getRealname() {
        return realname;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEnterprise() {
        return enterprise;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPost() {
        return post;
    }

    public String getEid() {
        return eid;
    }
}
