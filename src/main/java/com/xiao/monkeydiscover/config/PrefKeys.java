/*
 * Shared constants: string keys named for per-feature scores, shares, dialog flags and first-run
 * flags, plus six reward amounts of 0.01 each. Every field is public static but not final, so any
 * code can reassign one at run time, and every later reader sees the new value.
 */
package com.xiao.monkeydiscover.config;

public class PrefKeys {

  public static String downloadScoreKey = "dlscore";
  public static String dcScoreKey = "dcscore";


  public static String jyScoreKey = "jyscore";
  public static String winScoreKey = "winscore";
  public static String birdScoreKey = "birdscore";

  public static String appShareKey = "app_share";

  /**
   * The six amounts are doubles, so a total such as 0.01 added three times may not print as
   * exactly 0.03.
   */
  public static double rewardAmount1 = 0.01;
  public static double rewardAmount2 = 0.01;
  public static double rewardAmount3 = 0.01;
  public static double rewardAmount4 = 0.01;
  public static double rewardAmount5 = 0.01;

  public static double rewardAmount6 = 0.01;

  public static String commentSharedKey = "comment_shared";
  public static String inviteSharedKey = "invite_shared";
  public static String qqSharedKey = "QQ_shared"; 
  public static String qqSharedTwoKey = "QQ_shared_two";
  public static String inviteDialogKey = "invite_dialog";

  public static String firstEnterKey = "first_enter";
  public static String firstFlagKey = "first_flag";

  public static String birthAccountKey = "birth_acount";
}
