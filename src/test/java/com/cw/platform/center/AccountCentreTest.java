/*
 * Drives the user centre end to end under Robolectric. A GameActivity starts and logs in on the
 * SDK's login page, and a UserCenterActivity is built from the intent the game fired. Each test
 * starts a fresh StubServer on a free port, points the SDK at it through a system property and
 * clears the game's log; teardown stops the shared countdown and the server. The static helpers
 * are reused by AccountCentreRulesTest, so they read the static server and centre set here. Every
 * job is checked both on screen and in the server's record.
 */
package com.cw.platform.center;

import static com.cw.example.RobolectricHost.app;
import static com.cw.example.RobolectricHost.idle;
import static com.cw.example.RobolectricHost.nextActivity;
import static com.cw.example.RobolectricHost.press;
import static com.cw.example.RobolectricHost.type;
import static com.cw.example.RobolectricHost.view;
import static com.cw.example.RobolectricHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cw.platform.account.AccountJobsTest;
import com.cw.example.GameActivity;
import com.cw.platform.core.activity.FindPayPswActivity;
import com.cw.platform.core.activity.LoginActivity;
import com.cw.platform.core.activity.UnbindActivity;
import com.cw.platform.core.activity.UserCenterActivity;
import com.cw.platform.core.callback.UrlConfig;
import com.cw.platform.core.support.CountdownTimer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.server.StubServer;

/**
 * The user centre's account page and its security screens, each job run as a player would: the
 * game logs in through the SDK's page, opens the user centre, and works its screens against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountCentreTest {
    /**
     * One fixed account for every test. PHONE shows masked as 138****0001 on the pages.
     */
    static final String USER = "alice01";
    static final String PASSWORD = "secret1";
    static final String PHONE = "13800000001";

    /**
     * Static so the helpers shared with AccountCentreRulesTest see the current test's server;
     * startServer replaces it for every test.
     */
    static StubServer server;
    /**
     * The controller of the last centre opened, kept so backToCentre can pause and resume it.
     */
    static ActivityController<UserCenterActivity> centre;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take any free port; url() then gives the address put into the
        // setting the SDK is pointed at.
        server = StubServer.start(0);
        ShadowSystemProperties.override(UrlConfig.SERVER_URL_SETTING, server.url());
        // LOG is static and outlives each test, so it is cleared before an old "init onSuccess"
        // could satisfy this test's wait.
        GameActivity.LOG.clear();
    }

    @After
    public void stopServer() {
        // The countdown is a singleton, so a run one test leaves going is stopped before the next
        // test.
        CountdownTimer.getInstance().stop();
        server.stop();
    }

    /** The game starts, the player logs in on the SDK's page and opens the user centre. */
    static UserCenterActivity openCentre(String password) throws Exception {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Waits up to 15 s for init success before asking for login.
        assertTrue(waitFor(() -> GameActivity.LOG.contains("init onSuccess"), 15000));
        game.login();
        logIn(nextActivity(), password);
        game.userCenter();
        // userCenter only asks for the activity to start, and Robolectric does not launch it. The
        // intent is taken, and the activity is built and set up from it.
        Intent intent = Shadows.shadowOf(app()).getNextStartedActivity();
        centre = Robolectric.buildActivity(UserCenterActivity.class, intent).setup();
        idle();
        return centre.get();
    }

    /**
     * Uses press, not tap, so there is no 550 ms pause, then waits through AccountJobsTest until
     * the login is reported.
     */
    static void logIn(Activity login, String password) throws Exception {
        assertTrue(login instanceof LoginActivity);
        type(login, "cw_login_account_et", USER);
        type(login, "cw_login_password_et", password);
        press(login, "cw_login_btn");
        AccountJobsTest.awaitLogin();
    }

    /** The page comes back to the front, as when the screen it opened closes. */
    static void backToCentre() {
        // Pausing and resuming runs the centre's resume path, as when a child screen closes. Tests
        // then read the refreshed texts.
        centre.pause().resume();
        idle();
    }

    /** A player's tap: an enabled view, and past the pages' 500 ms double-tap guard. */
    static void tap(Activity activity, String name) throws Exception {
        Thread.sleep(550);
        // A disabled view fails the test with its name rather than being pressed.
        assertTrue(name + " is enabled", view(activity, name).isEnabled());
        press(activity, name);
    }

    static String text(Activity activity, String name) {
        return ((TextView) view(activity, name)).getText().toString();
    }

    static boolean shown(Activity activity, String name) {
        View v = view(activity, name);
        // A view that is not found counts as not shown.
        return v != null && v.isShown();
    }

    static String string(String name) {
        // Looks the string resource up by its name at run time, so tests compare against the text
        // the app shows.
        return app().getString(app().getResources().getIdentifier(name, "string", app().getPackageName()));
    }

    /** The text of the input-error tip on screen, or null. */
    static String tip() {
        PopupWindow popup = Shadows.shadowOf(app()).getLatestPopupWindow();
        // Only a showing popup counts; a dismissed popup still held as the latest gives null.
        return popup == null || !popup.isShowing() ? null
                : ((TextView) popup.getContentView().findViewById(id("cw_input_error_tv"))).getText().toString();
    }

    static boolean toastSays(String text) throws Exception {
        // Polls the latest toast for up to 5 s for an exact match.
        return waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    /** Waits for a dialog with this message, then presses its button. */
    static void answerDialog(String message, String button) throws Exception {
        // Polls for up to 5 s until the latest dialog is showing with exactly this message. Then
        // it clicks the named button and idles so the click's work runs.
        assertTrue(waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            TextView shown = d == null || !d.isShowing() ? null : (TextView) d.findViewById(id("cw_dialog_message"));
            return shown != null && message.equals(shown.getText().toString());
        }, 5000));
        ShadowDialog.getLatestDialog().findViewById(id(button)).performClick();
        idle();
    }

    static int id(String name) {
        return app().getResources().getIdentifier(name, "id", app().getPackageName());
    }

    /** The SMS code the stand-in printed for the phone. */
    static String smsCode() throws Exception {
        // Waits up to 5 s for the server to record a code for PHONE.
        assertTrue(waitFor(() -> server.lastSmsCode(PHONE) != null, 5000));
        return server.lastSmsCode(PHONE);
    }

    @Test
    public void accountPageShowsTheUserAndTheirCoinsAndVouchers() throws Exception {
        server.addAccount(USER, PASSWORD, PHONE);
        server.grantCoins(USER, 30);
        server.grantVoucher(USER, 1, 5, 0, "five off");
        UserCenterActivity page = openCentre(PASSWORD);
        assertEquals(USER, text(page, "cw_center_account_name_tv"));
        assertEquals("138****0001", text(page, "cw_center_account_phone_tv"));
        // The balances are filled after the page opens, so both texts are polled together for up
        // to 5 s.
        assertTrue(waitFor(() -> text(page, "cw_center_ecoin_balance_tv").equals("Coins: 30")
                && text(page, "cw_center_voucher_tv").equals("Vouchers: 1, worth 5"), 5000));
        assertTrue(shown(page, "cw_navigation_bar"));
    }

    @Test
    public void switchAccountLogsOutAndOpensTheLoginPage() throws Exception {
        server.addAccount(USER, PASSWORD, null);
        UserCenterActivity page = openCentre(PASSWORD);
        tap(page, "cw_center_account_switch_btn");
        // Confirming the switch logs out, reported to the game as onLogout, finishes the centre
        // and opens the login page.
        answerDialog(string("cw_switch_account_tip"), "cw_dialog_right_btn");
        assertTrue(waitFor(() -> GameActivity.LOG.contains("login onLogout"), 5000));
        assertTrue(page.isFinishing());
        assertTrue(nextActivity() instanceof LoginActivity);
    }

    @Test
    public void bindsAPhoneWithTheSmsCodeAndAWrongCodeShowsItsError() throws Exception {
        server.addAccount(USER, PASSWORD, null);
        UserCenterActivity page = openCentre(PASSWORD);
        tap(page, "cw_center_account_bind_btn");
        Activity bind = nextActivity();
        type(bind, "cw_bind_center_phone_et", PHONE);
        tap(bind, "cw_bind_center_get_code_btn");
        String code = smsCode();
        // Adds 1 to the first digit modulo 10 and keeps the rest: 482913 becomes 582913, and a
        // leading 9 wraps to 0. The result always differs from the real code.
        String wrong = (char) ('0' + (code.charAt(0) - '0' + 1) % 10) + code.substring(1);
        type(bind, "cw_bind_center_code_et", wrong);
        tap(bind, "cw_bind_center_bind_btn");
        assertTrue(toastSays("wrong code"));
        // The refused code left no phone on the server, which reads back as the empty string.
        assertEquals("", server.phoneOf(USER));

        type(bind, "cw_bind_center_code_et", code);
        tap(bind, "cw_bind_center_bind_btn");
        // The success dialog's left button closes the bind page. backToCentre then shows the
        // masked phone and the change-bind label.
        answerDialog(string("cw_bind_phone_success"), "cw_dialog_left_btn");
        assertEquals(PHONE, server.phoneOf(USER));
        assertTrue(bind.isFinishing());
        backToCentre();
        assertEquals("138****0001", text(page, "cw_center_account_phone_tv"));
        assertEquals(string("cw_center_account_change_bind"), text(page, "cw_center_account_bind_btn"));
    }

    @Test
    public void unbindsThePhoneWithTheSmsCodeAndTheDonePageClosesItself() throws Exception {
        server.addAccount(USER, PASSWORD, PHONE);
        UserCenterActivity page = openCentre(PASSWORD);
        tap(page, "cw_center_account_bind_btn");
        Activity bound = nextActivity();
        assertEquals("138****0001", text(bound, "cw_bound_center_phone_tv"));
        tap(bound, "cw_bound_center_unbind_btn");
        // Confirming the explanation dialog opens UnbindActivity.
        answerDialog(string("cw_unbind_explain"), "cw_dialog_right_btn");
        Activity unbind = nextActivity();
        assertTrue(unbind instanceof UnbindActivity);
        tap(unbind, "cw_unbind_get_code_btn");
        type(unbind, "cw_unbind_code_et", smsCode());
        tap(unbind, "cw_unbind_btn");
        assertTrue(waitFor(() -> shown(unbind, "cw_unbind_success_btn"), 5000));
        // The phone is gone on the server as soon as the success button shows, before the done
        // page closes.
        assertEquals("", server.phoneOf(USER));
        // The done page counts 4 seconds down, then closes.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(unbind.isFinishing());
        backToCentre();
        // With no phone, the centre's phone field shows the bind-phone tip.
        assertEquals(string("cw_center_bind_phone_tip"), text(page, "cw_center_account_phone_tv"));
    }

    @Test
    public void changesTheLoginPasswordAndLogsInWithTheNewOne() throws Exception {
        server.addAccount(USER, PASSWORD, null);
        UserCenterActivity page = openCentre(PASSWORD);
        tap(page, "cw_center_change_psw_btn");
        Activity change = nextActivity();
        type(change, "cw_change_login_psw_old_et", PASSWORD);
        type(change, "cw_change_login_psw_new_et", "secret2");
        type(change, "cw_change_login_psw_confirm_et", "secret2");
        tap(change, "cw_change_login_psw_btn");
        answerDialog(string("cw_change_login_psw_success"), "cw_dialog_left_btn");
        assertTrue(change.isFinishing());

        // The new password is proven by switching account and logging in again with secret2; logIn
        // fails unless that login is reported.
        tap(page, "cw_center_account_switch_btn");
        answerDialog(string("cw_switch_account_tip"), "cw_dialog_right_btn");
        assertTrue(waitFor(() -> GameActivity.LOG.contains("login onLogout"), 5000));
        logIn(nextActivity(), "secret2");
    }

    /** The pay password page of the password screen, opened from the account page. */
    static Activity openPayPasswordPage(UserCenterActivity page) throws Exception {
        tap(page, "cw_center_change_psw_btn");
        Activity passwords = nextActivity();
        // Returns the password screen itself; the pay password view is a page within it, not a new
        // activity.
        tap(passwords, "cw_change_pay_password_btn");
        return passwords;
    }

    /** The find/set pay password screen: the SMS code, then the new password twice. */
    static void setPayPasswordBySms(Activity find, String payPassword) throws Exception {
        assertTrue(find instanceof FindPayPswActivity);
        // The find screen shows the bound phone masked.
        assertEquals("138****0001", text(find, "cw_find_pay_psw_phone_tv"));
        tap(find, "cw_find_pay_psw_get_code_btn");
        type(find, "cw_find_pay_psw_code_et", smsCode());
        tap(find, "cw_find_pay_psw_next_step_btn");
        type(find, "cw_find_pay_psw_new_et", payPassword);
        type(find, "cw_find_pay_psw_confirm_et", payPassword);
        tap(find, "cw_find_pay_psw_verify_btn");
        // The done button appears once the server has the new pay password, and the server's
        // record is checked before done closes the screen.
        assertTrue(waitFor(() -> shown(find, "cw_find_pay_psw_done_btn"), 5000));
        assertEquals(payPassword, server.payPasswordOf(USER));
        tap(find, "cw_find_pay_psw_done_btn");
        assertTrue(find.isFinishing());
    }

    @Test
    public void enablesThePayPasswordWithAnSmsCode() throws Exception {
        server.addAccount(USER, PASSWORD, PHONE);
        Activity passwords = openPayPasswordPage(openCentre(PASSWORD));
        // With no pay password set, the disabled button opens the find/set screen. Back on the
        // password screen, the pay page now shows its enabled view.
        tap(passwords, "cw_change_pay_psw_disabled_btn");
        setPayPasswordBySms(nextActivity(), "pay111");
        tap(passwords, "cw_change_pay_password_btn");
        assertTrue(shown(passwords, "cw_change_pay_psw_enabled_change_btn"));
    }

    @Test
    public void changesThePayPasswordAndAWrongOldOneShowsItsError() throws Exception {
        server.addAccount(USER, PASSWORD, PHONE);
        server.setPayPassword(USER, "pay111");
        Activity passwords = openPayPasswordPage(openCentre(PASSWORD));
        type(passwords, "cw_change_pay_psw_enabled_old_et", "pay000");
        type(passwords, "cw_change_pay_psw_enabled_new_et", "pay222");
        type(passwords, "cw_change_pay_psw_enabled_confirm_et", "pay222");
        tap(passwords, "cw_change_pay_psw_enabled_change_btn");
        // The server refuses pay000 with the literal toast.
        assertTrue(toastSays("wrong pay password"));

        // Only the old field is retyped; new and confirm still hold pay222.
        type(passwords, "cw_change_pay_psw_enabled_old_et", "pay111");
        tap(passwords, "cw_change_pay_psw_enabled_change_btn");
        assertTrue(toastSays(string("cw_change_pay_psw_success")));
        assertEquals("pay222", server.payPasswordOf(USER));
    }

    @Test
    public void disablesThePayPasswordWithTheSmsCodeAndThePassword() throws Exception {
        server.addAccount(USER, PASSWORD, PHONE);
        server.setPayPassword(USER, "pay111");
        Activity passwords = openPayPasswordPage(openCentre(PASSWORD));
        // Disabling needs both an SMS code and the current pay password. Success empties the
        // server's pay password and closes the screen.
        tap(passwords, "cw_change_pay_psw_enabled_disable_btn");
        tap(passwords, "cw_change_pay_psw_disabling_get_code_btn");
        type(passwords, "cw_change_pay_psw_disabling_code_et", smsCode());
        type(passwords, "cw_change_pay_psw_disabling_psw_et", "pay111");
        tap(passwords, "cw_change_pay_psw_disabling_btn");
        answerDialog(string("cw_disable_pay_psw_success"), "cw_dialog_left_btn");
        assertEquals("", server.payPasswordOf(USER));
        assertTrue(passwords.isFinishing());
    }

    @Test
    public void findsAForgottenPayPasswordWithAnSmsCode() throws Exception {
        server.addAccount(USER, PASSWORD, PHONE);
        server.setPayPassword(USER, "pay111");
        Activity passwords = openPayPasswordPage(openCentre(PASSWORD));
        // The forget button on the enabled view leads into the same find/set flow, ending with
        // pay333 on the server.
        tap(passwords, "cw_change_pay_psw_enabled_forget_btn");
        setPayPasswordBySms(nextActivity(), "pay333");
    }
}
