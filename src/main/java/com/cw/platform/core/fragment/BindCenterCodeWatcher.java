package com.cw.platform.core.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.bangcle.andJni.JniLib1561601075;

/**
 * Text watcher for the verification-code field, holding the fragment it reports to.
 */
class BindCenterCodeWatcher implements TextWatcher{
    
	final BindCenterFragment fragment;
	BindCenterCodeWatcher( BindCenterFragment fragment ){
		this.fragment = fragment; 
	}
	
    /**
     * afterTextChanged does nothing. Changes are handled in beforeTextChanged and onTextChanged.
     */
    @Override
    public void afterTextChanged( Editable editable ){
        
    }
    
    @Override
    public void beforeTextChanged( CharSequence sequence, int start, int count, int after ){
        JniLib1561601075.cV(this, sequence, start, count, after, 1411);
    }
    
    @Override
    public void onTextChanged( CharSequence sequence, int start, int before, int count ){
        JniLib1561601075.cV(this, sequence, start, before, count, 1412);
    }
    
}
