/*
 * Holds an amount, a type text and a date text, each set and read through plain accessors that do
 * no checks.
 */
package com.xiao.monkeydiscover.bean;

/** A saved withdrawal or exchange. */
public class CommitMoneyInfo {

  private double money;// 金额

  private String commitType;// 兑换方式

  /**
   * The date is stored as text, in the "yyyy年MM月dd日" form that DateUtils.addDays parses; that
   * method returns any other text unchanged.
   */
  private String committime;// 兑换日期

  public double getMoney() {
    return money;
  }

  public void setMoney(double money) {
    this.money = money;
  }

  public String getCommitType() {
    return commitType;
  }

  public void setCommitType(String commitType) {
    this.commitType = commitType;
  }

  public String getCommittime() {
    return committime;
  }

  public void setCommittime(String committime) {
    this.committime = committime;
  }
}
