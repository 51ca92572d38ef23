/*
 * Moves the app's log directories under external storage into a dated folder once per calendar
 * day, zips them, and uploads pending zip files to an FTP server. init must run first: it loads or
 * creates a persistent device id used in zip names, and records the package name that roots every
 * path. packLog is the entry point. It either goes straight to uploadLog, or it first moves the
 * customer and nim log folders into the dated folder, zips it on the disk executor, stores the
 * pack date and then calls uploadLog. uploadLog connects on the network executor and lets doUpload
 * send and delete each zip.
 */
package com.velmenia.hemainew.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;

import com.velmenia.hemainew.utils.AppExecutors;
import com.velmenia.hemainew.utils.FTPUtils;
import com.velmenia.hemainew.utils.log.LogUtils;

import org.apache.commons.net.ftp.FTP;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class LogManager {
    private static final String TAG = LogManager.class.getSimpleName();
    private static final String CUSTOMER_TAG = "[CUSTOMER]" + TAG;
    private static final String PREFERENCES_NAME = "log";
    private static final String KEY_UUID = "UUID";
    private static final String KEY_LAST_PACK_LOG_DATE = "last-pack-log-date";
    private static final String FILE_FORMAT = "yyyyMMdd";
    /**
     * Day-resolution stamp used in both the dated folder name and the zip name, so packs made on
     * the same day share names.
     */
    private static final DateFormat fileNameFormat = new SimpleDateFormat(FILE_FORMAT, Locale.getDefault());
    private static SharedPreferences preferences;
    private static LogManager sInstance;

    private static String uuid;
    private static String packageName;

    public static void init(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        // The id is made only when the key is missing: a random UUID with its dashes removed, 32
        // hex characters, stored so later launches reuse it.
        if (!preferences.contains(KEY_UUID)) {
            uuid = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(KEY_UUID, uuid).apply();
        } else {
            uuid = preferences.getString(KEY_UUID, "");
        }
        packageName = context.getPackageName();
    }

    public synchronized static LogManager getInstance() {
        if (sInstance == null) {
            sInstance = new LogManager();
        }
        return sInstance;
    }

    public void packLog() {
        // With no stored date the default 0 is the epoch, which can never fall on today, so the
        // first call goes down the packing branch.
        long lastTimestamp = preferences.getLong(KEY_LAST_PACK_LOG_DATE, 0);
        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(lastTimestamp);
        Calendar current = Calendar.getInstance();
        // Same day as the last successful pack: only retry the upload of whatever zips are still
        // pending.
        if (isSameDay(last, current)) {
            uploadLog();
        } else {
            // The zip is placed directly in the upload folder, beside the dated folder it is built
            // from. doUpload later sees the zip as a file and the dated folder as a directory.
            final String externalPath = Environment.getExternalStorageDirectory() + File.separator +
                    packageName + File.separator;

            final String customerLogPath = externalPath + "customer";
            final String nimLogPath = externalPath + "nim" + File.separator + "log";
            final String uploadLogZipFile = externalPath + "upload" + File.separator + uuid + "-" +
                    fileNameFormat.format(current.getTime()) + "-" + "85e81b8" + "-"
                    + 231 + ".zip";
            final String uploadLogPath = externalPath + "upload" + File.separator + fileNameFormat.format(current.getTime());

            File customerLogDir = new File(customerLogPath);
            File nimLogDir = new File(nimLogPath);
            final File uploadLogDir = new File(uploadLogPath);

            File uploadCustomerLogDir = new File(uploadLogDir.getAbsolutePath()
                    + File.separator + "customer");
            File uploadNimLogDir = new File(uploadLogDir.getAbsolutePath() + File.separator + "nim");

            if (!uploadLogDir.exists()) {
                uploadLogDir.mkdirs();
            }

            // Moving rather than copying leaves nothing at the original paths, so the same entries
            // are not collected again on a later day.
            if (customerLogDir.exists()) {
                customerLogDir.renameTo(uploadCustomerLogDir);
            }

            if (nimLogDir.exists()) {
                nimLogDir.renameTo(uploadNimLogDir);
            }

            // Zipping runs on the disk executor and packLog returns at once. The date is saved
            // only after the streams close without an IOException, so a failed zip leaves the day
            // unpacked and the next call tries again.
            AppExecutors.getInstance().diskIO(new Runnable() {
                @Override
                public void run() {
                    try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(uploadLogZipFile));
                         BufferedOutputStream bos = new BufferedOutputStream(out)) {
                        LogUtils.d(CUSTOMER_TAG, "start zip...");
                        zip(out, bos, uploadLogDir, uploadLogDir.getName());
                        Log.e(CUSTOMER_TAG, "zip finished");
                    } catch (IOException e) {
                        LogUtils.d(CUSTOMER_TAG, "zip throw exception", e);
                        return;
                    }

                    SharedPreferences.Editor spe = preferences.edit();
                    spe.putLong(KEY_LAST_PACK_LOG_DATE, current.getTimeInMillis());
                    spe.apply();

                    LogManager.this.uploadLog();
                }
            });
        }
    }

    /**
     * Compares era, year and day-of-year, so two instants on the same calendar day in the default
     * time zone match whatever their hours.
     */
    private boolean isSameDay(Calendar cal1, Calendar cal2) {
        return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA)
                && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Walks sourceFile depth-first, writing each file as an entry named base and recursing with
     * base + "/" + child name. An empty directory gets its own entry ending in "/" so it survives
     * in the archive. Bytes pass through bos, which wraps out, so they land in whichever entry was
     * opened last. A read failure in one file is logged and the walk goes on with the next.
     */
    private void zip(ZipOutputStream out, BufferedOutputStream bos, File sourceFile, String base) throws IOException {
        if (sourceFile.isDirectory()) {
            File[] files = sourceFile.listFiles();
            if (files.length == 0) {
                out.putNextEntry(new ZipEntry(base + "/"));
            }
            for (File file : files) {
                zip(out, bos, file, base + "/" + file.getName());
            }
        } else {
            out.putNextEntry(new ZipEntry(base));
            try (FileInputStream fis = new FileInputStream(sourceFile);
                 BufferedInputStream bis = new BufferedInputStream(fis)) {
                int data;
                while ((data = bis.read()) != -1) {
                    bos.write(data);
                }
                // buffered bytes must reach the current entry before the next one starts
                bos.flush();
            } catch (IOException e) {
                LogUtils.d(CUSTOMER_TAG, "zip throw exception", e);
            }
        }
    }

    /**
     * Runs on the network executor and does nothing unless some network is connected. Host and
     * port come from preferences with fallbacks. doUpload runs only after a successful connect,
     * followed by a disconnect whose result is only logged.
     */
    private void uploadLog() {
        AppExecutors.getInstance().networkIO(new Runnable() {
            @Override
            public void run() {
                if (NetworkManager.getInstance().isNetworkAvailable()) {
                    boolean connectResult = FTPUtils.ftpConnect(preferences.getString("ftp-host", "203.0.113.10"), "ftp_user", "FTP_PASSWORD", preferences.getInt("ftp-port", FTP.DEFAULT_PORT));
                    if (!connectResult) {
                        Log.w(CUSTOMER_TAG, "连接ftp服务器失败");
                        return;
                    } else {
                        doUpload();
                        boolean disConnectResult = FTPUtils.ftpDisconnect();
                        if (disConnectResult) {
                            Log.e(CUSTOMER_TAG, "关闭ftp连接成功");
                        } else {
                            Log.e(CUSTOMER_TAG, "关闭ftp连接失败");
                        }
                    }
                }
            }
        });
    }

    /**
     * Uploads each plain file in the upload folder and deletes it once the server accepts it, so a
     * failed upload stays for the next call. Subdirectories, which are the dated folders left
     * after zipping, are deleted without being uploaded. Returns early if the remote directory
     * change fails or listFiles gives null.
     */
    private void doUpload() {
        boolean changeDirResult = FTPUtils.ftpChangeDir("/home/ftp_user/log/customer/android");
        if (!changeDirResult) {
            Log.w(CUSTOMER_TAG, "切换ftp目录失败");
            return;
        }

        String logPath = Environment.getExternalStorageDirectory() + File.separator +
                packageName + File.separator + "upload";
        File uploadLogDir = new File(logPath);

        File[] files = uploadLogDir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteDir(file);
                continue;
            }

            boolean uploadResult = FTPUtils.ftpUpload(file.getAbsolutePath(), file.getName());
            if (!uploadResult) {
                Log.w(CUSTOMER_TAG, "上传失败");
            } else {
                Log.w(CUSTOMER_TAG, "上传成功");
                // delete
                file.delete();
            }
        }
    }

    /**
     * Deletes files first and recurses into subfolders, stopping with false as soon as a nested
     * folder cannot be removed; null or a plain file also returns false.
     */
    private static boolean deleteDir(File dir) {
        if (dir == null || dir.isFile()) {
            return false;
        }
        File[] files = dir.listFiles();
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            } else {
                if (!deleteDir(file)) {
                    return false;
                }
            }
        }
        return dir.delete();
    }
}
