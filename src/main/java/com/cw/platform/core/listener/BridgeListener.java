/*
 * One method with fixed slots serves every result, so the receiver tells results apart by func.
 */
package com.cw.platform.core.listener;

/**
 * Receives the results the core sends to the host: a function name and nine value slots.
 */
public interface BridgeListener {

    void onResult(String func, boolean result, int intValue1, int intValue2, String strValue1,
                  String strValue2, String strValue3, Object o, Object o2);
}
