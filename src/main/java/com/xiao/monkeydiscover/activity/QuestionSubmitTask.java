/*
 * Runnable that finishes a question submission on QuestionActivity: it closes the dialog, shows a
 * success toast and empties the QQ and question fields. It sends nothing itself and only resets
 * the screen.
 */
package com.xiao.monkeydiscover.activity;

import com.xiao.monkeydiscover.jobs.ToastUtils;

class QuestionSubmitTask implements Runnable {
  final QuestionActivity questionActivity;

  QuestionSubmitTask(QuestionActivity activity) {
    questionActivity = activity;
  }

  @Override
  public void run() {
    questionActivity.dialog.cancel();
    ToastUtils.showToast(questionActivity, "提交成功");
    questionActivity.qqInput.setText("");
    questionActivity.questionInput.setText("");
  }
}
