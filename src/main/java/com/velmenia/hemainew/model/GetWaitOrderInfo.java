/*
 * Carries five String values for a waiting order: rider_sn, order_sn, rider_status, rid and ctime.
 * Each has a plain getter and setter, and toString prints all five.
 */
package com.velmenia.hemainew.model;

public class GetWaitOrderInfo {

    private String rider_sn;
    private String order_sn;
    /**
     * Kept as free text; no set of allowed status values is enforced here, so comparisons must
     * match the exact string.
     */
    private String rider_status;
    private String rid;
    /**
     * A String with no format imposed, so ordering or date arithmetic needs parsing by the caller.
     */
    private String ctime;

    public String getRider_sn() {
        return rider_sn;
    }

    public void setRider_sn(String rider_sn) {
        this.rider_sn = rider_sn;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getRider_status() {
        return rider_status;
    }

    public void setRider_status(String rider_status) {
        this.rider_status = rider_status;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    @Override
    public String toString() {
        // Unset fields appear as 'null' in quotes, for example rid='null'.
        return "GetWaitOrderInfo{" +
                "rider_sn='" + rider_sn + '\'' +
                ", order_sn='" + order_sn + '\'' +
                ", rider_status='" + rider_status + '\'' +
                ", rid='" + rid + '\'' +
                ", ctime='" + ctime + '\'' +
                '}';
    }
}
