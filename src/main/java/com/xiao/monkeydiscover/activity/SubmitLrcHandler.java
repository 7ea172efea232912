/*
 * Drives SubmitActivity's lyric view: each message seeks lrcView to the time of the row at
 * currentIndex, moves the index on, and posts the next message through the activity's handler.
 */
package com.xiao.monkeydiscover.activity;

import android.os.Handler;
import android.os.Message;

// Steps through the lyric rows every two seconds, wrapping to the first row at the end.
class SubmitLrcHandler extends Handler {
    final SubmitActivity submitActivity;

    SubmitLrcHandler(SubmitActivity submitActivity) {
        this.submitActivity = submitActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        int currentLrcTime = submitActivity.getLrcTime(submitActivity.currentIndex);
        submitActivity.lrcView.seekTo(currentLrcTime, true, false);
        // With 5 rows the index goes 0, 1, 2, 3, 4. After seeking row 4 it resets to 0, and both
        // branches repost.
        if (submitActivity.currentIndex < submitActivity.lrcRows.size() - 1) {
            submitActivity.currentIndex++;
            submitActivity.handler.sendEmptyMessageDelayed(0, 2000);
        } else {
            submitActivity.currentIndex = 0;
            submitActivity.handler.sendEmptyMessageDelayed(0, 2000);
        }
    }
}
