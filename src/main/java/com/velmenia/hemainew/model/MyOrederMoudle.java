/*
 * Holds the details of one order in progress as static fields, so the whole app reads and writes
 * one shared copy, and creating instances adds no state of its own. Values go in through the
 * static setters and come back through the getters, in any order. A field that has not been set
 * stays null, false or 0.0. Money values are split between doubles and the String total_amount.
 */
package com.velmenia.hemainew.model;

import java.util.HashMap;
import java.util.List;

public class MyOrederMoudle {
    /**
     * Rows are string-keyed maps. setList keeps the very list reference it is given, so later
     * changes the caller makes to that list show through getList.
     */
    private static List<HashMap<String,Object>> list;
    private static double totalPay;

    public static double getTotalPay() {
        return totalPay;
    }

    public static void setTotalPay(double totalPay) {
        MyOrederMoudle.totalPay = totalPay;
    }

    private static String marketid;
    private static String total_amount;
    private static boolean Coupon_Tag;
    private static boolean integral_Tag;
    private static String PName;
    private static String pid;
    private static String shopId;

    public static List<HashMap<String, Object>> getList() {
        return list;
    }

    public static void setList(List<HashMap<String, Object>> list) {
        MyOrederMoudle.list = list;
    }

    public static String getMarketid() {
        return marketid;
    }

    public static void setMarketid(String marketid) {
        MyOrederMoudle.marketid = marketid;
    }

    /**
     * total_amount is kept as text while the other money values are doubles, so callers convert it
     * themselves.
     */
    public static String getTotal_amount() {
        return total_amount;
    }

    public static void setTotal_amount(String total_amount) {
        MyOrederMoudle.total_amount = total_amount;
    }

    public static boolean isCoupon_Tag() {
        return Coupon_Tag;
    }

    public static void setCoupon_Tag(boolean coupon_Tag) {
        // No class prefix is needed here: the parameter coupon_Tag differs in case from the field
        // Coupon_Tag, so it does not shadow it.
        Coupon_Tag = coupon_Tag;
    }

    public static boolean isIntegral_Tag() {
        return integral_Tag;
    }

    public static void setIntegral_Tag(boolean integral_Tag) {
        MyOrederMoudle.integral_Tag = integral_Tag;
    }

    public static String getShopId() {
        return shopId;
    }

    public static void setShopId(String shopId) {
        MyOrederMoudle.shopId = shopId;
    }

    public static String getPName() {
        return PName;
    }

    public static void setPName(String PName) {
        MyOrederMoudle.PName = PName;
    }

    public static String getPid() {
        return pid;
    }

    public static void setPid(String pid) {
        MyOrederMoudle.pid = pid;
    }

    public static double getVegetable() {
        return vegetable;
    }

    public static void setVegetable(double vegetable) {
        MyOrederMoudle.vegetable = vegetable;
    }

    public static double getIntegral_Money() {
        return integral_Money;
    }

    public static void setIntegral_Money(double integral_Money) {
        MyOrederMoudle.integral_Money = integral_Money;
    }

    public static double getCoupon() {
        return Coupon;
    }

    public static void setCoupon(double coupon) {
        // The parameter coupon and the field Coupon differ only by case, so Coupon here is the
        // static field.
        Coupon = coupon;
    }

    public static String getOrder_sn() {
        return order_sn;
    }

    public static void setOrder_sn(String order_sn) {
        MyOrederMoudle.order_sn = order_sn;
    }

    public static String getShop_Number() {
        return shop_Number;
    }

    public static void setShop_Number(String shop_Number) {
        MyOrederMoudle.shop_Number = shop_Number;
    }

    public static String getgName() {
        return gName;
    }

    public static void setgName(String gName) {
        MyOrederMoudle.gName = gName;
    }

    public static double getPayMoney() {
        return payMoney;
    }

    public static void setPayMoney(double payMoney) {
        MyOrederMoudle.payMoney = payMoney;
    }

    /**
     * These static fields are declared after the accessors that use them, which Java allows for
     * fields referenced inside methods.
     */
    private static double vegetable;
    private static double integral_Money;
    private static double Coupon;
    private static String order_sn;
    private static String shop_Number;
    private static String gName;
    private static double payMoney;

    /**
     * Although this is an instance method, it reads only static fields, so every instance prints
     * the same text. It covers PName through totalPay but leaves out marketid, total_amount, the
     * two flags, shopId and list.
     */
    @Override
    public String toString() {
        return "MyOrederMoudle{" +
                "PName='" + PName + '\'' +
                ", pid='" + pid + '\'' +
                ", vegetable='" + vegetable + '\'' +
                ", integral_Money=" + integral_Money +
                ", Coupon=" + Coupon +
                ", order_sn='" + order_sn + '\'' +
                ", shop_Number='" + shop_Number + '\'' +
                ", gName='" + gName + '\'' +
                ", payMoney=" + payMoney +
                ", totalPay=" + totalPay +
                '}';
    }
}
