package com.seltevex.recruit;

/**
 * Ids of the app's bindable properties and layout variables, as the data binding build numbers them:
 * _all is 0, the rest follow in alphabetical order (DataBinderMapperImpl.InnerBrLookup holds the same table).
 */
public class BR {
  public static final int _all = 0;

  public static final int addItemText = 1;

  public static final int baseListState = 2;

  public static final int count = 3;

  public static final int eduState = 4;

  public static final int expState = 5;

  public static final int failure = 6;

  public static final int fileState = 7;

  public static final int formState = 8;

  public static final int hint = 9;

  public static final int icon = 10;

  public static final int isAddPermissionAvailable = 11;

  public static final int isEmptyList = 12;

  public static final int isEvaluator = 13;

  public static final int listener = 14;

  public static final int loading = 15;

  public static final int menu = 16;

  public static final int message = 17;

  public static final int noItemText = 18;

  public static final int noItemTextAdd = 19;

  public static final int progressState = 20;

  public static final int simage = 21;

  public static final int state = 22;

  public static final int stitle = 23;

  public static final int success = 24;

  public static final int tenant = 25;

  public static final int title = 26;

  public static final int use_case = 27;

  public static final int viewModel = 28;

  public static final int viewmodel = 29;
}
