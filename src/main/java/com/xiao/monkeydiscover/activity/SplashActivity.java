/*
 * Runs the launch screen. On first entry it shows four swipeable guide images; otherwise it waits
 * for a delayed handler message. onCreate finishes itself if MainActivity already roots a running
 * task, loads a sound into a SoundPool and schedules message 1 after 1000 ms. It then either
 * schedules message 0 after 2500 ms or builds the guide pager, depending on firstEnterKey. Every
 * touch passes through a GestureDetector in dispatchTouchEvent. Its fling listener reads
 * currentPage, kept in step by onPageSelected, to leave from the last guide page, and stores
 * firstEnterKey as true so later launches skip the guide.
 */
package com.xiao.monkeydiscover.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.xiao.monkeydiscover.R;
import com.xiao.monkeydiscover.adapter.ViewPagerAdapter;
import com.xiao.monkeydiscover.config.PrefKeys;
import com.xiao.monkeydiscover.jobs.BitmapUtil;
import com.xiao.monkeydiscover.jobs.IntentUtil;
import com.xiao.monkeydiscover.jobs.LogUtil;
import com.xiao.monkeydiscover.jobs.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity implements ViewPager.OnPageChangeListener {

	private ViewPager viewPager;
	private GestureDetector gestureDetector;

	SoundPool soundPool;
	int soundId = 0;
	
	/**
	 * 界面引导图片
	 */
	private static final int[] guideImages = {
			R.mipmap.guide_one,
			R.mipmap.guide_two,
			R.mipmap.guide_three,
			R.mipmap.guide_four
	};
	
	private int currentPage;
	private List<View> pageViews;
	private ViewPagerAdapter guideAdapter;
	
	/**
	 * Pixels along X a fling must cover on the last page before it counts. It is compared with the
	 * raw difference of the two events' X positions.
	 */
	private int minSwipeDistance = 40; // 最小滑动距离

	/**
	 * SplashHandler receives this activity. Messages 0 and 1 are queued on it in onCreate, and it
	 * is set to null when the activity finishes itself early there.
	 */
	private Handler handler = new SplashHandler(this);
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// When the detector reports the event as handled, which SwipeToMainListener does only for
		// a fling that already called goToMain, the event becomes ACTION_CANCEL before normal
		// dispatch. The ViewPager and image views then see a cancel instead of completing their
		// own gesture.
		if (gestureDetector.onTouchEvent(ev)) {
			ev.setAction(MotionEvent.ACTION_CANCEL);
		}
		return super.dispatchTouchEvent(ev);
	}

	private class SwipeToMainListener extends GestureDetector.SimpleOnGestureListener {

		// 在最后一页水平向左滑动足够距离时进入首页
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			boolean ret = false;
			// A fling counts only on the last page (index 3), when horizontal travel exceeds
			// vertical travel and reaches minSwipeDistance in either direction. The inner check
			// then keeps only right-to-left flings. Example: e1.x 300, e2.x 220 and a Y change of
			// 10 gives 80 >= 40, so MainActivity opens. With e1.x 220 and e2.x 300 the difference
			// is -80, which passes the outer check but not the inner one, so ret stays false.
			if (currentPage == guideImages.length-1 && Math.abs(e1.getX() - e2.getX()) > Math.abs(e1.getY() - e2.getY())
					&& (e1.getX() - e2.getX() <= -minSwipeDistance || e1.getX() - e2.getX() >= minSwipeDistance)) {
				if (e1.getX() - e2.getX() >= minSwipeDistance) {
					// Stored before leaving so the next launch takes the timed message path
					// instead of the guide.
					PrefsUtil.putBoolean(SplashActivity.this, PrefKeys.firstEnterKey, true);
					goToMain();
					ret = true;
				}
			}
			
			return ret;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// finish() does not end this method, so the rest of onCreate still runs. Setting handler
		// to null is what makes the later null checks skip scheduling both messages.
		if (isMainRunning()) {
			if (handler != null) {
				handler.removeMessages(0);
				handler.removeMessages(1);
				handler = null;
			}
			finish();
		}

		setContentView(R.layout.splash);

		viewPager = (ViewPager) findViewById(R.id.viewpager);

		gestureDetector = new GestureDetector(this, new SwipeToMainListener());
		
		com.a.a.g.openActivityDurationTrack(false);
		com.a.a.g.updateOnlineConfig(this);
		
		
		
		// Allows up to 10 simultaneous streams on the system stream. soundId is the handle
		// returned by load for later playback. The pool is created on every path through onCreate,
		// so the release in onDestroy always has an object.
		soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
	      soundId = soundPool.load(this, R.raw.gold, 0);
	      
	      if (handler != null) {
				handler.sendEmptyMessageDelayed(1, 1000);
	      }
		
		// The default false means a first launch, or one after the help screen cleared the key,
		// shows the guide. A stored true takes the 2500 ms message path.
		boolean isFirst = PrefsUtil.getBoolean(this, PrefKeys.firstEnterKey, false);
		if (!isFirst) {
			LogUtil.i("jian", "guide");
			showGuidePages();
		} else {
			LogUtil.i("jian", "handle");
			if (handler != null) {
				handler.sendEmptyMessageDelayed(0, 2500);
			}
		}

	}

	private void setCurrentPage(int page) {
		// Pages outside 0..3 are ignored, so currentPage stays a valid guide index.
		if (page>=0 && page <= guideImages.length-1) {
			if (currentPage!=page) {
				currentPage = page;
			}
		}
	}
	
	/**
	 * 尚未进入过首页时，打开引导页
	 */
	private void showGuidePages() {
		viewPager.setVisibility(View.VISIBLE);

		// 绘制引导页imageview
		pageViews = new ArrayList<View>();
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, // 宽度
				LinearLayout.LayoutParams.WRAP_CONTENT); // 高度
		// Creates one full-size ImageView per guide image, decoded through BitmapUtil. Only the
		// last one gets SplashAgreeClickListener, so a tap on the final page is the other way out
		// besides the fling.
		for (int i = 0; i < guideImages.length; i++) {
			// 设置引导图像
			ImageView imageView = new ImageView(this);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setLayoutParams(layoutParams);
			imageView.setImageBitmap(BitmapUtil.readBitMap(this,
					guideImages[i]));

			if (i == guideImages.length - 1) {
				// 绑定进入主页面事件
				imageView.setOnClickListener(new SplashAgreeClickListener(this));
			}

			// 加入列表
			pageViews.add(imageView);
		}
		guideAdapter = new ViewPagerAdapter(pageViews);
		viewPager.setAdapter(guideAdapter);
		// Registering this activity keeps currentPage in step with the pager, which onFling relies
		// on.
		viewPager.setOnPageChangeListener(this);
	}

	/**
	 * finish() after starting MainActivity drops the splash from the back stack.
	 * overridePendingTransition follows the start call so it applies to that transition.
	 */
	final void goToMain() {// 前往并进入首页
		IntentUtil.startActivity(this, MainActivity.class, null, false);
		overridePendingTransition(R.anim.zoomout, R.anim.zoomin);
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		com.a.a.g.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		com.a.a.g.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		soundPool.release();
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int page) {
		setCurrentPage(page);
		
	}
	
	 /** 
	   * MainActivity是否已是某个运行中任务的根界面
	   * @return 
	   */  
	  private boolean isMainRunning() {  
	   // Resolves MainActivity's component first; if it does not resolve, the method returns false
	   // without querying tasks. Otherwise it checks up to 10 running tasks and returns true at
	   // the first whose base activity equals that component.
	   Intent mainIntent = new Intent(this, MainActivity.class);   
	   ComponentName componentName = mainIntent.resolveActivity(getPackageManager());  
	   if(componentName != null) {      
	    ActivityManager activityManager = (ActivityManager)getSystemService(Activity.ACTIVITY_SERVICE);  
	    List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(10);
	    for (ActivityManager.RunningTaskInfo taskInfo : runningTaskInfos) {
	    	LogUtil.i("jian", "---startAndExit---taskInfo:" + taskInfo.baseActivity);
	    	
	       if (taskInfo.baseActivity.equals(componentName))  
	        return true; 
	       
	    }
	   }  
	   
	   return false;  
	  }
}
