/*
 * Checks the host side of the SDK under Robolectric. It tests that the application class installs
 * the context holder and the crash handler, and that init reaches a stub server and answers the
 * game on the main thread. It also tests that init's arguments are stored and read back, and that
 * HostCallbackManager routes each result to the matching game listener. Results are gathered as
 * short texts in one list and compared in order. Any missing, extra or reordered callback
 * therefore changes the joined text.
 */
package com.cw.platform.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.cw.example.GameActivity;
import com.cw.example.RobolectricHost;
import com.cw.platform.core.callback.UrlConfig;
import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.support.PrefsStore;
import com.cw.platform.host.activity.EWanApplication;
import com.cw.platform.host.callback.CrashHandler;
import com.cw.platform.host.callback.CwSdkInternal;
import com.cw.platform.host.callback.HostCallbackManager;
import com.cw.platform.host.data.HostData;
import com.cw.platform.open.CwExitListener;
import com.cw.platform.open.CwInitListener;
import com.cw.platform.open.CwLoginListener;
import com.cw.platform.open.CwPayListener;
import com.cw.platform.open.CwUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StubConfig;
import stubs.server.StubServer;

/** The SDK's start, the game's call reaching the core, and the answers dispatched to the game. */
@RunWith(RobolectricTestRunner.class)
public class HostStartTest {
    /**
     * Every listener appends a short text here; JUnit makes a new instance for each test method,
     * so the lists never mix.
     */
    private final List<String> calls = new ArrayList<String>();

    @Test
    public void startsAndAnswersInitOnTheMainThread() throws Exception {
        // Robolectric creates the manifest's application class before the test runs, so these
        // three checks see its start-up work already done.
        assertTrue(RobolectricHost.app() instanceof EWanApplication);
        assertSame(RobolectricHost.app(), AppContextHolder.getContext());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);

        // Port 0 lets the server pick a free port, and its URL goes through the system property
        // the SDK reads for its server.
        StubServer server = StubServer.start(0);
        try {
            ShadowSystemProperties.override(UrlConfig.SERVER_URL_SETTING, server.url());
            // A one-element array lets the anonymous listener store a result that the test reads
            // after the wait.
            final boolean[] onMain = new boolean[1];
            CwSdkInternal.getInstance().init(RobolectricHost.app(), StubConfig.EXAMPLE_APP_ID,
                    StubConfig.EXAMPLE_SIGN_KEY, GameActivity.PACKET_ID, 0, new CwInitListener() {
                        @Override
                        public void onSuccess() {
                            onMain[0] = Looper.myLooper() == Looper.getMainLooper();
                            calls.add("init ok");
                        }

                        @Override
                        public void onFail(String message) {
                            calls.add("init fail " + message);
                        }
                    });
            // The answer comes asynchronously, so the test polls up to 15 seconds for any
            // callback; it then checks that init ok was the only one and that it ran on the main
            // looper.
            assertTrue(RobolectricHost.waitFor(() -> !calls.isEmpty(), 15000));
            assertEquals("[init ok]", calls.toString());
            assertTrue(onMain[0]);
        } finally {
            // Stopped in finally, so a failing assertion above does not leave the server running.
            server.stop();
        }
        // What init was given is kept, and read back from the store in a process where init has
        // not run.
        HostData saved = (HostData) PrefsStore.getInstance(RobolectricHost.app()).getObject("host_data");
        assertEquals(StubConfig.EXAMPLE_APP_ID, saved.getAppId());
        assertEquals(StubConfig.EXAMPLE_SIGN_KEY, saved.getSignKey());
        assertEquals(GameActivity.PACKET_ID, saved.getPacketId());
        assertTrue(saved.isDebug());
        assertEquals(StubConfig.EXAMPLE_APP_ID, CwSdkInternal.getInstance().getHostData().getAppId());
    }

    @Test
    public void prefsStoreReadsBackASerializableAndNullForNone() {
        PrefsStore store = PrefsStore.getInstance(RobolectricHost.app());
        HostData data = new HostData();
        data.setAppId("42");
        data.setScreenOrientation(2);
        store.putSerializable("kept", data);
        HostData back = (HostData) store.getObject("kept");
        assertEquals("42", back.getAppId());
        assertEquals(2, back.getScreenOrientation());
        assertNull(store.getObject("never-written"));
    }

    @Test
    public void dispatchesEachFuncAndCodeToItsListener() throws Exception {
        // Results are fed straight into onResult as a function name, a success flag, a code and a
        // message, with the remaining arguments null.
        HostCallbackManager host = HostCallbackManager.getInstance();
        host.setInitListener(new CwInitListener() {
            @Override
            public void onSuccess() {
                calls.add("init ok");
            }

            @Override
            public void onFail(String message) {
                calls.add("init fail " + message);
            }
        });
        host.setLoginListener(new CwLoginListener() {
            @Override
            public void onSuccess(CwUserInfo userInfo) {
                calls.add("login " + userInfo.getUserName());
            }

            @Override
            public void onFail(String message) {
                calls.add("login fail " + message);
            }

            @Override
            public void onCancel() {
                calls.add("login cancel");
            }

            @Override
            public void onLogout() {
                calls.add("logout");
            }
        });
        host.setPayListener(new CwPayListener() {
            @Override
            public void onSuccess() {
                calls.add("paid");
            }

            @Override
            public void onFail() {
                calls.add("pay fail");
            }

            @Override
            public void onCancel() {
                calls.add("pay cancel");
            }
        });
        host.setExitListener(new CwExitListener() {
            @Override
            public void exitBySDK() {
                calls.add("exit sdk");
            }

            @Override
            public void exitByCp() {
                calls.add("exit cp");
            }
        });
        // For login, success with code 1 gives login and the user name, failure with 3 gives fail
        // and the message, 4 gives logout, and failure with 0 gives cancel. For pay, 1 is paid, 3
        // is fail and 2 is cancel. An unknown function name adds nothing.
        host.onResult("func_init", true, 0, 0, null, null, null, null, null);
        host.onResult("func_init", false, 0, 0, "no network", null, null, null, null);
        // The user name comes from the username field of the JSON passed as the message.
        host.onResult("func_login", true, 1, 0, "{\"username\":\"ann\"}", null, null, null, null);
        host.onResult("func_login", false, 3, 0, "wrong", null, null, null, null);
        host.onResult("func_login", true, 4, 0, null, null, null, null, null);
        host.onResult("func_login", false, 0, 0, null, null, null, null, null);
        host.onResult("func_pay", true, 1, 0, null, null, null, null, null);
        host.onResult("func_pay", false, 3, 0, null, null, null, null, null);
        host.onResult("func_pay", false, 2, 0, null, null, null, null, null);
        host.onResult("func_unknown", true, 1, 0, null, null, null, null, null);
        assertEquals("[init ok, init fail no network, login ann, login fail wrong, logout, login cancel,"
                + " paid, pay fail, pay cancel]", calls.toString());

        // Exit answers on a thread of its own: 1 is the SDK's exit, anything else the game's.
        host.onResult("func_exit", true, 1, 0, null, null, null, null, null);
        // Each exit answer is awaited on its own, because it is delivered on another thread and
        // could land after an immediate check.
        assertTrue(RobolectricHost.waitFor(() -> calls.contains("exit sdk"), 5000));
        host.onResult("func_exit", true, 0, 0, null, null, null, null, null);
        assertTrue(RobolectricHost.waitFor(() -> calls.contains("exit cp"), 5000));
    }
}
