/*
 * Holds one member's name, id, photo and a chiefly marker, and orders members by that marker so
 * that "@" entries come first, "#" entries come last and the others follow string order. Sorting a
 * list of these with Collections.sort uses this order.
 */
package com.evdevex.gaodun.entity;

public class MenberEntity implements Comparable<MenberEntity> {

    private String name;
    private String chiefly;
    private String id;
    private String photo;

    /**
     * The firstletter argument is not stored; only chiefly affects ordering.
     */
    public MenberEntity(String firstletter, String name, String id, String photo, String chiefly){
        this.name = name;
        this.id=id;
        this.photo=photo;
        this.chiefly=chiefly;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getChiefly() {
        return chiefly;
    }

    public void setChiefly(String chiefly) {
        this.chiefly = chiefly;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int compareTo(MenberEntity another) {
        // Throws NullPointerException if either chiefly is null. Equal markers compare as 0.
        if(getChiefly().equals(another.getChiefly())){
            return 0;
        }else if(getChiefly().equals("@")||another.getChiefly().equals("#")){
            return -1;
        }else if(getChiefly().equals("#")||another.getChiefly().equals("@")){
            return 1;
        } else {
            // Neither marker is "@" or "#", so plain String order applies: "A" against "C" gives a
            // negative number.
            return  getChiefly().compareTo(another.getChiefly());
        }

    }
}
