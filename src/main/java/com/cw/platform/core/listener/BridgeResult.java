/*
 * The host-to-core counterpart of BridgeListener, with a single event method.
 */
package com.cw.platform.core.listener;

/**
 * Receives the replies the host sends back to the core.
 */
public interface BridgeResult {

    void onEvent(String event, int code, boolean needCallback, String info);
}
