/*
 * Ties a file-result callback to the update progress dialog: each loading report moves the
 * dialog's bar, and a successful result closes the dialog and then passes the file to
 * AppUtils.installApk with MainActivity as context.
 */
package com.xiao.monkeydiscover.activity;

import a.a.a.f.a_2;

import com.xiao.monkeydiscover.jobs.AppUtils;
import com.xiao.monkeydiscover.view.UpdateProgressDialog;

import java.io.File;

class ApkDownloadCallback extends a_2<File> {
  final MainActivity mainActivity;
  final UpdateProgressDialog dialog;

  ApkDownloadCallback(MainActivity activity, UpdateProgressDialog dialog) {
    mainActivity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onSuccess(File file) {
    super.onSuccess(file);
    dialog.cancel();
    AppUtils.installApk(mainActivity, file);
  }

  @Override
  public void onLoading(long total, long current) {
    super.onLoading(total, current);
    // Both values are cast from long to int before they reach the bar.
    dialog.setProgressBar((int) total, (int) current);
  }
}
