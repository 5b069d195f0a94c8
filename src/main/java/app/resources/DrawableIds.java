/*
 * Holds a fixed table of named int drawable identifiers, sorted by name in character order and
 * grouped by name prefix, with no methods or instances. Most fields carry their value in the
 * declaration, so they are compile-time constants that javac copies into every calling class, and
 * a changed value reaches a caller only after that caller is recompiled. Fourteen fields are
 * declared blank and filled by the static block at the end, so they are read at run time and their
 * first read initializes the class. Values strictly increase in declaration order but skip
 * numbers, so no id may be derived from a neighbour by offset.
 */
package app.resources;

/**
 * Being final with only static members, the class acts purely as a namespace; since every field is
 * public, static and final, callers can read the values but never reassign them, and nothing in
 * the class itself reads any field.
 */
public final class DrawableIds {

	/**
	 * The only constructor is private and empty, so no code outside the class can create an
	 * instance; together with the final modifier this leaves static field access as the single way
	 * to use the class.
	 */
	private DrawableIds() {}

	/**
	 * Starts a run with no gaps: from this value, 0x7f080089, each following declaration up to
	 * avd_show_password (0x7f080110) is exactly one higher than the one before. In a dense run
	 * like this no unused value lies between neighbours, so a name added here by sort order has no
	 * free value between the entries around it.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080089;

	public static final int abc_action_bar_item_background_material = 0x7f08008a;

	public static final int abc_btn_borderless_material = 0x7f08008b;

	public static final int abc_btn_check_material = 0x7f08008c;

	public static final int abc_btn_check_material_anim = 0x7f08008d;

	/**
	 * The numbered-suffix pair takes consecutive values, 0x7f08008e and 0x7f08008f; the radio pair
	 * (0x7f080094, 0x7f080095) and the switch pair (0x7f080096, 0x7f080097) below follow the same
	 * pattern only because their names sort next to each other.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08008e;

	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08008f;

	public static final int abc_btn_colored_material = 0x7f080090;

	public static final int abc_btn_default_mtrl_shape = 0x7f080091;

	public static final int abc_btn_radio_material = 0x7f080092;

	public static final int abc_btn_radio_material_anim = 0x7f080093;

	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080094;

	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080095;

	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080096;

	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080097;

	public static final int abc_cab_background_internal_bg = 0x7f080098;

	public static final int abc_cab_background_top_material = 0x7f080099;

	public static final int abc_cab_background_top_mtrl_alpha = 0x7f08009a;

	public static final int abc_control_background_material = 0x7f08009b;

	public static final int abc_dialog_material_background = 0x7f08009c;

	public static final int abc_edit_text_material = 0x7f08009d;

	public static final int abc_ic_ab_back_material = 0x7f08009e;

	public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08009f;

	public static final int abc_ic_clear_material = 0x7f0800a0;

	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f0800a1;

	public static final int abc_ic_go_search_api_material = 0x7f0800a2;

	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f0800a3;

	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f0800a4;

	public static final int abc_ic_menu_overflow_material = 0x7f0800a5;

	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f0800a6;

	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f0800a7;

	public static final int abc_ic_menu_share_mtrl_alpha = 0x7f0800a8;

	public static final int abc_ic_search_api_material = 0x7f0800a9;

	public static final int abc_ic_voice_search_api_material = 0x7f0800aa;

	/**
	 * Dark and light variants sort dark first, so each light entry here is its dark entry plus
	 * one, e.g. 0x7f0800ab and 0x7f0800ac; the same holds for the pressed, transition, disabled
	 * and selector pairs below, all inside the gap-free run.
	 */
	public static final int abc_item_background_holo_dark = 0x7f0800ab;

	public static final int abc_item_background_holo_light = 0x7f0800ac;

	public static final int abc_list_divider_material = 0x7f0800ad;

	public static final int abc_list_divider_mtrl_alpha = 0x7f0800ae;

	public static final int abc_list_focused_holo = 0x7f0800af;

	public static final int abc_list_longpressed_holo = 0x7f0800b0;

	public static final int abc_list_pressed_holo_dark = 0x7f0800b1;

	public static final int abc_list_pressed_holo_light = 0x7f0800b2;

	public static final int abc_list_selector_background_transition_holo_dark = 0x7f0800b3;

	public static final int abc_list_selector_background_transition_holo_light = 0x7f0800b4;

	public static final int abc_list_selector_disabled_holo_dark = 0x7f0800b5;

	public static final int abc_list_selector_disabled_holo_light = 0x7f0800b6;

	public static final int abc_list_selector_holo_dark = 0x7f0800b7;

	public static final int abc_list_selector_holo_light = 0x7f0800b8;

	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f0800b9;

	public static final int abc_popup_background_mtrl_mult = 0x7f0800ba;

	public static final int abc_ratingbar_indicator_material = 0x7f0800bb;

	public static final int abc_ratingbar_material = 0x7f0800bc;

	public static final int abc_ratingbar_small_material = 0x7f0800bd;

	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0800be;

	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800bf;

	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800c0;

	public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0800c1;

	public static final int abc_scrubber_track_mtrl_alpha = 0x7f0800c2;

	public static final int abc_seekbar_thumb_material = 0x7f0800c3;

	public static final int abc_seekbar_tick_mark_material = 0x7f0800c4;

	public static final int abc_seekbar_track_material = 0x7f0800c5;

	public static final int abc_spinner_mtrl_am_alpha = 0x7f0800c6;

	public static final int abc_spinner_textfield_background_material = 0x7f0800c7;

	public static final int abc_star_black_48dp = 0x7f0800c8;

	public static final int abc_star_half_black_48dp = 0x7f0800c9;

	public static final int abc_switch_thumb_material = 0x7f0800ca;

	public static final int abc_switch_track_mtrl_alpha = 0x7f0800cb;

	public static final int abc_tab_indicator_material = 0x7f0800cc;

	public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800cd;

	public static final int abc_text_cursor_material = 0x7f0800ce;

	public static final int abc_text_select_handle_left_mtrl = 0x7f0800cf;

	public static final int abc_text_select_handle_middle_mtrl = 0x7f0800d0;

	public static final int abc_text_select_handle_right_mtrl = 0x7f0800d1;

	public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800d2;

	public static final int abc_textfield_default_mtrl_alpha = 0x7f0800d3;

	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800d4;

	public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800d5;

	public static final int abc_textfield_search_material = 0x7f0800d6;

	public static final int abc_vector_test = 0x7f0800d7;

	/**
	 * The prefix changes here but the numbering does not: this value, 0x7f0800d8, is
	 * abc_vector_test (0x7f0800d7) plus one, so prefix groups share one ascending sequence instead
	 * of owning separate ranges, and the gap-free run carries on through the block below.
	 */
	public static final int admob_close_button_black_circle_white_cross = 0x7f0800d8;

	public static final int admob_close_button_white_circle_black_cross = 0x7f0800d9;

	public static final int admob_close_button_white_cross = 0x7f0800da;

	public static final int applovin_creative_debugger_report_ad_rounded_button = 0x7f0800db;

	public static final int applovin_ic_baseline_add_circle_outline = 0x7f0800dc;

	public static final int applovin_ic_check_mark_bordered = 0x7f0800dd;

	public static final int applovin_ic_check_mark_borderless = 0x7f0800de;

	public static final int applovin_ic_disclosure_arrow = 0x7f0800df;

	/**
	 * The mediation names from here through the one ending in _yso occupy 0x7f0800e0 to
	 * 0x7f0800fe, thirty-one consecutive values in name order; the placeholder entry sorts among
	 * them rather than at an end, so its value 0x7f0800f6 marks no boundary of the group.
	 */
	public static final int applovin_ic_mediation_adjoe = 0x7f0800e0;

	public static final int applovin_ic_mediation_admob = 0x7f0800e1;

	public static final int applovin_ic_mediation_amazon_marketplace = 0x7f0800e2;

	public static final int applovin_ic_mediation_applovin = 0x7f0800e3;

	public static final int applovin_ic_mediation_bidmachine = 0x7f0800e4;

	public static final int applovin_ic_mediation_bigo = 0x7f0800e5;

	public static final int applovin_ic_mediation_chartboost = 0x7f0800e6;

	public static final int applovin_ic_mediation_facebook = 0x7f0800e7;

	public static final int applovin_ic_mediation_fyber = 0x7f0800e8;

	public static final int applovin_ic_mediation_google_ad_manager = 0x7f0800e9;

	public static final int applovin_ic_mediation_hyprmx = 0x7f0800ea;

	public static final int applovin_ic_mediation_inmobi = 0x7f0800eb;

	public static final int applovin_ic_mediation_ironsource = 0x7f0800ec;

	public static final int applovin_ic_mediation_line = 0x7f0800ed;

	public static final int applovin_ic_mediation_linkedin = 0x7f0800ee;

	public static final int applovin_ic_mediation_maio = 0x7f0800ef;

	public static final int applovin_ic_mediation_mintegral = 0x7f0800f0;

	public static final int applovin_ic_mediation_mobilefuse = 0x7f0800f1;

	public static final int applovin_ic_mediation_moloco = 0x7f0800f2;

	public static final int applovin_ic_mediation_mytarget = 0x7f0800f3;

	public static final int applovin_ic_mediation_ogury_presage = 0x7f0800f4;

	public static final int applovin_ic_mediation_pangle = 0x7f0800f5;

	public static final int applovin_ic_mediation_placeholder = 0x7f0800f6;

	public static final int applovin_ic_mediation_pubmatic = 0x7f0800f7;

	public static final int applovin_ic_mediation_smaato = 0x7f0800f8;

	public static final int applovin_ic_mediation_tiktok = 0x7f0800f9;

	public static final int applovin_ic_mediation_unity = 0x7f0800fa;

	public static final int applovin_ic_mediation_verve = 0x7f0800fb;

	public static final int applovin_ic_mediation_vungle = 0x7f0800fc;

	public static final int applovin_ic_mediation_yandex = 0x7f0800fd;

	public static final int applovin_ic_mediation_yso = 0x7f0800fe;

	/**
	 * Opposite transitions do not get neighbouring values: this mute-to-unmute entry is 0x7f0800ff
	 * while the reverse unmute-to-mute entry is 0x7f080105, with the pause, play, privacy and
	 * replay names sorted between them, so code that switches between the two must name both
	 * constants rather than add or subtract one.
	 */
	public static final int applovin_ic_mute_to_unmute = 0x7f0800ff;

	public static final int applovin_ic_pause_icon = 0x7f080100;

	public static final int applovin_ic_play_icon = 0x7f080101;

	public static final int applovin_ic_privacy_icon = 0x7f080102;

	public static final int applovin_ic_privacy_icon_layered_list = 0x7f080103;

	public static final int applovin_ic_replay_icon = 0x7f080104;

	public static final int applovin_ic_unmute_to_mute = 0x7f080105;

	public static final int applovin_ic_warning = 0x7f080106;

	public static final int applovin_ic_warning_outline = 0x7f080107;

	public static final int applovin_ic_white_small = 0x7f080108;

	public static final int applovin_ic_x_mark = 0x7f080109;

	public static final int applovin_mediation_debugger_switch_thumb = 0x7f08010a;

	public static final int applovin_mediation_debugger_switch_track = 0x7f08010b;

	public static final int applovin_rounded_black_background = 0x7f08010c;

	public static final int applovin_rounded_button = 0x7f08010d;

	public static final int applovin_rounded_text_view_border = 0x7f08010e;

	/**
	 * The hide and show pair sits at 0x7f08010f and 0x7f080110, the last two values of the
	 * gap-free run that began with the first abc_ constant; a second, separately valued hide and
	 * show pair appears under the m3_ prefix.
	 */
	public static final int avd_hide_password = 0x7f08010f;

	public static final int avd_show_password = 0x7f080110;

	/**
	 * First break in the sequence: the value jumps from 0x7f080110 to 0x7f08011e, leaving thirteen
	 * numbers that no name in this class holds. Jumps of this kind recur through the bg_ group,
	 * for example 0x7f080126 to 0x7f080147 between bg_dialog_white_border and bg_neg_btn, which is
	 * why ids here must be looked up by name and never reached by counting.
	 */
	public static final int bg_cancel = 0x7f08011e;

	public static final int bg_cta_shimmer = 0x7f080122;

	public static final int bg_custom_dialog = 0x7f080123;

	public static final int bg_default_toast = 0x7f080124;

	public static final int bg_dialog_white_border = 0x7f080126;

	public static final int bg_neg_btn = 0x7f080147;

	public static final int bg_neutral_tertiary_radius18 = 0x7f080148;

	public static final int bg_page_number = 0x7f08014c;

	public static final int bg_page_number_activate = 0x7f08014d;

	public static final int bg_pdf_edit_action = 0x7f080150;

	public static final int bg_pdf_edit_action_dark = 0x7f080151;

	public static final int bg_primary_radius32 = 0x7f080152;

	/**
	 * Radius names sort as text, so 12, 16, 20 and 24 come before 4 and 8, and values follow that
	 * text order rather than the radius: bg_radius_4 at 0x7f08015d is larger than
	 * bg_radius_24_stroke_black_50 at 0x7f08015c, even though 4 is the smaller number.
	 */
	public static final int bg_radius_12 = 0x7f080157;

	public static final int bg_radius_16 = 0x7f080158;

	public static final int bg_radius_20 = 0x7f08015b;

	public static final int bg_radius_24_stroke_black_50 = 0x7f08015c;

	public static final int bg_radius_4 = 0x7f08015d;

	/**
	 * Unlike its neighbours this field is a blank final; the static block assigns 0x7f08015f,
	 * which still lands between bg_radius_4 (0x7f08015d) and bg_radius_max (0x7f080160), so the
	 * ascending order holds. Because it is not a constant variable, callers read it at run time,
	 * it cannot serve as a switch case label or annotation element value, and reading it first
	 * initializes the class.
	 */
	public static final int bg_radius_8;

	public static final int bg_radius_max = 0x7f080160;

	public static final int bg_require_turn_on_network = 0x7f080162;

	public static final int bg_stroke_primary = 0x7f08016d;

	public static final int bg_stroke_white_radius = 0x7f080170;

	public static final int bg_toast_search_view = 0x7f080179;

	public static final int bg_top_radius_16 = 0x7f080180;

	public static final int bg_tv_stroke_primary = 0x7f080182;

	/**
	 * The selected, selector and unselected stroke-size names are consecutive, 0x7f080183 to
	 * 0x7f080185, with the selector entry between the two state entries only because of how the
	 * names sort.
	 */
	public static final int bg_tv_stroke_size_selected = 0x7f080183;

	public static final int bg_tv_stroke_size_selector = 0x7f080184;

	public static final int bg_tv_stroke_size_unselected = 0x7f080185;

	public static final int bg_tv_stroke_toolbar = 0x7f080186;

	/**
	 * The five shimmer names run without gaps from 0x7f08018b to 0x7f08018f; the plain name comes
	 * first because a name sorts before any longer name that extends it.
	 */
	public static final int bg_view_shimmer = 0x7f08018b;

	public static final int bg_view_shimmer_16 = 0x7f08018c;

	public static final int bg_view_shimmer_border_left_right = 0x7f08018d;

	public static final int bg_view_shimmer_circle = 0x7f08018e;

	public static final int bg_view_shimmer_media = 0x7f08018f;

	public static final int bg_white_radius32_stroke = 0x7f080191;

	/**
	 * Checkbox entries take 0x7f080194 to 0x7f080197 and radio entries continue at 0x7f080198 to
	 * 0x7f08019b with no gap between the groups; within each, a static state and its outgoing
	 * animation are adjacent, e.g. checked 0x7f080194 and checked-to-unchecked 0x7f080195.
	 */
	public static final int btn_checkbox_checked_mtrl = 0x7f080194;

	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080195;

	public static final int btn_checkbox_unchecked_mtrl = 0x7f080196;

	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080197;

	public static final int btn_radio_off_mtrl = 0x7f080198;

	public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080199;

	public static final int btn_radio_on_mtrl = 0x7f08019a;

	public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08019b;

	/**
	 * Starts a gap-free run of nineteen values, 0x7f08019c to 0x7f0801ae. The nine icon variants
	 * and nine text variants below sort in the same suffix order, so each text entry is its icon
	 * counterpart plus nine: the dark icon is 0x7f08019d and the dark text 0x7f0801a6. That
	 * spacing follows only from the current names and nothing here enforces it.
	 */
	public static final int common_full_open_on_phone = 0x7f08019c;

	public static final int common_google_signin_btn_icon_dark = 0x7f08019d;

	public static final int common_google_signin_btn_icon_dark_focused = 0x7f08019e;

	public static final int common_google_signin_btn_icon_dark_normal = 0x7f08019f;

	public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0801a0;

	public static final int common_google_signin_btn_icon_disabled = 0x7f0801a1;

	public static final int common_google_signin_btn_icon_light = 0x7f0801a2;

	public static final int common_google_signin_btn_icon_light_focused = 0x7f0801a3;

	public static final int common_google_signin_btn_icon_light_normal = 0x7f0801a4;

	public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0801a5;

	public static final int common_google_signin_btn_text_dark = 0x7f0801a6;

	public static final int common_google_signin_btn_text_dark_focused = 0x7f0801a7;

	public static final int common_google_signin_btn_text_dark_normal = 0x7f0801a8;

	public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0801a9;

	public static final int common_google_signin_btn_text_disabled = 0x7f0801aa;

	public static final int common_google_signin_btn_text_light = 0x7f0801ab;

	public static final int common_google_signin_btn_text_light_focused = 0x7f0801ac;

	public static final int common_google_signin_btn_text_light_normal = 0x7f0801ad;

	public static final int common_google_signin_btn_text_light_normal_background = 0x7f0801ae;

	public static final int cursor_primary_edittext = 0x7f0801af;

	public static final int design_fab_background = 0x7f0801b2;

	public static final int design_ic_visibility = 0x7f0801b3;

	public static final int design_ic_visibility_off = 0x7f0801b4;

	public static final int design_password_eye = 0x7f0801b5;

	public static final int design_snackbar_background = 0x7f0801b6;

	public static final int dot_background = 0x7f0801b7;

	public static final int dot_background_white = 0x7f0801b8;

	/**
	 * Opens a gap-free run of sixty-three flag values, 0x7f0801b9 to 0x7f0801f7. Names sort as
	 * plain text, so the five flag_group_ entries fall between flag_greece (0x7f0801c9) and
	 * flag_hong_kong (0x7f0801cf) instead of forming their own block, and stepping from
	 * flag_argentina by index reaches a group entry at offset seventeen (0x7f0801ca).
	 */
	public static final int flag_argentina = 0x7f0801b9;

	public static final int flag_australia = 0x7f0801ba;

	public static final int flag_azerbaijan = 0x7f0801bb;

	public static final int flag_bangladesh = 0x7f0801bc;

	public static final int flag_brazil = 0x7f0801bd;

	public static final int flag_bulgaria = 0x7f0801be;

	public static final int flag_canada = 0x7f0801bf;

	public static final int flag_china = 0x7f0801c0;

	public static final int flag_croatia = 0x7f0801c1;

	public static final int flag_czech_republic = 0x7f0801c2;

	public static final int flag_democratic_republic_of_congo = 0x7f0801c3;

	public static final int flag_denmark = 0x7f0801c4;

	public static final int flag_estonia = 0x7f0801c5;

	public static final int flag_finland = 0x7f0801c6;

	public static final int flag_france = 0x7f0801c7;

	public static final int flag_germany = 0x7f0801c8;

	public static final int flag_greece = 0x7f0801c9;

	public static final int flag_group_chinese = 0x7f0801ca;

	public static final int flag_group_english = 0x7f0801cb;

	public static final int flag_group_france = 0x7f0801cc;

	public static final int flag_group_portuguese = 0x7f0801cd;

	public static final int flag_group_spanish = 0x7f0801ce;

	public static final int flag_hong_kong = 0x7f0801cf;

	public static final int flag_hungary = 0x7f0801d0;

	public static final int flag_iceland = 0x7f0801d1;

	public static final int flag_india = 0x7f0801d2;

	public static final int flag_indonesia = 0x7f0801d3;

	public static final int flag_iran = 0x7f0801d4;

	public static final int flag_israel = 0x7f0801d5;

	public static final int flag_italy = 0x7f0801d6;

	public static final int flag_japan = 0x7f0801d7;

	public static final int flag_kazakhstan = 0x7f0801d8;

	public static final int flag_latvia = 0x7f0801d9;

	public static final int flag_lithuania = 0x7f0801da;

	public static final int flag_malaysia = 0x7f0801db;

	public static final int flag_mexico = 0x7f0801dc;

	public static final int flag_myanmar = 0x7f0801dd;

	public static final int flag_netherlands = 0x7f0801de;

	public static final int flag_norway = 0x7f0801df;

	public static final int flag_pakistan = 0x7f0801e0;

	public static final int flag_paraguay = 0x7f0801e1;

	public static final int flag_philippines = 0x7f0801e2;

	public static final int flag_poland = 0x7f0801e3;

	public static final int flag_portugal = 0x7f0801e4;

	public static final int flag_romania = 0x7f0801e5;

	public static final int flag_russia = 0x7f0801e6;

	public static final int flag_saudi_arabia = 0x7f0801e7;

	public static final int flag_serbia = 0x7f0801e8;

	public static final int flag_singapore = 0x7f0801e9;

	public static final int flag_slovakia = 0x7f0801ea;

	public static final int flag_slovenia = 0x7f0801eb;

	public static final int flag_south_africa = 0x7f0801ec;

	public static final int flag_south_korea = 0x7f0801ed;

	public static final int flag_spain = 0x7f0801ee;

	public static final int flag_sweden = 0x7f0801ef;

	public static final int flag_taiwan = 0x7f0801f0;

	public static final int flag_thailand = 0x7f0801f1;

	public static final int flag_turkey = 0x7f0801f2;

	public static final int flag_ukraine = 0x7f0801f3;

	public static final int flag_united_kingdom = 0x7f0801f4;

	public static final int flag_united_states = 0x7f0801f5;

	public static final int flag_uzbekistan = 0x7f0801f6;

	public static final int flag_vietnam = 0x7f0801f7;

	public static final int gnt_native_bg_small_for_popup = 0x7f0801f8;

	public static final int gnt_rounded_corners_shape_bottom_left = 0x7f0801f9;

	public static final int gnt_rounded_corners_shape_top_left = 0x7f0801fa;

	/**
	 * The disabled and standard entries are adjacent, 0x7f0801fb and 0x7f0801fc, and the next
	 * name, ic_all_back, jumps to 0x7f08020a, another place where the sequence skips values.
	 */
	public static final int googleg_disabled_color_18 = 0x7f0801fb;

	public static final int googleg_standard_color_18 = 0x7f0801fc;

	/**
	 * The ic_ group from here onward is sparse: values jump between many neighbours, such as
	 * 0x7f08020a to 0x7f08020c between back and collapse, so the group has no fixed stride and its
	 * members cannot be enumerated by stepping through values.
	 */
	public static final int ic_all_back = 0x7f08020a;

	public static final int ic_all_collapse = 0x7f08020c;

	public static final int ic_all_expand = 0x7f08020d;

	public static final int ic_app_splash = 0x7f080210;

	public static final int ic_arrow_back_black_24 = 0x7f080215;

	/**
	 * In each icon pair here and below, the _off name sorts right after its base name and takes
	 * the next value, e.g. ic_brightness 0x7f08021f and ic_brightness_off 0x7f080220; that
	 * one-apart spacing holds for every such pair declared in the class, but only because of name
	 * order, and nothing keeps it if a name sorting between the two is added.
	 */
	public static final int ic_brightness = 0x7f08021f;

	public static final int ic_brightness_off = 0x7f080220;

	/**
	 * Six call entries run from 0x7f080225 to 0x7f08022a; each plain entry sits right before its
	 * _low form, e.g. ic_call_answer 0x7f080225 and ic_call_answer_low 0x7f080226, because the
	 * longer name sorts after the shorter one it extends.
	 */
	public static final int ic_call_answer = 0x7f080225;

	public static final int ic_call_answer_low = 0x7f080226;

	public static final int ic_call_answer_video = 0x7f080227;

	public static final int ic_call_answer_video_low = 0x7f080228;

	public static final int ic_call_decline = 0x7f080229;

	public static final int ic_call_decline_low = 0x7f08022a;

	public static final int ic_check_white_circle = 0x7f08022e;

	public static final int ic_checkbox_circle_selector = 0x7f080230;

	/**
	 * ic_checked_circle (0x7f080233) and ic_unchecked_circle (0x7f080336) are far apart despite
	 * being opposite states, since many names sort between them; code that toggles between them
	 * must pair the two by name.
	 */
	public static final int ic_checked_circle = 0x7f080233;

	public static final int ic_clear_black_24 = 0x7f080236;

	public static final int ic_clock_black_24dp = 0x7f080238;

	public static final int ic_contrast = 0x7f08023c;

	public static final int ic_contrast_off = 0x7f08023d;

	public static final int ic_copy_annotation = 0x7f08023e;

	public static final int ic_delete_annotation = 0x7f080244;

	public static final int ic_dialog_deny_micro_cancel = 0x7f080246;

	public static final int ic_drawer_eu_consent = 0x7f080249;

	/**
	 * First of six blank finals for the emoji faces: ic_emoji_1_star through ic_emoji_5_star and
	 * ic_emoji_default receive their values in the static block. The compiler requires each to be
	 * assigned exactly once there, so deleting an assignment or adding a second one fails
	 * compilation, and none of the six can be a switch case label.
	 */
	public static final int ic_emoji_1_star;

	public static final int ic_emoji_2_star;

	public static final int ic_emoji_3_star;

	public static final int ic_emoji_4_star;

	public static final int ic_emoji_5_star;

	/**
	 * Sorts after the five numbered names, and its assigned value 0x7f080255 is ic_emoji_5_star
	 * plus one, keeping value order equal to name order.
	 */
	public static final int ic_emoji_default;

	public static final int ic_fade = 0x7f080260;

	public static final int ic_fade_off = 0x7f080261;

	public static final int ic_grain = 0x7f08026b;

	public static final int ic_grain_off = 0x7f08026c;

	public static final int ic_hightlight = 0x7f080273;

	public static final int ic_hightlight_off = 0x7f080274;

	public static final int ic_hue = 0x7f080276;

	public static final int ic_hue_off = 0x7f080277;

	public static final int ic_keyboard_black_24dp = 0x7f080291;

	public static final int ic_m3_chip_check = 0x7f080292;

	public static final int ic_m3_chip_checked_circle = 0x7f080293;

	public static final int ic_m3_chip_close = 0x7f080294;

	public static final int ic_mtrl_checked_circle = 0x7f0802aa;

	public static final int ic_mtrl_chip_checked_black = 0x7f0802ab;

	public static final int ic_mtrl_chip_checked_circle = 0x7f0802ac;

	public static final int ic_mtrl_chip_close_circle = 0x7f0802ad;

	public static final int ic_no_internet_connection = 0x7f0802b3;

	/**
	 * Blank final like the next field; the static block gives the large and small entries
	 * 0x7f0802b4 and 0x7f0802b5, directly after the constant ic_no_internet_connection
	 * (0x7f0802b3), so a switch over these three ids could use a case label only for that
	 * constant.
	 */
	public static final int ic_notification_large;

	public static final int ic_notification_small;

	public static final int ic_permission_shield = 0x7f0802c1;

	public static final int ic_radio_button_selector = 0x7f0802d8;

	public static final int ic_radio_button_un_selector = 0x7f0802d9;

	/**
	 * Blank final assigned 0x7f0802dc in the static block, which fits between
	 * ic_radio_button_un_selector (0x7f0802d9) and ic_saturation (0x7f0802ed); as with the other
	 * blank finals, callers read the field when used, so changing its value needs only this class
	 * recompiled.
	 */
	public static final int ic_rate_success;

	public static final int ic_saturation = 0x7f0802ed;

	public static final int ic_saturation_off = 0x7f0802ee;

	public static final int ic_save_circle = 0x7f0802ef;

	public static final int ic_save_language = 0x7f0802f0;

	public static final int ic_search_black_24 = 0x7f0802fa;

	public static final int ic_shadow = 0x7f080300;

	public static final int ic_shadow_off = 0x7f080301;

	public static final int ic_sharpen = 0x7f080304;

	public static final int ic_sharpen_off = 0x7f080305;

	/**
	 * The shortcut entries use 0x7f080306 and then 0x7f080308 to 0x7f08030b, skipping 0x7f080307,
	 * so even this small group cannot be indexed from its first member.
	 */
	public static final int ic_shortcut_image_to_pdf = 0x7f080306;

	public static final int ic_shortcut_scan = 0x7f080308;

	public static final int ic_shortcut_split = 0x7f080309;

	public static final int ic_shortcut_translate = 0x7f08030a;

	public static final int ic_shortcut_uninstall = 0x7f08030b;

	/**
	 * First of three blank finals for rating stars; because none is a constant variable, reading
	 * any of them from another class initializes this class first, whereas reading a constant
	 * field such as ic_start_close does not, its value having been copied into the caller.
	 */
	public static final int ic_star_rate_empty;

	public static final int ic_star_rate_empty_yellow;

	public static final int ic_star_rate_full;

	/**
	 * The four ic_start_ entries run 0x7f08031a to 0x7f08031d without gaps, in the text order
	 * close, done, error, report_problem.
	 */
	public static final int ic_start_close = 0x7f08031a;

	public static final int ic_start_done = 0x7f08031b;

	public static final int ic_start_error = 0x7f08031c;

	public static final int ic_start_report_problem = 0x7f08031d;

	public static final int ic_tint = 0x7f080330;

	public static final int ic_tint_off = 0x7f080331;

	public static final int ic_unchecked_circle = 0x7f080336;

	/**
	 * Blank final assigned 0x7f080338 in the static block; it is a separate id from
	 * ic_shortcut_uninstall (0x7f08030b), so the two are not interchangeable and each use must
	 * pick its constant by name.
	 */
	public static final int ic_uninstall;

	public static final int ic_vignette = 0x7f08033a;

	public static final int ic_vignette_off = 0x7f08033b;

	public static final int ic_warmth = 0x7f08033c;

	public static final int ic_warmth_off = 0x7f08033d;

	/**
	 * indeterminate_static at 0x7f080345 ends the ic_ area; the next value, m3_avd_hide_password,
	 * skips 0x7f080346 and starts a gap-free run that lasts to offline_dialog_default_icon_42dp
	 * (0x7f08042a).
	 */
	public static final int indeterminate_static = 0x7f080345;

	/**
	 * This hide and show pair, 0x7f080347 and 0x7f080348, is distinct from avd_hide_password and
	 * avd_show_password (0x7f08010f and 0x7f080110); the prefix is part of the name, so the two
	 * pairs are not aliases of each other.
	 */
	public static final int m3_avd_hide_password = 0x7f080347;

	public static final int m3_avd_show_password = 0x7f080348;

	public static final int m3_bottom_sheet_drag_handle = 0x7f080349;

	public static final int m3_password_eye = 0x7f08034a;

	public static final int m3_popupmenu_background_overlay = 0x7f08034b;

	public static final int m3_radiobutton_ripple = 0x7f08034c;

	public static final int m3_selection_control_ripple = 0x7f08034d;

	public static final int m3_tabs_background = 0x7f08034e;

	public static final int m3_tabs_line_indicator = 0x7f08034f;

	public static final int m3_tabs_rounded_line_indicator = 0x7f080350;

	public static final int m3_tabs_transparent_background = 0x7f080351;

	/**
	 * Ten material_ names take 0x7f080352 to 0x7f08035b; the arrow entries sort left, next,
	 * previous, right by text, which is not a spatial or navigation order.
	 */
	public static final int material_cursor_drawable = 0x7f080352;

	public static final int material_ic_calendar_black_24dp = 0x7f080353;

	public static final int material_ic_clear_black_24dp = 0x7f080354;

	public static final int material_ic_edit_black_24dp = 0x7f080355;

	public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080356;

	public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080357;

	public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080358;

	public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080359;

	public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08035a;

	public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08035b;

	/**
	 * The long block opening here occupies 0x7f08035c to 0x7f0803f5 with no gaps and shares no
	 * value with any other prefix; the next group continues at 0x7f0803f6, so block boundaries
	 * show only in the names, not in the values.
	 */
	public static final int mbridge_arrow_down_white = 0x7f08035c;

	public static final int mbridge_arrow_down_white_blackbg = 0x7f08035d;

	public static final int mbridge_arrow_up_black = 0x7f08035e;

	public static final int mbridge_arrow_up_white = 0x7f08035f;

	public static final int mbridge_banner_close = 0x7f080360;

	public static final int mbridge_bottom_media_control = 0x7f080361;

	public static final int mbridge_cm_alertview_bg = 0x7f080362;

	/**
	 * Each of these button backgrounds comes as a base name followed by its _nor and _pressed
	 * forms, three consecutive values such as 0x7f080363 to 0x7f080365, because suffixed names
	 * sort directly after the base name.
	 */
	public static final int mbridge_cm_alertview_cancel_bg = 0x7f080363;

	public static final int mbridge_cm_alertview_cancel_bg_nor = 0x7f080364;

	public static final int mbridge_cm_alertview_cancel_bg_pressed = 0x7f080365;

	public static final int mbridge_cm_alertview_confirm_bg = 0x7f080366;

	public static final int mbridge_cm_alertview_confirm_bg_nor = 0x7f080367;

	public static final int mbridge_cm_alertview_confirm_bg_pressed = 0x7f080368;

	/**
	 * The backward entry and its disabled, nor and selected forms take four consecutive values,
	 * 0x7f080369 to 0x7f08036c; the forward, exits and refresh entries below follow the same
	 * base-then-suffix layout.
	 */
	public static final int mbridge_cm_backward = 0x7f080369;

	public static final int mbridge_cm_backward_disabled = 0x7f08036a;

	public static final int mbridge_cm_backward_nor = 0x7f08036b;

	public static final int mbridge_cm_backward_selected = 0x7f08036c;

	public static final int mbridge_cm_browser = 0x7f08036d;

	public static final int mbridge_cm_btn_shake = 0x7f08036e;

	public static final int mbridge_cm_circle_50black = 0x7f08036f;

	public static final int mbridge_cm_end_animation = 0x7f080370;

	public static final int mbridge_cm_exits = 0x7f080371;

	public static final int mbridge_cm_exits_nor = 0x7f080372;

	public static final int mbridge_cm_exits_selected = 0x7f080373;

	public static final int mbridge_cm_feedback_btn_bg = 0x7f080374;

	public static final int mbridge_cm_feedback_choice_btn_bg = 0x7f080375;

	public static final int mbridge_cm_feedback_choice_btn_bg_nor = 0x7f080376;

	public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 0x7f080377;

	public static final int mbridge_cm_feedback_dialog_view_bg = 0x7f080378;

	public static final int mbridge_cm_feedback_dialog_view_btn_bg = 0x7f080379;

	public static final int mbridge_cm_forward = 0x7f08037a;

	public static final int mbridge_cm_forward_disabled = 0x7f08037b;

	public static final int mbridge_cm_forward_nor = 0x7f08037c;

	public static final int mbridge_cm_forward_selected = 0x7f08037d;

	public static final int mbridge_cm_head = 0x7f08037e;

	public static final int mbridge_cm_highlight = 0x7f08037f;

	public static final int mbridge_cm_progress = 0x7f080380;

	public static final int mbridge_cm_progress_drawable = 0x7f080381;

	public static final int mbridge_cm_progress_icon = 0x7f080382;

	public static final int mbridge_cm_refresh = 0x7f080383;

	public static final int mbridge_cm_refresh_nor = 0x7f080384;

	public static final int mbridge_cm_refresh_selected = 0x7f080385;

	public static final int mbridge_cm_tail = 0x7f080386;

	public static final int mbridge_demo_star_nor = 0x7f080387;

	public static final int mbridge_demo_star_sel = 0x7f080388;

	public static final int mbridge_finger_media_control = 0x7f080389;

	public static final int mbridge_icon_click_circle = 0x7f08038a;

	public static final int mbridge_icon_click_hand = 0x7f08038b;

	public static final int mbridge_icon_play_bg = 0x7f08038c;

	public static final int mbridge_interstitial_close = 0x7f08038d;

	public static final int mbridge_interstitial_over = 0x7f08038e;

	public static final int mbridge_native_advanced_close_icon = 0x7f08038f;

	public static final int mbridge_native_bg_loading_camera = 0x7f080390;

	public static final int mbridge_nativex_close = 0x7f080391;

	public static final int mbridge_nativex_cta_land_nor = 0x7f080392;

	public static final int mbridge_nativex_cta_land_pre = 0x7f080393;

	public static final int mbridge_nativex_cta_por_nor = 0x7f080394;

	public static final int mbridge_nativex_cta_por_pre = 0x7f080395;

	public static final int mbridge_nativex_full_land_close = 0x7f080396;

	public static final int mbridge_nativex_full_protial_close = 0x7f080397;

	public static final int mbridge_nativex_fullview_background = 0x7f080398;

	public static final int mbridge_nativex_pause = 0x7f080399;

	public static final int mbridge_nativex_play = 0x7f08039a;

	public static final int mbridge_nativex_play_bg = 0x7f08039b;

	public static final int mbridge_nativex_play_progress = 0x7f08039c;

	/**
	 * The eight numbered sound entries are consecutive, 0x7f08039d to 0x7f0803a4, so sound1 plus
	 * seven equals sound8 here; single digits keep text order equal to numeric order, which would
	 * stop holding with a two-digit number, since text order puts 10 before 2.
	 */
	public static final int mbridge_nativex_sound1 = 0x7f08039d;

	public static final int mbridge_nativex_sound2 = 0x7f08039e;

	public static final int mbridge_nativex_sound3 = 0x7f08039f;

	public static final int mbridge_nativex_sound4 = 0x7f0803a0;

	public static final int mbridge_nativex_sound5 = 0x7f0803a1;

	public static final int mbridge_nativex_sound6 = 0x7f0803a2;

	public static final int mbridge_nativex_sound7 = 0x7f0803a3;

	public static final int mbridge_nativex_sound8 = 0x7f0803a4;

	public static final int mbridge_nativex_sound_animation = 0x7f0803a5;

	public static final int mbridge_nativex_sound_bg = 0x7f0803a6;

	public static final int mbridge_nativex_sound_close = 0x7f0803a7;

	public static final int mbridge_nativex_sound_open = 0x7f0803a8;

	public static final int mbridge_order_layout_list_bg = 0x7f0803a9;

	public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 0x7f0803aa;

	public static final int mbridge_reward_close = 0x7f0803ab;

	public static final int mbridge_reward_close_ec = 0x7f0803ac;

	public static final int mbridge_reward_end_card_shape_bg = 0x7f0803ad;

	public static final int mbridge_reward_end_close_shape_oval = 0x7f0803ae;

	public static final int mbridge_reward_end_land_shape = 0x7f0803af;

	public static final int mbridge_reward_end_pager_logo = 0x7f0803b0;

	public static final int mbridge_reward_end_shape_oval = 0x7f0803b1;

	public static final int mbridge_reward_flag_cn = 0x7f0803b2;

	public static final int mbridge_reward_flag_en = 0x7f0803b3;

	public static final int mbridge_reward_more_offer_default_bg = 0x7f0803b4;

	public static final int mbridge_reward_notice = 0x7f0803b5;

	public static final int mbridge_reward_popview_close = 0x7f0803b6;

	public static final int mbridge_reward_shape_choice = 0x7f0803b7;

	public static final int mbridge_reward_shape_choice_rl = 0x7f0803b8;

	public static final int mbridge_reward_shape_end_pager = 0x7f0803b9;

	public static final int mbridge_reward_shape_mf_selector = 0x7f0803ba;

	public static final int mbridge_reward_shape_mof_like_normal = 0x7f0803bb;

	public static final int mbridge_reward_shape_mof_like_pressed = 0x7f0803bc;

	public static final int mbridge_reward_shape_order = 0x7f0803bd;

	public static final int mbridge_reward_shape_order_history = 0x7f0803be;

	public static final int mbridge_reward_shape_progress = 0x7f0803bf;

	public static final int mbridge_reward_shape_videoend_buttonbg = 0x7f0803c0;

	public static final int mbridge_reward_sound_close = 0x7f0803c1;

	public static final int mbridge_reward_sound_open = 0x7f0803c2;

	/**
	 * The titles come in land and por pairs with land first, each por entry being its land entry
	 * plus one (0x7f0803c3 and 0x7f0803c4 for the first pair); the two zh entries at the end have
	 * no such pair.
	 */
	public static final int mbridge_reward_two_title_arabia_land = 0x7f0803c3;

	public static final int mbridge_reward_two_title_arabia_por = 0x7f0803c4;

	public static final int mbridge_reward_two_title_en_land = 0x7f0803c5;

	public static final int mbridge_reward_two_title_en_por = 0x7f0803c6;

	public static final int mbridge_reward_two_title_france_land = 0x7f0803c7;

	public static final int mbridge_reward_two_title_france_por = 0x7f0803c8;

	public static final int mbridge_reward_two_title_germany_land = 0x7f0803c9;

	public static final int mbridge_reward_two_title_germany_por = 0x7f0803ca;

	public static final int mbridge_reward_two_title_japan_land = 0x7f0803cb;

	public static final int mbridge_reward_two_title_japan_por = 0x7f0803cc;

	public static final int mbridge_reward_two_title_korea_land = 0x7f0803cd;

	public static final int mbridge_reward_two_title_korea_por = 0x7f0803ce;

	public static final int mbridge_reward_two_title_russian_land = 0x7f0803cf;

	public static final int mbridge_reward_two_title_russian_por = 0x7f0803d0;

	public static final int mbridge_reward_two_title_zh = 0x7f0803d1;

	public static final int mbridge_reward_two_title_zh_trad = 0x7f0803d2;

	public static final int mbridge_reward_user = 0x7f0803d3;

	public static final int mbridge_reward_vast_end_close = 0x7f0803d4;

	public static final int mbridge_reward_vast_end_ok = 0x7f0803d5;

	public static final int mbridge_reward_video_icon = 0x7f0803d6;

	public static final int mbridge_reward_video_progress_bg = 0x7f0803d7;

	public static final int mbridge_reward_video_progressbar_bg = 0x7f0803d8;

	public static final int mbridge_reward_video_time_count_num_bg = 0x7f0803d9;

	public static final int mbridge_shape_btn = 0x7f0803da;

	public static final int mbridge_shape_corners_bg = 0x7f0803db;

	public static final int mbridge_shape_line = 0x7f0803dc;

	public static final int mbridge_shape_splash_circle_14 = 0x7f0803dd;

	public static final int mbridge_shape_splash_corners_14 = 0x7f0803de;

	public static final int mbridge_shape_splash_rightbottom_corners_10 = 0x7f0803df;

	public static final int mbridge_slide_hand = 0x7f0803e0;

	public static final int mbridge_slide_rightarrow = 0x7f0803e1;

	public static final int mbridge_splash_ad_right_bottom_corner_en = 0x7f0803e2;

	public static final int mbridge_splash_ad_right_bottom_corner_zh = 0x7f0803e3;

	public static final int mbridge_splash_btn_arrow_right = 0x7f0803e4;

	public static final int mbridge_splash_btn_circle = 0x7f0803e5;

	public static final int mbridge_splash_btn_finger = 0x7f0803e6;

	public static final int mbridge_splash_btn_go = 0x7f0803e7;

	public static final int mbridge_splash_btn_light = 0x7f0803e8;

	public static final int mbridge_splash_button_bg_gray = 0x7f0803e9;

	public static final int mbridge_splash_button_bg_gray_55 = 0x7f0803ea;

	public static final int mbridge_splash_button_bg_green = 0x7f0803eb;

	public static final int mbridge_splash_close_bg = 0x7f0803ec;

	public static final int mbridge_splash_m_circle = 0x7f0803ed;

	public static final int mbridge_splash_notice = 0x7f0803ee;

	public static final int mbridge_splash_pop_ad = 0x7f0803ef;

	public static final int mbridge_splash_pop_ad_en = 0x7f0803f0;

	public static final int mbridge_splash_popview_close = 0x7f0803f1;

	public static final int mbridge_splash_popview_default = 0x7f0803f2;

	public static final int mbridge_video_common_full_star = 0x7f0803f3;

	public static final int mbridge_video_common_full_while_star = 0x7f0803f4;

	public static final int mbridge_video_common_half_star = 0x7f0803f5;

	/**
	 * The mtrl_ group continues straight from the previous block at 0x7f0803f6; its checkbox and
	 * switch entries give every listed state combination its own name, so each combination has its
	 * own id and none is derived from another.
	 */
	public static final int mtrl_bottomsheet_drag_handle = 0x7f0803f6;

	public static final int mtrl_checkbox_button = 0x7f0803f7;

	public static final int mtrl_checkbox_button_checked_unchecked = 0x7f0803f8;

	public static final int mtrl_checkbox_button_icon = 0x7f0803f9;

	public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0803fa;

	public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0803fb;

	public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0803fc;

	public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0803fd;

	public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0803fe;

	public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0803ff;

	public static final int mtrl_checkbox_button_unchecked_checked = 0x7f080400;

	public static final int mtrl_dialog_background = 0x7f080401;

	public static final int mtrl_dropdown_arrow = 0x7f080402;

	public static final int mtrl_ic_arrow_drop_down = 0x7f080403;

	public static final int mtrl_ic_arrow_drop_up = 0x7f080404;

	public static final int mtrl_ic_cancel = 0x7f080405;

	public static final int mtrl_ic_check_mark = 0x7f080406;

	public static final int mtrl_ic_checkbox_checked = 0x7f080407;

	public static final int mtrl_ic_checkbox_unchecked = 0x7f080408;

	public static final int mtrl_ic_error = 0x7f080409;

	public static final int mtrl_ic_indeterminate = 0x7f08040a;

	public static final int mtrl_navigation_bar_item_background = 0x7f08040b;

	public static final int mtrl_popupmenu_background = 0x7f08040c;

	public static final int mtrl_popupmenu_background_overlay = 0x7f08040d;

	/**
	 * The ten switch thumb names take 0x7f08040e to 0x7f080417 and are grouped by the first state
	 * in the name: each base state is followed by its two-state names, e.g. checked 0x7f08040f
	 * then checked_pressed 0x7f080410 and checked_unchecked 0x7f080411.
	 */
	public static final int mtrl_switch_thumb = 0x7f08040e;

	public static final int mtrl_switch_thumb_checked = 0x7f08040f;

	public static final int mtrl_switch_thumb_checked_pressed = 0x7f080410;

	public static final int mtrl_switch_thumb_checked_unchecked = 0x7f080411;

	public static final int mtrl_switch_thumb_pressed = 0x7f080412;

	public static final int mtrl_switch_thumb_pressed_checked = 0x7f080413;

	public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f080414;

	public static final int mtrl_switch_thumb_unchecked = 0x7f080415;

	public static final int mtrl_switch_thumb_unchecked_checked = 0x7f080416;

	public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f080417;

	public static final int mtrl_switch_track = 0x7f080418;

	public static final int mtrl_switch_track_decoration = 0x7f080419;

	public static final int mtrl_tabs_default_indicator = 0x7f08041a;

	public static final int navigation_empty_icon = 0x7f08041b;

	/**
	 * The notification entries run 0x7f08041c to 0x7f080427 without gaps; low variants sort before
	 * normal ones, so notification_bg_low (0x7f08041e) comes before notification_bg_normal
	 * (0x7f080421).
	 */
	public static final int notification_action_background = 0x7f08041c;

	public static final int notification_bg = 0x7f08041d;

	public static final int notification_bg_low = 0x7f08041e;

	public static final int notification_bg_low_normal = 0x7f08041f;

	public static final int notification_bg_low_pressed = 0x7f080420;

	public static final int notification_bg_normal = 0x7f080421;

	public static final int notification_bg_normal_pressed = 0x7f080422;

	public static final int notification_icon_background = 0x7f080423;

	public static final int notification_oversize_large_icon_bg = 0x7f080424;

	public static final int notification_template_icon_bg = 0x7f080425;

	public static final int notification_template_icon_low_bg = 0x7f080426;

	public static final int notification_tile_bg = 0x7f080427;

	public static final int notify_panel_notification_icon_bg = 0x7f080428;

	/**
	 * The offline dialog entries, 0x7f080429 and 0x7f08042a, close the gap-free run that started
	 * at m3_avd_hide_password; the next name, rectangle_arrow_bottom, skips two values to
	 * 0x7f08042d.
	 */
	public static final int offline_dialog_background = 0x7f080429;

	public static final int offline_dialog_default_icon_42dp = 0x7f08042a;

	public static final int rectangle_arrow_bottom = 0x7f08042d;

	public static final int ripple_primary_radius30 = 0x7f080432;

	public static final int ripple_white_radius32_stroke = 0x7f080436;

	/**
	 * The twelve selector_ entries spread over 0x7f08043e to 0x7f08044f with gaps at 0x7f080440,
	 * 0x7f080442, 0x7f080446 to 0x7f080448 and 0x7f08044a, so they cannot be reached by stepping
	 * from selector_brightness.
	 */
	public static final int selector_brightness = 0x7f08043e;

	public static final int selector_contrast = 0x7f08043f;

	public static final int selector_fade = 0x7f080441;

	public static final int selector_grain = 0x7f080443;

	public static final int selector_highlight = 0x7f080444;

	public static final int selector_hue = 0x7f080445;

	public static final int selector_saturation = 0x7f080449;

	public static final int selector_shadow = 0x7f08044b;

	public static final int selector_sharpen = 0x7f08044c;

	public static final int selector_tint = 0x7f08044d;

	public static final int selector_vignette = 0x7f08044e;

	public static final int selector_warmth = 0x7f08044f;

	public static final int state_radio_button_selector = 0x7f080460;

	public static final int test_level_drawable = 0x7f080461;

	/**
	 * thumb_selector (0x7f080463) and track_selector (0x7f080467) are four apart, with the two
	 * tooltip frames between them, so they are not a consecutive pair despite the parallel names.
	 */
	public static final int thumb_selector = 0x7f080463;

	public static final int tooltip_frame_dark = 0x7f080465;

	public static final int tooltip_frame_light = 0x7f080466;

	public static final int track_selector = 0x7f080467;

	/**
	 * The block opening here is gap-free from 0x7f080469 to 0x7f0804bf, and white_radius follows
	 * at 0x7f0804c0, so the table ends on an unbroken run.
	 */
	public static final int tt_ad_arrow_backward = 0x7f080469;

	public static final int tt_ad_arrow_forward = 0x7f08046a;

	public static final int tt_ad_bg_header_gradient = 0x7f08046b;

	/**
	 * The closed-background sizes sort as text, so the 300_250 entry (0x7f08046c) precedes the
	 * 320_50 entry (0x7f08046d); the digits belong to the names only and feed no computed value
	 * here.
	 */
	public static final int tt_ad_closed_background_300_250 = 0x7f08046c;

	public static final int tt_ad_closed_background_320_50 = 0x7f08046d;

	public static final int tt_ad_feedback = 0x7f08046e;

	public static final int tt_ad_feedback_new = 0x7f08046f;

	public static final int tt_ad_link = 0x7f080470;

	public static final int tt_ad_logo = 0x7f080471;

	public static final int tt_ad_refresh = 0x7f080472;

	public static final int tt_ad_threedots = 0x7f080473;

	public static final int tt_ad_xmark = 0x7f080474;

	public static final int tt_ad_zoom_down = 0x7f080475;

	public static final int tt_ad_zoom_up = 0x7f080476;

	public static final int tt_app_open_top_bg = 0x7f080477;

	public static final int tt_blue_hand = 0x7f080478;

	public static final int tt_button_back = 0x7f080479;

	public static final int tt_button_blue_back = 0x7f08047a;

	public static final int tt_close_btn = 0x7f08047b;

	public static final int tt_close_move_details_normal = 0x7f08047c;

	public static final int tt_close_move_details_pressed = 0x7f08047d;

	public static final int tt_dislike_icon = 0x7f08047e;

	public static final int tt_dislike_icon2 = 0x7f08047f;

	public static final int tt_dislike_toast = 0x7f080480;

	public static final int tt_enlarge_video = 0x7f080481;

	public static final int tt_item_background_material = 0x7f080482;

	/**
	 * Four title-bar back icons cover plain, dark, pressed and pressed-dark forms at 0x7f080483 to
	 * 0x7f080486; because _for_dark sorts before _press, the dark form is the plain value plus one
	 * and the pressed form is plus two.
	 */
	public static final int tt_lefterbackicon_titlebar = 0x7f080483;

	public static final int tt_lefterbackicon_titlebar_for_dark = 0x7f080484;

	public static final int tt_lefterbackicon_titlebar_press = 0x7f080485;

	public static final int tt_lefterbackicon_titlebar_press_for_dark = 0x7f080486;

	public static final int tt_mute = 0x7f080487;

	public static final int tt_new_pause_video = 0x7f080488;

	public static final int tt_new_pause_video_press = 0x7f080489;

	public static final int tt_new_play_video = 0x7f08048a;

	public static final int tt_normalscreen_loading = 0x7f08048b;

	public static final int tt_pangle_ad_close_drawable = 0x7f08048c;

	public static final int tt_refreshing_video_textpage_normal = 0x7f08048d;

	public static final int tt_refreshing_video_textpage_pressed = 0x7f08048e;

	public static final int tt_report_ad_arrow = 0x7f08048f;

	public static final int tt_reward_full_feedback = 0x7f080490;

	public static final int tt_reward_full_mute = 0x7f080491;

	public static final int tt_reward_full_unmute = 0x7f080492;

	public static final int tt_shadow_fullscreen_top = 0x7f080493;

	public static final int tt_shadow_lefterback_titlebar = 0x7f080494;

	public static final int tt_shadow_lefterback_titlebar_press = 0x7f080495;

	public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f080496;

	public static final int tt_shadow_lefterback_titlebar_withoutnight = 0x7f080497;

	public static final int tt_shrink_fullscreen = 0x7f080498;

	public static final int tt_shrink_video = 0x7f080499;

	public static final int tt_skip_btn = 0x7f08049a;

	public static final int tt_splash_hand = 0x7f08049b;

	/**
	 * A name with a trailing digit sorts right after the same name without it, so tt_splash_hand2
	 * (0x7f08049c) is tt_splash_hand (0x7f08049b) plus one.
	 */
	public static final int tt_splash_hand2 = 0x7f08049c;

	public static final int tt_splash_rock = 0x7f08049d;

	public static final int tt_splash_shake_hand = 0x7f08049e;

	public static final int tt_splash_slide_right_bg = 0x7f08049f;

	public static final int tt_splash_slide_right_circle = 0x7f0804a0;

	public static final int tt_splash_slide_up_10 = 0x7f0804a1;

	public static final int tt_splash_slide_up_arrow = 0x7f0804a2;

	public static final int tt_splash_slide_up_bg = 0x7f0804a3;

	public static final int tt_splash_slide_up_circle = 0x7f0804a4;

	public static final int tt_splash_slide_up_finger = 0x7f0804a5;

	public static final int tt_splash_twist = 0x7f0804a6;

	public static final int tt_splash_unlock_btn_bg = 0x7f0804a7;

	public static final int tt_splash_unlock_icon_empty = 0x7f0804a8;

	public static final int tt_splash_unlock_image_arrow = 0x7f0804a9;

	public static final int tt_splash_unlock_image_go = 0x7f0804aa;

	public static final int tt_star = 0x7f0804ab;

	public static final int tt_star_thick = 0x7f0804ac;

	public static final int tt_star_thick_dark = 0x7f0804ad;

	public static final int tt_suggestion_logo = 0x7f0804ae;

	public static final int tt_titlebar_close_drawable = 0x7f0804af;

	public static final int tt_titlebar_close_for_dark = 0x7f0804b0;

	public static final int tt_titlebar_close_press = 0x7f0804b1;

	public static final int tt_titlebar_close_press_for_dark = 0x7f0804b2;

	public static final int tt_ugen_rating_star = 0x7f0804b3;

	public static final int tt_unmute = 0x7f0804b4;

	public static final int tt_up_slide = 0x7f0804b5;

	public static final int tt_user = 0x7f0804b6;

	public static final int tt_user_info = 0x7f0804b7;

	public static final int tt_video_close_drawable = 0x7f0804b8;

	public static final int tt_white_hand = 0x7f0804b9;

	public static final int tt_white_lefterbackicon_titlebar = 0x7f0804ba;

	public static final int tt_white_lefterbackicon_titlebar_press = 0x7f0804bb;

	public static final int tt_white_righterbackicon_titlebar = 0x7f0804bc;

	public static final int tt_white_slide_up = 0x7f0804bd;

	public static final int tt_wriggle_union = 0x7f0804be;

	public static final int tt_wriggle_union_white = 0x7f0804bf;

	/**
	 * white_radius holds 0x7f0804c0, the largest value and the last declaration, so a new name
	 * sorting after it would need a value above 0x7f0804c0 to keep the ascending order.
	 */
	public static final int white_radius = 0x7f0804c0;

	// Assigned at class initialization, so these are not compile-time constants
	static {
		// Java runs this block once, during class initialization, after the constant fields
		// already hold their values; each of the fourteen blank finals above must be assigned
		// exactly once before the block ends, which the compiler checks through definite
		// assignment. bg_radius_8 gets 0x7f08015f, between its sorted neighbours.
		bg_radius_8 = 0x7f08015f;
		// The five star-count entries get consecutive values 0x7f080250 to 0x7f080254, so with the
		// current assignments a count n from 1 to 5 matches ic_emoji_1_star + (n - 1); for n = 3
		// that gives 0x7f080252, which is ic_emoji_3_star. Nothing here enforces that spacing, so
		// a caller relying on it breaks if any one assignment changes.
		ic_emoji_1_star = 0x7f080250;
		ic_emoji_2_star = 0x7f080251;
		ic_emoji_3_star = 0x7f080252;
		ic_emoji_4_star = 0x7f080253;
		ic_emoji_5_star = 0x7f080254;
		// ic_emoji_default takes 0x7f080255, directly after ic_emoji_5_star, so ic_emoji_1_star +
		// 5 equals the default id rather than another face.
		ic_emoji_default = 0x7f080255;
		// The two notification values, 0x7f0802b4 and 0x7f0802b5, sit right after
		// ic_no_internet_connection (0x7f0802b3) and well before ic_permission_shield
		// (0x7f0802c1), so the blank finals keep the same ascending order as the constant fields.
		ic_notification_large = 0x7f0802b4;
		ic_notification_small = 0x7f0802b5;
		// 0x7f0802dc places ic_rate_success after ic_radio_button_un_selector (0x7f0802d9) and
		// before ic_saturation (0x7f0802ed); moving this value into the field declaration would
		// turn the field back into a compile-time constant that callers copy.
		ic_rate_success = 0x7f0802dc;
		// The three rating-star ids run 0x7f080317 to 0x7f080319 in assignment order, the
		// full-star one ending one below ic_start_close (0x7f08031a), so the star names sit
		// directly before the ic_start_ group in value as in name order.
		ic_star_rate_empty = 0x7f080317;
		ic_star_rate_empty_yellow = 0x7f080318;
		ic_star_rate_full = 0x7f080319;
		// 0x7f080338 places ic_uninstall between ic_unchecked_circle (0x7f080336) and ic_vignette
		// (0x7f08033a); as the last assignment it completes the block, after which every field in
		// the class holds its final value.
		ic_uninstall = 0x7f080338;
	}
}
