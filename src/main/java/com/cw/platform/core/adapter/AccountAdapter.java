package com.cw.platform.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.bean.LoginCredentials;
import com.cw.platform.core.view.ActionListener;

import java.util.List;

/**
 * Click handling for rows lives in onClick. The listener passed at construction is kept for the
 * adapter's whole life.
 */
public class AccountAdapter extends BaseAdapter implements View.OnClickListener {
    private List<LoginCredentials> accounts;
    private Context context;
    private ActionListener listener;

    public AccountAdapter(Context context, List<LoginCredentials> accounts, ActionListener listener) {
        this.context = context;
        // The list is held by reference, not copied, so the caller's later changes show up on the
        // next redraw.
        this.accounts = accounts;
        this.listener = listener;
    }

    /**
     * Only swaps the list reference. An attached list view redraws only after notifyDataSetChanged
     * is called.
     */
    public void setAccounts(List<LoginCredentials> accounts) {
        this.accounts = accounts;
    }

    @Override
    public int getCount() {
        return JniLib1561601075.cI(this, 405);
    }

    @Override
    public Object getItem(int position) {
        return JniLib1561601075.cL(this, position, 406);
    }

    @Override
    public long getItemId(int position) {
        return JniLib1561601075.cJ(this, position, 407);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return (View) JniLib1561601075.cL(this, position, convertView, parent, 408);
    }

    @Override
    public void onClick(View view) {
        JniLib1561601075.cV(this, view, 409);
    }
}
