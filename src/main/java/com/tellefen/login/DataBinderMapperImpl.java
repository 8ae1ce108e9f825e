/*
 * Routes layout resource ids and root view tags to the generated binding classes for this module's
 * two layouts, and lists the mappers of the libraries it depends on. getDataBinder first turns a
 * layout id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP, then checks that the root
 * view's tag names the same layout before it constructs the binding. getLayoutId goes the other
 * way, from tag string to layout id, through InnerLayoutIdLookup. convertBrIdToString turns a
 * numeric property id into its name through InnerBrLookup. All the tables are static and are
 * filled once, when each class initialises.
 */
package com.tellefen.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellefen.login.databinding.LoginActivityCoreBindingImpl;
import com.tellefen.login.databinding.LoginDialogFragmentVerifyPuzzleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0
   * has to mean "not one of this module's layouts".
   */
  private static final int LAYOUT_LOGINACTIVITYCORE = 1;

  private static final int LAYOUT_LOGINDIALOGFRAGMENTVERIFYPUZZLE = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity_core, LAYOUT_LOGINACTIVITYCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_dialog_fragment_verify_puzzle, LAYOUT_LOGINDIALOGFRAGMENTVERIFYPUZZLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.login_activity_core gives 1; the tag must then be
    // "layout/login_activity_core_0", and a LoginActivityCoreBindingImpl is built on the view. A
    // layout id from another module gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout this module owns must come with a tagged root, so a missing tag is an error
      // rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LOGINACTIVITYCORE: {
          if ("layout/login_activity_core_0".equals(tag)) {
            return new LoginActivityCoreBindingImpl(component, view);
          }
          // A tag that names a different layout, or a variant other than _0, is rejected instead
          // of being bound to the wrong class.
          throw new IllegalArgumentException("The tag for login_activity_core is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINDIALOGFRAGMENTVERIFYPUZZLE: {
          if ("layout/login_dialog_fragment_verify_puzzle_0".equals(tag)) {
            return new LoginDialogFragmentVerifyPuzzleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_dialog_fragment_verify_puzzle is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not handle the layout, leaving it to the mappers
    // returned by collectDependencies.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout the first view's tag is still required, but no case builds a binding, so
    // every path through this overload ends in null.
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
    // A null tag and an unknown tag both give 0, the same "no layout" value that getDataBinder's
    // lookup uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an id that InnerBrLookup does not contain.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each dependency contributes its own mapper, and the list is sized for exactly these five
    // entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.tellefen.common.DataBinderMapperImpl());
    result.add(new com.tellefen.model.DataBinderMapperImpl());
    result.add(new com.selnerex.config.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Holds ids 0 to 82 with names in sorted order, 83 entries, which matches the initial
     * capacity.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(83);

    static {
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
      sKeys.put(33, "item");
      sKeys.put(34, "itemHeight");
      sKeys.put(35, "itemWidth");
      sKeys.put(36, "lastReadTime");
      sKeys.put(37, "latestReadingBookId");
      sKeys.put(38, "latestReadingNetBookId");
      sKeys.put(39, "localPath");
      sKeys.put(40, "memberType");
      sKeys.put(41, "membershipExpiration");
      sKeys.put(42, "newUser");
      sKeys.put(43, "nextReadRewardEnd");
      sKeys.put(44, "oaid");
      sKeys.put(45, "path");
      sKeys.put(46, "presenter");
      sKeys.put(47, "pushId");
      sKeys.put(48, "readDailyTime");
      sKeys.put(49, "readTimeState");
      sKeys.put(50, "readTimeStateTime");
      sKeys.put(51, "readingGuideState");
      sKeys.put(52, "recommendBookNumber");
      sKeys.put(53, "refershBookCityRecord");
      sKeys.put(54, "refershCase");
      sKeys.put(55, "refreshHome");
      sKeys.put(56, "refreshVip");
      sKeys.put(57, "refreshWelfare");
      sKeys.put(58, "sbBalance");
      sKeys.put(59, "schedule");
      sKeys.put(60, "score");
      sKeys.put(61, "selected");
      sKeys.put(62, "showPay");
      sKeys.put(63, "showType");
      sKeys.put(64, "showVip");
      sKeys.put(65, "size");
      sKeys.put(66, "sole");
      sKeys.put(67, "title");
      sKeys.put(68, "update");
      sKeys.put(69, "userAvatar");
      sKeys.put(70, "userChannel");
      sKeys.put(71, "userFirstBind");
      sKeys.put(72, "userInGroup");
      sKeys.put(73, "userLogin");
      sKeys.put(74, "userMobile");
      sKeys.put(75, "userNickname");
      sKeys.put(76, "userSite");
      sKeys.put(77, "userStartupBeginTime");
      sKeys.put(78, "userToken");
      sKeys.put(79, "visitorId");
      sKeys.put(80, "vm");
      sKeys.put(81, "wechatName");
      sKeys.put(82, "ybbBalance");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the tag strings set on layout roots and values are the matching layout resource
     * ids, the inverse of the tag checks in getDataBinder.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/login_activity_core_0", com.tellefen.login.R.layout.login_activity_core);
      sKeys.put("layout/login_dialog_fragment_verify_puzzle_0", com.tellefen.login.R.layout.login_dialog_fragment_verify_puzzle);
    }

    private InnerLayoutIdLookup() {}
  }
}
