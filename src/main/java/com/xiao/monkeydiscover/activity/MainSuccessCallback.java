package com.xiao.monkeydiscover.activity;

import android.util.Log;

import com.xiao.monkeydiscover.listener.HttpSuccessListener;

class MainSuccessCallback implements HttpSuccessListener {
    final MainActivity mainActivity;

    MainSuccessCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void httpOnSuccess(String body) {
        mainActivity.dialog.cancel();
        Log.i("jian", "t:" + body);
        // Only the exact body "false" schedules the update dialog. Any other body just closes the
        // dialog.
        if ("false".equals(body)) {
            mainActivity.scheduleUpdateDialog();
        }
    }
}
