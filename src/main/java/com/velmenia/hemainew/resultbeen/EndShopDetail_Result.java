/*
 * Shapes the settlement-detail reply: data with code, msg and info, where info is a list of
 * EndShopDetailInfo.
 */
package com.velmenia.hemainew.resultbeen;

import com.velmenia.hemainew.base.BaseResultBeen;
import com.velmenia.hemainew.model.EndShopDetailInfo;

import java.util.List;

/**
 * 结算详情 返回
 */
public class EndShopDetail_Result extends BaseResultBeen {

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
        /**
         * code reads 0 when absent.
         */
        private int code;
        private String msg;
        /**
         * Null, not empty, when never set; getInfo hands back this same list, so changes made
         * through it alter the result.
         */
        private List<EndShopDetailInfo> info;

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

        public List<EndShopDetailInfo> getInfo() {
            return info;
        }

        public void setInfo(List<EndShopDetailInfo> info) {
            this.info = info;
        }
    }
}
