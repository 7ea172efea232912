/*
 * When the invite request starts, shows the owning dialog's loading indicator through
 * AppUtils.startDialog. The success and fail listeners later cancel it.
 */
package com.xiao.monkeydiscover.view;

import com.xiao.monkeydiscover.jobs.AppUtils;
import com.xiao.monkeydiscover.listener.HttpStartListener;

class InviteStartListener implements HttpStartListener {
    final InviteCodeDialog owner;

    InviteStartListener(InviteCodeDialog inviteCodeDialog) {
        owner = inviteCodeDialog;
    }

    @Override
    public void httpOnStart() {
        AppUtils.startDialog(owner.context, owner.loadingDialog);
    }
}
