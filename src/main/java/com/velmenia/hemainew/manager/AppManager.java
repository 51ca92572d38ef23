/*
 * Holds the id of an APK download in a process-wide singleton. The id lives only in memory, reads
 * -1 until setDownloadApkId is called, and is gone when the process ends.
 */
package com.velmenia.hemainew.manager;

import android.content.Context;
import android.content.SharedPreferences;

public class AppManager {
    private static final String PREFERENCES_APP = "app";
    private static AppManager sInstance;

    private static SharedPreferences preferences;
    /**
     * -1 marks that no download id has been recorded yet.
     */
    private long downloadApkId = -1;

    public static void init(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
    }

    public static synchronized AppManager getInstance() {
        if (sInstance == null) {
            sInstance = new AppManager();
        }
        return sInstance;
    }

    public void setDownloadApkId(long downloadApkId) {
        this.downloadApkId = downloadApkId;
    }

    public long getDownloadApkId() {
        return downloadApkId;
    }
}
