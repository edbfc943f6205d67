/*
 * Acts as the game that hosts the SDK. onCreate starts the SDK with fixed app values, and each
 * public method forwards one player request to the CwSdkInternal singleton together with a
 * listener. The lifecycle methods pass resume and pause on to the SDK. Every request and every
 * listener answer is appended to the static LOG and printed, and ExampleRun follows its progress
 * through that log.
 */
package com.cw.example;

import android.app.Activity;
import android.os.Bundle;

import com.cw.platform.host.callback.CwSdkInternal;
import com.cw.platform.open.CwExitListener;
import com.cw.platform.open.CwInitListener;
import com.cw.platform.open.CwLoginListener;
import com.cw.platform.open.CwPayListener;
import com.cw.platform.open.CwUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's part, and no more: init on create, then login, pay, user centre and exit when the
 * player asks, the float on resume and pause. Every answer of the SDK is logged.
 */
public class GameActivity extends Activity {
    public static final String APP_ID = "10001";
    public static final String SIGN_KEY = "example-sign-key-10001";
    public static final String PACKET_ID = "1";

    /**
     * The list is shared by all instances and nothing here clears it. ExampleRun matches its lines
     * by prefix, so the wording of each log call is part of that contract.
     */
    public static final List<String> LOG = new ArrayList<String>();

    static void log(String line) {
        LOG.add(line);
        System.out.println("[game] " + line);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        log("init " + APP_ID);
        // init runs on every create, so a recreated Activity calls it again.
        CwSdkInternal.getInstance().init(this, APP_ID, SIGN_KEY, PACKET_ID, 0, new CwInitListener() {
            @Override
            public void onSuccess() {
                log("init onSuccess");
            }

            @Override
            public void onFail(String message) {
                log("init onFail: " + message);
            }
        });
    }

    public void login() {
        log("login");
        // All four outcomes are logged with the "login on" prefix that ExampleRun waits for.
        CwSdkInternal.getInstance().login(this, new CwLoginListener() {
            @Override
            public void onSuccess(CwUserInfo userInfo) {
                log("login onSuccess: " + userInfo);
            }

            @Override
            public void onFail(String message) {
                log("login onFail: " + message);
            }

            @Override
            public void onCancel() {
                log("login onCancel");
            }

            @Override
            public void onLogout() {
                log("login onLogout");
            }
        });
    }

    public void pay(int price, String order) {
        log("pay " + price + " " + order);
        // price and order come from the caller and the other arguments are fixed. Every answer is
        // logged with the "pay on" prefix.
        CwSdkInternal.getInstance().pay(this, price, "1", order, "100 gems", new CwPayListener() {
            @Override
            public void onSuccess() {
                log("pay onSuccess");
            }

            @Override
            public void onFail() {
                log("pay onFail");
            }

            @Override
            public void onCancel() {
                log("pay onCancel");
            }
        });
    }

    public void reportRole() {
        log("report role");
        // Only the request is logged; whether the report arrived can be seen only on the server
        // side.
        CwSdkInternal.getInstance().collectData(this, 1, "1", "Hero", "10", "");
    }

    public void userCenter() {
        log("user centre");
        CwSdkInternal.getInstance().go2UserCenter(this);
    }

    public void exit() {
        log("exit");
        // Both answers start with "exitBy", the prefix ExampleRun waits on.
        CwSdkInternal.getInstance().exit(this, new CwExitListener() {
            @Override
            public void exitBySDK() {
                log("exitBySDK");
            }

            @Override
            public void exitByCp() {
                log("exitByCp");
            }
        });
    }

    public void destroySdk() {
        log("destroy");
        CwSdkInternal.getInstance().destroy2(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The SDK hears of the resume only after the Activity itself has resumed.
        CwSdkInternal.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        // The SDK is told before super.onPause, while the Activity is still resumed.
        CwSdkInternal.getInstance().onPause(this);
        super.onPause();
    }
}
