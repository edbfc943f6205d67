/*
 * Lists the user's vouchers in two tabs, filled from the two groups that handleVouchers splits out
 * of the result. readArguments restores both lists and the tab from saved state. initData marks
 * the tab and requests the vouchers only when none were restored, and handleVouchers stores
 * non-null lists and shows the page chosen by getDefaultFragmentTag. Tab taps go through
 * setMyVoucherSelected and setRecordSelected, which swap the tab backgrounds and, when the
 * selection really changes, the page. The showFragment override drops a null fragment.
 */
package com.cw.platform.core.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cw.platform.core.bean.Voucher;
import com.cw.platform.core.bean.VoucherGroups;
import com.cw.platform.core.fragment.BaseFragment;
import com.cw.platform.core.fragment.MyVoucherListFragment;
import com.cw.platform.core.fragment.NoRecordFragment;
import com.cw.platform.core.fragment.VoucherRecordFragment;
import com.cw.platform.core.manager.PayManager;

import java.util.ArrayList;
import java.util.List;

public class QueryVoucherActivity extends BaseFragmentActivity implements View.OnClickListener {
    private static final String KEY_MY_VOUCHER_LIST = "MyVoucherList";
    private static final String KEY_VOUCHER_RECORDS = "VoucherRecords";
    private static final String KEY_SELECTED = "selected";
    /**
     * Tag of the selected tab, either MyVoucherListFragment.TAG_NAME or
     * VoucherRecordFragment.FRAGMENT_TAG, never the no-record tag.
     */
    private String selectedTab;
    /**
     * Both lists stay null until the vouchers are loaded. The getters hand out the same instances,
     * not copies.
     */
    private List<Voucher> myVouchers;
    private List<Voucher> voucherRecords;
    private ImageView backIcon;
    private ImageView rightIcon;
    private TextView titleView;
    private Button myVoucherTab;
    private Button recordTab;
    /**
     * True exactly when selectedTab is the my-voucher tag; the two tab setters always change both
     * together.
     */
    private boolean myVoucherSelected;

    /**
     * Package-private bridges to the private loadVouchers and handleVouchers, so other classes in
     * this package can start a load or hand back its result.
     */
    static void loadVouchers(QueryVoucherActivity activity) {
        activity.loadVouchers();
    }

    static void handleVouchers(QueryVoucherActivity activity, VoucherGroups result) {
        activity.handleVouchers(result);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, QueryVoucherActivity.class);
        // A context that is not an Activity has no task to start into.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The lists come back as the ArrayList copies written in onSaveInstanceState. Either
            // one is null when the save came before the vouchers arrived, and initData then asks
            // again.
            myVouchers = (List<Voucher>) savedInstanceState.getSerializable(KEY_MY_VOUCHER_LIST);
            voucherRecords = (List<Voucher>) savedInstanceState.getSerializable(KEY_VOUCHER_RECORDS);
            selectedTab = savedInstanceState.getString(KEY_SELECTED, MyVoucherListFragment.TAG_NAME);
        } else {
            // The my-voucher tab is selected first.
            selectedTab = MyVoucherListFragment.TAG_NAME;
        }
        myVoucherSelected = MyVoucherListFragment.TAG_NAME.equals(selectedTab);
    }

    @Override
    protected void initViews() {
        backIcon = (ImageView) findViewByResName("cw_title_bar_left_btn");
        titleView = (TextView) findViewByResName("cw_title_bar_title_tv");
        rightIcon = (ImageView) findViewByResName("cw_title_bar_right_btn");
        myVoucherTab = (Button) findViewByResName("cw_query_my_voucher_btn");
        recordTab = (Button) findViewByResName("cw_query_voucher_record_btn");
        titleView.setText(getString("cw_voucher"));
        recycleView(backIcon);
        rightIcon.setVisibility(View.GONE);
        backIcon.setOnClickListener(this);
        titleView.setOnClickListener(this);
        myVoucherTab.setOnClickListener(this);
        recordTab.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Only the tab look is set here; the page follows once the vouchers are known.
        if (myVoucherSelected) {
            setMyVoucherSelected(false);
        } else {
            setRecordSelected(false);
        }
        // Vouchers kept in saved state are shown again without a new request.
        if (null == myVouchers && null == voucherRecords) {
            loadVouchers();
        }
    }

    @Override
    protected BaseFragment createFragment(String tag) {
        if (MyVoucherListFragment.TAG_NAME.equals(tag)) {
            return new MyVoucherListFragment();
        } else if (VoucherRecordFragment.FRAGMENT_TAG.equals(tag)) {
            return new VoucherRecordFragment();
        } else if (NoRecordFragment.TAG_NAME.equals(tag)) {
            return new NoRecordFragment();
        }
        return null;
    }

    @Override
    protected String getLayoutName() {
        return "cw_activity_query_voucher";
    }

    @Override
    protected String getDefaultFragmentTag() {
        // Nothing is shown before the vouchers are loaded; an empty list shows the no-record page.
        if (null == myVouchers && null == voucherRecords) {
            return null;
        }
        // Example: with three available vouchers and no records, the my-voucher tab shows
        // MyVoucherListFragment and the record tab shows the no-record page.
        List<Voucher> vouchers = myVoucherSelected ? myVouchers : voucherRecords;
        return null == vouchers || vouchers.isEmpty() ? NoRecordFragment.TAG_NAME : selectedTab;
    }

    @Override
    protected String getContainerName() {
        return "cw_query_voucher_container";
    }

    @Override
    public void showFragment(BaseFragment fragment, boolean ignoreDuplicate, boolean addToBackStack) {
        // Both flags pass through unchanged. There is no page to show until the vouchers load.
        if (fragment != null) {
            super.showFragment(fragment, ignoreDuplicate, addToBackStack);
        }
    }

    private void exit() {
        finish();
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    @Override
    public void onClick(View v) {
        if (isDoubleClick()) {
            return;
        }
        if (v.equals(backIcon) || v.equals(titleView)) {
            exit();
        } else if (v.equals(myVoucherTab)) {
            // Example: with the my-voucher tab already selected the flag is false, so only the
            // backgrounds are set again. Coming from the record tab it is true, so the page
            // changes.
            setMyVoucherSelected(!myVoucherSelected);
        } else if (v.equals(recordTab)) {
            // myVoucherSelected doubles as the flag. It is true only when leaving the my-voucher
            // tab, so a tap on the already selected record tab does not show the page again.
            setRecordSelected(myVoucherSelected);
        }
    }

    private void setMyVoucherSelected(boolean fromRecord) {
        // The flag is true when the page has to change as well, as when leaving the record tab.
        myVoucherSelected = true;
        selectedTab = MyVoucherListFragment.TAG_NAME;
        // Selection shows only through background resources, a selected and an unselected one for
        // each tab.
        myVoucherTab.setBackgroundResource(getBgRes("cw_voucher_selected"));
        recordTab.setBackgroundResource(getBgRes("cw_voucher_record_unselected"));
        if (fromRecord) {
            showFragment(findFragment(getDefaultFragmentTag()), false, false);
        }
    }

    private void setRecordSelected(boolean fromMy) {
        // Mirror of setMyVoucherSelected; here the flag is true when leaving the my-voucher tab.
        myVoucherSelected = false;
        selectedTab = VoucherRecordFragment.FRAGMENT_TAG;
        myVoucherTab.setBackgroundResource(getBgRes("cw_voucher_unselected"));
        recordTab.setBackgroundResource(getBgRes("cw_voucher_record_selected"));
        if (fromMy) {
            showFragment(findFragment(getDefaultFragmentTag()), false, false);
        }
    }

    private void loadVouchers() {
        // showLoading comes first, so progress shows while PayManager runs the query.
        showLoading();
        PayManager.queryVouchers(this, new QueryVoucherCallback(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (null != myVouchers) {
            // Each list is copied into an ArrayList for the bundle. Lists that were never loaded
            // are skipped, so a restore loads again.
            outState.putSerializable(KEY_MY_VOUCHER_LIST, new ArrayList<Voucher>(myVouchers));
        }
        if (null != voucherRecords) {
            outState.putSerializable(KEY_VOUCHER_RECORDS, new ArrayList<Voucher>(voucherRecords));
        }
        outState.putString(KEY_SELECTED, selectedTab);
        super.onSaveInstanceState(outState);
    }

    public List<Voucher> getMyVouchers() {
        return myVouchers;
    }

    public List<Voucher> getVoucherRecords() {
        return voucherRecords;
    }

    private void handleVouchers(VoucherGroups result) {
        // Available vouchers go to the first tab, used and expired ones to the record tab. A
        // missing list counts as empty.
        myVouchers = null == result || null == result.getAvailableList()
                ? new ArrayList<Voucher>() : result.getAvailableList();
        voucherRecords = null == result || null == result.getUnavailableList()
                ? new ArrayList<Voucher>() : result.getUnavailableList();
        // Both lists are non-null after this, so the page chosen is the selected tab or the
        // no-record page.
        showFragment(findFragment(getDefaultFragmentTag()), false, false);
    }
}
