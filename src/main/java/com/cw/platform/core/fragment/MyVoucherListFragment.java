package com.cw.platform.core.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.bangcle.andJni.JniLib1561601075;

/**
 * 我的优惠券列表
 */
public class MyVoucherListFragment extends BaseFragment {
    /** 标签 */
    public static final String TAG_NAME = "MyVoucherListFragment";

    /** 优惠券列表ListView */
    private ListView voucherList;

    /**
     * Left empty. The only declared state is the voucher ListView.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        JniLib1561601075.cV(this, rootView, savedInstanceState, 1661);
    }

    @Override
    protected String getLayoutName() {
        return (String) JniLib1561601075.cL(this, 1662);
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        JniLib1561601075.cV(this, savedInstanceState, 1663);
    }

    @Override
    public String getFragmentTag() {
        return (String) JniLib1561601075.cL(this, 1664);
    }

    @Override
    public void onBackPressed() {
        JniLib1561601075.cV(this, 1665);
    }

    /**
     * Android calls this when the fragment is shown or hidden without being destroyed, so the list
     * can react to becoming visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        JniLib1561601075.cV(this, hidden, 1666);
    }

}
