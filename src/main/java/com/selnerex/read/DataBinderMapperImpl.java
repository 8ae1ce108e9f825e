/*
 * Lets Android data binding build the right ViewDataBinding for a view inflated from one of this
 * module's 31 layouts, and resolve tag strings and property IDs back to resource IDs and names. A
 * layout resource ID is first turned into a small local code (1 to 31) through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that code, checks the root view's tag
 * against the one string expected for that layout, and constructs the matching binding class.
 * getLayoutId goes the other way, from a tag string to a resource ID, and convertBrIdToString
 * turns a numeric property ID into its name. The shared lookup tables are filled in static
 * initializers before any method can read them, and collectDependencies hands back the mappers of
 * the other modules whose layouts and properties this one relies on.
 */
package com.selnerex.read;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnerex.read.databinding.ReadActivityBookEndRecommendBindingImpl;
import com.selnerex.read.databinding.ReadActivityReadCoreBindingImpl;
import com.selnerex.read.databinding.ReadDialogFragmentAddBookshelfBindingImpl;
import com.selnerex.read.databinding.ReadDialogFragmentBookMoreInfoBindingImpl;
import com.selnerex.read.databinding.ReadDialogFragmentCommentBindingImpl;
import com.selnerex.read.databinding.ReadDialogFragmentCommentSendBindingImpl;
import com.selnerex.read.databinding.ReadDialogFragmentLoadingBindingImpl;
import com.selnerex.read.databinding.ReadDialogFragmentRewardBindingImpl;
import com.selnerex.read.databinding.ReadDialogFragmentRewardItemBindingImpl;
import com.selnerex.read.databinding.ReadDialogFragmentRewardSuccessfulBindingImpl;
import com.selnerex.read.databinding.ReadDialogFragmentStopReadingBindingImpl;
import com.selnerex.read.databinding.ReadExclusiveItemBindingImpl;
import com.selnerex.read.databinding.ReadExclusiveItemEmptyBindingImpl;
import com.selnerex.read.databinding.ReadExclusiveItemHeaderBindingImpl;
import com.selnerex.read.databinding.ReadExtraBookChapterEndBindingImpl;
import com.selnerex.read.databinding.ReadExtraBookChapterEndMoreBindingImpl;
import com.selnerex.read.databinding.ReadExtraBookChapterRecommendAloneBindingImpl;
import com.selnerex.read.databinding.ReadExtraBookChapterRecommendComplexBindingImpl;
import com.selnerex.read.databinding.ReadExtraBookChapterUnlockBindingImpl;
import com.selnerex.read.databinding.ReadExtraBookFirstBindingImpl;
import com.selnerex.read.databinding.ReadFragmentBookExclusiveBindingImpl;
import com.selnerex.read.databinding.ReadItemChapterBindingImpl;
import com.selnerex.read.databinding.ReadItemCommentCommentBindingImpl;
import com.selnerex.read.databinding.ReadItemCommentEmptyBindingImpl;
import com.selnerex.read.databinding.ReadItemCommentMoreBindingImpl;
import com.selnerex.read.databinding.ReadItemCommentQuickTabBindingImpl;
import com.selnerex.read.databinding.ReadItemCommentReplayBindingImpl;
import com.selnerex.read.databinding.ReadPageBookEndRecommendBindingImpl;
import com.selnerex.read.databinding.ReadingExtraMiniBookInfoBindingImpl;
import com.selnerex.read.databinding.ReadingExtraMiniReaderBottomBindingImpl;
import com.selnerex.read.databinding.ReadingExtraMiniReaderLastBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for this module's layouts; each supported layout appears in four places that must agree:
 * a LAYOUT_ constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view
 * getDataBinder, and a tag entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout codes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key,
   * so getDataBinder reads 0 as "not one of this module's layouts"; a new layout needs the next
   * free code, here 32.
   */
  private static final int LAYOUT_READACTIVITYBOOKENDRECOMMEND = 1;

  private static final int LAYOUT_READACTIVITYREADCORE = 2;

  private static final int LAYOUT_READDIALOGFRAGMENTADDBOOKSHELF = 3;

  private static final int LAYOUT_READDIALOGFRAGMENTBOOKMOREINFO = 4;

  private static final int LAYOUT_READDIALOGFRAGMENTCOMMENT = 5;

  private static final int LAYOUT_READDIALOGFRAGMENTCOMMENTSEND = 6;

  private static final int LAYOUT_READDIALOGFRAGMENTLOADING = 7;

  private static final int LAYOUT_READDIALOGFRAGMENTREWARD = 8;

  private static final int LAYOUT_READDIALOGFRAGMENTREWARDITEM = 9;

  private static final int LAYOUT_READDIALOGFRAGMENTREWARDSUCCESSFUL = 10;

  private static final int LAYOUT_READDIALOGFRAGMENTSTOPREADING = 11;

  private static final int LAYOUT_READEXCLUSIVEITEM = 12;

  private static final int LAYOUT_READEXCLUSIVEITEMEMPTY = 13;

  private static final int LAYOUT_READEXCLUSIVEITEMHEADER = 14;

  private static final int LAYOUT_READEXTRABOOKCHAPTEREND = 15;

  private static final int LAYOUT_READEXTRABOOKCHAPTERENDMORE = 16;

  private static final int LAYOUT_READEXTRABOOKCHAPTERRECOMMENDALONE = 17;

  private static final int LAYOUT_READEXTRABOOKCHAPTERRECOMMENDCOMPLEX = 18;

  private static final int LAYOUT_READEXTRABOOKCHAPTERUNLOCK = 19;

  private static final int LAYOUT_READEXTRABOOKFIRST = 20;

  private static final int LAYOUT_READFRAGMENTBOOKEXCLUSIVE = 21;

  private static final int LAYOUT_READITEMCHAPTER = 22;

  private static final int LAYOUT_READITEMCOMMENTCOMMENT = 23;

  private static final int LAYOUT_READITEMCOMMENTEMPTY = 24;

  private static final int LAYOUT_READITEMCOMMENTMORE = 25;

  private static final int LAYOUT_READITEMCOMMENTQUICKTAB = 26;

  private static final int LAYOUT_READITEMCOMMENTREPLAY = 27;

  private static final int LAYOUT_READPAGEBOOKENDRECOMMEND = 28;

  private static final int LAYOUT_READINGEXTRAMINIBOOKINFO = 29;

  private static final int LAYOUT_READINGEXTRAMINIREADERBOTTOM = 30;

  private static final int LAYOUT_READINGEXTRAMINIREADERLAST = 31;

  /**
   * Maps each R.layout resource ID (a large resource number) to its local code, letting
   * getDataBinder switch on small constants; the initial capacity of 31 equals the number of
   * entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Each layout ID is put exactly once, and each local code is used exactly once, so the lookup
    // is one-to-one; a layout missing here makes getDataBinder return null for it even when a
    // switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.read_activity_book_end_recommend, LAYOUT_READACTIVITYBOOKENDRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.read_activity_read_core, LAYOUT_READACTIVITYREADCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.read_dialog_fragment_add_bookshelf, LAYOUT_READDIALOGFRAGMENTADDBOOKSHELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.read_dialog_fragment_book_more_info, LAYOUT_READDIALOGFRAGMENTBOOKMOREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.read_dialog_fragment_comment, LAYOUT_READDIALOGFRAGMENTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.read_dialog_fragment_comment_send, LAYOUT_READDIALOGFRAGMENTCOMMENTSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.read_dialog_fragment_loading, LAYOUT_READDIALOGFRAGMENTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.read_dialog_fragment_reward, LAYOUT_READDIALOGFRAGMENTREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.read_dialog_fragment_reward_item, LAYOUT_READDIALOGFRAGMENTREWARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.read_dialog_fragment_reward_successful, LAYOUT_READDIALOGFRAGMENTREWARDSUCCESSFUL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.read_dialog_fragment_stop_reading, LAYOUT_READDIALOGFRAGMENTSTOPREADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.read_exclusive_item, LAYOUT_READEXCLUSIVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.read_exclusive_item_empty, LAYOUT_READEXCLUSIVEITEMEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.read_exclusive_item_header, LAYOUT_READEXCLUSIVEITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.read_extra_book_chapter_end, LAYOUT_READEXTRABOOKCHAPTEREND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.read_extra_book_chapter_end_more, LAYOUT_READEXTRABOOKCHAPTERENDMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.read_extra_book_chapter_recommend_alone, LAYOUT_READEXTRABOOKCHAPTERRECOMMENDALONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.read_extra_book_chapter_recommend_complex, LAYOUT_READEXTRABOOKCHAPTERRECOMMENDCOMPLEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.read_extra_book_chapter_unlock, LAYOUT_READEXTRABOOKCHAPTERUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.read_extra_book_first, LAYOUT_READEXTRABOOKFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.read_fragment_book_exclusive, LAYOUT_READFRAGMENTBOOKEXCLUSIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.read_item_chapter, LAYOUT_READITEMCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.read_item_comment_comment, LAYOUT_READITEMCOMMENTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.read_item_comment_empty, LAYOUT_READITEMCOMMENTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.read_item_comment_more, LAYOUT_READITEMCOMMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.read_item_comment_quick_tab, LAYOUT_READITEMCOMMENTQUICKTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.read_item_comment_replay, LAYOUT_READITEMCOMMENTREPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.read_page_book_end_recommend, LAYOUT_READPAGEBOOKENDRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reading_extra_mini_book_info, LAYOUT_READINGEXTRAMINIBOOKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reading_extra_mini_reader_bottom, LAYOUT_READINGEXTRAMINIREADERBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reading_extra_mini_reader_last, LAYOUT_READINGEXTRAMINIREADERLAST);
  }

  /**
   * Looks up the layout's local code, requires a tag on the root view, and returns a new binding
   * only if the tag is the exact string expected for that layout; for example
   * R.layout.read_item_chapter gives code 22, and a tag of "layout/read_item_chapter_0" yields a
   * new ReadItemChapterBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout ID from another module, or any unknown number, is absent from the table and gives
    // 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive code enters the checks below; otherwise the method falls through to return
    // null, which lets a caller try the layout against another mapper instead.
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so every layout of this module fails the same way when
      // the root view carries none.
      final Object tag = view.getTag();
      // A missing tag is an error, not a null result, because the layout ID already showed the
      // view belongs to this module.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case pairs one local code with one expected tag string and one binding class; codes 1
      // to 31 each have a case, so no valid code reaches the end of the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_READACTIVITYBOOKENDRECOMMEND: {
          // equals is called on the literal, so a tag of any type is compared without a cast, and
          // a non-String tag such as an Integer simply fails the match.
          if ("layout/read_activity_book_end_recommend_0".equals(tag)) {
            return new ReadActivityBookEndRecommendBindingImpl(component, view);
          }
          // A tag that does not match means the view was not inflated from this layout's expected
          // form; the message echoes the received tag to show which one arrived.
          throw new IllegalArgumentException("The tag for read_activity_book_end_recommend is invalid. Received: " + tag);
        }
        // Same pattern as every case: code 2 accepts only "layout/read_activity_read_core_0".
        case  LAYOUT_READACTIVITYREADCORE: {
          if ("layout/read_activity_read_core_0".equals(tag)) {
            return new ReadActivityReadCoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for read_activity_read_core is invalid. Received: " + tag);
        }
        case  LAYOUT_READDIALOGFRAGMENTADDBOOKSHELF: {
          if ("layout/read_dialog_fragment_add_bookshelf_0".equals(tag)) {
            return new ReadDialogFragmentAddBookshelfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for read_dialog_fragment_add_bookshelf is invalid. Received: " + tag);
        }
        case  LAYOUT_READDIALOGFRAGMENTBOOKMOREINFO: {
          if ("layout/read_dialog_fragment_book_more_info_0".equals(tag)) {
            return new ReadDialogFragmentBookMoreInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for read_dialog_fragment_book_more_info is invalid. Received: " + tag);
        }
        case  LAYOUT_READDIALOGFRAGMENTCOMMENT: {
          if ("layout/read_dialog_fragment_comment_0".equals(tag)) {
            return new ReadDialogFragmentCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for read_dialog_fragment_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_READDIALOGFRAGMENTCOMMENTSEND: {
          if ("layout/read_dialog_fragment_comment_send_0".equals(tag)) {
            return new ReadDialogFragmentCommentSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for read_dialog_fragment_comment_send is invalid. Received: " + tag);
        }
        case  LAYOUT_READDIALOGFRAGMENTLOADING: {
          if ("layout/read_dialog_fragment_loading_0".equals(tag)) {
            return new ReadDialogFragmentLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for read_dialog_fragment_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_READDIALOGFRAGMENTREWARD: {
          if ("layout/read_dialog_fragment_reward_0".equals(tag)) {
            return new ReadDialogFragmentRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for read_dialog_fragment_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_READDIALOGFRAGMENTREWARDITEM: {
          if ("layout/read_dialog_fragment_reward_item_0".equals(tag)) {
            return new ReadDialogFragmentRewardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for read_dialog_fragment_reward_item is invalid. Received: " + tag);
        }
        case  LAYOUT_READDIALOGFRAGMENTREWARDSUCCESSFUL: {
          if ("layout/read_dialog_fragment_reward_successful_0".equals(tag)) {
            return new ReadDialogFragmentRewardSuccessfulBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for read_dialog_fragment_reward_successful is invalid. Received: " + tag);
        }
        // Code 11 accepts only "layout/read_dialog_fragment_stop_reading_0"; any other tag, even
        // another layout's valid one, throws.
        case  LAYOUT_READDIALOGFRAGMENTSTOPREADING: {
          if ("layout/read_dialog_fragment_stop_reading_0".equals(tag)) {
            return new ReadDialogFragmentStopReadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for read_dialog_fragment_stop_reading is invalid. Received: " + tag);
        }
        case  LAYOUT_READEXCLUSIVEITEM: {
          if ("layout/read_exclusive_item_0".equals(tag)) {
            return new ReadExclusiveItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for read_exclusive_item is invalid. Received: " + tag);
        }
        case  LAYOUT_READEXCLUSIVEITEMEMPTY: {
          if ("layout/read_exclusive_item_empty_0".equals(tag)) {
            return new ReadExclusiveItemEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for read_exclusive_item_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_READEXCLUSIVEITEMHEADER: {
          if ("layout/read_exclusive_item_header_0".equals(tag)) {
            return new ReadExclusiveItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for read_exclusive_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_READEXTRABOOKCHAPTEREND: {
          if ("layout/read_extra_book_chapter_end_0".equals(tag)) {
            return new ReadExtraBookChapterEndBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for read_extra_book_chapter_end is invalid. Received: " + tag);
        }
        case  LAYOUT_READEXTRABOOKCHAPTERENDMORE: {
          if ("layout/read_extra_book_chapter_end_more_0".equals(tag)) {
            return new ReadExtraBookChapterEndMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for read_extra_book_chapter_end_more is invalid. Received: " + tag);
        }
        case  LAYOUT_READEXTRABOOKCHAPTERRECOMMENDALONE: {
          if ("layout/read_extra_book_chapter_recommend_alone_0".equals(tag)) {
            return new ReadExtraBookChapterRecommendAloneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for read_extra_book_chapter_recommend_alone is invalid. Received: " + tag);
        }
        case  LAYOUT_READEXTRABOOKCHAPTERRECOMMENDCOMPLEX: {
          if ("layout/read_extra_book_chapter_recommend_complex_0".equals(tag)) {
            return new ReadExtraBookChapterRecommendComplexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for read_extra_book_chapter_recommend_complex is invalid. Received: " + tag);
        }
        case  LAYOUT_READEXTRABOOKCHAPTERUNLOCK: {
          if ("layout/read_extra_book_chapter_unlock_0".equals(tag)) {
            return new ReadExtraBookChapterUnlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for read_extra_book_chapter_unlock is invalid. Received: " + tag);
        }
        case  LAYOUT_READEXTRABOOKFIRST: {
          if ("layout/read_extra_book_first_0".equals(tag)) {
            return new ReadExtraBookFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for read_extra_book_first is invalid. Received: " + tag);
        }
        case  LAYOUT_READFRAGMENTBOOKEXCLUSIVE: {
          if ("layout/read_fragment_book_exclusive_0".equals(tag)) {
            return new ReadFragmentBookExclusiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for read_fragment_book_exclusive is invalid. Received: " + tag);
        }
        // Code 22 is the worked example in the method comment: the only accepted tag is
        // "layout/read_item_chapter_0".
        case  LAYOUT_READITEMCHAPTER: {
          if ("layout/read_item_chapter_0".equals(tag)) {
            return new ReadItemChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for read_item_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_READITEMCOMMENTCOMMENT: {
          if ("layout/read_item_comment_comment_0".equals(tag)) {
            return new ReadItemCommentCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for read_item_comment_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_READITEMCOMMENTEMPTY: {
          if ("layout/read_item_comment_empty_0".equals(tag)) {
            return new ReadItemCommentEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for read_item_comment_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_READITEMCOMMENTMORE: {
          if ("layout/read_item_comment_more_0".equals(tag)) {
            return new ReadItemCommentMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for read_item_comment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_READITEMCOMMENTQUICKTAB: {
          if ("layout/read_item_comment_quick_tab_0".equals(tag)) {
            return new ReadItemCommentQuickTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for read_item_comment_quick_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_READITEMCOMMENTREPLAY: {
          if ("layout/read_item_comment_replay_0".equals(tag)) {
            return new ReadItemCommentReplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for read_item_comment_replay is invalid. Received: " + tag);
        }
        case  LAYOUT_READPAGEBOOKENDRECOMMEND: {
          if ("layout/read_page_book_end_recommend_0".equals(tag)) {
            return new ReadPageBookEndRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for read_page_book_end_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_READINGEXTRAMINIBOOKINFO: {
          if ("layout/reading_extra_mini_book_info_0".equals(tag)) {
            return new ReadingExtraMiniBookInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reading_extra_mini_book_info is invalid. Received: " + tag);
        }
        case  LAYOUT_READINGEXTRAMINIREADERBOTTOM: {
          if ("layout/reading_extra_mini_reader_bottom_0".equals(tag)) {
            return new ReadingExtraMiniReaderBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reading_extra_mini_reader_bottom is invalid. Received: " + tag);
        }
        // Highest code, 31; a layout added after it would take code 32 and needs its own case
        // here.
        case  LAYOUT_READINGEXTRAMINIREADERLAST: {
          if ("layout/reading_extra_mini_reader_last_0".equals(tag)) {
            return new ReadingExtraMiniReaderLastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reading_extra_mini_reader_last is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout ID has no local code; every matched code either returns a
    // binding or throws above.
    return null;
  }

  /**
   * Multi-view overload: a null or empty array gives null before any lookup, and only the first
   * view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view overload; an unknown layout ID again gives 0 and falls
    // through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // views[0] is safe to read here because the empty and null array cases returned above.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, one of this module's layouts with an untagged first view
        // is an error rather than a null result.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for any of this module's layouts with a tagged first view the
      // method returns null below.
      switch(localizedLayoutId) {
      }
    }
    // Every path that does not throw ends here with null.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a tag such as "layout/read_item_chapter_0"
   * into R.layout.read_item_chapter, and returns 0 for a null or unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null keeps the null tag from reaching the map lookup.
    if (tag == null) {
      return 0;
    }
    // The key must match exactly, including the "layout/" prefix and the "_0" suffix, since
    // HashMap compares whole strings.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary keeps a missing key from being unboxed, which would throw NullPointerException;
    // 0 stands for "not found" just as in INTERNAL_LAYOUT_ID_LOOKUP.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a numeric ID, for example 102 gives "vm" and 0 gives "_all";
   * SparseArray.get returns null for any ID outside 0 to 104.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No fallback is applied, so a caller receives null directly for an unknown ID.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list of five new mapper instances on every call, one for each module whose
   * bindings this module's layouts and properties depend on.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // Fully qualified names are needed because every module's mapper class shares the simple name
    // DataBinderMapperImpl, including this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.tellefen.common.DataBinderMapperImpl());
    result.add(new com.tellefen.model.DataBinderMapperImpl());
    // The fifth and last dependency; adding a module means another add here, and the list grows
    // past its initial capacity of 5.
    result.add(new com.selnerex.config.DataBinderMapperImpl());
    return result;
  }

  /**
   * Property-ID-to-name table read by convertBrIdToString; IDs run without gaps from 0 to 104, so
   * the capacity of 105 equals the entry count.
   */
  public static class InnerBrLookup {
    /**
     * Public and static, so the table is shared by every instance and filled once when
     * InnerBrLookup is first used.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(105);

    static {
      // Names are ordered by plain character order, so "_all" takes 0 and uppercase sorts before
      // lowercase, which is why "bookInfo" (17) comes before "bookinfo" (18).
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
      // "bookInfo" and "bookinfo" differ only in case and are two separate properties with two
      // separate IDs.
      sKeys.put(18, "bookinfo");
      sKeys.put(19, "chapterOrder");
      sKeys.put(20, "choose");
      sKeys.put(21, "chooseTabType");
      sKeys.put(22, "continueGetAble");
      sKeys.put(23, "continueReadTime");
      sKeys.put(24, "cover");
      sKeys.put(25, "currentHomeTab");
      sKeys.put(26, "deviId");
      sKeys.put(27, "editType");
      sKeys.put(28, "emptyShowType");
      sKeys.put(29, "enterMyWalletCount");
      sKeys.put(30, "feedAdType");
      sKeys.put(31, "firstStart");
      sKeys.put(32, "free");
      sKeys.put(33, "freePostCardNum");
      sKeys.put(34, "hasNewVersion");
      sKeys.put(35, "inBookShelf");
      sKeys.put(36, "introduce");
      sKeys.put(37, "invitationCode");
      sKeys.put(38, "item");
      sKeys.put(39, "itemHeight");
      sKeys.put(40, "itemWidth");
      sKeys.put(41, "lastReadTime");
      sKeys.put(42, "latestReadingBookId");
      sKeys.put(43, "latestReadingNetBookId");
      sKeys.put(44, "loading");
      sKeys.put(45, "localPath");
      sKeys.put(46, "memberType");
      sKeys.put(47, "membershipExpiration");
      sKeys.put(48, "newUser");
      sKeys.put(49, "nextReadRewardEnd");
      sKeys.put(50, "oaid");
      sKeys.put(51, "pageStyle");
      sKeys.put(52, "path");
      sKeys.put(53, "presenter");
      sKeys.put(54, "pushId");
      sKeys.put(55, "readDailyTime");
      sKeys.put(56, "readTimeState");
      sKeys.put(57, "readTimeStateTime");
      sKeys.put(58, "readerAnimDuration");
      sKeys.put(59, "readerAnimation");
      sKeys.put(60, "readerAutoRead");
      sKeys.put(61, "readerAutoReadSpeed");
      sKeys.put(62, "readerBrightness");
      sKeys.put(63, "readerConfig");
      sKeys.put(64, "readerEyesProtector");
      sKeys.put(65, "readerLineSpace");
      sKeys.put(66, "readerLockScreenTime");
      sKeys.put(67, "readerPageStyle");
      sKeys.put(68, "readerSystemBrightnessUse");
      sKeys.put(69, "readerTextSize");
      sKeys.put(70, "readerTextSpace");
      sKeys.put(71, "readingGuideState");
      sKeys.put(72, "recommendBookNumber");
      sKeys.put(73, "refershBookCityRecord");
      sKeys.put(74, "refershCase");
      sKeys.put(75, "refreshHome");
      sKeys.put(76, "refreshVip");
      sKeys.put(77, "refreshWelfare");
      sKeys.put(78, "sbBalance");
      sKeys.put(79, "schedule");
      sKeys.put(80, "score");
      sKeys.put(81, "selected");
      sKeys.put(82, "showGuide");
      sKeys.put(83, "showPay");
      sKeys.put(84, "showType");
      sKeys.put(85, "showVip");
      sKeys.put(86, "size");
      sKeys.put(87, "sole");
      sKeys.put(88, "title");
      sKeys.put(89, "turnPageByVolumeKey");
      sKeys.put(90, "update");
      sKeys.put(91, "userAvatar");
      sKeys.put(92, "userChannel");
      sKeys.put(93, "userFirstBind");
      sKeys.put(94, "userInGroup");
      sKeys.put(95, "userLogin");
      sKeys.put(96, "userMobile");
      sKeys.put(97, "userNickname");
      sKeys.put(98, "userSite");
      sKeys.put(99, "userStartupBeginTime");
      sKeys.put(100, "userToken");
      sKeys.put(101, "visitorId");
      sKeys.put(102, "vm");
      sKeys.put(103, "wechatName");
      // Last ID is 104; a table with IDs 0 to 104 holds 105 names, matching the capacity above.
      sKeys.put(104, "ybbBalance");
    }
  }

  /**
   * Tag-string-to-layout-ID table read by getLayoutId; its 31 keys are the same strings
   * getDataBinder accepts, and a key that differed from its switch case would give a layout ID
   * whose tag getDataBinder then rejects.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Public and static, so it is shared and filled once when InnerLayoutIdLookup is first used.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Every key follows the form "layout/" + layout name + "_0", and each value is the same
      // R.layout ID used as a key in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/read_activity_book_end_recommend_0", R.layout.read_activity_book_end_recommend);
      sKeys.put("layout/read_activity_read_core_0", R.layout.read_activity_read_core);
      sKeys.put("layout/read_dialog_fragment_add_bookshelf_0", R.layout.read_dialog_fragment_add_bookshelf);
      sKeys.put("layout/read_dialog_fragment_book_more_info_0", R.layout.read_dialog_fragment_book_more_info);
      sKeys.put("layout/read_dialog_fragment_comment_0", R.layout.read_dialog_fragment_comment);
      sKeys.put("layout/read_dialog_fragment_comment_send_0", R.layout.read_dialog_fragment_comment_send);
      sKeys.put("layout/read_dialog_fragment_loading_0", R.layout.read_dialog_fragment_loading);
      sKeys.put("layout/read_dialog_fragment_reward_0", R.layout.read_dialog_fragment_reward);
      sKeys.put("layout/read_dialog_fragment_reward_item_0", R.layout.read_dialog_fragment_reward_item);
      sKeys.put("layout/read_dialog_fragment_reward_successful_0", R.layout.read_dialog_fragment_reward_successful);
      sKeys.put("layout/read_dialog_fragment_stop_reading_0", R.layout.read_dialog_fragment_stop_reading);
      sKeys.put("layout/read_exclusive_item_0", R.layout.read_exclusive_item);
      sKeys.put("layout/read_exclusive_item_empty_0", R.layout.read_exclusive_item_empty);
      sKeys.put("layout/read_exclusive_item_header_0", R.layout.read_exclusive_item_header);
      sKeys.put("layout/read_extra_book_chapter_end_0", R.layout.read_extra_book_chapter_end);
      sKeys.put("layout/read_extra_book_chapter_end_more_0", R.layout.read_extra_book_chapter_end_more);
      sKeys.put("layout/read_extra_book_chapter_recommend_alone_0", R.layout.read_extra_book_chapter_recommend_alone);
      sKeys.put("layout/read_extra_book_chapter_recommend_complex_0", R.layout.read_extra_book_chapter_recommend_complex);
      sKeys.put("layout/read_extra_book_chapter_unlock_0", R.layout.read_extra_book_chapter_unlock);
      sKeys.put("layout/read_extra_book_first_0", R.layout.read_extra_book_first);
      sKeys.put("layout/read_fragment_book_exclusive_0", R.layout.read_fragment_book_exclusive);
      sKeys.put("layout/read_item_chapter_0", R.layout.read_item_chapter);
      sKeys.put("layout/read_item_comment_comment_0", R.layout.read_item_comment_comment);
      sKeys.put("layout/read_item_comment_empty_0", R.layout.read_item_comment_empty);
      sKeys.put("layout/read_item_comment_more_0", R.layout.read_item_comment_more);
      sKeys.put("layout/read_item_comment_quick_tab_0", R.layout.read_item_comment_quick_tab);
      sKeys.put("layout/read_item_comment_replay_0", R.layout.read_item_comment_replay);
      sKeys.put("layout/read_page_book_end_recommend_0", R.layout.read_page_book_end_recommend);
      sKeys.put("layout/reading_extra_mini_book_info_0", R.layout.reading_extra_mini_book_info);
      sKeys.put("layout/reading_extra_mini_reader_bottom_0", R.layout.reading_extra_mini_reader_bottom);
      // Last of the 31 entries, in the same order as INTERNAL_LAYOUT_ID_LOOKUP; a new layout needs
      // its tag added here as well.
      sKeys.put("layout/reading_extra_mini_reader_last_0", R.layout.reading_extra_mini_reader_last);
    }
  }
}
