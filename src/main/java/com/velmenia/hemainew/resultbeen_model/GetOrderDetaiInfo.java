/*
 * Holds the details of one order as plain String fields plus a list of GetOrderDetailList rows.
 * Every value is kept as text, including prices, times, points and ids, so any arithmetic or date
 * handling falls to the caller. The class has no logic of its own: each field is read and written
 * only through its getter and setter, and toString joins most fields into one readable line.
 */
package com.velmenia.hemainew.resultbeen_model;

import com.velmenia.hemainew.model.GetOrderDetailList;

import java.util.List;

public class GetOrderDetaiInfo {

    private String rider_sn;
    private String uid;
    private String rider_status;
    private String finish_time;
    private String service_time;
    private String ctime;
    private String couponid;
    private String address_id;
    private String rid_phone;
    private String name;
    private String contacts;
    private String phone;
    private String address;
    /**
     * totalPrice and total_Price are two separate fields with separate accessors. getTotalPrice
     * reads this one and getTotal_price reads total_Price, so setting one leaves the other
     * unchanged.
     */
    private String totalPrice;
    private String integral;
    /**
     * Reached only through getTotal_price and setTotal_price, whose lower-case p differs from the
     * field name; nothing copies its value to or from totalPrice.
     */
    private String total_Price;
    private String delPrice;
    /**
     * Line items of the order. It stays null until setList is called, and getList returns the same
     * list reference that was stored, so changes made through it show up here.
     */
    private List<GetOrderDetailList> list;

    public String getTotal_price() {
        return total_Price;
    }
    public void setTotal_price(String total_Price) {
        this.total_Price = total_Price;
    }

    public String getDelPrice() {
        return delPrice;
    }
    public void setDelPrice(String delPrice) {
        this.delPrice = delPrice;
    }


    /**
     * Declared apart from the other fields but handled the same way: a plain String with its own
     * getter and setter.
     */
    private String rider_pay;

    public String getRider_sn() {
        return rider_sn;
    }

    public String getRider_pay() {
        return rider_pay;
    }

    public void setRider_pay(String rider_pay) {
        this.rider_pay = rider_pay;
    }

    public void setRider_sn(String rider_sn) {
        this.rider_sn = rider_sn;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRider_status() {
        return rider_status;
    }

    public void setRider_status(String rider_status) {
        this.rider_status = rider_status;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public String getService_time() {
        return service_time;
    }

    public void setService_time(String service_time) {
        this.service_time = service_time;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getCouponid() {
        return couponid;
    }

    public void setCouponid(String couponid) {
        this.couponid = couponid;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getRid_phone() {
        return rid_phone;
    }

    public void setRid_phone(String rid_phone) {
        this.rid_phone = rid_phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<GetOrderDetailList> getList() {
        return list;
    }

    public void setList(List<GetOrderDetailList> list) {
        this.list = list;
    }

    /**
     * Covers rider_sn through address plus the list. totalPrice, integral, total_Price, delPrice
     * and rider_pay are left out, so they never appear in this output. A null String field prints
     * as rider_sn='null', with the quotes kept around the word.
     */
    @Override
    public String toString() {
        return "GetOrderDetaiInfo{" +
                "rider_sn='" + rider_sn + '\'' +
                ", uid='" + uid + '\'' +
                ", rider_status='" + rider_status + '\'' +
                ", finish_time='" + finish_time + '\'' +
                ", service_time='" + service_time + '\'' +
                ", ctime='" + ctime + '\'' +
                ", couponid='" + couponid + '\'' +
                ", address_id='" + address_id + '\'' +
                ", rid_phone='" + rid_phone + '\'' +
                ", name='" + name + '\'' +
                ", contacts='" + contacts + '\'' +
                ", phone='" + phone + '\'' +
                ", address='" + address + '\'' +
                ", list=" + list +
                '}';
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
