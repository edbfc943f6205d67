/*
 * Robolectric end-to-end tests of the account flows. Each test starts a StubServer, points the SDK
 * at it, launches GameActivity, and drives the SDK's screens by resource-id name. It then checks
 * both what the server recorded and the lines GameActivity.LOG collected from the game's
 * listeners. Setup empties the saved-account store and the log before every launch, so each test
 * begins with no saved account and a successful init. Waits poll with a timeout, presses sleep
 * past the SDK's double-press guard, and timed SDK steps need the main looper's clock moved by
 * hand.
 */
package com.cw.platform.account;

import static com.cw.example.RobolectricHost.app;
import static com.cw.example.RobolectricHost.idle;
import static com.cw.example.RobolectricHost.nextActivity;
import static com.cw.example.RobolectricHost.type;
import static com.cw.example.RobolectricHost.view;
import static com.cw.example.RobolectricHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cw.example.GameActivity;
import com.cw.example.RobolectricHost;
import com.cw.platform.core.activity.AutoLoginActivity;
import com.cw.platform.core.activity.BindPhoneActivity;
import com.cw.platform.core.activity.ExitActivity;
import com.cw.platform.core.activity.FindPswActivity;
import com.cw.platform.core.activity.LoginActivity;
import com.cw.platform.core.activity.RegisterActivity;
import com.cw.platform.core.activity.VerifyIdActivity;
import com.cw.platform.core.activity.NoticeActivity;
import com.cw.platform.core.bean.LoginCredentials;
import com.cw.platform.core.fragment.ResetPswFragment;
import com.cw.platform.core.callback.UrlConfig;
import com.cw.platform.core.support.AccountDatabase;
import com.cw.platform.host.callback.CwSdkInternal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import stubs.server.StubServer;

/**
 * The account jobs as a player runs them: the game's Activity calls the SDK, the SDK's screens
 * are typed into and pressed, the requests reach the stand-in server, the answer reaches the
 * game's listeners (GameActivity.LOG).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * A new server per test, stopped in stopServer, so accounts and recorded commands never carry
     * over between tests.
     */
    StubServer server;
    /**
     * The activity launched in setup; tests that need a relaunch build a second GameActivity
     * beside it.
     */
    GameActivity game;

    @Before
    public void startGame() throws Exception {
        server = StubServer.start(0);
        // The SDK takes its server URL from this system property, so every request reaches this
        // test's server.
        ShadowSystemProperties.override(UrlConfig.SERVER_URL_SETTING, server.url());
        // The device: an Android id (the key of the saved-account store) and the storage permission.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d6e7f");
        Shadows.shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AccountDatabase store = new AccountDatabase(app());
        // Iterates a copy, so removing accounts cannot disturb the loop whatever getAccounts
        // returns; afterwards no saved account can start an auto-login.
        for (LoginCredentials saved : new ArrayList<LoginCredentials>(store.getAccounts())) {
            store.removeAccount(saved.getUsername());
        }
        // Cleared before the launch, so the init line waited for below belongs to this launch.
        GameActivity.LOG.clear();
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Init runs asynchronously against the server; setup allows it up to 20 s before failing.
        assertTrue(waitFor(() -> logged("init onSuccess"), 20000));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * True when any line starts with the prefix. For example, "login on" matches the onSuccess,
     * onCancel, onFail and onLogout lines alike, which is how tests prove that no login answer
     * came.
     */
    static boolean logged(String prefix) {
        for (String line : GameActivity.LOG) {
            if (line.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /** The last line of the game's log that starts with the prefix, after waiting for it. */
    static String awaitLog(String prefix) throws Exception {
        // Fails after 10 s, with the whole log in the failure message.
        assertTrue("the game never got " + prefix + ": " + GameActivity.LOG, waitFor(() -> logged(prefix), 10000));
        String found = null;
        for (String line : GameActivity.LOG) {
            if (line.startsWith(prefix)) {
                found = line;
            }
        }
        return found;
    }

    /**
     * The game's line of the login, after waiting for it. A user with no bound phone is shown the
     * bind prompt first, and a user with an unread message its notice: the player skips and closes
     * them. The SDK's timers run on meanwhile.
     */
    public static String awaitLogin() throws Exception {
        // Each poll moves the main looper on by 100 ms and handles at most one interposing screen.
        // The wait ends only when the newest log line is a login success, so a user with no phone
        // and an unread message needs at least two polls, one per screen.
        waitFor(() -> {
            advance(100);
            // Peeking leaves the started intent in place, so it can still be taken by
            // nextActivity.
            Intent next = Shadows.shadowOf(app()).peekNextStartedActivity();
            // Empty when nothing was started or the intent has no component; that matches neither
            // screen and nothing is pressed.
            String screen = next == null || next.getComponent() == null ? "" : next.getComponent().getClassName();
            if (BindPhoneActivity.class.getName().equals(screen)) {
                RobolectricHost.press(nextActivity(), "cw_bind_phone_skip_btn");
            } else if (NoticeActivity.class.getName().equals(screen)) {
                RobolectricHost.press(nextActivity(), "cw_notice_message_close_btn");
            }
            return !GameActivity.LOG.isEmpty()
                    && GameActivity.LOG.get(GameActivity.LOG.size() - 1).startsWith("login onSuccess");
        }, 15000);
        return awaitLog("login onSuccess");
    }

    /** Lets the SDK's timers run (the auto-login page waits 2 s before it logs in). */
    static void advance(long millis) {
        // idleFor moves the main looper's clock forward and runs the tasks due in that window; for
        // example, twenty calls of advance(100) cover the 2 s auto-login delay.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The text of the input-error tip the screen shows, or null. */
    static String tip() {
        // Only the latest popup is looked at, and one that has been closed counts as no tip.
        PopupWindow popup = Shadows.shadowOf(app()).getLatestPopupWindow();
        if (popup == null || !popup.isShowing()) {
            return null;
        }
        // null when the latest popup is some other window, such as the account list, that has no
        // error text view.
        TextView text = popup.getContentView().findViewById(id("cw_input_error_tv"));
        return text == null ? null : text.getText().toString();
    }

    /** A player's press: a screen takes no second press within half a second (BaseFragment.isFastClick). */
    static void tap(Activity activity, String name) throws InterruptedException {
        // 510 ms is just over the 500 ms guard, so two taps in a row are both accepted.
        Thread.sleep(510);
        RobolectricHost.press(activity, name);
    }

    /**
     * Looks views up by the names the SDK's layouts use; getIdentifier gives 0 when no such id
     * exists.
     */
    static int id(String name) {
        return app().getResources().getIdentifier(name, "id", app().getPackageName());
    }

    static String string(String name) {
        // A missing name gives identifier 0, and getString then throws
        // Resources.NotFoundException.
        return app().getString(app().getResources().getIdentifier(name, "string", app().getPackageName()));
    }

    /** Presses a button of the SDK dialog shown last ("cw_dialog_left_btn" / "cw_dialog_right_btn"). */
    static void pressDialog(String button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog is assumed to be the SDK's; idle then runs whatever the click posted.
        dialog.findViewById(id(button)).performClick();
        idle();
    }

    /**
     * Writes straight to the saved-account store, as if the player had logged in before, with no
     * server call.
     */
    static void saveAccount(String account, String password, String token) {
        LoginCredentials saved = new LoginCredentials();
        saved.setUsername(account);
        saved.setPassword(password);
        saved.setToken(token);
        new AccountDatabase(app()).saveAccount(saved);
    }

    Activity openLogin() throws Exception {
        // The call goes through the SDK mode; idle lets the login screen's start intent be
        // recorded before nextActivity takes it.
        game.login();
        idle();
        return nextActivity();
    }

    /**
     * Both fields are typed before the single tap, which first sleeps past the press guard.
     */
    static void submitLogin(Activity login, String account, String password) throws InterruptedException {
        type(login, "cw_login_account_et", account);
        type(login, "cw_login_password_et", password);
        tap(login, "cw_login_btn");
    }

    /** A player who registered and logged in before: the stand-in and the store both know him. */
    void loggedInBefore(String account, String password) throws Exception {
        // The phone is null, so this first login goes through the bind prompt that awaitLogin
        // skips.
        server.addAccount(account, password, null);
        submitLogin(openLogin(), account, password);
        awaitLogin();
        // Cleared so later checks see only what follows this login.
        GameActivity.LOG.clear();
    }

    @Test
    public void registerReachesTheGameAsItsUser() throws Exception {
        Activity login = openLogin();
        tap(login, "cw_login_goto_register_btn");
        Activity register = nextActivity();
        assertTrue(register instanceof RegisterActivity);
        type(register, "cw_account_register_account_et", "player01");
        type(register, "cw_account_register_psw_et", "secret01");
        ((CheckBox) view(register, "cw_account_register_ua_cb")).setChecked(true);
        tap(register, "cw_account_register_btn");

        // Registering alone logs the player in: the game gets a success with the new name, and the
        // store's first account is the new one.
        assertTrue(awaitLogin().contains("userName=player01"));
        assertTrue(server.checkPassword("player01", "secret01"));
        assertTrue(register.isFinishing());
        assertEquals("player01", new AccountDatabase(app()).getAccounts().get(0).getUsername());
    }

    @Test
    public void wrongPasswordKeepsTheScreenThenTheRightOneLogsIn() throws Exception {
        server.addAccount("player01", "secret01", null);
        Activity login = openLogin();
        submitLogin(login, "player01", "wrong001");
        // A wrong password is answered with a toast and no listener call; the same screen is then
        // reused for the second try.
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 10000));
        assertEquals("wrong password", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(logged("login on"));

        submitLogin(login, "player01", "secret01");
        assertTrue(awaitLogin().contains("userName=player01"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void theRealNameCheckTheUserDataCallsForComesBeforeTheLogin() throws Exception {
        server.addAccount("player01", "secret01", null);
        server.setRealNameRequired(true);
        submitLogin(openLogin(), "player01", "secret01");
        assertTrue(waitFor(() -> Shadows.shadowOf(app()).peekNextStartedActivity() != null, 10000));
        Activity verify = nextActivity();
        // Walks and takes the started screens until the check appears; a null ends the loop and
        // fails the assertion below.
        while (verify != null && !(verify instanceof VerifyIdActivity)) {
            verify = nextActivity();
        }
        assertTrue(verify instanceof VerifyIdActivity);
        assertFalse(logged("login on"));
        type(verify, "cw_verify_id_name_et", "Zhang San");
        type(verify, "cw_verify_id_et", "11010519491231002X");
        tap(verify, "cw_verify_id_submit_btn");

        assertTrue(awaitLogin().contains("userName=player01"));
        // Checked after the login has reached the game, so every command of the flow has been
        // recorded.
        assertTrue(server.commands().contains("400010"));
    }

    @Test
    public void aUserWithNoPhoneBindsOneBeforeTheGameHearsOfTheLogin() throws Exception {
        server.addAccount("player01", "secret01", null);
        submitLogin(openLogin(), "player01", "secret01");
        // Waits for the SDK to start its next screen, which for a user with no phone is the bind
        // prompt.
        assertTrue(waitFor(() -> Shadows.shadowOf(app()).peekNextStartedActivity() != null, 10000));
        Activity bind = nextActivity();
        assertTrue(bind instanceof BindPhoneActivity);
        assertFalse(logged("login on"));
        type(bind, "cw_bind_phone_et", "13800000005");
        tap(bind, "cw_bind_phone_get_code_btn");
        // The code is read back from the server's record, as a player would read the SMS.
        assertTrue(waitFor(() -> server.lastSmsCode("13800000005") != null, 10000));
        type(bind, "cw_bind_phone_code_et", server.lastSmsCode("13800000005"));
        tap(bind, "cw_bind_phone_bind_btn");

        // awaitLog rather than awaitLogin, because the bind screen was filled in here and there is
        // no prompt left to skip.
        assertTrue(awaitLog("login onSuccess").contains("userName=player01"));
        assertEquals("13800000005", server.phoneOf("player01"));
        assertTrue(bind.isFinishing());
    }

    @Test
    public void theMessageNoticeTheServerHasShowsBeforeTheGameHearsOfTheLogin() throws Exception {
        // A bound phone keeps the bind prompt away, so the notice is the first screen started.
        server.addAccount("player01", "secret01", "13800000001");
        int id = server.addMessage("player01", "Welcome", null);
        submitLogin(openLogin(), "player01", "secret01");
        assertTrue(waitFor(() -> Shadows.shadowOf(app()).peekNextStartedActivity() != null, 10000));
        Activity notice = nextActivity();
        assertTrue(notice instanceof NoticeActivity);
        // The notice's WebView must have loaded the message page for the id the server returned.
        assertEquals(server.baseUrl() + "/page/message/" + id, Shadows.shadowOf(
                (android.webkit.WebView) view(notice, "cw_notice_message_webview")).getLastLoadedUrl());
        assertFalse(logged("login on"));
        tap(notice, "cw_notice_message_close_btn");

        assertTrue(awaitLog("login onSuccess").contains("userName=player01"));
    }

    @Test
    public void relaunchLogsTheLastAccountInByItself() throws Exception {
        loggedInBefore("player01", "secret01");
        // A second GameActivity stands for a relaunch; the account saved by the first login makes
        // login open the auto-login page.
        GameActivity relaunched = Robolectric.buildActivity(GameActivity.class).setup().get();
        awaitLog("init onSuccess");
        relaunched.login();
        idle();
        Activity auto = nextActivity();
        assertTrue(auto instanceof AutoLoginActivity);
        // The page's clock runs on while the reply comes back; it logs in 2 s after it opened.
        assertTrue(awaitLogin().contains("userName=player01"));
        assertTrue(server.commands().contains("420004"));
        assertTrue(auto.isFinishing());
    }

    @Test
    public void aSecondSavedAccountIsPickedFromTheList() throws Exception {
        server.addAccount("player01", "secret01", null);
        server.addAccount("player02", "secret02", null);
        // Saved in this order, so player02, saved last, is the account the login screen fills in.
        saveAccount("player01", "secret01", null);
        saveAccount("player02", "secret02", null);
        Activity login = openLogin();
        assertEquals("player02", ((TextView) view(login, "cw_login_account_et")).getText().toString());
        tap(login, "cw_login_account_list_iv");
        ListView list = Shadows.shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(id("cw_account_list_lv"));
        assertEquals(2, list.getAdapter().getCount());
        // Builds row 1, which here holds player01, and clicks its text view to pick that account.
        View row = list.getAdapter().getView(1, null, list);
        row.findViewById(id("cw_account_list_tv")).performClick();
        idle();
        tap(login, "cw_login_btn");

        assertTrue(awaitLogin().contains("userName=player01"));
    }

    @Test
    public void aPasswordIsResetWithTheSmsCodeTheServerSent() throws Exception {
        server.addAccount("player01", "secret01", "13800000001");
        Activity login = openLogin();
        tap(login, "cw_forget_password_btn");
        Activity find = nextActivity();
        assertTrue(find instanceof FindPswActivity);
        type(find, "cw_find_psw_phone_et", "13800000001");
        tap(find, "cw_find_psw_get_code_btn");
        assertTrue(waitFor(() -> server.lastSmsCode("13800000001") != null, 10000));
        type(find, "cw_find_psw_code_et", server.lastSmsCode("13800000001"));
        // Sleeps past the press guard itself and then clicks the view directly; the loop below
        // polls for command 100018 for up to 500 × 20 ms = 10 s.
        Thread.sleep(510);
        view(find, "cw_find_psw_verify_btn").performClick();
        // The answer comes on the main thread: until the main thread runs, the next step waits.
        for (int i = 0; i < 500 && !server.commands().contains("100018"); i++) {
            Thread.sleep(20);
        }
        // A further half second for the main thread to deliver the reply before the reset page is
        // checked.
        Thread.sleep(500);
        assertEquals(null, ((FindPswActivity) find).findFragment(ResetPswFragment.CLASS_NAME).getArguments());
        assertTrue(waitFor(() -> view(find, "cw_find_psw_change_new_et") != null, 10000));
        type(find, "cw_find_psw_change_new_et", "newpass1");
        type(find, "cw_find_psw_change_confirm_et", "newpass2");
        tap(find, "cw_find_psw_change_submit_btn");
        // Mismatched confirm text keeps the player on the page with the not-same tip.
        assertEquals(string("cw_input_error_psw_not_same"), tip());
        type(find, "cw_find_psw_change_confirm_et", "newpass1");
        tap(find, "cw_find_psw_change_submit_btn");

        assertTrue(waitFor(find::isFinishing, 10000));
        assertTrue(server.checkPassword("player01", "newpass1"));
        // The login screen opened first is still alive under the reset flow and is reused here.
        submitLogin(login, "player01", "newpass1");
        assertTrue(awaitLogin().contains("userName=player01"));
    }

    @Test
    public void switchAccountLogsOutAndShowsTheLoginScreen() throws Exception {
        loggedInBefore("player01", "secret01");
        server.addAccount("player02", "secret02", null);
        // before.size() serves as the index of the first command the server records after the
        // switch.
        List<String> before = server.commands();
        CwSdkInternal.getInstance().switchAccount(game);

        awaitLog("login onLogout");
        assertEquals("100013", server.commands().get(before.size()));
        Activity login = nextActivity();
        assertTrue(login instanceof LoginActivity);
        submitLogin(login, "player02", "secret02");
        assertTrue(awaitLogin().contains("userName=player02"));
    }

    @Test
    public void theRoleReportReachesTheServer() throws Exception {
        loggedInBefore("player01", "secret01");
        CwSdkInternal.getInstance().collectData(game, 2, "s7", "Hero", "31", "vip3");

        assertTrue(waitFor(() -> !server.roleReports().isEmpty(), 10000));
        Map<String, String> report = server.roleReports().get(0);
        assertEquals("player01", report.get("username"));
        assertEquals(Arrays.asList("2", "s7", "Hero", "31", "vip3"), Arrays.asList(report.get("dataflag"),
                report.get("serverid"), report.get("rolename"), report.get("level"), report.get("extend")));
        // A role report gives the game no listener call, so the log cleared after login stays
        // empty.
        assertEquals(Collections.emptyList(), GameActivity.LOG);
    }

    @Test
    public void closingTheLoginScreenIsACancel() throws Exception {
        Activity login = openLogin();
        login.onBackPressed();

        awaitLog("login onCancel");
        assertTrue(login.isFinishing());
    }

    @Test
    public void withoutTheSdkDialogTheGameExitsByItself() throws Exception {
        // Without the server's exit dialog setting, exit answers exitByCp and starts no screen.
        game.exit();

        awaitLog("exitByCp");
        assertEquals(null, nextActivity());
    }

    @Test
    public void theSdkExitDialogConfirmedIsExitBySdk() throws Exception {
        // Set before a fresh launch so that this launch's init sees it.
        server.setExitDialog(true);
        GameActivity.LOG.clear();
        GameActivity relaunched = Robolectric.buildActivity(GameActivity.class).setup().get();
        awaitLog("init onSuccess");
        relaunched.exit();
        Activity exit = nextActivity();
        assertTrue(exit instanceof ExitActivity);
        // The right button is the one that confirms the exit.
        pressDialog("cw_dialog_right_btn");

        awaitLog("exitBySDK");
        assertFalse(logged("exitByCp"));
        assertTrue(exit.isFinishing());
    }
}
