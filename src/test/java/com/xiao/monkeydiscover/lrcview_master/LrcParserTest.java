/*
 * Checks LrcParser on a sample containing a tag line, a blank line, an untimed line and a line
 * with two time stamps. Only timed text is kept, a line with two stamps gives one row per stamp,
 * rows are sorted by time in milliseconds, and empty input gives no rows.
 */
package com.xiao.monkeydiscover.lrcview_master;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

public class LrcParserTest {

  @Test
  public void parsesTimedRowsInTimeOrderAndSkipsTheRest() {
    String lrc = "[ti:提现公告]\n\n[00:04.50]第三行\n没有时间\n[00:00.00][01:02.05]两个时间\n"
        + "[00:02]第二行\n";
    List<LrcRow> rows = LrcParser.getIstance().getLrcRows(lrc);
    assertEquals(4, rows.size());
    // [01:02.05] becomes 62050 ms, so the two digits after the dot are hundredths, and [00:02]
    // with no fraction becomes 2000.
    int[] times = {0, 2000, 4500, 62050};
    String[] texts = {"两个时间", "第二行", "第三行", "两个时间"};
    for (int i = 0; i < rows.size(); i++) {
      assertEquals(times[i], rows.get(i).getTime());
      assertEquals(texts[i], rows.get(i).getContent());
    }
    assertEquals(0, LrcParser.getIstance().getLrcRows("").size());
  }
}
