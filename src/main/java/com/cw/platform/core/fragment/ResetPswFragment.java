/*
 * Takes a new password twice for the account behind a phone number; the phone and code arrive
 * under PHONE_KEY and CODE_KEY. Every keystroke reruns validateInput silently to enable or disable
 * submit. Submit reruns it with tips and then calls AccountApi.resetPassword with a
 * ResetPswSuccessCallback, which on success comes back through the static onResetSuccess to hide
 * loading, toast and finish the activity. Both typed passwords survive a recreation through
 * onSaveInstanceState, initData and onViewReady in that order.
 */
package com.cw.platform.core.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.manager.AccountApi;

/**
 * Fragment for setting a new password.
 */
public class ResetPswFragment extends BaseFragment implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Returned by getFragmentTag as this fragment's tag.
     */
    public static final String CLASS_NAME = "ResetPswFragment";
	/**
	 * Public keys that callers use to put the phone and code into the arguments; saved state
	 * reuses them.
	 */
	public static final String PHONE_KEY = "phone";
	public static final String CODE_KEY = "code";
	/**
	 * Used only in saved state, so they are read only from a non-null args bundle.
	 */
	private static final String NEW_PSW_KEY = "new_psw";
	private static final String NEW_PSW_CONFIRM_KEY = "new_psw_confirm";

	private EditText newPswInput;
	private EditText confirmPswInput;
	private Button submitButton;
	private String phone;
	private String code;
	/**
	 * Overwritten by every validateInput call, so these hold the text from the last check;
	 * resetPsw sends newPsw right after checking it.
	 */
	private String newPsw;
	private String confirmPsw;
	/**
	 * Found under the id cw_find_psw_change_back_btn; a click on it goes back to the find-password
	 * screen.
	 */
	private LinearLayout errorLayout;

	/**
	 * Gives ResetPswSuccessCallback a way to reach the private success handler.
	 */
	static void onResetSuccess(ResetPswFragment fragment) {
		fragment.onResetSuccess();
	}

	@Override
	protected String getLayoutName() {
		return "cw_fragment_find_psw_change";
	}

	@Override
	protected void initViews(View rootView, Bundle savedInstanceState) {
		newPswInput = findViewInRoot(rootView, "cw_find_psw_change_new_et");
		confirmPswInput = findViewInRoot(rootView, "cw_find_psw_change_confirm_et");
		submitButton = findViewInRoot(rootView, "cw_find_psw_change_submit_btn");
		errorLayout = findViewInRoot(rootView, "cw_find_psw_change_back_btn");
		initListeners();
	}

	@Override
	protected void onViewReady(Bundle savedInstanceState) {
		// Restores text from saved state. setText also fires the text watcher, which hides the tip
		// and rechecks the input.
		if (newPsw != null) {
			newPswInput.setText(newPsw);
		}
		if (confirmPsw != null) {
			confirmPswInput.setText(confirmPsw);
		}
		// Submit is enabled only while every check in validateInput passes.
		setButtonEnabled(submitButton, validateInput(false));
	}
	
	@Override
	protected void initData(Bundle args) {
		// The phone and the checked code come from the arguments, or from the saved state after a
		// recreation.
		Bundle bundle = args != null ? args : getArguments();
		if (bundle != null) {
			phone = bundle.getString(PHONE_KEY);
			code = bundle.getString(CODE_KEY);
		}
		// Only a non-null args bundle can hold the typed passwords; getArguments is never read for
		// them.
		if (args != null) {
			newPsw = args.getString(NEW_PSW_KEY);
			confirmPsw = args.getString(NEW_PSW_CONFIRM_KEY);
		}
	}

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(PHONE_KEY, phone);
        outState.putString(CODE_KEY, code);
        // Saves the live text of the fields rather than newPsw, which may be older than the last
        // keystroke.
        outState.putString(NEW_PSW_KEY, getEditText(newPswInput));
        outState.putString(NEW_PSW_CONFIRM_KEY, getEditText(confirmPswInput));
    }

	@Override
	public void onBackPressed() {
		hideSoftInput();
		// Back returns to the find-password fragment instead of closing the activity.
		replaceFragmentByTag(FindPswFragment.TAG_NAME, true);
	}

	private void initListeners() {
		newPswInput.addTextChangedListener(this);
		confirmPswInput.addTextChangedListener(this);
		newPswInput.setOnFocusChangeListener(this);
		confirmPswInput.setOnFocusChangeListener(this);
		submitButton.setOnClickListener(this);
		errorLayout.setOnClickListener(this);
	}

	private void hideSoftInput() {
		hideKeyboard();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// The old tip is cleared before each edit, so it never outlives the text it was about.
		hideTip();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Silent check: it only toggles the submit button.
		setButtonEnabled(submitButton, validateInput(false));
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
	
	@Override
	public String getFragmentTag() {
		return CLASS_NAME;
	}

	@Override
	public void onClick(View view) {
		// Taps in quick succession are dropped, so only one reset request is sent.
		if (isFastClick()) {
			return;
		}
		if (view == submitButton) {
			resetPsw();
		} else if (view == errorLayout) {
			onBackPressed();
		}
	}
	
	@Override
	public void onFocusChange(View view, boolean focus) {
		// A field that gets the focus drops the tip left by the last check.
		if (focus) {
			showError(view, false);
		}
	}

	private void resetPsw() {
		// With tips on, the first failed check marks its field and stops the submit.
		if (!validateInput(true)) {
			return;
		}
		hideSoftInput();
		showLoadingDefault();
		// The code was checked on the previous step; no account name is known here.
		AccountApi.resetPassword(activity, "", phone, newPsw, new ResetPswSuccessCallback(this));
	}

	private void onResetSuccess() {
		hideLoading();
		showToast(getString("cw_reset_psw_success"));
		finishActivity();
	}
	
	/**
	 * Checks the new password and its confirmation; on the first failed check
	 * shows a tip when requested and returns false.
	 */
	private boolean validateInput(boolean showTip) {
		// Both fields are read on every call, so the caller always checks current text.
		newPsw = newPswInput.getText().toString();
		confirmPsw = confirmPswInput.getText().toString();
		if (StringUtils.isEmpty(newPsw)) {
			if (showTip) {
				showTip(newPswInput, getString("cw_input_error_password_empty"));
			}
			return false;
		}
		// Lengths from 6 to 20 are accepted, both ends included. For example, 5 chars fails, 20
		// passes and 21 fails.
		if (newPsw.length() < 6 || newPsw.length() > 20) {
			if (showTip) {
				showTip(newPswInput, getString("cw_input_error_password_length_wrong"));
			}
			return false;
		}
		if (containsForbiddenChars(newPsw)) {
			if (showTip) {
				showTip(newPswInput, getString("cw_input_error_account_forbidden_characters"));
			}
			return false;
		}
		char[] allChars = newPsw.toCharArray();
		for (char c : allChars) {
			// Any char above 255, that is outside the ISO-8859-1 range (for example a CJK
			// character), fails the check.
			if (c > 255) {
				if (showTip) {
					showTip(newPswInput, getString("cw_input_error_password_format_wrong"));
				}
				return false;
			}
		}
		// The new password is fully checked before the confirmation is looked at, so a tip always
		// points at the first bad field.
		if (StringUtils.isEmpty(confirmPsw)) {
			if (showTip) {
				showTip(confirmPswInput, getString("cw_input_error_password_empty"));
			}
			return false;
		}
		// An exact, case-sensitive comparison.
		if (!newPsw.equals(confirmPsw)) {
			if (showTip) {
				showTip(confirmPswInput, getString("cw_input_error_psw_not_same"));
			}
			return false;
		}
		return true;
	}

	/**
	 * Character.isWhitespace matches spaces, tabs and line breaks, so any of them rejects the
	 * password.
	 */
	private boolean containsForbiddenChars(String text) {
		// Whitespace is not allowed in a password.
		for (char c : text.toCharArray()) {
			if (Character.isWhitespace(c)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * With true it reruns the full check with tips; with false it only hides the tip.
	 */
	private void showError(View view, boolean isError) {
		if (isError) {
			validateInput(true);
		} else {
			hideTip();
		}
	}
}
