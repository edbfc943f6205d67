/*
 * Base screen for choosing how to pay one order. readArguments takes the price, server id, order
 * number and description from saved state or the launch intent, and the pay types from the cached
 * global pay list. initData builds a PayTypeAdapter over those types or, when none are cached,
 * fetches them through PayManager.queryList, with a retry-or-exit dialog on failure. A list tap
 * stores the position, marks it in the adapter and asks the subclass to refresh its pay area.
 * Leaving through the title, the left button or back goes through a confirmation that reports
 * cancellation to PayManager.
 */
package com.cw.platform.core.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cw.platform.common.util.ClickUtil;
import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.adapter.PayTypeAdapter;
import com.cw.platform.core.bean.PayListData;
import com.cw.platform.core.bean.PayType;
import com.cw.platform.core.bean.Voucher;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.manager.PayManager;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePayActivity extends BaseFragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * 价格
     */
    protected static final String KEY_PRICE = "price";
    /**
     * 区服信息
     */
    protected static final String KEY_SERVER_ID = "serverId";

    /**
     * 订单号
     */
    protected static final String KEY_ORDER = "order";

    /**
     * 商品描述
     */
    protected static final String KEY_DESC = "desc";

    /**
     * 当前所选代金券位置
     */
    protected static final String KEY_VOUCHER_POS = "voucher_pos";

    /**
     * 当前选中位置
     */
    protected static final String KEY_POSITION = "position";

    /**
     * 页头
     */
    private TextView titleView;

    /**
     * 页头左按钮
     */
    private ImageView titleBarLeftBtn;

    /**
     * 页头右按钮
     */
    private ImageView titleBarRightBtn;

    /**
     * 支付方式列表
     */
    private ListView payListView;

    /**
     * 支付方式列表适配器
     */
    protected PayTypeAdapter adapter;

    /**
     * 当前选中位置
     */
    protected int position;

    /**
     * 代金券列表
     */
    protected List<Voucher> vouchers;

    /**
     * 是否正在查询代金券
     */
    protected boolean queryingVoucher;

    /**
     * 是否已查询完代金券
     */
    protected boolean voucherQueryFinished;

    /**
     * 当前选中的代金券(-1为不使用)
     */
    protected int voucherPosition;

    /**
     * 订单价格
     */
    protected int price;

    /**
     * 区服信息
     */
    protected String serverId;

    /**
     * 订单号
     */
    protected String order;

    /**
     * 商品描述
     */
    protected String desc;

    /**
     * 支付方式数据
     */
    protected List<PayType> payTypes;

    /**
     * Static bridge that gives other classes in the package access to the private showLoadError.
     */
    static void showLoadError(BasePayActivity activity) {
        activity.showLoadError();
    }

    @Override
    protected String getLayoutName() {
        return "cw_activity_pay";
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        vouchers = new ArrayList<Voucher>();
        // Pay types come from the cached global pay list; null or empty sends initData to the
        // network query.
        payTypes = DataManager.getInstance().getGlobalData(this).getPayListData().getPayTypes();
        if (savedInstanceState != null) {
            price = savedInstanceState.getInt(KEY_PRICE);
            position = savedInstanceState.getInt(KEY_POSITION);
            serverId = savedInstanceState.getString(KEY_SERVER_ID);
            order = savedInstanceState.getString(KEY_ORDER);
            desc = savedInstanceState.getString(KEY_DESC);
            // Falls back to -1, meaning no voucher, when the bundle lacks the key.
            voucherPosition = savedInstanceState.getInt(KEY_VOUCHER_POS, -1);
        } else {
            // A fresh launch selects the first pay type and no voucher, and a missing price extra
            // becomes 0.
            position = 0;
            price = getIntent().getIntExtra(KEY_PRICE, 0);
            serverId = getIntent().getStringExtra(KEY_SERVER_ID);
            order = getIntent().getStringExtra(KEY_ORDER);
            desc = getIntent().getStringExtra(KEY_DESC);
            voucherPosition = -1;
        }

        // An empty or missing server id becomes "0", so serverId is non-empty when readArguments
        // returns.
        if (StringUtils.isEmpty(serverId)) {
            serverId = "0";
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the order fields and the list position so readArguments can rebuild them after
        // recreation; super then stores the current fragment tag.
        outState.putInt(KEY_PRICE, price);
        outState.putInt(KEY_POSITION, position);
        outState.putString(KEY_SERVER_ID, serverId);
        outState.putString(KEY_ORDER, order);
        outState.putString(KEY_DESC, desc);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initViews() {
        titleView = (TextView) findViewByResName("cw_title_bar_title_tv");
        titleView.setText(getTitleText());
        // Tapping the title leaves the screen the same way as the left button, see onClick.
        titleView.setOnClickListener(this);
        titleBarLeftBtn = (ImageView) findViewByResName("cw_title_bar_left_btn");
        recycleView(titleBarLeftBtn);
        titleBarLeftBtn.setOnClickListener(this);
        titleBarRightBtn = (ImageView) findViewByResName("cw_title_bar_right_btn");
        // The right button shows the customer service icon and opens the help page.
        titleBarRightBtn.setImageResource(getBgRes("cw_call_customer_service_iv"));
        recycleView(titleBarRightBtn);
        titleBarRightBtn.setOnClickListener(this);

        payListView = (ListView) findViewByResName("cw_pay_list_view");
        // List taps go to onItemClick, which tracks the selected pay type.
        payListView.setOnItemClickListener(this);
    }

    /**
     * 获取页头
     */
    protected abstract String getTitleText();

    /**
     * 是否展示代金券
     *
     * @return [是,展示代金券]
     */
    protected abstract boolean shouldShowVoucher();

    @Override
    protected void initData() {
        if (StringUtils.isEmpty(serverId)) {
            showConfirmDialog(getString("cw_server_id_null"), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    PayManager.onPayFailed(BasePayActivity.this);
                    finish();
                }
            });
        } else if (hasPayTypes()) {
            // 有可用的支付方式
            adapter = new PayTypeAdapter(this, shouldShowVoucher(), payTypes, position);
            payListView.setAdapter(adapter);
            refreshPayView();
        } else {
            // 没有可用支付方式，网络查询
            queryPayList();
        }
    }

    /**
     * 查询支付列表
     */
    protected void queryPayList() {
        // The loading indicator is hidden in both callback paths before any list or dialog
        // appears.
        showLoading();
        PayManager.queryList(this, new Callback() {

            @Override
            public void onSuccess(Object data) {
                handlePayList((PayListData) data);
            }

            public void handlePayList(PayListData data) {
                hideLoading();
                // The fetched list replaces payTypes, and an empty result is handled like a failed
                // request.
                payTypes = data.getPayTypes();
                if (hasPayTypes()) {
                    adapter = new PayTypeAdapter(BasePayActivity.this, shouldShowVoucher(), payTypes, position);
                    payListView.setAdapter(adapter);
                    refreshPayView();
                } else {
                    showLoadError();
                }
            }

            @Override
            public void onError(int error, String msg) {
                hideLoading();
                showLoadError();
            }
        });
    }

    /**
     * 加载支付方式失败
     */
    private void showLoadError() {
        // Exit reports a failed payment to PayManager and closes the screen. Retry calls
        // queryPayList again, so this can loop until the list loads or the exit button is chosen.
        showChoiceDialog(getString("cw_get_pay_list_error_tip"), getString("cw_exit"), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                PayManager.onPayFailed(BasePayActivity.this);
                finish();
            }
        }, getString("cw_retry"), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                queryPayList();
            }
        });
    }

    /**
     * 是否已有支付方式
     *
     * @return [真,有支付方式]
     */
    protected boolean hasPayTypes() {
        // Null and empty both count as having no pay types.
        return payTypes != null && !payTypes.isEmpty();
    }

    /**
     * 刷新支付区域
     */
    protected abstract void refreshPayView();

    @Override
    protected String getContainerName() {
        return "cw_pay_container";
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are ignored, as decided by ClickUtil.isFastDoubleClick.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        if (v.equals(titleView) || v.equals(titleBarLeftBtn)) {
            exit();
        } else if (v.equals(titleBarRightBtn)) {
            openHelp();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to PayManager with the selected type's partner and a flag that is
        // true when price is 0 or less. getSelectedPayType needs the adapter, which is built only
        // once pay types exist.
        PayManager.dispatchActivityResult(this, requestCode, resultCode, data, getSelectedPayType().getPartner(), price <= 0);
    }

    /**
     * 打开帮助页
     */
    protected void openHelp() {
        HelpActivity.launch(this);
    }

    /**
     * 关闭
     */
    protected void exit() {
        // The negative button only closes the dialog. The positive one reports a cancelled
        // payment, unlike the load-error exit, which reports a failure, and then finishes.
        showChoiceDialog(getString("cw_exit_pay"), getString("cw_exit_pay_msg"), getString("cw_exit_pay_negative"), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, getString("cw_exit_pay_positive"), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                PayManager.onPayCancelled(BasePayActivity.this);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back always asks for exit confirmation and skips the fragment back handling of
        // BaseFragmentActivity.
        exit();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The parameter shadows the field, hence this.position. The stored row index is what
        // getSelectedPayType later uses to fetch the type from the adapter.
        this.position = position;
        adapter.setSelectedPosition(this.position);
        refreshPayView();
    }

    /**
     * 获取选中的支付方式
     */
    public PayType getSelectedPayType() {
        return adapter.getPayType(position);
    }

    /**
     * 设置当前选择的抵用券[-1 为空]
     *
     * @param voucherPosition 选择位置
     */
    public void setVoucherPosition(int voucherPosition) {
        // Stores the index as given; -1 stands for no voucher.
        this.voucherPosition = voucherPosition;
    }

    /**
     * 返回当前选择的抵用券[-1 为空]
     *
     * @return 当前选择的抵用券[-1 为空]
     */
    public int getVoucherPosition() {
        return voucherPosition;
    }

    /**
     * 设置可用代金券列表
     *
     * @param vouchers 代金券列表
     */
    public void setVouchers(List<Voucher> vouchers) {
        this.vouchers = vouchers;
    }

    /**
     * 返回可用代金券列表
     *
     * @return 代金券列表
     */
    public List<Voucher> getVouchers() {
        return vouchers;
    }

    /**
     * 设置是否正在查询代金券
     *
     * @param queryingVoucher 是否正在查询代金券
     */
    public synchronized void setQueryingVoucher(boolean queryingVoucher) {
        // These flag accessors are synchronized on the activity, so reads and writes from
        // different threads see each other's latest value.
        this.queryingVoucher = queryingVoucher;
    }

    /**
     * 返回是否正在查询代金券
     *
     * @return [真,正在查询代金券]
     */
    public synchronized boolean isQueryingVoucher() {
        return queryingVoucher;
    }

    /**
     * 设置是否已完成代金券查询
     *
     * @param voucherQueryFinished 是否已完成代金券查询
     */
    public synchronized void setVoucherQueryFinished(boolean voucherQueryFinished) {
        this.voucherQueryFinished = voucherQueryFinished;
    }

    /**
     * 返回是否已完成代金券查询
     *
     * @return [真,已完成代金券查询]
     */
    public synchronized boolean isVoucherQueryFinished() {
        return voucherQueryFinished;
    }

    public int getPrice() {
        return price;
    }

    public String getServerId() {
        return serverId;
    }

    public String getOrder() {
        return order;
    }

    public String getDesc() {
        return desc;
    }
}
