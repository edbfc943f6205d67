package com.cw.platform.core.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.StringUtils;

/**
 * One TextWatcher instance serves all three password fields.
 */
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
		JniLib1561601075.cV(this, savedInstanceState, 1446);
	}

	@Override
	protected void initViews(View rootView, Bundle savedInstanceState) {
		JniLib1561601075.cV(this, rootView, savedInstanceState, 1447);
	}
	
	@Override
	protected String getLayoutName() {
		return (String) JniLib1561601075.cL(this, 1448);
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {		
		JniLib1561601075.cV(this, s, start, count, after, 1449);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		JniLib1561601075.cV(this, s, start, before, count, 1455);
	}

	@Override
	public void afterTextChanged(Editable s) {

		
	}

	
	@Override
	protected void onViewReady(Bundle savedInstanceState) {
		JniLib1561601075.cV(this, savedInstanceState, 1450);
	}

	@Override
	public String getFragmentTag() {
		return (String) JniLib1561601075.cL(this, 1451);
	}

	@Override
	public void onBackPressed() {
		JniLib1561601075.cV(this, 1452);
	}
	
	@Override
	public void onClick(View v) {
		JniLib1561601075.cV(this, v, 1453);
	}
	
	/**
	 * 提交新密码到服务器
	 */
	private void onSubmitClick(){
		JniLib1561601075.cV(this, 1457);
	}
	
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		JniLib1561601075.cV(this, outState, 1454);
	}

	
	/**
	 * 取消修改密码
	 */
	private void onCancelClick(){
		JniLib1561601075.cV(this, 1458);
	}
	
	
	private void onConfirmClick(){
		JniLib1561601075.cV(this, 1459);
	}
	
	/**
	 * 验证输入的合法性。
	 * @param showErrorAlert 是否提示错误
	 * @return 输入是否合法
	 */
	private boolean validateInputs( boolean showErrorAlert ){
		// The fields are overwritten as a side effect, so later steps use these snapshots of the
		// inputs.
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
			// Any character above 0xff is rejected, for example a Chinese character.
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
		// The mismatch check comes before the old-equals-new check. Both tips appear on the
		// confirm field.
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
	    return JniLib1561601075.cZ(this, string, 1456);
	}
}
