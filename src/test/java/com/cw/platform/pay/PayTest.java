/*
 * Drives the SDK's pay flow end to end under Robolectric. Before each test, a user is logged into
 * StubServer through the real login screen. The test then starts a payment from GameActivity and
 * works the pay centre, voucher dialog, password, web and finish screens by resource name.
 * Assertions compare three things that must agree: what the screens show, what the server records
 * (coins, used vouchers, orders and paid flags), and the callback lines GameActivity appends to
 * its static LOG. Each step must take the activity it opened with nextActivity before the next
 * step looks for one. The last two tests call PayManager and PayListParser directly, without any
 * screens.
 */
package com.cw.platform.pay;

import static com.cw.example.RobolectricHost.app;
import static com.cw.example.RobolectricHost.idle;
import static com.cw.example.RobolectricHost.nextActivity;
import static com.cw.example.RobolectricHost.press;
import static com.cw.example.RobolectricHost.type;
import static com.cw.example.RobolectricHost.view;
import static com.cw.example.RobolectricHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cw.platform.R;
import com.cw.platform.account.AccountJobsTest;
import com.cw.example.GameActivity;
import com.cw.platform.core.activity.UserCenterActivity;
import com.cw.platform.core.bean.PayListData;
import com.cw.platform.core.bean.PayType;
import com.cw.platform.core.bean.PaymentInfo;
import com.cw.platform.core.bean.PaymentRequest;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.callback.UrlConfig;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.manager.PayManager;
import com.cw.platform.core.parser.ParserCallback;
import com.cw.platform.core.parser.PayListParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

/** Pay from the game's Activity through the pay centre and each route to the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private static final String USER = "payer1";
    private StubServer server;
    private GameActivity game;

    /**
     * Runs before every test, so each test starts with a fresh server, an empty LOG and a
     * logged-in user. The URL override comes before the activity is built, so init talks to this
     * server.
     */
    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        ShadowSystemProperties.override(UrlConfig.SERVER_URL_SETTING, server.url());
        // LOG is static and outlives a test. Without clearing it, last() and the "pay on" counts
        // would see lines from earlier tests.
        GameActivity.LOG.clear();
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // login() is called only after init has reported success. The wait is bounded at 15 s.
        assertTrue(waitFor(() -> GameActivity.LOG.contains("init onSuccess"), 15000));
        server.addAccount(USER, "secret123", "");
        game.login();
        // login() starts the login screen, and nextActivity hands it over so the account and
        // password can be typed.
        Activity login = nextActivity();
        type(login, "cw_login_account_et", USER);
        type(login, "cw_login_password_et", "secret123");
        press(login, "cw_login_btn");
        AccountJobsTest.awaitLogin();
        // Drops activities queued during login, so the first nextActivity in a test returns the
        // pay screen that test opened.
        Shadows.shadowOf(app()).clearNextStartedActivities();
    }

    @After
    public void stop() {
        // Stops the server so the next test's start gets a fresh one with no accounts or orders.
        server.stop();
    }

    @Test
    public void coinsAndVoucherPayTheOrderBehindThePayPassword() throws Exception {
        server.grantCoins(USER, 80);
        String cid = server.grantVoucher(USER, 1, 30, 0, "30 off");
        server.setPayPassword(USER, "paypass1");
        Activity pay = openPay(100);
        assertEquals("[Alipay, WeChat Pay, UnionPay, Coins]", payTypeNames(pay));
        chooseVoucher(pay, 0);
        assertEquals("To pay: 70", text(pay, "cw_pay_center_normal_need_tv"));
        // Partner 22 is the route that opens the pay-password screen instead of ending with a
        // result.
        pick(pay, 22);
        tap(pay, "cw_pay_center_normal_charge_btn");
        // The pay centre finishes before the password screen appears. Waiting for isFinishing
        // first makes the next nextActivity return that screen.
        assertTrue(waitFor(pay::isFinishing, 8000));
        Activity psw = nextActivity();
        // The password screen shows the discounted 70, not the price of 100.
        assertEquals("70", text(psw, "cw_pay_psw_need_tv"));

        type(psw, "cw_pay_psw_et", "wrongpass");
        press(psw, "cw_pay_psw_submit_btn");
        assertTrue(waitFor(() -> "wrong pay password".equals(ShadowToast.getTextOfLatestToast()), 8000));
        // The game has heard only the pay request itself, logged as price and order id. A wrong
        // password adds no result line and leaves the voucher unspent.
        assertEquals("pay 100 G100", last());
        assertFalse(server.isVoucherUsed(cid));

        type(psw, "cw_pay_psw_et", "paypass1");
        press(psw, "cw_pay_psw_submit_btn");
        assertTrue(waitFor(psw::isFinishing, 8000));
        Activity finish = nextActivity();
        assertEquals("Payment successful", text(finish, "cw_pay_finish_tip_tv"));
        // The success line reaches the game after the finish screen opens, so it needs its own
        // wait.
        assertTrue(waitFor(() -> "pay onSuccess".equals(last()), 3000));
        assertEquals(10, server.coinsOf(USER));
        assertTrue(server.isVoucherUsed(cid));
        assertEquals(1, paidOrders());
    }

    /** Result codes: the stand-in Alipay answers unpaid (cancel), no WeChat app (fail), leaving (cancel). */
    @Test
    public void unpaidRoutesAnswerCancelOrFail() throws Exception {
        // Each of the three legs opens a fresh pay screen for price 100 and must end the pay with
        // exactly the named result.
        Activity pay = openPay(100);
        pick(pay, 21);
        tap(pay, "cw_pay_center_normal_charge_btn");
        // Partner 21 ends with onCancel and no further screen, and the pay screen closes itself.
        assertTrue(waitFor(() -> "pay onCancel".equals(last()), 8000));
        assertTrue(pay.isFinishing());

        pay = openPay(100);
        pick(pay, 34);
        tap(pay, "cw_pay_center_normal_charge_btn");
        // The lambda below needs an effectively final variable, because pay is reassigned for the
        // next leg.
        final Activity wechat = pay;
        assertTrue(waitFor(() -> "WeChat Pay could not be opened.".equals(dialogText(wechat, "cw_dialog_message")), 8000));
        // Dismissing the error dialog with its left button is what sends onFail.
        dialogPress(pay, "cw_dialog_left_btn");
        assertTrue(waitFor(() -> "pay onFail".equals(last()), 3000));

        pay = openPay(100);
        // The title bar's back button asks for confirmation. The right button, labelled Leave,
        // cancels.
        tap(pay, "cw_title_bar_left_btn");
        assertEquals("Leave", dialogText(pay, "cw_dialog_right_btn"));
        dialogPress(pay, "cw_dialog_right_btn");
        assertTrue(waitFor(() -> "pay onCancel".equals(last()), 3000));
        assertTrue(pay.isFinishing());
        // Only the first two legs reached the server and created orders. Leaving from the pay
        // screen creates none, and none of them was paid.
        assertEquals(2, server.orderNumbers().size());
        assertEquals(0, paidOrders());
    }

    /** The web route loads the order; its result page ends the pay once, after the timeout. */
    @Test
    public void webRouteLoadsTheOrderAndItsResultPageEndsItOnce() throws Exception {
        Activity pay = openPay(100);
        pick(pay, 35);
        tap(pay, "cw_pay_center_normal_charge_btn");
        // Partner 35 hands over to a web screen, and the pay centre finishes first.
        assertTrue(waitFor(pay::isFinishing, 8000));
        Activity web = nextActivity();
        WebView webView = find(web.getWindow().getDecorView(), WebView.class);
        String order = server.orderNumbers().get(0);
        // The web screen loads the server URL with the order number and the amount to bill. Here
        // that is the full 100, since no voucher was chosen.
        assertEquals(server.url() + "?ordernum=" + order + "&bill=100",
                Shadows.shadowOf(webView).getLastLoadedUrl());
        assertFalse(server.isOrderPaid(order));

        // The stand-in's page goes on to the result page only for a paid order.
        server.markOrderPaid(order);
        // Page events are driven by calling the WebViewClient directly.
        WebViewClient client = Shadows.shadowOf(webView).getWebViewClient();
        String done = server.baseUrl() + "/mockpay/done";
        // Frames wait for the clock, so the page's progress bar does not move it on by itself.
        ShadowChoreographer.setPaused(true);
        // Reaching the done page starts a timer instead of closing at once. After idle, nothing
        // has started and the web screen is still open.
        client.onPageStarted(webView, done, null);
        idle();
        assertNull(Shadows.shadowOf(app()).peekNextStartedActivity());
        assertFalse(web.isFinishing());
        // Advancing the main looper clock by 3 s lets the timer fire and finish the web screen.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue(web.isFinishing());
        // A second signal for the same done page, this time as a URL load, must not end the pay
        // again.
        client.shouldOverrideUrlLoading(webView, done);
        idle();
        // The first nextActivity takes the screen the first signal started. The null after it
        // shows the second signal started nothing.
        nextActivity();
        assertNull(nextActivity());
        assertEquals("pay onSuccess", last());
        // Exactly one result line across the whole test shows the pay ended once.
        assertEquals(1, GameActivity.LOG.stream().filter(l -> l.startsWith("pay on")).count());
    }

    /** Type 2 takes a percentage capped by its bill, type 1 its bill, any other its balance. */
    @Test
    public void voucherDeductionAndAnOrderTheVoucherCovers() throws Exception {
        // grantVoucher takes type, bill, balance and name. The test relies on the dialog listing
        // vouchers in grant order, so index i below is the i-th grant.
        server.grantVoucher(USER, 2, 300, 80, "80% capped at 300");
        server.grantVoucher(USER, 2, 1000, 80, "80% capped at 1000");
        server.grantVoucher(USER, 1, 30, 0, "30 off");
        server.grantVoucher(USER, 3, 0, 25, "25 off");
        String whole = server.grantVoucher(USER, 1, 2000, 0, "2000 off");
        Activity pay = openPay(1999);
        // For price 1999, paying 80% is 1599.2, shown as 1600 under the 1000 cap. The 300 cap
        // turns the 399.8 off into 300, leaving 1699. The type-1 voucher takes its bill of 30,
        // leaving 1969. The type-3 voucher takes its balance of 25, leaving 1974.
        int[] left = {1699, 1600, 1969, 1974};
        for (int i = 0; i < left.length; i++) {
            chooseVoucher(pay, i);
            assertEquals("To pay: " + left[i], text(pay, "cw_pay_center_normal_need_tv"));
        }
        // A bill of 2000 exceeds the price, so the amount to pay shows 0, not a negative number.
        chooseVoucher(pay, 4);
        assertEquals("To pay: 0", text(pay, "cw_pay_center_normal_need_tv"));
        // With nothing to pay, partner 21, which ends in cancel at price 100, finishes with
        // onSuccess and spends the voucher. The server's command log must also hold 330001.
        pick(pay, 21);
        tap(pay, "cw_pay_center_normal_charge_btn");
        assertTrue(waitFor(pay::isFinishing, 8000));
        nextActivity();
        assertEquals("pay onSuccess", last());
        assertTrue(server.isVoucherUsed(whole));
        assertTrue(server.commands().contains("330001"));
    }

    /** A type-0 voucher takes its balance off: the screen, the server's order and the game agree. */
    @Test
    public void aType0VoucherTakesItsBalanceOnTheScreenAndTheServer() throws Exception {
        server.grantVoucher(USER, 0, 0, 30, "30 off, no threshold");
        Activity pay = openPay(120);
        chooseVoucher(pay, 0);
        // 120 less the voucher's balance of 30 leaves 90.
        assertEquals("To pay: 90", text(pay, "cw_pay_center_normal_need_tv"));
        pick(pay, 35);
        tap(pay, "cw_pay_center_normal_charge_btn");
        assertTrue(waitFor(pay::isFinishing, 8000));
        Activity web = nextActivity();
        // The game still hears the original price 120 and its order id. Only the billed amount
        // drops.
        assertEquals("pay 120 G120", last());
        String order = server.orderNumbers().get(0);
        assertFalse(server.isOrderPaid(order));
        // bill=90 in the loaded URL shows the order being paid carries the discounted amount,
        // while the order itself stays unpaid.
        assertEquals(server.url() + "?ordernum=" + order + "&bill=90",
                Shadows.shadowOf(find(web.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
    }

    /** Coin charges from the user centre: each paid one adds its coins; the game's listener hears none. */
    @Test
    public void coinChargesAddTheirCoinsOncePaidAndTheGameHearsNothing() throws Exception {
        // A pay that is started and then left gives the game its only result line. Later charges
        // can then be checked for adding none.
        Activity pay = openPay(100);
        tap(pay, "cw_title_bar_left_btn");
        dialogPress(pay, "cw_dialog_right_btn");
        assertEquals("pay onCancel", last());
        // The starting balance is 5. Only the two web charges below that are marked paid add
        // coins: 5 + 40 = 45, then 45 + 25 = 70.
        server.grantCoins(USER, 5);
        game.userCenter();
        // The user centre is built from the intent that userCenter() started, so its controller
        // can later be paused and resumed.
        ActivityController<UserCenterActivity> centre = Robolectric.buildActivity(UserCenterActivity.class,
                Shadows.shadowOf(app()).getNextStartedActivity()).setup();
        // A charge of 15 through partner 21 closes the charge screen without adding coins.
        Activity charge = openCharge(centre.get(), 15, 21);
        tap(charge, "cw_ecoin_charge_charge_btn");
        assertTrue(waitFor(charge::isFinishing, 8000));
        // A second charge of 15 through the web route is left through the confirmation dialog
        // before any payment.
        charge = openCharge(centre.get(), 15, 35);
        tap(charge, "cw_title_bar_left_btn");
        dialogPress(charge, "cw_dialog_right_btn");
        int[] amounts = {40, 25};
        for (int i = 0; i < amounts.length; i++) {
            charge = openCharge(centre.get(), amounts[i], 35);
            tap(charge, "cw_ecoin_charge_charge_btn");
            assertTrue(waitFor(charge::isFinishing, 8000));
            WebView webView = find(nextActivity().getWindow().getDecorView(), WebView.class);
            // The newest order number is the one this charge just created.
            String order = server.orderNumbers().get(server.orderNumbers().size() - 1);
            // Coin charges load the /page/recharge path, unlike game payments, which load the
            // server URL itself.
            assertEquals(server.baseUrl() + "/page/recharge?ordernum=" + order + "&bill=" + amounts[i],
                    Shadows.shadowOf(webView).getLastLoadedUrl());
            server.markOrderPaid(order);
            // The order is marked paid before the done page is signalled, so that page counts it.
            // The 3 s idle then fires the finish timer.
            Shadows.shadowOf(webView).getWebViewClient().onPageStarted(webView, server.baseUrl() + "/mockpay/done", null);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
            // A one-element array lets the lambda hand back the finish screen it polled for.
            final Activity[] finish = new Activity[1];
            assertTrue(waitFor(() -> (finish[0] = nextActivity()) != null, 8000));
            // Amount and new balance: 40 and 45 on the first pass, 25 and 70 on the second.
            assertEquals(amounts[i] + " " + (i == 0 ? 45 : 70), text(finish[0], "cw_pay_finish_amount_tv") + " "
                    + text(finish[0], "cw_pay_finish_balance_tv"));
        }
        assertEquals(70, server.coinsOf(USER));
        // Pausing and resuming the user centre is expected to make it fetch and show the balance
        // again.
        centre.pause().resume();
        assertTrue(waitFor(() -> "Coins: 70".equals(text(centre.get(), "cw_center_ecoin_balance_tv")), 5000));
        // Still only the one line from the left pay, so coin charges never reach the game's pay
        // listener.
        assertEquals(1, GameActivity.LOG.stream().filter(l -> l.startsWith("pay on")).count());
    }

    /** The order number the server gave is kept in the pay info: sending it again is refused. */
    @Test
    public void anOrderNumberUsedTwiceIsRefused() throws Exception {
        // A hand-built PaymentInfo with price 10 and order id G10 goes straight to PayManager,
        // with no pay screen.
        PaymentInfo info = new PaymentInfo();
        info.setPrice(10);
        info.setPayAmount(10);
        info.setServerId("1");
        info.setOrder("G10");
        info.setPayType(new PayType());
        info.setVoucherId("0");
        final List<String> answers = new ArrayList<String>();
        Callback<PaymentRequest> callback = new Callback<PaymentRequest>() {
            @Override
            public void onSuccess(PaymentRequest request) {
                answers.add("order " + request.getOrderNum());
            }

            @Override
            public void onError(int code, String message) {
                answers.add(code + " " + message);
            }
        };
        // The same info object is sent twice. The second answer must be error 1029 naming the
        // order the first request received, and the order stays unpaid.
        PayManager.requestPayment(app(), info, callback);
        // Each request answers asynchronously. Waiting on the list size before the second request
        // keeps the answers in request order.
        assertTrue(waitFor(() -> answers.size() == 1, 8000));
        PayManager.requestPayment(app(), info, callback);
        assertTrue(waitFor(() -> answers.size() == 2, 8000));
        String order = server.orderNumbers().get(0);
        assertEquals("[order " + order + ", 1029 the order number " + order + " was used]", answers.toString());
        assertFalse(server.isOrderPaid(order));
    }

    /** A type's rate is its typerate times the init rate; unknown partners and repeats are dropped. */
    @Test
    public void payTypesTakeTheInitRate() {
        // The init rate of 2 multiplies each typerate. Partner 21 gets 0.5 × 2 = 1. Partner 99 is
        // dropped. The second partner-21 entry, rate 3, is dropped as a repeat, so the first one's
        // rate stays. Partner 35 gets 1.25 × 2 = 2.5.
        DataManager.getInstance().getInitData(app()).setRate(2f);
        final PayListData[] parsed = new PayListData[1];
        // The test reads parsed[0] right after parse, so it relies on the callback running before
        // parse returns. An error leaves parsed[0] null and fails at getPayTypes.
        new PayListParser(app(), 400009, new ParserCallback<PayListData>() {
            @Override
            public void onSuccess(PayListData data) {
                parsed[0] = data;
            }

            @Override
            public void onError(int code, String message) {
            }
        }).parse("{\"status\":200,\"paytypelist\":[" + payType(21, "0.5") + "," + payType(99, "1") + ","
                + payType(21, "3") + "," + payType(35, "1.25") + "]}");
        List<PayType> types = parsed[0].getPayTypes();
        assertEquals(2, types.size());
        assertEquals(1f, types.get(0).getRate(), 0f);
        assertEquals(35, types.get(1).getPartner());
        assertEquals(2.5f, types.get(1).getRate(), 0f);
    }

    private static String payType(int partner, String rate) {
        // Builds one paytypelist entry with partnerid and typeid both set to partner and typerate
        // as a quoted string.
        return "{\"partnerid\":" + partner + ",\"typeid\":" + partner + ",\"typename\":\"t\",\"typerate\":\"" + rate + "\"}";
    }

    /**
     * Starts a pay with order id "G" plus the price, so 100 gives G100. It then waits until the
     * voucher line shows either text, so voucher choices are ready before the caller uses them.
     */
    private Activity openPay(int price) throws Exception {
        game.pay(price, "G" + price);
        final Activity pay = nextActivity();
        assertTrue(waitFor(() -> text(pay, "cw_pay_voucher_tv").matches("No voucher|Vouchers available"), 8000));
        return pay;
    }

    /** The charge screen from the user centre, with the pay type picked and the amount typed. */
    private static Activity openCharge(Activity centre, int amount, int partner) throws Exception {
        tap(centre, "cw_center_charge_btn");
        final Activity charge = nextActivity();
        // The amount field exists only after the charge screen's layout loads, so this wait must
        // come before picking and typing.
        assertTrue(waitFor(() -> view(charge, "cw_ecoin_charge_amount_et") != null, 8000));
        pick(charge, partner);
        type(charge, "cw_ecoin_charge_amount_et", String.valueOf(amount));
        return charge;
    }

    private static String last() {
        // Returns the latest line the game logged, and throws if LOG is empty.
        return GameActivity.LOG.get(GameActivity.LOG.size() - 1);
    }

    /**
     * Counts how many of the orders the server issued during the test it marks as paid.
     */
    private int paidOrders() {
        int paid = 0;
        for (String order : server.orderNumbers()) {
            paid += server.isOrderPaid(order) ? 1 : 0;
        }
        return paid;
    }

    private static String text(Activity activity, String name) {
        View view = view(activity, name);
        // A missing view reads as an empty string, so waitFor polls can run before a screen has
        // laid out.
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    private static String payTypeNames(Activity pay) {
        ListView list = view(pay, "cw_pay_list_view");
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Names come straight from the adapter, in list order.
            names.add(((PayType) list.getAdapter().getItem(i)).getName());
        }
        return names.toString();
    }

    /**
     * Clicks every row whose partner matches. A partner not in the list clicks nothing, without an
     * error. idle then lets the click's work run.
     */
    private static void pick(Activity pay, int partner) {
        ListView list = view(pay, "cw_pay_list_view");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((PayType) list.getAdapter().getItem(i)).getPartner() == partner) {
                list.performItemClick(null, i, i);
            }
        }
        idle();
    }

    /** A player's tap: the pay screens drop a second tap within 500 ms. */
    private static void tap(Activity activity, String name) throws InterruptedException {
        // Sleeping 600 ms clears the 500 ms window left by any earlier tap, including one made in
        // another helper.
        Thread.sleep(600);
        press(activity, name);
    }

    private static void chooseVoucher(Activity pay, int index) throws InterruptedException {
        tap(pay, "cw_pay_voucher_btn");
        // The voucher button opens a dialog, and the list is looked up in the most recent dialog.
        ListView list = dialogView(pay, "cw_voucher_list_lv");
        list.performItemClick(null, index, index);
        // A fresh row view from the adapter must show the selected-marker drawable after the click
        // and before OK confirms the choice.
        View row = list.getAdapter().getView(index, null, list);
        assertEquals(R.drawable.cw_pay_voucher_list_seleted_iv, Shadows.shadowOf(((ImageView) row.findViewById(
                pay.getResources().getIdentifier("cw_voucher_list_selected_iv", "id", pay.getPackageName()))).getDrawable()).getCreatedFromResId());
        dialogPress(pay, "cw_voucher_list_ok_btn");
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T dialogView(Activity activity, String name) {
        // Only the most recent dialog is searched, so callers must act on the dialog just opened.
        // Returns null when no dialog has been shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null
                : (T) dialog.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    private static String dialogText(Activity activity, String name) {
        View view = dialogView(activity, name);
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    private static void dialogPress(Activity activity, String name) {
        // Throws a NullPointerException if the dialog or the named view is absent, which fails the
        // test at the press.
        dialogView(activity, name).performClick();
        idle();
    }

    /**
     * Depth-first search that returns the first view of the given type, the root included, or null
     * if there is none.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
