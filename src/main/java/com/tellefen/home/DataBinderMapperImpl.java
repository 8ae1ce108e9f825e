/*
 * Maps this module's layout resources to their data-binding classes, and translates between layout
 * ids, root-view tags and binding-property names. A layout id first goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to get a small dense number. The switch in getDataBinder uses that
 * number to pick a binding class, after checking the root view's tag against the matching
 * "layout/..._0" string. InnerLayoutIdLookup holds the reverse direction, from tag string to
 * layout id, for getLayoutId, and InnerBrLookup turns numeric property ids back into names for
 * convertBrIdToString. All three tables are static and are filled once in static initializers, and
 * collectDependencies names five other mappers that are returned alongside this one.
 */
package com.tellefen.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellefen.home.databinding.BookCommentBaseFragmentListBindingImpl;
import com.tellefen.home.databinding.BookstoreCardtitleGalleryitemBindingImpl;
import com.tellefen.home.databinding.BookstoreCategoryActivityBindingImpl;
import com.tellefen.home.databinding.BookstoreCategoryFragmentBindingImpl;
import com.tellefen.home.databinding.BookstoreCommonlistItemBindingImpl;
import com.tellefen.home.databinding.BookstoreRankingFragmentBindingImpl;
import com.tellefen.home.databinding.BookstoreRankingTabItemBindingImpl;
import com.tellefen.home.databinding.CategoryFragmentBindingImpl;
import com.tellefen.home.databinding.CategorySoaringlistItemBindingImpl;
import com.tellefen.home.databinding.HomeActivityBindingImpl;
import com.tellefen.home.databinding.ItemAiBookChapterBindingImpl;
import com.tellefen.home.databinding.ItemAudioBookTimerBindingImpl;
import com.tellefen.home.databinding.ListenAiActivityBindingImpl;
import com.tellefen.home.databinding.ListenSpeedSelectItemBindingImpl;
import com.tellefen.home.databinding.MemberLimitDiscountsDialogFragmentBindingImpl;
import com.tellefen.home.databinding.PermissionAlertDialogFragmentBindingImpl;
import com.tellefen.home.databinding.SplashActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no fields of their own, and every method reads only the static tables declared in
 * this class. Any number of instances therefore behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Dense ids run from 1 to 36 with no gaps and no repeats. They must stay above 0, because
   * getDataBinder reads a lookup result of 0 as "not one of this module's layouts". Each value
   * also needs a put in the static block below and a case in the switch; without the case,
   * getDataBinder returns null for that layout.
   */
  private static final int LAYOUT_BOOKCOMMENTBASEFRAGMENTLIST = 1;

  private static final int LAYOUT_BOOKSTORECARDTITLEGALLERYITEM = 2;

  private static final int LAYOUT_BOOKSTORECATEGORYACTIVITY = 3;

  private static final int LAYOUT_BOOKSTORECATEGORYFRAGMENT = 4;

  private static final int LAYOUT_BOOKSTORECOMMONLISTITEM = 5;

  private static final int LAYOUT_BOOKSTORERANKINGFRAGMENT = 6;

  private static final int LAYOUT_BOOKSTORERANKINGTABITEM = 7;

  private static final int LAYOUT_CATEGORYFRAGMENT = 8;

  private static final int LAYOUT_CATEGORYSOARINGLISTITEM = 9;

  private static final int LAYOUT_HOMEACTIVITY = 10;

  private static final int LAYOUT_ITEMAIBOOKCHAPTER = 11;

  private static final int LAYOUT_ITEMAUDIOBOOKTIMER = 12;

  private static final int LAYOUT_LISTENAIACTIVITY = 13;

  private static final int LAYOUT_LISTENSPEEDSELECTITEM = 14;

  private static final int LAYOUT_MEMBERLIMITDISCOUNTSDIALOGFRAGMENT = 15;

  private static final int LAYOUT_PERMISSIONALERTDIALOGFRAGMENT = 16;

  private static final int LAYOUT_SPLASHACTIVITY = 17;

  /**
   * Ids 18 to 36 continue the same numbering with no gap. getDataBinder, INTERNAL_LAYOUT_ID_LOOKUP
   * and InnerLayoutIdLookup each list these 19 layouts after the first 17.
   */
  private static final int LAYOUT_BOOKSTOREBANNERIMAGEITEM = 18;

  private static final int LAYOUT_BOOKSTOREBANNERITEM = 19;

  private static final int LAYOUT_BOOKSTORECARDRECOMMENDVIEWPAGERITEM = 20;

  private static final int LAYOUT_BOOKSTORECARDTITLEITEM = 21;

  private static final int LAYOUT_BOOKSTORECATEGORYLIST = 22;

  private static final int LAYOUT_BOOKSTORECATEGORYLISTITEM = 23;

  private static final int LAYOUT_BOOKSTOREGRIDELISTITEM = 24;

  private static final int LAYOUT_BOOKSTOREMAGICTABVIEWPAGERITEM = 25;

  private static final int LAYOUT_BOOKSTORESOARINGLISTITEM = 26;

  private static final int LAYOUT_BOOKSTORETITLECHANGELISTITEM = 27;

  private static final int LAYOUT_BOOKSTORETITLELABELLISTITEM = 28;

  private static final int LAYOUT_BOOKSTORETITLELEVELLISTITEM = 29;

  private static final int LAYOUT_BOOKSTORETITLEMORELISTITEM = 30;

  private static final int LAYOUT_BOOKSTORETITLESEXSELECTLISTITEM = 31;

  private static final int LAYOUT_BOOKSTORETITLESOARLISTITEM = 32;

  private static final int LAYOUT_CATEGORYLISTITEM = 33;

  private static final int LAYOUT_READERITEMBOOKSTOREGALLERY = 34;

  private static final int LAYOUT_READERITEMBOOKSTOREGALLERYITEM = 35;

  /**
   * Adding a layout means adding a constant 37 here, a put in each of the two lookup tables and a
   * case in getDataBinder. All four places must name the same layout.
   */
  private static final int LAYOUT_DYNAMICFRAGMENT = 36;

  /**
   * Translates R.layout values, which are large resource ids, into the dense 1..36 range used by
   * the switch. The capacity of 36 matches the entry count, and the array grows if more entries
   * are added.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(36);

  static {
    // Keys are this module's R.layout ids and values are the dense constants above, so each layout
    // must appear exactly once. Two puts with the same R.layout key would leave only the later
    // dense id. The order of the puts does not affect lookups, because SparseIntArray keeps its
    // keys sorted and finds them by binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellefen.home.R.layout.book_comment_base_fragment_list, LAYOUT_BOOKCOMMENTBASEFRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellefen.home.R.layout.bookstore_cardtitle_galleryitem, LAYOUT_BOOKSTORECARDTITLEGALLERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellefen.home.R.layout.bookstore_category_activity, LAYOUT_BOOKSTORECATEGORYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellefen.home.R.layout.bookstore_category_fragment, LAYOUT_BOOKSTORECATEGORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellefen.home.R.layout.bookstore_commonlist_item, LAYOUT_BOOKSTORECOMMONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellefen.home.R.layout.bookstore_ranking_fragment, LAYOUT_BOOKSTORERANKINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellefen.home.R.layout.bookstore_ranking_tab_item, LAYOUT_BOOKSTORERANKINGTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellefen.home.R.layout.category_fragment, LAYOUT_CATEGORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellefen.home.R.layout.category_soaringlist_item, LAYOUT_CATEGORYSOARINGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellefen.home.R.layout.home_activity, LAYOUT_HOMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellefen.home.R.layout.item_ai_book_chapter, LAYOUT_ITEMAIBOOKCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellefen.home.R.layout.item_audio_book_timer, LAYOUT_ITEMAUDIOBOOKTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellefen.home.R.layout.listen_ai_activity, LAYOUT_LISTENAIACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellefen.home.R.layout.listen_speed_select_item, LAYOUT_LISTENSPEEDSELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellefen.home.R.layout.member_limit_discounts_dialog_fragment, LAYOUT_MEMBERLIMITDISCOUNTSDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellefen.home.R.layout.permission_alert_dialog_fragment, LAYOUT_PERMISSIONALERTDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellefen.home.R.layout.splash_activity, LAYOUT_SPLASHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellefen.home.R.layout.bookstore_banner_image_item, LAYOUT_BOOKSTOREBANNERIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellefen.home.R.layout.bookstore_banner_item, LAYOUT_BOOKSTOREBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellefen.home.R.layout.bookstore_cardrecommend_viewpager_item, LAYOUT_BOOKSTORECARDRECOMMENDVIEWPAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellefen.home.R.layout.bookstore_cardtitle_item, LAYOUT_BOOKSTORECARDTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellefen.home.R.layout.bookstore_category_list, LAYOUT_BOOKSTORECATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellefen.home.R.layout.bookstore_category_list_item, LAYOUT_BOOKSTORECATEGORYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellefen.home.R.layout.bookstore_gridelist_item, LAYOUT_BOOKSTOREGRIDELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellefen.home.R.layout.bookstore_magictab_viewpager_item, LAYOUT_BOOKSTOREMAGICTABVIEWPAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellefen.home.R.layout.bookstore_soaringlist_item, LAYOUT_BOOKSTORESOARINGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellefen.home.R.layout.bookstore_title_change_list_item, LAYOUT_BOOKSTORETITLECHANGELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellefen.home.R.layout.bookstore_title_label_list_item, LAYOUT_BOOKSTORETITLELABELLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellefen.home.R.layout.bookstore_title_level_list_item, LAYOUT_BOOKSTORETITLELEVELLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellefen.home.R.layout.bookstore_title_more_list_item, LAYOUT_BOOKSTORETITLEMORELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellefen.home.R.layout.bookstore_title_sexselect_list_item, LAYOUT_BOOKSTORETITLESEXSELECTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellefen.home.R.layout.bookstore_title_soar_list_item, LAYOUT_BOOKSTORETITLESOARLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellefen.home.R.layout.category_list_item, LAYOUT_CATEGORYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellefen.home.R.layout.reader_item_book_store_gallery, LAYOUT_READERITEMBOOKSTOREGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellefen.home.R.layout.reader_item_book_store_gallery_item, LAYOUT_READERITEMBOOKSTOREGALLERYITEM);
    // dynamic_fragment is put last and takes the highest dense id. Its tag is also put last in
    // InnerLayoutIdLookup, though order matters to neither lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellefen.home.R.layout.dynamic_fragment, LAYOUT_DYNAMICFRAGMENT);
  }

  /**
   * Creates the binding for a single inflated root view. A layout not registered here gives 0 from
   * the lookup and leads to a null return, which signals that this mapper has no binding for the
   * id. For a registered layout, the root tag must be present and equal the expected string;
   * otherwise an exception is thrown instead of returning null. Example:
   * R.layout.bookstore_category_fragment maps to 4, and a view tagged
   * "layout/bookstore_category_fragment_0" yields a new BookstoreCategoryFragmentBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, which is why no dense id uses 0. Any id not
    // put in the static block therefore skips the whole block below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive dense ids enter the block; as the table is built, that means exactly the 36
    // layouts listed above.
    if(localizedLayoutId > 0) {
      // The view's plain tag, not a keyed one, is read once and reused by whichever case runs.
      final Object tag = view.getTag();
      // A registered layout whose root view has no tag is treated as an error, not as "not mine",
      // since no case's tag check could succeed on null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every dense id from 1 to 36 has a case, and each case either returns a binding or throws.
      // Control therefore reaches the final return null only when the lookup gave a value that is
      // not positive.
      switch(localizedLayoutId) {
        case  LAYOUT_BOOKCOMMENTBASEFRAGMENTLIST: {
          // Calling equals on the literal keeps the comparison valid for any tag type. A
          // non-String tag simply compares unequal and reaches the throw below, rather than
          // failing with a ClassCastException.
          if("layout/book_comment_base_fragment_list_0".equals(tag)) {
            return new BookCommentBaseFragmentListBindingImpl(component, view);
          }
          // The message carries both the expected layout name and the received tag. A view
          // inflated from one layout but passed with another layout's id therefore shows both
          // names in the exception.
          throw new IllegalArgumentException("The tag for book_comment_base_fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKSTORECARDTITLEGALLERYITEM: {
          if("layout/bookstore_cardtitle_galleryitem_0".equals(tag)) {
            return new BookstoreCardtitleGalleryitemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookstore_cardtitle_galleryitem is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKSTORECATEGORYACTIVITY: {
          if("layout/bookstore_category_activity_0".equals(tag)) {
            return new BookstoreCategoryActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookstore_category_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKSTORECATEGORYFRAGMENT: {
          if("layout/bookstore_category_fragment_0".equals(tag)) {
            return new BookstoreCategoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookstore_category_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKSTORECOMMONLISTITEM: {
          if("layout/bookstore_commonlist_item_0".equals(tag)) {
            return new BookstoreCommonlistItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookstore_commonlist_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKSTORERANKINGFRAGMENT: {
          if("layout/bookstore_ranking_fragment_0".equals(tag)) {
            return new BookstoreRankingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookstore_ranking_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKSTORERANKINGTABITEM: {
          if("layout/bookstore_ranking_tab_item_0".equals(tag)) {
            return new BookstoreRankingTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookstore_ranking_tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYFRAGMENT: {
          if("layout/category_fragment_0".equals(tag)) {
            return new CategoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYSOARINGLISTITEM: {
          if("layout/category_soaringlist_item_0".equals(tag)) {
            return new CategorySoaringlistItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_soaringlist_item is invalid. Received: " + tag);
        }
        // Trace: R.layout.home_activity looks up to 10, which lands here. The root tag must then
        // be exactly "layout/home_activity_0" for HomeActivityBindingImpl to be built around the
        // view.
        case  LAYOUT_HOMEACTIVITY: {
          if("layout/home_activity_0".equals(tag)) {
            return new HomeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAIBOOKCHAPTER: {
          if("layout/item_ai_book_chapter_0".equals(tag)) {
            return new ItemAiBookChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ai_book_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUDIOBOOKTIMER: {
          if("layout/item_audio_book_timer_0".equals(tag)) {
            return new ItemAudioBookTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audio_book_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTENAIACTIVITY: {
          if("layout/listen_ai_activity_0".equals(tag)) {
            return new ListenAiActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listen_ai_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTENSPEEDSELECTITEM: {
          if("layout/listen_speed_select_item_0".equals(tag)) {
            return new ListenSpeedSelectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listen_speed_select_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERLIMITDISCOUNTSDIALOGFRAGMENT: {
          if("layout/member_limit_discounts_dialog_fragment_0".equals(tag)) {
            return new MemberLimitDiscountsDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for member_limit_discounts_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PERMISSIONALERTDIALOGFRAGMENT: {
          if("layout/permission_alert_dialog_fragment_0".equals(tag)) {
            return new PermissionAlertDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for permission_alert_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASHACTIVITY: {
          if("layout/splash_activity_0".equals(tag)) {
            return new SplashActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
        }
        // Dense id 18 is the first case whose binding class is written with its full package name.
        // The check-then-construct pattern is otherwise unchanged.
        case  LAYOUT_BOOKSTOREBANNERIMAGEITEM: {
          if("layout/bookstore_banner_image_item_0".equals(tag)) {
            return new com.tellefen.home.databinding.BookstoreBannerImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookstore_banner_image_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKSTOREBANNERITEM: {
          if("layout/bookstore_banner_item_0".equals(tag)) {
            return new com.tellefen.home.databinding.BookstoreBannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookstore_banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKSTORECARDRECOMMENDVIEWPAGERITEM: {
          if("layout/bookstore_cardrecommend_viewpager_item_0".equals(tag)) {
            return new com.tellefen.home.databinding.BookstoreCardrecommendViewpagerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookstore_cardrecommend_viewpager_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKSTORECARDTITLEITEM: {
          if("layout/bookstore_cardtitle_item_0".equals(tag)) {
            return new com.tellefen.home.databinding.BookstoreCardtitleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookstore_cardtitle_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKSTORECATEGORYLIST: {
          if("layout/bookstore_category_list_0".equals(tag)) {
            return new com.tellefen.home.databinding.BookstoreCategoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookstore_category_list is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKSTORECATEGORYLISTITEM: {
          if("layout/bookstore_category_list_item_0".equals(tag)) {
            return new com.tellefen.home.databinding.BookstoreCategoryListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookstore_category_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKSTOREGRIDELISTITEM: {
          if("layout/bookstore_gridelist_item_0".equals(tag)) {
            return new com.tellefen.home.databinding.BookstoreGridelistItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookstore_gridelist_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKSTOREMAGICTABVIEWPAGERITEM: {
          if("layout/bookstore_magictab_viewpager_item_0".equals(tag)) {
            return new com.tellefen.home.databinding.BookstoreMagictabViewpagerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookstore_magictab_viewpager_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKSTORESOARINGLISTITEM: {
          if("layout/bookstore_soaringlist_item_0".equals(tag)) {
            return new com.tellefen.home.databinding.BookstoreSoaringlistItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookstore_soaringlist_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKSTORETITLECHANGELISTITEM: {
          if("layout/bookstore_title_change_list_item_0".equals(tag)) {
            return new com.tellefen.home.databinding.BookstoreTitleChangeListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookstore_title_change_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKSTORETITLELABELLISTITEM: {
          if("layout/bookstore_title_label_list_item_0".equals(tag)) {
            return new com.tellefen.home.databinding.BookstoreTitleLabelListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookstore_title_label_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKSTORETITLELEVELLISTITEM: {
          if("layout/bookstore_title_level_list_item_0".equals(tag)) {
            return new com.tellefen.home.databinding.BookstoreTitleLevelListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookstore_title_level_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKSTORETITLEMORELISTITEM: {
          if("layout/bookstore_title_more_list_item_0".equals(tag)) {
            return new com.tellefen.home.databinding.BookstoreTitleMoreListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookstore_title_more_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKSTORETITLESEXSELECTLISTITEM: {
          if("layout/bookstore_title_sexselect_list_item_0".equals(tag)) {
            return new com.tellefen.home.databinding.BookstoreTitleSexselectListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookstore_title_sexselect_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKSTORETITLESOARLISTITEM: {
          if("layout/bookstore_title_soar_list_item_0".equals(tag)) {
            return new com.tellefen.home.databinding.BookstoreTitleSoarListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookstore_title_soar_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYLISTITEM: {
          if("layout/category_list_item_0".equals(tag)) {
            return new com.tellefen.home.databinding.CategoryListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_READERITEMBOOKSTOREGALLERY: {
          if("layout/reader_item_book_store_gallery_0".equals(tag)) {
            return new com.tellefen.home.databinding.ReaderItemBookStoreGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reader_item_book_store_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_READERITEMBOOKSTOREGALLERYITEM: {
          if("layout/reader_item_book_store_gallery_item_0".equals(tag)) {
            return new com.tellefen.home.databinding.ReaderItemBookStoreGalleryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reader_item_book_store_gallery_item is invalid. Received: " + tag);
        }
        // This is the highest dense id. A layout added later would take 37 and a case of the same
        // shape after this one.
        case  LAYOUT_DYNAMICFRAGMENT: {
          if("layout/dynamic_fragment_0".equals(tag)) {
            return new com.tellefen.home.databinding.DynamicFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP. A null result means this
    // mapper has no binding for that id.
    return null;
  }

  /**
   * Array overload of getDataBinder, in which the tag check uses only views[0].
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read. Reading it would otherwise throw
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same dense-id lookup as the single-view overload, with 0 again meaning the layout is not
    // registered here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // As in the single-view overload, a registered layout whose first view is untagged throws
      // rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse direction of getDataBinder: turns a root-view tag string into its R.layout id, or 0
   * when the tag is null or unknown. Example: "layout/splash_activity_0" returns
   * R.layout.splash_activity. Passing that id to getDataBinder maps it to dense id 17, which
   * checks the same string as the tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without a map lookup. 0 is also the result for any tag absent from the
    // table, so callers cannot tell the two cases apart from the return value.
    if (tag == null) {
      return 0;
    }
    // The map stores boxed Integers, so the null test on the next line is needed. Auto-unboxing an
    // absent entry would raise a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding-property id back into its name using InnerBrLookup. Ids outside 0..83
   * are not in the array, so SparseArray.get returns null for them. For example, 68 gives "title",
   * 0 gives "_all" and 84 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No default value is passed to get, so an unknown id yields null rather than a placeholder
    // name, and callers must allow for that.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, sized for exactly the five mappers added, in the order of the
   * add calls. Each entry is a fresh instance of another package's mapper, and these are the
   * mappers this one declares as its dependencies.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The first entry is the base-adapters mapper from the data-binding library. The other four
    // come from packages outside com.tellefen.home.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.tellefen.common.DataBinderMapperImpl());
    result.add(new com.tellefen.model.DataBinderMapperImpl());
    result.add(new com.selnerex.config.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding-property ids to property names. Keys 0 through 83 are contiguous, giving 84
   * entries that exactly fill the initial capacity. Because the puts run in ascending key order,
   * each one lands at the end of SparseArray's sorted key array, so no existing entry has to
   * shift.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(84);

    static {
      // Id 0 maps to "_all", the data-binding entry that stands for all properties at once. Names
      // are returned exactly as stored here.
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
      sKeys.put(21, "db");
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
   * Inverse of the tag checks in getDataBinder. Each key is the exact literal that a switch case
   * compares against. Each value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to that
   * case's dense id.
   */
  public static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 36 rounds up to 64 buckets with a resize threshold of 48 at the
     * default 0.75 load factor. The 36 entries therefore fit without rehashing.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

    static {
      // Keys follow one pattern: "layout/", then the layout name, then "_0". A new layout must use
      // the same spelling here and in its switch case. A difference in either place makes one
      // direction fail: getLayoutId returns 0, or getDataBinder throws IllegalArgumentException
      // for the real tag.
      sKeys.put("layout/book_comment_base_fragment_list_0", com.tellefen.home.R.layout.book_comment_base_fragment_list);
      sKeys.put("layout/bookstore_cardtitle_galleryitem_0", com.tellefen.home.R.layout.bookstore_cardtitle_galleryitem);
      sKeys.put("layout/bookstore_category_activity_0", com.tellefen.home.R.layout.bookstore_category_activity);
      sKeys.put("layout/bookstore_category_fragment_0", com.tellefen.home.R.layout.bookstore_category_fragment);
      sKeys.put("layout/bookstore_commonlist_item_0", com.tellefen.home.R.layout.bookstore_commonlist_item);
      sKeys.put("layout/bookstore_ranking_fragment_0", com.tellefen.home.R.layout.bookstore_ranking_fragment);
      sKeys.put("layout/bookstore_ranking_tab_item_0", com.tellefen.home.R.layout.bookstore_ranking_tab_item);
      sKeys.put("layout/category_fragment_0", com.tellefen.home.R.layout.category_fragment);
      sKeys.put("layout/category_soaringlist_item_0", com.tellefen.home.R.layout.category_soaringlist_item);
      sKeys.put("layout/home_activity_0", com.tellefen.home.R.layout.home_activity);
      sKeys.put("layout/item_ai_book_chapter_0", com.tellefen.home.R.layout.item_ai_book_chapter);
      sKeys.put("layout/item_audio_book_timer_0", com.tellefen.home.R.layout.item_audio_book_timer);
      sKeys.put("layout/listen_ai_activity_0", com.tellefen.home.R.layout.listen_ai_activity);
      sKeys.put("layout/listen_speed_select_item_0", com.tellefen.home.R.layout.listen_speed_select_item);
      sKeys.put("layout/member_limit_discounts_dialog_fragment_0", com.tellefen.home.R.layout.member_limit_discounts_dialog_fragment);
      sKeys.put("layout/permission_alert_dialog_fragment_0", com.tellefen.home.R.layout.permission_alert_dialog_fragment);
      sKeys.put("layout/splash_activity_0", com.tellefen.home.R.layout.splash_activity);
      sKeys.put("layout/bookstore_banner_image_item_0", com.tellefen.home.R.layout.bookstore_banner_image_item);
      sKeys.put("layout/bookstore_banner_item_0", com.tellefen.home.R.layout.bookstore_banner_item);
      sKeys.put("layout/bookstore_cardrecommend_viewpager_item_0", com.tellefen.home.R.layout.bookstore_cardrecommend_viewpager_item);
      sKeys.put("layout/bookstore_cardtitle_item_0", com.tellefen.home.R.layout.bookstore_cardtitle_item);
      sKeys.put("layout/bookstore_category_list_0", com.tellefen.home.R.layout.bookstore_category_list);
      sKeys.put("layout/bookstore_category_list_item_0", com.tellefen.home.R.layout.bookstore_category_list_item);
      sKeys.put("layout/bookstore_gridelist_item_0", com.tellefen.home.R.layout.bookstore_gridelist_item);
      sKeys.put("layout/bookstore_magictab_viewpager_item_0", com.tellefen.home.R.layout.bookstore_magictab_viewpager_item);
      sKeys.put("layout/bookstore_soaringlist_item_0", com.tellefen.home.R.layout.bookstore_soaringlist_item);
      sKeys.put("layout/bookstore_title_change_list_item_0", com.tellefen.home.R.layout.bookstore_title_change_list_item);
      sKeys.put("layout/bookstore_title_label_list_item_0", com.tellefen.home.R.layout.bookstore_title_label_list_item);
      sKeys.put("layout/bookstore_title_level_list_item_0", com.tellefen.home.R.layout.bookstore_title_level_list_item);
      sKeys.put("layout/bookstore_title_more_list_item_0", com.tellefen.home.R.layout.bookstore_title_more_list_item);
      sKeys.put("layout/bookstore_title_sexselect_list_item_0", com.tellefen.home.R.layout.bookstore_title_sexselect_list_item);
      sKeys.put("layout/bookstore_title_soar_list_item_0", com.tellefen.home.R.layout.bookstore_title_soar_list_item);
      sKeys.put("layout/category_list_item_0", com.tellefen.home.R.layout.category_list_item);
      sKeys.put("layout/reader_item_book_store_gallery_0", com.tellefen.home.R.layout.reader_item_book_store_gallery);
      sKeys.put("layout/reader_item_book_store_gallery_item_0", com.tellefen.home.R.layout.reader_item_book_store_gallery_item);
      sKeys.put("layout/dynamic_fragment_0", com.tellefen.home.R.layout.dynamic_fragment);
    }
  }
}
