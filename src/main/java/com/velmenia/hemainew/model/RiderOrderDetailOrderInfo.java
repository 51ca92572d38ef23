/*
 * Holds a rider's delivery record: rider number, status, phone and current longitude and latitude,
 * all as strings with a getter and setter each and no checks.
 */
package com.velmenia.hemainew.model;

/**
 * 骑手配送的订单（骑手电话和位置）
 */
public class RiderOrderDetailOrderInfo {

    private String rider_sn;
    /**
     * Status is text; nothing here maps it to a fixed set of values.
     */
    private String rider_status;
    private String rid_phone;
    /**
     * Coordinates stay strings and are not parsed or range-checked here.
     */
    private String longitude;
    private String latitude;

    public String getRider_sn() {
        return rider_sn;
    }

    public void setRider_sn(String rider_sn) {
        this.rider_sn = rider_sn;
    }

    public String getRider_status() {
        return rider_status;
    }

    public void setRider_status(String rider_status) {
        this.rider_status = rider_status;
    }

    public String getRid_phone() {
        return rid_phone;
    }

    public void setRid_phone(String rid_phone) {
        this.rid_phone = rid_phone;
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
}
