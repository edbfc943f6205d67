package com.cw.platform.core.activity;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1561601075;

/**
 * This is the second dialog handler of the same callback. It differs from the first only in its
 * index, 651.
 */
class QueryPayActivity$1$2 implements DialogInterface.OnClickListener {
    final QueryPayActivity$1 this$1;

    QueryPayActivity$1$2(QueryPayActivity$1 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        JniLib1561601075.cV(this, dialog, which, 651);
    }
}
