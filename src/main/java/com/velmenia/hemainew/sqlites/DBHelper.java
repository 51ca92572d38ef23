/*
 * Defines the app's SQLite file and its six tables, each with an autoincrement _id key plus the
 * columns DBDao reads and writes by name. SQLiteOpenHelper calls onCreate when the file is first
 * made and onUpgrade when the stored version is below DATABASE_VERSION.
 */
package com.velmenia.hemainew.sqlites;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    // 数据库名称
    private static final String DATABASE_NAME = "HemaiNew.db";
    // 数据库版本号
    private static final int DATABASE_VERSION = 3;

    // 登录用户信息表名
    public static final String TABLE_USER_INFO = "UserInfo";
    // 查看的小超市表名
    public static final String TABLE_VISITED_Market = "LookMarket";
    //导航页记录表
    public static final String TABLE_Guide = "GuideTag";
    //搜索历史记录
    public static final String TABLE_SEARCH_HISTORY = "Search";
    //记录是否第一次登陆
    public static final String TABLE_LOGIN_TAG = "LoginTag";
    /**
     * Used as the table name in both DBHelper and DBDao, including as the argument DBDao passes to
     * existData.
     */
    public static final String END_TIME = "END_TIME";

    /**
     * Passing a null cursor factory means the platform's default cursors are used.
     */
    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // 创建登录用户信息表
        String USER_INFO = "create table if not exists " + TABLE_USER_INFO + "(_id INTEGER primary key autoincrement,"
                + "id INTEGER ," + "phone varchar(255) ,"
                + "user_type varchar(255) ," + "nick varchar(255) ," + "accid varchar(255) ,"
                + "token varchar(255) ," + "integral INTEGER ,"
                + "pic varchar(255) ," + "ctime varchar(100),"
                + "first_login INTEGER,"
                +"default_address varchar(255));";
        // 创建查看的小超市表
        String LOOK_MARKET = "create table if not exists " + TABLE_VISITED_Market + "(_id INTEGER primary key autoincrement,"
                + "id varchar(255) ," + "ename varchar(255) ," + "province varchar(255) ,"
                + "city varchar(255) ," + "area varchar(255) ,"
                + "address varchar(255) ," + "ctime varchar(255) ,"
                + "longitude varchar(255) ," + "latitude varchar(255) ,"
                + "starttime varchar(255) ," + "endtime varchar(255) ,"
                + "x varchar(255) ," + "y varchar(255));";

        //搜索历史记录表
        String SEARCH = "create table if not exists " + TABLE_SEARCH_HISTORY + "(_id INTEGER primary key autoincrement,"
                + "name TEXT);";
        //保存登陆用户记录
        String LOGIN_TAG = "create table if not exists " + TABLE_LOGIN_TAG + "(_id INTEGER primary key autoincrement,"
                + "loginTag INTEGER," + "version varchar(20));";
        //保存导航页记录表
        String GuideTag = "create table if not exists " + TABLE_Guide + "(_id INTEGER primary key autoincrement,"
                + "guideTag INTEGER);";
        String END_TIME_NEW = "create table if not exists " + END_TIME + "(_id INTEGER primary key autoincrement,"
                + "endtime varchar(20));";
        // Each statement uses create table if not exists, so rerunning onCreate, as onUpgrade does
        // after its drops, does not fail on a table that is still present.
        db.execSQL(USER_INFO);
        db.execSQL(LOOK_MARKET);
        db.execSQL(SEARCH);
        db.execSQL(LOGIN_TAG);
        db.execSQL(GuideTag);
        db.execSQL(END_TIME_NEW);
    }

    /**
     * An upgrade discards all local data, because each table is dropped and rebuilt empty. For
     * example, a device holding version 2 that opens the file with version 3 gets onUpgrade(db, 2,
     * 3). It loses the saved user, viewed market, search history, flags and end time, after which
     * getGuideTag and getLoginTag report 1.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS " + TABLE_USER_INFO);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_VISITED_Market);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SEARCH_HISTORY);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LOGIN_TAG);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_Guide);
        db.execSQL("DROP TABLE IF EXISTS " + END_TIME);
        onCreate(db);
    }


}
