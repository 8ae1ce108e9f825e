/*
 * Resolves layout resource ids in this module to their generated binding classes and answers
 * reverse lookups from view tags and property ids to names. getDataBinder first turns the resource
 * id into a small local constant, checks the root view's tag against the one expected string for
 * that layout, then constructs the matching binding; layouts not in the table yield null.
 * getLayoutId and convertBrIdToString read the two static tables in the nested classes.
 * collectDependencies lists three further mappers for layouts handled outside this class.
 */
package com.selnerex.config;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnerex.config.databinding.ActivityBaseBindingImpl;
import com.selnerex.config.databinding.DialogBlurBaseBindingImpl;
import com.selnerex.config.databinding.DialogFragmentSelectBindingImpl;
import com.selnerex.config.databinding.DialogFragmentSingleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 so they can be told apart from the 0 that SparseIntArray.get
   * returns for a missing key.
   */
  private static final int LAYOUT_ACTIVITYBASE = 1;

  private static final int LAYOUT_DIALOGBLURBASE = 2;

  private static final int LAYOUT_DIALOGFRAGMENTSELECT = 3;

  private static final int LAYOUT_DIALOGFRAGMENTSINGLE = 4;

  /**
   * Filled once in the static block below and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_blur_base, LAYOUT_DIALOGBLURBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_select, LAYOUT_DIALOGFRAGMENTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_single, LAYOUT_DIALOGFRAGMENTSINGLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id from another module is absent here, gives 0, fails the check below and falls
    // through to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag is treated as an error rather than as an unknown layout, so the call throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASE: {
          // The tag must equal the exact string for this layout; for example, a view tagged for
          // dialog_blur_base but passed with R.layout.activity_base ends in the exception below.
          if ("layout/activity_base_0".equals(tag)) {
            return new ActivityBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBLURBASE: {
          if ("layout/dialog_blur_base_0".equals(tag)) {
            return new DialogBlurBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_blur_base is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTSELECT: {
          if ("layout/dialog_fragment_select_0".equals(tag)) {
            return new DialogFragmentSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTSINGLE: {
          if ("layout/dialog_fragment_single_0".equals(tag)) {
            return new DialogFragmentSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_single is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected, and every path that does not throw returns null,
      // whether or not the tag matches.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    // Reading into a boxed Integer turns a missing key into 0 instead of a NullPointerException on
    // unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 78 return null, because SparseArray.get gives null for keys that were never
    // put.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added, and each mapper is a new instance on
    // every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.tellefen.model.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Ids here run 0 to 78 in ASCII name order, a different numbering from com.selnerex.config.BR. For
     * example, 54 here is sbBalance, while BR.presenter is 54.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(79);

    static {
      // Names missing from this table, such as item, loading or the reader settings, convert to
      // null or to whatever name holds the same number here.
      sKeys.put(0, "_all");
      sKeys.put(1, "accountBalance");
      sKeys.put(2, "accountId");
      sKeys.put(3, "accountState");
      sKeys.put(4, "appChannelNumber");
      sKeys.put(5, "appServiceChannelNumber");
      sKeys.put(6, "appVer");
      sKeys.put(7, "author");
      sKeys.put(8, "autoSubscription");
      sKeys.put(9, "beenInvited");
      sKeys.put(10, "book1Cover");
      sKeys.put(11, "book1Title");
      sKeys.put(12, "book2Cover");
      sKeys.put(13, "book3Cover");
      sKeys.put(14, "chapterOrder");
      sKeys.put(15, "choose");
      sKeys.put(16, "chooseTabType");
      sKeys.put(17, "continueGetAble");
      sKeys.put(18, "continueReadTime");
      sKeys.put(19, "cover");
      sKeys.put(20, "currentHomeTab");
      sKeys.put(21, "deviId");
      sKeys.put(22, "editType");
      sKeys.put(23, "emptyShowType");
      sKeys.put(24, "enterMyWalletCount");
      sKeys.put(25, "feedAdType");
      sKeys.put(26, "firstStart");
      sKeys.put(27, "free");
      sKeys.put(28, "freePostCardNum");
      sKeys.put(29, "hasNewVersion");
      sKeys.put(30, "inBookShelf");
      sKeys.put(31, "introduce");
      sKeys.put(32, "invitationCode");
      sKeys.put(33, "itemHeight");
      sKeys.put(34, "itemWidth");
      sKeys.put(35, "lastReadTime");
      sKeys.put(36, "latestReadingBookId");
      sKeys.put(37, "latestReadingNetBookId");
      sKeys.put(38, "localPath");
      sKeys.put(39, "memberType");
      sKeys.put(40, "membershipExpiration");
      sKeys.put(41, "newUser");
      sKeys.put(42, "nextReadRewardEnd");
      sKeys.put(43, "oaid");
      sKeys.put(44, "path");
      sKeys.put(45, "presenter");
      sKeys.put(46, "pushId");
      sKeys.put(47, "readDailyTime");
      sKeys.put(48, "readTimeState");
      sKeys.put(49, "readTimeStateTime");
      sKeys.put(50, "readingGuideState");
      sKeys.put(51, "recommendBookNumber");
      sKeys.put(52, "refershBookCityRecord");
      sKeys.put(53, "refershCase");
      sKeys.put(54, "sbBalance");
      sKeys.put(55, "schedule");
      sKeys.put(56, "score");
      sKeys.put(57, "selected");
      sKeys.put(58, "showPay");
      sKeys.put(59, "showType");
      sKeys.put(60, "showVip");
      sKeys.put(61, "size");
      sKeys.put(62, "sole");
      sKeys.put(63, "title");
      sKeys.put(64, "update");
      sKeys.put(65, "userAvatar");
      sKeys.put(66, "userChannel");
      sKeys.put(67, "userFirstBind");
      sKeys.put(68, "userInGroup");
      sKeys.put(69, "userLogin");
      sKeys.put(70, "userMobile");
      sKeys.put(71, "userNickname");
      sKeys.put(72, "userSite");
      sKeys.put(73, "userStartupBeginTime");
      sKeys.put(74, "userToken");
      sKeys.put(75, "visitorId");
      sKeys.put(76, "vm");
      sKeys.put(77, "wechatName");
      // The highest key is 78, so the capacity of 79 given above holds every entry without
      // growing.
      sKeys.put(78, "ybbBalance");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder checks, so getLayoutId on a bound view's
     * tag returns the resource id that getDataBinder accepts for that view.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_base_0", com.selnerex.config.R.layout.activity_base);
      sKeys.put("layout/dialog_blur_base_0", com.selnerex.config.R.layout.dialog_blur_base);
      sKeys.put("layout/dialog_fragment_select_0", com.selnerex.config.R.layout.dialog_fragment_select);
      sKeys.put("layout/dialog_fragment_single_0", com.selnerex.config.R.layout.dialog_fragment_single);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
