/*
 * Runs the SDK's user centre end to end under Robolectric. Before each test a StubServer starts on
 * a free port, the SDK is pointed at it through a system-property override, and one account is
 * seeded. userCentre then builds GameActivity, waits for init, and logs that account in through
 * the SDK's own login screen before opening the centre. Messages, vouchers and coins are granted
 * on the server before login, so the centre's first requests already see them. Helpers find views
 * by resource name, read the shadows' last loaded URL and JavaScript bridge, and count the
 * protocol numbers the server received to know when the centre has asked for its data.
 */
package com.cw.platform.usercenter;

import static com.cw.example.RobolectricHost.app;
import static com.cw.example.RobolectricHost.idle;
import static com.cw.example.RobolectricHost.nextActivity;
import static com.cw.example.RobolectricHost.press;
import static com.cw.example.RobolectricHost.type;
import static com.cw.example.RobolectricHost.view;
import static com.cw.example.RobolectricHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cw.platform.R;
import com.cw.platform.account.AccountJobsTest;
import com.cw.example.GameActivity;
import com.cw.platform.core.callback.UrlConfig;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.webview.CommonWebViewClient;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

/**
 * The user centre's messages, vouchers, pay records and web tabs, and the page's calls into the
 * SDK, run from the game's Activity against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterPagesTest {
    /**
     * Every test seeds this name with password "secret1", logs in with it, and grants its
     * messages, vouchers and coins to it.
     */
    private static final String USER = "player1";
    private StubServer server;
    private GameActivity game;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take any free port, so url() is only known after start. The
        // override is set before any activity is built, so the SDK's init in userCentre goes to
        // this server.
        server = StubServer.start(0);
        ShadowSystemProperties.override(UrlConfig.SERVER_URL_SETTING, server.url());
        // LOG is static and outlives a test. Without clearing it, an "init onSuccess" left by an
        // earlier test would end the wait in userCentre before this test's init has run.
        GameActivity.LOG.clear();
        // The empty third argument leaves the account with no bound phone.
        server.addAccount(USER, "secret1", "");
    }

    @After
    public void stopServer() {
        // Each test gets a fresh server, so accounts, sessions and messages never carry over from
        // one test to the next.
        server.stop();
    }

    /** The game starts, the player logs in through the SDK's screen and opens the user centre. */
    private Activity userCentre() throws Exception {
        // setup() takes the activity through create, start and resume. waitFor then polls the log
        // for up to 15 s until the SDK's init has reported success, and only then is login called.
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertTrue(waitFor(() -> GameActivity.LOG.contains("init onSuccess"), 15000));
        game.login();
        Activity login = nextActivity();
        type(login, "cw_login_account_et", USER);
        type(login, "cw_login_password_et", "secret1");
        press(login, "cw_login_btn");
        // The centre's commands (400007 among them) need the session that a finished login
        // creates; StubServer refuses them with SESSION_INVALID before that.
        AccountJobsTest.awaitLogin();
        return openCentre();
    }

    private Activity openCentre() throws Exception {
        // The count of 400007 requests is taken before opening. The wait below then needs a new
        // request even when the centre was opened before in the same test, as
        // readingAMessageTakesItsUnreadMarkAway does: asked 1 means waiting until 2.
        int asked = count("400007");
        game.userCenter();
        Activity centre = nextActivity();
        assertTrue(waitFor(() -> count("400007") > asked, 10000));
        // The condition never holds, so this is a fixed 200 ms pause after the request was seen,
        // and its result is ignored. It gives the reply time to be handled before the caller reads
        // the tab dots.
        waitFor(() -> false, 200);
        return centre;
    }

    private int count(String command) {
        int n = 0;
        // commands() returns a copy, so requests still arriving on the server's threads cannot
        // disturb this loop.
        for (String c : server.commands()) {
            n += c.equals(command) ? 1 : 0;
        }
        return n;
    }

    /** A press as a player makes it, after the SDK's guard against double clicks. */
    private static void tap(Activity activity, String name) throws Exception {
        // Sleeping before the press, not after it, keeps any two taps at least 550 ms apart. It
        // also keeps the first tap on a new screen apart from the press that opened it.
        Thread.sleep(550);
        press(activity, name);
    }

    private static View tab(Activity centre, int tab) {
        // Tabs are the bar's children by index. The tests use 1 for messages, and 2, 3 and 4 for
        // the gift, help and forum pages.
        return ((ViewGroup) view(centre, "cw_navigation_bar")).getChildAt(tab);
    }

    private static int redDot(Activity centre, int tab) {
        // The dot's id is looked up by name, and it is searched inside this tab's own view group
        // so that only this tab's dot is read. The result is a visibility constant such as
        // View.VISIBLE or View.GONE.
        return ((ViewGroup) tab(centre, tab)).findViewById(
                centre.getResources().getIdentifier("cw_tab_red_point", "id", centre.getPackageName())).getVisibility();
    }

    private static String lastUrl(WebView page) {
        // The shadow records the URL last handed to the WebView, whether or not anything was
        // fetched.
        return shadowOf(page).getLastLoadedUrl();
    }

    /** What the page's script calls: SdkItemClickListener.JS2And(function, param). */
    private static String js(WebView page, String function, String param) {
        // This calls the object the page registered under "SdkItemClickListener" directly, as its
        // script would. idle() then runs the main-thread work the call posted (toast, clipboard,
        // started intent) so that callers can assert on it at once.
        String result = ((CommonWebViewClient) shadowOf(page).getJavascriptInterface("SdkItemClickListener"))
                .JS2And(function, param);
        idle();
        return result;
    }

    /** The texts of the shown views with this name, in order. */
    private static List<String> texts(Activity activity, String name) {
        List<String> texts = new ArrayList<String>();
        collect(activity.getWindow().getDecorView(),
                activity.getResources().getIdentifier(name, "id", activity.getPackageName()), texts);
        return texts;
    }

    private static void collect(View v, int id, List<String> texts) {
        // A view that is not VISIBLE prunes its whole subtree, INVISIBLE as well as GONE. Rows of
        // a hidden list, tab or page are therefore never counted.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only TextViews are read; any other view that happens to carry the id is skipped, but its
        // children are still searched.
        if (v.getId() == id && v instanceof TextView) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, texts);
            }
        }
    }

    private static boolean showsNoRecord(Activity activity) {
        List<String> found = new ArrayList<String>();
        // Passing View.NO_ID collects the text of every shown TextView that has no id. The check
        // then passes only if one of them equals the cw_no_record_content string; a TextView with
        // an id holding that text would not count.
        collect(activity.getWindow().getDecorView(), View.NO_ID, found);
        return found.contains(activity.getString(activity.getResources()
                .getIdentifier("cw_no_record_content", "string", activity.getPackageName())));
    }

    @Test
    public void readingAMessageTakesItsUnreadMarkAway() throws Exception {
        // With a null url, StubServer links the message to baseUrl() + "/page/message/" + id. The
        // message starts unread, so the centre's unread count after login is 1.
        int id = server.addMessage(USER, "Welcome", null);
        Activity centre = userCentre();
        // The dot follows the 400007 reply, which counts 1 unread message for this user.
        assertEquals(View.VISIBLE, redDot(centre, 1));

        tab(centre, 1).performClick();
        idle();
        // The dot goes on opening the tab, while the message itself is still unread on the server.
        assertEquals(View.GONE, redDot(centre, 1));
        WebView page = view(centre, "cw_center_web_webview");
        // The message tab loads the server's command URL itself. StubServer answers a GET there
        // without "ordernum=" with its message centre page.
        assertEquals(server.url(), lastUrl(page));

        // The player taps the message in the page: the WebView asks its client, which opens it in
        // the same view. Robolectric's WebView fetches nothing, so the page is fetched here.
        String message = server.baseUrl() + "/page/message/" + id;
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, message));
        assertEquals(message, lastUrl(page));
        // The request alone is enough: StubServer's /page/ handler marks the message read before
        // it answers, so the stream is closed unread.
        InputStream in = new URL(message).openStream();
        in.close();
        assertTrue(server.isMessageRead(id));

        // The page tells the SDK how many are left unread; the message alert follows.
        assertEquals("2", js(page, "setUnreadMsgCount", "2"));
        // The float mark stays while a non-zero count is reported and is removed once the page
        // reports 0.
        assertFalse(DataManager.getInstance().getGlobalData(centre).isRemoveFloatMark());
        js(page, "setUnreadMsgCount", "0");
        assertTrue(DataManager.getInstance().getGlobalData(centre).isRemoveFloatMark());

        centre.finish();
        // When reopened, the server now counts no unread message, so the dot stays hidden from the
        // start.
        assertEquals(View.GONE, redDot(openCentre(), 1));
    }

    @Test
    public void vouchersShowInTheirGroups() throws Exception {
        // Type 1 takes a fixed amount off (bill 10), and it stays usable.
        server.grantVoucher(USER, 1, 10, 0, "Ten off");
        // A type 2 voucher (80 percent paid, at most 20 off) is granted and at once marked used.
        server.markVoucherUsed(server.grantVoucher(USER, 2, 20, 80, "Twenty percent off"));
        // StubServer's myVouchers puts state 0 vouchers in "clist" and all others in "record",
        // both in grant order. The record tab must therefore list the used one first, then the
        // expired one.
        server.expireVoucher(server.grantVoucher(USER, 1, 5, 0, "Five off"));
        Activity centre = userCentre();
        tap(centre, "cw_center_voucher_btn");
        Activity vouchers = nextActivity();
        // The list fills only when the voucher reply arrives, so the test polls until at least one
        // title is shown.
        assertTrue(waitFor(() -> !texts(vouchers, "cw_query_voucher_title_tv").isEmpty(), 10000));
        assertEquals("[Ten off]", texts(vouchers, "cw_query_voucher_title_tv").toString());
        assertEquals("[Voucher available]", texts(vouchers, "cw_query_voucher_state_tv").toString());
        // The shadow of the drawable tells which resource it was built from, so the usable icon
        // and the selected tab background are checked by resource id.
        assertEquals(R.drawable.cw_voucher_available_iv,
                shadowOf(((ImageView) view(vouchers, "cw_query_voucher_iv")).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.cw_voucher_selected,
                shadowOf(view(vouchers, "cw_query_my_voucher_btn").getBackground()).getCreatedFromResId());

        // Switching to the record tab must swap both the selected background and the rows shown.
        // The usable list is hidden at that point, which collect skips.
        tap(vouchers, "cw_query_voucher_record_btn");
        assertEquals(R.drawable.cw_voucher_record_selected,
                shadowOf(view(vouchers, "cw_query_voucher_record_btn").getBackground()).getCreatedFromResId());
        assertEquals("[Twenty percent off, Five off]", texts(vouchers, "cw_query_voucher_title_tv").toString());
        assertEquals("[Voucher used, Voucher expired]", texts(vouchers, "cw_query_voucher_state_tv").toString());
    }

    @Test
    public void payRecordsShowTheChargesAndNoneConsumed() throws Exception {
        // grantCoins adds a recharge record with bill "50" and status "1". With no orders made,
        // the consumed list is empty.
        server.grantCoins(USER, 50);
        Activity centre = userCentre();
        tap(centre, "cw_center_query_records_btn");
        Activity records = nextActivity();
        assertTrue(waitFor(() -> !texts(records, "cw_query_item_amount_tv").isEmpty(), 10000));
        assertEquals("[50]", texts(records, "cw_query_item_amount_tv").toString());
        assertEquals("[Success]", texts(records, "cw_query_item_state_tv").toString());

        tap(records, "cw_query_consume_btn");
        // No amounts are shown for consumption, because no order was ever made for this user.
        assertTrue(texts(records, "cw_query_item_amount_tv").isEmpty());
        assertTrue(showsNoRecord(records));
    }

    @Test
    public void giftHelpAndForumTabsLoadTheirPagesAndCloseLeaves() throws Exception {
        Activity centre = userCentre();
        String[] pages = {"gift", "help", "forum"};
        for (int i = 0; i < pages.length; i++) {
            // Tabs 2, 3 and 4 are gift, help and forum. Their URLs come from the init reply's
            // packetlisturl, helpurl and forumurl, each baseUrl() + "/page/" + name.
            tab(centre, 2 + i).performClick();
            idle();
            // The gift page loads in the centre's own web view, while help and forum load in a
            // view named cw_web_webview.
            WebView page = view(centre, i == 0 ? "cw_center_web_webview" : "cw_web_webview");
            assertEquals(server.baseUrl() + "/page/" + pages[i], lastUrl(page));
        }
        // The title bar's right button closes the whole centre.
        tap(centre, "cw_title_bar_right_btn");
        assertTrue(centre.isFinishing());
    }

    @Test
    public void thePageGetsTheUserCopiesAndDials() throws Exception {
        Activity centre = userCentre();
        tab(centre, 2).performClick();
        idle();
        WebView page = view(centre, "cw_center_web_webview");

        // getUserInfo answers a JSON string. After login, isLogin is 1 and userID matches the user
        // id the SDK stored from the login reply.
        JSONObject user = new JSONObject(js(page, "getUserInfo", ""));
        assertEquals(1, user.getInt("isLogin"));
        assertEquals(USER, user.getString("userName"));
        assertEquals(String.valueOf(DataManager.getInstance().getUserData(centre).getUserId()), user.getString("userID"));
        assertEquals(GameActivity.APP_ID, user.getString("appId"));

        // clipText takes a JSON param: "text" goes to the clipboard and "toast" is shown as is.
        js(page, "clipText", "{\"text\":\"GIFT-CODE-42\",\"toast\":\"Copied\"}");
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("GIFT-CODE-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());

        // call takes the number from "phone" and starts a dial intent for tel:10086, which this
        // test reads from the application's shadow.
        js(page, "call", "{\"phone\":\"10086\"}");
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
    }
}
