/*
 * Runs the phone login and the phone register jobs on the SDK's screens, reusing AccountJobsTest
 * for the game, the StubServer and the tap, type, tip and log helpers. getCode asks for an SMS
 * code, waits for the success toast and reads back the code the server recorded for PHONE; a test
 * may then type over it with a wrong one. Each job ends by checking the game's log line, the
 * commands the server saw, and the saved account or the server's record.
 */
package com.cw.platform.account;

import static com.cw.example.RobolectricHost.app;
import static com.cw.example.RobolectricHost.idle;
import static com.cw.example.RobolectricHost.nextActivity;
import static com.cw.example.RobolectricHost.type;
import static com.cw.example.RobolectricHost.view;
import static com.cw.example.RobolectricHost.waitFor;
import static com.cw.platform.account.AccountJobsTest.awaitLog;
import static com.cw.platform.account.AccountJobsTest.logged;
import static com.cw.platform.account.AccountJobsTest.string;
import static com.cw.platform.account.AccountJobsTest.tap;
import static com.cw.platform.account.AccountJobsTest.tip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cw.platform.core.activity.RegisterActivity;
import com.cw.platform.core.activity.SetPswActivity;
import com.cw.platform.core.bean.LoginCredentials;
import com.cw.platform.core.support.AccountDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The phone jobs as a player runs them from the account screens: log in with a phone and its SMS
 * code, and register with a phone, then set an account and a password.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneAccountJobsTest {
    /**
     * An 11-digit number that passes the phone check; the 10-digit 1380000000 used below is
     * refused.
     */
    private static final String PHONE = "13800000001";
    private final AccountJobsTest jobs = new AccountJobsTest();

    @Before
    public void startGame() throws Exception {
        jobs.startGame();
    }

    @After
    public void stopServer() {
        jobs.stopServer();
    }

    /** Asks for the SMS code and, once the screen has the answer, types in the one the stand-in sent. */
    private String getCode(Activity screen, String button, String field) throws Exception {
        tap(screen, button);
        // Waits up to 10 s for the success toast, so the server has issued the code before
        // lastSmsCode reads it.
        assertTrue(waitFor(() -> string("cw_get_code_success").equals(ShadowToast.getTextOfLatestToast()), 10000));
        String code = jobs.server.lastSmsCode(PHONE);
        type(screen, field, code);
        // The code is returned so a test can type a wrong code first and the real one after.
        return code;
    }

    @Test
    public void aPhoneAndItsSmsCodeLogIn() throws Exception {
        jobs.server.addAccount("player01", "secret01", PHONE);
        Activity login = jobs.openLogin();
        tap(login, "cw_goto_phone_login_btn");
        type(login, "cw_phone_login_phone_et", PHONE);
        String code = getCode(login, "cw_phone_login_get_code_btn", "cw_phone_login_code_et");
        // 000000 overwrites the real code. The server's refusal shows as the literal toast "wrong
        // code", and the login screen stays open.
        type(login, "cw_phone_login_code_et", "000000");
        tap(login, "cw_phone_login_btn");
        assertTrue(waitFor(() -> "wrong code".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(login.isFinishing());

        type(login, "cw_phone_login_code_et", code);
        tap(login, "cw_phone_login_btn");
        // Only the real code logs in. The log names player01, the server saw 420002, the screen
        // finishes, and the store's first account is player01 with a non-empty token.
        assertTrue(awaitLog("login onSuccess").contains("userName=player01"));
        assertTrue(jobs.server.commands().contains("420002"));
        assertTrue(login.isFinishing());
        LoginCredentials saved = new AccountDatabase(app()).getAccounts().get(0);
        assertEquals("player01", saved.getUsername());
        assertFalse(saved.getToken().isEmpty());
    }

    @Test
    public void aPhoneRegisterSetsAnAccountAndLogsIn() throws Exception {
        Activity login = jobs.openLogin();
        tap(login, "cw_login_goto_register_btn");
        Activity register = nextActivity();
        assertTrue(register instanceof RegisterActivity);
        tap(register, "cw_go_to_phone_register_btn");
        type(register, "cw_register_phone_et", PHONE);
        getCode(register, "cw_register_get_code_btn", "cw_register_code_et");
        // The first press, with the agreement unticked, gets only the agreement toast; ticking the
        // box lets the second press register.
        tap(register, "cw_phone_register_btn");
        assertEquals(string("cw_user_agreement_tip"), ShadowToast.getTextOfLatestToast());
        ((CheckBox) view(register, "cw_register_phone_ua_cb")).setChecked(true);
        tap(register, "cw_phone_register_btn");

        // Registering closes the register screen and opens SetPswActivity with the phone prefilled
        // as the account. No login has been reported yet, so the game hears of one only after an
        // account and password are set.
        assertTrue(waitFor(register::isFinishing, 10000));
        Activity setPsw = nextActivity();
        assertTrue(setPsw instanceof SetPswActivity);
        assertEquals(PHONE, ((TextView) view(setPsw, "cw_set_psw_account_et")).getText().toString());
        assertFalse(logged("login on"));
        type(setPsw, "cw_set_psw_account_et", "phoner01");
        type(setPsw, "cw_set_password_et", "secret01");
        tap(setPsw, "cw_set_psw_submit_btn");

        // The server now holds phoner01 with secret01 and PHONE bound to it.
        assertTrue(awaitLog("login onSuccess").contains("userName=phoner01"));
        assertTrue(jobs.server.checkPassword("phoner01", "secret01"));
        assertEquals(PHONE, jobs.server.phoneOf("phoner01"));
    }

    @Test
    public void thePhoneLoginChecksItsFieldsShowsTheServersRefusalAndLeadsBack() throws Exception {
        Activity login = jobs.openLogin();
        tap(login, "cw_goto_phone_login_btn");
        // Each row is phone, code and tip key: an empty phone, a 10-digit phone, and an empty
        // code.
        String[][] cases = {
                {"", "123456", "cw_input_error_phone_empty"},
                {"1380000000", "123456", "cw_input_error_phone_format_wrong"},
                {PHONE, "", "cw_input_error_code_empty"},
        };
        for (String[] c : cases) {
            type(login, "cw_phone_login_phone_et", c[0]);
            type(login, "cw_phone_login_code_et", c[1]);
            tap(login, "cw_phone_login_btn");
            assertEquals(c[0] + "/" + c[1], string(c[2]), tip());
        }
        // After idling, none of the refused presses has sent 420002.
        idle();
        assertFalse(jobs.server.commands().contains("420002"));
        // No account on this server has PHONE, so asking for a code brings the server's refusal as
        // the toast.
        tap(login, "cw_phone_login_get_code_btn");
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 10000));
        assertEquals("no account has the phone " + PHONE, ShadowToast.getTextOfLatestToast());

        // Back switches views within the same activity: the account login button shows again and
        // the phone one hides.
        tap(login, "cw_phone_login_back_btn");
        assertTrue(view(login, "cw_login_btn").isShown());
        assertFalse(view(login, "cw_phone_login_btn").isShown());
    }
}
