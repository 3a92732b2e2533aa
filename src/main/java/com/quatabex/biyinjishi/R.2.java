package com.quatabex.biyinjishi;

public final class R {

    public static final class string {
        //设置
        public static final int aliwx_setting_hint = 
                0x7f070156;
        public static final int abc_action_bar_home_description = 
                0x7f070000;
        public static final int abc_action_bar_home_description_format = 
                0x7f070001;
        public static final int abc_action_bar_home_subtitle_description_format = 
                0x7f070002;
        public static final int abc_action_bar_up_description = 
                0x7f070003;
        public static final int abc_action_menu_overflow_description = 
                0x7f070004;
        public static final int abc_action_mode_done = 
                0x7f070005;
        public static final int abc_activity_chooser_view_see_all = 
                0x7f070006;
        public static final int abc_activitychooserview_choose_application = 
                0x7f070007;
        public static final int abc_capital_off = 
                0x7f070008;
        public static final int abc_capital_on = 
                0x7f070009;
        public static final int abc_search_hint = 
                0x7f07000a;
        public static final int abc_searchview_description_clear = 
                0x7f07000b;
        public static final int abc_searchview_description_query = 
                0x7f07000c;
        public static final int abc_searchview_description_search = 
                0x7f07000d;
        public static final int abc_searchview_description_submit = 
                0x7f07000e;
        public static final int abc_searchview_description_voice = 
                0x7f07000f;
        public static final int abc_shareactionprovider_share_with = 
                0x7f070010;
        public static final int abc_shareactionprovider_share_with_application = 
                0x7f070011;
        public static final int abc_toolbar_collapse_description = 
                0x7f070012;
        public static final int status_bar_notification_info_overflow = 
                0x7f070013;
        public static final int com_taobao_tae_sdk_alert_message = 
                0x7f07016f;
        public static final int com_taobao_tae_sdk_authorize_title = 
                0x7f070170;
        public static final int com_taobao_tae_sdk_back_message = 
                0x7f070171;
        public static final int com_taobao_tae_sdk_cart_title = 
                0x7f070172;
        public static final int com_taobao_tae_sdk_close_message = 
                0x7f070173;
        public static final int com_taobao_tae_sdk_loading_progress_message = 
                0x7f070174;
        public static final int com_taobao_tae_sdk_login_progress_message = 
                0x7f070175;
        public static final int com_taobao_tae_sdk_logout_fail_message = 
                0x7f070176;
        public static final int com_taobao_tae_sdk_more_message = 
                0x7f070177;
        public static final int com_taobao_tae_sdk_network_not_available_message = 
                0x7f070178;
        public static final int com_taobao_tae_sdk_qr_login_title_bar_text = 
                0x7f070179;
        public static final int com_taobao_tae_sdk_system_exception = 
                0x7f07017a;
        public static final int com_taobao_tae_sdk_trade_confirm_progress_message = 
                0x7f07017b;
        public static final int com_taobao_tae_sdk_trade_title = 
                0x7f07017c;
        public static final int com_taobao_tae_sdk_web_view_activity_basewebviewactivity_strings_menulist_copy = 
                0x7f07017d;
        public static final int com_taobao_tae_sdk_web_view_activity_feedback_strings_titlebar_title = 
                0x7f07017e;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_email_edit = 
                0x7f07017f;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_edit = 
                0x7f070180;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_feedbackcomplete = 
                0x7f070181;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_invalidcontact = 
                0x7f070182;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_invalidcontent = 
                0x7f070183;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_maximages = 
                0x7f070184;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_nocontact = 
                0x7f070185;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_nocontent = 
                0x7f070186;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_nowifi = 
                0x7f070187;
        public static final int tae_sdk_login_qr_icon_close = 
                0x7f0701f6;
        public static final int tae_sdk_login_qr_icon_taobao = 
                0x7f0701f7;
        public static final int tae_sdk_qr_login_icon_password = 
                0x7f0701f8;
        public static final int tae_sdk_qr_login_icon_scan = 
                0x7f0701f9;


        /**
         * 阿里旺旺
         */
        public static final int aliwx_refresh_success = 
                0x7f070134;
        public static final int aliwx_refresh_fail = 
                0x7f070133;
        public static final int aliwx_last_update_time = 
                0x7f070102;
        public static final int aliwx_pull_to_refresh_from_bottom_release_label =
                0x7f070123;
        public static final int aliwx_pull_to_refresh_from_bottom_pull_label = 
                0x7f070121;
        public static final int aliwx_cancel = 
                0x7f0700d4;
        public static final int aliwx_confirm = 
                0x7f0700e3;
        public static final int aliwx_clear_chatting_msg = 
                0x7f0700df;
        public static final int aliwx_unread_noti = 
                0x7f070164;
        public static final int aliwx_cloud_password_hint = 
                0x7f0700e2;
        public static final int aliwx_loading = 
                0x7f070103;
        public static final int aliwx_forget_cloud_password = 
                0x7f0700f6;
        public static final int aliwx_conversation_top = 
                0x7f0700e8;
        public static final int aliwx_conversation_top_fail_tip =
                0x7f0700e9;
        public static final int aliwx_sender_inputing = 
                0x7f070152;
        public static final int aliwx_sender_speaking = 
                0x7f070154;
        public static final int aliwx_picture_mark = 
                0x7f07011a;
        public static final int aliwx_ww_unread_noti2 = 
                0x7f070167;
        public static final int aliwx_ww_unread_noti3 = 
                0x7f070168;
        public static final int aliwx_check_code_and = 
                0x7f0700d7;
        public static final int aliwx_check_code_change = 
                0x7f0700d9;
        public static final int aliwx_check_code_complete =
                0x7f0700db;
        public static final int aliwx_check_code_cancel = 
                0x7f0700d8;
        public static final int aliwx_check_code_click = 
                0x7f0700da;
        public static final int aliwx_first_new_msg_notify = 
                0x7f0700f5;
        public static final int aliwx_no_more_at_msg_context =
                0x7f070112;
        public static final int aliwx_at_message_read_unread = 
                0x7f0700c8;
        public static final int aliwx_remark_name = 
                0x7f070138;
        public static final int aliwx_profile_account = 
                0x7f07011c;
        public static final int aliwx_public_account_update_tip = 
                0x7f07011d;
        public static final int aliwx_del_message =
                0x7f0700ec;
        public static final int aliwx_friend_search = 
                0x7f0700f9;
        public static final int aliwx_search = 
                0x7f07013f;
        public static final int aliwx_conversation_list_empty = 
                0x7f0700e6;
        public static final int aliwx_freight = 
                0x7f0700f8;
        public static final int aliwx_packageTime = 
                0x7f070118;
        public static final int aliwx_now_price = 
                0x7f070115;
        public static final int aliwx_origin_price = 
                0x7f070117;
        public static final int aliwx_insert_sdcard = 
                0x7f070101;
        public static final int aliwx_rmb_character = 
                0x7f07013c;
        public static final int aliwx_password_invalid = 
                0x7f070119;
        public static final int aliwx_msg_empty = 
                0x7f070109;
        public static final int aliwx_multi_image_brower = 
                0x7f07010c;
        public static final int aliwx_image_saved = 
                0x7f070100;
        public static final int aliwx_save = 
                0x7f07013d;
        public static final int aliwx_pull_to_refresh_from_bottom_refreshing_label = 
                0x7f070122;
        public static final int aliwx_msg_not_support = 
                0x7f07010a;
        public static final int aliwx_goods_offline = 
                0x7f0700fa;
        public static final int aliwx_image_save_fail = 
                0x7f0700ff;
        public static final int aliwx_preview = 
                0x7f07011b;
        public static final int aliwx_null_image = 
                0x7f070116;
        public static final int aliwx_tribe_normal_notification_tip = 
                0x7f070160;
        public static final int aliwx_default_time = 
                0x7f0700eb;
        public static final int aliwx_forward = 
                0x7f0700f7;
        public static final int aliwx_mark_all_at_msg_read_failed = 
                0x7f070104;
        public static final int aliwx_mark_all_at_msg_read_success = 
                0x7f070105;
        public static final int aliwx_reply_bar_album = 
                0x7f070139;
        public static final int aliwx_start = 
                0x7f07015a;
        public static final int aliwx_tribe_at_notification_tip = 
                0x7f07015f;
        public static final int aliwx_sync_failed = 
                0x7f07015c;
        public static final int aliwx_pull_to_refresh_tribe_members_refreshing_label = 
                0x7f070128;
        public static final int aliwx_aliwangwang = 
                0x7f0700bf;
        public static final int  aliwx_no_enough_sdcard_size =
                0x7f07010f;
        public static final int aliwx_search_friend_processing = 
                0x7f070143;
        public static final int aliwx_search_friend_hint = 
                0x7f070140;
        public static final int aliwx_ungroup = 
                0x7f070163;
        public static final int aliwx_cannot_launch_album =
                0x7f0700d5;
        public static final int aliwx_update_client_info_url = 
                0x7f070165;
        public static final int aliwx_checkcode_success = 
                0x7f0700de;
        public static final int aliwx_releast_send = 
                0x7f070136;
        public static final int aliwx_add_friend_processing = 
                0x7f0700be;
        public static final int aliwx_pull_to_refresh_refreshing_label =
                0x7f070125;
        public static final int aliwx_chatting_msg_cleared =
                0x7f0700d6;
        public static final int aliwx_start_camera_error = 
                0x7f07015b;
        public static final int aliwx_receiver_again = 
                0x7f070130;
        public static final int aliwx_add_friend =
                0x7f0700bd;

        public static final int aliwx_copy = 
                0x7f0700ea;

        public static final int aliwx_send_at_message_read = 
                0x7f070148;
        public static final int aliwx_send_at_all_message_unread = 
                0x7f070147;
        public static final int aliwx_send_at_message_see_detail = 
                0x7f070149;
        public static final int aliwx_send_at_msg_detail_unread = 
                0x7f07014e;
        public static final int aliwx_send_at_msg_detail_at_again = 
                0x7f07014b;
        public static final int aliwx_at_message_send = 
                0x7f0700cc;
        public static final int aliwx_ttid = 
                0x7f070161;
        public static final int  aliwx_checkcode_fail =
                0x7f0700dd;
        public static final int aliwx_release_stop_record = 
                0x7f070135;
        public static final int aliwx_at_message_unread = 
                0x7f0700ce;
        public static final int aliwx_cloud_chat_pwd_hint =
                0x7f0700e0;
        public static final int aliwx_more = 
                0x7f070106;

        public static final int aliwx_goto_chat_list_bottom_with_unread_msg_m =
                0x7f0700fd;

        public static final int aliwx_send_msg = 
                0x7f07014f;
        public static final int aliwx_save_image = 
                0x7f07013e;
        public static final int aliwx_pull_to_refresh_tribe_members_release_label =
                0x7f070129;
        public static final int aliwx_buy = 
                0x7f0700d3;
        public static final int aliwx_server_unconnected = 
                0x7f070155;
        public static final int aliwx_at_message_read = 
                0x7f0700c6;

        public static final int aliwx_send_at_all_message_read = 
                0x7f070146;
        public static final int aliwx_search_friend_not_found =
                0x7f070141;



        public static final int aliwx_cloud_msg_mention = 
                0x7f0700e1;
        public static final int aliwx_send_url = 
                0x7f070151;

        public static final int aliwx_do_not_prompt_any_more = 
                0x7f0700ed;
        public static final int aliwx_reply_bar_camera = 
                0x7f07013a;

        public static final int aliwx_at_message_at_again = 
                0x7f0700c3;
        public static final int aliwx_at_message_detail_title =
                0x7f0700c4;

        public static final int aliwx_at_message_all_unread = 
                0x7f0700c2;

        public static final int aliwx_send_at_msg_detail_read = 
                0x7f07014d;
        public static final int aliwx_download_original_with_size = 
                0x7f0700f2;

        public static final int aliwx_at_message_receive_title_read = 
                0x7f0700ca;
        public static final int aliwx_at_message_mark_all_read = 
                0x7f0700c5;
        public static final int aliwx_check_code_fail = 
                0x7f0700dc;

        public static final int aliwx_at_message_receive_title_unread = 
                0x7f0700cb;

        public static final int aliwx_send_at_message_unread = 
                0x7f07014a;
        public static final int aliwx_download_original_success =
                0x7f0700f1;
        public static final int aliwx_at_message_title = 
                0x7f0700cd;

        public static final int aliwx_send_at_msg_detail_content = 
                0x7f07014c;

        public static final int aliwx_smily_tao =
                0x7f070157;
        public static final int aliwx_image_ls_indicator = 
                0x7f0700fe;

        public static final int aliwx_smily_ww = 
                0x7f070158;
        public static final int aliwx_send =
                0x7f070145;
        public static final int aliwx_pull_to_refresh_tribe_members_pull_label =
                0x7f070127;

        public static final int aliwx_goto_chat_list_bottom =
                0x7f0700fb;

        public static final int aliwx_goto_chat_list_bottom_with_unread_msg = 
                0x7f0700fc;
        public static final int aliwx_multi_delete_image_title =
                0x7f07010b;
        public static final int aliwx_download_original =
                0x7f0700ef;
        public static final int aliwx_pull_to_refresh_pull_label = 
                0x7f070124;

        public static final int aliwx_move_cancel_toast =
                0x7f070108;

        public static final int aliwx_pull_to_refresh_friend_pull_label =
                0x7f070120;

        public static final int aliwx_pull_up_to_load_more_at_msg_loading =
                0x7f07012a;
        public static final int aliwx_pull_up_to_load_more_at_msg_release =
                0x7f07012c;
        public static final int aliwx_pull_up_to_load_more_at_msg_pull =
                0x7f07012b;

        public static final int aliwx_re_send_msg =
                0x7f07012e;
        public static final int aliwx_blacklist_send_msg_toast =
                0x7f0700d2;

        public static final int aliwx_pull_to_refresh_release_label =
                0x7f070126;
        public static final int aliwx_app_name =
                0x7f0700c0;
        public static final int aliwx_search_text_hint = 
                0x7f070144;

        public static final int aliwx_pull_to_refresh_contact_pull_label = 
                0x7f07011e;
        public static final int aliwx_more_function =
                0x7f070107;
        public static final int aliwx_pull_to_refresh_contact_release_label =
                0x7f07011f;
        public static final int aliwx_re_sync_msg = 
                0x7f07012f;

        public static final int aliwx_search_friend_not_found_message =
                0x7f070142;
        public static final int aliwx_record_time =
                0x7f070131;

        public static final int aliwx_file_read_err =
                0x7f0700f3;

        public static final int aliwx_record_too_short =
                0x7f070132;

        public static final int aliwx_net_null =
                0x7f07010d;

        public static final int aliwx_sender_selecting_picture =
                0x7f070153;

        public static final int aliwx_conversation_title =
                0x7f0700e7;

        public static final int aliwx_at_message_all_read = 
                0x7f0700c1;
        public static final int aliwx_at_message_read_time = 
                0x7f0700c7;
        public static final int aliwx_at_message_receive = 
                0x7f0700c9;
        public static final int aliwx_at_msg_notify = 
                0x7f0700cf;
        public static final int aliwx_at_msg_unread_count = 
                0x7f0700d0;
        public static final int aliwx_back = 
                0x7f0700d1;
        public static final int aliwx_conversation_cancel_top = 
                0x7f0700e4;
        public static final int aliwx_conversation_del = 
                0x7f0700e5;
        public static final int aliwx_download_image_failed = 
                0x7f0700ee;
        public static final int aliwx_download_original_fail = 
                0x7f0700f0;
        public static final int aliwx_finish = 
                0x7f0700f4;
        public static final int aliwx_net_null_setting = 
                0x7f07010e;
        public static final int aliwx_no_microphone_permission_alert_message = 
                0x7f070110;
        public static final int aliwx_no_microphone_permission_alert_title = 
                0x7f070111;
        public static final int aliwx_no_support_photo = 
                0x7f070113;
        public static final int aliwx_no_ww_friend = 
                0x7f070114;
        public static final int aliwx_re_send = 
                0x7f07012d;
        public static final int aliwx_reload_again = 
                0x7f070137;
        public static final int aliwx_res_version = 
                0x7f07013b;
        public static final int aliwx_send_original = 
                0x7f070150;
        public static final int aliwx_speak_toast = 
                0x7f070159;
        public static final int aliwx_sync_success = 
                0x7f07015d;
        public static final int aliwx_title_back = 
                0x7f07015e;
        public static final int aliwx_ttid_check_url = 
                0x7f070162;
        public static final int aliwx_updating_messsage = 
                0x7f070166;

        public static final int pinterest_client_inavailable = 
                0x7f0701c7;
        public static final int tencentweibo = 
                0x7f0701fa;
        public static final int douban = 
                0x7f07018c;
        public static final int qzone = 
                0x7f0701cf;
        public static final int linkedin = 
                0x7f0701ad;
        public static final int flickr = 
                0x7f070193;
        public static final int wechat = 
                0x7f070200;
        public static final int login = 
                0x7f0701b1;
        public static final int vkontakte = 
                0x7f0701fe;
        public static final int instapaper_email = 
                0x7f07019f;
        public static final int renren = 
                0x7f0701d7;
        public static final int shortmessage = 
                0x7f0701e1;
        public static final int sohumicroblog = 
                0x7f0701e3;
        public static final int dropbox = 
                0x7f07018d;
        public static final int evernote = 
                0x7f07018f;
        public static final int website = 
                0x7f0701ff;
        public static final int facebook = 
                0x7f070190;
        public static final int instapager_login_html = 
                0x7f07019d;
        public static final int empty_null = 
                0x7f070019;
        public static final int googleplus = 
                0x7f070197;
        public static final int instagram = 
                0x7f07019a;
        public static final int wechatmoments = 
                0x7f070203;
        public static final int kakaotalk = 
                0x7f0701a6;
        public static final int mingdao_share_content = 
                0x7f0701b6;
        public static final int whatsapp = 
                0x7f070206;
        public static final int app_name = 
                0x7f070015;
        public static final int email = 
                0x7f07018e;
        public static final int sinaweibo = 
                0x7f0701e2;
        public static final int mingdao = 
                0x7f0701b5;
        public static final int pinterest = 
                0x7f0701c6;
        public static final int laiwang_client_inavailable = 
                0x7f0701a9;

        public static final int bluetooth = 
                0x7f07016c;
        public static final int kakaostory_client_inavailable = 
                0x7f0701a5;
        public static final int facebookmessenger = 
                0x7f070191;
        public static final int folder_all = 
                0x7f070194;
        public static final int line = 
                0x7f0701ab;
        public static final int qq_client_inavailable = 
                0x7f0701ce;
        public static final int google_plus_client_inavailable = 
                0x7f070196;

        public static final int sohusuishenkan = 
                0x7f0701e4;
        public static final int kakaostory = 
                0x7f0701a4;
        public static final int wechat_client_inavailable = 
                0x7f070201;
        public static final int kaixin = 
                0x7f0701a3;
        public static final int foursquare = 
                0x7f070195;
        public static final int qq = 
                0x7f0701cd;
        public static final int instapager_email_or_password_incorrect = 
                0x7f07019c;
        public static final int instapaper_login = 
                0x7f0701a0;
        public static final int instagram_client_inavailable = 
                0x7f07019b;
        public static final int twitter = 
                0x7f0701fc;
        public static final int neteasemicroblog = 
                0x7f0701c2;
        public static final int whatsapp_client_inavailable = 
                0x7f070207;
        public static final int laiwangmoments = 
                0x7f0701aa;

        public static final int yixinmoments = 
                0x7f07020a;
        public static final int instapaper_logining = 
                0x7f0701a1;
        public static final int laiwang = 
                0x7f0701a8;

        public static final int about_app = 
                0x7f07001a;
        public static final int account_manage_receiving = 
                0x7f07001b;
        public static final int action_back = 
                0x7f070014;
        public static final int agree = 
                0x7f07001c;
        public static final int alipay = 
                0x7f07001d;
        public static final int alipay_client_inavailable = 
                0x7f07001e;
        public static final int alisdk_message_10000_action = 
                0x7f07001f;
        public static final int alisdk_message_10000_message = 
                0x7f070020;
        public static final int alisdk_message_10000_name = 
                0x7f070021;
        public static final int alisdk_message_10000_type = 
                0x7f070022;
        public static final int alisdk_message_10002_action = 
                0x7f070023;
        public static final int alisdk_message_10002_message = 
                0x7f070024;
        public static final int alisdk_message_10002_name = 
                0x7f070025;
        public static final int alisdk_message_10002_type = 
                0x7f070026;
        public static final int alisdk_message_10003_action = 
                0x7f070027;
        public static final int alisdk_message_10003_message = 
                0x7f070028;
        public static final int alisdk_message_10003_name = 
                0x7f070029;
        public static final int alisdk_message_10003_type = 
                0x7f07002a;
        public static final int alisdk_message_10004_action = 
                0x7f07002b;
        public static final int alisdk_message_10004_message = 
                0x7f07002c;
        public static final int alisdk_message_10004_name = 
                0x7f07002d;
        public static final int alisdk_message_10004_type = 
                0x7f07002e;
        public static final int alisdk_message_10005_action = 
                0x7f07002f;
        public static final int alisdk_message_10005_message = 
                0x7f070030;
        public static final int alisdk_message_10005_name = 
                0x7f070031;
        public static final int alisdk_message_10005_type = 
                0x7f070032;
        public static final int alisdk_message_10008_action = 
                0x7f070033;
        public static final int alisdk_message_10008_message = 
                0x7f070034;
        public static final int alisdk_message_10008_name = 
                0x7f070035;
        public static final int alisdk_message_10008_type = 
                0x7f070036;
        public static final int alisdk_message_10009_action = 
                0x7f070037;
        public static final int alisdk_message_10009_message = 
                0x7f070038;
        public static final int alisdk_message_10009_name = 
                0x7f070039;
        public static final int alisdk_message_10009_type = 
                0x7f07003a;
        public static final int alisdk_message_10010_action = 
                0x7f07003b;
        public static final int alisdk_message_10010_message = 
                0x7f07003c;
        public static final int alisdk_message_10010_name = 
                0x7f07003d;
        public static final int alisdk_message_10010_type = 
                0x7f07003e;
        public static final int alisdk_message_10011_action = 
                0x7f07003f;
        public static final int alisdk_message_10011_message = 
                0x7f070040;
        public static final int alisdk_message_10011_name = 
                0x7f070041;
        public static final int alisdk_message_10011_type = 
                0x7f070042;
        public static final int alisdk_message_10012_action = 
                0x7f070043;
        public static final int alisdk_message_10012_message = 
                0x7f070044;
        public static final int alisdk_message_10012_name = 
                0x7f070045;
        public static final int alisdk_message_10012_type = 
                0x7f070046;
        public static final int alisdk_message_10014_action = 
                0x7f070047;
        public static final int alisdk_message_10014_message = 
                0x7f070048;
        public static final int alisdk_message_10014_name = 
                0x7f070049;
        public static final int alisdk_message_10014_type = 
                0x7f07004a;
        public static final int alisdk_message_10015_action = 
                0x7f07004b;
        public static final int alisdk_message_10015_message = 
                0x7f07004c;
        public static final int alisdk_message_10015_name = 
                0x7f07004d;
        public static final int alisdk_message_10015_type = 
                0x7f07004e;
        public static final int alisdk_message_10016_action = 
                0x7f07004f;
        public static final int alisdk_message_10016_message = 
                0x7f070050;
        public static final int alisdk_message_10016_type = 
                0x7f070051;
        public static final int alisdk_message_10022_action = 
                0x7f070052;
        public static final int alisdk_message_10022_message = 
                0x7f070053;
        public static final int alisdk_message_10022_name = 
                0x7f070054;
        public static final int alisdk_message_10022_type = 
                0x7f070055;
        public static final int alisdk_message_100_action = 
                0x7f070056;
        public static final int alisdk_message_100_message = 
                0x7f070057;
        public static final int alisdk_message_100_name = 
                0x7f070058;
        public static final int alisdk_message_100_type = 
                0x7f070059;
        public static final int alisdk_message_101_action = 
                0x7f07005a;
        public static final int alisdk_message_101_message = 
                0x7f07005b;
        public static final int alisdk_message_101_name = 
                0x7f07005c;
        public static final int alisdk_message_101_type = 
                0x7f07005d;
        public static final int alisdk_message_12_action = 
                0x7f07005e;
        public static final int alisdk_message_12_message = 
                0x7f07005f;
        public static final int alisdk_message_12_name = 
                0x7f070060;
        public static final int alisdk_message_12_type = 
                0x7f070061;
        public static final int alisdk_message_13_action = 
                0x7f070062;
        public static final int alisdk_message_13_message = 
                0x7f070063;
        public static final int alisdk_message_13_name = 
                0x7f070064;
        public static final int alisdk_message_13_type = 
                0x7f070065;
        public static final int alisdk_message_14_action = 
                0x7f070066;
        public static final int alisdk_message_14_message = 
                0x7f070067;
        public static final int alisdk_message_14_name = 
                0x7f070068;
        public static final int alisdk_message_14_type = 
                0x7f070069;
        public static final int alisdk_message_15_action = 
                0x7f07006a;
        public static final int alisdk_message_15_message = 
                0x7f07006b;
        public static final int alisdk_message_15_name = 
                0x7f07006c;
        public static final int alisdk_message_15_type = 
                0x7f07006d;
        public static final int alisdk_message_16_action = 
                0x7f07006e;
        public static final int alisdk_message_16_message = 
                0x7f07006f;
        public static final int alisdk_message_16_name = 
                0x7f070070;
        public static final int alisdk_message_16_type = 
                0x7f070071;
        public static final int alisdk_message_17_action = 
                0x7f070072;
        public static final int alisdk_message_17_message = 
                0x7f070073;
        public static final int alisdk_message_17_name = 
                0x7f070074;
        public static final int alisdk_message_17_type = 
                0x7f070075;
        public static final int alisdk_message_18_action = 
                0x7f070076;
        public static final int alisdk_message_18_message = 
                0x7f070077;
        public static final int alisdk_message_18_name = 
                0x7f070078;
        public static final int alisdk_message_18_type = 
                0x7f070079;
        public static final int alisdk_message_1_action = 
                0x7f07007a;
        public static final int alisdk_message_1_message = 
                0x7f07007b;
        public static final int alisdk_message_1_name = 
                0x7f07007c;
        public static final int alisdk_message_1_type = 
                0x7f07007d;
        public static final int alisdk_message_2_action = 
                0x7f07007e;
        public static final int alisdk_message_2_message = 
                0x7f07007f;
        public static final int alisdk_message_2_name = 
                0x7f070080;
        public static final int alisdk_message_2_type = 
                0x7f070081;
        public static final int alisdk_message_651_action = 
                0x7f070082;
        public static final int alisdk_message_651_message = 
                0x7f070083;
        public static final int alisdk_message_651_name = 
                0x7f070084;
        public static final int alisdk_message_651_type = 
                0x7f070085;
        public static final int alisdk_message_701_action = 
                0x7f070086;
        public static final int alisdk_message_701_message = 
                0x7f070087;
        public static final int alisdk_message_701_type = 
                0x7f070088;
        public static final int alisdk_message_702_action = 
                0x7f070089;
        public static final int alisdk_message_702_message = 
                0x7f07008a;
        public static final int alisdk_message_702_type = 
                0x7f07008b;
        public static final int alisdk_message_703_action = 
                0x7f07008c;
        public static final int alisdk_message_703_message = 
                0x7f07008d;
        public static final int alisdk_message_703_type = 
                0x7f07008e;
        public static final int alisdk_message_704_action = 
                0x7f07008f;
        public static final int alisdk_message_704_message = 
                0x7f070090;
        public static final int alisdk_message_704_type = 
                0x7f070091;
        public static final int alisdk_message_705_action = 
                0x7f070092;
        public static final int alisdk_message_705_message = 
                0x7f070093;
        public static final int alisdk_message_705_type = 
                0x7f070094;
        public static final int alisdk_message_801_action = 
                0x7f070095;
        public static final int alisdk_message_801_message = 
                0x7f070096;
        public static final int alisdk_message_801_name = 
                0x7f070097;
        public static final int alisdk_message_801_type = 
                0x7f070098;
        public static final int alisdk_message_802_action = 
                0x7f070099;
        public static final int alisdk_message_802_message = 
                0x7f07009a;
        public static final int alisdk_message_802_name = 
                0x7f07009b;
        public static final int alisdk_message_802_type = 
                0x7f07009c;
        public static final int alisdk_message_803_action = 
                0x7f07009d;
        public static final int alisdk_message_803_message = 
                0x7f07009e;
        public static final int alisdk_message_803_name = 
                0x7f07009f;
        public static final int alisdk_message_803_type = 
                0x7f0700a0;
        public static final int alisdk_message_804_action = 
                0x7f0700a1;
        public static final int alisdk_message_804_message = 
                0x7f0700a2;
        public static final int alisdk_message_804_name = 
                0x7f0700a3;
        public static final int alisdk_message_804_type = 
                0x7f0700a4;
        public static final int alisdk_message_805_action = 
                0x7f0700a5;
        public static final int alisdk_message_805_message = 
                0x7f0700a6;
        public static final int alisdk_message_805_name = 
                0x7f0700a7;
        public static final int alisdk_message_805_type = 
                0x7f0700a8;
        public static final int alisdk_message_806_action = 
                0x7f0700a9;
        public static final int alisdk_message_806_message = 
                0x7f0700aa;
        public static final int alisdk_message_806_name = 
                0x7f0700ab;
        public static final int alisdk_message_806_type = 
                0x7f0700ac;
        public static final int alisdk_message_807_action = 
                0x7f0700ad;
        public static final int alisdk_message_807_message = 
                0x7f0700ae;
        public static final int alisdk_message_807_name = 
                0x7f0700af;
        public static final int alisdk_message_807_type = 
                0x7f0700b0;
        public static final int alisdk_message_808_action = 
                0x7f0700b1;
        public static final int alisdk_message_808_message = 
                0x7f0700b2;
        public static final int alisdk_message_808_name = 
                0x7f0700b3;
        public static final int alisdk_message_808_type = 
                0x7f0700b4;
        public static final int alisdk_message_951_action = 
                0x7f0700b5;
        public static final int alisdk_message_951_message = 
                0x7f0700b6;
        public static final int alisdk_message_951_name = 
                0x7f0700b7;
        public static final int alisdk_message_951_type = 
                0x7f0700b8;
        public static final int alisdk_message_952_action = 
                0x7f0700b9;
        public static final int alisdk_message_952_message = 
                0x7f0700ba;
        public static final int alisdk_message_952_name = 
                0x7f0700bb;
        public static final int alisdk_message_952_type = 
                0x7f0700bc;
        public static final int appbar_scrolling_view_behavior = 
                0x7f070169;
        public static final int baidutieba = 
                0x7f07016a;
        public static final int baidutieba_client_inavailable = 
                0x7f07016b;
        public static final int bottom_sheet_behavior = 
                0x7f07016d;
        public static final int character_counter_pattern = 
                0x7f07016e;
        public static final int complaints_businesses = 
                0x7f070188;
        public static final int customer_service = 
                0x7f070189;
        public static final int deals = 
                0x7f07018a;
        public static final int deals_center = 
                0x7f07018b;
        public static final int empty_error = 
                0x7f070016;
        public static final int empty_error_btn = 
                0x7f070017;
        public static final int empty_loading = 
                0x7f070018;
        public static final int feedback = 
                0x7f070192;
        public static final int head = 
                0x7f070198;
        public static final int home = 
                0x7f070199;
        public static final int instapaper = 
                0x7f07019e;
        public static final int instapaper_pwd = 
                0x7f0701a2;
        public static final int kakaotalk_client_inavailable = 
                0x7f0701a7;
        public static final int line_client_inavailable = 
                0x7f0701ac;
        public static final int load_fail = 
                0x7f0701ae;
        public static final int load_succeed = 
                0x7f0701af;
        public static final int loading = 
                0x7f0701b0;
        public static final int login_register = 
                0x7f0701b2;
        public static final int logout = 
                0x7f0701b3;
        public static final int message = 
                0x7f0701b4;
        public static final int msg_amount_limit = 
                0x7f0701b7;
        public static final int msg_no_camera = 
                0x7f0701b8;
        public static final int my = 
                0x7f0701b9;
        public static final int my_bought_sellers = 
                0x7f0701ba;
        public static final int my_collect_product = 
                0x7f0701bb;
        public static final int my_collect_sellers = 
                0x7f0701bc;
        public static final int my_level = 
                0x7f0701bd;
        public static final int my_offers = 
                0x7f0701be;
        public static final int my_order = 
                0x7f0701bf;
        public static final int my_review = 
                0x7f0701c0;
        public static final int my_viewed_sellers = 
                0x7f0701c1;
        public static final int next_step = 
                0x7f0701c3;
        public static final int none_login = 
                0x7f0701c4;
        public static final int phone_register = 
                0x7f0701c5;
        public static final int pocket = 
                0x7f0701c8;
        public static final int preview = 
                0x7f0701c9;
        public static final int product = 
                0x7f0701ca;
        public static final int pull_to_refresh = 
                0x7f0701cb;
        public static final int pullup_to_load = 
                0x7f0701cc;
        public static final int refresh_fail = 
                0x7f0701d0;
        public static final int refresh_succeed = 
                0x7f0701d1;
        public static final int refreshing = 
                0x7f0701d2;
        public static final int register = 
                0x7f0701d3;
        public static final int registration_terms = 
                0x7f0701d4;
        public static final int release_to_load = 
                0x7f0701d5;
        public static final int release_to_refresh = 
                0x7f0701d6;
        public static final int sellers = 
                0x7f0701d8;
        public static final int share_content = 
                0x7f0701d9;
        public static final int share_title = 
                0x7f0701da;
        public static final int share_to_baidutieba = 
                0x7f0701db;
        public static final int share_to_mingdao = 
                0x7f0701dc;
        public static final int share_to_qq = 
                0x7f0701dd;
        public static final int share_to_qzone = 
                0x7f0701de;
        public static final int share_to_qzone_default = 
                0x7f0701df;
        public static final int shopcart = 
                0x7f0701e0;
        public static final int ssdk_recomm_app_friends_title = 
                0x7f0701e5;
        public static final int ssdk_recomm_click_for_more = 
                0x7f0701e6;
        public static final int ssdk_recomm_close = 
                0x7f0701e7;
        public static final int ssdk_recomm_download = 
                0x7f0701e8;
        public static final int ssdk_recomm_friends_sharing = 
                0x7f0701e9;
        public static final int ssdk_recomm_share_before_date = 
                0x7f0701ea;
        public static final int ssdk_recomm_share_before_hour = 
                0x7f0701eb;
        public static final int ssdk_recomm_share_before_minute = 
                0x7f0701ec;
        public static final int ssdk_recomm_share_before_second = 
                0x7f0701ed;
        public static final int ssdk_recomm_share_completed = 
                0x7f0701ee;
        public static final int ssdk_recomm_share_failed = 
                0x7f0701ef;
        public static final int ssdk_recomm_share_msg_link = 
                0x7f0701f0;
        public static final int ssdk_recomm_share_share_to_another_plats = 
                0x7f0701f1;
        public static final int ssdk_recomm_share_to = 
                0x7f0701f2;
        public static final int ssdk_recomm_today_news = 
                0x7f0701f3;
        public static final int ssdk_recomm_view_count = 
                0x7f0701f4;
        public static final int ssdk_recomm_webpage_def_title = 
                0x7f0701f5;
        public static final int tumblr = 
                0x7f0701fb;
        public static final int use_login_button = 
                0x7f0701fd;
        public static final int wechatfavorite = 
                0x7f070202;
        public static final int weibo_oauth_regiseter = 
                0x7f070204;
        public static final int weibo_upload_content = 
                0x7f070205;
        public static final int yixin = 
                0x7f070208;
        public static final int yixin_client_inavailable = 
                0x7f070209;
        public static final int youdao = 
                0x7f07020b;
    }
}
