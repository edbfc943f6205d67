/*
 * Tests the rules under the user centre's security screens: the shared CountdownTimer, and the
 * local checks on phone, code, login password and pay password. It reuses AccountCentreTest's
 * static server, page openers, tap and tip readers, and one instance of it for setup and teardown.
 * check types field/text pairs in order, waits past the double-tap guard, presses the button and
 * returns the tip, so each assertion is one refused submit. Fields keep their text between checks,
 * so later calls only retype what they change.
 */
package com.cw.platform.center;

import static com.cw.example.RobolectricHost.nextActivity;
import static com.cw.example.RobolectricHost.press;
import static com.cw.example.RobolectricHost.type;
import static com.cw.example.RobolectricHost.waitFor;
import static com.cw.platform.center.AccountCentreTest.PASSWORD;
import static com.cw.platform.center.AccountCentreTest.PHONE;
import static com.cw.platform.center.AccountCentreTest.USER;
import static com.cw.platform.center.AccountCentreTest.openCentre;
import static com.cw.platform.center.AccountCentreTest.openPayPasswordPage;
import static com.cw.platform.center.AccountCentreTest.server;
import static com.cw.platform.center.AccountCentreTest.string;
import static com.cw.platform.center.AccountCentreTest.tap;
import static com.cw.platform.center.AccountCentreTest.tip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cw.platform.core.support.CountdownTimer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The rules the account screens rest on: the code countdown, the phone, code and password checks. */
@RunWith(RobolectricTestRunner.class)
public class AccountCentreRulesTest {
    /**
     * Used only for startServer and stopServer; the static server and helpers are read directly.
     */
    private final AccountCentreTest jobs = new AccountCentreTest();

    @Before
    public void startServer() throws Exception {
        jobs.startServer();
    }

    @After
    public void stopServer() {
        jobs.stopServer();
    }

    /** Records what the countdown reports. */
    static final class Recorder implements CountdownTimer.Callback {
        /**
         * Synchronized because the reports may come from a thread other than the test's, which
         * reads the list with contains and toString.
         */
        final List<String> events = Collections.synchronizedList(new ArrayList<String>());
        final String name;

        Recorder(String name) {
            this.name = name;
        }

        @Override
        public void onPrepare() {
            events.add(name + " prepare");
        }

        @Override
        public void onTick2(int remainSeconds) {
            // Records the remaining seconds after the name, for example "b 1".
            events.add(name + " " + remainSeconds);
        }

        @Override
        public void onFinish() {
            events.add(name + " finish");
        }
    }

    @Test
    public void countdownTicksEachSecondToTheEndAndAStoppedOneSaysNothingMore() throws Exception {
        CountdownTimer timer = CountdownTimer.getInstance();
        Recorder first = new Recorder("a");
        Recorder second = new Recorder("b");
        // A page that comes back takes over the running countdown's reports.
        timer.startWithUiFlag(2, false, first);
        assertTrue(waitFor(() -> first.events.contains("a prepare"), 1000));
        timer.setCallback(second);
        assertTrue(waitFor(() -> second.events.contains("b finish"), 4000));
        assertEquals("[b 1, b 0, b finish]", second.events.toString());
        assertEquals("[a prepare]", first.events.toString());

        Recorder stopped = new Recorder("c");
        // A 5-second run stopped after 1.5 s has reported prepare and one tick, 4. The 1.2 s wait
        // after stop spans another tick's time, which must not appear.
        timer.startWithUiFlag(5, false, stopped);
        Thread.sleep(1500);
        timer.stop();
        Thread.sleep(1200);
        assertEquals("[c prepare, c 4]", stopped.events.toString());
    }

    /** Types the texts into the fields, presses the button and gives the tip shown. */
    private static String check(Activity screen, String button, String... fieldsAndTexts) throws Exception {
        // Arguments must come in field-name, text pairs, taken two at a time.
        for (int i = 0; i < fieldsAndTexts.length; i += 2) {
            type(screen, fieldsAndTexts[i], fieldsAndTexts[i + 1]);
        }
        // 550 ms outlasts the pages' 500 ms double-tap guard, so back-to-back checks are not
        // swallowed as double taps.
        Thread.sleep(550);
        press(screen, button);
        return tip();
    }

    @Test
    public void phoneAndCodeAreCheckedBeforeAnythingIsSent() throws Exception {
        server.addAccount(USER, PASSWORD, null);
        // Only USER and PASSWORD are on the server here.
        tap(openCentre(PASSWORD), "cw_center_account_bind_btn");
        Activity bind = nextActivity();
        String code = "cw_bind_center_get_code_btn";
        // Empty, 10 digits, and 10 digits plus a letter are each refused on the get-code button. A
        // valid phone with no code is refused on the bind button, and 100015 never reaches the
        // server.
        assertEquals(string("cw_input_error_phone_empty"), check(bind, code, "cw_bind_center_phone_et", ""));
        assertEquals(string("cw_input_error_phone_format_wrong"), check(bind, code, "cw_bind_center_phone_et", "1380000000"));
        assertEquals(string("cw_input_error_phone_format_wrong"), check(bind, code, "cw_bind_center_phone_et", "1380000000a"));
        assertEquals(string("cw_input_error_code_empty"),
                check(bind, "cw_bind_center_bind_btn", "cw_bind_center_phone_et", PHONE));
        assertFalse(server.commands().contains("100015"));
    }

    @Test
    public void loginPasswordRules() throws Exception {
        server.addAccount(USER, PASSWORD, null);
        tap(openCentre(PASSWORD), "cw_center_change_psw_btn");
        Activity page = nextActivity();
        String old = "cw_change_login_psw_old_et";
        String now = "cw_change_login_psw_new_et";
        String again = "cw_change_login_psw_confirm_et";
        String submit = "cw_change_login_psw_btn";
        // A 5-character old password gets the empty-old-password tip. The next call retypes old as
        // the real password, so the rows after it are judged on the new and confirm fields only.
        assertEquals(string("cw_input_error_old_psw_empty"), check(page, submit, old, "12345"));
        // A 5-character and a 21-character new password both get the empty-new-password tip, a
        // space gets the forbidden-characters tip, and escaped characters get the format tip.
        // Mismatched copies, or the old password reused, get their own tips.
        assertEquals(string("cw_input_error_new_psw_empty"), check(page, submit, old, PASSWORD, now, "abc12"));
        assertEquals(string("cw_input_error_new_psw_empty"), check(page, submit, now, "abcdefghij0123456789x"));
        assertEquals(string("cw_input_error_account_forbidden_characters"), check(page, submit, now, "abc 123"));
        assertEquals(string("cw_input_error_password_format_wrong"), check(page, submit, now, "abc\u5bc6\u7801123"));
        assertEquals(string("cw_input_error_psw_not_same"), check(page, submit, now, "secret2", again, "secret3"));
        assertEquals(string("cw_input_error_need_different_psw"), check(page, submit, now, PASSWORD, again, PASSWORD));
        // A wrong old password passes the checks and is refused by the server.
        check(page, submit, old, "wrong11", now, "secret2", again, "secret2");
        assertTrue(AccountCentreTest.toastSays("wrong password"));
        // The refusal left the server's password as it was.
        assertTrue(server.checkPassword(USER, PASSWORD));
    }

    @Test
    public void payPasswordRules() throws Exception {
        server.addAccount(USER, PASSWORD, PHONE);
        server.setPayPassword(USER, "pay111");
        Activity page = openPayPasswordPage(openCentre(PASSWORD));
        String change = "cw_change_pay_psw_enabled_change_btn";
        // On the enabled view, an empty old password is refused. pay111 in old, new and confirm
        // gets the need-different tip.
        assertEquals(string("cw_input_error_old_psw_empty"), check(page, change, "cw_change_pay_psw_enabled_old_et", ""));
        assertEquals(string("cw_input_error_need_different_psw"), check(page, change,
                "cw_change_pay_psw_enabled_old_et", "pay111", "cw_change_pay_psw_enabled_new_et", "pay111",
                "cw_change_pay_psw_enabled_confirm_et", "pay111"));

        // On the disable view, no code gets the code tip. A code with a 5-character pay password
        // gets the pay-password tip.
        tap(page, "cw_change_pay_psw_enabled_disable_btn");
        String disable = "cw_change_pay_psw_disabling_btn";
        assertEquals(string("cw_input_error_code_empty"), check(page, disable));
        assertEquals(string("cw_tip_input_pay_psw"), check(page, disable,
                "cw_change_pay_psw_disabling_code_et", "123456", "cw_change_pay_psw_disabling_psw_et", "pay11"));

        // Finding it: the code first, then a new password of 6-20 characters typed twice alike.
        tap(page, "cw_change_pay_password_btn");
        tap(page, "cw_change_pay_psw_enabled_forget_btn");
        Activity find = nextActivity();
        assertEquals(string("cw_input_error_code_empty"), check(find, "cw_find_pay_psw_next_step_btn"));
        // With a code typed, next step passes its local check, so the new-password checks can
        // follow.
        check(find, "cw_find_pay_psw_next_step_btn", "cw_find_pay_psw_code_et", "123456");
        String verify = "cw_find_pay_psw_verify_btn";
        // pay11 is 5 characters, one short of the 6 in the rule above.
        assertEquals(string("cw_input_error_password_length_wrong"), check(find, verify, "cw_find_pay_psw_new_et", "pay11"));
        assertEquals(string("cw_input_error_psw_not_same"), check(find, verify,
                "cw_find_pay_psw_new_et", "pay222", "cw_find_pay_psw_confirm_et", "pay223"));
        // None of the refused submits changed the server's pay password.
        assertEquals("pay111", server.payPasswordOf(USER));
    }
}
