/*
 * Maps each of a set of property and variable names to a distinct int constant, so code can refer
 * to a name by a compile-time number instead of a string. The values run without a gap from 0 to
 * 106, and each is used once. Apart from the last entry, names appear in ASCII order and numbers
 * rise with that order. Nothing here holds state or behaviour, so every use is a read of a
 * constant that the compiler inlines wherever it is referenced.
 */
package com.tellefen.usercenter;

/**
 * Because the fields are compile-time constants, other classes copy their values when they are
 * compiled. Renumbering one here without recompiling those classes leaves them using the old
 * number. Keep every value unique, since two names sharing a number could not be told apart.
 */
public class BR {
  /**
   * Takes 0, one below the first named entry at 1, so no single name ever shares its value.
   */
  public static final int _all = 0;

  public static final int ac = 1;

  public static final int account = 2;

  public static final int accountBalance = 3;

  public static final int accountBean = 4;

  public static final int accountId = 5;

  public static final int accountState = 6;

  public static final int appChannelNumber = 7;

  public static final int appServiceChannelNumber = 8;

  public static final int appVer = 9;

  public static final int author = 10;

  public static final int autoSubscription = 11;

  public static final int beenInvited = 12;

  public static final int book1Cover = 13;

  public static final int book1Title = 14;

  public static final int book2Cover = 15;

  public static final int book3Cover = 16;

  public static final int bookInfo = 17;

  public static final int bookinfo = 18;

  public static final int chapterOrder = 19;

  public static final int choose = 20;

  public static final int chooseTabType = 21;

  public static final int continueGetAble = 22;

  public static final int continueReadTime = 23;

  public static final int cover = 24;

  public static final int currentHomeTab = 25;

  public static final int db = 26;

  public static final int deviId = 27;

  public static final int editType = 28;

  public static final int emptyShowType = 29;

  public static final int enterMyWalletCount = 30;

  public static final int feedAdType = 31;

  public static final int firstStart = 32;

  public static final int free = 33;

  public static final int freePostCardNum = 34;

  public static final int hasNewVersion = 35;

  public static final int inBookShelf = 36;

  public static final int introduce = 37;

  public static final int invitationCode = 38;

  public static final int item = 39;

  public static final int itemHeight = 40;

  public static final int itemWidth = 41;

  public static final int lastReadTime = 42;

  public static final int latestReadingBookId = 43;

  public static final int latestReadingNetBookId = 44;

  public static final int loading = 45;

  public static final int localPath = 46;

  public static final int memberType = 47;

  public static final int membershipExpiration = 48;

  public static final int newUser = 49;

  public static final int nextReadRewardEnd = 50;

  public static final int oaid = 51;

  public static final int pageStyle = 52;

  public static final int path = 53;

  public static final int presenter = 54;

  public static final int pushId = 55;

  public static final int readDailyTime = 56;

  public static final int readTimeState = 57;

  public static final int readTimeStateTime = 58;

  public static final int readerAnimDuration = 59;

  public static final int readerAnimation = 60;

  public static final int readerAutoRead = 61;

  public static final int readerAutoReadSpeed = 62;

  public static final int readerBrightness = 63;

  public static final int readerConfig = 64;

  public static final int readerEyesProtector = 65;

  public static final int readerLineSpace = 66;

  public static final int readerLockScreenTime = 67;

  public static final int readerPageStyle = 68;

  public static final int readerSystemBrightnessUse = 69;

  public static final int readerTextSize = 70;

  public static final int readerTextSpace = 71;

  public static final int readingGuideState = 72;

  public static final int recommendBookNumber = 73;

  /**
   * Keep the spelling refersh exactly as written here and on the next entry, because the
   * constant's name is how other code reaches it and correcting it here alone would break those
   * references.
   */
  public static final int refershBookCityRecord = 74;

  public static final int refershCase = 75;

  public static final int refreshHome = 76;

  public static final int refreshVip = 77;

  public static final int refreshWelfare = 78;

  public static final int sbBalance = 79;

  public static final int schedule = 80;

  public static final int score = 81;

  public static final int selected = 82;

  public static final int showGuide = 83;

  public static final int showPay = 84;

  public static final int showType = 85;

  public static final int showVip = 86;

  public static final int size = 87;

  public static final int sole = 88;

  public static final int title = 89;

  public static final int turnPageByVolumeKey = 90;

  public static final int update = 91;

  public static final int userAvatar = 92;

  public static final int userChannel = 93;

  public static final int userFirstBind = 94;

  public static final int userInGroup = 95;

  public static final int userLogin = 96;

  public static final int userMobile = 97;

  public static final int userNickname = 98;

  public static final int userSite = 99;

  public static final int userStartupBeginTime = 100;

  public static final int userToken = 101;

  public static final int visitorId = 102;

  public static final int vm = 103;

  public static final int wechatName = 104;

  /**
   * Last entry of the ordered run. Slotting a new name into its alphabetical place would shift
   * every number after it, so an addition that must leave existing numbers alone goes after this
   * line.
   */
  public static final int ybbBalance = 105;

  /** The red-envelope dialog's variable, which the list above lacks; numbered after it. */
  public static final int price = 106;
}
