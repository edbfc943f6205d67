/*
 * Holds the voucher part of a payment page and routes the payment to a channel. Voucher state
 * lives on the host BasePayActivity: the list, the selected position, and the querying and
 * finished flags. Every fragment of that activity therefore sees one query result; initPayInfo
 * copies this state in, and a finished query writes its list back. When its view is ready, the
 * page shows the vouchers, shows a loader while a query runs, or starts the query, and
 * finishVoucherQuery re-reads the state and refreshes when the query ends. Submitting first checks
 * the payment sum with the server, then the pay-password screen or the subclass's onPayStart takes
 * over, while dispatchPayment routes a request by partner code.
 */
package com.cw.platform.core.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.view.View;

import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.activity.BasePayActivity;
import com.cw.platform.core.activity.CheckPayPswActivity;
import com.cw.platform.core.bean.PayType;
import com.cw.platform.core.bean.PaymentInfo;
import com.cw.platform.core.bean.PaymentRequest;
import com.cw.platform.core.bean.Voucher;
import com.cw.platform.core.bean.VoucherList;
import com.cw.platform.core.bean.VoucherSummary;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.manager.PayManager;

import java.math.BigDecimal;
import java.util.List;

/**
 * 支付选择页基类，处理代金券选择
 */
public abstract class BasePayFragment extends BaseFragment {

	protected String payDesc, orderInfo;
	/** 支付金额 */
	protected int payAmount;

	/**
	 * Mirrors the activity's querying flag so this fragment does not start a second voucher query;
	 * being volatile, a write to it is seen by any thread that reads it.
	 */
	protected volatile boolean requesting;

	/** 支付方式 */
	protected PayType payType;
	protected String payUnit;
	protected String orderNo;
	/**
	 * Position in vouchers of the chosen voucher, or -1 for none; the voucher getters check for -1
	 * before indexing, but not the upper bound, so it must point into the current list.
	 */
	protected int voucherIndex;
	/** 优惠券列表 */
	protected List<Voucher> vouchers;

	@Override
	protected void initData(Bundle savedInstanceState) {
		vouchers = getPayActivity().getVouchers();
		requesting = getPayActivity().isQueryingVoucher();

		initPayInfo();
	}

	/**
	 * Re-reads price, order, pay type, unit and voucher position from the activity, so it must run
	 * again whenever the activity may have changed them, as after a voucher query or when the
	 * fragment is shown again.
	 */
	protected void initPayInfo() {
		payAmount = getPayActivity().getPrice();
		orderInfo = getPayActivity().getOrder();
		orderNo = getPayActivity().getServerId();
		payType = getPayActivity().getSelectedPayType();

		payUnit = getPayActivity().getDesc();
		payDesc = getFormattedString("cw_pay_desc", payAmount, payUnit);

		// With no usable vouchers the position is forced to -1 here and on the activity, so a
		// position left from an earlier list cannot index the new, empty one.
		if (hasVouchers()) {
			voucherIndex = getPayActivity().getVoucherPosition();
		} else {
			voucherIndex = -1;
			getPayActivity().setVoucherPosition(voucherIndex);
		}
	}

	@Override
	protected void onViewReady(Bundle savedInstanceState) {
		if (isPayAvailable()) {
			// For an empty or missing list: if the activity already finished a query, the empty
			// result is shown instead of querying again; if a query is running, only the loader
			// shows.
			if (vouchers == null || vouchers.isEmpty()) {
				if (getPayActivity().isVoucherQueryFinished()) {
					// 表示已经查询过
					showVoucherView();
				} else {
					if (requesting) {
						showLoading();
					} else {
						requestOrder();
					}
				}
			} else {
				showVoucherView();
			}
		} else {
			// Vouchers disabled by config replace the voucher part, whatever the list holds.
			showNoVoucherView();
		}
	}

	@Override
	protected abstract void initViews(View rootView, Bundle savedInstanceState);

	/**
	 * 根据支付渠道分发
	 */
	protected void dispatchPayment(final PaymentInfo payInfo, final PaymentRequest data, final boolean ecoinCharge) {
		// Partner codes 1, 2 and 35 submit through PayManager with types 0, 1 and 2; 21 passes the
		// request param to startOrderPay; 34, 36 and 38 open the pay page; any other code reports
		// failure and closes the activity.
		switch (payInfo.getPayType().getPartner()) {
		case 1:
			payWithType0(payInfo, data, ecoinCharge);
			break;
		case 2:
			payWithType1(payInfo, data, ecoinCharge);
			break;
		case 35:
			payWithType2(payInfo, data, ecoinCharge);
			break;
		case 21:
			startOrderPay(data.getParam(), ecoinCharge);
			break;
		case 34:
		case 36:
		case 38:
			startPayPage(data);
			break;
		default:
			PayManager.onPayFailed(activity);
			finishActivity();
			break;
		}
	}

	protected void startOrderPay(String order, boolean ecoinCharge) {
		PayManager.startAliPay(activity, order, ecoinCharge);
	}

	/**
	 * 启动支付界面
	 */
	protected void startPayPage(PaymentRequest data) {
		PayManager.startWechatPay(activity, data.getParam(), 666);
	}

	protected void payWithType2(PaymentInfo payInfo, PaymentRequest data,
			final boolean ecoinCharge) {
		submitPayWithType(2, payInfo, data, ecoinCharge);
	}

	protected void payWithType1(PaymentInfo payInfo, PaymentRequest data,
			final boolean ecoinCharge) {
		submitPayWithType(1, payInfo, data, ecoinCharge);
	}

	protected void payWithType0(PaymentInfo payInfo, PaymentRequest data,
			final boolean ecoinCharge) {
		submitPayWithType(0, payInfo, data, ecoinCharge);
	}

	protected void submitPayWithType(final int type, PaymentInfo payInfo,
			PaymentRequest data, final boolean ecoinCharge) {
		// The activity is finished right after the submit call returns, so nothing further runs on
		// this page.
		PayManager.submitPayment(activity, type, payInfo, data, ecoinCharge);
		finishActivity();
	}

	protected void showErrorDialog(String message) {
		showDialogWithButton(message, getString("cw_close"),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
	}

	/**
	 * 可用代金券逻辑判断
	 */
	protected boolean hasVouchers() {
		return isPayAvailable() && vouchers != null && !vouchers.isEmpty();
	}

	/**
	 * A selected voucher of type 0 counts as free; getVoucherDiscount gives such a voucher its
	 * balance as the discount.
	 */
	protected boolean hasFreeVoucher() {
		if (isPayAvailable()) {
			Voucher voucher = getSelectedVoucher();
			if (voucher != null && voucher.getType() == 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 获取选中的代金卷
	 */
	public Voucher getSelectedVoucher() {
		// Returns null when vouchers are disabled, none are loaded or none is chosen.
		if (isPayAvailable() && vouchers != null && !vouchers.isEmpty()
				&& voucherIndex != -1) {
			return vouchers.get(voucherIndex);
		}
		return null;
	}

	/**
	 * 当前代金卷优惠金额
	 */
	public int getVoucherDiscount() {
		// The discount depends on the voucher type: type 2 takes a percentage off, capped by bill;
		// type 1 is the fixed bill value; any other type gives its balance.
		if (isPayAvailable() && voucherIndex != -1 && vouchers != null) {
			Voucher curVoucher = getSelectedVoucher();
			int voucherType = curVoucher.getType();
			int voucherValue = 0;
			if (voucherType == 2) {
				// 折扣 100表示无折扣 50表示5折，优惠金额=订单金额*(1-折扣/100)
				BigDecimal per = new BigDecimal("1")
						.subtract((new BigDecimal(curVoucher.getBalance()))
								.divide(new BigDecimal("100"), 2,
										BigDecimal.ROUND_HALF_UP));
				// Example: balance "80" gives 1 - 0.80 = 0.20, and with payAmount 999 that is
				// 199.80, floored to 199; a bill of "150" then caps the discount at 150.
				BigDecimal disBig = per.multiply(new BigDecimal(payAmount));
				// Flooring keeps the discount from ever rounding up past the exact amount.
				voucherValue = disBig.setScale(0, BigDecimal.ROUND_FLOOR).intValue();
				int disMaxVal = Integer.parseInt(curVoucher.getBill());
				if (voucherValue > disMaxVal) {
					voucherValue = disMaxVal;
				}
			} else if (voucherType == 1) {
				voucherValue = Integer.parseInt(curVoucher.getBill());
			} else {
				voucherValue = Integer.parseInt(curVoucher.getBalance());
			}
			return voucherValue;
		}
		return 0;
	}

	/**
	 * Gives the selected voucher's id; with vouchers disabled or none chosen, the code "0" is
	 * returned instead.
	 */
	protected String getVoucherCode() {
		if (isPayAvailable() && voucherIndex != -1 && vouchers != null) {
			Voucher voucher = getSelectedVoucher();
			return voucher.getVoucherId();
		}
		// 无代金券
		return "0";
	}

	/**
	 * Reads the activity on each call, unlike the payType field, which only changes when
	 * initPayInfo runs.
	 */
	protected PayType getPayType() {
		return getPayActivity().getSelectedPayType();
	}

	/**
	 * 提交支付
	 */
	protected void submitPay() {
		showLoadingDefault();

		// The subclass builds the request once, before the call, so the callback works on the same
		// object that was checked.
		final PaymentInfo payInfo = createPayInfo();

		PayManager.queryPaySumInfo(activity, payInfo, new Callback() {

			@Override
			public void onSuccess(Object result) {
				handlePayRecord((VoucherSummary) result);
			}

			public void handlePayRecord(VoucherSummary voucherSummary) {
				// The voucher check passed. Coins are paid behind the pay password, which makes the
				// order itself; every other pay type requests the order next.
				hideLoading();
				if (payInfo.getPayType().getPartner() == 22) {
					CheckPayPswActivity.start(activity, payInfo, voucherIndex);
					finishActivity();
				} else {
					onPayStart();
				}
			}

			@Override
			public void onError(int code, String message) {
				// After a failed check, the loader is removed and the page stays open so the user
				// can try again.
				hideLoading();
				showErrorDialog(message);
			}
		});
	}

	/**
	 * 查询可用代金券
	 */
	protected void requestOrder() {
		// 先看下有没有请求过了
		if (getPayActivity().isQueryingVoucher() || requesting) {
			return;
		}
		// Both flags are raised before the call, so another fragment of the same activity, or a
		// second call here, returns early until finishVoucherQuery lowers them.
		requesting = true;
		getPayActivity().setQueryingVoucher(requesting);
		showLoading();// 显示加载
		PayManager.queryVoucherList(activity, payAmount, new Callback() {
			@Override
			public void onSuccess(Object data) {
				handleVouchers((VoucherList) data);
			}

			public void handleVouchers(VoucherList voucherList) {
				// A null result leaves vouchers null, which the voucher checks treat like an empty
				// list.
				vouchers = voucherList == null ? null : voucherList.getVoucherList();
				getPayActivity().setVouchers(vouchers);
				finishVoucherQuery();
			}

			@Override
			public void onError(int code, String message) {
				// A failed query still ends the query: the loader gives way to the voucher view,
				// and the query is marked finished, so onViewReady does not retry it.
				showToast(message);
				finishVoucherQuery();
			}
		});
	}

	/**
	 * Ends a voucher query on the fragment and the activity, picks the voucher state again and
	 * shows the voucher view.
	 */
	private void finishVoucherQuery() {
		requesting = false;
		getPayActivity().setQueryingVoucher(requesting);
		getPayActivity().setVoucherQueryFinished(true);
		// initPayInfo must run before the views refresh, so that voucherIndex matches the new
		// list.
		initPayInfo();
		showVoucherView();
		refreshPayView();
	}

	/**
	 * Back presses are ignored on this page.
	 */
	@Override
	public void onBackPressed() {
	}

	/**
	 * 显示支付信息
	 */
	protected abstract void showVoucherView();

	protected abstract void showNoVoucherView();

	protected abstract void showLoading();

	protected abstract void onPayStart();

	/** 刷新当前界面 */
	protected abstract void refreshPayView();

	/** 当前流程是否可用--根据配置信息 */
	protected boolean isPayAvailable() {
		// Read from the init data on every call, so each check uses the config as it stands at
		// that moment.
		return DataManager.getInstance().getInitData(activity).isVoucherEnabled();
	}

	protected abstract PaymentInfo createPayInfo();

	/**
	 * 获取标题
	 */
	protected abstract String getPayTitle();

	/**
	 * 更新信息
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);

		// When shown again, the fragment refreshes because the activity may have changed price,
		// pay type or voucher position while it was hidden.
		if (!hidden) {
			// 重新拉取信息
			initPayInfo();

			// 刷新
			// The voucher part shows as in onViewReady: none when disabled, loading while queried.
			if (!isPayAvailable()) {
				showNoVoucherView();
			} else if (getPayActivity().isQueryingVoucher()) {
				showLoading();
			} else {
				showVoucherView();
			}
			refreshPayView();
		}
	}

	/**
	 * 高亮字符串的一部分
	 */
	protected Spannable highlightText(String content, String highlight) {
		return StringUtils.buildSpannable(content, highlight, 0xfffff400);
	}

	protected BasePayActivity getPayActivity() {
		// The host must be a BasePayActivity; any other activity makes this cast throw
		// ClassCastException.
		return (BasePayActivity) activity;
	}

}
