package com.fennenex.lib_ganghood;

/**
 * Ids of the data-binding variables in this module's layouts, as the data-binding compiler
 * generates them.
 */
public class BR {
  public static final int _all = 0;
  public static final int adapter = 1;
  public static final int amount = 2;
  public static final int backpack = 3;
  public static final int cModel = 4;
  public static final int conversationMode = 5;
  public static final int data = 6;
  public static final int designation = 7;
  public static final int hint = 8;
  public static final int hintName = 9;
  public static final int item = 10;
  public static final int kungFuModel = 11;
  public static final int model = 12;
  public static final int money = 13;
  public static final int name = 14;
  public static final int position = 15;
  public static final int presenter = 16;
  public static final int sectArtsModel = 17;
  public static final int selected = 18;
  public static final int sex = 19;
  public static final int text = 20;
  public static final int type = 21;
  public static final int userBasicInfo = 22;
  public static final int userInfo = 23;
}
