/*
 * Holds the reply for the order list: the inherited base fields plus a nested Data with a numeric
 * code, a message and a list of GetListOrderInfo, read through getData and then getInfo.
 */
package com.velmenia.hemainew.resultbeen;

import com.velmenia.hemainew.base.BaseResultBeen;
import com.velmenia.hemainew.model.GetListOrderInfo;

import java.util.List;

/**
 * 订单列表 返回
 */
public class GetListOrder_Result extends BaseResultBeen {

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
         * Uses the same element type as SearchOrder_Result's info, so both replies can feed code
         * that handles GetListOrderInfo lists.
         */
        private List<GetListOrderInfo> info;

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

        public List<GetListOrderInfo> getInfo() {
            return info;
        }

        public void setInfo(List<GetListOrderInfo> info) {
            this.info = info;
        }
    }
}
