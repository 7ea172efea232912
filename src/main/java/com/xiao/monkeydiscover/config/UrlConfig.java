/*
 * Builds every server URL once, when the class loads, by joining the http scheme, serverAddress
 * and a path; the endpoint URLs add their paths onto baseUrl. The fields are not final, but each
 * is computed from the others only at load time. Reassigning serverAddress or baseUrl later
 * therefore leaves every derived URL unchanged. The promo page fields are fixed strings that
 * ignore serverAddress.
 */
package com.xiao.monkeydiscover.config;

public class UrlConfig {

  /** The server's host and port; the system property server.address points it elsewhere. */
  static String serverAddress = System.getProperty("server.address", "203.0.113.10:8080");

  public static String appDownloadUrl = "http://" + serverAddress + "/apk/jiedaibao.apk";
  public static String daybirthApkUrl =
      "http://" + serverAddress + "/daybirth_apk/daybirth_aliserver.apk";
  public static String baseUrl = "http://" + serverAddress + "/BirthCoin/";
  /**
   * Like every endpoint below, this is set from baseUrl once at load time and is not recomputed
   * afterwards.
   */
  public static String updateUrl = baseUrl + "update";

  public static String registerUrl = baseUrl + "registerTwo";
  public static String inviteUrl = baseUrl + "invite";
  public static String inviteListUrl = baseUrl + "inivtelist";
  public static String detailCommentUrl = baseUrl + "detailcommentTwo";
  public static String killUrl = baseUrl + "killTwo";
  public static String meUrl = baseUrl + "me";


  public static String promoPage1 = "http://promo.example/z/20150928/245.html";
  public static String promoPage2 = "http://promo.example/z/20150904/166.html";
  public static String promoPage3 = "http://promo.example/z/20150911/202.html";
  public static String promoPage4 = "http://promo.example/z/20150911/200.html";
  public static String promoPage5 = "http://promo.example/z/20150902/157.html";

  public static String promoPage6 = "http://m.promo-mirror.example/z/20150916/207.html";

}
