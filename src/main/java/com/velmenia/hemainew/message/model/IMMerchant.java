/*
 * Plain data holder for a merchant's market, account and shop details, exchanged inside merchant
 * attachments and printable as JSON. Implements Serializable for Java serialization.
 */
package com.velmenia.hemainew.message.model;

import com.velmenia.hemainew.manager.GsonManager;

import java.io.Serializable;

/**
 * 商户信息
 */
public class IMMerchant implements Serializable {
    /**
     * Every field is private with a plain getter and setter; the accessor names copy the field
     * names exactly, underscores included, as in getReal_name.
     */
    private String marketid;    // 菜场ID
    private String classname;   // 菜场英文名
    private String ename;       // 菜场中文名
    private String accid;       // 商家账号
    /**
     * A primitive int, so it reads 0 when it was never set.
     */
    private int pid;            // 店铺ID
    private String pic;         // 商家头像
    private String sname;       // 店铺名
    private String real_name;   // 商家名

    /**
     * Returns the JSON form from GsonManager instead of the default identity string, which makes
     * logged instances readable.
     */
    @Override
    public String toString() {
        return GsonManager.getInstance().toJson(this);
    }

    public String getMarketid() {
        return marketid;
    }

    public void setMarketid(String marketid) {
        this.marketid = marketid;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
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

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }
}
