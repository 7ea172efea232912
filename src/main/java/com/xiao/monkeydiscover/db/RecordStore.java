/*
 * Static helpers that save and read exchange records through the object returned by
 * d_2.create(context), creating a new one on every call. Each method catches every exception
 * itself: saves return false, list reads return null and totals return 0. Callers therefore check
 * the return value instead of catching anything.
 */
package com.xiao.monkeydiscover.db;

import a.a.a.d_2;

import android.content.Context;

import com.xiao.monkeydiscover.bean.CommitMoneyInfo;
import com.xiao.monkeydiscover.bean.YmOrderInfo;

import java.util.List;

public class RecordStore {

  /**
   * 保存兑换金额记录
   */
  public static boolean saveCommitMoney(Context context, CommitMoneyInfo info) {
    boolean flag = true;
    try {
      d_2.create(context).save(info);
    } catch (Exception e) {
      flag = false;
    }
    // True only means save threw nothing; a null info throws inside the try and also returns
    // false.
    return flag;

  }

  /**
   * 获取兑换记录
   */
  public static List<CommitMoneyInfo> getCommitRecord(Context context) {
    List<CommitMoneyInfo> info = null;
    try {
      info = d_2.create(context).findAll(CommitMoneyInfo.class);
    } catch (Exception e) {

    }
    // Null when findAll throws; otherwise exactly what findAll returned.
    return info;
  }

  /**
   * 获取总共兑换的金额，出错时为0
   */
  public static double totalCommitMoney(Context context) {
    double totalMoney = 0;
    try {
      List<CommitMoneyInfo> info = d_2.create(context).findAll(CommitMoneyInfo.class);
      // If findAll returns null, the loop throws and the catch turns the result into 0, discarding
      // any partial sum. Example: two records of 0.01 each give roughly 0.02, with double
      // rounding.
      for (CommitMoneyInfo tempInfo : info) {
        totalMoney += tempInfo.getMoney();
      }
    } catch (Exception e) {
      totalMoney = 0;
    }
    return totalMoney;
  }

  /**
   * 保存易码，只有状态为1的订单入库
   */
  public static boolean saveYmOrder(Context context, YmOrderInfo info) {
    boolean flag = true;
    try {
      d_2 dbUtils = d_2.create(context);
      // Orders whose status is not 1 are skipped, yet the method still returns true. So true means
      // no exception occurred, not that a row was written.
      if (info.getStatus() == 1) {
        dbUtils.save(info);
      }
    } catch (Exception e) {
      flag = false;
    }
    return flag;
  }


  /**
   * 获取易码兑换记录
   */
  public static List<YmOrderInfo> getYMRecord(Context context) {
    List<YmOrderInfo> info = null;
    try {
      info = d_2.create(context).findAll(YmOrderInfo.class);
    } catch (Exception e) {
    }
    // Null when findAll throws, so callers must check before iterating.
    return info;
  }

  /**
   * 获取总易码金额，出错时为0
   */
  public static double totaYMMoney(Context context) {
    double totalMoney = 0;
    try {
      List<YmOrderInfo> info = d_2.create(context).findAll(YmOrderInfo.class);
      for (YmOrderInfo tempInfo : info) {
        // Sums getPoints, not a money field. A thrown exception or a null list resets the total to
        // 0.
        totalMoney += tempInfo.getPoints();
      }
    } catch (Exception e) {
      totalMoney = 0;
    }
    return totalMoney;

  }


}
