package cn.com.prirotia.sq;

/** Automatically generated file. DO NOT MODIFY*/
public final class R {
    public static final class anim {
        public static final int activity_alpha_action_in = 0x7f040000;
        public static final int com_fade_in_short = 0x7f040001;
        public static final int com_fade_out_short = 0x7f040002;
        public static final int com_imgbrowser_bottom_enter = 0x7f040003;
        public static final int com_imgbrowser_bottom_exit = 0x7f040004;
        public static final int com_imgbrowser_top_enter = 0x7f040005;
        public static final int com_imgbrowser_top_exit = 0x7f040006;
        public static final int com_part_to_home_fade_in = 0x7f040007;
        public static final int com_part_to_home_fade_out = 0x7f040008;
        public static final int com_popup_enter = 0x7f040009;
        public static final int com_popup_exit = 0x7f04000a;
        public static final int com_push_bottom_out = 0x7f04000b;
        public static final int com_push_down_in = 0x7f04000c;
        public static final int com_push_down_out = 0x7f04000d;
        public static final int com_push_left_in = 0x7f04000e;
        public static final int com_push_left_out = 0x7f04000f;
        public static final int com_push_right_in = 0x7f040010;
        public static final int com_push_right_out = 0x7f040011;
        public static final int com_push_up_in = 0x7f040012;
        public static final int com_push_up_out = 0x7f040013;
        public static final int com_slide_down_out = 0x7f040014;
        public static final int com_slide_up_in = 0x7f040015;
        public static final int grow_from_bottom = 0x7f040016;
        public static final int pb_default = 0x7f040017;
        public static final int popup_exit = 0x7f040018;
        public static final int popup_hidden_anim = 0x7f040019;
        public static final int popup_show_anim = 0x7f04001a;
        public static final int slide_in_bottom = 0x7f04001b;
        public static final int slide_out_bottom = 0x7f04001c;
        public static final int translate_down = 0x7f04001d;
        public static final int translate_down_current = 0x7f04001e;
        public static final int translate_up = 0x7f04001f;
        public static final int translate_up_current = 0x7f040020;
        public static final int view_grow_from_b_l_to_t_r = 0x7f040021;
        public static final int view_grow_from_b_r_to_t_l = 0x7f040022;
        public static final int view_grow_from_bottom = 0x7f040023;
        public static final int view_grow_from_t_l_to_b_r = 0x7f040024;
        public static final int view_grow_from_t_r_to_b_l = 0x7f040025;
        public static final int view_grow_from_top = 0x7f040026;
        public static final int view_part_to_home_fade_in = 0x7f040027;
        public static final int view_part_to_home_fade_out = 0x7f040028;
        public static final int view_pop_disappear = 0x7f040029;
        public static final int view_pump_bottom = 0x7f04002a;
        public static final int view_pump_top = 0x7f04002b;
        public static final int view_shrink_from_b_l_to_t_r = 0x7f04002c;
        public static final int view_shrink_from_b_r_to_t_l = 0x7f04002d;
        public static final int view_shrink_from_bottom = 0x7f04002e;
        public static final int view_shrink_from_t_l_to_b_r = 0x7f04002f;
        public static final int view_shrink_from_t_r_to_b_l = 0x7f040030;
        public static final int view_shrink_from_top = 0x7f040031;
        public static final int view_slide_in_from_bottom = 0x7f040032;
        public static final int view_slide_in_from_top = 0x7f040033;
        public static final int view_slide_out_to_bottom = 0x7f040034;
        public static final int view_slide_out_to_top = 0x7f040035;
    }
    public static final class array {
        public static final int alipay_receive_default = 0x7f0d0005;
        public static final int alipay_receive_key = 0x7f0d0003;
        public static final int alipay_receive_title = 0x7f0d0004;
        public static final int alipay_send_default = 0x7f0d0002;
        public static final int alipay_send_key = 0x7f0d0000;
        public static final int alipay_send_title = 0x7f0d0001;
        public static final int wxgroup_bottom_info = 0x7f0d000d;
        public static final int wxgroup_default = 0x7f0d0008;
        public static final int wxgroup_key = 0x7f0d0006;
        public static final int wxgroup_menu = 0x7f0d000e;
        public static final int wxgroup_receive_default = 0x7f0d000b;
        public static final int wxgroup_receive_key = 0x7f0d0009;
        public static final int wxgroup_receive_title = 0x7f0d000a;
        public static final int wxgroup_title = 0x7f0d0007;
        public static final int wxgroup_under_hint = 0x7f0d000c;
    }
    public static final class attr {
        public static final int barColor = 0x7f010014;
        public static final int centered = 0x7f010006;
        public static final int dividerColor = 0x7f010013;
        public static final int drawSelectorOnTop = 0x7f010020;
        public static final int fadeDelay = 0x7f010016;
        public static final int fadeDuration = 0x7f010017;
        public static final int fillColor = 0x7f01000a;
        public static final int gravity = 0x7f01000f;
        public static final int highlightColor = 0x7f010015;
        public static final int imageResource = 0x7f01001a;
        public static final int imageViewHeight = 0x7f01001f;
        public static final int imageViewWidth = 0x7f01001e;
        public static final int numColumns = 0x7f010021;
        public static final int pageColor = 0x7f01000b;
        public static final int pb_colorComplete = 0x7f010029;
        public static final int pb_colorError = 0x7f01002a;
        public static final int pb_colorNormal = 0x7f01002c;
        public static final int pb_colorPressed = 0x7f01002b;
        public static final int pb_colorProgress = 0x7f010028;
        public static final int pb_cornerRadius = 0x7f01002d;
        public static final int pb_textComplete = 0x7f010026;
        public static final int pb_textError = 0x7f010027;
        public static final int pb_textProgress = 0x7f010025;
        public static final int porterduffMode = 0x7f010019;
        public static final int radius = 0x7f01000c;
        public static final int roundRectRadius = 0x7f010018;
        public static final int selectedColor = 0x7f010007;
        public static final int slipCursorDrawable = 0x7f010024;
        public static final int slipOffBackground = 0x7f010023;
        public static final int slipOnBackground = 0x7f010022;
        public static final int snap = 0x7f01000d;
        public static final int strokeColor = 0x7f01000e;
        public static final int strokeWidth = 0x7f010008;
        public static final int text = 0x7f01001b;
        public static final int textColorCenter = 0x7f010012;
        public static final int textColorOut = 0x7f010011;
        public static final int textLeft = 0x7f01001c;
        public static final int textRight = 0x7f01001d;
        public static final int textSize = 0x7f010010;
        public static final int unselectedColor = 0x7f010009;
        public static final int vpiCirclePageIndicatorStyle = 0x7f010000;
        public static final int vpiIconPageIndicatorStyle = 0x7f010001;
        public static final int vpiLinePageIndicatorStyle = 0x7f010002;
        public static final int vpiTabPageIndicatorStyle = 0x7f010004;
        public static final int vpiTitlePageIndicatorStyle = 0x7f010003;
        public static final int vpiUnderlinePageIndicatorStyle = 0x7f010005;
        public static final int bubble_arrowTop = 0x7f010041;
        public static final int bubble_arrowWidth = 0x7f010042;
        public static final int bubble_arrowHeight = 0x7f010043;
        public static final int bubble_arrowOffset = 0x7f010044;
        public static final int bubble_angle = 0x7f010045;
        public static final int bubble_arrowLocation = 0x7f010046;
        public static final int ptrRefreshableViewBackground = 0x7f01002e;
        public static final int ptrHeaderBackground = 0x7f01002f;
        public static final int ptrHeaderTextColor = 0x7f010030;
        public static final int ptrHeaderSubTextColor = 0x7f010031;
        public static final int ptrMode = 0x7f010032;
        public static final int ptrShowIndicator = 0x7f010033;
        public static final int ptrDrawable = 0x7f010034;
        public static final int ptrDrawableStart = 0x7f010035;
        public static final int ptrDrawableEnd = 0x7f010036;
        public static final int ptrOverScroll = 0x7f010037;
        public static final int ptrHeaderTextAppearance = 0x7f010038;
        public static final int ptrSubHeaderTextAppearance = 0x7f010039;
        public static final int ptrAnimationStyle = 0x7f01003a;
        public static final int ptrScrollingWhileRefreshingEnabled = 0x7f01003b;
        public static final int ptrListViewExtrasEnabled = 0x7f01003c;
        public static final int ptrRotateDrawableWhilePulling = 0x7f01003d;
        public static final int ptrAdapterViewBackground = 0x7f01003e;
        public static final int ptrDrawableTop = 0x7f01003f;
        public static final int ptrDrawableBottom = 0x7f010040;
    }
    public static final class bool {
        public static final int pickerview_customTextSize = 0x7f0a0000;
    }
    public static final class color {
        public static final int Cu_Yellow = 0x7f0700a6;
        public static final int _333333 = 0x7f0700b2;
        public static final int _666666 = 0x7f0700b0;
        public static final int _999999 = 0x7f0700b1;
        public static final int _EEEEEE = 0x7f0700b3;
        public static final int _aaaaaa = 0x7f07000b;
        public static final int _f3f3f3 = 0x7f070009;
        public static final int aliceblue = 0x7f070040;
        public static final int alipay_item_content_text_color = 0x7f0700d0;
        public static final int alipay_item_text_color = 0x7f0700ce;
        public static final int alipay_item_title_text_color = 0x7f0700cf;
        public static final int alipay_title_bg = 0x7f0700cd;
        public static final int antiquewhite = 0x7f070036;
        public static final int aqua = 0x7f070096;
        public static final int aquamarine = 0x7f070077;
        public static final int azure = 0x7f07003e;
        public static final int beige = 0x7f07003b;
        public static final int bgColor_overlay = 0x7f070008;
        public static final int bisque = 0x7f070021;
        public static final int black = 0x7f0700a5;
        public static final int blanchedalmond = 0x7f07001f;
        public static final int blue = 0x7f0700a1;
        public static final int blue_normal = 0x7f0700a8;
        public static final int blue_pressed = 0x7f0700a7;
        public static final int blueviolet = 0x7f070070;
        public static final int brown = 0x7f070065;
        public static final int burlywood = 0x7f070048;
        public static final int cadetblue = 0x7f070085;
        public static final int chartreuse = 0x7f070078;
        public static final int chocolate = 0x7f070054;
        public static final int com_tab_font_selector = 0x7f0700d7;
        public static final int common_alipay_bg = 0x7f0700b6;
        public static final int common_btn_selector_normal = 0x7f0700b7;
        public static final int common_btn_selector_pressed = 0x7f0700b8;
        public static final int common_edit_inner_btn_selector_normal = 0x7f0700bd;
        public static final int common_edit_inner_btn_selector_pressed = 0x7f0700be;
        public static final int common_layout_bg = 0x7f0700b4;
        public static final int common_menu_txt_color = 0x7f0700bf;
        public static final int common_navigate_bg = 0x7f0700b5;
        public static final int common_navigate_btn_selector_normal = 0x7f0700b9;
        public static final int common_navigate_btn_selector_pressed = 0x7f0700ba;
        public static final int common_tab_bottom_bg = 0x7f0700c9;
        public static final int common_tab_bottom_division_bg = 0x7f0700ca;
        public static final int common_tab_btn_selector_selected = 0x7f0700bb;
        public static final int common_tab_btn_selector_unselect = 0x7f0700bc;
        public static final int common_web_browser_main_bg = 0x7f0700c0;
        public static final int common_web_toolbar_item_selector_normal = 0x7f0700c2;
        public static final int common_web_toolbar_item_selector_pressed = 0x7f0700c1;
        public static final int coral = 0x7f07002b;
        public static final int cornflowerblue = 0x7f070084;
        public static final int cornsilk = 0x7f07001b;
        public static final int crimson = 0x7f07004b;
        public static final int cyan = 0x7f070097;
        public static final int darkblue = 0x7f0700a3;
        public static final int darkcyan = 0x7f07009d;
        public static final int darkgoldenrod = 0x7f07005c;
        public static final int darkgray = 0x7f070063;
        public static final int darkgreen = 0x7f0700a0;
        public static final int darkgrey = 0x7f070064;
        public static final int darkkhaki = 0x7f070059;
        public static final int darkmagenta = 0x7f07006e;
        public static final int darkolivegreen = 0x7f070086;
        public static final int darkorange = 0x7f07002a;
        public static final int darkorchid = 0x7f070067;
        public static final int darkred = 0x7f07006f;
        public static final int darksalmon = 0x7f070045;
        public static final int darkseagreen = 0x7f07006c;
        public static final int darkslateblue = 0x7f070089;
        public static final int darkslategray = 0x7f07008f;
        public static final int darkslategrey = 0x7f070090;
        public static final int darkturquoise = 0x7f07009b;
        public static final int darkviolet = 0x7f070069;
        public static final int deeppink = 0x7f07002f;
        public static final int deepskyblue = 0x7f07009c;
        public static final int dimgray = 0x7f070081;
        public static final int dimgrey = 0x7f070082;
        public static final int divider = 0x7f0700c8;
        public static final int dodgerblue = 0x7f070094;
        public static final int expand_btn_selector_normal = 0x7f07000e;
        public static final int expand_btn_selector_pressed = 0x7f07000f;
        public static final int expand_menu_txt_color = 0x7f070010;
        public static final int expend_tab_bottom_bg = 0x7f070011;
        public static final int expend_tab_front_bg = 0x7f070012;
        public static final int firebrick = 0x7f07005d;
        public static final int floralwhite = 0x7f070019;
        public static final int forestgreen = 0x7f070092;
        public static final int fuchsia = 0x7f070030;
        public static final int gainsboro = 0x7f07004a;
        public static final int ghostwhite = 0x7f070038;
        public static final int gold = 0x7f070025;
        public static final int goldenrod = 0x7f07004d;
        public static final int gray = 0x7f070051;
        public static final int green = 0x7f07009f;
        public static final int green_complete = 0x7f0700a9;
        public static final int greenyellow = 0x7f070061;
        public static final int grey = 0x7f070073;
        public static final int grid_line = 0x7f0700cc;
        public static final int holo_blue_bright = 0x7f0700ac;
        public static final int holo_green_light = 0x7f0700ad;
        public static final int holo_orange_light = 0x7f0700ae;
        public static final int holo_red_light = 0x7f0700af;
        public static final int honeydew = 0x7f07003f;
        public static final int hotpink = 0x7f07002c;
        public static final int indianred = 0x7f070056;
        public static final int indigo = 0x7f070087;
        public static final int ivory = 0x7f070015;
        public static final int khaki = 0x7f070041;
        public static final int lavender = 0x7f070046;
        public static final int lavenderblush = 0x7f07001d;
        public static final int lawngreen = 0x7f070079;
        public static final int lemonchiffon = 0x7f07001a;
        public static final int lightblue = 0x7f070062;
        public static final int lightcoral = 0x7f070042;
        public static final int lightcyan = 0x7f070047;
        public static final int lightgoldenrodyellow = 0x7f070034;
        public static final int lightgray = 0x7f070050;
        public static final int lightgreen = 0x7f07006b;
        public static final int lightgrey = 0x7f070052;
        public static final int lightpink = 0x7f070027;
        public static final int lightsalmon = 0x7f070029;
        public static final int lightseagreen = 0x7f070093;
        public static final int lightskyblue = 0x7f070071;
        public static final int lightslategray = 0x7f07007b;
        public static final int lightslategrey = 0x7f07007c;
        public static final int lightsteelblue = 0x7f07005f;
        public static final int lightyellow = 0x7f070016;
        public static final int lime = 0x7f070099;
        public static final int limegreen = 0x7f07008e;
        public static final int linen = 0x7f070035;
        public static final int list_item_child_selector_normal = 0x7f0700c6;
        public static final int list_item_selector_normal = 0x7f0700c5;
        public static final int list_item_selector_pressed = 0x7f0700c4;
        public static final int magenta = 0x7f070031;
        public static final int main_bg = 0x7f0700c7;
        public static final int main_bottom_txt_color_selector = 0x7f0700d8;
        public static final int maroon = 0x7f070076;
        public static final int mediumaquamarine = 0x7f070083;
        public static final int mediumblue = 0x7f0700a2;
        public static final int mediumorchid = 0x7f07005b;
        public static final int mediumpurple = 0x7f07006a;
        public static final int mediumseagreen = 0x7f07008d;
        public static final int mediumslateblue = 0x7f07007a;
        public static final int mediumspringgreen = 0x7f07009a;
        public static final int mediumturquoise = 0x7f070088;
        public static final int mediumvioletred = 0x7f070057;
        public static final int menu_item_selector_normal = 0x7f07000d;
        public static final int menu_item_selector_pressed = 0x7f07000c;
        public static final int midnightblue = 0x7f070095;
        public static final int mintcream = 0x7f070039;
        public static final int mistyrose = 0x7f070020;
        public static final int moccasin = 0x7f070022;
        public static final int navajowhite = 0x7f070023;
        public static final int navy = 0x7f0700a4;
        public static final int oldlace = 0x7f070033;
        public static final int olive = 0x7f070074;
        public static final int olivedrab = 0x7f07007f;
        public static final int orange = 0x7f070028;
        public static final int orangered = 0x7f07002e;
        public static final int orchid = 0x7f07004e;
        public static final int palegoldenrod = 0x7f070043;
        public static final int palegreen = 0x7f070068;
        public static final int paleturquoise = 0x7f070060;
        public static final int palevioletred = 0x7f07004c;
        public static final int papayawhip = 0x7f07001e;
        public static final int peachpuff = 0x7f070024;
        public static final int peru = 0x7f070055;
        public static final int pickerview_bg_topbar = 0x7f070003;
        public static final int pickerview_timebtn_nor = 0x7f070001;
        public static final int pickerview_timebtn_pre = 0x7f070002;
        public static final int pickerview_topbar_title = 0x7f070004;
        public static final int pickerview_wheelview_textcolor_center = 0x7f070006;
        public static final int pickerview_wheelview_textcolor_divider = 0x7f070007;
        public static final int pickerview_wheelview_textcolor_out = 0x7f070005;
        public static final int pink = 0x7f070026;
        public static final int plum = 0x7f070049;
        public static final int powderblue = 0x7f07005e;
        public static final int purple = 0x7f070075;
        public static final int purple_progress = 0x7f0700aa;
        public static final int red = 0x7f070032;
        public static final int red_error = 0x7f0700ab;
        public static final int redlucky_layout_bg = 0x7f0700d1;
        public static final int redlucky_nav_bg = 0x7f0700d2;
        public static final int redlucky_nav_title = 0x7f0700d3;
        public static final int rosybrown = 0x7f07005a;
        public static final int royalblue = 0x7f07008b;
        public static final int saddlebrown = 0x7f07006d;
        public static final int salmon = 0x7f070037;
        public static final int sandybrown = 0x7f07003d;
        public static final int seagreen = 0x7f070091;
        public static final int search_part_layout_bg = 0x7f0700c3;
        public static final int seashell = 0x7f07001c;
        public static final int setting_layout_bg = 0x7f0700d5;
        public static final int setting_nav_bg = 0x7f0700d4;
        public static final int sienna = 0x7f070066;
        public static final int silver = 0x7f070058;
        public static final int skyblue = 0x7f070072;
        public static final int slateblue = 0x7f070080;
        public static final int slategray = 0x7f07007d;
        public static final int slategrey = 0x7f07007e;
        public static final int snow = 0x7f070018;
        public static final int springgreen = 0x7f070098;
        public static final int steelblue = 0x7f07008a;
        public static final int sudoku_bottom_bg = 0x7f0700cb;
        public static final int tan = 0x7f070053;
        public static final int tb_munion_item_force = 0x7f070000;
        public static final int teal = 0x7f07009e;
        public static final int thistle = 0x7f07004f;
        public static final int tomato = 0x7f07002d;
        public static final int transparent = 0x7f070013;
        public static final int turquoise = 0x7f07008c;
        public static final int view_progressbar_bg = 0x7f07000a;
        public static final int violet = 0x7f070044;
        public static final int wechat_default_background = 0x7f0700d6;
        public static final int wheat = 0x7f07003c;
        public static final int white = 0x7f070014;
        public static final int white_transparent_color = 0x7f0700d9;
        public static final int whitesmoke = 0x7f07003a;
        public static final int yellow = 0x7f070017;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f090000;
        public static final int activity_vertical_margin = 0x7f090018;
        public static final int albumitem_content_height = 0x7f09000f;
        public static final int albumitem_height = 0x7f09000e;
        public static final int albumitem_image_height = 0x7f090010;
        public static final int alipay_divider_height = 0x7f09001f;
        public static final int alipay_item_height = 0x7f090020;
        public static final int alipay_margin_content_left = 0x7f09001c;
        public static final int alipay_margin_left = 0x7f09001b;
        public static final int alipay_margin_right = 0x7f09001d;
        public static final int alipay_margin_top = 0x7f09001e;
        public static final int audio_init_fifty = 0x7f090031;
        public static final int audio_init_forty = 0x7f090030;
        public static final int audio_init_sixty = 0x7f090032;
        public static final int audio_init_ten = 0x7f09002d;
        public static final int audio_init_thirty = 0x7f09002f;
        public static final int audio_init_twenty = 0x7f09002e;
        public static final int audio_init_width = 0x7f09002c;
        public static final int audio_seekbar_padding = 0x7f090033;
        public static final int chart_text_size = 0x7f090028;
        public static final int checkbox_height = 0x7f090011;
        public static final int collection_photo_toolbar_height = 0x7f090017;
        public static final int corner_radius = 0x7f090007;
        public static final int divider_height = 0x7f09001a;
        public static final int emotion_note_height = 0x7f09002b;
        public static final int emotion_note_radius = 0x7f09002a;
        public static final int empty_text_font_size = 0x7f090024;
        public static final int header_footer_left_right_padding = 0x7f09000c;
        public static final int header_footer_top_bottom_padding = 0x7f09000d;
        public static final int height_wechat_list_footer = 0x7f090036;
        public static final int indicator_corner_radius = 0x7f09000a;
        public static final int indicator_internal_padding = 0x7f09000b;
        public static final int indicator_right_padding = 0x7f090009;
        public static final int item_height = 0x7f090019;
        public static final int layer_padding = 0x7f090008;
        public static final int layout_title_content_heigh = 0x7f090013;
        public static final int layout_title_heigh = 0x7f090012;
        public static final int layout_title_mini_textsize = 0x7f090014;
        public static final int pickerview_textsize = 0x7f090006;
        public static final int pickerview_topbar_btn_textsize = 0x7f090004;
        public static final int pickerview_topbar_height = 0x7f090001;
        public static final int pickerview_topbar_paddingleft = 0x7f090002;
        public static final int pickerview_topbar_paddingright = 0x7f090003;
        public static final int pickerview_topbar_title_textsize = 0x7f090005;
        public static final int sticky_item_horizontalSpacing = 0x7f090015;
        public static final int sticky_item_verticalSpacing = 0x7f090016;
        public static final int text_size_shou_hongbao = 0x7f090034;
        public static final int text_size_system_msg = 0x7f090035;
        public static final int wechat_image_width = 0x7f090029;
        public static final int wxgroup_item_margin_left = 0x7f090025;
        public static final int wxgroup_item_margin_right = 0x7f090026;
        public static final int wxgroup_item_margin_top = 0x7f090027;
        public static final int wxgroup_margin_left = 0x7f090021;
        public static final int wxgroup_margin_right = 0x7f090022;
        public static final int wxgroup_margin_top = 0x7f090023;
    }
    public static final class drawable {
        public static final int actionbar_facefriend_icon = 0x7f020000;
        public static final int address_arrow = 0x7f020001;
        public static final int alipay_back = 0x7f020002;
        public static final int alipay_back_arrow = 0x7f020003;
        public static final int alipay_back_button = 0x7f020004;
        public static final int alipay_background = 0x7f020005;
        public static final int alipay_cover = 0x7f020006;
        public static final int alipay_details = 0x7f020007;
        public static final int alipay_more_arrow = 0x7f020008;
        public static final int alipay_setting = 0x7f020009;
        public static final int alipay_yuerbao = 0x7f02000a;
        public static final int bg = 0x7f02000b;
        public static final int bg2 = 0x7f02000c;
        public static final int bg3 = 0x7f02000d;
        public static final int bg4 = 0x7f02000e;
        public static final int bg_album_border = 0x7f02000f;
        public static final int bg_back_arrow_white_selector = 0x7f020010;
        public static final int bg_dark = 0x7f020011;
        public static final int bg_dark_selector = 0x7f020012;
        public static final int bg_dark_translucent = 0x7f020013;
        public static final int bg_grey_dark = 0x7f020014;
        public static final int bg_selector_while_gray = 0x7f020015;
        public static final int bg_setting_edittext = 0x7f020016;
        public static final int bg_shape_wechat_time_or_receive_hongbao = 0x7f020017;
        public static final int bg_title = 0x7f020018;
        public static final int bg_title_normal = 0x7f020019;
        public static final int bg_title_pressed = 0x7f02001a;
        public static final int bg_wechat_hongbao_left = 0x7f02001b;
        public static final int bg_wechat_hongbao_right = 0x7f02001c;
        public static final int bg_wechat_pic_left = 0x7f02001d;
        public static final int bg_wechat_pic_right = 0x7f02001e;
        public static final int bg_wechat_text_left = 0x7f02001f;
        public static final int bg_wechat_text_right = 0x7f020020;
        public static final int btn_back_selector = 0x7f020021;
        public static final int btn_black_textcolor_selector = 0x7f020022;
        public static final int btn_camera_selector = 0x7f020023;
        public static final int btn_checkbox_selector = 0x7f020024;
        public static final int btn_green_selector_rectangle = 0x7f020025;
        public static final int btn_nav_wechat_hongbao_back_normal = 0x7f020026;
        public static final int btn_nav_wechat_hongbao_back_pressed = 0x7f020027;
        public static final int btn_wechat_hongbao_nav_back = 0x7f020028;
        public static final int c2c_chatfrom_bg_normal = 0x7f020029;
        public static final int c2c_chatfrom_bg_pressed = 0x7f02002a;
        public static final int c2c_chatto_bg_normal = 0x7f02002b;
        public static final int c2c_chatto_bg_pressed = 0x7f02002c;
        public static final int c2c_hongbao_icon = 0x7f02002d;
        public static final int c2c_msg_icon = 0x7f02002e;
        public static final int c2c_received_icon = 0x7f02002f;
        public static final int c2c_transfer_icon = 0x7f020030;
        public static final int camera_luckymoney = 0x7f020031;
        public static final int chat_from_bg_normal = 0x7f020032;
        public static final int chat_from_bg_pressed = 0x7f020033;
        public static final int chat_img_from_bg_mask = 0x7f020034;
        public static final int chat_img_from_bg_mask_press = 0x7f020035;
        public static final int chat_img_to_bg_mask = 0x7f020036;
        public static final int chat_img_to_bg_mask_press = 0x7f020037;
        public static final int chat_to_bg_normal = 0x7f020038;
        public static final int chat_to_bg_normal_alpha = 0x7f020039;
        public static final int chat_to_bg_pressed = 0x7f02003a;
        public static final int chatfrom_bg_app_normal = 0x7f02003b;
        public static final int chatfrom_bg_app_pressed = 0x7f02003c;
        public static final int chatfrom_bg_pic_from = 0x7f02003d;
        public static final int chatfrom_bg_pic_to = 0x7f02003e;
        public static final int chatting_biaoqing_btn_enable = 0x7f02003f;
        public static final int chatting_biaoqing_btn_normal = 0x7f020040;
        public static final int chatting_setmode_keyboard_btn_normal = 0x7f020041;
        public static final int chatting_setmode_keyboard_btn_pressed = 0x7f020042;
        public static final int chatting_setmode_voice_btn_normal = 0x7f020043;
        public static final int chatting_setmode_voice_btn_pressed = 0x7f020044;
        public static final int chatto_bg_app_normal = 0x7f020045;
        public static final int chatto_bg_app_pressed = 0x7f020046;
        public static final int com_btn_selector = 0x7f020047;
        public static final int com_half_round_bg = 0x7f020048;
        public static final int com_list_item_bg = 0x7f020049;
        public static final int com_list_item_bg_n = 0x7f02004a;
        public static final int com_list_item_bg_s = 0x7f02004b;
        public static final int com_list_item_selector = 0x7f02004c;
        public static final int com_list_pic_default = 0x7f02004d;
        public static final int com_list_pic_loading = 0x7f02004e;
        public static final int com_list_transparent_selector = 0x7f02004f;
        public static final int com_menu_item_selector = 0x7f020050;
        public static final int com_nav_back_btn = 0x7f020051;
        public static final int com_nav_btn_selector = 0x7f020052;
        public static final int com_nav_search_btn = 0x7f020053;
        public static final int com_nav_share_btn = 0x7f020054;
        public static final int com_nav_txt_update_bg = 0x7f020055;
        public static final int com_progressbar_bg = 0x7f020056;
        public static final int com_tab_btn_bg = 0x7f020057;
        public static final int com_tab_btn_bg_n = 0x7f020058;
        public static final int com_tab_btn_bg_s = 0x7f020059;
        public static final int com_tab_refer_bg = 0x7f02005a;
        public static final int com_web_browser_btn = 0x7f02005b;
        public static final int com_web_goback_btn_n = 0x7f02005c;
        public static final int com_web_goback_btn_s = 0x7f02005d;
        public static final int com_web_goforward_btn_n = 0x7f02005e;
        public static final int com_web_gofoward_btn_s = 0x7f02005f;
        public static final int com_web_item_selector = 0x7f020060;
        public static final int com_web_refresh_btn_s = 0x7f020061;
        public static final int commentlist_comment = 0x7f020062;
        public static final int default_gold = 0x7f020063;
        public static final int default_gray = 0x7f020064;
        public static final int default_user_logo = 0x7f020065;
        public static final int delete_emoticon = 0x7f020066;
        public static final int emo_sendbtn_normal = 0x7f020067;
        public static final int emo_sendbtn_pressed = 0x7f020068;
        public static final int f000 = 0x7f020069;
        public static final int f001 = 0x7f02006a;
        public static final int f002 = 0x7f02006b;
        public static final int f003 = 0x7f02006c;
        public static final int f004 = 0x7f02006d;
        public static final int f005 = 0x7f02006e;
        public static final int f006 = 0x7f02006f;
        public static final int f007 = 0x7f020070;
        public static final int f008 = 0x7f020071;
        public static final int f009 = 0x7f020072;
        public static final int f010 = 0x7f020073;
        public static final int f011 = 0x7f020074;
        public static final int f012 = 0x7f020075;
        public static final int f013 = 0x7f020076;
        public static final int f014 = 0x7f020077;
        public static final int f015 = 0x7f020078;
        public static final int f016 = 0x7f020079;
        public static final int f017 = 0x7f02007a;
        public static final int f018 = 0x7f02007b;
        public static final int f019 = 0x7f02007c;
        public static final int f020 = 0x7f02007d;
        public static final int f021 = 0x7f02007e;
        public static final int f022 = 0x7f02007f;
        public static final int f023 = 0x7f020080;
        public static final int f024 = 0x7f020081;
        public static final int f025 = 0x7f020082;
        public static final int f026 = 0x7f020083;
        public static final int f027 = 0x7f020084;
        public static final int f028 = 0x7f020085;
        public static final int f029 = 0x7f020086;
        public static final int f030 = 0x7f020087;
        public static final int f031 = 0x7f020088;
        public static final int f032 = 0x7f020089;
        public static final int f033 = 0x7f02008a;
        public static final int f034 = 0x7f02008b;
        public static final int f035 = 0x7f02008c;
        public static final int f036 = 0x7f02008d;
        public static final int f037 = 0x7f02008e;
        public static final int f038 = 0x7f02008f;
        public static final int f039 = 0x7f020090;
        public static final int f040 = 0x7f020091;
        public static final int f041 = 0x7f020092;
        public static final int f042 = 0x7f020093;
        public static final int f043 = 0x7f020094;
        public static final int f044 = 0x7f020095;
        public static final int f045 = 0x7f020096;
        public static final int f046 = 0x7f020097;
        public static final int f047 = 0x7f020098;
        public static final int f048 = 0x7f020099;
        public static final int f049 = 0x7f02009a;
        public static final int f050 = 0x7f02009b;
        public static final int f051 = 0x7f02009c;
        public static final int f052 = 0x7f02009d;
        public static final int f053 = 0x7f02009e;
        public static final int f054 = 0x7f02009f;
        public static final int f055 = 0x7f0200a0;
        public static final int f056 = 0x7f0200a1;
        public static final int f057 = 0x7f0200a2;
        public static final int f058 = 0x7f0200a3;
        public static final int f059 = 0x7f0200a4;
        public static final int f060 = 0x7f0200a5;
        public static final int f061 = 0x7f0200a6;
        public static final int f062 = 0x7f0200a7;
        public static final int f063 = 0x7f0200a8;
        public static final int f064 = 0x7f0200a9;
        public static final int f065 = 0x7f0200aa;
        public static final int f066 = 0x7f0200ab;
        public static final int f067 = 0x7f0200ac;
        public static final int f068 = 0x7f0200ad;
        public static final int f069 = 0x7f0200ae;
        public static final int f070 = 0x7f0200af;
        public static final int f071 = 0x7f0200b0;
        public static final int f072 = 0x7f0200b1;
        public static final int f073 = 0x7f0200b2;
        public static final int f074 = 0x7f0200b3;
        public static final int f075 = 0x7f0200b4;
        public static final int f076 = 0x7f0200b5;
        public static final int f077 = 0x7f0200b6;
        public static final int f078 = 0x7f0200b7;
        public static final int f079 = 0x7f0200b8;
        public static final int f080 = 0x7f0200b9;
        public static final int f081 = 0x7f0200ba;
        public static final int f082 = 0x7f0200bb;
        public static final int f083 = 0x7f0200bc;
        public static final int f084 = 0x7f0200bd;
        public static final int f085 = 0x7f0200be;
        public static final int f086 = 0x7f0200bf;
        public static final int f087 = 0x7f0200c0;
        public static final int f088 = 0x7f0200c1;
        public static final int f089 = 0x7f0200c2;
        public static final int f090 = 0x7f0200c3;
        public static final int f091 = 0x7f0200c4;
        public static final int firstpage = 0x7f0200c5;
        public static final int focus_logo_bg = 0x7f0200c6;
        public static final int fukuan = 0x7f0200c7;
        public static final int gerenfa = 0x7f0200c8;
        public static final int gerenshou = 0x7f0200c9;
        public static final int group_luckymoney = 0x7f0200ca;
        public static final int hongbao_top = 0x7f0200cb;
        public static final int ic_attention = 0x7f0200cc;
        public static final int ic_back_arrow_white_normal = 0x7f0200cd;
        public static final int ic_back_arrow_white_pressed = 0x7f0200ce;
        public static final int ic_camera_normal = 0x7f0200cf;
        public static final int ic_camera_pressed = 0x7f0200d0;
        public static final int ic_checkbox_normal = 0x7f0200d1;
        public static final int ic_checkbox_pressed = 0x7f0200d2;
        public static final int ic_choice_green = 0x7f0200d3;
        public static final int ic_comment = 0x7f0200d4;
        public static final int ic_contacts_checked = 0x7f0200d5;
        public static final int ic_launcher = 0x7f0200d6;
        public static final int ic_loading_white = 0x7f0200d7;
        public static final int ic_more_back = 0x7f0200d8;
        public static final int ic_optimal = 0x7f0200d9;
        public static final int ic_picture_loadfailed = 0x7f0200da;
        public static final int ic_picture_loading = 0x7f0200db;
        public static final int ic_receice_voice = 0x7f0200dc;
        public static final int ic_selector_c2c_chatfrom_bg = 0x7f0200dd;
        public static final int ic_selector_c2c_chatto_bg = 0x7f0200de;
        public static final int ic_selector_chat_from_bg = 0x7f0200df;
        public static final int ic_selector_chat_img_from_bg = 0x7f0200e0;
        public static final int ic_selector_chat_img_to_bg = 0x7f0200e1;
        public static final int ic_selector_chat_to_bg = 0x7f0200e2;
        public static final int ic_selector_chatting_biaoqing_btn = 0x7f0200e3;
        public static final int ic_selector_chatting_setmode_voice_btn = 0x7f0200e4;
        public static final int ic_selector_emo_sendbtn = 0x7f0200e5;
        public static final int ic_selector_main_grid = 0x7f0200e6;
        public static final int ic_selector_type_select_btn = 0x7f0200e7;
        public static final int ic_send_voice = 0x7f0200e8;
        public static final int ic_share = 0x7f0200e9;
        public static final int ic_spinner_white = 0x7f0200ea;
        public static final int ic_title_btn_back = 0x7f0200eb;
        public static final int ic_user_add = 0x7f0200ec;
        public static final int ic_wechat_hongbao = 0x7f0200ed;
        public static final int icon = 0x7f0200ee;
        public static final int images_off = 0x7f0200ef;
        public static final int images_on = 0x7f0200f0;
        public static final int main_bottom_home_bg_selector = 0x7f0200f1;
        public static final int main_bottom_mine_bg_selector = 0x7f0200f2;
        public static final int main_bottom_share_bg_selector = 0x7f0200f3;
        public static final int main_bottom_utils_bg_selector = 0x7f0200f4;
        public static final int main_more = 0x7f0200f5;
        public static final int main_search = 0x7f0200f6;
        public static final int mine_agreement = 0x7f0200f7;
        public static final int mine_feedback = 0x7f0200f8;
        public static final int mmtitle_bg = 0x7f0200f9;
        public static final int more = 0x7f0200fa;
        public static final int niandufa = 0x7f0200fb;
        public static final int niandushou = 0x7f0200fc;
        public static final int ofm_add_icon = 0x7f0200fd;
        public static final int ofm_chat_group_setting_icon = 0x7f0200fe;
        public static final int publish_seekbar_dialog = 0x7f0200ff;
        public static final int radar_group_bg = 0x7f020100;
        public static final int redlucky_back_btn = 0x7f020101;
        public static final int redlucky_down_arrow = 0x7f020102;
        public static final int right_arrow = 0x7f020103;
        public static final int rounded_white_bg = 0x7f020104;
        public static final int seekbar_img = 0x7f020105;
        public static final int selector_pickerview_btn = 0x7f020106;
        public static final int shape_cameraredpacket_comment_bg = 0x7f020107;
        public static final int shape_cameraredpacket_comment_send_bg = 0x7f020108;
        public static final int shape_cameraredpacket_headimg_bg = 0x7f020109;
        public static final int shape_solid_round_corner = 0x7f02010a;
        public static final int shape_yuebao_tobg_gradient = 0x7f02010b;
        public static final int sharemore_hongbao = 0x7f02010c;
        public static final int sharemore_myfav = 0x7f02010d;
        public static final int sharemore_other = 0x7f02010e;
        public static final int sharemore_pay = 0x7f02010f;
        public static final int sharemore_pic = 0x7f020110;
        public static final int sharemore_sight = 0x7f020111;
        public static final int sharemore_video = 0x7f020112;
        public static final int sharemore_voiceinput = 0x7f020113;
        public static final int shoukuan = 0x7f020114;
        public static final int split_button = 0x7f020115;
        public static final int split_wechat_hongbao_nav = 0x7f020116;
        public static final int tab_discover = 0x7f020117;
        public static final int tab_discover_checked = 0x7f020118;
        public static final int tab_home = 0x7f020119;
        public static final int tab_home_checked = 0x7f02011a;
        public static final int tab_mine = 0x7f02011b;
        public static final int tab_mine_checked = 0x7f02011c;
        public static final int tab_order = 0x7f02011d;
        public static final int tab_order_checked = 0x7f02011e;
        public static final int tb_munion_icon = 0x7f02011f;
        public static final int tb_munion_item_selector = 0x7f020120;
        public static final int thumb = 0x7f020121;
        public static final int type_select_btn_nor = 0x7f020122;
        public static final int type_select_btn_pressed = 0x7f020123;
        public static final int umeng_common_gradient_green = 0x7f020124;
        public static final int umeng_common_gradient_orange = 0x7f020125;
        public static final int umeng_common_gradient_red = 0x7f020126;
        public static final int umeng_fb_arrow_right = 0x7f020127;
        public static final int umeng_fb_back_normal = 0x7f020128;
        public static final int umeng_fb_back_selected = 0x7f020129;
        public static final int umeng_fb_back_selector = 0x7f02012a;
        public static final int umeng_fb_bar_bg = 0x7f02012b;
        public static final int umeng_fb_conversation_bg = 0x7f02012c;
        public static final int umeng_fb_gradient_green = 0x7f02012d;
        public static final int umeng_fb_gradient_orange = 0x7f02012e;
        public static final int umeng_fb_gray_frame = 0x7f02012f;
        public static final int umeng_fb_list_item = 0x7f020130;
        public static final int umeng_fb_list_item_pressed = 0x7f020131;
        public static final int umeng_fb_list_item_selector = 0x7f020132;
        public static final int umeng_fb_logo = 0x7f020133;
        public static final int umeng_fb_point_new = 0x7f020134;
        public static final int umeng_fb_point_normal = 0x7f020135;
        public static final int umeng_fb_reply_left_bg = 0x7f020136;
        public static final int umeng_fb_reply_right_bg = 0x7f020137;
        public static final int umeng_fb_see_list_normal = 0x7f020138;
        public static final int umeng_fb_see_list_pressed = 0x7f020139;
        public static final int umeng_fb_see_list_selector = 0x7f02013a;
        public static final int umeng_fb_statusbar_icon = 0x7f02013b;
        public static final int umeng_fb_submit_selector = 0x7f02013c;
        public static final int umeng_fb_tick_normal = 0x7f02013d;
        public static final int umeng_fb_tick_selected = 0x7f02013e;
        public static final int umeng_fb_tick_selector = 0x7f02013f;
        public static final int umeng_fb_top_banner = 0x7f020140;
        public static final int umeng_fb_user_bubble = 0x7f020141;
        public static final int umeng_fb_write_normal = 0x7f020142;
        public static final int umeng_fb_write_pressed = 0x7f020143;
        public static final int umeng_fb_write_selector = 0x7f020144;
        public static final int umeng_push_notification_default_large_icon = 0x7f020145;
        public static final int umeng_push_notification_default_small_below5 = 0x7f020146;
        public static final int umeng_push_notification_default_small_icon = 0x7f020147;
        public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f020148;
        public static final int umeng_update_btn_check_off_holo_light = 0x7f020149;
        public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f02014a;
        public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f02014b;
        public static final int umeng_update_btn_check_on_holo_light = 0x7f02014c;
        public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f02014d;
        public static final int umeng_update_button_cancel_bg_focused = 0x7f02014e;
        public static final int umeng_update_button_cancel_bg_normal = 0x7f02014f;
        public static final int umeng_update_button_cancel_bg_selector = 0x7f020150;
        public static final int umeng_update_button_cancel_bg_tap = 0x7f020151;
        public static final int umeng_update_button_check_selector = 0x7f020152;
        public static final int umeng_update_button_close_bg_selector = 0x7f020153;
        public static final int umeng_update_button_ok_bg_focused = 0x7f020154;
        public static final int umeng_update_button_ok_bg_normal = 0x7f020155;
        public static final int umeng_update_button_ok_bg_selector = 0x7f020156;
        public static final int umeng_update_button_ok_bg_tap = 0x7f020157;
        public static final int umeng_update_close_bg_normal = 0x7f020158;
        public static final int umeng_update_close_bg_tap = 0x7f020159;
        public static final int umeng_update_dialog_bg = 0x7f02015a;
        public static final int umeng_update_title_bg = 0x7f02015b;
        public static final int umeng_update_wifi_disable = 0x7f02015c;
        public static final int user_guide_1 = 0x7f02015d;
        public static final int user_guide_2 = 0x7f02015e;
        public static final int user_guide_3 = 0x7f02015f;
        public static final int user_guide_4 = 0x7f020160;
        public static final int user_guide_circle_n = 0x7f020161;
        public static final int user_guide_circle_s = 0x7f020162;
        public static final int user_guide_circle_selector = 0x7f020163;
        public static final int userguide_btn_bg = 0x7f020164;
        public static final int view_alphabet_pop_bg = 0x7f020165;
        public static final int view_arrow_black = 0x7f020166;
        public static final int view_btn_selector = 0x7f020167;
        public static final int view_clear_edit_close = 0x7f020168;
        public static final int view_dialog_editview_bg = 0x7f020169;
        public static final int view_dialog_exit_logo = 0x7f02016a;
        public static final int view_dialog_listview_divider = 0x7f02016b;
        public static final int view_dialog_login_logo = 0x7f02016c;
        public static final int view_dialog_search_logo = 0x7f02016d;
        public static final int view_dialog_share_logo = 0x7f02016e;
        public static final int view_dialog_text_logo = 0x7f02016f;
        public static final int view_dialog_textsize_logo = 0x7f020170;
        public static final int view_dialog_warming_logo = 0x7f020171;
        public static final int view_filter_item_group_bg = 0x7f020172;
        public static final int view_greybound_lightbluesolid_bg = 0x7f020173;
        public static final int view_greybound_whitesolid_bg2 = 0x7f020174;
        public static final int view_indicator_bg_bottom = 0x7f020175;
        public static final int view_indicator_bg_top = 0x7f020176;
        public static final int view_listview_morebtn_selector = 0x7f020177;
        public static final int view_menu_item_bg = 0x7f020178;
        public static final int view_popup_list_item_selector = 0x7f020179;
        public static final int view_progressbar_bg = 0x7f02017a;
        public static final int view_progressbar_horizontal = 0x7f02017b;
        public static final int view_rect_complete = 0x7f02017c;
        public static final int view_rect_error = 0x7f02017d;
        public static final int view_rect_n = 0x7f02017e;
        public static final int view_rect_progress = 0x7f02017f;
        public static final int view_rect_s = 0x7f020180;
        public static final int view_tab_bg_n = 0x7f020181;
        public static final int view_tab_bg_p = 0x7f020182;
        public static final int view_tab_bg_s = 0x7f020183;
        public static final int view_tab_indicator_bg = 0x7f020184;
        public static final int view_toast_bg = 0x7f020185;
        public static final int view_toast_icon_success = 0x7f020186;
        public static final int view_toast_icon_warnning = 0x7f020187;
        public static final int view_wheel_bg = 0x7f020188;
        public static final int view_wheel_val = 0x7f020189;
        public static final int webviewtab_back_normal = 0x7f02018a;
        public static final int wechat = 0x7f02018b;
        public static final int wechat_chat_hongbao_background_normal = 0x7f02018c;
        public static final int wechat_chat_hongbao_background_pressed = 0x7f02018d;
        public static final int wechat_top_bg = 0x7f02018e;
        public static final int wefreinds_back = 0x7f02018f;
        public static final int wefriends_comment_bg = 0x7f020190;
        public static final int wefriends_comment_icon = 0x7f020191;
        public static final int yuebao = 0x7f020192;
    }
    public static final class id {
        public static final int FocusItem_Image = 0x7f0c01bd;
        public static final int account = 0x7f0c0167;
        public static final int action_settings = 0x7f0c01e0;
        public static final int ad_image = 0x7f0c0182;
        public static final int alipay_base_top_title_tv = 0x7f0c002b;
        public static final int alipay_base_toptitle_left_img = 0x7f0c0025;
        public static final int alipay_base_toptitle_left_layout = 0x7f0c0024;
        public static final int alipay_base_toptitle_left_txt = 0x7f0c0026;
        public static final int alipay_base_toptitle_right_imgl = 0x7f0c0028;
        public static final int alipay_base_toptitle_right_imgr = 0x7f0c0029;
        public static final int alipay_base_toptitle_right_layout = 0x7f0c0027;
        public static final int alipay_base_toptitle_right_tv = 0x7f0c002a;
        public static final int alipay_create_time = 0x7f0c001d;
        public static final int alipay_create_time_layout = 0x7f0c001c;
        public static final int alipay_edit = 0x7f0c001f;
        public static final int alipay_head_portrait = 0x7f0c0013;
        public static final int alipay_listview = 0x7f0c0022;
        public static final int alipay_more = 0x7f0c0010;
        public static final int alipay_nick_name = 0x7f0c0014;
        public static final int alipay_opposite_accout = 0x7f0c0016;
        public static final int alipay_opposite_accout_layout = 0x7f0c0015;
        public static final int alipay_payment_detail = 0x7f0c001a;
        public static final int alipay_payment_detail_layout = 0x7f0c0019;
        public static final int alipay_payment_price = 0x7f0c001b;
        public static final int alipay_person_layout = 0x7f0c0012;
        public static final int alipay_reason = 0x7f0c0018;
        public static final int alipay_reason_layout = 0x7f0c0017;
        public static final int alipay_save = 0x7f0c001e;
        public static final int alipay_top_title_part_layout = 0x7f0c0023;
        public static final int alipay_trade_price = 0x7f0c0011;
        public static final int alipay_yuebao_help = 0x7f0c00a5;
        public static final int alipay_yuebao_ljsy = 0x7f0c00a9;
        public static final int alipay_yuebao_profit = 0x7f0c00a6;
        public static final int alipay_yuebao_profits = 0x7f0c00ab;
        public static final int alipay_yuebao_profits_chart = 0x7f0c01df;
        public static final int alipay_yuebao_promote = 0x7f0c00aa;
        public static final int alipay_yuebao_totalmoney = 0x7f0c00a7;
        public static final int alipay_yuebao_trsin = 0x7f0c00ad;
        public static final int alipay_yuebao_trsout = 0x7f0c00ac;
        public static final int alipay_yuebao_wfsy = 0x7f0c00a8;
        public static final int arrow1 = 0x7f0c0042;
        public static final int arrow2 = 0x7f0c0047;
        public static final int arrow3 = 0x7f0c004f;
        public static final int both = 0x7f0c0006;
        public static final int bottom_head = 0x7f0c0030;
        public static final int bottom_info = 0x7f0c00a4;
        public static final int bottom_info_layout = 0x7f0c00a3;
        public static final int btnCancel = 0x7f0c011c;
        public static final int btnSubmit = 0x7f0c011e;
        public static final int btn_add = 0x7f0c0052;
        public static final int btn_back_app = 0x7f0c00b3;
        public static final int btn_cancle = 0x7f0c0160;
        public static final int btn_comment = 0x7f0c0038;
        public static final int btn_nav_split = 0x7f0c0184;
        public static final int btn_ok = 0x7f0c00c7;
        public static final int btn_photo = 0x7f0c015f;
        public static final int btn_right_lh = 0x7f0c00bb;
        public static final int btn_wechat_audio_setting_ok = 0x7f0c00c4;
        public static final int btn_wechat_clean = 0x7f0c00d1;
        public static final int btn_wechat_send = 0x7f0c0088;
        public static final int btn_wechat_set_backgroud = 0x7f0c00d0;
        public static final int button1 = 0x7f0c014b;
        public static final int button2 = 0x7f0c014c;
        public static final int bv_back_lh = 0x7f0c00b7;
        public static final int cameraimg = 0x7f0c0035;
        public static final int camerascrollview = 0x7f0c002f;
        public static final int cb_photo_lpsi = 0x7f0c014e;
        public static final int center = 0x7f0c0003;
        public static final int choosepicture = 0x7f0c0043;
        public static final int choosetime = 0x7f0c004e;
        public static final int choosetime_text = 0x7f0c0050;
        public static final int com_base_main_fragmentlayout = 0x7f0c00d4;
        public static final int com_base_top_title_tv = 0x7f0c00f4;
        public static final int com_base_toptitle_left_img = 0x7f0c00ef;
        public static final int com_base_toptitle_left_layout = 0x7f0c00ed;
        public static final int com_base_toptitle_left_txt = 0x7f0c00ee;
        public static final int com_base_toptitle_right_img = 0x7f0c00f2;
        public static final int com_base_toptitle_right_layout = 0x7f0c00f0;
        public static final int com_base_toptitle_right_tv = 0x7f0c00f3;
        public static final int com_base_toptitle_right_txt = 0x7f0c00f1;
        public static final int com_basemain_main_layout = 0x7f0c00d6;
        public static final int com_basemain_navbar_layout = 0x7f0c00d5;
        public static final int com_top_title_part_layout = 0x7f0c00ec;
        public static final int comment_content = 0x7f0c0129;
        public static final int comment_icon = 0x7f0c0124;
        public static final int comment_sender = 0x7f0c003f;
        public static final int comment_time = 0x7f0c0128;
        public static final int comment_usericon = 0x7f0c0126;
        public static final int comment_username = 0x7f0c0127;
        public static final int commentlist = 0x7f0c0039;
        public static final int common_basemain_navigationbar_layout = 0x7f0c00da;
        public static final int common_listview = 0x7f0c00e2;
        public static final int common_listview_empty_layout = 0x7f0c00e1;
        public static final int common_web_main_top_bar_layout = 0x7f0c00f6;
        public static final int common_web_main_web_context = 0x7f0c00fb;
        public static final int common_web_main_web_view = 0x7f0c00f5;
        public static final int common_web_toolbar_browser_btn = 0x7f0c00f9;
        public static final int common_web_toolbar_goback_btn = 0x7f0c00f7;
        public static final int common_web_toolbar_goforward_btn = 0x7f0c00f8;
        public static final int common_web_toolbar_refresh_btn = 0x7f0c00fa;
        public static final int container = 0x7f0c00b0;
        public static final int content_container = 0x7f0c014a;
        public static final int copyright = 0x7f0c006c;
        public static final int date = 0x7f0c0165;
        public static final int day = 0x7f0c015b;
        public static final int del_dialog_item_tv = 0x7f0c00fc;
        public static final int disabled = 0x7f0c0007;
        public static final int edit_description = 0x7f0c0044;
        public static final int edit_inputcontent = 0x7f0c003a;
        public static final int editmenu_pop_cancel_btn = 0x7f0c00fe;
        public static final int emotion_box = 0x7f0c0089;
        public static final int et_input = 0x7f0c0085;
        public static final int et_wechat_hongbao_setting_money = 0x7f0c00c8;
        public static final int et_wechat_hongbao_setting_msg = 0x7f0c00c9;
        public static final int et_wechat_system_msg = 0x7f0c00d2;
        public static final int expand_dialog_btn_bottom_layout = 0x7f0c01b1;
        public static final int expand_dialog_btn_layout = 0x7f0c01af;
        public static final int expand_dialog_btn_left = 0x7f0c01b2;
        public static final int expand_dialog_btn_right = 0x7f0c01b3;
        public static final int expand_dialog_btn_up = 0x7f0c01b0;
        public static final int expand_dialog_content_layout = 0x7f0c01ae;
        public static final int expand_dialog_edittext_view = 0x7f0c01b8;
        public static final int expand_dialog_list_view = 0x7f0c01b9;
        public static final int expand_dialog_picrefer_pic_image = 0x7f0c01ba;
        public static final int expand_dialog_picrefer_txt_content = 0x7f0c01bb;
        public static final int expand_dialog_title_image = 0x7f0c01ac;
        public static final int expand_dialog_title_layout = 0x7f0c01ab;
        public static final int expand_dialog_title_view = 0x7f0c01ad;
        public static final int expand_dialog_txt_view = 0x7f0c01bc;
        public static final int expand_footer_loadmore2_progressbar = 0x7f0c01c0;
        public static final int expand_footer_loadmore2_text = 0x7f0c01c1;
        public static final int expand_footer_loadmore_btn = 0x7f0c01be;
        public static final int expand_footer_loadmore_progressbar = 0x7f0c01bf;
        public static final int expand_header_refresh_layout_arrowImageView = 0x7f0c01c7;
        public static final int expand_header_refresh_layout_contentLayout = 0x7f0c01c2;
        public static final int expand_header_refresh_layout_framelayout = 0x7f0c01c6;
        public static final int expand_header_refresh_layout_lastUpdatedTextView = 0x7f0c01c5;
        public static final int expand_header_refresh_layout_progressBar = 0x7f0c01c8;
        public static final int expand_header_refresh_layout_tipsTextView = 0x7f0c01c4;
        public static final int expand_header_refresh_layout_txt = 0x7f0c01c3;
        public static final int expand_toast_iv = 0x7f0c01d1;
        public static final int expand_toast_tv = 0x7f0c01d2;
        public static final int filter_item_txt = 0x7f0c01b5;
        public static final int filter_layout_listview1 = 0x7f0c01b6;
        public static final int filter_layout_listview2 = 0x7f0c01b7;
        public static final int fl_content = 0x7f0c0072;
        public static final int fl_inner = 0x7f0c01cc;
        public static final int flip = 0x7f0c000d;
        public static final int generated_again = 0x7f0c009f;
        public static final int gridview = 0x7f0c0000;
        public static final int gv_main = 0x7f0c0100;
        public static final int gv_more = 0x7f0c0073;
        public static final int gv_photos_ar = 0x7f0c00bd;
        public static final int head_portrait = 0x7f0c008f;
        public static final int headerimage = 0x7f0c0032;
        public static final int headline = 0x7f0c0125;
        public static final int hl_head_ar = 0x7f0c00b6;
        public static final int hongbao_bluetext = 0x7f0c0110;
        public static final int hongbao_bottom_text = 0x7f0c011a;
        public static final int hongbao_desc = 0x7f0c010f;
        public static final int hongbao_money_desc = 0x7f0c0113;
        public static final int hongbao_receiver_blue_text = 0x7f0c0069;
        public static final int hongbao_receiver_bottom_text = 0x7f0c006b;
        public static final int hongbao_receiver_msg = 0x7f0c0064;
        public static final int hongbao_receiver_msg_time = 0x7f0c0066;
        public static final int hongbao_receiver_nick = 0x7f0c0061;
        public static final int hongbao_receiver_pic_view = 0x7f0c0062;
        public static final int hongbao_receiver_user_comment = 0x7f0c0116;
        public static final int hongbao_receiver_user_money_sum = 0x7f0c0118;
        public static final int hongbao_receiver_user_name = 0x7f0c0115;
        public static final int hongbao_receiver_user_time = 0x7f0c0117;
        public static final int hongbao_sender_memo = 0x7f0c005d;
        public static final int hongbao_sender_money = 0x7f0c005a;
        public static final int hongbao_sender_nick = 0x7f0c0055;
        public static final int hongbao_sender_pic_view = 0x7f0c0056;
        public static final int hongbao_tip_me = 0x7f0c0119;
        public static final int hongbao_title = 0x7f0c010e;
        public static final int hongbao_top = 0x7f0c010d;
        public static final int hour = 0x7f0c015c;
        public static final int ib_nav_back = 0x7f0c0183;
        public static final int id_clipImageLayout = 0x7f0c00d3;
        public static final int image = 0x7f0c01d4;
        public static final int imagebrowser_main_des_layout = 0x7f0c00db;
        public static final int imagebrowser_main_des_txt = 0x7f0c00dc;
        public static final int imagebrowser_main_viewpager = 0x7f0c00d9;
        public static final int indicator = 0x7f0c007c;
        public static final int input_bottomline = 0x7f0c003b;
        public static final int input_emoji = 0x7f0c003c;
        public static final int item_back = 0x7f0c0132;
        public static final int item_detail_container = 0x7f0c00ae;
        public static final int item_list = 0x7f0c00af;
        public static final int item_save = 0x7f0c0133;
        public static final int item_text = 0x7f0c0134;
        public static final int iv_additional_view = 0x7f0c0087;
        public static final int iv_album_la = 0x7f0c0145;
        public static final int iv_back_vb = 0x7f0c00b8;
        public static final int iv_checked = 0x7f0c012c;
        public static final int iv_contacts = 0x7f0c012a;
        public static final int iv_content_vpp = 0x7f0c01cb;
        public static final int iv_emotion = 0x7f0c0086;
        public static final int iv_goback = 0x7f0c00c3;
        public static final int iv_index_la = 0x7f0c0148;
        public static final int iv_nav_back = 0x7f0c000f;
        public static final int iv_photo_lpsi = 0x7f0c014d;
        public static final int iv_sender_img = 0x7f0c011f;
        public static final int iv_user_img = 0x7f0c0076;
        public static final int iv_voice = 0x7f0c0084;
        public static final int iv_wechat_content_pic_left = 0x7f0c013a;
        public static final int iv_wechat_content_pic_right = 0x7f0c013b;
        public static final int iv_wechat_goback = 0x7f0c007f;
        public static final int iv_wechat_person = 0x7f0c0081;
        public static final int iv_wechat_user_icon = 0x7f0c0138;
        public static final int iv_wechat_user_icon_left = 0x7f0c0139;
        public static final int iv_wechat_user_icon_right = 0x7f0c013c;
        public static final int iv_zhuanzhang_icon = 0x7f0c013f;
        public static final int layout = 0x7f0c01c9;
        public static final int layout_album_ar = 0x7f0c00be;
        public static final int layout_back = 0x7f0c01e2;
        public static final int layout_choosepic = 0x7f0c0041;
        public static final int layout_choosetime = 0x7f0c004d;
        public static final int layout_emoji = 0x7f0c003e;
        public static final int layout_hongbao_info_content = 0x7f0c00ff;
        public static final int layout_hongbao_memo = 0x7f0c005b;
        public static final int layout_hongbao_receiver = 0x7f0c0060;
        public static final int layout_hongbao_receiver_blue_text = 0x7f0c0068;
        public static final int layout_hongbao_receiver_bottom_text = 0x7f0c006a;
        public static final int layout_hongbao_receiver_info = 0x7f0c0114;
        public static final int layout_hongbao_receiver_msg = 0x7f0c0063;
        public static final int layout_hongbao_receiver_msg_time = 0x7f0c0065;
        public static final int layout_hongbao_receiver_setting = 0x7f0c0067;
        public static final int layout_hongbao_sender = 0x7f0c0054;
        public static final int layout_hongbao_sender_money = 0x7f0c0058;
        public static final int layout_left_la = 0x7f0c0144;
        public static final int layout_nav = 0x7f0c00e3;
        public static final int layout_receive_time = 0x7f0c01f3;
        public static final int layout_receiver = 0x7f0c00cb;
        public static final int layout_receiver_name = 0x7f0c01f0;
        public static final int layout_scrollchild = 0x7f0c0031;
        public static final int layout_sender = 0x7f0c0045;
        public static final int layout_toolbar_ar = 0x7f0c00bc;
        public static final int layout_top_app = 0x7f0c00b2;
        public static final int layout_transfer_money_amount = 0x7f0c01ee;
        public static final int layout_transfer_time = 0x7f0c01f2;
        public static final int layout_userprotocol_txt = 0x7f0c014f;
        public static final int layout_wallet_money_amount = 0x7f0c01eb;
        public static final int layout_wechat_transfer_money = 0x7f0c01e1;
        public static final int layout_wechat_wallet = 0x7f0c01e8;
        public static final int left = 0x7f0c0004;
        public static final int line = 0x7f0c0071;
        public static final int list_empty_view_btn = 0x7f0c00e0;
        public static final int list_empty_view_iv = 0x7f0c00dd;
        public static final int list_empty_view_tv_refer = 0x7f0c00de;
        public static final int list_empty_view_tv_refer2 = 0x7f0c00df;
        public static final int ll_audio = 0x7f0c0142;
        public static final int ll_hongbao_botton = 0x7f0c0137;
        public static final int ll_noteview = 0x7f0c0109;
        public static final int ll_share_hongbao = 0x7f0c01a7;
        public static final int ll_share_pic = 0x7f0c01a5;
        public static final int ll_share_system = 0x7f0c01a9;
        public static final int ll_share_xiaoshipin = 0x7f0c01a6;
        public static final int ll_share_yuyinshuru = 0x7f0c01a8;
        public static final int ll_share_zhuanzhang = 0x7f0c01aa;
        public static final int ll_wechat_bottom = 0x7f0c0083;
        public static final int ll_wechat_hongbao = 0x7f0c0135;
        public static final int ll_wechat_layout = 0x7f0c007e;
        public static final int llyt_money = 0x7f0c0122;
        public static final int looktimes = 0x7f0c0037;
        public static final int lv_ablum_ar = 0x7f0c00bf;
        public static final int lv_contacts = 0x7f0c0053;
        public static final int manualOnly = 0x7f0c0008;
        public static final int menu_action_bar_item_image = 0x7f0c00e5;
        public static final int menu_action_bar_item_layout = 0x7f0c00e4;
        public static final int menu_action_bar_item_text = 0x7f0c00e6;
        public static final int menu_bar_item_layout = 0x7f0c00e7;
        public static final int min = 0x7f0c015d;
        public static final int month = 0x7f0c015a;
        public static final int more = 0x7f0c009e;
        public static final int msg = 0x7f0c0163;
        public static final int myself = 0x7f0c0162;
        public static final int name = 0x7f0c0161;
        public static final int navcus_btns = 0x7f0c007a;
        public static final int navcus_enter_btn = 0x7f0c007b;
        public static final int nickname = 0x7f0c0033;
        public static final int noteview = 0x7f0c010a;
        public static final int notification_large_icon = 0x7f0c0150;
        public static final int notification_small_icon = 0x7f0c0153;
        public static final int notification_text = 0x7f0c0152;
        public static final int notification_title = 0x7f0c0151;
        public static final int num_tv = 0x7f0c00c5;
        public static final int optimal_layout = 0x7f0c0168;
        public static final int options1 = 0x7f0c0155;
        public static final int options2 = 0x7f0c0156;
        public static final int options3 = 0x7f0c0157;
        public static final int optionspicker = 0x7f0c0154;
        public static final int outmost_container = 0x7f0c0149;
        public static final int pager = 0x7f0c0079;
        public static final int pb_loading_vpp = 0x7f0c01ca;
        public static final int people = 0x7f0c004a;
        public static final int people_count = 0x7f0c004c;
        public static final int people_count_text = 0x7f0c004b;
        public static final int progress = 0x7f0c01ce;
        public static final int pullDownFromTop = 0x7f0c0009;
        public static final int pullFromEnd = 0x7f0c000a;
        public static final int pullFromStart = 0x7f0c000b;
        public static final int pullUpFromBottom = 0x7f0c000c;
        public static final int pull_to_refresh_image = 0x7f0c01cd;
        public static final int pull_to_refresh_sub_text = 0x7f0c01d0;
        public static final int rb_contact = 0x7f0c006f;
        public static final int rb_main = 0x7f0c006e;
        public static final int rb_mine = 0x7f0c0070;
        public static final int receive_arrow = 0x7f0c00cd;
        public static final int receive_list = 0x7f0c00a0;
        public static final int receive_setting_list = 0x7f0c009d;
        public static final int receiver = 0x7f0c00cc;
        public static final int receiver_name = 0x7f0c00cf;
        public static final int receiver_pic = 0x7f0c00ce;
        public static final int redlucky_item_accountview = 0x7f0c016c;
        public static final int redlucky_item_desview = 0x7f0c016d;
        public static final int redlucky_item_pinview = 0x7f0c016a;
        public static final int redlucky_item_timeview = 0x7f0c016b;
        public static final int redlucky_item_titleview = 0x7f0c0169;
        public static final int redlucky_setting_item_account = 0x7f0c0174;
        public static final int redlucky_setting_item_nickname = 0x7f0c0170;
        public static final int redlucky_setting_item_one_layout = 0x7f0c016e;
        public static final int redlucky_setting_item_slipbtn = 0x7f0c0176;
        public static final int redlucky_setting_item_title1 = 0x7f0c016f;
        public static final int redlucky_setting_item_title2 = 0x7f0c0172;
        public static final int redlucky_setting_item_title3 = 0x7f0c0175;
        public static final int redlucky_setting_item_two_layout = 0x7f0c0171;
        public static final int redlucky_top_accountview = 0x7f0c017c;
        public static final int redlucky_top_layout = 0x7f0c0177;
        public static final int redlucky_top_logoview = 0x7f0c017a;
        public static final int redlucky_top_numview = 0x7f0c017e;
        public static final int redlucky_top_received_lucky_numview = 0x7f0c0181;
        public static final int redlucky_top_received_numview = 0x7f0c0180;
        public static final int redlucky_top_receivedlayout = 0x7f0c017f;
        public static final int redlucky_top_sentlayout = 0x7f0c017d;
        public static final int redlucky_top_time = 0x7f0c0179;
        public static final int redlucky_top_time_layout = 0x7f0c0178;
        public static final int redlucky_top_titleview = 0x7f0c017b;
        public static final int rg_tab = 0x7f0c006d;
        public static final int right = 0x7f0c0005;
        public static final int right_arrow_view = 0x7f0c0057;
        public static final int right_arrow_view2 = 0x7f0c0173;
        public static final int rlty_agreement = 0x7f0c0107;
        public static final int rlty_contact_title = 0x7f0c0051;
        public static final int rlty_del_user = 0x7f0c007d;
        public static final int rlty_feedback = 0x7f0c0106;
        public static final int rlty_user = 0x7f0c0105;
        public static final int rlty_user_img = 0x7f0c0075;
        public static final int rlty_user_name = 0x7f0c0077;
        public static final int root_view = 0x7f0c008a;
        public static final int rotate = 0x7f0c000e;
        public static final int scrollview = 0x7f0c0002;
        public static final int seekBar1 = 0x7f0c00c6;
        public static final int send = 0x7f0c003d;
        public static final int send_list = 0x7f0c009c;
        public static final int sender = 0x7f0c0046;
        public static final int sender_arrow = 0x7f0c00ca;
        public static final int sender_name = 0x7f0c0049;
        public static final int sender_pic = 0x7f0c0048;
        public static final int signtext = 0x7f0c0034;
        public static final int sw = 0x7f0c01d3;
        public static final int swShowSeeWallet = 0x7f0c01f4;
        public static final int swShowWithdrawTip = 0x7f0c01ed;
        public static final int tab_item_image = 0x7f0c00e9;
        public static final int tab_item_layout = 0x7f0c00e8;
        public static final int tab_item_refer_view = 0x7f0c00eb;
        public static final int tab_item_text = 0x7f0c00ea;
        public static final int text = 0x7f0c012f;
        public static final int text_layout = 0x7f0c01cf;
        public static final int textview = 0x7f0c012d;
        public static final int time = 0x7f0c0166;
        public static final int time_layout = 0x7f0c0164;
        public static final int timepicker = 0x7f0c0158;
        public static final int timetext = 0x7f0c0036;
        public static final int title = 0x7f0c012e;
        public static final int title_major = 0x7f0c0185;
        public static final int titlebar = 0x7f0c002c;
        public static final int titlebar_back = 0x7f0c002d;
        public static final int titlebar_save = 0x7f0c0040;
        public static final int titleline = 0x7f0c002e;
        public static final int top_layout = 0x7f0c009b;
        public static final int top_main = 0x7f0c0101;
        public static final int top_main_l = 0x7f0c0102;
        public static final int top_main_m = 0x7f0c0103;
        public static final int top_main_r = 0x7f0c0104;
        public static final int tvTitle = 0x7f0c011d;
        public static final int tvTransferMoneyTip = 0x7f0c01e4;
        public static final int tv_album_ar = 0x7f0c00c0;
        public static final int tv_camera_vc = 0x7f0c01b4;
        public static final int tv_confirm = 0x7f0c0074;
        public static final int tv_contacts = 0x7f0c012b;
        public static final int tv_count_la = 0x7f0c0147;
        public static final int tv_image = 0x7f0c0130;
        public static final int tv_line_apu = 0x7f0c00b4;
        public static final int tv_line_ar = 0x7f0c00c1;
        public static final int tv_long_click_delete = 0x7f0c00fd;
        public static final int tv_name_la = 0x7f0c0146;
        public static final int tv_one = 0x7f0c0021;
        public static final int tv_percent_app = 0x7f0c00b5;
        public static final int tv_preview_ar = 0x7f0c00c2;
        public static final int tv_receive_time = 0x7f0c01e7;
        public static final int tv_receiver_name = 0x7f0c01f1;
        public static final int tv_recieve_comment = 0x7f0c0112;
        public static final int tv_redlucy_money = 0x7f0c0123;
        public static final int tv_see_wallet = 0x7f0c01e5;
        public static final int tv_sender_blessing = 0x7f0c0121;
        public static final int tv_sender_name = 0x7f0c0120;
        public static final int tv_text = 0x7f0c0131;
        public static final int tv_title_lh = 0x7f0c00ba;
        public static final int tv_title_vb = 0x7f0c00b9;
        public static final int tv_top_right = 0x7f0c0020;
        public static final int tv_transfer_money = 0x7f0c01ef;
        public static final int tv_transfer_time = 0x7f0c01e6;
        public static final int tv_user_name = 0x7f0c0078;
        public static final int tv_version = 0x7f0c0108;
        public static final int tv_wallet_money = 0x7f0c01ec;
        public static final int tv_wechat_contant_text_left = 0x7f0c013d;
        public static final int tv_wechat_contant_text_right = 0x7f0c013e;
        public static final int tv_wechat_hongbao_msg = 0x7f0c0136;
        public static final int tv_wechat_other_name = 0x7f0c0080;
        public static final int tv_wechat_text_msg = 0x7f0c0141;
        public static final int tv_wechat_transfer_money_amount = 0x7f0c01e3;
        public static final int tv_wechat_voice = 0x7f0c0143;
        public static final int tv_wechat_wallet_amount = 0x7f0c01e9;
        public static final int tv_withdraw_tip = 0x7f0c01ea;
        public static final int tv_zhuangzhang_money = 0x7f0c0140;
        public static final int umeng_common_icon_view = 0x7f0c0186;
        public static final int umeng_common_notification = 0x7f0c018a;
        public static final int umeng_common_notification_controller = 0x7f0c0187;
        public static final int umeng_common_rich_notification_cancel = 0x7f0c0189;
        public static final int umeng_common_rich_notification_continue = 0x7f0c0188;
        public static final int umeng_common_title = 0x7f0c018b;
        public static final int umeng_common_progress_text = 0x7f0c018c;
        public static final int umeng_common_progress_bar = 0x7f0c018d;
        public static final int umeng_fb_back = 0x7f0c018f;
        public static final int umeng_fb_contact_header = 0x7f0c018e;
        public static final int umeng_fb_save = 0x7f0c0190;
        public static final int umeng_fb_contact_info = 0x7f0c0191;
        public static final int umeng_fb_contact_update_at = 0x7f0c0192;
        public static final int umeng_fb_conversation_contact_entry = 0x7f0c0194;
        public static final int umeng_fb_conversation_header = 0x7f0c0193;
        public static final int umeng_fb_conversation_list_wrapper = 0x7f0c0195;
        public static final int umeng_fb_reply_list = 0x7f0c0196;
        public static final int umeng_fb_reply_content_wrapper = 0x7f0c0197;
        public static final int umeng_fb_send = 0x7f0c0198;
        public static final int umeng_fb_reply_content = 0x7f0c0199;
        public static final int umeng_fb_conversation_umeng_logo = 0x7f0c019a;
        public static final int umeng_fb_list_reply_header = 0x7f0c019b;
        public static final int umeng_fb_reply_date = 0x7f0c019c;
        public static final int umeng_update_frame = 0x7f0c019d;
        public static final int umeng_update_wifi_indicator = 0x7f0c019e;
        public static final int umeng_update_id_close = 0x7f0c019f;
        public static final int umeng_update_content = 0x7f0c01a0;
        public static final int umeng_update_id_check = 0x7f0c01a1;
        public static final int umeng_update_id_ok = 0x7f0c01a2;
        public static final int umeng_update_id_cancel = 0x7f0c01a3;
        public static final int umeng_update_id_ignore = 0x7f0c01a4;
        public static final int under_hint = 0x7f0c00a2;
        public static final int under_hint_layout = 0x7f0c00a1;
        public static final int view_split = 0x7f0c011b;
        public static final int view_split_receive_comment = 0x7f0c0111;
        public static final int vp_additional = 0x7f0c010c;
        public static final int vp_base_app = 0x7f0c00b1;
        public static final int vp_emotion = 0x7f0c010b;
        public static final int wallpaper_image_layout_image = 0x7f0c00d7;
        public static final int wallpaper_image_layout_loading = 0x7f0c00d8;
        public static final int webview = 0x7f0c0001;
        public static final int wechat_listview = 0x7f0c0082;
        public static final int wheel_view = 0x7f0c015e;
        public static final int wxgroup_bottom = 0x7f0c0099;
        public static final int wxgroup_list = 0x7f0c0097;
        public static final int wxgroup_money = 0x7f0c0094;
        public static final int wxgroup_money_layout = 0x7f0c0093;
        public static final int wxgroup_nav_layout = 0x7f0c009a;
        public static final int wxgroup_ratio = 0x7f0c0096;
        public static final int wxgroup_remark = 0x7f0c0092;
        public static final int wxgroup_scroll = 0x7f0c008b;
        public static final int wxgroup_scroll_root = 0x7f0c008c;
        public static final int wxgroup_status = 0x7f0c0098;
        public static final int wxgroup_title = 0x7f0c0091;
        public static final int wxgroup_title_layout = 0x7f0c0090;
        public static final int wxgroup_top_image = 0x7f0c008e;
        public static final int wxgroup_top_layout = 0x7f0c008d;
        public static final int wxgroup_under = 0x7f0c0095;
        public static final int year = 0x7f0c0159;
        public static final int yearsetting_top_account = 0x7f0c01d9;
        public static final int yearsetting_top_five_layout = 0x7f0c01dc;
        public static final int yearsetting_top_four_layout = 0x7f0c005e;
        public static final int yearsetting_top_luckynum = 0x7f0c005f;
        public static final int yearsetting_top_nickname = 0x7f0c01d6;
        public static final int yearsetting_top_num = 0x7f0c01db;
        public static final int yearsetting_top_one_layout = 0x7f0c01d5;
        public static final int yearsetting_top_pic_view = 0x7f0c01d7;
        public static final int yearsetting_top_three_layout = 0x7f0c01da;
        public static final int yearsetting_top_three_view = 0x7f0c005c;
        public static final int yearsetting_top_title2 = 0x7f0c01de;
        public static final int yearsetting_top_two_layout = 0x7f0c01d8;
        public static final int yearsetting_top_two_view = 0x7f0c0059;
        public static final int yearsetting_top_year = 0x7f0c01dd;
    }
    public static final class integer {
        public static final int animation_default_duration = 0x7f0b0000;
    }
    public static final class layout {
        public static final int act_alipay = 0x7f030000;
        public static final int act_alipay_item_setting = 0x7f030001;
        public static final int act_alipay_setting = 0x7f030002;
        public static final int act_alipay_title_bar = 0x7f030003;
        public static final int act_cameraredpacket = 0x7f030004;
        public static final int act_cameraredpacket_setting = 0x7f030005;
        public static final int act_contacts = 0x7f030006;
        public static final int act_hongbao_personal_receiver_setting = 0x7f030007;
        public static final int act_hongbao_personal_sent_setting = 0x7f030008;
        public static final int act_loading = 0x7f030009;
        public static final int act_main = 0x7f03000a;
        public static final int act_modify_wechat_item = 0x7f03007a;
        public static final int act_more = 0x7f03000b;
        public static final int act_personal_redlucy = 0x7f03000c;
        public static final int act_user_edit = 0x7f03000d;
        public static final int act_user_guide = 0x7f03000e;
        public static final int act_user_modify = 0x7f03000f;
        public static final int act_wechat = 0x7f030010;
        public static final int act_wechat_transfer_money = 0x7f03007b;
        public static final int act_wechat_transfer_money_setting = 0x7f03007c;
        public static final int act_wechat_wallet = 0x7f03007d;
        public static final int act_wechat_wallet_setting = 0x7f03007e;
        public static final int act_wxgroup_hongbao = 0x7f030011;
        public static final int act_wxgroup_hongbao_setting = 0x7f030012;
        public static final int act_yuebao = 0x7f030013;
        public static final int activity_item_detail = 0x7f030014;
        public static final int activity_item_list = 0x7f030015;
        public static final int activity_item_twopane = 0x7f030016;
        public static final int activity_main = 0x7f030017;
        public static final int activity_photopreview = 0x7f030018;
        public static final int activity_photoselector = 0x7f030019;
        public static final int activity_wechat_audio_setting = 0x7f03001a;
        public static final int activity_wechat_hongbao_setting = 0x7f03001b;
        public static final int activity_wechat_person_setting = 0x7f03001c;
        public static final int activity_wechat_system_setting = 0x7f03001d;
        public static final int clipimage_layout = 0x7f03001e;
        public static final int com_basemain = 0x7f03001f;
        public static final int com_imgbrowser_item = 0x7f030020;
        public static final int com_imgbrowser_main = 0x7f030021;
        public static final int com_list_empty_view = 0x7f030022;
        public static final int com_listview_layout = 0x7f030023;
        public static final int com_listview_pull_layout = 0x7f030024;
        public static final int com_menu_horizonal_item = 0x7f030025;
        public static final int com_menu_vertical_item = 0x7f030026;
        public static final int com_tab_item_menu = 0x7f030027;
        public static final int com_top_navbar = 0x7f030028;
        public static final int com_web_layout = 0x7f030029;
        public static final int com_webbrowser_main = 0x7f03002a;
        public static final int del_dialog_menu_item = 0x7f03002b;
        public static final int dialog_wechat_long_click = 0x7f03002c;
        public static final int edit_dialog_menu_item = 0x7f03002d;
        public static final int editmenu_pop = 0x7f03002e;
        public static final int frag_hongbao_receive_info = 0x7f03002f;
        public static final int frag_hongbao_sent_info = 0x7f030030;
        public static final int frag_main = 0x7f030031;
        public static final int frag_main_header = 0x7f030032;
        public static final int frag_mine = 0x7f030033;
        public static final int fragment_emotion = 0x7f030034;
        public static final int fragment_wechat_additional = 0x7f030035;
        public static final int hongbao_info_receive = 0x7f030036;
        public static final int hongbao_info_sent = 0x7f030037;
        public static final int include_pickerview_topbar = 0x7f030038;
        public static final int include_redlucy_common_receiver = 0x7f030039;
        public static final int item_cameraredpacket_commentitem = 0x7f03003a;
        public static final int item_contacts_list = 0x7f03003b;
        public static final int item_contacts_list_header = 0x7f03003c;
        public static final int item_item = 0x7f03003d;
        public static final int item_main_frag_grid = 0x7f03003e;
        public static final int item_setting = 0x7f03003f;
        public static final int item_wechat_content_hongbao_left = 0x7f030040;
        public static final int item_wechat_content_hongbao_right = 0x7f030041;
        public static final int item_wechat_content_pic_left = 0x7f030042;
        public static final int item_wechat_content_pic_right = 0x7f030043;
        public static final int item_wechat_content_text_left = 0x7f030044;
        public static final int item_wechat_content_text_right = 0x7f030045;
        public static final int item_wechat_content_zhuanzhang_left = 0x7f030046;
        public static final int item_wechat_content_zhuanzhang_right = 0x7f030047;
        public static final int item_wechat_only_text = 0x7f030048;
        public static final int item_wechat_text = 0x7f030049;
        public static final int item_wechat_voice_left = 0x7f03004a;
        public static final int item_wechat_voice_right = 0x7f03004b;
        public static final int layout_album = 0x7f03004c;
        public static final int layout_basepickerview = 0x7f03004d;
        public static final int layout_main = 0x7f03004e;
        public static final int layout_photoitem = 0x7f03004f;
        public static final int layout_userprotocol = 0x7f030050;
        public static final int list_divider = 0x7f030051;
        public static final int notification_view = 0x7f030052;
        public static final int pickerview_options = 0x7f030053;
        public static final int pickerview_time = 0x7f030054;
        public static final int pickerview_wheel = 0x7f030055;
        public static final int pop_get_photo = 0x7f030056;
        public static final int redlucky_group_item = 0x7f030057;
        public static final int redlucky_item = 0x7f030058;
        public static final int redlucky_setting_item = 0x7f030059;
        public static final int redlucky_top = 0x7f03005a;
        public static final int tb_munion_aditem = 0x7f03005b;
        public static final int title_bar_wechat_hongbao_layout = 0x7f03005c;
        public static final int umeng_common_download_notification = 0x7f03005d;
        public static final int umeng_fb_activity_contact = 0x7f03005e;
        public static final int umeng_fb_activity_conversation = 0x7f03005f;
        public static final int umeng_fb_list_header = 0x7f030060;
        public static final int umeng_fb_list_item = 0x7f030061;
        public static final int umeng_fb_new_reply_alert_dialog = 0x7f030062;
        public static final int umeng_update_dialog = 0x7f030063;
        public static final int view_additional_one = 0x7f030064;
        public static final int view_base_dialog = 0x7f030065;
        public static final int view_camera = 0x7f030066;
        public static final int view_chef_list_filter_item = 0x7f030067;
        public static final int view_chef_list_filter_layout = 0x7f030068;
        public static final int view_dialog_edittext_part = 0x7f030069;
        public static final int view_dialog_list_part = 0x7f03006a;
        public static final int view_dialog_picrefer_part = 0x7f03006b;
        public static final int view_dialog_txt_part = 0x7f03006c;
        public static final int view_focus_item = 0x7f03006d;
        public static final int view_footer_loadmore_layout = 0x7f03006e;
        public static final int view_footer_loadmore_layout2 = 0x7f03006f;
        public static final int view_header_refresh_layout = 0x7f030070;
        public static final int view_photopreview = 0x7f030071;
        public static final int view_pop_list_horizonal_item = 0x7f030072;
        public static final int view_pop_list_vertical_item = 0x7f030073;
        public static final int view_pull_header_horizontal = 0x7f030074;
        public static final int view_pull_header_vertical = 0x7f030075;
        public static final int view_toast = 0x7f030076;
        public static final int wxgroup_item = 0x7f030077;
        public static final int yearsetting_top = 0x7f030078;
        public static final int yuebao_profits = 0x7f030079;
    }
    public static final class menu {
        public static final int main = 0x7f0e0000;
    }
    public static final class raw {
        public static final int umeng_push_notification_default_sound = 0x7f050000;
    }
    public static final class string {
        public static final int Android_360 = 0x7f080047;
        public static final int Android_anzhi = 0x7f08004d;
        public static final int Android_app = 0x7f08004b;
        public static final int Android_baidu = 0x7f08004a;
        public static final int Android_fir = 0x7f080055;
        public static final int Android_huawei = 0x7f08004f;
        public static final int Android_leshop = 0x7f08004e;
        public static final int Android_market = 0x7f080048;
        public static final int Android_meizu = 0x7f080050;
        public static final int Android_mi = 0x7f08004c;
        public static final int Android_officalwebsite = 0x7f080053;
        public static final int Android_oppp = 0x7f080051;
        public static final int Android_uc = 0x7f080054;
        public static final int Android_umeng = 0x7f080052;
        public static final int Android_wandoujia = 0x7f080049;
        public static final int UMAppUpdate = 0x7f080025;
        public static final int UMBreak_Network = 0x7f08001d;
        public static final int UMNewVersion = 0x7f08001f;
        public static final int UMUpdateContent = 0x7f080020;
        public static final int UMTargetSize = 0x7f080022;
        public static final int UMUpdateSize = 0x7f080021;
        public static final int UMUpdateTitle = 0x7f08001e;
        public static final int UMGprsCondition = 0x7f080023;
        public static final int UMUpdateNow = 0x7f080024;
        public static final int UMNotNow = 0x7f080026;
        public static final int UMIgnore = 0x7f080027;
        public static final int UMToast_IsUpdating = 0x7f080028;
        public static final int UMDialog_InstallAPK = 0x7f080029;
        public static final int UMUpdateCheck = 0x7f08002a;
        public static final int action_settings = 0x7f080045;
        public static final int share_sq_ver = 0x7f080046;
        public static final int app_name = 0x7f080044;
        public static final int ok = 0x7f080057;
        public static final int cancel = 0x7f080058;
        public static final int com_crashlytics_android_build_id = 0x7f080056;
        public static final int image_description = 0x7f080059;
        public static final int more = 0x7f08005b;
        public static final int exit = 0x7f08005a;
        public static final int complete = 0x7f08005c;
        public static final int setting = 0x7f08005d;
        public static final int save = 0x7f08005e;
        public static final int loading = 0x7f08005f;
        public static final int tab_main = 0x7f080060;
        public static final int tab_contact = 0x7f080061;
        public static final int tab_utils = 0x7f080062;
        public static final int tab_mine = 0x7f080063;
        public static final int address_bj = 0x7f080064;
        public static final int alipay_yuebao = 0x7f080066;
        public static final int alipay_yuebao_setting = 0x7f080067;
        public static final int alipay_bill_detail = 0x7f080068;
        public static final int alipay_more = 0x7f080069;
        public static final int alipay_more_hint = 0x7f08006a;
        public static final int alipay_trade_success = 0x7f08006b;
        public static final int alipay_opposite_accout = 0x7f08006c;
        public static final int alipay_reason = 0x7f08006d;
        public static final int alipay_payment_detail = 0x7f08006e;
        public static final int alipay_create_time = 0x7f08006f;
        public static final int alipay_doubt = 0x7f080070;
        public static final int alipay_price_limit = 0x7f080071;
        public static final int alipay_send_trade_price_default = 0x7f080072;
        public static final int alipay_receive_trade_price_default = 0x7f080073;
        public static final int alipay_nick_name_default = 0x7f080074;
        public static final int alipay_opposite_accout_default = 0x7f080075;
        public static final int alipay_reason_default = 0x7f080076;
        public static final int alipay_payment_detail_default = 0x7f080077;
        public static final int alipay_create_time_default = 0x7f080078;
        public static final int pull_to_refresh_pull_label = 0x7f080037;
        public static final int pull_to_refresh_release_label = 0x7f080038;
        public static final int pull_to_refresh_last_time_label = 0x7f080039;
        public static final int pull_to_refresh_refreshing_label = 0x7f08003a;
        public static final int pull_to_refresh_net_error_label = 0x7f08003b;
        public static final int pull_to_refresh_no_data_label = 0x7f08003c;
        public static final int pull_to_refresh_no_more_data_label = 0x7f08003d;
        public static final int pull_to_refresh_from_bottom_pull_label = 0x7f08003e;
        public static final int pull_to_refresh_from_bottom_release_label = 0x7f08003f;
        public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f080040;
        public static final int expand_base_dialog_title = 0x7f080041;
        public static final int expand_base_dialog_left_btn_txt = 0x7f080042;
        public static final int expand_base_dialog_right_btn_txt = 0x7f080043;
        public static final int wxgroup_red_lucky = 0x7f08009b;
        public static final int wxgroup_account = 0x7f08009c;
        public static final int cameraredpacket_title = 0x7f080098;
        public static final int cameraredpacket_look_times = 0x7f080099;
        public static final int cameraredpacket_look_text = 0x7f08009a;
        public static final int yuan = 0x7f0800a9;
        public static final int ge = 0x7f0800aa;
        public static final int month = 0x7f0800a7;
        public static final int date = 0x7f0800a8;
        public static final int paizhao = 0x7f0800ac;
        public static final int tupian = 0x7f0800ab;
        public static final int wodeshoucang = 0x7f0800ae;
        public static final int weizhi = 0x7f0800af;
        public static final int shipinliaotian = 0x7f0800b0;
        public static final int mingpian = 0x7f0800b1;
        public static final int yuyinshuru = 0x7f0800b2;
        public static final int kaquan = 0x7f0800b3;
        public static final int hongbao = 0x7f0800ad;
        public static final int zhuanzhang = 0x7f0800b7;
        public static final int receive_hongbao = 0x7f0800b5;
        public static final int xitongxiaoxi = 0x7f0800b6;
        public static final int default_receive_zhuanzhang = 0x7f0800ba;
        public static final int default_send_zhuanzhang = 0x7f0800b9;
        public static final int default_hongbao_msg = 0x7f0800b8;
        public static final int wechat_hongbao = 0x7f0800b4;
        public static final int wechat_zhuangzhang = 0x7f0800bb;
        public static final int wxgroup_setting = 0x7f080079;
        public static final int wxgroup_send_setting = 0x7f08007a;
        public static final int wxgroup_sender = 0x7f08007b;
        public static final int wxgroup_sender_default = 0x7f08008e;
        public static final int wxgroup_send_time = 0x7f08007c;
        public static final int wxgroup_send_time_default = 0x7f08008f;
        public static final int wxgroup_money = 0x7f08007d;
        public static final int wxgroup_money_default = 0x7f080090;
        public static final int wxgroup_remark = 0x7f08007e;
        public static final int wxgroup_remark_default = 0x7f080091;
        public static final int wxgroup_count = 0x7f08007f;
        public static final int wxgroup_count_default = 0x7f080092;
        public static final int wxgroup_myself = 0x7f080080;
        public static final int wxgroup_myself_hint = 0x7f080081;
        public static final int wxgroup_myself_default = 0x7f080093;
        public static final int wxgroup_send_hint = 0x7f080082;
        public static final int wxgroup_receive_setting = 0x7f080083;
        public static final int wxgroup_receive_count = 0x7f080084;
        public static final int wxgroup_receive_count_default = 0x7f080094;
        public static final int wxgroup_receive_myself = 0x7f080085;
        public static final int wxgroup_receive_myself_default = 0x7f080095;
        public static final int wxgroup_receive_hint = 0x7f080086;
        public static final int wxgroup_receive_status = 0x7f080087;
        public static final int wxgroup_receive_generated_status = 0x7f080088;
        public static final int wxgroup_receive_generated_again = 0x7f080089;
        public static final int wxgroup_receive_status_hint = 0x7f08008a;
        public static final int wxgroup_not_receive = 0x7f08008d;
        public static final int wxgroup_bottom_info = 0x7f08008c;
        public static final int wxgroup_bottom_info_default = 0x7f080097;
        public static final int wxgroup_under_hint = 0x7f08008b;
        public static final int wxgroup_under_hint_default = 0x7f080096;
        public static final int wxgroup_optimal = 0x7f08009d;
        public static final int wxgroup_ratio = 0x7f08009e;
        public static final int wxgroup_myself_ratio = 0x7f08009f;
        public static final int wxgroup_complete = 0x7f0800a0;
        public static final int wxgroup_myself_complete = 0x7f0800a1;
        public static final int wxgroup_record = 0x7f0800a2;
        public static final int wxgroup_send = 0x7f0800a3;
        public static final int wxgroup_leave_msg = 0x7f0800a4;
        public static final int wxgroup_money_limit = 0x7f0800a5;
        public static final int wxpersonal_money_limit = 0x7f0800a6;
        public static final int key_guide_showed_flag = 0x7f080065;
        public static final int key_sharedpreference_name = 0x7f08002b;
        public static final int key_sharedpreference_totalmoney = 0x7f08002c;
        public static final int key_sharedpreference_ljsy = 0x7f08002d;
        public static final int key_sharedpreference_profits = 0x7f08002e;
        public static final int pickerview_cancel = 0x7f08002f;
        public static final int pickerview_submit = 0x7f080030;
        public static final int pickerview_year = 0x7f080031;
        public static final int pickerview_month = 0x7f080032;
        public static final int pickerview_day = 0x7f080033;
        public static final int pickerview_hours = 0x7f080034;
        public static final int pickerview_minutes = 0x7f080035;
        public static final int pickerview_seconds = 0x7f080036;
        public static final int tb_munion_tip_download_prefix = 0x7f080000;
        public static final int umeng_common_action_cancel = 0x7f080005;
        public static final int umeng_common_action_continue = 0x7f080004;
        public static final int umeng_common_action_info_exist = 0x7f080001;
        public static final int umeng_common_action_pause = 0x7f080003;
        public static final int umeng_common_download_failed = 0x7f08000b;
        public static final int umeng_common_download_finish = 0x7f08000c;
        public static final int umeng_common_download_notification_prefix = 0x7f080006;
        public static final int umeng_common_icon = 0x7f08000f;
        public static final int umeng_common_info_interrupt = 0x7f080002;
        public static final int umeng_common_network_break_alert = 0x7f08000a;
        public static final int umeng_common_patch_finish = 0x7f08000d;
        public static final int umeng_common_pause_notification_prefix = 0x7f080007;
        public static final int umeng_common_silent_download_finish = 0x7f08000e;
        public static final int umeng_common_start_download_notification = 0x7f080008;
        public static final int umeng_common_start_patch_notification = 0x7f080009;
        public static final int umeng_fb_back = 0x7f080012;
        public static final int umeng_fb_contact_info = 0x7f080015;
        public static final int umeng_fb_contact_info_hint = 0x7f080010;
        public static final int umeng_fb_contact_title = 0x7f080014;
        public static final int umeng_fb_contact_update_at = 0x7f080011;
        public static final int umeng_fb_notification_content_formatter_multiple_msg = 0x7f08001c;
        public static final int umeng_fb_notification_content_formatter_single_msg = 0x7f08001b;
        public static final int umeng_fb_notification_ticker_text = 0x7f08001a;
        public static final int umeng_fb_reply_content_default = 0x7f080018;
        public static final int umeng_fb_reply_content_hint = 0x7f080016;
        public static final int umeng_fb_reply_date_default = 0x7f080019;
        public static final int umeng_fb_send = 0x7f080017;
        public static final int umeng_fb_title = 0x7f080013;
    }
    public static final class style {
        public static final int Animations = 0x7f060002;
        public static final int Animations_PopDownMenu = 0x7f060003;
        public static final int Animations_PopDownMenu_Center = 0x7f060004;
        public static final int Animations_PopDownMenu_Left = 0x7f060005;
        public static final int Animations_PopDownMenu_Reflect = 0x7f060007;
        public static final int Animations_PopDownMenu_Right = 0x7f060006;
        public static final int Animations_PopUpMenu = 0x7f060008;
        public static final int Animations_PopUpMenu_Center = 0x7f060009;
        public static final int Animations_PopUpMenu_Left = 0x7f06000a;
        public static final int Animations_PopUpMenu_Reflect = 0x7f06000c;
        public static final int Animations_PopUpMenu_Right = 0x7f06000b;
        public static final int AppBaseTheme = 0x7f060000;
        public static final int AppTheme = 0x7f060001;
        public static final int CustomCheckboxTheme = 0x7f06001f;
        public static final int alipay_item_content_text = 0x7f060023;
        public static final int alipay_item_title_text = 0x7f060022;
        public static final int alipay_title_text = 0x7f060021;
        public static final int autocompletetextview_style = 0x7f06001b;
        public static final int column_item_content_style = 0x7f06001d;
        public static final int column_item_title_style = 0x7f06001c;
        public static final int common_base_dialog_btn_style = 0x7f060015;
        public static final int common_base_dialog_paper_style = 0x7f060014;
        public static final int common_base_dialog_style = 0x7f060013;
        public static final int common_navigate_title_style = 0x7f060011;
        public static final int common_progress_dialog_style = 0x7f060012;
        public static final int compose_addr_groupselector_wrap = 0x7f06001a;
        public static final int compose_addr_view_btn_add = 0x7f060018;
        public static final int compose_addr_view_input = 0x7f060016;
        public static final int compose_addr_view_input_subject = 0x7f060017;
        public static final int compose_sign_style = 0x7f060019;
        public static final int editmenu_dialog = 0x7f060025;
        public static final int expand_base_dialog_btn_style = 0x7f060010;
        public static final int expand_base_dialog_paper_style = 0x7f06000f;
        public static final int expand_base_dialog_style = 0x7f06000e;
        public static final int expand_progress_dialog_style = 0x7f06000d;
        public static final int listview_style = 0x7f06001e;
        public static final int popup_window_anim_style = 0x7f060020;
        public static final int tab_widget = 0x7f060024;
        public static final int view_animation = 0x7f060026;
        public static final int wxgroup_item_content_text = 0x7f060029;
        public static final int wxgroup_item_title_text = 0x7f060028;
        public static final int wxgroup_title_text = 0x7f060027;
    }
    public static final class styleable {
        /** Attributes that can be used with a BubbleImageView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #BubbleImageView_bubble_angle cn.com.prirotia.sq:bubble_angle}</code></td><td> 圆角大小</td></tr>
           <tr><td><code>{@link #BubbleImageView_bubble_arrowHeight cn.com.prirotia.sq:bubble_arrowHeight}</code></td><td> 尖角的长高</td></tr>
           <tr><td><code>{@link #BubbleImageView_bubble_arrowLocation cn.com.prirotia.sq:bubble_arrowLocation}</code></td><td> 尖角的位置</td></tr>
           <tr><td><code>{@link #BubbleImageView_bubble_arrowOffset cn.com.prirotia.sq:bubble_arrowOffset}</code></td><td> 尖角的偏移量</td></tr>
           <tr><td><code>{@link #BubbleImageView_bubble_arrowTop cn.com.prirotia.sq:bubble_arrowTop}</code></td><td> 尖角的顶点位置</td></tr>
           <tr><td><code>{@link #BubbleImageView_bubble_arrowWidth cn.com.prirotia.sq:bubble_arrowWidth}</code></td><td> 尖角的宽度</td></tr>
           </table>
           @see #BubbleImageView_bubble_angle
           @see #BubbleImageView_bubble_arrowHeight
           @see #BubbleImageView_bubble_arrowLocation
           @see #BubbleImageView_bubble_arrowOffset
           @see #BubbleImageView_bubble_arrowTop
           @see #BubbleImageView_bubble_arrowWidth
         */
        public static final int[] BubbleImageView = {
                0x7f010041, 0x7f010042, 0x7f010043, 0x7f010044,
                0x7f010045, 0x7f010046
            };
        public static final int BubbleImageView_bubble_arrowTop = 0;
        public static final int BubbleImageView_bubble_arrowWidth = 1;
        public static final int BubbleImageView_bubble_arrowHeight = 2;
        public static final int BubbleImageView_bubble_arrowOffset = 3;
        public static final int BubbleImageView_bubble_angle = 4;
        public static final int BubbleImageView_bubble_arrowLocation = 5;
        public static final int[] CirclePageIndicator = {
                0x010100c4, 0x010100d4, 0x7f010006, 0x7f010008,
                0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d,
                0x7f01000e
            };
        /**
          <p>This symbol is the offset where the <code>{@link android.R.attr#orientation}</code>
          attribute's value can be found in the {@link #CirclePageIndicator} array.


          <p>Must be one of the following constant values.</p>
          <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <colgroup align="left" />
          <tr><th>Value</th><th>Constant</th><th>Description</th></tr>
          <tr><td><code>0</code></td><td></td><td></td></tr>
          <tr><td><code>1</code></td><td></td><td></td></tr>
          </table>

          @attr name android:orientation
        */
        public static final int CirclePageIndicator_android_orientation = 0;
        /**
          <p>This symbol is the offset where the <code>{@link android.R.attr#background}</code>
          attribute's value can be found in the {@link #CirclePageIndicator} array.
          @attr name android:background
        */
        public static final int CirclePageIndicator_android_background = 1;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#centered}</code>
          attribute's value can be found in the {@link #CirclePageIndicator} array.

          @attr ref cn.com.prirotia.sq.R.styleable#CirclePageIndicator_centered
        */
        public static final int CirclePageIndicator_centered = 2;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#strokeWidth}</code>
          attribute's value can be found in the {@link #CirclePageIndicator} array.

          @attr ref cn.com.prirotia.sq.R.styleable#CirclePageIndicator_strokeWidth
        */
        public static final int CirclePageIndicator_strokeWidth = 3;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#fillColor}</code>
          attribute's value can be found in the {@link #CirclePageIndicator} array.

          @attr ref cn.com.prirotia.sq.R.styleable#CirclePageIndicator_fillColor
        */
        public static final int CirclePageIndicator_fillColor = 4;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#pageColor}</code>
          attribute's value can be found in the {@link #CirclePageIndicator} array.

          @attr ref cn.com.prirotia.sq.R.styleable#CirclePageIndicator_pageColor
        */
        public static final int CirclePageIndicator_pageColor = 5;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#radius}</code>
          attribute's value can be found in the {@link #CirclePageIndicator} array.

          @attr ref cn.com.prirotia.sq.R.styleable#CirclePageIndicator_radius
        */
        public static final int CirclePageIndicator_radius = 6;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#snap}</code>
          attribute's value can be found in the {@link #CirclePageIndicator} array.

          @attr ref cn.com.prirotia.sq.R.styleable#CirclePageIndicator_snap
        */
        public static final int CirclePageIndicator_snap = 7;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#strokeColor}</code>
          attribute's value can be found in the {@link #CirclePageIndicator} array.

          @attr ref cn.com.prirotia.sq.R.styleable#CirclePageIndicator_strokeColor
        */
        public static final int CirclePageIndicator_strokeColor = 8;
        public static final int[] FlatButton = {
                0x7f01002b, 0x7f01002c, 0x7f01002d
            };
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#pb_colorPressed}</code>
          attribute's value can be found in the {@link #FlatButton} array.

          @attr ref cn.com.prirotia.sq.R.styleable#FlatButton_pb_colorPressed
        */
        public static final int FlatButton_pb_colorPressed = 0;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#pb_colorNormal}</code>
          attribute's value can be found in the {@link #FlatButton} array.

          @attr ref cn.com.prirotia.sq.R.styleable#FlatButton_pb_colorNormal
        */
        public static final int FlatButton_pb_colorNormal = 1;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#pb_cornerRadius}</code>
          attribute's value can be found in the {@link #FlatButton} array.

          @attr ref cn.com.prirotia.sq.R.styleable#FlatButton_pb_cornerRadius
        */
        public static final int FlatButton_pb_cornerRadius = 2;
        public static final int[] PagerControl = {
                0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017,
                0x7f010018
            };
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#barColor}</code>
          attribute's value can be found in the {@link #PagerControl} array.

          @attr ref cn.com.prirotia.sq.R.styleable#PagerControl_barColor
        */
        public static final int PagerControl_barColor = 0;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#highlightColor}</code>
          attribute's value can be found in the {@link #PagerControl} array.

          @attr ref cn.com.prirotia.sq.R.styleable#PagerControl_highlightColor
        */
        public static final int PagerControl_highlightColor = 1;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#fadeDelay}</code>
          attribute's value can be found in the {@link #PagerControl} array.

          @attr ref cn.com.prirotia.sq.R.styleable#PagerControl_fadeDelay
        */
        public static final int PagerControl_fadeDelay = 2;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#fadeDuration}</code>
          attribute's value can be found in the {@link #PagerControl} array.

          @attr ref cn.com.prirotia.sq.R.styleable#PagerControl_fadeDuration
        */
        public static final int PagerControl_fadeDuration = 3;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#roundRectRadius}</code>
          attribute's value can be found in the {@link #PagerControl} array.

          @attr ref cn.com.prirotia.sq.R.styleable#PagerControl_roundRectRadius
        */
        public static final int PagerControl_roundRectRadius = 4;
        public static final int[] PorterDuffView = {
                0x7f010019
            };
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#porterduffMode}</code>
          attribute's value can be found in the {@link #PorterDuffView} array.

          @attr ref cn.com.prirotia.sq.R.styleable#PorterDuffView_porterduffMode
        */
        public static final int PorterDuffView_porterduffMode = 0;
        public static final int[] ProcessButton = {
                0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028,
                0x7f010029, 0x7f01002a
            };
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#pb_textProgress}</code>
          attribute's value can be found in the {@link #ProcessButton} array.

          @attr ref cn.com.prirotia.sq.R.styleable#ProcessButton_pb_textProgress
        */
        public static final int ProcessButton_pb_textProgress = 0;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#pb_textComplete}</code>
          attribute's value can be found in the {@link #ProcessButton} array.

          @attr ref cn.com.prirotia.sq.R.styleable#ProcessButton_pb_textComplete
        */
        public static final int ProcessButton_pb_textComplete = 1;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#pb_textError}</code>
          attribute's value can be found in the {@link #ProcessButton} array.

          @attr ref cn.com.prirotia.sq.R.styleable#ProcessButton_pb_textError
        */
        public static final int ProcessButton_pb_textError = 2;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#pb_colorProgress}</code>
          attribute's value can be found in the {@link #ProcessButton} array.

          @attr ref cn.com.prirotia.sq.R.styleable#ProcessButton_pb_colorProgress
        */
        public static final int ProcessButton_pb_colorProgress = 3;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#pb_colorComplete}</code>
          attribute's value can be found in the {@link #ProcessButton} array.

          @attr ref cn.com.prirotia.sq.R.styleable#ProcessButton_pb_colorComplete
        */
        public static final int ProcessButton_pb_colorComplete = 4;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#pb_colorError}</code>
          attribute's value can be found in the {@link #ProcessButton} array.

          @attr ref cn.com.prirotia.sq.R.styleable#ProcessButton_pb_colorError
        */
        public static final int ProcessButton_pb_colorError = 5;
        /** Attributes that can be used with a PullToRefresh.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #PullToRefresh_ptrAdapterViewBackground cn.com.prirotia.sq:ptrAdapterViewBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrAnimationStyle cn.com.prirotia.sq:ptrAnimationStyle}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrDrawable cn.com.prirotia.sq:ptrDrawable}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrDrawableBottom cn.com.prirotia.sq:ptrDrawableBottom}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrDrawableEnd cn.com.prirotia.sq:ptrDrawableEnd}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrDrawableStart cn.com.prirotia.sq:ptrDrawableStart}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrDrawableTop cn.com.prirotia.sq:ptrDrawableTop}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrHeaderBackground cn.com.prirotia.sq:ptrHeaderBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrHeaderSubTextColor cn.com.prirotia.sq:ptrHeaderSubTextColor}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrHeaderTextAppearance cn.com.prirotia.sq:ptrHeaderTextAppearance}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrHeaderTextColor cn.com.prirotia.sq:ptrHeaderTextColor}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrListViewExtrasEnabled cn.com.prirotia.sq:ptrListViewExtrasEnabled}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrMode cn.com.prirotia.sq:ptrMode}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrOverScroll cn.com.prirotia.sq:ptrOverScroll}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrRefreshableViewBackground cn.com.prirotia.sq:ptrRefreshableViewBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrRotateDrawableWhilePulling cn.com.prirotia.sq:ptrRotateDrawableWhilePulling}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrScrollingWhileRefreshingEnabled cn.com.prirotia.sq:ptrScrollingWhileRefreshingEnabled}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrShowIndicator cn.com.prirotia.sq:ptrShowIndicator}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrSubHeaderTextAppearance cn.com.prirotia.sq:ptrSubHeaderTextAppearance}</code></td><td></td></tr>
           </table>
           @see #PullToRefresh_ptrAdapterViewBackground
           @see #PullToRefresh_ptrAnimationStyle
           @see #PullToRefresh_ptrDrawable
           @see #PullToRefresh_ptrDrawableBottom
           @see #PullToRefresh_ptrDrawableEnd
           @see #PullToRefresh_ptrDrawableStart
           @see #PullToRefresh_ptrDrawableTop
           @see #PullToRefresh_ptrHeaderBackground
           @see #PullToRefresh_ptrHeaderSubTextColor
           @see #PullToRefresh_ptrHeaderTextAppearance
           @see #PullToRefresh_ptrHeaderTextColor
           @see #PullToRefresh_ptrListViewExtrasEnabled
           @see #PullToRefresh_ptrMode
           @see #PullToRefresh_ptrOverScroll
           @see #PullToRefresh_ptrRefreshableViewBackground
           @see #PullToRefresh_ptrRotateDrawableWhilePulling
           @see #PullToRefresh_ptrScrollingWhileRefreshingEnabled
           @see #PullToRefresh_ptrShowIndicator
           @see #PullToRefresh_ptrSubHeaderTextAppearance
         */
        public static final int[] PullToRefresh = {
                0x7f01002e, 0x7f01002f, 0x7f010030, 0x7f010031,
                0x7f010032, 0x7f010033, 0x7f010034, 0x7f010035,
                0x7f010036, 0x7f010037, 0x7f010038, 0x7f010039,
                0x7f01003a, 0x7f01003b, 0x7f01003c, 0x7f01003d,
                0x7f01003e, 0x7f01003f, 0x7f010040
            };
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#ptrRefreshableViewBackground}</code>
          attribute's value can be found in the {@link #PullToRefresh} array.

          @attr ref cn.com.prirotia.sq.R.styleable#PullToRefresh_ptrRefreshableViewBackground
        */
        public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#ptrHeaderBackground}</code>
          attribute's value can be found in the {@link #PullToRefresh} array.

          @attr ref cn.com.prirotia.sq.R.styleable#PullToRefresh_ptrHeaderBackground
        */
        public static final int PullToRefresh_ptrHeaderBackground = 1;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#ptrHeaderTextColor}</code>
          attribute's value can be found in the {@link #PullToRefresh} array.

          @attr ref cn.com.prirotia.sq.R.styleable#PullToRefresh_ptrHeaderTextColor
        */
        public static final int PullToRefresh_ptrHeaderTextColor = 2;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#ptrHeaderSubTextColor}</code>
          attribute's value can be found in the {@link #PullToRefresh} array.

          @attr ref cn.com.prirotia.sq.R.styleable#PullToRefresh_ptrHeaderSubTextColor
        */
        public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#ptrMode}</code>
          attribute's value can be found in the {@link #PullToRefresh} array.

          @attr ref cn.com.prirotia.sq.R.styleable#PullToRefresh_ptrMode
        */
        public static final int PullToRefresh_ptrMode = 4;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#ptrShowIndicator}</code>
          attribute's value can be found in the {@link #PullToRefresh} array.

          @attr ref cn.com.prirotia.sq.R.styleable#PullToRefresh_ptrShowIndicator
        */
        public static final int PullToRefresh_ptrShowIndicator = 5;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#ptrDrawable}</code>
          attribute's value can be found in the {@link #PullToRefresh} array.

          @attr ref cn.com.prirotia.sq.R.styleable#PullToRefresh_ptrDrawable
        */
        public static final int PullToRefresh_ptrDrawable = 6;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#ptrDrawableStart}</code>
          attribute's value can be found in the {@link #PullToRefresh} array.

          @attr ref cn.com.prirotia.sq.R.styleable#PullToRefresh_ptrDrawableStart
        */
        public static final int PullToRefresh_ptrDrawableStart = 7;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#ptrDrawableEnd}</code>
          attribute's value can be found in the {@link #PullToRefresh} array.

          @attr ref cn.com.prirotia.sq.R.styleable#PullToRefresh_ptrDrawableEnd
        */
        public static final int PullToRefresh_ptrDrawableEnd = 8;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#ptrOverScroll}</code>
          attribute's value can be found in the {@link #PullToRefresh} array.

          @attr ref cn.com.prirotia.sq.R.styleable#PullToRefresh_ptrOverScroll
        */
        public static final int PullToRefresh_ptrOverScroll = 9;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#ptrHeaderTextAppearance}</code>
          attribute's value can be found in the {@link #PullToRefresh} array.

          @attr ref cn.com.prirotia.sq.R.styleable#PullToRefresh_ptrHeaderTextAppearance
        */
        public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#ptrSubHeaderTextAppearance}</code>
          attribute's value can be found in the {@link #PullToRefresh} array.

          @attr ref cn.com.prirotia.sq.R.styleable#PullToRefresh_ptrSubHeaderTextAppearance
        */
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#ptrAnimationStyle}</code>
          attribute's value can be found in the {@link #PullToRefresh} array.

          @attr ref cn.com.prirotia.sq.R.styleable#PullToRefresh_ptrAnimationStyle
        */
        public static final int PullToRefresh_ptrAnimationStyle = 12;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#ptrScrollingWhileRefreshingEnabled}</code>
          attribute's value can be found in the {@link #PullToRefresh} array.

          @attr ref cn.com.prirotia.sq.R.styleable#PullToRefresh_ptrScrollingWhileRefreshingEnabled
        */
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#ptrListViewExtrasEnabled}</code>
          attribute's value can be found in the {@link #PullToRefresh} array.

          @attr ref cn.com.prirotia.sq.R.styleable#PullToRefresh_ptrListViewExtrasEnabled
        */
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#ptrRotateDrawableWhilePulling}</code>
          attribute's value can be found in the {@link #PullToRefresh} array.

          @attr ref cn.com.prirotia.sq.R.styleable#PullToRefresh_ptrRotateDrawableWhilePulling
        */
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#ptrAdapterViewBackground}</code>
          attribute's value can be found in the {@link #PullToRefresh} array.

          @attr ref cn.com.prirotia.sq.R.styleable#PullToRefresh_ptrAdapterViewBackground
        */
        public static final int PullToRefresh_ptrAdapterViewBackground = 16;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#ptrDrawableTop}</code>
          attribute's value can be found in the {@link #PullToRefresh} array.

          @attr ref cn.com.prirotia.sq.R.styleable#PullToRefresh_ptrDrawableTop
        */
        public static final int PullToRefresh_ptrDrawableTop = 17;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#ptrDrawableBottom}</code>
          attribute's value can be found in the {@link #PullToRefresh} array.

          @attr ref cn.com.prirotia.sq.R.styleable#PullToRefresh_ptrDrawableBottom
        */
        public static final int PullToRefresh_ptrDrawableBottom = 18;
        public static final int[] SlipButton = {
                0x7f010022, 0x7f010023, 0x7f010024
            };
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#slipOnBackground}</code>
          attribute's value can be found in the {@link #SlipButton} array.

          @attr ref cn.com.prirotia.sq.R.styleable#SlipButton_slipOnBackground
        */
        public static final int SlipButton_slipOnBackground = 0;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#slipOffBackground}</code>
          attribute's value can be found in the {@link #SlipButton} array.

          @attr ref cn.com.prirotia.sq.R.styleable#SlipButton_slipOffBackground
        */
        public static final int SlipButton_slipOffBackground = 1;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#slipCursorDrawable}</code>
          attribute's value can be found in the {@link #SlipButton} array.

          @attr ref cn.com.prirotia.sq.R.styleable#SlipButton_slipCursorDrawable
        */
        public static final int SlipButton_slipCursorDrawable = 2;
        /** Attributes that can be used with a StaggeredGridView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #StaggeredGridView_drawSelectorOnTop cn.com.prirotia.sq:drawSelectorOnTop}</code></td><td></td></tr>
           <tr><td><code>{@link #StaggeredGridView_numColumns cn.com.prirotia.sq:numColumns}</code></td><td></td></tr>
           </table>
           @see #StaggeredGridView_drawSelectorOnTop
           @see #StaggeredGridView_numColumns
         */
        public static final int[] StaggeredGridView = {
                0x7f010020, 0x7f010021
            };
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#drawSelectorOnTop}</code>
          attribute's value can be found in the {@link #StaggeredGridView} array.

          @attr ref cn.com.prirotia.sq.R.styleable#StaggeredGridView_drawSelectorOnTop
        */
        public static final int StaggeredGridView_drawSelectorOnTop = 0;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#numColumns}</code>
          attribute's value can be found in the {@link #StaggeredGridView} array.

          @attr ref cn.com.prirotia.sq.R.styleable#StaggeredGridView_numColumns
        */
        public static final int StaggeredGridView_numColumns = 1;
        public static final int[] SvgDrawable = {
                0x010100af, 0x01010119, 0x0101011a, 0x0101011b,
                0x0101011c
            };
        /**
          <p>This symbol is the offset where the <code>{@link android.R.attr#gravity}</code>
          attribute's value can be found in the {@link #SvgDrawable} array.

          @attr name android:gravity
        */
        public static final int SvgDrawable_android_gravity = 0;
        /**
          <p>This symbol is the offset where the <code>{@link android.R.attr#src}</code>
          attribute's value can be found in the {@link #SvgDrawable} array.
          @attr name android:src
        */
        public static final int SvgDrawable_android_src = 1;
        /**
          <p>This symbol is the offset where the <code>{@link android.R.attr#antialias}</code>
          attribute's value can be found in the {@link #SvgDrawable} array.
          @attr name android:antialias
        */
        public static final int SvgDrawable_android_antialias = 2;
        /**
          <p>This symbol is the offset where the <code>{@link android.R.attr#filter}</code>
          attribute's value can be found in the {@link #SvgDrawable} array.
          @attr name android:filter
        */
        public static final int SvgDrawable_android_filter = 3;
        /**
          <p>This symbol is the offset where the <code>{@link android.R.attr#dither}</code>
          attribute's value can be found in the {@link #SvgDrawable} array.
          @attr name android:dither
        */
        public static final int SvgDrawable_android_dither = 4;
        /**
         * Attributes that can be used to draw svg images in
         * an {@link android.widget.ImageView}.
         */
        public static final int[] SvgImageView = {
            0x01010119
        };
        /**
          <p>This symbol is the offset where the <code>{@link android.R.attr#src}</code>
          attribute's value can be found in the {@link #SvgImageView} array.
          @attr name android:src
        */
        public static final int SvgImageView_android_src = 0;
        public static final int[] ViewPagerIndicator = {
                0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
                0x7f010004, 0x7f010005
            };
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#vpiCirclePageIndicatorStyle}</code>
          attribute's value can be found in the {@link #ViewPagerIndicator} array.

          @attr ref cn.com.prirotia.sq.R.styleable#ViewPagerIndicator_vpiCirclePageIndicatorStyle
        */
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#vpiIconPageIndicatorStyle}</code>
          attribute's value can be found in the {@link #ViewPagerIndicator} array.

          @attr ref cn.com.prirotia.sq.R.styleable#ViewPagerIndicator_vpiIconPageIndicatorStyle
        */
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#vpiLinePageIndicatorStyle}</code>
          attribute's value can be found in the {@link #ViewPagerIndicator} array.

          @attr ref cn.com.prirotia.sq.R.styleable#ViewPagerIndicator_vpiLinePageIndicatorStyle
        */
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#vpiTitlePageIndicatorStyle}</code>
          attribute's value can be found in the {@link #ViewPagerIndicator} array.

          @attr ref cn.com.prirotia.sq.R.styleable#ViewPagerIndicator_vpiTitlePageIndicatorStyle
        */
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#vpiTabPageIndicatorStyle}</code>
          attribute's value can be found in the {@link #ViewPagerIndicator} array.

          @attr ref cn.com.prirotia.sq.R.styleable#ViewPagerIndicator_vpiTabPageIndicatorStyle
        */
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#vpiUnderlinePageIndicatorStyle}</code>
          attribute's value can be found in the {@link #ViewPagerIndicator} array.

          @attr ref cn.com.prirotia.sq.R.styleable#ViewPagerIndicator_vpiUnderlinePageIndicatorStyle
        */
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
        /** Attributes that can be used with a navigation.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #navigation_imageResource cn.com.prirotia.sq:imageResource}</code></td><td></td></tr>
           <tr><td><code>{@link #navigation_imageViewHeight cn.com.prirotia.sq:imageViewHeight}</code></td><td></td></tr>
           <tr><td><code>{@link #navigation_imageViewWidth cn.com.prirotia.sq:imageViewWidth}</code></td><td></td></tr>
           <tr><td><code>{@link #navigation_text cn.com.prirotia.sq:text}</code></td><td></td></tr>
           <tr><td><code>{@link #navigation_textLeft cn.com.prirotia.sq:textLeft}</code></td><td></td></tr>
           <tr><td><code>{@link #navigation_textRight cn.com.prirotia.sq:textRight}</code></td><td></td></tr>
           </table>
           @see #navigation_imageResource
           @see #navigation_imageViewHeight
           @see #navigation_imageViewWidth
           @see #navigation_text
           @see #navigation_textLeft
           @see #navigation_textRight
         */
        public static final int[] navigation = {
                0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d,
                0x7f01001e, 0x7f01001f
            };
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#imageResource}</code>
          attribute's value can be found in the {@link #navigation} array.

          @attr ref cn.com.prirotia.sq.R.styleable#navigation_imageResource
        */
        public static final int navigation_imageResource = 0;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#text}</code>
          attribute's value can be found in the {@link #navigation} array.

          @attr ref cn.com.prirotia.sq.R.styleable#navigation_text
        */
        public static final int navigation_text = 1;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#textLeft}</code>
          attribute's value can be found in the {@link #navigation} array.

          @attr ref cn.com.prirotia.sq.R.styleable#navigation_textLeft
        */
        public static final int navigation_textLeft = 2;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#textRight}</code>
          attribute's value can be found in the {@link #navigation} array.

          @attr ref cn.com.prirotia.sq.R.styleable#navigation_textRight
        */
        public static final int navigation_textRight = 3;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#imageViewWidth}</code>
          attribute's value can be found in the {@link #navigation} array.

          @attr ref cn.com.prirotia.sq.R.styleable#navigation_imageViewWidth
        */
        public static final int navigation_imageViewWidth = 4;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#imageViewHeight}</code>
          attribute's value can be found in the {@link #navigation} array.

          @attr ref cn.com.prirotia.sq.R.styleable#navigation_imageViewHeight
        */
        public static final int navigation_imageViewHeight = 5;
        public static final int[] wheelview = {
                0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012,
                0x7f010013
            };
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#gravity}</code>
          attribute's value can be found in the {@link #wheelview} array.
          @attr name cn.com.prirotia.sq:gravity
        */
        public static final int wheelview_gravity = 0;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#textSize}</code>
          attribute's value can be found in the {@link #wheelview} array.
          @attr name cn.com.prirotia.sq:textSize
        */
        public static final int wheelview_textSize = 1;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#textColorOut}</code>
          attribute's value can be found in the {@link #wheelview} array.
          @attr name cn.com.prirotia.sq:textColorOut
        */
        public static final int wheelview_textColorOut = 2;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#textColorCenter}</code>
          attribute's value can be found in the {@link #wheelview} array.
          @attr name cn.com.prirotia.sq:textColorCenter
        */
        public static final int wheelview_textColorCenter = 3;
        /**
          <p>This symbol is the offset where the <code>{@link cn.com.prirotia.sq.R.attr#dividerColor}</code>
          attribute's value can be found in the {@link #wheelview} array.
          @attr name cn.com.prirotia.sq:dividerColor
        */
        public static final int wheelview_dividerColor = 4;
    };
}
