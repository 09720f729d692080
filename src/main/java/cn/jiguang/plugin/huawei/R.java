package cn.jiguang.plugin.huawei;

public final class R {

    public static final class drawable {
        public static final int c_buoycircle_hide_float_eye_off_gray = 2131230889;
        public static final int c_buoycircle_hide_float_top = 2131230890;
        public static final int c_buoycircle_hide_guide = 2131230891;
        public static final int c_buoycircle_hide_shape = 2131230892;
        public static final int c_buoycircle_hide_shape_red = 2131230893;
        public static final int c_buoycircle_icon = 2131230894;
        public static final int c_buoycircle_icon_normal = 2131230895;
        public static final int c_buoycircle_red_dot = 2131230896;
        public static final int upsdk_btn_emphasis_normal_layer = 2131231669;
        public static final int upsdk_cancel_bg = 2131231670;
        public static final int upsdk_cancel_normal = 2131231671;
        public static final int upsdk_cancel_pressed_bg = 2131231672;
        public static final int upsdk_third_download_bg = 2131231673;
        public static final int upsdk_update_all_button = 2131231674;
    }

    public static final class color {
        public static final int emui_color_gray_1 = 2131099776;
        public static final int emui_color_gray_10 = 2131099777;
        public static final int emui_color_gray_7 = 2131099778;
        public static final int upsdk_blue_text_007dff = 2131099995;
        public static final int upsdk_category_button_select_pressed = 2131099996;
        public static final int upsdk_white = 2131099997;
    }

    public static final class dimen {
        public static final int emui_master_body_2 = 2131165358;
        public static final int emui_master_subtitle = 2131165359;
        public static final int margin_l = 2131165397;
        public static final int margin_m = 2131165398;
        public static final int margin_xs = 2131165399;
    }

    public static final class layout {
        public static final int c_buoycircle_download_progress = 2131492971;
        public static final int c_buoycircle_hide_guide_dialog = 2131492972;
        public static final int c_buoycircle_hide_notice = 2131492973;
        public static final int c_buoycircle_window_small = 2131492974;
        public static final int hms_download_progress = 2131493084;
        public static final int hms_game_top_async_login = 2131493085;
        public static final int hwpush_buttons_layout = 2131493086;
        public static final int hwpush_icons_layout = 2131493087;
        public static final int hwpush_layout2 = 2131493088;
        public static final int hwpush_layout4 = 2131493089;
        public static final int hwpush_layout7 = 2131493090;
        public static final int hwpush_layout8 = 2131493091;
        public static final int upsdk_app_dl_progress_dialog = 2131493305;
        public static final int upsdk_ota_update_view = 2131493306;
    }

    public static final class style {
        public static final int upsdkDlDialog = 2131886804;

    }

    public static final class string {
        public static final int c_buoycircle_abort = 2131820686;
        public static final int c_buoycircle_abort_message = 2131820687;
        public static final int c_buoycircle_appmarket_name = 2131820688;
        public static final int c_buoycircle_auto_hide_notice = 2131820689;
        public static final int c_buoycircle_cancel = 2131820690;
        public static final int c_buoycircle_check_failure = 2131820691;
        public static final int c_buoycircle_checking = 2131820692;
        public static final int c_buoycircle_confirm = 2131820693;
        public static final int c_buoycircle_download_failure = 2131820694;
        public static final int c_buoycircle_download_no_space = 2131820695;
        public static final int c_buoycircle_download_retry = 2131820696;
        public static final int c_buoycircle_downloading_loading = 2131820697;
        public static final int c_buoycircle_floatwindow_click_fail_toast = 2131820698;
        public static final int c_buoycircle_hide_guide_btn_cancel = 2131820699;
        public static final int c_buoycircle_hide_guide_btn_confirm = 2131820700;
        public static final int c_buoycircle_hide_guide_content_nosensor = 2131820701;
        public static final int c_buoycircle_hide_guide_content_sensor = 2131820702;
        public static final int c_buoycircle_hide_guide_noremind = 2131820703;
        public static final int c_buoycircle_hide_guide_title = 2131820704;
        public static final int c_buoycircle_install = 2131820705;
        public static final int c_buoycircle_no = 2131820706;
        public static final int c_buoycircle_retry = 2131820707;
        public static final int c_buoycircle_update_message_new = 2131820708;
        public static final int hms_abort = 2131820783;
        public static final int hms_abort_message = 2131820784;
        public static final int hms_bindfaildlg_message = 2131820785;
        public static final int hms_bindfaildlg_title = 2131820786;
        public static final int hms_cancel = 2131820787;
        public static final int hms_check_failure = 2131820788;
        public static final int hms_check_no_update = 2131820789;
        public static final int hms_checking = 2131820790;
        public static final int hms_confirm = 2131820791;
        public static final int hms_download_failure = 2131820792;
        public static final int hms_download_no_space = 2131820793;
        public static final int hms_download_retry = 2131820794;
        public static final int hms_downloading = 2131820795;
        public static final int hms_downloading_loading = 2131820796;
        public static final int hms_downloading_new = 2131820797;
        public static final int hms_game_login_notice = 2131820798;
        public static final int hms_gamebox_name = 2131820799;
        public static final int hms_install = 2131820800;
        public static final int hms_install_message = 2131820801;
        public static final int hms_push_channel = 2131820802;
        public static final int hms_retry = 2131820803;
        public static final int hms_update = 2131820804;
        public static final int hms_update_message = 2131820805;
        public static final int hms_update_message_new = 2131820806;
        public static final int hms_update_title = 2131820807;
        public static final int upsdk_app_dl_installing = 2131821006;
        public static final int upsdk_app_download_info_new = 2131821007;
        public static final int upsdk_app_size = 2131821008;
        public static final int upsdk_app_version = 2131821009;
        public static final int upsdk_cancel = 2131821010;
        public static final int upsdk_checking_update_prompt = 2131821011;
        public static final int upsdk_choice_update = 2131821012;
        public static final int upsdk_connect_server_fail_prompt_toast = 2131821013;
        public static final int upsdk_detail = 2131821014;
        public static final int upsdk_getting_message_fail_prompt_toast = 2131821015;
        public static final int upsdk_install = 2131821016;
        public static final int upsdk_no_available_network_prompt_toast = 2131821017;
        public static final int upsdk_ota_app_name = 2131821018;
        public static final int upsdk_ota_cancel = 2131821019;
        public static final int upsdk_ota_force_cancel_new = 2131821020;
        public static final int upsdk_ota_notify_updatebtn = 2131821021;
        public static final int upsdk_ota_title = 2131821022;
        public static final int upsdk_storage_utils = 2131821023;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131821024;
        public static final int upsdk_third_app_dl_install_failed = 2131821025;
        public static final int upsdk_third_app_dl_sure_cancel_download = 2131821026;
        public static final int upsdk_update_check_no_new_version = 2131821027;
        public static final int upsdk_updating = 2131821028;
    }

    public static final class id {
        public static final int action = 2131296324;
        public static final int allsize_textview = 2131296391;
        public static final int appsize_textview = 2131296396;
        public static final int big_pic = 2131296430;
        public static final int cancel_bg = 2131296460;
        public static final int cancel_imageview = 2131296462;
        public static final int content_layout = 2131296510;
        public static final int content_textview = 2131296511;
        public static final int divider = 2131296567;
        public static final int download_info_progress = 2131296577;
        public static final int game_id_buoy_hide_guide_checklayout = 2131296664;
        public static final int game_id_buoy_hide_guide_gif = 2131296665;
        public static final int game_id_buoy_hide_guide_remind = 2131296666;
        public static final int game_id_buoy_hide_guide_text = 2131296667;
        public static final int game_id_buoy_hide_notice_bg = 2131296668;
        public static final int game_id_buoy_hide_notice_view = 2131296669;
        public static final int half_hide_small_icon = 2131296684;
        public static final int hms_message_text = 2131296695;
        public static final int hms_progress_bar = 2131296696;
        public static final int hms_progress_text = 2131296697;
        public static final int icon = 2131296707;
        public static final int line1 = 2131296802;
        public static final int line3 = 2131296803;
        public static final int linear_buttons = 2131296805;
        public static final int linear_icons = 2131296806;
        public static final int login_notice_view = 2131296823;
        public static final int message_text = 2131296849;
        public static final int name_layout = 2131296922;
        public static final int name_textview = 2131296923;
        public static final int progress_bar = 2131297048;
        public static final int progress_text = 2131297052;
        public static final int right_btn = 2131297120;
        public static final int scroll_layout = 2131297156;
        public static final int size_layout = 2131297211;
        public static final int small_btn = 2131297218;
        public static final int small_icon = 2131297219;
        public static final int small_window_layout = 2131297220;
        public static final int smallicon = 2131297221;
        public static final int status_bar_latest_event_content = 2131297252;
        public static final int text = 2131297301;
        public static final int third_app_dl_progress_text = 2131297315;
        public static final int third_app_dl_progressbar = 2131297316;
        public static final int third_app_warn_text = 2131297317;
        public static final int title = 2131297330;
        public static final int top_notice_bg = 2131297348;
        public static final int top_notice_text = 2131297349;
        public static final int version_layout = 2131297630;
        public static final int version_textview = 2131297631;
    }
}
