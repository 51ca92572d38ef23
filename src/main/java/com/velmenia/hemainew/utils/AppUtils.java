/*
 * Helpers for self-updating the app. downloadApk queues an APK download from a URL into the public
 * Downloads folder through the system DownloadManager and returns its id. installApk hands a local
 * APK file to the system package installer through a view intent. Both methods catch failures
 * instead of throwing, so a caller sees only a -1 id or no installer screen.
 */
package com.velmenia.hemainew.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.velmenia.hemainew.utils.log.LogUtils;

import java.io.File;

public class AppUtils {

    /**
     * 通过Intent发起安装apk文件
     */
    public static void installApk(Context context, File file) {
        // Any failure, such as a file outside the paths the FileProvider shares, is printed and
        // swallowed, so the caller gets no signal that the installer never opened.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is required when context is not an activity, such as an application or
            // service context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri data;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
                data = FileProvider.getUriForFile(context, "com.velmenia.hemainew.fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
            } else {
                data = Uri.fromFile(file);
            }
            intent.setDataAndType(data, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the DownloadManager id of the queued request, or -1 when the URL is null or empty,
     * the service is unavailable, or building or queueing the request throws.
     */
    public static long downloadApk(Context context, String downloadUrl) {
        long downloadId = -1;
        if (downloadUrl != null && !downloadUrl.equals("")) {
            try {
                DownloadManager manager = (DownloadManager) context.getSystemService(context.DOWNLOAD_SERVICE);
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
                request.setTitle("倪的菜");
                //设置移动网络和wifi均可下载
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE); //通知可见
                request.setVisibleInDownloadsUi(true); //在下载管理界面显示
                File desFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                if (desFile != null && !desFile.exists()) {
                    desFile.mkdirs();
                }
                //记得添加存储卡权限
                //存储到指定路径
                String name = "倪的菜.apk";
                // Any file already at the target name is deleted first, so the new download is not
                // left beside a stale copy.
                File finalFile = new File(desFile, name);
                if (finalFile.exists()) {
                    finalFile.delete();
                }
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);//设置指定文件夹下载的名字和文件夹位置
                // Checked only after the request is built; a null service leaves downloadId at -1.
                if (manager == null) {
                    return downloadId;
                }
                downloadId = manager.enqueue(request);
            } catch (IllegalArgumentException e) {
                LogUtils.d("[CUSTOMER]AppUtils", "下载异常", e);
            } catch (NoClassDefFoundError e) {
                LogUtils.d("[CUSTOMER]AppUtils", "下载异常", e);
            } catch (SecurityException e) {
                LogUtils.d("[CUSTOMER]AppUtils", "下载异常", e);
            } catch (Exception e) {

            }
        }
        return downloadId;
    }
}
