package com.velmenia.hemainew.model;

/**
 * 热门推荐店铺（字段与推荐店铺相同）
 */
public class Hotrecommend extends Shoprecommend {
}
