package com.cw.example;

import static com.cw.example.RobolectricHost.waitFor;

import com.cw.platform.core.callback.UrlConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

import stubs.server.StubServer;

/**
 * The example's start: the stand-in server on a loopback port, the SDK pointed at it by its one
 * setting, and the game's Activity started as a device would start it. Prints the game's log.
 * Run: mvn -B test -Dtest=ExampleRun -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        ShadowSystemProperties.override(UrlConfig.SERVER_URL_SETTING, server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void run() throws Exception {
        final GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        waitFor(() -> GameActivity.LOG.size() > 1, 15000);
        System.out.println("---- the game's log ----");
        for (String line : GameActivity.LOG) {
            System.out.println(line);
        }
    }
}
