/*
 * Carries one order evaluation as instance fields: order and item identifiers, a name, two scores,
 * a text body and up to three image references, all kept as Strings. Setters store their arguments
 * as given, including null. toString joins every field in declaration order.
 */
package com.velmenia.hemainew.model;

public class EvaluateOrderModel {

    private String order_sn;
    private String pid;
    private String pic;
    private String sname;
    /**
     * Both scores are Strings, so no numeric range is enforced here; a caller needing a number
     * must parse them and handle bad text.
     */
    private String severScore;
    private String ShopScore;
    private String Txt;
    /**
     * There are exactly three image slots. A fourth image has nowhere to go, and unused slots stay
     * null.
     */
    private String ImgPic1;
    private String ImgPic2;
    private String ImgPic3;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getSeverScore() {
        return severScore;
    }

    public void setSeverScore(String severScore) {
        this.severScore = severScore;
    }

    public String getShopScore() {
        return ShopScore;
    }

    public void setShopScore(String shopScore) {
        // Assigns without this. because the parameter differs from the field only in letter case,
        // so the field is not shadowed; the same holds for the setters below.
        ShopScore = shopScore;
    }

    public String getTxt() {
        return Txt;
    }

    public void setTxt(String txt) {
        Txt = txt;
    }

    public String getImgPic1() {
        return ImgPic1;
    }

    public void setImgPic1(String imgPic1) {
        ImgPic1 = imgPic1;
    }

    public String getImgPic2() {
        return ImgPic2;
    }

    public void setImgPic2(String imgPic2) {
        ImgPic2 = imgPic2;
    }

    public String getImgPic3() {
        return ImgPic3;
    }

    public void setImgPic3(String imgPic3) {
        ImgPic3 = imgPic3;
    }

    @Override
    public String toString() {
        // Null fields print as the text null inside quotes; for example, an unset pid appears as
        // pid='null'.
        return "EvaluateOrderModel{" +
                "order_sn='" + order_sn + '\'' +
                ", pid='" + pid + '\'' +
                ", pic='" + pic + '\'' +
                ", sname='" + sname + '\'' +
                ", severScore='" + severScore + '\'' +
                ", ShopScore='" + ShopScore + '\'' +
                ", Txt='" + Txt + '\'' +
                ", ImgPic1='" + ImgPic1 + '\'' +
                ", ImgPic2='" + ImgPic2 + '\'' +
                ", ImgPic3='" + ImgPic3 + '\'' +
                '}';
    }
}
