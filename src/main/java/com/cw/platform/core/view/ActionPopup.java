package com.cw.platform.core.view;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.bangcle.andJni.JniLib1561601075;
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
    static ActionListener access$2900(ActionPopup popup) {
        return popup.listener;
    }

    /**
     * The adapter receives the same listener as the popup. initPopup runs last, after the adapter
     * exists.
     */
    public ActionPopup(Context context, View anchorView, List<LoginCredentials> accounts, ActionListener listener) {
        this.context = context;
        this.anchorView = anchorView;
        this.listener = listener;

        adapter = new AccountAdapter(context, accounts, listener);
        initPopup();
    }

    public interface ActionListener {
        void onActionClick(LoginCredentials credentials);

        void onActionLongClick(LoginCredentials credentials);

        void onDismiss();

        void onPrepare();
    }

    /**
     * Replaces the shown accounts after construction.
     */
    public void setActions(List<LoginCredentials> accounts) {
        JniLib1561601075.cV(this, accounts, 2052);
    }

    public void show() {
        JniLib1561601075.cV(this, 2053);
    }

    private void initPopup() {
        JniLib1561601075.cV(this, 2054);
    }

    /**
     * Throws NullPointerException if popupWindow is still null.
     */
    public void dismiss() {
        popupWindow.dismiss();
    }
}
