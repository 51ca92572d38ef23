package com.velmenia.hemainew.base;

import android.content.SharedPreferences;

import com.velmenia.hemainew.sqlites.DBDao;

/**
 * The app as Robolectric starts it in every test and in the README's start (Robolectric takes
 * Test + the manifest's application class): MyApplication's start, which packs and uploads the
 * logs, with the ftp-host setting of LogManager's preferences first pointed at this machine where
 * no run has set it, so that no start reaches the FTP address the code names. As a test ends, the
 * database that the start opened is closed: left open, a finalizer thread would close it natively
 * while a later test runs.
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        SharedPreferences log = getSharedPreferences("log", MODE_PRIVATE);
        if (!log.contains("ftp-host")) {
            log.edit().putString("ftp-host", "127.0.0.1").commit();
        }
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        DBDao.getInstance().closeMydb();
        super.onTerminate();
    }
}
