/*
 * Keeps one process-wide article_id in a static int, which reads 0 until set.
 */
package com.velmenia.hemainew.model;

public class TxtModel {
    private static int article_id;

    public static int getArticle_id() {
        return article_id;
    }

    public static void setArticle_id(int article_id) {
        TxtModel.article_id = article_id;
    }
}
