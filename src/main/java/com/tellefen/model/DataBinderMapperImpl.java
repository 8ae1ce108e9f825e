/*
 * Tells the data-binding runtime what this module provides: no layouts and no dependent mappers.
 * Both getDataBinder methods therefore return null, and getLayoutId returns 0 for any tag. Its
 * only content is the id-to-name table of bindable properties, which convertBrIdToString reads.
 */
package com.tellefen.model;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper of the model module: it has bindable beans (BR) but no layouts, so every layout lookup gives null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * A single root view never maps to a binding here. The null result tells the caller that this
   * mapper has no layout for the id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  /**
   * The same holds for layouts with several roots: any layoutId gives null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * 0 stands for no layout, whatever the tag.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * Looks the id up in sKeys; for example, 54 gives "presenter" and 103 gives "vm". An id without
   * an entry returns null, as SparseArray.get does for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Returns a new empty list on each call, so this mapper pulls in no other mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    return new ArrayList<DataBinderMapper>(0);
  }

  /**
   * Static holder for the table, filled once when the class is first loaded. Its private
   * constructor prevents instances.
   */
  public static class InnerBrLookup {
    /**
     * A capacity of 106 matches the entries 0 to 105, so the array does not have to grow while the
     * static block fills it.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(106);

    static {
      // Id 0 is the _all entry. The remaining names follow in alphabetical order, each id one
      // above the previous.
      sKeys.put(0, "_all");
      sKeys.put(1, "ac");
      sKeys.put(2, "account");
      sKeys.put(3, "accountBalance");
      sKeys.put(4, "accountBean");
      sKeys.put(5, "accountId");
      sKeys.put(6, "accountState");
      sKeys.put(7, "appChannelNumber");
      sKeys.put(8, "appServiceChannelNumber");
      sKeys.put(9, "appVer");
      sKeys.put(10, "author");
      sKeys.put(11, "autoSubscription");
      sKeys.put(12, "beenInvited");
      sKeys.put(13, "book1Cover");
      sKeys.put(14, "book1Title");
      sKeys.put(15, "book2Cover");
      sKeys.put(16, "book3Cover");
      sKeys.put(17, "bookInfo");
      sKeys.put(18, "bookinfo");
      sKeys.put(19, "chapterOrder");
      sKeys.put(20, "choose");
      sKeys.put(21, "chooseTabType");
      sKeys.put(22, "continueGetAble");
      sKeys.put(23, "continueReadTime");
      sKeys.put(24, "cover");
      sKeys.put(25, "currentHomeTab");
      sKeys.put(26, "db");
      sKeys.put(27, "deviId");
      sKeys.put(28, "editType");
      sKeys.put(29, "emptyShowType");
      sKeys.put(30, "enterMyWalletCount");
      sKeys.put(31, "feedAdType");
      sKeys.put(32, "firstStart");
      sKeys.put(33, "free");
      sKeys.put(34, "freePostCardNum");
      sKeys.put(35, "hasNewVersion");
      sKeys.put(36, "inBookShelf");
      sKeys.put(37, "introduce");
      sKeys.put(38, "invitationCode");
      sKeys.put(39, "item");
      sKeys.put(40, "itemHeight");
      sKeys.put(41, "itemWidth");
      sKeys.put(42, "lastReadTime");
      sKeys.put(43, "latestReadingBookId");
      sKeys.put(44, "latestReadingNetBookId");
      sKeys.put(45, "loading");
      sKeys.put(46, "localPath");
      sKeys.put(47, "memberType");
      sKeys.put(48, "membershipExpiration");
      sKeys.put(49, "newUser");
      sKeys.put(50, "nextReadRewardEnd");
      sKeys.put(51, "oaid");
      sKeys.put(52, "pageStyle");
      sKeys.put(53, "path");
      sKeys.put(54, "presenter");
      sKeys.put(55, "pushId");
      sKeys.put(56, "readDailyTime");
      sKeys.put(57, "readTimeState");
      sKeys.put(58, "readTimeStateTime");
      sKeys.put(59, "readerAnimDuration");
      sKeys.put(60, "readerAnimation");
      sKeys.put(61, "readerAutoRead");
      sKeys.put(62, "readerAutoReadSpeed");
      sKeys.put(63, "readerBrightness");
      sKeys.put(64, "readerConfig");
      sKeys.put(65, "readerEyesProtector");
      sKeys.put(66, "readerLineSpace");
      sKeys.put(67, "readerLockScreenTime");
      sKeys.put(68, "readerPageStyle");
      sKeys.put(69, "readerSystemBrightnessUse");
      sKeys.put(70, "readerTextSize");
      sKeys.put(71, "readerTextSpace");
      sKeys.put(72, "readingGuideState");
      sKeys.put(73, "recommendBookNumber");
      sKeys.put(74, "refershBookCityRecord");
      sKeys.put(75, "refershCase");
      sKeys.put(76, "refreshHome");
      sKeys.put(77, "refreshVip");
      sKeys.put(78, "refreshWelfare");
      sKeys.put(79, "sbBalance");
      sKeys.put(80, "schedule");
      sKeys.put(81, "score");
      sKeys.put(82, "selected");
      sKeys.put(83, "showGuide");
      sKeys.put(84, "showPay");
      sKeys.put(85, "showType");
      sKeys.put(86, "showVip");
      sKeys.put(87, "size");
      sKeys.put(88, "sole");
      sKeys.put(89, "title");
      sKeys.put(90, "turnPageByVolumeKey");
      sKeys.put(91, "update");
      sKeys.put(92, "userAvatar");
      sKeys.put(93, "userChannel");
      sKeys.put(94, "userFirstBind");
      sKeys.put(95, "userInGroup");
      sKeys.put(96, "userLogin");
      sKeys.put(97, "userMobile");
      sKeys.put(98, "userNickname");
      sKeys.put(99, "userSite");
      sKeys.put(100, "userStartupBeginTime");
      sKeys.put(101, "userToken");
      sKeys.put(102, "visitorId");
      sKeys.put(103, "vm");
      sKeys.put(104, "wechatName");
      sKeys.put(105, "ybbBalance");
    }

    private InnerBrLookup() {}
  }
}
