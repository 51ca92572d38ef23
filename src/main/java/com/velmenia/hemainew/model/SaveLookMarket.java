/*
 * Holds a recently viewed market with the same fields as ListMarket, but every one of them, id, x
 * and y included, is a string. Because of that, moving data between the two classes needs
 * conversion: ListMarket's int id and double x and y must be turned into text and back. All fields
 * start null and are plain getter and setter pairs without checks.
 */
package com.velmenia.hemainew.model;

/**
 * 最近查看的菜场（存在本地数据库）
 */
public class SaveLookMarket {

    /**
     * String id, where ListMarket uses int; a missing id here is null rather than 0.
     */
    private String id;
    private String ename;
    private String province;
    private String city;
    private String area;
    private String address;
    private String ctime;
    private String longitude;
    private String latitude;
    /**
     * Opening times are stored as given, with no format enforced.
     */
    private String starttime;
    private String endtime;
    /**
     * x and y are strings here but doubles in ListMarket; an unset value is null, not 0.0.
     */
    private String x;
    private String y;

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }
}
