/*
 * Pairs a list of Shops with one RiderOrderDetailOrderInfo as plain instance fields, each with a
 * getter and setter; toString embeds both through their own toString.
 */
package com.velmenia.hemainew.model;

import java.util.List;

public class RiderOrderDetailInfo {
  private List<Shops> shopInfo;
  private RiderOrderDetailOrderInfo orderInfo;

  public List<Shops> getShopInfo() {
    return shopInfo;
  }

  public void setShopInfo(List<Shops> shopInfo) {
    this.shopInfo = shopInfo;
  }

  public RiderOrderDetailOrderInfo getOrderInfo() {
    return orderInfo;
  }

  public void setOrderInfo(RiderOrderDetailOrderInfo orderInfo) {
    this.orderInfo = orderInfo;
  }

  @Override public String toString() {
    return "RiderOrderDetailInfo{" +
      "shopInfo=" + shopInfo +
      ", orderInfo=" + orderInfo +
      '}';
  }
}
