/*
 * Shapes the goods-category reply as data with code, msg and info, where info is a list of
 * GoodsModel.
 */
package com.velmenia.hemainew.resultbeen;

import com.velmenia.hemainew.base.BaseResultBeen;
import com.velmenia.hemainew.model.GoodsModel;

import java.util.List;

/**
 * 商品分类 返回
 */
public class GetGoods_Result extends BaseResultBeen {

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
         * Null, not empty, when never set; getInfo returns this same list, so edits made through
         * it change the result.
         */
        private List<GoodsModel> info;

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

        public List<GoodsModel> getInfo() {
            return info;
        }

        public void setInfo(List<GoodsModel> info) {
            this.info = info;
        }
    }
}
