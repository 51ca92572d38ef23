/*
 * One result type serves both searches: it extends Shoprecommend, inheriting pid, sname, pic,
 * status, accid, cameraid and roomid for shops, and adds market fields such as id, ename, address,
 * coordinates, opening hours, shop count, picture, size and score. A result of one kind leaves the
 * other kind's fields at their defaults, null for strings and 0 for id and pid, so a reader must
 * know which search produced the object.
 */
package com.velmenia.hemainew.model;

/**
 * 搜索结果：店铺搜索用店铺字段，菜场搜索用菜场字段
 */
public class SearchListModel extends Shoprecommend {

    /**
     * Market id as an int, kept apart from the inherited shop pid.
     */
    private int id;
    /**
     * Kept apart from the inherited sname; each kind of search fills its own field.
     */
    private String ename;
    private String province;
    private String city;
    private String area;
    private String address;
    private String ctime;
    /**
     * Longitude and latitude are strings, as in ListMarket, with no parsing here.
     */
    private String longitude;
    private String latitude;
    private String starttime;
    private String endtime;
    /**
     * Shop count, picture, size and score all arrive as strings, so numeric use requires parsing
     * first.
     */
    private String shop_num;
    private String market_pic;
    private String size;
    private String score;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getShop_num() {
        return shop_num;
    }

    public void setShop_num(String shop_num) {
        this.shop_num = shop_num;
    }

    public String getMarket_pic() {
        return market_pic;
    }

    public void setMarket_pic(String market_pic) {
        this.market_pic = market_pic;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
