/*
 * Maps each color resource name of the app to the integer ID that the Android resource system uses
 * to find it, so Java code can name a color without a string lookup. Every field is a public
 * static final int, so the Java compiler copies its value into each class that reads it. Changing
 * a value here has no effect on classes built against the old one until they are recompiled. The
 * values are IDs, not ARGB colors, so one passed where a color int is expected is taken as a color
 * with no error. Every ID in the class shares the high bytes 0x7f0d, so only the low 16 bits tell
 * the entries apart.
 */
package com.quatabex.biyinjishi;

/**
 * Color resources
 */
public final class R$color
{
    /**
     * An ID splits into three parts under Android's resource ID layout: the top byte 0x7f marks
     * the app's own package, the next byte 0x0d is the resource type shared by every field here,
     * and the low 16 bits are the entry within that type. For 0x7f0d00af that entry is 0x00af,
     * decimal 175.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0d00af;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f0d00b0;
    public static final int abc_color_highlight_material = 0x7f0d00b1;
    /**
     * Entry 0x0000 opens the first numbering run, which goes alphabetically by name up to yellow
     * at 0x00ae. Fields above with IDs of 0x00af and higher belong to a second alphabetical run,
     * so a field's position in this class says nothing about the size of its ID.
     */
    public static final int abc_input_method_navigation_guard = 0x7f0d0000;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f0d00b2;
    public static final int abc_primary_text_disable_only_material_light = 0x7f0d00b3;
    public static final int abc_primary_text_material_dark = 0x7f0d00b4;
    public static final int abc_primary_text_material_light = 0x7f0d00b5;
    public static final int abc_search_url_text = 0x7f0d00b6;

    /**
     * abc_search_url_text just above is 0x00b6 while this closely named sibling is 0x0001, so IDs
     * of names that sort together can lie far apart; never derive one ID from another by
     * arithmetic.
     */
    public static final int abc_search_url_text_normal = 0x7f0d0001;

    public static final int abc_search_url_text_pressed = 0x7f0d0002;

    public static final int abc_search_url_text_selected = 0x7f0d0003;

    public static final int abc_secondary_text_material_dark = 0x7f0d00b7;
    public static final int abc_secondary_text_material_light = 0x7f0d00b8;
    /**
     * Dark and light variants are separate fields with separate IDs, here 0x0004 and the 0x0005
     * below, and choosing between them is left to the code that reads them.
     */
    public static final int accent_material_dark = 0x7f0d0004;

    public static final int accent_material_light = 0x7f0d0005;

    /**
     * This field sits in the second run at 0x00b9, while the next field starts the names sharing
     * its prefix at 0x0006 in the first run, so fields with a common prefix do not form one
     * numeric range.
     */
    public static final int aliwx_at_msg_mark_all_read_text_color = 0x7f0d00b9;
    public static final int aliwx_bg_color_white = 0x7f0d0006;
    public static final int aliwx_black = 0x7f0d0007;
    public static final int aliwx_chatting_detail_sysmsg_color = 0x7f0d0008;
    public static final int aliwx_circle_color = 0x7f0d0009;
    public static final int aliwx_color_blue = 0x7f0d000a;
    public static final int aliwx_color_blue_dark = 0x7f0d000b;
    public static final int aliwx_color_blue_dark_with_alpha = 0x7f0d000c;
    public static final int aliwx_color_blue_light = 0x7f0d000d;
    public static final int aliwx_color_gray_01 = 0x7f0d000e;
    public static final int aliwx_color_gray_02 = 0x7f0d000f;
    public static final int aliwx_color_gray_03 = 0x7f0d0010;
    public static final int aliwx_color_gray_04 = 0x7f0d0011;
    public static final int aliwx_color_white = 0x7f0d0012;
    public static final int aliwx_column_bg_color_pressed = 0x7f0d0013;
    public static final int aliwx_common_alpha_black = 0x7f0d0014;
    public static final int aliwx_common_bg_blue_color = 0x7f0d0015;
    public static final int aliwx_common_bg_color = 0x7f0d0016;
    public static final int aliwx_common_bg_white_color = 0x7f0d0017;
    public static final int aliwx_common_button_disable_text_color = 0x7f0d0018;
    public static final int aliwx_common_color_blue = 0x7f0d0019;
    public static final int aliwx_common_line_color = 0x7f0d001a;
    public static final int aliwx_common_text_color = 0x7f0d001b;
    public static final int aliwx_common_text_color2 = 0x7f0d001c;
    public static final int aliwx_common_text_color3 = 0x7f0d001d;
    public static final int aliwx_common_text_color4 = 0x7f0d001e;
    public static final int aliwx_common_text_color_blue = 0x7f0d001f;
    public static final int aliwx_contacts_tab_color = 0x7f0d0020;
    public static final int aliwx_conversation_pressed_bg_color = 0x7f0d0021;
    public static final int aliwx_conversation_unpressed_bg_color = 0x7f0d0022;
    public static final int aliwx_cv_content_color = 0x7f0d0023;
    public static final int aliwx_default_image_color = 0x7f0d0024;
    public static final int aliwx_default_indicator_fill_color = 0x7f0d0025;
    public static final int aliwx_default_indicator_page_color = 0x7f0d0026;
    public static final int aliwx_default_indicator_stroke_color = 0x7f0d0027;
    public static final int aliwx_divider_color = 0x7f0d0028;
    public static final int aliwx_first_grade_color = 0x7f0d0029;
    public static final int aliwx_grey_btn_default = 0x7f0d002a;
    public static final int aliwx_halftransparent = 0x7f0d002b;
    public static final int aliwx_holo_orange_light = 0x7f0d002c;
    public static final int aliwx_maintab_background = 0x7f0d002d;
    public static final int aliwx_multi_image_line = 0x7f0d002e;
    public static final int aliwx_multi_image_title_bg = 0x7f0d002f;
    public static final int aliwx_order_grey_color = 0x7f0d0030;
    public static final int aliwx_order_price_color = 0x7f0d0031;
    public static final int aliwx_record_bottom_text_color = 0x7f0d0032;
    public static final int aliwx_record_color = 0x7f0d0033;
    public static final int aliwx_refresh_head_color = 0x7f0d0034;
    public static final int aliwx_right_sliding_text_color = 0x7f0d0035;
    public static final int aliwx_rim_color = 0x7f0d0036;
    public static final int aliwx_second_grade_color = 0x7f0d0037;
    public static final int aliwx_setting_bg_nor = 0x7f0d0038;
    public static final int aliwx_setting_bg_p = 0x7f0d0039;
    public static final int aliwx_setting_grey_bg_nor = 0x7f0d003a;
    public static final int aliwx_setting_line_color = 0x7f0d003b;
    public static final int aliwx_share_form_color = 0x7f0d003c;
    public static final int aliwx_tab_normal_color = 0x7f0d003d;
    /**
     * Another second-run entry, 0x00ba, placed here by name between 0x003d and 0x003e, which stay
     * consecutive around it.
     */
    public static final int aliwx_tab_text_color = 0x7f0d00ba;
    public static final int aliwx_text_color_at_notify = 0x7f0d003e;
    public static final int aliwx_text_color_at_unread = 0x7f0d003f;
    public static final int aliwx_text_color_black = 0x7f0d0040;
    public static final int aliwx_text_color_blue = 0x7f0d0041;
    public static final int aliwx_text_color_gray = 0x7f0d0042;
    public static final int aliwx_text_color_link = 0x7f0d0043;
    public static final int aliwx_third_grade_color = 0x7f0d0044;
    public static final int aliwx_third_text_color = 0x7f0d0045;
    public static final int aliwx_time_text_background = 0x7f0d0046;
    public static final int aliwx_title_bar_shadow_color = 0x7f0d0047;
    public static final int aliwx_top_conversation_pressed_bg_color = 0x7f0d0048;
    public static final int aliwx_top_grade_color = 0x7f0d0049;
    public static final int aliwx_transparent_bg_gray_color = 0x7f0d004a;
    public static final int aliwx_white = 0x7f0d004b;
    public static final int aliwx_white_btn_text_color = 0x7f0d004c;
    public static final int aliwx_wq_common_button_disable_color = 0x7f0d004d;
    public static final int aliwx_wq_common_green_button_color = 0x7f0d004e;
    public static final int aliwx_wq_common_green_button_press_color = 0x7f0d004f;
    public static final int aliwx_wq_common_grey_button_color = 0x7f0d0050;
    public static final int aliwx_wq_common_grey_button_press_color = 0x7f0d0051;
    public static final int aliwx_wxtribe_title_color = 0x7f0d0052;
    public static final int background_floating_material_dark = 0x7f0d0053;

    public static final int background_floating_material_light = 0x7f0d0054;

    public static final int background_material_dark = 0x7f0d0055;
    public static final int background_material_light = 0x7f0d0056;
    public static final int background_night = 0x7f0d0057;
    /**
     * The field name is the only Java-side handle on this color, camelCase included, and code
     * refers to the color through it. A lookup with this ID resolves whatever the packaged
     * resource table holds under 0x7f0d0058, or fails with Resources.NotFoundException if nothing
     * is there.
     */
    public static final int bgColor = 0x7f0d0058;
    public static final int black = 0x7f0d0059;
    public static final int blue = 0x7f0d005a;
    public static final int blue_primary = 0x7f0d005b;
    public static final int blue_primary_secondary = 0x7f0d005c;
    public static final int bright_foreground_disabled_material_dark = 0x7f0d005d;
    public static final int bright_foreground_disabled_material_light = 0x7f0d005e;
    public static final int bright_foreground_inverse_material_dark = 0x7f0d005f;
    public static final int bright_foreground_inverse_material_light = 0x7f0d0060;
    public static final int bright_foreground_material_dark = 0x7f0d0061;
    public static final int bright_foreground_material_light = 0x7f0d0062;
    /**
     * Second-run entry 0x00bb, sorted among first-run names but numbered after all of them.
     */
    public static final int btn_web_navigation = 0x7f0d00bb;
    public static final int button_material_dark = 0x7f0d0063;
    public static final int button_material_light = 0x7f0d0064;
    public static final int default_fill_color = 0x7f0d0065;
    public static final int default_shadow_color = 0x7f0d0066;
    public static final int default_text_color = 0x7f0d00bc;
    public static final int design_fab_shadow_end_color = 0x7f0d0067;
    public static final int design_fab_shadow_mid_color = 0x7f0d0068;
    public static final int design_fab_shadow_start_color = 0x7f0d0069;
    public static final int design_fab_stroke_end_inner_color = 0x7f0d006a;
    public static final int design_fab_stroke_end_outer_color = 0x7f0d006b;
    public static final int design_fab_stroke_top_inner_color = 0x7f0d006c;
    public static final int design_fab_stroke_top_outer_color = 0x7f0d006d;
    public static final int design_snackbar_background_color = 0x7f0d006e;
    public static final int design_textinput_error_color_dark = 0x7f0d006f;
    public static final int design_textinput_error_color_light = 0x7f0d0070;
    public static final int dim_foreground_disabled_material_dark = 0x7f0d0071;

    public static final int dim_foreground_disabled_material_light = 0x7f0d0072;

    public static final int dim_foreground_material_dark = 0x7f0d0073;
    public static final int dim_foreground_material_light = 0x7f0d0074;
    public static final int folder_text_color = 0x7f0d00bd;
    public static final int foreground_material_dark = 0x7f0d0075;
    public static final int foreground_material_light = 0x7f0d0076;
    public static final int gray_primary = 0x7f0d0077;
    public static final int gray_primary_minor = 0x7f0d0078;
    public static final int gray_primary_secondary = 0x7f0d0079;
    public static final int gray_primary_secondary_inverse = 0x7f0d007a;
    public static final int gray_primary_subordinate = 0x7f0d007b;
    public static final int green = 0x7f0d007c;
    public static final int green_primary = 0x7f0d007d;
    public static final int highlighted_text_material_dark = 0x7f0d007e;
    public static final int highlighted_text_material_light = 0x7f0d007f;
    public static final int hint_foreground_material_dark = 0x7f0d0080;
    public static final int hint_foreground_material_light = 0x7f0d0081;
    public static final int lineColor = 0x7f0d0082;
    public static final int material_blue_grey_800 = 0x7f0d0083;
    public static final int material_blue_grey_900 = 0x7f0d0084;
    public static final int material_blue_grey_950 = 0x7f0d0085;
    public static final int material_deep_teal_200 = 0x7f0d0086;
    public static final int material_deep_teal_500 = 0x7f0d0087;
    public static final int material_grey_100 = 0x7f0d0088;
    public static final int material_grey_300 = 0x7f0d0089;
    /**
     * Names sort as strings, character by character. After the shared prefix material_grey_, the
     * '3' of 300 is compared with the '5' of 50, and since '3' comes first, 300 gets 0x0089 and 50
     * gets 0x008a, ahead of 600 at 0x008b.
     */
    public static final int material_grey_50 = 0x7f0d008a;
    public static final int material_grey_600 = 0x7f0d008b;
    public static final int material_grey_800 = 0x7f0d008c;
    public static final int material_grey_850 = 0x7f0d008d;
    public static final int material_grey_900 = 0x7f0d008e;
    public static final int orange_primary = 0x7f0d008f;
    public static final int orange_primary_secondary = 0x7f0d0090;
    public static final int primaryTxtColor = 0x7f0d0091;
    public static final int primary_dark_material_dark = 0x7f0d0092;
    public static final int primary_dark_material_light = 0x7f0d0093;
    public static final int primary_material_dark = 0x7f0d0094;
    public static final int primary_material_light = 0x7f0d0095;
    public static final int primary_text_default_material_dark = 0x7f0d0096;
    public static final int primary_text_default_material_light = 0x7f0d0097;
    public static final int primary_text_disabled_material_dark = 0x7f0d0098;
    public static final int primary_text_disabled_material_light = 0x7f0d0099;
    public static final int purple = 0x7f0d009a;
    public static final int rbtn_main_tab = 0x7f0d00be;
    public static final int rbtn_sellers_select_menu = 0x7f0d00bf;
    public static final int red = 0x7f0d009b;
    public static final int red_primary = 0x7f0d009c;
    public static final int red_primary_secondary = 0x7f0d009d;
    public static final int ripple_material_dark = 0x7f0d009e;

    public static final int ripple_material_light = 0x7f0d009f;

    public static final int secondary_text_default_material_dark = 0x7f0d00a0;
    public static final int secondary_text_default_material_light = 0x7f0d00a1;
    public static final int secondary_text_disabled_material_dark = 0x7f0d00a2;

    public static final int secondary_text_disabled_material_light = 0x7f0d00a3;

    public static final int statusColor = 0x7f0d00a4;
    public static final int switch_thumb_disabled_material_dark = 0x7f0d00a5;
    public static final int switch_thumb_disabled_material_light = 0x7f0d00a6;
    /**
     * This field and the one below take 0x00c0 and 0x00c1 from the second run, even though the
     * disabled and normal variants around them hold 0x00a5 to 0x00a8 in the first run.
     */
    public static final int switch_thumb_material_dark = 0x7f0d00c0;
    public static final int switch_thumb_material_light = 0x7f0d00c1;
    public static final int switch_thumb_normal_material_dark = 0x7f0d00a7;
    public static final int switch_thumb_normal_material_light = 0x7f0d00a8;
    public static final int tae_sdk_login_qr_colors_highlight = 0x7f0d00a9;
    /**
     * 0x00c2 is the highest entry in the class. With yellow at 0x00ae ending the first run, the
     * second run spans 0x00af to 0x00c2.
     */
    public static final int tag_product_packages = 0x7f0d00c2;
    public static final int titleColor = 0x7f0d00aa;
    public static final int toolbarColor = 0x7f0d00ab;
    /**
     * Despite the trailing 00 in its name, the value is the ID 0x7f0d00ac, not a color with zero
     * alpha; the color it stands for is whatever the resource table stores under that ID.
     */
    public static final int transparent_black_00 = 0x7f0d00ac;
    public static final int white = 0x7f0d00ad;
    public static final int yellow = 0x7f0d00ae;
}
