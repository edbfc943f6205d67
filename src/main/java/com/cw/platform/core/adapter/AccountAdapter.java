/*
 * Lists saved login accounts by username, each row with a delete icon, and turns clicks into
 * ActionListener calls that carry that row's credentials. The row binding and the click handler
 * share the position stored in each view's tag.
 */
package com.cw.platform.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import android.widget.TextView;

import com.cw.platform.common.util.ResUtils;
import com.cw.platform.common.util.ViewHolder;
import com.cw.platform.core.bean.LoginCredentials;
import com.cw.platform.core.view.ActionPopup.ActionListener;

import java.util.List;

public class AccountAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * May be null, which shows an empty list.
     */
    private List<LoginCredentials> accounts;
    private Context context;
    private ActionListener listener;

    public AccountAdapter(Context context, List<LoginCredentials> accounts, ActionListener listener) {
        this.context = context;
        this.accounts = accounts;
        this.listener = listener;
    }

    /**
     * Only swaps the list; the rows change when notifyDataSetChanged is called.
     */
    public void setAccounts(List<LoginCredentials> accounts) {
        this.accounts = accounts;
    }

    @Override
    public int getCount() {
        return null == accounts ? 0 : accounts.size();
    }

    @Override
    public Object getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, "cw_account_list_item");
        TextView nameText = holder.findView("cw_account_list_tv");
        View deleteView = holder.findView("cw_account_list_delete_iv");
        nameText.setText(accounts.get(position).getUsername());
        // The row position rides in the tag, so the one listener can tell the rows apart.
        nameText.setTag(position);
        // The tags are written on every bind, so a reused row view carries its current position.
        deleteView.setTag(position);
        nameText.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        return holder.getRootView();
    }

    @Override
    public void onClick(View view) {
        // The delete icon asks to remove the account; a click on the name picks it.
        LoginCredentials credentials = accounts.get((Integer) view.getTag());
        // The id is looked up by name on each click; any other view, such as the name text, counts
        // as a pick.
        if (view.getId() == ResUtils.getIdByName(context, "cw_account_list_delete_iv")) {
            listener.onActionLongClick(credentials);
        } else {
            listener.onActionClick(credentials);
        }
    }
}
