/*
 * Runnable that shows an UpdateDialog styled MyDialog on MainActivity, with MainActivity itself as
 * its OK listener; setCancelable(false) stops the back key from dismissing it.
 */
package com.xiao.monkeydiscover.activity;

import com.xiao.monkeydiscover.R;
import com.xiao.monkeydiscover.view.UpdateDialog;

class ShowOkDialogTask implements Runnable {
    final MainActivity mainActivity;

    ShowOkDialogTask(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void run() {
        UpdateDialog dialog = new UpdateDialog(mainActivity,
                R.style.MyDialog);
        dialog.setCancelable(false);
        dialog.setOkListener(mainActivity);
        dialog.show();
    }
}
