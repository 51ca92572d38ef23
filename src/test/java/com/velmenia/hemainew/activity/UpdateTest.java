/*
 * Covers the update flow. The backend's app version is set, a screen is built, and then the prompt
 * dialog, the DownloadManager request and the installer intent are checked in turn. The download
 * id kept by AppManager links the request to the completion broadcast, and a broadcast carrying
 * another id starts no installer. The new-version flag on MyApplication is set along with the
 * prompt, and the About screen's marker follows it.
 */
package com.velmenia.hemainew.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.velmenia.hemainew.AppTest;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.base.MyApplication;
import com.velmenia.hemainew.manager.AppManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A newer version on the backend: the prompt, the download, and the installer once it is done.
 */
public class UpdateTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** As on a device, the public Download folder lies inside the external storage. */
    @Before
    public void noNewVersionKnown() {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Static state outlives each test instance, so the flag and the download id (-1 for none)
        // are reset before every test.
        MyApplication.hasNewVersion = false;
        AppManager.getInstance().setDownloadApkId(-1);
    }

    private static Dialog prompt(String what) throws Exception {
        // The dialog comes from an asynchronous version check, so this waits until one is showing.
        waitUntil(what, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private void downloadCompletes(long id) {
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // Idling the main looper lets the registered receiver handle the broadcast before the
        // checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void aNewerVersionIsPromptedDownloadedAndHandedToTheInstaller() throws Exception {
        // Version 5 is newer than the installed one, so MainActivity's start shows a prompt naming
        // 5.
        backend.setAppVersion(5, null);
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog dialog = prompt("the update prompt");
        assertTrue(((TextView) dialog.findViewById(R.id.update_content)).getText().toString().contains("版本号5"));
        assertTrue(MyApplication.hasNewVersion);

        // Accepting closes the dialog and queues the APK download. Its id is kept in AppManager
        // and leads to the request's URL.
        dialog.findViewById(R.id.rl_update).performClick();
        assertFalse(dialog.isShowing());
        long id = AppManager.getInstance().getDownloadApkId();
        DownloadManager.Request request = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(id);
        assertEquals(backend.getBaseUrl() + "/upload/app.apk", shadowOf(request).getUri().toString());

        // Earlier started screens are cleared so that the installer is the next one read.
        clearStartedScreens();
        downloadCompletes(id);
        Intent install = shadowOf(app).getNextStartedActivity();
        // The installer opens with the APK type on a content URI from the app's file provider.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.velmenia.hemainew.fileprovider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith(".apk"));

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // With hasNewVersion set, the About screen shows its marker.
        assertEquals(View.VISIBLE, about.findViewById(R.id.tv_new).getVisibility());
    }

    @Test
    public void theNewestVersionAsksNothingAndOtherDownloadsAreNotInstalled() throws Exception {
        // Version 4 counts as current, so there is no prompt, the marker stays hidden, and a
        // manual check only shows a toast.
        backend.setAppVersion(4, null);
        Robolectric.buildActivity(MainActivity.class).setup();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(View.INVISIBLE, about.findViewById(R.id.tv_new).getVisibility());
        click(about, R.id.rl_check_version);
        waitUntil("the answer", () -> "已经是最新版本！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(MyApplication.hasNewVersion);

        // Raising the version to 6 makes the manual check prompt again.
        backend.setAppVersion(6, null);
        click(about, R.id.rl_check_version);
        prompt("the update prompt").findViewById(R.id.rl_update).performClick();
        long id = AppManager.getInstance().getDownloadApkId();
        assertTrue(id != -1);
        clearStartedScreens();
        // A completion for another id (id + 1) is ignored, so no installer starts.
        downloadCompletes(id + 1);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
