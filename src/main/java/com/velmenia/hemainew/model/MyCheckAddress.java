/*
 * Keeps one process-wide address selection in static fields. These cover an administrative
 * breakdown from Country down to AdCode, contact details, a check flag and coordinates held as
 * doubles. Every getter and setter reads or overwrites the single shared copy with no validation.
 * Because coordinates are doubles here but Strings in MyLocation, copying a position between the
 * two needs parsing and formatting.
 */
package com.velmenia.hemainew.model;

public class MyCheckAddress {

    /**
     * Address breakdown fields; they are independent of the address string below, and nothing here
     * keeps the two consistent.
     */
    private static String Country;
    private static String Province;
    private static String City;
    private static String District;
    private static String Street;
    private static String StreetNum;
    private static String CityCode;
    private static String AdCode;

    /**
     * Contact fields; phone and contacts are stored unchecked, and id reads as 0 until set.
     */
    private static String contacts;
    private static String phone;
    private static String address;
    private static int id;
    private static String gender;
    private static String house_number;
    private static String status;
    /**
     * Starts as false at class load, and stays false until setIsCheck(true) runs.
     */
    private static boolean IsCheck;
    /**
     * Unset coordinates read as 0.0, which cannot be told apart from a real position at 0,0
     * without a separate flag such as IsCheck.
     */
    private static double Longitude;
    private static double Latitude;
    /**
     * accuracy is a String even though the coordinates are doubles, so it must be parsed before
     * any numeric comparison.
     */
    private static String accuracy;

    public static String getAccuracy() {
        return accuracy;
    }

    public static void setAccuracy(String accuracy) {
        MyCheckAddress.accuracy = accuracy;
    }

    public static String getCountry() {
        return Country;
    }

    public static void setCountry(String country) {
        // Assigns without a class qualifier because the parameter differs from the field only in
        // letter case; the other capitalized fields follow the same pattern.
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

    public static int getId() {
        return id;
    }

    public static void setId(int id) {
        MyCheckAddress.id = id;
    }

    public static String getContacts() {
        return contacts;
    }

    public static void setContacts(String contacts) {
        MyCheckAddress.contacts = contacts;
    }

    public static String getPhone() {
        return phone;
    }

    public static void setPhone(String phone) {
        MyCheckAddress.phone = phone;
    }

    public static String getAddress() {
        return address;
    }

    public static void setAddress(String address) {
        MyCheckAddress.address = address;
    }

    public static String getGender() {
        return gender;
    }

    public static void setGender(String gender) {
        MyCheckAddress.gender = gender;
    }

    public static String getHouse_number() {
        return house_number;
    }

    public static void setHouse_number(String house_number) {
        MyCheckAddress.house_number = house_number;
    }

    public static String getStatus() {
        return status;
    }

    public static void setStatus(String status) {
        MyCheckAddress.status = status;
    }

    /**
     * Returns the IsCheck flag; its setter is named setIsCheck.
     */
    public static boolean isCheck() {
        return IsCheck;
    }

    public static void setIsCheck(boolean isCheck) {
        IsCheck = isCheck;
    }

    public static double getLongitude() {
        return Longitude;
    }

    public static void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public static double getLatitude() {
        return Latitude;
    }

    public static void setLatitude(double latitude) {
        Latitude = latitude;
    }
}
