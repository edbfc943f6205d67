/*
 * A pay-password confirmation screen. start packs the order values into the launch intent, and
 * onCreate reads them back into fields, from the saved state after a recreation. It then fills the
 * account, price and amount-to-pay views and wires the listeners. Each edit of the password field
 * re-runs validatePassword to enable or disable the confirm button. Confirm validates once more
 * with tips, then hands PayManager.queryEcoinResult a PaymentInfo rebuilt from the fields, the
 * typed password and a CheckPayPswEcoinCallback. Back and the title bar both open a stay-or-exit
 * dialog. onSaveInstanceState writes the same keys readArguments reads, so the two must stay in
 * step.
 */
package com.cw.platform.core.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cw.platform.common.util.LogUtils;
import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.bean.PayType;
import com.cw.platform.core.bean.PaymentInfo;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.manager.PayManager;

/**
 *  Description: 支付密码验证页
 */
public class CheckPayPswActivity extends BaseActivity implements TextWatcher,
        View.OnClickListener {

    /**
     * Tag for the debug line logged in submitPayment.
     */
    private static final String TAG = LogUtils.makeTag("CheckPayPswActivity");
    /**
     * Keys shared by start, readArguments and onSaveInstanceState. If one side's string changes,
     * the value read back falls to null or 0.
     */
    private static final String KEY_VOUCHER_ID = "voucher_id";
    private static final String KEY_NEED_CHARGE = "need_charge";
    private static final String KEY_NEED_PAY = "need_pay";
    private static final String KEY_DESC = "desc";
    private static final String KEY_TYPE_ID = "type_id";
    private static final String KEY_SERVER_ID = "serverId";
    private static final String KEY_ORDER = "order";
    private static final String KEY_PRICE = "price";

    /**
     * Static entry point. It takes the payment info and the index of the chosen voucher, and
     * passes them to the page as launch extras.
     */
    public static void start(Context context,PaymentInfo paymentInfo,int voucherSelectSerial){
        Intent intent = new Intent(context, CheckPayPswActivity.class);
        intent.putExtra(KEY_ORDER, paymentInfo.getOrder());
        intent.putExtra(KEY_PRICE, paymentInfo.getPrice());
        intent.putExtra(KEY_NEED_PAY, paymentInfo.getPayAmount());
        intent.putExtra(KEY_DESC, paymentInfo.getDesc());
        intent.putExtra(KEY_SERVER_ID, paymentInfo.getServerId());
        // paymentInfo and its pay type are both dereferenced here, so neither may be null.
        intent.putExtra(KEY_TYPE_ID, paymentInfo.getPayType().getTypeId());
        intent.putExtra(KEY_VOUCHER_ID, paymentInfo.getVoucherId());
        // Stored under the base pay page's key. readArguments reads it back with -1 when absent.
        intent.putExtra(BasePayActivity.KEY_VOUCHER_POS, voucherSelectSerial);
        // A context that is not an Activity has no task to start into, so the new page needs its
        // own.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The view fields are set by initViews. The order fields are set by readArguments and are the
     * only source for getPaymentInfo and the save-state bundle.
     */
    private EditText pswInput;
    private ImageView titleBarLeftBtn;
    private TextView titleView;
    private TextView serverView;
    private TextView priceView;
    private TextView descView;
    private Button confirmButton;
    private String orderNum;
    private int price;
    private String desc;
    private String serverId;
    private int typeId;
    private String voucherId;
    private int needPay;
    private int voucherPosition;
    /**
     * The last text read by validatePassword. submitPayment sends it only after validating, so the
     * value is current when used.
     */
    private String password;

    /**
     * Static readers of the private order fields, for other classes in this package.
     */
    static int getPrice(CheckPayPswActivity activity) {
        return activity.price;
    }

    static String getDesc(CheckPayPswActivity activity) {
        return activity.desc;
    }

    static String getServerId(CheckPayPswActivity activity) {
        return activity.serverId;
    }

    static int getTypeId(CheckPayPswActivity activity) {
        return activity.typeId;
    }

    static String getVoucherId(CheckPayPswActivity activity) {
        return activity.voucherId;
    }

    static int getNeedPay(CheckPayPswActivity activity) {
        return activity.needPay;
    }

    /**
     * The bundle must not be null: a launch without extras would throw here. Missing int keys read
     * as 0.
     */
    private void readArguments(final Bundle bundle) {
        orderNum = bundle.getString(KEY_ORDER);
        price = bundle.getInt(KEY_PRICE);
        needPay = bundle.getInt(KEY_NEED_PAY);
        desc = bundle.getString(KEY_DESC);
        serverId = bundle.getString(KEY_SERVER_ID);
        typeId = bundle.getInt(KEY_TYPE_ID);
        voucherId = bundle.getString(KEY_VOUCHER_ID);
        voucherPosition = bundle.getInt(BasePayActivity.KEY_VOUCHER_POS, -1);
    }

    /**
     * Needs the layout set first, and must run before initListeners and initData, which use these
     * views.
     */
    private void initViews() {
        titleBarLeftBtn = findViewByResName("cw_title_bar_left_btn");
        titleView = findViewByResName("cw_title_bar_title_tv");
        serverView = findViewByResName("cw_pay_psw_account_tv");
        priceView = findViewByResName("cw_pay_psw_price_tv");
        descView = findViewByResName("cw_pay_psw_need_tv");
        pswInput = findViewByResName("cw_pay_psw_et");
        confirmButton = findViewByResName("cw_pay_psw_submit_btn");
    }

    private void initData() {
        refreshViews();
    }

    /**
     * The title button and the title text both lead to exit. The forget button is not kept in a
     * field, so onClick matches it by id.
     */
    private void initListeners() {
        titleBarLeftBtn.setOnClickListener(this);
        titleView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        findViewByResName("cw_pay_psw_forget_btn").setOnClickListener(this);
        pswInput.addTextChangedListener(this);
    }

    private PaymentInfo getPaymentInfo() {
        // Rebuilt from the order values this page was started with.
        PaymentInfo info = new PaymentInfo();
        info.setOrder(orderNum);
        info.setPrice(price);
        info.setPayAmount(needPay);
        info.setDesc(desc);
        info.setServerId(serverId);
        info.setVoucherId(voucherId);
        // Only the type id is carried over. Other PayType fields keep their defaults.
        PayType payType = new PayType();
        payType.setTypeId(typeId);
        info.setPayType(payType);
        return info;
    }

    /**
     * The username comes from the stored user data. The button starts disabled unless the field
     * already holds a valid password.
     */
    private void refreshViews() {
        serverView.setText(DataManager.getInstance().getUserData(this).getUsername());
        priceView.setText(String.valueOf(price));
        loadVoucherInfo();
        setButtonEnabled(confirmButton, validatePassword(false));
    }

    private void loadVoucherInfo() {
        // What is left to pay once the chosen voucher is taken off.
        descView.setText(String.valueOf(needPay));
    }

    /**
     * Nothing is sent unless the password passes. Otherwise the keyboard is hidden and the loading
     * view shown before the request goes out.
     */
    private void submitPayment() {
        // Checked again even though the button is enabled only for a valid password. This also
        // refreshes the password field with tips on.
        if (!validatePassword(true)) {
            return;
        }
        hideKeyboard();
        showLoading();
        LogUtils.debug(TAG, "submitPayment: needPay=%d voucher=%d", needPay, voucherPosition);
        // The order is created and paid with coins, checked by the pay password; the server takes
        // the voucher off, so what is left may be nothing.
        PayManager.queryEcoinResult(this, getPaymentInfo(), password, new CheckPayPswEcoinCallback(this));
    }

    private void exit() {
        // The first listener keeps the page open, the second leaves it.
        showChoiceDialog(getString("cw_exit_pay_msg"), new CheckPayPswStayListener(this), new CheckPayPswExitListener(this));
    }

    @Override
    public void onClick(View view) {
        // Views are compared by reference, except the forget button, which is matched by resource
        // id.
        if (view.equals(titleBarLeftBtn) || view.equals(titleView)) {
            exit();
        } else if (view.equals(confirmButton)) {
            submitPayment();
        } else if (view.getId() == getIdRes("cw_pay_psw_forget_btn")) {
            // false opens the recovery flow in find mode, not reset mode.
            FindPayPswActivity.start(this, false);
        }
    }
    /**
     * 验证支付密码：长度为 6 到 20 位，且不含 0xFF 以上的字符
     *
     * @param showTip 无效时是否提示
     *
     * @return 密码有效时为 true
     */
    private boolean validatePassword(boolean showTip) {
        // Also stores the text in password. For example, "abc12" has length 5 and fails with the
        // input tip. "abcdef" has length 6 with all chars at most 255 and passes. Six CJK
        // characters pass the length check but fail with the format tip.
        boolean rsl = false;
        password = pswInput.getText().toString();
        // The empty check runs first, so an empty field gets the input tip.
        if (StringUtils.isEmpty((password)) || password.length() < 6 || password.length() > 20) {
            if (showTip) {
                showTip(pswInput,getString("cw_tip_input_pay_psw"));
            }
        } else {
            char[] chars = password.toCharArray();
            for (char c : chars) {
                // Any char above 255 rejects the whole password.
                if (c > 255) {
                    if (showTip) {
                        showTip(pswInput,getString("cw_input_error_password_format_wrong"));
                    }
                    // Returns at the first bad char while rsl is still false.
                    return rsl;
                }
            }
            rsl = true;
        }
        return rsl;
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must exist before initViews looks views up by name.
        setContentView(getLayoutId("cw_activity_check_pay_psw"));
        // After recreation the values come from the saved state, otherwise from the launch intent.
        readArguments(savedInstanceState != null ? savedInstanceState : getIntent().getExtras());
        // Views first, then listeners, then initData. initData reaches validatePassword, which
        // reads pswInput.
        initViews();
        initListeners();
        initData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Mirrors readArguments key for key, so a recreated page gets the same order. The typed
        // password is not stored here.
        outState.putString(KEY_ORDER, orderNum);
        outState.putInt(KEY_PRICE, price);
        outState.putInt(KEY_NEED_PAY, needPay);
        outState.putString(KEY_DESC, desc);
        outState.putString(KEY_SERVER_ID, serverId);
        outState.putInt(KEY_TYPE_ID, typeId);
        outState.putString(KEY_VOUCHER_ID, voucherId);
        outState.putInt(BasePayActivity.KEY_VOUCHER_POS, voucherPosition);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        // Clears a tip left by a failed submit as soon as the user edits.
        dismissTip();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Re-checked on every change, with tips off.
        setButtonEnabled(confirmButton, validatePassword(false));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
