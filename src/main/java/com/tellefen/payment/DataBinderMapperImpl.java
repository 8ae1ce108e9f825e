/*
 * Maps this module's data-binding layouts to their binding classes for the Android data binding
 * framework. A layout resource ID is first turned into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then equal the expected "layout/<name>_0"
 * string before the matching binding is built. getLayoutId runs the other way, from tag string to
 * resource ID, through InnerLayoutIdLookup. convertBrIdToString turns variable IDs into names
 * through InnerBrLookup. collectDependencies lists the mappers of the other modules whose layouts
 * and variables live outside this one.
 */
package com.tellefen.payment;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellefen.payment.databinding.DialogFragmentMoneyChargeSuccess1BindingImpl;
import com.tellefen.payment.databinding.DialogFragmentMoneyChargeSuccess2BindingImpl;
import com.tellefen.payment.databinding.WalletActivityBindingImpl;
import com.tellefen.payment.databinding.WalletCoinItemBindingImpl;
import com.tellefen.payment.databinding.WalletVipItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not a layout of this module".
   */
  private static final int LAYOUT_DIALOGFRAGMENTMONEYCHARGESUCCESS1 = 1;

  private static final int LAYOUT_DIALOGFRAGMENTMONEYCHARGESUCCESS2 = 2;

  private static final int LAYOUT_WALLETACTIVITY = 3;

  private static final int LAYOUT_WALLETCOINITEM = 4;

  private static final int LAYOUT_WALLETVIPITEM = 5;

  /**
   * Keyed by R.layout resource ID, with the local constant as value; the capacity of 5 covers the
   * five layouts put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_money_charge_success1, LAYOUT_DIALOGFRAGMENTMONEYCHARGESUCCESS1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_money_charge_success2, LAYOUT_DIALOGFRAGMENTMONEYCHARGESUCCESS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_activity, LAYOUT_WALLETACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_coin_item, LAYOUT_WALLETCOINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_vip_item, LAYOUT_WALLETVIPITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout ID from another module gives 0 here, so the method skips the tag check and returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view has no tag is an error, not a null result: it throws
      // RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the "_0" tag of its own layout; any other tag throws
      // IllegalArgumentException naming that layout and the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGFRAGMENTMONEYCHARGESUCCESS1: {
          if ("layout/dialog_fragment_money_charge_success1_0".equals(tag)) {
            return new DialogFragmentMoneyChargeSuccess1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_money_charge_success1 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTMONEYCHARGESUCCESS2: {
          if ("layout/dialog_fragment_money_charge_success2_0".equals(tag)) {
            return new DialogFragmentMoneyChargeSuccess2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_money_charge_success2 is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETACTIVITY: {
          if ("layout/wallet_activity_0".equals(tag)) {
            return new WalletActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETCOINITEM: {
          if ("layout/wallet_coin_item_0".equals(tag)) {
            return new WalletCoinItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_coin_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETVIPITEM: {
          if ("layout/wallet_vip_item_0".equals(tag)) {
            return new WalletVipItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_vip_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout IDs that are absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout this only requires the first view to carry a tag; no case builds a
    // binding, so the result is null even when the tag is present.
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
    // A null tag gives 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // An unknown tag maps to 0; the null check comes before unboxing, so it cannot throw
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // IDs outside 0–83, such as 84 or -1, are absent from the table, so the result is null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five dependency mappers added below, one per related module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.tellefen.common.DataBinderMapperImpl());
    result.add(new com.tellefen.model.DataBinderMapperImpl());
    result.add(new com.selnerex.config.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from binding variable ID to variable name. IDs 0 through 83 are dense, with 0 meaning
   * "_all". convertBrIdToString reads it.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 84 covers keys 0 through 83.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(84);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "accountBalance");
      sKeys.put(2, "accountBean");
      sKeys.put(3, "accountId");
      sKeys.put(4, "accountState");
      sKeys.put(5, "appChannelNumber");
      sKeys.put(6, "appServiceChannelNumber");
      sKeys.put(7, "appVer");
      sKeys.put(8, "author");
      sKeys.put(9, "autoSubscription");
      sKeys.put(10, "beenInvited");
      sKeys.put(11, "book1Cover");
      sKeys.put(12, "book1Title");
      sKeys.put(13, "book2Cover");
      sKeys.put(14, "book3Cover");
      sKeys.put(15, "chapterOrder");
      sKeys.put(16, "choose");
      sKeys.put(17, "chooseTabType");
      sKeys.put(18, "continueGetAble");
      sKeys.put(19, "continueReadTime");
      sKeys.put(20, "cover");
      sKeys.put(21, "currentHomeTab");
      sKeys.put(22, "deviId");
      sKeys.put(23, "editType");
      sKeys.put(24, "emptyShowType");
      sKeys.put(25, "enterMyWalletCount");
      sKeys.put(26, "feedAdType");
      sKeys.put(27, "firstStart");
      sKeys.put(28, "free");
      sKeys.put(29, "freePostCardNum");
      sKeys.put(30, "hasNewVersion");
      sKeys.put(31, "inBookShelf");
      sKeys.put(32, "introduce");
      sKeys.put(33, "invitationCode");
      sKeys.put(34, "item");
      sKeys.put(35, "itemHeight");
      sKeys.put(36, "itemWidth");
      sKeys.put(37, "lastReadTime");
      sKeys.put(38, "latestReadingBookId");
      sKeys.put(39, "latestReadingNetBookId");
      sKeys.put(40, "localPath");
      sKeys.put(41, "memberType");
      sKeys.put(42, "membershipExpiration");
      sKeys.put(43, "newUser");
      sKeys.put(44, "nextReadRewardEnd");
      sKeys.put(45, "oaid");
      sKeys.put(46, "path");
      sKeys.put(47, "presenter");
      sKeys.put(48, "pushId");
      sKeys.put(49, "readDailyTime");
      sKeys.put(50, "readTimeState");
      sKeys.put(51, "readTimeStateTime");
      sKeys.put(52, "readingGuideState");
      sKeys.put(53, "recommendBookNumber");
      sKeys.put(54, "refershBookCityRecord");
      sKeys.put(55, "refershCase");
      sKeys.put(56, "refreshHome");
      sKeys.put(57, "refreshVip");
      sKeys.put(58, "refreshWelfare");
      sKeys.put(59, "sbBalance");
      sKeys.put(60, "schedule");
      sKeys.put(61, "score");
      sKeys.put(62, "selected");
      sKeys.put(63, "showPay");
      sKeys.put(64, "showType");
      sKeys.put(65, "showVip");
      sKeys.put(66, "size");
      sKeys.put(67, "sole");
      sKeys.put(68, "title");
      sKeys.put(69, "update");
      sKeys.put(70, "userAvatar");
      sKeys.put(71, "userChannel");
      sKeys.put(72, "userFirstBind");
      sKeys.put(73, "userInGroup");
      sKeys.put(74, "userLogin");
      sKeys.put(75, "userMobile");
      sKeys.put(76, "userNickname");
      sKeys.put(77, "userSite");
      sKeys.put(78, "userStartupBeginTime");
      sKeys.put(79, "userToken");
      sKeys.put(80, "visitorId");
      sKeys.put(81, "vm");
      sKeys.put(82, "wechatName");
      sKeys.put(83, "ybbBalance");
    }
  }

  /**
   * Tag-to-layout table used by getLayoutId. Its keys must stay identical to the tag strings
   * checked in getDataBinder, or a tag could resolve to a layout that getDataBinder then rejects.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/dialog_fragment_money_charge_success1_0", com.tellefen.payment.R.layout.dialog_fragment_money_charge_success1);
      sKeys.put("layout/dialog_fragment_money_charge_success2_0", com.tellefen.payment.R.layout.dialog_fragment_money_charge_success2);
      sKeys.put("layout/wallet_activity_0", com.tellefen.payment.R.layout.wallet_activity);
      sKeys.put("layout/wallet_coin_item_0", com.tellefen.payment.R.layout.wallet_coin_item);
      sKeys.put("layout/wallet_vip_item_0", com.tellefen.payment.R.layout.wallet_vip_item);
    }
  }
}
