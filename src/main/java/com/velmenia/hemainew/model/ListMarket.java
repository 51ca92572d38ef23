/*
 * Holds one market for the home page's nearby list: id, name, province, city, area, address,
 * creation time, coordinates and opening hours, each read and written through a getter and setter
 * pair. There is no logic or validation, so a field never set keeps its Java default: 0 for id,
 * 0.0 for x and y, null for every string.
 */
package com.velmenia.hemainew.model;

/**
 * 首页附近的菜场
 */
public class ListMarket {

    /**
     * Numeric id, unlike SaveLookMarket, which keeps the same id as a string.
     */
    private int id;
    private String ename;
    private String province;
    private String city;
    private String area;
    private String address;
    private String ctime;
    /**
     * Coordinates are held as text; nothing here parses or checks them, so a reader must convert
     * them before doing arithmetic.
     */
    private String longitude;
    private String latitude;
    /**
     * Opening and closing times are plain strings and are not compared or checked against each
     * other here.
     */
    private String starttime;
    private String endtime;
    /**
     * x and y are doubles held apart from the string longitude and latitude; the class never keeps
     * the two pairs in step.
     */
    private double x;
    private double y;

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

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }
}
