/*
 * Exercises the SDK's floating window over the game's Activity under Robolectric: when it appears,
 * how its menu opens pages, how unread messages mark it, which status and items the core reports,
 * and where it sits on screen. Before each test a stub server is started and set as the server
 * URL, and the game's log and the stored float position are cleared. After each test the SDK is
 * destroyed and the main looper run, and only then is the server stopped. The float is found
 * through Robolectric's window manager shadow as the one FrameLayout window that is not an
 * Activity decor. The layout params of that root give the window's type and its position.
 */
package com.cw.platform.floatwindow;

import static com.cw.example.RobolectricHost.app;
import static com.cw.example.RobolectricHost.idle;
import static com.cw.example.RobolectricHost.nextActivity;
import static com.cw.example.RobolectricHost.press;
import static com.cw.example.RobolectricHost.type;
import static com.cw.example.RobolectricHost.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cw.platform.account.AccountJobsTest;
import com.cw.example.GameActivity;
import com.cw.platform.core.activity.UserCenterActivity;
import com.cw.platform.core.bean.InitData;
import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.callback.UrlConfig;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.data.GlobalData;
import com.cw.platform.core.floatwindow.FloatItemSrc;
import com.cw.platform.core.floatwindow.FloatMainResBytes;
import com.cw.platform.core.floatwindow.FloatResItem;
import com.cw.platform.core.floatwindow.FloatWindowStatus;
import com.cw.platform.core.support.PrefsStore;
import com.cw.platform.host.callback.CwSdkInternal;
import com.cw.platform.host.floatwindow.FloatItem;
import com.cw.platform.host.floatwindow.FloatResources;
import com.cw.platform.host.floatwindow.FloatView;
import com.cw.platform.host.sdkmode.LocalSdkMode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

/** The float window over the game's Activity (issue 9, flows.md J10/J15). */
@RunWith(RobolectricTestRunner.class)
public class FloatWindowTest {
    /**
     * Started on a free port (0) for each test and registered as the SDK's server URL through a
     * system property override.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        ShadowSystemProperties.override(UrlConfig.SERVER_URL_SETTING, server.url());
        GameActivity.LOG.clear();
        // Clearing float_place_x makes each test start from the default position instead of a
        // place dragged to in an earlier test.
        PrefsStore.getInstance(app()).putString("float_place_x", "");
    }

    @After
    public void stopServer() {
        // Destroying the SDK before the server stops removes any float a failed test left behind;
        // idle runs the removal posted to the main looper.
        CwSdkInternal.getInstance().destroy2(app());
        idle();
        server.stop();
    }

    /** The player logs in as player01 on the SDK's screen. */
    private static void logIn(GameActivity game) throws Exception {
        // Opens the SDK's login screen, fills in both fields and waits for
        // AccountJobsTest.awaitLogin; the account must already have been added to the server.
        game.login();
        Activity login = nextActivity();
        type(login, "cw_login_account_et", "player01");
        type(login, "cw_login_password_et", "secret123");
        press(login, "cw_login_btn");
        AccountJobsTest.awaitLogin();
    }

    @Test
    public void floatShowsAfterLoginOpensItsItemsAndGoes() throws Exception {
        server.addAccount("player01", "secret123", null);
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
        assertTrue(waitFor(() -> GameActivity.LOG.contains("init onSuccess"), 15000));
        // A pause and resume gives the SDK its chance to show the float; before login the float
        // must stay absent, so this one-second wait is expected to time out.
        game.pause().resume();
        waitFor(() -> floatRoot() != null, 1000);
        assertNull("no float before login", floatRoot());

        logIn(game.get());
        // Drains every activity the login started, so that later getNextStartedActivity checks see
        // only the pages the float opens.
        while (Shadows.shadowOf(app()).getNextStartedActivity() != null) {
            // the screens the login itself opened
        }

        game.pause().resume();
        assertTrue(waitFor(() -> floatRoot() != null, 15000));
        assertEquals(View.VISIBLE, floatRoot().getVisibility());
        // The float is an ordinary application window attached to the game, not a system overlay.
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION,
                ((WindowManager.LayoutParams) floatRoot().getLayoutParams()).type);

        // Clicking the main icon starts no page; instead child 0 of the root becomes the menu,
        // with six items and Account first.
        floatRoot().getChildAt(0).performClick();
        idle();
        assertNull("the main icon opens the menu, no page", Shadows.shadowOf(app()).getNextStartedActivity());
        ViewGroup menu = (ViewGroup) floatRoot().getChildAt(0);
        assertEquals(6, menu.getChildCount());
        assertEquals("Account", ((TextView) menu.getChildAt(0).findViewById(
                app().getResources().getIdentifier("cw_host_item_tv", "id", app().getPackageName()))).getText());
        menu.getChildAt(0).performClick();
        Intent page = Shadows.shadowOf(app()).getNextStartedActivity();
        // The Account item opens the user center with TAB_HOME passed as the entrance extra.
        assertEquals(UserCenterActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(UserCenterActivity.TAB_HOME, page.getIntExtra("entrance", -1));

        // Pausing the game hides the float with GONE and resuming shows it again, while destroy2
        // removes it from the window manager entirely.
        game.pause();
        assertEquals(View.GONE, floatRoot().getVisibility());
        game.resume();
        assertEquals(View.VISIBLE, floatRoot().getVisibility());
        CwSdkInternal.getInstance().destroy2(game.get());
        idle();
        assertNull(floatRoot());
    }

    @Test
    public void theFloatAndItsMessagesItemAreMarkedWhileMessagesAreUnread() throws Exception {
        server.addAccount("player01", "secret123", null);
        // addMessage returns the message id, which is used below to fetch the message's page.
        int message = server.addMessage("player01", "Welcome", null);
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
        assertTrue(waitFor(() -> GameActivity.LOG.contains("init onSuccess"), 15000));
        logIn(game.get());
        game.pause().resume();
        assertTrue(waitFor(() -> floatRoot() != null, 15000));
        floatRoot().getChildAt(0).performClick();
        idle();
        // Child 1 of the menu is the Messages item; its mark image becomes visible only after the
        // unread state has been fetched, hence the wait.
        View messagesMark = ((ViewGroup) floatRoot().getChildAt(0)).getChildAt(1).findViewById(
                app().getResources().getIdentifier("cw_host_item_mark_iv", "id", app().getPackageName()));
        assertTrue(waitFor(() -> messagesMark.getVisibility() == View.VISIBLE, 10000));

        // The player reads the message (its page marks it read); back in the game both marks go.
        new URL(server.baseUrl() + "/page/message/" + message).openStream().close();
        game.pause().resume();
        assertTrue(waitFor(() -> messagesMark.getVisibility() == View.GONE, 10000));
        List<FloatWindowStatus> answers = new ArrayList<FloatWindowStatus>();
        // The callback is invoked synchronously within setFloatStatusCallback, so answers.get(0)
        // can be read right after the call.
        new LocalSdkMode().setFloatStatusCallback(app(), answers::add);
        assertFalse(answers.get(0).isMark());
    }

    @Test
    public void coreLetsTheFloatShowOnlyForALoggedInUserWithTheFloatOn() {
        // Drives LocalSdkMode through GlobalData alone, with no server: a status is reported only
        // when a user is set and the init data's buoy flag is on, and its mark is the reverse of
        // the remove-float-mark flag.
        List<FloatWindowStatus> answers = new ArrayList<FloatWindowStatus>();
        LocalSdkMode mode = new LocalSdkMode();
        GlobalData data = DataManager.getInstance().getGlobalData(app());
        InitData init = new InitData();
        init.setBuoyFlag(true);
        data.setInitData(init);
        data.setUserData(null);
        mode.setFloatStatusCallback(app(), answers::add);
        assertTrue("not logged in", answers.isEmpty());

        UserData user = new UserData();
        user.setUsername("player01");
        data.setUserData(user);
        init.setBuoyFlag(false);
        mode.setFloatStatusCallback(app(), answers::add);
        assertTrue("float turned off by the init reply", answers.isEmpty());

        init.setBuoyFlag(true);
        // With remove-mark false the status carries a mark, and with true it does not; these give
        // the two answers checked below.
        data.setRemoveFloatMark(false);
        mode.setFloatStatusCallback(app(), answers::add);
        data.setRemoveFloatMark(true);
        mode.setFloatStatusCallback(app(), answers::add);
        // Puts the singleton's state back, so that later tests see neither this user nor a changed
        // flag.
        data.setRemoveFloatMark(false);
        data.setUserData(null);
        assertEquals(2, answers.size());
        assertTrue(answers.get(0).isMark());
        assertFalse(answers.get(1).isMark());
        assertFalse(answers.get(0).isInterceptMainClick());
    }

    @Test
    public void itemsComeInMenuOrderAfterTheIconsAndBeforeTheStatus() {
        // One call yields every resource in a fixed order: nine main icons with types 0 to 8, six
        // menu items of type 9, and one final entry of type 10.
        List<FloatResItem> got = new ArrayList<FloatResItem>();
        new LocalSdkMode().setFloatItemCallback(app(), got::add);
        assertEquals(9 + 6 + 1, got.size());
        List<Integer> ids = new ArrayList<Integer>();
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < got.size(); i++) {
            FloatResItem item = got.get(i);
            // Index 0 to 8 expects its own index as the type, 9 to 14 expect 9, and 15 expects 10;
            // for example, index 12 must be a menu item.
            int expectedType = i < 9 ? i : i < 15 ? 9 : 10;
            assertEquals(expectedType, item.resType);
            if (item.resType < 9) {
                assertTrue("icon of type " + i, ((FloatMainResBytes) item.data).data.length > 0);
            } else if (item.resType == 9) {
                FloatItemSrc src = (FloatItemSrc) item.data;
                ids.add(src.getItemId());
                names.add(src.getName());
                assertTrue("icon of item " + src.getItemId(), src.getBitmapBytes().length > 0);
            } else {
                assertNotNull(item.data);
            }
        }
        assertEquals(List.of(1, 2, 3, 4, 5, 6), ids);
        assertArrayEquals(new String[] {"Account", "Messages", "Gifts", "Forum", "Help", "Vouchers"},
                names.toArray());
    }

    @Test
    public void draggedPositionIsKeptAndTheDefaultFollowsTheGameOrientation() throws Exception {
        // The landscape qualifier makes the default place x 0, y 100.
        RuntimeEnvironment.setQualifiers("land");
        Activity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        FloatView view = newView(game);
        assertEquals(0, position().x);
        assertEquals("landscape: near the top", 100, position().y);

        View icon = floatRoot().getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // A down at (10,10), a move to (300,150) and an up at the same point make a drag; after
        // the release x equals the display width.
        icon.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        icon.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 300, 150, 0));
        icon.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 300, 150, 0));
        int width = game.getResources().getDisplayMetrics().widthPixels;
        assertEquals("snapped to the right edge", width, position().x);
        view.destroy();
        // A new view reads the dragged place back from storage and opens at x equal to the width,
        // y 140, where the last one was left.
        view = newView(game);
        assertEquals(width, position().x);
        assertEquals(140, position().y);
        view.destroy();

        RuntimeEnvironment.setQualifiers("port");
        // Clearing the stored x again makes the portrait view fall back to its default, half the
        // display height.
        PrefsStore.getInstance(app()).putString("float_place_x", "");
        Activity portrait = Robolectric.buildActivity(GameActivity.class).setup().get();
        view = newView(portrait);
        assertEquals("portrait: mid height", portrait.getResources().getDisplayMetrics().heightPixels / 2,
                position().y);
        view.destroy();
        // A view without an activity is never built; destroying it has nothing to do.
        new FloatView(null, new FloatResources(), new FloatWindowStatus(), new ArrayList<FloatItem>(), null).destroy();
        assertTrue(waitFor(() -> GameActivity.LOG.size() == 4, 15000));
    }

    /**
     * Builds a float with empty resources, a default status and no items, shows it, and runs the
     * looper so the root is in the window manager before position() reads it.
     */
    private static FloatView newView(Activity act) {
        FloatView view = new FloatView(act, new FloatResources(), new FloatWindowStatus(),
                new ArrayList<FloatItem>(), null);
        view.show();
        idle();
        return view;
    }

    /**
     * The root's WindowManager.LayoutParams x and y are the float's place on screen; if no float
     * is showing, floatRoot returns null and this call throws.
     */
    private static WindowManager.LayoutParams position() {
        return (WindowManager.LayoutParams) floatRoot().getLayoutParams();
    }

    private static List<View> windowViews() {
        // The shadow lists every view added through the window manager, each Activity's decor
        // included, which floatRoot then filters out.
        ShadowWindowManagerImpl wm = Shadow.extract(app().getSystemService(Context.WINDOW_SERVICE));
        return wm.getViews();
    }

    /** The float's root in the window manager: the one window that is no Activity's decor. */
    private static FrameLayout floatRoot() {
        for (View v : windowViews()) {
            if (v instanceof FrameLayout && !v.getClass().getName().endsWith("DecorView")) {
                return (FrameLayout) v;
            }
        }
        return null;
    }
}
