/*
 * Runs the SDK under Robolectric against a stub server and checks the rules its downloads follow:
 * whether an update is offered for a given version, leaving an optional update, a failed download
 * and a cancelled one, the upload and clearing of log files, and the download started from the
 * install page when no app is bundled. Each test gets a fresh server and storage from
 * DownloadJobsTest.startServerAndStorage in setUp, and tearDown stops that server. The flows are
 * driven by pressing views looked up by resource name. The tests then poll with waitFor until the
 * expected screen text or server record appears, or the time limit passes.
 */
package com.cw.platform.download;

import static com.cw.example.RobolectricHost.app;
import static com.cw.example.RobolectricHost.press;
import static com.cw.example.RobolectricHost.view;
import static com.cw.example.RobolectricHost.waitFor;
import static com.cw.platform.download.DownloadJobsTest.open;
import static com.cw.platform.download.DownloadJobsTest.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cw.platform.core.activity.ForceInstallEwAppActivity;
import com.cw.platform.core.activity.UpdateActivity;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.data.SdkConstants;
import com.cw.platform.core.manager.FloatCoreManager;
import com.cw.platform.core.manager.LogCleaner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.server.StubServer;

/**
 * The rules the download jobs rest on: when an update is offered, how an optional one is left, a
 * failed download, which logs go up and which stay, and the download taken when no app is bundled.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadRulesTest {
    /**
     * Created anew before every test and stopped after it, so offered updates, recorded commands
     * and uploaded logs never carry over into the next test.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = DownloadJobsTest.startServerAndStorage();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Looks up the view by its resource name and returns its current text, so assertions compare
     * against what the screen shows.
     */
    private static String text(android.app.Activity activity, String name) {
        return ((TextView) view(activity, name)).getText().toString();
    }

    /**
     * Resolves the string resource by name at run time through getIdentifier, so expected texts
     * follow the app's own resources; an unknown name gives identifier 0, which getString rejects
     * with an exception.
     */
    private static String string(String name) {
        return app().getString(app().getResources().getIdentifier(name, "string", app().getPackageName()));
    }

    /**
     * Parent folders are created first because the log directories need not exist in fresh
     * storage; the try-with-resources closes the writer, so the text is on disk before the SDK
     * reads the file.
     */
    private static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(file)) {
            out.write(text);
        }
    }

    @Test
    public void noUpdateForTheRunningVersion() throws Exception {
        // An offer equal to the running VERSION_CODE counts as no update: no page is started and
        // command 400001 never reaches the server.
        server.setOfferedUpdateVersion(SdkConstants.VersionInfo.VERSION_CODE);
        startGame();
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(server.commands().contains("400001"));
    }

    @Test
    public void optionalUpdateMayBeLeftForLater() throws Exception {
        // One above the running version makes the offer newer; with this one-argument form the
        // page's left button reads the later text, and pressing it closes the page.
        server.setOfferedUpdateVersion(SdkConstants.VersionInfo.VERSION_CODE + 1);
        startGame();
        UpdateActivity update = open(UpdateActivity.class);
        assertEquals(string("cw_update_later"), text(update, "cw_update_left_btn"));
        press(update, "cw_update_left_btn");
        assertTrue(update.isFinishing());
    }

    @Test
    public void failedDownloadIsShownWithRetry() throws Exception {
        File apk = new File(SdkConstants.StoragePaths.DOWN_DIR, "missing.apk");
        // Opens the update page directly, skipping the version check, with a URL for a file the
        // server does not hold, so the download that the right button starts must fail.
        UpdateActivity.start(app(), 10, server.url().replace(StubServer.PATH, "/files/missing.apk"), false,
                apk.getPath(), false);
        UpdateActivity update = open(UpdateActivity.class);
        press(update, "cw_update_right_btn");
        // The failure arrives asynchronously, so the tip text is polled for up to 15 seconds;
        // after that the right button offers a retry and no partial apk is left at the target
        // path.
        assertTrue(waitFor(() -> string("cw_download_interrupt").equals(text(update, "cw_update_download_tip_tv")), 15000));
        assertEquals(string("cw_retry"), text(update, "cw_update_right_btn"));
        assertFalse(apk.exists());
    }

    @Test
    public void cancelledDownloadInstallsNothingAndANewStartDownloadsAgain() throws Exception {
        server.setOfferedUpdateVersion(SdkConstants.VersionInfo.VERSION_CODE + 1, true);
        startGame();
        UpdateActivity update = open(UpdateActivity.class);
        press(update, "cw_update_right_btn");
        ProgressBar bar = view(update, "cw_update_download_progress_bar");
        // Waits until some bytes have arrived, so the cancel below hits a running download and not
        // one that has not started yet.
        assertTrue(waitFor(() -> bar.getProgress() > 0, 15000));
        press(update, "cw_update_left_btn");
        // "Cancel the download?" -> Sure.
        ShadowDialog.getLatestDialog().findViewById(
                app().getResources().getIdentifier("cw_dialog_right_btn", "id", app().getPackageName())).performClick();
        // The stand-in's download runs on to its end; the cancelled one raises no install.
        assertFalse(waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null, 3000));
        // After the cancel the right button is back to its start-now text; pressing it starts a
        // second download, whose install request names plugin.apk.
        assertEquals(string("cw_update_right_now"), text(update, "cw_update_right_btn"));
        press(update, "cw_update_right_btn");
        assertEquals("plugin.apk", DownloadJobsTest.awaitInstall(null, null).getName());
    }

    @Test
    public void crashAndPendingLogsGoUpAndOtherFilesAreDropped() throws Exception {
        // Crash logs sit in a folder named after the package under LOG_DIR, and pending logs sit
        // in PENDING_LOG_DIR; both folders must end up empty.
        File dir = new File(SdkConstants.StoragePaths.LOG_DIR + app().getPackageName());
        write(new File(dir, "Error-1.log"), "crash one");
        write(new File(dir, "notes.txt"), "not a crash");
        write(new File(SdkConstants.StoragePaths.PENDING_LOG_DIR, "p.log"), "pending one");
        startGame();
        // Exactly two uploads are expected, the crash log and the pending log; notes.txt is never
        // sent, yet it must still be gone from the folder.
        assertTrue(waitFor(() -> server.uploadedLogs().size() == 2 && dir.list().length == 0
                && new File(SdkConstants.StoragePaths.PENDING_LOG_DIR).list().length == 0, 15000));
        List<String> sent = new ArrayList<String>();
        for (Map<String, String> log : server.uploadedLogs()) {
            // Each upload is reduced to errortype:errmsg; for example, the crash file gives
            // 0:crash one and the pending file gives 1:pending one.
            sent.add(log.get("errortype") + ":" + log.get("errmsg"));
        }
        assertTrue(sent.toString(), sent.contains("0:crash one") && sent.contains("1:pending one"));
        // The test packet keeps its crash files after sending them.
        DataManager.getInstance().getGlobalData(app()).setPacketId("10000");
        write(new File(dir, "Error-2.log"), "crash two");
        // The uploads are started directly here, without a new game start; the count reaching 3
        // shows that Error-2 was sent.
        LogCleaner.startUploads(app());
        assertTrue(waitFor(() -> server.uploadedLogs().size() == 3, 15000));
        assertTrue(new File(dir, "Error-2.log").exists());
        // Deleted by hand because, under this packet id, the upload leaves the file in place.
        new File(dir, "Error-2.log").delete();
    }

    @Test
    public void withoutABundledAppTheInstallPageDownloadsIt() throws Exception {
        startGame();
        // The host's answer to func_is_assets_app_exists for a game that ships no app.
        FloatCoreManager.getInstance().onEvent(SdkConstants.IntentKeys.FUNC_IS_ASSETS_APP_EXISTS, 0, false, null);
        ForceInstallEwAppActivity.launch(app());
        ForceInstallEwAppActivity page = open(ForceInstallEwAppActivity.class);
        press(page, "cw_force_install_btn");
        // The download shows a dialog; the test waits until one is showing and then checks that
        // command 510001 was sent.
        assertTrue(waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing();
        }, 15000));
        assertTrue(server.commands().contains("510001"));
    }
}
