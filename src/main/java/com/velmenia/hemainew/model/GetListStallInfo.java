/*
 * Pairs a list of classifications with a GetListStallInfoList wrapper, which in turn holds the
 * total and the entry list.
 */
package com.velmenia.hemainew.model;

import java.util.List;

public class GetListStallInfo {

    private List<GetListStallclassify> classify;

    /**
     * This is a wrapper rather than a bare list, so reaching the entries takes
     * getList().getList(); either step may return null.
     */
    private GetListStallInfoList list;

    public List<GetListStallclassify> getClassify() {
        return classify;
    }

    public void setClassify(List<GetListStallclassify> classify) {
        this.classify = classify;
    }

    public GetListStallInfoList getList() {
        return list;
    }

    public void setList(GetListStallInfoList list) {
        this.list = list;
    }
}
