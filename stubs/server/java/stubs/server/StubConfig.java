/*
 * STAND-IN configuration for StubServer (the SDK's back-end server is not rebuilt): the apps the
 * stand-in serves, each an app id with its sign key, as the real platform would have them from a
 * game's registration. The example game and the tests init the SDK with one of these pairs.
 */
package stubs.server;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StubConfig {

    /** The app the example game and the tests use. */
    public static final String EXAMPLE_APP_ID = "10001";
    public static final String EXAMPLE_SIGN_KEY = "example-sign-key-10001";

    /** A second app, so that a request of one app with another app's key can be told apart. */
    public static final String OTHER_APP_ID = "10002";
    public static final String OTHER_SIGN_KEY = "other-sign-key-10002";

    /**
     * More apps may be given as the system property stub.server.apps, "id:key,id:key".
     */
    public static final String APPS_PROPERTY = "stub.server.apps";

    private StubConfig() {
    }

    static Map<String, String> apps() {
        Map<String, String> apps = new LinkedHashMap<String, String>();
        apps.put(EXAMPLE_APP_ID, EXAMPLE_SIGN_KEY);
        apps.put(OTHER_APP_ID, OTHER_SIGN_KEY);
        String more = System.getProperty(APPS_PROPERTY, "");
        for (String pair : more.split(",")) {
            int at = pair.indexOf(':');
            if (at > 0) {
                apps.put(pair.substring(0, at).trim(), pair.substring(at + 1).trim());
            }
        }
        return apps;
    }
}
