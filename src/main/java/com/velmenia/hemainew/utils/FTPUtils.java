/*
 * Drives one FTP session through static methods that share a single static FTPClient: ftpConnect
 * must succeed first, then ftpChangeDir and ftpUpload act on that session, and ftpDisconnect ends
 * it. Each method reports failure by returning false and logging the IOException as a warning,
 * never by throwing it. A new ftpConnect replaces the client that all the other methods use.
 */
package com.velmenia.hemainew.utils;

import android.util.Log;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 一个 FTP 连接：连接登录、切换目录、上传文件、断开
 */
public class FTPUtils {
    private static final String TAG = "FTPUtils";
    /**
     * Null until the first ftpConnect; the other three methods dereference it, so calling any of
     * them first throws NullPointerException.
     */
    private static FTPClient ftpClient;

    private FTPUtils() {
    }

    /**
     * 连接并登录，被动模式、二进制传输
     */
    public static boolean ftpConnect(String host, String username, String password, int port) {
        ftpClient = new FTPClient();
        try {
            ftpClient.connect(host, port);
            // Login is tried only when the server's greeting is a 2xx completion reply; a refused
            // greeting or a failed login falls through to the disconnect below.
            if (FTPReply.isPositiveCompletion(ftpClient.getReplyCode())
                    && ftpClient.login(username, password)) {
                // Binary type sends the file bytes unchanged, and passive mode has the client open
                // the data connection to the server.
                ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
                ftpClient.enterLocalPassiveMode();
                return true;
            }
        } catch (IOException e) {
            Log.w(TAG, "ftp connect failed: " + host + ":" + port, e);
        }
        // Reached after an exception or a failed greeting or login: closes any connection left
        // open and ignores errors while closing.
        try {
            if (ftpClient.isConnected()) {
                ftpClient.disconnect();
            }
        } catch (IOException ignored) {
        }
        return false;
    }

    public static boolean ftpChangeDir(String directory) {
        try {
            return ftpClient.changeWorkingDirectory(directory);
        } catch (IOException e) {
            Log.w(TAG, "ftp change dir failed: " + directory, e);
            return false;
        }
    }

    /**
     * 把本地文件 srcFilePath 上传为当前目录下的 desFileName
     */
    public static boolean ftpUpload(String srcFilePath, String desFileName) {
        // try-with-resources closes the local file whether storeFile succeeds or throws; a missing
        // source file raises FileNotFoundException, an IOException, so the method returns false.
        try (InputStream in = new FileInputStream(srcFilePath)) {
            return ftpClient.storeFile(desFileName, in);
        } catch (IOException e) {
            Log.w(TAG, "ftp upload failed: " + srcFilePath, e);
            return false;
        }
    }

    public static boolean ftpDisconnect() {
        try {
            // If logout throws, disconnect is not reached and false is returned.
            ftpClient.logout();
            ftpClient.disconnect();
            return true;
        } catch (IOException e) {
            Log.w(TAG, "ftp disconnect failed", e);
            return false;
        }
    }
}
