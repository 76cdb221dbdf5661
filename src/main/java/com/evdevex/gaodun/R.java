package com.evdevex.gaodun;

public final class R {
	public static final class anim {
		public static final int actionsheet_dialog_in = 0x7f040000;
		public static final int actionsheet_dialog_out = 0x7f040001;
		public static final int dialog_in = 0x7f040002;
		public static final int dialog_out = 0x7f040003;
		public static final int in_center = 0x7f040004;
		public static final int in_from_left = 0x7f040005;
		public static final int in_from_righ = 0x7f040006;
		public static final int out_center = 0x7f040007;
		public static final int out_from_righ = 0x7f040008;
		public static final int push_bottom_in = 0x7f040009;
		public static final int push_bottom_in_1 = 0x7f04000a;
		public static final int push_bottom_out = 0x7f04000b;
		public static final int push_left_in = 0x7f04000c;
		public static final int push_left_out = 0x7f04000d;
		public static final int push_right_in = 0x7f04000e;
		public static final int push_right_out = 0x7f04000f;
	}
	public static final class array {
		public static final int planets_array = 0x7f0a0000;
	}
	public static final class attr {
		/**
		 * RoundImageView
		 * 边角大小
		 */
		public static final int borderRadius = 0x7f010000;
		public static final int rv_alpha = 0x7f010002;
		public static final int rv_centered = 0x7f010007;
		public static final int rv_color = 0x7f010006;
		public static final int rv_framerate = 0x7f010003;
		public static final int rv_rippleDuration = 0x7f010004;
		public static final int rv_ripplePadding = 0x7f010009;
		public static final int rv_type = 0x7f010008;
		public static final int rv_zoom = 0x7f01000a;
		public static final int rv_zoomDuration = 0x7f010005;
		public static final int rv_zoomScale = 0x7f01000b;
		/**
		 * RoundImageViewByXfermode &&RoundImageView
		 * 边角形状
		 */
		public static final int type = 0x7f010001;
		public static final int itemNumber = 0x7f010011;
		public static final int lineColor = 0x7f010012;
		public static final int maskHight = 0x7f010013;
		public static final int noEmpty = 0x7f010014;
		public static final int isEnable = 0x7f010015;
		public static final int normalTextColor = 0x7f01000c;
		public static final int normalTextSize = 0x7f01000d;
		public static final int selecredTextColor = 0x7f01000e;
		public static final int selecredTextSize = 0x7f01000f;
		public static final int unitHight = 0x7f010010;
	}
	public static final class color {
		public static final int app_color = 0x7f060000;
		public static final int black = 0x7f060001;
		public static final int graybg = 0x7f060002;
		public static final int transparency = 0x7f060003;
		public static final int helf_transparency = 0x7f060004;
		public static final int white = 0x7f060005;
		public static final int red = 0x7f060006;
		public static final int app_line = 0x7f060007;
		public static final int font_color_gray = 0x7f060008;
		public static final int app_title_text_color = 0x7f060009;
		public static final int background = 0x7f06000a;
		public static final int button_shape_gray = 0x7f06000c;
		public static final int text_color_gray = 0x7f06000b;
		public static final int button_shape_brown = 0x7f06000d;
		public static final int text_color_red = 0x7f06000f;
		public static final int font_color_yellow = 0x7f06000e;
		public static final int font_color_blue = 0x7f060010;
		public static final int font_color_black = 0x7f060011;
		public static final int font_color_alpha_black = 0x7f060012;
		public static final int font_color_low_yellow = 0x7f060013;
		public static final int font_color_red = 0x7f060014;
		public static final int font_color_green = 0x7f060015;
		public static final int result_view = 0x7f060016;
		public static final int viewfinder_mask = 0x7f060017;
		public static final int possible_result_points = 0x7f060018;
		public static final int province_line_border = 0x7f060019;
		public static final int rili = 0x7f06001a;
		public static final int blue = 0x7f06001b;
		public static final int person_text_color_gray = 0x7f06001c;
	}
	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f070000;
		public static final int activity_vertical_margin = 0x7f070001;
		public static final int padding_normal = 0x7f070002;
		public static final int textsizesmile = 0x7f070003;
		public static final int textsizecen = 0x7f070004;
		public static final int textsizebig = 0x7f070005;
		public static final int chat_face_view_height = 0x7f070006;
		public static final int historyscore_tb = 0x7f070007;
	}
	public static final class drawable {
		public static final int actionsheet_bottom_selector = 0x7f020000;
		public static final int actionsheet_middle_selector = 0x7f020001;
		public static final int actionsheet_single_selector = 0x7f020002;
		public static final int actionsheet_top_selector = 0x7f020003;
		public static final int activity_recommend = 0x7f020004;
		public static final int addpic = 0x7f020005;
		public static final int app_logo = 0x7f020006;
		public static final int auth_follow_cb_chd = 0x7f020007;
		public static final int auth_follow_cb_unc = 0x7f020008;
		public static final int auth_title_back = 0x7f020009;
		public static final int banner = 0x7f02000a;
		public static final int banner_dian_blur = 0x7f02000b;
		public static final int banner_dian_focus = 0x7f02000c;
		public static final int bg_round = 0x7f02000d;
		public static final int blue_point = 0x7f02000e;
		public static final int btn_back_nor = 0x7f02000f;
		public static final int button_shape_brown = 0x7f020010;
		public static final int button_shape_brown_stoke = 0x7f020011;
		public static final int button_shape_gray = 0x7f020012;
		public static final int button_shape_gray_yzm = 0x7f020013;
		public static final int button_shape_shopcar = 0x7f020014;
		public static final int button_shape_solid = 0x7f020015;
		public static final int button_shape_tran = 0x7f020016;
		public static final int button_shape_tran_black = 0x7f020017;
		public static final int chat_left_bg = 0x7f020018;
		public static final int chat_right_bg = 0x7f020019;
		public static final int check_checked = 0x7f02001a;
		public static final int check_normal = 0x7f02001b;
		public static final int check_selector = 0x7f02001c;
		public static final int classic_platform_corners_bg = 0x7f02001d;
		public static final int classpic = 0x7f02001e;
		public static final int classpic_listen = 0x7f02001f;
		public static final int classpic_pic = 0x7f020020;
		public static final int collected = 0x7f020021;
		public static final int date_bg = 0x7f020022;
		public static final int dd_album = 0x7f020023;
		public static final int dd_take_photo = 0x7f020024;
		public static final int deletepic = 0x7f020025;
		public static final int dian02 = 0x7f020026;
		public static final int dian02_on = 0x7f020027;
		public static final int dian3x = 0x7f020028;
		public static final int dian_on3x = 0x7f020029;
		public static final int dianhua = 0x7f02002a;
		public static final int dir_choose = 0x7f02002b;
		public static final int dl_icon0 = 0x7f02002c;
		public static final int dl_icon01 = 0x7f02002d;
		public static final int dllogin = 0x7f02002e;
		public static final int dot_gray = 0x7f02002f;
		public static final int dot_red = 0x7f020030;
		public static final int dot_yellow = 0x7f020031;
		public static final int download = 0x7f020032;
		public static final int edittext_back = 0x7f020033;
		public static final int expression_1 = 0x7f020034;
		public static final int expression_10 = 0x7f020035;
		public static final int expression_100 = 0x7f020036;
		public static final int expression_101 = 0x7f020037;
		public static final int expression_102 = 0x7f020038;
		public static final int expression_103 = 0x7f020039;
		public static final int expression_104 = 0x7f02003a;
		public static final int expression_105 = 0x7f02003b;
		public static final int expression_11 = 0x7f02003c;
		public static final int expression_12 = 0x7f02003d;
		public static final int expression_13 = 0x7f02003e;
		public static final int expression_14 = 0x7f02003f;
		public static final int expression_15 = 0x7f020040;
		public static final int expression_16 = 0x7f020041;
		public static final int expression_17 = 0x7f020042;
		public static final int expression_18 = 0x7f020043;
		public static final int expression_19 = 0x7f020044;
		public static final int expression_2 = 0x7f020045;
		public static final int expression_20 = 0x7f020046;
		public static final int expression_21 = 0x7f020047;
		public static final int expression_22 = 0x7f020048;
		public static final int expression_23 = 0x7f020049;
		public static final int expression_24 = 0x7f02004a;
		public static final int expression_25 = 0x7f02004b;
		public static final int expression_26 = 0x7f02004c;
		public static final int expression_27 = 0x7f02004d;
		public static final int expression_28 = 0x7f02004e;
		public static final int expression_29 = 0x7f02004f;
		public static final int expression_3 = 0x7f020050;
		public static final int expression_30 = 0x7f020051;
		public static final int expression_31 = 0x7f020052;
		public static final int expression_32 = 0x7f020053;
		public static final int expression_33 = 0x7f020054;
		public static final int expression_34 = 0x7f020055;
		public static final int expression_35 = 0x7f020056;
		public static final int expression_36 = 0x7f020057;
		public static final int expression_37 = 0x7f020058;
		public static final int expression_38 = 0x7f020059;
		public static final int expression_39 = 0x7f02005a;
		public static final int expression_4 = 0x7f02005b;
		public static final int expression_40 = 0x7f02005c;
		public static final int expression_41 = 0x7f02005d;
		public static final int expression_42 = 0x7f02005e;
		public static final int expression_43 = 0x7f02005f;
		public static final int expression_44 = 0x7f020060;
		public static final int expression_45 = 0x7f020061;
		public static final int expression_46 = 0x7f020062;
		public static final int expression_47 = 0x7f020063;
		public static final int expression_48 = 0x7f020064;
		public static final int expression_49 = 0x7f020065;
		public static final int expression_5 = 0x7f020066;
		public static final int expression_50 = 0x7f020067;
		public static final int expression_51 = 0x7f020068;
		public static final int expression_52 = 0x7f020069;
		public static final int expression_53 = 0x7f02006a;
		public static final int expression_54 = 0x7f02006b;
		public static final int expression_55 = 0x7f02006c;
		public static final int expression_56 = 0x7f02006d;
		public static final int expression_57 = 0x7f02006e;
		public static final int expression_58 = 0x7f02006f;
		public static final int expression_59 = 0x7f020070;
		public static final int expression_6 = 0x7f020071;
		public static final int expression_60 = 0x7f020072;
		public static final int expression_61 = 0x7f020073;
		public static final int expression_62 = 0x7f020074;
		public static final int expression_63 = 0x7f020075;
		public static final int expression_64 = 0x7f020076;
		public static final int expression_65 = 0x7f020077;
		public static final int expression_66 = 0x7f020078;
		public static final int expression_67 = 0x7f020079;
		public static final int expression_68 = 0x7f02007a;
		public static final int expression_69 = 0x7f02007b;
		public static final int expression_7 = 0x7f02007c;
		public static final int expression_70 = 0x7f02007d;
		public static final int expression_71 = 0x7f02007e;
		public static final int expression_72 = 0x7f02007f;
		public static final int expression_73 = 0x7f020080;
		public static final int expression_74 = 0x7f020081;
		public static final int expression_75 = 0x7f020082;
		public static final int expression_76 = 0x7f020083;
		public static final int expression_77 = 0x7f020084;
		public static final int expression_78 = 0x7f020085;
		public static final int expression_79 = 0x7f020086;
		public static final int expression_8 = 0x7f020087;
		public static final int expression_80 = 0x7f020088;
		public static final int expression_81 = 0x7f020089;
		public static final int expression_82 = 0x7f02008a;
		public static final int expression_83 = 0x7f02008b;
		public static final int expression_84 = 0x7f02008c;
		public static final int expression_85 = 0x7f02008d;
		public static final int expression_86 = 0x7f02008e;
		public static final int expression_87 = 0x7f02008f;
		public static final int expression_88 = 0x7f020090;
		public static final int expression_89 = 0x7f020091;
		public static final int expression_9 = 0x7f020092;
		public static final int expression_90 = 0x7f020093;
		public static final int expression_91 = 0x7f020094;
		public static final int expression_92 = 0x7f020095;
		public static final int expression_93 = 0x7f020096;
		public static final int expression_94 = 0x7f020097;
		public static final int expression_95 = 0x7f020098;
		public static final int expression_96 = 0x7f020099;
		public static final int expression_97 = 0x7f02009a;
		public static final int expression_98 = 0x7f02009b;
		public static final int expression_99 = 0x7f02009c;
		public static final int head = 0x7f02009d;
		public static final int head_ewm = 0x7f02009e;
		public static final int headadd = 0x7f02009f;
		public static final int headedit = 0x7f0200a0;
		public static final int headq = 0x7f0200a1;
		public static final int headsearch = 0x7f0200a2;
		public static final int heart = 0x7f0200a3;
		public static final int heart_02 = 0x7f0200a4;
		public static final int hide_listview_yellow_selector = 0x7f0200a5;
		public static final int home_tab1 = 0x7f0200a6;
		public static final int home_tab1_on = 0x7f0200a7;
		public static final int home_tab2 = 0x7f0200a8;
		public static final int home_tab2_on = 0x7f0200a9;
		public static final int home_tab3 = 0x7f0200aa;
		public static final int home_tab3_on = 0x7f0200ab;
		public static final int huan_bg = 0x7f0200ac;
		public static final int ic_back_light = 0x7f0200ad;
		public static final int ic_launcher = 0x7f0200ae;
		public static final int icon_add_pic = 0x7f0200af;
		public static final int icon_back = 0x7f0200b0;
		public static final int icon_chat_del = 0x7f0200b1;
		public static final int icon_chat_face = 0x7f0200b2;
		public static final int icon_chat_show = 0x7f0200b3;
		public static final int icon_del = 0x7f0200b4;
		public static final int icon_del2x = 0x7f0200b5;
		public static final int icon_down = 0x7f0200b6;
		public static final int icon_down_black = 0x7f0200b7;
		public static final int icon_down_white = 0x7f0200b8;
		public static final int icon_dui = 0x7f0200b9;
		public static final int icon_dz = 0x7f0200ba;
		public static final int icon_fh = 0x7f0200bb;
		public static final int icon_gkk = 0x7f0200bc;
		public static final int icon_heart_white = 0x7f0200bd;
		public static final int icon_hearton = 0x7f0200be;
		public static final int icon_jia = 0x7f0200bf;
		public static final int icon_jian = 0x7f0200c0;
		public static final int icon_jl = 0x7f0200c1;
		public static final int icon_jt = 0x7f0200c2;
		public static final int icon_keyboard = 0x7f0200c3;
		public static final int icon_look = 0x7f0200c4;
		public static final int icon_lookon = 0x7f0200c5;
		public static final int icon_nx = 0x7f0200c6;
		public static final int icon_pic_photo = 0x7f0200c7;
		public static final int icon_pl = 0x7f0200c8;
		public static final int icon_pz = 0x7f0200c9;
		public static final int icon_red = 0x7f0200ca;
		public static final int icon_rl = 0x7f0200cb;
		public static final int icon_sc = 0x7f0200cc;
		public static final int icon_search2x = 0x7f0200cd;
		public static final int icon_share = 0x7f0200ce;
		public static final int icon_star = 0x7f0200cf;
		public static final int icon_star3x = 0x7f0200d0;
		public static final int icon_star_big = 0x7f0200d1;
		public static final int icon_staron = 0x7f0200d2;
		public static final int icon_staron3x = 0x7f0200d3;
		public static final int icon_staron_big = 0x7f0200d4;
		public static final int icon_time = 0x7f0200d5;
		public static final int icon_voice = 0x7f0200d6;
		public static final int icon_yuan = 0x7f0200d7;
		public static final int iconfont_shanchu = 0x7f0200d8;
		public static final int image_empty = 0x7f0200d9;
		public static final int image_error = 0x7f0200da;
		public static final int image_loading = 0x7f0200db;
		public static final int img_cancel = 0x7f0200dc;
		public static final int left_video1 = 0x7f0200dd;
		public static final int left_video2 = 0x7f0200de;
		public static final int left_video3 = 0x7f0200df;
		public static final int left_viedo_animation = 0x7f0200e0;
		public static final int light_blue_point = 0x7f0200e1;
		public static final int logo = 0x7f0200e2;
		public static final int logo_2x = 0x7f0200e3;
		public static final int logo_bluetooth = 0x7f0200e4;
		public static final int logo_douban = 0x7f0200e5;
		public static final int logo_dropbox = 0x7f0200e6;
		public static final int logo_email = 0x7f0200e7;
		public static final int logo_evernote = 0x7f0200e8;
		public static final int logo_facebook = 0x7f0200e9;
		public static final int logo_facebookmessenger = 0x7f0200ea;
		public static final int logo_flickr = 0x7f0200eb;
		public static final int logo_foursquare = 0x7f0200ec;
		public static final int logo_googleplus = 0x7f0200ed;
		public static final int logo_instagram = 0x7f0200ee;
		public static final int logo_instapaper = 0x7f0200ef;
		public static final int logo_kaixin = 0x7f0200f0;
		public static final int logo_kakaostory = 0x7f0200f1;
		public static final int logo_kakaotalk = 0x7f0200f2;
		public static final int logo_laiwang = 0x7f0200f3;
		public static final int logo_laiwangmoments = 0x7f0200f4;
		public static final int logo_line = 0x7f0200f5;
		public static final int logo_linkedin = 0x7f0200f6;
		public static final int logo_mingdao = 0x7f0200f7;
		public static final int logo_pinterest = 0x7f0200f8;
		public static final int logo_pocket = 0x7f0200f9;
		public static final int logo_qq = 0x7f0200fa;
		public static final int logo_qzone = 0x7f0200fb;
		public static final int logo_renren = 0x7f0200fc;
		public static final int logo_shortmessage = 0x7f0200fd;
		public static final int logo_sinaweibo = 0x7f0200fe;
		public static final int logo_sohusuishenkan = 0x7f0200ff;
		public static final int logo_tencentweibo = 0x7f020100;
		public static final int logo_tumblr = 0x7f020101;
		public static final int logo_twitter = 0x7f020102;
		public static final int logo_vkontakte = 0x7f020103;
		public static final int logo_wechat = 0x7f020104;
		public static final int logo_wechatfavorite = 0x7f020105;
		public static final int logo_wechatmoments = 0x7f020106;
		public static final int logo_whatsapp = 0x7f020107;
		public static final int logo_yixin = 0x7f020108;
		public static final int logo_yixinmoments = 0x7f020109;
		public static final int logo_youdao = 0x7f02010a;
		public static final int mm_title_back_btn = 0x7f02010b;
		public static final int mm_title_back_focused = 0x7f02010c;
		public static final int mm_title_back_normal = 0x7f02010d;
		public static final int mm_title_back_pressed = 0x7f02010e;
		public static final int mmtitle_bg_alpha = 0x7f02010f;
		public static final int nav01 = 0x7f020110;
		public static final int nav02 = 0x7f020111;
		public static final int nav03 = 0x7f020112;
		public static final int nav04 = 0x7f020113;
		public static final int nav05 = 0x7f020114;
		public static final int nav06 = 0x7f020115;
		public static final int nav07 = 0x7f020116;
		public static final int nav08 = 0x7f020117;
		public static final int nav09 = 0x7f020118;
		public static final int pelple_02 = 0x7f020119;
		public static final int people = 0x7f02011a;
		public static final int per = 0x7f02011b;
		public static final int pernav01 = 0x7f02011c;
		public static final int pernav02 = 0x7f02011d;
		public static final int pernav03 = 0x7f02011e;
		public static final int pernav04 = 0x7f02011f;
		public static final int pernav05 = 0x7f020120;
		public static final int pernav06 = 0x7f020121;
		public static final int pernav07 = 0x7f020122;
		public static final int pernav08 = 0x7f020123;
		public static final int pernav09 = 0x7f020124;
		public static final int pernav10 = 0x7f020125;
		public static final int pernav11 = 0x7f020126;
		public static final int pernav12 = 0x7f020127;
		public static final int pic06 = 0x7f020128;
		public static final int pic08 = 0x7f020129;
		public static final int pic12 = 0x7f02012a;
		public static final int pic_activity = 0x7f02012b;
		public static final int pic_bottom = 0x7f02012c;
		public static final int pic_dir = 0x7f02012d;
		public static final int pic_girl = 0x7f02012e;
		public static final int pic_my_class = 0x7f02012f;
		public static final int pic_news = 0x7f020130;
		public static final int pickphotos_to_camera_normal = 0x7f020131;
		public static final int pictures_selected = 0x7f020132;
		public static final int pin = 0x7f020133;
		public static final int qrecom = 0x7f020134;
		public static final int question_search = 0x7f020135;
		public static final int qzadd = 0x7f020136;
		public static final int recommentclass = 0x7f020137;
		public static final int right_video1 = 0x7f020138;
		public static final int right_video2 = 0x7f020139;
		public static final int right_video3 = 0x7f02013a;
		public static final int right_viedo_animation = 0x7f02013b;
		public static final int room_rating_bar = 0x7f02013c;
		public static final int room_rating_bar_big = 0x7f02013d;
		public static final int roundbg = 0x7f02013e;
		public static final int select_head_tab_bg = 0x7f02013f;
		public static final int select_head_tab_textcolor = 0x7f020140;
		public static final int selector_home_tab = 0x7f020141;
		public static final int selector_home_tab2 = 0x7f020142;
		public static final int selector_home_tab3 = 0x7f020143;
		public static final int selector_home_tabcolor = 0x7f020144;
		public static final int selector_radio_bg = 0x7f020145;
		public static final int selector_radio_textcolor = 0x7f020146;
		public static final int shap_background = 0x7f020147;
		public static final int shap_button_no = 0x7f020148;
		public static final int shap_editsearch = 0x7f020149;
		public static final int shape_bg_black_radio = 0x7f02014a;
		public static final int shape_bg_blue_radio = 0x7f02014b;
		public static final int shape_bg_gray_radio = 0x7f02014c;
		public static final int shape_bg_green_radio = 0x7f02014d;
		public static final int shape_bg_white = 0x7f02014e;
		public static final int shape_bg_white_radio = 0x7f02014f;
		public static final int shape_btn_yellow = 0x7f020150;
		public static final int share_drawable = 0x7f020151;
		public static final int skyblue_actionbar_back_btn = 0x7f020152;
		public static final int skyblue_actionbar_ok_btn = 0x7f020153;
		public static final int skyblue_editpage_bg = 0x7f020154;
		public static final int skyblue_editpage_close = 0x7f020155;
		public static final int skyblue_editpage_divider = 0x7f020156;
		public static final int skyblue_editpage_image_bg = 0x7f020157;
		public static final int skyblue_editpage_image_remove = 0x7f020158;
		public static final int skyblue_logo_baidutieba = 0x7f020159;
		public static final int skyblue_logo_baidutieba_checked = 0x7f02015a;
		public static final int skyblue_logo_bluetooth = 0x7f02015b;
		public static final int skyblue_logo_bluetooth_checked = 0x7f02015c;
		public static final int skyblue_logo_douban = 0x7f02015d;
		public static final int skyblue_logo_douban_checked = 0x7f02015e;
		public static final int skyblue_logo_dropbox = 0x7f02015f;
		public static final int skyblue_logo_dropbox_checked = 0x7f020160;
		public static final int skyblue_logo_email = 0x7f020161;
		public static final int skyblue_logo_email_checked = 0x7f020162;
		public static final int skyblue_logo_evernote = 0x7f020163;
		public static final int skyblue_logo_evernote_checked = 0x7f020164;
		public static final int skyblue_logo_facebook = 0x7f020165;
		public static final int skyblue_logo_facebook_checked = 0x7f020166;
		public static final int skyblue_logo_facebookmessenger = 0x7f020167;
		public static final int skyblue_logo_facebookmessenger_checked = 0x7f020168;
		public static final int skyblue_logo_flickr = 0x7f020169;
		public static final int skyblue_logo_flickr_checked = 0x7f02016a;
		public static final int skyblue_logo_foursquare = 0x7f02016b;
		public static final int skyblue_logo_foursquare_checked = 0x7f02016c;
		public static final int skyblue_logo_googleplus = 0x7f02016d;
		public static final int skyblue_logo_googleplus_checked = 0x7f02016e;
		public static final int skyblue_logo_instagram = 0x7f02016f;
		public static final int skyblue_logo_instagram_checked = 0x7f020170;
		public static final int skyblue_logo_instapaper = 0x7f020171;
		public static final int skyblue_logo_instapaper_checked = 0x7f020172;
		public static final int skyblue_logo_kaixin = 0x7f020173;
		public static final int skyblue_logo_kaixin_checked = 0x7f020174;
		public static final int skyblue_logo_kakaostory = 0x7f020175;
		public static final int skyblue_logo_kakaostory_checked = 0x7f020176;
		public static final int skyblue_logo_kakaotalk = 0x7f020177;
		public static final int skyblue_logo_kakaotalk_checked = 0x7f020178;
		public static final int skyblue_logo_laiwangmoments = 0x7f020179;
		public static final int skyblue_logo_laiwangmoments_checked = 0x7f02017a;
		public static final int skyblue_logo_line = 0x7f02017b;
		public static final int skyblue_logo_line_checked = 0x7f02017c;
		public static final int skyblue_logo_linkedin = 0x7f02017d;
		public static final int skyblue_logo_linkedin_checked = 0x7f02017e;
		public static final int skyblue_logo_mingdao = 0x7f02017f;
		public static final int skyblue_logo_mingdao_checked = 0x7f020180;
		public static final int skyblue_logo_neteasemicroblog = 0x7f020181;
		public static final int skyblue_logo_neteasemicroblog_checked = 0x7f020182;
		public static final int skyblue_logo_pinterest = 0x7f020183;
		public static final int skyblue_logo_pinterest_checked = 0x7f020184;
		public static final int skyblue_logo_pocket = 0x7f020185;
		public static final int skyblue_logo_pocket_checked = 0x7f020186;
		public static final int skyblue_logo_qq = 0x7f020187;
		public static final int skyblue_logo_qq_checked = 0x7f020188;
		public static final int skyblue_logo_qzone = 0x7f020189;
		public static final int skyblue_logo_qzone_checked = 0x7f02018a;
		public static final int skyblue_logo_renren = 0x7f02018b;
		public static final int skyblue_logo_renren_checked = 0x7f02018c;
		public static final int skyblue_logo_shortmessage = 0x7f02018d;
		public static final int skyblue_logo_shortmessage_checked = 0x7f02018e;
		public static final int skyblue_logo_sinaweibo = 0x7f02018f;
		public static final int skyblue_logo_sinaweibo_checked = 0x7f020190;
		public static final int skyblue_logo_sohumicroblog = 0x7f020191;
		public static final int skyblue_logo_sohumicroblog_checked = 0x7f020192;
		public static final int skyblue_logo_sohusuishenkan = 0x7f020193;
		public static final int skyblue_logo_sohusuishenkan_checked = 0x7f020194;
		public static final int skyblue_logo_tencentweibo = 0x7f020195;
		public static final int skyblue_logo_tencentweibo_checked = 0x7f020196;
		public static final int skyblue_logo_tumblr = 0x7f020197;
		public static final int skyblue_logo_tumblr_checked = 0x7f020198;
		public static final int skyblue_logo_twitter = 0x7f020199;
		public static final int skyblue_logo_twitter_checked = 0x7f02019a;
		public static final int skyblue_logo_vkontakte = 0x7f02019b;
		public static final int skyblue_logo_vkontakte_checked = 0x7f02019c;
		public static final int skyblue_logo_wechat = 0x7f02019d;
		public static final int skyblue_logo_wechat_checked = 0x7f02019e;
		public static final int skyblue_logo_wechatfavorite = 0x7f02019f;
		public static final int skyblue_logo_wechatfavorite_checked = 0x7f0201a0;
		public static final int skyblue_logo_wechatmoments = 0x7f0201a1;
		public static final int skyblue_logo_wechatmoments_checked = 0x7f0201a2;
		public static final int skyblue_logo_whatsapp = 0x7f0201a3;
		public static final int skyblue_logo_whatsapp_checked = 0x7f0201a4;
		public static final int skyblue_logo_yixin = 0x7f0201a5;
		public static final int skyblue_logo_yixin_checked = 0x7f0201a6;
		public static final int skyblue_logo_yixinmoments = 0x7f0201a7;
		public static final int skyblue_logo_yixinmoments_checked = 0x7f0201a8;
		public static final int skyblue_logo_youdao = 0x7f0201a9;
		public static final int skyblue_logo_youdao_checked = 0x7f0201aa;
		public static final int skyblue_platform_checked = 0x7f0201ab;
		public static final int skyblue_platform_checked_disabled = 0x7f0201ac;
		public static final int skyblue_platform_list_item = 0x7f0201ad;
		public static final int skyblue_platform_list_item_selected = 0x7f0201ae;
		public static final int skyblue_platform_list_selector = 0x7f0201af;
		public static final int slip_line_background = 0x7f0201b0;
		public static final int slip_line_progress = 0x7f0201b1;
		public static final int slip_line_secondaryprogress = 0x7f0201b2;
		public static final int spinner_bg = 0x7f0201b3;
		public static final int ssdk_auth_title_back = 0x7f0201b4;
		public static final int ssdk_back_arr = 0x7f0201b5;
		public static final int ssdk_logo = 0x7f0201b6;
		public static final int ssdk_oks_ptr_ptr = 0x7f0201b7;
		public static final int ssdk_oks_shake_to_share_back = 0x7f0201b8;
		public static final int ssdk_oks_yaoyiyao = 0x7f0201b9;
		public static final int ssdk_title_div = 0x7f0201ba;
		public static final int time_bg_blue = 0x7f0201bb;
		public static final int time_bg_false = 0x7f0201bc;
		public static final int time_bg_gray = 0x7f0201bd;
		public static final int time_bg_red = 0x7f0201be;
		public static final int time_bg_yellow = 0x7f0201bf;
		public static final int title_back = 0x7f0201c0;
		public static final int title_shadow = 0x7f0201c1;
		public static final int toast_actionsheet_bottom_normal = 0x7f0201c2;
		public static final int toast_actionsheet_bottom_pressed = 0x7f0201c3;
		public static final int toast_actionsheet_middle_normal = 0x7f0201c4;
		public static final int toast_actionsheet_middle_pressed = 0x7f0201c5;
		public static final int toast_actionsheet_single_normal = 0x7f0201c6;
		public static final int toast_actionsheet_single_pressed = 0x7f0201c7;
		public static final int toast_actionsheet_top_normal = 0x7f0201c8;
		public static final int toast_actionsheet_top_pressed = 0x7f0201c9;
		public static final int toast_alert_bg = 0x7f0201ca;
		public static final int toast_alert_btn_left_pressed = 0x7f0201cb;
		public static final int toast_alert_btn_right_pressed = 0x7f0201cc;
		public static final int toast_alert_btn_single_pressed = 0x7f0201cd;
		public static final int toast_trans_bg = 0x7f0201ce;
		public static final int video_seekbar = 0x7f0201cf;
		public static final int wheel_bg = 0x7f0201d0;
		public static final int wheel_val = 0x7f0201d1;
		public static final int yd = 0x7f0201d2;
	}
	public static final class id {
		public static final int about_version_code = 0x7f08000e;
		public static final int ac_play_video = 0x7f08001d;
		public static final int act_feedback_lv = 0x7f08008a;
		public static final int act_guide_web = 0x7f0800b0;
		public static final int act_iwill_pose_gv = 0x7f0800c7;
		public static final int act_main_radiobutton1 = 0x7f0800d6;
		public static final int act_main_radiobutton2 = 0x7f0800d7;
		public static final int act_main_radiobutton3 = 0x7f0800d8;
		public static final int act_main_radiogroup = 0x7f0800d5;
		public static final int act_member_center_request = 0x7f0800da;
		public static final int act_member_lv = 0x7f0800db;
		public static final int act_my_collection_horizontal = 0x7f0800fc;
		public static final int act_my_collection_radiogroup = 0x7f0800fd;
		public static final int act_mypost_lv = 0x7f080111;
		public static final int act_mysubscrbe_radiogroup = 0x7f08011f;
		public static final int act_mysubscribe_activity = 0x7f080121;
		public static final int act_mysubscribe_course = 0x7f080120;
		public static final int act_mysubscribe_grogshop = 0x7f080122;
		public static final int act_mysubscribe_viewpager = 0x7f080124;
		public static final int act_mysubscribe_viewpager_pull = 0x7f080123;
		public static final int act_mywineshop_lv = 0x7f080126;
		public static final int act_online_detail_clickzan = 0x7f080146;
		public static final int act_online_detail_name = 0x7f080149;
		public static final int act_online_detail_object = 0x7f08014c;
		public static final int act_online_detail_photo = 0x7f080145;
		public static final int act_online_detail_price = 0x7f08014a;
		public static final int act_online_detail_pull = 0x7f080144;
		public static final int act_online_detail_time = 0x7f08014b;
		public static final int act_online_detail_title = 0x7f080148;
		public static final int act_online_detail_zan = 0x7f080147;
		public static final int act_personal_info_changehead = 0x7f080171;
		public static final int act_publish_post_gv = 0x7f080185;
		public static final int act_setting_contact = 0x7f0801ac;
		public static final int act_setting_exit = 0x7f0801b1;
		public static final int act_setting_gaodun = 0x7f0801af;
		public static final int act_setting_guide = 0x7f0801aa;
		public static final int act_setting_personal = 0x7f0801a8;
		public static final int act_setting_problem = 0x7f0801ad;
		public static final int act_setting_safe = 0x7f0801a9;
		public static final int act_setting_service = 0x7f0801ab;
		public static final int act_setting_suggest = 0x7f0801ae;
		public static final int act_setting_version = 0x7f0801b0;
		public static final int action_forgot_password = 0x7f080318;
		public static final int action_settings = 0x7f080317;
		public static final int actionbarLayout = 0x7f0802e6;
		public static final int adapter_activity_address = 0x7f0801e6;
		public static final int adapter_activity_createtime = 0x7f0801e2;
		public static final int adapter_activity_orderid = 0x7f0801e1;
		public static final int adapter_activity_pic = 0x7f0801e3;
		public static final int adapter_activity_time = 0x7f0801e5;
		public static final int adapter_activity_title = 0x7f0801e4;
		public static final int adapter_activity_title_ll = 0x7f0801e0;
		public static final int adapter_collection_qa_comment = 0x7f0802ab;
		public static final int adapter_collection_qa_descr = 0x7f0802a8;
		public static final int adapter_collection_qa_name = 0x7f0802a7;
		public static final int adapter_collection_qa_state = 0x7f0802aa;
		public static final int adapter_collection_qa_time = 0x7f0802a9;
		public static final int adapter_coursebook_contentll = 0x7f0801ec;
		public static final int adapter_coursebook_createtime = 0x7f080017;
		public static final int adapter_coursebook_day = 0x7f0801ed;
		public static final int adapter_coursebook_orderid = 0x7f080016;
		public static final int adapter_coursebook_pic = 0x7f080019;
		public static final int adapter_coursebook_price = 0x7f0801ee;
		public static final int adapter_coursebook_rl = 0x7f080018;
		public static final int adapter_coursebook_startime = 0x7f0801ef;
		public static final int adapter_coursebook_time = 0x7f08001c;
		public static final int adapter_coursebook_title = 0x7f08001b;
		public static final int adapter_coursebook_top = 0x7f08001a;
		public static final int adapter_coursebook_zan = 0x7f0801f0;
		public static final int adapter_grogsshop_content_ll = 0x7f0801e9;
		public static final int adapter_grogsshop_lowprice = 0x7f0801f5;
		public static final int adapter_grogsshop_numbs = 0x7f0801f6;
		public static final int adapter_grogsshop_pic = 0x7f0801e7;
		public static final int adapter_grogsshop_price = 0x7f0801ea;
		public static final int adapter_grogsshop_time = 0x7f0801eb;
		public static final int adapter_grogsshop_title = 0x7f0801e8;
		public static final int adapter_grogsshop_title_ll = 0x7f0801f1;
		public static final int adapter_member_head = 0x7f0801f8;
		public static final int adapter_member_letter = 0x7f0801f7;
		public static final int adapter_member_name = 0x7f0801f9;
		public static final int adapter_myinvitation_comment = 0x7f0801fe;
		public static final int adapter_myinvitation_descr = 0x7f0801fb;
		public static final int adapter_myinvitation_time = 0x7f0801fc;
		public static final int adapter_myinvitation_title = 0x7f0801fa;
		public static final int adapter_myinvitation_zan = 0x7f0801fd;
		public static final int adapter_online_listen_content = 0x7f0802a2;
		public static final int adapter_online_listen_pic = 0x7f0802a0;
		public static final int adapter_online_listen_time = 0x7f0802a3;
		public static final int adapter_online_listen_title = 0x7f0802a1;
		public static final int adapter_online_listen_zan = 0x7f0802a4;
		public static final int adapter_qanda_item_photo = 0x7f0802a6;
		public static final int adapter_question_descr = 0x7f080204;
		public static final int adapter_select_pictures_iv = 0x7f080205;
		public static final int adapter_title_ll = 0x7f080015;
		public static final int adapter_wineshop_date = 0x7f0801f3;
		public static final int adapter_wineshop_order = 0x7f0801f2;
		public static final int adapter_wineshop_pic = 0x7f0801f4;
		public static final int adt_yystud_delete = 0x7f080209;
		public static final int adt_yystud_name = 0x7f080207;
		public static final int adt_yystud_phone = 0x7f080208;
		public static final int adter_img_head = 0x7f080289;
		public static final int adter_info_image = 0x7f080243;
		public static final int adter_info_reuname = 0x7f080247;
		public static final int adter_info_tvcontent = 0x7f080248;
		public static final int adter_info_tvlou = 0x7f080246;
		public static final int adter_info_tvname = 0x7f080244;
		public static final int adter_info_tvtime = 0x7f08024a;
		public static final int adter_info_zannumb = 0x7f08024b;
		public static final int adter_tv_commtent = 0x7f08028e;
		public static final int adter_tv_date = 0x7f080288;
		public static final int adter_tv_order = 0x7f080287;
		public static final int adter_tv_status = 0x7f08028c;
		public static final int adter_tv_time = 0x7f08028b;
		public static final int adter_tv_title = 0x7f08028a;
		public static final int adter_tv_upload = 0x7f08028d;
		public static final int app_add_click = 0x7f08021f;
		public static final int app_back_click = 0x7f080216;
		public static final int app_listview_list = 0x7f080214;
		public static final int app_listview_list_pull = 0x7f080213;
		public static final int app_title = 0x7f08021a;
		public static final int app_title_iv_left = 0x7f080217;
		public static final int app_title_iv_left1 = 0x7f080218;
		public static final int app_title_iv_right = 0x7f08021e;
		public static final int app_title_iv_right2 = 0x7f080221;
		public static final int app_title_tv_left = 0x7f080219;
		public static final int app_title_tv_right = 0x7f080220;
		public static final int atDescTextView = 0x7f0802f2;
		public static final int atLayout = 0x7f0802ed;
		public static final int atTextView = 0x7f0802f1;
		public static final int auto_focus = 0x7f080000;
		public static final int backImageView = 0x7f0802f4;
		public static final int background = 0x7f0802df;
		public static final int bottom = 0x7f0801a5;
		public static final int btn = 0x7f080088;
		public static final int btn_back = 0x7f0801a3;
		public static final int btn_camera_camera = 0x7f080226;
		public static final int btn_camera_cancle = 0x7f080227;
		public static final int btn_camera_photo = 0x7f080225;
		public static final int btn_chat_camer = 0x7f0801be;
		public static final int btn_chat_phiz = 0x7f0801ba;
		public static final int btn_chat_send = 0x7f080073;
		public static final int btn_chat_show = 0x7f0801bb;
		public static final int btn_chat_voice = 0x7f0801b7;
		public static final int btn_dg_city_close = 0x7f080309;
		public static final int btn_dg_city_ok = 0x7f08030a;
		public static final int btn_login = 0x7f0800cb;
		public static final int btn_ok = 0x7f0801a4;
		public static final int btn_select = 0x7f0801a6;
		public static final int btn_submit = 0x7f08017a;
		public static final int button_back = 0x7f0801bf;
		public static final int check = 0x7f080240;
		public static final int checkedImageView = 0x7f0802f9;
		public static final int choose = 0x7f0802d3;
		public static final int circle = 0x7f080010;
		public static final int closeImageView = 0x7f0802ea;
		public static final int content_frame = 0x7f080087;
		public static final int day = 0x7f08030d;
		public static final int decode = 0x7f080001;
		public static final int decode_failed = 0x7f080002;
		public static final int decode_succeeded = 0x7f080003;
		public static final int dialog = 0x7f0800dd;
		public static final int divider = 0x7f0802eb;
		public static final int doubleRipple = 0x7f080012;
		public static final int drawer_layout = 0x7f080086;
		public static final int edit_activie_name = 0x7f08001e;
		public static final int edit_activity_code = 0x7f080022;
		public static final int edit_activity_icode = 0x7f080024;
		public static final int edit_activity_phone = 0x7f080021;
		public static final int edit_change_code = 0x7f08003b;
		public static final int edit_change_phone = 0x7f08003a;
		public static final int edit_comdetail_name = 0x7f080065;
		public static final int edit_comdetail_phone = 0x7f080066;
		public static final int edit_comdetail_remark = 0x7f080069;
		public static final int edit_course_code = 0x7f08018c;
		public static final int edit_forget_code = 0x7f08008c;
		public static final int edit_forget_phone = 0x7f08008b;
		public static final int edit_forget_pwd = 0x7f08008e;
		public static final int edit_forget_pwds = 0x7f08008f;
		public static final int edit_group_intro = 0x7f080130;
		public static final int edit_group_name = 0x7f08012f;
		public static final int edit_htorder_mark = 0x7f0800c2;
		public static final int edit_input = 0x7f0800b4;
		public static final int edit_input_content = 0x7f080033;
		public static final int edit_input_pwd = 0x7f080020;
		public static final int edit_kecheng_choname = 0x7f08007d;
		public static final int edit_kecheng_company = 0x7f080079;
		public static final int edit_kecheng_emaile = 0x7f080077;
		public static final int edit_kecheng_name = 0x7f080075;
		public static final int edit_kecheng_sub = 0x7f08007e;
		public static final int edit_kecheng_tel = 0x7f08007b;
		public static final int edit_login_phone = 0x7f0800c9;
		public static final int edit_login_pwd = 0x7f0800ca;
		public static final int edit_mysuggest_input = 0x7f0801b3;
		public static final int edit_mytiwen_content = 0x7f0800c6;
		public static final int edit_post_content = 0x7f080184;
		public static final int edit_post_title = 0x7f080183;
		public static final int edit_safe_newpwd = 0x7f080193;
		public static final int edit_safe_nickname = 0x7f08018f;
		public static final int edit_safe_oldpwd = 0x7f080192;
		public static final int edit_safe_phone = 0x7f080190;
		public static final int edit_safe_pwd = 0x7f080194;
		public static final int edit_search = 0x7f08006b;
		public static final int email = 0x7f0800d0;
		public static final int encode_failed = 0x7f080004;
		public static final int encode_succeeded = 0x7f080005;
		public static final int et_chat_content = 0x7f0801b8;
		public static final int et_chat_content_leave = 0x7f080072;
		public static final int et_member_search = 0x7f0800d9;
		public static final int et_title_search = 0x7f08021b;
		public static final int fl_choose_class = 0x7f08004e;
		public static final int fl_main = 0x7f0800d4;
		public static final int frag_home_activity = 0x7f080237;
		public static final int frag_home_morecourse = 0x7f080233;
		public static final int frag_home_news = 0x7f080235;
		public static final int frag_home_topic = 0x7f080239;
		public static final int fragment_myinvitation_list = 0x7f08023c;
		public static final int fragment_myinvitation_list_pull = 0x7f08023b;
		public static final int gridView = 0x7f0802f6;
		public static final int grid_repla_dialog = 0x7f0802e5;
		public static final int gridview = 0x7f08000c;
		public static final int gv_bq = 0x7f080195;
		public static final int gv_community = 0x7f080056;
		public static final int gv_group = 0x7f08022d;
		public static final int gv_group_data = 0x7f0800ab;
		public static final int gv_kcgjz = 0x7f08006c;
		public static final int gv_post_detail = 0x7f080180;
		public static final int gv_pxdx = 0x7f08006d;
		public static final int gv_reply_item_pic = 0x7f080249;
		public static final int gvisv_activity_rec_class = 0x7f080238;
		public static final int gvisv_community = 0x7f080058;
		public static final int gvisv_community_bq = 0x7f080059;
		public static final int gvisv_hot_talk_class = 0x7f08023a;
		public static final int gvisv_news_class = 0x7f080236;
		public static final int gvisv_qabq = 0x7f08009d;
		public static final int hScrollView = 0x7f0802ef;
		public static final int hour = 0x7f08030e;
		public static final int i_willcomment_ratingbar = 0x7f0800b2;
		public static final int image_vp_images = 0x7f0800b1;
		public static final int icclude = 0x7f08003e;
		public static final int id_dir_item_count = 0x7f0802d2;
		public static final int id_dir_item_image = 0x7f0802d0;
		public static final int id_dir_item_name = 0x7f0802d1;
		public static final int id_item_image = 0x7f08023d;
		public static final int id_item_select = 0x7f08023e;
		public static final int id_list_dir = 0x7f0802cf;
		public static final int image = 0x7f080230;
		public static final int imageRemoveBtn = 0x7f0802f3;
		public static final int imageView = 0x7f0802d6;
		public static final int image_choose = 0x7f0801db;
		public static final int image_choosedetail_top = 0x7f080041;
		public static final int image_choosedetati_head = 0x7f080040;
		public static final int image_class_head = 0x7f08027e;
		public static final int image_class_type = 0x7f08027f;
		public static final int image_classdeta_bg = 0x7f0800eb;
		public static final int image_classdeta_top = 0x7f0800ec;
		public static final int image_com_detail = 0x7f08005a;
		public static final int image_commity_head = 0x7f080294;
		public static final int image_dui = 0x7f080241;
		public static final int image_her_talk = 0x7f080307;
		public static final int image_hotel = 0x7f0802cc;
		public static final int image_huan = 0x7f0801d8;
		public static final int image_info_detail = 0x7f0802a5;
		public static final int image_iv_image = 0x7f080242;
		public static final int image_jr_head = 0x7f080273;
		public static final int image_kech_desrc = 0x7f0802b1;
		public static final int image_kech_head = 0x7f0802af;
		public static final int image_kech_hits = 0x7f0802b4;
		public static final int image_kech_name = 0x7f0802b3;
		public static final int image_kech_time = 0x7f0802b2;
		public static final int image_kech_title = 0x7f0802b0;
		public static final int image_left_icon = 0x7f0802bb;
		public static final int image_news_head = 0x7f08028f;
		public static final int image_offline_head = 0x7f08029b;
		public static final int image_selcetor_head = 0x7f0802ba;
		public static final int imagesLinearLayout = 0x7f0802f0;
		public static final int imgae_you_talk = 0x7f080300;
		public static final int include1 = 0x7f080039;
		public static final int include_answer = 0x7f0800a0;
		public static final int include_app = 0x7f080112;
		public static final int include_classdet = 0x7f0800e9;
		public static final int include_clude = 0x7f080127;
		public static final int include_cnnnnn = 0x7f08007f;
		public static final int include_leavemes = 0x7f08006e;
		public static final int include_myanswer = 0x7f080091;
		public static final int item_close = 0x7f0802d7;
		public static final int iv = 0x7f08023f;
		public static final int iv_activity_classify = 0x7f080142;
		public static final int iv_classify = 0x7f0800e2;
		public static final int iv_company_training = 0x7f080255;
		public static final int iv_course_filter = 0x7f080158;
		public static final int iv_course_screen = 0x7f0801a0;
		public static final int iv_del = 0x7f080206;
		public static final int iv_friend_video = 0x7f080305;
		public static final int iv_hot = 0x7f080155;
		public static final int iv_my_state = 0x7f08011a;
		public static final int iv_my_video = 0x7f0802ff;
		public static final int iv_red_dian = 0x7f080276;
		public static final int iv_schedule = 0x7f08013f;
		public static final int iv_select_city = 0x7f08019d;
		public static final int iv_select_time = 0x7f08019a;
		public static final int iv_sort = 0x7f08013c;
		public static final int iv_state = 0x7f0800e5;
		public static final int iv_student_is = 0x7f080223;
		public static final int iv_text1 = 0x7f080250;
		public static final int iv_text2 = 0x7f080253;
		public static final int iv_time = 0x7f080152;
		public static final int iv_welcome = 0x7f0801c2;
		public static final int iv_wine_distance = 0x7f0801cc;
		public static final int iv_wine_filiter = 0x7f0801d2;
		public static final int iv_wine_price = 0x7f0801cf;
		public static final int lLayout_content = 0x7f080312;
		public static final int launch_product_query = 0x7f080006;
		public static final int left_drawer = 0x7f080089;
		public static final int lin_back_choose = 0x7f080042;
		public static final int linear_1 = 0x7f0800ed;
		public static final int linear_2 = 0x7f0800ef;
		public static final int linear_add = 0x7f0800bb;
		public static final int linear_back = 0x7f080138;
		public static final int linear_back_shop = 0x7f0801c8;
		public static final int linear_bottom = 0x7f08012a;
		public static final int linear_choose_class = 0x7f08005f;
		public static final int linear_class = 0x7f0800f9;
		public static final int linear_class_upload = 0x7f080283;
		public static final int linear_company = 0x7f080177;
		public static final int linear_group_add = 0x7f08022e;
		public static final int linear_hor = 0x7f0801c4;
		public static final int linear_mytitle = 0x7f080092;
		public static final int linear_mytiwen = 0x7f0800c4;
		public static final int linear_online = 0x7f08014e;
		public static final int linear_order_hotel = 0x7f0800b6;
		public static final int linear_person_ziliao = 0x7f080161;
		public static final int linear_remove = 0x7f0800b9;
		public static final int linear_set = 0x7f0800ac;
		public static final int linear_title = 0x7f0800a1;
		public static final int linear_top = 0x7f08006f;
		public static final int linear_ver = 0x7f080129;
		public static final int linear_yuee = 0x7f080264;
		public static final int linear_yuee_person = 0x7f08015f;
		public static final int list_changeandchose = 0x7f080054;
		public static final int list_choose_class = 0x7f08003d;
		public static final int list_choose_company = 0x7f080051;
		public static final int list_class = 0x7f0800e8;
		public static final int list_download = 0x7f080085;
		public static final int list_houses = 0x7f080053;
		public static final int list_leave_mes = 0x7f080071;
		public static final int list_myqa_list = 0x7f08011c;
		public static final int list_off_line = 0x7f080143;
		public static final int list_pop = 0x7f0802d5;
		public static final int list_select = 0x7f0801a2;
		public static final int list_wine = 0x7f0801d3;
		public static final int listgdanswer_more = 0x7f0800a9;
		public static final int listgdanswer_mymore = 0x7f080099;
		public static final int listview = 0x7f0801a7;
		public static final int ll_account_setting = 0x7f080170;
		public static final int ll_activity_class = 0x7f0800de;
		public static final int ll_activity_classify = 0x7f080140;
		public static final int ll_add = 0x7f08021c;
		public static final int ll_all = 0x7f0800a2;
		public static final int ll_app_title = 0x7f080215;
		public static final int ll_chat_show_funtion = 0x7f0801bd;
		public static final int ll_choose_center = 0x7f0802c7;
		public static final int ll_choose_course = 0x7f08007c;
		public static final int ll_community = 0x7f0802c6;
		public static final int ll_company = 0x7f080078;
		public static final int ll_content = 0x7f080228;
		public static final int ll_course_filter = 0x7f080156;
		public static final int ll_course_screen = 0x7f08019e;
		public static final int ll_email = 0x7f080076;
		public static final int ll_file_dpwn = 0x7f08016c;
		public static final int ll_file_feedback = 0x7f08016b;
		public static final int ll_gd_question_answer = 0x7f0802c5;
		public static final int ll_gdwd = 0x7f08026f;
		public static final int ll_have_mysolve = 0x7f080095;
		public static final int ll_have_solve = 0x7f0800a4;
		public static final int ll_havnt = 0x7f0800a6;
		public static final int ll_hot = 0x7f080153;
		public static final int ll_hyzx = 0x7f080266;
		public static final int ll_iwill_comment = 0x7f08014d;
		public static final int ll_left_video = 0x7f080304;
		public static final int ll_member_center = 0x7f08016d;
		public static final int ll_membercenter_center = 0x7f0802cb;
		public static final int ll_my_activity = 0x7f080165;
		public static final int ll_my_answer = 0x7f080116;
		public static final int ll_my_ask = 0x7f080114;
		public static final int ll_my_class = 0x7f0800df;
		public static final int ll_my_classify = 0x7f0800e0;
		public static final int ll_my_collection = 0x7f080167;
		public static final int ll_my_order = 0x7f080168;
		public static final int ll_my_post = 0x7f08016a;
		public static final int ll_my_qa = 0x7f080113;
		public static final int ll_my_qa_state = 0x7f080118;
		public static final int ll_my_state = 0x7f0800e3;
		public static final int ll_myall = 0x7f080093;
		public static final int ll_myhavnt = 0x7f080097;
		public static final int ll_myqa = 0x7f080166;
		public static final int ll_nearby_grogshop = 0x7f0801c9;
		public static final int ll_newsconsult = 0x7f0802ca;
		public static final int ll_notifaction = 0x7f08016e;
		public static final int ll_notification = 0x7f0802c3;
		public static final int ll_off_line = 0x7f080139;
		public static final int ll_offline = 0x7f0802c8;
		public static final int ll_online_class = 0x7f0802c9;
		public static final int ll_online_listen = 0x7f08014f;
		public static final int ll_online_phoner = 0x7f08016f;
		public static final int ll_personal_info = 0x7f08015b;
		public static final int ll_popup = 0x7f0802d9;
		public static final int ll_qyxy = 0x7f080061;
		public static final int ll_realname = 0x7f080074;
		public static final int ll_right_video = 0x7f0802fd;
		public static final int ll_schedule = 0x7f08013d;
		public static final int ll_select_city = 0x7f08019b;
		public static final int ll_select_course = 0x7f080197;
		public static final int ll_select_time = 0x7f080198;
		public static final int ll_sort = 0x7f08013a;
		public static final int ll_student_choose = 0x7f0802c1;
		public static final int ll_tel = 0x7f08007a;
		public static final int ll_text1 = 0x7f08024e;
		public static final int ll_text2 = 0x7f080251;
		public static final int ll_time = 0x7f080150;
		public static final int ll_will_end_time = 0x7f0800c0;
		public static final int ll_will_start_time = 0x7f0800be;
		public static final int ll_wine_distance = 0x7f0801ca;
		public static final int ll_wine_filiter = 0x7f0801d0;
		public static final int ll_wine_order = 0x7f080285;
		public static final int ll_wine_price = 0x7f0801cd;
		public static final int ll_wine_shop = 0x7f080169;
		public static final int ll_xiala = 0x7f08004a;
		public static final int login = 0x7f0800d2;
		public static final int login_form = 0x7f0800cf;
		public static final int login_status = 0x7f0800cd;
		public static final int login_status_message = 0x7f0800ce;
		public static final int logoImageView = 0x7f0802f7;
		public static final int lv_aboutclass = 0x7f08024d;
		public static final int lv_before_class = 0x7f080036;
		public static final int lv_chat = 0x7f0801b6;
		public static final int lv_choose_course = 0x7f080052;
		public static final int lv_comments = 0x7f080224;
		public static final int lv_commity = 0x7f08005b;
		public static final int lv_commity_detail = 0x7f08005c;
		public static final int lv_group_recom = 0x7f0800af;
		public static final int lv_left = 0x7f080229;
		public static final int lv_news_information = 0x7f080134;
		public static final int lv_right = 0x7f08022a;
		public static final int lv_student_list = 0x7f0801b2;
		public static final int lvisv_chooseclass = 0x7f080049;
		public static final int lvisv_gdqz = 0x7f08009c;
		public static final int lvisv_post_detail = 0x7f080182;
		public static final int lvisv_qy = 0x7f080063;
		public static final int lvisv_rec_class = 0x7f080234;
		public static final int lvisv_xy = 0x7f080064;
		public static final int lvsv_group = 0x7f08022f;
		public static final int mainRelLayout = 0x7f0802e7;
		public static final int main_drawer_activity = 0x7f080269;
		public static final int main_drawer_collect = 0x7f08026c;
		public static final int main_drawer_member = 0x7f080267;
		public static final int main_drawer_question = 0x7f080268;
		public static final int main_drawer_service = 0x7f08026d;
		public static final int main_drawer_setting = 0x7f08026e;
		public static final int main_drawer_subscribe = 0x7f08026b;
		public static final int main_drawer_wineshop = 0x7f08026a;
		public static final int mediacontroller_progress = 0x7f080315;
		public static final int min = 0x7f08030f;
		public static final int month = 0x7f08030c;
		public static final int my_talk_head = 0x7f0802fa;
		public static final int my_talk_head_leave = 0x7f08020d;
		public static final int my_talk_text = 0x7f0802fc;
		public static final int my_talk_text_leave = 0x7f08020f;
		public static final int my_talk_voice_time = 0x7f0802fe;
		public static final int nameTextView = 0x7f0802f8;
		public static final int okImageView = 0x7f0802f5;
		public static final int password = 0x7f0800d1;
		public static final int pop_id = 0x7f0802d8;
		public static final int popupwindow_calendar = 0x7f0802da;
		public static final int popupwindow_calendar_bt_enter = 0x7f0802db;
		public static final int popuwindow_area_city = 0x7f0802dd;
		public static final int popuwindow_area_province = 0x7f0802de;
		public static final int preview_view = 0x7f080037;
		public static final int province_text = 0x7f0802e1;
		public static final int pull_chat = 0x7f0801b5;
		public static final int pullview_answer_gd = 0x7f0800a8;
		public static final int pullview_before = 0x7f080035;
		public static final int pullview_choose_detail = 0x7f08003f;
		public static final int pullview_choose_pull = 0x7f0801a1;
		public static final int pullview_class_det = 0x7f0800ea;
		public static final int pullview_communty_pull = 0x7f080055;
		public static final int pullview_list_myqa = 0x7f08011b;
		public static final int pullview_myclass = 0x7f0800e7;
		public static final int pullview_mypost = 0x7f080110;
		public static final int pullview_news = 0x7f080133;
		public static final int pullview_notication = 0x7f080135;
		public static final int pullview_wineshop = 0x7f080125;
		public static final int quit = 0x7f080007;
		public static final int rectangle = 0x7f080013;
		public static final int relay_todg = 0x7f08009e;
		public static final int relay_togd = 0x7f08011d;
		public static final int relay_tomy = 0x7f08009a;
		public static final int relayout_areapop_back = 0x7f0802dc;
		public static final int relayout_chose = 0x7f0801d9;
		public static final int relayout_huan = 0x7f0801d6;
		public static final int relayout_my_line = 0x7f08020c;
		public static final int replay_dialog_add = 0x7f0802e2;
		public static final int replay_dialog_edit = 0x7f0802e3;
		public static final int replay_dialog_send = 0x7f0802e4;
		public static final int restart_preview = 0x7f080008;
		public static final int return_scan_result = 0x7f080009;
		public static final int riv_group_data = 0x7f080271;
		public static final int riv_group_recommend = 0x7f080278;
		public static final int rl_chat_show_function = 0x7f0801bc;
		public static final int rl_my_msg = 0x7f0802fb;
		public static final int rl_my_msg_leave = 0x7f08020e;
		public static final int rl_title_cliak_search = 0x7f08021d;
		public static final int room_ratingbar = 0x7f080258;
		public static final int round = 0x7f080011;
		public static final int round_drawer_head = 0x7f080261;
		public static final int round_group_head = 0x7f080277;
		public static final int round_image_head = 0x7f080172;
		public static final int round_reply_head = 0x7f0802b5;
		public static final int round_replydet_head = 0x7f080187;
		public static final int round_student_head = 0x7f0802c2;
		public static final int roundimage_head = 0x7f08015c;
		public static final int sLayout_content = 0x7f080311;
		public static final int sb_1 = 0x7f080162;
		public static final int sb_2 = 0x7f080163;
		public static final int sb_3 = 0x7f080164;
		public static final int search_book_contents_failed = 0x7f08000a;
		public static final int search_book_contents_succeeded = 0x7f08000b;
		public static final int sign_in_button = 0x7f0800d3;
		public static final int simpleRipple = 0x7f080014;
		public static final int slide_basr = 0x7f0800dc;
		public static final int split = 0x7f08000f;
		public static final int sub_mit = 0x7f0800c8;
		public static final int swlv_notification = 0x7f080136;
		public static final int text = 0x7f0802e0;
		public static final int textCounterTextView = 0x7f0802ee;
		public static final int textEditText = 0x7f0802ec;
		public static final int text_htorder_numb = 0x7f0800ba;
		public static final int textview_title = 0x7f0801c0;
		public static final int timePicker1 = 0x7f080308;
		public static final int titleEditText = 0x7f0802e9;
		public static final int titleLayout = 0x7f0802e8;
		public static final int tv_about_class = 0x7f08004c;
		public static final int tv_actinfo_address = 0x7f08002e;
		public static final int tv_actinfo_date = 0x7f08002c;
		public static final int tv_actinfo_days = 0x7f08002a;
		public static final int tv_actinfo_duixiang = 0x7f08002f;
		public static final int tv_actinfo_intro = 0x7f080030;
		public static final int tv_actinfo_peonumb = 0x7f08002d;
		public static final int tv_actinfo_people = 0x7f08002b;
		public static final int tv_actinfo_title = 0x7f080029;
		public static final int tv_activity = 0x7f080100;
		public static final int tv_activity_classify = 0x7f080141;
		public static final int tv_activity_pwd = 0x7f08001f;
		public static final int tv_adter_choecomname = 0x7f08020b;
		public static final int tv_all = 0x7f0800a3;
		public static final int tv_answer_set = 0x7f080245;
		public static final int tv_apply = 0x7f080032;
		public static final int tv_before_class = 0x7f0800fa;
		public static final int tv_big = 0x7f08022c;
		public static final int tv_chat_voice_press = 0x7f0801b9;
		public static final int tv_choose_days = 0x7f080047;
		public static final int tv_choose_duixiang = 0x7f080048;
		public static final int tv_choose_price = 0x7f080046;
		public static final int tv_choosedetail_hits = 0x7f080043;
		public static final int tv_choosedetail_title = 0x7f080044;
		public static final int tv_choosekech_name = 0x7f080045;
		public static final int tv_class_cancel = 0x7f08012d;
		public static final int tv_class_date = 0x7f080281;
		public static final int tv_class_hometon = 0x7f080286;
		public static final int tv_class_huanke = 0x7f08012c;
		public static final int tv_class_orderid = 0x7f08027c;
		public static final int tv_class_status = 0x7f080282;
		public static final int tv_class_time = 0x7f08027d;
		public static final int tv_class_title = 0x7f080280;
		public static final int tv_class_tro = 0x7f08004b;
		public static final int tv_class_upload = 0x7f080284;
		public static final int tv_class_yanqi = 0x7f08012b;
		public static final int tv_class_yes = 0x7f08012e;
		public static final int tv_classdet_numbs = 0x7f0800ee;
		public static final int tv_classdeta_address = 0x7f0800f8;
		public static final int tv_classdeta_days = 0x7f0800f4;
		public static final int tv_classdeta_duixiang = 0x7f0800f5;
		public static final int tv_classdeta_name = 0x7f0800f2;
		public static final int tv_classdeta_price = 0x7f0800f3;
		public static final int tv_classdeta_shuom = 0x7f0800f6;
		public static final int tv_classdeta_time = 0x7f0800f7;
		public static final int tv_classdeta_title = 0x7f0800f1;
		public static final int tv_classify = 0x7f0800e1;
		public static final int tv_cn_1 = 0x7f080080;
		public static final int tv_cn_2 = 0x7f080081;
		public static final int tv_cn_3 = 0x7f080082;
		public static final int tv_cn_4 = 0x7f080083;
		public static final int tv_code = 0x7f08018d;
		public static final int tv_comdetail_choose = 0x7f080062;
		public static final int tv_comdetail_city = 0x7f080060;
		public static final int tv_comdetail_my = 0x7f080067;
		public static final int tv_comdetail_name = 0x7f08005e;
		public static final int tv_comdetail_price = 0x7f08005d;
		public static final int tv_comdetail_submit = 0x7f08006a;
		public static final int tv_comdetail_yes = 0x7f080068;
		public static final int tv_comdiss_detail = 0x7f080259;
		public static final int tv_comdiss_name = 0x7f080257;
		public static final int tv_comdiss_time = 0x7f08025a;
		public static final int tv_comments = 0x7f08004d;
		public static final int tv_comments_sub = 0x7f0800b5;
		public static final int tv_commity_hits = 0x7f080297;
		public static final int tv_commity_time = 0x7f080296;
		public static final int tv_commity_title = 0x7f080295;
		public static final int tv_community_more = 0x7f080057;
		public static final int tv_complete = 0x7f0800f0;
		public static final int tv_course = 0x7f0800fe;
		public static final int tv_course_filter = 0x7f080157;
		public static final int tv_course_screen = 0x7f08019f;
		public static final int tv_dot = 0x7f0802c4;
		public static final int tv_downname = 0x7f08022b;
		public static final int tv_drawer_money = 0x7f080265;
		public static final int tv_drawer_name = 0x7f080262;
		public static final int tv_drawer_point = 0x7f080263;
		public static final int tv_forget_code = 0x7f08008d;
		public static final int tv_forget_pass = 0x7f0800cc;
		public static final int tv_forget_update = 0x7f080090;
		public static final int tv_gd_asnter = 0x7f08011e;
		public static final int tv_gdqa_more = 0x7f08009b;
		public static final int tv_get_code = 0x7f080023;
		public static final int tv_getclass_outline = 0x7f080050;
		public static final int tv_grayview = 0x7f0802d4;
		public static final int tv_grogshop = 0x7f080103;
		public static final int tv_group_jr = 0x7f0800ae;
		public static final int tv_group_name = 0x7f080272;
		public static final int tv_group_sub = 0x7f080131;
		public static final int tv_groupinfo_content = 0x7f0800ad;
		public static final int tv_groupinfo_numbs = 0x7f0800aa;
		public static final int tv_grouptj_name = 0x7f080279;
		public static final int tv_grouptj_numb = 0x7f08027a;
		public static final int tv_grouptj_sq = 0x7f08027b;
		public static final int tv_have_mysolve = 0x7f080096;
		public static final int tv_have_solve = 0x7f0800a5;
		public static final int tv_havnt = 0x7f0800a7;
		public static final int tv_hot = 0x7f080154;
		public static final int tv_hotel_address = 0x7f08010d;
		public static final int tv_hotel_allprice = 0x7f08010e;
		public static final int tv_hotel_date = 0x7f08010b;
		public static final int tv_hotel_distance = 0x7f0802ce;
		public static final int tv_hotel_info = 0x7f0801c5;
		public static final int tv_hotel_name = 0x7f080107;
		public static final int tv_hotel_numbs = 0x7f080108;
		public static final int tv_hotel_orderbh = 0x7f08010a;
		public static final int tv_hotel_orderid = 0x7f080106;
		public static final int tv_hotel_price = 0x7f080109;
		public static final int tv_hotel_status = 0x7f08010f;
		public static final int tv_hotel_title = 0x7f0802cd;
		public static final int tv_hotel_zs = 0x7f08010c;
		public static final int tv_htorder_allprice = 0x7f0800bc;
		public static final int tv_htorder_end_time = 0x7f0800c1;
		public static final int tv_htorder_name = 0x7f0800b7;
		public static final int tv_htorder_phone = 0x7f0800bd;
		public static final int tv_htorder_price = 0x7f0800b8;
		public static final int tv_htorder_start_time = 0x7f0800bf;
		public static final int tv_htorder_submit = 0x7f0800c3;
		public static final int tv_i_will_order = 0x7f0801c7;
		public static final int tv_invitation = 0x7f080101;
		public static final int tv_invite_ap = 0x7f080025;
		public static final int tv_jr_name = 0x7f080274;
		public static final int tv_jr_numbs = 0x7f080275;
		public static final int tv_kecheng_name = 0x7f08020a;
		public static final int tv_left_text = 0x7f080031;
		public static final int tv_money = 0x7f080160;
		public static final int tv_my_answer = 0x7f080117;
		public static final int tv_my_ask = 0x7f080115;
		public static final int tv_my_asnter = 0x7f08009f;
		public static final int tv_my_state = 0x7f080119;
		public static final int tv_myall = 0x7f080094;
		public static final int tv_myhavnt = 0x7f080098;
		public static final int tv_mypost_com = 0x7f080203;
		public static final int tv_mypost_content = 0x7f080200;
		public static final int tv_mypost_time = 0x7f080201;
		public static final int tv_mypost_title = 0x7f0801ff;
		public static final int tv_mypost_zan = 0x7f080202;
		public static final int tv_myqa_city = 0x7f0801da;
		public static final int tv_myqa_mark = 0x7f0801de;
		public static final int tv_myqa_name = 0x7f0801d7;
		public static final int tv_myqa_pname = 0x7f0801dc;
		public static final int tv_myqa_pphone = 0x7f0801dd;
		public static final int tv_myqa_price = 0x7f0801d5;
		public static final int tv_myqa_submit = 0x7f0801df;
		public static final int tv_myqa_titile = 0x7f0801d4;
		public static final int tv_name = 0x7f08015d;
		public static final int tv_name_content = 0x7f080256;
		public static final int tv_name_type = 0x7f0800c5;
		public static final int tv_news = 0x7f080102;
		public static final int tv_news_clicknumb = 0x7f080293;
		public static final int tv_news_descr = 0x7f080291;
		public static final int tv_news_time = 0x7f080292;
		public static final int tv_news_title = 0x7f080290;
		public static final int tv_notification_content = 0x7f08029a;
		public static final int tv_notification_time = 0x7f080299;
		public static final int tv_notification_title = 0x7f080298;
		public static final int tv_ocmment_fen = 0x7f0800b3;
		public static final int tv_offline_address = 0x7f08029f;
		public static final int tv_offline_content = 0x7f08029d;
		public static final int tv_offline_time = 0x7f08029e;
		public static final int tv_online_course = 0x7f0800ff;
		public static final int tv_order_apply = 0x7f08004f;
		public static final int tv_person_company = 0x7f080178;
		public static final int tv_person_emaile = 0x7f080175;
		public static final int tv_person_name = 0x7f080174;
		public static final int tv_person_nickname = 0x7f080173;
		public static final int tv_person_phone = 0x7f080176;
		public static final int tv_person_post = 0x7f080179;
		public static final int tv_play_phone = 0x7f080070;
		public static final int tv_point = 0x7f08015e;
		public static final int tv_post_content = 0x7f08025c;
		public static final int tv_post_disscuess = 0x7f08025f;
		public static final int tv_post_post = 0x7f080186;
		public static final int tv_post_time = 0x7f08025d;
		public static final int tv_post_title = 0x7f08025b;
		public static final int tv_post_zans = 0x7f08025e;
		public static final int tv_postdetail_comments = 0x7f08017e;
		public static final int tv_postdetail_content = 0x7f08017f;
		public static final int tv_postdetail_name = 0x7f08017c;
		public static final int tv_postdetail_praise = 0x7f08017d;
		public static final int tv_postdetail_title = 0x7f08017b;
		public static final int tv_question = 0x7f080104;
		public static final int tv_register_ap = 0x7f08018e;
		public static final int tv_reply = 0x7f080189;
		public static final int tv_replyPostdet_numb = 0x7f080181;
		public static final int tv_reply_comments = 0x7f08024c;
		public static final int tv_reply_content = 0x7f0802b7;
		public static final int tv_reply_jiejue = 0x7f0802b9;
		public static final int tv_reply_name = 0x7f0802b6;
		public static final int tv_reply_time = 0x7f0802b8;
		public static final int tv_replydet_content = 0x7f08018a;
		public static final int tv_replydet_name = 0x7f080188;
		public static final int tv_replydet_numb = 0x7f08018b;
		public static final int tv_safe_bindphone = 0x7f080191;
		public static final int tv_safe_create = 0x7f08003c;
		public static final int tv_schedule = 0x7f08013e;
		public static final int tv_search_text = 0x7f080270;
		public static final int tv_select_city = 0x7f08019c;
		public static final int tv_select_time = 0x7f080199;
		public static final int tv_selector_desrc = 0x7f0802bd;
		public static final int tv_selector_hits = 0x7f0802c0;
		public static final int tv_selector_time = 0x7f0802be;
		public static final int tv_selector_title = 0x7f0802bc;
		public static final int tv_selector_type = 0x7f0802bf;
		public static final int tv_service = 0x7f080026;
		public static final int tv_sort = 0x7f08013b;
		public static final int tv_state = 0x7f0800e4;
		public static final int tv_statick_title = 0x7f080260;
		public static final int tv_suoqu_name = 0x7f080254;
		public static final int tv_text1_name = 0x7f08024f;
		public static final int tv_text2_name = 0x7f080252;
		public static final int tv_time = 0x7f080151;
		public static final int tv_time_class = 0x7f080316;
		public static final int tv_update_suggest = 0x7f0801b4;
		public static final int tv_wine_distance = 0x7f0801cb;
		public static final int tv_wine_filiter = 0x7f0801d1;
		public static final int tv_wine_phone = 0x7f0801c6;
		public static final int tv_wine_price = 0x7f0801ce;
		public static final int tv_yueding = 0x7f080084;
		public static final int tv_yueyuename_adt = 0x7f080222;
		public static final int tv_yy_bm = 0x7f0802ae;
		public static final int tv_yy_city = 0x7f0802ac;
		public static final int tv_yy_time = 0x7f0802ad;
		public static final int tv_zan = 0x7f08029c;
		public static final int tv_zan_details = 0x7f080028;
		public static final int tvcontent = 0x7f080034;
		public static final int txt_cancel = 0x7f080313;
		public static final int txt_title = 0x7f080310;
		public static final int video_view = 0x7f080314;
		public static final int viewGroup1 = 0x7f080232;
		public static final int viewpager_info_det = 0x7f080027;
		public static final int viewpager_wine = 0x7f0801c3;
		public static final int view_line = 0x7f0800fb;
		public static final int view_page = 0x7f080231;
		public static final int viewfinder_view = 0x7f080038;
		public static final int vp_my_class = 0x7f0800e6;
		public static final int vp_my_collection = 0x7f080105;
		public static final int vp_online_listen = 0x7f08015a;
		public static final int vp_online_listen_pull = 0x7f080159;
		public static final int web_classdetail = 0x7f080128;
		public static final int web_details = 0x7f080196;
		public static final int web_newdetails = 0x7f080132;
		public static final int web_notice = 0x7f080137;
		public static final int web_qa = 0x7f0801c1;
		public static final int webview = 0x7f08000d;
		public static final int year = 0x7f08030b;
		public static final int you_talk_head = 0x7f080302;
		public static final int you_talk_head_leave = 0x7f080211;
		public static final int you_talk_line = 0x7f080301;
		public static final int you_talk_line_leave = 0x7f080210;
		public static final int you_talk_text = 0x7f080303;
		public static final int you_talk_text_leave = 0x7f080212;
		public static final int you_talk_voice_time = 0x7f080306;
	}
	/**
	 * Activity 资源文件
	 */
	public static final class layout {
		/**
		 * 课程订单
		 */
		public static final int ac_my_order_class = 0x7f030000;
		public static final int ac_play_video = 0x7f030001;
		/**
		 * 激活账号页
		 */
		public static final int activity_activate = 0x7f030002;
		/**
		 * 活动详情页
		 */
		public static final int activity_activity_detail = 0x7f030003;
		/**
		 * 我要报名页
		 */
		public static final int activity_apply_for = 0x7f030004;
		/**
		 * 开课提醒页
		 */
		public static final int activity_before_class = 0x7f030005;
		/**
		 * 扫码二维码查询页
		 */
		public static final int activity_capture = 0x7f030006;
		/**
		 * 更换手机号页
		 */
		public static final int activity_change_phone = 0x7f030007;
		/**
		 * 选择课程页
		 */
		public static final int activity_choose_class = 0x7f030008;
		/**
		 * 选择课程目录页
		 */
		public static final int activity_choose_class_center = 0x7f030009;
		/**
		 * 选择公司页
		 */
		public static final int activity_choose_company = 0x7f03000a;
		/**
		 * 切换课程页
		 */
		public static final int activity_choose_course = 0x7f03000b;
		public static final int activity_choose_house = 0x7f03000c;
		/**
		 * 切换与更换
		 */
		public static final int activity_choseand_change = 0x7f03000d;
		/**
		 * 高顿职场
		 */
		public static final int activity_community = 0x7f03000e;
		public static final int activity_community_bq = 0x7f03000f;
		public static final int activity_community_detail = 0x7f030010;
		/**
		 * 课程订单 中心页
		 */
		public static final int activity_course_order = 0x7f030011;
		/**
		 * 课程查询页
		 */
		public static final int activity_course_search = 0x7f030012;
		/**
		 * 客户服务中心
		 */
		public static final int activity_customer_service = 0x7f030013;
		public static final int activity_demand_course = 0x7f030014;
		public static final int activity_details = 0x7f030015;
		public static final int activity_download = 0x7f030016;
		/**
		 * 抽屉页面
		 */
		public static final int activity_drawer = 0x7f030017;
		public static final int activity_feedback = 0x7f030018;
		/**
		 * 忘记密码页
		 */
		public static final int activity_forget_pass = 0x7f030019;
		/**
		 * 高顿网问答，我的回答
		 */
		public static final int activity_gaodun_myanswer = 0x7f03001a;
		public static final int activity_gd_qa = 0x7f03001b;
		/**
		 * 高顿网问答，我的提问
		 */
		public static final int activity_gdquestionand_answer = 0x7f03001c;
		public static final int activity_group_data = 0x7f03001d;
		public static final int activity_group_recommend = 0x7f03001e;
		/**
		 * 使用指导
		 */
		public static final int activity_guide = 0x7f03001f;
		/**
		 * 图片显示页
		 */
		public static final int activity_image = 0x7f030020;
		/**
		 * 我要发表评论
		 */
		public static final int activity_iwill_comments = 0x7f030021;
		/**
		 * 我要抢单订单
		 */
		public static final int activity_iwill_order = 0x7f030022;
		/**
		 * 我要提问
		 */
		public static final int activity_iwill_pose = 0x7f030023;
		/**
		 * 登录
		 */
		public static final int activity_login = 0x7f030024;
		public static final int activity_login2 = 0x7f030025;
		/**
		 * 主界面
		 */
		public static final int activity_main = 0x7f030026;
		/**
		 * 会员中心
		 */
		public static final int activity_member_center = 0x7f030027;
		/**
		 * 我
		 */
		public static final int activity_my = 0x7f030028;
		/**
		 * 课程订单 列表页
		 */
		public static final int activity_my_class = 0x7f030029;
		/**
		 * 课程订单 详情页
		 */
		public static final int activity_my_class_detail = 0x7f03002a;
		/**
		 * 我的收藏页
		 */
		public static final int activity_my_collection = 0x7f03002b;
		/**
		 * 我的订酒店
		 */
		public static final int activity_my_hotel = 0x7f03002c;
		/**
		 * 我的发帖
		 */
		public static final int activity_my_post = 0x7f03002d;
		/**
		 * 高顿问答，我的回答， 详情
		 */
		public static final int activity_my_qa = 0x7f03002e;
		/**
		 * 我的订阅
		 */
		public static final int activity_my_subscribe = 0x7f03002f;
		/**
		 * 我的商品
		 */
		public static final int activity_my_wine_shop = 0x7f030030;
		/**
		 * 公告详情
		 */
		public static final int activity_myclass_notice = 0x7f030031;
		/**
		 * 创建群组
		 */
		public static final int activity_new_group = 0x7f030032;
		/**
		 * 公告消息详情
		 */
		public static final int activity_news_detail = 0x7f030033;
		/**
		 * 新闻咨询
		 */
		public static final int activity_newsand_information = 0x7f030034;
		public static final int activity_notifaction = 0x7f030035;
		public static final int activity_notification = 0x7f030036;
		/**
		 * 通知消息详情
		 */
		public static final int activity_notification_detail = 0x7f030037;
		public static final int activity_off_line = 0x7f030038;
		public static final int activity_online_detail = 0x7f030039;
		public static final int activity_online_listen = 0x7f03003a;
		/**
		 * 个人中心
		 */
		public static final int activity_person_center = 0x7f03003b;
		/**
		 * 个人资料
		 */
		public static final int activity_personal_info = 0x7f03003c;
		/**
		 * 帖子详情页
		 */
		public static final int activity_posts_detail = 0x7f03003d;
		/**
		 * 我要发帖页
		 */
		public static final int activity_publish_post = 0x7f03003e;
		/**
		 * 高顿问答详情
		 */
		public static final int activity_qadetail = 0x7f03003f;
		/**
		 * 注册页
		 */
		public static final int activity_register = 0x7f030040;
		public static final int activity_request = 0x7f030041;
		/**
		 * 安全设置
		 */
		public static final int activity_safe = 0x7f030042;
		/**
		 * 搜索界面
		 */
		public static final int activity_search = 0x7f030043;
		/**
		 * 浏览课程大纲
		 */
		public static final int activity_see_web = 0x7f030044;
		/**
		 * 课程定制页
		 */
		public static final int activity_select_courses_center = 0x7f030045;
		/**
		 * 选择图片页
		 */
		public static final int activity_select_picture = 0x7f030046;
		/**
		 * 设置页面
		 */
		public static final int activity_setting = 0x7f030047;
		/**
		 * 我的学员
		 */
		public static final int activity_student_list = 0x7f030048;
		/**
		 * 建议反馈
		 */
		public static final int activity_suggest = 0x7f030049;
		/**
		 * 跟老师沟通
		 */
		public static final int activity_talk = 0x7f03004a;
		public static final int activity_title = 0x7f03004b;
		/**
		 * 版本信息
		 */
		public static final int activity_version = 0x7f03004c;
		/**
		 * 使用介绍
		 */
		public static final int activity_web = 0x7f03004d;
		/**
		 * 欢迎页
		 */
		public static final int activity_welcome = 0x7f03004e;
		public static final int activity_wine_detail = 0x7f03004f;
		public static final int activity_wine_shop = 0x7f030050;
		/**
		 * 更换与切换
		 */
		public static final int activity_yanand_change = 0x7f030051;
		/**
		 * 我的活动列表Item
		 */
		public static final int adapter_activity = 0x7f030052;
		public static final int adapter_collection_course = 0x7f030053;
		public static final int adapter_collection_hote = 0x7f030054;
		public static final int adapter_collection_qa = 0x7f030055;
		public static final int adapter_coursebook = 0x7f030056;
		public static final int adapter_grogshop = 0x7f030057;
		public static final int adapter_member = 0x7f030058;
		public static final int adapter_myinvitation = 0x7f030059;
		public static final int adapter_notifaction = 0x7f03005a;
		public static final int adapter_post = 0x7f03005b;
		public static final int adapter_question = 0x7f03005c;
		public static final int adapter_select_pictures = 0x7f03005d;
		public static final int adapter_service = 0x7f03005e;
		public static final int adapter_yystudent_view = 0x7f03005f;
		public static final int adter_choose = 0x7f030060;
		public static final int adter_choose_company = 0x7f030061;
		public static final int adter_xml = 0x7f030062;
		public static final int app_listview = 0x7f030063;
		public static final int app_title = 0x7f030064;
		public static final int choose_class_item = 0x7f030065;
		public static final int comments_fragment = 0x7f030066;
		public static final int dg_camera = 0x7f030067;
		public static final int dialog = 0x7f030068;
		public static final int dialog_two_list = 0x7f030069;
		public static final int down_item = 0x7f03006a;
		public static final int fragment_group = 0x7f03006b;
		public static final int fragment_home = 0x7f03006c;
		public static final int fragment_myinvitation = 0x7f03006d;
		public static final int fragment_phoner = 0x7f03006e;
		public static final int grid_item = 0x7f03006f;
		public static final int grid_item_picture = 0x7f030070;
		public static final int hotel_item_class = 0x7f030071;
		public static final int image_vp_item = 0x7f030072;
		public static final int layotu_reply_item = 0x7f030073;
		public static final int layout_aboutclass_fragment = 0x7f030074;
		public static final int layout_button = 0x7f030075;
		public static final int layout_choose_course_item = 0x7f030076;
		public static final int layout_classintro_fragment = 0x7f030077;
		public static final int layout_comments_itme = 0x7f030078;
		public static final int layout_commity_detail_item = 0x7f030079;
		public static final int layout_community_detail_zd = 0x7f03007a;
		public static final int layout_drawer = 0x7f03007b;
		public static final int layout_gdqa_item = 0x7f03007c;
		public static final int layout_group_data = 0x7f03007d;
		public static final int layout_group_item = 0x7f03007e;
		public static final int layout_group_pic = 0x7f03007f;
		public static final int layout_group_recommend = 0x7f030080;
		public static final int layout_my_class_item = 0x7f030081;
		public static final int layout_myactivity_item = 0x7f030082;
		public static final int layout_news_information = 0x7f030083;
		public static final int layout_news_item = 0x7f030084;
		public static final int layout_notification_item = 0x7f030085;
		public static final int layout_off_line_item = 0x7f030086;
		public static final int layout_online_listen_item = 0x7f030087;
		public static final int layout_pic_item = 0x7f030088;
		public static final int layout_qanda_item = 0x7f030089;
		public static final int layout_qy_people = 0x7f03008a;
		public static final int layout_recommend_class = 0x7f03008b;
		public static final int layout_reply_item_index = 0x7f03008c;
		public static final int layout_search_item = 0x7f03008d;
		public static final int layout_select_class_item = 0x7f03008e;
		public static final int layout_student_item = 0x7f03008f;
		public static final int layout_viewpager1 = 0x7f030090;
		public static final int layout_viewpager2 = 0x7f030091;
		public static final int layout_wine_item = 0x7f030092;
		public static final int list_dir = 0x7f030093;
		public static final int list_dir_item = 0x7f030094;
		public static final int list_selectorcity = 0x7f030095;
		public static final int picture_list_item = 0x7f030096;
		public static final int pop_item = 0x7f030097;
		public static final int popupwindow_calendar = 0x7f030098;
		public static final int popuwindow_area = 0x7f030099;
		public static final int poup_city_adapter = 0x7f03009a;
		public static final int poup_province_adapter = 0x7f03009b;
		public static final int replay_dialog = 0x7f03009c;
		/**
		 * 发表评论
		 */
		public static final int skyblue_editpage = 0x7f03009d;
		/**
		 * 评论at布局
		 */
		public static final int skyblue_editpage_at_layout = 0x7f03009e;
		/**
		 * 评论显示图片布局
		 */
		public static final int skyblue_editpage_inc_image_layout = 0x7f03009f;
		public static final int skyblue_share_actionbar = 0x7f0300a0;
		public static final int skyblue_share_platform_list = 0x7f0300a1;
		public static final int skyblue_share_platform_list_item = 0x7f0300a2;
		public static final int talk_adpter_item = 0x7f0300a3;
		public static final int time_picker = 0x7f0300a4;
		public static final int toast_view_actionsheet = 0x7f0300a5;
		public static final int video_button = 0x7f0300a6;
		public static final int video_main = 0x7f0300a7;
		public static final int video_seekbar = 0x7f0300a8;
		public static final int view_class_item = 0x7f0300a9;
	}
	public static final class menu {
		public static final int activate = 0x7f0c0000;
		public static final int activity_detail = 0x7f0c0001;
		public static final int apply_for = 0x7f0c0002;
		public static final int before_class = 0x7f0c0003;
		public static final int change_phone = 0x7f0c0004;
		public static final int choose_class_center = 0x7f0c0005;
		public static final int choose_company = 0x7f0c0006;
		public static final int choose_course = 0x7f0c0007;
		public static final int choose_house = 0x7f0c0008;
		public static final int choseand_change = 0x7f0c0009;
		public static final int community = 0x7f0c000a;
		public static final int community_bq = 0x7f0c000b;
		public static final int community_detail = 0x7f0c000c;
		public static final int course_order = 0x7f0c000d;
		public static final int course_search = 0x7f0c000e;
		public static final int customer = 0x7f0c000f;
		public static final int demand_course = 0x7f0c0010;
		public static final int details = 0x7f0c0011;
		public static final int download = 0x7f0c0012;
		public static final int drawer = 0x7f0c0013;
		public static final int feedback = 0x7f0c0014;
		public static final int forget_pass = 0x7f0c0015;
		public static final int gaodun_myanswer = 0x7f0c0016;
		public static final int gd_qa = 0x7f0c0017;
		public static final int gdquestionand_answer = 0x7f0c0018;
		public static final int group_data = 0x7f0c0019;
		public static final int group_recommend = 0x7f0c001a;
		public static final int guide = 0x7f0c001b;
		public static final int iwill_comments = 0x7f0c001c;
		public static final int iwill_order = 0x7f0c001d;
		public static final int iwill_pose = 0x7f0c001e;
		public static final int login = 0x7f0c001f;
		public static final int main = 0x7f0c0020;
		public static final int member_center = 0x7f0c0021;
		public static final int my = 0x7f0c0022;
		public static final int my_class = 0x7f0c0023;
		public static final int my_class_detail = 0x7f0c0024;
		public static final int my_collection = 0x7f0c0025;
		public static final int my_hotel = 0x7f0c0026;
		public static final int my_post = 0x7f0c0027;
		public static final int my_qa = 0x7f0c0028;
		public static final int my_subscribe = 0x7f0c0029;
		public static final int my_wine_shop = 0x7f0c002a;
		public static final int myclass_notice = 0x7f0c002b;
		public static final int new_group = 0x7f0c002c;
		public static final int news_detail = 0x7f0c002d;
		public static final int newsand_information = 0x7f0c002e;
		public static final int notifaction = 0x7f0c002f;
		public static final int notification = 0x7f0c0030;
		public static final int notification_detail = 0x7f0c0031;
		public static final int off_line = 0x7f0c0032;
		public static final int online_detail = 0x7f0c0033;
		public static final int online_listen = 0x7f0c0034;
		public static final int person_center = 0x7f0c0035;
		public static final int personal_info = 0x7f0c0036;
		public static final int posts_detail = 0x7f0c0037;
		public static final int publish_post = 0x7f0c0038;
		public static final int qadetail = 0x7f0c0039;
		public static final int request = 0x7f0c003a;
		public static final int safe = 0x7f0c003b;
		public static final int search = 0x7f0c003c;
		public static final int see_web = 0x7f0c003d;
		public static final int select_courses_center = 0x7f0c003e;
		public static final int setting = 0x7f0c003f;
		public static final int student_list = 0x7f0c0040;
		public static final int suggest = 0x7f0c0041;
		public static final int talk = 0x7f0c0042;
		public static final int version = 0x7f0c0043;
		public static final int web = 0x7f0c0044;
		public static final int welcome = 0x7f0c0045;
		public static final int wine_detail = 0x7f0c0046;
		public static final int wine_shop = 0x7f0c0047;
		public static final int yanand_change = 0x7f0c0048;
	}
	public static final class raw {
		public static final int beep = 0x7f050000;
	}
	public static final class string {
		public static final int action_forgot_password = 0x7f0900a6;
		public static final int action_settings = 0x7f090057;
		public static final int action_sign_in_register = 0x7f0900a4;
		public static final int action_sign_in_short = 0x7f0900a5;
		public static final int app_name = 0x7f090056;
		public static final int baidutieba = 0x7f09004c;
		public static final int baidutieba_client_inavailable = 0x7f09001e;
		public static final int bluetooth = 0x7f090042;
		public static final int cancel = 0x7f090001;
		public static final int douban = 0x7f09002f;
		public static final int dropbox = 0x7f090039;
		public static final int email = 0x7f09002a;
		public static final int error_field_required = 0x7f0900ab;
		public static final int error_incorrect_password = 0x7f0900aa;
		public static final int error_invalid_email = 0x7f0900a8;
		public static final int error_invalid_password = 0x7f0900a9;
		public static final int evernote = 0x7f090031;
		public static final int facebook = 0x7f090026;
		public static final int facebookmessenger = 0x7f09004b;
		public static final int finish = 0x7f090002;
		public static final int flickr = 0x7f090037;
		public static final int foursquare = 0x7f090034;
		public static final int google_plus_client_inavailable = 0x7f090015;
		public static final int googleplus = 0x7f090033;
		public static final int hello_world = 0x7f090058;
		public static final int instagram = 0x7f09003b;
		public static final int instagram_client_inavailable = 0x7f090018;
		public static final int instapager_email_or_password_incorrect = 0x7f09004a;
		public static final int instapager_login_html = 0x7f090000;
		public static final int instapaper = 0x7f090045;
		public static final int instapaper_email = 0x7f090046;
		public static final int instapaper_login = 0x7f090048;
		public static final int instapaper_logining = 0x7f090049;
		public static final int instapaper_pwd = 0x7f090047;
		public static final int kaixin = 0x7f090029;
		public static final int kakaostory = 0x7f090040;
		public static final int kakaostory_client_inavailable = 0x7f09001c;
		public static final int kakaotalk = 0x7f09003f;
		public static final int kakaotalk_client_inavailable = 0x7f09001b;
		public static final int laiwang = 0x7f09004d;
		public static final int laiwang_client_inavailable = 0x7f09001f;
		public static final int laiwangmoments = 0x7f09004e;
		public static final int line = 0x7f090041;
		public static final int line_client_inavailable = 0x7f09001a;
		public static final int linkedin = 0x7f090032;
		public static final int list_friends = 0x7f09000a;
		public static final int login_progress_signing_in = 0x7f0900a7;
		public static final int mingdao = 0x7f09003e;
		public static final int mingdao_share_content = 0x7f090052;
		public static final int multi_share = 0x7f090006;
		public static final int neteasemicroblog = 0x7f09002e;
		public static final int no_storage_card = 0x7f090059;
		public static final int pinterest = 0x7f090036;
		public static final int pinterest_client_inavailable = 0x7f090017;
		public static final int pocket = 0x7f090044;
		public static final int prompt_email = 0x7f0900a2;
		public static final int prompt_password = 0x7f0900a3;
		public static final int pull_to_refresh = 0x7f09000c;
		public static final int qq = 0x7f090035;
		public static final int qq_client_inavailable = 0x7f090016;
		public static final int qzone = 0x7f090022;
		public static final int refreshing = 0x7f09000e;
		public static final int release_to_refresh = 0x7f09000d;
		public static final int renren = 0x7f090028;
		public static final int select_a_friend = 0x7f090010;
		public static final int select_one_plat_at_least = 0x7f090009;
		public static final int shake2share = 0x7f09000f;
		public static final int share = 0x7f090005;
		public static final int share_canceled = 0x7f090008;
		public static final int share_completed = 0x7f090007;
		public static final int share_failed = 0x7f09000b;
		public static final int share_to = 0x7f090004;
		public static final int share_to_baidutieba = 0x7f09004f;
		public static final int share_to_mingdao = 0x7f090053;
		public static final int share_to_qq = 0x7f090051;
		public static final int share_to_qzone = 0x7f090050;
		public static final int share_to_qzone_default = 0x7f090054;
		public static final int sharing = 0x7f090003;
		public static final int shortmessage = 0x7f09002b;
		public static final int sinaweibo = 0x7f090020;
		public static final int sohumicroblog = 0x7f09002c;
		public static final int sohusuishenkan = 0x7f09002d;
		public static final int tencentweibo = 0x7f090021;
		public static final int title_activity_activate = 0x7f090062;
		public static final int title_activity_activity_detail = 0x7f09005e;
		public static final int title_activity_apply_for = 0x7f090097;
		public static final int title_activity_before_class = 0x7f090073;
		public static final int title_activity_change_phone = 0x7f090095;
		public static final int title_activity_choose_class_center = 0x7f09005a;
		public static final int title_activity_choose_company = 0x7f090094;
		public static final int title_activity_choose_course = 0x7f090070;
		public static final int title_activity_choose_house = 0x7f0900a0;
		public static final int title_activity_choseand_change = 0x7f09009c;
		public static final int title_activity_community = 0x7f09006b;
		public static final int title_activity_community_bq = 0x7f09007b;
		public static final int title_activity_community_detail = 0x7f09006c;
		public static final int title_activity_course_order = 0x7f09007c;
		public static final int title_activity_course_search = 0x7f090071;
		public static final int title_activity_customer_service = 0x7f09008a;
		public static final int title_activity_demand_course = 0x7f09006f;
		public static final int title_activity_details = 0x7f09009f;
		public static final int title_activity_download = 0x7f09009d;
		public static final int title_activity_drawer = 0x7f09005b;
		public static final int title_activity_feedback = 0x7f090088;
		public static final int title_activity_forget_pass = 0x7f090063;
		public static final int title_activity_gaodun_myanswer = 0x7f090093;
		public static final int title_activity_gd_qa = 0x7f09007a;
		public static final int title_activity_gdquestionand_answer = 0x7f090067;
		public static final int title_activity_group_data = 0x7f090061;
		public static final int title_activity_group_recommend = 0x7f090060;
		public static final int title_activity_guide = 0x7f09008f;
		public static final int title_activity_iwill_comments = 0x7f090079;
		public static final int title_activity_iwill_order = 0x7f090080;
		public static final int title_activity_iwill_pose = 0x7f090069;
		public static final int title_activity_login = 0x7f0900a1;
		public static final int title_activity_member_center = 0x7f09008c;
		public static final int title_activity_my = 0x7f090075;
		public static final int title_activity_my_class = 0x7f090066;
		public static final int title_activity_my_class_detail = 0x7f090072;
		public static final int title_activity_my_collection = 0x7f090084;
		public static final int title_activity_my_hotel = 0x7f090096;
		public static final int title_activity_my_post = 0x7f090087;
		public static final int title_activity_my_qa = 0x7f090083;
		public static final int title_activity_my_subscribe = 0x7f090085;
		public static final int title_activity_my_wine_shop = 0x7f090086;
		public static final int title_activity_myclass_notice = 0x7f090099;
		public static final int title_activity_new_group = 0x7f090092;
		public static final int title_activity_news_detail = 0x7f09005d;
		public static final int title_activity_newsand_information = 0x7f090078;
		public static final int title_activity_notifaction = 0x7f090089;
		public static final int title_activity_notification = 0x7f090064;
		public static final int title_activity_notification_detail = 0x7f090065;
		public static final int title_activity_off_line = 0x7f090074;
		public static final int title_activity_online_detail = 0x7f090077;
		public static final int title_activity_online_listen = 0x7f090076;
		public static final int title_activity_person_center = 0x7f090081;
		public static final int title_activity_personal_info = 0x7f090082;
		public static final int title_activity_posts_detail = 0x7f09005f;
		public static final int title_activity_publish_post = 0x7f09006d;
		public static final int title_activity_qadetail = 0x7f090068;
		public static final int title_activity_request = 0x7f09008d;
		public static final int title_activity_safe = 0x7f09008e;
		public static final int title_activity_search = 0x7f09006a;
		public static final int title_activity_see_web = 0x7f09009e;
		public static final int title_activity_select_courses_center = 0x7f09006e;
		public static final int title_activity_setting = 0x7f09008b;
		public static final int title_activity_student_list = 0x7f09007d;
		public static final int title_activity_suggest = 0x7f090090;
		public static final int title_activity_talk = 0x7f090098;
		public static final int title_activity_version = 0x7f090091;
		public static final int title_activity_web = 0x7f09009b;
		public static final int title_activity_welcome = 0x7f09005c;
		public static final int title_activity_wine_detail = 0x7f09007f;
		public static final int title_activity_wine_shop = 0x7f09007e;
		public static final int title_activity_yanand_change = 0x7f09009a;
		public static final int tumblr = 0x7f090038;
		public static final int twitter = 0x7f090027;
		public static final int use_login_button = 0x7f090055;
		public static final int vkontakte = 0x7f09003a;
		public static final int website = 0x7f090012;
		public static final int wechat = 0x7f090023;
		public static final int wechat_client_inavailable = 0x7f090014;
		public static final int wechatfavorite = 0x7f090025;
		public static final int wechatmoments = 0x7f090024;
		public static final int weibo_oauth_regiseter = 0x7f090011;
		public static final int weibo_upload_content = 0x7f090013;
		public static final int whatsapp = 0x7f090043;
		public static final int whatsapp_client_inavailable = 0x7f09001d;
		public static final int yixin = 0x7f09003c;
		public static final int yixin_client_inavailable = 0x7f090019;
		public static final int yixinmoments = 0x7f09003d;
		public static final int youdao = 0x7f090030;
	}
	public static final class style {
		public static final int ActionSheetDialogAnimation = 0x7f0b0009;
		public static final int ActionSheetDialogStyle1 = 0x7f0b0008;
		public static final int AppBaseTheme = 0x7f0b0000;
		public static final int AppTheme = 0x7f0b0001;
		public static final int BaseDailog = 0x7f0b0002;
		public static final int LoginFormContainer = 0x7f0b000b;
		public static final int MyDialog = 0x7f0b000a;
		public static final int baseDialog = 0x7f0b0005;
		public static final int baseDialogAnimation = 0x7f0b0003;
		public static final int dialogAnimation = 0x7f0b0004;
		public static final int roomRatingBar = 0x7f0b0006;
		public static final int roomRatingBarBig = 0x7f0b0007;
	}
	public static final class styleable {
		/**
		 * Attributes that can be used with a NumberPicker.
		 * <p>Includes the following attributes:</p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td><code>{@link #NumberPicker_isEnable com.evdevex.gaodun:isEnable}</code></td><td></td></tr>
		 * <tr><td><code>{@link #NumberPicker_itemNumber com.evdevex.gaodun:itemNumber}</code></td><td></td></tr>
		 * <tr><td><code>{@link #NumberPicker_lineColor com.evdevex.gaodun:lineColor}</code></td><td></td></tr>
		 * <tr><td><code>{@link #NumberPicker_maskHight com.evdevex.gaodun:maskHight}</code></td><td></td></tr>
		 * <tr><td><code>{@link #NumberPicker_noEmpty com.evdevex.gaodun:noEmpty}</code></td><td></td></tr>
		 * <tr><td><code>{@link #NumberPicker_normalTextColor com.evdevex.gaodun:normalTextColor}</code></td><td></td></tr>
		 * <tr><td><code>{@link #NumberPicker_normalTextSize com.evdevex.gaodun:normalTextSize}</code></td><td></td></tr>
		 * <tr><td><code>{@link #NumberPicker_selecredTextColor com.evdevex.gaodun:selecredTextColor}</code></td><td></td></tr>
		 * <tr><td><code>{@link #NumberPicker_selecredTextSize com.evdevex.gaodun:selecredTextSize}</code></td><td></td></tr>
		 * <tr><td><code>{@link #NumberPicker_unitHight com.evdevex.gaodun:unitHight}</code></td><td></td></tr>
		 * </table>
		 * @see #NumberPicker_isEnable
		 * @see #NumberPicker_itemNumber
		 * @see #NumberPicker_lineColor
		 * @see #NumberPicker_maskHight
		 * @see #NumberPicker_noEmpty
		 * @see #NumberPicker_normalTextColor
		 * @see #NumberPicker_normalTextSize
		 * @see #NumberPicker_selecredTextColor
		 * @see #NumberPicker_selecredTextSize
		 * @see #NumberPicker_unitHight
		 */
		public static final int[] NumberPicker = {
			0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
			0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013,
			0x7f010014, 0x7f010015
		};
		/**
		 * <p>This symbol is the offset where the {@link com.evdevex.gaodun.R.attr#isEnable}
		 * attribute's value can be found in the {@link #NumberPicker} array.
		 * @attr name com.evdevex.gaodun:isEnable
		 */
		public static final int NumberPicker_isEnable = 9;
		/**
		 * <p>This symbol is the offset where the {@link com.evdevex.gaodun:itemNumber}
		 * attribute's value can be found in the {@link #NumberPicker} array.
		 * @attr name com.evdevex.gaodun:itemNumber
		 */
		public static final int NumberPicker_itemNumber = 5;
		/**
		 * <p>This symbol is the offset where the {@link com.evdevex.gaodun:lineColor}
		 * attribute's value can be found in the {@link #NumberPicker} array.
		 * @attr name com.evdevex.gaodun:lineColor
		 */
		public static final int NumberPicker_lineColor = 6;
		/**
		 * <p>This symbol is the offset where the {@link com.evdevex.gaodun:maskHight}
		 * attribute's value can be found in the {@link #NumberPicker} array.
		 * @attr name com.evdevex.gaodun:maskHight
		 */
		public static final int NumberPicker_maskHight = 7;
		/**
		 * <p>This symbol is the offset where the {@link com.evdevex.gaodun:noEmpty}
		 * attribute's value can be found in the {@link #NumberPicker} array.
		 * @attr name com.evdevex.gaodun:noEmpty
		 */
		public static final int NumberPicker_noEmpty = 8;
		/**
		 * <p>This symbol is the offset where the {@link com.evdevex.gaodun:normalTextColor}
		 * attribute's value can be found in the {@link #NumberPicker} array.
		 * @attr name com.evdevex.gaodun:normalTextColor
		 */
		public static final int NumberPicker_normalTextColor = 0;
		/**
		 * <p>This symbol is the offset where the {@link com.evdevex.gaodun:normalTextSize}
		 * attribute's value can be found in the {@link #NumberPicker} array.
		 * @attr name com.evdevex.gaodun:normalTextSize
		 */
		public static final int NumberPicker_normalTextSize = 1;
		/**
		 * <p>This symbol is the offset where the {@link com.evdevex.gaodun:selecredTextColor}
		 * attribute's value can be found in the {@link #NumberPicker} array.
		 * @attr name com.evdevex.gaodun:selecredTextColor
		 */
		public static final int NumberPicker_selecredTextColor = 2;
		/**
		 * <p>This symbol is the offset where the {@link com.evdevex.gaodun:selecredTextSize}
		 * attribute's value can be found in the {@link #NumberPicker} array.
		 * @attr name com.evdevex.gaodun:selecredTextSize
		 */
		public static final int NumberPicker_selecredTextSize = 3;
		/**
		 * <p>This symbol is the offset where the {@link com.evdevex.gaodun:unitHight}
		 * attribute's value can be found in the {@link #NumberPicker} array.
		 * @attr name com.evdevex.gaodun:unitHight
		 */
		public static final int NumberPicker_unitHight = 4;
		/**
		 * Attributes that can be used with a RippleView.
		 * <p>Includes the following attributes:</p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td><code>{@link #RippleView_rv_alpha com.evdevex.gaodun:rv_alpha}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RippleView_rv_centered com.evdevex.gaodun:rv_centered}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RippleView_rv_color com.evdevex.gaodun:rv_color}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RippleView_rv_framerate com.evdevex.gaodun:rv_framerate}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RippleView_rv_rippleDuration com.evdevex.gaodun:rv_rippleDuration}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RippleView_rv_ripplePadding com.evdevex.gaodun:rv_ripplePadding}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RippleView_rv_type com.evdevex.gaodun:rv_type}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RippleView_rv_zoom com.evdevex.gaodun:rv_zoom}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RippleView_rv_zoomDuration com.evdevex.gaodun:rv_zoomDuration}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RippleView_rv_zoomScale com.evdevex.gaodun:rv_zoomScale}</code></td><td></td></tr>
		 * </table>
		 * @see #RippleView_rv_alpha
		 * @see #RippleView_rv_centered
		 * @see #RippleView_rv_color
		 * @see #RippleView_rv_framerate
		 * @see #RippleView_rv_rippleDuration
		 * @see #RippleView_rv_ripplePadding
		 * @see #RippleView_rv_type
		 * @see #RippleView_rv_zoom
		 * @see #RippleView_rv_zoomDuration
		 * @see #RippleView_rv_zoomScale
		 */
		public static final int[] RippleView = {
			0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005,
			0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009,
			0x7f01000a, 0x7f01000b
		};
		/**
		 * <p>This symbol is the offset where the {@link com.evdevex.gaodun.R.attr#rv_alpha}
		 * attribute's value can be found in the {@link #RippleView} array.
		 * @attr name com.evdevex.gaodun:rv_alpha
		 */
		public static final int RippleView_rv_alpha = 0;
		/**
		 * <p>This symbol is the offset where the {@link com.evdevex.gaodun:rv_centered}
		 * attribute's value can be found in the {@link #RippleView} array.
		 * @attr name com.evdevex.gaodun:rv_centered
		 */
		public static final int RippleView_rv_centered = 5;
		/**
		 * <p>This symbol is the offset where the {@link com.evdevex.gaodun:rv_color}
		 * attribute's value can be found in the {@link #RippleView} array.
		 * @attr name com.evdevex.gaodun:rv_color
		 */
		public static final int RippleView_rv_color = 4;
		/**
		 * <p>This symbol is the offset where the {@link com.evdevex.gaodun:rv_framerate}
		 * attribute's value can be found in the {@link #RippleView} array.
		 * @attr name com.evdevex.gaodun:rv_framerate
		 */
		public static final int RippleView_rv_framerate = 1;
		/**
		 * <p>This symbol is the offset where the {@link com.evdevex.gaodun:rv_rippleDuration}
		 * attribute's value can be found in the {@link #RippleView} array.
		 * @attr name com.evdevex.gaodun:rv_rippleDuration
		 */
		public static final int RippleView_rv_rippleDuration = 2;
		/**
		 * <p>This symbol is the offset where the {@link com.evdevex.gaodun:rv_ripplePadding}
		 * attribute's value can be found in the {@link #RippleView} array.
		 * @attr name com.evdevex.gaodun:rv_ripplePadding
		 */
		public static final int RippleView_rv_ripplePadding = 7;
		/**
		 * <p>This symbol is the offset where the {@link com.evdevex.gaodun:rv_type}
		 * attribute's value can be found in the {@link #RippleView} array.
		 * @attr name com.evdevex.gaodun:rv_type
		 */
		public static final int RippleView_rv_type = 6;
		/**
		 * <p>This symbol is the offset where the {@link com.evdevex.gaodun:rv_zoom}
		 * attribute's value can be found in the {@link #RippleView} array.
		 * @attr name com.evdevex.gaodun:rv_zoom
		 */
		public static final int RippleView_rv_zoom = 8;
		/**
		 * <p>This symbol is the offset where the {@link com.evdevex.gaodun:rv_zoomDuration}
		 * attribute's value can be found in the {@link #RippleView} array.
		 * @attr name com.evdevex.gaodun:rv_zoomDuration
		 */
		public static final int RippleView_rv_zoomDuration = 3;
		/**
		 * <p>This symbol is the offset where the {@link com.evdevex.gaodun:rv_zoomScale}
		 * attribute's value can be found in the {@link #RippleView} array.
		 * @attr name com.evdevex.gaodun:rv_zoomScale
		 */
		public static final int RippleView_rv_zoomScale = 9;
		/**
		 * Attributes that can be used with a RoundImageView.
		 * <p>Includes the following attributes:</p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td><code>{@link #RoundImageView_borderRadius com.evdevex.gaodun:borderRadius}</code></td><td> RoundImageView</td></tr>
		 * <tr><td><code>{@link #RoundImageView_type com.evdevex.gaodun:type}</code></td><td> 边角形状</td></tr>
		 * </table>
		 * @see #RoundImageView_borderRadius
		 * @see #RoundImageView_type
		 */
		public static final int[] RoundImageView = {
			0x7f010000, 0x7f010001
		};
		/**
		 * <p>This symbol is the offset where the {@link com.evdevex.gaodun.R.attr#borderRadius}
		 * attribute's value can be found in the {@link #RoundImageView} array.
		 * @attr name com.evdevex.gaodun:borderRadius
		 */
		public static final int RoundImageView_borderRadius = 0;
		/**
		 * <p>This symbol is the offset where the {@link com.evdevex.gaodun.R.attr#type}
		 * attribute's value can be found in the {@link #RoundImageView} array.
		 * @attr name com.evdevex.gaodun:type
		 */
		public static final int RoundImageView_type = 1;
		/**
		 * Attributes that can be used with a RoundImageViewByXfermode.
		 * <p>Includes the following attributes:</p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td><code>{@link #RoundImageViewByXfermode_borderRadius com.evdevex.gaodun:borderRadius}</code></td><td> RoundImageView</td></tr>
		 * <tr><td><code>{@link #RoundImageViewByXfermode_type com.evdevex.gaodun:type}</code></td><td> 边角形状</td></tr>
		 * </table>
		 * @see #RoundImageViewByXfermode_borderRadius
		 * @see #RoundImageViewByXfermode_type
		 */
		public static final int[] RoundImageViewByXfermode = {
			0x7f010000, 0x7f010001
		};
		/**
		 * <p>This symbol is the offset where the {@link com.evdevex.gaodun.R.attr#borderRadius}
		 * attribute's value can be found in the {@link #RoundImageViewByXfermode} array.
		 * @attr name com.evdevex.gaodun:borderRadius
		 */
		public static final int RoundImageViewByXfermode_borderRadius = 0;
		/**
		 * <p>This symbol is the offset where the {@link com.evdevex.gaodun.R.attr#type}
		 * attribute's value can be found in the {@link #RoundImageViewByXfermode} array.
		 * @attr name com.evdevex.gaodun:type
		 */
		public static final int RoundImageViewByXfermode_type = 1;
	}
}
