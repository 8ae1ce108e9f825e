/*
 * Answers data binding lookups for this module and points the library at the mappers of the
 * modules it depends on. collectDependencies returns those other mappers. getDataBinder,
 * getLayoutId and convertBrIdToString answer queries from this module's own tables. The private
 * layout table starts empty and nothing here fills it, so both getDataBinder overloads return null
 * and leave real bindings to the dependencies. Only the BR id table holds data, copied one for one
 * from the constants in BR.
 */
package com.selnerex.panda;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a global layout id to a local one. It is created empty and nothing adds to it, so every
   * get returns SparseIntArray's default of 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 11 matches the eleven mappers added below; the list is returned in the order
    // they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.tellefen.common.DataBinderMapperImpl());
    result.add(new com.tellefen.home.DataBinderMapperImpl());
    result.add(new com.tellefen.login.DataBinderMapperImpl());
    result.add(new com.tellefen.model.DataBinderMapperImpl());
    result.add(new com.tellefen.payment.DataBinderMapperImpl());
    result.add(new com.tellefen.usercenter.DataBinderMapperImpl());
    result.add(new com.selnerex.book.DataBinderMapperImpl());
    result.add(new com.selnerex.config.DataBinderMapperImpl());
    result.add(new com.selnerex.read.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields 0, which fails the test below, so the tag is never checked and the
    // method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns early, before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value reported for any tag that is not found.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is unboxed only when an entry exists, so an unknown tag gives 0 instead of a
    // NullPointerException from unboxing null.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 105, so an unknown id comes back as
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * A capacity of 106 gives one slot for each id from 0 through 105.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(106);

    static {
      // The table is filled once, when the class is first loaded. Each key and string must equal
      // the matching BR constant and its name.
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

    /**
     * The private constructors here and below mean these holders are used only through their
     * static fields.
     */
    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * This map is public and mutable and starts with no entries, so getLayoutId returns 0 for
     * every tag until something is put into it.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    private InnerLayoutIdLookup() {
    }
  }
}
