/*
 * Holds the reply for order detail: the inherited base fields plus a nested Data with a numeric
 * code, a message and one GetOrderDetaiInfo, read through getData and then getInfo.
 */
package com.velmenia.hemainew.resultbeen;

import com.velmenia.hemainew.base.BaseResultBeen;
import com.velmenia.hemainew.resultbeen_model.GetOrderDetaiInfo;

/**
 * 订单详情 返回
 */
public class GetOrderDetail_Result extends BaseResultBeen {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * data 部分
     */
    public static class Data {
        private int code;
        private String msg;
        /**
         * Its type comes from the resultbeen_model package rather than model, as the import shows;
         * it is null until set.
         */
        private GetOrderDetaiInfo info;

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

        public GetOrderDetaiInfo getInfo() {
            return info;
        }

        public void setInfo(GetOrderDetaiInfo info) {
            this.info = info;
        }
    }
}
