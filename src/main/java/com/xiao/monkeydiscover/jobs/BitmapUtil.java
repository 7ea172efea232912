/*
 * Decodes a raw image resource as RGB_565, two bytes per pixel with no alpha, which is half the
 * memory ARGB_8888 needs.
 */
package com.xiao.monkeydiscover.jobs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtil {

  /** Decodes an image resource in the lighter RGB_565 format. */
  public static Bitmap readBitMap(Context context, int resId) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inPreferredConfig = Bitmap.Config.RGB_565;
    return BitmapFactory.decodeStream(context.getResources().openRawResource(resId), null,
        options);
  }
}
