/*
 * Holds the profile-page user data: phone, integral, coupon_count, picture and ctime.
 */
package com.velmenia.hemainew.model;

/**
 * 个人中心用户信息
 */
public class GetUserInfo {

    private String phone;
    /**
     * integral is a String here but an int in Info, so moving a value between them needs
     * Integer.parseInt or String.valueOf.
     */
    private String integral;
    /**
     * coupon_count is an int and reads 0 when it is unset.
     */
    private int coupon_count;
    private String pic;
    private String ctime;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public int getCoupon_count() {
        return coupon_count;
    }

    public void setCoupon_count(int coupon_count) {
        this.coupon_count = coupon_count;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }
}
