/*
 * Maps string names to int identifiers: the class holds only public static final int fields and a
 * private constructor, so code reads a value through the class name and never creates an instance.
 * Most fields get their number in the declaration, which makes it a compile-time constant. Fifty
 * fields are declared without a value and are assigned once each in the static block at the end,
 * when the class is first initialized. The numbers rise down the file with gaps, and several name
 * families are in string order, so a field's position in a name series does not give its value.
 */
package com.selnerex.book;

/**
 * Final with a private constructor, so it can be neither subclassed nor instantiated; its whole
 * state is the set of int fields, each written once and then only read.
 */
public final class R$string {

    /**
     * The lowest value in the class; the next declarations step up by one (2131755008, 2131755009,
     * 2131755010), and that pattern holds until the first gap or blank field.
     */
    public static final int Illustration_text = 2131755008;
    public static final int One_click_login_local_number_text = 2131755009;
    public static final int abc_action_bar_home_description = 2131755010;
    public static final int abc_action_bar_up_description = 2131755011;
    public static final int abc_action_menu_overflow_description = 2131755012;
    public static final int abc_action_mode_done = 2131755013;
    public static final int abc_activity_chooser_view_see_all = 2131755014;
    public static final int abc_activitychooserview_choose_application = 2131755015;
    public static final int abc_capital_off = 2131755016;
    public static final int abc_capital_on = 2131755017;
    public static final int abc_menu_alt_shortcut_label = 2131755018;
    public static final int abc_menu_ctrl_shortcut_label = 2131755019;
    public static final int abc_menu_delete_shortcut_label = 2131755020;
    public static final int abc_menu_enter_shortcut_label = 2131755021;
    public static final int abc_menu_function_shortcut_label = 2131755022;
    public static final int abc_menu_meta_shortcut_label = 2131755023;
    public static final int abc_menu_shift_shortcut_label = 2131755024;
    public static final int abc_menu_space_shortcut_label = 2131755025;
    public static final int abc_menu_sym_shortcut_label = 2131755026;
    public static final int abc_prepend_shortcut_label = 2131755027;
    public static final int abc_search_hint = 2131755028;
    public static final int abc_searchview_description_clear = 2131755029;
    public static final int abc_searchview_description_query = 2131755030;
    public static final int abc_searchview_description_search = 2131755031;
    public static final int abc_searchview_description_submit = 2131755032;
    public static final int abc_searchview_description_voice = 2131755033;
    public static final int abc_shareactionprovider_share_with = 2131755034;
    public static final int abc_shareactionprovider_share_with_application = 2131755035;
    public static final int abc_toolbar_collapse_description = 2131755036;
    public static final int abnormal_network_connection_text = 2131755037;
    public static final int about_fish_ball_text = 2131755038;
    public static final int account_and_security_text = 2131755039;
    public static final int account_cancellation = 2131755040;
    public static final int account_log_on_other_devices_text = 2131755041;
    public static final int add_bookshelf_text = 2131755042;
    /**
     * A blank final: it has no initializer here and gets 2131755043 in the static block. Without
     * an initializer it is not a constant variable under Java rules, so it cannot be a switch case
     * label, and callers read the field at run time instead of having the number copied into them
     * at compile time. Giving it an initializer here also requires deleting its assignment in the
     * static block, because a final field may be assigned only once.
     */
    public static final int administration_text;
    public static final int again_permission_dialog_tips = 2131755044;
    /**
     * The values skip from 2131755044 to 2131755046, so no field here holds 2131755045; arithmetic
     * on a neighbouring identifier would not land on a declared name.
     */
    public static final int alipay_bound_accounts_text = 2131755046;
    public static final int alipay_no_install_tips = 2131755047;
    public static final int altogether_text = 2131755048;
    /**
     * Blank final assigned 2131755049 in the static block, which fills the step between
     * altogether_text (2131755048) and app_name (2131755050), so the value order stays unbroken.
     */
    public static final int anti_election_text;
    public static final int app_name = 2131755050;
    public static final int app_start_permission_title = 2131755051;
    public static final int appbar_scrolling_view_behavior = 2131755052;
    public static final int artist_publish_content_view_text_3 = 2131755053;
    public static final int attention_paid_text = 2131755054;
    public static final int audio_book_timer_fragment_text_0 = 2131755055;
    public static final int authentication_text = 2131755056;
    public static final int authority_application_text = 2131755057;
    public static final int auto_read_exited_text = 2131755058;
    public static final int automatic_renewal_close = 2131755059;
    public static final int automatic_renewal_dialog_content = 2131755060;
    public static final int automatic_renewal_setting = 2131755061;
    public static final int award_text = 2131755062;
    public static final int bind_phone_number_text = 2131755063;
    public static final int bind_success_content1_text = 2131755064;
    public static final int bind_success_content2_text = 2131755065;
    public static final int binding_ali_hint_first_text = 2131755066;
    public static final int binding_ali_hint_second_text = 2131755067;
    public static final int binding_failed_text = 2131755068;
    public static final int binding_qq_hint_first_text = 2131755069;
    public static final int binding_qq_hint_second_text = 2131755070;
    public static final int binding_succeeded_text = 2131755071;
    public static final int binding_tips_text = 2131755072;
    public static final int binding_wx_hint_first_text = 2131755073;
    public static final int binding_wx_hint_second_text = 2131755074;
    /**
     * This line and the next two are blank finals that receive 2131755075, 2131755076 and
     * 2131755077 from the static block. Those values fall between binding_wx_hint_second_text
     * (2131755074) and book_comment_bottom_dialog_text_0 (2131755078).
     */
    public static final int book_book_read_progress_null;
    public static final int book_bookshelf_tab_bookshelf_more;
    public static final int book_bookshelf_tab_read_record_more;
    public static final int book_comment_bottom_dialog_text_0 = 2131755078;
    public static final int book_comment_bottom_dialog_text_1 = 2131755079;
    public static final int book_continue_read = 2131755080;
    public static final int book_currency_text = 2131755081;
    public static final int book_currency_unit_text = 2131755082;
    public static final int book_detalis_bottom_layout_text_1 = 2131755083;
    /**
     * Starts a run of five blank finals (2131755084 to 2131755088). It is followed by
     * book_get_read_time_reward_unable, which has its value 2131755089 inline. In this run, fields
     * that are constants and fields that are set at initialization alternate with no gap in the
     * numbers.
     */
    public static final int book_dynamic_book_read_progress1;
    public static final int book_dynamic_book_score;
    public static final int book_dynamic_get_read_time_surplus;
    public static final int book_dynamic_recommend_book_number;
    public static final int book_get_read_time_reward_finish;
    public static final int book_get_read_time_reward_unable = 2131755089;
    /**
     * Blank final set to 2131755090 in the static block, placed between the inline 2131755089
     * above and 2131755091 below.
     */
    public static final int book_last_read_time_regex;
    public static final int book_money_charge_success = 2131755091;
    public static final int book_recommend_type_for_you_recommend = 2131755092;
    public static final int book_search = 2131755093;
    public static final int book_store_text = 2131755094;
    public static final int book_taken_off_shelves_text = 2131755095;
    public static final int book_today_read_time = 2131755096;
    public static final int bookcity_adapter_load_more_text_0 = 2131755097;
    /**
     * Blank final set to 2131755098 in the static block; its neighbours hold 2131755097 and
     * 2131755099.
     */
    public static final int bookshelf_removed_successfully_text;
    public static final int bookstore_close_txt = 2131755099;
    public static final int bookstore_num_score_s = 2131755100;
    public static final int bookstore_open_txt = 2131755101;
    public static final int bottom_sheet_behavior = 2131755102;
    public static final int brvah_load_complete = 2131755103;
    public static final int brvah_load_end = 2131755104;
    public static final int brvah_load_failed = 2131755105;
    public static final int brvah_loading = 2131755106;
    public static final int buy_members_text = 2131755107;
    public static final int by_text = 2131755108;
    public static final int camera_roll_text = 2131755109;
    public static final int can_not_find_dynamic_content_text = 2131755110;
    public static final int can_not_reward_yourself_text = 2131755111;
    public static final int cancel = 2131755112;
    public static final int catalog_fragment_text_1 = 2131755113;
    /**
     * Begins eleven blank finals in string order, so the suffix 10 comes before 2. The static
     * block gives type1 2131755114, type10 2131755115, type11 2131755116 and type2 2131755117.
     * Adding n minus 1 to type1 to reach typeN therefore fails: for n = 2 it yields 2131755115,
     * which is type10.
     */
    public static final int category_female_type1;
    public static final int category_female_type10;
    public static final int category_female_type11;
    public static final int category_female_type2;
    public static final int category_female_type3;
    public static final int category_female_type4;
    public static final int category_female_type5;
    public static final int category_female_type6;
    public static final int category_female_type7;
    public static final int category_female_type8;
    public static final int category_female_type9;
    /**
     * Ten blank finals ordered like the female series. Type1 gets 2131755125, type10 2131755126
     * and type2 2131755127. Within this family the suffix number again does not match the offset
     * from type1.
     */
    public static final int category_male_type1;
    public static final int category_male_type10;
    public static final int category_male_type2;
    public static final int category_male_type3;
    public static final int category_male_type4;
    public static final int category_male_type5;
    public static final int category_male_type6;
    public static final int category_male_type7;
    public static final int category_male_type8;
    public static final int category_male_type9;
    /**
     * First inline value after the category block: 2131755135 follows category_male_type9
     * (2131755134) from the static block.
     */
    public static final int change_your_phone_number = 2131755135;
    public static final int chapter_content_empty = 2131755136;
    public static final int chapter_content_empty_text = 2131755137;
    public static final int chapter_discrepancy_text = 2131755138;
    public static final int chapter_end_recommend_score = 2131755139;
    public static final int chapter_list_not_available_retry_text = 2131755140;
    public static final int character_counter_content_description = 2131755141;
    public static final int character_counter_overflowed_content_description = 2131755142;
    public static final int character_counter_pattern = 2131755143;
    public static final int chip_text = 2131755144;
    public static final int choose_at_most_hint_text = 2131755145;
    public static final int classification_item_text_0 = 2131755146;
    public static final int clear_cache_success = 2131755147;
    public static final int clear_text_end_icon_content_description = 2131755148;
    public static final int coin_valid_forever = 2131755149;
    public static final int collection_cancel_text = 2131755150;
    public static final int collection_success_text = 2131755151;
    public static final int coming_soon_text = 2131755152;
    public static final int comment_success_text = 2131755153;
    public static final int comment_text = 2131755154;
    public static final int common_error_retry_tips = 2131755155;
    public static final int company_words = 2131755156;
    /**
     * Blank final set to 2131755157 in the static block, between 2131755156 and 2131755158.
     */
    public static final int complete_text;
    public static final int confirm = 2131755158;
    public static final int confirm_change = 2131755159;
    public static final int confirm_sd_card_inserted_text = 2131755160;
    public static final int consecutive_monthly = 2131755161;
    public static final int consecutive_season = 2131755162;
    public static final int consecutive_year = 2131755163;
    public static final int consumption_text = 2131755164;
    public static final int copyright_text = 2131755165;
    public static final int credit_is_running_low_hint_text = 2131755166;
    public static final int crop_image_activity_no_permissions = 2131755167;
    public static final int crop_image_activity_title = 2131755168;
    public static final int crop_pick_image_intent_chooser_title = 2131755169;
    public static final int current_is_new_version = 2131755170;
    public static final int data_key = 2131755171;
    public static final int day_ago_text = 2131755172;
    public static final int de_binding_text = 2131755173;
    public static final int default_channel_id = 2131755174;
    public static final int default_text = 2131755175;
    /**
     * The values jump from default_text (2131755175) to 2131755177, so 2131755176 belongs to no
     * field here.
     */
    public static final int delete_comment_success = 2131755177;
    /**
     * Blank final set to 2131755178 in the static block, directly after the inline 2131755177
     * above.
     */
    public static final int delete_number_text;
    public static final int denying_permissions_hint_text = 2131755179;
    public static final int determine = 2131755180;
    public static final int development_trend_text = 2131755181;
    public static final int dialog_author_thanks = 2131755182;
    public static final int dialog_check_more_text_0 = 2131755183;
    public static final int dialog_purchase_section_text_0 = 2131755184;
    public static final int dialog_purchase_section_text_1 = 2131755185;
    public static final int dialog_purchase_section_text_2 = 2131755186;
    public static final int dialog_purchase_section_text_3 = 2131755187;
    public static final int dialog_purchase_section_text_4 = 2131755188;
    public static final int dialog_purchase_section_text_5 = 2131755189;
    public static final int dialogf_listen_timbre_select_text_0 = 2131755190;
    public static final int dialogf_listen_timbre_select_text_1 = 2131755191;
    public static final int dialogf_listen_timbre_select_text_2 = 2131755192;
    public static final int directory_list_empty_text = 2131755193;
    public static final int do_not_open_text = 2131755194;
    public static final int double_speed_text = 2131755195;
    public static final int download_failed = 2131755196;
    public static final int downloading_text = 2131755197;
    public static final int drop_down_refresh_text = 2131755198;
    public static final int duration_not_reached_text = 2131755199;
    public static final int dyn_bind_hint = 2131755200;
    public static final int dyn_book_disclaimers = 2131755201;
    public static final int dyn_exit_reader_with_reward = 2131755202;
    public static final int dyn_unbind_hint = 2131755203;
    public static final int dynamic_deleted_by_author_text = 2131755204;
    public static final int dynamic_fragment_text_0 = 2131755205;
    public static final int dynamic_photo_picker_activity_text_0 = 2131755206;
    public static final int dynamic_publish_activity_text_0 = 2131755207;
    public static final int dynamic_publish_activity_text_1 = 2131755208;
    public static final int dynamic_publish_content_view_text_0 = 2131755209;
    public static final int dynamic_publish_content_view_text_1 = 2131755210;
    public static final int dynamic_relation_book_activity_text_0 = 2131755211;
    public static final int dynamic_reward_item_text_0 = 2131755212;
    public static final int dynamic_search_book_item_text_0 = 2131755213;
    public static final int dynamic_text = 2131755214;
    public static final int edit = 2131755215;
    public static final int edition_text = 2131755216;
    public static final int enter_comments_text = 2131755217;
    public static final int enter_keyword_search_text = 2131755218;
    public static final int enter_verification_code_text = 2131755219;
    public static final int error_icon_content_description = 2131755220;
    public static final int error_loading_paging_text = 2131755221;
    public static final int every_day_sign_in_reminders = 2131755222;
    public static final int exit_the_application = 2131755223;
    public static final int exposed_dropdown_menu_content_description = 2131755224;
    public static final int fab_transformation_scrim_behavior = 2131755225;
    public static final int fab_transformation_sheet_behavior = 2131755226;
    /**
     * Blank final set to 2131755227 in the static block, between 2131755226 and 2131755228.
     */
    public static final int failed_deleted_text;
    public static final int failed_import_book_text = 2131755228;
    public static final int failed_obtain_tourist_information = 2131755229;
    /**
     * Blank final set to 2131755230 in the static block, between 2131755229 and 2131755231.
     */
    public static final int failed_remove_bookshelf_text;
    public static final int fans = 2131755231;
    public static final int fans_title = 2131755232;
    public static final int feedback = 2131755233;
    public static final int feedback_submitted_successfully = 2131755234;
    public static final int female_frequency_text = 2131755235;
    public static final int fifteen_minutes_after_play_text = 2131755236;
    public static final int file_parsing_error_text = 2131755237;
    public static final int finishball_currency_get_success = 2131755238;
    public static final int finishball_finish_currency_cancel = 2131755239;
    public static final int finishball_finish_currency_dismiss = 2131755240;
    public static final int finishball_finish_currency_title = 2131755241;
    public static final int finishball_get_currency_cancel = 2131755242;
    public static final int finishball_get_currency_jump = 2131755243;
    public static final int finishball_get_currency_title = 2131755244;
    public static final int finished_playing_current_chapter_text = 2131755245;
    public static final int finished_read_automatically_text = 2131755246;
    public static final int fish_ball_v_text = 2131755247;
    /**
     * These six fields break string order but keep value order. They run from 2131755248 to
     * 2131755253, between fish_ball_v_text (2131755247) and five_chapters_played_text
     * (2131755254). Position by name and position by value differ here.
     */
    public static final int tellefen_category = 2131755248;
    public static final int tellefen_mine = 2131755249;
    public static final int tellefen_ranking = 2131755250;
    public static final int tellefen_shelf = 2131755251;
    public static final int tellefen_sourceName = 2131755252;
    public static final int tellefen_store = 2131755253;
    public static final int five_chapters_played_text = 2131755254;
    public static final int follow = 2131755255;
    public static final int friday_text = 2131755256;
    public static final int get_auth_code_fail = 2131755257;
    public static final int get_auth_code_success = 2131755258;
    public static final int get_auth_code_success_listen_phone = 2131755259;
    public static final int get_current_content_failed_text = 2131755260;
    public static final int get_it_now_text = 2131755261;
    public static final int get_more_supplementary_hint_text = 2131755262;
    public static final int get_supplementary_hint_text = 2131755263;
    public static final int gift_day = 2131755264;
    public static final int give_mb_number_text = 2131755265;
    public static final int give_text = 2131755266;
    public static final int give_up_login = 2131755267;
    /**
     * The values skip from give_up_login (2131755267) to 2131755269, leaving 2131755268 without a
     * field.
     */
    public static final int help_and_feedback = 2131755269;
    public static final int hide_bottom_view_on_scroll_behavior = 2131755270;
    public static final int hms_abort = 2131755271;
    public static final int hms_abort_message = 2131755272;
    public static final int hms_bindfaildlg_message = 2131755273;
    public static final int hms_bindfaildlg_title = 2131755274;
    public static final int hms_cancel = 2131755275;
    public static final int hms_check_failure = 2131755276;
    public static final int hms_checking = 2131755277;
    public static final int hms_confirm = 2131755278;
    public static final int hms_download_failure = 2131755279;
    public static final int hms_download_no_space = 2131755280;
    public static final int hms_download_retry = 2131755281;
    public static final int hms_downloading_loading = 2131755282;
    public static final int hms_install = 2131755283;
    public static final int hms_install_message = 2131755284;
    public static final int hms_is_spoof = 2131755285;
    public static final int hms_push_channel = 2131755286;
    public static final int hms_push_google = 2131755287;
    public static final int hms_push_vmall = 2131755288;
    public static final int hms_retry = 2131755289;
    public static final int hms_spoof_hints = 2131755290;
    public static final int hms_update = 2131755291;
    public static final int hms_update_continue = 2131755292;
    public static final int hms_update_message = 2131755293;
    public static final int hms_update_message_new = 2131755294;
    public static final int hms_update_nettype = 2131755295;
    public static final int hms_update_title = 2131755296;
    public static final int hour_ago_text = 2131755297;
    /**
     * hour_ago_text, hours_ago and hours_ago_text hold three distinct values (2131755297 to
     * 2131755299), so selecting one name never yields another's identifier even though the names
     * are close.
     */
    public static final int hours_ago = 2131755298;
    public static final int hours_ago_text = 2131755299;
    public static final int huawei_push_appid = 2131755300;
    public static final int i_want_say_text = 2131755301;
    public static final int icon_content_description = 2131755302;
    public static final int in_bookshelf_text = 2131755303;
    public static final int in_series_text = 2131755304;
    public static final int input_dynamic_content_text = 2131755305;
    public static final int install_now = 2131755306;
    public static final int internet_fail_hint_text = 2131755307;
    public static final int is_coming_text = 2131755308;
    public static final int is_over_text = 2131755309;
    public static final int item_ai_book_chapter_text_0 = 2131755310;
    public static final int item_view_role_description = 2131755311;
    public static final int jd_ai_app_key = 2131755312;
    public static final int jd_ai_secret_key = 2131755313;
    public static final int jd_ai_service_url = 2131755314;
    public static final int just_now = 2131755315;
    public static final int just_text = 2131755316;
    public static final int keep_this_edit_hint_text = 2131755317;
    public static final int launch_time_text = 2131755318;
    public static final int layout_independent_ad_view_text_0 = 2131755319;
    public static final int layout_reader_purchase_section_view_text_0 = 2131755320;
    public static final int layout_reader_purchase_section_view_text_1 = 2131755321;
    public static final int less_100000_words_text = 2131755322;
    public static final int libraries_addusersign_dialog_text_0 = 2131755323;
    public static final int libraries_choiceness_sign_in_activity_text_1 = 2131755324;
    public static final int libraries_choiceness_sign_in_activity_text_2 = 2131755325;
    public static final int libraries_retroactive_dialog_text_0 = 2131755326;
    public static final int libraries_retroactive_item_text_0 = 2131755327;
    public static final int libraries_sign_item_text_0 = 2131755328;
    public static final int libraries_sign_item_text_1 = 2131755329;
    public static final int libraries_step_item_text_0 = 2131755330;
    public static final int libraries_step_item_text_1 = 2131755331;
    /**
     * The values jump from libraries_step_item_text_1 (2131755331) to 2131755341, so the nine
     * numbers in between have no field in this class.
     */
    public static final int like_success_text = 2131755341;
    public static final int limit_time_book_money_txt = 2131755342;
    public static final int limited_time_discount = 2131755343;
    public static final int limited_time_preferential = 2131755344;
    public static final int listen_ai_activity_text_0 = 2131755345;
    public static final int listen_ai_activity_text_1 = 2131755346;
    public static final int listen_ai_activity_text_2 = 2131755347;
    public static final int listen_ai_barrage_switch = 2131755348;
    public static final int listen_ai_empty_barrage_tips = 2131755349;
    public static final int listen_ai_open_barrage = 2131755350;
    public static final int listen_ai_send_barrage = 2131755351;
    public static final int listen_book_directory_txt = 2131755352;
    public static final int listen_book_net_error_tips = 2131755353;
    public static final int listen_book_pay_money_tips = 2131755354;
    public static final int listen_book_speed_txt = 2131755355;
    public static final int listen_book_timbre_txt = 2131755356;
    public static final int listen_book_timer_closer_txt = 2131755357;
    public static final int load_now_text = 2131755358;
    public static final int loading_failed_text = 2131755359;
    public static final int log_out_fail_text = 2131755360;
    public static final int log_out_successfully_text = 2131755361;
    public static final int login_fail_tips = 2131755362;
    public static final int login_failed_text = 2131755363;
    public static final int login_google_account = 2131755364;
    public static final int login_mail_account = 2131755365;
    public static final int login_successful_text = 2131755366;
    public static final int logout_succeeded_text = 2131755367;
    /**
     * Blank final set to 2131755368 in the static block, between 2131755367 and 2131755369.
     */
    public static final int look_books_text;
    public static final int main_addBookMark_text = 2131755369;
    public static final int main_agree_cotinue_txt = 2131755370;
    public static final int main_app_name = 2131755371;
    public static final int main_bind_content1 = 2131755372;
    public static final int main_bind_content2 = 2131755373;
    public static final int main_bind_content3 = 2131755374;
    public static final int main_bind_success_txt = 2131755375;
    public static final int main_bind_wx_tips = 2131755376;
    public static final int main_bind_zfb_tips = 2131755377;
    public static final int main_bookIntro_text = 2131755378;
    public static final int main_book_charge_num_txt = 2131755379;
    public static final int main_book_coin_txt = 2131755380;
    public static final int main_book_coin_unit_text = 2131755381;
    public static final int main_book_money_charge_txt = 2131755382;
    public static final int main_book_money_txt = 2131755383;
    public static final int main_cancel_txt = 2131755384;
    public static final int main_cancl_bind_txt = 2131755385;
    public static final int main_changebind_content = 2131755386;
    public static final int main_changebind_content_wx = 2131755387;
    public static final int main_changebind_content_zfb = 2131755388;
    public static final int main_choice_preference_txt = 2131755389;
    public static final int main_comment_sensitive_words = 2131755390;
    public static final int main_confirm_txt = 2131755391;
    public static final int main_connect_failed_txt = 2131755392;
    /**
     * Blank final set to 2131755393 in the static block. Blank and inline main_ fields interleave
     * through this section, and the static block covers every blank one.
     */
    public static final int main_del_text;
    public static final int main_disagree_txt = 2131755394;
    /**
     * Blank final set to 2131755395 in the static block, between 2131755394 and 2131755396.
     */
    public static final int main_end_txt;
    public static final int main_first_charge_fail_hint = 2131755396;
    public static final int main_flash_register_fail_txt = 2131755397;
    /**
     * Blank final set to 2131755398 in the static block, between 2131755397 and 2131755399.
     */
    public static final int main_have_join_shelf_txt;
    public static final int main_iknow_txt = 2131755399;
    public static final int main_include_base_title_text_0 = 2131755400;
    public static final int main_install_wechat = 2131755401;
    public static final int main_installwx_txt = 2131755402;
    public static final int main_intro_txt = 2131755403;
    /**
     * This line and the next two are blank finals assigned 2131755404, 2131755405 and 2131755406
     * in the static block. They are followed by the inline 2131755407 below.
     */
    public static final int main_join_book_shelf_fail;
    public static final int main_join_book_shelf_success;
    public static final int main_join_shelf_txt;
    public static final int main_know_txt = 2131755407;
    public static final int main_left_read_txt = 2131755408;
    public static final int main_load_abnormal = 2131755409;
    /**
     * Blank final set to 2131755410 in the static block, between 2131755409 and 2131755411.
     */
    public static final int main_loading_desc;
    public static final int main_login_txt = 2131755411;
    public static final int main_loginout_title_txt = 2131755412;
    public static final int main_look_more_txt = 2131755413;
    public static final int main_money_unit_txt = 2131755414;
    public static final int main_no_more_data = 2131755415;
    public static final int main_no_net = 2131755416;
    public static final int main_nodata_txt = 2131755417;
    public static final int main_nonet_tips_txt = 2131755418;
    public static final int main_nonet_txt = 2131755419;
    public static final int main_now_bind_txt = 2131755420;
    public static final int main_other_phone_login = 2131755421;
    public static final int main_pay_fail = 2131755422;
    public static final int main_pay_success = 2131755423;
    public static final int main_permission_login_yhxy = 2131755424;
    public static final int main_permission_login_yszc = 2131755425;
    public static final int main_protrol_tips_txt = 2131755426;
    public static final int main_publish_bottom_dialog_text_0 = 2131755427;
    public static final int main_publish_bottom_dialog_text_1 = 2131755428;
    public static final int main_publish_bottom_dialog_text_2 = 2131755429;
    public static final int main_pyq_text = 2131755430;
    public static final int main_qq_text = 2131755431;
    public static final int main_qqkj_text = 2131755432;
    public static final int main_read_all_txt = 2131755433;
    public static final int main_refresh_load_txt = 2131755434;
    public static final int main_reply_text = 2131755435;
    public static final int main_reward_bottom_dialog1_text_2 = 2131755436;
    public static final int main_reward_bottom_dialog1_text_3 = 2131755437;
    public static final int main_reward_bottom_dialog1_text_4 = 2131755438;
    /**
     * Blank final set to 2131755439 in the static block, between 2131755438 and 2131755440.
     */
    public static final int main_serial_txt;
    public static final int main_toast_pay_success_view_text_0 = 2131755440;
    public static final int main_unbind_txt = 2131755441;
    public static final int main_unbind_wx_tips = 2131755442;
    public static final int main_unbind_zfb_tips = 2131755443;
    public static final int main_unit_chapter = 2131755444;
    /**
     * The values jump from main_unit_chapter (2131755444) to 2131755446, so 2131755445 has no
     * field.
     */
    public static final int main_unit_day = 2131755446;
    public static final int main_unit_hour = 2131755447;
    public static final int main_unit_hour2 = 2131755448;
    public static final int main_unit_minute = 2131755449;
    public static final int main_unit_minute2 = 2131755450;
    public static final int main_unit_month = 2131755451;
    public static final int main_unit_second = 2131755452;
    public static final int main_unit_second2 = 2131755453;
    public static final int main_unit_week = 2131755454;
    public static final int main_unit_year = 2131755455;
    public static final int main_wb_text = 2131755456;
    public static final int main_wifi_setting_txt = 2131755457;
    public static final int main_write_book_comment_text = 2131755458;
    public static final int main_wx_text = 2131755459;
    public static final int main_zh_unit_txt = 2131755460;
    public static final int make_complaints_hint_text = 2131755461;
    public static final int male_frequency_text = 2131755462;
    public static final int man = 2131755463;
    public static final int material_slider_range_end = 2131755464;
    public static final int material_slider_range_start = 2131755465;
    public static final int meizu_push_appid = 2131755466;
    public static final int meizu_push_appkey = 2131755467;
    public static final int message_text = 2131755468;
    public static final int minute = 2131755469;
    public static final int minute_ago_text = 2131755470;
    /**
     * minute_ago_text (2131755470) and minutes_ago (2131755471) are separate identifiers despite
     * their similar names.
     */
    public static final int minutes_ago = 2131755471;
    public static final int mobile_number_bound_other_accounts_text = 2131755472;
    public static final int mobile_quick_login_text = 2131755473;
    public static final int monday_text = 2131755474;
    public static final int month_ago_text = 2131755475;
    public static final int month_card = 2131755476;
    public static final int monthly_only_text = 2131755477;
    public static final int months_unit_text = 2131755478;
    public static final int more_than_two_million_words_text = 2131755479;
    public static final int mtrl_badge_numberless_content_description = 2131755480;
    public static final int mtrl_chip_close_icon_content_description = 2131755481;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131755482;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131755483;
    public static final int mtrl_picker_a11y_next_month = 2131755484;
    public static final int mtrl_picker_a11y_prev_month = 2131755485;
    public static final int mtrl_picker_announce_current_selection = 2131755486;
    public static final int mtrl_picker_cancel = 2131755487;
    public static final int mtrl_picker_confirm = 2131755488;
    public static final int mtrl_picker_date_header_selected = 2131755489;
    public static final int mtrl_picker_date_header_title = 2131755490;
    public static final int mtrl_picker_date_header_unselected = 2131755491;
    public static final int mtrl_picker_day_of_week_column_header = 2131755492;
    public static final int mtrl_picker_invalid_format = 2131755493;
    public static final int mtrl_picker_invalid_format_example = 2131755494;
    public static final int mtrl_picker_invalid_format_use = 2131755495;
    public static final int mtrl_picker_invalid_range = 2131755496;
    public static final int mtrl_picker_navigate_to_year_description = 2131755497;
    public static final int mtrl_picker_out_of_range = 2131755498;
    public static final int mtrl_picker_range_header_only_end_selected = 2131755499;
    public static final int mtrl_picker_range_header_only_start_selected = 2131755500;
    public static final int mtrl_picker_range_header_selected = 2131755501;
    public static final int mtrl_picker_range_header_title = 2131755502;
    public static final int mtrl_picker_range_header_unselected = 2131755503;
    public static final int mtrl_picker_save = 2131755504;
    public static final int mtrl_picker_text_input_date_hint = 2131755505;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131755506;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131755507;
    public static final int mtrl_picker_text_input_day_abbr = 2131755508;
    public static final int mtrl_picker_text_input_month_abbr = 2131755509;
    public static final int mtrl_picker_text_input_year_abbr = 2131755510;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131755511;
    public static final int mtrl_picker_toggle_to_day_selection = 2131755512;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131755513;
    public static final int mtrl_picker_toggle_to_year_selection = 2131755514;
    public static final int mutual_attention_text = 2131755515;
    public static final int my_bookshelf = 2131755516;
    public static final int my_news = 2131755517;
    public static final int my_vip = 2131755518;
    public static final int my_wallet = 2131755519;
    public static final int nature_statement_text = 2131755520;
    public static final int network_suck_up_text = 2131755521;
    public static final int new_version_found_text = 2131755522;
    public static final int nickname_format_wrong = 2131755523;
    public static final int no_camera_rights_text = 2131755524;
    public static final int no_content_text = 2131755525;
    public static final int no_get_captcha_text = 2131755526;
    public static final int no_last_chapter_text = 2131755527;
    public static final int no_next_chapter_text = 2131755528;
    public static final int no_one_comment_text = 2131755529;
    public static final int no_one_reward_text = 2131755530;
    public static final int no_open_automatic_renewal = 2131755531;
    /**
     * Blank final set to 2131755532 in the static block, between 2131755531 and 2131755533.
     */
    public static final int no_reading_record_hint_text;
    public static final int no_recommended_books_text = 2131755533;
    public static final int no_sd_card_inserted_text = 2131755534;
    public static final int no_select_book_currency_recharge_tips = 2131755535;
    public static final int normal_text = 2131755536;
    public static final int normal_use_hint_text = 2131755537;
    public static final int not_find_book_you_searched_text = 2131755538;
    public static final int not_yet_text = 2131755539;
    public static final int notice_text = 2131755540;
    public static final int number_point = 2131755541;
    public static final int offline_books_text = 2131755542;
    public static final int one_month_text = 2131755543;
    public static final int only_refresh_add_bookshelf_status_text = 2131755544;
    public static final int open_membership_card_enjoy_multiple_privileges = 2131755545;
    public static final int open_membership_text = 2131755546;
    public static final int open_notification_permissions_in_notification_text = 2131755547;
    public static final int open_permission_of_open_window_text = 2131755548;
    public static final int open_text = 2131755549;
    public static final int opened_automatic_renewal = 2131755550;
    public static final int oppo_push_appkey = 2131755551;
    public static final int oppo_push_appsecret = 2131755552;
    public static final int original_price_number_text = 2131755553;
    public static final int original_price_text = 2131755554;
    public static final int paragraph_switch = 2131755555;
    public static final int password_toggle_content_description = 2131755556;
    public static final int path_password_eye = 2131755557;
    public static final int path_password_eye_mask_strike_through = 2131755558;
    public static final int path_password_eye_mask_visible = 2131755559;
    public static final int path_password_strike_through = 2131755560;
    public static final int pay_vip_fail_tips = 2131755561;
    public static final int people_like_it_text = 2131755562;
    public static final int permission_dialog_tips = 2131755563;
    public static final int permission_name_calendar = 2131755564;
    public static final int permission_name_camera = 2131755565;
    public static final int permission_name_contacts = 2131755566;
    public static final int permission_name_location = 2131755567;
    public static final int permission_name_microphone = 2131755568;
    public static final int permission_name_phone = 2131755569;
    public static final int permission_name_sensors = 2131755570;
    public static final int permission_name_sms = 2131755571;
    public static final int permission_name_storage = 2131755572;
    public static final int permission_tips1 = 2131755573;
    public static final int permission_tips2 = 2131755574;
    public static final int permission_tips4 = 2131755575;
    public static final int personal_data = 2131755576;
    public static final int phone_bound_text = 2131755577;
    public static final int phone_permission_failed_text = 2131755578;
    public static final int pic_problem_tips = 2131755579;
    public static final int pickerview_cancel = 2131755580;
    public static final int pickerview_day = 2131755581;
    public static final int pickerview_hours = 2131755582;
    public static final int pickerview_minutes = 2131755583;
    public static final int pickerview_month = 2131755584;
    public static final int pickerview_seconds = 2131755585;
    public static final int pickerview_submit = 2131755586;
    public static final int pickerview_year = 2131755587;
    public static final int picture_error_text = 2131755588;
    public static final int picture_unit_text = 2131755589;
    public static final int play_current_chapter_text = 2131755590;
    public static final int play_five_chapters_text = 2131755591;
    public static final int play_three_chapters_text = 2131755592;
    public static final int played_fifteen_minutes_text = 2131755593;
    public static final int played_thirty_minutes_text = 2131755594;
    public static final int please_enter_correct_phone_number_tips = 2131755595;
    public static final int please_enter_phone_number_text = 2131755596;
    public static final int please_input_profile_tips = 2131755597;
    public static final int please_input_topup_account = 2131755598;
    public static final int please_input_valuable_comments_tips = 2131755599;
    public static final int please_read_agree_user_privacy_statement_and_user_agreement_tips = 2131755600;
    public static final int please_select_prepaid_phone_plans = 2131755601;
    public static final int positive_sequence_text = 2131755602;
    public static final int praised_text = 2131755603;
    public static final int preferences_setting = 2131755604;
    public static final int present_price_text = 2131755605;
    public static final int purchase_section_text = 2131755606;
    public static final int push_cat_body = 2131755607;
    public static final int push_cat_head = 2131755608;
    public static final int push_setting = 2131755609;
    public static final int qmui_tool_fixellipsize = 2131755610;
    public static final int qq_appid = 2131755611;
    public static final int qq_bound_other_accounts_text = 2131755612;
    public static final int re_use = 2131755613;
    public static final int reached_maximum_today_text = 2131755614;
    public static final int read_and_agreed_user_privacy_statement_and_user_agreement_tips = 2131755615;
    /**
     * The values jump from 2131755615 on the line above to 2131755653 here, a gap of 37 numbers
     * with no field.
     */
    public static final int read_reward_success_tips = 2131755653;
    /**
     * A second gap follows: 2131755653 is followed by 2131755672, leaving 18 numbers without a
     * field.
     */
    public static final int reader_book_comment_quick_list_data = 2131755672;
    public static final int reader_book_comment_text = 2131755673;
    public static final int reader_book_details_over_feel_txt = 2131755674;
    public static final int reader_book_details_person_txt = 2131755675;
    public static final int reader_book_details_plot_txt = 2131755676;
    public static final int reader_book_details_stem_txt = 2131755677;
    public static final int reader_book_more_information = 2131755678;
    public static final int reader_purchase_section_title_txt = 2131755679;
    public static final int reader_setting = 2131755680;
    public static final int readercore_dialog_common_layout_text_0 = 2131755681;
    public static final int readercore_head_page_layout_text_0 = 2131755682;
    public static final int readercore_head_page_layout_text_1 = 2131755683;
    public static final int readercore_head_page_layout_text_2 = 2131755684;
    public static final int readercore_head_page_layout_text_3 = 2131755685;
    public static final int readercore_layout_book_error_handle_item_text_0 = 2131755686;
    public static final int readercore_layout_book_error_handle_item_text_1 = 2131755687;
    public static final int readercore_layout_book_error_handle_item_text_2 = 2131755688;
    public static final int readercore_layout_book_error_handle_item_text_3 = 2131755689;
    public static final int readercore_layout_book_error_handle_item_text_4 = 2131755690;
    public static final int readercore_layout_book_error_handle_item_text_5 = 2131755691;
    public static final int readercore_layout_book_error_handle_item_text_6 = 2131755692;
    public static final int readercore_layout_book_error_handle_item_text_7 = 2131755693;
    /**
     * Blank final set to 2131755694 in the static block, between 2131755693 and 2131755695.
     */
    public static final int reading_notes_text;
    public static final int recapture_text = 2131755695;
    public static final int received_text = 2131755696;
    public static final int recharge_text = 2131755697;
    public static final int record = 2131755698;
    public static final int refresh_fail_text = 2131755699;
    public static final int refresh_footer_tip_text = 2131755700;
    public static final int refresh_header_loading = 2131755701;
    public static final int refresh_header_pull_down = 2131755702;
    public static final int refresh_header_release = 2131755703;
    public static final int refresh_succeeded_text = 2131755704;
    public static final int related_books_text = 2131755705;
    public static final int release_dynamic_successfully_text = 2131755706;
    public static final int release_refresh_now_text = 2131755707;
    public static final int repair_text = 2131755708;
    public static final int reply_text_unit = 2131755709;
    public static final int request_aborted_text = 2131755710;
    public static final int request_exception_text = 2131755711;
    public static final int resend_text = 2131755712;
    public static final int reverse_order_text = 2131755713;
    public static final int reward_props_text = 2131755714;
    public static final int reward_text = 2131755715;
    public static final int saturday_text = 2131755716;
    public static final int save_failed_text = 2131755717;
    public static final int save_nickname_success_tips = 2131755718;
    public static final int save_success_text = 2131755719;
    public static final int search_key_item_text_0 = 2131755720;
    public static final int search_menu_title = 2131755721;
    public static final int season_card = 2131755722;
    public static final int seconds_ago_text = 2131755723;
    public static final int security_verification = 2131755724;
    public static final int see_more_text = 2131755725;
    public static final int select_picture_text = 2131755726;
    public static final int send_auth_code_to = 2131755727;
    public static final int sent_successfully_text = 2131755728;
    public static final int shanyan_app_id = 2131755729;
    public static final int share_success_text = 2131755730;
    public static final int sheet_text = 2131755731;
    public static final int show_chapter_content = 2131755732;
    public static final int show_consumption_records_last_six_months = 2131755733;
    public static final int show_recharge_record_last_six_months = 2131755734;
    public static final int show_reward_records_last_six_months = 2131755735;
    public static final int sign = 2131755736;
    public static final int sign_in_book_currency_item_text_0 = 2131755737;
    public static final int sign_in_book_currency_item_text_1 = 2131755738;
    public static final int sign_in_five_day_hint = 2131755739;
    public static final int sign_in_seven_day_hint = 2131755740;
    public static final int sign_in_three_day_hint = 2131755741;
    public static final int sign_in_title = 2131755742;
    public static final int sign_in_to_illustrate = 2131755743;
    public static final int signed_in_text = 2131755744;
    public static final int social_notice = 2131755745;
    public static final int srl_component_falsify = 2131755746;
    public static final int srl_content_empty = 2131755747;
    public static final int srl_footer_failed = 2131755748;
    public static final int srl_footer_finish = 2131755749;
    public static final int srl_footer_loading = 2131755750;
    public static final int srl_footer_nothing = 2131755751;
    public static final int srl_footer_pulling = 2131755752;
    public static final int srl_footer_refreshing = 2131755753;
    public static final int srl_footer_release = 2131755754;
    public static final int srl_header_failed = 2131755755;
    public static final int srl_header_finish = 2131755756;
    public static final int srl_header_loading = 2131755757;
    public static final int srl_header_pulling = 2131755758;
    public static final int srl_header_refreshing = 2131755759;
    public static final int srl_header_release = 2131755760;
    public static final int srl_header_secondary = 2131755761;
    public static final int srl_header_update = 2131755762;
    public static final int standard_female_voice_text = 2131755763;
    public static final int standard_male_voice_text = 2131755764;
    public static final int start_fish_ball_hint_text = 2131755765;
    public static final int start_upgrade_text = 2131755766;
    public static final int status_bar_notification_info_overflow = 2131755767;
    public static final int still_close = 2131755768;
    public static final int stop_reading_content = 2131755769;
    public static final int success_add_shelf = 2131755770;
    public static final int success_saved_profile_tips = 2131755771;
    public static final int successfully_deleted_text = 2131755772;
    public static final int sunday_text = 2131755773;
    public static final int supplementary_card_unit_text = 2131755774;
    public static final int sure_want_cancel_following_text = 2131755775;
    public static final int symbol_book_name_left = 2131755776;
    public static final int symbol_book_name_right = 2131755777;
    public static final int symbol_separation_dot = 2131755778;
    public static final int system_default_channel = 2131755779;
    public static final int system_notice = 2131755780;
    public static final int tailoring_text = 2131755781;
    public static final int telephone = 2131755782;
    public static final int ten_thousand_text = 2131755783;
    public static final int text_premium_copy = 2131755784;
    public static final int thirty_minutes_after_play_text = 2131755785;
    public static final int three_chapters_played_text = 2131755786;
    public static final int three_month_text = 2131755787;
    public static final int thursday_text = 2131755788;
    public static final int tips_text = 2131755789;
    public static final int titlebar_close = 2131755790;
    public static final int titlebar_title = 2131755791;
    public static final int to_authorize = 2131755792;
    public static final int to_log_in_text = 2131755793;
    public static final int to_set_up_text = 2131755794;
    public static final int today_text = 2131755795;
    public static final int trying_to_load_text = 2131755796;
    public static final int tuesday_text = 2131755797;
    public static final int twelve_month_text = 2131755798;
    public static final int umeng_app_key = 2131755799;
    public static final int umeng_message_secret = 2131755800;
    public static final int un_bundling_text = 2131755801;
    public static final int unbind_ali_hint_text = 2131755802;
    public static final int unbind_content_four_text = 2131755803;
    public static final int unbind_content_one_text = 2131755804;
    public static final int unbind_content_three_text = 2131755805;
    public static final int unbind_content_two_text = 2131755806;
    public static final int unbind_qq_hint_text = 2131755807;
    public static final int unbind_wechat_hint_text = 2131755808;
    public static final int unbinding_succeeded_text = 2131755809;
    public static final int unbinding_tips_text = 2131755810;
    public static final int under_review_text = 2131755811;
    public static final int unit_text = 2131755812;
    public static final int upload_dialog_text_0 = 2131755813;
    public static final int upload_dialog_text_1 = 2131755814;
    public static final int upload_failed_retry_text = 2131755815;
    public static final int upload_failed_text = 2131755816;
    public static final int upload_head_portrait_success_tips = 2131755817;
    public static final int uploaded_background_pic_personal_homepage_success_tips = 2131755818;
    public static final int upsdk_app_download_info_new = 2131755819;
    public static final int upsdk_app_download_installing = 2131755820;
    public static final int upsdk_app_size = 2131755821;
    public static final int upsdk_app_version = 2131755822;
    public static final int upsdk_appstore_install = 2131755823;
    public static final int upsdk_cancel = 2131755824;
    public static final int upsdk_checking_update_prompt = 2131755825;
    public static final int upsdk_choice_update = 2131755826;
    public static final int upsdk_detail = 2131755827;
    public static final int upsdk_getting_message_fail_prompt_toast = 2131755828;
    public static final int upsdk_mobile_dld_warn = 2131755829;
    public static final int upsdk_no_available_network_prompt_toast = 2131755830;
    public static final int upsdk_ota_app_name = 2131755831;
    public static final int upsdk_ota_cancel = 2131755832;
    public static final int upsdk_ota_force_cancel_new = 2131755833;
    public static final int upsdk_ota_notify_updatebtn = 2131755834;
    public static final int upsdk_ota_title = 2131755835;
    public static final int upsdk_storage_utils = 2131755836;
    public static final int upsdk_store_url = 2131755837;
    public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131755838;
    public static final int upsdk_third_app_dl_install_failed = 2131755839;
    public static final int upsdk_third_app_dl_sure_cancel_download = 2131755840;
    public static final int upsdk_update_check_no_new_version = 2131755841;
    public static final int use_text = 2131755842;
    public static final int user_about_orangecat_activity_text_0 = 2131755843;
    public static final int user_about_orangecat_activity_text_1 = 2131755844;
    public static final int user_about_orangecat_activity_text_2 = 2131755845;
    public static final int user_account_safety_activity_text_0 = 2131755846;
    public static final int user_account_safety_activity_text_1 = 2131755847;
    public static final int user_account_safety_activity_text_2 = 2131755848;
    public static final int user_account_safety_activity_text_3 = 2131755849;
    public static final int user_account_safety_activity_text_4 = 2131755850;
    public static final int user_account_safety_activity_text_5 = 2131755851;
    public static final int user_account_safety_activity_text_6 = 2131755852;
    public static final int user_account_safety_activity_text_7 = 2131755853;
    public static final int user_account_safety_activity_text_8 = 2131755854;
    public static final int user_activities_push_title = 2131755855;
    public static final int user_activities_task_process_detail = 2131755856;
    public static final int user_agreement_text = 2131755857;
    public static final int user_authentication_activity_text_0 = 2131755858;
    public static final int user_authentication_activity_text_1 = 2131755859;
    public static final int user_authentication_activity_text_2 = 2131755860;
    public static final int user_base_two_btn_dialog_text_0 = 2131755861;
    public static final int user_base_two_btn_title_dialog_text_0 = 2131755862;
    public static final int user_cash_account_fail_txt = 2131755863;
    public static final int user_cash_confirm_txt = 2131755864;
    public static final int user_cash_select_gear_txt = 2131755865;
    public static final int user_cash_success_txt = 2131755866;
    public static final int user_cash_txt = 2131755867;
    public static final int user_cash_wx_txt = 2131755868;
    public static final int user_change_mobile_activity_text_0 = 2131755869;
    public static final int user_change_mobile_activity_text_1 = 2131755870;
    public static final int user_change_mobile_activity_text_2 = 2131755871;
    public static final int user_change_mobile_activity_text_3 = 2131755872;
    public static final int user_change_mobile_activity_text_4 = 2131755873;
    public static final int user_chapter_content_item_text_0 = 2131755874;
    public static final int user_charge_bottom_dialog_text_0 = 2131755875;
    public static final int user_charge_money_item_tips = 2131755876;
    public static final int user_charge_qq = 2131755877;
    /**
     * The values skip from user_charge_qq (2131755877) to 2131755880, so 2131755878 and 2131755879
     * have no field.
     */
    public static final int user_charge_txt = 2131755880;
    public static final int user_create_order_tips = 2131755881;
    public static final int user_feedback_item_text_0 = 2131755882;
    public static final int user_feedback_kefu_reply_item_text_0 = 2131755883;
    public static final int user_follow_fans_tips1 = 2131755884;
    public static final int user_follow_fans_tips2 = 2131755885;
    public static final int user_follow_fans_tips3 = 2131755886;
    public static final int user_follow_fans_tips4 = 2131755887;
    /**
     * The series suffixes are in string order: text_0 gets 2131755888, text_10 2131755889, text_11
     * 2131755890 and text_3 2131755891. The suffix therefore cannot be turned into an offset from
     * text_0, because text_3 sits only three above it.
     */
    public static final int user_fragment_text_0 = 2131755888;
    public static final int user_fragment_text_10 = 2131755889;
    public static final int user_fragment_text_11 = 2131755890;
    public static final int user_fragment_text_3 = 2131755891;
    public static final int user_fragment_text_6 = 2131755892;
    public static final int user_fragment_text_7 = 2131755893;
    public static final int user_help_feed_back_tips1 = 2131755894;
    public static final int user_help_feed_back_tips2 = 2131755895;
    public static final int user_help_feed_back_tips3 = 2131755896;
    public static final int user_help_feedback_activity_text_0 = 2131755897;
    public static final int user_help_feedback_activity_text_1 = 2131755898;
    public static final int user_help_feedback_activity_text_2 = 2131755899;
    public static final int user_help_feedback_activity_text_3 = 2131755900;
    public static final int user_help_feedback_activity_text_4 = 2131755901;
    public static final int user_help_feedback_activity_text_5 = 2131755902;
    public static final int user_login_get_code_txt = 2131755903;
    public static final int user_login_input_code_txt = 2131755904;
    public static final int user_login_other_style_txt = 2131755905;
    public static final int user_login_out_success_activity_text_0 = 2131755906;
    public static final int user_login_out_success_activity_text_1 = 2131755907;
    public static final int user_login_out_tips = 2131755908;
    public static final int user_login_tips = 2131755909;
    public static final int user_message_notice_item_text_0 = 2131755910;
    public static final int user_message_tab_layout_text_0 = 2131755911;
    public static final int user_message_tab_layout_text_1 = 2131755912;
    public static final int user_message_tab_layout_text_2 = 2131755913;
    public static final int user_message_tab_layout_text_3 = 2131755914;
    public static final int user_modified_data_activity_text_0 = 2131755915;
    public static final int user_modified_data_activity_text_1 = 2131755916;
    public static final int user_modified_data_activity_text_2 = 2131755917;
    public static final int user_my_feedback_activity_text_0 = 2131755918;
    public static final int user_my_message_no_data_tips1 = 2131755919;
    public static final int user_my_message_no_data_tips2 = 2131755920;
    public static final int user_my_message_no_data_tips3 = 2131755921;
    public static final int user_my_message_no_data_tips4 = 2131755922;
    public static final int user_my_wallet_activity_text_0 = 2131755923;
    public static final int user_my_wallet_activity_text_1 = 2131755924;
    public static final int user_my_wallet_activity_text_2 = 2131755925;
    public static final int user_now_continuevip_txt = 2131755926;
    public static final int user_now_openvip_txt = 2131755927;
    public static final int user_pay_dialog_text_0 = 2131755928;
    public static final int user_pay_dialog_text_1 = 2131755929;
    public static final int user_personal_head_layout_text_0 = 2131755930;
    public static final int user_personal_head_layout_text_1 = 2131755931;
    public static final int user_personal_head_layout_text_2 = 2131755932;
    public static final int user_personal_info_activity_text_0 = 2131755933;
    public static final int user_personal_info_activity_text_1 = 2131755934;
    public static final int user_personal_info_activity_text_2 = 2131755935;
    public static final int user_personal_info_activity_text_3 = 2131755936;
    public static final int user_personal_info_activity_text_4 = 2131755937;
    public static final int user_personal_info_activity_text_5 = 2131755938;
    public static final int user_personal_info_activity_text_6 = 2131755939;
    public static final int user_personal_info_tips = 2131755940;
    public static final int user_preference_activity_text_2 = 2131755941;
    public static final int user_privacy_statement_text = 2131755942;
    public static final int user_profit_account_title = 2131755943;
    public static final int user_profit_detail_title = 2131755944;
    public static final int user_profit_intro_title = 2131755945;
    public static final int user_profit_intro_txt = 2131755946;
    public static final int user_profit_item_cash_fail_txt = 2131755947;
    public static final int user_profit_item_cash_txt = 2131755948;
    public static final int user_profit_item_rebate_txt = 2131755949;
    public static final int user_profit_no_detail_txt = 2131755950;
    public static final int user_profit_no_reward_txt = 2131755951;
    public static final int user_profit_reward_title = 2131755952;
    public static final int user_profit_reward_txt = 2131755953;
    public static final int user_profit_title_txt = 2131755954;
    public static final int user_protrol_tips = 2131755955;
    public static final int user_protrol_tips_confirm = 2131755956;
    public static final int user_push_setting_activity_text_0 = 2131755957;
    public static final int user_push_setting_bottom_item_text_0 = 2131755958;
    public static final int user_push_setting_tips = 2131755959;
    public static final int user_read_more_txt = 2131755960;
    /**
     * Blank final set to 2131755961 in the static block, between 2131755960 and 2131755962.
     */
    public static final int user_read_record_activity_text_0;
    public static final int user_read_setting_activity_text_0 = 2131755962;
    public static final int user_read_setting_activity_text_1 = 2131755963;
    public static final int user_read_setting_activity_text_2 = 2131755964;
    /**
     * Blank final set to 2131755965 in the static block, between 2131755964 and 2131755966.
     */
    public static final int user_reader_record_no_data_tips;
    public static final int user_safety_verify_activity_text_0 = 2131755966;
    public static final int user_safety_verify_activity_text_1 = 2131755967;
    public static final int user_setting_item_text_0 = 2131755968;
    public static final int user_sex_choice_activity_text_0 = 2131755969;
    public static final int user_sex_choice_activity_text_1 = 2131755970;
    public static final int user_sex_dialog_text_0 = 2131755971;
    public static final int user_sex_dialog_text_1 = 2131755972;
    public static final int user_unbind_content_text = 2131755973;
    public static final int user_vip_plus_rights_data = 2131755974;
    public static final int user_vip_plus_txt = 2131755975;
    public static final int user_vip_premium_rights_data = 2131755976;
    public static final int user_vip_premium_txt = 2131755977;
    /**
     * The values skip from user_vip_premium_txt (2131755977) to 2131755979, leaving 2131755978
     * without a field.
     */
    public static final int user_vip_tips = 2131755979;
    public static final int user_vipcontinue_plus_txt = 2131755980;
    public static final int user_vipcontinue_premium_txt = 2131755981;
    public static final int user_vipopen_plus_txt = 2131755982;
    public static final int user_vipopen_premium_txt = 2131755983;
    public static final int user_vippay_style = 2131755984;
    public static final int user_voice_verify_code = 2131755985;
    public static final int user_wx_pay_txt = 2131755986;
    public static final int user_zfb_pay_txt = 2131755987;
    public static final int verification_code_error_text = 2131755988;
    public static final int vip_no_login_charge_tips = 2131755989;
    public static final int vivo_push_appid = 2131755990;
    public static final int vivo_push_appkey = 2131755991;
    public static final int vx_bound_other_accounts_text = 2131755992;
    public static final int wait_typesetting_in_progress_text = 2131755993;
    public static final int wednesday_text = 2131755994;
    public static final int whole_text = 2131755995;
    public static final int women = 2131755996;
    public static final int words = 2131755997;
    public static final int words_1000000_2000000_text = 2131755998;
    public static final int words_100000_300000_text = 2131755999;
    public static final int words_300000_500000_text = 2131756000;
    public static final int words_500000_1000000_text = 2131756001;
    public static final int work_personal_info_content_view_text_3 = 2131756002;
    public static final int work_personal_info_content_view_text_7 = 2131756003;
    public static final int work_taken_off_shelves_text = 2131756004;
    public static final int work_update_reminder = 2131756005;
    public static final int works_text = 2131756006;
    public static final int wx_authorization_failed_txt = 2131756007;
    public static final int wx_no_install_tips = 2131756008;
    public static final int xiaomi_push_appid = 2131756009;
    public static final int xiaomi_push_appkey = 2131756010;
    public static final int xupdate_connecting_service = 2131756011;
    public static final int xupdate_download_complete = 2131756012;
    public static final int xupdate_error_check_apk_cache_dir_empty = 2131756013;
    public static final int xupdate_error_check_ignored_version = 2131756014;
    public static final int xupdate_error_check_json_empty = 2131756015;
    public static final int xupdate_error_check_net_request = 2131756016;
    public static final int xupdate_error_check_no_network = 2131756017;
    public static final int xupdate_error_check_no_new_version = 2131756018;
    public static final int xupdate_error_check_no_wifi = 2131756019;
    public static final int xupdate_error_check_parse = 2131756020;
    public static final int xupdate_error_check_updating = 2131756021;
    public static final int xupdate_error_download_failed = 2131756022;
    public static final int xupdate_error_download_permission_denied = 2131756023;
    public static final int xupdate_error_install_failed = 2131756024;
    public static final int xupdate_error_prompt_activity_destroy = 2131756025;
    public static final int xupdate_error_prompt_unknown = 2131756026;
    public static final int xupdate_lab_background_update = 2131756027;
    public static final int xupdate_lab_downloading = 2131756028;
    public static final int xupdate_lab_ignore = 2131756029;
    public static final int xupdate_lab_install = 2131756030;
    public static final int xupdate_lab_new_version_size = 2131756031;
    public static final int xupdate_lab_ready_update = 2131756032;
    public static final int xupdate_lab_update = 2131756033;
    public static final int xupdate_start_download = 2131756034;
    public static final int xupdate_tip_download_url_error = 2131756035;
    public static final int xupdate_tip_permissions_reject = 2131756036;
    public static final int year_ago_text = 2131756037;
    public static final int year_card = 2131756038;
    /**
     * yesterday (2131756039) and yesterday_text (2131756040) are different identifiers, so
     * exchanging one name for the other changes which entry is referenced.
     */
    public static final int yesterday = 2131756039;
    /**
     * The highest value in the class, 2131756040. All values here stay below the int maximum of
     * 2147483647.
     */
    public static final int yesterday_text = 2131756040;

    /**
     * Private and empty: it blocks instantiation from outside, and nothing inside the class calls
     * it, so the class is used only through its static fields.
     */
    private R$string() {
    }

    static {
        // Runs once during class initialization and gives each of the 50 blank finals declared
        // above its single value, in the same order as their declarations. Another class's first
        // read of any field triggers this initialization, so it sees these numbers and not the
        // default 0. Each assignment must stay, and must not be duplicated, for the class to
        // compile.
        administration_text = 2131755043;
        anti_election_text = 2131755049;
        book_book_read_progress_null = 2131755075;
        book_bookshelf_tab_bookshelf_more = 2131755076;
        book_bookshelf_tab_read_record_more = 2131755077;
        book_dynamic_book_read_progress1 = 2131755084;
        book_dynamic_book_score = 2131755085;
        book_dynamic_get_read_time_surplus = 2131755086;
        book_dynamic_recommend_book_number = 2131755087;
        book_get_read_time_reward_finish = 2131755088;
        book_last_read_time_regex = 2131755090;
        bookshelf_removed_successfully_text = 2131755098;
        // The eleven female category assignments continue the rising sequence from 2131755114 to
        // 2131755124, following the string order of the names rather than their numeric suffixes.
        category_female_type1 = 2131755114;
        category_female_type10 = 2131755115;
        category_female_type11 = 2131755116;
        category_female_type2 = 2131755117;
        category_female_type3 = 2131755118;
        category_female_type4 = 2131755119;
        category_female_type5 = 2131755120;
        category_female_type6 = 2131755121;
        category_female_type7 = 2131755122;
        category_female_type8 = 2131755123;
        category_female_type9 = 2131755124;
        // The ten male category values continue without a gap from 2131755125 to 2131755134, so
        // the two category families share one unbroken run of 21 numbers.
        category_male_type1 = 2131755125;
        category_male_type10 = 2131755126;
        category_male_type2 = 2131755127;
        category_male_type3 = 2131755128;
        category_male_type4 = 2131755129;
        category_male_type5 = 2131755130;
        category_male_type6 = 2131755131;
        category_male_type7 = 2131755132;
        category_male_type8 = 2131755133;
        category_male_type9 = 2131755134;
        // Each assignment from here down fills a single step in the inline values around its
        // declaration, for example complete_text's 2131755157 between 2131755156 and 2131755158.
        complete_text = 2131755157;
        delete_number_text = 2131755178;
        failed_deleted_text = 2131755227;
        failed_remove_bookshelf_text = 2131755230;
        look_books_text = 2131755368;
        main_del_text = 2131755393;
        main_end_txt = 2131755395;
        main_have_join_shelf_txt = 2131755398;
        // These three consecutive values, 2131755404 to 2131755406, match the three consecutive
        // blank declarations in the main_join group.
        main_join_book_shelf_fail = 2131755404;
        main_join_book_shelf_success = 2131755405;
        main_join_shelf_txt = 2131755406;
        main_loading_desc = 2131755410;
        main_serial_txt = 2131755439;
        no_reading_record_hint_text = 2131755532;
        reading_notes_text = 2131755694;
        user_read_record_activity_text_0 = 2131755961;
        // The last blank final gets 2131755965, which ends the static assignments; all blank
        // fields now hold their values before any outside code reads them.
        user_reader_record_no_data_tips = 2131755965;
    }
}
