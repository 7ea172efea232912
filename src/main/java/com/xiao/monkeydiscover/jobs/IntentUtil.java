package com.xiao.monkeydiscover.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.xiao.monkeydiscover.R;

public class IntentUtil {

  /** Starts the screen with the given extras (or none), with the zoom transition if asked. */
  public static void startActivity(Activity activity, Class<?> target, Bundle extras,
      boolean animate) {
    Intent intent = new Intent(activity, target);
    if (extras != null) {
      intent.putExtras(extras);
    }
    activity.startActivity(intent);
    if (animate) {
      activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
    }
  }
}
