/*
 * Maps each bindable variable name to a distinct integer id, numbered in field order, so code can
 * refer to a property by a constant instead of by its name string.
 */
package io.cess.core;

public class BR {
  /**
   * _all takes zero, and the named properties run from 1 to 47 with no gaps or repeats, so any id
   * can index an array of 48 entries.
   */
  public static final int _all = 0;
  public static final int handler = 1;
  public static final int orderRealePrice = 2;
  public static final int code = 3;
  public static final int shop = 4;
  public static final int data = 5;
  public static final int totalPrice = 6;
  public static final int findByCustomers = 7;
  public static final int dataModel = 8;
  public static final int goods = 9;
  public static final int liveBean = 10;
  public static final int distribution = 11;
  public static final int recArea = 12;
  public static final int result = 13;
  public static final int view = 14;
  public static final int commissionStatus = 15;
  public static final int password = 16;
  public static final int total = 17;
  public static final int partnerList = 18;
  public static final int userBySearch = 19;
  public static final int storeLocation = 20;
  public static final int areaName = 21;
  public static final int detailedAddress = 22;
  public static final int verify = 23;
  public static final int model = 24;
  public static final int payment = 25;
  public static final int recUserName = 26;
  public static final int recAddress = 27;
  public static final int recPhone = 28;
  public static final int invoicePrice = 29;
  public static final int order = 30;
  public static final int shopInfo = 31;
  public static final int address = 32;
  public static final int presenter = 33;
  public static final int userDetailed = 34;
  public static final int areaNumber = 35;
  public static final int store = 36;
  public static final int liveRoomInfo = 37;
  public static final int personCount = 38;
  public static final int goodsCount = 39;
  public static final int phone = 40;
  public static final int vm = 41;
  public static final int goodsPrice = 42;
  public static final int viewModel = 43;
  public static final int information = 44;
  public static final int time = 45;
  public static final int username = 46;
  /**
   * defaultAddress holds the highest id, 47, so a new entry would take 48 to keep the ids unique
   * and contiguous.
   */
  public static final int defaultAddress = 47;
}
