package com.cw.platform.core.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.bean.PayRecord;
import com.cw.platform.core.bean.PayRecordList;
import com.cw.platform.core.fragment.BaseFragment;

import java.util.List;

// Method bodies are dispatched to native code by index.
public class QueryPayActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * These keys cover the two record lists and the selected tab. A renamed key no longer matches
     * state that was saved under the old one.
     */
    private static final String KEY_CHARGE_RECORDS = "chargeRecords";
    private static final String KEY_CONSUME_RECORDS = "consumeRecords";
    private static final String KEY_SELECTED = "selected";
    private String selectedTab;
    /**
     * Both lists are null until native code assigns them. The getters return these same instances,
     * so callers can see and change the activity's state.
     */
    private List<PayRecord> chargeRecords;
    private List<PayRecord> consumeRecords;
    private ImageView backIcon;
    private ImageView rightIcon;
    private TextView titleView;
    private Button chargeTab;
    private Button consumeTab;
    private boolean chargeSelected;

    /**
     * These static bridges let nested classes reach the private loadRecords and onRecordsLoaded.
     * They only forward their arguments and must keep these signatures.
     */
    static void access$2900(QueryPayActivity activity) {
        activity.loadRecords();
    }

    static void access$3000(QueryPayActivity activity, PayRecordList result) {
        activity.onRecordsLoaded(result);
    }

    public static void start(Context context) {
        JniLib1561601075.cV(context, 667);
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        JniLib1561601075.cV(this, savedInstanceState, 654);
    }

    @Override
    protected void initViews() {
        JniLib1561601075.cV(this, 656);
    }

    @Override
    protected void initData() {
        JniLib1561601075.cV(this, 657);
    }

    @Override
    protected BaseFragment createFragment(String tag) {
        return (BaseFragment) JniLib1561601075.cL(this, tag, 658);
    }

    @Override
    protected String getLayoutName() {
        return (String) JniLib1561601075.cL(this, 659);
    }

    @Override
    protected String getDefaultFragmentTag() {
        return (String) JniLib1561601075.cL(this, 660);
    }

    @Override
    protected String getContainerName() {
        return (String) JniLib1561601075.cL(this, 661);
    }

    @Override
    public void showFragment(BaseFragment fragment, boolean ignoreDuplicate, boolean addToBackStack) {
        // Both flags pass through unchanged, in order, with index 655.
        JniLib1561601075.cV(this, fragment, ignoreDuplicate, addToBackStack, 655);
    }

    private void exit() {
        JniLib1561601075.cV(this, 669);
    }

    @Override
    public void onBackPressed() {
        JniLib1561601075.cV(this, 662);
    }

    @Override
    public void onClick(View v) {
        JniLib1561601075.cV(this, v, 663);
    }

    /**
     * The tabs are Buttons, and Button extends TextView, so either tab can be passed here.
     */
    private void updateTab(TextView view, boolean b) {
        JniLib1561601075.cV(this, view, b, 665);
    }

    private void loadRecords() {
        JniLib1561601075.cV(this, 668);
    }

    private void onRecordsLoaded(PayRecordList result) {
        JniLib1561601075.cV(this, result, 666);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        JniLib1561601075.cV(this, outState, 664);
    }

    /**
     * This returns the field itself, not a copy, and it may be null.
     */
    public List<PayRecord> getChargeRecords() {
        return chargeRecords;
    }

    public List<PayRecord> getConsumeRecords() {
        return consumeRecords;
    }
}
