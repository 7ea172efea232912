/*
 * Closes the owning SharePopupWindow when its cancel button is clicked, without calling the
 * ShareListener.
 */
package com.xiao.monkeydiscover.view;

import android.view.View;

class PopupCancelListener implements View.OnClickListener {
    final SharePopupWindow owner;

    PopupCancelListener(SharePopupWindow sharePopupWindow) {
        owner = sharePopupWindow;
    }

    @Override
    public void onClick(View v) {
    	owner.dismiss();
    }
}
