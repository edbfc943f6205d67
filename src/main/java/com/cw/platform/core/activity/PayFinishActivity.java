/*
 * Shows the result page after a game pay or an e-coin charge. A starter picks the view type and,
 * for a finished charge, also passes the amount and balance. onCreate runs initState, initView,
 * setupToolbar and initListeners in that order. initView reads the message and amount that
 * initState sets, and the toolbar and listeners need the views that initView finds.
 * onSaveInstanceState stores the same three values, so a recreated page looks the same and does
 * not repeat the pay-end report.
 */
package com.cw.platform.core.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.manager.FloatCoreManager;

public class PayFinishActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Values of viewType; initState maps any other value to the success text.
     */
    public static final int TYPE_SUCCESS = 0;
    public static final int TYPE_FAILURE = 1;
    public static final int TYPE_PENDING = 2;
    private static final String KEY_VIEW_TYPE = "view_type";
    private static final String KEY_AMOUNT = "amount";
    private static final String KEY_BALANCE = "balance";
    private Button confirmButton;
    private Button retryButton;
    private ImageView statusIcon;
    private TextView titleView;
    private LinearLayout amountLayout;
    private ImageView iconView;
    private LinearLayout balanceLayout;
    private TextView amountView;
    private TextView balanceView;
    private TextView orderNoView;
    private TextView payTimeView;
    private int viewType;
    private String message;
    private String amount;
    private String balance;
    private String orderNo;
    private String payTime;

    /**
     * Only the flag travels with this variant, no amount or balance. A game pay shows as a
     * success; an e-coin charge shows as pending, since its new balance is not known yet.
     */
    public static void startWithFlag(Context context, boolean b) {
        Intent intent = new Intent(context, PayFinishActivity.class);
        intent.putExtra(KEY_VIEW_TYPE, b ? TYPE_PENDING : TYPE_SUCCESS);
        // A context that is not an Activity (AliPayTask passes the application) has no task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * A finished e-coin charge. Amount and balance stay strings and are shown unparsed.
     */
    public static void startWithAmount(Context context, String amount, String balance) {
        Intent intent = new Intent(context, PayFinishActivity.class);
        intent.putExtra(KEY_VIEW_TYPE, TYPE_SUCCESS);
        intent.putExtra(KEY_AMOUNT, amount);
        intent.putExtra(KEY_BALANCE, balance);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId("cw_activity_pay_finish"));
        initState(savedInstanceState);
        initView();
        setupToolbar();
        initListeners();
    }

    private void initState(Bundle savedInstanceState) {
        // Saved state wins over the launch extras after a recreation.
        Bundle args = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        if (args != null) {
            // A bundle without the key reads as TYPE_SUCCESS. Amount and balance read as null, and
            // a null amount later marks a game pay rather than an e-coin charge.
            viewType = args.getInt(KEY_VIEW_TYPE, TYPE_SUCCESS);
            amount = args.getString(KEY_AMOUNT);
            balance = args.getString(KEY_BALANCE);
        } else {
            viewType = TYPE_SUCCESS;
        }
        // Only the message depends on the type here; initView decides which rows show from both
        // viewType and amount.
        switch (viewType) {
            case TYPE_FAILURE:
                message = getString("cw_pay_fail");
                break;
            case TYPE_PENDING:
                message = getString("cw_order_finish");
                break;
            case TYPE_SUCCESS:
            default:
                message = getString("cw_pay_success");
        }
        // A game pay that succeeded is reported to the game once, on the first creation only.
        if (savedInstanceState == null && TYPE_SUCCESS == viewType && null == amount) {
            FloatCoreManager.getInstance().onPayEnd();
        }
    }

    private void initView() {
        statusIcon = (ImageView) findViewByResName("cw_title_bar_left_btn");
        titleView = (TextView) findViewByResName("cw_title_bar_title_tv");
        iconView = (ImageView) findViewByResName("cw_title_bar_right_btn");
        orderNoView = (TextView) findViewByResName("cw_pay_finish_tip_tv");
        amountLayout = (LinearLayout) findViewByResName("cw_pay_finish_call_service_bg");
        payTimeView = (TextView) findViewByResName("cw_pay_finish_service_tv");
        balanceLayout = (LinearLayout) findViewByResName("cw_pay_finish_ecoin_bg");
        amountView = (TextView) findViewByResName("cw_pay_finish_amount_tv");
        balanceView = (TextView) findViewByResName("cw_pay_finish_balance_tv");
        confirmButton = (Button) findViewByResName("cw_pay_finish_query_btn");
        retryButton = (Button) findViewByResName("cw_pay_finish_charge_btn");

        // orderNoView carries the status message chosen in initState.
        orderNoView.setText(message);
        // The customer service line is shown only when init gave a service phone.
        String servicePhone = DataManager.getInstance().getInitData(this).getServicePhone();
        if (StringUtils.isEmpty(servicePhone)) {
            amountLayout.setVisibility(View.GONE);
        } else {
            payTimeView.setText(formatString("cw_custom_service_phone", servicePhone));
        }
        // Amount and balance are known only for a finished e-coin charge.
        if (null == amount) {
            balanceLayout.setVisibility(View.GONE);
        } else {
            amountView.setText(amount);
            balanceView.setText(balance);
        }
        // Charging again only makes sense after an e-coin charge.
        if (TYPE_SUCCESS == viewType && null == amount) {
            // Worked cases: startWithFlag(context, false) gives TYPE_SUCCESS with no amount and is
            // the only case that hides the button. startWithFlag(context, true) keeps the button
            // but hides the balance row, and startWithAmount keeps both.
            retryButton.setVisibility(View.GONE);
        }
    }

    private void setupToolbar() {
        // A pending type or a non-null amount both mean an e-coin charge. So
        // startWithFlag(context, true) and startWithAmount get the e-coin title, and
        // startWithFlag(context, false) gets the pay center title.
        boolean ecoinCharge = TYPE_PENDING == viewType || null != amount;
        titleView.setText(getString(ecoinCharge ? "cw_ecoin_charge" : "cw_pay_center"));
        recycleView(statusIcon);
        iconView.setImageResource(getBgRes("cw_call_customer_service_iv"));
        recycleView(iconView);
    }

    private void initListeners() {
        statusIcon.setOnClickListener(this);
        titleView.setOnClickListener(this);
        iconView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A second tap caught by isDoubleClick is dropped before any page is opened or closed.
        if (isDoubleClick()) {
            return;
        }
        // The left icon and the title both close the page, while the help icon opens help and
        // leaves this page open.
        if (v.equals(statusIcon) || v.equals(titleView)) {
            exit();
        } else if (v.equals(iconView)) {
            HelpActivity.launch(this);
        } else if (v.equals(confirmButton)) {
            // The next page is started before finish, so the query or charge page opens as this
            // one closes.
            QueryPayActivity.start(this);
            exit();
        } else if (v.equals(retryButton)) {
            EcoinChargeActivity.launch(this);
            exit();
        }
    }

    private void exit() {
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The message is not saved because initState derives it again from viewType. The non-null
        // saved bundle also keeps onPayEnd from running a second time.
        outState.putInt(KEY_VIEW_TYPE, viewType);
        outState.putString(KEY_AMOUNT, amount);
        outState.putString(KEY_BALANCE, balance);
        super.onSaveInstanceState(outState);
    }
}
