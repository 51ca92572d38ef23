/*
 * Holds one seasonal-dish article as a name, a picture string and the body text, each read and
 * written through plain getters and setters.
 */
package com.velmenia.hemainew.model;

/**
 * 时令菜文章内容
 */
public class Content {

    private String name;
    private String pic;
    private String content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
