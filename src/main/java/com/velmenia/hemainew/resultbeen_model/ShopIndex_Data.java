/*
 * Holds the data part of the shop home reply: a numeric code, a message and a ShopIndexInfo.
 * ShopIndexInfo groups four parts: the shop itself, its goods list, the cart entries and the
 * categories. Callers go through getInfo and then one of the four getters. Like the other data
 * holders, this class only stores and returns references.
 */
package com.velmenia.hemainew.resultbeen_model;

import com.velmenia.hemainew.model.Cart;
import com.velmenia.hemainew.model.Category;
import com.velmenia.hemainew.model.Goodslist;
import com.velmenia.hemainew.model.Shopinfo;

import java.util.List;

/**
 * 店铺首页 返回的 data
 */
public class ShopIndex_Data {

    private int code;
    private String msg;
    /**
     * Typed as the nested ShopIndexInfo declared in this same file; it is null until setInfo runs,
     * so getInfo().getShopinfo() would fail on an unset value.
     */
    private ShopIndexInfo info;

    /**
     * 店铺、商品、购物车和分类
     */
    public static class ShopIndexInfo {
        /**
         * This is a single object, while the other three parts are lists.
         */
        private Shopinfo shopinfo;
        private List<Goodslist> goodslist;
        /**
         * Uses the same Cart element type as GetListCart_Result's info, so cart entries from the
         * shop page and from the cart list have one shape.
         */
        private List<Cart> cart;
        private List<Category> category;

        public Shopinfo getShopinfo() {
            return shopinfo;
        }

        public void setShopinfo(Shopinfo shopinfo) {
            this.shopinfo = shopinfo;
        }

        public List<Goodslist> getGoodslist() {
            return goodslist;
        }

        public void setGoodslist(List<Goodslist> goodslist) {
            this.goodslist = goodslist;
        }

        public List<Cart> getCart() {
            return cart;
        }

        public void setCart(List<Cart> cart) {
            this.cart = cart;
        }

        public List<Category> getCategory() {
            return category;
        }

        public void setCategory(List<Category> category) {
            this.category = category;
        }
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ShopIndexInfo getInfo() {
        return info;
    }

    public void setInfo(ShopIndexInfo info) {
        this.info = info;
    }
}
