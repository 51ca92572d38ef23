/*
 * Holds one review: the reviewer's nick and picture, the together value, the review text and a
 * list of attached picture strings.
 */
package com.velmenia.hemainew.model;

import java.util.List;

/**
 * 一条评价
 */
public class CommentShopList {

    private String nick;
    private String pic;
    private String together;
    private String content;
    /**
     * pics stays null when never set, and the getter returns the stored list itself, so changes
     * made through it show up in this object.
     */
    private List<String> pics;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTogether() {
        return together;
    }

    public void setTogether(String together) {
        this.together = together;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }
}
