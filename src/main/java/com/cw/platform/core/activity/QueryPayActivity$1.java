package com.cw.platform.core.activity;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.bean.PayRecordList;
import com.cw.platform.core.callback.Callback;

class QueryPayActivity$1 implements Callback {
    final QueryPayActivity this$0;

    QueryPayActivity$1(QueryPayActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSuccess(Object result) {
        // A non-PayRecordList result throws ClassCastException here. A null result passes the cast
        // and reaches handleRecords as null.
        handleRecords((PayRecordList) result);
    }

    public void handleRecords(PayRecordList result) {
        JniLib1561601075.cV(this, result, 652);
    }

    @Override
    public void onError(int errorCode, String error) {
        JniLib1561601075.cV(this, errorCode, error, 653);
    }
}
