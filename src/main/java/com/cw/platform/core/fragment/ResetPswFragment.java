package com.cw.platform.core.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.StringUtils;

/**
 * Fragment for setting a new password.
 */
public class ResetPswFragment extends BaseFragment implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener {

    public static final String CLASS_NAME = "ResetPswFragment";
	/**
	 * These keys are public so callers can put the phone and code into the arguments bundle.
	 */
	public static final String PHONE_KEY = "phone";
	public static final String CODE_KEY = "code";
	/**
	 * These keys are private and used only inside this fragment.
	 */
	private static final String NEW_PSW_KEY = "new_psw";
	private static final String NEW_PSW_CONFIRM_KEY = "new_psw_confirm";

	private EditText newPswInput;
	private EditText confirmPswInput;
	private Button submitButton;
	private String phone;
	private String code;
	private String newPsw;
	private String confirmPsw;
	private LinearLayout errorLayout;

	/**
	 * Static bridge that lets other classes in this package call the private onResetSuccess.
	 */
	static void access$2900(ResetPswFragment fragment) {
		fragment.onResetSuccess();
	}

	@Override
	protected String getLayoutName() {
		return (String) JniLib1561601075.cL(this, 1865);
	}

	@Override
	protected void initViews(View rootView, Bundle savedInstanceState) {
		JniLib1561601075.cV(this, rootView, savedInstanceState, 1864);
	}

	@Override
	protected void onViewReady(Bundle savedInstanceState) {
		JniLib1561601075.cV(this, savedInstanceState, 1867);
	}
	
	@Override
	protected void initData(Bundle args) {
		JniLib1561601075.cV(this, args, 1863);
	}

    @Override
    public void onSaveInstanceState(Bundle outState) {
        JniLib1561601075.cV(this, outState, 1872);
    }

	@Override
	public void onBackPressed() {
		JniLib1561601075.cV(this, 1869);
	}

	private void initListeners() {
		JniLib1561601075.cV(this, 1876);
	}

	private void hideSoftInput() {
		JniLib1561601075.cV(this, 1877);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		JniLib1561601075.cV(this, s, start, count, after, 1866);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		JniLib1561601075.cV(this, s, start, before, count, 1873);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
	
	@Override
	public String getFragmentTag() {
		return (String) JniLib1561601075.cL(this, 1868);
	}

	@Override
	public void onClick(View view) {
		JniLib1561601075.cV(this, view, 1870);
	}
	
	@Override
	public void onFocusChange(View view, boolean focus) {
		JniLib1561601075.cV(this, view, focus, 1871);
	}

	private void resetPsw() {
		JniLib1561601075.cV(this, 1878);
	}

	private void onResetSuccess() {
		JniLib1561601075.cV(this, 1879);
	}
	
	/**
	 * Checks the new password and its confirmation; on the first failed check
	 * shows a tip when requested and returns false.
	 */
	private boolean validateInput(boolean showTip) {
		// Both fields are re-read on every call. After a true result, newPsw and confirmPsw hold
		// exactly the values that were checked.
		newPsw = newPswInput.getText().toString();
		confirmPsw = confirmPswInput.getText().toString();
		if (StringUtils.isEmpty(newPsw)) {
			if (showTip) {
				showTip(newPswInput, getString("cw_input_error_password_empty"));
			}
			return false;
		}
		// The allowed length is 6 to 20 chars, inclusive. "abcdef" passes, while "abcde" and any
		// 21-char value fail.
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
		// Any char above 255 fails. For example, 'é' (233) passes and '中' (20013) is rejected.
		char[] allChars = newPsw.toCharArray();
		for (char c : allChars) {
			if (c > 255) {
				if (showTip) {
					showTip(newPswInput, getString("cw_input_error_password_format_wrong"));
				}
				return false;
			}
		}
		// The confirmation is checked only after the new password passes every rule, so the tip
		// points at the first field that fails.
		if (StringUtils.isEmpty(confirmPsw)) {
			if (showTip) {
				showTip(confirmPswInput, getString("cw_input_error_password_empty"));
			}
			return false;
		}
		// The match is exact and case-sensitive. "Abc123" and "abc123" differ, and trailing spaces
		// count.
		if (!newPsw.equals(confirmPsw)) {
			if (showTip) {
				showTip(confirmPswInput, getString("cw_input_error_psw_not_same"));
			}
			return false;
		}
		return true;
	}

	private boolean containsForbiddenChars(String text) {
		return JniLib1561601075.cZ(this, text, 1874);
	}

	private void showError(View view, boolean isError) {
		JniLib1561601075.cV(this, view, isError, 1875);
	}
}
