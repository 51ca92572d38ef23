package com.velmenia.hemainew;
import android.support.annotation.IdRes;

/**
 * Holds resource identifiers as int constants, grouped by resource type; the one group declared
 * here is id. Every field is static final with a literal initializer, so each is a compile-time
 * constant. javac copies the value into any class that reads it, so a changed value here has no
 * effect on that class until it is recompiled too.
 */
public final class R2 {

    /**
     * Because every value is a constant expression, these fields can serve as switch case labels
     * and as annotation arguments, which a non-final or computed field could not. Keep the values
     * distinct: two equal constants used in one switch fail to compile as duplicate case labels.
     */
    public static final class id {
        @IdRes
        public static final int activity_OrderDetail_TotalPay = 0x7f09014f;
        /**
         * Values rise by exactly one in declaration order. activity_OrderDetail_TotalPay above is
         * 0x7f09014f and this one is 0x7f090150. The run is unbroken through enterAlways at
         * 0x7f090274: 0x274 - 0x14f = 0x125, which is 293 steps, so there are 294 constants in
         * all.
         */
        @IdRes
        public static final int activity_OrderDetail_TrealPay = 0x7f090150;
        @IdRes
        public static final int activity_OrderDetail_code = 0x7f090151;
        @IdRes
        public static final int activity_OrderDetail_realPay = 0x7f090152;
        @IdRes
        public static final int activity_OrderList_RTittle = 0x7f090153;
        @IdRes
        public static final int activity_OrderPay_BAddOrder = 0x7f090154;
        @IdRes
        public static final int activity_OrderPay_CIntegralCheck = 0x7f090155;
        @IdRes
        public static final int activity_OrderPay_ICouponGo = 0x7f090156;
        @IdRes
        public static final int activity_OrderPay_IPlayAlipayIAlipay = 0x7f090157;
        @IdRes
        public static final int activity_OrderPay_IPlayAlipayICheck = 0x7f090158;
        @IdRes
        public static final int activity_OrderPay_IPlayWechatIAlipay = 0x7f090159;
        @IdRes
        public static final int activity_OrderPay_IPlayWechatICheck = 0x7f09015a;
        @IdRes
        public static final int activity_OrderPay_IReturn = 0x7f09015b;
        @IdRes
        public static final int activity_OrderPay_LReturn = 0x7f09015c;
        @IdRes
        public static final int activity_OrderPay_RAddOrder = 0x7f09015d;
        @IdRes
        public static final int activity_OrderPay_RCoupon = 0x7f09015e;
        @IdRes
        public static final int activity_OrderPay_RIntegral = 0x7f09015f;
        @IdRes
        public static final int activity_OrderPay_RPlayAlipay = 0x7f090160;
        @IdRes
        public static final int activity_OrderPay_RPlayWehat = 0x7f090161;
        @IdRes
        public static final int activity_OrderPay_RShopName = 0x7f090162;
        @IdRes
        public static final int activity_OrderPay_RTittle = 0x7f090163;
        @IdRes
        public static final int activity_OrderPay_TCouponMoney = 0x7f090164;
        @IdRes
        public static final int activity_OrderPay_TIntegralTxt1 = 0x7f090165;
        @IdRes
        public static final int activity_OrderPay_TIntegralTxt2 = 0x7f090166;
        @IdRes
        public static final int activity_OrderPay_TOrderTotal = 0x7f090167;
        @IdRes
        public static final int activity_OrderPay_TPlayAlipayTxt1 = 0x7f090168;
        @IdRes
        public static final int activity_OrderPay_TPlayAlipayTxt2 = 0x7f090169;
        @IdRes
        public static final int activity_OrderPay_TPlaywechatTxt2 = 0x7f09016a;
        @IdRes
        public static final int activity_OrderPay_TTxt1 = 0x7f09016b;
        @IdRes
        public static final int activity_OrderSearch_ESearch = 0x7f09016c;
        @IdRes
        public static final int activity_OrderSearch_IBack = 0x7f09016d;
        @IdRes
        public static final int activity_OrderSearch_ISearch = 0x7f09016e;
        @IdRes
        public static final int activity_OrderSearch_RTittle = 0x7f09016f;
        @IdRes
        public static final int activity_Order_IReturn = 0x7f090170;
        @IdRes
        public static final int activity_Order_ISerch = 0x7f090171;
        @IdRes
        public static final int activity_Order_LReturn = 0x7f090172;
        @IdRes
        public static final int activity_Order_Llistview = 0x7f090173;
        @IdRes
        public static final int activity_Order_TTittle = 0x7f090174;
        @IdRes
        public static final int activity_Order_scrollView = 0x7f090175;
        @IdRes
        public static final int activity_PayDistrbution_BContinue = 0x7f090176;
        @IdRes
        public static final int activity_PayDistrbution_BHomepage = 0x7f090177;
        @IdRes
        public static final int activity_PayDistrbution_IImg1 = 0x7f090178;
        @IdRes
        public static final int activity_PayDistrbution_IIntegralPropaganda = 0x7f090179;
        @IdRes
        public static final int activity_PayDistrbution_IRecommendPropaganda = 0x7f09017a;
        @IdRes
        public static final int activity_PayDistrbution_Link = 0x7f09017b;
        @IdRes
        public static final int activity_PayDistrbution_RLayout1 = 0x7f09017c;
        @IdRes
        public static final int activity_PayDistrbution_RLayout2 = 0x7f09017d;
        @IdRes
        public static final int activity_PayDistrbution_RLayoutImg = 0x7f09017e;
        @IdRes
        public static final int activity_PayDistrbution_RTittle = 0x7f09017f;
        @IdRes
        public static final int activity_PayDistrbution_TTime = 0x7f090180;
        @IdRes
        public static final int activity_PayDistrbution_TTxt1 = 0x7f090181;
        @IdRes
        public static final int activity_PayDistrbution_TTxt2 = 0x7f090182;
        @IdRes
        public static final int activity_PayDistrbution_TTxt3 = 0x7f090183;
        @IdRes
        public static final int activity_PayYes_BContinue = 0x7f090184;
        @IdRes
        public static final int activity_PayYes_BEnd = 0x7f090185;
        @IdRes
        public static final int activity_PayYes_IImg1 = 0x7f090186;
        @IdRes
        public static final int activity_PayYes_Link = 0x7f090187;
        @IdRes
        public static final int activity_PayYes_RCheck = 0x7f090188;
        @IdRes
        public static final int activity_PayYes_RGName = 0x7f090189;
        @IdRes
        public static final int activity_PayYes_RLayout1 = 0x7f09018a;
        @IdRes
        public static final int activity_PayYes_ROrderMoney = 0x7f09018b;
        @IdRes
        public static final int activity_PayYes_RPName = 0x7f09018c;
        @IdRes
        public static final int activity_PayYes_RTittle = 0x7f09018d;
        @IdRes
        public static final int activity_PayYes_TGName = 0x7f09018e;
        @IdRes
        public static final int activity_PayYes_TOrderMoney = 0x7f09018f;
        @IdRes
        public static final int activity_PayYes_TPName = 0x7f090190;
        @IdRes
        public static final int activity_PayYes_TTxt1 = 0x7f090191;
        @IdRes
        public static final int activity_PayYes_TTxt2 = 0x7f090192;
        @IdRes
        public static final int activity_PayYes_TTxt3 = 0x7f090193;
        @IdRes
        public static final int activity_PayYes_TTxt4 = 0x7f090194;
        @IdRes
        public static final int activity_PayYes_TTxt5 = 0x7f090195;
        @IdRes
        public static final int activity_RiderPosition_IReturn = 0x7f090196;
        @IdRes
        public static final int activity_RiderPosition_LCommentList = 0x7f090197;
        @IdRes
        public static final int activity_RiderPosition_LReturn = 0x7f090198;
        @IdRes
        public static final int activity_RiderPosition_Link1 = 0x7f090199;
        @IdRes
        public static final int activity_RiderPosition_RHead = 0x7f09019a;
        @IdRes
        public static final int activity_RiderPosition_RRiderOrderDetail = 0x7f09019b;
        @IdRes
        public static final int activity_RiderPosition_RRiderPhone = 0x7f09019c;
        @IdRes
        public static final int activity_RiderPosition_RShops = 0x7f09019d;
        @IdRes
        public static final int activity_RiderPosition_RTittle = 0x7f09019e;
        @IdRes
        public static final int activity_RiderPosition_RTop = 0x7f09019f;
        @IdRes
        public static final int activity_RiderPosition_TTxt = 0x7f0901a0;
        @IdRes
        public static final int activity_RiderPosition_TTxt2 = 0x7f0901a1;
        @IdRes
        public static final int activity_SCoupon_IReturn = 0x7f0901a2;
        @IdRes
        public static final int activity_SCoupon_LReturn = 0x7f0901a3;
        @IdRes
        public static final int activity_SCoupon_RListview = 0x7f0901a4;
        @IdRes
        public static final int activity_SCoupon_RTittle = 0x7f0901a5;
        @IdRes
        public static final int activity_SCoupon_ScrollView = 0x7f0901a6;
        @IdRes
        public static final int activity_SCoupon_TReturn = 0x7f0901a7;
        @IdRes
        public static final int activity_Search_ESearch = 0x7f0901a8;
        @IdRes
        public static final int activity_Search_IBack = 0x7f0901a9;
        @IdRes
        public static final int activity_Search_ISearch = 0x7f0901aa;
        @IdRes
        public static final int activity_Search_LFragment = 0x7f0901ab;
        @IdRes
        public static final int activity_Search_RTittle = 0x7f0901ac;
        @IdRes
        public static final int activity_Search_VFragment = 0x7f0901ad;
        @IdRes
        public static final int activity_SendAdd_EMarketPeople = 0x7f0901ae;
        @IdRes
        public static final int activity_SendAdd_EMarketPhone = 0x7f0901af;
        @IdRes
        public static final int activity_SendAdd_IBack = 0x7f0901b0;
        @IdRes
        public static final int activity_SendAdd_RApply = 0x7f0901b1;
        @IdRes
        public static final int activity_SendAdd_RBack = 0x7f0901b2;
        @IdRes
        public static final int activity_SendAdd_RMarketAdd = 0x7f0901b3;
        @IdRes
        public static final int activity_SendAdd_RMarketPeople = 0x7f0901b4;
        @IdRes
        public static final int activity_SendAdd_RMarketPhone = 0x7f0901b5;
        @IdRes
        public static final int activity_SendAdd_RTittle = 0x7f0901b6;
        @IdRes
        public static final int activity_SendAdd_TBack = 0x7f0901b7;
        @IdRes
        public static final int activity_SendAdd_TMarketPeople = 0x7f0901b8;
        @IdRes
        public static final int activity_SendAdd_TMarketPeople2 = 0x7f0901b9;
        @IdRes
        public static final int activity_SendAdd_TMarketPhone = 0x7f0901ba;
        @IdRes
        public static final int activity_SendAdd_TMarketPhone2 = 0x7f0901bb;
        @IdRes
        public static final int activity_SendAdd_TTittle = 0x7f0901bc;
        /**
         * Names are sorted in ASCII order, where every capital letter comes before every lowercase
         * one. That is why activity_UpdateAddress_ and the other capitalised screen names all come
         * before activity_checkAddress_. Keeping both this order and the step of one means an
         * entry added partway down changes the value of every constant after it.
         */
        @IdRes
        public static final int activity_UpdateAddress_IDelete = 0x7f0901bd;
        @IdRes
        public static final int activity_UpdateAddress_TTittle = 0x7f0901be;
        @IdRes
        public static final int activity_checkAddress_IAddAddress = 0x7f0901bf;
        @IdRes
        public static final int activity_checkAddress_IAgainLocation = 0x7f0901c0;
        @IdRes
        public static final int activity_checkAddress_IBack = 0x7f0901c1;
        @IdRes
        public static final int activity_checkAddress_RBack = 0x7f0901c2;
        @IdRes
        public static final int activity_checkAddress_RList = 0x7f0901c3;
        @IdRes
        public static final int activity_checkAddress_RNowLocation = 0x7f0901c4;
        @IdRes
        public static final int activity_checkAddress_RSearch = 0x7f0901c5;
        @IdRes
        public static final int activity_checkAddress_RTittle = 0x7f0901c6;
        @IdRes
        public static final int activity_checkAddress_TBack = 0x7f0901c7;
        @IdRes
        public static final int activity_checkAddress_TNowLocation = 0x7f0901c8;
        @IdRes
        public static final int activity_checkAddress_TSearch = 0x7f0901c9;
        @IdRes
        public static final int activity_checkAddress_TTittle = 0x7f0901ca;
        @IdRes
        public static final int activity_checkAddress_TTxt1 = 0x7f0901cb;
        @IdRes
        public static final int activity_chooser_view_content = 0x7f0901cc;
        /**
         * activity_live_ here and actvity_Live_ further down are different names; only the exact
         * spelling and case reach a given constant.
         */
        @IdRes
        public static final int activity_live_IClose = 0x7f0901cd;
        @IdRes
        public static final int activity_live_IReturn = 0x7f0901ce;
        @IdRes
        public static final int activity_live_LReturn = 0x7f0901cf;
        @IdRes
        public static final int activity_live_Lsurface = 0x7f0901d0;
        @IdRes
        public static final int activity_live_TTittle = 0x7f0901d1;
        @IdRes
        public static final int activity_live_tittle = 0x7f0901d2;
        @IdRes
        public static final int activity_login_Close = 0x7f0901d3;
        @IdRes
        public static final int activity_login_Lpassword = 0x7f0901d4;
        @IdRes
        public static final int activity_login_Rloginbtn = 0x7f0901d5;
        @IdRes
        public static final int activity_login_TAgreement = 0x7f0901d6;
        @IdRes
        public static final int activity_login_downTime = 0x7f0901d7;
        @IdRes
        public static final int activity_login_getsign = 0x7f0901d8;
        @IdRes
        public static final int activity_login_loginbtn = 0x7f0901d9;
        @IdRes
        public static final int activity_login_logo = 0x7f0901da;
        @IdRes
        public static final int activity_login_password = 0x7f0901db;
        @IdRes
        public static final int activity_login_tel = 0x7f0901dc;
        @IdRes
        public static final int activity_main_IHomepage = 0x7f0901dd;
        @IdRes
        public static final int activity_main_IMe = 0x7f0901de;
        @IdRes
        public static final int activity_main_IOrder = 0x7f0901df;
        @IdRes
        public static final int activity_main_Igoodscart = 0x7f0901e0;
        @IdRes
        public static final int activity_main_LFragment = 0x7f0901e1;
        @IdRes
        public static final int activity_main_LMe = 0x7f0901e2;
        @IdRes
        public static final int activity_main_LOrder = 0x7f0901e3;
        @IdRes
        public static final int activity_main_THomepage = 0x7f0901e4;
        @IdRes
        public static final int activity_main_TMe = 0x7f0901e5;
        @IdRes
        public static final int activity_main_TOrder = 0x7f0901e6;
        @IdRes
        public static final int activity_main_Tgoodscart = 0x7f0901e7;
        @IdRes
        public static final int activity_main_bottom = 0x7f0901e8;
        @IdRes
        public static final int activity_main_lgoodscart = 0x7f0901e9;
        @IdRes
        public static final int activity_main_lhomepage = 0x7f0901ea;
        @IdRes
        public static final int activity_mineNext_LFragment = 0x7f0901eb;
        @IdRes
        public static final int activity_oldShop_GGridView = 0x7f0901ec;
        @IdRes
        public static final int activity_oldShop_IReturn = 0x7f0901ed;
        @IdRes
        public static final int activity_oldShop_LReturn = 0x7f0901ee;
        @IdRes
        public static final int activity_oldShop_REditext = 0x7f0901ef;
        @IdRes
        public static final int activity_oldShop_RShop = 0x7f0901f0;
        @IdRes
        public static final int activity_oldShop_RTittle = 0x7f0901f1;
        @IdRes
        public static final int activity_oldShop_TCName = 0x7f0901f2;
        /**
         * activity_search_Llistview and activity_Search_ESearch differ only in letter case. Java
         * identifiers are case-sensitive, so they are separate constants with separate values,
         * 0x7f0901f3 and 0x7f0901a8.
         */
        @IdRes
        public static final int activity_search_Llistview = 0x7f0901f3;
        @IdRes
        public static final int activity_search_scrollView = 0x7f0901f4;
        @IdRes
        public static final int activity_seasonfood_IFoodImg = 0x7f0901f5;
        @IdRes
        public static final int activity_seasonfood_LList = 0x7f0901f6;
        @IdRes
        public static final int activity_seasonfood_RFood = 0x7f0901f7;
        @IdRes
        public static final int activity_seasonfood_TFoodCheck = 0x7f0901f8;
        @IdRes
        public static final int activity_seasonfood_TFoodTime = 0x7f0901f9;
        @IdRes
        public static final int activity_seasonfood_TFooddescribe = 0x7f0901fa;
        @IdRes
        public static final int activity_seasonfood_TTxt = 0x7f0901fb;
        @IdRes
        public static final int activity_seasonfood_tittle = 0x7f0901fc;
        @IdRes
        public static final int activity_second_ESearch = 0x7f0901fd;
        @IdRes
        public static final int activity_second_ISearch = 0x7f0901fe;
        @IdRes
        public static final int activity_second_LDot = 0x7f0901ff;
        @IdRes
        public static final int activity_second_LFragment = 0x7f090200;
        @IdRes
        public static final int activity_second_LNavigation = 0x7f090201;
        @IdRes
        public static final int activity_second_RLayout = 0x7f090202;
        @IdRes
        public static final int activity_second_VFragment = 0x7f090203;
        @IdRes
        public static final int activity_second_VNavigation = 0x7f090204;
        @IdRes
        public static final int activity_second_back = 0x7f090205;
        @IdRes
        public static final int activity_second_recycler = 0x7f090206;
        @IdRes
        public static final int activity_second_title = 0x7f090207;
        @IdRes
        public static final int activity_second_tittle = 0x7f090208;
        /**
         * The prefix is spelled actvity_, not activity_, so in ASCII order it sorts after every
         * activity_ name. Code must use this exact spelling. It is also distinct from the
         * activity_live_ constants, which differ in both spelling and case.
         */
        @IdRes
        public static final int actvity_Live_VViewPage = 0x7f090209;
        @IdRes
        public static final int add = 0x7f09020a;
        @IdRes
        public static final int addPopupwindow_view_LiveCheckType_BBuy = 0x7f09020b;
        @IdRes
        public static final int addPopupwindow_view_LiveCheckType_IShopCar = 0x7f09020c;
        @IdRes
        public static final int addPopupwindow_view_LiveCheckType_RShopCarNumber = 0x7f09020d;
        @IdRes
        public static final int addPopupwindow_view_LiveCheckType_TManey = 0x7f09020e;
        @IdRes
        public static final int addPopupwindow_view_LiveCheckType_TShopCarNumber = 0x7f09020f;
        @IdRes
        public static final int addPopupwindow_view_LiveCheckType_TTxt1 = 0x7f090210;
        @IdRes
        public static final int add_address = 0x7f090211;
        @IdRes
        public static final int alertTitle = 0x7f090212;
        @IdRes
        public static final int all = 0x7f090213;
        @IdRes
        public static final int all_category = 0x7f090214;
        @IdRes
        public static final int always = 0x7f090215;
        @IdRes
        public static final int am_progressbar_one = 0x7f090216;
        @IdRes
        public static final int auto = 0x7f090217;
        @IdRes
        public static final int banner = 0x7f090218;
        @IdRes
        public static final int bannerContainer = 0x7f090219;
        @IdRes
        public static final int bannerDefaultImage = 0x7f09021a;
        @IdRes
        public static final int bannerTitle = 0x7f09021b;
        @IdRes
        public static final int bannerViewPager = 0x7f09021c;
        @IdRes
        public static final int basic = 0x7f09021d;
        @IdRes
        public static final int beginning = 0x7f09021e;
        @IdRes
        public static final int both = 0x7f09021f;
        @IdRes
        public static final int bottom = 0x7f090220;
        @IdRes
        public static final int btn_cancel = 0x7f090221;
        @IdRes
        public static final int btn_login = 0x7f090222;
        @IdRes
        public static final int btn_register = 0x7f090223;
        @IdRes
        public static final int btn_sure = 0x7f090224;
        @IdRes
        public static final int buttonPanel = 0x7f090225;
        @IdRes
        public static final int cancel = 0x7f090226;
        @IdRes
        public static final int cancel_action = 0x7f090227;
        @IdRes
        public static final int cancle_choose = 0x7f090228;
        @IdRes
        public static final int cancle_order = 0x7f090229;
        @IdRes
        public static final int category_name = 0x7f09022a;
        @IdRes
        public static final int cb_isturn = 0x7f09022b;
        @IdRes
        public static final int center = 0x7f09022c;
        @IdRes
        public static final int center_crop = 0x7f09022d;
        @IdRes
        public static final int center_horizontal = 0x7f09022e;
        @IdRes
        public static final int center_inside = 0x7f09022f;
        @IdRes
        public static final int center_vertical = 0x7f090230;
        @IdRes
        public static final int chains = 0x7f090231;
        @IdRes
        public static final int checkbox = 0x7f090232;
        @IdRes
        public static final int chronometer = 0x7f090233;
        @IdRes
        public static final int circleIndicator = 0x7f090234;
        @IdRes
        public static final int clip_horizontal = 0x7f090235;
        @IdRes
        public static final int clip_vertical = 0x7f090236;
        @IdRes
        public static final int close = 0x7f090237;
        @IdRes
        public static final int collapseActionView = 0x7f090238;
        @IdRes
        public static final int comment = 0x7f090239;
        @IdRes
        public static final int confirm = 0x7f09023a;
        @IdRes
        public static final int container = 0x7f09023b;
        @IdRes
        public static final int contentPanel = 0x7f09023c;
        @IdRes
        public static final int content_layout = 0x7f09023d;
        @IdRes
        public static final int coordinator = 0x7f09023e;
        @IdRes
        public static final int count = 0x7f09023f;
        @IdRes
        public static final int coupon_check_tag = 0x7f090240;
        @IdRes
        public static final int custom = 0x7f090241;
        @IdRes
        public static final int customPanel = 0x7f090242;
        @IdRes
        public static final int decor_content_parent = 0x7f090243;
        @IdRes
        public static final int default_activity_button = 0x7f090244;
        @IdRes
        public static final int delete_open = 0x7f090245;
        @IdRes
        public static final int delivery_time = 0x7f090246;
        @IdRes
        public static final int design_bottom_sheet = 0x7f090247;
        @IdRes
        public static final int design_menu_item_action_area = 0x7f090248;
        @IdRes
        public static final int design_menu_item_action_area_stub = 0x7f090249;
        @IdRes
        public static final int design_menu_item_text = 0x7f09024a;
        @IdRes
        public static final int design_navigation_view = 0x7f09024b;
        @IdRes
        public static final int dialog_AddOrder_RImg = 0x7f09024c;
        @IdRes
        public static final int dialog_LiveAddOrder_IClose = 0x7f09024d;
        @IdRes
        public static final int dialog_LiveAddOrder_RShopName = 0x7f09024e;
        @IdRes
        public static final int dialog_LiveAddOrder_TCommodityNumber = 0x7f09024f;
        @IdRes
        public static final int dialog_LiveAddOrder_TCommodityNumberTxt1 = 0x7f090250;
        @IdRes
        public static final int dialog_LiveAddOrder_TCommodityNumberTxt2 = 0x7f090251;
        @IdRes
        public static final int dialog_LiveAddOrder_TShopName = 0x7f090252;
        @IdRes
        public static final int dialog_LiveShopCar = 0x7f090253;
        @IdRes
        public static final int dialog_LiveShopCar_RCar = 0x7f090254;
        @IdRes
        public static final int dialog_LiveShopCar_RLList = 0x7f090255;
        @IdRes
        public static final int dialog_LiveShopCar_RTop = 0x7f090256;
        @IdRes
        public static final int dialog_cancle = 0x7f090257;
        @IdRes
        public static final int dialog_content = 0x7f090258;
        @IdRes
        public static final int dialog_endgame_LEndDialog = 0x7f090259;
        @IdRes
        public static final int dialog_endgame_LEndGame = 0x7f09025a;
        @IdRes
        public static final int dialog_endgame_LGameRule = 0x7f09025b;
        @IdRes
        public static final int dialog_endgame_LImg = 0x7f09025c;
        @IdRes
        public static final int dialog_gift_Gift2 = 0x7f09025d;
        @IdRes
        public static final int dialog_gift_TAnswer = 0x7f09025e;
        @IdRes
        public static final int dialog_gift_TCard = 0x7f09025f;
        @IdRes
        public static final int dialog_gift_TGift = 0x7f090260;
        @IdRes
        public static final int dialog_gift_TMarket = 0x7f090261;
        @IdRes
        public static final int dialog_gift_Txt1 = 0x7f090262;
        @IdRes
        public static final int dialog_gift_Txt2 = 0x7f090263;
        @IdRes
        public static final int dialog_nologin_login = 0x7f090264;
        @IdRes
        public static final int dialog_rule_Rule = 0x7f090265;
        @IdRes
        public static final int dialog_rule_end = 0x7f090266;
        @IdRes
        public static final int dialog_shared_IFriends = 0x7f090267;
        @IdRes
        public static final int dialog_shared_IWechat = 0x7f090268;
        @IdRes
        public static final int dialog_shared_Rclose = 0x7f090269;
        @IdRes
        public static final int dialog_sure = 0x7f09026a;
        @IdRes
        public static final int dialog_title = 0x7f09026b;
        @IdRes
        public static final int disableHome = 0x7f09026c;
        @IdRes
        public static final int disabled = 0x7f09026d;
        @IdRes
        public static final int drabtn = 0x7f09026e;
        @IdRes
        public static final int drawer_layout = 0x7f09026f;
        @IdRes
        public static final int edit_open = 0x7f090270;
        @IdRes
        public static final int edit_query = 0x7f090271;
        @IdRes
        public static final int end = 0x7f090272;
        @IdRes
        public static final int end_padder = 0x7f090273;
        /**
         * Last constant of the run; its value, 0x7f090274, is the highest in this class.
         */
        @IdRes
        public static final int enterAlways = 0x7f090274;
    }
}
