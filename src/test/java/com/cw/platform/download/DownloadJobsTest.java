/*
 * Starts the game activity against StubServer and watches what the SDK does next: the activities
 * it starts, its dialogs and toasts, the install intents it raises, and the commands and logs the
 * server receives. startServerAndStorage must run first so that downloads have a storage root.
 * startGame waits for init, open consumes the next started activity of a given type, and
 * awaitInstall waits for the installer intent and maps its URI to the file on disk.
 */
package com.cw.platform.download;

import static com.cw.example.RobolectricHost.app;
import static com.cw.example.RobolectricHost.idle;
import static com.cw.example.RobolectricHost.press;
import static com.cw.example.RobolectricHost.view;
import static com.cw.example.RobolectricHost.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cw.example.GameActivity;
import com.cw.platform.core.activity.ForceInstallEwAppActivity;
import com.cw.platform.core.activity.UpdateActivity;
import com.cw.platform.core.callback.UrlConfig;
import com.cw.platform.core.data.SdkConstants;
import com.cw.platform.core.webview.JsToAndroidBridge;
import com.cw.platform.host.callback.CrashHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import stubs.server.StubServer;

/**
 * The download jobs from the game's start: the update the init reply calls for, the companion app,
 * the bundled app, and the crash log sent on the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadJobsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = startServerAndStorage();
    }

    /** The stand-in, and the device's storage mounted and allowed. */
    static StubServer startServerAndStorage() throws Exception {
        StubServer server = StubServer.start(0);
        // Sends the SDK's requests to this server for the test.
        ShadowSystemProperties.override(UrlConfig.SERVER_URL_SETTING, server.url());
        // The write permission and the mounted state make external storage usable for the
        // downloaded and copied files.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The SDK's folders were fixed when its constants loaded: the device's storage is there.
        ShadowEnvironment.setExternalStorageDirectory(new File(SdkConstants.StoragePaths.ROOT_DIR).getParentFile().toPath());
        return server;
    }

    @After
    public void tearDown() {
        server.stop();
        // A no-op handler left by the crash test would swallow uncaught errors in later tests.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    static GameActivity startGame() throws Exception {
        // LOG is static, so entries left by an earlier test would satisfy the wait below at once.
        GameActivity.LOG.clear();
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Allows up to 15 s for init against the server to report success.
        assertTrue(waitFor(() -> GameActivity.LOG.contains("init onSuccess"), 15000));
        return game;
    }

    /** Waits for the SDK to start an activity of this type, and opens it. */
    static <T extends Activity> T open(Class<T> type) throws Exception {
        assertTrue(waitFor(() -> {
            // Only the first queued start is examined, and it is consumed only after it matches.
            Intent next = shadowOf(app()).peekNextStartedActivity();
            return next != null && type.getName().equals(next.getComponent().getClassName());
        }, 15000));
        Intent intent = shadowOf(app()).getNextStartedActivity();
        // The activity is built from the SDK's own intent; idle then runs pending main-looper work
        // before the test touches its views.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Waits for the installer to be asked to install a package; the file it is asked for. */
    static File awaitInstall(ProgressBar bar, int[] progressSeen) throws Exception {
        assertTrue(waitFor(() -> {
            // Only values strictly between 0 and 100 are kept, which proves a midway state was
            // shown. bar may be null for a copy with no progress bar, and progressSeen is then
            // never touched.
            if (bar != null && bar.getProgress() > 0 && bar.getProgress() < 100) {
                progressSeen[0] = bar.getProgress();
            }
            Intent next = shadowOf(app()).peekNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        }, 15000));
        Intent install = shadowOf(app()).getNextStartedActivity();
        // The APK MIME type marks this intent as a request to the package installer.
        assertEquals("application/vnd.android.package-archive", install.getType());
        String path = install.getData().getPath();
        return new File(SdkConstants.StoragePaths.ROOT_DIR).getParentFile().toPath()
                .resolve(path.substring(path.indexOf('/', 1) + 1)).toFile();
    }

    @Test
    public void updateOfferedByInitIsDownloadedWithProgressAndInstalled() throws Exception {
        // One above the SDK's own version code, so init reports a newer build.
        server.setOfferedUpdateVersion(SdkConstants.VersionInfo.VERSION_CODE + 1);
        startGame();
        UpdateActivity update = open(UpdateActivity.class);
        press(update, "cw_update_right_btn");
        int[] progress = {0};
        File apk = awaitInstall(view(update, "cw_update_download_progress_bar"), progress);
        assertTrue("progress shown between 0 and 100", progress[0] > 0);
        assertEquals("plugin.apk", apk.getName());
        // The file holds exactly the body the server serves, compared as ASCII text.
        assertEquals("stand-in plugin update\n", new String(Files.readAllBytes(apk.toPath())));
        // 400001 among the commands shows that the update request reached the server.
        assertTrue(server.commands().contains("400001"));
    }

    @Test
    public void forcedUpdateLeavesNoWayPast() throws Exception {
        // The extra true marks the update as forced.
        server.setOfferedUpdateVersion(SdkConstants.VersionInfo.VERSION_CODE + 1, true);
        startGame();
        UpdateActivity update = open(UpdateActivity.class);
        update.onBackPressed();
        idle();
        // Back does not finish the page; it raises the exit dialog checked next.
        assertFalse(update.isFinishing());
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.dismiss();
        press(update, "cw_update_left_btn");
        assertFalse(update.isFinishing());
        // In forced mode the left button reads cw_exit_game, and pressing it does not finish the
        // page.
        assertEquals(app().getString(app().getResources().getIdentifier("cw_exit_game", "string", app().getPackageName())),
                ((TextView) view(update, "cw_update_left_btn")).getText().toString());
    }

    @Test
    public void companionAppIsDownloadedFromItsDialogAndInstalled() throws Exception {
        GameActivity game = startGame();
        // A page of the SDK asks for the app (JS installApp) from the game's screen.
        JsToAndroidBridge.handleJsCall(game, "installApp", "", 1);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 15000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        int id = app().getResources().getIdentifier("cw_download_dialog_download_btn", "id", app().getPackageName());
        // The dialog's download button starts the download; awaitInstall then watches this
        // dialog's progress bar.
        dialog.findViewById(id).performClick();
        int[] progress = {0};
        ProgressBar bar = dialog.findViewById(app().getResources().getIdentifier("cw_download_dialog_progress_bar", "id", app().getPackageName()));
        File apk = awaitInstall(bar, progress);
        assertTrue("progress shown between 0 and 100", progress[0] > 0);
        assertEquals("stand-in companion app\n", new String(Files.readAllBytes(apk.toPath())));
        // 510001 shows that the companion app's download went through the server.
        assertTrue(server.commands().contains("510001"));
    }

    @Test
    public void bundledAppIsCopiedAndItsInstallRaised() throws Exception {
        GameActivity game = startGame();
        ForceInstallEwAppActivity.launch(game);
        ForceInstallEwAppActivity page = open(ForceInstallEwAppActivity.class);
        press(page, "cw_force_install_btn");
        File apk = awaitInstall(null, null);
        assertEquals("EWanApp.apk", apk.getName());
        // The buffer is sized from the copied file, filled from the asset, and then compared byte
        // for byte.
        byte[] asset = new byte[(int) apk.length()];
        app().getAssets().open("ewansdk/EWanApp.apk").read(asset);
        assertArrayEquals(asset, Files.readAllBytes(apk.toPath()));
        // There is no 510001 command, because the app comes from assets rather than from a
        // download.
        assertFalse(server.commands().contains("510001"));
    }

    @Test
    public void companionAppNamedByInitKeepsItsPageOpenUntilInstalled() throws Exception {
        // Init now names the companion package, which is not installed, so the first activity the
        // SDK starts is the force-install page.
        server.setInitValue("apppackagename", StubServer.COMPANION_PACKAGE);
        startGame();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(ForceInstallEwAppActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<ForceInstallEwAppActivity> page = Robolectric.buildActivity(ForceInstallEwAppActivity.class, next).setup();
        // The back key does not leave it; its button installs the app (bundledAppIsCopied...).
        page.get().onBackPressed();
        // Pause then resume reruns the page's resume check; while the package is absent, the page
        // stays open.
        page.pause().resume();
        assertFalse(page.get().isFinishing());
        // Back from the installer with the app on the device, the page closes.
        PackageInfo installed = new PackageInfo();
        installed.packageName = StubServer.COMPANION_PACKAGE;
        // Registering the package with the shadow package manager makes it appear installed at the
        // next resume.
        shadowOf(app().getPackageManager()).installPackage(installed);
        page.pause().resume();
        assertTrue(page.get().isFinishing());
    }

    @Test
    public void crashLeavesAFileThatTheNextStartUploadsAndClears() throws Exception {
        // The platform's own handler stands behind the SDK's, as on a device.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { });
        CrashHandler.getInstance().init(app());
        // Crash logs go into a folder named after the package, under LOG_DIR.
        File dir = new File(SdkConstants.StoragePaths.LOG_DIR + app().getPackageName());
        Thread game = new Thread(() -> {
            throw new IllegalStateException("the game broke");
        });
        game.start();
        // Waits for exactly one non-empty file, since the file may appear before its content is
        // written.
        assertTrue(waitFor(() -> dir.listFiles() != null && dir.listFiles().length == 1 && dir.listFiles()[0].length() > 0, 15000));
        assertTrue(dir.listFiles()[0].getName().startsWith("Error-"));
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() > 0, 15000));
        assertEquals(app().getString(app().getResources().getIdentifier("cw_crash_tip", "string", app().getPackageName())),
                ShadowToast.getTextOfLatestToast());
        // A new start of the game uploads the pending log and then deletes it.
        startGame();
        assertTrue(waitFor(() -> dir.listFiles().length == 0 && !server.uploadedLogs().isEmpty(), 15000));
        Map<String, String> log = server.uploadedLogs().get(0);
        // errortype "0" and the exception message inside errmsg identify this crash report.
        assertEquals("0", log.get("errortype"));
        assertTrue(log.get("errmsg").contains("the game broke"));
    }
}
