/*
 * Holds the reply for the delivery address list: the inherited base fields plus a nested Data with
 * a numeric code, a message and a list of GetListAddressInfo, read through getData and then
 * getInfo.
 */
package com.velmenia.hemainew.resultbeen;

import com.velmenia.hemainew.base.BaseResultBeen;
import com.velmenia.hemainew.model.GetListAddressInfo;

import java.util.List;

/**
 * 收货地址列表 返回
 */
public class GetListAddress_Result extends BaseResultBeen {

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
         * The setter stores the caller's list reference and the getter returns that same
         * reference, so an edit made through either side is seen by both; it is null until set.
         */
        private List<GetListAddressInfo> info;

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

        public List<GetListAddressInfo> getInfo() {
            return info;
        }

        public void setInfo(List<GetListAddressInfo> info) {
            this.info = info;
        }
    }
}
