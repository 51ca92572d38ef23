package com.velmenia.hemainew.model;

/**
 * 逛过的店铺（字段与推荐店铺相同）
 */
public class Shophistory extends Shoprecommend {
}
