/*
 * Checks the account rules behind the login, register and auto-login screens by driving them under
 * Robolectric against the StubServer that AccountJobsTest starts. Each test borrows one
 * AccountJobsTest instance for setup and teardown. It also uses that class's static helpers to
 * type, tap, read tips and toasts, save accounts and read the game's log. The tests look at what
 * reached the screen, what the server's command list holds and what the game's log says, so a rule
 * is proven both by its tip and by the request it kept back.
 */
package com.cw.platform.account;

import static com.cw.example.RobolectricHost.app;
import static com.cw.example.RobolectricHost.idle;
import static com.cw.example.RobolectricHost.nextActivity;
import static com.cw.example.RobolectricHost.type;
import static com.cw.example.RobolectricHost.view;
import static com.cw.example.RobolectricHost.waitFor;
import static com.cw.platform.account.AccountJobsTest.advance;
import static com.cw.platform.account.AccountJobsTest.awaitLog;
import static com.cw.platform.account.AccountJobsTest.id;
import static com.cw.platform.account.AccountJobsTest.logged;
import static com.cw.platform.account.AccountJobsTest.pressDialog;
import static com.cw.platform.account.AccountJobsTest.saveAccount;
import static com.cw.platform.account.AccountJobsTest.string;
import static com.cw.platform.account.AccountJobsTest.submitLogin;
import static com.cw.platform.account.AccountJobsTest.tap;
import static com.cw.platform.account.AccountJobsTest.tip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.cw.example.GameActivity;
import com.cw.platform.R;
import com.cw.platform.core.activity.AutoLoginActivity;
import com.cw.platform.core.activity.LoginActivity;
import com.cw.platform.core.bean.LoginCredentials;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.manager.FloatCoreManager;
import com.cw.platform.core.support.AccountDatabase;
import com.cw.platform.core.support.CountdownTimer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The rules the account jobs rest on: the input checks, the saved-account store, the auto-login
 * page's way out, and the error codes on their way to the screen and to the game.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {
    /**
     * A plain instance, not a test run. Its startGame and stopServer do this class's per-test
     * setup and teardown, and its server field is the one asserted on below.
     */
    private final AccountJobsTest jobs = new AccountJobsTest();

    @Before
    public void startGame() throws Exception {
        jobs.startGame();
    }

    @After
    public void stopServer() {
        jobs.stopServer();
    }

    /**
     * Joins the usernames in list order with single spaces and trims the trailing one, so the
     * store's order compares as one string. An empty list gives the empty string, which the
     * permission check at the end of the store test relies on.
     */
    private static String names(List<LoginCredentials> accounts) {
        StringBuilder names = new StringBuilder();
        for (LoginCredentials account : accounts) {
            names.append(account.getUsername()).append(' ');
        }
        return names.toString().trim();
    }

    /**
     * Every row must be refused locally. By the end the server has seen only the one command
     * asserted below, and the game's log holds no login callback.
     */
    @Test
    public void eachInputCheckShowsItsTipAndSendsNothing() throws Exception {
        Activity login = jobs.openLogin();
        // Each row is account, password and expected tip key. The rows are an empty account, a
        // 3-character account, an empty password, passwords of 5 and 21 characters, and a password
        // of escaped characters that the format check refuses.
        String[][] loginCases = {
                {"", "secret01", "cw_input_error_account_empty"},
                {"abc", "secret01", "cw_input_error_account_length_wrong"},
                {"player01", "", "cw_input_error_password_empty"},
                {"player01", "12345", "cw_input_error_password_length_wrong"},
                {"player01", "123456789012345678901", "cw_input_error_password_length_wrong"},
                {"player01", "\u5bc6\u7801\u5bc6\u7801\u5bc6\u7801", "cw_input_error_password_format_wrong"},
        };
        for (String[] c : loginCases) {
            submitLogin(login, c[0], c[1]);
            // The row's account/password pair is the assertion message, so a failing row can be
            // told from the others.
            assertEquals(c[0] + "/" + c[1], string(c[2]), tip());
        }
        assertFalse(login.isFinishing());
        // The login button looks disabled until the fields would pass.
        assertEquals(R.drawable.cw_shape_btn_forbidden, background(login, "cw_login_btn"));
        // The account field still holds player01 from the last row and the password field the
        // 21-character text. Typing a valid password flips the background to the enabled selector.
        type(login, "cw_login_password_et", "secret01");
        assertEquals(R.drawable.cw_selector_yellow_btn, background(login, "cw_login_btn"));

        // Both register rows tick the agreement box, so only the field checks can refuse. A space
        // in the account and a space in the password each get their own tip.
        tap(login, "cw_login_goto_register_btn");
        Activity register = nextActivity();
        String[][] registerCases = {
                {"player 01", "secret01", "cw_input_error_account_format_tip"},
                {"player01", "secret 01", "cw_input_error_account_forbidden_characters"},
        };
        for (String[] c : registerCases) {
            type(register, "cw_account_register_account_et", c[0]);
            type(register, "cw_account_register_psw_et", c[1]);
            ((CheckBox) view(register, "cw_account_register_ua_cb")).setChecked(true);
            tap(register, "cw_account_register_btn");
            assertEquals(c[0] + "/" + c[1], string(c[2]), tip());
        }
        // With valid fields and the agreement unticked, the refusal comes as a toast, not as an
        // input tip.
        type(register, "cw_account_register_psw_et", "secret01");
        ((CheckBox) view(register, "cw_account_register_ua_cb")).setChecked(false);
        type(register, "cw_account_register_account_et", "player01");
        tap(register, "cw_account_register_btn");
        assertEquals(string("cw_user_agreement_tip"), ShadowToast.getTextOfLatestToast());

        // Idling lets queued main-thread work run before the server's commands are read. Only
        // 400008 arrived; no refused submit reached the server.
        idle();
        assertEquals("[400008]", jobs.server.commands().toString());
        assertFalse(logged("login on"));
    }

    /**
     * Reads the resource id Robolectric recorded for the view's background drawable, so the test
     * compares drawable resources rather than pixels.
     */
    private static int background(Activity activity, String name) {
        return Shadows.shadowOf(view(activity, name).getBackground()).getCreatedFromResId();
    }

    /**
     * Starting the code countdown disables the button, and pressing back finishes the screen. 1.5
     * s later the button's text must not have moved. The timer is a shared singleton, so it is
     * stopped at the end to keep this run out of later tests.
     */
    @Test
    public void aFindPasswordScreenLeftDuringItsCountdownHearsNoMoreOfIt() throws Exception {
        jobs.server.addAccount("player01", "secret01", "13800000001");
        Activity login = jobs.openLogin();
        tap(login, "cw_forget_password_btn");
        Activity find = nextActivity();
        type(find, "cw_find_psw_phone_et", "13800000001");
        tap(find, "cw_find_psw_get_code_btn");
        TextView button = view(find, "cw_find_psw_get_code_btn");
        assertTrue(waitFor(() -> !button.isEnabled(), 10000));
        find.onBackPressed();
        assertTrue(find.isFinishing());
        String shown = button.getText().toString();
        // A waitFor whose condition is never true is just a 1.5 s pause, long enough for a
        // once-a-second countdown to tick at least once.
        waitFor(() -> false, 1500);
        assertEquals(shown, button.getText().toString());
        CountdownTimer.getInstance().stop();
    }

    @Test
    public void theStoreKeepsAccountsNewestFirstAndAcrossInstances() throws Exception {
        // Each save puts its account first. Saving player01, player02, then player01 again gives
        // player01 player02, with player01 not duplicated.
        saveAccount("player01", "secret01", "token01");
        saveAccount("player02", "secret02", "token02");
        // A later login that brings no password or token keeps the saved ones.
        saveAccount("player01", "", "");

        // Each read uses a new AccountDatabase, so the saved list must outlast the instance that
        // wrote it.
        List<LoginCredentials> accounts = new AccountDatabase(app()).getAccounts();
        assertEquals("player01 player02", names(accounts));
        assertEquals("secret01", accounts.get(0).getPassword());
        assertEquals("token01", accounts.get(0).getToken());

        // Removing by username drops only that entry and keeps the rest in order.
        new AccountDatabase(app()).removeAccount("player02");
        assertEquals("player01", names(new AccountDatabase(app()).getAccounts()));

        // Without the storage permission nothing is read or kept.
        Shadows.shadowOf(app()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        saveAccount("player03", "secret03", "token03");
        // Even player01, saved before the permission was denied, no longer reads back.
        assertEquals("", names(new AccountDatabase(app()).getAccounts()));
    }

    @Test
    public void aSavedAccountIsDeletedFromTheList() throws Exception {
        saveAccount("player01", "secret01", null);
        saveAccount("player02", "secret02", null);
        Activity login = jobs.openLogin();
        // The account list opens in a popup. Newest first puts player02 in row 0, so its delete
        // icon is the one clicked, and player02 is also the account in the fields.
        tap(login, "cw_login_account_list_iv");
        ListView list = Shadows.shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(id("cw_account_list_lv"));
        list.getAdapter().getView(0, null, list).findViewById(id("cw_account_list_delete_iv")).performClick();
        // Idling lets the confirm dialog show before its right button confirms the delete.
        idle();
        pressDialog("cw_dialog_right_btn");

        assertEquals("player01", names(new AccountDatabase(app()).getAccounts()));
        // The deleted account was the one in the fields: they are emptied.
        assertEquals("", ((TextView) view(login, "cw_login_account_et")).getText().toString());
        // The popup's adapter shrinks along with the store, leaving one row.
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void theSwitchButtonDropsTheAutoLoginUnderWay() throws Exception {
        // A saved earlier login makes game.login open the auto-login page instead of the login
        // page.
        jobs.loggedInBefore("player01", "secret01");
        jobs.game.login();
        idle();
        Activity auto = nextActivity();
        assertTrue(auto instanceof AutoLoginActivity);
        // The server has answered; the page holds the login for its 2 s when the player switches.
        assertTrue(waitFor(() -> jobs.server.commands().contains("420004"), 10000));
        // A 0.5 s pause, well inside the page's 2 s hold, so the switch comes while the login is
        // still held.
        waitFor(() -> false, 500);
        tap(auto, "cw_auto_login_switch_btn");
        Activity login = nextActivity();
        // Moving 3000 ms on and idling outlasts the 2 s hold, so a login that had not been dropped
        // would have reported success by now.
        advance(3000);
        idle();

        assertTrue(login instanceof LoginActivity);
        assertFalse(logged("login onSuccess"));
        assertEquals("player01", ((TextView) view(login, "cw_login_account_et")).getText().toString());
        // The dropped login leaves the SDK with no user.
        assertEquals(null, DataManager.getInstance().getUserData(app()));
    }

    @Test
    public void aTokenTheServerNoLongerTakesLeadsToTheLoginScreen() throws Exception {
        // The server has player01, but the store holds a token the server never issued, so the
        // auto-login is refused.
        jobs.server.addAccount("player01", "secret01", null);
        saveAccount("player01", "secret01", "stale-token");
        jobs.game.login();
        idle();
        Activity auto = nextActivity();
        assertTrue(auto instanceof AutoLoginActivity);
        // The auto-login page closes itself on the refusal, waited for up to 10 s. The toast then
        // carries the literal refusal text, not a resource string.
        assertTrue(waitFor(auto::isFinishing, 10000));

        assertEquals("the login token is no longer valid", ShadowToast.getTextOfLatestToast());
        assertTrue(nextActivity() instanceof LoginActivity);
        assertFalse(logged("login on"));
        // The refused token is not tried again: the next login opens the login screen, filled in.
        jobs.game.login();
        idle();
        Activity login = nextActivity();
        assertTrue(login instanceof LoginActivity);
        assertEquals("player01", ((TextView) view(login, "cw_login_account_et")).getText().toString());
    }

    @Test
    public void aLocalFailureShowsTheTextOfItsCode() throws Exception {
        // The server is stopped after the login page is open, so the submit itself fails.
        Activity login = jobs.openLogin();
        jobs.server.stop();
        submitLogin(login, "player01", "secret01");

        // Waits up to 20 s for any toast, then checks that it is the app's own request-fail
        // string. The page stays open and no login callback is logged.
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 20000));
        assertEquals(string("cw_string_error_request_fail"), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(logged("login on"));
    }

    /**
     * Calls onLogin on FloatCoreManager while no user is logged in. The game must get onFail
     * carrying the not-login string; awaitLog returns the matching log line.
     */
    @Test
    public void aLoginWithNoUserReachesTheGameAsAFailure() throws Exception {
        jobs.openLogin();
        FloatCoreManager.getInstance().onLogin(app());

        assertEquals("login onFail: " + string("cw_error_not_login"), awaitLog("login onFail"));
    }
}
