/*
 * Success callback for ServiceActivity: cancels the loading dialog, reads the qqtwo string from
 * the JSON body and stores it in preferences under PrefKeys.qqSharedTwoKey.
 */
package com.xiao.monkeydiscover.activity;

import com.xiao.monkeydiscover.listener.HttpSuccessListener;
import com.xiao.monkeydiscover.config.PrefKeys;
import com.xiao.monkeydiscover.jobs.PrefsUtil;
import com.xiao.monkeydiscover.jobs.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ServiceQqFetchCallback implements HttpSuccessListener {
    final ServiceActivity serviceActivity;

    ServiceQqFetchCallback(ServiceActivity serviceActivity) {
        this.serviceActivity = serviceActivity;
    }

    @Override
    public void httpOnSuccess(String body) {
        serviceActivity.loadingDialog.cancel();
        try {
            JSONObject jsonObject = new JSONObject(body);
            // The org.json getString throws JSONException when the key is absent. So a body
            // without qqtwo, or one that isn't a JSON object, stores nothing and shows the refresh
            // toast instead.
            String qqtwo = jsonObject.getString("qqtwo");
            PrefsUtil.putString(serviceActivity, PrefKeys.qqSharedTwoKey, qqtwo);

        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showToast(serviceActivity, "获取失败,请刷新");
        }
    }
}
