/*
 * Stores live room values in static fields for the whole process: a flag, an account id, a key, a
 * user and password pair, and a room id. The flag and the user pair have initial values at class
 * load. The rest are null until set, and every setter overwrites the single shared copy.
 */
package com.velmenia.hemainew.model;

public class MyLiveRoomModel {

    /**
     * Starts as true, unlike the other flags in this package, which start false.
     */
    private static boolean CrameInt = true;
    private static String accid;
    private static String key;
    /**
     * These two have initial values; the setters replace them for every reader, and the initial
     * values come back only on a fresh class load.
     */
    private static String devUser = "admin";
    private static String devPwd = "123456";
    /**
     * Null until setRoomID runs; readers must handle null.
     */
    private static String RoomID;

    public static String getAccid() {
        return accid;
    }

    public static void setAccid(String accid) {
        MyLiveRoomModel.accid = accid;
    }

    public static boolean isCrameInt() {
        return CrameInt;
    }

    public static void setCrameInt(boolean crameInt) {
        CrameInt = crameInt;
    }

    public static String getKey() {
        return key;
    }

    public static void setKey(String key) {
        MyLiveRoomModel.key = key;
    }

    public static String getDevUser() {
        return devUser;
    }

    public static void setDevUser(String devUser) {
        MyLiveRoomModel.devUser = devUser;
    }

    public static String getDevPwd() {
        return devPwd;
    }

    public static void setDevPwd(String devPwd) {
        MyLiveRoomModel.devPwd = devPwd;
    }

    public static String getRoomID() {
        return RoomID;
    }

    public static void setRoomID(String roomID) {
        RoomID = roomID;
    }
}
