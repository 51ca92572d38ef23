/*
 * Holds one address record in static fields shared by the whole process. The shape matches
 * CheckAddressModel, but it uses its own separate storage, so writing one class never changes the
 * other. Setters store values as given.
 */
package com.velmenia.hemainew.model;

public class MyAddressModel {
    private static String name;
    private static String phone;
    private static String address;
    /**
     * Reads as 0 until set, while the String fields read as null; readers must allow for both
     * before the first write.
     */
    private static int id;
    private static String gender;
    private static String house_number;
    /**
     * Stored as a String, not a boolean, and never interpreted here.
     */
    private static String is_out;
    private static String status;

    public static String getStatus() {
        return status;
    }

    public static void setStatus(String status) {
        MyAddressModel.status = status;
    }

    public static String getName() {
        return name;
    }

    public static void setName(String name) {
        MyAddressModel.name = name;
    }

    public static String getPhone() {
        return phone;
    }

    public static void setPhone(String phone) {
        MyAddressModel.phone = phone;
    }

    public static String getAddress() {
        return address;
    }

    public static void setAddress(String address) {
        MyAddressModel.address = address;
    }

    public static int getId() {
        return id;
    }

    public static void setId(int id) {
        MyAddressModel.id = id;
    }

    public static String getGender() {
        return gender;
    }

    public static void setGender(String gender) {
        MyAddressModel.gender = gender;
    }

    public static String getHouse_number() {
        return house_number;
    }

    public static void setHouse_number(String house_number) {
        MyAddressModel.house_number = house_number;
    }

    public static String getIs_out() {
        return is_out;
    }

    public static void setIs_out(String is_out) {
        MyAddressModel.is_out = is_out;
    }
}
