package com.cw.platform.core.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.bean.Voucher;
import com.cw.platform.core.bean.VoucherGroups;
import com.cw.platform.core.fragment.BaseFragment;

import java.util.List;

// Method bodies are dispatched to native code by index.
public class QueryVoucherActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * These keys cover the two voucher lists and the selected tab. Renaming one breaks the match
     * with values saved under the old string.
     */
    private static final String KEY_MY_VOUCHER_LIST = "MyVoucherList";
    private static final String KEY_VOUCHER_RECORDS = "VoucherRecords";
    private static final String KEY_SELECTED = "selected";
    private String selectedTab;
    /**
     * Both lists stay null until native code sets them. The getters hand out the same instances,
     * not copies.
     */
    private List<Voucher> myVouchers;
    private List<Voucher> voucherRecords;
    private ImageView backIcon;
    private ImageView rightIcon;
    private TextView titleView;
    private Button myVoucherTab;
    private Button recordTab;
    private boolean myVoucherSelected;

    /**
     * These static bridges give nested classes access to the private loadVouchers and
     * handleVouchers. They only forward, so their signatures must stay as they are.
     */
    static void access$2900(QueryVoucherActivity activity) {
        activity.loadVouchers();
    }

    static void access$3000(QueryVoucherActivity activity, VoucherGroups result) {
        activity.handleVouchers(result);
    }

    public static void start(Context context) {
        JniLib1561601075.cV(context, 686);
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        JniLib1561601075.cV(this, savedInstanceState, 674);
    }

    @Override
    protected void initViews() {
        JniLib1561601075.cV(this, 676);
    }

    @Override
    protected void initData() {
        JniLib1561601075.cV(this, 677);
    }

    @Override
    protected BaseFragment createFragment(String tag) {
        return (BaseFragment) JniLib1561601075.cL(this, tag, 678);
    }

    @Override
    protected String getLayoutName() {
        return (String) JniLib1561601075.cL(this, 679);
    }

    @Override
    protected String getDefaultFragmentTag() {
        return (String) JniLib1561601075.cL(this, 680);
    }

    @Override
    protected String getContainerName() {
        return (String) JniLib1561601075.cL(this, 681);
    }

    @Override
    public void showFragment(BaseFragment fragment, boolean ignoreDuplicate, boolean addToBackStack) {
        // Both flags pass through unchanged, in order, with index 675.
        JniLib1561601075.cV(this, fragment, ignoreDuplicate, addToBackStack, 675);
    }

    private void exit() {
        JniLib1561601075.cV(this, 688);
    }

    @Override
    public void onBackPressed() {
        JniLib1561601075.cV(this, 682);
    }

    @Override
    public void onClick(View v) {
        JniLib1561601075.cV(this, v, 683);
    }

    private void setMyVoucherSelected(boolean fromRecord) {
        // The flag is forwarded as given. Which tab calls this is decided in native code.
        JniLib1561601075.cV(this, fromRecord, 689);
    }

    private void setRecordSelected(boolean fromMy) {
        JniLib1561601075.cV(this, fromMy, 690);
    }

    private void loadVouchers() {
        JniLib1561601075.cV(this, 687);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        JniLib1561601075.cV(this, outState, 684);
    }

    /**
     * This may return null, and it returns the live field.
     */
    public List<Voucher> getMyVouchers() {
        return myVouchers;
    }

    public List<Voucher> getVoucherRecords() {
        return voucherRecords;
    }

    private void handleVouchers(VoucherGroups result) {
        JniLib1561601075.cV(this, result, 685);
    }
}
