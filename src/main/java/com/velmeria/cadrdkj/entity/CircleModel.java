/*
 * Mutable holder for one feed post. name, avator, content, time and imgs each have a getter and a
 * setter, and imgs keeps the list it is given.
 */
package com.velmeria.cadrdkj.entity;

import java.util.List;

/**
 * One row of the "post" table as the community feed shows it.
 */
public class CircleModel {
    private String postId;
    private String name;
    private String avator;
    private String content;
    private String time;
    /**
     * Null until setImgs runs, as every field is until its setter is called.
     */
    private List<String> imgs;

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }
}
