/*
 * Runs the app's log packing and FTP upload end to end. Each test first settles the work of
 * earlier starts and sets the last packing day back to yesterday, then writes a log line and
 * restarts the Application with onTerminate and onCreate so its start code runs again. A local
 * Apache FtpServer receives the zip in a per-test temporary folder; pointAt writes the server's
 * free port into the "log" preferences, and zipped reads the log text back out of the zip. The
 * second test first lets the upload fail against a port with no listener, to show the zip is kept
 * and sent on a later start that day.
 */
package com.velmenia.hemainew.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.velmenia.hemainew.AppTest;
import com.velmenia.hemainew.utils.AppExecutors;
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
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * At the app's start, the logs since the last packing day packed into a zip and uploaded to the
 * FTP server of the "ftp-host" setting.
 */
public class LogManagerTest extends AppTest {

    /**
     * A fresh root for each test, deleted afterwards, so one test's uploads never appear in the
     * other's inbox.
     */
    @Rule
    public TemporaryFolder ftpRoot = new TemporaryFolder();
    private FtpServer ftp;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The "log" preferences, where the tests set the FTP host, the port and the last packing time,
     * and read the UUID that goes into zip names.
     */
    private final SharedPreferences log = app.getSharedPreferences("log", Context.MODE_PRIVATE);
    /**
     * Exactly 24 hours before construction; the L makes the product a long. The second test
     * compares the stored packing time with this same number to see when packing has replaced it.
     */
    private final long yesterday = System.currentTimeMillis() - 24 * 3600 * 1000L;
    /**
     * Eight-digit stamp, year then month then day, in the form the zip name and the log file name
     * use.
     */
    private final String today = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());

    /** An FTP server on 127.0.0.1 with the app's account; returns the folder the app uploads to. */
    private File startFtp(int port) throws Exception {
        // Created before any upload, so inbox.list() in the waits gives an empty array rather than
        // null.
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
        // The home is the temporary root itself, so the remote path
        // home/ftp_user/log/customer/android lands in inbox.
        user.setHomeDirectory(ftpRoot.getRoot().getPath());
        // Without WritePermission the server refuses to store files, and no zip would ever arrive.
        user.setAuthorities(Collections.singletonList(new WritePermission()));
        users.save(user);
        factory.setUserManager(users);
        ftp = factory.createServer();
        ftp.start();
        pointAt(port);
        return inbox;
    }

    private void pointAt(int port) {
        // commit rather than apply: the write is synchronous, so the restarted app already sees
        // the new host and port.
        log.edit().putString("ftp-host", "127.0.0.1").putInt("ftp-port", port).commit();
    }

    private static int freePort() throws Exception {
        // Port 0 lets the system pick an unused port. The socket closes on return, which leaves
        // the number open for the FTP listener or, in the second test, as an address where nothing
        // listens.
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
            // Returns the first entry whose path ends with name, read to its end and decoded as
            // UTF-8, or null when no entry matches.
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
        // ftp stays null if a test fails before startFtp runs.
        if (ftp != null) ftp.stop();
    }

    /**
     * Lets the packing and the failed uploads of the starts before the test end; then the logs were
     * last packed and uploaded the day before.
     */
    private void lastUploadedYesterday() throws Exception {
        CountDownLatch packed = new CountDownLatch(1);
        // The latch opens once the diskIO executor has run this task; the half second after it
        // gives the earlier starts' work time to finish.
        AppExecutors.getInstance().diskIO(packed::countDown);
        packed.await();
        Thread.sleep(500);
        try (Stream<Path> files = Files.walk(appDir("upload").toPath())) {
            // Reverse order puts children before their folder, so each folder is empty by the time
            // it is deleted; the upload folder itself goes too.
            files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
        // With the last packing set a day back, the next start finds an earlier day and packs
        // again.
        log.edit().putLong("last-pack-log-date", yesterday).commit();
    }

    @Test
    public void aStartPacksTheLogsOfAnEarlierDayAndUploadsThemByFtp() throws Exception {
        lastUploadedYesterday();
        // Written before the restart, so it is among the logs that start packs.
        LogUtils.d("LogManagerTest", "菜已送到");
        File inbox = startFtp(freePort());
        app.onTerminate();
        app.onCreate();
        // Done only when exactly one file has arrived and the local upload folder is empty again,
        // that is, the sent zip was removed.
        waitUntil("the upload", () -> inbox.list().length == 1 && appDir("upload").list().length == 0);
        File zip = inbox.listFiles()[0];
        assertTrue(zip.getName(), zip.getName().contains("-" + today + "-") && zip.getName().endsWith(".zip"));
        String text = zipped(zip, "customer/" + today + ".log");
        // LogUtils.d writes the level letter, then the tag and a colon, then the message.
        assertTrue(text, text.contains("D/LogManagerTest: 菜已送到"));
    }

    @Test
    public void aStartWithNoServerKeepsTheZipForALaterStartTheSameDayWhichZipsNothingNew() throws Exception {
        lastUploadedYesterday();
        LogUtils.e("LogManagerTest", "第一份");
        // The name the app gives the zip: the device UUID from the preferences, today's stamp and
        // a fixed suffix.
        String zipName = log.getString("UUID", "") + "-" + today + "-85e81b8-231.zip";
        int port = freePort();
        // Nothing listens on this port yet, so this start's upload fails.
        pointAt(port);
        app.onTerminate();
        app.onCreate();
        // Packing is done once the stored packing time is no longer yesterday's value.
        waitUntil("the zip", () -> log.getLong("last-pack-log-date", 0) != yesterday);
        // Gives the failed upload time to finish, so the zip checked next is the one it left
        // behind.
        Thread.sleep(1000);
        assertTrue(new File(appDir("upload"), zipName).isFile());

        // The next start finds today already packed; the assertions below show it sends the kept
        // zip under its old name rather than a new one.
        LogUtils.e("LogManagerTest", "第二份");
        File inbox = startFtp(port);
        app.onTerminate();
        app.onCreate();
        waitUntil("the upload", () -> inbox.list().length == 1 && appDir("upload").list().length == 0);
        assertEquals(zipName, inbox.list()[0]);
        assertTrue(zipped(inbox.listFiles()[0], today + ".log").contains("第一份"));
        // Today's log file stays on disk after packing and uploading.
        assertTrue(new File(appDir("customer"), today + ".log").isFile());
    }
}
