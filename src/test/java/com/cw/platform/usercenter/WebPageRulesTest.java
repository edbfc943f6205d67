/*
 * Checks the rules that CommonWebActivity's WebView clients and the pay record list follow. Most
 * tests need no server: they build CommonWebActivity directly with an intent naming a local URL
 * that is only recorded, then call the shadow's WebViewClient or WebChromeClient by hand as a
 * WebView would. The last two tests start their own StubServer so that the SDK's init runs. From
 * it they get a refused session and the forum and help URLs.
 */
package com.cw.platform.usercenter;

import static com.cw.example.RobolectricHost.app;
import static com.cw.example.RobolectricHost.idle;
import static com.cw.example.RobolectricHost.nextActivity;
import static com.cw.example.RobolectricHost.view;
import static com.cw.example.RobolectricHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cw.example.GameActivity;
import com.cw.platform.core.activity.CommonWebActivity;
import com.cw.platform.core.activity.ForumActivity;
import com.cw.platform.core.activity.HelpActivity;
import com.cw.platform.core.activity.QueryVoucherActivity;
import com.cw.platform.core.adapter.PayRecordAdapter;
import com.cw.platform.core.bean.PayRecord;
import com.cw.platform.core.callback.UrlConfig;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.data.SdkConstants;
import com.cw.platform.core.webview.CommonWebViewClient;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URLEncoder;
import java.util.Arrays;

import javax.imageio.ImageIO;

import stubs.server.StubServer;

/** The rules the web pages and the record lists rest on. */
@RunWith(RobolectricTestRunner.class)
public class WebPageRulesTest {
    /**
     * No test fetches this URL; only the URL the shadow records is compared.
     */
    private static final String PAGE = "http://127.0.0.1:9/page/appeal";

    /**
     * setup() takes the activity to resumed and idle() runs what it posted. The asserts check that
     * the title comes from KEY_TITLE and that the close button is shown only when KEY_SHOW_EXIT is
     * true.
     */
    private static WebView openPage(boolean showExit) {
        Intent intent = new Intent(app(), CommonWebActivity.class)
                .putExtra(CommonWebActivity.KEY_TITLE, "Appeal")
                .putExtra(CommonWebActivity.KEY_URL, PAGE)
                .putExtra(CommonWebActivity.KEY_SHOW_EXIT, showExit);
        Activity activity = Robolectric.buildActivity(CommonWebActivity.class, intent).setup().get();
        idle();
        assertEquals("Appeal", ((TextView) view(activity, "cw_title_bar_title_tv")).getText().toString());
        assertEquals(showExit ? View.VISIBLE : View.GONE, view(activity, "cw_title_bar_right_btn").getVisibility());
        return view(activity, "cw_web_webview");
    }

    @Test
    public void linksDialCopyOrOpenInThePage() throws Exception {
        WebView page = openPage(false);
        assertEquals(PAGE, shadowOf(page).getLastLoadedUrl());
        WebViewClient client = shadowOf(page).getWebViewClient();

        // A tel: link is taken over by the client (true), and a dial intent is started instead of
        // loading it.
        assertTrue(client.shouldOverrideUrlLoading(page, "tel:10086"));
        idle();
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());

        assertTrue(client.shouldOverrideUrlLoading(page, "http://sdk/copy/" + URLEncoder.encode("CODE 42", "UTF-8")));
        idle();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("CODE 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copy success", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());

        // Any other link is also taken over, but then loaded in the same WebView.
        assertTrue(client.shouldOverrideUrlLoading(page, "http://127.0.0.1:9/page/next"));
        assertEquals("http://127.0.0.1:9/page/next", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aPageGetsNoCameraNorPlainHttpPartsOnASecurePage() {
        WebView page = openPage(false);
        // A secure page never gets plain http parts.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.getSettings().getMixedContentMode());
        // The answer array is a holder the anonymous request can write to. It starts as "none", so
        // a request neither granted nor denied also fails the check.
        final String[] answer = {"none"};
        shadowOf(page).getWebChromeClient().onPermissionRequest(new PermissionRequest() {
            @Override
            public Uri getOrigin() {
                return Uri.parse(PAGE);
            }

            @Override
            public String[] getResources() {
                return new String[] {RESOURCE_VIDEO_CAPTURE, RESOURCE_AUDIO_CAPTURE};
            }

            @Override
            public void grant(String[] resources) {
                answer[0] = "granted";
            }

            @Override
            public void deny() {
                answer[0] = "denied";
            }
        });
        // A request for camera and microphone is denied outright, not left pending.
        assertEquals("denied", answer[0]);
    }

    @Test
    public void backBeforeThePageIsShownLeavesTheScreen() {
        Intent intent = new Intent(app(), CommonWebActivity.class).putExtra(CommonWebActivity.KEY_URL, PAGE);
        // Only create() runs, so the page is never started or shown, and no title is given.
        Activity web = Robolectric.buildActivity(CommonWebActivity.class, intent).create().get();
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void aPageAsksForAnImageAndACancelledPickGivesNone() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        WebView page = openPage(true);
        // The holder starts non-null. assertNull below therefore proves the callback was called
        // with null on cancel, rather than never called.
        final Uri[][] picked = {{Uri.EMPTY}};
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, value -> picked[0] = value, null);
        idle();
        Activity activity = (Activity) page.getContext();
        // The page's request opens a chooser for a result, wrapping an ACTION_PICK intent as
        // EXTRA_INTENT.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        assertEquals(Intent.ACTION_PICK, ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // The chooser's result is handed back as cancelled, with no data.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertNull(picked[0]);
        assertEquals("Choose pic cancel", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPickedPictureReachesThePageCompressed() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File root = new File(SdkConstants.StoragePaths.ROOT_DIR);
        // External storage is set to the parent of the SDK's ROOT_DIR, so ROOT_DIR lies on it. The
        // source picture is written next to ROOT_DIR, not inside it.
        ShadowEnvironment.setExternalStorageDirectory(root.getParentFile().toPath());
        File png = new File(root.getParentFile(), "photo.png");
        // An 8 by 8 RGB image is written as a PNG file.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        WebView page = openPage(true);
        final Uri[] none = {};
        // The wait compares by reference. Any answer, even null or another empty array, ends it,
        // and assertNotNull then fails with the latest toast text as its message.
        final Uri[][] picked = {none};
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, value -> picked[0] = value, null);
        idle();
        Activity activity = (Activity) page.getContext();
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertTrue(waitFor(() -> picked[0] != none, 10000));
        assertNotNull(ShadowToast.getTextOfLatestToast(), picked[0]);
        File compressed = new File(picked[0][0].getPath());
        // The picture handed to the page is a JPEG that was written to imgs/compressed_1.jpg under
        // ROOT_DIR.
        assertEquals(new File(root, "imgs/compressed_1.jpg").getPath(), compressed.getPath());
        assertTrue(compressed.length() > 0);
    }

    @Test
    public void userInfoSaysLoggedOutWhenNobodyIs() throws Exception {
        DataManager.getInstance().setCacheFlag(app(), true);
        WebView page = openPage(true);
        JSONObject user = new JSONObject(((CommonWebViewClient) shadowOf(page)
                .getJavascriptInterface("SdkItemClickListener")).JS2And("getUserInfo", ""));
        // No one logged in within this test, so isLogin is 0 and the reply carries no userID at
        // all.
        assertEquals(0, user.getInt("isLogin"));
        assertFalse(user.has("userID"));
    }

    @Test
    public void aRecordIsPaidOnlyWithStatusOne() {
        PayRecord paid = new PayRecord();
        // Status "1" must read "Success" and "0" must read "Not paid".
        paid.setStatus("1");
        PayRecord unpaid = new PayRecord();
        unpaid.setStatus("0");
        // getView gets a null convertView, so each row is made fresh. A FrameLayout parent is
        // supplied for the row's layout params.
        PayRecordAdapter adapter = new PayRecordAdapter(app(), Arrays.asList(paid, unpaid));
        FrameLayout parent = new FrameLayout(app());
        assertEquals("Success", state(adapter.getView(0, null, parent)));
        assertEquals("Not paid", state(adapter.getView(1, null, parent)));
    }

    private static String state(View row) {
        return ((TextView) row.findViewById(row.getResources().getIdentifier("cw_query_item_state_tv", "id",
                row.getContext().getPackageName()))).getText().toString();
    }

    @Test
    public void vouchersRefusedOfferToLeave() throws Exception {
        // This class has no @Before, so each server test starts its own server. The finally block
        // stops it even when an assert fails.
        StubServer server = StubServer.start(0);
        try {
            ShadowSystemProperties.override(UrlConfig.SERVER_URL_SETTING, server.url());
            GameActivity.LOG.clear();
            GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
            assertTrue(waitFor(() -> GameActivity.LOG.contains("init onSuccess"), 15000));
            // Nobody logged in: the stand-in refuses the voucher list for want of a session.
            QueryVoucherActivity.start(game);
            Activity vouchers = nextActivity();
            // The wait requires the message view too, because the latest dialog may be one without
            // cw_dialog_message, which the next lines need.
            assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(id(ShadowDialog.getLatestDialog(), "cw_dialog_message")) != null, 10000));
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The text is StubServer's SESSION_INVALID refusal message, shown in the dialog word
            // for word.
            assertEquals("the session is not valid, log in again", text(dialog, "cw_dialog_message"));
            // The dialog's left button must close the voucher screen, not just the dialog.
            dialog.findViewById(id(dialog, "cw_dialog_left_btn")).performClick();
            idle();
            assertTrue(vouchers.isFinishing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theForumAndHelpScreensLoadThePagesInitNamed() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            ShadowSystemProperties.override(UrlConfig.SERVER_URL_SETTING, server.url());
            GameActivity.LOG.clear();
            // Only the SDK's init is wanted here, so the game activity is not kept.
            Robolectric.buildActivity(GameActivity.class).setup();
            assertTrue(waitFor(() -> GameActivity.LOG.contains("init onSuccess"), 15000));
            ForumActivity.launch(app());
            // The forum and help screens load the init reply's forumurl and helpurl, which
            // StubServer sets to baseUrl() + "/page/forum" and "/page/help".
            assertEquals(server.baseUrl() + "/page/forum", shadowOf((WebView) view(nextActivity(), "cw_web_webview")).getLastLoadedUrl());
            HelpActivity.launch(app());
            assertEquals(server.baseUrl() + "/page/help", shadowOf((WebView) view(nextActivity(), "cw_web_webview")).getLastLoadedUrl());
        } finally {
            server.stop();
        }
    }

    /**
     * The id is resolved through the dialog's own context, since the dialog's layout belongs to
     * the SDK's package resources.
     */
    private static int id(Dialog dialog, String name) {
        return dialog.getContext().getResources().getIdentifier(name, "id", dialog.getContext().getPackageName());
    }

    private static String text(Dialog dialog, String name) {
        return ((TextView) dialog.findViewById(id(dialog, name))).getText().toString();
    }
}
