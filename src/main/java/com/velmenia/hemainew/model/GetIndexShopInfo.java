/*
 * Holds the four lists that make up an index page response: banner images, shop recommendations,
 * hot recommendations and shop history. Each list is exposed through a plain getter and setter and
 * stays null until set. The nested BannerIamge pairs a picture reference with an article id.
 */
package com.velmenia.hemainew.model;

import java.util.List;

public class GetIndexShopInfo {

    /**
     * Lists are stored by reference, so callers share and can mutate the same list objects.
     */
    private List<BannerIamge> banner;
    private List<Shoprecommend> shoprecommend;
    private List<Hotrecommend> hotrecommend;
    private List<Shophistory> shophistory;

    /**
     * Static nested type, so it can be created without an outer GetIndexShopInfo instance; its
     * fields have package access.
     */
    public static class BannerIamge{
        String pic;
        /**
         * 点击横幅打开的文章 id（SecondActivityFragment 交给 TxtModel）
         */
        int article_id;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        /**
         * There is no setter for article_id, so code outside this package can only read it; an
         * unset value reads as 0.
         */
        public int getArticle_id() {
            return article_id;
        }
    }

    public List<BannerIamge> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerIamge> banner) {
        this.banner = banner;
    }

    public List<Shoprecommend> getShoprecommend() {
        return shoprecommend;
    }

    public void setShoprecommend(List<Shoprecommend> shoprecommend) {
        this.shoprecommend = shoprecommend;
    }

    public List<Hotrecommend> getHotrecommend() {
        return hotrecommend;
    }

    public void setHotrecommend(List<Hotrecommend> hotrecommend) {
        this.hotrecommend = hotrecommend;
    }

    public List<Shophistory> getShophistory() {
        return shophistory;
    }

    public void setShophistory(List<Shophistory> shophistory) {
        this.shophistory = shophistory;
    }
}
