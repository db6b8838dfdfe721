package com.alibaba.security.rp;

public final class R {

    private R() {

    }

    public static final class string {

        private string() {

        }

        public static final int app_name = 2131623977;

        public static final int title_rp_h5 = 2131624147;

        public static final int taiwan_id_tips_title = 2131624146;

        public static final int taiwan_id_tips_hint = 2131624145;

        public static final int passport_tips_title = 2131624108;

        public static final int passport_tips_hint = 2131624107;

        public static final int upper_body_tips_title = 2131624150;

        public static final int upper_body_tips_hint = 2131624149;

        public static final int hk_id_tips_title = 2131624084;

        public static final int hk_id_tips_hint = 2131624083;

        public static final int gesture_tips_title   = 2131624081;

        public static final int gesture_tips_hint    = 2131624080;

        public static final int identity_front_title = 2131624086;

        public static final int identity_back_title  = 2131624085;

        public static final int identity_hint        = 2131624087;

        public static final int fail_liveness_limited= 2131624071;

        public static final int fail_liveness_failed = 2131624070;

        public static final int fail_liveness_exception = 2131624069;

        public static final int fail_upload_error_msg= 2131624072;

        public static final int liveness_success     = 2131624101;

        public static final int load_gesture_img_faild = 2131624102;

        public static final int cancel               = 2131623980;

        public static final int open_gesture         = 2131624106;

        public static final int close_gesture        = 2131623983;

        public static final int switch_gesture       = 2131624143;

        public static final int switch_gesture_hint  = 2131624144;

        public static final int title_rp_preview_photo  = 2131624148;
    }

    public static final class drawable {

        private drawable() {

        }

        public static final int rp_backcardpic   = 2131165462;

        public static final int rp_backward      = 2131165463;

        public static final int rp_frontcardpic  = 2131165464;

        public static final int rp_hkpassport_bg = 2131165465;

        public static final int rp_ic_switch_camera   = 2131165466;

        public static final int rp_paizhao       = 2131165467;

        public static final int rp_passport_bg   = 2131165468;

        public static final int rp_upperbodypic  = 2131165469;

        public static final int btn_background   = 2131165290;

        public static final int bg_btn_click     = 2131165286;

        public static final int bg_rect_gray     = 2131165287;

        public static final int bg_rect_white    = 2131165288;
    }

    public static final class color {

        private color() {

        }

        public static final int common_text_light_dark_color                     = 2131034194;

        public static final int common_selection_item_bar    = 2131034193;

        public static final int common_white_button_pressed  = 2131034195;

        public static final int common_white_color           = 2131034196;

        public static final int common_province_background   = 2131034192;

        public static final int transparency_65              = 2131034428;

        public static final int transparent                  = 2131034429;

        public static final int gray_a30                     = 2131034263;

        public static final int detile_parent_normalbg       = 2131034236;

        public static final int detile_parent_rp_upperbodybg = 2131034237;

        public static final int white                        = 2131034434;
    }

    public static final class dimen {

        private dimen() {

        }

        public static final int common_margin_2      = 2131099737;

        public static final int common_margin_3      = 2131099741;

        public static final int common_margin_4      = 2131099742;

        public static final int common_margin_5      = 2131099743;

        public static final int common_margin_6      = 2131099744;

        public static final int common_margin_8      = 2131099745;

        public static final int common_margin_10     = 2131099731;

        public static final int common_margin_12     = 2131099732;

        public static final int common_margin_14     = 2131099733;

        public static final int common_margin_15     = 2131099734;

        public static final int common_margin_16     = 2131099735;

        public static final int common_margin_18     = 2131099736;

        public static final int common_margin_20     = 2131099738;

        public static final int common_margin_24     = 2131099739;

        public static final int common_margin_26     = 2131099740;

    }

    public static final class layout {

        private layout() {

        }

        public static final int activity_rp_preview_photo   = 2131427365;

        public static final int activity_rp_take_photo      = 2131427366;

        public static final int activity_rph5               = 2131427367;

        public static final int top_bar                     = 2131427532;
    }

    public static final class id {

        private id() {

        }

        public static final int status_bar            = 2131231328;

        public static final int topBar                = 2131231375;

        public static final int topbar_line           = 2131231377;

        public static final int left                   = 2131231107;

        public static final int tv_left_back          = 2131231428;

        public static final int iv_left_parent        = 2131231082;

        public static final int iv_left               = 2131231081;

        public static final int tv_title              = 2131231436;

        public static final int right                 = 2131231256;

        public static final int tv_right_parent       = 2131231432;

        public static final int tv_right_search_parent= 2131231433;

        public static final int tv_right              = 2131231430;

        public static final int iv_right_parent       = 2131231084;

        public static final int iv_right_rss          = 2131231085;

        public static final int iv_right_rss_parent   = 2131231086;

        public static final int cancel_text           = 2131230882;

        public static final int detile_parent         = 2131230918;

        public static final int tv_card_tips          = 2131231425;

        public static final int tv_close_examples     = 2131231426;

        public static final int my_surfaceView        = 2131231167;

        public static final int touch_auto_view       = 2131231380;

        public static final int card_box            = 2131230883;

        public static final int picture               = 2131231210;

        public static final int rp_preview_layout     = 2131231263;

        public static final int bottom_layout         = 2131230869;

        public static final int reget_button          = 2131231250;

        public static final int next_button           = 2131231175;

        public static final int rp_take_photo_layout  = 2131231264;

        public static final int take_photo            = 2131231346;

        public static final int iv_switch_camera      = 2131231088;

        public static final int rl_switch_camera_layout= 2131231262;

        public static final int tv_take_photo_hint    = 2131231435;

        public static final int browser_fragment_layout= 2131230870;

        public static final int tv_switch_gesture     = 2131231434;

        public static final int take_photo_background_img   = 2131231347;

        public static final int take_modle_parent     = 2131231345;
    }
}
