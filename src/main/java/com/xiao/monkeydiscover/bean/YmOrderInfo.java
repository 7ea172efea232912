package com.xiao.monkeydiscover.bean;

/** A YM order; only orders with status 1 are kept. */
public class YmOrderInfo {

  private int status;// 订单状态

  private double points;// 金额

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public double getPoints() {
    return points;
  }

  public void setPoints(double points) {
    this.points = points;
  }
}
