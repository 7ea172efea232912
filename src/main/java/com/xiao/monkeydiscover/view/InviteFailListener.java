/*
 * When the invite request fails, hides the owning dialog's loading indicator and shows a failure
 * toast, leaving the invite dialog open so the user can submit again.
 */
package com.xiao.monkeydiscover.view;

import com.xiao.monkeydiscover.jobs.ToastUtils;
import com.xiao.monkeydiscover.listener.HttpFailListener;

class InviteFailListener implements HttpFailListener {
    final InviteCodeDialog owner;

    InviteFailListener(InviteCodeDialog inviteCodeDialog) {
        owner = inviteCodeDialog;
    }

    @Override
    public void httpOnFail() {
        owner.loadingDialog.cancel();
        ToastUtils.showToast(owner.context, "邀请失败");
    }
}
