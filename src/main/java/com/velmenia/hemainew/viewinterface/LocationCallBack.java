/*
 * Single-method callback that passes one string result to its listener.
 */
package com.velmenia.hemainew.viewinterface;

public interface LocationCallBack {
    void onTrue(String s);//s将传入view层中
}
