/*
 * Lists pay records in two tabs, charges and consumes, inside a fragment container. readArguments
 * restores both lists and the selected tab from saved state. initData styles the tabs and requests
 * the records only when none were restored, and the result lands in onRecordsLoaded, which stores
 * non-null lists and shows the page that getDefaultFragmentTag picks. Every page change, after a
 * load or a tab tap, goes through that same tag choice and through the showFragment override,
 * which drops a null fragment. The getters expose the lists themselves.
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

import com.cw.platform.core.bean.PayRecord;
import com.cw.platform.core.bean.PayRecordList;
import com.cw.platform.core.fragment.BaseFragment;
import com.cw.platform.core.fragment.NoRecordFragment;
import com.cw.platform.core.fragment.PayRecordFragment;
import com.cw.platform.core.manager.PayManager;
import com.cw.platform.core.support.ThemeColors;

import java.util.ArrayList;
import java.util.List;

public class QueryPayActivity extends BaseFragmentActivity implements View.OnClickListener {
    private static final String KEY_CHARGE_RECORDS = "chargeRecords";
    private static final String KEY_CONSUME_RECORDS = "consumeRecords";
    private static final String KEY_SELECTED = "selected";
    /**
     * Tag of the selected tab: it is always TAG_CHARGE or TAG_CONSUME, never the no-record tag,
     * even while that page is shown.
     */
    private String selectedTab;
    /**
     * Both lists are null until the records are loaded. The getters return these same instances,
     * so callers can see and change the activity's state.
     */
    private List<PayRecord> chargeRecords;
    private List<PayRecord> consumeRecords;
    private ImageView backIcon;
    private ImageView rightIcon;
    private TextView titleView;
    private Button chargeTab;
    private Button consumeTab;
    /**
     * Kept in step with selectedTab: it is true exactly when selectedTab is TAG_CHARGE.
     */
    private boolean chargeSelected;

    /**
     * Package-private bridges to the private loadRecords and onRecordsLoaded, so other classes in
     * this package can start a load or hand back its result.
     */
    static void loadRecords(QueryPayActivity activity) {
        activity.loadRecords();
    }

    static void onRecordsLoaded(QueryPayActivity activity, PayRecordList result) {
        activity.onRecordsLoaded(result);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, QueryPayActivity.class);
        // A context that is not an Activity has no task to start into.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Either list is null here when the activity was saved before the records arrived,
            // which makes initData request them again.
            chargeRecords = savedInstanceState.getParcelableArrayList(KEY_CHARGE_RECORDS);
            consumeRecords = savedInstanceState.getParcelableArrayList(KEY_CONSUME_RECORDS);
            selectedTab = savedInstanceState.getString(KEY_SELECTED, PayRecordFragment.TAG_CHARGE);
        } else {
            // The charge tab is selected first.
            selectedTab = PayRecordFragment.TAG_CHARGE;
        }
        chargeSelected = PayRecordFragment.TAG_CHARGE.equals(selectedTab);
    }

    @Override
    protected void initViews() {
        backIcon = (ImageView) findViewByResName("cw_title_bar_left_btn");
        titleView = (TextView) findViewByResName("cw_title_bar_title_tv");
        rightIcon = (ImageView) findViewByResName("cw_title_bar_right_btn");
        chargeTab = (Button) findViewByResName("cw_query_charge_btn");
        consumeTab = (Button) findViewByResName("cw_query_consume_btn");
        titleView.setText(getString("cw_center_account_query_records"));
        recycleView(backIcon);
        rightIcon.setVisibility(View.GONE);
        backIcon.setOnClickListener(this);
        titleView.setOnClickListener(this);
        chargeTab.setOnClickListener(this);
        consumeTab.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Exactly one of the two tabs is styled as selected.
        updateTab(chargeTab, chargeSelected);
        updateTab(consumeTab, !chargeSelected);
        // Records kept in saved state are shown again without a new request.
        if (null == chargeRecords && null == consumeRecords) {
            loadRecords();
        }
    }

    @Override
    protected BaseFragment createFragment(String tag) {
        if (PayRecordFragment.TAG_CHARGE.equals(tag) || PayRecordFragment.TAG_CONSUME.equals(tag)) {
            // Both record tabs share one fragment class; the tag passed to newInstance tells it
            // which list to show.
            return PayRecordFragment.newInstance(tag);
        } else if (NoRecordFragment.TAG_NAME.equals(tag)) {
            return new NoRecordFragment();
        }
        return null;
    }

    @Override
    protected String getLayoutName() {
        return "cw_activity_query_pay";
    }

    @Override
    protected String getDefaultFragmentTag() {
        // Nothing is shown before the records are loaded; an empty list shows the no-record page.
        if (null == chargeRecords && null == consumeRecords) {
            return null;
        }
        // Example: with no charges and three consume records, the charge tab gets the no-record
        // tag and the consume tab gets TAG_CONSUME.
        List<PayRecord> records = chargeSelected ? chargeRecords : consumeRecords;
        return null == records || records.isEmpty() ? NoRecordFragment.TAG_NAME : selectedTab;
    }

    @Override
    protected String getContainerName() {
        return "cw_query_pay_container";
    }

    @Override
    public void showFragment(BaseFragment fragment, boolean ignoreDuplicate, boolean addToBackStack) {
        // Both flags pass through unchanged. There is no page to show until the records load.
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
        } else if (v.equals(chargeTab) || v.equals(consumeTab)) {
            // A tap on either tab sets both the flag and the tag, restyles both tabs and swaps the
            // page using the lists already held, with no new request.
            chargeSelected = v.equals(chargeTab);
            selectedTab = chargeSelected ? PayRecordFragment.TAG_CHARGE : PayRecordFragment.TAG_CONSUME;
            updateTab(chargeTab, chargeSelected);
            updateTab(consumeTab, !chargeSelected);
            showFragment(findFragment(getDefaultFragmentTag()), false, false);
        }
    }

    private void updateTab(TextView view, boolean b) {
        view.setSelected(b);
        // The selected tab's text is pale and the other's is gray.
        view.setTextColor(b ? ThemeColors.COLOR_PALE : ThemeColors.COLOR_GRAY);
    }

    private void loadRecords() {
        // showLoading comes first, so progress shows while PayManager runs the query.
        showLoading();
        PayManager.queryPayRecordList(this, new QueryPayRecordsCallback(this));
    }

    private void onRecordsLoaded(PayRecordList result) {
        // A missing list counts as empty, so the tab shows the no-record page.
        chargeRecords = null == result || null == result.getChargeRecords()
                ? new ArrayList<PayRecord>() : result.getChargeRecords();
        consumeRecords = null == result || null == result.getConsumeRecords()
                ? new ArrayList<PayRecord>() : result.getConsumeRecords();
        // Both lists are non-null from here on, so getDefaultFragmentTag returns either the
        // selected tab or the no-record tag.
        showFragment(findFragment(getDefaultFragmentTag()), false, false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (null != chargeRecords) {
            // putParcelableArrayList takes an ArrayList, so each list is copied into one. A list
            // that was never loaded is left out, so a restore loads again.
            outState.putParcelableArrayList(KEY_CHARGE_RECORDS, new ArrayList<PayRecord>(chargeRecords));
        }
        if (null != consumeRecords) {
            outState.putParcelableArrayList(KEY_CONSUME_RECORDS, new ArrayList<PayRecord>(consumeRecords));
        }
        // The tab is saved even before any records have loaded.
        outState.putString(KEY_SELECTED, selectedTab);
        super.onSaveInstanceState(outState);
    }

    public List<PayRecord> getChargeRecords() {
        return chargeRecords;
    }

    public List<PayRecord> getConsumeRecords() {
        return consumeRecords;
    }
}
