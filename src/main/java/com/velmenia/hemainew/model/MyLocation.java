/*
 * Holds the most recent located position in static fields: coordinates, accuracy, address text and
 * its administrative breakdown, all stored as Strings. Setters overwrite the single shared copy.
 * toString reports that shared state from any instance.
 */
package com.velmenia.hemainew.model;

public class MyLocation {

    /**
     * Coordinates are Strings, so they are never checked as numbers here; MyCheckAddress keeps
     * doubles, so moving values across requires parsing.
     */
    private static String longitude;      // 经度
    private static String latitude;       // 纬度
    private static String accuracy;       // 精度
    private static String address;        // 地址

    private static String Country;        // 国家
    private static String Province;       // 省
    private static String City;           // 城市
    private static String District;       // 区/县
    private static String Street;         // 街道
    private static String StreetNum;      // 门牌号
    private static String CityCode;       // 城市编码
    private static String AdCode;         // 地区编码

    public static String getLongitude() {
        return longitude;
    }

    public static void setLongitude(String longitude) {
        MyLocation.longitude = longitude;
    }

    public static String getLatitude() {
        return latitude;
    }

    public static void setLatitude(String latitude) {
        MyLocation.latitude = latitude;
    }

    public static String getAccuracy() {
        return accuracy;
    }

    public static void setAccuracy(String accuracy) {
        MyLocation.accuracy = accuracy;
    }

    public static String getAddress() {
        return address;
    }

    public static void setAddress(String address) {
        MyLocation.address = address;
    }

    public static String getCountry() {
        return Country;
    }

    public static void setCountry(String country) {
        // Assigns without a class qualifier because the lowercase parameter does not shadow the
        // capitalized field.
        Country = country;
    }

    public static String getProvince() {
        return Province;
    }

    public static void setProvince(String province) {
        Province = province;
    }

    public static String getCity() {
        return City;
    }

    public static void setCity(String city) {
        City = city;
    }

    public static String getDistrict() {
        return District;
    }

    public static void setDistrict(String district) {
        District = district;
    }

    public static String getStreet() {
        return Street;
    }

    public static void setStreet(String street) {
        Street = street;
    }

    public static String getStreetNum() {
        return StreetNum;
    }

    public static void setStreetNum(String streetNum) {
        StreetNum = streetNum;
    }

    public static String getCityCode() {
        return CityCode;
    }

    public static void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public static String getAdCode() {
        return AdCode;
    }

    public static void setAdCode(String adCode) {
        AdCode = adCode;
    }

    @Override
    public String toString() {
        // An instance method reading static fields, so every instance prints the same current
        // values; after setCity("A"), new MyLocation().toString() shows City='A'.
        return "MyLocation{" +
                "longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", accuracy='" + accuracy + '\'' +
                ", address='" + address + '\'' +
                ", Country='" + Country + '\'' +
                ", Province='" + Province + '\'' +
                ", City='" + City + '\'' +
                ", District='" + District + '\'' +
                ", Street='" + Street + '\'' +
                ", StreetNum='" + StreetNum + '\'' +
                ", CityCode='" + CityCode + '\'' +
                ", AdCode='" + AdCode + '\'' +
                '}';
    }
}
