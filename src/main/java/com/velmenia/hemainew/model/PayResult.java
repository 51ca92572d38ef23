/*
 * Copies the resultStatus and result entries out of a payment map at construction and exposes them
 * read-only.
 */
package com.velmenia.hemainew.model;

import java.util.Map;

/**
 * 支付宝支付结果，由 PayTask.payV2 返回的 Map 生成
 */
public class PayResult {

    private String resultStatus;
    private String result;

    /**
     * A missing key leaves its field null; a null map throws NullPointerException.
     */
    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
