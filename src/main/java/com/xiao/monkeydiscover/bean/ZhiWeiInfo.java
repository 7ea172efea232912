/*
 * Serializable holder for one job posting and its company, going by the field comments. It has
 * sixteen String fields, each with a getter and a setter, and the constructor fills all of them at
 * once. Counts and pay are stored as text, so callers must parse them before doing any arithmetic.
 */
package com.xiao.monkeydiscover.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field changes it and stops older serialized copies from being read back.
 */
public class ZhiWeiInfo implements Serializable {

  private String zhiweiName;// 职位名称

  private String companyName;// 公司名称

  private String diQu;// 地区

  private String publishTime;// 发布时间

  /**
   * Stored as text, not a number; parse it before counting or comparing.
   */
  private String lookNumber;// 浏览次数

  /**
   * Stored as text, so it can hold a range or a label as well as a figure.
   */
  private String money;// 月薪

  private String workTime;// 工作经验

  /**
   * Stored as a String, so numeric comparison needs parsing first.
   */
  private String zhaoNumber;// 招聘总数

  private String relationPerson;// 联系人

  private String phone;// 手机

  private String positionDescrition;// 职位描述

  private String guimo;// 公司规模

  private String xingzhi;// 公司性质

  private String hangye;// 所属行业

  private String companyAddress;// 公司地址

  private String introduce;// 公司介绍


  /**
   * All sixteen arguments are Strings given by position in field order. Swapping two neighbours,
   * for example lookNumber and money, still compiles but stores each value in the other's field.
   * No argument is checked, so null is kept exactly as given.
   */
  public ZhiWeiInfo(String zhiweiName, String companyName, String diQu, String publishTime,
      String lookNumber, String money, String workTime, String zhaoNumber, String relationPerson,
      String phone, String positionDescrition, String guimo, String xingzhi, String hangye,
      String companyAddress, String introduce) {
    this.zhiweiName = zhiweiName;
    this.companyName = companyName;
    this.diQu = diQu;
    this.publishTime = publishTime;
    this.lookNumber = lookNumber;
    this.money = money;
    this.workTime = workTime;
    this.zhaoNumber = zhaoNumber;
    this.relationPerson = relationPerson;
    this.phone = phone;
    this.positionDescrition = positionDescrition;
    this.guimo = guimo;
    this.xingzhi = xingzhi;
    this.hangye = hangye;
    this.companyAddress = companyAddress;
    this.introduce = introduce;
  }

  /**
   * The getters and setters below read and write the fields directly with no checks, so any setter
   * accepts null or any text.
   */
  public String getZhiweiName() {
    return zhiweiName;
  }

  public void setZhiweiName(String zhiweiName) {
    this.zhiweiName = zhiweiName;
  }

  public String getCompanyName() {
    return companyName;
  }

  public void setCompanyName(String companyName) {
    this.companyName = companyName;
  }

  public String getDiQu() {
    return diQu;
  }

  public void setDiQu(String diQu) {
    this.diQu = diQu;
  }

  public String getPublishTime() {
    return publishTime;
  }

  public void setPublishTime(String publishTime) {
    this.publishTime = publishTime;
  }

  public String getLookNumber() {
    return lookNumber;
  }

  public void setLookNumber(String lookNumber) {
    this.lookNumber = lookNumber;
  }

  public String getMoney() {
    return money;
  }

  public void setMoney(String money) {
    this.money = money;
  }

  public String getWorkTime() {
    return workTime;
  }

  public void setWorkTime(String workTime) {
    this.workTime = workTime;
  }

  public String getZhaoNumber() {
    return zhaoNumber;
  }

  public void setZhaoNumber(String zhaoNumber) {
    this.zhaoNumber = zhaoNumber;
  }

  public String getRelationPerson() {
    return relationPerson;
  }

  public void setRelationPerson(String relationPerson) {
    this.relationPerson = relationPerson;
  }

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public String getPositionDescrition() {
    return positionDescrition;
  }

  public void setPositionDescrition(String positionDescrition) {
    this.positionDescrition = positionDescrition;
  }

  public String getGuimo() {
    return guimo;
  }

  public void setGuimo(String guimo) {
    this.guimo = guimo;
  }

  public String getXingzhi() {
    return xingzhi;
  }

  public void setXingzhi(String xingzhi) {
    this.xingzhi = xingzhi;
  }

  public String getHangye() {
    return hangye;
  }

  public void setHangye(String hangye) {
    this.hangye = hangye;
  }

  public String getCompanyAddress() {
    return companyAddress;
  }

  public void setCompanyAddress(String companyAddress) {
    this.companyAddress = companyAddress;
  }

  public String getIntroduce() {
    return introduce;
  }

  public void setIntroduce(String introduce) {
    this.introduce = introduce;
  }


}
