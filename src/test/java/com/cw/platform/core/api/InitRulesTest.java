/*
 * Drives the SDK's init, activation and parsing code against StubServer. It checks how requests
 * fall back over the URL list, which key each command uses, how the reply envelope is read, and
 * which codes local failures give. setUp points the SDK at the server through a system property,
 * clears cached data, and sets the app id, sign key and packet id. The record callback appends
 * "ok" or "code message" to results, so a test can compare the whole sequence of outcomes in
 * order.
 */
package com.cw.platform.core.api;

import static com.cw.example.RobolectricHost.app;
import static com.cw.example.RobolectricHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.cw.platform.common.util.ResUtils;
import com.cw.platform.core.bean.ShareContent;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.callback.SdkApi;
import com.cw.platform.core.callback.UrlConfig;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.data.GlobalData;
import com.cw.platform.core.data.SdkConstants.ServerUrls;
import com.cw.platform.core.parser.ActivationParser;
import com.cw.platform.core.parser.ParserCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import stubs.server.StubConfig;
import stubs.server.StubServer;

/** The rules init rests on: retries over the URL list, the keys, the reply envelope, the error codes. */
@RunWith(RobolectricTestRunner.class)
public class InitRulesTest {
    private StubServer server;
    private GlobalData globalData;
    /**
     * JUnit makes a new instance for each test, so every test starts with an empty list.
     */
    private final List<String> results = new ArrayList<String>();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        ShadowSystemProperties.override(UrlConfig.SERVER_URL_SETTING, server.url());
        // Each test starts with no cached data; the first key check in theSignKeyServes... depends
        // on no protocol key being present yet.
        DataManager.getInstance().clearCache(app());
        globalData = DataManager.getInstance().getGlobalData(app());
        globalData.setAppId(StubConfig.EXAMPLE_APP_ID);
        globalData.setSignKey(StubConfig.EXAMPLE_SIGN_KEY);
        globalData.setPacketId("1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private <T> Callback<T> record() {
        return new Callback<T>() {
            @Override
            public void onSuccess(T data) {
                results.add("ok");
            }

            @Override
            public void onError(int code, String msg) {
                results.add(code + " " + msg);
            }
        };
    }

    private static String text(String name) {
        return ResUtils.getString(app(), name);
    }

    @Test
    public void aLocalFailureIsTriedAgainOverTheUrlList() {
        // An empty setting sends requests to the built-in list, with the init URL set below tried
        // first.
        ShadowSystemProperties.override(UrlConfig.SERVER_URL_SETTING, "");
        globalData.setInitUrl(server.baseUrl() + "/init");
        final List<String> urls = new ArrayList<String>();
        // Each try asks for its address; all of them go to a path the stand-in does not serve.
        new InitApi(app(), UrlConfig.RESULT_400008, record()) {
            @Override
            protected String getUrl() {
                // super.getUrl gives the address for the current try, so urls records the order in
                // which the list is walked.
                urls.add(super.getUrl());
                return server.baseUrl() + "/missing";
            }
        }.request(new HashMap<String, String>());
        assertEquals(Arrays.asList(server.baseUrl() + "/init", ServerUrls.INIT_DUO_HTTPS, ServerUrls.INIT_DUO_HTTP,
                ServerUrls.INIT_DUO_ALT_HTTP), urls);
        // There is one callback, with code 2001, after all four tries fail. The assertion runs
        // straight after request, so the tries and the callback must be finished by then.
        assertEquals(Arrays.asList("2001 " + text("cw_string_error_request_fail")), results);
    }

    @Test
    public void theSignKeyServesUntilInitGivesTheProtocolKey() throws Exception {
        // Before init has run, activation signs with the sign key set in setUp.
        assertEquals(StubConfig.EXAMPLE_SIGN_KEY, new ActivateApi(app(), UrlConfig.RESULT_100001, null).getKey());
        SdkApi.initialize(app(), record());
        assertTrue(waitFor(() -> !results.isEmpty(), 15000));
        String protocolKey = server.protocolKey(StubConfig.EXAMPLE_APP_ID);
        assertNotEquals(StubConfig.EXAMPLE_SIGN_KEY, protocolKey);
        // After init, init itself still uses the sign key, while other commands use the key the
        // server issued for this app id.
        assertEquals(StubConfig.EXAMPLE_SIGN_KEY, new InitApi(app(), UrlConfig.RESULT_400008, null).getKey());
        assertEquals(protocolKey, new CommonApi(app(), UrlConfig.RESULT_400009, null).getKey());
        // A later command goes both ways under the protocol key.
        SdkApi.fetchPayList(app(), record());
        assertTrue(waitFor(() -> results.size() > 1, 15000));
        assertEquals(Arrays.asList("ok", "ok"), results);
    }

    @Test
    public void theEnvelopeGivesTheDataOrTheServersErrorOrCode2002() throws Exception {
        final List<String> parsed = new ArrayList<String>();
        ActivationParser parser = new ActivationParser(app(), UrlConfig.RESULT_100001, new ParserCallback<ShareContent>() {
            @Override
            public void onSuccess(ShareContent data) {
                parsed.add("linkid " + data.getLinkId());
            }

            @Override
            public void onError(int code, String msg) {
                parsed.add(code + " " + msg);
            }
        });
        // URLEncoder turns the space into +, so the parser must URL-decode the reply before
        // reading it as JSON for linkid to be "L 1".
        parser.parse(URLEncoder.encode("{\"status\":200,\"linkid\":\"L 1\"}", "UTF-8"));
        parser.parse("{\"status\":0,\"error\":2,\"errorMsg\":\"bad params\"}");
        // A non-200 status with no error field gives 2002 with the parse-failure text, and so does
        // text that is not JSON.
        parser.parse("{\"status\":0}");
        parser.parse("no json");
        String unreadable = "2002 " + text("cw_string_error_json_parse");
        assertEquals(Arrays.asList("linkid L 1", "2 bad params", unreadable, unreadable), parsed);
    }

    @Test
    public void localFailuresHaveTheirCodesAndTexts() {
        // A reply that does not decrypt is 1000 (the stand-in's pages are plain HTML), after the retries.
        new InitApi(app(), UrlConfig.RESULT_400008, record()) {
            @Override
            protected String getUrl() {
                // This path answers with plain HTML, which cannot be decrypted.
                return server.baseUrl() + "/page/x";
            }
        }.request(new HashMap<String, String>());
        // Without a network nothing is sent: 2000.
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        new InitApi(app(), UrlConfig.RESULT_400008, record()).request(new HashMap<String, String>());
        assertEquals(Arrays.asList("1000 " + text("cw_string_error_receive_null_data"),
                "2000 " + text("cw_string_error_network_disconnected")), results);
        // The tries against /page/x are not recorded as commands, and the offline request sent
        // nothing.
        assertEquals(0, server.commands().size());
    }
}
