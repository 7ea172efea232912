/*
 * The constructor sets the rank, name and content once, and only getters follow, so changing a row
 * means building a new one.
 */
package com.xiao.monkeydiscover.bean;

/** One leaderboard row. */
public class SortInfo {

  private int number;// 名次

  private String name;// 名称

  private String content;// 内容

  public SortInfo(int number, String name, String content) {
    this.number = number;
    this.name = name;
    this.content = content;
  }

  public int getNumber() {
    return number;
  }

  public String getName() {
    return name;
  }

  public String getContent() {
    return content;
  }
}
