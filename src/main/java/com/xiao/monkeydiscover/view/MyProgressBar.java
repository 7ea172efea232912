/*
 * A ProgressBar that draws its completion percentage as white centred text over the bar. The
 * overridden setProgress recomputes the text on every call, and onDraw measures that text and
 * paints it at the centre of the view. The text comes only from setProgress, so it stays null
 * until setProgress has run.
 */
package com.xiao.monkeydiscover.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 
 * 自带文字进度条
 * 
 */
public class MyProgressBar extends ProgressBar {
	private String text;
	private Paint paint;

	public MyProgressBar(Context context) {
		super(context);
		initPaint();
	}

	public MyProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public MyProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}

	@Override
	public synchronized void setProgress(int progress) {
		super.setProgress(progress);
		setTextProgress(progress);
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);

        Rect rect = new Rect();
        paint.getTextBounds(this.text, 0, this.text.length(), rect);
        
        // The text bounds are measured from the baseline, so the bounds centre is subtracted to
        // centre the glyphs. For a height of 40 and bounds from -20 to 0, centerY is -10, so y is
        // 30 and the glyphs span 10 to 30.
        int x = (getWidth() / 2) - rect.centerX();
        int y = (getHeight() / 2) - rect.centerY();
		canvas.drawText(this.text, x, y, this.paint);
	}

	/**
	 * 初始化画笔
	 * */
	private void initPaint() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(0xffffffff);
	}

	/**
	 * 根据百分比计算
	 * @param progress
	 */
	private void setTextProgress(int progress) {
		// Float division keeps fractions that integer division would drop. For example, progress
		// 37 of max 200 gives 18.5, which truncates to 18%. A max of 0 gives NaN when progress is
		// 0, which casts to 0, and Infinity when progress is positive, which casts to
		// Integer.MAX_VALUE.
		int precent = (int) ((progress * 1.0f / this.getMax()) * 100);
		text = String.valueOf(precent) + "%";
	}
}
