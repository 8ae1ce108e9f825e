package com.selnerex.book;

/**
 * Integer ids for this module's bindable names. Ids 0 to 82 are those that DataBinderMapperImpl's
 * InnerBrLookup names; the layout variables it does not list follow from 83.
 */
public class BR {
  public static final int _all = 0;

  public static final int accountBalance = 1;

  public static final int accountId = 2;

  public static final int accountState = 3;

  public static final int appChannelNumber = 4;

  public static final int appServiceChannelNumber = 5;

  public static final int appVer = 6;

  public static final int author = 7;

  public static final int autoSubscription = 8;

  public static final int beenInvited = 9;

  public static final int book1Cover = 10;

  public static final int book1Title = 11;

  public static final int book2Cover = 12;

  public static final int book3Cover = 13;

  public static final int chapterOrder = 14;

  public static final int choose = 15;

  public static final int chooseTabType = 16;

  public static final int continueGetAble = 17;

  public static final int continueReadTime = 18;

  public static final int cover = 19;

  public static final int currentHomeTab = 20;

  public static final int deviId = 21;

  public static final int editType = 22;

  public static final int emptyShowType = 23;

  public static final int enterMyWalletCount = 24;

  public static final int feedAdType = 25;

  public static final int firstStart = 26;

  public static final int free = 27;

  public static final int freePostCardNum = 28;

  public static final int hasNewVersion = 29;

  public static final int inBookShelf = 30;

  public static final int introduce = 31;

  public static final int invitationCode = 32;

  public static final int item = 33;

  public static final int itemHeight = 34;

  public static final int itemWidth = 35;

  public static final int lastReadTime = 36;

  public static final int latestReadingBookId = 37;

  public static final int latestReadingNetBookId = 38;

  public static final int localPath = 39;

  public static final int memberType = 40;

  public static final int membershipExpiration = 41;

  public static final int newUser = 42;

  public static final int nextReadRewardEnd = 43;

  public static final int oaid = 44;

  public static final int path = 45;

  public static final int presenter = 46;

  public static final int pushId = 47;

  public static final int readDailyTime = 48;

  public static final int readTimeState = 49;

  public static final int readTimeStateTime = 50;

  public static final int readingGuideState = 51;

  public static final int recommendBookNumber = 52;

  public static final int refershBookCityRecord = 53;

  public static final int refershCase = 54;

  public static final int refreshHome = 55;

  public static final int refreshVip = 56;

  public static final int refreshWelfare = 57;

  public static final int sbBalance = 58;

  public static final int schedule = 59;

  public static final int score = 60;

  public static final int selected = 61;

  public static final int showPay = 62;

  public static final int showType = 63;

  public static final int showVip = 64;

  public static final int size = 65;

  public static final int sole = 66;

  public static final int title = 67;

  public static final int update = 68;

  public static final int userAvatar = 69;

  public static final int userChannel = 70;

  public static final int userFirstBind = 71;

  public static final int userInGroup = 72;

  public static final int userLogin = 73;

  public static final int userMobile = 74;

  public static final int userNickname = 75;

  public static final int userSite = 76;

  public static final int userStartupBeginTime = 77;

  public static final int userToken = 78;

  public static final int visitorId = 79;

  public static final int vm = 80;

  public static final int wechatName = 81;

  public static final int ybbBalance = 82;

  public static final int bean = 83;

  public static final int rankPageBean = 84;

  public static final int viewModel = 85;

  public static final int visible = 86;
}
