package com.xiao.monkeydiscover.lrcview_master;

/**
 * One lyric row: the time it starts at and its text.
 */
public class LrcRow {

  private final int time;
  private final String content;

  /**
   * @param time start time in milliseconds
   * @param content the row's text
   */
  public LrcRow(int time, String content) {
    this.time = time;
    this.content = content;
  }

  /** Start time in milliseconds. */
  public int getTime() {
    return time;
  }

  /** The row's text. */
  public String getContent() {
    return content;
  }
}
