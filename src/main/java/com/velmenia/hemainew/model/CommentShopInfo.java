/*
 * Carries a shop's name and picture with four rating values (together, service, quality and
 * price), all held as strings.
 */
package com.velmenia.hemainew.model;

/**
 * 店铺评分
 */
public class CommentShopInfo {

    private String sname;
    private String pic;
    /**
     * The rating fields are strings, so averaging them needs parsing first, and sorting them as
     * strings puts "10" before "9".
     */
    private String together;
    private String service;
    private String quality;
    private String price;

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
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

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
