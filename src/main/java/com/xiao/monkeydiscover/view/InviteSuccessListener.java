/*
 * Handles the invite response body. The loading indicator is cancelled first for every outcome.
 * Only the exact string "true" counts as success: it closes the invite dialog, stores the
 * preferences, calls the owner's listener and toasts. Any other body, including "TRUE" or "true "
 * with a space, shows the failure toast and leaves the dialog open.
 */
package com.xiao.monkeydiscover.view;

import com.xiao.monkeydiscover.config.PrefKeys;
import com.xiao.monkeydiscover.jobs.PrefsUtil;
import com.xiao.monkeydiscover.jobs.ToastUtils;
import com.xiao.monkeydiscover.listener.HttpSuccessListener;

class InviteSuccessListener implements HttpSuccessListener {
    final InviteCodeDialog owner;

    InviteSuccessListener(InviteCodeDialog inviteCodeDialog) {
        owner = inviteCodeDialog;
    }

    @Override
    public void httpOnSuccess(String result) {
        owner.loadingDialog.cancel();
        if ("true".equals(result)) {
            owner.cancel();
            // The preferences are written before okListener.ok(), so code run by the listener
            // reads the new values.
            PrefsUtil.putString(owner.context, PrefKeys.downloadScoreKey, "3");
            PrefsUtil.putBoolean(owner.context, PrefKeys.inviteDialogKey, true);
            owner.okListener.ok();
            ToastUtils.showToast(owner.context, "邀请成功");
        } else {
            ToastUtils.showToast(owner.context, "邀请失败");
        }
    }
}
