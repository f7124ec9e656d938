package com.calnevio.image.edit;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int image_dialog_enter = 2130772017;
        public static final int image_dialog_exit = 2130772018;
        public static final int image_fade_in = 2130772019;
        public static final int image_fade_out = 2130772020;

        private anim() {
        }
    }

    public static final class attr {
        public static final int borderColor = 2130968749;
        public static final int borderWidth = 2130968753;
        public static final int imageColor = 2130969489;
        public static final int imageGallerySelectShade = 2130969490;
        public static final int imageGallerySpanCount = 2130969491;
        public static final int imageNormalSize = 2130969492;
        public static final int imageSelectedSize = 2130969496;
        public static final int imageStrokeColor = 2130969497;
        public static final int roundRadius = 2130970480;

        private attr() {
        }
    }

    public static final class color {
        public static final int app_background = 2131099677;
        public static final int color_B2B2B2 = 2131099809;
        public static final int color_theme = 2131099893;
        public static final int ed_image_title_bar_bg_color = 2131099948;
        public static final int image_color_accent = 2131099968;
        public static final int image_color_black = 2131099969;
        public static final int image_color_blue = 2131099970;
        public static final int image_color_cyan = 2131099971;
        public static final int image_color_green = 2131099972;
        public static final int image_color_primary = 2131099973;
        public static final int image_color_purple = 2131099974;
        public static final int image_color_red = 2131099975;
        public static final int image_color_transparent = 2131099976;
        public static final int image_color_white = 2131099977;
        public static final int image_color_yellow = 2131099978;
        public static final int image_text_dialog_button_color_bg = 2131099979;
        public static final int title_font_color_left = 2131100574;

        private color() {
        }
    }

    public static final class dimen {
        public static final int color_image_margin = 2131165281;
        public static final int color_image_size = 2131165282;
        public static final int image_mode_space = 2131165508;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int filter_mask = 2131232001;
        public static final int filter_none = 2131232002;
        public static final int text_fucos_drawable = 2131232407;

        private drawable() {
        }
    }

    public static final class id {
        public static final int arrowGroup = 2131361937;
        public static final int btnClose = 2131362035;
        public static final int btnComplete = 2131362038;
        public static final int btnOk = 2131362090;
        public static final int btnRestore = 2131362112;
        public static final int buttonView = 2131362157;
        public static final int clipView = 2131362305;
        public static final int et_text = 2131362525;
        public static final int colorBlack = 2131362318;
        public static final int colorBlue = 2131362319;
        public static final int colorGreen = 2131362320;
        public static final int colorGroup = 2131362321;
        public static final int colorPurple = 2131362322;
        public static final int colorRed = 2131362323;
        public static final int colorWhite = 2131362324;
        public static final int colorYellow = 2131362325;
        public static final int editImageLastStep = 2131362457;
        public static final int editImageMirrorLeft = 2131362458;
        public static final int editImageMirrorUp = 2131362459;
        public static final int editImageRotateLeft = 2131362460;
        public static final int editImageRotateRight = 2131362461;
        public static final int editImageToolsList = 2131362462;
        public static final int editTools = 2131362465;
        public static final int filterList = 2131362618;
        public static final int imageFilter = 2131362865;
        public static final int imageView = 2131362872;
        public static final int image_is_ed_prospect = 2131362883;
        public static final int item_tools_image = 2131363235;
        public static final int maskFilter = 2131363541;
        public static final int mosaicGroup = 2131363604;
        public static final int nameFilter = 2131363636;
        public static final int statusBar = 2131364189;
        public static final int statusbarutil_fake_status_bar_view = 2131364192;
        public static final int statusbarutil_translucent_view = 2131364193;
        public static final int titleView = 2131364380;
        public static final int tv_cancel = 2131364941;
        public static final int tv_done = 2131364947;
        public static final int tv_empty = 2131364949;
        public static final int tv_text = 2131364956;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_edit_image = 2131558494;
        public static final int app_item_null = 2131558696;
        public static final int image_arrows_layout = 2131558892;
        public static final int image_color_layout = 2131558893;
        public static final int image_mosaic_layout = 2131558894;
        public static final int image_text_dialog = 2131558895;
        public static final int item_edit_image_tools_layout = 2131558959;
        public static final int item_filter_layout = 2131558964;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int btn_ed_arrow = 2131689642;
        public static final int btn_ed_arrowed = 2131689643;
        public static final int btn_ed_close = 2131689644;
        public static final int btn_ed_cut = 2131689645;
        public static final int btn_ed_cuted = 2131689646;
        public static final int btn_ed_free = 2131689647;
        public static final int btn_ed_freed = 2131689648;
        public static final int btn_ed_left = 2131689649;
        public static final int btn_ed_level = 2131689650;
        public static final int btn_ed_mosaic = 2131689651;
        public static final int btn_ed_mosaic2 = 2131689652;
        public static final int btn_ed_mosaiced = 2131689653;
        public static final int btn_ed_ok = 2131689654;
        public static final int btn_ed_plumb = 2131689655;
        public static final int btn_ed_right = 2131689656;
        public static final int btn_ed_text = 2131689657;
        public static final int btn_ed_texted = 2131689658;
        public static final int btn_ed_texts = 2131689659;
        public static final int btn_ed_undo = 2131689660;
        public static final int icon_lv_bao_l = 2131690056;
        public static final int icon_lv_cuan_l = 2131690057;
        public static final int icon_lv_dian_l = 2131690058;
        public static final int icon_lv_huai_l = 2131690059;
        public static final int icon_lv_hui_l = 2131690060;
        public static final int icon_lv_huo_l = 2131690061;
        public static final int icon_lv_lan_l = 2131690062;
        public static final int icon_lv_men_l = 2131690063;
        public static final int icon_lv_nian_l = 2131690064;
        public static final int icon_lv_nin_l = 2131690065;
        public static final int icon_lv_shui_l = 2131690066;
        public static final int icon_lv_su_l = 2131690067;
        public static final int icon_lv_tang_l = 2131690068;
        public static final int icon_lv_wei_l = 2131690069;
        public static final int icon_lv_xi_l = 2131690070;
        public static final int icon_lv_yan_l = 2131690071;
        public static final int icon_lv_zhan_l = 2131690072;
        public static final int icon_lvj_normal = 2131690073;
        public static final int icon_lvj_selected = 2131690074;
        public static final int icon_unlv_l = 2131690248;
        public static final int image_ic_adjust = 2131690267;
        public static final int image_ic_delete = 2131690268;
        public static final int lookup_amatorka = 2131690450;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int tone_cuver = 2131820561;

        private raw() {
        }
    }

    public static final class string {
        public static final int add_text_here = 2131886204;
        public static final int ed_image_text_restore = 2131886864;
        public static final int image_all_photo = 2131887452;
        public static final int image_cancel = 2131887454;
        public static final int image_clip = 2131887455;
        public static final int image_done = 2131887456;
        public static final int image_doodle = 2131887457;
        public static final int image_empty = 2131887459;
        public static final int image_mosaic = 2131887460;
        public static final int image_mosaic_tip = 2131887461;
        public static final int image_original = 2131887462;
        public static final int image_preview = 2131887463;
        public static final int image_reset = 2131887464;
        public static final int image_rotate = 2131887465;
        public static final int image_text = 2131887466;
        public static final int image_undo = 2131887467;

        private string() {
        }
    }

    public static final class style {
        public static final int AppDialogTheme = 2131951635;
        public static final int AppTheme_Base = 2131951638;
        public static final int EditImageTheme = 2131951921;
        public static final int ImageDialogAnimation = 2131951962;
        public static final int ImageTextDialog = 2131951963;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] EditColorRadio = {2130969489, 2130969497};
        public static final int EditColorRadio_imageColor = 0x00000000;
        public static final int EditColorRadio_imageStrokeColor = 0x00000001;
        public static final int[] EditMosaicRadio = {2130969492, 2130969496};
        public static final int EditMosaicRadio_imageNormalSize = 0x00000000;
        public static final int EditMosaicRadio_imageSelectedSize = 0x00000001;
        public static final int[] FilterMaskView = {2130968749, 2130968753, 2130970480};
        public static final int FilterMaskView_borderColor = 0x00000000;
        public static final int FilterMaskView_borderWidth = 0x00000001;
        public static final int FilterMaskView_roundRadius = 0x00000002;

        private styleable() {
        }
    }
}
