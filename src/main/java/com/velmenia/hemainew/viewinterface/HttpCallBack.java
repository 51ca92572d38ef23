/*
 * Callback pair for HTTP requests, each receiving request tag and response.
 */
package com.velmenia.hemainew.viewinterface;

public interface HttpCallBack {
    //需要先声明一个接口
    void onFailure(String Tag,String response);
    void onResponse(String Tag,String response);
}
