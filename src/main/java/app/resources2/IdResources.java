/*
 * Holds a fixed int id for each view and tag name, all as public static final int fields inside
 * one final class whose only constructor is private, so no instance or subclass can be made. Each
 * field has a literal initializer, which makes it a compile-time constant: javac copies the number
 * into every class that reads it, so changing a value here only reaches readers once they are
 * recompiled. Names run in ASCII order, with uppercase letters before lowercase and digits and
 * capitals before the underscore, and the values rise strictly with that order. As a result no two
 * fields share a value.
 */
package app.resources2;

/**
 * View and tag id constants of the app's resources.
 */
public final class IdResources {
  /**
   * The all-uppercase names come first because capital letters sort before lowercase ones in
   * ASCII. That is why this field has the lowest value in the class, 2131296257, well below the
   * first lowercase name, above, at 2131296270.
   */
  public static final int BOTTOM_END = 2131296257;

  public static final int BOTTOM_START = 2131296258;

  /**
   * The values are not contiguous. BOTTOM_START is 2131296258 and this field is 2131296262, and no
   * field in the class holds 2131296259 through 2131296261. Code must therefore never derive one
   * id from another by adding an offset.
   */
  public static final int NO_DEBUG = 2131296262;

  public static final int SHOW_ALL = 2131296264;

  public static final int SHOW_PATH = 2131296265;

  public static final int SHOW_PROGRESS = 2131296266;

  /**
   * TOP_END and TOP_START differ by exactly one, 2131296268 and 2131296269, because no other name
   * falls between them in sort order. Adjacency in value only reflects adjacency in the sorted
   * list, not any link between the two names.
   */
  public static final int TOP_END = 2131296268;

  public static final int TOP_START = 2131296269;

  /**
   * This is the first lowercase name, so its value, 2131296270, is greater than every uppercase
   * field above it. TOP_START, the last uppercase field, sits just below it at 2131296269.
   */
  public static final int above = 2131296270;

  public static final int accelerate = 2131296271;

  public static final int accessibility_action_clickable_span = 2131296272;

  /**
   * The numbered suffixes sort as text, not as numbers, so the suffix cannot serve as an offset.
   * This field, suffix 0, is 2131296273, but 2131296275 belongs to suffix 10, not suffix 2. The
   * order runs 0, 1, 10 through 19, 2, 20 through 29, 3, 30, 31, and then 4 through 9.
   */
  public static final int accessibility_custom_action_0 = 2131296273;

  public static final int accessibility_custom_action_1 = 2131296274;

  public static final int accessibility_custom_action_10 = 2131296275;

  public static final int accessibility_custom_action_11 = 2131296276;

  public static final int accessibility_custom_action_12 = 2131296277;

  public static final int accessibility_custom_action_13 = 2131296278;

  public static final int accessibility_custom_action_14 = 2131296279;

  public static final int accessibility_custom_action_15 = 2131296280;

  public static final int accessibility_custom_action_16 = 2131296281;

  public static final int accessibility_custom_action_17 = 2131296282;

  public static final int accessibility_custom_action_18 = 2131296283;

  public static final int accessibility_custom_action_19 = 2131296284;

  /**
   * Suffix 2 follows suffix 19 in text order, so its value, 2131296285, sits right after suffix
   * 19's 2131296284. Code that loops over the custom action ids has to list them by name.
   * Computing 2131296273 plus n would give the wrong field for any n of 2 or more.
   */
  public static final int accessibility_custom_action_2 = 2131296285;

  public static final int accessibility_custom_action_20 = 2131296286;

  public static final int accessibility_custom_action_21 = 2131296287;

  public static final int accessibility_custom_action_22 = 2131296288;

  public static final int accessibility_custom_action_23 = 2131296289;

  public static final int accessibility_custom_action_24 = 2131296290;

  public static final int accessibility_custom_action_25 = 2131296291;

  public static final int accessibility_custom_action_26 = 2131296292;

  public static final int accessibility_custom_action_27 = 2131296293;

  public static final int accessibility_custom_action_28 = 2131296294;

  public static final int accessibility_custom_action_29 = 2131296295;

  /**
   * Suffix 3 is 2131296296, which is 23 above suffix 0, not 3 above it. Ten two-digit suffixes
   * sort between them, along with suffix 2 and its own ten followers. The same mismatch holds
   * through suffix 9 at 2131296304.
   */
  public static final int accessibility_custom_action_3 = 2131296296;

  public static final int accessibility_custom_action_30 = 2131296297;

  public static final int accessibility_custom_action_31 = 2131296298;

  public static final int accessibility_custom_action_4 = 2131296299;

  public static final int accessibility_custom_action_5 = 2131296300;

  public static final int accessibility_custom_action_6 = 2131296301;

  public static final int accessibility_custom_action_7 = 2131296302;

  public static final int accessibility_custom_action_8 = 2131296303;

  public static final int accessibility_custom_action_9 = 2131296304;

  /**
   * A capital letter sorts before the underscore in ASCII, 'D' being 68 and '_' being 95. That
   * places actionDown, actionDownUp and actionUp, at 2131296305 to 2131296307, ahead of action_bar
   * at 2131296308 even though both names start with "action".
   */
  public static final int actionDown = 2131296305;

  public static final int actionDownUp = 2131296306;

  public static final int actionUp = 2131296307;

  public static final int action_bar = 2131296308;

  public static final int action_bar_activity_content = 2131296309;

  public static final int action_bar_container = 2131296310;

  public static final int action_bar_root = 2131296311;

  public static final int action_bar_spinner = 2131296312;

  public static final int action_bar_subtitle = 2131296313;

  public static final int action_bar_title = 2131296314;

  public static final int action_container = 2131296315;

  public static final int action_context_bar = 2131296316;

  public static final int action_divider = 2131296317;

  public static final int action_image = 2131296318;

  public static final int action_menu_divider = 2131296319;

  public static final int action_menu_presenter = 2131296320;

  public static final int action_mode_bar = 2131296321;

  public static final int action_mode_bar_stub = 2131296322;

  public static final int action_mode_close_button = 2131296323;

  /**
   * The action_ names step by one from action_bar at 2131296308 through action_text at 2131296325.
   * That is 18 fields with no value skipped, because no other name sorts between them.
   */
  public static final int action_share = 2131296324;

  public static final int action_text = 2131296325;

  public static final int actions = 2131296326;

  public static final int activity_chooser_view_content = 2131296327;

  public static final int ad_badge = 2131296328;

  public static final int ad_control_button = 2131296329;

  public static final int ad_controls_view = 2131296330;

  public static final int ad_presenter_view = 2131296331;

  public static final int ad_view_container = 2131296332;

  /**
   * add, at 2131296333, and adjacent, at 2131296334, are separate ids that share a prefix.
   * Comparisons on these fields are plain int equality checks, so the name overlap has no effect
   * on which view or tag a value selects.
   */
  public static final int add = 2131296333;

  public static final int adjacent = 2131296334;

  public static final int adjust_height = 2131296335;

  public static final int adjust_width = 2131296336;

  public static final int alertTitle = 2131296337;

  public static final int aligned = 2131296338;

  /**
   * Here the sequence skips one value. aligned is 2131296338 and this field is 2131296340, and no
   * field in the class holds 2131296339, so the step between neighbouring names can be larger than
   * one.
   */
  public static final int allStates = 2131296340;

  public static final int always = 2131296341;

  public static final int alwaysAllow = 2131296342;

  public static final int alwaysDisallow = 2131296343;

  public static final int androidx_window_activity_scope = 2131296344;

  public static final int animateToEnd = 2131296345;

  public static final int animateToStart = 2131296346;

  public static final int antiClockwise = 2131296347;

  public static final int anticipate = 2131296348;

  /**
   * appCompatTextView, at 2131296350, sorts before app_open_ad_control_button, at 2131296352,
   * because 'C' comes before '_' in ASCII. No field holds the value between them, 2131296351.
   */
  public static final int appCompatTextView = 2131296350;

  public static final int app_open_ad_control_button = 2131296352;

  public static final int app_open_ad_control_view = 2131296353;

  /**
   * The 17 fields from here through the title text view field share one name prefix and hold the
   * consecutive values 2131296354 to 2131296370. The next field, arc, is 2131296372, so the run
   * ends one value short of it.
   */
  public static final int applovin_native_ad_badge_and_title_text_view = 2131296354;

  public static final int applovin_native_ad_content_linear_layout = 2131296355;

  public static final int applovin_native_ad_view_container = 2131296356;

  public static final int applovin_native_advertiser_text_view = 2131296357;

  public static final int applovin_native_badge_text_view = 2131296358;

  public static final int applovin_native_body_text_view = 2131296359;

  public static final int applovin_native_cta_button = 2131296360;

  public static final int applovin_native_icon_and_text_layout = 2131296361;

  public static final int applovin_native_icon_image_view = 2131296362;

  public static final int applovin_native_icon_view = 2131296363;

  public static final int applovin_native_inner_linear_layout = 2131296364;

  public static final int applovin_native_inner_parent_layout = 2131296365;

  public static final int applovin_native_leader_icon_and_text_layout = 2131296366;

  public static final int applovin_native_media_content_view = 2131296367;

  public static final int applovin_native_options_view = 2131296368;

  public static final int applovin_native_star_rating_view = 2131296369;

  public static final int applovin_native_title_text_view = 2131296370;

  public static final int arc = 2131296372;

  public static final int asConfigured = 2131296373;

  public static final int async = 2131296374;

  /**
   * auto, autoComplete, autoCompleteToEnd and autoCompleteToStart take 2131296375 to 2131296378. A
   * name that is a prefix of another always sorts first, so auto gets the lowest of these values.
   */
  public static final int auto = 2131296375;

  public static final int autoComplete = 2131296376;

  public static final int autoCompleteToEnd = 2131296377;

  public static final int autoCompleteToStart = 2131296378;

  public static final int automatic = 2131296379;

  public static final int axisRelative = 2131296380;

  /**
   * banner_ad_view_container, banner_control_button, banner_control_view and banner_label run from
   * 2131296382 to 2131296385. After them comes a jump of five to baseline at 2131296390.
   */
  public static final int banner_ad_view_container = 2131296382;

  public static final int banner_control_button = 2131296383;

  public static final int banner_control_view = 2131296384;

  public static final int banner_label = 2131296385;

  public static final int baseline = 2131296390;

  public static final int below = 2131296393;

  public static final int bestChoice = 2131296394;

  public static final int bg = 2131296395;

  public static final int bg_status_bar = 2131296397;

  public static final int blocking = 2131296399;

  public static final int body = 2131296401;

  public static final int bottom = 2131296402;

  /**
   * bottomToTop, at 2131296405, and bottom_to_top, at 2131296406, are distinct ids despite naming
   * the same direction. A view or tag set with one of them will not be found by a lookup using the
   * other.
   */
  public static final int bottomToTop = 2131296405;

  public static final int bottom_to_top = 2131296406;

  public static final int bounce = 2131296407;

  public static final int browser_actions_header_text = 2131296411;

  public static final int browser_actions_menu_item_icon = 2131296412;

  public static final int browser_actions_menu_item_text = 2131296413;

  public static final int browser_actions_menu_items = 2131296414;

  public static final int browser_actions_menu_view = 2131296415;

  public static final int bt_save_backup = 2131296416;

  public static final int btn_rate_action = 2131296425;

  /**
   * button4 to button7 hold 2131296433 to 2131296436, so here the digit happens to match the step.
   * That only holds because single-digit suffixes sort in numeric order; it would break as soon as
   * a two-digit suffix entered the list.
   */
  public static final int button4 = 2131296433;

  public static final int button5 = 2131296434;

  public static final int button6 = 2131296435;

  public static final int button7 = 2131296436;

  public static final int buttonPanel = 2131296437;

  public static final int callMeasure = 2131296439;

  /**
   * cancel_button is 2131296441. Other cancel-like names are separate ids: rlCancel is 2131297234,
   * tvCancel is 2131297415 and tv_cancel is 2131297449. Each lookup must use the exact field its
   * layout or tag uses.
   */
  public static final int cancel_button = 2131296441;

  public static final int carryVelocity = 2131296443;

  public static final int center = 2131296444;

  public static final int centerCrop = 2131296445;

  public static final int centerInside = 2131296446;

  public static final int chain = 2131296449;

  public static final int chain2 = 2131296450;

  public static final int checkbox = 2131296452;

  public static final int checked = 2131296453;

  public static final int chronometer = 2131296460;

  public static final int circle_center = 2131296461;

  public static final int clear_text = 2131296462;

  /**
   * clockwise is 2131296465. The look-alike names antiClockwise at 2131296347, counterclockwise at
   * 2131296481, dragAnticlockwise at 2131296522 and dragClockwise at 2131296523 are all separate
   * values, so none of them can stand in for another in a comparison.
   */
  public static final int clockwise = 2131296465;

  public static final int closest = 2131296466;

  public static final int compress = 2131296469;

  public static final int confirm_button = 2131296470;

  public static final int constraint = 2131296471;

  /**
   * container, at 2131296472, and container_transparent, at 2131296473, are adjacent. The shorter
   * name sorts first because it is a prefix of the longer one.
   */
  public static final int container = 2131296472;

  public static final int container_transparent = 2131296473;

  public static final int content = 2131296474;

  public static final int contentPanel = 2131296475;

  public static final int contiguous = 2131296476;

  public static final int continuousVelocity = 2131296477;

  public static final int coordinator = 2131296478;

  public static final int cos = 2131296480;

  public static final int counterclockwise = 2131296481;

  public static final int cradle = 2131296482;

  public static final int cta = 2131296484;

  public static final int currentState = 2131296486;

  public static final int custom = 2131296487;

  public static final int customPanel = 2131296488;

  public static final int cut = 2131296489;

  public static final int cv_ad_badge = 2131296490;

  public static final int cv_media_view = 2131296491;

  public static final int dark = 2131296493;

  public static final int date_picker_actions = 2131296494;

  public static final int decelerate = 2131296495;

  public static final int decelerateAndComplete = 2131296496;

  public static final int decor_content_parent = 2131296497;

  public static final int default_activity_button = 2131296498;

  public static final int deltaRelative = 2131296499;

  /**
   * The design_ names take 2131296501 to 2131296505 in a row. design_menu_item_action_area and
   * design_menu_item_action_area_stub, at 2131296502 and 2131296503, are two distinct ids, not one
   * id with a variant.
   */
  public static final int design_bottom_sheet = 2131296501;

  public static final int design_menu_item_action_area = 2131296502;

  public static final int design_menu_item_action_area_stub = 2131296503;

  public static final int design_menu_item_text = 2131296504;

  public static final int design_navigation_view = 2131296505;

  public static final int detailImageView = 2131296506;

  public static final int dialog_button = 2131296507;

  public static final int disabled = 2131296514;

  public static final int disjoint = 2131296515;

  public static final int dot = 2131296520;

  public static final int dots_indicator = 2131296521;

  /**
   * The eight drag names hold the consecutive values 2131296522 to 2131296529 in the order
   * Anticlockwise, Clockwise, Down, End, Left, Right, Start, Up. That is alphabetical order, not
   * any geometric order, so the values carry no direction meaning.
   */
  public static final int dragAnticlockwise = 2131296522;

  public static final int dragClockwise = 2131296523;

  public static final int dragDown = 2131296524;

  public static final int dragEnd = 2131296525;

  public static final int dragLeft = 2131296526;

  public static final int dragRight = 2131296527;

  public static final int dragStart = 2131296528;

  public static final int dragUp = 2131296529;

  public static final int dropdown_menu = 2131296530;

  /**
   * easeIn, easeInOut and easeOut are 2131296531, 2131296532 and 2131296533. easeInOut sits
   * between the other two because "easeIn" is its prefix and 'I' sorts before 'O'.
   */
  public static final int easeIn = 2131296531;

  public static final int easeInOut = 2131296532;

  public static final int easeOut = 2131296533;

  public static final int east = 2131296534;

  public static final int edge = 2131296536;

  public static final int edit_query = 2131296538;

  public static final int edit_text_id = 2131296539;

  public static final int edt_reason = 2131296542;

  public static final int elastic = 2131296544;

  public static final int email_report_tv = 2131296545;

  public static final int embed = 2131296546;

  public static final int enabled = 2131296547;

  public static final int end = 2131296548;

  public static final int endToStart = 2131296549;

  public static final int error_message = 2131296552;

  public static final int escape = 2131296553;

  public static final int expand_activities_button = 2131296557;

  public static final int expanded_menu = 2131296560;

  public static final int fade = 2131296561;

  public static final int fill = 2131296562;

  public static final int filled = 2131296568;

  /**
   * fitCenter, fitEnd and fitStart run from 2131296569 to 2131296571, and fitXY follows at
   * 2131296573. No field holds 2131296572, so these ids cannot be treated as a dense range.
   */
  public static final int fitCenter = 2131296569;

  public static final int fitEnd = 2131296570;

  public static final int fitStart = 2131296571;

  public static final int fitXY = 2131296573;

  public static final int fixed = 2131296574;

  public static final int flip = 2131296576;

  public static final int floating = 2131296577;

  public static final int forever = 2131296579;

  public static final int fragment_container_view_tag = 2131296580;

  public static final int frost = 2131296582;

  public static final int fullscreen_header = 2131296583;

  public static final int ghost_view = 2131296586;

  public static final int ghost_view_holder = 2131296587;

  /**
   * Like every field in this class, this id is a compile-time constant. A switch statement may use
   * it as a case label, and because all values are distinct, listing several of these fields as
   * cases cannot cause a duplicate-label compile error.
   */
  public static final int glide_custom_view_target_tag = 2131296588;

  public static final int gone = 2131296589;

  public static final int group_divider = 2131296593;

  public static final int hardware = 2131296602;

  public static final int header_title = 2131296604;

  public static final int hide_ime_id = 2131296605;

  public static final int home = 2131296608;

  public static final int honorRequest = 2131296610;

  /**
   * horizontal, at 2131296611, and horizontal_only, at 2131296612, are separate ids. An equality
   * test against one will not match a value that was stored using the other.
   */
  public static final int horizontal = 2131296611;

  public static final int horizontal_only = 2131296612;

  public static final int icon = 2131296624;

  public static final int icon_group = 2131296625;

  public static final int icon_only = 2131296626;

  public static final int ignore = 2131296628;

  public static final int ignoreRequest = 2131296629;

  public static final int imUninstall = 2131296630;

  public static final int image = 2131296631;

  /**
   * image, imageView and image_view hold 2131296631, 2131296632 and 2131296635. The camel-case and
   * underscore spellings are different ids, and no field holds 2131296633 or 2131296634.
   */
  public static final int imageView = 2131296632;

  public static final int image_view = 2131296635;

  public static final int img_emoji = 2131296641;

  public static final int immediateStop = 2131296653;

  public static final int included = 2131296654;

  public static final int indeterminate = 2131296655;

  public static final int info = 2131296656;

  public static final int info_message = 2131296657;

  public static final int interstitial_control_button = 2131296659;

  public static final int interstitial_control_view = 2131296660;

  public static final int invisible = 2131296661;

  public static final int inward = 2131296662;

  public static final int italic = 2131296664;

  public static final int item = 2131296665;

  public static final int item_touch_helper_previous_elevation = 2131296666;

  /**
   * The iv_ names are spread out rather than packed: iv_action is 2131296683 and iv_back is
   * 2131296689. Values can jump between alphabetically close names, so a range check such as
   * "between iv_action and iv_right" would also take in numbers that belong to no field here.
   */
  public static final int iv_action = 2131296683;

  public static final int iv_back = 2131296689;

  public static final int iv_expand = 2131296707;

  public static final int iv_finger_anim = 2131296710;

  public static final int iv_flag = 2131296711;

  public static final int iv_flag_group = 2131296712;

  public static final int iv_introduction = 2131296722;

  public static final int iv_left = 2131296724;

  public static final int iv_logo = 2131296725;

  public static final int iv_right = 2131296745;

  public static final int iv_save_circle = 2131296746;

  public static final int iv_step_finish = 2131296760;

  public static final int iv_step_finish_step3 = 2131296761;

  public static final int jumpToEnd = 2131296767;

  public static final int jumpToStart = 2131296768;

  /**
   * labelErro, labelSuccess and labelWarning come before labeled and labelinfo, at 2131296769 to
   * 2131296773. Capital letters sort below 'e' and 'i', which is why labelinfo, with a lowercase
   * i, sorts last.
   */
  public static final int labelErro = 2131296769;

  public static final int labelSuccess = 2131296770;

  public static final int labelWarning = 2131296771;

  public static final int labeled = 2131296772;

  public static final int labelinfo = 2131296773;

  public static final int layout = 2131296774;

  /**
   * layoutBannerNative, at 2131296776, and layout_banner_native, at 2131296785, are distinct ids
   * nine apart. Code written against one will not match views or tags that use the other.
   */
  public static final int layoutBannerNative = 2131296776;

  public static final int layout_action = 2131296778;

  public static final int layout_banner_native = 2131296785;

  public static final int layout_container = 2131296791;

  public static final int layout_content = 2131296792;

  public static final int layout_content_parent = 2131296793;

  public static final int layout_handle_remote_ui = 2131296807;

  public static final int layout_header = 2131296808;

  public static final int layout_icon_primary = 2131296810;

  public static final int layout_indicator = 2131296812;

  public static final int layout_parent = 2131296820;

  public static final int layout_pdf = 2131296821;

  public static final int layout_primary = 2131296824;

  public static final int layout_result = 2131296829;

  public static final int layout_root = 2131296830;

  public static final int layout_shimmer = 2131296838;

  public static final int layout_toolbar = 2131296848;

  public static final int left = 2131296850;

  /**
   * leftToRight, at 2131296851, and left_to_right, at 2131296852, are separate values. rightToLeft
   * and right_to_left, topToBottom and top_to_bottom, and bottomToTop and bottom_to_top follow the
   * same pattern.
   */
  public static final int leftToRight = 2131296851;

  public static final int left_to_right = 2131296852;

  public static final int legacy = 2131296853;

  public static final int light = 2131296854;

  public static final int line = 2131296855;

  /**
   * line1 is 2131296856 and line3 is 2131296857. They differ by one even though the digits differ
   * by two, so the suffix never encodes an offset.
   */
  public static final int line1 = 2131296856;

  public static final int line3 = 2131296857;

  public static final int linear = 2131296859;

  public static final int linear_progress_bar = 2131296860;

  public static final int listMode = 2131296861;

  public static final int listView = 2131296862;

  public static final int list_item = 2131296863;

  public static final int loading_bar = 2131296868;

  public static final int locale = 2131296869;

  public static final int lottie_layer_name = 2131296871;

  public static final int ltr = 2131296872;

  public static final int m3_side_sheet = 2131296873;

  public static final int marquee = 2131296877;

  public static final int masked = 2131296878;

  /**
   * match_constraint and match_parent are 2131296879 and 2131296880, while wrap_content is
   * 2131297600. These are int ids held in this class, unrelated to any layout-size constant of the
   * same name.
   */
  public static final int match_constraint = 2131296879;

  public static final int match_parent = 2131296880;

  /**
   * The material_ clock and timepicker fields run without a gap from 2131296881 to 2131296900, 20
   * values in all. Their order is alphabetical, not the order in which the pieces appear on
   * screen.
   */
  public static final int material_clock_display = 2131296881;

  public static final int material_clock_display_and_toggle = 2131296882;

  public static final int material_clock_face = 2131296883;

  public static final int material_clock_hand = 2131296884;

  public static final int material_clock_level = 2131296885;

  public static final int material_clock_period_am_button = 2131296886;

  public static final int material_clock_period_pm_button = 2131296887;

  public static final int material_clock_period_toggle = 2131296888;

  public static final int material_hour_text_input = 2131296889;

  public static final int material_hour_tv = 2131296890;

  public static final int material_label = 2131296891;

  public static final int material_minute_text_input = 2131296892;

  public static final int material_minute_tv = 2131296893;

  public static final int material_textinput_timepicker = 2131296894;

  public static final int material_timepicker_cancel_button = 2131296895;

  public static final int material_timepicker_container = 2131296896;

  public static final int material_timepicker_mode_button = 2131296897;

  public static final int material_timepicker_ok_button = 2131296898;

  public static final int material_timepicker_view = 2131296899;

  public static final int material_value_index = 2131296900;

  public static final int matrix = 2131296901;

  /**
   * The 184 fields from here through the windwv content field share one name prefix and fill every
   * value from 2131296905 to 2131297088. Inside this block, the nth field, counting from 0, holds
   * 2131296905 plus n; for example, the last one is 2131296905 + 183 = 2131297088.
   */
  public static final int mbridge_alertview_close_button = 2131296905;

  public static final int mbridge_alertview_contentview = 2131296906;

  public static final int mbridge_alertview_continue_button = 2131296907;

  public static final int mbridge_alertview_titleview = 2131296908;

  public static final int mbridge_animation_click_view = 2131296909;

  public static final int mbridge_bottom_finger_bg = 2131296910;

  public static final int mbridge_bottom_icon_iv = 2131296911;

  public static final int mbridge_bottom_item_rl = 2131296912;

  public static final int mbridge_bottom_iv = 2131296913;

  public static final int mbridge_bottom_play_bg = 2131296914;

  public static final int mbridge_bottom_ration = 2131296915;

  public static final int mbridge_bottom_title_tv = 2131296916;

  public static final int mbridge_bt_container = 2131296917;

  public static final int mbridge_bt_container_root = 2131296918;

  public static final int mbridge_center_view = 2131296919;

  public static final int mbridge_choice_frl = 2131296920;

  public static final int mbridge_choice_one_countdown_tv = 2131296921;

  public static final int mbridge_cta_layout = 2131296922;

  public static final int mbridge_ec_layout_center = 2131296923;

  public static final int mbridge_ec_layout_top = 2131296924;

  public static final int mbridge_full_animation_content = 2131296925;

  public static final int mbridge_full_animation_player = 2131296926;

  public static final int mbridge_full_iv_close = 2131296927;

  public static final int mbridge_full_pb_loading = 2131296928;

  public static final int mbridge_full_player_parent = 2131296929;

  public static final int mbridge_full_rl_close = 2131296930;

  public static final int mbridge_full_rl_playcontainer = 2131296931;

  public static final int mbridge_full_tv_display_content = 2131296932;

  public static final int mbridge_full_tv_display_description = 2131296933;

  public static final int mbridge_full_tv_display_icon = 2131296934;

  public static final int mbridge_full_tv_display_title = 2131296935;

  public static final int mbridge_full_tv_feeds_star = 2131296936;

  public static final int mbridge_full_tv_install = 2131296937;

  public static final int mbridge_interstitial_iv_close = 2131296938;

  public static final int mbridge_interstitial_pb = 2131296939;

  public static final int mbridge_interstitial_wv = 2131296940;

  public static final int mbridge_iv_adbanner = 2131296941;

  public static final int mbridge_iv_adbanner_bg = 2131296942;

  public static final int mbridge_iv_appicon = 2131296943;

  public static final int mbridge_iv_close = 2131296944;

  public static final int mbridge_iv_flag = 2131296945;

  public static final int mbridge_iv_icon = 2131296946;

  public static final int mbridge_iv_iconbg = 2131296947;

  public static final int mbridge_iv_link = 2131296948;

  public static final int mbridge_iv_logo = 2131296949;

  public static final int mbridge_iv_pause = 2131296950;

  public static final int mbridge_iv_play = 2131296951;

  public static final int mbridge_iv_playend_pic = 2131296952;

  public static final int mbridge_iv_sound = 2131296953;

  public static final int mbridge_iv_sound_animation = 2131296954;

  public static final int mbridge_iv_vastclose = 2131296955;

  public static final int mbridge_iv_vastok = 2131296956;

  public static final int mbridge_layout_bottomLayout = 2131296957;

  public static final int mbridge_ll_loading = 2131296958;

  public static final int mbridge_ll_playerview_container = 2131296959;

  public static final int mbridge_lv_desc_tv = 2131296960;

  public static final int mbridge_lv_icon_iv = 2131296961;

  public static final int mbridge_lv_item_rl = 2131296962;

  public static final int mbridge_lv_iv = 2131296963;

  public static final int mbridge_lv_iv_bg = 2131296964;

  public static final int mbridge_lv_iv_burl = 2131296965;

  public static final int mbridge_lv_iv_cover = 2131296966;

  public static final int mbridge_lv_sv_starlevel = 2131296967;

  public static final int mbridge_lv_title_tv = 2131296968;

  public static final int mbridge_lv_tv_install = 2131296969;

  public static final int mbridge_more_offer_ll_item = 2131296970;

  /**
   * more_offer_ll_item, at 2131296970, sorts before moreoffer_hls, at 2131296971, because '_' (95)
   * is less than 'o' (111) in ASCII. The spelling difference yields two separate ids.
   */
  public static final int mbridge_moreoffer_hls = 2131296971;

  public static final int mbridge_my_big_img = 2131296972;

  public static final int mbridge_native_ec_controller = 2131296973;

  public static final int mbridge_native_ec_layer_layout = 2131296974;

  public static final int mbridge_native_ec_layout = 2131296975;

  public static final int mbridge_native_ec_rl = 2131296976;

  public static final int mbridge_native_endcard_feed_btn = 2131296977;

  public static final int mbridge_native_order_camp_controller = 2131296978;

  public static final int mbridge_native_order_camp_feed_btn = 2131296979;

  public static final int mbridge_native_pb = 2131296980;

  public static final int mbridge_native_rl_root = 2131296981;

  public static final int mbridge_nativex_webview_layout = 2131296982;

  public static final int mbridge_nativex_webview_layout_webview = 2131296983;

  public static final int mbridge_order_view_h_lv = 2131296984;

  public static final int mbridge_order_view_iv_close = 2131296985;

  public static final int mbridge_order_view_lv = 2131296986;

  public static final int mbridge_order_viewed_tv = 2131296987;

  public static final int mbridge_playercommon_ll_loading = 2131296988;

  public static final int mbridge_playercommon_ll_sur_container = 2131296989;

  public static final int mbridge_playercommon_rl_root = 2131296990;

  public static final int mbridge_progress = 2131296991;

  /**
   * progress, progressBar and progressBar1 are 2131296991, 2131296992 and 2131296993 within this
   * prefix group. Each shorter name is a prefix of the next, so they sort in that order.
   */
  public static final int mbridge_progressBar = 2131296992;

  public static final int mbridge_progressBar1 = 2131296993;

  public static final int mbridge_reward_bottom_layout = 2131296994;

  public static final int mbridge_reward_bottom_widget = 2131296995;

  public static final int mbridge_reward_choice_one_like_iv = 2131296996;

  public static final int mbridge_reward_click_tv = 2131296997;

  public static final int mbridge_reward_cta_layout = 2131296998;

  public static final int mbridge_reward_desc_tv = 2131296999;

  public static final int mbridge_reward_end_card_item_iv = 2131297000;

  public static final int mbridge_reward_end_card_item_title_tv = 2131297001;

  public static final int mbridge_reward_end_card_like_tv = 2131297002;

  public static final int mbridge_reward_end_card_more_offer_rl = 2131297003;

  public static final int mbridge_reward_end_card_offer_title_rl = 2131297004;

  public static final int mbridge_reward_header_layout = 2131297005;

  public static final int mbridge_reward_icon_riv = 2131297006;

  public static final int mbridge_reward_logo_iv = 2131297007;

  public static final int mbridge_reward_popview = 2131297008;

  public static final int mbridge_reward_root_container = 2131297009;

  public static final int mbridge_reward_scale_webview_layout = 2131297010;

  public static final int mbridge_reward_segment_progressbar = 2131297011;

  public static final int mbridge_reward_stars_mllv = 2131297012;

  public static final int mbridge_reward_title_tv = 2131297013;

  public static final int mbridge_rl_content = 2131297014;

  public static final int mbridge_rl_mediaview_root = 2131297015;

  public static final int mbridge_rl_playing_close = 2131297016;

  public static final int mbridge_sound_switch = 2131297017;

  public static final int mbridge_splash_feedback = 2131297018;

  public static final int mbridge_splash_iv_foregroundimage = 2131297019;

  public static final int mbridge_splash_iv_icon = 2131297020;

  public static final int mbridge_splash_iv_image = 2131297021;

  public static final int mbridge_splash_iv_image_bg = 2131297022;

  public static final int mbridge_splash_iv_link = 2131297023;

  public static final int mbridge_splash_landscape_foreground = 2131297024;

  public static final int mbridge_splash_layout_appinfo = 2131297025;

  public static final int mbridge_splash_layout_foreground = 2131297026;

  public static final int mbridge_splash_topcontroller = 2131297027;

  public static final int mbridge_splash_tv_adcircle = 2131297028;

  public static final int mbridge_splash_tv_adrect = 2131297029;

  public static final int mbridge_splash_tv_app_desc = 2131297030;

  public static final int mbridge_splash_tv_appinfo = 2131297031;

  public static final int mbridge_splash_tv_click = 2131297032;

  public static final int mbridge_splash_tv_permission = 2131297033;

  public static final int mbridge_splash_tv_privacy = 2131297034;

  public static final int mbridge_splash_tv_skip = 2131297035;

  public static final int mbridge_splash_tv_title = 2131297036;

  public static final int mbridge_sv_starlevel = 2131297037;

  public static final int mbridge_tag_icon = 2131297038;

  public static final int mbridge_tag_title = 2131297039;

  public static final int mbridge_temp_container = 2131297040;

  /**
   * textView, text_layout and textureview are 2131297041, 2131297042 and 2131297043. The order
   * follows 'V' before '_' before 'u' in ASCII, and the three are distinct ids.
   */
  public static final int mbridge_textView = 2131297041;

  public static final int mbridge_text_layout = 2131297042;

  public static final int mbridge_textureview = 2131297043;

  public static final int mbridge_title_layout = 2131297044;

  public static final int mbridge_top_control = 2131297045;

  public static final int mbridge_top_finger_bg = 2131297046;

  public static final int mbridge_top_icon_iv = 2131297047;

  public static final int mbridge_top_item_rl = 2131297048;

  public static final int mbridge_top_iv = 2131297049;

  public static final int mbridge_top_play_bg = 2131297050;

  public static final int mbridge_top_ration = 2131297051;

  public static final int mbridge_top_title_tv = 2131297052;

  public static final int mbridge_tv_appdesc = 2131297053;

  public static final int mbridge_tv_apptitle = 2131297054;

  public static final int mbridge_tv_count = 2131297055;

  public static final int mbridge_tv_cta = 2131297056;

  public static final int mbridge_tv_desc = 2131297057;

  public static final int mbridge_tv_flag = 2131297058;

  public static final int mbridge_tv_install = 2131297059;

  public static final int mbridge_tv_number = 2131297060;

  public static final int mbridge_tv_number_layout = 2131297061;

  public static final int mbridge_tv_reward_status = 2131297062;

  public static final int mbridge_tv_title = 2131297063;

  public static final int mbridge_tv_vasttag = 2131297064;

  public static final int mbridge_tv_vasttitle = 2131297065;

  public static final int mbridge_vec_btn = 2131297066;

  public static final int mbridge_vec_iv_close = 2131297067;

  public static final int mbridge_vec_iv_icon = 2131297068;

  public static final int mbridge_vec_tv_desc = 2131297069;

  public static final int mbridge_vec_tv_title = 2131297070;

  public static final int mbridge_vfpv = 2131297071;

  public static final int mbridge_vfpv_fl = 2131297072;

  public static final int mbridge_video_common_alertview_cancel_button = 2131297073;

  public static final int mbridge_video_common_alertview_confirm_button = 2131297074;

  public static final int mbridge_video_common_alertview_contentview = 2131297075;

  public static final int mbridge_video_common_alertview_contentview_scrollview = 2131297076;

  public static final int mbridge_video_common_alertview_private_action_button = 2131297077;

  public static final int mbridge_video_common_alertview_titleview = 2131297078;

  public static final int mbridge_video_progress_bar = 2131297079;

  public static final int mbridge_video_templete_container = 2131297080;

  public static final int mbridge_video_templete_progressbar = 2131297081;

  public static final int mbridge_video_templete_videoview = 2131297082;

  public static final int mbridge_video_templete_webview_parent = 2131297083;

  public static final int mbridge_videoview_bg = 2131297084;

  public static final int mbridge_view_cover = 2131297085;

  public static final int mbridge_viewgroup_ctaroot = 2131297086;

  public static final int mbridge_windwv_close = 2131297087;

  public static final int mbridge_windwv_content_rl = 2131297088;

  /**
   * media_view, at 2131297089, comes straight after the long prefix block ends at 2131297088. It
   * also differs from cv_media_view at 2131296491, so the two cannot be used interchangeably.
   */
  public static final int media_view = 2131297089;

  public static final int message = 2131297094;

  public static final int middle = 2131297095;

  public static final int mini = 2131297096;

  public static final int month_grid = 2131297097;

  public static final int month_navigation_bar = 2131297098;

  public static final int month_navigation_fragment_toggle = 2131297099;

  public static final int month_navigation_next = 2131297100;

  public static final int month_navigation_previous = 2131297101;

  public static final int month_title = 2131297102;

  public static final int motion_base = 2131297103;

  /**
   * mrec_ad_view_container, mrec_control_button and mrec_control_view take 2131297104 to
   * 2131297106. They mirror the banner_ names in structure but share no values with them.
   */
  public static final int mrec_ad_view_container = 2131297104;

  public static final int mrec_control_button = 2131297105;

  public static final int mrec_control_view = 2131297106;

  /**
   * The mtrl_ fields run from 2131297107 to 2131297129 with no gap, 23 in all. They mix view ids
   * with tag-style names such as mtrl_internal_children_alpha_tag, and every one of them is an int
   * constant of the same kind.
   */
  public static final int mtrl_anchor_parent = 2131297107;

  public static final int mtrl_calendar_day_selector_frame = 2131297108;

  public static final int mtrl_calendar_days_of_week = 2131297109;

  public static final int mtrl_calendar_frame = 2131297110;

  public static final int mtrl_calendar_main_pane = 2131297111;

  public static final int mtrl_calendar_months = 2131297112;

  public static final int mtrl_calendar_selection_frame = 2131297113;

  public static final int mtrl_calendar_text_input_frame = 2131297114;

  public static final int mtrl_calendar_year_selector_frame = 2131297115;

  public static final int mtrl_card_checked_layer_id = 2131297116;

  public static final int mtrl_child_content_container = 2131297117;

  public static final int mtrl_internal_children_alpha_tag = 2131297118;

  public static final int mtrl_motion_snapshot_view = 2131297119;

  public static final int mtrl_picker_fullscreen = 2131297120;

  public static final int mtrl_picker_header = 2131297121;

  public static final int mtrl_picker_header_selection_text = 2131297122;

  public static final int mtrl_picker_header_title_and_selection = 2131297123;

  public static final int mtrl_picker_header_toggle = 2131297124;

  public static final int mtrl_picker_text_input_date = 2131297125;

  public static final int mtrl_picker_text_input_range_end = 2131297126;

  public static final int mtrl_picker_text_input_range_start = 2131297127;

  public static final int mtrl_picker_title_text = 2131297128;

  public static final int mtrl_view_tag_bottom_padding = 2131297129;

  public static final int multiply = 2131297130;

  /**
   * native_ad_view, at 2131297131, and native_ad_view_container, at 2131297132, are separate ids.
   * So is ad_view_container at 2131296332, so a container id must be chosen by its exact name.
   */
  public static final int native_ad_view = 2131297131;

  public static final int native_ad_view_container = 2131297132;

  public static final int native_banner_switch = 2131297133;

  public static final int native_control_button = 2131297134;

  public static final int native_control_view = 2131297135;

  public static final int native_mrec_switch = 2131297136;

  /**
   * The six navigation_bar_item_ fields are consecutive, 2131297137 to 2131297142. Their ASCII
   * order places active_indicator first and small_label last.
   */
  public static final int navigation_bar_item_active_indicator_view = 2131297137;

  public static final int navigation_bar_item_icon_container = 2131297138;

  public static final int navigation_bar_item_icon_view = 2131297139;

  public static final int navigation_bar_item_labels_group = 2131297140;

  public static final int navigation_bar_item_large_label_view = 2131297141;

  public static final int navigation_bar_item_small_label_view = 2131297142;

  public static final int navigation_header_container = 2131297143;

  /**
   * never is 2131297144. It sorts before neverCompleteToEnd and neverCompleteToStart, at
   * 2131297145 and 2131297146, because a name always sorts ahead of any longer name it is a prefix
   * of.
   */
  public static final int never = 2131297144;

  public static final int neverCompleteToEnd = 2131297145;

  public static final int neverCompleteToStart = 2131297146;

  public static final int noState = 2131297148;

  public static final int none = 2131297149;

  public static final int normal = 2131297152;

  public static final int north = 2131297153;

  public static final int notification_background = 2131297154;

  public static final int notification_main_column = 2131297155;

  public static final int notification_main_column_container = 2131297156;

  public static final int off = 2131297157;

  public static final int offline_dialog_advertiser_name = 2131297159;

  public static final int offline_dialog_image = 2131297160;

  public static final int offline_dialog_text = 2131297161;

  public static final int on = 2131297162;

  /**
   * The 14 open_search_ fields run from 2131297164 to 2131297177 without a gap.
   * open_search_bar_text_view sorts first because 'b' precedes 'v'.
   */
  public static final int open_search_bar_text_view = 2131297164;

  public static final int open_search_view_background = 2131297165;

  public static final int open_search_view_clear_button = 2131297166;

  public static final int open_search_view_content_container = 2131297167;

  public static final int open_search_view_divider = 2131297168;

  public static final int open_search_view_dummy_toolbar = 2131297169;

  public static final int open_search_view_edit_text = 2131297170;

  public static final int open_search_view_header_container = 2131297171;

  public static final int open_search_view_root = 2131297172;

  public static final int open_search_view_scrim = 2131297173;

  public static final int open_search_view_search_prefix = 2131297174;

  public static final int open_search_view_status_bar_spacer = 2131297175;

  public static final int open_search_view_toolbar = 2131297176;

  public static final int open_search_view_toolbar_container = 2131297177;

  public static final int outline = 2131297179;

  public static final int outward = 2131297180;

  public static final int overshoot = 2131297181;

  public static final int packed = 2131297182;

  public static final int pageCard = 2131297183;

  public static final int parallax = 2131297187;

  public static final int parent = 2131297188;

  public static final int parentPanel = 2131297189;

  public static final int parentRelative = 2131297190;

  public static final int parent_matrix = 2131297191;

  public static final int password_toggle = 2131297192;

  public static final int path = 2131297193;

  public static final int pathRelative = 2131297194;

  public static final int percent = 2131297198;

  public static final int pin = 2131297201;

  /**
   * position, at 2131297203, and transition_position, at 2131297411, are distinct ids despite the
   * shared word. An int comparison against one never matches the other.
   */
  public static final int position = 2131297203;

  public static final int postLayout = 2131297204;

  public static final int pressed = 2131297205;

  public static final int previewPage = 2131297206;

  public static final int primary = 2131297208;

  public static final int progress_circular = 2131297209;

  public static final int progress_horizontal = 2131297210;

  public static final int radial = 2131297213;

  public static final int radio = 2131297214;

  public static final int radio_button = 2131297215;

  public static final int ratingBar = 2131297216;

  public static final int realZoom = 2131297219;

  public static final int rectangles = 2131297220;

  public static final int report_ad_button = 2131297222;

  /**
   * report_ad_button and report_drawn are 2131297222 and 2131297223. The shared "report_" prefix
   * only determines where they fall in the sort; the ids themselves are unrelated.
   */
  public static final int report_drawn = 2131297223;

  public static final int restart = 2131297224;

  public static final int reverse = 2131297225;

  public static final int reverseSawtooth = 2131297226;

  /**
   * rewarded_control_button and rewarded_control_view, at 2131297227 and 2131297228, follow the
   * same control-button and control-view naming as the banner, mrec, native and interstitial
   * pairs. Each pair holds its own values.
   */
  public static final int rewarded_control_button = 2131297227;

  public static final int rewarded_control_view = 2131297228;

  public static final int right = 2131297229;

  public static final int rightToLeft = 2131297230;

  public static final int right_icon = 2131297231;

  public static final int right_side = 2131297232;

  public static final int right_to_left = 2131297233;

  public static final int rlCancel = 2131297234;

  public static final int rounded = 2131297240;

  public static final int row_index_key = 2131297241;

  public static final int rtl = 2131297242;

  /**
   * rv_language is 2131297254 and save_non_transition_alpha is 2131297258. The three values in
   * between belong to no field in this class.
   */
  public static final int rv_language = 2131297254;

  public static final int save_non_transition_alpha = 2131297258;

  public static final int save_overlay_view = 2131297259;

  public static final int sawtooth = 2131297260;

  public static final int scale = 2131297263;

  public static final int screen = 2131297267;

  public static final int scrollIndicatorDown = 2131297269;

  public static final int scrollIndicatorUp = 2131297270;

  public static final int scrollView = 2131297271;

  public static final int scrollable = 2131297272;

  /**
   * The search_ fields run from 2131297273 to 2131297283, but 2131297277 is skipped between
   * search_close_btn and search_edit_frame. So even a family with a shared prefix can contain a
   * hole.
   */
  public static final int search_badge = 2131297273;

  public static final int search_bar = 2131297274;

  public static final int search_button = 2131297275;

  public static final int search_close_btn = 2131297276;

  public static final int search_edit_frame = 2131297278;

  public static final int search_go_btn = 2131297279;

  public static final int search_mag_icon = 2131297280;

  public static final int search_plate = 2131297281;

  public static final int search_src_text = 2131297282;

  public static final int search_voice_btn = 2131297283;

  public static final int select_dialog_listview = 2131297286;

  public static final int selected = 2131297287;

  public static final int selection_type = 2131297288;

  /**
   * sharedValueSet and sharedValueUnset are 2131297290 and 2131297291. They are two distinct ids,
   * so a check for one state must compare against its own field.
   */
  public static final int sharedValueSet = 2131297290;

  public static final int sharedValueUnset = 2131297291;

  public static final int shortcut = 2131297293;

  public static final int show_mrec_button = 2131297297;

  public static final int show_native_button = 2131297298;

  public static final int sin = 2131297299;

  public static final int skipped = 2131297301;

  public static final int slide = 2131297302;

  public static final int snackbar_action = 2131297303;

  public static final int snackbar_text = 2131297304;

  public static final int software = 2131297311;

  public static final int south = 2131297312;

  public static final int spacer = 2131297313;

  public static final int special_effects_controller_view_tag = 2131297314;

  public static final int spline = 2131297315;

  public static final int split_action_bar = 2131297316;

  public static final int spread = 2131297318;

  public static final int spread_inside = 2131297319;

  public static final int spring = 2131297320;

  public static final int square = 2131297321;

  public static final int src_atop = 2131297322;

  public static final int src_in = 2131297323;

  public static final int src_over = 2131297324;

  public static final int standard = 2131297325;

  /**
   * start, startHorizontal, startToEnd and startVertical take 2131297326 to 2131297329. The order
   * comes from 'H' < 'T' < 'V' in ASCII, so the values follow the letters, not any layout meaning.
   */
  public static final int start = 2131297326;

  public static final int startHorizontal = 2131297327;

  public static final int startToEnd = 2131297328;

  public static final int startVertical = 2131297329;

  public static final int staticLayout = 2131297330;

  public static final int staticPostLayout = 2131297331;

  public static final int status_icon = 2131297332;

  public static final int status_textview = 2131297333;

  public static final int stop = 2131297334;

  public static final int stretch = 2131297335;

  public static final int submenuarrow = 2131297337;

  public static final int submit_area = 2131297338;

  public static final int success_message = 2131297339;

  public static final int surface_view = 2131297341;

  public static final int tabMode = 2131297345;

  /**
   * The 15 tag_ fields hold the consecutive values 2131297348 to 2131297362. Each one is a
   * separate int key, and no two of them are equal, so data kept under one key cannot collide with
   * data kept under another.
   */
  public static final int tag_accessibility_actions = 2131297348;

  public static final int tag_accessibility_clickable_spans = 2131297349;

  public static final int tag_accessibility_heading = 2131297350;

  public static final int tag_accessibility_pane_title = 2131297351;

  public static final int tag_compat_insets_dispatch = 2131297352;

  public static final int tag_on_apply_window_listener = 2131297353;

  public static final int tag_on_receive_content_listener = 2131297354;

  public static final int tag_on_receive_content_mime_types = 2131297355;

  public static final int tag_screen_reader_focusable = 2131297356;

  public static final int tag_state_description = 2131297357;

  public static final int tag_system_bar_state_monitor = 2131297358;

  public static final int tag_transition_group = 2131297359;

  public static final int tag_unhandled_key_event_manager = 2131297360;

  public static final int tag_unhandled_key_listeners = 2131297361;

  public static final int tag_window_insets_animation_callback = 2131297362;

  /**
   * text is 2131297363 and text2 is 2131297364. Then come textSpacerNoButtons at 2131297366 and
   * textSpacerNoTitle at 2131297367, following the rule that digits sort below capital letters.
   */
  public static final int text = 2131297363;

  public static final int text2 = 2131297364;

  public static final int textSpacerNoButtons = 2131297366;

  public static final int textSpacerNoTitle = 2131297367;

  public static final int textView = 2131297370;

  public static final int text_input_end_icon = 2131297374;

  public static final int text_input_error_icon = 2131297375;

  public static final int text_input_start_icon = 2131297376;

  /**
   * The textinput_ names, 2131297377 to 2131297382, come after text_input_start_icon at 2131297376
   * because '_' sorts below 'i'. The two spellings are separate groups of ids.
   */
  public static final int textinput_counter = 2131297377;

  public static final int textinput_error = 2131297378;

  public static final int textinput_helper_text = 2131297379;

  public static final int textinput_placeholder = 2131297380;

  public static final int textinput_prefix_text = 2131297381;

  public static final int textinput_suffix_text = 2131297382;

  public static final int textmsg = 2131297383;

  public static final int texture_view = 2131297384;

  public static final int time = 2131297385;

  public static final int title = 2131297386;

  public static final int titleDividerNoCustom = 2131297387;

  public static final int title_template = 2131297388;

  public static final int toast_icon = 2131297389;

  public static final int toast_root = 2131297390;

  public static final int toast_text = 2131297391;

  public static final int tooltip = 2131297398;

  public static final int top = 2131297399;

  public static final int topPanel = 2131297400;

  public static final int topToBottom = 2131297401;

  public static final int top_to_bottom = 2131297402;

  public static final int touch_outside = 2131297403;

  /**
   * The eight transition_ fields run from 2131297406 to 2131297413 with no gap. transition_clip
   * comes first and transition_transform last, in alphabetical order.
   */
  public static final int transition_clip = 2131297406;

  public static final int transition_current_scene = 2131297407;

  public static final int transition_image_transform = 2131297408;

  public static final int transition_layout_save = 2131297409;

  public static final int transition_pause_alpha = 2131297410;

  public static final int transition_position = 2131297411;

  public static final int transition_scene_layoutid_cache = 2131297412;

  public static final int transition_transform = 2131297413;

  public static final int triangle = 2131297414;

  /**
   * tvCancel, at 2131297415, and tvPageNumber, at 2131297421, sort before every tv_ name, starting
   * with tv_action at 2131297429, because capital letters sort below '_'.
   */
  public static final int tvCancel = 2131297415;

  public static final int tvPageNumber = 2131297421;

  public static final int tv_action = 2131297429;

  public static final int tv_app_name = 2131297443;

  public static final int tv_cancel = 2131297449;

  public static final int tv_content = 2131297455;

  public static final int tv_difficult_use = 2131297465;

  public static final int tv_edit = 2131297467;

  public static final int tv_edit_file = 2131297468;

  public static final int tv_explore = 2131297475;

  public static final int tv_explore_tools = 2131297476;

  public static final int tv_introduction_title = 2131297490;

  public static final int tv_many_advertisement = 2131297497;

  public static final int tv_message = 2131297499;

  public static final int tv_negative = 2131297502;

  public static final int tv_next = 2131297503;

  public static final int tv_not_uninstall = 2131297506;

  public static final int tv_other = 2131297509;

  public static final int tv_positive = 2131297518;

  public static final int tv_primary = 2131297519;

  public static final int tv_rate_message = 2131297531;

  public static final int tv_rating_for_us = 2131297532;

  public static final int tv_reconnect = 2131297533;

  public static final int tv_scan_file = 2131297535;

  public static final int tv_secondary = 2131297537;

  public static final int tv_start = 2131297543;

  public static final int tv_still_uninstall = 2131297545;

  /**
   * tv_title, at 2131297548, and tv_tittle, at 2131297551, are two separate ids whose names differ
   * by one letter. Each layout lookup must use the exact field its view was given.
   */
  public static final int tv_title = 2131297548;

  public static final int tv_tittle = 2131297551;

  public static final int tv_uninstall = 2131297553;

  public static final int unchecked = 2131297555;

  public static final int uniform = 2131297557;

  public static final int uninstall_container = 2131297558;

  public static final int unlabeled = 2131297559;

  public static final int up = 2131297561;

  public static final int vertical = 2131297563;

  public static final int vertical_only = 2131297564;

  public static final int videoView = 2131297566;

  /**
   * view2 to view4 take 2131297567 to 2131297569. No field named view1 appears, and videoView sits
   * just below them at 2131297566.
   */
  public static final int view2 = 2131297567;

  public static final int view3 = 2131297568;

  public static final int view4 = 2131297569;

  public static final int view_body = 2131297572;

  public static final int view_dim = 2131297574;

  public static final int view_icon = 2131297576;

  public static final int view_offset_helper = 2131297578;

  public static final int view_pager = 2131297579;

  public static final int view_primary = 2131297581;

  public static final int view_transition = 2131297583;

  /**
   * The five view_tree_ fields run from 2131297584 to 2131297588 without a gap.
   * view_tree_disjoint_parent sorts first because 'd' precedes 'l'.
   */
  public static final int view_tree_disjoint_parent = 2131297584;

  public static final int view_tree_lifecycle_owner = 2131297585;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131297586;

  public static final int view_tree_saved_state_registry_owner = 2131297587;

  public static final int view_tree_view_model_store_owner = 2131297588;

  public static final int visible = 2131297589;

  public static final int visible_removing_fragment_view_tag = 2131297590;

  public static final int warning_message = 2131297592;

  public static final int west = 2131297594;

  public static final int wide = 2131297595;

  public static final int with_icon = 2131297597;

  public static final int withinBounds = 2131297598;

  public static final int wrap = 2131297599;

  /**
   * wrap_content is 2131297600 and wrap_content_constrained is 2131297601. They are distinct ids,
   * adjacent only because one name is a prefix of the other.
   */
  public static final int wrap_content = 2131297600;

  public static final int wrap_content_constrained = 2131297601;

  public static final int x_left = 2131297602;

  public static final int x_right = 2131297603;

  /**
   * This is the highest value in the class, 2131297604, since 'z' sorts last. It lies 1347 above
   * BOTTOM_END at 2131296257, so every field falls in that span and stays below Integer.MAX_VALUE,
   * 2147483647.
   */
  public static final int zoom = 2131297604;

  /**
   * The private constructor with an empty body means code outside the class cannot create an
   * instance. Combined with the final class and the static fields, every field is read through the
   * class name, and there is no per-instance state.
   */
  private IdResources() {
  }
}
