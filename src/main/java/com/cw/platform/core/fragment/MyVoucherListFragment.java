/*
 * Lists the vouchers the hosting QueryVoucherActivity has loaded. A new adapter is built when the
 * view becomes ready and again each time the fragment is shown after being hidden, so the list
 * follows the activity's current data. The fragment must be hosted by that activity, or the cast
 * fails.
 */
package com.cw.platform.core.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.cw.platform.core.activity.QueryVoucherActivity;
import com.cw.platform.core.adapter.VoucherAdapter;

/**
 * 我的优惠券列表
 */
public class MyVoucherListFragment extends BaseFragment {
    /** 标签 */
    public static final String TAG_NAME = "MyVoucherListFragment";

    /** 优惠券列表ListView */
    private ListView voucherList;

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        voucherList = findViewInRoot(rootView, "cw_query_voucher_lv");
    }

    @Override
    protected String getLayoutName() {
        return "cw_fragment_query_voucher";
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        showVouchers();
    }

    @Override
    public String getFragmentTag() {
        return TAG_NAME;
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding needs no work, and showing again rebuilds the list.
        if (!hidden) {
            showVouchers();
        }
    }

    /**
     * Lists the usable vouchers the activity has loaded.
     */
    private void showVouchers() {
        voucherList.setAdapter(new VoucherAdapter(activity, ((QueryVoucherActivity) activity).getMyVouchers()));
    }

}
