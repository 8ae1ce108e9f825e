/*
 * Resolves this module's data-binding layouts to their generated binding classes and answers
 * lookups by tag and by property id. getDataBinder first turns a layout resource id into a small
 * local code through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the
 * expected string before constructing a binding. getLayoutId runs the reverse path, from tag
 * string to resource id, through InnerLayoutIdLookup, and convertBrIdToString reads names from
 * InnerBrLookup. collectDependencies lists the mappers of other modules, which the library also
 * consults.
 */
package com.tellefen.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellefen.common.databinding.BaseRefreshFragmentBindingImpl;
import com.tellefen.common.databinding.BookCommentQuickTabItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout that is not registered here.
   */
  private static final int LAYOUT_BASEREFRESHFRAGMENT = 1;

  private static final int LAYOUT_BOOKCOMMENTQUICKTABITEM = 2;

  /**
   * A capacity of 2 matches the two layouts put in below; it is only an initial size, and the
   * array grows if more entries are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_refresh_fragment, LAYOUT_BASEREFRESHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_comment_quick_tab_item, LAYOUT_BOOKCOMMENTQUICKTABITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.book_comment_quick_tab_item gives 2 and selects the second case, while
    // an unregistered layout id gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag cannot match any expected string, so it is rejected with an exception instead
      // of the method returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BASEREFRESHFRAGMENT: {
          // Only the tag ending in _0 is accepted for this layout; any other tag throws rather
          // than building the binding.
          if("layout/base_refresh_fragment_0".equals(tag)) {
            return new BaseRefreshFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_refresh_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKCOMMENTQUICKTABITEM: {
          if("layout/book_comment_quick_tab_item_0".equals(tag)) {
            return new BookCommentQuickTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_comment_quick_tab_item is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not handle the layout, which leaves it to the
    // other mappers the library consults.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to read a tag from, so the method returns early
    // instead of indexing into it.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a registered layout, this overload only throws when the first view has no tag; otherwise
    // it still reaches the final return null without building a binding.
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
    // A null tag maps to 0, the same result as an unknown tag, so callers need test only for 0.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/base_refresh_fragment_0" yields R.layout.base_refresh_fragment; the
    // Integer is unboxed only when the map has an entry, so a missing key cannot cause a null
    // unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id with no entry in InnerBrLookup yields null, because SparseArray.get returns null for a
    // missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 4 matches the four mappers added, and a fresh instance of each is created on
    // every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.tellefen.model.DataBinderMapperImpl());
    result.add(new com.selnerex.config.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps property ids to names with its own consecutive numbering from 0 to 82, sized for those 83
   * entries; within this class, convertBrIdToString reads it.
   */
  public static class InnerBrLookup {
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

    /**
     * The private constructor keeps outside code from creating instances; the class exists only
     * for its static table.
     */
    private InnerBrLookup() {}
  }

  /**
   * Holds the tag-to-layout direction: keys are full tag strings and values are resource ids, so
   * getLayoutId can go from a view tag back to its layout.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      // The keys have to match the tag strings that getDataBinder compares, character for
      // character, or the two methods would disagree about which tags are known.
      sKeys.put("layout/base_refresh_fragment_0", R.layout.base_refresh_fragment);
      sKeys.put("layout/book_comment_quick_tab_item_0", R.layout.book_comment_quick_tab_item);
    }

    private InnerLayoutIdLookup() {}
  }
}
