/*
 * Form for changing the login password, with old, new and confirm fields. One validateInputs
 * routine serves both checks. While the user types, it only enables or dims the submit button. On
 * submit, it also shows a tip on the first failing field, and the values it read are sent with
 * AccountApi.changePassword, whose reply ChangeLoginPswCallback handles. The text of the three
 * fields is saved and restored across recreation.
 */
package com.cw.platform.core.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cw.platform.core.manager.AccountApi;
import com.cw.platform.common.util.StringUtils;

public class ChangeLoginPswFragment extends BaseFragment implements TextWatcher, View.OnClickListener{

	
	public static final String TAG = "ChangeLoginPswFragment";
	
	private static final String OLD_PSW_KEY = "old"; //旧密码KEY
	private static final String NEW_PSW_KEY = "new"; //新密码KEY
	private static final String CONFIRM_PSW_KEY = "confirm"; //确认密码KEY
	
	private EditText oldPswInput, newPswInput, confirmPswInput;
	private String oldPsw, newPsw, confirmPsw;	
	private Button submitButton;

	

	@Override
	protected void initData(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			oldPsw = savedInstanceState.getString(OLD_PSW_KEY);
			newPsw = savedInstanceState.getString(NEW_PSW_KEY);
			confirmPsw = savedInstanceState.getString(CONFIRM_PSW_KEY);
		}
	}

	@Override
	protected void initViews(View rootView, Bundle savedInstanceState) {
		oldPswInput = findViewInRoot(rootView, "cw_change_login_psw_old_et");
		newPswInput = findViewInRoot(rootView, "cw_change_login_psw_new_et");
		confirmPswInput = findViewInRoot(rootView, "cw_change_login_psw_confirm_et");
		submitButton = findViewInRoot(rootView, "cw_change_login_psw_btn");
		// Text is restored before the fragment registers as a watcher, so restoring it does not
		// fire the checks.
		oldPswInput.setText(oldPsw);
		newPswInput.setText(newPsw);
		confirmPswInput.setText(confirmPsw);
		oldPswInput.addTextChangedListener(this);
		newPswInput.addTextChangedListener(this);
		confirmPswInput.addTextChangedListener(this);
		submitButton.setOnClickListener(this);
	}
	
	@Override
	protected String getLayoutName() {
		return "cw_fragment_change_login_psw";
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {		
		hideTip();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Checks run without tips while typing; the button only reflects whether the whole form is
		// valid.
		setButtonEnabled(submitButton, validateInputs(false));
	}

	@Override
	public void afterTextChanged(Editable s) {

		
	}

	
	@Override
	protected void onViewReady(Bundle savedInstanceState) {
		setButtonEnabled(submitButton, validateInputs(false));
	}

	@Override
	public String getFragmentTag() {
		return TAG;
	}

	@Override
	public void onBackPressed() {
		onCancelClick();
	}
	
	@Override
	public void onClick(View v) {
		if (isFastClick()) {
			return;
		}
		if (v == submitButton) {
			onSubmitClick();
		}
	}
	
	/**
	 * 提交新密码到服务器
	 */
	private void onSubmitClick(){
		hideKeyboard();
		// validateInputs also copies the fields into oldPsw and newPsw, so it must run before they
		// are sent.
		if (!validateInputs(true)) {
			return;
		}
		showLoadingDefault();
		AccountApi.changePassword(activity, oldPsw, newPsw, new ChangeLoginPswCallback(this));
	}
	
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putString(OLD_PSW_KEY, getEditText(oldPswInput));
		outState.putString(NEW_PSW_KEY, getEditText(newPswInput));
		outState.putString(CONFIRM_PSW_KEY, getEditText(confirmPswInput));
		super.onSaveInstanceState(outState);
	}

	
	/**
	 * 取消修改密码
	 */
	private void onCancelClick(){
		hideKeyboard();
		finishActivity();
	}
	
	
	private void onConfirmClick(){
		onSubmitClick();
	}
	
	/**
	 * 验证输入的合法性。
	 * @param showErrorAlert 是否提示错误
	 * @return 输入是否合法
	 */
	private boolean validateInputs( boolean showErrorAlert ){
		// The fields are re-read on every call, and the stored values are what onSubmitClick
		// sends.
		this.oldPsw = oldPswInput.getText().toString();
		this.newPsw = newPswInput.getText().toString();
		this.confirmPsw = confirmPswInput.getText().toString();
		
		//验证旧密码
		if( StringUtils.isEmpty( oldPsw ) || oldPsw.length() < 6 || oldPsw.length() > 20 ){
			if( showErrorAlert ){
				showTip( oldPswInput, getString( "cw_input_error_old_psw_empty" ) );	
			}
			return false;
		}
		for(char c: oldPsw.toCharArray()){
			// Any char above 0xff, such as a Chinese character, rejects the password.
			if(c > 0xff){
				if( showErrorAlert ){
					showTip( oldPswInput, getString( "cw_input_error_password_format_wrong" ) );	
				}
				return false;
			}		
		}
		
		//验证密码
        if( StringUtils.isEmpty( newPsw ) || newPsw.length() < 6 || newPsw.length() > 20 ){
            if( showErrorAlert ){
                showTip( newPswInput, getString( "cw_input_error_new_psw_empty" ) );    
            }
            return false;
        }
        
        //非法字符
        if( containsForbiddenChars( newPsw ) ){
            if( showErrorAlert ){
                showTip( newPswInput, getString( "cw_input_error_account_forbidden_characters" ) );    
            }
            return false;
        }
        char[] charArray = newPsw.toCharArray();
        for( char c : charArray ){
            if( c > 0xff ){
                if( showErrorAlert ){
                    showTip( newPswInput, getString( "cw_input_error_password_format_wrong" ) );    
                }
                return false;
            }
        }
		// The confirm field is compared only after the new password passes its own checks, so a
		// bad new password is reported first.
		if( !newPsw.equals( confirmPsw ) ){
			if( showErrorAlert ){
				showTip( confirmPswInput, getString( "cw_input_error_psw_not_same" ) );	
			}
			return false;
		}
	
		
		//新旧密码不能相同
		if(oldPsw.equals(newPsw)){
			if(showErrorAlert){
				showTip( confirmPswInput, getString( "cw_input_error_need_different_psw" ) );
			}
			return false;
		}
		
		return true;
	}
	
	private boolean containsForbiddenChars(String string) {
	    // White space is not allowed in a password.
	    for (char c : string.toCharArray()) {
	        // Character.isWhitespace covers spaces, tabs and line breaks, among others.
	        if (Character.isWhitespace(c)) {
	            return true;
	        }
	    }
	    return false;
	}
}
