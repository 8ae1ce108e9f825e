/*
 * Maps this module's 27 layout resources and their root-view tags to binding classes, so the
 * androidx data binding library can build a typed binding for an inflated view. A static table
 * turns an R.layout id into a small local id from 1 to 27, which getDataBinder switches on; it
 * then checks the root view's tag before constructing the matching binding. getLayoutId goes the
 * other way, from a tag string back to the R.layout id, through a second table.
 * convertBrIdToString turns a numeric binding-variable id into its name through a third table, and
 * collectDependencies supplies the mappers of five other modules. All three tables are filled by
 * static initializers when the class loads, and this class only reads them afterwards.
 */
package com.selnerex.reading;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnerex.reading.databinding.CommentDelBottomDialogBindingImpl;
import com.selnerex.reading.databinding.CommentReplyBottomDialogBindingImpl;
import com.selnerex.reading.databinding.DialogBlindBoxChargeSuccess1BindingImpl;
import com.selnerex.reading.databinding.DialogBlindBoxChargeSuccess2BindingImpl;
import com.selnerex.reading.databinding.DialogFragmentClonseAdBindingImpl;
import com.selnerex.reading.databinding.MainRewardBottomDialogBindingImpl;
import com.selnerex.reading.databinding.MainShareBottomDialogBindingImpl;
import com.selnerex.reading.databinding.ReadingActivityCoreBindingImpl;
import com.selnerex.reading.databinding.ReadingBookBlindBoxDialogBindingImpl;
import com.selnerex.reading.databinding.ReadingBookCurrencyPrepaidBottomDialogBindingImpl;
import com.selnerex.reading.databinding.ReadingDialogFragmentAddBookshelfBindingImpl;
import com.selnerex.reading.databinding.ReadingDialogFragmentFinishReaderBindingImpl;
import com.selnerex.reading.databinding.ReadingDialogFragmentRewardSuccessfulBindingImpl;
import com.selnerex.reading.databinding.ReadingDrawerCatalogFragmentBindingImpl;
import com.selnerex.reading.databinding.ReadingDrawerFragmentBindingImpl;
import com.selnerex.reading.databinding.ReadingDrawerMarkFragmentBindingImpl;
import com.selnerex.reading.databinding.ReadingGuideDialogFragmentBindingImpl;
import com.selnerex.reading.databinding.ReadingItemChapterBindingImpl;
import com.selnerex.reading.databinding.ReadingItemPageStyleBindingImpl;
import com.selnerex.reading.databinding.ReadingItemPersonalRecommendFooterBindingImpl;
import com.selnerex.reading.databinding.ReadingItemPersonalRecommendHeaderBindingImpl;
import com.selnerex.reading.databinding.ReadingItemPersonalRecommendIntervalBindingImpl;
import com.selnerex.reading.databinding.ReadingItemPersonalRecommendItemBindingImpl;
import com.selnerex.reading.databinding.ReadingItemPersonalRecommendTitleBindingImpl;
import com.selnerex.reading.databinding.ReadingPageReaderSetMenu1BindingImpl;
import com.selnerex.reading.databinding.ReadingPageReaderSetMenu2BindingImpl;
import com.selnerex.reading.databinding.ReadingParagraphCommentDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no fields of their own; every lookup goes through the static tables below, so any
 * number of instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 rather than 0 because SparseIntArray.get returns 0 for a key it does not
   * hold, so 0 must stay free to mean "not one of this module's layouts". Each constant is used
   * twice: as a value in INTERNAL_LAYOUT_ID_LOOKUP and as a case label in getDataBinder.
   */
  private static final int LAYOUT_COMMENTDELBOTTOMDIALOG = 1;

  private static final int LAYOUT_COMMENTREPLYBOTTOMDIALOG = 2;

  private static final int LAYOUT_DIALOGBLINDBOXCHARGESUCCESS1 = 3;

  private static final int LAYOUT_DIALOGBLINDBOXCHARGESUCCESS2 = 4;

  private static final int LAYOUT_DIALOGFRAGMENTCLONSEAD = 5;

  private static final int LAYOUT_MAINREWARDBOTTOMDIALOG = 6;

  private static final int LAYOUT_MAINSHAREBOTTOMDIALOG = 7;

  private static final int LAYOUT_READINGACTIVITYCORE = 8;

  private static final int LAYOUT_READINGBOOKBLINDBOXDIALOG = 9;

  private static final int LAYOUT_READINGBOOKCURRENCYPREPAIDBOTTOMDIALOG = 10;

  private static final int LAYOUT_READINGDIALOGFRAGMENTADDBOOKSHELF = 11;

  private static final int LAYOUT_READINGDIALOGFRAGMENTFINISHREADER = 12;

  private static final int LAYOUT_READINGDIALOGFRAGMENTREWARDSUCCESSFUL = 13;

  private static final int LAYOUT_READINGDRAWERCATALOGFRAGMENT = 14;

  private static final int LAYOUT_READINGDRAWERFRAGMENT = 15;

  private static final int LAYOUT_READINGDRAWERMARKFRAGMENT = 16;

  private static final int LAYOUT_READINGGUIDEDIALOGFRAGMENT = 17;

  private static final int LAYOUT_READINGITEMCHAPTER = 18;

  private static final int LAYOUT_READINGITEMPAGESTYLE = 19;

  private static final int LAYOUT_READINGITEMPERSONALRECOMMENDFOOTER = 20;

  private static final int LAYOUT_READINGITEMPERSONALRECOMMENDHEADER = 21;

  private static final int LAYOUT_READINGITEMPERSONALRECOMMENDINTERVAL = 22;

  private static final int LAYOUT_READINGITEMPERSONALRECOMMENDITEM = 23;

  private static final int LAYOUT_READINGITEMPERSONALRECOMMENDTITLE = 24;

  private static final int LAYOUT_READINGPAGEREADERSETMENU1 = 25;

  private static final int LAYOUT_READINGPAGEREADERSETMENU2 = 26;

  /**
   * Highest local id; it equals the number of layouts handled here and the capacities given to
   * both layout tables.
   */
  private static final int LAYOUT_READINGPARAGRAPHCOMMENTDIALOG = 27;

  /**
   * Keys are R.layout resource ids and values are the local ids above. The constructor argument
   * only presizes the array; it does not cap the number of entries.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Order of these puts does not matter, since each key appears exactly once. Supporting another
    // layout takes four coordinated edits: a new constant, an entry here, a case in getDataBinder
    // and an entry in InnerLayoutIdLookup. If any one is skipped, that layout either returns null
    // or cannot be found from its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_del_bottom_dialog, LAYOUT_COMMENTDELBOTTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_reply_bottom_dialog, LAYOUT_COMMENTREPLYBOTTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_blind_box_charge_success1, LAYOUT_DIALOGBLINDBOXCHARGESUCCESS1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_blind_box_charge_success2, LAYOUT_DIALOGBLINDBOXCHARGESUCCESS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_clonse_ad, LAYOUT_DIALOGFRAGMENTCLONSEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_reward_bottom_dialog, LAYOUT_MAINREWARDBOTTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_share_bottom_dialog, LAYOUT_MAINSHAREBOTTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reading_activity_core, LAYOUT_READINGACTIVITYCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reading_book_blind_box_dialog, LAYOUT_READINGBOOKBLINDBOXDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reading_book_currency_prepaid_bottom_dialog, LAYOUT_READINGBOOKCURRENCYPREPAIDBOTTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reading_dialog_fragment_add_bookshelf, LAYOUT_READINGDIALOGFRAGMENTADDBOOKSHELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reading_dialog_fragment_finish_reader, LAYOUT_READINGDIALOGFRAGMENTFINISHREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reading_dialog_fragment_reward_successful, LAYOUT_READINGDIALOGFRAGMENTREWARDSUCCESSFUL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reading_drawer_catalog_fragment, LAYOUT_READINGDRAWERCATALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reading_drawer_fragment, LAYOUT_READINGDRAWERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reading_drawer_mark_fragment, LAYOUT_READINGDRAWERMARKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reading_guide_dialog_fragment, LAYOUT_READINGGUIDEDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reading_item_chapter, LAYOUT_READINGITEMCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reading_item_page_style, LAYOUT_READINGITEMPAGESTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reading_item_personal_recommend_footer, LAYOUT_READINGITEMPERSONALRECOMMENDFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reading_item_personal_recommend_header, LAYOUT_READINGITEMPERSONALRECOMMENDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reading_item_personal_recommend_interval, LAYOUT_READINGITEMPERSONALRECOMMENDINTERVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reading_item_personal_recommend_item, LAYOUT_READINGITEMPERSONALRECOMMENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reading_item_personal_recommend_title, LAYOUT_READINGITEMPERSONALRECOMMENDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reading_page_reader_set_menu1, LAYOUT_READINGPAGEREADERSETMENU1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reading_page_reader_set_menu2, LAYOUT_READINGPAGEREADERSETMENU2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reading_paragraph_comment_dialog, LAYOUT_READINGPARAGRAPHCOMMENTDIALOG);
  }

  /**
   * Builds the binding for a single root view. For example, R.layout.reading_item_chapter maps to
   * local id 18; the case for 18 accepts only the tag "layout/reading_item_chapter_0" and returns
   * a new ReadingItemChapterBindingImpl around the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId that is missing from the table yields 0, which skips the whole block and falls
    // through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of foreign layouts
      // never reach the exception below.
      final Object tag = view.getTag();
      // A view inflated from a known layout but carrying no tag fails fast with a RuntimeException
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value the table can produce, 1 through 27, has its own case. Each case either
      // returns a binding or throws, so control never leaves the switch normally for a listed id.
      switch(localizedLayoutId) {
        case  LAYOUT_COMMENTDELBOTTOMDIALOG: {
          // The literal is the receiver of equals, so a tag that is not a String, or a String
          // naming a different layout, compares false and reaches the throw.
          if ("layout/comment_del_bottom_dialog_0".equals(tag)) {
            return new CommentDelBottomDialogBindingImpl(component, view);
          }
          // The message includes the received tag, which shows which layout the view was really
          // inflated from when two layouts are confused.
          throw new IllegalArgumentException("The tag for comment_del_bottom_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTREPLYBOTTOMDIALOG: {
          if ("layout/comment_reply_bottom_dialog_0".equals(tag)) {
            return new CommentReplyBottomDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comment_reply_bottom_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBLINDBOXCHARGESUCCESS1: {
          if ("layout/dialog_blind_box_charge_success1_0".equals(tag)) {
            return new DialogBlindBoxChargeSuccess1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_blind_box_charge_success1 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBLINDBOXCHARGESUCCESS2: {
          if ("layout/dialog_blind_box_charge_success2_0".equals(tag)) {
            return new DialogBlindBoxChargeSuccess2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_blind_box_charge_success2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTCLONSEAD: {
          if ("layout/dialog_fragment_clonse_ad_0".equals(tag)) {
            return new DialogFragmentClonseAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_clonse_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINREWARDBOTTOMDIALOG: {
          if ("layout/main_reward_bottom_dialog_0".equals(tag)) {
            return new MainRewardBottomDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_reward_bottom_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINSHAREBOTTOMDIALOG: {
          if ("layout/main_share_bottom_dialog_0".equals(tag)) {
            return new MainShareBottomDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_share_bottom_dialog is invalid. Received: " + tag);
        }
        // Same check-then-construct pattern as the other cases; the tag is the layout name with a
        // "layout/" prefix and a "_0" suffix.
        case  LAYOUT_READINGACTIVITYCORE: {
          if ("layout/reading_activity_core_0".equals(tag)) {
            return new ReadingActivityCoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reading_activity_core is invalid. Received: " + tag);
        }
        case  LAYOUT_READINGBOOKBLINDBOXDIALOG: {
          if ("layout/reading_book_blind_box_dialog_0".equals(tag)) {
            return new ReadingBookBlindBoxDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reading_book_blind_box_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_READINGBOOKCURRENCYPREPAIDBOTTOMDIALOG: {
          if ("layout/reading_book_currency_prepaid_bottom_dialog_0".equals(tag)) {
            return new ReadingBookCurrencyPrepaidBottomDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reading_book_currency_prepaid_bottom_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_READINGDIALOGFRAGMENTADDBOOKSHELF: {
          if ("layout/reading_dialog_fragment_add_bookshelf_0".equals(tag)) {
            return new ReadingDialogFragmentAddBookshelfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reading_dialog_fragment_add_bookshelf is invalid. Received: " + tag);
        }
        case  LAYOUT_READINGDIALOGFRAGMENTFINISHREADER: {
          if ("layout/reading_dialog_fragment_finish_reader_0".equals(tag)) {
            return new ReadingDialogFragmentFinishReaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reading_dialog_fragment_finish_reader is invalid. Received: " + tag);
        }
        case  LAYOUT_READINGDIALOGFRAGMENTREWARDSUCCESSFUL: {
          if ("layout/reading_dialog_fragment_reward_successful_0".equals(tag)) {
            return new ReadingDialogFragmentRewardSuccessfulBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reading_dialog_fragment_reward_successful is invalid. Received: " + tag);
        }
        case  LAYOUT_READINGDRAWERCATALOGFRAGMENT: {
          if ("layout/reading_drawer_catalog_fragment_0".equals(tag)) {
            return new ReadingDrawerCatalogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reading_drawer_catalog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_READINGDRAWERFRAGMENT: {
          if ("layout/reading_drawer_fragment_0".equals(tag)) {
            return new ReadingDrawerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reading_drawer_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_READINGDRAWERMARKFRAGMENT: {
          if ("layout/reading_drawer_mark_fragment_0".equals(tag)) {
            return new ReadingDrawerMarkFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reading_drawer_mark_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_READINGGUIDEDIALOGFRAGMENT: {
          if ("layout/reading_guide_dialog_fragment_0".equals(tag)) {
            return new ReadingGuideDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reading_guide_dialog_fragment is invalid. Received: " + tag);
        }
        // Local id 18; this is the case traced in the example at the top of the method.
        case  LAYOUT_READINGITEMCHAPTER: {
          if ("layout/reading_item_chapter_0".equals(tag)) {
            return new ReadingItemChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reading_item_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_READINGITEMPAGESTYLE: {
          if ("layout/reading_item_page_style_0".equals(tag)) {
            return new ReadingItemPageStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reading_item_page_style is invalid. Received: " + tag);
        }
        case  LAYOUT_READINGITEMPERSONALRECOMMENDFOOTER: {
          if ("layout/reading_item_personal_recommend_footer_0".equals(tag)) {
            return new ReadingItemPersonalRecommendFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reading_item_personal_recommend_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_READINGITEMPERSONALRECOMMENDHEADER: {
          if ("layout/reading_item_personal_recommend_header_0".equals(tag)) {
            return new ReadingItemPersonalRecommendHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reading_item_personal_recommend_header is invalid. Received: " + tag);
        }
        case  LAYOUT_READINGITEMPERSONALRECOMMENDINTERVAL: {
          if ("layout/reading_item_personal_recommend_interval_0".equals(tag)) {
            return new ReadingItemPersonalRecommendIntervalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reading_item_personal_recommend_interval is invalid. Received: " + tag);
        }
        case  LAYOUT_READINGITEMPERSONALRECOMMENDITEM: {
          if ("layout/reading_item_personal_recommend_item_0".equals(tag)) {
            return new ReadingItemPersonalRecommendItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reading_item_personal_recommend_item is invalid. Received: " + tag);
        }
        case  LAYOUT_READINGITEMPERSONALRECOMMENDTITLE: {
          if ("layout/reading_item_personal_recommend_title_0".equals(tag)) {
            return new ReadingItemPersonalRecommendTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reading_item_personal_recommend_title is invalid. Received: " + tag);
        }
        case  LAYOUT_READINGPAGEREADERSETMENU1: {
          if ("layout/reading_page_reader_set_menu1_0".equals(tag)) {
            return new ReadingPageReaderSetMenu1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reading_page_reader_set_menu1 is invalid. Received: " + tag);
        }
        case  LAYOUT_READINGPAGEREADERSETMENU2: {
          if ("layout/reading_page_reader_set_menu2_0".equals(tag)) {
            return new ReadingPageReaderSetMenu2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reading_page_reader_set_menu2 is invalid. Received: " + tag);
        }
        // Last case, local id 27, matching the last entry put into INTERNAL_LAYOUT_ID_LOOKUP.
        case  LAYOUT_READINGPARAGRAPHCOMMENTDIALOG: {
          if ("layout/reading_paragraph_comment_dialog_0".equals(tag)) {
            return new ReadingParagraphCommentDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reading_paragraph_comment_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; callers receive null
    // rather than an exception in that case.
    return null;
  }

  /**
   * Multi-root variant. A null or empty array returns null at once, before views[0] is read, so no
   * index error can occur.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same local-id lookup as the single-view method; an unknown layout skips the tag check
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and a missing tag throws just as in the single-view
      // method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case here constructs a binding, so this method returns null for every input except the
    // missing-tag case, which throws instead.
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: turns a tag string into the R.layout id. For
   * example, "layout/reading_item_chapter_0" returns R.layout.reading_item_chapter, and passing
   * that id back to getDataBinder selects the same layout's case.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered directly with 0, the same value as an unknown tag, so callers only ever
    // have to test for 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an unknown tag; that null is replaced by 0 before unboxing,
    // because unboxing null would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding-variable id; for example, 36 gives "item" and 90 gives "vm". An
   * id outside 0 to 92 gives null, because SparseArray.get returns null for a key it does not
   * hold, and that null is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list on every call holding five mapper instances, in the order listed. The
   * initial capacity of 5 matches the number of adds, so the list never grows.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.tellefen.common.DataBinderMapperImpl());
    result.add(new com.tellefen.model.DataBinderMapperImpl());
    result.add(new com.selnerex.config.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table behind convertBrIdToString. Its keys run from 0 to 92 without gaps, and the names appear
   * in ascending order with the ids assigned by position.
   */
  public static class InnerBrLookup {
    /**
     * The argument of 93 presizes the array to exactly the number of entries put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(93);

    static {
      // Id 0 maps to "_all", the name the data binding library uses for a change notification that
      // covers every property.
      sKeys.put(0, "_all");
      sKeys.put(1, "ac");
      sKeys.put(2, "account");
      sKeys.put(3, "accountBalance");
      sKeys.put(4, "accountId");
      sKeys.put(5, "accountState");
      sKeys.put(6, "appChannelNumber");
      sKeys.put(7, "appServiceChannelNumber");
      sKeys.put(8, "appVer");
      sKeys.put(9, "author");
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
      sKeys.put(22, "db");
      sKeys.put(23, "deviId");
      sKeys.put(24, "editType");
      sKeys.put(25, "emptyShowType");
      sKeys.put(26, "enterMyWalletCount");
      sKeys.put(27, "feedAdType");
      sKeys.put(28, "feedType");
      sKeys.put(29, "firstReadAcceleration");
      sKeys.put(30, "firstStart");
      sKeys.put(31, "freePostCardNum");
      sKeys.put(32, "hasNewVersion");
      sKeys.put(33, "inBookShelf");
      sKeys.put(34, "introduce");
      sKeys.put(35, "invitationCode");
      sKeys.put(36, "item");
      sKeys.put(37, "itemHeight");
      sKeys.put(38, "itemWidth");
      sKeys.put(39, "lastReadTime");
      sKeys.put(40, "latestReadingBookId");
      sKeys.put(41, "latestReadingNetBookId");
      sKeys.put(42, "memberType");
      sKeys.put(43, "membershipExpiration");
      sKeys.put(44, "newUser");
      sKeys.put(45, "newUserFreedChapterAdNum");
      sKeys.put(46, "newUserFreedDayAdNum");
      sKeys.put(47, "oaid");
      sKeys.put(48, "overSea");
      sKeys.put(49, "presenter");
      sKeys.put(50, "pushId");
      sKeys.put(51, "readDailyTime");
      sKeys.put(52, "readerAnimDuration");
      sKeys.put(53, "readerAnimation");
      sKeys.put(54, "readerAutoRead");
      sKeys.put(55, "readerAutoReadSpeed");
      sKeys.put(56, "readerBrightness");
      sKeys.put(57, "readerConfig");
      sKeys.put(58, "readerEyesProtector");
      sKeys.put(59, "readerLineSpace");
      sKeys.put(60, "readerLockScreenTime");
      sKeys.put(61, "readerPageStyle");
      sKeys.put(62, "readerSystemBrightnessUse");
      sKeys.put(63, "readerTextSize");
      sKeys.put(64, "readerTextSpace");
      sKeys.put(65, "readingGuideState");
      sKeys.put(66, "recommendBookNumber");
      sKeys.put(67, "refershBookCityRecord");
      sKeys.put(68, "refershCase");
      sKeys.put(69, "sbBalance");
      sKeys.put(70, "schedule");
      sKeys.put(71, "score");
      sKeys.put(72, "selected");
      sKeys.put(73, "showType");
      sKeys.put(74, "size");
      sKeys.put(75, "splashExposureType");
      sKeys.put(76, "startPopDate");
      sKeys.put(77, "title");
      sKeys.put(78, "turnPageByVolumeKey");
      sKeys.put(79, "update");
      sKeys.put(80, "userAvatar");
      sKeys.put(81, "userChannel");
      sKeys.put(82, "userFirstBind");
      sKeys.put(83, "userInGroup");
      sKeys.put(84, "userLogin");
      sKeys.put(85, "userMobile");
      sKeys.put(86, "userNickname");
      sKeys.put(87, "userSite");
      sKeys.put(88, "userStartupBeginTime");
      sKeys.put(89, "userToken");
      sKeys.put(90, "vm");
      sKeys.put(91, "wechatName");
      // The last entry, 92, is the highest id, one less than the capacity given above.
      sKeys.put(92, "ybbBalance");
    }
  }

  /**
   * Table behind getLayoutId. Its keys are exactly the tag strings getDataBinder compares against,
   * and its values are the R.layout ids that INTERNAL_LAYOUT_ID_LOOKUP is keyed on; both tables
   * must list the same 27 layouts for the round trip to hold.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The constructor argument is only an initial capacity; the map holds 27 entries after the
     * static block runs.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Each key is built the same way: "layout/" plus the resource name plus "_0". A tag spelled
      // differently here than in the switch would let getLayoutId find a layout whose view
      // getDataBinder then rejects.
      sKeys.put("layout/comment_del_bottom_dialog_0", R.layout.comment_del_bottom_dialog);
      sKeys.put("layout/comment_reply_bottom_dialog_0", R.layout.comment_reply_bottom_dialog);
      sKeys.put("layout/dialog_blind_box_charge_success1_0", R.layout.dialog_blind_box_charge_success1);
      sKeys.put("layout/dialog_blind_box_charge_success2_0", R.layout.dialog_blind_box_charge_success2);
      sKeys.put("layout/dialog_fragment_clonse_ad_0", R.layout.dialog_fragment_clonse_ad);
      sKeys.put("layout/main_reward_bottom_dialog_0", R.layout.main_reward_bottom_dialog);
      sKeys.put("layout/main_share_bottom_dialog_0", R.layout.main_share_bottom_dialog);
      sKeys.put("layout/reading_activity_core_0", R.layout.reading_activity_core);
      sKeys.put("layout/reading_book_blind_box_dialog_0", R.layout.reading_book_blind_box_dialog);
      sKeys.put("layout/reading_book_currency_prepaid_bottom_dialog_0", R.layout.reading_book_currency_prepaid_bottom_dialog);
      sKeys.put("layout/reading_dialog_fragment_add_bookshelf_0", R.layout.reading_dialog_fragment_add_bookshelf);
      sKeys.put("layout/reading_dialog_fragment_finish_reader_0", R.layout.reading_dialog_fragment_finish_reader);
      sKeys.put("layout/reading_dialog_fragment_reward_successful_0", R.layout.reading_dialog_fragment_reward_successful);
      sKeys.put("layout/reading_drawer_catalog_fragment_0", R.layout.reading_drawer_catalog_fragment);
      sKeys.put("layout/reading_drawer_fragment_0", R.layout.reading_drawer_fragment);
      sKeys.put("layout/reading_drawer_mark_fragment_0", R.layout.reading_drawer_mark_fragment);
      sKeys.put("layout/reading_guide_dialog_fragment_0", R.layout.reading_guide_dialog_fragment);
      sKeys.put("layout/reading_item_chapter_0", R.layout.reading_item_chapter);
      sKeys.put("layout/reading_item_page_style_0", R.layout.reading_item_page_style);
      sKeys.put("layout/reading_item_personal_recommend_footer_0", R.layout.reading_item_personal_recommend_footer);
      sKeys.put("layout/reading_item_personal_recommend_header_0", R.layout.reading_item_personal_recommend_header);
      sKeys.put("layout/reading_item_personal_recommend_interval_0", R.layout.reading_item_personal_recommend_interval);
      sKeys.put("layout/reading_item_personal_recommend_item_0", R.layout.reading_item_personal_recommend_item);
      sKeys.put("layout/reading_item_personal_recommend_title_0", R.layout.reading_item_personal_recommend_title);
      sKeys.put("layout/reading_page_reader_set_menu1_0", R.layout.reading_page_reader_set_menu1);
      sKeys.put("layout/reading_page_reader_set_menu2_0", R.layout.reading_page_reader_set_menu2);
      // Final entry, matching the last case of the switch and the last put into
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/reading_paragraph_comment_dialog_0", R.layout.reading_paragraph_comment_dialog);
    }
  }
}
