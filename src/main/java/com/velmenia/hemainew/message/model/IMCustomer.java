/*
 * Copies the five identity fields of a Customer into a Serializable object whose field names
 * become the JSON keys of the customer block in messages sent to the merchant.
 */
package com.velmenia.hemainew.message.model;

import com.velmenia.hemainew.model.Customer;

import java.io.Serializable;

/**
 * 顾客信息，随顾客发给商户的消息一起发送（字段名即 JSON 键）
 */
public class IMCustomer implements Serializable {
    private int uid;            // 用户ID
    private String accid;       // 云信账号
    private String nick;        // 昵称
    private String phone;       // 手机号
    private String pic;         // 头像

    /**
     * 还没有保存顾客时（customer 为 null）各字段为空
     */
    public IMCustomer(Customer customer) {
        // With a null customer, the int uid stays 0 and the four strings stay null.
        if (customer != null) {
            uid = customer.getId();
            accid = customer.getAccid();
            nick = customer.getNick();
            phone = customer.getPhone();
            pic = customer.getPic();
        }
    }
}
