/*
 * Gives 684 names to fixed int values that other code reads by name instead of by literal. The
 * values are consecutive: each field is exactly one more than the field declared before it,
 * running from 2131230720 to 2131231403, so no two names share a value. The declaration order is
 * the order String.compareTo gives the names, which compares character codes one by one. So value
 * order and name order agree, and the lowest value in any group of fields belongs to the name that
 * sorts first. There are no methods and no mutable state.
 */
package app.core;

/**
 * The class is final, so it cannot be subclassed, and every member is static, so an instance would
 * carry nothing. Each field is a static final int set from a constant expression, which makes it a
 * constant variable in the Java sense. javac therefore copies the literal into each class that
 * reads it, and the field can serve as a switch case label. A changed value reaches other classes
 * only once they are recompiled. Until then they keep the old number.
 */
public final class ViewIds {
	/**
	 * 2131230720 is the base of the table. For any field, its value minus this base equals the
	 * number of fields declared before it. Every value is positive and nonzero, so a 0 or -1 held
	 * elsewhere never equals any of these names. Because all 684 values differ, any subset of them
	 * can appear together as case labels in one switch without a duplicate-label compile error.
	 */
	public static final int ALT = 2131230720;
	public static final int BOTTOM_END = 2131230721;
	public static final int BOTTOM_START = 2131230722;
	public static final int CTRL = 2131230723;
	/**
	 * CropOverlayView comes after CTRL because the comparison uses character codes. Uppercase T
	 * (84) is below lowercase r (114), so CTRL sorts first. The same rule puts ImageView_image
	 * before META and SYM before Scrollview. As the fifth field, CropOverlayView sits at offset 4
	 * from the base, which is 2131230724.
	 */
	public static final int CropOverlayView = 2131230724;
	public static final int CropProgressBar = 2131230725;
	public static final int FUNCTION = 2131230726;
	public static final int ImageView_image = 2131230727;
	public static final int META = 2131230728;
	public static final int NO_DEBUG = 2131230729;
	public static final int SHIFT = 2131230730;
	public static final int SHOW_ALL = 2131230731;
	public static final int SHOW_PATH = 2131230732;
	public static final int SHOW_PROGRESS = 2131230733;
	public static final int SYM = 2131230734;
	public static final int Scrollview = 2131230735;
	public static final int TOP_END = 2131230736;
	public static final int TOP_START = 2131230737;
	/**
	 * accelerate is 2131230738, offset 18, because exactly 18 names starting with an uppercase
	 * letter come before it. In a character-code sort, every uppercase letter (65 to 90) ranks
	 * below every lowercase letter (97 to 122), so all of them sort first. The underscore (95)
	 * falls between the two ranges, and that decides many orderings further down.
	 */
	public static final int accelerate = 2131230738;
	public static final int accessibility_action_clickable_span = 2131230739;
	public static final int accessibility_custom_action_0 = 2131230740;
	public static final int accessibility_custom_action_1 = 2131230741;
	/**
	 * Numbered suffixes sort as text, not as numbers, so _10 through _19 come between _1 and _2.
	 * accessibility_custom_action_0 is 2131230740 and _1 is 2131230741. Adding 2 to _0 gives
	 * 2131230742, which is _10, and _2 does not appear until 2131230752. A suffix number therefore
	 * cannot be turned into one of these values by arithmetic on _0. Each must be read by its own
	 * name.
	 */
	public static final int accessibility_custom_action_10 = 2131230742;
	public static final int accessibility_custom_action_11 = 2131230743;
	public static final int accessibility_custom_action_12 = 2131230744;
	public static final int accessibility_custom_action_13 = 2131230745;
	public static final int accessibility_custom_action_14 = 2131230746;
	public static final int accessibility_custom_action_15 = 2131230747;
	public static final int accessibility_custom_action_16 = 2131230748;
	public static final int accessibility_custom_action_17 = 2131230749;
	public static final int accessibility_custom_action_18 = 2131230750;
	public static final int accessibility_custom_action_19 = 2131230751;
	public static final int accessibility_custom_action_2 = 2131230752;
	public static final int accessibility_custom_action_20 = 2131230753;
	public static final int accessibility_custom_action_21 = 2131230754;
	public static final int accessibility_custom_action_22 = 2131230755;
	public static final int accessibility_custom_action_23 = 2131230756;
	public static final int accessibility_custom_action_24 = 2131230757;
	public static final int accessibility_custom_action_25 = 2131230758;
	public static final int accessibility_custom_action_26 = 2131230759;
	public static final int accessibility_custom_action_27 = 2131230760;
	public static final int accessibility_custom_action_28 = 2131230761;
	public static final int accessibility_custom_action_29 = 2131230762;
	public static final int accessibility_custom_action_3 = 2131230763;
	/**
	 * _30 and _31 sit between _3 and _4 for the same reason. The 32 accessibility_custom_action_
	 * fields still fill 2131230740 to 2131230771 with no gap. Checked one by one, only _0 and _1
	 * equal the value of _0 plus their suffix. For example, _4 is _0 + 26 and _9 is _0 + 31.
	 */
	public static final int accessibility_custom_action_30 = 2131230764;
	public static final int accessibility_custom_action_31 = 2131230765;
	public static final int accessibility_custom_action_4 = 2131230766;
	public static final int accessibility_custom_action_5 = 2131230767;
	public static final int accessibility_custom_action_6 = 2131230768;
	public static final int accessibility_custom_action_7 = 2131230769;
	public static final int accessibility_custom_action_8 = 2131230770;
	public static final int accessibility_custom_action_9 = 2131230771;
	/**
	 * action0 (2131230772) sorts before action_bar because the digit 0 (code 48) is below the
	 * underscore (code 95). At the other end of the group, actions follows action_text because the
	 * underscore is below s (code 115). So the plural name sorts after every action_ field rather
	 * than next to action0.
	 */
	public static final int action0 = 2131230772;
	public static final int action_bar = 2131230773;
	public static final int action_bar_activity_content = 2131230774;
	public static final int action_bar_container = 2131230775;
	public static final int action_bar_root = 2131230776;
	public static final int action_bar_spinner = 2131230777;
	public static final int action_bar_subtitle = 2131230778;
	public static final int action_bar_title = 2131230779;
	public static final int action_container = 2131230780;
	public static final int action_context_bar = 2131230781;
	public static final int action_divider = 2131230782;
	public static final int action_image = 2131230783;
	public static final int action_menu_divider = 2131230784;
	public static final int action_menu_presenter = 2131230785;
	public static final int action_mode_bar = 2131230786;
	public static final int action_mode_bar_stub = 2131230787;
	public static final int action_mode_close_button = 2131230788;
	public static final int action_text = 2131230789;
	public static final int actions = 2131230790;
	public static final int activity_chooser_view_content = 2131230791;
	/**
	 * The ad_ names form one unbroken block of 13 fields, from 2131230792 to 2131230804. No other
	 * name falls inside the block, since every name in it shares the ad_ prefix and nothing else
	 * sorts between them.
	 */
	public static final int ad_advertiser = 2131230792;
	public static final int ad_app_icon = 2131230793;
	public static final int ad_body = 2131230794;
	public static final int ad_call_to_action = 2131230795;
	public static final int ad_choices_container = 2131230796;
	public static final int ad_headline = 2131230797;
	public static final int ad_layout_exit = 2131230798;
	public static final int ad_media = 2131230799;
	public static final int ad_price = 2131230800;
	public static final int ad_stars = 2131230801;
	public static final int ad_store = 2131230802;
	public static final int ad_unified_layout = 2131230803;
	public static final int ad_unit = 2131230804;
	/**
	 * add follows ad_unit because d (100) is above the underscore (95). Keeping the run
	 * consecutive while inserting a new name at its sorted place would raise every later field by
	 * one. For example, a name sorting just before add would take 2131230805 and push add to
	 * 2131230806, the value addsly holds now.
	 */
	public static final int add = 2131230805;
	public static final int addsly = 2131230806;
	public static final int adjust_height = 2131230807;
	public static final int adjust_width = 2131230808;
	public static final int admob_layout_native_banner_histroy = 2131230809;
	/**
	 * admob_layout_native_banner_histroy2 follows admob_layout_native_banner_histroy directly
	 * because a string sorts after any string that it begins with. The same prefix rule orders
	 * chip before chip1, chip2 and chip3, and line before line1 and line3. chip_group then comes
	 * after chip3 because digits sort below the underscore.
	 */
	public static final int admob_layout_native_banner_histroy2 = 2131230810;
	public static final int admob_layout_native_histroy = 2131230811;
	public static final int admob_layout_native_main = 2131230812;
	public static final int admob_layout_native_splash = 2131230813;
	public static final int admob_layout_native_splash2 = 2131230814;
	public static final int aim_at_iv = 2131230815;
	public static final int alertTitle = 2131230816;
	public static final int aligned = 2131230817;
	public static final int all = 2131230818;
	public static final int always = 2131230819;
	public static final int animateToEnd = 2131230820;
	public static final int animateToStart = 2131230821;
	public static final int animate_lay = 2131230822;
	public static final int asConfigured = 2131230823;
	public static final int async = 2131230824;
	public static final int auto = 2131230825;
	public static final int autoComplete = 2131230826;
	public static final int autoCompleteToEnd = 2131230827;
	public static final int autoCompleteToStart = 2131230828;
	public static final int bannerss = 2131230829;
	public static final int barrier = 2131230830;
	public static final int baseline = 2131230831;
	public static final int beginOnFirstDraw = 2131230832;
	public static final int beginning = 2131230833;
	public static final int bidirectional = 2131230834;
	public static final int blocking = 2131230835;
	public static final int bottom = 2131230836;
	public static final int bottom_bannerss = 2131230837;
	public static final int bounce = 2131230838;
	public static final int browser_actions_header_text = 2131230839;
	public static final int browser_actions_menu_item_icon = 2131230840;
	public static final int browser_actions_menu_item_text = 2131230841;
	public static final int browser_actions_menu_items = 2131230842;
	public static final int browser_actions_menu_view = 2131230843;
	public static final int btn_allow = 2131230844;
	public static final int btn_animate = 2131230845;
	public static final int btn_camera_main = 2131230846;
	public static final int btn_cancel = 2131230847;
	public static final int btn_more = 2131230848;
	public static final int btn_src = 2131230849;
	public static final int btn_tar = 2131230850;
	public static final int buttonPanel = 2131230851;
	public static final int cache_measures = 2131230852;
	public static final int cam_graphic_overlay = 2131230853;
	public static final int camera_layout_instant = 2131230854;
	public static final int cancel_action = 2131230855;
	public static final int cancel_button = 2131230856;
	public static final int card = 2131230857;
	public static final int center = 2131230858;
	/**
	 * Uppercase C (67) is below the underscore (95), so the camel-cased names come before the
	 * underscored ones. The order is center at 2131230858, centerCrop at 2131230859, centerInside,
	 * then center_horizontal at 2131230861 and center_vertical.
	 */
	public static final int centerCrop = 2131230859;
	public static final int centerInside = 2131230860;
	public static final int center_horizontal = 2131230861;
	public static final int center_vertical = 2131230862;
	public static final int chain = 2131230863;
	public static final int chains = 2131230864;
	public static final int checkbox = 2131230865;
	public static final int checked = 2131230866;
	public static final int chip = 2131230867;
	public static final int chip1 = 2131230868;
	public static final int chip2 = 2131230869;
	public static final int chip3 = 2131230870;
	public static final int chip_group = 2131230871;
	public static final int chronometer = 2131230872;
	public static final int circle_center = 2131230873;
	public static final int circular = 2131230874;
	public static final int clear_text = 2131230875;
	public static final int clip_horizontal = 2131230876;
	public static final int clip_vertical = 2131230877;
	public static final int close_iv = 2131230878;
	public static final int cn_ly = 2131230879;
	public static final int collapseActionView = 2131230880;
	public static final int comon_ly = 2131230881;
	public static final int confirm_button = 2131230882;
	public static final int constraintLayout = 2131230883;
	public static final int container = 2131230884;
	public static final int container_ad_exit = 2131230885;
	public static final int container_detail_input = 2131230886;
	public static final int container_detail_output = 2131230887;
	public static final int container_exit_alert_message = 2131230888;
	public static final int container_rating = 2131230889;
	public static final int content = 2131230890;
	public static final int contentPanel = 2131230891;
	public static final int coordinator = 2131230892;
	public static final int cos = 2131230893;
	public static final int cropImageView = 2131230894;
	public static final int crop_image_menu_crop = 2131230895;
	public static final int crop_image_menu_flip = 2131230896;
	public static final int crop_image_menu_flip_horizontally = 2131230897;
	public static final int crop_image_menu_flip_vertically = 2131230898;
	public static final int crop_image_menu_rotate_left = 2131230899;
	public static final int crop_image_menu_rotate_right = 2131230900;
	public static final int crop_image_view = 2131230901;
	public static final int cross_iv = 2131230902;
	public static final int current_scene = 2131230903;
	public static final int custom = 2131230904;
	public static final int customPanel = 2131230905;
	public static final int custom_toast_message = 2131230906;
	public static final int cut = 2131230907;
	public static final int dark = 2131230908;
	public static final int date_picker_actions = 2131230909;
	public static final int decelerate = 2131230910;
	public static final int decelerateAndComplete = 2131230911;
	public static final int decor_content_parent = 2131230912;
	public static final int default_activity_button = 2131230913;
	public static final int delete = 2131230914;
	public static final int deltaRelative = 2131230915;
	public static final int dependency_ordering = 2131230916;
	public static final int design_bottom_sheet = 2131230917;
	public static final int design_menu_item_action_area = 2131230918;
	public static final int design_menu_item_action_area_stub = 2131230919;
	public static final int design_menu_item_text = 2131230920;
	public static final int design_navigation_view = 2131230921;
	public static final int dialog_button = 2131230922;
	public static final int dialog_image = 2131230923;
	public static final int dimensions = 2131230924;
	public static final int direct = 2131230925;
	public static final int disableHome = 2131230926;
	public static final int disablePostScroll = 2131230927;
	public static final int disableScroll = 2131230928;
	public static final int dragDown = 2131230929;
	public static final int dragEnd = 2131230930;
	public static final int dragLeft = 2131230931;
	public static final int dragRight = 2131230932;
	public static final int dragStart = 2131230933;
	public static final int dragUp = 2131230934;
	public static final int drawer_home = 2131230935;
	public static final int dropdown_menu = 2131230936;
	public static final int easeIn = 2131230937;
	public static final int easeInOut = 2131230938;
	public static final int easeOut = 2131230939;
	public static final int edit_query = 2131230940;
	public static final int end = 2131230941;
	public static final int end_padder = 2131230942;
	public static final int enterAlways = 2131230943;
	public static final int enterAlwaysCollapsed = 2131230944;
	public static final int enter_ed = 2131230945;
	public static final int enter_uesr_ed = 2131230946;
	public static final int etSearch = 2131230947;
	public static final int et_cross_ly = 2131230948;
	public static final int exitUntilCollapsed = 2131230949;
	public static final int exit_no = 2131230950;
	public static final int exit_yes = 2131230951;
	public static final int expand_activities_button = 2131230952;
	public static final int expanded_menu = 2131230953;
	public static final int fade = 2131230954;
	public static final int fade_in = 2131230955;
	public static final int fade_in_out = 2131230956;
	public static final int fade_out = 2131230957;
	public static final int fill = 2131230958;
	public static final int fill_horizontal = 2131230959;
	public static final int fill_vertical = 2131230960;
	public static final int filled = 2131230961;
	public static final int fitCenter = 2131230962;
	public static final int fitToContents = 2131230963;
	public static final int fixed = 2131230964;
	public static final int flip = 2131230965;
	public static final int floating = 2131230966;
	public static final int forever = 2131230967;
	public static final int frame_layout_scan = 2131230968;
	public static final int ghost_view = 2131230969;
	public static final int ghost_view_holder = 2131230970;
	public static final int give_us_a_review_landmine_button = 2131230971;
	public static final int give_us_a_review_landmine_main_layout = 2131230972;
	public static final int give_us_a_review_landmine_text_1 = 2131230973;
	public static final int give_us_a_review_landmine_text_2 = 2131230974;
	public static final int gone = 2131230975;
	public static final int graph = 2131230976;
	public static final int graph_wrap = 2131230977;
	public static final int group_divider = 2131230978;
	public static final int group_layouttransition_backup = 2131230979;
	public static final int grouping = 2131230980;
	public static final int groups = 2131230981;
	public static final int guideline = 2131230982;
	public static final int header_title = 2131230983;
	public static final int hideable = 2131230984;
	public static final int home = 2131230985;
	public static final int homeAsUp = 2131230986;
	public static final int honorRequest = 2131230987;
	public static final int icon = 2131230988;
	public static final int icon_group = 2131230989;
	public static final int icon_only = 2131230990;
	public static final int ifRoom = 2131230991;
	public static final int ignore = 2131230992;
	public static final int ignoreRequest = 2131230993;
	public static final int image = 2131230994;
	public static final int imagePadding = 2131230995;
	public static final int incoming = 2131230996;
	public static final int info = 2131230997;
	public static final int invisible = 2131230998;
	public static final int italic = 2131230999;
	public static final int item = 2131231000;
	public static final int item_root_history = 2131231001;
	public static final int item_touch_helper_previous_elevation = 2131231002;
	public static final int iv_arrow_back = 2131231003;
	public static final int iv_copy_translated_word_history = 2131231004;
	public static final int iv_cross_result_box = 2131231005;
	public static final int iv_fav = 2131231006;
	public static final int iv_flash_toggle = 2131231007;
	public static final int iv_import = 2131231008;
	public static final int iv_ins_top_cross = 2131231009;
	public static final int iv_instant = 2131231010;
	public static final int iv_logo_box = 2131231011;
	public static final int iv_logo_nav = 2131231012;
	public static final int iv_logo_splash = 2131231013;
	public static final int iv_menu_drawer = 2131231014;
	public static final int iv_mic_main = 2131231015;
	/**
	 * As an example of the offset rule, iv_nav_history is 2131231016. Subtracting the base gives
	 * 296, so exactly 296 fields are declared before it. The rule holds only because no value in
	 * the run is skipped or repeated.
	 */
	public static final int iv_nav_history = 2131231016;
	public static final int iv_nav_privacy = 2131231017;
	public static final int iv_nav_rate_us = 2131231018;
	public static final int iv_nav_settings = 2131231019;
	public static final int iv_nav_share = 2131231020;
	public static final int iv_popup = 2131231021;
	public static final int iv_scan = 2131231022;
	public static final int iv_search_origin_result_camera = 2131231023;
	public static final int iv_search_result_camera = 2131231024;
	public static final int iv_speaker_origin_result_camera = 2131231025;
	public static final int iv_speaker_result_camera = 2131231026;
	public static final int iv_speaker_translated_word_history = 2131231027;
	public static final int iv_src_lng = 2131231028;
	public static final int iv_switch_lang = 2131231029;
	public static final int iv_switch_lang_main = 2131231030;
	public static final int jumpToEnd = 2131231031;
	public static final int jumpToStart = 2131231032;
	public static final int labelGroup = 2131231033;
	public static final int labeled = 2131231034;
	public static final int langHolder = 2131231035;
	public static final int largeLabel = 2131231036;
	public static final int later_tv = 2131231037;
	public static final int layout = 2131231038;
	public static final int layout_action_camera_captured = 2131231039;
	public static final int layout_action_camera_default = 2131231040;
	public static final int layout_camera_bottom = 2131231041;
	public static final int layout_camera_src_lang = 2131231042;
	public static final int layout_camera_tar_lang = 2131231043;
	public static final int layout_captured_image = 2131231044;
	public static final int layout_container_result_box = 2131231045;
	public static final int layout_done = 2131231046;
	public static final int layout_import = 2131231047;
	public static final int layout_instant_scan = 2131231048;
	public static final int layout_lang_src_button = 2131231049;
	public static final int layout_lang_tar_button = 2131231050;
	public static final int layout_langs_header = 2131231051;
	public static final int layout_main_src_lang = 2131231052;
	public static final int layout_main_tar_lang = 2131231053;
	public static final int layout_main_toolbar_lang_area = 2131231054;
	public static final int layout_nav_remove_ad = 2131231055;
	public static final int layout_result = 2131231056;
	public static final int layout_result_box = 2131231057;
	public static final int layout_result_origin = 2131231058;
	public static final int layout_result_translation = 2131231059;
	public static final int layout_retake = 2131231060;
	public static final int layout_scan = 2131231061;
	public static final int layout_scan_view = 2131231062;
	public static final int left = 2131231063;
	public static final int light = 2131231064;
	public static final int line = 2131231065;
	public static final int line1 = 2131231066;
	public static final int line3 = 2131231067;
	public static final int linear = 2131231068;
	public static final int listMode = 2131231069;
	public static final int list_item = 2131231070;
	public static final int ly_cross_main = 2131231071;
	public static final int ly_errow_main = 2131231072;
	public static final int ly_mic_main = 2131231073;
	public static final int lysearch = 2131231074;
	public static final int main_frame = 2131231075;
	public static final int masked = 2131231076;
	/**
	 * The material_ fields form one block of 19 values, from 2131231077 to 2131231095.
	 * material_textinput_timepicker comes before the material_timepicker_ names because e (101) is
	 * below i (105).
	 */
	public static final int material_clock_display = 2131231077;
	public static final int material_clock_face = 2131231078;
	public static final int material_clock_hand = 2131231079;
	public static final int material_clock_period_am_button = 2131231080;
	public static final int material_clock_period_pm_button = 2131231081;
	public static final int material_clock_period_toggle = 2131231082;
	public static final int material_hour_text_input = 2131231083;
	public static final int material_hour_tv = 2131231084;
	public static final int material_label = 2131231085;
	public static final int material_minute_text_input = 2131231086;
	public static final int material_minute_tv = 2131231087;
	public static final int material_textinput_timepicker = 2131231088;
	public static final int material_timepicker_cancel_button = 2131231089;
	public static final int material_timepicker_container = 2131231090;
	public static final int material_timepicker_edit_text = 2131231091;
	public static final int material_timepicker_mode_button = 2131231092;
	public static final int material_timepicker_ok_button = 2131231093;
	public static final int material_timepicker_view = 2131231094;
	public static final int material_value_index = 2131231095;
	public static final int media_actions = 2131231096;
	public static final int message = 2131231097;
	public static final int middle = 2131231098;
	public static final int mini = 2131231099;
	public static final int mode_in = 2131231100;
	public static final int mode_out = 2131231101;
	public static final int month_grid = 2131231102;
	public static final int month_navigation_bar = 2131231103;
	public static final int month_navigation_fragment_toggle = 2131231104;
	public static final int month_navigation_next = 2131231105;
	public static final int month_navigation_previous = 2131231106;
	public static final int month_title = 2131231107;
	public static final int motion_base = 2131231108;
	/**
	 * The mtrl_ names form one block of 22 fields, from 2131231109 to 2131231130. Inside it,
	 * mtrl_calendar_day_selector_frame comes before mtrl_calendar_days_of_week because the
	 * underscore (95) is below s (115).
	 */
	public static final int mtrl_calendar_day_selector_frame = 2131231109;
	public static final int mtrl_calendar_days_of_week = 2131231110;
	public static final int mtrl_calendar_frame = 2131231111;
	public static final int mtrl_calendar_main_pane = 2131231112;
	public static final int mtrl_calendar_months = 2131231113;
	public static final int mtrl_calendar_selection_frame = 2131231114;
	public static final int mtrl_calendar_text_input_frame = 2131231115;
	public static final int mtrl_calendar_year_selector_frame = 2131231116;
	public static final int mtrl_card_checked_layer_id = 2131231117;
	public static final int mtrl_child_content_container = 2131231118;
	public static final int mtrl_internal_children_alpha_tag = 2131231119;
	public static final int mtrl_motion_snapshot_view = 2131231120;
	public static final int mtrl_picker_fullscreen = 2131231121;
	public static final int mtrl_picker_header = 2131231122;
	public static final int mtrl_picker_header_selection_text = 2131231123;
	public static final int mtrl_picker_header_title_and_selection = 2131231124;
	public static final int mtrl_picker_header_toggle = 2131231125;
	public static final int mtrl_picker_text_input_date = 2131231126;
	public static final int mtrl_picker_text_input_range_end = 2131231127;
	public static final int mtrl_picker_text_input_range_start = 2131231128;
	public static final int mtrl_picker_title_text = 2131231129;
	public static final int mtrl_view_tag_bottom_padding = 2131231130;
	public static final int multiply = 2131231131;
	public static final int mygif = 2131231132;
	/**
	 * native_ad_banner_container2_hi (2131231133) sorts before native_ad_banner_container_histro
	 * (2131231134) because the digit 2 (code 50) is below the underscore. The same comparison
	 * places native_ad_container2 before native_ad_container_history further on.
	 */
	public static final int native_ad_banner_container2_hi = 2131231133;
	public static final int native_ad_banner_container_histro = 2131231134;
	public static final int native_ad_body = 2131231135;
	public static final int native_ad_call_to_action = 2131231136;
	public static final int native_ad_container = 2131231137;
	public static final int native_ad_container2 = 2131231138;
	public static final int native_ad_container_history = 2131231139;
	public static final int native_ad_container_main = 2131231140;
	public static final int native_ad_icon = 2131231141;
	public static final int native_ad_media = 2131231142;
	public static final int native_ad_social_context = 2131231143;
	public static final int native_ad_sponsored_label = 2131231144;
	public static final int native_ad_title = 2131231145;
	public static final int nav_history = 2131231146;
	public static final int nav_privacy = 2131231147;
	public static final int nav_rate_us = 2131231148;
	public static final int nav_remove_ad = 2131231149;
	public static final int nav_settings = 2131231150;
	public static final int nav_share = 2131231151;
	/**
	 * navigation_header_container follows nav_share: the two names agree through "nav", and then
	 * the underscore (95) ranks below i (105). That keeps every nav_ field together, ahead of the
	 * longer name.
	 */
	public static final int navigation_header_container = 2131231152;
	public static final int never = 2131231153;
	public static final int noScroll = 2131231154;
	public static final int none = 2131231155;
	public static final int normal = 2131231156;
	public static final int nothanks_tv = 2131231157;
	public static final int notification_background = 2131231158;
	public static final int notification_main_column = 2131231159;
	public static final int notification_main_column_container = 2131231160;
	public static final int off = 2131231161;
	public static final int on = 2131231162;
	public static final int onTouch = 2131231163;
	public static final int outgoing = 2131231164;
	public static final int outline = 2131231165;
	public static final int oval = 2131231166;
	public static final int overlay_layout_params_backup = 2131231167;
	public static final int overlay_view = 2131231168;
	public static final int packed = 2131231169;
	public static final int parallax = 2131231170;
	public static final int parent = 2131231171;
	/**
	 * parentMatrix (2131231172) and parent_matrix (2131231175) differ only in case and underscore,
	 * yet they are separate constants three values apart. parentPanel and parentRelative sort
	 * between them because uppercase letters rank below the underscore. Code must use the exact
	 * name, since mixing up the two would give a different number.
	 */
	public static final int parentMatrix = 2131231172;
	public static final int parentPanel = 2131231173;
	public static final int parentRelative = 2131231174;
	public static final int parent_matrix = 2131231175;
	public static final int password_toggle = 2131231176;
	public static final int path = 2131231177;
	public static final int pathRelative = 2131231178;
	public static final int peekHeight = 2131231179;
	public static final int percent = 2131231180;
	public static final int pin = 2131231181;
	public static final int position = 2131231182;
	public static final int postLayout = 2131231183;
	public static final int preview_instant = 2131231184;
	public static final int privacy_ly = 2131231185;
	public static final int progress_circular = 2131231186;
	public static final int progress_horizontal = 2131231187;
	public static final int progress_result = 2131231188;
	public static final int progress_result_camera = 2131231189;
	public static final int radio = 2131231190;
	public static final int ratingBar = 2131231191;
	public static final int rating_bar_exit = 2131231192;
	public static final int rating_layout = 2131231193;
	public static final int ratio = 2131231194;
	public static final int rectangle = 2131231195;
	public static final int rectangles = 2131231196;
	public static final int result_bottom_bar = 2131231197;
	public static final int retake_iv = 2131231198;
	public static final int retake_tv = 2131231199;
	public static final int reverseSawtooth = 2131231200;
	public static final int right = 2131231201;
	public static final int right_icon = 2131231202;
	public static final int right_side = 2131231203;
	public static final int rl_dialog_container = 2131231204;
	public static final int rly_ins_top = 2131231205;
	public static final int root_layout = 2131231206;
	public static final int round_dialog_container = 2131231207;
	public static final int rounded = 2131231208;
	public static final int row_index_key = 2131231209;
	public static final int runningTransitions = 2131231210;
	/**
	 * With no gaps in the run, the difference between two values counts the fields between them.
	 * rv_history_histroy is 2131231211 and rv_simple_histroy is 2131231214, a difference of 3.
	 * That matches the two fields between them, rv_history_main and rv_languages, plus the step
	 * onto rv_simple_histroy itself.
	 */
	public static final int rv_history_histroy = 2131231211;
	public static final int rv_history_main = 2131231212;
	public static final int rv_languages = 2131231213;
	public static final int rv_simple_histroy = 2131231214;
	public static final int save_non_transition_alpha = 2131231215;
	public static final int save_overlay_view = 2131231216;
	public static final int sawtooth = 2131231217;
	public static final int scale = 2131231218;
	public static final int scan_iv = 2131231219;
	public static final int scene_layoutid_cache = 2131231220;
	public static final int screen = 2131231221;
	public static final int scroll = 2131231222;
	public static final int scrollIndicatorDown = 2131231223;
	public static final int scrollIndicatorUp = 2131231224;
	/**
	 * scrollView (2131231225) and Scrollview (2131230735) differ only in the case of two letters,
	 * but they hold different values, 490 apart. The leading uppercase S places Scrollview among
	 * the first 18 fields. scrollable then follows scrollView because a (97) is above V (86).
	 */
	public static final int scrollView = 2131231225;
	public static final int scrollable = 2131231226;
	public static final int scrool = 2131231227;
	public static final int search_badge = 2131231228;
	public static final int search_bar = 2131231229;
	public static final int search_button = 2131231230;
	public static final int search_close_btn = 2131231231;
	public static final int search_edit_frame = 2131231232;
	public static final int search_go_btn = 2131231233;
	public static final int search_mag_icon = 2131231234;
	public static final int search_plate = 2131231235;
	public static final int search_src_text = 2131231236;
	public static final int search_voice_btn = 2131231237;
	public static final int select_dialog_listview = 2131231238;
	public static final int selected = 2131231239;
	public static final int selection_type = 2131231240;
	public static final int sequential = 2131231241;
	public static final int serch_iv = 2131231242;
	public static final int shortcut = 2131231243;
	public static final int showCustom = 2131231244;
	public static final int showHome = 2131231245;
	public static final int showTitle = 2131231246;
	public static final int sin = 2131231247;
	public static final int skipCollapsed = 2131231248;
	public static final int slide = 2131231249;
	public static final int smallLabel = 2131231250;
	public static final int snackbar_action = 2131231251;
	public static final int snackbar_text = 2131231252;
	public static final int snap = 2131231253;
	public static final int snapMargins = 2131231254;
	public static final int spacer = 2131231255;
	public static final int spline = 2131231256;
	public static final int split_action_bar = 2131231257;
	public static final int spread = 2131231258;
	public static final int spread_inside = 2131231259;
	public static final int square = 2131231260;
	public static final int src_atop = 2131231261;
	public static final int src_in = 2131231262;
	public static final int src_over = 2131231263;
	public static final int standard = 2131231264;
	public static final int start = 2131231265;
	public static final int startHorizontal = 2131231266;
	public static final int startVertical = 2131231267;
	public static final int start_ly = 2131231268;
	public static final int staticLayout = 2131231269;
	public static final int staticPostLayout = 2131231270;
	public static final int status_bar_latest_event_content = 2131231271;
	public static final int stop = 2131231272;
	public static final int stop_btn = 2131231273;
	public static final int stretch = 2131231274;
	public static final int subcription_rly = 2131231275;
	public static final int submenuarrow = 2131231276;
	public static final int submit_area = 2131231277;
	public static final int tabMode = 2131231278;
	/**
	 * The tag_ names occupy 8 consecutive values, from 2131231279 to 2131231286. The four
	 * tag_accessibility_ names come first because a sorts below s, t and u.
	 */
	public static final int tag_accessibility_actions = 2131231279;
	public static final int tag_accessibility_clickable_spans = 2131231280;
	public static final int tag_accessibility_heading = 2131231281;
	public static final int tag_accessibility_pane_title = 2131231282;
	public static final int tag_screen_reader_focusable = 2131231283;
	public static final int tag_transition_group = 2131231284;
	public static final int tag_unhandled_key_event_manager = 2131231285;
	public static final int tag_unhandled_key_listeners = 2131231286;
	public static final int test_checkbox_android_button_tint = 2131231287;
	public static final int test_checkbox_app_button_tint = 2131231288;
	public static final int test_radiobutton_android_button_tint = 2131231289;
	public static final int test_radiobutton_app_button_tint = 2131231290;
	public static final int text = 2131231291;
	public static final int text2 = 2131231292;
	/**
	 * textEnd (2131231293) follows text2 (2131231292) because the digit 2 (50) is below E (69).
	 * Later, text_input_end_icon (2131231299) comes after textView16 (2131231298) because the
	 * underscore (95) is above V (86). The textinput_ names follow because i (105) is above the
	 * underscore.
	 */
	public static final int textEnd = 2131231293;
	public static final int textSpacerNoButtons = 2131231294;
	public static final int textSpacerNoTitle = 2131231295;
	public static final int textStart = 2131231296;
	public static final int textTop = 2131231297;
	public static final int textView16 = 2131231298;
	public static final int text_input_end_icon = 2131231299;
	public static final int text_input_error_icon = 2131231300;
	public static final int text_input_start_icon = 2131231301;
	public static final int textinput_counter = 2131231302;
	public static final int textinput_error = 2131231303;
	public static final int textinput_helper_text = 2131231304;
	public static final int textinput_placeholder = 2131231305;
	public static final int textinput_prefix_text = 2131231306;
	public static final int textinput_suffix_text = 2131231307;
	public static final int time = 2131231308;
	public static final int title = 2131231309;
	public static final int titleDividerNoCustom = 2131231310;
	public static final int title_bar_box = 2131231311;
	public static final int title_dialog = 2131231312;
	public static final int title_template = 2131231313;
	public static final int together = 2131231314;
	public static final int toggle = 2131231315;
	public static final int toolbar_camera = 2131231316;
	public static final int toolbar_detail = 2131231317;
	public static final int toolbar_exit = 2131231318;
	public static final int toolbar_main = 2131231319;
	public static final int top = 2131231320;
	public static final int topPanel = 2131231321;
	public static final int topbar = 2131231322;
	public static final int touch_outside = 2131231323;
	/**
	 * The camel-cased transition names, transitionAlpha through transitionTransform, all come
	 * before transition_current_scene because uppercase letters rank below the underscore. As a
	 * result, transitionPosition (2131231326) and transition_position (2131231332) are six values
	 * apart, with distinct values despite their similar spelling.
	 */
	public static final int transitionAlpha = 2131231324;
	public static final int transitionName = 2131231325;
	public static final int transitionPosition = 2131231326;
	public static final int transitionToEnd = 2131231327;
	public static final int transitionToStart = 2131231328;
	public static final int transitionTransform = 2131231329;
	public static final int transition_current_scene = 2131231330;
	public static final int transition_layout_save = 2131231331;
	public static final int transition_position = 2131231332;
	public static final int transition_scene_layoutid_cache = 2131231333;
	public static final int transition_transform = 2131231334;
	public static final int triangle = 2131231335;
	/**
	 * tvBody, tvPrice and tvTitle (2131231336 to 2131231338) come before tv_clear_history
	 * (2131231339) because B, P and T are all below the underscore. Every tv_ name falls after the
	 * three camel-cased ones.
	 */
	public static final int tvBody = 2131231336;
	public static final int tvPrice = 2131231337;
	public static final int tvTitle = 2131231338;
	public static final int tv_clear_history = 2131231339;
	public static final int tv_clear_toolbar = 2131231340;
	public static final int tv_history_input_word = 2131231341;
	public static final int tv_history_output_word = 2131231342;
	public static final int tv_import = 2131231343;
	public static final int tv_input_word_history = 2131231344;
	public static final int tv_instant = 2131231345;
	public static final int tv_label_history = 2131231346;
	public static final int tv_label_permission = 2131231347;
	public static final int tv_lang_detail_input = 2131231348;
	public static final int tv_lang_detail_output = 2131231349;
	public static final int tv_lang_title = 2131231350;
	public static final int tv_no_histroy = 2131231351;
	public static final int tv_origin_result_text = 2131231352;
	public static final int tv_privacy_policy = 2131231353;
	public static final int tv_rating_message = 2131231354;
	public static final int tv_result_text_camera = 2131231355;
	public static final int tv_scan = 2131231356;
	public static final int tv_search_hitory = 2131231357;
	public static final int tv_show_dates = 2131231358;
	public static final int tv_src_lang_camera = 2131231359;
	public static final int tv_src_lang_main = 2131231360;
	public static final int tv_src_lang_simpe = 2131231361;
	public static final int tv_tar_lang_camera = 2131231362;
	public static final int tv_tar_lang_main = 2131231363;
	public static final int tv_tar_lang_simpe = 2131231364;
	public static final int tv_title_origin_result = 2131231365;
	public static final int tv_title_result_camera = 2131231366;
	public static final int tv_title_toolbar = 2131231367;
	public static final int tv_translated_text_history = 2131231368;
	public static final int unchecked = 2131231369;
	public static final int uniform = 2131231370;
	public static final int unlabeled = 2131231371;
	public static final int up = 2131231372;
	public static final int useLogo = 2131231373;
	/**
	 * The uzi_ names form one block of 18 fields, from 2131231374 to 2131231391. No other name
	 * begins with uz, so useLogo ends the run before the block and view starts the run after it.
	 * The names ending in 2 follow their shorter forms directly, by the prefix rule.
	 */
	public static final int uzi_crop_image_view = 2131231374;
	public static final int uzi_frame_layout_scan = 2131231375;
	public static final int uzi_iv_scan = 2131231376;
	public static final int uzi_iv_switch_lang = 2131231377;
	public static final int uzi_layout_action_camera_captured = 2131231378;
	public static final int uzi_layout_action_camera_captured2 = 2131231379;
	public static final int uzi_layout_camera_src_lang = 2131231380;
	public static final int uzi_layout_camera_tar_lang = 2131231381;
	public static final int uzi_layout_captured_image = 2131231382;
	public static final int uzi_layout_done = 2131231383;
	public static final int uzi_layout_done2 = 2131231384;
	public static final int uzi_layout_ins_src_lang = 2131231385;
	public static final int uzi_layout_ins_tar_lang = 2131231386;
	public static final int uzi_retake_tv = 2131231387;
	public static final int uzi_tv_src_lang_camera = 2131231388;
	public static final int uzi_tv_src_lang_ins = 2131231389;
	public static final int uzi_tv_tar_lang_camera = 2131231390;
	public static final int uzi_tv_tar_lang_ins = 2131231391;
	public static final int view = 2131231392;
	public static final int view_container = 2131231393;
	public static final int view_offset_helper = 2131231394;
	public static final int visible = 2131231395;
	public static final int wide = 2131231396;
	/**
	 * witely comes before withText because the fourth characters compare e (101) against h (104).
	 * withText (2131231398) then comes before withinBounds (2131231399) because uppercase T (84)
	 * is below lowercase i (105).
	 */
	public static final int witely = 2131231397;
	public static final int withText = 2131231398;
	public static final int withinBounds = 2131231399;
	public static final int wrap = 2131231400;
	public static final int wrap_content = 2131231401;
	public static final int yesBtn = 2131231402;
	/**
	 * This is the last field and the largest value: 2131231403 = 2131230720 + 683, which confirms
	 * 684 fields in all. The int maximum, 2147483647, is 16252244 above it. That leaves room for
	 * 16252244 more consecutive values before int overflow.
	 */
	public static final int zero_corner_chip = 2131231403;
}
