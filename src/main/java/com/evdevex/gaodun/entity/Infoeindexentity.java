/*
 * Holds one user's profile summary: a photo, a name, money and point values, and a set of page
 * links. All fields are strings read and written through plain accessors, with no derived values
 * or checks.
 */
package com.evdevex.gaodun.entity;

import java.io.Serializable;

/**
 * Money and point are kept as strings, so any arithmetic must parse
 * them first.
 */
public class Infoeindexentity implements Serializable {
    /**
     * Every field is a String, so Java serialization of this class needs no extra work for its
     * field types.
     */
    private String photo;
    private String name;
    private String money;
    private String point;
    /**
     * The eight link fields from issueUrl to psqUrl are never built or checked here; each getter
     * returns exactly the string last set, or null if none was.
     */
    private String issueUrl;
    private String contactUrl;
    private String aboutUrl;
    private String zhinanUrl;
    private String xieyiUrl;
    private String checkUrl;
    private String applyUrl;
    private String psqUrl;

    /**
     * The accessors are laid out in a different order from the field declarations; each pair only
     * reads or writes the field of the same name.
     */
    public String getPsqUrl() {
       return psqUrl;
    }

    public void setPsqUrl(String psqUrl) {
        this.psqUrl = psqUrl;
    }

    public String getApplyUrl() {
        return applyUrl;
    }

    public void setApplyUrl(String applyUrl) {
       this.applyUrl = applyUrl;
    }

    public String getCheckUrl() {
        return checkUrl;
    }

    public void setCheckUrl(String checkUrl) {
        this.checkUrl = checkUrl;
    }

    public String getXieyiUrl() {
        return xieyiUrl;
    }

    public void setXieyiUrl(String xieyiUrl) {
        this.xieyiUrl = xieyiUrl;
    }

    public String getZhinanUrl() {
        return zhinanUrl;
    }

    public void setZhinanUrl(String zhinanUrl) {
        this.zhinanUrl = zhinanUrl;
    }

    public String getContactUrl() {
        return contactUrl;
    }

    public void setContactUrl(String contactUrl) {
        this.contactUrl = contactUrl;
    }

    public String getIssueUrl() {
        return issueUrl;
    }

    public void setIssueUrl(String issueUrl) {
        this.issueUrl = issueUrl;
    }

    public String getAboutUrl() {
        return aboutUrl;
    }

    public void setAboutUrl(String aboutUrl) {
        this.aboutUrl = aboutUrl;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }


}
