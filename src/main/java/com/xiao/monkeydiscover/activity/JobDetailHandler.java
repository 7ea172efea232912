/*
 * Handler for JobDetailActivity: on any message it cancels the loading dialog, removes pending
 * what-0 messages from the activity's handler, and then calls bindViews.
 */
package com.xiao.monkeydiscover.activity;

import android.os.Handler;
import android.os.Message;

class JobDetailHandler extends Handler {
    final JobDetailActivity jobDetailActivity;

    JobDetailHandler(JobDetailActivity jobDetailActivity) {
        this.jobDetailActivity = jobDetailActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        jobDetailActivity.dialog.cancel();
        jobDetailActivity.handler.removeMessages(0);
        jobDetailActivity.bindViews();
    }
}
