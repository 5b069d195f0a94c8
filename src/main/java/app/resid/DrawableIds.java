/*
 * Maps drawable resource names to int ids, each held in a public static final field of a class
 * that has no instances. Most fields are compile-time constants written inline. Another 86 are
 * blank finals that the static initializer at the end assigns. One field, ic_hidden_password,
 * copies its value from com.artifex.sonui.R.drawable. There are no methods, so the only code that
 * runs is field initialization when the class is first initialized. Read in declaration order,
 * every number written here is larger than the one before it.
 */
package app.resid;

/**
 * Declared final so nothing can subclass it, and every member is static, so the class works only
 * as a namespace for the ids. Callers qualify each id with the class name, for example
 * DrawableIds.ic_pdf.
 */
public final class DrawableIds {
  /**
   * The private, empty constructor stops code outside the class from creating instances. No
   * instance would hold any state, since every field is static.
   */
  private DrawableIds() {
  }

  /**
   * This is the smallest value in the class. From here through abc_vector_test the ids climb by
   * exactly one per field: 79 fields cover 2131165321 to 2131165399. Further down the sequence
   * jumps in places, so never work out an id by adding an offset to a neighbour; always name the
   * field.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131165321;

  public static final int abc_action_bar_item_background_material = 2131165322;

  public static final int abc_btn_borderless_material = 2131165323;

  public static final int abc_btn_check_material = 2131165324;

  public static final int abc_btn_check_material_anim = 2131165325;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131165326;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131165327;

  public static final int abc_btn_colored_material = 2131165328;

  public static final int abc_btn_default_mtrl_shape = 2131165329;

  public static final int abc_btn_radio_material = 2131165330;

  public static final int abc_btn_radio_material_anim = 2131165331;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131165332;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131165333;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165334;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165335;

  public static final int abc_cab_background_internal_bg = 2131165336;

  public static final int abc_cab_background_top_material = 2131165337;

  public static final int abc_cab_background_top_mtrl_alpha = 2131165338;

  public static final int abc_control_background_material = 2131165339;

  public static final int abc_dialog_material_background = 2131165340;

  public static final int abc_edit_text_material = 2131165341;

  public static final int abc_ic_ab_back_material = 2131165342;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131165343;

  public static final int abc_ic_clear_material = 2131165344;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165345;

  public static final int abc_ic_go_search_api_material = 2131165346;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165347;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131165348;

  public static final int abc_ic_menu_overflow_material = 2131165349;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165350;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165351;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131165352;

  public static final int abc_ic_search_api_material = 2131165353;

  public static final int abc_ic_voice_search_api_material = 2131165354;

  public static final int abc_item_background_holo_dark = 2131165355;

  public static final int abc_item_background_holo_light = 2131165356;

  public static final int abc_list_divider_material = 2131165357;

  public static final int abc_list_divider_mtrl_alpha = 2131165358;

  public static final int abc_list_focused_holo = 2131165359;

  public static final int abc_list_longpressed_holo = 2131165360;

  public static final int abc_list_pressed_holo_dark = 2131165361;

  public static final int abc_list_pressed_holo_light = 2131165362;

  public static final int abc_list_selector_background_transition_holo_dark = 2131165363;

  public static final int abc_list_selector_background_transition_holo_light = 2131165364;

  public static final int abc_list_selector_disabled_holo_dark = 2131165365;

  public static final int abc_list_selector_disabled_holo_light = 2131165366;

  public static final int abc_list_selector_holo_dark = 2131165367;

  public static final int abc_list_selector_holo_light = 2131165368;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165369;

  public static final int abc_popup_background_mtrl_mult = 2131165370;

  public static final int abc_ratingbar_indicator_material = 2131165371;

  public static final int abc_ratingbar_material = 2131165372;

  public static final int abc_ratingbar_small_material = 2131165373;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131165374;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165375;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165376;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131165377;

  public static final int abc_scrubber_track_mtrl_alpha = 2131165378;

  public static final int abc_seekbar_thumb_material = 2131165379;

  public static final int abc_seekbar_tick_mark_material = 2131165380;

  public static final int abc_seekbar_track_material = 2131165381;

  public static final int abc_spinner_mtrl_am_alpha = 2131165382;

  public static final int abc_spinner_textfield_background_material = 2131165383;

  public static final int abc_star_black_48dp = 2131165384;

  public static final int abc_star_half_black_48dp = 2131165385;

  public static final int abc_switch_thumb_material = 2131165386;

  public static final int abc_switch_track_mtrl_alpha = 2131165387;

  public static final int abc_tab_indicator_material = 2131165388;

  public static final int abc_tab_indicator_mtrl_alpha = 2131165389;

  public static final int abc_text_cursor_material = 2131165390;

  public static final int abc_text_select_handle_left_mtrl = 2131165391;

  public static final int abc_text_select_handle_middle_mtrl = 2131165392;

  public static final int abc_text_select_handle_right_mtrl = 2131165393;

  public static final int abc_textfield_activated_mtrl_alpha = 2131165394;

  public static final int abc_textfield_default_mtrl_alpha = 2131165395;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131165396;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131165397;

  public static final int abc_textfield_search_material = 2131165398;

  public static final int abc_vector_test = 2131165399;

  public static final int admob_close_button_black_circle_white_cross = 2131165400;

  public static final int admob_close_button_white_circle_black_cross = 2131165401;

  public static final int admob_close_button_white_cross = 2131165402;

  public static final int applovin_creative_debugger_report_ad_rounded_button = 2131165403;

  public static final int applovin_ic_baseline_add_circle_outline = 2131165404;

  public static final int applovin_ic_check_mark_bordered = 2131165405;

  public static final int applovin_ic_check_mark_borderless = 2131165406;

  public static final int applovin_ic_disclosure_arrow = 2131165407;

  public static final int applovin_ic_mediation_adjoe = 2131165408;

  public static final int applovin_ic_mediation_admob = 2131165409;

  public static final int applovin_ic_mediation_amazon_marketplace = 2131165410;

  public static final int applovin_ic_mediation_applovin = 2131165411;

  public static final int applovin_ic_mediation_bidmachine = 2131165412;

  public static final int applovin_ic_mediation_bigo = 2131165413;

  public static final int applovin_ic_mediation_chartboost = 2131165414;

  public static final int applovin_ic_mediation_facebook = 2131165415;

  public static final int applovin_ic_mediation_fyber = 2131165416;

  public static final int applovin_ic_mediation_google_ad_manager = 2131165417;

  public static final int applovin_ic_mediation_hyprmx = 2131165418;

  public static final int applovin_ic_mediation_inmobi = 2131165419;

  public static final int applovin_ic_mediation_ironsource = 2131165420;

  public static final int applovin_ic_mediation_line = 2131165421;

  public static final int applovin_ic_mediation_linkedin = 2131165422;

  public static final int applovin_ic_mediation_maio = 2131165423;

  public static final int applovin_ic_mediation_mintegral = 2131165424;

  public static final int applovin_ic_mediation_mobilefuse = 2131165425;

  public static final int applovin_ic_mediation_moloco = 2131165426;

  public static final int applovin_ic_mediation_mytarget = 2131165427;

  public static final int applovin_ic_mediation_ogury_presage = 2131165428;

  public static final int applovin_ic_mediation_pangle = 2131165429;

  public static final int applovin_ic_mediation_placeholder = 2131165430;

  public static final int applovin_ic_mediation_pubmatic = 2131165431;

  public static final int applovin_ic_mediation_smaato = 2131165432;

  public static final int applovin_ic_mediation_tiktok = 2131165433;

  public static final int applovin_ic_mediation_unity = 2131165434;

  public static final int applovin_ic_mediation_verve = 2131165435;

  public static final int applovin_ic_mediation_vungle = 2131165436;

  public static final int applovin_ic_mediation_yandex = 2131165437;

  public static final int applovin_ic_mediation_yso = 2131165438;

  public static final int applovin_ic_mute_to_unmute = 2131165439;

  public static final int applovin_ic_pause_icon = 2131165440;

  public static final int applovin_ic_play_icon = 2131165441;

  public static final int applovin_ic_privacy_icon = 2131165442;

  public static final int applovin_ic_privacy_icon_layered_list = 2131165443;

  public static final int applovin_ic_replay_icon = 2131165444;

  public static final int applovin_ic_unmute_to_mute = 2131165445;

  public static final int applovin_ic_warning = 2131165446;

  public static final int applovin_ic_warning_outline = 2131165447;

  public static final int applovin_ic_white_small = 2131165448;

  public static final int applovin_ic_x_mark = 2131165449;

  public static final int applovin_mediation_debugger_switch_thumb = 2131165450;

  public static final int applovin_mediation_debugger_switch_track = 2131165451;

  public static final int applovin_rounded_black_background = 2131165452;

  public static final int applovin_rounded_button = 2131165453;

  public static final int applovin_rounded_text_view_border = 2131165454;

  public static final int avd_hide_password = 2131165455;

  public static final int avd_show_password = 2131165456;

  public static final int bg_action_apply_button_edit_pdf = 2131165457;

  public static final int bg_action_button_edit_pdf = 2131165458;

  public static final int bg_all_card_white_32 = 2131165459;

  public static final int bg_all_text_view_oval_gradient_tutorial = 2131165460;

  /**
   * The value jumps here from 2131165460 on the line above to 2131165462, so 2131165461 belongs to
   * neither neighbour.
   */
  public static final int bg_black_radius32_stroke = 2131165462;

  /**
   * Receives 2131165463 from the static block, one above bg_black_radius32_stroke (2131165462).
   * The next declared value, bg_bottom_sheet_drag, is 2131165465, so the run skips 2131165464.
   * This field has no constant initializer, so it cannot serve as a switch case label.
   */
  public static final int bg_bookmark_toast;

  public static final int bg_bottom_sheet_drag = 2131165465;

  public static final int bg_bottom_sheet_handle_bar = 2131165466;

  public static final int bg_brightness = 2131165467;

  public static final int bg_browse_file = 2131165468;

  /**
   * Another jump: bg_browse_file above is 2131165468 and this field is 2131165470, so 2131165469
   * falls between them.
   */
  public static final int bg_cancel = 2131165470;

  public static final int bg_choose_album = 2131165471;

  public static final int bg_choose_image_item_checked = 2131165472;

  public static final int bg_choose_image_item_uncheck = 2131165473;

  public static final int bg_cta_shimmer = 2131165474;

  public static final int bg_custom_dialog = 2131165475;

  /**
   * Set to 2131165476 when the class is initialized, one past bg_custom_dialog (2131165475). As a
   * blank final it is fetched by other classes at run time rather than inlined into them, so
   * changing its number here reaches them without recompiling them.
   */
  public static final int bg_default_toast;

  /**
   * Assigned 2131165477 in the static block, directly between bg_default_toast (2131165476) and
   * bg_dialog_white_border (2131165478). The block must assign it exactly once; dropping or
   * duplicating that assignment is a compile error.
   */
  public static final int bg_dialog_raidus12;

  public static final int bg_dialog_white_border = 2131165478;

  public static final int bg_elevation_dark6_rad4 = 2131165479;

  public static final int bg_file_tag_item = 2131165480;

  public static final int bg_gradient_black = 2131165481;

  public static final int bg_gradient_intro = 2131165482;

  public static final int bg_gradient_select_image = 2131165483;

  public static final int bg_gradient_select_page = 2131165484;

  public static final int bg_guideline_grant_permission = 2131165485;

  public static final int bg_guideline_grant_permission_got_it = 2131165486;

  public static final int bg_iap_continue = 2131165487;

  public static final int bg_iap_extended_trial = 2131165488;

  public static final int bg_iap_feature = 2131165489;

  public static final int bg_iap_v2_1_week_price = 2131165490;

  public static final int bg_iap_v2_price = 2131165491;

  public static final int bg_image_to_pdf = 2131165492;

  public static final int bg_image_to_pdf_album_selected = 2131165493;

  public static final int bg_image_to_pdf_uncheck_selector = 2131165494;

  public static final int bg_in_app_purchase = 2131165495;

  public static final int bg_in_app_purchase_gradient_top = 2131165496;

  public static final int bg_input = 2131165497;

  /**
   * Gets 2131165505 in the static block. The constant before it, bg_input, is 2131165497, so
   * 2131165498 through 2131165504 lie between the two fields. This field cannot be used as an
   * annotation element value, because it is not a constant expression.
   */
  public static final int bg_item_pdf;

  /**
   * Static-block value 2131165506, one above bg_item_pdf (2131165505) and one below
   * bg_item_pdf_position_0 (2131165507). The first read of it from another class, as with any
   * non-constant static field, triggers initialization of DrawableIds.
   */
  public static final int bg_item_pdf_highlight;

  public static final int bg_item_pdf_position_0 = 2131165507;

  /**
   * Arrives as 2131165508 from the static block, after bg_item_pdf_position_0 (2131165507) and
   * before bg_merge_pdf (2131165509). A switch over drawable ids cannot use it as a case label.
   */
  public static final int bg_light_toast;

  public static final int bg_merge_pdf = 2131165509;

  public static final int bg_multi_capture_counter = 2131165510;

  public static final int bg_neg_btn = 2131165511;

  public static final int bg_neutral_tertiary_radius18 = 2131165512;

  public static final int bg_neutrals99_radius8 = 2131165513;

  public static final int bg_nlt_rad4 = 2131165514;

  public static final int bg_page_index = 2131165515;

  public static final int bg_page_number = 2131165516;

  public static final int bg_page_number_activate = 2131165517;

  public static final int bg_page_zoom_level = 2131165518;

  public static final int bg_pages_mode = 2131165519;

  public static final int bg_pdf_edit_action = 2131165520;

  public static final int bg_pdf_edit_action_dark = 2131165521;

  public static final int bg_primary_radius32 = 2131165522;

  public static final int bg_primary_stroke_rad12 = 2131165523;

  public static final int bg_primary_stroke_rad4 = 2131165524;

  public static final int bg_primary_stroke_rad48 = 2131165525;

  public static final int bg_privileges_iap_v2 = 2131165526;

  public static final int bg_radius_12 = 2131165527;

  public static final int bg_radius_16 = 2131165528;

  /**
   * Set to 2131165530 at class initialization. bg_radius_16 above is 2131165528 and bg_radius_20
   * below is 2131165531, so 2131165529 is held by neither neighbour. Other classes read this field
   * through a field access at run time.
   */
  public static final int bg_radius_16_stroke_white;

  public static final int bg_radius_20 = 2131165531;

  public static final int bg_radius_24_stroke_black_50 = 2131165532;

  public static final int bg_radius_4 = 2131165533;

  public static final int bg_radius_48_stroke_neutral_light_tertiary = 2131165534;

  public static final int bg_radius_8 = 2131165535;

  public static final int bg_radius_max = 2131165536;

  /**
   * Takes 2131165537 from the static block, filling the step between bg_radius_max (2131165536)
   * and bg_require_turn_on_network (2131165538). Any expression built from it, such as a sum with
   * another id, is not a constant expression either.
   */
  public static final int bg_radius_max_primary;

  public static final int bg_require_turn_on_network = 2131165538;

  public static final int bg_scan_export_quality = 2131165539;

  public static final int bg_scan_pdf = 2131165540;

  public static final int bg_scan_preview_page_count = 2131165541;

  public static final int bg_scan_state = 2131165542;

  public static final int bg_search_input = 2131165543;

  public static final int bg_setting_iap_banner = 2131165544;

  public static final int bg_setting_radius_12 = 2131165545;

  public static final int bg_sort_scan_page = 2131165546;

  public static final int bg_split_pdf = 2131165547;

  public static final int bg_stroke_back_24 = 2131165548;

  public static final int bg_stroke_primary = 2131165549;

  public static final int bg_stroke_radius_36_black_100 = 2131165550;

  /**
   * Gets 2131165551 from the static block, between bg_stroke_radius_36_black_100 (2131165550) and
   * bg_stroke_white_radius (2131165552). That single assignment is the only place the value is
   * written.
   */
  public static final int bg_stroke_toast;

  public static final int bg_stroke_white_radius = 2131165552;

  public static final int bg_subscription_cta = 2131165553;

  public static final int bg_subscription_in_setting = 2131165554;

  public static final int bg_subscription_pro = 2131165555;

  public static final int bg_subscription_sale_off = 2131165556;

  public static final int bg_subscription_top = 2131165557;

  public static final int bg_system_light_background_top_rad28 = 2131165558;

  public static final int bg_system_light_rad12 = 2131165559;

  public static final int bg_tab_indicator = 2131165560;

  public static final int bg_toast_search_view = 2131165561;

  /**
   * First of four consecutive blank finals that the static block sets, in declaration order, to
   * 2131165562 through 2131165565. This one gets 2131165562, directly after bg_toast_search_view
   * (2131165561).
   */
  public static final int bg_tools_image_to_pdf;

  /**
   * Second of that run, set to 2131165563 in the static block right after bg_tools_image_to_pdf.
   * It cannot go where Java demands a constant, such as a case label or an annotation argument.
   */
  public static final int bg_tools_merge_pdf;

  /**
   * Third of the run, set to 2131165564. Another class that reads it goes through DrawableIds at
   * run time, and the first such read runs this class's static initializer.
   */
  public static final int bg_tools_scan_pdf;

  /**
   * Last of the run, set to 2131165565. The next constant, bg_tooltip_edit_pdf, carries on at
   * 2131165566, so the four blank finals fill the span with no number skipped.
   */
  public static final int bg_tools_split_pdf;

  public static final int bg_tooltip_edit_pdf = 2131165566;

  public static final int bg_top_radius_10 = 2131165567;

  public static final int bg_top_radius_16 = 2131165568;

  /**
   * Static-block value 2131165569, between bg_top_radius_16 (2131165568) and bg_tv_stroke_primary
   * (2131165570). Because it is a blank final, the class does not compile unless it is definitely
   * assigned by the end of the static block.
   */
  public static final int bg_top_radius_8;

  public static final int bg_tv_stroke_primary = 2131165570;

  public static final int bg_tv_stroke_size_selected = 2131165571;

  public static final int bg_tv_stroke_size_selector = 2131165572;

  public static final int bg_tv_stroke_size_unselected = 2131165573;

  public static final int bg_tv_stroke_toolbar = 2131165574;

  /**
   * The sequence jumps from bg_tv_stroke_toolbar (2131165574) to 2131165577 here, passing over
   * 2131165575 and 2131165576.
   */
  public static final int bg_update = 2131165577;

  public static final int bg_view_pdf_next_prev_search = 2131165578;

  public static final int bg_view_shimmer = 2131165579;

  public static final int bg_view_shimmer_16 = 2131165580;

  public static final int bg_view_shimmer_border_left_right = 2131165581;

  public static final int bg_view_shimmer_circle = 2131165582;

  public static final int bg_view_shimmer_media = 2131165583;

  public static final int bg_white_radius12 = 2131165584;

  public static final int bg_white_radius32_stroke = 2131165585;

  public static final int bg_white_radius32_stroke_primary = 2131165586;

  public static final int bg_white_top_16 = 2131165587;

  public static final int btn_checkbox_checked_mtrl = 2131165588;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165589;

  public static final int btn_checkbox_unchecked_mtrl = 2131165590;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165591;

  public static final int btn_radio_off_mtrl = 2131165592;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131165593;

  public static final int btn_radio_on_mtrl = 2131165594;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131165595;

  public static final int common_full_open_on_phone = 2131165596;

  public static final int common_google_signin_btn_icon_dark = 2131165597;

  public static final int common_google_signin_btn_icon_dark_focused = 2131165598;

  public static final int common_google_signin_btn_icon_dark_normal = 2131165599;

  public static final int common_google_signin_btn_icon_dark_normal_background = 2131165600;

  public static final int common_google_signin_btn_icon_disabled = 2131165601;

  public static final int common_google_signin_btn_icon_light = 2131165602;

  public static final int common_google_signin_btn_icon_light_focused = 2131165603;

  public static final int common_google_signin_btn_icon_light_normal = 2131165604;

  public static final int common_google_signin_btn_icon_light_normal_background = 2131165605;

  public static final int common_google_signin_btn_text_dark = 2131165606;

  public static final int common_google_signin_btn_text_dark_focused = 2131165607;

  public static final int common_google_signin_btn_text_dark_normal = 2131165608;

  public static final int common_google_signin_btn_text_dark_normal_background = 2131165609;

  public static final int common_google_signin_btn_text_disabled = 2131165610;

  public static final int common_google_signin_btn_text_light = 2131165611;

  public static final int common_google_signin_btn_text_light_focused = 2131165612;

  public static final int common_google_signin_btn_text_light_normal = 2131165613;

  public static final int common_google_signin_btn_text_light_normal_background = 2131165614;

  public static final int cursor_primary_edittext = 2131165615;

  /**
   * cursor_primary_edittext above is 2131165615, so this value skips 2131165616.
   */
  public static final int custom_progress_merging = 2131165617;

  public static final int design_fab_background = 2131165618;

  public static final int design_ic_visibility = 2131165619;

  public static final int design_ic_visibility_off = 2131165620;

  public static final int design_password_eye = 2131165621;

  public static final int design_snackbar_background = 2131165622;

  public static final int dot_background = 2131165623;

  public static final int dot_background_white = 2131165624;

  public static final int flag_argentina = 2131165625;

  public static final int flag_australia = 2131165626;

  public static final int flag_azerbaijan = 2131165627;

  public static final int flag_bangladesh = 2131165628;

  public static final int flag_brazil = 2131165629;

  public static final int flag_bulgaria = 2131165630;

  public static final int flag_canada = 2131165631;

  public static final int flag_china = 2131165632;

  public static final int flag_croatia = 2131165633;

  public static final int flag_czech_republic = 2131165634;

  public static final int flag_democratic_republic_of_congo = 2131165635;

  public static final int flag_denmark = 2131165636;

  public static final int flag_estonia = 2131165637;

  public static final int flag_finland = 2131165638;

  public static final int flag_france = 2131165639;

  public static final int flag_germany = 2131165640;

  public static final int flag_greece = 2131165641;

  public static final int flag_group_chinese = 2131165642;

  public static final int flag_group_english = 2131165643;

  public static final int flag_group_france = 2131165644;

  public static final int flag_group_portuguese = 2131165645;

  public static final int flag_group_spanish = 2131165646;

  public static final int flag_hong_kong = 2131165647;

  public static final int flag_hungary = 2131165648;

  public static final int flag_iceland = 2131165649;

  public static final int flag_india = 2131165650;

  public static final int flag_indonesia = 2131165651;

  public static final int flag_iran = 2131165652;

  public static final int flag_israel = 2131165653;

  public static final int flag_italy = 2131165654;

  public static final int flag_japan = 2131165655;

  public static final int flag_kazakhstan = 2131165656;

  public static final int flag_latvia = 2131165657;

  public static final int flag_lithuania = 2131165658;

  public static final int flag_malaysia = 2131165659;

  public static final int flag_mexico = 2131165660;

  public static final int flag_myanmar = 2131165661;

  public static final int flag_netherlands = 2131165662;

  public static final int flag_norway = 2131165663;

  public static final int flag_pakistan = 2131165664;

  public static final int flag_paraguay = 2131165665;

  public static final int flag_philippines = 2131165666;

  public static final int flag_poland = 2131165667;

  public static final int flag_portugal = 2131165668;

  public static final int flag_romania = 2131165669;

  public static final int flag_russia = 2131165670;

  public static final int flag_saudi_arabia = 2131165671;

  public static final int flag_serbia = 2131165672;

  public static final int flag_singapore = 2131165673;

  public static final int flag_slovakia = 2131165674;

  public static final int flag_slovenia = 2131165675;

  public static final int flag_south_africa = 2131165676;

  public static final int flag_south_korea = 2131165677;

  public static final int flag_spain = 2131165678;

  public static final int flag_sweden = 2131165679;

  public static final int flag_taiwan = 2131165680;

  public static final int flag_thailand = 2131165681;

  public static final int flag_turkey = 2131165682;

  public static final int flag_ukraine = 2131165683;

  public static final int flag_united_kingdom = 2131165684;

  public static final int flag_united_states = 2131165685;

  public static final int flag_uzbekistan = 2131165686;

  public static final int flag_vietnam = 2131165687;

  public static final int gnt_native_bg_small_for_popup = 2131165688;

  public static final int gnt_rounded_corners_shape_bottom_left = 2131165689;

  public static final int gnt_rounded_corners_shape_top_left = 2131165690;

  public static final int googleg_disabled_color_18 = 2131165691;

  public static final int googleg_standard_color_18 = 2131165692;

  public static final int graber = 2131165693;

  public static final int iap_price_unselected = 2131165694;

  public static final int ic_action_bookmark_selector = 2131165695;

  public static final int ic_action_favorite_selector = 2131165696;

  /**
   * Assigned 2131165697 in the static block, between ic_action_favorite_selector (2131165696) and
   * ic_action_merge (2131165698). It cannot be written as a switch case label.
   */
  public static final int ic_action_lock;

  public static final int ic_action_merge = 2131165698;

  public static final int ic_action_split = 2131165699;

  /**
   * Receives 2131165700, between ic_action_split (2131165699) and ic_active_bookmark (2131165701).
   * Callers do not get the number inlined; they load it from this class.
   */
  public static final int ic_action_unlock;

  public static final int ic_active_bookmark = 2131165701;

  public static final int ic_active_favorite = 2131165702;

  /**
   * Gets 2131165703 from the static block, right after ic_active_favorite (2131165702) and before
   * ic_adjust_brightness (2131165704). An annotation that needs a constant drawable id cannot take
   * this field.
   */
  public static final int ic_active_favorite_white;

  public static final int ic_adjust_brightness = 2131165704;

  public static final int ic_adjust_contrast = 2131165705;

  public static final int ic_all_back = 2131165706;

  public static final int ic_all_check = 2131165707;

  public static final int ic_all_collapse = 2131165708;

  public static final int ic_all_expand = 2131165709;

  /**
   * The jump here is from ic_all_expand (2131165709) to 2131165712, passing over 2131165710 and
   * 2131165711.
   */
  public static final int ic_app_splash = 2131165712;

  public static final int ic_apply_button = 2131165713;

  /**
   * Set to 2131165714, one above ic_apply_button (2131165713) and one below ic_arrow_album_down
   * (2131165715). The value is in place only once DrawableIds has been initialized.
   */
  public static final int ic_apply_button_selected;

  public static final int ic_arrow_album_down = 2131165715;

  public static final int ic_arrow_album_up = 2131165716;

  public static final int ic_arrow_back_black_24 = 2131165717;

  public static final int ic_arrow_next = 2131165718;

  public static final int ic_arrow_next_20 = 2131165719;

  public static final int ic_auto_capture_off = 2131165720;

  public static final int ic_auto_capture_on = 2131165721;

  public static final int ic_auto_capture_selector = 2131165722;

  /**
   * Gets 2131165723 from the static block, between ic_auto_capture_selector (2131165722) and
   * ic_back_small (2131165724). Editing that assignment changes what every caller reads without
   * recompiling those callers.
   */
  public static final int ic_auto_crop;

  public static final int ic_back_small = 2131165724;

  public static final int ic_back_to_change_language = 2131165725;

  public static final int ic_bookmark_black = 2131165726;

  public static final int ic_brightness = 2131165727;

  public static final int ic_brightness_off = 2131165728;

  /**
   * Opens four blank finals set to 2131165729 through 2131165732 in declaration order. This one is
   * 2131165729, right after ic_brightness_off (2131165728).
   */
  public static final int ic_brown_pdf_permission_all;

  /**
   * Set to 2131165730, the second of the four ic_brown_pdf_permission ids. Like the rest of the
   * group, it cannot label a switch case.
   */
  public static final int ic_brown_pdf_permission_excel;

  /**
   * Set to 2131165731, the third of the group, assigned in the static block directly after the
   * excel entry.
   */
  public static final int ic_brown_pdf_permission_ppt;

  /**
   * Set to 2131165732, which closes the group. ic_call_answer resumes the inline constants at
   * 2131165733, so the four values leave no hole.
   */
  public static final int ic_brown_pdf_permission_word;

  public static final int ic_call_answer = 2131165733;

  public static final int ic_call_answer_low = 2131165734;

  public static final int ic_call_answer_video = 2131165735;

  public static final int ic_call_answer_video_low = 2131165736;

  public static final int ic_call_decline = 2131165737;

  public static final int ic_call_decline_low = 2131165738;

  public static final int ic_change_language = 2131165739;

  /**
   * ic_change_language above is 2131165739 and this field is 2131165741, so 2131165740 sits
   * between them.
   */
  public static final int ic_check_dialog_update = 2131165741;

  /**
   * Static value 2131165742, one after ic_check_dialog_update (2131165741) and one before
   * ic_checkbox_checked (2131165743). Other classes read it at run time instead of having it
   * copied in at compile time.
   */
  public static final int ic_check_white_circle;

  public static final int ic_checkbox_checked = 2131165743;

  /**
   * Set to 2131165744 in the static block, between ic_checkbox_checked (2131165743) and
   * ic_checkbox_selector (2131165745). Annotation attributes cannot refer to it.
   */
  public static final int ic_checkbox_circle_selector;

  /**
   * Set to 2131165745, the second of two adjacent blank finals. ic_checkbox_unchecked follows as
   * an inline constant at 2131165746.
   */
  public static final int ic_checkbox_selector;

  public static final int ic_checkbox_unchecked = 2131165746;

  public static final int ic_checked_circle = 2131165747;

  public static final int ic_choose_image_item_remove = 2131165748;

  public static final int ic_clear = 2131165749;

  public static final int ic_clear_black_24 = 2131165750;

  public static final int ic_clock = 2131165751;

  public static final int ic_clock_black_24dp = 2131165752;

  public static final int ic_close = 2131165753;

  public static final int ic_close_iap_v2 = 2131165754;

  public static final int ic_close_watermark = 2131165755;

  public static final int ic_contrast = 2131165756;

  public static final int ic_contrast_off = 2131165757;

  public static final int ic_copy_annotation = 2131165758;

  public static final int ic_copy_text = 2131165759;

  public static final int ic_credit_card = 2131165760;

  /**
   * First of three blank finals set to 2131165761, 2131165762 and 2131165763. This one is
   * 2131165761, after ic_credit_card (2131165760).
   */
  public static final int ic_dark_mode_disable;

  /**
   * Set to 2131165762 in the static block. A switch on drawable ids cannot name this field in a
   * case label.
   */
  public static final int ic_dark_mode_enable;

  /**
   * Set to 2131165763, the last of the three. ic_delete_annotation continues the inline constants
   * at 2131165764.
   */
  public static final int ic_delete;

  public static final int ic_delete_annotation = 2131165764;

  public static final int ic_delete_image = 2131165765;

  public static final int ic_dialog_deny_micro_cancel = 2131165766;

  public static final int ic_discount_50 = 2131165767;

  public static final int ic_dot = 2131165768;

  public static final int ic_drawer_eu_consent = 2131165769;

  public static final int ic_edit = 2131165770;

  public static final int ic_edit_draw = 2131165771;

  public static final int ic_edit_highlight = 2131165772;

  public static final int ic_edit_pdf = 2131165773;

  public static final int ic_edit_strikethrough = 2131165774;

  public static final int ic_edit_underline = 2131165775;

  public static final int ic_emoji_1_star = 2131165776;

  public static final int ic_emoji_2_star = 2131165777;

  public static final int ic_emoji_3_star = 2131165778;

  public static final int ic_emoji_4_star = 2131165779;

  public static final int ic_emoji_5_star = 2131165780;

  public static final int ic_emoji_default = 2131165781;

  public static final int ic_empty_data_image = 2131165782;

  public static final int ic_empty_data_search = 2131165783;

  public static final int ic_empty_data_search_history = 2131165784;

  /**
   * First of four blank finals valued 2131165785 to 2131165788 in declaration order. This one is
   * 2131165785, after ic_empty_data_search_history (2131165784).
   */
  public static final int ic_empty_excel_permission;

  /**
   * Set to 2131165786, the second of the four. The first outside read of any of them runs the
   * whole static block, not just this assignment.
   */
  public static final int ic_empty_pdf_permission;

  /**
   * Set to 2131165787, the third in the group, assigned right after the pdf entry.
   */
  public static final int ic_empty_ppt_permission;

  /**
   * Set to 2131165788, which ends the group. ic_envelope carries on at 2131165789.
   */
  public static final int ic_empty_word_permission;

  public static final int ic_envelope = 2131165789;

  public static final int ic_eu_consent = 2131165790;

  /**
   * Gets 2131165791, between ic_eu_consent (2131165790) and ic_fade (2131165792). Other classes
   * fetch it from this class at run time.
   */
  public static final int ic_excel;

  public static final int ic_fade = 2131165792;

  public static final int ic_fade_off = 2131165793;

  /**
   * Set to 2131165794 in the static block, after ic_fade_off (2131165793) and before
   * ic_files_empty_home (2131165795). It must be assigned there exactly once.
   */
  public static final int ic_favorite_black;

  public static final int ic_files_empty_home = 2131165795;

  public static final int ic_filter_adjustable = 2131165796;

  public static final int ic_flash_off = 2131165797;

  public static final int ic_flash_on = 2131165798;

  public static final int ic_flash_selector = 2131165799;

  /**
   * Set to 2131165801. ic_flash_selector above holds 2131165799, so 2131165800 falls between them.
   * This field cannot be used as a case label.
   */
  public static final int ic_full_star;

  /**
   * Set to 2131165802, one past ic_full_star and one before ic_grain (2131165803). Any arithmetic
   * that uses it is evaluated at run time.
   */
  public static final int ic_go_to_page;

  public static final int ic_grain = 2131165803;

  public static final int ic_grain_off = 2131165804;

  public static final int ic_grid_camera_off = 2131165805;

  public static final int ic_grid_camera_on = 2131165806;

  public static final int ic_grid_camera_selector = 2131165807;

  /**
   * First of three consecutive blank finals, 2131165808 to 2131165810, after
   * ic_grid_camera_selector (2131165807). This one is 2131165808.
   */
  public static final int ic_half_star;

  /**
   * Set to 2131165809, the middle of those three, assigned in the static block between
   * ic_half_star and ic_hide_password.
   */
  public static final int ic_hand_over;

  /**
   * Set to 2131165810, which completes the three, with ic_hightlight next at 2131165811. It is a
   * separate field from ic_hidden_password further down, whose value comes from another class.
   */
  public static final int ic_hide_password;

  public static final int ic_hightlight = 2131165811;

  public static final int ic_hightlight_off = 2131165812;

  /**
   * Gets 2131165813 from the static block, between ic_hightlight_off (2131165812) and ic_hue
   * (2131165814).
   */
  public static final int ic_hozizontal_scroll;

  public static final int ic_hue = 2131165814;

  public static final int ic_hue_off = 2131165815;

  public static final int ic_iap_check = 2131165816;

  public static final int ic_iap_left = 2131165817;

  public static final int ic_iap_merge_pdf = 2131165818;

  public static final int ic_iap_no = 2131165819;

  public static final int ic_iap_no_ads = 2131165820;

  public static final int ic_iap_popup_diamond = 2131165821;

  public static final int ic_iap_popup_star = 2131165822;

  public static final int ic_iap_right = 2131165823;

  public static final int ic_iap_scan_to_pdf = 2131165824;

  public static final int ic_iap_selected = 2131165825;

  public static final int ic_iap_split_pdf = 2131165826;

  public static final int ic_iap_star = 2131165827;

  public static final int ic_iap_trusted_star = 2131165828;

  public static final int ic_iap_unselected = 2131165829;

  public static final int ic_iap_v2_slider = 2131165830;

  /**
   * Set to 2131165831, after ic_iap_v2_slider (2131165830) and before ic_image_to_pdf_add_pages
   * (2131165832). No annotation can use it as an element value.
   */
  public static final int ic_image_to_pdf;

  public static final int ic_image_to_pdf_add_pages = 2131165832;

  public static final int ic_image_to_pdf_album_checked = 2131165833;

  public static final int ic_image_to_pdf_remove = 2131165834;

  public static final int ic_import_image = 2131165835;

  public static final int ic_info = 2131165836;

  /**
   * The sequence jumps from ic_info (2131165836) to 2131165840 here, passing over 2131165837
   * through 2131165839.
   */
  public static final int ic_keep_screen_on = 2131165840;

  public static final int ic_keyboard_black_24dp = 2131165841;

  public static final int ic_m3_chip_check = 2131165842;

  public static final int ic_m3_chip_checked_circle = 2131165843;

  public static final int ic_m3_chip_close = 2131165844;

  public static final int ic_main_arrow = 2131165845;

  /**
   * Gets 2131165846 from the static block, between ic_main_arrow (2131165845) and ic_main_favorite
   * (2131165847).
   */
  public static final int ic_main_bookmark_selector;

  public static final int ic_main_favorite = 2131165847;

  public static final int ic_main_favorite_selected = 2131165848;

  public static final int ic_main_home = 2131165849;

  public static final int ic_main_home_selected = 2131165850;

  /**
   * Set to 2131165851, after ic_main_home_selected (2131165850) and before ic_main_premium
   * (2131165852). ic_main_setting_selector, by contrast, is an inline constant, so the selector
   * ids do not all behave the same in switch labels.
   */
  public static final int ic_main_home_selector;

  public static final int ic_main_premium = 2131165852;

  public static final int ic_main_recent = 2131165853;

  public static final int ic_main_recent_selected = 2131165854;

  /**
   * Set to 2131165855, between ic_main_recent_selected (2131165854) and ic_main_setting
   * (2131165856).
   */
  public static final int ic_main_recent_selector;

  public static final int ic_main_setting = 2131165856;

  public static final int ic_main_setting_selected = 2131165857;

  public static final int ic_main_setting_selector = 2131165858;

  public static final int ic_main_tools = 2131165859;

  public static final int ic_main_tools_selected = 2131165860;

  public static final int ic_merge_drag = 2131165861;

  /**
   * Gets 2131165862 in the static block, between ic_merge_drag (2131165861) and ic_merge_remove
   * (2131165863).
   */
  public static final int ic_merge_pdf;

  public static final int ic_merge_remove = 2131165863;

  public static final int ic_merge_success = 2131165864;

  public static final int ic_move = 2131165865;

  public static final int ic_mtrl_checked_circle = 2131165866;

  public static final int ic_mtrl_chip_checked_black = 2131165867;

  public static final int ic_mtrl_chip_checked_circle = 2131165868;

  public static final int ic_mtrl_chip_close_circle = 2131165869;

  public static final int ic_next_page = 2131165870;

  public static final int ic_next_page_crop = 2131165871;

  public static final int ic_next_search_pdfview = 2131165872;

  public static final int ic_next_setting = 2131165873;

  /**
   * Set to 2131165874, after ic_next_setting (2131165873) and before ic_no_internet_connection
   * (2131165875).
   */
  public static final int ic_no_crop;

  public static final int ic_no_internet_connection = 2131165875;

  public static final int ic_notification_large = 2131165876;

  public static final int ic_notification_small = 2131165877;

  public static final int ic_option = 2131165878;

  /**
   * First of two blank finals, 2131165879 and 2131165880, after ic_option (2131165878). This one
   * is 2131165879.
   */
  public static final int ic_page_by_page;

  /**
   * Set to 2131165880. The inline constant ic_pdf_locked follows at 2131165881.
   */
  public static final int ic_pdf;

  public static final int ic_pdf_locked = 2131165881;

  /**
   * Another pair of blank finals after ic_pdf_locked (2131165881): this one gets 2131165882 and
   * ic_pdfview_print gets 2131165883.
   */
  public static final int ic_pdf_selector;

  /**
   * Set to 2131165883. ic_pdfview_scrollbar carries on at 2131165884.
   */
  public static final int ic_pdfview_print;

  public static final int ic_pdfview_scrollbar = 2131165884;

  /**
   * Set to 2131165885, between ic_pdfview_scrollbar (2131165884) and
   * ic_pdfview_scrollbar_horizontal (2131165886). The horizontal dark-mode counterpart two fields
   * down is an inline constant.
   */
  public static final int ic_pdfview_scrollbar_dark_mode;

  public static final int ic_pdfview_scrollbar_horizontal = 2131165886;

  public static final int ic_pdfview_scrollbar_horizontal_dark_mode = 2131165887;

  public static final int ic_permission_main_pager = 2131165888;

  public static final int ic_permission_shield = 2131165889;

  /**
   * Starts five consecutive blank finals, 2131165890 through 2131165894, after
   * ic_permission_shield (2131165889). This one is 2131165890.
   */
  public static final int ic_permission_shield_all;

  /**
   * Set to 2131165891, the second of the ic_permission_shield blank finals, assigned in the static
   * block after the all entry.
   */
  public static final int ic_permission_shield_excel;

  /**
   * Set to 2131165892, the third of that group. Like its siblings, it cannot be a case label.
   */
  public static final int ic_permission_shield_ppt;

  /**
   * Set to 2131165893, the fourth of the group.
   */
  public static final int ic_permission_shield_word;

  /**
   * Set to 2131165894, the fifth blank final in the run. ic_policy resumes the inline constants at
   * 2131165895.
   */
  public static final int ic_photo_placeholder;

  public static final int ic_policy = 2131165895;

  /**
   * Set to 2131165896, between ic_policy (2131165895) and ic_premium_iap_v2 (2131165897).
   */
  public static final int ic_ppt;

  public static final int ic_premium_iap_v2 = 2131165897;

  public static final int ic_prev_search_pdfview = 2131165898;

  public static final int ic_previous_page = 2131165899;

  public static final int ic_previous_page_crop = 2131165900;

  public static final int ic_privacy_policy = 2131165901;

  /**
   * The jump here is from ic_privacy_policy (2131165901) to 2131165911, a step of ten that passes
   * over nine values.
   */
  public static final int ic_radio_button_selected = 2131165911;

  public static final int ic_radio_button_selector = 2131165912;

  public static final int ic_radio_button_un_selector = 2131165913;

  public static final int ic_radio_button_unselected = 2131165914;

  public static final int ic_rate = 2131165915;

  public static final int ic_rate_success = 2131165916;

  public static final int ic_rate_us = 2131165917;

  public static final int ic_redo = 2131165918;

  /**
   * First of two blank finals, 2131165919 and 2131165920, after ic_redo (2131165918). This one is
   * 2131165919.
   */
  public static final int ic_remove_favorite;

  /**
   * Set to 2131165920. ic_remove_from_recent follows at 2131165921.
   */
  public static final int ic_remove_favorite_white;

  public static final int ic_remove_from_recent = 2131165921;

  public static final int ic_remove_sort_hint = 2131165922;

  public static final int ic_remove_watermark = 2131165923;

  public static final int ic_rename = 2131165924;

  /**
   * Opens four blank finals set to 2131165925 through 2131165928, after ic_rename (2131165924).
   * This one is 2131165925.
   */
  public static final int ic_request_permission_above_10_folder_all;

  /**
   * Set to 2131165926, the second of the request-permission group.
   */
  public static final int ic_request_permission_above_10_folder_excel;

  /**
   * Set to 2131165927, the third of the group.
   */
  public static final int ic_request_permission_above_10_folder_ppt;

  /**
   * Set to 2131165928, which ends the group. ic_retake continues at 2131165929.
   */
  public static final int ic_request_permission_above_10_folder_word;

  public static final int ic_retake = 2131165929;

  public static final int ic_right_arrow = 2131165930;

  public static final int ic_rotate_copper = 2131165931;

  public static final int ic_rotation = 2131165932;

  public static final int ic_saturation = 2131165933;

  public static final int ic_saturation_off = 2131165934;

  public static final int ic_save_circle = 2131165935;

  public static final int ic_save_language = 2131165936;

  public static final int ic_save_language_small = 2131165937;

  public static final int ic_scan_add_page = 2131165938;

  public static final int ic_scan_adjust = 2131165939;

  public static final int ic_scan_export = 2131165940;

  /**
   * Set to 2131165941, between ic_scan_export (2131165940) and ic_scan_rotate (2131165942).
   */
  public static final int ic_scan_pdf;

  public static final int ic_scan_rotate = 2131165942;

  public static final int ic_scan_sort = 2131165943;

  public static final int ic_scanner_arrow_next = 2131165944;

  public static final int ic_search = 2131165945;

  public static final int ic_search_black_24 = 2131165946;

  public static final int ic_search_clear = 2131165947;

  public static final int ic_search_in_main = 2131165948;

  public static final int ic_setting_arrow_right = 2131165949;

  public static final int ic_setting_premium = 2131165950;

  public static final int ic_setting_premium_arrow_right = 2131165951;

  public static final int ic_shadow = 2131165952;

  public static final int ic_shadow_off = 2131165953;

  /**
   * Set to 2131165954, between ic_shadow_off (2131165953) and ic_sharing (2131165955).
   */
  public static final int ic_share;

  public static final int ic_sharing = 2131165955;

  public static final int ic_sharpen = 2131165956;

  public static final int ic_sharpen_off = 2131165957;

  public static final int ic_shortcut_image_to_pdf = 2131165958;

  public static final int ic_shortcut_merge = 2131165959;

  public static final int ic_shortcut_scan = 2131165960;

  public static final int ic_shortcut_split = 2131165961;

  public static final int ic_shortcut_translate = 2131165962;

  public static final int ic_shortcut_uninstall = 2131165963;

  /**
   * The only field whose value comes from another class instead of a number written here. It takes
   * whatever com.artifex.sonui.R.drawable.ic_hidden_password holds. If that field is a
   * compile-time constant, this one is too and the number is fixed at compile time. Otherwise it
   * is read when DrawableIds initializes, which also initializes that class. Because no number is
   * written here, it is left out of the value ordering noted for the other fields.
   */
  public static final int ic_hidden_password = com.artifex.sonui.R.drawable.ic_hidden_password;

  /**
   * Set to 2131165964 in the static block. Among the numbers written in this class, the one before
   * it is ic_shortcut_uninstall at 2131165963 and the next is ic_slideshow at 2131165965.
   */
  public static final int ic_show_password;

  public static final int ic_slideshow = 2131165965;

  public static final int ic_sorting = 2131165966;

  public static final int ic_sorting_a_z = 2131165967;

  public static final int ic_sorting_large_to_small = 2131165968;

  public static final int ic_sorting_modified_new_to_old = 2131165969;

  public static final int ic_sorting_modified_old_to_new = 2131165970;

  public static final int ic_sorting_small_to_large = 2131165971;

  public static final int ic_sorting_z_a = 2131165972;

  public static final int ic_split_edit = 2131165973;

  /**
   * Set to 2131165974, between ic_split_edit (2131165973) and ic_star_rate_empty (2131165975).
   */
  public static final int ic_split_pdf;

  public static final int ic_star_rate_empty = 2131165975;

  public static final int ic_star_rate_empty_yellow = 2131165976;

  public static final int ic_star_rate_full = 2131165977;

  public static final int ic_start_close = 2131165978;

  public static final int ic_start_done = 2131165979;

  public static final int ic_start_error = 2131165980;

  public static final int ic_start_report_problem = 2131165981;

  /**
   * First of two blank finals, 2131165982 and 2131165983, after ic_start_report_problem
   * (2131165981). This one is 2131165982.
   */
  public static final int ic_subscribe_failed;

  /**
   * Set to 2131165983. ic_tab_excel_off follows at 2131165984.
   */
  public static final int ic_subscribe_successful;

  public static final int ic_tab_excel_off = 2131165984;

  public static final int ic_tab_excel_on = 2131165985;

  /**
   * Set to 2131165986, between ic_tab_excel_on (2131165985) and ic_tab_pdf_off (2131165987). Each
   * tab group pairs two inline constants, off and on, with one blank-final selector, and the same
   * layout repeats for pdf, ppt and word.
   */
  public static final int ic_tab_excel_selector;

  public static final int ic_tab_pdf_off = 2131165987;

  public static final int ic_tab_pdf_on = 2131165988;

  /**
   * Set to 2131165989, the pdf selector, one above ic_tab_pdf_on (2131165988).
   */
  public static final int ic_tab_pdf_selector;

  public static final int ic_tab_ppt_off = 2131165990;

  public static final int ic_tab_ppt_on = 2131165991;

  /**
   * Set to 2131165992, the ppt selector, one above ic_tab_ppt_on (2131165991).
   */
  public static final int ic_tab_ppt_selector;

  public static final int ic_tab_word_off = 2131165993;

  public static final int ic_tab_word_on = 2131165994;

  /**
   * Set to 2131165995, the word selector, which ends that pattern. ic_tag_free_trial_arrow follows
   * at 2131165996.
   */
  public static final int ic_tab_word_selector;

  public static final int ic_tag_free_trial_arrow = 2131165996;

  public static final int ic_tag_free_trial_bottom = 2131165997;

  public static final int ic_tag_new = 2131165998;

  public static final int ic_terms_of_use = 2131165999;

  public static final int ic_tint = 2131166000;

  public static final int ic_tint_off = 2131166001;

  /**
   * Set to 2131166002, between ic_tint_off (2131166001) and ic_tools_no_file (2131166003).
   */
  public static final int ic_tools_lock;

  public static final int ic_tools_no_file = 2131166003;

  /**
   * First of two blank finals, 2131166004 and 2131166005, after ic_tools_no_file (2131166003).
   * This one is 2131166004.
   */
  public static final int ic_tools_unlock;

  /**
   * Set to 2131166005. ic_unchecked_circle resumes the inline constants at 2131166006.
   */
  public static final int ic_tools_word_to_pdf;

  public static final int ic_unchecked_circle = 2131166006;

  public static final int ic_undo = 2131166007;

  public static final int ic_uninstall = 2131166008;

  /**
   * Set to 2131166009, between ic_uninstall (2131166008) and ic_vignette (2131166010).
   */
  public static final int ic_vertical_scroll;

  public static final int ic_vignette = 2131166010;

  public static final int ic_vignette_off = 2131166011;

  public static final int ic_warmth = 2131166012;

  public static final int ic_warmth_off = 2131166013;

  /**
   * First of three blank finals, 2131166014 through 2131166016, after ic_warmth_off (2131166013).
   * This one is 2131166014.
   */
  public static final int ic_warning_file_error;

  /**
   * Set to 2131166015, the middle of the three.
   */
  public static final int ic_warning_red;

  /**
   * Set to 2131166016, the last of the three. ic_write_uninstall continues at 2131166017.
   */
  public static final int ic_word;

  public static final int ic_write_uninstall = 2131166017;

  public static final int ic_zoom_image = 2131166018;

  /**
   * Set to 2131166019, between ic_zoom_image (2131166018) and img_reset_multipage_capture
   * (2131166020).
   */
  public static final int image_scan_watermark;

  public static final int img_reset_multipage_capture = 2131166020;

  public static final int indeterminate_static = 2131166021;

  public static final int line_top_bottom_sheet = 2131166022;

  public static final int m3_avd_hide_password = 2131166023;

  public static final int m3_avd_show_password = 2131166024;

  public static final int m3_bottom_sheet_drag_handle = 2131166025;

  public static final int m3_password_eye = 2131166026;

  public static final int m3_popupmenu_background_overlay = 2131166027;

  public static final int m3_radiobutton_ripple = 2131166028;

  public static final int m3_selection_control_ripple = 2131166029;

  public static final int m3_tabs_background = 2131166030;

  public static final int m3_tabs_line_indicator = 2131166031;

  public static final int m3_tabs_rounded_line_indicator = 2131166032;

  public static final int m3_tabs_transparent_background = 2131166033;

  public static final int material_cursor_drawable = 2131166034;

  public static final int material_ic_calendar_black_24dp = 2131166035;

  public static final int material_ic_clear_black_24dp = 2131166036;

  public static final int material_ic_edit_black_24dp = 2131166037;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131166038;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131166039;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131166040;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131166041;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131166042;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131166043;

  public static final int mbridge_arrow_down_white = 2131166044;

  public static final int mbridge_arrow_down_white_blackbg = 2131166045;

  public static final int mbridge_arrow_up_black = 2131166046;

  public static final int mbridge_arrow_up_white = 2131166047;

  public static final int mbridge_banner_close = 2131166048;

  public static final int mbridge_bottom_media_control = 2131166049;

  public static final int mbridge_cm_alertview_bg = 2131166050;

  public static final int mbridge_cm_alertview_cancel_bg = 2131166051;

  public static final int mbridge_cm_alertview_cancel_bg_nor = 2131166052;

  public static final int mbridge_cm_alertview_cancel_bg_pressed = 2131166053;

  public static final int mbridge_cm_alertview_confirm_bg = 2131166054;

  public static final int mbridge_cm_alertview_confirm_bg_nor = 2131166055;

  public static final int mbridge_cm_alertview_confirm_bg_pressed = 2131166056;

  public static final int mbridge_cm_backward = 2131166057;

  public static final int mbridge_cm_backward_disabled = 2131166058;

  public static final int mbridge_cm_backward_nor = 2131166059;

  public static final int mbridge_cm_backward_selected = 2131166060;

  public static final int mbridge_cm_browser = 2131166061;

  public static final int mbridge_cm_btn_shake = 2131166062;

  public static final int mbridge_cm_circle_50black = 2131166063;

  public static final int mbridge_cm_end_animation = 2131166064;

  public static final int mbridge_cm_exits = 2131166065;

  public static final int mbridge_cm_exits_nor = 2131166066;

  public static final int mbridge_cm_exits_selected = 2131166067;

  public static final int mbridge_cm_feedback_btn_bg = 2131166068;

  public static final int mbridge_cm_feedback_choice_btn_bg = 2131166069;

  public static final int mbridge_cm_feedback_choice_btn_bg_nor = 2131166070;

  public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 2131166071;

  public static final int mbridge_cm_feedback_dialog_view_bg = 2131166072;

  public static final int mbridge_cm_feedback_dialog_view_btn_bg = 2131166073;

  public static final int mbridge_cm_forward = 2131166074;

  public static final int mbridge_cm_forward_disabled = 2131166075;

  public static final int mbridge_cm_forward_nor = 2131166076;

  public static final int mbridge_cm_forward_selected = 2131166077;

  public static final int mbridge_cm_head = 2131166078;

  public static final int mbridge_cm_highlight = 2131166079;

  public static final int mbridge_cm_progress = 2131166080;

  public static final int mbridge_cm_progress_drawable = 2131166081;

  public static final int mbridge_cm_progress_icon = 2131166082;

  public static final int mbridge_cm_refresh = 2131166083;

  public static final int mbridge_cm_refresh_nor = 2131166084;

  public static final int mbridge_cm_refresh_selected = 2131166085;

  public static final int mbridge_cm_tail = 2131166086;

  public static final int mbridge_demo_star_nor = 2131166087;

  public static final int mbridge_demo_star_sel = 2131166088;

  public static final int mbridge_finger_media_control = 2131166089;

  public static final int mbridge_icon_click_circle = 2131166090;

  public static final int mbridge_icon_click_hand = 2131166091;

  public static final int mbridge_icon_play_bg = 2131166092;

  public static final int mbridge_interstitial_close = 2131166093;

  public static final int mbridge_interstitial_over = 2131166094;

  public static final int mbridge_native_advanced_close_icon = 2131166095;

  public static final int mbridge_native_bg_loading_camera = 2131166096;

  public static final int mbridge_nativex_close = 2131166097;

  public static final int mbridge_nativex_cta_land_nor = 2131166098;

  public static final int mbridge_nativex_cta_land_pre = 2131166099;

  public static final int mbridge_nativex_cta_por_nor = 2131166100;

  public static final int mbridge_nativex_cta_por_pre = 2131166101;

  public static final int mbridge_nativex_full_land_close = 2131166102;

  public static final int mbridge_nativex_full_protial_close = 2131166103;

  public static final int mbridge_nativex_fullview_background = 2131166104;

  public static final int mbridge_nativex_pause = 2131166105;

  public static final int mbridge_nativex_play = 2131166106;

  public static final int mbridge_nativex_play_bg = 2131166107;

  public static final int mbridge_nativex_play_progress = 2131166108;

  public static final int mbridge_nativex_sound1 = 2131166109;

  public static final int mbridge_nativex_sound2 = 2131166110;

  public static final int mbridge_nativex_sound3 = 2131166111;

  public static final int mbridge_nativex_sound4 = 2131166112;

  public static final int mbridge_nativex_sound5 = 2131166113;

  public static final int mbridge_nativex_sound6 = 2131166114;

  public static final int mbridge_nativex_sound7 = 2131166115;

  public static final int mbridge_nativex_sound8 = 2131166116;

  public static final int mbridge_nativex_sound_animation = 2131166117;

  public static final int mbridge_nativex_sound_bg = 2131166118;

  public static final int mbridge_nativex_sound_close = 2131166119;

  public static final int mbridge_nativex_sound_open = 2131166120;

  public static final int mbridge_order_layout_list_bg = 2131166121;

  public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 2131166122;

  public static final int mbridge_reward_close = 2131166123;

  public static final int mbridge_reward_close_ec = 2131166124;

  public static final int mbridge_reward_end_card_shape_bg = 2131166125;

  public static final int mbridge_reward_end_close_shape_oval = 2131166126;

  public static final int mbridge_reward_end_land_shape = 2131166127;

  public static final int mbridge_reward_end_pager_logo = 2131166128;

  public static final int mbridge_reward_end_shape_oval = 2131166129;

  public static final int mbridge_reward_flag_cn = 2131166130;

  public static final int mbridge_reward_flag_en = 2131166131;

  public static final int mbridge_reward_more_offer_default_bg = 2131166132;

  public static final int mbridge_reward_notice = 2131166133;

  public static final int mbridge_reward_popview_close = 2131166134;

  public static final int mbridge_reward_shape_choice = 2131166135;

  public static final int mbridge_reward_shape_choice_rl = 2131166136;

  public static final int mbridge_reward_shape_end_pager = 2131166137;

  public static final int mbridge_reward_shape_mf_selector = 2131166138;

  public static final int mbridge_reward_shape_mof_like_normal = 2131166139;

  public static final int mbridge_reward_shape_mof_like_pressed = 2131166140;

  public static final int mbridge_reward_shape_order = 2131166141;

  public static final int mbridge_reward_shape_order_history = 2131166142;

  public static final int mbridge_reward_shape_progress = 2131166143;

  public static final int mbridge_reward_shape_videoend_buttonbg = 2131166144;

  public static final int mbridge_reward_sound_close = 2131166145;

  public static final int mbridge_reward_sound_open = 2131166146;

  public static final int mbridge_reward_two_title_arabia_land = 2131166147;

  public static final int mbridge_reward_two_title_arabia_por = 2131166148;

  public static final int mbridge_reward_two_title_en_land = 2131166149;

  public static final int mbridge_reward_two_title_en_por = 2131166150;

  public static final int mbridge_reward_two_title_france_land = 2131166151;

  public static final int mbridge_reward_two_title_france_por = 2131166152;

  public static final int mbridge_reward_two_title_germany_land = 2131166153;

  public static final int mbridge_reward_two_title_germany_por = 2131166154;

  public static final int mbridge_reward_two_title_japan_land = 2131166155;

  public static final int mbridge_reward_two_title_japan_por = 2131166156;

  public static final int mbridge_reward_two_title_korea_land = 2131166157;

  public static final int mbridge_reward_two_title_korea_por = 2131166158;

  public static final int mbridge_reward_two_title_russian_land = 2131166159;

  public static final int mbridge_reward_two_title_russian_por = 2131166160;

  public static final int mbridge_reward_two_title_zh = 2131166161;

  public static final int mbridge_reward_two_title_zh_trad = 2131166162;

  public static final int mbridge_reward_user = 2131166163;

  public static final int mbridge_reward_vast_end_close = 2131166164;

  public static final int mbridge_reward_vast_end_ok = 2131166165;

  public static final int mbridge_reward_video_icon = 2131166166;

  public static final int mbridge_reward_video_progress_bg = 2131166167;

  public static final int mbridge_reward_video_progressbar_bg = 2131166168;

  public static final int mbridge_reward_video_time_count_num_bg = 2131166169;

  public static final int mbridge_shape_btn = 2131166170;

  public static final int mbridge_shape_corners_bg = 2131166171;

  public static final int mbridge_shape_line = 2131166172;

  public static final int mbridge_shape_splash_circle_14 = 2131166173;

  public static final int mbridge_shape_splash_corners_14 = 2131166174;

  public static final int mbridge_shape_splash_rightbottom_corners_10 = 2131166175;

  public static final int mbridge_slide_hand = 2131166176;

  public static final int mbridge_slide_rightarrow = 2131166177;

  public static final int mbridge_splash_ad_right_bottom_corner_en = 2131166178;

  public static final int mbridge_splash_ad_right_bottom_corner_zh = 2131166179;

  public static final int mbridge_splash_btn_arrow_right = 2131166180;

  public static final int mbridge_splash_btn_circle = 2131166181;

  public static final int mbridge_splash_btn_finger = 2131166182;

  public static final int mbridge_splash_btn_go = 2131166183;

  public static final int mbridge_splash_btn_light = 2131166184;

  public static final int mbridge_splash_button_bg_gray = 2131166185;

  public static final int mbridge_splash_button_bg_gray_55 = 2131166186;

  public static final int mbridge_splash_button_bg_green = 2131166187;

  public static final int mbridge_splash_close_bg = 2131166188;

  public static final int mbridge_splash_m_circle = 2131166189;

  public static final int mbridge_splash_notice = 2131166190;

  public static final int mbridge_splash_pop_ad = 2131166191;

  public static final int mbridge_splash_pop_ad_en = 2131166192;

  public static final int mbridge_splash_popview_close = 2131166193;

  public static final int mbridge_splash_popview_default = 2131166194;

  public static final int mbridge_video_common_full_star = 2131166195;

  public static final int mbridge_video_common_full_while_star = 2131166196;

  public static final int mbridge_video_common_half_star = 2131166197;

  public static final int mtrl_bottomsheet_drag_handle = 2131166198;

  public static final int mtrl_checkbox_button = 2131166199;

  public static final int mtrl_checkbox_button_checked_unchecked = 2131166200;

  public static final int mtrl_checkbox_button_icon = 2131166201;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131166202;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131166203;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131166204;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131166205;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131166206;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131166207;

  public static final int mtrl_checkbox_button_unchecked_checked = 2131166208;

  public static final int mtrl_dialog_background = 2131166209;

  public static final int mtrl_dropdown_arrow = 2131166210;

  public static final int mtrl_ic_arrow_drop_down = 2131166211;

  public static final int mtrl_ic_arrow_drop_up = 2131166212;

  public static final int mtrl_ic_cancel = 2131166213;

  public static final int mtrl_ic_check_mark = 2131166214;

  public static final int mtrl_ic_checkbox_checked = 2131166215;

  public static final int mtrl_ic_checkbox_unchecked = 2131166216;

  public static final int mtrl_ic_error = 2131166217;

  public static final int mtrl_ic_indeterminate = 2131166218;

  public static final int mtrl_navigation_bar_item_background = 2131166219;

  public static final int mtrl_popupmenu_background = 2131166220;

  public static final int mtrl_popupmenu_background_overlay = 2131166221;

  public static final int mtrl_switch_thumb = 2131166222;

  public static final int mtrl_switch_thumb_checked = 2131166223;

  public static final int mtrl_switch_thumb_checked_pressed = 2131166224;

  public static final int mtrl_switch_thumb_checked_unchecked = 2131166225;

  public static final int mtrl_switch_thumb_pressed = 2131166226;

  public static final int mtrl_switch_thumb_pressed_checked = 2131166227;

  public static final int mtrl_switch_thumb_pressed_unchecked = 2131166228;

  public static final int mtrl_switch_thumb_unchecked = 2131166229;

  public static final int mtrl_switch_thumb_unchecked_checked = 2131166230;

  public static final int mtrl_switch_thumb_unchecked_pressed = 2131166231;

  public static final int mtrl_switch_track = 2131166232;

  public static final int mtrl_switch_track_decoration = 2131166233;

  public static final int mtrl_tabs_default_indicator = 2131166234;

  public static final int navigation_empty_icon = 2131166235;

  public static final int notification_action_background = 2131166236;

  public static final int notification_bg = 2131166237;

  public static final int notification_bg_low = 2131166238;

  public static final int notification_bg_low_normal = 2131166239;

  public static final int notification_bg_low_pressed = 2131166240;

  public static final int notification_bg_normal = 2131166241;

  public static final int notification_bg_normal_pressed = 2131166242;

  public static final int notification_icon_background = 2131166243;

  public static final int notification_oversize_large_icon_bg = 2131166244;

  public static final int notification_template_icon_bg = 2131166245;

  public static final int notification_template_icon_low_bg = 2131166246;

  public static final int notification_tile_bg = 2131166247;

  public static final int notify_panel_notification_icon_bg = 2131166248;

  public static final int offline_dialog_background = 2131166249;

  public static final int offline_dialog_default_icon_42dp = 2131166250;

  /**
   * First of two blank finals, 2131166251 and 2131166252, after offline_dialog_default_icon_42dp
   * (2131166250). This one is 2131166251.
   */
  public static final int page_horizontal_divider;

  /**
   * Set to 2131166252. rectangle_arrow_bottom follows at 2131166253.
   */
  public static final int page_vertical_divider;

  public static final int rectangle_arrow_bottom = 2131166253;

  public static final int ripple_black_radius32_stroke = 2131166254;

  public static final int ripple_browse_file = 2131166255;

  public static final int ripple_circle_white = 2131166256;

  public static final int ripple_pink = 2131166257;

  public static final int ripple_primary_radius30 = 2131166258;

  public static final int ripple_primary_radius32 = 2131166259;

  public static final int ripple_rad48_stroke_ndp = 2131166260;

  public static final int ripple_white = 2131166261;

  public static final int ripple_white_radius32_stroke = 2131166262;

  public static final int ripple_white_setting = 2131166263;

  public static final int rv_thumb_pdfview_horizontal = 2131166264;

  /**
   * Set to 2131166265, between rv_thumb_pdfview_horizontal (2131166264) and scan_mode_indicator
   * (2131166266). Its horizontal counterpart is an inline constant and can appear in a case label;
   * this one cannot.
   */
  public static final int rv_thumb_pdfview_vertical;

  public static final int scan_mode_indicator = 2131166266;

  public static final int seek_bar_custom_progress = 2131166267;

  public static final int selector_album = 2131166268;

  public static final int selector_album_arrow = 2131166269;

  public static final int selector_brightness = 2131166270;

  public static final int selector_contrast = 2131166271;

  public static final int selector_export_scan_pdf = 2131166272;

  public static final int selector_fade = 2131166273;

  public static final int selector_filter_name = 2131166274;

  public static final int selector_grain = 2131166275;

  public static final int selector_highlight = 2131166276;

  public static final int selector_hue = 2131166277;

  public static final int selector_iap_price = 2131166278;

  public static final int selector_iap_radio_button = 2131166279;

  public static final int selector_page_background = 2131166280;

  public static final int selector_saturation = 2131166281;

  public static final int selector_scan_sort_save = 2131166282;

  public static final int selector_shadow = 2131166283;

  public static final int selector_sharpen = 2131166284;

  public static final int selector_tint = 2131166285;

  public static final int selector_vignette = 2131166286;

  public static final int selector_warmth = 2131166287;

  public static final int shape_bg_page_num = 2131166288;

  /**
   * Set to 2131166289, between shape_bg_page_num (2131166288) and sodk_editor_fx_button
   * (2131166290). It is the last blank final both in declaration order and in the static block.
   */
  public static final int sodk_editor_formula_popup;

  public static final int sodk_editor_fx_button = 2131166290;

  public static final int sodk_editor_fx_button_disabled = 2131166291;

  public static final int sodk_editor_fx_button_enabled = 2131166292;

  public static final int sodk_editor_icon_selection_drag_handle = 2131166293;

  public static final int sodk_editor_icon_selection_hand = 2131166294;

  public static final int sodk_editor_sheet_tab = 2131166295;

  public static final int sodk_editor_sheet_tab_plus = 2131166296;

  public static final int sodk_editor_sheet_tab_selected = 2131166297;

  public static final int sodk_editor_sheet_tab_text = 2131166298;

  public static final int sodk_editor_text_input = 2131166299;

  public static final int sodk_editor_text_input_disabled = 2131166300;

  public static final int sodk_editor_text_input_enabled = 2131166301;

  public static final int state_action_bookmark_selector = 2131166302;

  public static final int state_ic_apply_edit = 2131166303;

  public static final int state_radio_button_selector = 2131166304;

  public static final int test_level_drawable = 2131166305;

  public static final int thumb_seek_bar = 2131166306;

  public static final int thumb_selector = 2131166307;

  public static final int thumb_selector_permission = 2131166308;

  public static final int tooltip_frame_dark = 2131166309;

  public static final int tooltip_frame_light = 2131166310;

  public static final int track_selector = 2131166311;

  public static final int track_selector_permission = 2131166312;

  public static final int tt_ad_arrow_backward = 2131166313;

  public static final int tt_ad_arrow_forward = 2131166314;

  public static final int tt_ad_bg_header_gradient = 2131166315;

  public static final int tt_ad_closed_background_300_250 = 2131166316;

  public static final int tt_ad_closed_background_320_50 = 2131166317;

  public static final int tt_ad_feedback = 2131166318;

  public static final int tt_ad_feedback_new = 2131166319;

  public static final int tt_ad_link = 2131166320;

  public static final int tt_ad_logo = 2131166321;

  public static final int tt_ad_refresh = 2131166322;

  public static final int tt_ad_threedots = 2131166323;

  public static final int tt_ad_xmark = 2131166324;

  public static final int tt_ad_zoom_down = 2131166325;

  public static final int tt_ad_zoom_up = 2131166326;

  public static final int tt_app_open_top_bg = 2131166327;

  public static final int tt_blue_hand = 2131166328;

  public static final int tt_button_back = 2131166329;

  public static final int tt_button_blue_back = 2131166330;

  public static final int tt_close_btn = 2131166331;

  public static final int tt_close_move_details_normal = 2131166332;

  public static final int tt_close_move_details_pressed = 2131166333;

  public static final int tt_dislike_icon = 2131166334;

  public static final int tt_dislike_icon2 = 2131166335;

  public static final int tt_dislike_toast = 2131166336;

  public static final int tt_enlarge_video = 2131166337;

  public static final int tt_item_background_material = 2131166338;

  public static final int tt_lefterbackicon_titlebar = 2131166339;

  public static final int tt_lefterbackicon_titlebar_for_dark = 2131166340;

  public static final int tt_lefterbackicon_titlebar_press = 2131166341;

  public static final int tt_lefterbackicon_titlebar_press_for_dark = 2131166342;

  public static final int tt_mute = 2131166343;

  public static final int tt_new_pause_video = 2131166344;

  public static final int tt_new_pause_video_press = 2131166345;

  public static final int tt_new_play_video = 2131166346;

  public static final int tt_normalscreen_loading = 2131166347;

  public static final int tt_pangle_ad_close_drawable = 2131166348;

  public static final int tt_refreshing_video_textpage_normal = 2131166349;

  public static final int tt_refreshing_video_textpage_pressed = 2131166350;

  public static final int tt_report_ad_arrow = 2131166351;

  public static final int tt_reward_full_feedback = 2131166352;

  public static final int tt_reward_full_mute = 2131166353;

  public static final int tt_reward_full_unmute = 2131166354;

  public static final int tt_shadow_fullscreen_top = 2131166355;

  public static final int tt_shadow_lefterback_titlebar = 2131166356;

  public static final int tt_shadow_lefterback_titlebar_press = 2131166357;

  public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 2131166358;

  public static final int tt_shadow_lefterback_titlebar_withoutnight = 2131166359;

  public static final int tt_shrink_fullscreen = 2131166360;

  public static final int tt_shrink_video = 2131166361;

  public static final int tt_skip_btn = 2131166362;

  public static final int tt_splash_hand = 2131166363;

  public static final int tt_splash_hand2 = 2131166364;

  public static final int tt_splash_rock = 2131166365;

  public static final int tt_splash_shake_hand = 2131166366;

  public static final int tt_splash_slide_right_bg = 2131166367;

  public static final int tt_splash_slide_right_circle = 2131166368;

  public static final int tt_splash_slide_up_10 = 2131166369;

  public static final int tt_splash_slide_up_arrow = 2131166370;

  public static final int tt_splash_slide_up_bg = 2131166371;

  public static final int tt_splash_slide_up_circle = 2131166372;

  public static final int tt_splash_slide_up_finger = 2131166373;

  public static final int tt_splash_twist = 2131166374;

  public static final int tt_splash_unlock_btn_bg = 2131166375;

  public static final int tt_splash_unlock_icon_empty = 2131166376;

  public static final int tt_splash_unlock_image_arrow = 2131166377;

  public static final int tt_splash_unlock_image_go = 2131166378;

  public static final int tt_star = 2131166379;

  public static final int tt_star_thick = 2131166380;

  public static final int tt_star_thick_dark = 2131166381;

  public static final int tt_suggestion_logo = 2131166382;

  public static final int tt_titlebar_close_drawable = 2131166383;

  public static final int tt_titlebar_close_for_dark = 2131166384;

  public static final int tt_titlebar_close_press = 2131166385;

  public static final int tt_titlebar_close_press_for_dark = 2131166386;

  public static final int tt_ugen_rating_star = 2131166387;

  public static final int tt_unmute = 2131166388;

  public static final int tt_up_slide = 2131166389;

  public static final int tt_user = 2131166390;

  public static final int tt_user_info = 2131166391;

  public static final int tt_video_close_drawable = 2131166392;

  public static final int tt_white_hand = 2131166393;

  public static final int tt_white_lefterbackicon_titlebar = 2131166394;

  public static final int tt_white_lefterbackicon_titlebar_press = 2131166395;

  public static final int tt_white_righterbackicon_titlebar = 2131166396;

  public static final int tt_white_slide_up = 2131166397;

  public static final int tt_wriggle_union = 2131166398;

  public static final int tt_wriggle_union_white = 2131166399;

  /**
   * The largest value in the class. The numbers written here therefore span 2131165321 to
   * 2131166400, a range of 1080 values, not all of which belong to a field here.
   */
  public static final int white_radius = 2131166400;

  // These ids are assigned at class initialization rather than as compile-time constants.
  static {
    // Each of the 86 blank finals above must be assigned exactly once in this block; leaving one
    // out or assigning it twice fails compilation. Class initialization runs class-variable
    // initializers and static blocks in textual order, so any non-constant field initializer
    // earlier in the class runs before this block. The assignments follow declaration order and
    // rising values, from 2131165463 here to 2131166289 at the end, which makes a skipped field
    // easy to spot.
    bg_bookmark_toast = 2131165463;
    bg_default_toast = 2131165476;
    bg_dialog_raidus12 = 2131165477;
    bg_item_pdf = 2131165505;
    bg_item_pdf_highlight = 2131165506;
    bg_light_toast = 2131165508;
    bg_radius_16_stroke_white = 2131165530;
    bg_radius_max_primary = 2131165537;
    bg_stroke_toast = 2131165551;
    bg_tools_image_to_pdf = 2131165562;
    bg_tools_merge_pdf = 2131165563;
    bg_tools_scan_pdf = 2131165564;
    bg_tools_split_pdf = 2131165565;
    bg_top_radius_8 = 2131165569;
    ic_action_lock = 2131165697;
    ic_action_unlock = 2131165700;
    ic_active_favorite_white = 2131165703;
    ic_apply_button_selected = 2131165714;
    ic_auto_crop = 2131165723;
    ic_brown_pdf_permission_all = 2131165729;
    ic_brown_pdf_permission_excel = 2131165730;
    ic_brown_pdf_permission_ppt = 2131165731;
    ic_brown_pdf_permission_word = 2131165732;
    ic_check_white_circle = 2131165742;
    ic_checkbox_circle_selector = 2131165744;
    ic_checkbox_selector = 2131165745;
    ic_dark_mode_disable = 2131165761;
    ic_dark_mode_enable = 2131165762;
    ic_delete = 2131165763;
    ic_empty_excel_permission = 2131165785;
    ic_empty_pdf_permission = 2131165786;
    ic_empty_ppt_permission = 2131165787;
    ic_empty_word_permission = 2131165788;
    ic_excel = 2131165791;
    ic_favorite_black = 2131165794;
    ic_full_star = 2131165801;
    ic_go_to_page = 2131165802;
    ic_half_star = 2131165808;
    ic_hand_over = 2131165809;
    ic_hide_password = 2131165810;
    ic_hozizontal_scroll = 2131165813;
    ic_image_to_pdf = 2131165831;
    ic_main_bookmark_selector = 2131165846;
    ic_main_home_selector = 2131165851;
    ic_main_recent_selector = 2131165855;
    ic_merge_pdf = 2131165862;
    ic_no_crop = 2131165874;
    ic_page_by_page = 2131165879;
    ic_pdf = 2131165880;
    ic_pdf_selector = 2131165882;
    ic_pdfview_print = 2131165883;
    ic_pdfview_scrollbar_dark_mode = 2131165885;
    ic_permission_shield_all = 2131165890;
    ic_permission_shield_excel = 2131165891;
    ic_permission_shield_ppt = 2131165892;
    ic_permission_shield_word = 2131165893;
    ic_photo_placeholder = 2131165894;
    ic_ppt = 2131165896;
    ic_remove_favorite = 2131165919;
    ic_remove_favorite_white = 2131165920;
    ic_request_permission_above_10_folder_all = 2131165925;
    ic_request_permission_above_10_folder_excel = 2131165926;
    ic_request_permission_above_10_folder_ppt = 2131165927;
    ic_request_permission_above_10_folder_word = 2131165928;
    ic_scan_pdf = 2131165941;
    ic_share = 2131165954;
    ic_show_password = 2131165964;
    ic_split_pdf = 2131165974;
    ic_subscribe_failed = 2131165982;
    ic_subscribe_successful = 2131165983;
    ic_tab_excel_selector = 2131165986;
    ic_tab_pdf_selector = 2131165989;
    ic_tab_ppt_selector = 2131165992;
    ic_tab_word_selector = 2131165995;
    ic_tools_lock = 2131166002;
    ic_tools_unlock = 2131166004;
    ic_tools_word_to_pdf = 2131166005;
    ic_vertical_scroll = 2131166009;
    ic_warning_file_error = 2131166014;
    ic_warning_red = 2131166015;
    ic_word = 2131166016;
    image_scan_watermark = 2131166019;
    page_horizontal_divider = 2131166251;
    page_vertical_divider = 2131166252;
    rv_thumb_pdfview_vertical = 2131166265;
    // The final assignment. Once it completes, every blank final in the class holds its number and
    // initialization of DrawableIds is finished.
    sodk_editor_formula_popup = 2131166289;
  }
}
