package com.cw.platform.core.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.bean.PaymentInfo;

/**
 *  Description: 支付密码验证页
 */
public class CheckPayPswActivity extends BaseActivity implements TextWatcher,
        View.OnClickListener {

    private static final String TAG = LogUtils.makeTag("CheckPayPswActivity");
    /**
     * Bundle keys for this page's state. The writer and reader must use the same strings, because
     * a missing key comes back as null or a default instead of failing.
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
     * forwards both unchanged to JniLib1561601075.cV.
     */
    public static void start(Context context,PaymentInfo paymentInfo,int voucherSelectSerial){
        JniLib1561601075.cV(context, paymentInfo, voucherSelectSerial, 531);
    }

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
    private String password;

    /**
     * Static accessors let the numbered companion classes in this package read private fields.
     * Each one only reads and never writes.
     */
    static int access$2900(CheckPayPswActivity activity) {
        return activity.price;
    }

    static String access$3000(CheckPayPswActivity activity) {
        return activity.desc;
    }

    static String access$3100(CheckPayPswActivity activity) {
        return activity.serverId;
    }

    static int access$3200(CheckPayPswActivity activity) {
        return activity.typeId;
    }

    static String access$3300(CheckPayPswActivity activity) {
        return activity.voucherId;
    }

    static int access$3400(CheckPayPswActivity activity) {
        return activity.needPay;
    }

    private void readArguments(final Bundle bundle) {
        JniLib1561601075.cV(this, bundle, 532);
    }

    private void initViews() {
        JniLib1561601075.cV(this, 533);
    }

    private void initData() {
        JniLib1561601075.cV(this, 534);
    }

    private void initListeners() {
        JniLib1561601075.cV(this, 538);
    }

    private PaymentInfo getPaymentInfo() {
        return (PaymentInfo) JniLib1561601075.cL(this, 536);
    }

    private void refreshViews() {
        JniLib1561601075.cV(this, 539);
    }

    private void loadVoucherInfo() {
        JniLib1561601075.cV(this, 535);
    }

    private void submitPayment() {
        JniLib1561601075.cV(this, 537);
    }

    private void exit() {
        JniLib1561601075.cV(this, 540);
    }

    @Override
    public void onClick(View view) {
        JniLib1561601075.cV(this, view, 527);
    }
    /**
     * 验证支付密码：长度为 6 到 20 位，且不含 0xFF 以上的字符
     *
     * @param showTip 无效时是否提示
     *
     * @return 密码有效时为 true
     */
    private boolean validatePassword(boolean showTip) {
        // Starts false so every early exit reports the input as invalid.
        boolean rsl = false;
        // The text is stored in the password field even when it fails the check, so the field
        // always holds the last checked input.
        password = pswInput.getText().toString();
        // Both bounds are inclusive: 6 and 20 characters pass, while 5 or 21 fail. An empty field
        // also fails here and gets the same prompt as a wrong length.
        if (StringUtils.isEmpty((password)) || password.length() < 6 || password.length() > 20) {
            if (showTip) {
                showTip(pswInput,getString("cw_tip_input_pay_psw"));
            }
        } else {
            char[] chars = password.toCharArray();
            // Checks every UTF-16 unit, not whole code points. A character outside the basic plane
            // is two surrogate units, and both are above 255.
            for (char c : chars) {
                // For example, "abc123" passes and so does "é" (233). A CJK ideograph fails here
                // and gets the format prompt.
                if (c > 255) {
                    if (showTip) {
                        showTip(pswInput,getString("cw_input_error_password_format_wrong"));
                    }
                    // Returns at the first bad character, and the rest of the text is not scanned.
                    return rsl;
                }
            }
            rsl = true;
        }
        return rsl;
    }

    @Override
    public void onBackPressed() {
        JniLib1561601075.cV(this, 526);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JniLib1561601075.cV(this, savedInstanceState, 528);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        JniLib1561601075.cV(this, outState, 529);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        JniLib1561601075.cV(this, s, start, count, after, 525);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        JniLib1561601075.cV(this, s, start, before, count, 530);
    }

    /**
     * Does nothing. Text changes are handled only in beforeTextChanged and onTextChanged.
     */
    @Override
    public void afterTextChanged(Editable s) {
    }
}
