/*
 * Shows a real-name verification page where the user enters a name and an id number and submits
 * them through AccountApi.verifyIdentity. The submit button stays enabled only while both fields
 * are non-empty, and every text change rechecks this and clears any shown tip. A successful result
 * reaches finishWithSuccess through the static accessor; both that path and exit clear the
 * SdkStatusManager state before finishing. canSkip decides whether the close control shows and
 * whether back leaves the page; mode and canSkip survive recreation through the saved state.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.manager.AccountApi;
import com.cw.platform.core.manager.SdkStatusManager;

/**
 * 实名认证
 */
public class VerifyIdActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    /**
     * These keys serve both the launch extras and the saved state.
     */
    public static final String EXTRA_CAN_SKIP = "can_skip";
    public static final String EXTRA_FROM_WHERE = "from_where";

    /**
     * The mode given to start, kept across recreation.
     */
    private int mode ;
    /**
     * When false the page has no close control and ignores back.
     */
    private boolean canSkip;
    private LinearLayout layoutRoot;
    private Button submitButton;
    private TextView titleText;
    private EditText nameInput;
    private EditText idInput;

    // Accessor used by the callback class
    static void finishWithSuccess(VerifyIdActivity activity) {
        activity.finishWithSuccess();
    }

    /**
     * Left empty. Only beforeTextChanged and onTextChanged act on a change.
     */
    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * 开启实名认证页面
     * @param context
     */
    public static void start(Context context, int mode, boolean canSkip) {
        Intent intent = new Intent(context, VerifyIdActivity.class);
        intent.putExtra(EXTRA_FROM_WHERE, mode);
        intent.putExtra(EXTRA_CAN_SKIP, canSkip);
        // A context that is not an Activity has no task to start into.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private void initData(Bundle savedInstanceState) {
        // Saved state wins over the launch extras after a recreation.
        Bundle args = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        // With no bundle at all, mode stays 0 and canSkip false, so the page cannot be skipped.
        if (args != null) {
            mode = args.getInt(EXTRA_FROM_WHERE);
            canSkip = args.getBoolean(EXTRA_CAN_SKIP);
        }
    }

    private void initViews() {
        layoutRoot = (LinearLayout) findViewByResName("cw_verify_id_main_bg");
        // This view is the close control found by its resource name; onClick treats a tap on it as
        // exit.
        titleText = (TextView) findViewByResName("cw_verify_id_close_btn");
        nameInput = (EditText) findViewByResName("cw_verify_id_name_et");
        idInput = (EditText) findViewByResName("cw_verify_id_et");
        submitButton = (Button) findViewByResName("cw_verify_id_submit_btn");
        // The close control is there only when the page may be skipped.
        titleText.setVisibility(canSkip ? View.VISIBLE : View.GONE);
    }

    private void bindListeners() {
        // Both inputs share this watcher, so editing either one rechecks the button.
        nameInput.addTextChangedListener(this);
        idInput.addTextChangedListener(this);
        titleText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    private void updateButtonState() {
        // Checks without tips, so typing never pops a warning.
        setButtonEnabled(submitButton, canSubmit(false));
    }

    private void showResult() {
        showToast(getString("cw_verify_success"));
    }

    private void submitVerification() {
        hideKeyboard();
        // Checks again with tips so an empty field gets its message, and stops before any loading
        // shows.
        if (!canSubmit(true)) {
            return;
        }
        // The loading shown here is hidden in finishWithSuccess.
        showLoading();
        AccountApi.verifyIdentity(this, getText(nameInput), getText(idInput), new VerifyIdCallback(this));
    }

    private void finishWithSuccess() {
        hideLoading();
        showResult();
        // The next page of the login sequence may follow once this one is done.
        SdkStatusManager.getInstance().clearState(this);
        finish();
    }

    private void exit() {
        SdkStatusManager.getInstance().clearState(this);
        finish();
    }

    private boolean canSubmit(boolean verify) {
        // With verify set, the first empty field gets a tip.
        if (StringUtils.isEmpty(getText(nameInput))) {
            if (verify) {
                showTip(nameInput, getString("cw_input_error_name_empty"));
            }
            return false;
        }
        if (StringUtils.isEmpty(getText(idInput))) {
            if (verify) {
                showTip(idInput, getString("cw_input_error_id_empty"));
            }
            return false;
        }
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        dismissTip();
    }

    @Override
    public void onBackPressed() {
        // A page that may not be skipped stays until the verification succeeds.
        if (canSkip) {
            exit();
        }
    }

    @Override
    public void onClick(View v) {
        // A repeated tap within the double-click window is ignored, so one tap cannot send two
        // requests.
        if (isDoubleClick()) {
            return;
        }
        if (v.equals(titleText)) {
            exit();
        } else if (v.equals(submitButton)) {
            submitVerification();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId("cw_activity_verify_id"));
        // The data must be read before initViews, which uses canSkip.
        initData(savedInstanceState);
        initViews();
        bindListeners();
        // Sets the starting state of the button, disabled while the fields are empty.
        updateButtonState();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt(EXTRA_FROM_WHERE, mode);
        outState.putBoolean(EXTRA_CAN_SKIP, canSkip);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateButtonState();
    }
}
