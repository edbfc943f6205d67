/*
 * Watches the code field of BindCenterFragment: it hides any pending error tip before a change and
 * recomputes the bind button's look after it, so the button follows the field without a submit
 * attempt.
 */
package com.cw.platform.core.fragment;

import android.text.Editable;
import android.text.TextWatcher;


class BindCenterCodeWatcher implements TextWatcher{
    
	final BindCenterFragment fragment;
	BindCenterCodeWatcher( BindCenterFragment fragment ){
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
