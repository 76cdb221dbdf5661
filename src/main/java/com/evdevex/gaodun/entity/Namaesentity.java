/*
 * Describes one selectable student row that can pass between activities either by Java
 * serialization or by an Android parcel. writeToParcel writes the five fields in a fixed order,
 * and CREATOR reads them back in that same order, so the two lists must change together.
 */
package com.evdevex.gaodun.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A student to register: a company student, a contact, or the user; isclick marks a picked row.
 * Parcelable because StudentListActivity returns the picked rows with putParcelableArrayListExtra.
 */
public class Namaesentity implements Serializable, Parcelable {
    private String uid;
    private String name;
    private String mobile;
    private String photo;
    private boolean isclick;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhoto() {
        return photo;
    }

    public boolean isIsclick() {
        return isclick;
    }

    public void setIsclick(boolean isclick) {
        this.isclick = isclick;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and an int, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(photo);
        // The flag travels as an int: true writes 1 and false writes 0, and createFromParcel turns
        // only 1 back into true.
        dest.writeInt(isclick ? 1 : 0);
    }

    public static final Creator<Namaesentity> CREATOR = new Creator<Namaesentity>() {
        @Override
        public Namaesentity createFromParcel(Parcel in) {
            Namaesentity n = new Namaesentity();
            // Reads in the order writeToParcel wrote; reordering either side shifts values, for
            // example putting the name into uid.
            n.uid = in.readString();
            n.name = in.readString();
            n.mobile = in.readString();
            n.photo = in.readString();
            n.isclick = in.readInt() == 1;
            return n;
        }

        @Override
        public Namaesentity[] newArray(int size) {
            return new Namaesentity[size];
        }
    };
}
