package com.velmenia.hemainew.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import com.velmenia.hemainew.AppTest;
import com.velmenia.hemainew.utils.log.LogUtils;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The day's logs packed into a zip and uploaded to the FTP server of the "ftp-host" setting.
 */
public class LogManagerTest extends AppTest {

    @Rule
    public TemporaryFolder ftpRoot = new TemporaryFolder();
    private FtpServer ftp;
    private final String today = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());

    /** An FTP server on 127.0.0.1 with the app's account; returns the folder the app uploads to. */
    private File startFtp(int port) throws Exception {
        File inbox = new File(ftpRoot.getRoot(), "home/ftp_user/log/customer/android");
        inbox.mkdirs();
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(port);
        factory.addListener("default", listener.createListener());
        UserManager users = new PropertiesUserManagerFactory().createUserManager();
        BaseUser user = new BaseUser();
        user.setName("ftp_user");
        user.setPassword("FTP_PASSWORD");
        user.setHomeDirectory(ftpRoot.getRoot().getPath());
        user.setAuthorities(Collections.singletonList(new WritePermission()));
        users.save(user);
        factory.setUserManager(users);
        ftp = factory.createServer();
        ftp.start();
        pointAt(port);
        return inbox;
    }

    private static void pointAt(int port) {
        RuntimeEnvironment.getApplication().getSharedPreferences("log", Context.MODE_PRIVATE).edit()
                .putString("ftp-host", "127.0.0.1").putInt("ftp-port", port).commit();
    }

    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private static File appDir(String name) {
        return new File(Environment.getExternalStorageDirectory(),
                RuntimeEnvironment.getApplication().getPackageName() + File.separator + name);
    }

    private static String zipped(File zip, String name) throws Exception {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                if (entry.getName().endsWith(name)) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                    return new String(out.toByteArray(), StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }

    @After
    public void stopFtp() {
        if (ftp != null) ftp.stop();
    }

    @Test
    public void packsTheDaysLogsAndUploadsThemByFtp() throws Exception {
        LogUtils.d("LogManagerTest", "菜已送到");
        File inbox = startFtp(freePort());
        LogManager.getInstance().packLog();
        waitUntil("the upload", () -> inbox.list().length == 1 && appDir("upload").list().length == 0);
        File zip = inbox.listFiles()[0];
        assertTrue(zip.getName(), zip.getName().contains("-" + today + "-") && zip.getName().endsWith(".zip"));
        String log = zipped(zip, "customer/" + today + ".log");
        assertTrue(log, log.contains("D/LogManagerTest: 菜已送到"));
    }

    @Test
    public void aFailedUploadGoesWithTheNextPackTheSameDayWhichZipsNothingNew() throws Exception {
        LogUtils.e("LogManagerTest", "第一份");
        String uuid = RuntimeEnvironment.getApplication().getSharedPreferences("log", Context.MODE_PRIVATE).getString("UUID", "");
        String zipName = uuid + "-" + today + "-85e81b8-231.zip";
        int port = freePort();
        pointAt(port);
        LogManager.getInstance().packLog();
        waitUntil("the zip", () -> RuntimeEnvironment.getApplication().getSharedPreferences("log", Context.MODE_PRIVATE)
                .getLong("last-pack-log-date", 0) != 0);
        Thread.sleep(1000);
        assertTrue(new File(appDir("upload"), zipName).isFile());

        LogUtils.e("LogManagerTest", "第二份");
        File inbox = startFtp(port);
        LogManager.getInstance().packLog();
        waitUntil("the upload", () -> inbox.list().length == 1 && appDir("upload").list().length == 0);
        assertEquals(zipName, inbox.list()[0]);
        assertTrue(zipped(inbox.listFiles()[0], today + ".log").contains("第一份"));
        assertTrue(new File(appDir("customer"), today + ".log").isFile());
    }
}
