/*
 * Holds the logged-in user's record: identity fields, the token, integral points, creation time, a
 * first_login value and default_address. Customer copies five of these fields (id, phone, nick,
 * accid, pic) and drops the rest, including the token.
 */
package com.velmenia.hemainew.model;

/**
 * 登录用户信息（登录接口返回，也存在本地数据库）
 */
public class Info {

    /**
     * id is the value Customer takes as its id and IMCustomer later carries as uid.
     */
    private int id;
    private String phone;
    /**
     * user_type is a String, so checks on it compare text.
     */
    private String user_type;
    private String nick;
    private String accid;
    private String token;
    /**
     * integral is an int here but a String in GetUserInfo and ListIntegralLogList, so values need
     * converting between them.
     */
    private int integral;
    private String pic;
    private String ctime;
    /**
     * first_login is an int, so checks on it compare numbers, and it reads 0 when unset.
     */
    private int first_login;
    private String default_address;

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

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public int getFirst_login() {
        return first_login;
    }

    public void setFirst_login(int first_login) {
        this.first_login = first_login;
    }

    public String getDefault_address() {
        return default_address;
    }

    public void setDefault_address(String default_address) {
        this.default_address = default_address;
    }
}
