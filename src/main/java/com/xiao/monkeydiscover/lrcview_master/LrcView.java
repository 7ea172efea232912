package com.xiao.monkeydiscover.lrcview_master;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows lyric rows centred horizontally, with the current row in the middle of the view in red
 * and the other rows above and below it in grey. It draws nothing while it has no rows.
 */
public class LrcView extends View {

  private static final int HIGHLIGHT_COLOR = 0xFFE53935;
  private static final int NORMAL_COLOR = 0xFF666666;
  /** Text size at scaling factor 1, in sp. */
  private static final float TEXT_SIZE_SP = 16f;
  /** Gap between two rows at scaling factor 1, in dp. */
  private static final float ROW_SPACING_DP = 12f;

  private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private List<LrcRow> rows = new ArrayList<LrcRow>();
  /** Index of the highlighted row; 0 when there are no rows. */
  private int highlightIndex;
  private float rowSpacing;

  public LrcView(Context context) {
    this(context, null);
  }

  public LrcView(Context context, AttributeSet attrs) {
    super(context, attrs);
    normalPaint.setColor(NORMAL_COLOR);
    normalPaint.setTextAlign(Paint.Align.CENTER);
    highlightPaint.setColor(HIGHLIGHT_COLOR);
    highlightPaint.setTextAlign(Paint.Align.CENTER);
    applyScale(1f);
  }

  /** Replaces the rows (null means none), highlights the first one and redraws. */
  public void setLrcRows(List<LrcRow> rows) {
    this.rows = rows == null ? new ArrayList<LrcRow>() : new ArrayList<LrcRow>(rows);
    highlightIndex = 0;
    invalidate();
  }

  /** Scales the text size and row spacing; 1 is the default size. */
  public void setLrcScalingFactor(float factor) {
    applyScale(factor);
    invalidate();
  }

  /**
   * Highlights the last row whose start time is at most progressMs and redraws. Before the first
   * row's time the first row stays highlighted. The two flags are accepted as callers pass them
   * and do not change the result.
   */
  public void seekTo(int progressMs, boolean fromSeekBar, boolean fromSeekBarByUser) {
    int index = 0;
    for (int i = 0; i < rows.size(); i++) {
      if (rows.get(i).getTime() <= progressMs) {
        index = i;
      } else {
        break;
      }
    }
    highlightIndex = index;
    invalidate();
  }

  /** Clears the rows and the highlight and redraws. */
  public void reset() {
    rows = new ArrayList<LrcRow>();
    highlightIndex = 0;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (rows.isEmpty()) {
      return;
    }
    float centerX = getWidth() / 2f;
    float rowHeight = normalPaint.getTextSize() + rowSpacing;
    // Shifts a row's vertical centre to its text baseline.
    Paint.FontMetrics metrics = normalPaint.getFontMetrics();
    float baselineOffset = -(metrics.ascent + metrics.descent) / 2f;
    float highlightCenterY = getHeight() / 2f;
    for (int i = 0; i < rows.size(); i++) {
      float centerY = highlightCenterY + (i - highlightIndex) * rowHeight;
      if (centerY < -rowHeight || centerY > getHeight() + rowHeight) {
        continue;
      }
      Paint paint = i == highlightIndex ? highlightPaint : normalPaint;
      canvas.drawText(rows.get(i).getContent(), centerX, centerY + baselineOffset, paint);
    }
  }

  private void applyScale(float factor) {
    DisplayMetrics dm = getResources().getDisplayMetrics();
    float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP, dm);
    normalPaint.setTextSize(textSize * factor);
    highlightPaint.setTextSize(textSize * factor);
    rowSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ROW_SPACING_DP, dm)
        * factor;
  }
}
