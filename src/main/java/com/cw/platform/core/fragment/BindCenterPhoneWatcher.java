/*
 * Watches the phone field of BindCenterFragment the way the code watcher handles the code field:
 * it hides the error tip before each edit and recomputes the bind button's state from both fields
 * after it.
 */
package com.cw.platform.core.fragment;

import android.text.Editable;
import android.text.TextWatcher;


class BindCenterPhoneWatcher implements TextWatcher{
	
	final BindCenterFragment fragment;
	BindCenterPhoneWatcher( BindCenterFragment fragment ){
		this.fragment = fragment; 
	}
	
	@Override
	public void afterTextChanged( Editable editable ){
		
	}
	
	@Override
	public void beforeTextChanged( CharSequence sequence, int start, int count, int after ){
		fragment.hideTip();
	}
	
	@Override
	public void onTextChanged( CharSequence sequence, int start, int before, int count ){
		fragment.refreshButtons();
	}
}
