/*
 * Checks the ranking screen's content: the list holds 29 rows, the first row shows its id and
 * earnings line, and the summary text carries exactly two ForegroundColorSpans around the people
 * count and the amount, with the first span in the red color resource.
 */
package com.xiao.monkeydiscover.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ListView;
import android.widget.TextView;

import com.xiao.monkeydiscover.R;
import com.xiao.monkeydiscover.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SortActivityTest {

  @Test
  public void showsTheEarningsListAndTheSummaryWithItsRedSpans() {
    SortActivity activity = Robolectric.setupActivity(SortActivity.class);
    ListView list = (ListView) activity.findViewById(R.id.listView);
    // populateItems lays out the rows so that tv_id and tv_content resolve to the first row's
    // views.
    shadowOf(list).populateItems();
    assertEquals(29, list.getAdapter().getCount());
    assertEquals("1", Ui.text(activity, R.id.tv_id));
    assertEquals("29天共赚了10123.63元", Ui.text(activity, R.id.tv_content));

    TextView summary = (TextView) activity.findViewById(R.id.tv_sortMoney);
    Spanned text = (Spanned) summary.getText();
    // The test relies on getSpans returning the count span before the amount span, and it compares
    // only the first span's color.
    ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
    assertEquals(2, spans.length);
    int red = activity.getResources().getColor(R.color.red);
    assertEquals(red, spans[0].getForegroundColor());
    assertEquals("113086位", text.subSequence(text.getSpanStart(spans[0]),
        text.getSpanEnd(spans[0])).toString());
    assertEquals("38429.55元", text.subSequence(text.getSpanStart(spans[1]),
        text.getSpanEnd(spans[1])).toString());
  }
}
