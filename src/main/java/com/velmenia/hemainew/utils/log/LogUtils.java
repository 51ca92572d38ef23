/*
 * Each public method makes one logcat call and then hands level, tag, message and optional
 * throwable to write, which appends one timestamped line per call to the file for the current
 * date. write is synchronized on the class, so lines from different threads do not interleave, and
 * each call opens and closes the file, holding no handle between calls.
 */
package com.velmenia.hemainew.utils.log;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Logs to logcat and appends each line to the day's file
 * &lt;external storage&gt;/&lt;package&gt;/customer/yyyyMMdd.log, the directory LogManager.packLog zips.
 * Until init() gives the package name, only logcat is written.
 */
public class LogUtils {
    private static final String DIR_NAME = "customer";
    private static String packageName;

    private LogUtils() {
    }

    public static void init(Context context) {
        packageName = context.getPackageName();
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
        write("D", tag, msg, null);
    }

    public static void d(String tag, String msg, Throwable tr) {
        Log.d(tag, msg, tr);
        write("D", tag, msg, tr);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
        write("E", tag, msg, null);
    }

    private static synchronized void write(String level, String tag, String msg, Throwable tr) {
        if (packageName == null) {
            return;
        }
        // One Date feeds both the file name and the line's timestamp, so a line written around
        // midnight lands in the file matching its own time.
        Date now = new Date();
        // 目录可能已被 LogManager.packLog 移走，每次都确认一下
        File dir = new File(Environment.getExternalStorageDirectory() + File.separator
                + packageName + File.separator + DIR_NAME);
        // When the directory is missing and cannot be created, the line is dropped; logcat already
        // holds it.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        // The file name is the local day in yyyyMMdd form plus .log, so a new file starts at
        // midnight; FileWriter's true flag appends instead of truncating.
        File file = new File(dir, new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(now) + ".log");
        try (Writer writer = new FileWriter(file, true)) {
            // Example: d("Main", "ready") writes the millisecond timestamp followed by " D/Main:
            // ready".
            writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(now)
                    + " " + level + "/" + tag + ": " + msg + "\n");
            if (tr != null) {
                // The stack trace follows its message line directly.
                writer.write(Log.getStackTraceString(tr) + "\n");
            }
        } catch (IOException e) {
            // A failed write is reported only to logcat and is never thrown to the caller.
            Log.w("LogUtils", "write log file failed: " + file, e);
        }
    }
}
