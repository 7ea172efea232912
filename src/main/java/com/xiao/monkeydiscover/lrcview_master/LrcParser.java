package com.xiao.monkeydiscover.lrcview_master;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns LRC text into lyric rows. Lines look like "[mm:ss.xx]text" or "[mm:ss]text"; a line may
 * start with several time tags that share its text. Lines without a valid time tag, such as
 * "[ti:...]" headers or blank lines, are skipped.
 */
public class LrcParser {

  /** One time tag at the start of the remaining line: minutes, seconds, optional fraction. */
  private static final Pattern TIME_TAG =
      Pattern.compile("^\\[(\\d+):(\\d{1,2})(?:\\.(\\d{1,3}))?\\]");

  private static final LrcParser INSTANCE = new LrcParser();

  private LrcParser() {
  }

  /** The shared parser. */
  public static LrcParser getIstance() {
    return INSTANCE;
  }

  /**
   * Parses the given LRC text.
   *
   * @return the rows sorted by start time; empty for null or empty input
   */
  public List<LrcRow> getLrcRows(String lrc) {
    List<LrcRow> rows = new ArrayList<LrcRow>();
    if (lrc == null || lrc.length() == 0) {
      return rows;
    }
    for (String line : lrc.split("\\r?\\n|\\r")) {
      parseLine(line.trim(), rows);
    }
    // The sort is stable, so rows with equal times keep their order in the text.
    Collections.sort(rows, new RowTimeComparator());
    return rows;
  }

  /** Adds one row per leading time tag of the line; adds nothing if the line has none. */
  private static void parseLine(String line, List<LrcRow> rows) {
    List<Integer> times = new ArrayList<Integer>();
    String rest = line;
    Matcher matcher = TIME_TAG.matcher(rest);
    while (matcher.find()) {
      int minutes = Integer.parseInt(matcher.group(1));
      int seconds = Integer.parseInt(matcher.group(2));
      String fraction = matcher.group(3);
      // "5" is tenths, "05" hundredths, "005" milliseconds: pad to three digits.
      int millis = fraction == null ? 0 : Integer.parseInt((fraction + "00").substring(0, 3));
      times.add((minutes * 60 + seconds) * 1000 + millis);
      rest = rest.substring(matcher.end());
      matcher = TIME_TAG.matcher(rest);
    }
    String content = rest.trim();
    for (Integer time : times) {
      rows.add(new LrcRow(time, content));
    }
  }

  /** Orders rows by start time. */
  private static class RowTimeComparator implements Comparator<LrcRow> {
    @Override
    public int compare(LrcRow a, LrcRow b) {
      return Integer.compare(a.getTime(), b.getTime());
    }
  }
}
