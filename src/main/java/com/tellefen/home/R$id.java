/*
 * Declares named integer identifiers, one per field, in a holder class that cannot be instantiated
 * or extended and keeps no state. Each field is a static final int set to a literal, so it is a
 * compile-time constant: javac copies the number into any code that reads it, and it can be used
 * as a switch case label. Every value shares the top 16 bits 0x7f0a. The values climb strictly in
 * the same order as the field names sorted by character code, so no two fields share a value.
 * There is no required call order, because nothing here runs.
 */
package com.tellefen.home;

/**
 * The class is final and has only a private constructor, so it works purely as a namespace for
 * constants. Because the values are inlined at compile time, changing a number here has no effect
 * on already-compiled code that reads it until that code is rebuilt. Since every value is
 * distinct, a switch whose case labels are taken from these fields never has two labels that
 * collide.
 */
public final class R$id {
  /**
   * Worked value: 0x7f0a0000 = 127 * 16777216 + 10 * 65536 = 2130706432 + 655360 = 2131361792, so
   * BLOCK is 2131361793 in decimal. Android resource ids use the layout 0xPPTTEEEE, with the
   * package byte first, then the type byte, then a 16-bit entry index; here the entry index is
   * 0x0001. The top byte 0x7f is below 0x80, so this value and every other one in the class is a
   * positive int.
   */
  public static final int BLOCK = 0x7f0a0001;

  public static final int BOTH = 0x7f0a0002;

  public static final int BOTTOM = 0x7f0a0003;

  public static final int BOTTOM_END = 0x7f0a0004;

  public static final int BOTTOM_START = 0x7f0a0005;

  /**
   * Names sort by raw character code, not by alphabet ignoring case. Uppercase letters (0x41 to
   * 0x5A) come before lowercase ones (0x61 to 0x7A). That is why
   * BaseQuickAdapter_databinding_support at 0x7f0a0006 follows BOTTOM_START at 0x7f0a0005: at the
   * second letter, 'O' (0x4F) sorts below 'a' (0x61).
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f0a0006;

  public static final int BaseQuickAdapter_dragging_support = 0x7f0a0007;

  public static final int BaseQuickAdapter_swiping_support = 0x7f0a0008;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f0a0009;

  /**
   * Field names are case sensitive, so CENTER (0x7f0a000a) and center (0x7f0a0121) are separate
   * constants with different values. BOTTOM/bottom, LEFT/left, RIGHT/right, TOP/top, NONE/none,
   * NORMAL/normal, Scale/scale and TRIANGLE/triangle work the same way. Choosing the wrong case
   * still compiles but yields a different id.
   */
  public static final int CENTER = 0x7f0a000a;

  public static final int CHANGE = 0x7f0a000b;

  /**
   * Values are not contiguous. CHANGE is 0x7f0a000b, but the next field is 0x7f0a000e, so you
   * cannot reach an id by adding a fixed step to its neighbour.
   */
  public static final int CropOverlayView = 0x7f0a000e;

  public static final int CropProgressBar = 0x7f0a000f;

  public static final int FixedBehind = 0x7f0a0011;

  public static final int FixedFront = 0x7f0a0012;

  public static final int Full = 0x7f0a0014;

  public static final int Half = 0x7f0a0015;

  public static final int ImageView_image = 0x7f0a0017;

  public static final int LEFT = 0x7f0a0018;

  public static final int LinearLayout_chapterErrorNet = 0x7f0a0019;

  public static final int MatchLayout = 0x7f0a001b;

  public static final int NONE = 0x7f0a001c;

  public static final int NORMAL = 0x7f0a001d;

  public static final int NO_DEBUG = 0x7f0a001e;

  public static final int RIGHT = 0x7f0a001f;

  public static final int SELECT = 0x7f0a0020;

  public static final int SHOW_ALL = 0x7f0a0022;

  public static final int SHOW_PATH = 0x7f0a0023;

  public static final int SHOW_PROGRESS = 0x7f0a0024;

  public static final int Scale = 0x7f0a0026;

  public static final int TOP = 0x7f0a0027;

  public static final int TOP_END = 0x7f0a0028;

  public static final int TOP_START = 0x7f0a0029;

  public static final int TRIANGLE = 0x7f0a002a;

  public static final int Translate = 0x7f0a002b;

  public static final int accelerate = 0x7f0a002c;

  public static final int accessibility_action_clickable_span = 0x7f0a002d;

  /**
   * The numbered accessibility_custom_action_N fields sort as text, so the suffix does not map
   * linearly onto the value. _0 is 0x7f0a002e and _1 is 0x7f0a002f, but the next value,
   * 0x7f0a0030, belongs to _10. Computing action N as 0x7f0a002e + N would return _10 for N = 2,
   * so each of the 32 fields, 0 through 31, has to be named directly.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a002e;

  public static final int accessibility_custom_action_1 = 0x7f0a002f;

  public static final int accessibility_custom_action_10 = 0x7f0a0030;

  public static final int accessibility_custom_action_11 = 0x7f0a0031;

  public static final int accessibility_custom_action_12 = 0x7f0a0032;

  public static final int accessibility_custom_action_13 = 0x7f0a0033;

  public static final int accessibility_custom_action_14 = 0x7f0a0034;

  public static final int accessibility_custom_action_15 = 0x7f0a0035;

  public static final int accessibility_custom_action_16 = 0x7f0a0036;

  public static final int accessibility_custom_action_17 = 0x7f0a0037;

  public static final int accessibility_custom_action_18 = 0x7f0a0038;

  public static final int accessibility_custom_action_19 = 0x7f0a0039;

  /**
   * Text order reaches 2 only after 10 through 19. The offset 0x7f0a003a - 0x7f0a002e = 12 equals
   * the number of fields sorted ahead of it in this run: 0, 1 and 10 to 19.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a003a;

  public static final int accessibility_custom_action_20 = 0x7f0a003b;

  public static final int accessibility_custom_action_21 = 0x7f0a003c;

  public static final int accessibility_custom_action_22 = 0x7f0a003d;

  public static final int accessibility_custom_action_23 = 0x7f0a003e;

  public static final int accessibility_custom_action_24 = 0x7f0a003f;

  public static final int accessibility_custom_action_25 = 0x7f0a0040;

  public static final int accessibility_custom_action_26 = 0x7f0a0041;

  public static final int accessibility_custom_action_27 = 0x7f0a0042;

  public static final int accessibility_custom_action_28 = 0x7f0a0043;

  public static final int accessibility_custom_action_29 = 0x7f0a0044;

  /**
   * Same rule as above: 0x7f0a0045 - 0x7f0a002e = 0x17 = 23. That matches the 23 fields ahead of
   * _3: 0, 1, 10 to 19, 2 and 20 to 29.
   */
  public static final int accessibility_custom_action_3 = 0x7f0a0045;

  public static final int accessibility_custom_action_30 = 0x7f0a0046;

  public static final int accessibility_custom_action_31 = 0x7f0a0047;

  public static final int accessibility_custom_action_4 = 0x7f0a0048;

  public static final int accessibility_custom_action_5 = 0x7f0a0049;

  public static final int accessibility_custom_action_6 = 0x7f0a004a;

  public static final int accessibility_custom_action_7 = 0x7f0a004b;

  public static final int accessibility_custom_action_8 = 0x7f0a004c;

  public static final int accessibility_custom_action_9 = 0x7f0a004d;

  /**
   * Digits (0x30 to 0x39) sort before underscore (0x5F), and underscore sorts before lowercase
   * letters. So action at 0x7f0a004e is followed by action0 at 0x7f0a004f, then the action_ names
   * from 0x7f0a0050. actions at 0x7f0a0061 comes after all of them, because 's' (0x73) is above
   * '_'.
   */
  public static final int action = 0x7f0a004e;

  public static final int action0 = 0x7f0a004f;

  public static final int action_bar = 0x7f0a0050;

  public static final int action_bar_activity_content = 0x7f0a0051;

  public static final int action_bar_container = 0x7f0a0052;

  public static final int action_bar_root = 0x7f0a0053;

  public static final int action_bar_spinner = 0x7f0a0054;

  public static final int action_bar_subtitle = 0x7f0a0055;

  public static final int action_bar_title = 0x7f0a0056;

  public static final int action_container = 0x7f0a0057;

  public static final int action_context_bar = 0x7f0a0058;

  public static final int action_divider = 0x7f0a0059;

  public static final int action_image = 0x7f0a005a;

  public static final int action_menu_divider = 0x7f0a005b;

  public static final int action_menu_presenter = 0x7f0a005c;

  public static final int action_mode_bar = 0x7f0a005d;

  public static final int action_mode_bar_stub = 0x7f0a005e;

  public static final int action_mode_close_button = 0x7f0a005f;

  public static final int action_text = 0x7f0a0060;

  public static final int actions = 0x7f0a0061;

  public static final int activityIv = 0x7f0a0062;

  public static final int activity_chooser_view_content = 0x7f0a0063;

  public static final int ad_close_btn = 0x7f0a0064;

  public static final int ad_container = 0x7f0a0065;

  public static final int ad_layout = 0x7f0a0066;

  public static final int add = 0x7f0a0067;

  public static final int agree = 0x7f0a0069;

  public static final int ai_book_bg = 0x7f0a006a;

  public static final int alertTitle = 0x7f0a006b;

  public static final int aligned = 0x7f0a006c;

  public static final int allsize_textview = 0x7f0a006f;

  public static final int anchor_bottom = 0x7f0a0072;

  public static final int anchor_top = 0x7f0a0073;

  public static final int animateToEnd = 0x7f0a0074;

  public static final int animateToStart = 0x7f0a0075;

  public static final int appBarLayout_headerView = 0x7f0a0076;

  public static final int appsize_textview = 0x7f0a0077;

  /**
   * From appsize_textview at 0x7f0a0077 the values jump to 0x7f0a0090 here, a gap of 0x19 = 25.
   * The numeric distance between neighbouring fields therefore says nothing about how many fields
   * lie between them.
   */
  public static final int arrow_down = 0x7f0a0090;

  public static final int arrow_up = 0x7f0a0091;

  public static final int asConfigured = 0x7f0a0092;

  public static final int async = 0x7f0a0093;

  public static final int audio_track = 0x7f0a0094;

  public static final int autherNameTv = 0x7f0a0095;

  public static final int auto = 0x7f0a0097;

  public static final int autoComplete = 0x7f0a0098;

  public static final int autoCompleteToEnd = 0x7f0a0099;

  public static final int autoCompleteToStart = 0x7f0a009a;

  public static final int automatic = 0x7f0a009f;

  public static final int backV = 0x7f0a00a0;

  public static final int back_iv = 0x7f0a00a1;

  public static final int back_title = 0x7f0a00a3;

  public static final int bannerContainer = 0x7f0a00a5;

  public static final int bannerTitle = 0x7f0a00a6;

  public static final int bannerViewPager = 0x7f0a00a7;

  public static final int barrageFl = 0x7f0a00a8;

  public static final int barrageTv = 0x7f0a00a9;

  public static final int baseline = 0x7f0a00ab;

  public static final int bgIv = 0x7f0a00ae;

  public static final int bgV = 0x7f0a00af;

  public static final int blocking = 0x7f0a00b4;

  public static final int booStore_cardView = 0x7f0a00b5;

  public static final int bookComment_mantleView = 0x7f0a00b6;

  public static final int bookComment_quickHorizontalList = 0x7f0a00b7;

  public static final int bookComment_quickTabText = 0x7f0a00b8;

  public static final int bookComment_quickTitle = 0x7f0a00b9;

  public static final int bookComment_quickVerticalList = 0x7f0a00ba;

  public static final int bookComment_rightView = 0x7f0a00bb;

  public static final int bookIv = 0x7f0a00bd;

  public static final int bookStore_cardIsFreeIcon = 0x7f0a00be;

  public static final int bookStore_cardTitleBookPic = 0x7f0a00bf;

  public static final int bookStore_cardTitleBookTitle = 0x7f0a00c0;

  public static final int bookStore_isEveryDayIcon = 0x7f0a00c2;

  public static final int bookStore_rankingTabText = 0x7f0a00c4;

  public static final int bookStore_score = 0x7f0a00c7;

  public static final int bookStore_soarBookIntro = 0x7f0a00c8;

  public static final int bookStore_soarBookName = 0x7f0a00c9;

  public static final int bookStore_soarBookNum = 0x7f0a00ca;

  public static final int bookStore_soarBookPic = 0x7f0a00cb;

  public static final int bookStore_soarBookSort = 0x7f0a00cc;

  public static final int bookStore_soarBookState = 0x7f0a00cd;

  public static final int bookStore_soarIsFreeIcon = 0x7f0a00ce;

  public static final int bookStore_soarIsSoleIcon = 0x7f0a00cf;

  public static final int bookStore_soarItemView = 0x7f0a00d0;

  public static final int book_cover_riv = 0x7f0a00d5;

  /**
   * The lowercase bottom (0x7f0a00e4) is a separate constant from the uppercase BOTTOM
   * (0x7f0a0003), far away in both name order and value.
   */
  public static final int bottom = 0x7f0a00e4;

  public static final int bottomToTop = 0x7f0a00e5;

  public static final int bottom_dialog_list_item_img = 0x7f0a00eb;

  public static final int bottom_dialog_list_item_mark = 0x7f0a00ec;

  public static final int bottom_dialog_list_item_mark_view_stub = 0x7f0a00ed;

  public static final int bottom_dialog_list_item_point = 0x7f0a00ee;

  public static final int bottom_dialog_list_item_title = 0x7f0a00ef;

  public static final int bottom_sheet_button_container = 0x7f0a00f5;

  public static final int bottom_sheet_close_button = 0x7f0a00f6;

  public static final int bottom_sheet_first_linear_layout = 0x7f0a00f7;

  public static final int bottom_sheet_second_linear_layout = 0x7f0a00f8;

  public static final int bottom_to_top = 0x7f0a00f9;

  public static final int bounce = 0x7f0a00fa;

  public static final int box = 0x7f0a00fb;

  public static final int btnCancel = 0x7f0a00ff;

  public static final int btnSubmit = 0x7f0a0100;

  public static final int btn_ali_pay = 0x7f0a0102;

  public static final int btn_background_update = 0x7f0a0103;

  public static final int btn_update = 0x7f0a010d;

  public static final int btn_wx_pay = 0x7f0a010f;

  public static final int buttonPanel = 0x7f0a0110;

  public static final int button_subscribeAllChapter = 0x7f0a0111;

  public static final int button_subscribeThisChapter = 0x7f0a0112;

  public static final int button_update = 0x7f0a0113;

  public static final int cancel_action = 0x7f0a0115;

  public static final int cancel_bg = 0x7f0a0116;

  public static final int cancel_button = 0x7f0a0117;

  public static final int cancel_imageview = 0x7f0a0118;

  public static final int card_view = 0x7f0a0119;

  public static final int categoryListRecyclerView = 0x7f0a011c;

  public static final int categoryMagicIndicator = 0x7f0a011d;

  public static final int categorySmartRefresh = 0x7f0a011e;

  public static final int categoryViewPager = 0x7f0a011f;

  public static final int cbLoopViewPager = 0x7f0a0120;

  public static final int center = 0x7f0a0121;

  /**
   * centerCrop (0x7f0a0122) and center_crop (0x7f0a0124) are distinct constants, and so are
   * centerInside/center_inside and fitCenter/fit_center. The camel-case form always sorts first
   * because 'C' (0x43) and 'I' (0x49) are below '_' (0x5F).
   */
  public static final int centerCrop = 0x7f0a0122;

  public static final int centerInside = 0x7f0a0123;

  public static final int center_crop = 0x7f0a0124;

  public static final int center_inside = 0x7f0a0126;

  public static final int center_part = 0x7f0a0127;

  public static final int center_title = 0x7f0a0128;

  public static final int chain = 0x7f0a012a;

  public static final int chapterTitleTv = 0x7f0a012c;

  public static final int chapter_name = 0x7f0a012d;

  public static final int chapter_name_tv = 0x7f0a012e;

  public static final int chapter_total_tv = 0x7f0a012f;

  public static final int checkbox = 0x7f0a0130;

  public static final int checkbox_AutoSubscribeNextChapter = 0x7f0a0131;

  public static final int checked = 0x7f0a0132;

  public static final int chevron = 0x7f0a0133;

  public static final int chip = 0x7f0a0134;

  /**
   * chip1, chip2 and chip3 run consecutively from 0x7f0a0135 to 0x7f0a0137 only because no other
   * field sorts between them. chip_group follows at 0x7f0a0138 because '_' sorts after the digits.
   */
  public static final int chip1 = 0x7f0a0135;

  public static final int chip2 = 0x7f0a0136;

  public static final int chip3 = 0x7f0a0137;

  public static final int chip_group = 0x7f0a0138;

  public static final int chronometer = 0x7f0a0139;

  public static final int circleImageView_userHead = 0x7f0a013c;

  public static final int circleIndicator = 0x7f0a013e;

  public static final int clCategory = 0x7f0a013f;

  public static final int cl_view_bag = 0x7f0a014a;

  public static final int clear_text = 0x7f0a014c;

  public static final int click_count_tag = 0x7f0a014d;

  public static final int click_tag = 0x7f0a014e;

  public static final int click_time = 0x7f0a014f;

  public static final int close = 0x7f0a0152;

  public static final int closeIv = 0x7f0a0153;

  public static final int close_btn = 0x7f0a0154;

  public static final int close_iv = 0x7f0a0155;

  public static final int close_tv = 0x7f0a0156;

  public static final int collapsingToolbar = 0x7f0a0159;

  public static final int comment_input_root = 0x7f0a015f;

  public static final int commentsCountTv = 0x7f0a0161;

  public static final int commentsTv = 0x7f0a0162;

  public static final int confirm_button = 0x7f0a0164;

  public static final int constraintLayout_reply_item = 0x7f0a0168;

  public static final int constraint_set = 0x7f0a016a;

  public static final int container = 0x7f0a016b;

  public static final int content = 0x7f0a016c;

  public static final int contentCl = 0x7f0a016d;

  public static final int contentPanel = 0x7f0a016e;

  public static final int contentWrap = 0x7f0a016f;

  public static final int content_container = 0x7f0a0170;

  public static final int content_layout = 0x7f0a0171;

  public static final int content_textview = 0x7f0a0172;

  public static final int coordinator = 0x7f0a0176;

  public static final int cos = 0x7f0a0177;

  public static final int countDownTv = 0x7f0a0178;

  public static final int cover = 0x7f0a017a;

  public static final int custom = 0x7f0a017c;

  public static final int customEmptyView = 0x7f0a017d;

  public static final int customPanel = 0x7f0a017f;

  public static final int cut = 0x7f0a0181;

  public static final int dataBinding = 0x7f0a0182;

  public static final int date_picker_actions = 0x7f0a0183;

  public static final int day = 0x7f0a0184;

  public static final int decelerate = 0x7f0a0185;

  public static final int decelerateAndComplete = 0x7f0a0186;

  public static final int decor_content_parent = 0x7f0a0187;

  public static final int default_activity_button = 0x7f0a0188;

  public static final int deltaRelative = 0x7f0a0189;

  public static final int desc_op_tv = 0x7f0a018b;

  public static final int desc_tv = 0x7f0a018c;

  public static final int design_bottom_sheet = 0x7f0a018d;

  public static final int design_menu_item_action_area = 0x7f0a018e;

  public static final int design_menu_item_action_area_stub = 0x7f0a018f;

  public static final int design_menu_item_text = 0x7f0a0190;

  public static final int design_navigation_view = 0x7f0a0191;

  public static final int dialog = 0x7f0a0192;

  public static final int dialog_button = 0x7f0a0195;

  public static final int dialog_close = 0x7f0a0197;

  public static final int dialog_wrapper = 0x7f0a019c;

  public static final int disagree = 0x7f0a01a2;

  public static final int disposable = 0x7f0a01a4;

  public static final int divider = 0x7f0a01a5;

  public static final int dmTextureView = 0x7f0a01a6;

  public static final int down_up = 0x7f0a01a7;

  public static final int download_info_progress = 0x7f0a01a8;

  public static final int dragDown = 0x7f0a01a9;

  public static final int dragEnd = 0x7f0a01aa;

  public static final int dragLeft = 0x7f0a01ab;

  public static final int dragRight = 0x7f0a01ac;

  public static final int dragStart = 0x7f0a01ad;

  public static final int dragUp = 0x7f0a01ae;

  public static final int dropdown_menu = 0x7f0a01af;

  public static final int easeIn = 0x7f0a01b0;

  public static final int easeInOut = 0x7f0a01b1;

  public static final int easeOut = 0x7f0a01b2;

  public static final int editText_input_comment = 0x7f0a01b4;

  public static final int edit_query = 0x7f0a01bb;

  public static final int empty = 0x7f0a01bc;

  public static final int emptyContentLayout = 0x7f0a01bd;

  public static final int empty_view_button = 0x7f0a01c0;

  public static final int empty_view_detail = 0x7f0a01c1;

  public static final int empty_view_loading = 0x7f0a01c2;

  public static final int empty_view_title = 0x7f0a01c3;

  public static final int enable_service_text = 0x7f0a01c4;

  public static final int end = 0x7f0a01c5;

  public static final int end_padder = 0x7f0a01c6;

  public static final int error = 0x7f0a01c9;

  public static final int error_dataLoadError = 0x7f0a01ca;

  public static final int expand_activities_button = 0x7f0a01cf;

  public static final int expanded_menu = 0x7f0a01d0;

  public static final int fade = 0x7f0a01d1;

  public static final int fill = 0x7f0a01d3;

  public static final int filled = 0x7f0a01d6;

  public static final int fitCenter = 0x7f0a01d7;

  public static final int fit_center = 0x7f0a01d9;

  public static final int fit_end = 0x7f0a01da;

  public static final int fit_start = 0x7f0a01db;

  public static final int fit_xy = 0x7f0a01dc;

  public static final int fixed = 0x7f0a01dd;

  public static final int fl_home = 0x7f0a01de;

  public static final int flip = 0x7f0a01e1;

  public static final int floating = 0x7f0a01e2;

  public static final int footer = 0x7f0a01ec;

  public static final int forever = 0x7f0a01ed;

  public static final int frameLayout_topView = 0x7f0a01f0;

  public static final int ghost_view = 0x7f0a01f2;

  public static final int ghost_view_holder = 0x7f0a01f3;

  public static final int glide_custom_view_target_tag = 0x7f0a01f4;

  public static final int gone = 0x7f0a01f5;

  public static final int grid_item_image = 0x7f0a01f8;

  public static final int grid_item_subscript = 0x7f0a01f9;

  public static final int grid_item_title = 0x7f0a01fa;

  public static final int group_divider = 0x7f0a01fb;

  public static final int group_list_item_accessoryView = 0x7f0a01fc;

  public static final int group_list_item_detailTextView = 0x7f0a01fd;

  public static final int group_list_item_imageView = 0x7f0a01fe;

  public static final int group_list_item_space = 0x7f0a01ff;

  public static final int group_list_item_textContainer = 0x7f0a0200;

  public static final int group_list_item_textView = 0x7f0a0201;

  public static final int group_list_item_tips_dot = 0x7f0a0202;

  public static final int group_list_item_tips_new = 0x7f0a0203;

  public static final int group_list_section_header_textView = 0x7f0a0204;

  public static final int hardware = 0x7f0a0207;

  public static final int header = 0x7f0a0209;

  public static final int hide = 0x7f0a020b;

  public static final int hms_message_text = 0x7f0a020d;

  public static final int hms_progress_bar = 0x7f0a020e;

  public static final int hms_progress_text = 0x7f0a020f;

  public static final int home = 0x7f0a0210;

  public static final int honorRequest = 0x7f0a0212;

  public static final int horizontal = 0x7f0a0213;

  public static final int hour = 0x7f0a0214;

  public static final int hourLeftTv = 0x7f0a0215;

  public static final int hourRightTv = 0x7f0a0216;

  public static final int icon = 0x7f0a0217;

  public static final int icon_group = 0x7f0a0218;

  public static final int ignore = 0x7f0a021a;

  public static final int ignoreRequest = 0x7f0a021b;

  public static final int image = 0x7f0a021c;

  public static final int imageView_Back = 0x7f0a021e;

  public static final int imageView_artist = 0x7f0a0220;

  public static final int imageView_category = 0x7f0a022a;

  public static final int imageView_dialogBg = 0x7f0a022f;

  public static final int imageView_drawerCatalogPay = 0x7f0a0230;

  public static final int imageView_isClose = 0x7f0a0233;

  public static final int imageView_libraries = 0x7f0a0236;

  public static final int imageView_mine = 0x7f0a0238;

  public static final int imageView_msgPoint = 0x7f0a0239;

  public static final int imageView_refresh = 0x7f0a0246;

  public static final int imageView_updateImage = 0x7f0a024d;

  public static final int imageView_userStatusAuthor = 0x7f0a024f;

  public static final int imageView_userStatusDraw = 0x7f0a0250;

  public static final int imageView_vipIcon = 0x7f0a0255;

  public static final int imageview_errorIcon = 0x7f0a0258;

  public static final int imageview_leftIcon = 0x7f0a0259;

  public static final int imageview_loading = 0x7f0a025a;

  public static final int imageview_topIcon = 0x7f0a025b;

  /**
   * imgView1 and imgView2 are adjacent (0x7f0a025c and 0x7f0a025d), but as the other numbered runs
   * show, adjacency is a result of sort order and not a rule to rely on.
   */
  public static final int imgView1 = 0x7f0a025c;

  public static final int imgView2 = 0x7f0a025d;

  public static final int img_refresh_normal_footer_progress = 0x7f0a025e;

  public static final int img_refresh_normal_header_arrow = 0x7f0a025f;

  public static final int img_refresh_normal_header_progress = 0x7f0a0260;

  public static final int immersion_fits_layout_overlap = 0x7f0a0261;

  public static final int immersion_navigation_bar_view = 0x7f0a0262;

  public static final int immersion_status_bar_view = 0x7f0a0263;

  public static final int incompressible = 0x7f0a0264;

  public static final int indicatorInside = 0x7f0a0266;

  public static final int indicator_container = 0x7f0a0267;

  public static final int info = 0x7f0a0268;

  public static final int input_count = 0x7f0a0269;

  public static final int invisible = 0x7f0a026b;

  public static final int italic = 0x7f0a026c;

  public static final int item_touch_helper_previous_elevation = 0x7f0a026e;

  /**
   * Another gap: item_touch_helper_previous_elevation is 0x7f0a026e and iv_close is 0x7f0a0297, a
   * difference of 0x29 = 41.
   */
  public static final int iv_close = 0x7f0a0297;

  public static final int iv_expand_text_view_animation_toggle = 0x7f0a029d;

  public static final int iv_member_limit_bg = 0x7f0a02ae;

  public static final int iv_new_benefits_bg = 0x7f0a02b1;

  public static final int iv_tab_icon = 0x7f0a02dd;

  public static final int iv_top = 0x7f0a02e1;

  public static final int iv_turn_vip_btn = 0x7f0a02e6;

  public static final int join_shelf_iv = 0x7f0a02ed;

  public static final int join_shelf_layout = 0x7f0a02ee;

  public static final int join_shelf_tv = 0x7f0a02ef;

  public static final int jumpToEnd = 0x7f0a02f0;

  public static final int jumpToStart = 0x7f0a02f1;

  public static final int key_item = 0x7f0a02f2;

  public static final int key_position = 0x7f0a02f3;

  public static final int labeled = 0x7f0a02f4;

  public static final int largeLabel = 0x7f0a02f5;

  public static final int layout = 0x7f0a02f6;

  /**
   * The lowercase left (0x7f0a030f) differs from the uppercase LEFT (0x7f0a0018). The fields that
   * extend it, such as leftBottom and left_center, sort after it in camel-case-before-underscore
   * order.
   */
  public static final int left = 0x7f0a030f;

  public static final int leftBottom = 0x7f0a0310;

  public static final int leftTop = 0x7f0a0311;

  public static final int leftTopRight = 0x7f0a0312;

  public static final int leftView = 0x7f0a0313;

  public static final int left_center = 0x7f0a0314;

  public static final int left_close = 0x7f0a0315;

  public static final int left_image = 0x7f0a0316;

  public static final int left_part = 0x7f0a0317;

  public static final int left_right = 0x7f0a0318;

  public static final int left_text = 0x7f0a0319;

  public static final int left_to_right = 0x7f0a031a;

  public static final int likeIv = 0x7f0a0320;

  public static final int limitedTimePreferentialFv = 0x7f0a0321;

  public static final int line = 0x7f0a0322;

  /**
   * line1 is 0x7f0a0323 and line3 is 0x7f0a0325, and no line2 field exists. A numeric suffix does
   * not promise a complete or contiguous run.
   */
  public static final int line1 = 0x7f0a0323;

  public static final int line3 = 0x7f0a0325;

  public static final int lineTv = 0x7f0a0326;

  public static final int linear = 0x7f0a032a;

  public static final int linearLayout_bottom = 0x7f0a032d;

  public static final int linearLayout_chapterDataLoadError = 0x7f0a032f;

  public static final int linearLayout_myView = 0x7f0a0337;

  public static final int linearLayout_offline = 0x7f0a0338;

  public static final int linearLayout_tabView = 0x7f0a033b;

  public static final int listMode = 0x7f0a033d;

  public static final int list_item = 0x7f0a0341;

  public static final int list_layout = 0x7f0a0342;

  public static final int listview = 0x7f0a0343;

  public static final int ll_close = 0x7f0a0346;

  public static final int ll_pay_button = 0x7f0a034a;

  public static final int ll_root = 0x7f0a034b;

  public static final int ll_tab_bookcity = 0x7f0a034c;

  public static final int ll_tab_bookshelf = 0x7f0a034d;

  public static final int ll_tab_mine = 0x7f0a034e;

  public static final int ll_tab_rank = 0x7f0a034f;

  public static final int ll_tap = 0x7f0a0350;

  public static final int ll_top = 0x7f0a0351;

  public static final int loPageTurningPoint = 0x7f0a0353;

  public static final int load_more_load_complete_view = 0x7f0a0354;

  public static final int load_more_load_end_view = 0x7f0a0355;

  public static final int load_more_load_fail_view = 0x7f0a0356;

  public static final int load_more_loading_view = 0x7f0a0357;

  public static final int loading = 0x7f0a0358;

  public static final int loading_progress = 0x7f0a0359;

  public static final int loading_text = 0x7f0a035a;

  public static final int lottie_layer_name = 0x7f0a035b;

  public static final int main_title = 0x7f0a035f;

  public static final int man_timbre_iv = 0x7f0a0360;

  public static final int man_timbre_layout = 0x7f0a0361;

  public static final int masked = 0x7f0a0362;

  public static final int matrix = 0x7f0a0363;

  public static final int media_actions = 0x7f0a0364;

  public static final int message = 0x7f0a0366;

  public static final int middle = 0x7f0a0368;

  public static final int millLeftTv = 0x7f0a0369;

  public static final int millRightTv = 0x7f0a036a;

  public static final int min = 0x7f0a036b;

  public static final int mini = 0x7f0a036c;

  public static final int mini_content_protection = 0x7f0a036d;

  public static final int month = 0x7f0a036f;

  public static final int month_grid = 0x7f0a0370;

  public static final int month_navigation_bar = 0x7f0a0371;

  public static final int month_navigation_fragment_toggle = 0x7f0a0372;

  public static final int month_navigation_next = 0x7f0a0373;

  public static final int month_navigation_previous = 0x7f0a0374;

  public static final int month_title = 0x7f0a0375;

  public static final int motion_base = 0x7f0a0376;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0a0377;

  public static final int mtrl_calendar_days_of_week = 0x7f0a0378;

  public static final int mtrl_calendar_frame = 0x7f0a0379;

  public static final int mtrl_calendar_main_pane = 0x7f0a037a;

  public static final int mtrl_calendar_months = 0x7f0a037b;

  public static final int mtrl_calendar_selection_frame = 0x7f0a037c;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a037d;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a037e;

  public static final int mtrl_card_checked_layer_id = 0x7f0a037f;

  public static final int mtrl_child_content_container = 0x7f0a0380;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a0381;

  public static final int mtrl_motion_snapshot_view = 0x7f0a0382;

  public static final int mtrl_picker_fullscreen = 0x7f0a0383;

  public static final int mtrl_picker_header = 0x7f0a0384;

  public static final int mtrl_picker_header_selection_text = 0x7f0a0385;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a0386;

  public static final int mtrl_picker_header_toggle = 0x7f0a0387;

  public static final int mtrl_picker_text_input_date = 0x7f0a0388;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a0389;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a038a;

  public static final int mtrl_picker_title_text = 0x7f0a038b;

  public static final int multiply = 0x7f0a038c;

  public static final int musicIcon_imageView = 0x7f0a038d;

  public static final int name_layout = 0x7f0a038e;

  public static final int name_textview = 0x7f0a038f;

  public static final int navigation_header_container = 0x7f0a0390;

  public static final int no_data = 0x7f0a0394;

  public static final int no_net = 0x7f0a0395;

  public static final int none = 0x7f0a0396;

  public static final int normal = 0x7f0a0397;

  public static final int notification_background = 0x7f0a0399;

  public static final int notification_bar_image = 0x7f0a039a;

  public static final int notification_main_column = 0x7f0a039b;

  public static final int notification_main_column_container = 0x7f0a039c;

  public static final int npb_progress = 0x7f0a039f;

  public static final int numIndicator = 0x7f0a03a0;

  public static final int numIndicatorInside = 0x7f0a03a1;

  public static final int off = 0x7f0a03a2;

  public static final int on = 0x7f0a03a4;

  public static final int onAttachStateChangeListener = 0x7f0a03a5;

  public static final int onDateChanged = 0x7f0a03a6;

  public static final int onTouch = 0x7f0a03a7;

  /**
   * options1 to options3 occupy 0x7f0a03a8 to 0x7f0a03aa. optionspicker follows at 0x7f0a03ab
   * because 'p' (0x70) sorts above the digits.
   */
  public static final int options1 = 0x7f0a03a8;

  public static final int options2 = 0x7f0a03a9;

  public static final int options3 = 0x7f0a03aa;

  public static final int optionspicker = 0x7f0a03ab;

  public static final int outline = 0x7f0a03ac;

  public static final int outmost_container = 0x7f0a03ad;

  public static final int oval = 0x7f0a03ae;

  public static final int packed = 0x7f0a03af;

  public static final int page_style_bag_tag = 0x7f0a03b0;

  public static final int parallax = 0x7f0a03b1;

  public static final int parent = 0x7f0a03b2;

  public static final int parentPanel = 0x7f0a03b3;

  public static final int parentRelative = 0x7f0a03b4;

  public static final int parent_matrix = 0x7f0a03b5;

  public static final int password_toggle = 0x7f0a03b6;

  public static final int path = 0x7f0a03b7;

  public static final int pathRelative = 0x7f0a03b8;

  public static final int percent = 0x7f0a03ba;

  public static final int periscopeLayout_likeIcon = 0x7f0a03bb;

  public static final int pin = 0x7f0a03bc;

  public static final int play_advancing_btn = 0x7f0a03bd;

  public static final int play_back_btn = 0x7f0a03be;

  public static final int play_btn = 0x7f0a03bf;

  public static final int play_btn_layout = 0x7f0a03c0;

  public static final int play_loading = 0x7f0a03c1;

  public static final int play_next_btn = 0x7f0a03c2;

  public static final int play_previous_btn = 0x7f0a03c3;

  public static final int position = 0x7f0a03c4;

  public static final int postLayout = 0x7f0a03c5;

  public static final int pressed = 0x7f0a03c6;

  public static final int progressBar_uploadProgress = 0x7f0a03c8;

  public static final int progress_circular = 0x7f0a03c9;

  public static final int progress_horizontal = 0x7f0a03ca;

  public static final int push_big_bigtext_defaultView = 0x7f0a03cb;

  public static final int push_big_bigview_defaultView = 0x7f0a03cc;

  public static final int push_big_defaultView = 0x7f0a03cd;

  public static final int push_big_notification = 0x7f0a03ce;

  public static final int push_big_notification_content = 0x7f0a03cf;

  public static final int push_big_notification_date = 0x7f0a03d0;

  public static final int push_big_notification_icon = 0x7f0a03d1;

  public static final int push_big_notification_icon2 = 0x7f0a03d2;

  public static final int push_big_notification_title = 0x7f0a03d3;

  public static final int push_big_pic_default_Content = 0x7f0a03d4;

  public static final int push_big_text_notification_area = 0x7f0a03d5;

  public static final int push_pure_bigview_banner = 0x7f0a03d6;

  public static final int push_pure_bigview_expanded = 0x7f0a03d7;

  public static final int push_pure_close = 0x7f0a03d8;

  public static final int qmui_dialog_edit_input = 0x7f0a03db;

  public static final int qmui_dialog_edit_right_icon = 0x7f0a03dc;

  public static final int qmui_tab_segment_item_id = 0x7f0a03dd;

  public static final int qmui_topbar_item_left_back = 0x7f0a03de;

  public static final int qmui_view_can_not_cache_tag = 0x7f0a03df;

  public static final int qmui_view_offset_helper = 0x7f0a03e0;

  public static final int radio = 0x7f0a03e1;

  public static final int rankingListRecyclerView = 0x7f0a03e2;

  public static final int rankingSmartRefresh = 0x7f0a03e3;

  public static final int rectangle = 0x7f0a03ec;

  public static final int rectangles = 0x7f0a03ed;

  public static final int recycleView_commentList = 0x7f0a03ee;

  /**
   * recyclerView (0x7f0a03f0), recyclerView_comment_reply (0x7f0a03f4) and recycler_view
   * (0x7f0a03f9) are three separate constants. Choosing one in place of another compiles but
   * refers to a different id.
   */
  public static final int recyclerView = 0x7f0a03f0;

  public static final int recyclerView_comment_reply = 0x7f0a03f4;

  public static final int recycler_view = 0x7f0a03f9;

  public static final int restart = 0x7f0a040b;

  public static final int retryTv = 0x7f0a040e;

  public static final int reverse = 0x7f0a040f;

  public static final int reverseSawtooth = 0x7f0a0410;

  public static final int right = 0x7f0a0411;

  public static final int rightBottom = 0x7f0a0412;

  /**
   * rightToLeft (0x7f0a0413) and right_to_left (0x7f0a041e) are distinct values. The same holds
   * for bottomToTop/bottom_to_top and topToBottom/top_to_bottom.
   */
  public static final int rightToLeft = 0x7f0a0413;

  public static final int rightTop = 0x7f0a0414;

  public static final int rightView = 0x7f0a0415;

  public static final int right_child_image = 0x7f0a0416;

  public static final int right_child_text = 0x7f0a0417;

  public static final int right_icon = 0x7f0a0418;

  public static final int right_image = 0x7f0a0419;

  public static final int right_left = 0x7f0a041a;

  public static final int right_part_child = 0x7f0a041b;

  public static final int right_side = 0x7f0a041c;

  public static final int right_text = 0x7f0a041d;

  public static final int right_to_left = 0x7f0a041e;

  public static final int rl_expand_text_view_animation_toggle_layout = 0x7f0a0422;

  public static final int rootView = 0x7f0a0425;

  public static final int rounded = 0x7f0a0427;

  public static final int row_index_key = 0x7f0a0429;

  public static final int rtv_msg_tip = 0x7f0a042b;

  public static final int rv_topbar = 0x7f0a0432;

  public static final int save_non_transition_alpha = 0x7f0a0433;

  public static final int save_overlay_view = 0x7f0a0434;

  public static final int sawtooth = 0x7f0a0435;

  /**
   * The lowercase scale (0x7f0a0436) is a different constant from Scale (0x7f0a0026), which sorts
   * among the uppercase-initial names near the start.
   */
  public static final int scale = 0x7f0a0436;

  public static final int screen = 0x7f0a0438;

  public static final int scrollIndicatorDown = 0x7f0a043a;

  public static final int scrollIndicatorUp = 0x7f0a043b;

  /**
   * scrollView (0x7f0a043c) and scroll_view (0x7f0a043f) are distinct. scroll_layout at 0x7f0a043e
   * falls between them because "scroll_l" sorts before "scroll_v".
   */
  public static final int scrollView = 0x7f0a043c;

  public static final int scroll_layout = 0x7f0a043e;

  public static final int scroll_view = 0x7f0a043f;

  public static final int scrollable = 0x7f0a0440;

  public static final int searchTv = 0x7f0a0443;

  public static final int search_badge = 0x7f0a0444;

  public static final int search_bar = 0x7f0a0445;

  public static final int search_button = 0x7f0a0446;

  public static final int search_close_btn = 0x7f0a0447;

  public static final int search_edit_frame = 0x7f0a0448;

  public static final int search_go_btn = 0x7f0a0449;

  public static final int search_mag_icon = 0x7f0a044a;

  public static final int search_plate = 0x7f0a044b;

  public static final int search_src_text = 0x7f0a044c;

  public static final int search_voice_btn = 0x7f0a044d;

  public static final int second = 0x7f0a044e;

  public static final int secondsLeftTv = 0x7f0a044f;

  public static final int secondsRightTv = 0x7f0a0450;

  public static final int select_dialog_listview = 0x7f0a0452;

  public static final int select_flag = 0x7f0a0453;

  public static final int select_tone_tv = 0x7f0a0454;

  public static final int selected = 0x7f0a0455;

  public static final int send = 0x7f0a0456;

  public static final int shanyan_view_authority_finish = 0x7f0a0466;

  public static final int shanyan_view_baseweb_webview = 0x7f0a0467;

  public static final int shanyan_view_bt_one_key_login = 0x7f0a0468;

  public static final int shanyan_view_identify_tv = 0x7f0a0469;

  public static final int shanyan_view_loading = 0x7f0a046a;

  public static final int shanyan_view_loading_parent = 0x7f0a046b;

  public static final int shanyan_view_log_image = 0x7f0a046c;

  public static final int shanyan_view_login_boby = 0x7f0a046d;

  public static final int shanyan_view_login_layout = 0x7f0a046e;

  public static final int shanyan_view_navigationbar_back = 0x7f0a046f;

  public static final int shanyan_view_navigationbar_back_root = 0x7f0a0470;

  public static final int shanyan_view_navigationbar_include = 0x7f0a0471;

  public static final int shanyan_view_navigationbar_title = 0x7f0a0472;

  public static final int shanyan_view_onkeylogin_loading = 0x7f0a0473;

  public static final int shanyan_view_privace_cancel = 0x7f0a0474;

  public static final int shanyan_view_privacy_checkbox = 0x7f0a0475;

  public static final int shanyan_view_privacy_checkbox_rootlayout = 0x7f0a0476;

  public static final int shanyan_view_privacy_ensure = 0x7f0a0477;

  public static final int shanyan_view_privacy_include = 0x7f0a0478;

  public static final int shanyan_view_privacy_layout = 0x7f0a0479;

  public static final int shanyan_view_privacy_text = 0x7f0a047a;

  public static final int shanyan_view_shanyan_navigationbar_root = 0x7f0a047b;

  public static final int shanyan_view_shanyan_privacy_rootlayout = 0x7f0a047c;

  public static final int shanyan_view_slogan = 0x7f0a047d;

  public static final int shanyan_view_tv_per_code = 0x7f0a047e;

  public static final int share_iv = 0x7f0a047f;

  public static final int shortcut = 0x7f0a0480;

  public static final int sign_rl = 0x7f0a0486;

  public static final int simsunFace = 0x7f0a0487;

  public static final int sin = 0x7f0a0489;

  public static final int size_layout = 0x7f0a048a;

  public static final int sl_bottom = 0x7f0a048c;

  public static final int slide = 0x7f0a048d;

  public static final int smallLabel = 0x7f0a048f;

  public static final int smartRefresh = 0x7f0a0490;

  public static final int smartRefreshLayout_bookReaderComment = 0x7f0a0492;

  public static final int snackbar_action = 0x7f0a0495;

  public static final int snackbar_text = 0x7f0a0496;

  public static final int software = 0x7f0a0499;

  public static final int sortTabState = 0x7f0a049a;

  public static final int sort_chapter_tv = 0x7f0a049b;

  public static final int space = 0x7f0a049c;

  public static final int spacer = 0x7f0a04a1;

  public static final int speaking_rate_ll = 0x7f0a04a2;

  public static final int speed_check = 0x7f0a04a3;

  public static final int speed_layout = 0x7f0a04a4;

  public static final int speed_tv = 0x7f0a04a5;

  public static final int spline = 0x7f0a04a6;

  public static final int split_action_bar = 0x7f0a04a7;

  public static final int spread = 0x7f0a04a8;

  public static final int spread_inside = 0x7f0a04a9;

  public static final int square = 0x7f0a04aa;

  public static final int src_atop = 0x7f0a04ab;

  public static final int src_in = 0x7f0a04ac;

  public static final int src_over = 0x7f0a04ad;

  public static final int srl_classics_arrow = 0x7f0a04ae;

  public static final int srl_classics_center = 0x7f0a04af;

  public static final int srl_classics_progress = 0x7f0a04b0;

  public static final int srl_classics_title = 0x7f0a04b1;

  public static final int srl_classics_update = 0x7f0a04b2;

  public static final int srl_tag = 0x7f0a04b3;

  public static final int standard = 0x7f0a04b4;

  public static final int start = 0x7f0a04b5;

  public static final int startHorizontal = 0x7f0a04b6;

  public static final int startVertical = 0x7f0a04b7;

  public static final int staticLayout = 0x7f0a04b8;

  public static final int staticPostLayout = 0x7f0a04b9;

  public static final int statusView = 0x7f0a04ba;

  public static final int status_bar = 0x7f0a04bb;

  public static final int status_bar_height = 0x7f0a04bc;

  public static final int status_bar_latest_event_content = 0x7f0a04bd;

  public static final int stop = 0x7f0a04bf;

  public static final int stretch = 0x7f0a04c0;

  public static final int sub_title = 0x7f0a04c1;

  public static final int submenuarrow = 0x7f0a04c2;

  public static final int submit_area = 0x7f0a04c3;

  public static final int switcher = 0x7f0a04c5;

  public static final int tabLayoutCategory = 0x7f0a04c6;

  public static final int tabLayoutGender = 0x7f0a04c7;

  public static final int tabLayoutNumber = 0x7f0a04c8;

  public static final int tabLayoutRanking = 0x7f0a04c9;

  public static final int tabLayoutState = 0x7f0a04ca;

  public static final int tabMode = 0x7f0a04cb;

  public static final int tag_accessibility_actions = 0x7f0a04cc;

  public static final int tag_accessibility_clickable_spans = 0x7f0a04cd;

  public static final int tag_accessibility_heading = 0x7f0a04ce;

  public static final int tag_accessibility_pane_title = 0x7f0a04cf;

  public static final int tag_constraint_set = 0x7f0a04d0;

  public static final int tag_current_offset = 0x7f0a04d1;

  public static final int tag_ignore = 0x7f0a04d2;

  public static final int tag_observable_view = 0x7f0a04d3;

  public static final int tag_observable_view_last_scroll_x = 0x7f0a04d4;

  public static final int tag_observable_view_last_scroll_y = 0x7f0a04d5;

  public static final int tag_screen_reader_focusable = 0x7f0a04d6;

  public static final int tag_state_description = 0x7f0a04d7;

  public static final int tag_transition_group = 0x7f0a04d8;

  public static final int tag_unhandled_key_event_manager = 0x7f0a04d9;

  public static final int tag_unhandled_key_listeners = 0x7f0a04da;

  public static final int tag_view_name = 0x7f0a04db;

  public static final int tag_view_target = 0x7f0a04dc;

  public static final int test_checkbox_android_button_tint = 0x7f0a04dd;

  public static final int test_checkbox_app_button_tint = 0x7f0a04de;

  public static final int test_radiobutton_android_button_tint = 0x7f0a04df;

  public static final int test_radiobutton_app_button_tint = 0x7f0a04e0;

  public static final int text = 0x7f0a04e1;

  public static final int text2 = 0x7f0a04e2;

  public static final int textSpacerNoButtons = 0x7f0a04e4;

  public static final int textSpacerNoTitle = 0x7f0a04e5;

  public static final int textView_agginLoad = 0x7f0a04ed;

  public static final int textView_artist = 0x7f0a04ee;

  public static final int textView_bookCommentCancle = 0x7f0a04f9;

  public static final int textView_bookCommentDel = 0x7f0a04fa;

  public static final int textView_catalogView = 0x7f0a0500;

  public static final int textView_category = 0x7f0a0501;

  public static final int textView_commentContent = 0x7f0a0506;

  public static final int textView_commentCountTitle = 0x7f0a0507;

  public static final int textView_commentDate = 0x7f0a0508;

  public static final int textView_commentReply = 0x7f0a050a;

  public static final int textView_descTitle = 0x7f0a0510;

  public static final int textView_dialogBottomBtn = 0x7f0a0511;

  public static final int textView_dialogBtn = 0x7f0a0512;

  public static final int textView_dialogContent = 0x7f0a0515;

  public static final int textView_dialogLeftBtn = 0x7f0a0516;

  public static final int textView_dialogNoLoginBtn1 = 0x7f0a0517;

  public static final int textView_dialogNoLoginBtn2 = 0x7f0a0518;

  public static final int textView_dialogNoLoginContent1 = 0x7f0a0519;

  public static final int textView_dialogNoLoginContent2 = 0x7f0a051a;

  public static final int textView_dialogNoLoginTitle = 0x7f0a051b;

  public static final int textView_dialogRightBtn = 0x7f0a051c;

  public static final int textView_dialogTitle = 0x7f0a051d;

  public static final int textView_emptyContent = 0x7f0a0520;

  public static final int textView_inputView = 0x7f0a0528;

  public static final int textView_libraries = 0x7f0a052b;

  public static final int textView_likeNum = 0x7f0a052c;

  public static final int textView_mine = 0x7f0a0538;

  public static final int textView_openReply = 0x7f0a053e;

  public static final int textView_publishBtn = 0x7f0a054a;

  public static final int textView_readAllChapterNeedCoin = 0x7f0a054d;

  public static final int textView_readThisChapterNeedCoin = 0x7f0a054e;

  public static final int textView_readerAccountBalance = 0x7f0a054f;

  public static final int textView_refresh = 0x7f0a0555;

  public static final int textView_refreshData = 0x7f0a0556;

  public static final int textView_refreshText = 0x7f0a0557;

  public static final int textView_toSettingNet = 0x7f0a0571;

  public static final int textView_toastText = 0x7f0a0572;

  public static final int textView_updateContent = 0x7f0a0573;

  public static final int textView_updateTitle = 0x7f0a0574;

  public static final int textView_userName = 0x7f0a0576;

  public static final int textView_writeCommentView = 0x7f0a0582;

  public static final int textWatcher = 0x7f0a0589;

  public static final int text_input_end_icon = 0x7f0a058a;

  public static final int text_input_start_icon = 0x7f0a058b;

  public static final int text_tip = 0x7f0a058c;

  public static final int textinput_counter = 0x7f0a058d;

  public static final int textinput_error = 0x7f0a058e;

  public static final int textinput_helper_text = 0x7f0a058f;

  public static final int textinput_placeholder = 0x7f0a0590;

  public static final int textinput_prefix_text = 0x7f0a0591;

  public static final int textinput_suffix_text = 0x7f0a0592;

  public static final int third_app_dl_progress_text = 0x7f0a0593;

  public static final int third_app_dl_progressbar = 0x7f0a0594;

  public static final int third_app_warn_text = 0x7f0a0595;

  public static final int time = 0x7f0a0596;

  public static final int timepicker = 0x7f0a0597;

  public static final int timing_layout = 0x7f0a0598;

  public static final int tip = 0x7f0a0599;

  public static final int title = 0x7f0a059b;

  public static final int titleDividerNoCustom = 0x7f0a059c;

  public static final int titleTv = 0x7f0a059d;

  public static final int titleView = 0x7f0a059e;

  public static final int title_container = 0x7f0a059f;

  public static final int title_layout = 0x7f0a05a0;

  public static final int title_root = 0x7f0a05a1;

  public static final int title_template = 0x7f0a05a2;

  public static final int to_read_book_tv = 0x7f0a05a3;

  public static final int tool_bar = 0x7f0a05a5;

  public static final int tool_bar_root = 0x7f0a05a6;

  /**
   * The lowercase top (0x7f0a05a7) is separate from TOP (0x7f0a0027). topToBottom at 0x7f0a05aa
   * and top_to_bottom at 0x7f0a05ac are also two different values.
   */
  public static final int top = 0x7f0a05a7;

  public static final int topPanel = 0x7f0a05a9;

  public static final int topToBottom = 0x7f0a05aa;

  public static final int top_to_bottom = 0x7f0a05ac;

  public static final int touch_outside = 0x7f0a05ad;

  public static final int transition_current_scene = 0x7f0a05b0;

  public static final int transition_layout_save = 0x7f0a05b1;

  public static final int transition_position = 0x7f0a05b2;

  public static final int transition_scene_layoutid_cache = 0x7f0a05b3;

  public static final int transition_transform = 0x7f0a05b4;

  public static final int triangle = 0x7f0a05b5;

  /**
   * tv1 to tv3 are consecutive (0x7f0a05b6 to 0x7f0a05b8), and tvTitle jumps to 0x7f0a05be, so the
   * values that follow a numbered run cannot be predicted from it.
   */
  public static final int tv1 = 0x7f0a05b6;

  public static final int tv2 = 0x7f0a05b7;

  public static final int tv3 = 0x7f0a05b8;

  public static final int tvTitle = 0x7f0a05be;

  public static final int tv_cancel = 0x7f0a05ef;

  public static final int tv_discount_price = 0x7f0a0605;

  public static final int tv_expand_text_view_animation = 0x7f0a0609;

  public static final int tv_expand_text_view_animation_hint = 0x7f0a060a;

  public static final int tv_finish_app_get_currency_title = 0x7f0a060b;

  public static final int tv_ignore = 0x7f0a0612;

  public static final int tv_jump = 0x7f0a061a;

  public static final int tv_limit_discounts = 0x7f0a0620;

  public static final int tv_original_price = 0x7f0a062e;

  public static final int tv_prompt = 0x7f0a0632;

  public static final int tv_tab_title = 0x7f0a065c;

  public static final int tv_title = 0x7f0a0662;

  public static final int tv_update_info = 0x7f0a0675;

  public static final int txt_refresh_normal_footer_tip = 0x7f0a067f;

  public static final int txt_refresh_normal_header_tip = 0x7f0a0680;

  public static final int type_circle = 0x7f0a0681;

  public static final int type_rect = 0x7f0a0682;

  public static final int u_push_notification_banner_image = 0x7f0a0683;

  public static final int u_push_notification_content = 0x7f0a0684;

  public static final int u_push_notification_icon = 0x7f0a0685;

  public static final int u_push_notification_title = 0x7f0a0686;

  public static final int u_push_notification_top = 0x7f0a0687;

  public static final int umeng_ad_close = 0x7f0a0688;

  public static final int umeng_ad_floataction_layout = 0x7f0a0689;

  public static final int umeng_ad_img = 0x7f0a068a;

  public static final int umeng_ad_mark = 0x7f0a068b;

  public static final int unchecked = 0x7f0a068c;

  public static final int uniform = 0x7f0a068d;

  public static final int unlabeled = 0x7f0a068e;

  public static final int up = 0x7f0a0690;

  public static final int up_down = 0x7f0a0691;

  public static final int v_get_benefits_btn = 0x7f0a06a4;

  public static final int version_layout = 0x7f0a06a7;

  public static final int version_textview = 0x7f0a06a8;

  public static final int vertical = 0x7f0a06a9;

  public static final int viewPager_bookComment = 0x7f0a06aa;

  public static final int view_bottomLine = 0x7f0a06c9;

  public static final int view_holder_tag = 0x7f0a06d3;

  public static final int view_longClick = 0x7f0a06de;

  public static final int view_offset_helper = 0x7f0a06e2;

  public static final int view_topLine = 0x7f0a06f2;

  public static final int visible = 0x7f0a06f7;

  public static final int withinBounds = 0x7f0a06fe;

  public static final int woman_timbre_iv = 0x7f0a06ff;

  public static final int woman_timbre_layout = 0x7f0a0700;

  public static final int wrap = 0x7f0a0701;

  public static final int wrap_content = 0x7f0a0702;

  public static final int year = 0x7f0a0706;

  /**
   * This is the largest value, 0x7f0a070a, which is 2131361792 + 1802 = 2131363594 in decimal. Its
   * entry index 0x070a = 1802 is well within the 65535 that the low 16 bits can hold.
   */
  public static final int zero_corner_chip = 0x7f0a070a;

  /**
   * The constructor is private and empty, so no instance can be created outside this class.
   * Together with the final class, this means the fields can only be read statically.
   */
  private R$id() {}
}
