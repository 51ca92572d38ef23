/*
 * Holds one address record in static fields, so the whole process shares a single copy through
 * static getters and setters. Creating instances gives no separate copies, and a set from one
 * screen is what every other reader sees next. Each setter stores its argument as given, with no
 * parsing or validation.
 */
package com.velmenia.hemainew.model;

public class CheckAddressModel {

    /**
     * All fields are static, so a second address cannot be held at the same time; writing one
     * replaces the only copy.
     */
    private static String name;
    private static String phone;
    private static String address;
    /**
     * Reads as 0 until setId runs; the String fields read as null until set, so readers must allow
     * for both.
     */
    private static int id;
    private static String gender;
    private static String house_number;
    /**
     * is_out is kept as a String rather than a boolean; any text, including null, is stored
     * unchanged.
     */
    private static String is_out;
    private static String status;

    public static String getStatus() {
        return status;
    }

    public static void setStatus(String status) {
        CheckAddressModel.status = status;
    }

    public static String getName() {
        return name;
    }

    public static void setName(String name) {
        CheckAddressModel.name = name;
    }

    public static String getPhone() {
        return phone;
    }

    public static void setPhone(String phone) {
        CheckAddressModel.phone = phone;
    }

    public static String getAddress() {
        return address;
    }

    public static void setAddress(String address) {
        CheckAddressModel.address = address;
    }

    public static int getId() {
        return id;
    }

    public static void setId(int id) {
        CheckAddressModel.id = id;
    }

    public static String getGender() {
        return gender;
    }

    public static void setGender(String gender) {
        CheckAddressModel.gender = gender;
    }

    public static String getHouse_number() {
        return house_number;
    }

    public static void setHouse_number(String house_number) {
        CheckAddressModel.house_number = house_number;
    }

    public static String getIs_out() {
        return is_out;
    }

    public static void setIs_out(String is_out) {
        CheckAddressModel.is_out = is_out;
    }
}
