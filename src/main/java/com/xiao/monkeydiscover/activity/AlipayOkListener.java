/*
 * Implements OkListener for the Alipay screen: on ok() it opens ConvertHistoryActivity from
 * AlipayActivity with a null bundle, the same IntentUtil call used by the other withdrawal
 * screens.
 */
package com.xiao.monkeydiscover.activity;

import com.xiao.monkeydiscover.listener.OkListener;
import com.xiao.monkeydiscover.jobs.IntentUtil;

class AlipayOkListener implements OkListener {
    final AlipayActivity alipayActivity;

    AlipayOkListener(AlipayActivity alipayActivity) {
        this.alipayActivity = alipayActivity;
    }

    @Override
    public void ok() {
        IntentUtil.startActivity(alipayActivity, ConvertHistoryActivity.class, null,
                true);
    }
}
