/*
 * Runs the game's init, login and float-window events through plugin mode 1, where GameActivity
 * and the core talk only by starting services. pump plays the system's part. It first destroys
 * services stopped since the last call. It then sends each started intent through a Parcel, starts
 * or reuses the target service and delivers the copy, repeating until nothing is left. Delivered
 * copies and ended services are recorded in order, so route and stopped show which service got
 * which function and which ended when. Tests wait with until, which pumps on every poll.
 */
package com.cw.platform.plugin;

import static com.cw.example.RobolectricHost.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Parcel;

import com.cw.example.GameActivity;
import com.cw.platform.core.callback.UrlConfig;
import com.cw.platform.core.data.SdkConstants.IntentKeys;
import com.cw.platform.core.data.SdkConstants;
import com.cw.platform.core.floatwindow.FloatWindowStatus;
import com.cw.platform.core.listener.Callback;
import com.cw.platform.core.manager.FloatCoreManager;
import com.cw.platform.core.support.PrefsStore;
import com.cw.platform.host.callback.CwSdkInternal;
import com.cw.platform.host.callback.HostCallbackManager;
import com.cw.platform.host.sdkmode.LocalSdkMode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSystemProperties;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import stubs.server.StubServer;

/**
 * The plugin route (mode 1, chosen by CacheKeys.FORCE_SDK_MODE): the game's calls go as intents to
 * CwPluginService, the core's answers as intents to HostService. The services run as on a device:
 * each started intent is parcelled and given to its running service, a stopped service ends.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginRouteTest {
    private StubServer server;
    /**
     * Live services keyed by full class name, with one controller per class, just as a running
     * service gets each new start.
     */
    private final Map<String, ServiceController<? extends Service>> running = new HashMap<>();
    /**
     * Every delivered intent copy, in delivery order. route reads it, and tests inspect its last
     * entries.
     */
    private final List<Intent> delivered = new ArrayList<>();
    /**
     * Simple names of ended services, in the order they ended.
     */
    private final List<String> stopped = new ArrayList<>();

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        ShadowSystemProperties.override(UrlConfig.SERVER_URL_SETTING, server.url());
        // Forces mode 1 before any GameActivity is built, so its init takes the plugin route.
        PrefsStore.getInstance(app()).putInteger(SdkConstants.CacheKeys.FORCE_SDK_MODE, SdkConstants.PluginMode.MODE_A_1);
        GameActivity.LOG.clear();
    }

    /** Leaves the in-process mode behind for the tests that follow in this process. */
    @After
    public void stop() throws Exception {
        // Besides resetting the pref, the singleton's private sdkMode is replaced with a
        // LocalSdkMode directly, so later tests do not reuse the plugin mode object.
        PrefsStore.getInstance(app()).putInteger(SdkConstants.CacheKeys.FORCE_SDK_MODE, SdkConstants.PluginMode.MODE_B_0);
        Field mode = CwSdkInternal.class.getDeclaredField("sdkMode");
        mode.setAccessible(true);
        mode.set(CwSdkInternal.getInstance(), new LocalSdkMode());
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private boolean pump() throws Exception {
        ShadowApplication shadow = Shadows.shadowOf(app());
        // Stops are handled first, so a service that was asked to stop is destroyed before a new
        // intent for it creates a fresh instance.
        for (Intent intent; (intent = shadow.getNextStoppedService()) != null; ) {
            end(intent.getComponent().getClassName());
        }
        for (Intent intent; (intent = shadow.getNextStartedService()) != null; ) {
            // The round trip through a Parcel gives each service a copy carrying only parcelled
            // data. Custom Parcelables in it then need a class loader before they can be read.
            Parcel parcel = Parcel.obtain();
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            parcel.recycle();
            delivered.add(copy);
            String cls = copy.getComponent().getClassName();
            ServiceController<? extends Service> service = running.get(cls);
            if (service == null) {
                // The first intent for a class creates that service with the intent.
                service = Robolectric.buildService((Class<? extends Service>) Class.forName(cls), copy).create();
                running.put(cls, service);
            }
            // startId is the delivery count, so each start command gets a new, rising id.
            service.withIntent(copy).startCommand(0, delivered.size());
            // A service that called stopSelf during this command is ended at once.
            if (Shadows.shadowOf(service.get()).isStoppedBySelf()) {
                end(cls);
            }
            // The recursive call delivers whatever this command started. The outer loop then finds
            // the queue empty or continues with what is left.
            pump();
        }
        // Always true, so pump can lead an && chain and run before the condition is checked.
        return true;
    }

    private void end(String cls) {
        ServiceController<? extends Service> service = running.remove(cls);
        if (service != null) {
            service.destroy();
            // A name is recorded only when a running service was actually destroyed, so a repeated
            // stop of an ended service adds nothing.
            stopped.add(cls.substring(cls.lastIndexOf('.') + 1));
        }
    }

    private boolean until(Callable<Boolean> condition) throws Exception {
        // Every poll pumps first, so intents sent while waiting are delivered. The wait gives up
        // after 15 s.
        return waitFor(() -> pump() && condition.call(), 15000);
    }

    private boolean logged(String prefix) throws Exception {
        return until(() -> GameActivity.LOG.stream().anyMatch(line -> line.startsWith(prefix)));
    }

    /**
     * Builds "Class:function" hops for delivered intents whose FUNCTION extra is in funcs, in
     * delivery order. The regex keeps only the part after the last dot of the class name.
     */
    private List<String> route(String... funcs) {
        List<String> hops = new ArrayList<>();
        for (Intent intent : delivered) {
            String func = intent.getStringExtra(IntentKeys.FUNCTION);
            if (Arrays.asList(funcs).contains(func)) {
                hops.add(intent.getComponent().getShortClassName().replaceAll(".*\\.", "") + ":" + func);
            }
        }
        return hops;
    }

    private GameActivity startGame() throws Exception {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertTrue(logged("init onSuccess"));
        return game;
    }

    @Test
    public void initAndLoginGoToThePluginServiceAndTheirAnswersComeBackThroughHostService() throws Exception {
        server.addAccount("player01", "secret01", "13800000000");
        GameActivity game = startGame();
        game.login();
        // login() sends a service intent, and pumping delivers it so the login screen gets
        // started.
        pump();
        Activity login = nextActivity();
        type(login, "cw_login_account_et", "player01");
        type(login, "cw_login_password_et", "secret01");
        press(login, "cw_login_btn");
        assertTrue(logged("login onSuccess: CwUserInfo{userId=100001, userName=player01"));
        // Each call goes out to CwPluginService, and its answer comes back to HostService, in that
        // order.
        assertEquals(Arrays.asList("CwPluginService:func_init", "HostService:func_init",
                "CwPluginService:func_login", "HostService:func_login"), route("func_init", "func_login"));
    }

    @Test
    public void aResultCarriesItsNineSlotsAndTheHostsReplyGoesBackAsResultFunction() throws Exception {
        startGame();
        final List<FloatWindowStatus> shown = new ArrayList<>();
        HostCallbackManager.getInstance().setFloatStatusCallback(new Callback<FloatWindowStatus>() {
            @Override
            public void onResult(FloatWindowStatus status) {
                shown.add(status);
            }
        });
        // A marked status with item ids 2 and 5 fills the first parcelable slot, and an empty
        // status fills the second.
        FloatWindowStatus status = new FloatWindowStatus();
        status.setMark(true);
        status.setMarkedItemIds(new ArrayList<>(Arrays.asList(2, 5)));
        // After the function come one boolean, two ints, three strings and two parcelables. The
        // result intent must carry them all unchanged.
        FloatCoreManager.getInstance().dispatchEvent(IntentKeys.FUNC_IS_FLOAT_CAN_SHOW, true, 7, 8,
                "s1", "s2", "s3", status, new FloatWindowStatus());
        assertTrue(until(() -> shown.size() == 1));
        assertEquals(status.toString(), shown.get(0).toString());
        // The last delivered intent is the result sent to the host.
        Intent result = delivered.get(delivered.size() - 1);
        assertEquals(SdkConstants.PluginClassNames.HOST_SERVICE_CLASS, result.getComponent().getClassName());
        assertTrue(result.getBooleanExtra(IntentKeys.VALUE_BOOLEAN, false));
        assertEquals(7, result.getIntExtra(IntentKeys.VALUE_INT, 0));
        assertEquals(8, result.getIntExtra(IntentKeys.VALUE_INT2, 0));
        assertEquals(Arrays.asList("s1", "s2", "s3"), Arrays.asList(result.getStringExtra(IntentKeys.VALUE_STRING),
                result.getStringExtra(IntentKeys.VALUE_STRING2), result.getStringExtra(IntentKeys.VALUE_STRING3)));
        result.setExtrasClassLoader(FloatWindowStatus.class.getClassLoader());
        assertNotNull(result.getParcelableExtra(IntentKeys.VALUE_PARCELABLE2));

        // The reply count is taken beforehand, so the wait below sees exactly one new reply.
        final int replies = route(IntentKeys.RESULT_FUNCTION).size();
        FloatCoreManager.getInstance().dispatchEvent(IntentKeys.FUNC_IS_ASSETS_APP_EXISTS, true, 0, 0,
                null, null, null, null, null);
        assertTrue(until(() -> route(IntentKeys.RESULT_FUNCTION).size() == replies + 1));
        Intent reply = delivered.get(delivered.size() - 1);
        assertEquals(SdkConstants.PluginClassNames.PLUGIN_SERVICE_CLASS, reply.getComponent().getClassName());
        // The host's reply names, in its first string slot, the function it answers.
        assertEquals(IntentKeys.FUNC_IS_ASSETS_APP_EXISTS, reply.getStringExtra(IntentKeys.VALUE_STRING));
    }

    @Test
    public void aForcedExitStopsThePluginServiceAndThenTheHostService() throws Exception {
        startGame();
        FloatCoreManager.getInstance().dispatchEvent(IntentKeys.FUNC_FORCE_EXIT, true, 0, 0, null, null, null,
                null, null);
        assertTrue(until(() -> stopped.contains("HostService")));
        // CwPluginService ends first and HostService last. The route shows the exit reaching
        // HostService, then the plugin service destroying and asking to stop the host service,
        // which HostService receives last.
        assertEquals(Arrays.asList("CwPluginService", "HostService"), stopped);
        assertEquals(Arrays.asList("HostService:func_force_exit", "CwPluginService:func_destroy",
                "CwPluginService:func_stop_host_service", "HostService:func_stop_host_service"),
                route(IntentKeys.FUNC_FORCE_EXIT, IntentKeys.FUNC_DESTROY, IntentKeys.FUNC_STOP_HOST_SERVICE));
    }
}
