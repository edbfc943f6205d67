/*
 * Runs the SDK's init the way a game starts it, by bringing up GameActivity under Robolectric
 * against a stub server. It then checks what follows: the commands sent, the stored activation and
 * init data, the failure text, a notice page, the loading screen and the permission prompts.
 * GameActivity records each listener answer in its LOG, which the tests poll. setUp resets the
 * stored activation, link id and notice count and clears the DataManager cache, so every test
 * behaves like a first start.
 */
package com.cw.platform.init;

import static com.cw.example.RobolectricHost.app;
import static com.cw.example.RobolectricHost.idle;
import static com.cw.example.RobolectricHost.nextActivity;
import static com.cw.example.RobolectricHost.press;
import static com.cw.example.RobolectricHost.view;
import static com.cw.example.RobolectricHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.webkit.WebView;

import com.cw.example.GameActivity;
import com.cw.platform.common.util.ResUtils;
import com.cw.platform.common.util.permission.PermissionActivity;
import com.cw.platform.common.util.permission.PermissionHelper;
import com.cw.platform.core.activity.LoadingActivity;
import com.cw.platform.core.activity.NoticeActivity;
import com.cw.platform.core.callback.UrlConfig;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.data.SdkConstants.CacheKeys;
import com.cw.platform.core.data.SdkConstants.FlagKeys;
import com.cw.platform.core.support.PrefsStore;
import com.cw.platform.host.callback.CwSdkInternal;
import com.cw.platform.open.CwInitListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.StubConfig;
import stubs.server.StubServer;

/** Init as the game runs it: the game's Activity, the SDK's screens, the stand-in, the listener. */
@RunWith(RobolectricTestRunner.class)
public class InitJobTest {
    /**
     * A fresh server for each test; its recorded commands are compared in the order they were
     * sent.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        ShadowSystemProperties.override(UrlConfig.SERVER_URL_SETTING, server.url());
        GameActivity.LOG.clear();
        // A fresh install: the singletons outlive a test, so their stored state is cleared.
        PrefsStore store = PrefsStore.getInstance(app());
        store.putBoolean(CacheKeys.ACTIVATION, false);
        store.putString(CacheKeys.LINKID, "");
        store.putInteger(CacheKeys.NOTICE_INIT_COUNT, 0);
        DataManager.getInstance().clearCache(app());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * setup() takes the game's Activity through create, start and resume, and the tests rely on
     * that to set init going.
     */
    private static GameActivity startGame() {
        return Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    /**
     * True once the line appears in the game's log within 15 seconds, and false on timeout, which
     * callers assert against.
     */
    private static boolean logged(String line) throws Exception {
        return waitFor(() -> GameActivity.LOG.contains(line), 15000);
    }

    private static void setMetaData(String key) {
        // Robolectric's mutable package info lets a meta-data flag be added at run time; a Bundle
        // is created when the manifest gives none, and the flag is set to true.
        ApplicationInfo info = shadowOf(app().getPackageManager())
                .getInternalMutablePackageInfo(app().getPackageName()).applicationInfo;
        info.metaData = info.metaData == null ? new Bundle() : info.metaData;
        info.metaData.putBoolean(key, true);
    }

    @Test
    public void initActivatesOnceThenStoresTheInitData() throws Exception {
        startGame();
        assertTrue(logged("init onSuccess"));
        // A first start sends 100001 and then 400008; once activation is stored, the second start
        // sends only 400008, giving three entries in all.
        assertEquals(Arrays.asList("100001", "400008"), server.commands());
        PrefsStore store = PrefsStore.getInstance(app());
        assertTrue(store.getBoolean(CacheKeys.ACTIVATION, false));
        assertFalse(store.getString(CacheKeys.LINKID, "").isEmpty());
        // The init data outlives the process: read back from the store, it holds the protocol key.
        DataManager.getInstance().setCacheFlag(app(), false);
        assertEquals(server.protocolKey(StubConfig.EXAMPLE_APP_ID),
                DataManager.getInstance().getInitData(app()).getProtocolKey());

        GameActivity.LOG.clear();
        startGame();
        assertTrue(logged("init onSuccess"));
        assertEquals(Arrays.asList("100001", "400008", "400008"), server.commands());
    }

    @Test
    public void unknownAppGetsTheServersMessageAndNoRetry() throws Exception {
        final List<String> answers = new ArrayList<String>();
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // An app id the server does not know, passed with a plain Activity, so that only this
        // listener receives the answer.
        CwSdkInternal.getInstance().init(game, "99999", StubConfig.EXAMPLE_SIGN_KEY, "1", 0, new CwInitListener() {
            @Override
            public void onSuccess() {
                answers.add("onSuccess");
            }

            @Override
            public void onFail(String message) {
                answers.add("onFail: " + message);
            }
        });
        assertTrue(waitFor(() -> !answers.isEmpty(), 15000));
        assertEquals(Arrays.asList("onFail: unknown app 99999"), answers);
        // The refused activation lets init go on; the server's refusal is not tried again.
        assertEquals(Arrays.asList("100001", "400008"), server.commands());
    }

    @Test
    public void noServerFailsWithTheRequestFailureText() throws Exception {
        // With the server stopped, every request fails; the test waits for a second log line and
        // expects it to carry the request-failure text.
        server.stop();
        startGame();
        assertTrue(waitFor(() -> GameActivity.LOG.size() > 1, 30000));
        assertEquals("init onFail: " + ResUtils.getString(app(), "cw_string_error_request_fail"),
                GameActivity.LOG.get(1));
        // A new server is started, so tearDown has a running one to stop.
        server = StubServer.start(0);
    }

    @Test
    public void aNoticeOfTheInitReplyShowsBeforeSuccess() throws Exception {
        String url = server.baseUrl() + "/page/notice";
        // A notice flag of 1 with a show count of 1 makes the notice page open on the first start
        // and stay away on the second.
        server.setInitValue("noticeflag", 1);
        server.setInitValue("noticeurl", url);
        server.setInitValue("shownoticecount", 1);
        startGame();
        assertTrue(waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null, 15000));
        NoticeActivity notice = nextActivity();
        // Success is held back while the notice is open and is reported only after its close
        // button is pressed.
        assertFalse(GameActivity.LOG.contains("init onSuccess"));
        WebView page = view(notice, "cw_notice_normal_webview");
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        press(notice, "cw_notice_normal_close_btn");
        assertTrue(logged("init onSuccess"));
        assertTrue(notice.isFinishing());

        // Shown its number of times, the notice stays away.
        GameActivity.LOG.clear();
        startGame();
        assertTrue(logged("init onSuccess"));
        assertEquals(null, nextActivity());
    }

    @Test
    public void theLoadingScreenStaysUntilTheReply() throws Exception {
        setMetaData(FlagKeys.SHOW_INIT_LOADING);
        LoadingActivity loading;
        // The stand-in answers no request while its lock is held here.
        synchronized (server) {
            // While the lock is held, the server cannot answer, so the loading screen must still
            // be up after idle; once the block ends the reply comes and the screen finishes.
            startGame();
            loading = nextActivity();
            idle();
            assertFalse(loading.isFinishing());
        }
        assertTrue(logged("init onSuccess"));
        assertTrue(loading.isFinishing());
    }

    @Test
    public void aDeniedPermissionStillLetsInitGoOn() throws Exception {
        setMetaData(FlagKeys.REQUEST_INIT_PERMISSION);
        startGame();
        // The two permissions are asked in turn, phone state first, each through its own
        // PermissionActivity with an explanatory dialog before the system request.
        for (String permission : new String[] {Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}) {
            PermissionActivity asking = nextActivity();
            AlertDialog tips = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(ResUtils.getString(app(), "cw_permission_tips_before_"
                    + (permission.endsWith("PHONE_STATE") ? "read_phone_state" : "external_storage")),
                    shadowOf(tips).getMessage().toString());
            tips.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertEquals(permission, shadowOf(asking).getLastRequestedPermission().requestedPermissions[0]);
            // Returns a denial using the request code 0x18; the activity must finish, and
            // PermissionHelper must record the permission as requested.
            asking.onRequestPermissionsResult(0x18, new String[] {permission},
                    new int[] {PackageManager.PERMISSION_DENIED});
            assertTrue(asking.isFinishing());
            assertTrue(PermissionHelper.getRecord(app(), permission).isRequested());
        }
        // Both denials still end in init success.
        assertTrue(logged("init onSuccess"));
    }
}
