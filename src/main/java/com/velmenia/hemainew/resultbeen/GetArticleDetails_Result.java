/*
 * Shapes the seasonal-article reply: data holds code, msg and info, and info is an Article
 * bundling the article's Content with a list of recommended Shops. Getting the shops takes
 * getData().getInfo().getShops(), and each step returns null when its part was not set.
 */
package com.velmenia.hemainew.resultbeen;

import com.velmenia.hemainew.base.BaseResultBeen;
import com.velmenia.hemainew.model.Content;
import com.velmenia.hemainew.model.Shops;

import java.util.List;

/**
 * 时令菜文章详情 返回
 */
public class GetArticleDetails_Result extends BaseResultBeen {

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
         * code is an int and reads 0 when absent.
         */
        private int code;
        private String msg;
        private Article info;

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

        public Article getInfo() {
            return info;
        }

        public void setInfo(Article info) {
            this.info = info;
        }
    }

    /**
     * 文章和推荐的店铺
     */
    public static class Article {
        private Content content;
        /**
         * Uses Shops, not Shoprecommend, so these entries carry count and address but no accid;
         * the list returned is the stored one, not a copy.
         */
        private List<Shops> shops;

        public Content getContent() {
            return content;
        }

        public void setContent(Content content) {
            this.content = content;
        }

        public List<Shops> getShops() {
            return shops;
        }

        public void setShops(List<Shops> shops) {
            this.shops = shops;
        }
    }
}
