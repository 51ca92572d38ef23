/*
 * Groups a list of GetCommentlist entries with two String values, rider_sn and rid, through plain
 * getters and setters, plus a toString that includes all three.
 */
package com.velmenia.hemainew.model;

import java.util.List;

public class GetCommentInfo {

    private List<GetCommentlist> list;
    private String rider_sn;
    private String rid;

    public List<GetCommentlist> getList() {
        return list;
    }

    public void setList(List<GetCommentlist> list) {
        // Stores the caller's list reference, so later changes to that list show through getList.
        this.list = list;
    }

    public String getRider_sn() {
        return rider_sn;
    }

    public void setRider_sn(String rider_sn) {
        this.rider_sn = rider_sn;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    @Override
    public String toString() {
        // The list part uses the list's own toString, which prints each element's toString; a null
        // list prints as list=null.
        return "GetCommentInfo{" +
                "list=" + list +
                ", rider_sn='" + rider_sn + '\'' +
                ", rid='" + rid + '\'' +
                '}';
    }

}
