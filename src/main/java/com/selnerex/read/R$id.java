/*
 * Holds named int ids as static fields of a holder class that is never instantiated, so other code
 * only ever reads the fields by name. Most fields are given a literal in their declaration, which
 * makes them compile-time constants: javac copies their values into every class that reads them,
 * and those readers never touch R$id at run time. The other fields are blank finals. They get
 * their values once, in the static initializer at the end, so every read of them goes through the
 * field and first forces R$id to be initialized. The static initializer only assigns literals, so
 * initializing the class reads no other class and cannot start an initialization cycle.
 */
package com.selnerex.read;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated from outside; the static fields are its whole content.
 */
public final class R$id {
    /**
     * The only constructor. Because it is private, `new R$id()` fails to compile anywhere else,
     * and nothing in the class calls it either.
     */
    private R$id() {
    }

    /**
     * Initialized with a literal, so this is a constant variable. A reader such as `int v =
     * R$id.BLOCK;` gets 2131361793 compiled into its own class file and can use it as a switch
     * case label. Editing the literal here therefore changes nothing in already compiled readers
     * until they are recompiled too.
     */
    public static final int BLOCK = 2131361793;
    public static final int BOTH = 2131361794;
    /**
     * Java names are case-sensitive, so BOTTOM and the lowercase bottom declared further down are
     * separate fields with different values: 2131361795 here against 2131362020 there. Swapping
     * one for the other compiles silently and yields the wrong id.
     */
    public static final int BOTTOM = 2131361795;
    public static final int BOTTOM_END = 2131361796;
    public static final int BOTTOM_START = 2131361797;
    /**
     * The four BaseQuickAdapter_ fields hold 2131361798 through 2131361801, one apart, only
     * because of the literals written here. Read each one by its own name rather than by adding an
     * offset to the first.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131361798;
    public static final int BaseQuickAdapter_dragging_support = 2131361799;
    public static final int BaseQuickAdapter_swiping_support = 2131361800;
    public static final int BaseQuickAdapter_viewholder_support = 2131361801;
    public static final int CENTER = 2131361802;
    public static final int CHANGE = 2131361803;
    /**
     * Values are not contiguous. CHANGE, just above, is 2131361803, and CropOverlayView, the next
     * field declared, is 2131361806. Neighbouring names therefore do not imply neighbouring
     * values, and no value can be inferred from the one before it.
     */
    public static final int CropOverlayView = 2131361806;
    public static final int CropProgressBar = 2131361807;
    public static final int FixedBehind = 2131361809;
    public static final int FixedFront = 2131361810;
    public static final int Full = 2131361812;
    public static final int Half = 2131361813;
    public static final int ImageView_image = 2131361815;
    public static final int LEFT = 2131361816;
    public static final int LinearLayout_chapterErrorNet = 2131361817;
    public static final int MatchLayout = 2131361819;
    public static final int NONE = 2131361820;
    public static final int NORMAL = 2131361821;
    public static final int NO_DEBUG = 2131361822;
    public static final int RIGHT = 2131361823;
    public static final int SELECT = 2131361824;
    public static final int SHOW_ALL = 2131361826;
    public static final int SHOW_PATH = 2131361827;
    public static final int SHOW_PROGRESS = 2131361828;
    /**
     * Scale here (2131361830) and the lowercase scale further down (2131362870) are distinct
     * fields that differ only in case. Pick the one whose value the reading code expects.
     */
    public static final int Scale = 2131361830;
    public static final int TOP = 2131361831;
    public static final int TOP_END = 2131361832;
    public static final int TOP_START = 2131361833;
    public static final int TRIANGLE = 2131361834;
    /**
     * Translate differs only in case from no other field here, but TRIANGLE and triangle do:
     * 2131361834 and 2131363253.
     */
    public static final int Translate = 2131361835;
    public static final int accelerate = 2131361836;
    public static final int accessibility_action_clickable_span = 2131361837;
    /**
     * The thirty-two accessibility_custom_action_ fields are declared in string order of their
     * names, not numeric order of their suffixes, and their values rise in that same string order.
     * Tracing it: _1 is 2131361839, _10 is 2131361840, and _2 comes only after _19, at 2131361850.
     * Mapping a numeric index n to a field by computing 2131361838 + n would therefore give the
     * wrong id for every n from 2 to 9 and above.
     */
    public static final int accessibility_custom_action_0 = 2131361838;
    public static final int accessibility_custom_action_1 = 2131361839;
    public static final int accessibility_custom_action_10 = 2131361840;
    public static final int accessibility_custom_action_11 = 2131361841;
    public static final int accessibility_custom_action_12 = 2131361842;
    public static final int accessibility_custom_action_13 = 2131361843;
    public static final int accessibility_custom_action_14 = 2131361844;
    public static final int accessibility_custom_action_15 = 2131361845;
    public static final int accessibility_custom_action_16 = 2131361846;
    public static final int accessibility_custom_action_17 = 2131361847;
    public static final int accessibility_custom_action_18 = 2131361848;
    public static final int accessibility_custom_action_19 = 2131361849;
    /**
     * After _19 (2131361849) comes _2 at 2131361850, which confirms the string-order sequence
     * described above.
     */
    public static final int accessibility_custom_action_2 = 2131361850;
    public static final int accessibility_custom_action_20 = 2131361851;
    public static final int accessibility_custom_action_21 = 2131361852;
    public static final int accessibility_custom_action_22 = 2131361853;
    public static final int accessibility_custom_action_23 = 2131361854;
    public static final int accessibility_custom_action_24 = 2131361855;
    public static final int accessibility_custom_action_25 = 2131361856;
    public static final int accessibility_custom_action_26 = 2131361857;
    public static final int accessibility_custom_action_27 = 2131361858;
    public static final int accessibility_custom_action_28 = 2131361859;
    public static final int accessibility_custom_action_29 = 2131361860;
    public static final int accessibility_custom_action_3 = 2131361861;
    public static final int accessibility_custom_action_30 = 2131361862;
    public static final int accessibility_custom_action_31 = 2131361863;
    public static final int accessibility_custom_action_4 = 2131361864;
    public static final int accessibility_custom_action_5 = 2131361865;
    public static final int accessibility_custom_action_6 = 2131361866;
    public static final int accessibility_custom_action_7 = 2131361867;
    public static final int accessibility_custom_action_8 = 2131361868;
    public static final int accessibility_custom_action_9 = 2131361869;
    public static final int action = 2131361870;
    /**
     * action0 (2131361871) follows action (2131361870) directly; the shorter name sorts first and
     * takes the lower value.
     */
    public static final int action0 = 2131361871;
    public static final int action_bar = 2131361872;
    public static final int action_bar_activity_content = 2131361873;
    public static final int action_bar_container = 2131361874;
    public static final int action_bar_root = 2131361875;
    public static final int action_bar_spinner = 2131361876;
    public static final int action_bar_subtitle = 2131361877;
    public static final int action_bar_title = 2131361878;
    public static final int action_container = 2131361879;
    public static final int action_context_bar = 2131361880;
    public static final int action_divider = 2131361881;
    public static final int action_image = 2131361882;
    public static final int action_menu_divider = 2131361883;
    public static final int action_menu_presenter = 2131361884;
    public static final int action_mode_bar = 2131361885;
    public static final int action_mode_bar_stub = 2131361886;
    public static final int action_mode_close_button = 2131361887;
    public static final int action_text = 2131361888;
    public static final int actions = 2131361889;
    public static final int activity_chooser_view_content = 2131361891;
    public static final int ad_close_btn = 2131361892;
    public static final int add = 2131361895;
    public static final int alertTitle = 2131361899;
    public static final int aligned = 2131361900;
    public static final int allsize_textview = 2131361903;
    public static final int anchor_bottom = 2131361906;
    public static final int anchor_top = 2131361907;
    public static final int animateToEnd = 2131361908;
    public static final int animateToStart = 2131361909;
    public static final int appsize_textview = 2131361911;
    /**
     * The first blank final in the class: it is declared without a value, and the static block
     * assigns it 2131361917. Because it is not a constant variable, `case R$id.area_back:` does
     * not compile in a switch, so readers must compare with if/else. Each read is a field access,
     * which runs R$id's static initializer first if it has not run yet.
     */
    public static final int area_back;
    /**
     * area_background1 is a blank final, while area_background1_border and
     * area_background1_content just below carry literals. The static block gives it 2131361918,
     * one below its border sibling's 2131361919. The same pattern repeats for backgrounds 2
     * through 4 at 2131361921, 2131361924 and 2131361927.
     */
    public static final int area_background1;
    public static final int area_background1_border = 2131361919;
    public static final int area_background1_content = 2131361920;
    public static final int area_background2;
    public static final int area_background2_border = 2131361922;
    public static final int area_background2_content = 2131361923;
    public static final int area_background3;
    public static final int area_background3_border = 2131361925;
    public static final int area_background3_content = 2131361926;
    public static final int area_background4;
    public static final int area_background4_border = 2131361928;
    public static final int area_background4_content = 2131361929;
    public static final int area_book_intro;
    public static final int area_top = 2131361933;
    /**
     * Blank final, assigned 2131361934 in the static block, between area_top (2131361933) and
     * arrow_down (2131361936).
     */
    public static final int area_top_menu_content;
    public static final int arrow_down = 2131361936;
    public static final int arrow_up = 2131361937;
    public static final int asConfigured = 2131361938;
    public static final int async = 2131361939;
    public static final int auto = 2131361943;
    public static final int autoComplete = 2131361944;
    public static final int autoCompleteToEnd = 2131361945;
    public static final int autoCompleteToStart = 2131361946;
    public static final int automatic = 2131361951;
    public static final int back_title = 2131361955;
    public static final int bannerContainer = 2131361957;
    public static final int bannerTitle = 2131361958;
    public static final int bannerViewPager = 2131361959;
    public static final int baseline = 2131361963;
    public static final int bgIv = 2131361966;
    public static final int blocking = 2131361972;
    public static final int bookComment_mantleView = 2131361974;
    public static final int bookComment_quickHorizontalList = 2131361975;
    public static final int bookComment_quickTabText = 2131361976;
    public static final int bookComment_quickTitle = 2131361977;
    public static final int bookComment_quickVerticalList = 2131361978;
    public static final int bookComment_rightView = 2131361979;
    public static final int book_shelves_time = 2131362010;
    /**
     * Lowercase counterpart of BOTTOM: a different field with value 2131362020, not 2131361795.
     */
    public static final int bottom = 2131362020;
    public static final int bottomToTop = 2131362021;
    /**
     * The four bottom_btn_ fields are blank finals that the static block sets to 2131362023
     * through 2131362026. Those values fall between bottomToTop (2131362021) and
     * bottom_dialog_list_item_img (2131362027), which are declared with literals.
     */
    public static final int bottom_btn_catalogue;
    public static final int bottom_btn_comment;
    public static final int bottom_btn_daytime_mode;
    public static final int bottom_btn_setting;
    public static final int bottom_dialog_list_item_img = 2131362027;
    public static final int bottom_dialog_list_item_mark = 2131362028;
    public static final int bottom_dialog_list_item_mark_view_stub = 2131362029;
    public static final int bottom_dialog_list_item_point = 2131362030;
    public static final int bottom_dialog_list_item_title = 2131362031;
    /**
     * bottom_line, bottom_menu and the three bottom_menu_part fields below it are all blank
     * finals, assigned 2131362032 through 2131362036 in the static block. None of them can be a
     * switch case label.
     */
    public static final int bottom_line;
    public static final int bottom_menu;
    public static final int bottom_menu_part1;
    public static final int bottom_menu_part2;
    public static final int bottom_menu_part3;
    public static final int bottom_sheet_button_container = 2131362037;
    public static final int bottom_sheet_close_button = 2131362038;
    public static final int bottom_sheet_first_linear_layout = 2131362039;
    public static final int bottom_sheet_second_linear_layout = 2131362040;
    public static final int bottom_to_top = 2131362041;
    public static final int bounce = 2131362042;
    public static final int box = 2131362043;
    public static final int btnCancel = 2131362047;
    public static final int btnSubmit = 2131362048;
    /**
     * btn_add_bookshelf and btn_chapter_choose are blank finals (2131362049 and 2131362052), while
     * btn_background_update between them is a constant (2131362051). Two fields side by side can
     * thus behave differently under switch and inlining.
     */
    public static final int btn_add_bookshelf;
    public static final int btn_background_update = 2131362051;
    public static final int btn_chapter_choose;
    /**
     * The four btn_top_menu_ fields are blank finals set to 2131362057 through 2131362060;
     * btn_update right after them is a constant, 2131362061.
     */
    public static final int btn_top_menu_back;
    public static final int btn_top_menu_gift;
    public static final int btn_top_menu_more;
    public static final int btn_top_menu_recharge;
    public static final int btn_update = 2131362061;
    public static final int buttonPanel = 2131362064;
    public static final int button_update = 2131362067;
    public static final int cancel_action = 2131362069;
    public static final int cancel_bg = 2131362070;
    public static final int cancel_button = 2131362071;
    public static final int cancel_imageview = 2131362072;
    public static final int card_view = 2131362073;
    public static final int catalogue_bg;
    public static final int catalogue_menu;
    public static final int cbLoopViewPager = 2131362080;
    public static final int center = 2131362081;
    /**
     * centerCrop (2131362082) and center_crop (2131362084) are separate fields despite the similar
     * names, and so are centerInside (2131362083) and center_inside (2131362086).
     */
    public static final int centerCrop = 2131362082;
    public static final int centerInside = 2131362083;
    public static final int center_crop = 2131362084;
    public static final int center_inside = 2131362086;
    public static final int center_part = 2131362087;
    public static final int center_title = 2131362088;
    public static final int chain = 2131362090;
    public static final int checkbox = 2131362096;
    public static final int checked = 2131362098;
    public static final int chevron = 2131362099;
    public static final int chip = 2131362100;
    public static final int chip1 = 2131362101;
    public static final int chip2 = 2131362102;
    public static final int chip3 = 2131362103;
    public static final int chip_group = 2131362104;
    public static final int chronometer = 2131362105;
    public static final int circleImageView_userHead = 2131362108;
    public static final int circleIndicator = 2131362110;
    /**
     * clRoot and the three cl_ fields below it are blank finals (2131362113, 2131362116,
     * 2131362117, 2131362118). clear_text after them is a constant, 2131362124.
     */
    public static final int clRoot;
    public static final int cl_anim_bg;
    public static final int cl_buy_coins_number;
    public static final int cl_gift_item;
    public static final int clear_text = 2131362124;
    public static final int click_count_tag = 2131362125;
    public static final int click_tag = 2131362126;
    public static final int click_time = 2131362127;
    public static final int closeIv = 2131362131;
    public static final int comment_click_like = 2131362141;
    public static final int comment_horizontal_recyclerView = 2131362142;
    public static final int comment_input_root = 2131362143;
    public static final int comment_vertical_recyclerView = 2131362144;
    public static final int confirm_button = 2131362148;
    public static final int constraintLayout_reply_item = 2131362152;
    public static final int constraint_set = 2131362154;
    public static final int container = 2131362155;
    public static final int content = 2131362156;
    public static final int contentPanel = 2131362158;
    public static final int contentWrap = 2131362159;
    public static final int content_container = 2131362160;
    public static final int content_layout = 2131362161;
    public static final int content_textview = 2131362162;
    public static final int coordinator = 2131362166;
    public static final int cos = 2131362167;
    public static final int countDownTv = 2131362168;
    public static final int cover = 2131362170;
    public static final int custom = 2131362172;
    public static final int customEmptyView = 2131362173;
    public static final int customPanel = 2131362175;
    public static final int cut = 2131362177;
    public static final int dataBinding = 2131362178;
    public static final int date_picker_actions = 2131362179;
    public static final int day = 2131362180;
    public static final int decelerate = 2131362181;
    public static final int decelerateAndComplete = 2131362182;
    public static final int decor_content_parent = 2131362183;
    public static final int default_activity_button = 2131362184;
    public static final int deltaRelative = 2131362185;
    public static final int desc_op_tv = 2131362187;
    public static final int desc_tv = 2131362188;
    public static final int design_bottom_sheet = 2131362189;
    public static final int design_menu_item_action_area = 2131362190;
    public static final int design_menu_item_action_area_stub = 2131362191;
    public static final int design_menu_item_text = 2131362192;
    public static final int design_navigation_view = 2131362193;
    public static final int dialog = 2131362194;
    public static final int dialog_button = 2131362197;
    public static final int dialog_close = 2131362199;
    public static final int dialog_introduction_content = 2131362201;
    public static final int dialog_wrapper = 2131362204;
    public static final int disclaimer_tv = 2131362211;
    public static final int disposable = 2131362212;
    public static final int divider = 2131362213;
    public static final int down_up = 2131362215;
    public static final int download_info_progress = 2131362216;
    public static final int dragDown = 2131362217;
    public static final int dragEnd = 2131362218;
    public static final int dragLeft = 2131362219;
    public static final int dragRight = 2131362220;
    public static final int dragStart = 2131362221;
    public static final int dragUp = 2131362222;
    public static final int dropdown_menu = 2131362223;
    public static final int easeIn = 2131362224;
    public static final int easeInOut = 2131362225;
    public static final int easeOut = 2131362226;
    public static final int editText_input_comment = 2131362228;
    public static final int edit_query = 2131362235;
    public static final int empty = 2131362236;
    public static final int emptyContentLayout = 2131362237;
    public static final int empty_balance = 2131362238;
    public static final int empty_view_button = 2131362240;
    public static final int empty_view_detail = 2131362241;
    public static final int empty_view_loading = 2131362242;
    public static final int empty_view_title = 2131362243;
    public static final int enable_service_text = 2131362244;
    public static final int end = 2131362245;
    public static final int end_padder = 2131362246;
    public static final int error = 2131362249;
    public static final int error_dataLoadError = 2131362250;
    public static final int et_comment = 2131362251;
    public static final int expand_activities_button = 2131362255;
    public static final int expanded_menu = 2131362256;
    public static final int fade = 2131362257;
    public static final int fast = 2131362258;
    public static final int fill = 2131362259;
    public static final int filled = 2131362262;
    /**
     * fitCenter (2131362263) and fit_center (2131362265) differ only in spelling style but hold
     * different values.
     */
    public static final int fitCenter = 2131362263;
    public static final int fit_center = 2131362265;
    public static final int fit_end = 2131362266;
    public static final int fit_start = 2131362267;
    public static final int fit_xy = 2131362268;
    public static final int fixed = 2131362269;
    public static final int flip = 2131362273;
    public static final int floating = 2131362274;
    public static final int fold_book_area = 2131362275;
    /**
     * The fold_book_ fields mix both kinds. fold_book_area and the info_img, info_title and
     * info_top fields are constants. The back_area, click_area, info_back and both info_change
     * fields are blank finals, assigned 2131362276 through 2131362280 in the static block.
     */
    public static final int fold_book_back_area;
    public static final int fold_book_click_area;
    public static final int fold_book_info_back;
    public static final int fold_book_info_change_add_bookself;
    public static final int fold_book_info_change_book;
    public static final int fold_book_info_img = 2131362281;
    public static final int fold_book_info_title = 2131362282;
    public static final int fold_book_info_top = 2131362283;
    public static final int footer = 2131362284;
    public static final int forever = 2131362285;
    public static final int frameLayout_topView = 2131362288;
    public static final int ghost_view = 2131362290;
    public static final int ghost_view_holder = 2131362291;
    public static final int glide_custom_view_target_tag = 2131362292;
    public static final int gone = 2131362293;
    public static final int grid_item_image = 2131362296;
    public static final int grid_item_subscript = 2131362297;
    public static final int grid_item_title = 2131362298;
    public static final int group_divider = 2131362299;
    public static final int group_list_item_accessoryView = 2131362300;
    public static final int group_list_item_detailTextView = 2131362301;
    public static final int group_list_item_imageView = 2131362302;
    public static final int group_list_item_space = 2131362303;
    public static final int group_list_item_textContainer = 2131362304;
    public static final int group_list_item_textView = 2131362305;
    public static final int group_list_item_tips_dot = 2131362306;
    public static final int group_list_item_tips_new = 2131362307;
    public static final int group_list_section_header_textView = 2131362308;
    public static final int hardware = 2131362311;
    public static final int header = 2131362313;
    public static final int hide = 2131362315;
    public static final int hms_message_text = 2131362317;
    public static final int hms_progress_bar = 2131362318;
    public static final int hms_progress_text = 2131362319;
    public static final int home = 2131362320;
    public static final int honorRequest = 2131362322;
    public static final int horizontal = 2131362323;
    public static final int hour = 2131362324;
    public static final int hourLeftTv = 2131362325;
    public static final int hourRightTv = 2131362326;
    public static final int icon = 2131362327;
    public static final int icon_group = 2131362328;
    public static final int ignore = 2131362330;
    public static final int ignoreRequest = 2131362331;
    public static final int image = 2131362332;
    public static final int imageView_Back = 2131362334;
    public static final int imageView_dialogBg = 2131362351;
    public static final int imageView_isClose = 2131362355;
    public static final int imageView_refresh = 2131362374;
    public static final int imageView_updateImage = 2131362381;
    public static final int imageView_userStatusAuthor = 2131362383;
    public static final int imageView_userStatusDraw = 2131362384;
    public static final int imageView_vipIcon = 2131362389;
    public static final int imageview_errorIcon = 2131362392;
    public static final int imageview_leftIcon = 2131362393;
    public static final int imageview_loading = 2131362394;
    public static final int imageview_topIcon = 2131362395;
    public static final int img_refresh_normal_footer_progress = 2131362398;
    public static final int img_refresh_normal_header_arrow = 2131362399;
    public static final int img_refresh_normal_header_progress = 2131362400;
    public static final int immersion_fits_layout_overlap = 2131362401;
    public static final int immersion_navigation_bar_view = 2131362402;
    public static final int immersion_status_bar_view = 2131362403;
    public static final int incompressible = 2131362404;
    public static final int indicatorInside = 2131362406;
    public static final int indicator_container = 2131362407;
    public static final int info = 2131362408;
    public static final int input_count = 2131362409;
    public static final int invisible = 2131362411;
    public static final int italic = 2131362412;
    public static final int item_touch_helper_previous_elevation = 2131362414;
    /**
     * ivLine and ivPremium are blank finals, assigned 2131362420 and 2131362421.
     * iv_add_bookshelf_border is the first constant after them.
     */
    public static final int ivLine;
    public static final int ivPremium;
    public static final int iv_add_bookshelf;
    public static final int iv_add_bookshelf_border = 2131362423;
    public static final int iv_anim_bg = 2131362424;
    public static final int iv_anim_choose_bg;
    public static final int iv_auto_read_select;
    public static final int iv_avatar = 2131362427;
    public static final int iv_background;
    public static final int iv_bg;
    public static final int iv_bookShelf = 2131362438;
    public static final int iv_book_chapter_sort;
    /**
     * The iv_book_cover group, the numbered covers and the border are all blank finals, set to
     * 2131362440 through 2131362444 in the static block.
     */
    public static final int iv_book_cover;
    public static final int iv_book_cover_1;
    public static final int iv_book_cover_2;
    public static final int iv_book_cover_3;
    public static final int iv_book_cover_border;
    public static final int iv_book_error_back;
    public static final int iv_book_first_back;
    public static final int iv_book_intro = 2131362447;
    public static final int iv_bottom;
    public static final int iv_buy_discount;
    public static final int iv_buy_loading;
    public static final int iv_catalogue = 2131362452;
    public static final int iv_close = 2131362455;
    public static final int iv_comment = 2131362457;
    public static final int iv_cover = 2131362458;
    public static final int iv_daytime_mode = 2131362459;
    public static final int iv_end_guide = 2131362460;
    public static final int iv_expand_text_view_animation_toggle = 2131362461;
    public static final int iv_gift = 2131362464;
    public static final int iv_guide = 2131362465;
    public static final int iv_guide_bg;
    public static final int iv_like = 2131362474;
    public static final int iv_loading;
    public static final int iv_loading_bg = 2131362476;
    public static final int iv_more_quick = 2131362480;
    public static final int iv_podium;
    public static final int iv_podium_line;
    public static final int iv_read_brightness_high = 2131362485;
    public static final int iv_read_brightness_low = 2131362486;
    public static final int iv_read_more_info_arrow = 2131362487;
    public static final int iv_read_more_info_bg = 2131362488;
    public static final int iv_reader_load_error;
    public static final int iv_reader_load_net_error;
    public static final int iv_reader_loading;
    public static final int iv_recharge_border = 2131362495;
    public static final int iv_recharge_icon;
    public static final int iv_reward_num_increase;
    public static final int iv_reward_num_reduce;
    public static final int iv_reward_success_bg;
    public static final int iv_score_bg = 2131362501;
    /**
     * The fifteen score rating fields run consecutively from 2131362502 for character rating1 to
     * 2131362516 for punchline rating5, grouped character, plot, punchline as their names sort.
     * That run holds only because of these literals, so index-based lookups like first + n stay
     * correct only while every one of them is kept in step.
     */
    public static final int iv_score_for_character_rating1 = 2131362502;
    public static final int iv_score_for_character_rating2 = 2131362503;
    public static final int iv_score_for_character_rating3 = 2131362504;
    public static final int iv_score_for_character_rating4 = 2131362505;
    public static final int iv_score_for_character_rating5 = 2131362506;
    public static final int iv_score_for_plot_rating1 = 2131362507;
    public static final int iv_score_for_plot_rating2 = 2131362508;
    public static final int iv_score_for_plot_rating3 = 2131362509;
    public static final int iv_score_for_plot_rating4 = 2131362510;
    public static final int iv_score_for_plot_rating5 = 2131362511;
    public static final int iv_score_for_punchline_rating1 = 2131362512;
    public static final int iv_score_for_punchline_rating2 = 2131362513;
    public static final int iv_score_for_punchline_rating3 = 2131362514;
    public static final int iv_score_for_punchline_rating4 = 2131362515;
    public static final int iv_score_for_punchline_rating5 = 2131362516;
    /**
     * iv_score_whole is a blank final (2131362517), although the tv_score_whole field declared
     * further down is a constant (2131363406).
     */
    public static final int iv_score_whole;
    public static final int iv_setting = 2131362518;
    public static final int iv_slide;
    public static final int iv_tab_icon = 2131362525;
    public static final int iv_text_size_add_border;
    public static final int iv_text_size_reduce_border;
    public static final int iv_top = 2131362529;
    public static final int iv_top_menu_back = 2131362530;
    public static final int iv_top_menu_gift = 2131362531;
    public static final int iv_top_menu_more = 2131362532;
    public static final int iv_turn_page_guide = 2131362533;
    public static final int iv_user_avater = 2131362536;
    public static final int iv_vip_discount;
    public static final int jumpToEnd = 2131362544;
    public static final int jumpToStart = 2131362545;
    public static final int key_item = 2131362546;
    public static final int key_position = 2131362547;
    public static final int labeled = 2131362548;
    public static final int largeLabel = 2131362549;
    public static final int layout = 2131362550;
    /**
     * layout_auto_read, layout_commend and layout_open_vip are blank finals (2131362554,
     * 2131362557, 2131362559). The layout_status_reader_ trio mixes kinds: loading is a constant,
     * while book_error and net_error are blank finals.
     */
    public static final int layout_auto_read;
    public static final int layout_commend;
    public static final int layout_open_vip;
    public static final int layout_quick = 2131362561;
    public static final int layout_status_reader_book_error;
    public static final int layout_status_reader_loading = 2131362572;
    public static final int layout_status_reader_net_error;
    public static final int left = 2131362575;
    public static final int leftBottom = 2131362576;
    public static final int leftTop = 2131362577;
    public static final int leftTopRight = 2131362578;
    public static final int leftView = 2131362579;
    public static final int left_center = 2131362580;
    public static final int left_close = 2131362581;
    public static final int left_image = 2131362582;
    public static final int left_part = 2131362583;
    public static final int left_right = 2131362584;
    public static final int left_text = 2131362585;
    public static final int left_to_right = 2131362586;
    public static final int level1 = 2131362587;
    public static final int level2 = 2131362588;
    public static final int level3 = 2131362589;
    public static final int level4 = 2131362590;
    public static final int level5 = 2131362591;
    public static final int line = 2131362594;
    public static final int line1 = 2131362595;
    public static final int line3 = 2131362597;
    public static final int lineTv = 2131362598;
    public static final int line_interval = 2131362600;
    public static final int linear = 2131362602;
    public static final int linearLayout_chapterDataLoadError = 2131362607;
    public static final int linearLayout_offline = 2131362616;
    public static final int listMode = 2131362621;
    public static final int list_chapter = 2131362622;
    public static final int list_chapter_seekbar = 2131362623;
    /**
     * Blank final assigned 2131362624, between list_chapter_seekbar (2131362623) and list_item
     * (2131362625).
     */
    public static final int list_chapter_seekbar_wrapper;
    public static final int list_item = 2131362625;
    public static final int listview = 2131362627;
    public static final int ll_balance;
    public static final int ll_close = 2131362630;
    public static final int ll_dialog_bag = 2131362632;
    public static final int ll_root = 2131362635;
    public static final int ll_tap = 2131362640;
    public static final int ll_top = 2131362641;
    public static final int loPageTurningPoint = 2131362643;
    public static final int load_more_load_complete_view = 2131362644;
    public static final int load_more_load_end_view = 2131362645;
    public static final int load_more_load_fail_view = 2131362646;
    public static final int load_more_loading_view = 2131362647;
    public static final int loading = 2131362648;
    public static final int loading_progress = 2131362649;
    public static final int loading_text = 2131362650;
    public static final int lottie_layer_name = 2131362651;
    public static final int main_title = 2131362655;
    public static final int masked = 2131362658;
    public static final int matrix = 2131362659;
    public static final int media_actions = 2131362660;
    /**
     * Blank final, set to 2131362661 in the static block, one below message (2131362662).
     */
    public static final int menu_cancel;
    public static final int message = 2131362662;
    public static final int middle = 2131362664;
    public static final int millLeftTv = 2131362665;
    public static final int millRightTv = 2131362666;
    public static final int min = 2131362667;
    public static final int mini = 2131362668;
    public static final int mini_content_protection = 2131362669;
    public static final int month = 2131362671;
    public static final int month_grid = 2131362672;
    public static final int month_navigation_bar = 2131362673;
    public static final int month_navigation_fragment_toggle = 2131362674;
    public static final int month_navigation_next = 2131362675;
    public static final int month_navigation_previous = 2131362676;
    public static final int month_title = 2131362677;
    public static final int motion_base = 2131362678;
    public static final int mtrl_calendar_day_selector_frame = 2131362679;
    public static final int mtrl_calendar_days_of_week = 2131362680;
    public static final int mtrl_calendar_frame = 2131362681;
    public static final int mtrl_calendar_main_pane = 2131362682;
    public static final int mtrl_calendar_months = 2131362683;
    public static final int mtrl_calendar_selection_frame = 2131362684;
    public static final int mtrl_calendar_text_input_frame = 2131362685;
    public static final int mtrl_calendar_year_selector_frame = 2131362686;
    public static final int mtrl_card_checked_layer_id = 2131362687;
    public static final int mtrl_child_content_container = 2131362688;
    public static final int mtrl_internal_children_alpha_tag = 2131362689;
    public static final int mtrl_motion_snapshot_view = 2131362690;
    public static final int mtrl_picker_fullscreen = 2131362691;
    public static final int mtrl_picker_header = 2131362692;
    public static final int mtrl_picker_header_selection_text = 2131362693;
    public static final int mtrl_picker_header_title_and_selection = 2131362694;
    public static final int mtrl_picker_header_toggle = 2131362695;
    public static final int mtrl_picker_text_input_date = 2131362696;
    public static final int mtrl_picker_text_input_range_end = 2131362697;
    public static final int mtrl_picker_text_input_range_start = 2131362698;
    public static final int mtrl_picker_title_text = 2131362699;
    public static final int multiply = 2131362700;
    public static final int name_layout = 2131362702;
    public static final int name_textview = 2131362703;
    public static final int navigation_header_container = 2131362704;
    public static final int no_data = 2131362708;
    public static final int no_net = 2131362709;
    public static final int none = 2131362710;
    public static final int normal = 2131362711;
    public static final int notification_background = 2131362713;
    public static final int notification_bar_image = 2131362714;
    public static final int notification_main_column = 2131362715;
    public static final int notification_main_column_container = 2131362716;
    public static final int npb_progress = 2131362719;
    public static final int numIndicator = 2131362720;
    public static final int numIndicatorInside = 2131362721;
    public static final int off = 2131362722;
    public static final int on = 2131362724;
    public static final int onAttachStateChangeListener = 2131362725;
    public static final int onDateChanged = 2131362726;
    public static final int onTouch = 2131362727;
    public static final int options1 = 2131362728;
    public static final int options2 = 2131362729;
    public static final int options3 = 2131362730;
    public static final int optionspicker = 2131362731;
    public static final int outline = 2131362732;
    public static final int outmost_container = 2131362733;
    public static final int oval = 2131362734;
    public static final int packed = 2131362735;
    public static final int page_style_bag_tag = 2131362736;
    public static final int parallax = 2131362737;
    public static final int parent = 2131362738;
    public static final int parentPanel = 2131362739;
    public static final int parentRelative = 2131362740;
    public static final int parent_matrix = 2131362741;
    public static final int password_toggle = 2131362742;
    public static final int path = 2131362743;
    public static final int pathRelative = 2131362744;
    public static final int percent = 2131362746;
    public static final int periscopeLayout_likeIcon = 2131362747;
    public static final int pin = 2131362748;
    public static final int position = 2131362756;
    public static final int postLayout = 2131362757;
    public static final int pressed = 2131362758;
    public static final int progressBar_uploadProgress = 2131362760;
    public static final int progress_circular = 2131362761;
    public static final int progress_horizontal = 2131362762;
    public static final int push_big_bigtext_defaultView = 2131362763;
    public static final int push_big_bigview_defaultView = 2131362764;
    public static final int push_big_defaultView = 2131362765;
    public static final int push_big_notification = 2131362766;
    public static final int push_big_notification_content = 2131362767;
    public static final int push_big_notification_date = 2131362768;
    public static final int push_big_notification_icon = 2131362769;
    public static final int push_big_notification_icon2 = 2131362770;
    public static final int push_big_notification_title = 2131362771;
    public static final int push_big_pic_default_Content = 2131362772;
    public static final int push_big_text_notification_area = 2131362773;
    public static final int push_pure_bigview_banner = 2131362774;
    public static final int push_pure_bigview_expanded = 2131362775;
    public static final int push_pure_close = 2131362776;
    public static final int qmui_dialog_edit_input = 2131362779;
    public static final int qmui_dialog_edit_right_icon = 2131362780;
    public static final int qmui_tab_segment_item_id = 2131362781;
    public static final int qmui_topbar_item_left_back = 2131362782;
    public static final int qmui_view_can_not_cache_tag = 2131362783;
    public static final int qmui_view_offset_helper = 2131362784;
    public static final int radio = 2131362785;
    public static final int read_brightness_progress = 2131362792;
    public static final int read_more_info = 2131362793;
    /**
     * reader is a blank final assigned 2131362794. That is the one value between read_more_info
     * (2131362793) and reading_progress (2131362795), both declared with literals.
     */
    public static final int reader;
    public static final int reading_progress = 2131362795;
    public static final int rectangle = 2131362796;
    public static final int rectangles = 2131362797;
    /**
     * recycle_view (2131362799) and recyclerView (2131362800) are two different blank finals with
     * similar names. The one-apart values do not make them interchangeable.
     */
    public static final int recycle_view;
    public static final int recyclerView;
    public static final int recyclerView_comment_reply = 2131362804;
    /**
     * Blank final, assigned 2131362810; it is not a compile-time constant.
     */
    public static final int refresh;
    public static final int relativelyFast = 2131362823;
    public static final int relativelySlow = 2131362824;
    public static final int reply_click_like = 2131362826;
    public static final int restart = 2131362827;
    public static final int retryTv = 2131362830;
    public static final int reverse = 2131362831;
    public static final int reverseSawtooth = 2131362832;
    public static final int right = 2131362833;
    public static final int rightBottom = 2131362834;
    public static final int rightToLeft = 2131362835;
    public static final int rightTop = 2131362836;
    public static final int rightView = 2131362837;
    public static final int right_child_image = 2131362838;
    public static final int right_child_text = 2131362839;
    public static final int right_icon = 2131362840;
    public static final int right_image = 2131362841;
    public static final int right_left = 2131362842;
    public static final int right_part_child = 2131362843;
    public static final int right_side = 2131362844;
    public static final int right_text = 2131362845;
    public static final int right_to_left = 2131362846;
    public static final int rl_buy_chapter_btn;
    public static final int rl_expand_text_view_animation_toggle_layout = 2131362850;
    public static final int rootView = 2131362853;
    /**
     * root_reader is a blank final (2131362854); rootView, declared just above, is a constant
     * (2131362853).
     */
    public static final int root_reader;
    public static final int rounded = 2131362855;
    public static final int row_index_key = 2131362857;
    public static final int rtv_msg_tip = 2131362859;
    /**
     * rv_content and rv_list are blank finals (2131362861, 2131362862), while rv_topbar right
     * after is a constant (2131362866).
     */
    public static final int rv_content;
    public static final int rv_list;
    public static final int rv_topbar = 2131362866;
    public static final int save_non_transition_alpha = 2131362867;
    public static final int save_overlay_view = 2131362868;
    public static final int sawtooth = 2131362869;
    public static final int scale = 2131362870;
    public static final int screen = 2131362872;
    public static final int scroll = 2131362873;
    public static final int scrollIndicatorDown = 2131362874;
    public static final int scrollIndicatorUp = 2131362875;
    public static final int scrollView = 2131362876;
    public static final int scroll_layout = 2131362878;
    public static final int scroll_view = 2131362879;
    public static final int scrollable = 2131362880;
    public static final int scroller;
    public static final int search_badge = 2131362884;
    public static final int search_bar = 2131362885;
    public static final int search_button = 2131362886;
    public static final int search_close_btn = 2131362887;
    public static final int search_edit_frame = 2131362888;
    public static final int search_go_btn = 2131362889;
    public static final int search_mag_icon = 2131362890;
    public static final int search_plate = 2131362891;
    public static final int search_src_text = 2131362892;
    public static final int search_voice_btn = 2131362893;
    public static final int second = 2131362894;
    public static final int secondsLeftTv = 2131362895;
    public static final int secondsRightTv = 2131362896;
    public static final int select_dialog_listview = 2131362898;
    public static final int selected = 2131362901;
    public static final int send = 2131362902;
    /**
     * set_menu and its five part fields are blank finals assigned 2131362903 through 2131362908.
     * None of them can be used as a switch case label.
     */
    public static final int set_menu;
    public static final int set_menu_part1;
    public static final int set_menu_part2;
    public static final int set_menu_part3;
    public static final int set_menu_part4;
    public static final int set_menu_part5;
    public static final int shanyan_view_authority_finish = 2131362918;
    public static final int shanyan_view_baseweb_webview = 2131362919;
    public static final int shanyan_view_bt_one_key_login = 2131362920;
    public static final int shanyan_view_identify_tv = 2131362921;
    public static final int shanyan_view_loading = 2131362922;
    public static final int shanyan_view_loading_parent = 2131362923;
    public static final int shanyan_view_log_image = 2131362924;
    public static final int shanyan_view_login_boby = 2131362925;
    public static final int shanyan_view_login_layout = 2131362926;
    public static final int shanyan_view_navigationbar_back = 2131362927;
    public static final int shanyan_view_navigationbar_back_root = 2131362928;
    public static final int shanyan_view_navigationbar_include = 2131362929;
    public static final int shanyan_view_navigationbar_title = 2131362930;
    public static final int shanyan_view_onkeylogin_loading = 2131362931;
    public static final int shanyan_view_privace_cancel = 2131362932;
    public static final int shanyan_view_privacy_checkbox = 2131362933;
    public static final int shanyan_view_privacy_checkbox_rootlayout = 2131362934;
    public static final int shanyan_view_privacy_ensure = 2131362935;
    public static final int shanyan_view_privacy_include = 2131362936;
    public static final int shanyan_view_privacy_layout = 2131362937;
    public static final int shanyan_view_privacy_text = 2131362938;
    public static final int shanyan_view_shanyan_navigationbar_root = 2131362939;
    public static final int shanyan_view_shanyan_privacy_rootlayout = 2131362940;
    public static final int shanyan_view_slogan = 2131362941;
    public static final int shanyan_view_tv_per_code = 2131362942;
    public static final int shortcut = 2131362944;
    public static final int simsunFace = 2131362951;
    public static final int simulation = 2131362952;
    public static final int sin = 2131362953;
    public static final int size_layout = 2131362954;
    public static final int slide = 2131362957;
    public static final int slow = 2131362958;
    public static final int smallLabel = 2131362959;
    public static final int smartRefresh = 2131362960;
    public static final int snackbar_action = 2131362965;
    public static final int snackbar_text = 2131362966;
    public static final int software = 2131362969;
    /**
     * Blank final assigned 2131362976, one below spacer (2131362977).
     */
    public static final int space_page_bottom;
    public static final int spacer = 2131362977;
    public static final int spline = 2131362982;
    public static final int split_action_bar = 2131362983;
    public static final int spread = 2131362984;
    public static final int spread_inside = 2131362985;
    public static final int square = 2131362986;
    public static final int src_atop = 2131362987;
    public static final int src_in = 2131362988;
    public static final int src_over = 2131362989;
    public static final int srl_classics_arrow = 2131362990;
    public static final int srl_classics_center = 2131362991;
    public static final int srl_classics_progress = 2131362992;
    public static final int srl_classics_title = 2131362993;
    public static final int srl_classics_update = 2131362994;
    public static final int srl_tag = 2131362995;
    public static final int standard = 2131362996;
    public static final int start = 2131362997;
    public static final int startHorizontal = 2131362998;
    public static final int startVertical = 2131362999;
    public static final int staticLayout = 2131363000;
    public static final int staticPostLayout = 2131363001;
    public static final int status_bar = 2131363003;
    public static final int status_bar_height = 2131363004;
    public static final int status_bar_latest_event_content = 2131363005;
    public static final int stop = 2131363007;
    public static final int stretch = 2131363008;
    public static final int sub_title = 2131363009;
    public static final int submenuarrow = 2131363010;
    public static final int submit_area = 2131363011;
    public static final int switcher = 2131363013;
    public static final int tabMode = 2131363019;
    public static final int tag_accessibility_actions = 2131363020;
    public static final int tag_accessibility_clickable_spans = 2131363021;
    public static final int tag_accessibility_heading = 2131363022;
    public static final int tag_accessibility_pane_title = 2131363023;
    public static final int tag_constraint_set = 2131363024;
    public static final int tag_current_offset = 2131363025;
    public static final int tag_ignore = 2131363026;
    public static final int tag_observable_view = 2131363027;
    public static final int tag_observable_view_last_scroll_x = 2131363028;
    public static final int tag_observable_view_last_scroll_y = 2131363029;
    public static final int tag_screen_reader_focusable = 2131363030;
    public static final int tag_state_description = 2131363031;
    public static final int tag_transition_group = 2131363032;
    public static final int tag_unhandled_key_event_manager = 2131363033;
    public static final int tag_unhandled_key_listeners = 2131363034;
    public static final int tag_view_name = 2131363035;
    public static final int tag_view_target = 2131363036;
    public static final int test_checkbox_android_button_tint = 2131363037;
    public static final int test_checkbox_app_button_tint = 2131363038;
    public static final int test_radiobutton_android_button_tint = 2131363039;
    public static final int test_radiobutton_app_button_tint = 2131363040;
    public static final int text = 2131363041;
    public static final int text2 = 2131363042;
    public static final int textSpacerNoButtons = 2131363044;
    public static final int textSpacerNoTitle = 2131363045;
    public static final int textView_agginLoad = 2131363053;
    public static final int textView_bookCommentCancle = 2131363065;
    public static final int textView_bookCommentDel = 2131363066;
    public static final int textView_catalogView = 2131363072;
    public static final int textView_commentContent = 2131363078;
    public static final int textView_commentDate = 2131363080;
    public static final int textView_commentReply = 2131363082;
    public static final int textView_descTitle = 2131363088;
    public static final int textView_dialogBottomBtn = 2131363089;
    public static final int textView_dialogBtn = 2131363090;
    public static final int textView_dialogContent = 2131363093;
    public static final int textView_dialogLeftBtn = 2131363094;
    public static final int textView_dialogNoLoginBtn1 = 2131363095;
    public static final int textView_dialogNoLoginBtn2 = 2131363096;
    public static final int textView_dialogNoLoginContent1 = 2131363097;
    public static final int textView_dialogNoLoginContent2 = 2131363098;
    public static final int textView_dialogNoLoginTitle = 2131363099;
    public static final int textView_dialogRightBtn = 2131363100;
    public static final int textView_dialogTitle = 2131363101;
    public static final int textView_emptyContent = 2131363104;
    public static final int textView_inputView = 2131363112;
    public static final int textView_likeNum = 2131363116;
    public static final int textView_openReply = 2131363134;
    public static final int textView_publishBtn = 2131363146;
    public static final int textView_refresh = 2131363157;
    public static final int textView_refreshData = 2131363158;
    public static final int textView_refreshText = 2131363159;
    public static final int textView_toSettingNet = 2131363185;
    public static final int textView_toastText = 2131363186;
    public static final int textView_updateContent = 2131363187;
    public static final int textView_updateTitle = 2131363188;
    public static final int textView_userName = 2131363190;
    public static final int textWatcher = 2131363209;
    public static final int text_input_end_icon = 2131363210;
    public static final int text_input_start_icon = 2131363211;
    public static final int text_tip = 2131363212;
    public static final int textinput_counter = 2131363213;
    public static final int textinput_error = 2131363214;
    public static final int textinput_helper_text = 2131363215;
    public static final int textinput_placeholder = 2131363216;
    public static final int textinput_prefix_text = 2131363217;
    public static final int textinput_suffix_text = 2131363218;
    public static final int third_app_dl_progress_text = 2131363219;
    public static final int third_app_dl_progressbar = 2131363220;
    public static final int third_app_warn_text = 2131363221;
    public static final int time = 2131363222;
    public static final int timepicker = 2131363223;
    public static final int title = 2131363227;
    public static final int titleDividerNoCustom = 2131363228;
    public static final int titleView = 2131363230;
    public static final int title_container = 2131363231;
    public static final int title_root = 2131363233;
    public static final int title_template = 2131363234;
    public static final int tool_bar = 2131363237;
    public static final int tool_bar_root = 2131363238;
    public static final int top = 2131363239;
    public static final int topPanel = 2131363241;
    public static final int topToBottom = 2131363242;
    /**
     * Blank final assigned 2131363243. It sits between topToBottom (2131363242) and top_to_bottom
     * (2131363244), two separate constants whose names differ only in style.
     */
    public static final int top_menu;
    public static final int top_to_bottom = 2131363244;
    public static final int touch_outside = 2131363245;
    public static final int transition_current_scene = 2131363248;
    public static final int transition_layout_save = 2131363249;
    public static final int transition_position = 2131363250;
    public static final int transition_scene_layoutid_cache = 2131363251;
    public static final int transition_transform = 2131363252;
    public static final int triangle = 2131363253;
    /**
     * tvBalanceTitle, tvChapterCoinTitle and tvPremium are blank finals (2131363257 to
     * 2131363259). tvTitle after them is a constant, 2131363262.
     */
    public static final int tvBalanceTitle;
    public static final int tvChapterCoinTitle;
    public static final int tvPremium;
    public static final int tvTitle = 2131363262;
    /**
     * tv_add_bookshelf and the four tv_add_library fields are blank finals, assigned 2131363265
     * through 2131363269.
     */
    public static final int tv_add_bookshelf;
    public static final int tv_add_library;
    public static final int tv_add_library_1;
    public static final int tv_add_library_2;
    public static final int tv_add_library_3;
    public static final int tv_anim_mode_tint = 2131363270;
    public static final int tv_author = 2131363271;
    public static final int tv_auto_read;
    public static final int tv_auto_read_tips;
    public static final int tv_background_tint = 2131363275;
    public static final int tv_balance = 2131363276;
    public static final int tv_bookShelf = 2131363295;
    public static final int tv_book_intro = 2131363297;
    public static final int tv_book_name = 2131363298;
    public static final int tv_brightness_tint = 2131363307;
    /**
     * The three tv_buy_ fields are blank finals set to 2131363308, 2131363309 and 2131363310;
     * tv_cancle after them is one too.
     */
    public static final int tv_buy_chapter_btn;
    public static final int tv_buy_coins_number;
    public static final int tv_buy_coins_number2;
    public static final int tv_cancle;
    public static final int tv_catalogue = 2131363313;
    public static final int tv_catalogue_chapter_number = 2131363314;
    public static final int tv_catalogue_content = 2131363315;
    public static final int tv_catalogue_title;
    public static final int tv_category = 2131363317;
    public static final int tv_chapter_content = 2131363318;
    public static final int tv_chapter_name = 2131363319;
    public static final int tv_chapter_offline = 2131363320;
    public static final int tv_chapter_title = 2131363321;
    public static final int tv_coins = 2131363323;
    public static final int tv_comment;
    public static final int tv_comment_number;
    public static final int tv_comment_send;
    public static final int tv_confirm;
    public static final int tv_content;
    public static final int tv_daytime_mode = 2131363331;
    public static final int tv_end_guide = 2131363335;
    public static final int tv_exchange_book;
    public static final int tv_expand_text_view_animation = 2131363337;
    public static final int tv_expand_text_view_animation_hint = 2131363338;
    public static final int tv_gift = 2131363343;
    public static final int tv_go_to_book_city;
    public static final int tv_ignore = 2131363346;
    public static final int tv_intro_content = 2131363347;
    public static final int tv_intro_title = 2131363348;
    public static final int tv_introduce = 2131363349;
    public static final int tv_introduce_content = 2131363350;
    public static final int tv_introduce_title = 2131363351;
    public static final int tv_leading;
    public static final int tv_like_num = 2131363359;
    public static final int tv_name = 2131363367;
    public static final int tv_next_chapter;
    public static final int tv_nick_name = 2131363369;
    public static final int tv_nick_name_tab;
    public static final int tv_none_anim_mode;
    public static final int tv_personal_recommend = 2131363376;
    public static final int tv_pre_chapter;
    public static final int tv_prompt = 2131363378;
    public static final int tv_quick;
    public static final int tv_quick_comment = 2131363380;
    public static final int tv_read;
    public static final int tv_read_progress = 2131363382;
    public static final int tv_read_whole;
    public static final int tv_reader_load_net_error = 2131363386;
    public static final int tv_reader_loading = 2131363387;
    public static final int tv_reader_reload = 2131363388;
    public static final int tv_recharge = 2131363390;
    public static final int tv_replay = 2131363396;
    public static final int tv_replay_num = 2131363397;
    public static final int tv_replay_replay = 2131363398;
    public static final int tv_reward_confirm;
    public static final int tv_reward_num = 2131363400;
    public static final int tv_reward_num_tips;
    public static final int tv_schedule = 2131363402;
    public static final int tv_score_for_character = 2131363403;
    public static final int tv_score_for_plot = 2131363404;
    public static final int tv_score_for_punchline = 2131363405;
    public static final int tv_score_whole = 2131363406;
    /**
     * The anim-mode text fields are blank finals: none, scroll, simulation and slide, set to
     * 2131363373, 2131363407, 2131363413 and 2131363415. tv_anim_mode_tint is a constant.
     */
    public static final int tv_scroll_anim_mode;
    public static final int tv_see_more = 2131363408;
    public static final int tv_setting = 2131363409;
    public static final int tv_simulation_anim_mode;
    public static final int tv_slide;
    public static final int tv_slide_anim_mode;
    public static final int tv_status = 2131363417;
    public static final int tv_tab_title = 2131363420;
    public static final int tv_text_size = 2131363421;
    public static final int tv_text_size_add = 2131363422;
    public static final int tv_text_size_reduce = 2131363423;
    public static final int tv_text_size_tint = 2131363424;
    public static final int tv_time = 2131363425;
    /**
     * tv_title, tv_title_bg, tv_title_left and tv_title_right are blank finals, assigned
     * 2131363426, 2131363427, 2131363429 and 2131363430.
     */
    public static final int tv_title;
    public static final int tv_title_bg;
    public static final int tv_title_left;
    public static final int tv_title_right;
    public static final int tv_update_info = 2131363445;
    public static final int txt_reader_book_error = 2131363453;
    public static final int txt_reader_book_offline_error = 2131363454;
    public static final int txt_refresh_normal_footer_tip = 2131363455;
    public static final int txt_refresh_normal_header_tip = 2131363456;
    public static final int type_circle = 2131363457;
    public static final int type_rect = 2131363458;
    public static final int u_push_notification_banner_image = 2131363459;
    public static final int u_push_notification_content = 2131363460;
    public static final int u_push_notification_icon = 2131363461;
    public static final int u_push_notification_title = 2131363462;
    public static final int u_push_notification_top = 2131363463;
    public static final int umeng_ad_close = 2131363464;
    public static final int umeng_ad_floataction_layout = 2131363465;
    public static final int umeng_ad_img = 2131363466;
    public static final int umeng_ad_mark = 2131363467;
    public static final int unchecked = 2131363468;
    public static final int uniform = 2131363469;
    public static final int unlabeled = 2131363470;
    /**
     * Blank final set to 2131363471, one below up (2131363472).
     */
    public static final int unlock_layout;
    public static final int up = 2131363472;
    public static final int up_down = 2131363473;
    public static final int version_layout = 2131363495;
    public static final int version_textview = 2131363496;
    public static final int vertical = 2131363497;
    public static final int view_bg = 2131363504;
    public static final int view_bookShelf_area;
    public static final int view_bottom;
    public static final int view_bottomLine = 2131363529;
    public static final int view_bottom_area;
    public static final int view_catalogue_separator = 2131363531;
    public static final int view_comment;
    public static final int view_gift;
    public static final int view_head;
    public static final int view_holder_tag = 2131363539;
    public static final int view_line = 2131363542;
    /**
     * The four view_loading_*_border fields are blank finals, assigned 2131363546 through
     * 2131363549 in bottom, end, start, top order, which is the order their names sort.
     */
    public static final int view_loading_bottom_border;
    public static final int view_loading_end_border;
    public static final int view_loading_start_border;
    public static final int view_loading_top_border;
    public static final int view_longClick = 2131363550;
    public static final int view_more_quick_click;
    public static final int view_offset_helper = 2131363554;
    public static final int view_read_area;
    public static final int view_reader_load_error_indicator;
    public static final int view_select_bg = 2131363559;
    public static final int view_slide_area;
    public static final int view_status_bar = 2131363567;
    public static final int view_topLine = 2131363570;
    public static final int visible = 2131363575;
    /**
     * The last blank final declared. Like the others, it has no value until the static block below
     * runs.
     */
    public static final int vp_recommend_book;
    public static final int withinBounds = 2131363582;
    public static final int wrap = 2131363585;
    public static final int wrap_content = 2131363586;
    public static final int year = 2131363590;
    /**
     * The last constant field and the highest value in the class, 2131363594.
     */
    public static final int zero_corner_chip = 2131363594;

    static {
        // Runs once, when R$id is initialized. Java requires each blank final above to be
        // definitely assigned exactly once here. Declaring a new blank final without a line in
        // this block, or deleting one of these lines, is a compile error, and so is assigning the
        // same field twice. Only literals are assigned, so the order of these lines does not
        // change any value.
        area_back = 2131361917;
        area_background1 = 2131361918;
        area_background2 = 2131361921;
        area_background3 = 2131361924;
        area_background4 = 2131361927;
        area_book_intro = 2131361930;
        area_top_menu_content = 2131361934;
        bottom_btn_catalogue = 2131362023;
        bottom_btn_comment = 2131362024;
        bottom_btn_daytime_mode = 2131362025;
        bottom_btn_setting = 2131362026;
        bottom_line = 2131362032;
        bottom_menu = 2131362033;
        bottom_menu_part1 = 2131362034;
        bottom_menu_part2 = 2131362035;
        bottom_menu_part3 = 2131362036;
        btn_add_bookshelf = 2131362049;
        btn_chapter_choose = 2131362052;
        btn_top_menu_back = 2131362057;
        btn_top_menu_gift = 2131362058;
        btn_top_menu_more = 2131362059;
        btn_top_menu_recharge = 2131362060;
        catalogue_bg = 2131362074;
        catalogue_menu = 2131362075;
        clRoot = 2131362113;
        cl_anim_bg = 2131362116;
        cl_buy_coins_number = 2131362117;
        cl_gift_item = 2131362118;
        fold_book_back_area = 2131362276;
        fold_book_click_area = 2131362277;
        fold_book_info_back = 2131362278;
        fold_book_info_change_add_bookself = 2131362279;
        fold_book_info_change_book = 2131362280;
        // ivLine and ivPremium get adjacent values here, 2131362420 and 2131362421, but each is
        // still read by name only.
        ivLine = 2131362420;
        ivPremium = 2131362421;
        iv_add_bookshelf = 2131362422;
        iv_anim_choose_bg = 2131362425;
        iv_auto_read_select = 2131362426;
        iv_background = 2131362429;
        iv_bg = 2131362430;
        iv_book_chapter_sort = 2131362439;
        iv_book_cover = 2131362440;
        iv_book_cover_1 = 2131362441;
        iv_book_cover_2 = 2131362442;
        iv_book_cover_3 = 2131362443;
        iv_book_cover_border = 2131362444;
        iv_book_error_back = 2131362445;
        iv_book_first_back = 2131362446;
        iv_bottom = 2131362449;
        iv_buy_discount = 2131362450;
        iv_buy_loading = 2131362451;
        iv_guide_bg = 2131362466;
        iv_loading = 2131362475;
        iv_podium = 2131362483;
        iv_podium_line = 2131362484;
        iv_reader_load_error = 2131362491;
        iv_reader_load_net_error = 2131362492;
        iv_reader_loading = 2131362493;
        iv_recharge_icon = 2131362496;
        iv_reward_num_increase = 2131362498;
        iv_reward_num_reduce = 2131362499;
        iv_reward_success_bg = 2131362500;
        iv_score_whole = 2131362517;
        iv_slide = 2131362521;
        iv_text_size_add_border = 2131362526;
        iv_text_size_reduce_border = 2131362527;
        iv_vip_discount = 2131362540;
        layout_auto_read = 2131362554;
        layout_commend = 2131362557;
        layout_open_vip = 2131362559;
        layout_status_reader_book_error = 2131362571;
        layout_status_reader_net_error = 2131362573;
        list_chapter_seekbar_wrapper = 2131362624;
        ll_balance = 2131362629;
        menu_cancel = 2131362661;
        // reader fills the slot 2131362794 between two constants. Changing it here changes what
        // every reader sees at run time, because reads of a blank final are not inlined.
        reader = 2131362794;
        recycle_view = 2131362799;
        recyclerView = 2131362800;
        refresh = 2131362810;
        rl_buy_chapter_btn = 2131362848;
        root_reader = 2131362854;
        rv_content = 2131362861;
        rv_list = 2131362862;
        scroller = 2131362881;
        set_menu = 2131362903;
        set_menu_part1 = 2131362904;
        set_menu_part2 = 2131362905;
        set_menu_part3 = 2131362906;
        set_menu_part4 = 2131362907;
        set_menu_part5 = 2131362908;
        space_page_bottom = 2131362976;
        // top_menu gets 2131363243, which keeps it distinct from topToBottom and top_to_bottom
        // even though all three names are alike.
        top_menu = 2131363243;
        tvBalanceTitle = 2131363257;
        tvChapterCoinTitle = 2131363258;
        tvPremium = 2131363259;
        tv_add_bookshelf = 2131363265;
        tv_add_library = 2131363266;
        tv_add_library_1 = 2131363267;
        tv_add_library_2 = 2131363268;
        tv_add_library_3 = 2131363269;
        tv_auto_read = 2131363272;
        tv_auto_read_tips = 2131363273;
        tv_buy_chapter_btn = 2131363308;
        tv_buy_coins_number = 2131363309;
        tv_buy_coins_number2 = 2131363310;
        tv_cancle = 2131363312;
        tv_catalogue_title = 2131363316;
        tv_comment = 2131363324;
        tv_comment_number = 2131363325;
        tv_comment_send = 2131363326;
        tv_confirm = 2131363327;
        tv_content = 2131363328;
        tv_exchange_book = 2131363336;
        tv_go_to_book_city = 2131363344;
        tv_leading = 2131363358;
        tv_next_chapter = 2131363368;
        tv_nick_name_tab = 2131363370;
        tv_none_anim_mode = 2131363373;
        tv_pre_chapter = 2131363377;
        tv_quick = 2131363379;
        tv_read = 2131363381;
        tv_read_whole = 2131363385;
        tv_reward_confirm = 2131363399;
        tv_reward_num_tips = 2131363401;
        tv_scroll_anim_mode = 2131363407;
        tv_simulation_anim_mode = 2131363413;
        tv_slide = 2131363414;
        tv_slide_anim_mode = 2131363415;
        tv_title = 2131363426;
        tv_title_bg = 2131363427;
        tv_title_left = 2131363429;
        tv_title_right = 2131363430;
        unlock_layout = 2131363471;
        view_bookShelf_area = 2131363505;
        view_bottom = 2131363528;
        view_bottom_area = 2131363530;
        view_comment = 2131363532;
        view_gift = 2131363537;
        view_head = 2131363538;
        view_loading_bottom_border = 2131363546;
        view_loading_end_border = 2131363547;
        view_loading_start_border = 2131363548;
        view_loading_top_border = 2131363549;
        view_more_quick_click = 2131363553;
        view_read_area = 2131363556;
        view_reader_load_error_indicator = 2131363558;
        view_slide_area = 2131363565;
        // The final assignment, for the last blank final declared. When this line completes, every
        // field in the class has its value.
        vp_recommend_book = 2131363578;
    }
}
