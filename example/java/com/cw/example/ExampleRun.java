/*
 * Drives one game session end to end under Robolectric. Before each test a local server is started
 * and its URL is put into the system property the SDK reads; after the test the server is stopped.
 * The test plays a player's steps through GameActivity's public methods. It opens each screen the
 * SDK starts with RobolectricHost.nextActivity and presses its views by resource name. Each step
 * waits either on a line the game's listeners add to GameActivity.LOG or on the server's record of
 * role reports, so the steps must run in this order.
 */
package com.cw.example;

import static com.cw.example.RobolectricHost.app;
import static com.cw.example.RobolectricHost.idle;
import static com.cw.example.RobolectricHost.nextActivity;
import static com.cw.example.RobolectricHost.press;
import static com.cw.example.RobolectricHost.type;
import static com.cw.example.RobolectricHost.view;
import static com.cw.example.RobolectricHost.waitFor;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cw.platform.core.callback.UrlConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import stubs.server.StubServer;

/**
 * The example's start: the stand-in server on a loopback port, the SDK pointed at it by its one
 * setting, and the game's Activity started as a device would start it. A player then registers,
 * reports a role, opens pay and leaves it, opens the user centre, sees the float and exits. Prints
 * the game's log: what each of its listeners received.
 * Run: mvn -B test -Dtest=ExampleRun -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 is passed to StubServer.start, and server.url() then gives the address the SDK is
        // pointed at.
        server = StubServer.start(0);
        // This runs before the test body, so the override is in place before GameActivity.onCreate
        // starts the SDK.
        ShadowSystemProperties.override(UrlConfig.SERVER_URL_SETTING, server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The match is by prefix, so one check covers every outcome of a listener: "login on" matches
     * the onSuccess, onFail, onCancel and onLogout lines alike. LOG is static, so it also holds
     * lines from earlier tests in the same process.
     */
    private static boolean logged(String prefix) {
        for (String line : GameActivity.LOG) {
            if (line.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    private static void player(String step) {
        System.out.println("[player] " + step);
    }

    /** A player's press: the SDK's screens take no second press within half a second. */
    private static void tap(Activity activity, String name) throws InterruptedException {
        // 510 ms is just over the half second, so each tap lands after the previous press's window
        // has closed.
        Thread.sleep(510);
        press(activity, name);
    }

    @Test
    public void run() throws Exception {
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        GameActivity game = controller.get();
        // The result of waitFor is not checked; if nothing is logged within 15 s, the run goes on
        // anyway.
        waitFor(() -> logged("init on"), 15000);

        player("asks to log in, and registers a new account on the SDK's screen");
        game.login();
        Activity login = nextActivity();
        tap(login, "cw_login_goto_register_btn");
        Activity register = nextActivity();
        type(register, "cw_account_register_account_et", "player01");
        type(register, "cw_account_register_psw_et", "secret01");
        ((CheckBox) view(register, "cw_account_register_ua_cb")).setChecked(true);
        tap(register, "cw_account_register_btn");
        // peekNextStartedActivity leaves the intent in the queue, so nextActivity on the next line
        // can still open the screen that registration started.
        waitFor(() -> Shadows.shadowOf(app()).peekNextStartedActivity() != null, 15000);
        player("is asked to bind a phone, and skips it");
        press(nextActivity(), "cw_bind_phone_skip_btn");
        waitFor(() -> logged("login on"), 15000);
        // Each call builds and consumes one started Activity until none is left, so the pay screen
        // is the next one nextActivity returns.
        while (nextActivity() != null) {
            // what the login itself opened
        }

        player("enters the game: its role is reported");
        game.reportRole();
        waitFor(() -> server.roleReports().size() > 0, 10000);

        player("opens pay, looks at the pay types and leaves");
        game.pay(6, "order-0001");
        Activity pay = nextActivity();
        // The loop waits for both the view and a nonzero item count, so the pay types are on
        // screen before the player leaves.
        waitFor(() -> view(pay, "cw_pay_list_view") != null
                && ((android.widget.ListView) view(pay, "cw_pay_list_view")).getCount() > 0, 10000);
        pay.onBackPressed();
        // The dialog from the back press only appears once the main looper runs, so idle must come
        // before getLatestDialog.
        idle();
        // getLatestDialog returns the dialog shown last, and its button is found by resource name
        // in the dialog's decor view, the same way view() searches an Activity.
        View dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        dialog.findViewById(app().getResources().getIdentifier("cw_dialog_right_btn", "id",
                app().getPackageName())).performClick();
        waitFor(() -> logged("pay on"), 10000);

        player("opens the user centre");
        game.userCenter();
        Activity centre = nextActivity();
        waitFor(() -> view(centre, "cw_center_account_name_tv") != null
                && ((TextView) view(centre, "cw_center_account_name_tv")).length() > 0, 10000);
        GameActivity.log("user centre shows " + ((TextView) view(centre, "cw_center_account_name_tv")).getText());
        centre.finish();

        player("goes back to the game: the float shows over it");
        // pause then resume runs GameActivity.onPause and onResume, and both pass the lifecycle on
        // to the SDK.
        controller.pause().resume();
        waitFor(() -> floatShown(), 15000);
        GameActivity.log("float shown: " + floatShown());
        // This second check logs whether the float window is still visible once the game is
        // paused.
        controller.pause();
        GameActivity.log("float shown after pause: " + floatShown());

        player("exits");
        game.exit();
        waitFor(() -> logged("exitBy"), 10000);
        game.destroySdk();

        System.out.println("---- the game's log ----");
        // The whole log is printed at the end, in the order the calls and answers were appended.
        for (String line : GameActivity.LOG) {
            System.out.println(line);
        }
    }

    /** The float is a window of its own over the game's Activity. */
    private static boolean floatShown() {
        // Every root view added through the window manager is listed here. Activity windows have
        // DecorView roots, so any other visible root counts as the float.
        ShadowWindowManagerImpl wm = Shadow.extract(app().getSystemService(Context.WINDOW_SERVICE));
        for (View v : wm.getViews()) {
            if (!v.getClass().getName().endsWith("DecorView") && v.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }
}
