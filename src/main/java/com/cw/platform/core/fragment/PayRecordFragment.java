/*
 * Shows one tab of the pay record screen as a list. newInstance stores the tab tag in the
 * arguments, and getFragmentTag reads it back. showRecords uses that tag to pick the charge or
 * consume list from the host activity and wraps it in a new PayRecordAdapter. The list is rebuilt
 * when the view is ready and again each time the fragment is shown after being hidden, so it
 * follows the host's current lists.
 */
package com.cw.platform.core.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.cw.platform.core.adapter.PayRecordAdapter;
import com.cw.platform.core.bean.PayRecord;
import com.cw.platform.core.activity.QueryPayActivity;

import java.util.List;

/**
 * Pay record list of QueryPayActivity (layout cw_fragment_query_record). The charge tab and the
 * consume tab each have their own instance, told apart by the tag given to newInstance.
 */
public class PayRecordFragment extends BaseFragment {

    public static final String TAG_CHARGE = "PayRecordChargeFragment";
    public static final String TAG_CONSUME = "PayRecordConsumeFragment";

    private static final String KEY_TAG = "tag";

    private ListView recordList;

    /**
     * The tag goes into the arguments rather than a field, so it is restored with the fragment
     * when the framework re-creates it.
     */
    public static PayRecordFragment newInstance(String tag) {
        PayRecordFragment fragment = new PayRecordFragment();
        Bundle arguments = new Bundle();
        arguments.putString(KEY_TAG, tag);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        recordList = findViewInRoot(rootView, "cw_query_record_lv");
    }

    @Override
    protected String getLayoutName() {
        return "cw_fragment_query_record";
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        showRecords();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible rebuilds the list; hiding leaves the current adapter in place.
        if (!hidden) {
            showRecords();
        }
    }

    @Override
    public String getFragmentTag() {
        return getArguments().getString(KEY_TAG);
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    /**
     * Fills the list with the records of this tab that the host activity loaded.
     */
    private void showRecords() {
        // The host must be QueryPayActivity; any other host throws ClassCastException here.
        QueryPayActivity host = (QueryPayActivity) activity;
        // Any tag other than TAG_CHARGE, including null, selects the consume records.
        List<PayRecord> records = TAG_CHARGE.equals(getFragmentTag()) ? host.getChargeRecords() : host.getConsumeRecords();
        recordList.setAdapter(new PayRecordAdapter(activity, records));
    }
}
