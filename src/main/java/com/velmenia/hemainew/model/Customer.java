/*
 * Copies the id, phone, nick, accid and pic of an Info into a smaller object; IMCustomer later
 * copies the same five fields again for messages.
 */
package com.velmenia.hemainew.model;

/**
 * 当前顾客，由登录用户信息生成，CustomerManager 以 JSON 保存
 */
public class Customer {

    private int id;
    private String phone;
    private String nick;
    private String accid;
    private String pic;

    /**
     * The only constructor calls getters on info at once, so it needs a non-null Info, and a null
     * throws NullPointerException.
     */
    public Customer(Info info) {
        this.id = info.getId();
        this.phone = info.getPhone();
        this.nick = info.getNick();
        this.accid = info.getAccid();
        this.pic = info.getPic();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
