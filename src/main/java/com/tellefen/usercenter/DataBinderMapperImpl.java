/*
 * Maps Android layout resource ids and root-view tags to the binding classes for this module's
 * layouts, so the data binding runtime can build a binding object for an inflated view. A resource
 * id is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder
 * then switches on that number, checks the root view's tag against the expected string and
 * constructs the matching binding. getLayoutId goes the other way, from a tag string to a resource
 * id through InnerLayoutIdLookup, and convertBrIdToString turns a numeric binding property id into
 * its name through InnerBrLookup. All three tables are static, filled once in static initializers
 * and only read afterwards.
 */
package com.tellefen.usercenter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellefen.usercenter.databinding.DialogFragmentLimitedTimePreferentialBindingImpl;
import com.tellefen.usercenter.databinding.DialogFragmentReadingRewardBindingImpl;
import com.tellefen.usercenter.databinding.FeedbackActivityBindingImpl;
import com.tellefen.usercenter.databinding.MainYearTabItemBindingImpl;
import com.tellefen.usercenter.databinding.ReadingGiveCoinsActivityBindingImpl;
import com.tellefen.usercenter.databinding.SettingAboutActivityBindingImpl;
import com.tellefen.usercenter.databinding.SettingPushActivityBindingImpl;
import com.tellefen.usercenter.databinding.SettingReadActivityBindingImpl;
import com.tellefen.usercenter.databinding.SettingUserActivityBindingImpl;
import com.tellefen.usercenter.databinding.UserCashActivityBindingImpl;
import com.tellefen.usercenter.databinding.UserFragmentUserCenterBindingImpl;
import com.tellefen.usercenter.databinding.UserPreferenceChoiceActivityBindingImpl;
import com.tellefen.usercenter.databinding.UserProfitActivityBindingImpl;
import com.tellefen.usercenter.databinding.UserProfitDetailFragmentBindingImpl;
import com.tellefen.usercenter.databinding.UserProfitIntroDialogBindingImpl;
import com.tellefen.usercenter.databinding.UserProfitRewardFragmentBindingImpl;
import com.tellefen.usercenter.databinding.UserSexChoiceActivityBindingImpl;
import com.tellefen.usercenter.databinding.UserYearChoiceActivityBindingImpl;
import com.tellefen.usercenter.databinding.WelfareActivityBindingImpl;
import com.tellefen.usercenter.databinding.WelfareAddusersignDialogBindingImpl;
import com.tellefen.usercenter.databinding.WelfareRetroactiveDialogBindingImpl;
import com.tellefen.usercenter.databinding.WelfareRetroactiveItemBindingImpl;
import com.tellefen.usercenter.databinding.WelfareSignItem2BindingImpl;
import com.tellefen.usercenter.databinding.WelfareStepItemBindingImpl;
import com.tellefen.usercenter.databinding.SettingActivityBindingImpl;
import com.tellefen.usercenter.databinding.SettingItemBindingImpl;
import com.tellefen.usercenter.databinding.UsercenterActivitiesActivityBindingImpl;
import com.tellefen.usercenter.databinding.DialogFragmentRedEnvelopeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers only for the 28 layouts listed here; for any other layout id it yields null or 0, and
 * the data binding runtime then asks the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as an unknown layout. Each value must stay unique and must match
   * exactly one switch case below.
   */
  private static final int LAYOUT_DIALOGFRAGMENTLIMITEDTIMEPREFERENTIAL = 1;

  private static final int LAYOUT_DIALOGFRAGMENTREADINGREWARD = 2;

  private static final int LAYOUT_FEEDBACKACTIVITY = 3;

  private static final int LAYOUT_MAINYEARTABITEM = 4;

  private static final int LAYOUT_READINGGIVECOINSACTIVITY = 5;

  private static final int LAYOUT_SETTINGABOUTACTIVITY = 6;

  private static final int LAYOUT_SETTINGPUSHACTIVITY = 7;

  private static final int LAYOUT_SETTINGREADACTIVITY = 8;

  private static final int LAYOUT_SETTINGUSERACTIVITY = 9;

  private static final int LAYOUT_USERCASHACTIVITY = 10;

  private static final int LAYOUT_USERFRAGMENTUSERCENTER = 11;

  private static final int LAYOUT_USERPREFERENCECHOICEACTIVITY = 12;

  private static final int LAYOUT_USERPROFITACTIVITY = 13;

  private static final int LAYOUT_USERPROFITDETAILFRAGMENT = 14;

  private static final int LAYOUT_USERPROFITINTRODIALOG = 15;

  private static final int LAYOUT_USERPROFITREWARDFRAGMENT = 16;

  private static final int LAYOUT_USERSEXCHOICEACTIVITY = 17;

  private static final int LAYOUT_USERYEARCHOICEACTIVITY = 18;

  private static final int LAYOUT_WELFAREACTIVITY = 19;

  private static final int LAYOUT_WELFAREADDUSERSIGNDIALOG = 20;

  private static final int LAYOUT_WELFARERETROACTIVEDIALOG = 21;

  private static final int LAYOUT_WELFARERETROACTIVEITEM = 22;

  private static final int LAYOUT_WELFARESIGNITEM2 = 23;

  private static final int LAYOUT_WELFARESTEPITEM = 24;
  /**
   * The sequence continues without gaps up to 28. A new layout would take 29 and needs entries in
   * both lookup tables plus a case in getDataBinder.
   */
  private static final int LAYOUT_SETTINGACTIVITY = 25;
  private static final int LAYOUT_SETTINGITEM = 26;
  private static final int LAYOUT_USERCENTERACTIVITIESACTIVITY = 27;
  private static final int LAYOUT_DIALOGFRAGMENTREDENVELOPE = 28;

  /**
   * Keys are R.layout ids and values are the local numbers above. The 24 passed to the constructor
   * is only a starting capacity; the array grows to hold all 28 entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Filling runs once when the class loads, before any method can read the table. For example,
    // R.layout.dialog_fragment_limited_time_preferential is stored with the value 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_limited_time_preferential, LAYOUT_DIALOGFRAGMENTLIMITEDTIMEPREFERENTIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_reading_reward, LAYOUT_DIALOGFRAGMENTREADINGREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_activity, LAYOUT_FEEDBACKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_year_tab_item, LAYOUT_MAINYEARTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reading_give_coins_activity, LAYOUT_READINGGIVECOINSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_about_activity, LAYOUT_SETTINGABOUTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_push_activity, LAYOUT_SETTINGPUSHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_read_activity, LAYOUT_SETTINGREADACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_user_activity, LAYOUT_SETTINGUSERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_cash_activity, LAYOUT_USERCASHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_user_center, LAYOUT_USERFRAGMENTUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_preference_choice_activity, LAYOUT_USERPREFERENCECHOICEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profit_activity, LAYOUT_USERPROFITACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profit_detail_fragment, LAYOUT_USERPROFITDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profit_intro_dialog, LAYOUT_USERPROFITINTRODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profit_reward_fragment, LAYOUT_USERPROFITREWARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_sex_choice_activity, LAYOUT_USERSEXCHOICEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_year_choice_activity, LAYOUT_USERYEARCHOICEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welfare_activity, LAYOUT_WELFAREACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welfare_addusersign_dialog, LAYOUT_WELFAREADDUSERSIGNDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welfare_retroactive_dialog, LAYOUT_WELFARERETROACTIVEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welfare_retroactive_item, LAYOUT_WELFARERETROACTIVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welfare_sign_item2, LAYOUT_WELFARESIGNITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welfare_step_item, LAYOUT_WELFARESTEPITEM);
    // These four entries, values 25 to 28, complete the table. Leaving one out would make
    // getDataBinder return null for that layout even though its case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_activity, LAYOUT_SETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_item, LAYOUT_SETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.usercenter_activities_activity, LAYOUT_USERCENTERACTIVITIESACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_red_envelope, LAYOUT_DIALOGFRAGMENTREDENVELOPE);
  }

  /**
   * Returns a new list on each call holding five mappers: the androidx base adapters mapper and
   * the mappers of four other packages. The runtime queries these alongside this one, so layouts
   * and property ids from those packages are resolved there rather than here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 fits exactly the five mappers added below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.tellefen.common.DataBinderMapperImpl());
    result.add(new com.tellefen.model.DataBinderMapperImpl());
    result.add(new com.selnerex.config.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id-to-name lookup backed by InnerBrLookup.sKeys. For example, 68 gives "title".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 83, so an unknown id yields null rather
    // than an exception.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds the binding for a single root view. The resource id is translated to a local number,
   * and the view's tag then selects and verifies the binding class. Example:
   * R.layout.feedback_activity maps to 3, the switch takes LAYOUT_FEEDBACKACTIVITY, and a tag
   * equal to "layout/feedback_activity_0" yields a FeedbackActivityBindingImpl built from the
   * given component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table comes back as 0, the SparseIntArray default.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts continue. Any other id skips to the final return null, which leaves the
    // layout to another mapper.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be verified, so the call fails with a
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the one string its layout must carry. This stops a binding
      // class from being built over a root view that came from a different layout.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGFRAGMENTLIMITEDTIMEPREFERENTIAL: {
          // Calling equals on the literal avoids casting the Object tag; a tag that is not a
          // String simply fails the comparison.
          if ("layout/dialog_fragment_limited_time_preferential_0".equals(tag)) {
            return new DialogFragmentLimitedTimePreferentialBindingImpl(component, view);
          }
          // A wrong tag throws an IllegalArgumentException naming the layout and the tag actually
          // found; it never falls through to another case.
          throw new IllegalArgumentException("The tag for dialog_fragment_limited_time_preferential is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTREADINGREWARD: {
          if ("layout/dialog_fragment_reading_reward_0".equals(tag)) {
            return new DialogFragmentReadingRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_reading_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDBACKACTIVITY: {
          if ("layout/feedback_activity_0".equals(tag)) {
            return new FeedbackActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINYEARTABITEM: {
          if ("layout/main_year_tab_item_0".equals(tag)) {
            return new MainYearTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_year_tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_READINGGIVECOINSACTIVITY: {
          if ("layout/reading_give_coins_activity_0".equals(tag)) {
            return new ReadingGiveCoinsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reading_give_coins_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGABOUTACTIVITY: {
          if ("layout/setting_about_activity_0".equals(tag)) {
            return new SettingAboutActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_about_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGPUSHACTIVITY: {
          if ("layout/setting_push_activity_0".equals(tag)) {
            return new SettingPushActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_push_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGREADACTIVITY: {
          if ("layout/setting_read_activity_0".equals(tag)) {
            return new SettingReadActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_read_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGUSERACTIVITY: {
          if ("layout/setting_user_activity_0".equals(tag)) {
            return new SettingUserActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_user_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_USERCASHACTIVITY: {
          if ("layout/user_cash_activity_0".equals(tag)) {
            return new UserCashActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_cash_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTUSERCENTER: {
          if ("layout/user_fragment_user_center_0".equals(tag)) {
            return new UserFragmentUserCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_user_center is invalid. Received: " + tag);
        }
        case  LAYOUT_USERPREFERENCECHOICEACTIVITY: {
          if ("layout/user_preference_choice_activity_0".equals(tag)) {
            return new UserPreferenceChoiceActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_preference_choice_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_USERPROFITACTIVITY: {
          if ("layout/user_profit_activity_0".equals(tag)) {
            return new UserProfitActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_profit_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_USERPROFITDETAILFRAGMENT: {
          if ("layout/user_profit_detail_fragment_0".equals(tag)) {
            return new UserProfitDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_profit_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_USERPROFITINTRODIALOG: {
          if ("layout/user_profit_intro_dialog_0".equals(tag)) {
            return new UserProfitIntroDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_profit_intro_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_USERPROFITREWARDFRAGMENT: {
          if ("layout/user_profit_reward_fragment_0".equals(tag)) {
            return new UserProfitRewardFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_profit_reward_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_USERSEXCHOICEACTIVITY: {
          if ("layout/user_sex_choice_activity_0".equals(tag)) {
            return new UserSexChoiceActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_sex_choice_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_USERYEARCHOICEACTIVITY: {
          if ("layout/user_year_choice_activity_0".equals(tag)) {
            return new UserYearChoiceActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_year_choice_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WELFAREACTIVITY: {
          if ("layout/welfare_activity_0".equals(tag)) {
            return new WelfareActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for welfare_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WELFAREADDUSERSIGNDIALOG: {
          if ("layout/welfare_addusersign_dialog_0".equals(tag)) {
            return new WelfareAddusersignDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for welfare_addusersign_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_WELFARERETROACTIVEDIALOG: {
          if ("layout/welfare_retroactive_dialog_0".equals(tag)) {
            return new WelfareRetroactiveDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for welfare_retroactive_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_WELFARERETROACTIVEITEM: {
          if ("layout/welfare_retroactive_item_0".equals(tag)) {
            return new WelfareRetroactiveItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for welfare_retroactive_item is invalid. Received: " + tag);
        }
        // The 2 belongs to the layout name itself, so the expected tag is welfare_sign_item2
        // followed by the _0 suffix.
        case  LAYOUT_WELFARESIGNITEM2: {
          if ("layout/welfare_sign_item2_0".equals(tag)) {
            return new WelfareSignItem2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for welfare_sign_item2 is invalid. Received: " + tag);
        }
        case  LAYOUT_WELFARESTEPITEM: {
          if ("layout/welfare_step_item_0".equals(tag)) {
            return new WelfareStepItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for welfare_step_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGACTIVITY: {
          if ("layout/setting_activity_0".equals(tag)) {
            return new SettingActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGITEM: {
          if ("layout/setting_item_0".equals(tag)) {
            return new SettingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_item is invalid. Received: " + tag);
        }
        case  LAYOUT_USERCENTERACTIVITIESACTIVITY: {
          if ("layout/usercenter_activities_activity_0".equals(tag)) {
            return new UsercenterActivitiesActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for usercenter_activities_activity is invalid. Received: " + tag);
        }
        // Last case, with local number 28. Every number from 1 to 28 has exactly one case here and
        // one entry in INTERNAL_LAYOUT_ID_LOOKUP.
        case  LAYOUT_DIALOGFRAGMENTREDENVELOPE: {
          if ("layout/dialog_fragment_red_envelope_0".equals(tag)) {
            return new DialogFragmentRedEnvelopeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_red_envelope is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case in
    // the switch returns or throws.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id. For example,
   * "layout/setting_item_0" gives R.layout.setting_item.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 before the map is touched.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check on the boxed Integer matters: unboxing a missing entry directly would throw a
    // NullPointerException instead of giving 0 for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a layout whose inflated content is an array of root views. Only the first view's
   * tag is inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array means there is nothing to bind, so null is returned before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view method: unknown ids become 0 and end at the final return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; the remaining elements are not examined.
      final Object tag = views[0].getTag();
      // As in the single-view method, a known layout with an untagged first view fails with a
      // RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. For any of this module's layouts the method passes the tag check
      // and then returns null, so none of the 28 layouts is built through this path.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Names for binding property ids 0 to 83, read by convertBrIdToString. Apart from "_all" at 0,
   * the ids follow the names in character-code order, so "ac" gets 1 and "ybbBalance" gets 83.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 84 matches the entries 0 through 83, so the array does not need to grow.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(84);

    static {
      // Id 0 is "_all", which data binding uses to stand for every property at once. Each of the
      // other 83 ids names one property.
      sKeys.put(0, "_all");
      sKeys.put(1, "ac");
      sKeys.put(2, "accountBalance");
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
      // Highest id; convertBrIdToString returns null for 84 and above.
      sKeys.put(83, "ybbBalance");
    }

    /**
     * The private constructor keeps code outside this class from creating instances; only the
     * static table is meant to be used.
     */
    private InnerBrLookup() {}
  }

  /**
   * Inverse of the tag check in getDataBinder. Each tag string here is the one the matching case
   * compares against, paired with that layout's R.layout id, so the two must be edited together.
   */
  public static class InnerLayoutIdLookup {
    /**
     * As with the sparse array, 24 is only an initial capacity; the map resizes to take all 28
     * tags.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Tags have the form layout/ plus the layout name plus _0, which are exactly the strings
      // getDataBinder expects.
      sKeys.put("layout/dialog_fragment_limited_time_preferential_0", com.tellefen.usercenter.R.layout.dialog_fragment_limited_time_preferential);
      sKeys.put("layout/dialog_fragment_reading_reward_0", com.tellefen.usercenter.R.layout.dialog_fragment_reading_reward);
      sKeys.put("layout/feedback_activity_0", com.tellefen.usercenter.R.layout.feedback_activity);
      sKeys.put("layout/main_year_tab_item_0", com.tellefen.usercenter.R.layout.main_year_tab_item);
      sKeys.put("layout/reading_give_coins_activity_0", com.tellefen.usercenter.R.layout.reading_give_coins_activity);
      sKeys.put("layout/setting_about_activity_0", com.tellefen.usercenter.R.layout.setting_about_activity);
      sKeys.put("layout/setting_push_activity_0", com.tellefen.usercenter.R.layout.setting_push_activity);
      sKeys.put("layout/setting_read_activity_0", com.tellefen.usercenter.R.layout.setting_read_activity);
      sKeys.put("layout/setting_user_activity_0", com.tellefen.usercenter.R.layout.setting_user_activity);
      sKeys.put("layout/user_cash_activity_0", com.tellefen.usercenter.R.layout.user_cash_activity);
      sKeys.put("layout/user_fragment_user_center_0", com.tellefen.usercenter.R.layout.user_fragment_user_center);
      sKeys.put("layout/user_preference_choice_activity_0", com.tellefen.usercenter.R.layout.user_preference_choice_activity);
      sKeys.put("layout/user_profit_activity_0", com.tellefen.usercenter.R.layout.user_profit_activity);
      sKeys.put("layout/user_profit_detail_fragment_0", com.tellefen.usercenter.R.layout.user_profit_detail_fragment);
      sKeys.put("layout/user_profit_intro_dialog_0", com.tellefen.usercenter.R.layout.user_profit_intro_dialog);
      sKeys.put("layout/user_profit_reward_fragment_0", com.tellefen.usercenter.R.layout.user_profit_reward_fragment);
      sKeys.put("layout/user_sex_choice_activity_0", com.tellefen.usercenter.R.layout.user_sex_choice_activity);
      sKeys.put("layout/user_year_choice_activity_0", com.tellefen.usercenter.R.layout.user_year_choice_activity);
      sKeys.put("layout/welfare_activity_0", com.tellefen.usercenter.R.layout.welfare_activity);
      sKeys.put("layout/welfare_addusersign_dialog_0", com.tellefen.usercenter.R.layout.welfare_addusersign_dialog);
      sKeys.put("layout/welfare_retroactive_dialog_0", com.tellefen.usercenter.R.layout.welfare_retroactive_dialog);
      sKeys.put("layout/welfare_retroactive_item_0", com.tellefen.usercenter.R.layout.welfare_retroactive_item);
      sKeys.put("layout/welfare_sign_item2_0", com.tellefen.usercenter.R.layout.welfare_sign_item2);
      sKeys.put("layout/welfare_step_item_0", com.tellefen.usercenter.R.layout.welfare_step_item);
      sKeys.put("layout/setting_activity_0", com.tellefen.usercenter.R.layout.setting_activity);
      sKeys.put("layout/setting_item_0", com.tellefen.usercenter.R.layout.setting_item);
      sKeys.put("layout/usercenter_activities_activity_0", com.tellefen.usercenter.R.layout.usercenter_activities_activity);
      // Last of the 28 entries, matching the last case in getDataBinder and the last put into
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/dialog_fragment_red_envelope_0", com.tellefen.usercenter.R.layout.dialog_fragment_red_envelope);
    }

    /**
     * Not instantiable from outside; callers read sKeys directly through the class.
     */
    private InnerLayoutIdLookup() {}
  }
}
