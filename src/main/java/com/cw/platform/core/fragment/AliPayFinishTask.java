/*
 * Ends a pay flow from AliPayFragment. It passes the fragment's activity and its ecoinCharge flag
 * to PayManager.startPayFinish, then closes the activity.
 */
package com.cw.platform.core.fragment;

import com.cw.platform.core.manager.PayManager;

/**
 * Reports pay completion to PayManager first, while the activity is still open, then closes the
 * host activity.
 */
class AliPayFinishTask implements Runnable
{
    final AliPayFragment fragment;

    AliPayFinishTask(AliPayFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run()
    {
        PayManager.startPayFinish(fragment.activity, fragment.ecoinCharge);
        fragment.finishActivity();
    }
}
