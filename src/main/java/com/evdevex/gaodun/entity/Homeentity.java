/*
 * Groups the lists behind one home screen: Homepic banners, courses and activities that share the
 * Homecoursesenty element type, and news and topics that share Homenewenty. Each getter returns
 * the stored reference, null until set.
 */
package com.evdevex.gaodun.entity;

import java.util.List;

public class Homeentity {
    private List<Homepic> banners;
    /**
     * Courses and activities use the same element type, so code that handles one list's items also
     * handles the other's.
     */
    private List<Homecoursesenty> courses;
    private List<Homecoursesenty> activities;
    private List<Homenewenty> news;
    private List<Homenewenty> topics;

    public List<Homepic> getBanners() {
        return banners;
    }

    public void setBanners(List<Homepic> banners) {
        this.banners = banners;
    }

    public List<Homecoursesenty> getCourses() {
        return courses;
    }

    public void setCourses(List<Homecoursesenty> courses) {
        this.courses = courses;
    }

    public List<Homecoursesenty> getActivities() {
        return activities;
    }

    public void setActivities(List<Homecoursesenty> activities) {
        this.activities = activities;
    }

    public List<Homenewenty> getNews() {
        return news;
    }

    public void setNews(List<Homenewenty> news) {
        this.news = news;
    }

    public List<Homenewenty> getTopics() {
        return topics;
    }

    public void setTopics(List<Homenewenty> topics) {
        this.topics = topics;
    }
}
