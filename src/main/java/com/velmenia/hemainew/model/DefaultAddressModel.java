package com.velmenia.hemainew.model;

/**
 * 默认收货地址（字段与收货地址相同）
 */
public class DefaultAddressModel extends GetListAddressInfo {
}
