/*
 * Keeps the app's small local state in SQLite through one shared DBDao whose db handle is opened
 * by init. The remaining methods all go through that handle, so init must run first. Most tables
 * hold a single row: the user and market saves empty their table and insert anew, while the flag,
 * version and end-time saves use existData to choose between updating the existing row and
 * inserting the first one. Readers take the first row and return null or a default of 1 when the
 * table is empty. The search history keeps distinct terms, capped at eight.
 */
package com.velmenia.hemainew.sqlites;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.velmenia.hemainew.manager.CustomerManager;
import com.velmenia.hemainew.model.Customer;
import com.velmenia.hemainew.model.Info;
import com.velmenia.hemainew.model.SaveLookMarket;

import java.util.ArrayList;
import java.util.List;

public class DBDao {
    /**
     * 数据库操作类
     */

    private static DBDao INSTANCE = null;
    /**
     * Creates the shared instance on the first call and returns that same object afterwards. The
     * instance cannot be used until init has opened the database.
     */
    public static DBDao getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new DBDao();
        }
        return INSTANCE;
    }
    /**
     * Both handles are set by init. db is the writable handle that every query below goes through,
     * and it is null before init runs.
     */
    private DBHelper helper;
    private SQLiteDatabase db;

    /**
     * getWritableDatabase opens or creates the file, and SQLiteOpenHelper runs DBHelper's onCreate
     * or onUpgrade as needed before returning.
     */
    public void init(Context context) {
        helper = new DBHelper(context);
        db = helper.getWritableDatabase();
    }


    /**
     * 登录用户信息存取
     */
    public void saveUserInfo(Info info_user) {

        // A null info_user skips the customer cache here. The getId call below then throws inside
        // the try, after the table has already been cleared, so the exception is printed and no
        // new row is written.
        if (info_user != null) {
            CustomerManager.getInstance().saveCustomer(new Customer(info_user));
        }

        // The table is emptied before the insert, so it holds only the most recently saved user.
        try {
            String sql = "select count(*) from " + DBHelper.TABLE_USER_INFO + " ;";
            Cursor cursor = db.rawQuery(sql, new String[]{});
            int result = cursor.getCount();
            cursor.close();
            if (result != 0) {
                db.delete(DBHelper.TABLE_USER_INFO, null, null);
            }

            // These keys must match the columns DBHelper creates for UserInfo.
            // SQLiteDatabase.insert reports a failed insert by returning -1 rather than throwing.
            ContentValues cv = new ContentValues();
            cv.put("id", info_user.getId());
            cv.put("phone", info_user.getPhone());
            cv.put("user_type", info_user.getUser_type());
            cv.put("nick", info_user.getNick());
            cv.put("accid", info_user.getAccid());
            cv.put("token", info_user.getToken());
            cv.put("integral", info_user.getIntegral());
            cv.put("pic", info_user.getPic());
            cv.put("ctime", info_user.getCtime());
            cv.put("first_login", info_user.getFirst_login());
            cv.put("default_address", info_user.getDefault_address());
            db.insert(DBHelper.TABLE_USER_INFO, null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新用户信息
     */
    public void updateUserInfo(ContentValues cv) {
        // With a null where clause, update changes every row when the table has data; otherwise cv
        // is inserted as the first row. cv may carry any subset of the UserInfo columns.
        try {
            boolean existData = existData(DBHelper.TABLE_USER_INFO);
            if (existData) {
                db.update(DBHelper.TABLE_USER_INFO, cv, null, null);
            } else {
                db.insert(DBHelper.TABLE_USER_INFO, null, cv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获得用户信息
     */
    public Info getUserInfo() {
        // Returns null when the table is empty. Otherwise the fields come from the first row,
        // which saveUserInfo keeps as the only one.
        Info user_Info = new Info();
        boolean existTab = existData(DBHelper.TABLE_USER_INFO);
        if(existTab){
            Cursor cursor;
            String sql = "select * from " + DBHelper.TABLE_USER_INFO + " ;";
            cursor = db.rawQuery(sql, null);
            cursor.moveToFirst();
            // id, integral and first_login are read as ints and the rest as strings, matching the
            // INTEGER and varchar columns in DBHelper.
            user_Info.setId(cursor.getInt(cursor.getColumnIndex("id")));
            user_Info.setPhone(cursor.getString(cursor.getColumnIndex("phone")));
            user_Info.setUser_type(cursor.getString(cursor.getColumnIndex("user_type")));
            user_Info.setNick(cursor.getString(cursor.getColumnIndex("nick")));
            user_Info.setAccid(cursor.getString(cursor.getColumnIndex("accid")));
            user_Info.setToken(cursor.getString(cursor.getColumnIndex("token")));
            user_Info.setIntegral(cursor.getInt(cursor.getColumnIndex("integral")));
            user_Info.setPic(cursor.getString(cursor.getColumnIndex("pic")));
            user_Info.setCtime(cursor.getString(cursor.getColumnIndex("ctime")));
            user_Info.setFirst_login(cursor.getInt(cursor.getColumnIndex("first_login")));
            user_Info.setDefault_address(cursor.getString(cursor.getColumnIndex("default_address")));
            cursor.close();
        }else{
            user_Info = null;
        }

        return user_Info;
    }

    /**
     * Returns null when UserInfo is empty; otherwise it reads the user_key column of the first
     * row.
     */
    public String getUserkey() {
        String user_key = null;
        boolean existTab = existData(DBHelper.TABLE_USER_INFO);
        if (existTab) {
            Cursor cursor;
            String sql = "select * from " + DBHelper.TABLE_USER_INFO + " ;";
            cursor = db.rawQuery(sql, null);
            cursor.moveToFirst();
            user_key = cursor.getString(cursor.getColumnIndex("user_key"));
            cursor.close();
        }
        return user_key;
    }


    /**
     * 查看了哪个小超市存取
     */
    public void saveLookMarket(SaveLookMarket saveLookMarket) {
        // 判断表中是否已有数据
        try {
            String sql = "select count(*) from " + DBHelper.TABLE_VISITED_Market + " ;";
            Cursor cursor = db.rawQuery(sql, new String[]{});
            int result = cursor.getCount();
            cursor.close();

            // 如果存在，则删除之前的数据, 只保存当前的
            if (result != 0) {
                db.delete(DBHelper.TABLE_VISITED_Market, null, null);
            }
            // 好了，可以保存
            ContentValues cv = new ContentValues();
            // All thirteen columns are varchar, including longitude, latitude, x and y. A null
            // saveLookMarket throws at getId, after the table has been cleared, and the catch
            // prints the exception.
            cv.put("id", saveLookMarket.getId());
            cv.put("ename", saveLookMarket.getEname());
            cv.put("province", saveLookMarket.getProvince());
            cv.put("city", saveLookMarket.getCity());
            cv.put("area", saveLookMarket.getArea());
            cv.put("address", saveLookMarket.getAddress());
            cv.put("ctime", saveLookMarket.getCtime());
            cv.put("longitude", saveLookMarket.getLongitude());
            cv.put("latitude", saveLookMarket.getLatitude());
            cv.put("starttime", saveLookMarket.getStarttime());
            cv.put("endtime", saveLookMarket.getEndtime());
            cv.put("x", saveLookMarket.getX());
            cv.put("y", saveLookMarket.getY());
            db.insert(DBHelper.TABLE_VISITED_Market, null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获得查看的小超市
     */
    public SaveLookMarket getLookMarket() {
        // Returns null when LookMarket is empty. Otherwise it builds a SaveLookMarket from the
        // first row, reading every column as a String.
        SaveLookMarket saveLookMarket = new SaveLookMarket();
        boolean existTab = existData(DBHelper.TABLE_VISITED_Market);
        if (existTab) {
            String sql = "select * from " + DBHelper.TABLE_VISITED_Market + " ;";
            Cursor cursor;
            cursor = db.rawQuery(sql, null);
            cursor.moveToFirst();
            saveLookMarket.setId(cursor.getString(cursor.getColumnIndex("id")));
            saveLookMarket.setEname(cursor.getString(cursor.getColumnIndex("ename")));
            saveLookMarket.setProvince(cursor.getString(cursor.getColumnIndex("province")));
            saveLookMarket.setCity(cursor.getString(cursor.getColumnIndex("city")));
            saveLookMarket.setArea(cursor.getString(cursor.getColumnIndex("area")));
            saveLookMarket.setAddress(cursor.getString(cursor.getColumnIndex("address")));
            saveLookMarket.setCtime(cursor.getString(cursor.getColumnIndex("ctime")));
            saveLookMarket.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));
            saveLookMarket.setLatitude(cursor.getString(cursor.getColumnIndex("latitude")));
            saveLookMarket.setStarttime(cursor.getString(cursor.getColumnIndex("starttime")));
            saveLookMarket.setEndtime(cursor.getString(cursor.getColumnIndex("endtime")));
            saveLookMarket.setX(cursor.getString(cursor.getColumnIndex("x")));
            saveLookMarket.setY(cursor.getString(cursor.getColumnIndex("y")));
            cursor.close();
        } else {
            saveLookMarket = null;
        }

        return saveLookMarket;
    }

    /**
     * 存储Guide 详情
     */
    public void saveGuideTag(int tag){
        // Only 1 and 2 are stored; any other tag is dropped silently. GuideTag keeps one row,
        // which is updated in place once it exists.
        if(tag == 1 || tag == 2){
            ContentValues cv = new ContentValues();
            cv.put("guideTag",tag);
            try {
                boolean existData = existData(DBHelper.TABLE_Guide);
                if (existData) {
                    db.update(DBHelper.TABLE_Guide,cv,null,null);
                }else{
                    db.insert(DBHelper.TABLE_Guide, null, cv);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 取得Guide 详情
     */
    public int getGuideTag(){
        int guideTag;
        boolean exisTag = existData(DBHelper.TABLE_Guide);
        if(exisTag){
            String sql = "select * from "+DBHelper.TABLE_Guide +" ;";
            Cursor cursor;
            cursor = db.rawQuery(sql,null);
            cursor.moveToFirst();
            guideTag = cursor.getInt(cursor.getColumnIndex("guideTag"));
            cursor.close();
            // A stored 0 is reported as 1, the same as an empty table, so callers see 1 or 2 for
            // every value saveGuideTag can write.
            if(guideTag == 0){
                guideTag = 1;
            }
        }else{
            guideTag = 1;
        }
        return guideTag;
    }

    /**
     * 保存登录记录
     */
    public void saveOrUpdateLoginTag(int tag) {
        // Writes loginTag into the LoginTag row shared with saveOrUpdateVersion. Whichever of the
        // two runs first inserts that row, and later calls update loginTag or version in the same
        // row. Tags other than 1 and 2 are ignored.
        if (tag == 1 || tag == 2) {
            ContentValues cv = new ContentValues();
            cv.put("loginTag", tag);
            try {
                boolean existData = existData(DBHelper.TABLE_LOGIN_TAG);
                if (existData) {//存在就更新
                    db.update(DBHelper.TABLE_LOGIN_TAG,cv,null,null);
                } else {//不存在就插入
                    db.insert(DBHelper.TABLE_LOGIN_TAG, null, cv);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 读取登陆记录
     * @return int
     */
    public int getLoginTag() {
        int loginTag;
        boolean existData = existData(DBHelper.TABLE_LOGIN_TAG);
        if (existData) {
            String sql = "select * from " + DBHelper.TABLE_LOGIN_TAG + " ;";
            Cursor cursor;
            cursor = db.rawQuery(sql, null);
            cursor.moveToFirst();
            loginTag = cursor.getInt(cursor.getColumnIndex("loginTag"));
            cursor.close();
            // A zero read from the row is reported as 1, as is an empty table.
            if (loginTag == 0) {
                loginTag = 1;
            }
        } else {
            loginTag = 1;
        }
        return loginTag;
    }

    /**
     * 获取版本号
     * @return String
     */
    public String getVersion() {
        String version;
        // Reads version from the shared LoginTag row. The default "1" applies only while that
        // table is empty, so once saveOrUpdateLoginTag has created the row, the default no longer
        // applies, even if no version was ever saved.
        boolean existData = existData(DBHelper.TABLE_LOGIN_TAG);
        if (existData) {
            String sql = "select * from " + DBHelper.TABLE_LOGIN_TAG + " ;";
            Cursor cursor;
            cursor = db.rawQuery(sql, null);
            cursor.moveToFirst();
            version = cursor.getString(cursor.getColumnIndex("version"));
            cursor.close();
        } else {
            version = "1";

        }
        return version;
    }

    /**
     * 保存版本号
     */
    public void saveOrUpdateVersion(String version) {
        // Null or empty versions are ignored, leaving the stored value unchanged.
        if (version != null && !version.equals("")) {
            ContentValues cv = new ContentValues();
            cv.put("version", version);
            try {
                boolean existData = existData(DBHelper.TABLE_LOGIN_TAG);
                if (existData) {//存在就更新
                    db.update(DBHelper.TABLE_LOGIN_TAG, cv, null, null);
                } else {//不存在就插入
                    db.insert(DBHelper.TABLE_LOGIN_TAG, null, cv);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取结束日期
     * @return String
     */
    public String getEndTime() {
        String endTime;
        // Returns "1" when END_TIME has no rows; otherwise it returns the endtime text of the
        // first row exactly as saved.
        boolean existTag = existData(DBHelper.END_TIME);
        if (existTag) {
            String sql = "select * from " + DBHelper.END_TIME + " ;";
            Cursor cursor;
            cursor = db.rawQuery(sql, null);
            cursor.moveToFirst();
            endTime = cursor.getString(cursor.getColumnIndex("endtime"));
            cursor.close();
        } else {
            endTime = "1";

        }
        return endTime;
    }
    /**
     * 保存结束时间
     */
    public void saveEndTime(String EndTime) {
        // Ignores null or empty input. Otherwise it updates the END_TIME row, or inserts one when
        // the table is empty.
        if (EndTime != null&&!EndTime.equals("")) {
            ContentValues cv = new ContentValues();
            cv.put("endtime", EndTime);
            try {
                boolean existTag = existData(DBHelper.END_TIME);
                if (existTag) {//存在就更新
                    db.update(DBHelper.END_TIME, cv, null, null);
                } else {//不存在就插入
                    db.insert(DBHelper.END_TIME, null, cv);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 搜索历史记录操作类
     */
    //清空所有搜索记录  table_search_history
    public void deleteAllRecords() {
        // Removes every search term while leaving the table itself in place.
        db.execSQL("delete from " + DBHelper.TABLE_SEARCH_HISTORY);
    }

    public List<String> getRecordsList() {

        List<String> recordsList = new ArrayList<>();

        // Terms come back in whatever order the cursor yields, with no sort applied. An empty
        // table gives an empty list, not null.
        Cursor cursor = db.query(DBHelper.TABLE_SEARCH_HISTORY, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor
                    .getColumnIndexOrThrow("name"));
            recordsList.add(name);
        }
        cursor.close();

        return recordsList;
    }


    /**
     * 添加搜索历史记录
     */
    public void addRecords(String str) {
        // str must not be null, because trim is called on it. Blank input is ignored, while
        // non-blank input is stored untrimmed, so "tea " and "tea" count as different terms.
        if (!TextUtils.isEmpty(str.trim())) {//判断字符串不为空
            // 插入数据
            ContentValues values = new ContentValues();
            values.put("name", str);//key为字段名，value为值
            boolean existTag = existData(DBHelper.TABLE_SEARCH_HISTORY);
            if (existTag) {//存在，先删除后插入
                db.delete(DBHelper.TABLE_SEARCH_HISTORY, "name=?", new String[]{str});
            }
            // Deleting any earlier copy first keeps each term stored once, so searching a term
            // again gives it a new row instead of adding a duplicate.
            db.insert(DBHelper.TABLE_SEARCH_HISTORY, null, values);
            //只保留8条数据,判断数量
            final long allCase = allCaseNum();
            // Example: with eight terms stored, adding a new one makes nine, so the first row the
            // cursor returns is removed, leaving eight. Adding a term already stored deletes and
            // reinserts it, so the count stays at eight and nothing is trimmed.
            if (allCase > 8) {//多于8条，删除最早的记录
                Cursor cursor = db.rawQuery("select * from " + DBHelper.TABLE_SEARCH_HISTORY, null);
                if (cursor.moveToFirst()) {//只能用if，不能用while
                    //取出name进行删除
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    db.delete(DBHelper.TABLE_SEARCH_HISTORY, "name=?", new String[]{name});
                }
                cursor.close();
            }

        }


    }

    /**
     * 获取数据库中数据的总数据
     * @return long
     */
    public long allCaseNum() {
        // count(*) yields a single row, so moveToFirst succeeds and column 0 holds the number of
        // rows in the search table.
        long result = 0;
        String sql = "select count(*) from " + DBHelper.TABLE_SEARCH_HISTORY;
        Cursor cursor = db.rawQuery(sql, null);
        cursor.moveToFirst();
        result = cursor.getLong(0);
        cursor.close();
        return result;
    }

    /**
     * 判断某张表中是否存在数据
     *
     * @param tabName 要判断是否存在的表名
     * @return boolean
     */
    public boolean existData(String tabName) {

        // Any failure, such as a missing table, is printed and leaves rowCount at 0, so the method
        // returns false instead of throwing.
        long rowCount = 0;
        try {
            String sql = "select count(*) from " + tabName + " ;";
            Cursor cursor = db.rawQuery(sql, new String[]{});
            cursor.moveToFirst();
            rowCount = cursor.getLong(0);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rowCount != 0;
    }


    /**
     * 关闭database
     */
    public void closeMydb() {
        // db is not reopened here, so init must run again before any further reads or writes.
        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
