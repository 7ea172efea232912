/*
 * Implements OkListener for WeiXinWalletActivity: ok() opens ConvertHistoryActivity with a null
 * bundle, the same as the Alipay and bank listeners.
 */
package com.xiao.monkeydiscover.activity;

import com.xiao.monkeydiscover.listener.OkListener;
import com.xiao.monkeydiscover.jobs.IntentUtil;

class WeiXinOkListener implements OkListener {
    final WeiXinWalletActivity weiXinActivity;

    WeiXinOkListener(WeiXinWalletActivity weiXinActivity) {
        this.weiXinActivity = weiXinActivity;
    }

    @Override
    public void ok() {
        IntentUtil.startActivity(weiXinActivity, ConvertHistoryActivity.class, null,
                true);
    }
}
