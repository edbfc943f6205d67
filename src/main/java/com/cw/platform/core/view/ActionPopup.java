/*
 * Shows a list of saved login credentials in a drop-down PopupWindow under an anchor view. The
 * constructor builds an AccountAdapter that shares the caller's ActionListener and inflates the
 * cw_account_list layout once; setActions later swaps the rows in place. show calls onPrepare,
 * matches the popup's width to the anchor and drops it down. The window's dismiss listener
 * receives this popup so it can reach the ActionListener through getListener.
 */
package com.cw.platform.core.view;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cw.platform.common.util.ResUtils;
import com.cw.platform.core.adapter.AccountAdapter;
import com.cw.platform.core.bean.LoginCredentials;

import java.util.List;

/**
 * Action Popup
 */
public class ActionPopup {
    private Context context;
    private View anchorView;
    private ActionListener listener;
    private PopupWindow popupWindow;
    private AccountAdapter adapter;

    // Accessor for the dismiss listener
    static ActionListener getListener(ActionPopup popup) {
        return popup.listener;
    }

    public ActionPopup(Context context, View anchorView, List<LoginCredentials> accounts, ActionListener listener) {
        this.context = context;
        this.anchorView = anchorView;
        this.listener = listener;

        // The adapter gets the same listener, so row clicks and the popup's own events go to one
        // ActionListener.
        adapter = new AccountAdapter(context, accounts, listener);
        // Must run after the adapter exists, since initPopup sets it on the list view.
        initPopup();
    }

    public interface ActionListener {
        void onActionClick(LoginCredentials credentials);

        void onActionLongClick(LoginCredentials credentials);

        void onDismiss();

        void onPrepare();
    }

    public void setActions(List<LoginCredentials> accounts) {
        adapter.setAccounts(accounts);
        adapter.notifyDataSetChanged();
    }

    public void show() {
        listener.onPrepare();
        // The list is as wide as the view it drops from.
        popupWindow.setWidth(anchorView.getWidth());
        popupWindow.showAsDropDown(anchorView);
    }

    private void initPopup() {
        View view = ResUtils.inflateView(context, "cw_account_list", null);
        ListView listView = ResUtils.findViewByName(view, "cw_account_list_lv");
        listView.setAdapter(adapter);
        // The last argument makes the popup focusable; with a background set and outside touches
        // allowed, a touch outside the list closes it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // The dismiss listener is handed this popup, not the listener, and reads the listener back
        // through getListener.
        popupWindow.setOnDismissListener(new ActionPopupDismissListener(this));
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
