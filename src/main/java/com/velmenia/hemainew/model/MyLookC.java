/*
 * Keeps one record in thirteen static String fields covering names, location text, coordinates,
 * times, x and y. Every getter and setter works on the single shared copy, and values are stored
 * as given, with no parsing.
 */
package com.velmenia.hemainew.model;

public class MyLookC {
    /**
     * id is a String here, unlike the int id in the address models, so values cannot be compared
     * across them without conversion.
     */
    private static String id;
    private static String ename;
    private static String province;
    private static String city;
    private static String area;
    private static String address;
    private static String ctime;
    /**
     * longitude and latitude sit alongside separate x and y fields, with no conversion between
     * them in this class.
     */
    private static String longitude;
    private static String latitude;
    /**
     * starttime and endtime are unchecked text, so an endtime earlier than starttime is accepted.
     */
    private static String starttime;
    private static String endtime;
    private static String x;
    private static String y;

    public static String getId() {
        return id;
    }

    public static void setId(String id) {
        MyLookC.id = id;
    }

    public static String getEname() {
        return ename;
    }

    public static void setEname(String ename) {
        MyLookC.ename = ename;
    }

    public static String getProvince() {
        return province;
    }

    public static void setProvince(String province) {
        MyLookC.province = province;
    }

    public static String getCity() {
        return city;
    }

    public static void setCity(String city) {
        MyLookC.city = city;
    }

    public static String getArea() {
        return area;
    }

    public static void setArea(String area) {
        MyLookC.area = area;
    }

    public static String getAddress() {
        return address;
    }

    public static void setAddress(String address) {
        MyLookC.address = address;
    }

    public static String getCtime() {
        return ctime;
    }

    public static void setCtime(String ctime) {
        MyLookC.ctime = ctime;
    }

    public static String getLongitude() {
        return longitude;
    }

    public static void setLongitude(String longitude) {
        MyLookC.longitude = longitude;
    }

    public static String getLatitude() {
        return latitude;
    }

    public static void setLatitude(String latitude) {
        MyLookC.latitude = latitude;
    }

    public static String getStarttime() {
        return starttime;
    }

    public static void setStarttime(String starttime) {
        MyLookC.starttime = starttime;
    }

    public static String getEndtime() {
        return endtime;
    }

    public static void setEndtime(String endtime) {
        MyLookC.endtime = endtime;
    }

    public static String getX() {
        return x;
    }

    public static void setX(String x) {
        MyLookC.x = x;
    }

    public static String getY() {
        return y;
    }

    public static void setY(String y) {
        MyLookC.y = y;
    }
}
