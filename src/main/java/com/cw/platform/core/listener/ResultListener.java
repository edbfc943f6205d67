/*
 * An untyped one-method listener; implementers cast the Object themselves, as
 * UserCenterRefreshListener does.
 */
package com.cw.platform.core.listener;

public interface ResultListener {

    void onResult(Object o);
}
