/*
 * Handler for ClassListActivity: on any message it cancels the loading dialog, drops pending
 * what-0 messages from the activity's handler, and then calls loadJobs.
 */
package com.xiao.monkeydiscover.activity;

import android.os.Handler;
import android.os.Message;

class ClassListHandler extends Handler {
    final ClassListActivity classListActivity;

    ClassListHandler(ClassListActivity classListActivity) {
        this.classListActivity = classListActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        classListActivity.dialog.cancel();
        classListActivity.handler.removeMessages(0);
        classListActivity.loadJobs();
    }
}
