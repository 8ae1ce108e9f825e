/*
 * Turns Android data binding requests for this module's layouts into binding objects. A layout
 * resource id is first narrowed to a private code from 1 to 44. The inflated root view's tag is
 * then checked against the single string expected for that layout, and the matching binding class
 * is constructed. Two static tables work in the other direction, turning a layout tag back into
 * its resource id and a numeric binding-property id back into its name. Layout ids not in the
 * tables yield null or 0 rather than an error, and collectDependencies supplies five further
 * mappers for the data binding runtime to consult.
 */
package com.selnerex.book;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnerex.book.databinding.BookActivityBookshlefListBindingImpl;
import com.selnerex.book.databinding.BookActivityForYouRecommendBindingImpl;
import com.selnerex.book.databinding.BookActivityReadRecordListBindingImpl;
import com.selnerex.book.databinding.BookActivityRecommendBookListBindingImpl;
import com.selnerex.book.databinding.BookDialogFragmentReadRecordBindingImpl;
import com.selnerex.book.databinding.BookFragmentBookCityBindingImpl;
import com.selnerex.book.databinding.BookFragmentBookCityModuleBindingImpl;
import com.selnerex.book.databinding.BookFragmentBookCityWebBindingImpl;
import com.selnerex.book.databinding.BookFragmentBookshlefBindingImpl;
import com.selnerex.book.databinding.BookItemBookCity1With3BindingImpl;
import com.selnerex.book.databinding.BookItemBookCity2ColumnsBindingImpl;
import com.selnerex.book.databinding.BookItemBookCity2ColumnsItemBindingImpl;
import com.selnerex.book.databinding.BookItemBookCity3Multiple1BindingImpl;
import com.selnerex.book.databinding.BookItemBookCity3Multiple2BindingImpl;
import com.selnerex.book.databinding.BookItemBookCityBannerBindingImpl;
import com.selnerex.book.databinding.BookItemBookCityCategoriesBindingImpl;
import com.selnerex.book.databinding.BookItemBookCityCategoriesEmptyBindingImpl;
import com.selnerex.book.databinding.BookItemBookCityCategoriesItemBindingImpl;
import com.selnerex.book.databinding.BookItemBookCityEmptyBindingImpl;
import com.selnerex.book.databinding.BookItemBookCityListFooterBindingImpl;
import com.selnerex.book.databinding.BookItemBookCityListItemBindingImpl;
import com.selnerex.book.databinding.BookItemBookCityListTitleBindingImpl;
import com.selnerex.book.databinding.BookItemBookCityRankBindingImpl;
import com.selnerex.book.databinding.BookItemBookshelfTabBookBindingImpl;
import com.selnerex.book.databinding.BookItemBookshelfTabBookshelfEmptyBindingImpl;
import com.selnerex.book.databinding.BookItemBookshelfTabBottomBindingImpl;
import com.selnerex.book.databinding.BookItemBookshelfTabTitleBindingImpl;
import com.selnerex.book.databinding.BookItemBookshelfTabTopRecommendBindingImpl;
import com.selnerex.book.databinding.BookItemBookshlefListBookBindingImpl;
import com.selnerex.book.databinding.BookItemBookshlefListBottomBindingImpl;
import com.selnerex.book.databinding.BookItemBookshlefListEmptyBindingImpl;
import com.selnerex.book.databinding.BookItemBookshlefListSeparatorBindingImpl;
import com.selnerex.book.databinding.BookItemBookshlefListTitleBindingImpl;
import com.selnerex.book.databinding.BookItemReadRecordDialogBookBindingImpl;
import com.selnerex.book.databinding.BookItemReadRecordDialogFooterBindingImpl;
import com.selnerex.book.databinding.BookItemReadRecordListBookBindingImpl;
import com.selnerex.book.databinding.BookItemReadRecordListEmptyBindingImpl;
import com.selnerex.book.databinding.BookItemRecommendBookBindingImpl;
import com.selnerex.book.databinding.BookItemRecommendEmptyBindingImpl;
import com.selnerex.book.databinding.BookItemRecommendSeparatorBindingImpl;
import com.selnerex.book.databinding.BookPageBook3Multiple1BindingImpl;
import com.selnerex.book.databinding.BookPageBookEmptyBindingImpl;
import com.selnerex.book.databinding.BookPageBookRankBindingImpl;
import com.selnerex.book.databinding.BookPageEmptyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the data binding library's mapper hooks without any instance fields, so every instance
 * reads the same static tables, which are filled once when the class loads and not written again
 * by any method shown.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private codes run from 1 to 44 with no gaps, and none is 0. SparseIntArray.get returns 0 for a
   * missing key, and getDataBinder reads 0 as "not one of this module's layouts", so a code of 0
   * would make its layout unreachable.
   */
  private static final int LAYOUT_BOOKACTIVITYBOOKSHLEFLIST = 1;

  private static final int LAYOUT_BOOKACTIVITYFORYOURECOMMEND = 2;

  private static final int LAYOUT_BOOKACTIVITYREADRECORDLIST = 3;

  private static final int LAYOUT_BOOKACTIVITYRECOMMENDBOOKLIST = 4;

  private static final int LAYOUT_BOOKDIALOGFRAGMENTREADRECORD = 5;

  /**
   * The codes follow the alphabetical order of the layout names, the same order as the put calls
   * and the switch cases below, so a new layout's position in all three lists can be found the
   * same way.
   */
  private static final int LAYOUT_BOOKFRAGMENTBOOKCITY = 6;

  private static final int LAYOUT_BOOKFRAGMENTBOOKCITYMODULE = 7;

  private static final int LAYOUT_BOOKFRAGMENTBOOKCITYWEB = 8;

  private static final int LAYOUT_BOOKFRAGMENTBOOKSHLEF = 9;

  /**
   * Codes 10 through 40 are list item layouts and 41 through 44 are page layouts; the grouping has
   * no effect on lookup, which goes only through the exact code.
   */
  private static final int LAYOUT_BOOKITEMBOOKCITY1WITH3 = 10;

  private static final int LAYOUT_BOOKITEMBOOKCITY2COLUMNS = 11;

  private static final int LAYOUT_BOOKITEMBOOKCITY2COLUMNSITEM = 12;

  private static final int LAYOUT_BOOKITEMBOOKCITY3MULTIPLE1 = 13;

  private static final int LAYOUT_BOOKITEMBOOKCITY3MULTIPLE2 = 14;

  private static final int LAYOUT_BOOKITEMBOOKCITYBANNER = 15;

  private static final int LAYOUT_BOOKITEMBOOKCITYCATEGORIES = 16;

  private static final int LAYOUT_BOOKITEMBOOKCITYCATEGORIESEMPTY = 17;

  private static final int LAYOUT_BOOKITEMBOOKCITYCATEGORIESITEM = 18;

  private static final int LAYOUT_BOOKITEMBOOKCITYEMPTY = 19;

  private static final int LAYOUT_BOOKITEMBOOKCITYLISTFOOTER = 20;

  private static final int LAYOUT_BOOKITEMBOOKCITYLISTITEM = 21;

  private static final int LAYOUT_BOOKITEMBOOKCITYLISTTITLE = 22;

  private static final int LAYOUT_BOOKITEMBOOKCITYRANK = 23;

  /**
   * Codes 24 to 28 use the name form "bookshelf" and codes 29 to 33 use "bookshlef"; they are
   * different layouts, and each spelling must stay exactly as written because tags are compared
   * character by character.
   */
  private static final int LAYOUT_BOOKITEMBOOKSHELFTABBOOK = 24;

  private static final int LAYOUT_BOOKITEMBOOKSHELFTABBOOKSHELFEMPTY = 25;

  private static final int LAYOUT_BOOKITEMBOOKSHELFTABBOTTOM = 26;

  private static final int LAYOUT_BOOKITEMBOOKSHELFTABTITLE = 27;

  private static final int LAYOUT_BOOKITEMBOOKSHELFTABTOPRECOMMEND = 28;

  private static final int LAYOUT_BOOKITEMBOOKSHLEFLISTBOOK = 29;

  private static final int LAYOUT_BOOKITEMBOOKSHLEFLISTBOTTOM = 30;

  private static final int LAYOUT_BOOKITEMBOOKSHLEFLISTEMPTY = 31;

  private static final int LAYOUT_BOOKITEMBOOKSHLEFLISTSEPARATOR = 32;

  private static final int LAYOUT_BOOKITEMBOOKSHLEFLISTTITLE = 33;

  private static final int LAYOUT_BOOKITEMREADRECORDDIALOGBOOK = 34;

  private static final int LAYOUT_BOOKITEMREADRECORDDIALOGFOOTER = 35;

  private static final int LAYOUT_BOOKITEMREADRECORDLISTBOOK = 36;

  private static final int LAYOUT_BOOKITEMREADRECORDLISTEMPTY = 37;

  private static final int LAYOUT_BOOKITEMRECOMMENDBOOK = 38;

  private static final int LAYOUT_BOOKITEMRECOMMENDEMPTY = 39;

  private static final int LAYOUT_BOOKITEMRECOMMENDSEPARATOR = 40;

  private static final int LAYOUT_BOOKPAGEBOOK3MULTIPLE1 = 41;

  private static final int LAYOUT_BOOKPAGEBOOKEMPTY = 42;

  private static final int LAYOUT_BOOKPAGEBOOKRANK = 43;

  /**
   * The highest code, 44, equals the number of layouts and the initial capacity of both lookup
   * tables. A new layout needs a new code here, a put in each table, a switch case and an import,
   * or it will resolve to null or 0.
   */
  private static final int LAYOUT_BOOKPAGEEMPTY = 44;

  /**
   * Case labels in a switch must be compile-time constants, so each resource id is first
   * translated through this table to one of the fixed codes above; getDataBinder switches on the
   * translated value.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(44);

  static {
    // Each put pairs one layout with one code. If a layout is left out here, get returns 0 for it,
    // and getDataBinder returns null even though a switch case for its code exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_activity_bookshlef_list, LAYOUT_BOOKACTIVITYBOOKSHLEFLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_activity_for_you_recommend, LAYOUT_BOOKACTIVITYFORYOURECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_activity_read_record_list, LAYOUT_BOOKACTIVITYREADRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_activity_recommend_book_list, LAYOUT_BOOKACTIVITYRECOMMENDBOOKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_dialog_fragment_read_record, LAYOUT_BOOKDIALOGFRAGMENTREADRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_fragment_book_city, LAYOUT_BOOKFRAGMENTBOOKCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_fragment_book_city_module, LAYOUT_BOOKFRAGMENTBOOKCITYMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_fragment_book_city_web, LAYOUT_BOOKFRAGMENTBOOKCITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_fragment_bookshlef, LAYOUT_BOOKFRAGMENTBOOKSHLEF);
    // For example, R.layout.book_item_book_city_1_with_3 maps to 10, and code 10 selects the case
    // that builds BookItemBookCity1With3BindingImpl; the digits here belong to the layout name and
    // are not counts used by the code.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_item_book_city_1_with_3, LAYOUT_BOOKITEMBOOKCITY1WITH3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_item_book_city_2_columns, LAYOUT_BOOKITEMBOOKCITY2COLUMNS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_item_book_city_2_columns_item, LAYOUT_BOOKITEMBOOKCITY2COLUMNSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_item_book_city_3_multiple_1, LAYOUT_BOOKITEMBOOKCITY3MULTIPLE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_item_book_city_3_multiple_2, LAYOUT_BOOKITEMBOOKCITY3MULTIPLE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_item_book_city_banner, LAYOUT_BOOKITEMBOOKCITYBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_item_book_city_categories, LAYOUT_BOOKITEMBOOKCITYCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_item_book_city_categories_empty, LAYOUT_BOOKITEMBOOKCITYCATEGORIESEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_item_book_city_categories_item, LAYOUT_BOOKITEMBOOKCITYCATEGORIESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_item_book_city_empty, LAYOUT_BOOKITEMBOOKCITYEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_item_book_city_list_footer, LAYOUT_BOOKITEMBOOKCITYLISTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_item_book_city_list_item, LAYOUT_BOOKITEMBOOKCITYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_item_book_city_list_title, LAYOUT_BOOKITEMBOOKCITYLISTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_item_book_city_rank, LAYOUT_BOOKITEMBOOKCITYRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_item_bookshelf_tab_book, LAYOUT_BOOKITEMBOOKSHELFTABBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_item_bookshelf_tab_bookshelf_empty, LAYOUT_BOOKITEMBOOKSHELFTABBOOKSHELFEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_item_bookshelf_tab_bottom, LAYOUT_BOOKITEMBOOKSHELFTABBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_item_bookshelf_tab_title, LAYOUT_BOOKITEMBOOKSHELFTABTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_item_bookshelf_tab_top_recommend, LAYOUT_BOOKITEMBOOKSHELFTABTOPRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_item_bookshlef_list_book, LAYOUT_BOOKITEMBOOKSHLEFLISTBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_item_bookshlef_list_bottom, LAYOUT_BOOKITEMBOOKSHLEFLISTBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_item_bookshlef_list_empty, LAYOUT_BOOKITEMBOOKSHLEFLISTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_item_bookshlef_list_separator, LAYOUT_BOOKITEMBOOKSHLEFLISTSEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_item_bookshlef_list_title, LAYOUT_BOOKITEMBOOKSHLEFLISTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_item_read_record_dialog_book, LAYOUT_BOOKITEMREADRECORDDIALOGBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_item_read_record_dialog_footer, LAYOUT_BOOKITEMREADRECORDDIALOGFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_item_read_record_list_book, LAYOUT_BOOKITEMREADRECORDLISTBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_item_read_record_list_empty, LAYOUT_BOOKITEMREADRECORDLISTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_item_recommend_book, LAYOUT_BOOKITEMRECOMMENDBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_item_recommend_empty, LAYOUT_BOOKITEMRECOMMENDEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_item_recommend_separator, LAYOUT_BOOKITEMRECOMMENDSEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_page_book_3_multiple_1, LAYOUT_BOOKPAGEBOOK3MULTIPLE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_page_book_empty, LAYOUT_BOOKPAGEBOOKEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_page_book_rank, LAYOUT_BOOKPAGEBOOKRANK);
    // SparseIntArray keeps its keys sorted and searches them by binary search, so the order of
    // these puts does not affect lookups, only the codes they assign.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_page_empty, LAYOUT_BOOKPAGEEMPTY);
  }

  /**
   * Builds the binding for a layout with a single root view. Trace:
   * R.layout.book_fragment_book_city gives code 6, the view's tag must equal
   * "layout/book_fragment_book_city_0", and a new BookFragmentBookCityBindingImpl wrapping
   * component and view is returned. An unknown layout id returns null without touching the view, a
   * null tag throws RuntimeException, and any other tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put comes back as 0, so the test below filters out foreign layouts,
    // relying on no private code being 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so a foreign layout's
      // untagged view never reaches the throw below.
      final Object tag = view.getTag();
      // A null tag gets its own message here. Without this check, each case would still reject it,
      // but through IllegalArgumentException reading "Received: null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on a string literal, so a tag that is not a String never matches
      // and reaches that case's throw. No case falls through, because each one ends in either a
      // return or a throw.
      switch(localizedLayoutId) {
        // Code 1 accepts only the tag "layout/book_activity_bookshlef_list_0"; the tag of any
        // other layout, even one with a similar name, is rejected.
        case  LAYOUT_BOOKACTIVITYBOOKSHLEFLIST: {
          if ("layout/book_activity_bookshlef_list_0".equals(tag)) {
            return new BookActivityBookshlefListBindingImpl(component, view);
          }
          // The message joins the tag by string concatenation, so a tag of any type appears
          // through its toString.
          throw new IllegalArgumentException("The tag for book_activity_bookshlef_list is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKACTIVITYFORYOURECOMMEND: {
          if ("layout/book_activity_for_you_recommend_0".equals(tag)) {
            return new BookActivityForYouRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_activity_for_you_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKACTIVITYREADRECORDLIST: {
          if ("layout/book_activity_read_record_list_0".equals(tag)) {
            return new BookActivityReadRecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_activity_read_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKACTIVITYRECOMMENDBOOKLIST: {
          if ("layout/book_activity_recommend_book_list_0".equals(tag)) {
            return new BookActivityRecommendBookListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_activity_recommend_book_list is invalid. Received: " + tag);
        }
        // The dialog fragment layout follows the same rule as the activities: one exact tag string
        // and one binding class per code.
        case  LAYOUT_BOOKDIALOGFRAGMENTREADRECORD: {
          if ("layout/book_dialog_fragment_read_record_0".equals(tag)) {
            return new BookDialogFragmentReadRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_dialog_fragment_read_record is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKFRAGMENTBOOKCITY: {
          if ("layout/book_fragment_book_city_0".equals(tag)) {
            return new BookFragmentBookCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_fragment_book_city is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKFRAGMENTBOOKCITYMODULE: {
          if ("layout/book_fragment_book_city_module_0".equals(tag)) {
            return new BookFragmentBookCityModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_fragment_book_city_module is invalid. Received: " + tag);
        }
        // Code 8 is reached only from R.layout.book_fragment_book_city_web; a view inflated from
        // book_fragment_book_city shares the prefix of that tag but not the whole string, so it is
        // refused here.
        case  LAYOUT_BOOKFRAGMENTBOOKCITYWEB: {
          if ("layout/book_fragment_book_city_web_0".equals(tag)) {
            return new BookFragmentBookCityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_fragment_book_city_web is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKFRAGMENTBOOKSHLEF: {
          if ("layout/book_fragment_bookshlef_0".equals(tag)) {
            return new BookFragmentBookshlefBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_fragment_bookshlef is invalid. Received: " + tag);
        }
        // Matches the example traced at the lookup table: code 10 with tag
        // "layout/book_item_book_city_1_with_3_0" returns BookItemBookCity1With3BindingImpl.
        case  LAYOUT_BOOKITEMBOOKCITY1WITH3: {
          if ("layout/book_item_book_city_1_with_3_0".equals(tag)) {
            return new BookItemBookCity1With3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_item_book_city_1_with_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKITEMBOOKCITY2COLUMNS: {
          if ("layout/book_item_book_city_2_columns_0".equals(tag)) {
            return new BookItemBookCity2ColumnsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_item_book_city_2_columns is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKITEMBOOKCITY2COLUMNSITEM: {
          if ("layout/book_item_book_city_2_columns_item_0".equals(tag)) {
            return new BookItemBookCity2ColumnsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_item_book_city_2_columns_item is invalid. Received: " + tag);
        }
        // Codes 13 and 14 differ only in the final digit of the layout name, so their tags,
        // "..._multiple_1_0" and "..._multiple_2_0", differ in a single character, and each must
        // match exactly.
        case  LAYOUT_BOOKITEMBOOKCITY3MULTIPLE1: {
          if ("layout/book_item_book_city_3_multiple_1_0".equals(tag)) {
            return new BookItemBookCity3Multiple1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_item_book_city_3_multiple_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKITEMBOOKCITY3MULTIPLE2: {
          if ("layout/book_item_book_city_3_multiple_2_0".equals(tag)) {
            return new BookItemBookCity3Multiple2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_item_book_city_3_multiple_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKITEMBOOKCITYBANNER: {
          if ("layout/book_item_book_city_banner_0".equals(tag)) {
            return new BookItemBookCityBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_item_book_city_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKITEMBOOKCITYCATEGORIES: {
          if ("layout/book_item_book_city_categories_0".equals(tag)) {
            return new BookItemBookCityCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_item_book_city_categories is invalid. Received: " + tag);
        }
        // The "_empty" and "_item" variants of the categories layout each have their own code and
        // tag, so the plain categories binding is never returned for them.
        case  LAYOUT_BOOKITEMBOOKCITYCATEGORIESEMPTY: {
          if ("layout/book_item_book_city_categories_empty_0".equals(tag)) {
            return new BookItemBookCityCategoriesEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_item_book_city_categories_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKITEMBOOKCITYCATEGORIESITEM: {
          if ("layout/book_item_book_city_categories_item_0".equals(tag)) {
            return new BookItemBookCityCategoriesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_item_book_city_categories_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKITEMBOOKCITYEMPTY: {
          if ("layout/book_item_book_city_empty_0".equals(tag)) {
            return new BookItemBookCityEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_item_book_city_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKITEMBOOKCITYLISTFOOTER: {
          if ("layout/book_item_book_city_list_footer_0".equals(tag)) {
            return new BookItemBookCityListFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_item_book_city_list_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKITEMBOOKCITYLISTITEM: {
          if ("layout/book_item_book_city_list_item_0".equals(tag)) {
            return new BookItemBookCityListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_item_book_city_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKITEMBOOKCITYLISTTITLE: {
          if ("layout/book_item_book_city_list_title_0".equals(tag)) {
            return new BookItemBookCityListTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_item_book_city_list_title is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKITEMBOOKCITYRANK: {
          if ("layout/book_item_book_city_rank_0".equals(tag)) {
            return new BookItemBookCityRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_item_book_city_rank is invalid. Received: " + tag);
        }
        // The bookshelf tab layouts, codes 24 to 28, expect tags spelled with "bookshelf",
        // matching the keys at the end of the class.
        case  LAYOUT_BOOKITEMBOOKSHELFTABBOOK: {
          if ("layout/book_item_bookshelf_tab_book_0".equals(tag)) {
            return new BookItemBookshelfTabBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_item_bookshelf_tab_book is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKITEMBOOKSHELFTABBOOKSHELFEMPTY: {
          if ("layout/book_item_bookshelf_tab_bookshelf_empty_0".equals(tag)) {
            return new BookItemBookshelfTabBookshelfEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_item_bookshelf_tab_bookshelf_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKITEMBOOKSHELFTABBOTTOM: {
          if ("layout/book_item_bookshelf_tab_bottom_0".equals(tag)) {
            return new BookItemBookshelfTabBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_item_bookshelf_tab_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKITEMBOOKSHELFTABTITLE: {
          if ("layout/book_item_bookshelf_tab_title_0".equals(tag)) {
            return new BookItemBookshelfTabTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_item_bookshelf_tab_title is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKITEMBOOKSHELFTABTOPRECOMMEND: {
          if ("layout/book_item_bookshelf_tab_top_recommend_0".equals(tag)) {
            return new BookItemBookshelfTabTopRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_item_bookshelf_tab_top_recommend is invalid. Received: " + tag);
        }
        // The codes from 29 to 33 expect tags spelled with "bookshlef"; a view tagged with the
        // "bookshelf" spelling would be rejected here.
        case  LAYOUT_BOOKITEMBOOKSHLEFLISTBOOK: {
          if ("layout/book_item_bookshlef_list_book_0".equals(tag)) {
            return new BookItemBookshlefListBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_item_bookshlef_list_book is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKITEMBOOKSHLEFLISTBOTTOM: {
          if ("layout/book_item_bookshlef_list_bottom_0".equals(tag)) {
            return new BookItemBookshlefListBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_item_bookshlef_list_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKITEMBOOKSHLEFLISTEMPTY: {
          if ("layout/book_item_bookshlef_list_empty_0".equals(tag)) {
            return new BookItemBookshlefListEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_item_bookshlef_list_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKITEMBOOKSHLEFLISTSEPARATOR: {
          if ("layout/book_item_bookshlef_list_separator_0".equals(tag)) {
            return new BookItemBookshlefListSeparatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_item_bookshlef_list_separator is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKITEMBOOKSHLEFLISTTITLE: {
          if ("layout/book_item_bookshlef_list_title_0".equals(tag)) {
            return new BookItemBookshlefListTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_item_bookshlef_list_title is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKITEMREADRECORDDIALOGBOOK: {
          if ("layout/book_item_read_record_dialog_book_0".equals(tag)) {
            return new BookItemReadRecordDialogBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_item_read_record_dialog_book is invalid. Received: " + tag);
        }
        // Code 35 builds the dialog footer binding; its tag and message both use the name
        // book_item_read_record_dialog_footer unchanged.
        case  LAYOUT_BOOKITEMREADRECORDDIALOGFOOTER: {
          if ("layout/book_item_read_record_dialog_footer_0".equals(tag)) {
            return new BookItemReadRecordDialogFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_item_read_record_dialog_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKITEMREADRECORDLISTBOOK: {
          if ("layout/book_item_read_record_list_book_0".equals(tag)) {
            return new BookItemReadRecordListBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_item_read_record_list_book is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKITEMREADRECORDLISTEMPTY: {
          if ("layout/book_item_read_record_list_empty_0".equals(tag)) {
            return new BookItemReadRecordListEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_item_read_record_list_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKITEMRECOMMENDBOOK: {
          if ("layout/book_item_recommend_book_0".equals(tag)) {
            return new BookItemRecommendBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_item_recommend_book is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKITEMRECOMMENDEMPTY: {
          if ("layout/book_item_recommend_empty_0".equals(tag)) {
            return new BookItemRecommendEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_item_recommend_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKITEMRECOMMENDSEPARATOR: {
          if ("layout/book_item_recommend_separator_0".equals(tag)) {
            return new BookItemRecommendSeparatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_item_recommend_separator is invalid. Received: " + tag);
        }
        // The page layouts, codes 41 to 44, are checked the same way as the item layouts, through
        // one exact tag string each.
        case  LAYOUT_BOOKPAGEBOOK3MULTIPLE1: {
          if ("layout/book_page_book_3_multiple_1_0".equals(tag)) {
            return new BookPageBook3Multiple1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_page_book_3_multiple_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKPAGEBOOKEMPTY: {
          if ("layout/book_page_book_empty_0".equals(tag)) {
            return new BookPageBookEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_page_book_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKPAGEBOOKRANK: {
          if ("layout/book_page_book_rank_0".equals(tag)) {
            return new BookPageBookRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_page_book_rank is invalid. Received: " + tag);
        }
        // Code 44 is the last one; together with the cases above, every code from 1 to 44 has
        // exactly one case.
        case  LAYOUT_BOOKPAGEEMPTY: {
          if ("layout/book_page_empty_0".equals(tag)) {
            return new BookPageEmptyBindingImpl(component, view);
          }
          // This throw is the final statement inside the switch; every case above ends in its own
          // return or throw, so none continues past its block.
          throw new IllegalArgumentException("The tag for book_page_empty is invalid. Received: " + tag);
        }

      }
    }
    // Every code from 1 to 44 has a case that returns or throws, so this line is reached only when
    // layoutId had no entry in the lookup table.
    return null;
  }

  /**
   * Variant for layouts bound across several root views. A null or empty array returns null before
   * any lookup. For a layout known here, the first view must carry a tag, or RuntimeException is
   * thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The empty check is what keeps the views[0] read below from throwing
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels, so control always leaves it and reaches the null return
      // below, even for a tagged view of a known layout.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder: "layout/book_page_empty_0" yields
   * R.layout.book_page_empty. A null tag or an unknown tag yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The stored Integer is unboxed only after the null test; unboxing the null returned for a
    // missing key would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a binding id, for example 33 gives "item" and 80 gives "vm". Ids
   * outside 0 to 82 give null, because SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names the other mappers that the data binding runtime is given alongside this one. Each call
   * creates new instances, so callers should not expect the same objects twice.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The first entry is the data binding library's own base adapters mapper; the remaining four
    // come from other packages of the program.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.tellefen.common.DataBinderMapperImpl());
    result.add(new com.tellefen.model.DataBinderMapperImpl());
    result.add(new com.selnerex.config.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding-property ids to names for convertBrIdToString. It holds 83 entries with keys from
   * 0 to 82 and no gaps, which is the capacity given below.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(83);

    static {
      // Id 0 is "_all", the name the data binding library uses for the id that stands for every
      // property. The names after it appear in ascending character order, each one position after
      // the previous.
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
      // Id 33 is "item" and, further down, id 80 is "vm"; these two are used as the examples in
      // convertBrIdToString.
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
      // Id 82 is the highest key, so any larger id gives null from convertBrIdToString.
      sKeys.put(82, "ybbBalance");
    }
  }

  /**
   * Maps tag strings to R.layout ids for getLayoutId. It covers the same 44 layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP, and each key is identical to the literal compared in the matching
   * switch case, so a tag that getDataBinder accepts also resolves here.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Lookup uses String.equals, so a tag must match a key exactly, including case and the final
     * "_0".
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(44);

    static {
      // Each key is "layout/" plus the layout name plus "_0", and each value is the id used as a
      // key in INTERNAL_LAYOUT_ID_LOOKUP. So "layout/book_activity_bookshlef_list_0" resolves to
      // R.layout.book_activity_bookshlef_list, then to code 1, then to
      // BookActivityBookshlefListBindingImpl.
      sKeys.put("layout/book_activity_bookshlef_list_0", R.layout.book_activity_bookshlef_list);
      sKeys.put("layout/book_activity_for_you_recommend_0", R.layout.book_activity_for_you_recommend);
      sKeys.put("layout/book_activity_read_record_list_0", R.layout.book_activity_read_record_list);
      sKeys.put("layout/book_activity_recommend_book_list_0", R.layout.book_activity_recommend_book_list);
      sKeys.put("layout/book_dialog_fragment_read_record_0", R.layout.book_dialog_fragment_read_record);
      sKeys.put("layout/book_fragment_book_city_0", R.layout.book_fragment_book_city);
      sKeys.put("layout/book_fragment_book_city_module_0", R.layout.book_fragment_book_city_module);
      sKeys.put("layout/book_fragment_book_city_web_0", R.layout.book_fragment_book_city_web);
      sKeys.put("layout/book_fragment_bookshlef_0", R.layout.book_fragment_bookshlef);
      sKeys.put("layout/book_item_book_city_1_with_3_0", R.layout.book_item_book_city_1_with_3);
      sKeys.put("layout/book_item_book_city_2_columns_0", R.layout.book_item_book_city_2_columns);
      sKeys.put("layout/book_item_book_city_2_columns_item_0", R.layout.book_item_book_city_2_columns_item);
      sKeys.put("layout/book_item_book_city_3_multiple_1_0", R.layout.book_item_book_city_3_multiple_1);
      sKeys.put("layout/book_item_book_city_3_multiple_2_0", R.layout.book_item_book_city_3_multiple_2);
      sKeys.put("layout/book_item_book_city_banner_0", R.layout.book_item_book_city_banner);
      sKeys.put("layout/book_item_book_city_categories_0", R.layout.book_item_book_city_categories);
      sKeys.put("layout/book_item_book_city_categories_empty_0", R.layout.book_item_book_city_categories_empty);
      sKeys.put("layout/book_item_book_city_categories_item_0", R.layout.book_item_book_city_categories_item);
      sKeys.put("layout/book_item_book_city_empty_0", R.layout.book_item_book_city_empty);
      sKeys.put("layout/book_item_book_city_list_footer_0", R.layout.book_item_book_city_list_footer);
      sKeys.put("layout/book_item_book_city_list_item_0", R.layout.book_item_book_city_list_item);
      sKeys.put("layout/book_item_book_city_list_title_0", R.layout.book_item_book_city_list_title);
      sKeys.put("layout/book_item_book_city_rank_0", R.layout.book_item_book_city_rank);
      sKeys.put("layout/book_item_bookshelf_tab_book_0", R.layout.book_item_bookshelf_tab_book);
      sKeys.put("layout/book_item_bookshelf_tab_bookshelf_empty_0", R.layout.book_item_bookshelf_tab_bookshelf_empty);
      sKeys.put("layout/book_item_bookshelf_tab_bottom_0", R.layout.book_item_bookshelf_tab_bottom);
      sKeys.put("layout/book_item_bookshelf_tab_title_0", R.layout.book_item_bookshelf_tab_title);
      sKeys.put("layout/book_item_bookshelf_tab_top_recommend_0", R.layout.book_item_bookshelf_tab_top_recommend);
      sKeys.put("layout/book_item_bookshlef_list_book_0", R.layout.book_item_bookshlef_list_book);
      sKeys.put("layout/book_item_bookshlef_list_bottom_0", R.layout.book_item_bookshlef_list_bottom);
      sKeys.put("layout/book_item_bookshlef_list_empty_0", R.layout.book_item_bookshlef_list_empty);
      sKeys.put("layout/book_item_bookshlef_list_separator_0", R.layout.book_item_bookshlef_list_separator);
      sKeys.put("layout/book_item_bookshlef_list_title_0", R.layout.book_item_bookshlef_list_title);
      sKeys.put("layout/book_item_read_record_dialog_book_0", R.layout.book_item_read_record_dialog_book);
      sKeys.put("layout/book_item_read_record_dialog_footer_0", R.layout.book_item_read_record_dialog_footer);
      sKeys.put("layout/book_item_read_record_list_book_0", R.layout.book_item_read_record_list_book);
      sKeys.put("layout/book_item_read_record_list_empty_0", R.layout.book_item_read_record_list_empty);
      sKeys.put("layout/book_item_recommend_book_0", R.layout.book_item_recommend_book);
      sKeys.put("layout/book_item_recommend_empty_0", R.layout.book_item_recommend_empty);
      sKeys.put("layout/book_item_recommend_separator_0", R.layout.book_item_recommend_separator);
      sKeys.put("layout/book_page_book_3_multiple_1_0", R.layout.book_page_book_3_multiple_1);
      sKeys.put("layout/book_page_book_empty_0", R.layout.book_page_book_empty);
      sKeys.put("layout/book_page_book_rank_0", R.layout.book_page_book_rank);
      // The last of the 44 entries; an entry missing here while present in the other table makes
      // getLayoutId return 0 for a tag that getDataBinder would still accept.
      sKeys.put("layout/book_page_empty_0", R.layout.book_page_empty);
    }
  }
}
