package com.velmenia.hemainew;
import android.support.annotation.IdRes;

/**
 * Holds view ids as compile-time constants. Every field is a static final int set from a literal,
 * so it can be used where Java needs a constant, such as annotation arguments and switch case
 * labels. Each value has to equal the id of the same name in the generated R class. If they
 * differ, code using R2 finds a different view, or none.
 */
public final class R2 {
    /**
     * Only view ids are held here. The class and its nested class are final, and no instances are
     * made; the fields are only read statically.
     */
    public static final class id {
        @IdRes public static final int View_recommend_TTittleHistory = 0x7f090045;
        @IdRes public static final int View_recommend_TTittleHot = 0x7f090046;
        @IdRes public static final int View_recommend_TTittleMore = 0x7f090047;
        /**
         * The fields are sorted by name in plain character order, and the values go up by one
         * along that order. Uppercase letters sort before lowercase ones, which is why the
         * View_recommend entries come before action0. Adding a name in the middle moves the values
         * of every name after it, so the whole table must be regenerated rather than edited by
         * hand.
         */
        @IdRes public static final int action0 = 0x7f090048;
        @IdRes public static final int action_bar = 0x7f090049;
        @IdRes public static final int action_bar_activity_content = 0x7f09004a;
        @IdRes public static final int action_bar_container = 0x7f09004b;
        @IdRes public static final int action_bar_root = 0x7f09004c;
        @IdRes public static final int action_bar_spinner = 0x7f09004d;
        @IdRes public static final int action_bar_subtitle = 0x7f09004e;
        @IdRes public static final int action_bar_title = 0x7f09004f;
        @IdRes public static final int action_container = 0x7f090050;
        @IdRes public static final int action_context_bar = 0x7f090051;
        @IdRes public static final int action_divider = 0x7f090052;
        @IdRes public static final int action_image = 0x7f090053;
        @IdRes public static final int action_menu_divider = 0x7f090054;
        @IdRes public static final int action_menu_presenter = 0x7f090055;
        @IdRes public static final int action_mode_bar = 0x7f090056;
        @IdRes public static final int action_mode_bar_stub = 0x7f090057;
        @IdRes public static final int action_mode_close_button = 0x7f090058;
        @IdRes public static final int action_text = 0x7f090059;
        @IdRes public static final int actions = 0x7f09005a;
        /**
         * actions and actionss are two separate ids, 0x7f09005a and 0x7f09005b. Looking one up
         * never returns the view tagged with the other, so they cannot be merged or swapped.
         */
        @IdRes public static final int actionss = 0x7f09005b;
        @IdRes public static final int activity_AddJoin_BAddJon = 0x7f09005c;
        @IdRes public static final int activity_AddJoin_ECity = 0x7f09005d;
        @IdRes public static final int activity_AddJoin_EName = 0x7f09005e;
        @IdRes public static final int activity_AddJoin_EPhone = 0x7f09005f;
        @IdRes public static final int activity_AddJoin_IBack = 0x7f090060;
        @IdRes public static final int activity_AddJoin_RApply = 0x7f090061;
        @IdRes public static final int activity_AddJoin_RBack = 0x7f090062;
        @IdRes public static final int activity_AddJoin_RCity = 0x7f090063;
        @IdRes public static final int activity_AddJoin_RName = 0x7f090064;
        @IdRes public static final int activity_AddJoin_RPhone = 0x7f090065;
        @IdRes public static final int activity_AddJoin_RTittle = 0x7f090066;
        @IdRes public static final int activity_AddJoin_TBack = 0x7f090067;
        @IdRes public static final int activity_AddJoin_TCity = 0x7f090068;
        /**
         * A name with a trailing 2 is its own id, separate from the name without it. Here
         * activity_AddJoin_TCity is 0x7f090068 and activity_AddJoin_TCity2 is 0x7f090069. Bind
         * each view by its exact name.
         */
        @IdRes public static final int activity_AddJoin_TCity2 = 0x7f090069;
        @IdRes public static final int activity_AddJoin_TName = 0x7f09006a;
        @IdRes public static final int activity_AddJoin_TName2 = 0x7f09006b;
        @IdRes public static final int activity_AddJoin_TPhone = 0x7f09006c;
        @IdRes public static final int activity_AddJoin_TPhone2 = 0x7f09006d;
        @IdRes public static final int activity_AddJoin_TTittle = 0x7f09006e;
        @IdRes public static final int activity_AddOrder_BAddOrder = 0x7f09006f;
        @IdRes public static final int activity_AddOrder_CIntegralCheck = 0x7f090070;
        @IdRes public static final int activity_AddOrder_ICouponGo = 0x7f090071;
        @IdRes public static final int activity_AddOrder_LList = 0x7f090072;
        @IdRes public static final int activity_AddOrder_RAddOrder = 0x7f090073;
        @IdRes public static final int activity_AddOrder_RCoupon = 0x7f090074;
        @IdRes public static final int activity_AddOrder_RIntegral = 0x7f090075;
        @IdRes public static final int activity_AddOrder_RShopName = 0x7f090076;
        @IdRes public static final int activity_AddOrder_RTittle = 0x7f090077;
        @IdRes public static final int activity_AddOrder_TCommodityNumber = 0x7f090078;
        @IdRes public static final int activity_AddOrder_TCommodityNumberTxt1 = 0x7f090079;
        @IdRes public static final int activity_AddOrder_TCommodityNumberTxt2 = 0x7f09007a;
        @IdRes public static final int activity_AddOrder_TCoupon = 0x7f09007b;
        @IdRes public static final int activity_AddOrder_TCouponMoney = 0x7f09007c;
        @IdRes public static final int activity_AddOrder_TIntegralMoney = 0x7f09007d;
        @IdRes public static final int activity_AddOrder_TIntegralMoneyTxt = 0x7f09007e;
        @IdRes public static final int activity_AddOrder_TIntegralTxt1 = 0x7f09007f;
        @IdRes public static final int activity_AddOrder_TIntegralTxt2 = 0x7f090080;
        @IdRes public static final int activity_AddOrder_TIntegralTxt3 = 0x7f090081;
        @IdRes public static final int activity_AddOrder_TIntegralTxt4 = 0x7f090082;
        @IdRes public static final int activity_AddOrder_TOrderTotal = 0x7f090083;
        @IdRes public static final int activity_AddOrder_TShopName = 0x7f090084;
        @IdRes public static final int activity_AddOrder_TTxt1 = 0x7f090085;
        @IdRes public static final int activity_AddressList_RList = 0x7f090086;
        @IdRes public static final int activity_AddressManage_LFragment = 0x7f090087;
        @IdRes public static final int activity_Agreement_IBack = 0x7f090088;
        @IdRes public static final int activity_Agreement_RBack = 0x7f090089;
        @IdRes public static final int activity_Agreement_RTittle = 0x7f09008a;
        @IdRes public static final int activity_Agreement_TBack = 0x7f09008b;
        @IdRes public static final int activity_Agreement_TTittle = 0x7f09008c;
        @IdRes public static final int activity_Agreement_WebView = 0x7f09008d;
        @IdRes public static final int activity_Complaint_TTittle = 0x7f09008e;
        @IdRes public static final int activity_CouponCheck_IReturn = 0x7f09008f;
        @IdRes public static final int activity_CouponCheck_LReturn = 0x7f090090;
        @IdRes public static final int activity_CouponCheck_RListview = 0x7f090091;
        @IdRes public static final int activity_CouponCheck_RTittle = 0x7f090092;
        @IdRes public static final int activity_CouponCheck_ScrollView = 0x7f090093;
        @IdRes public static final int activity_CouponCheck_TReturn = 0x7f090094;
        /**
         * The activity_Distrbution group and the activity_Distribution group further down are
         * different names with different ids. A lookup that uses one spelling will not find a view
         * declared under the other.
         */
        @IdRes public static final int activity_Distrbution_BConfirmPlay = 0x7f090095;
        @IdRes public static final int activity_Distrbution_IAddressImg = 0x7f090096;
        @IdRes public static final int activity_Distrbution_IAddressImg2 = 0x7f090097;
        @IdRes public static final int activity_Distrbution_ICouponGo = 0x7f090098;
        @IdRes public static final int activity_Distrbution_IHistory = 0x7f090099;
        @IdRes public static final int activity_Distrbution_IModeOwnICheck = 0x7f09009a;
        @IdRes public static final int activity_Distrbution_IModeRiderICheck = 0x7f09009b;
        @IdRes public static final int activity_Distrbution_IOrderImg = 0x7f09009c;
        @IdRes public static final int activity_Distrbution_IPlayAlipayIAlipay = 0x7f09009d;
        @IdRes public static final int activity_Distrbution_IPlayAlipayICheck = 0x7f09009e;
        @IdRes public static final int activity_Distrbution_ITimeImg = 0x7f09009f;
        @IdRes public static final int activity_Distrbution_ITimeMore = 0x7f0900a0;
        @IdRes public static final int activity_Distrbution_IToday = 0x7f0900a1;
        @IdRes public static final int activity_Distrbution_RAddress = 0x7f0900a2;
        @IdRes public static final int activity_Distrbution_RConfirmPlay = 0x7f0900a3;
        @IdRes public static final int activity_Distrbution_RHaveAddress = 0x7f0900a4;
        @IdRes public static final int activity_Distrbution_RListView = 0x7f0900a5;
        @IdRes public static final int activity_Distrbution_RModeOwn = 0x7f0900a6;
        @IdRes public static final int activity_Distrbution_RModeRider = 0x7f0900a7;
        @IdRes public static final int activity_Distrbution_RNoAddress = 0x7f0900a8;
        @IdRes public static final int activity_Distrbution_ROrder = 0x7f0900a9;
        @IdRes public static final int activity_Distrbution_ROwn = 0x7f0900aa;
        @IdRes public static final int activity_Distrbution_RPlayAlipay = 0x7f0900ab;
        @IdRes public static final int activity_Distrbution_RTime = 0x7f0900ac;
        /**
         * Rfreight comes after RTime because a lowercase f sorts after any uppercase letter. For
         * the same reason TfreightTxt1 comes after TToday. The order follows character codes, not
         * words read without regard to case.
         */
        @IdRes public static final int activity_Distrbution_Rfreight = 0x7f0900ad;
        @IdRes public static final int activity_Distrbution_TAddressAddress = 0x7f0900ae;
        @IdRes public static final int activity_Distrbution_TAddressName = 0x7f0900af;
        @IdRes public static final int activity_Distrbution_TAddressPhone = 0x7f0900b0;
        @IdRes public static final int activity_Distrbution_TAddressTxt2 = 0x7f0900b1;
        @IdRes public static final int activity_Distrbution_TAddressTxt3 = 0x7f0900b2;
        @IdRes public static final int activity_Distrbution_TConfirmPlayMoney = 0x7f0900b3;
        @IdRes public static final int activity_Distrbution_TConfirmPlayTxt1 = 0x7f0900b4;
        @IdRes public static final int activity_Distrbution_TConfirmPlayTxt2 = 0x7f0900b5;
        @IdRes public static final int activity_Distrbution_TFreightTMoney = 0x7f0900b6;
        @IdRes public static final int activity_Distrbution_THistory = 0x7f0900b7;
        @IdRes public static final int activity_Distrbution_TModeOwnTxt1 = 0x7f0900b8;
        @IdRes public static final int activity_Distrbution_TModeRiderTxt1 = 0x7f0900b9;
        @IdRes public static final int activity_Distrbution_TModeRiderTxt2 = 0x7f0900ba;
        @IdRes public static final int activity_Distrbution_TOrderDName = 0x7f0900bb;
        @IdRes public static final int activity_Distrbution_TOrderMoney = 0x7f0900bc;
        @IdRes public static final int activity_Distrbution_TOwnAddress = 0x7f0900bd;
        @IdRes public static final int activity_Distrbution_TOwnEndTime = 0x7f0900be;
        @IdRes public static final int activity_Distrbution_TOwnName = 0x7f0900bf;
        @IdRes public static final int activity_Distrbution_TOwnPhone = 0x7f0900c0;
        @IdRes public static final int activity_Distrbution_TOwnStartTime = 0x7f0900c1;
        @IdRes public static final int activity_Distrbution_TOwnTxt1 = 0x7f0900c2;
        @IdRes public static final int activity_Distrbution_TOwnTxt2 = 0x7f0900c3;
        @IdRes public static final int activity_Distrbution_TOwnTxt3 = 0x7f0900c4;
        @IdRes public static final int activity_Distrbution_TPlayAlipayTxt1 = 0x7f0900c5;
        @IdRes public static final int activity_Distrbution_TPlayAlipayTxt2 = 0x7f0900c6;
        @IdRes public static final int activity_Distrbution_TTime = 0x7f0900c7;
        @IdRes public static final int activity_Distrbution_TTimeTxt1 = 0x7f0900c8;
        @IdRes public static final int activity_Distrbution_TTimeTxt2 = 0x7f0900c9;
        @IdRes public static final int activity_Distrbution_TTimeTxt3 = 0x7f0900ca;
        @IdRes public static final int activity_Distrbution_TToday = 0x7f0900cb;
        @IdRes public static final int activity_Distrbution_TfreightTxt1 = 0x7f0900cc;
        /**
         * Only two ids carry the activity_Distribution spelling, 0x7f0900cd and 0x7f0900ce. They
         * follow straight after the last activity_Distrbution entry because "Distrb" sorts before
         * "Distri".
         */
        @IdRes public static final int activity_Distribution_LList = 0x7f0900cd;
        @IdRes public static final int activity_Distribution_RTittle = 0x7f0900ce;
        /**
         * The activity_EvaluateOrder ids come before the activity_Evalute ids because, after the
         * shared "Evalu", the a of EvaluateOrder sorts before the t of Evalute. The two groups are
         * separate, and neither group's ids match the other's views.
         */
        @IdRes public static final int activity_EvaluateOrder_BSendEvaluate = 0x7f0900cf;
        @IdRes public static final int activity_EvaluateOrder_IReturn = 0x7f0900d0;
        @IdRes public static final int activity_EvaluateOrder_LList = 0x7f0900d1;
        @IdRes public static final int activity_EvaluateOrder_LReturn = 0x7f0900d2;
        @IdRes public static final int activity_EvaluateOrder_RBottom = 0x7f0900d3;
        @IdRes public static final int activity_EvaluateOrder_RList = 0x7f0900d4;
        @IdRes public static final int activity_EvaluateOrder_ROrder = 0x7f0900d5;
        @IdRes public static final int activity_EvaluateOrder_RREvaluate = 0x7f0900d6;
        @IdRes public static final int activity_EvaluateOrder_RSendEvaluate = 0x7f0900d7;
        @IdRes public static final int activity_EvaluateOrder_RTittle = 0x7f0900d8;
        @IdRes public static final int activity_EvaluateOrder_RatingBarREvaluate = 0x7f0900d9;
        @IdRes public static final int activity_EvaluateOrder_TOrderNumber = 0x7f0900da;
        @IdRes public static final int activity_EvaluateOrder_TREvaluate = 0x7f0900db;
        @IdRes public static final int activity_EvaluateOrder_TReturn = 0x7f0900dc;
        @IdRes public static final int activity_Evalute_IBack = 0x7f0900dd;
        @IdRes public static final int activity_Evalute_IFong = 0x7f0900de;
        @IdRes public static final int activity_Evalute_LCommentList = 0x7f0900df;
        @IdRes public static final int activity_Evalute_RBack = 0x7f0900e0;
        @IdRes public static final int activity_Evalute_RComment = 0x7f0900e1;
        @IdRes public static final int activity_Evalute_RCommentTittle = 0x7f0900e2;
        @IdRes public static final int activity_Evalute_RCommodityScore = 0x7f0900e3;
        @IdRes public static final int activity_Evalute_RCommodityScoreStart = 0x7f0900e4;
        @IdRes public static final int activity_Evalute_RComprehensiveTxt = 0x7f0900e5;
        @IdRes public static final int activity_Evalute_RDetailedScore = 0x7f0900e6;
        @IdRes public static final int activity_Evalute_RFong = 0x7f0900e7;
        @IdRes public static final int activity_Evalute_RNameTxt = 0x7f0900e8;
        @IdRes public static final int activity_Evalute_RRiderScore = 0x7f0900e9;
        @IdRes public static final int activity_Evalute_RRiderScoreStart = 0x7f0900ea;
        @IdRes public static final int activity_Evalute_RScore = 0x7f0900eb;
        @IdRes public static final int activity_Evalute_RServiceScore = 0x7f0900ec;
        @IdRes public static final int activity_Evalute_RServiceScoreStart = 0x7f0900ed;
        @IdRes public static final int activity_Evalute_RShopTxt = 0x7f0900ee;
        @IdRes public static final int activity_Evalute_RTittle = 0x7f0900ef;
        @IdRes public static final int activity_Evalute_TBack = 0x7f0900f0;
        @IdRes public static final int activity_Evalute_TCommentAll = 0x7f0900f1;
        @IdRes public static final int activity_Evalute_TCommentImg = 0x7f0900f2;
        @IdRes public static final int activity_Evalute_TCommentTxt = 0x7f0900f3;
        @IdRes public static final int activity_Evalute_TCommodityScore = 0x7f0900f4;
        @IdRes public static final int activity_Evalute_TCommodityScoreTxt = 0x7f0900f5;
        @IdRes public static final int activity_Evalute_TRecommendTime = 0x7f0900f6;
        @IdRes public static final int activity_Evalute_TRiderScore = 0x7f0900f7;
        @IdRes public static final int activity_Evalute_TRiderScoreTxt = 0x7f0900f8;
        @IdRes public static final int activity_Evalute_TScore = 0x7f0900f9;
        @IdRes public static final int activity_Evalute_TServiceScore = 0x7f0900fa;
        @IdRes public static final int activity_Evalute_TServiceScoreTxt = 0x7f0900fb;
        @IdRes public static final int activity_Evalute_TTittle = 0x7f0900fc;
        @IdRes public static final int activity_Evalute_TTxt1 = 0x7f0900fd;
        @IdRes public static final int activity_Evalute_TTxt2 = 0x7f0900fe;
        /**
         * activity_Game2 sorts before activity_Game because the digit 2 comes before the
         * underscore in character order. So Game2_RGameBtn is 0x7f0900ff while Game_RGameBtn is
         * 0x7f090102. The two screens never share an id even where the suffixes match.
         */
        @IdRes public static final int activity_Game2_RGameBtn = 0x7f0900ff;
        @IdRes public static final int activity_Game2_RTittle = 0x7f090100;
        @IdRes public static final int activity_Game2_WebView = 0x7f090101;
        @IdRes public static final int activity_Game_RGameBtn = 0x7f090102;
        @IdRes public static final int activity_Game_RTittle = 0x7f090103;
        @IdRes public static final int activity_Game_WebView = 0x7f090104;
        @IdRes public static final int activity_GpsLocation_IAgainLocation = 0x7f090105;
        @IdRes public static final int activity_GpsLocation_IBack = 0x7f090106;
        @IdRes public static final int activity_GpsLocation_LCommentList = 0x7f090107;
        @IdRes public static final int activity_GpsLocation_RBack = 0x7f090108;
        @IdRes public static final int activity_GpsLocation_RMap = 0x7f090109;
        @IdRes public static final int activity_GpsLocation_RNowLocation = 0x7f09010a;
        @IdRes public static final int activity_GpsLocation_RShops = 0x7f09010b;
        @IdRes public static final int activity_GpsLocation_RTittle = 0x7f09010c;
        @IdRes public static final int activity_GpsLocation_RTxt = 0x7f09010d;
        @IdRes public static final int activity_GpsLocation_TBack = 0x7f09010e;
        @IdRes public static final int activity_GpsLocation_TNowLocation = 0x7f09010f;
        @IdRes public static final int activity_GpsLocation_TTxt1 = 0x7f090110;
        @IdRes public static final int activity_GpsLocation_map = 0x7f090111;
        /**
         * activity_Guide_ViewPage is the only id under its prefix, with value 0x7f090112. It sits
         * between the GpsLocation and HomeSearch groups only because of name order.
         */
        @IdRes public static final int activity_Guide_ViewPage = 0x7f090112;
        @IdRes public static final int activity_HomeSearch_ESearch = 0x7f090113;
        @IdRes public static final int activity_HomeSearch_IBack = 0x7f090114;
        @IdRes public static final int activity_HomeSearch_ISearch = 0x7f090115;
        @IdRes public static final int activity_HomeSearch_LFragment = 0x7f090116;
        @IdRes public static final int activity_HomeSearch_RTittle = 0x7f090117;
        @IdRes public static final int activity_HomeSearch_VFragment = 0x7f090118;
        @IdRes public static final int activity_MarketSettled_EMarketAddress = 0x7f090119;
        @IdRes public static final int activity_MarketSettled_EMarketName = 0x7f09011a;
        @IdRes public static final int activity_MarketSettled_EMarketPeople = 0x7f09011b;
        @IdRes public static final int activity_MarketSettled_EMarketPhone = 0x7f09011c;
        @IdRes public static final int activity_MarketSettled_IBack = 0x7f09011d;
        @IdRes public static final int activity_MarketSettled_RApply = 0x7f09011e;
        @IdRes public static final int activity_MarketSettled_RBack = 0x7f09011f;
        @IdRes public static final int activity_MarketSettled_RMarketAdd = 0x7f090120;
        @IdRes public static final int activity_MarketSettled_RMarketAddress = 0x7f090121;
        @IdRes public static final int activity_MarketSettled_RMarketName = 0x7f090122;
        @IdRes public static final int activity_MarketSettled_RMarketPeople = 0x7f090123;
        @IdRes public static final int activity_MarketSettled_RMarketPhone = 0x7f090124;
        @IdRes public static final int activity_MarketSettled_RTittle = 0x7f090125;
        @IdRes public static final int activity_MarketSettled_TBack = 0x7f090126;
        @IdRes public static final int activity_MarketSettled_TMarketAddress = 0x7f090127;
        @IdRes public static final int activity_MarketSettled_TMarketAddress2 = 0x7f090128;
        @IdRes public static final int activity_MarketSettled_TMarketName = 0x7f090129;
        @IdRes public static final int activity_MarketSettled_TMarketPeople = 0x7f09012a;
        @IdRes public static final int activity_MarketSettled_TMarketPeople2 = 0x7f09012b;
        @IdRes public static final int activity_MarketSettled_TMarketPhone = 0x7f09012c;
        @IdRes public static final int activity_MarketSettled_TMarketPhone2 = 0x7f09012d;
        @IdRes public static final int activity_MarketSettled_TTittle = 0x7f09012e;
        @IdRes public static final int activity_OrderDetail_IReturn = 0x7f09012f;
        @IdRes public static final int activity_OrderDetail_LList = 0x7f090130;
        @IdRes public static final int activity_OrderDetail_LReturn = 0x7f090131;
        @IdRes public static final int activity_OrderDetail_REvalute = 0x7f090132;
        @IdRes public static final int activity_OrderDetail_RMessage = 0x7f090133;
        @IdRes public static final int activity_OrderDetail_RMessageAddress = 0x7f090134;
        @IdRes public static final int activity_OrderDetail_RMessageCTime = 0x7f090135;
        @IdRes public static final int activity_OrderDetail_RMessageSendPeople = 0x7f090136;
        @IdRes public static final int activity_OrderDetail_RMessageSendTime = 0x7f090137;
        @IdRes public static final int activity_OrderDetail_ROrderSn = 0x7f090138;
        @IdRes public static final int activity_OrderDetail_RSend = 0x7f090139;
        @IdRes public static final int activity_OrderDetail_RTittle = 0x7f09013a;
        @IdRes public static final int activity_OrderDetail_TCode = 0x7f09013b;
        @IdRes public static final int activity_OrderDetail_TCodeTxt = 0x7f09013c;
        @IdRes public static final int activity_OrderDetail_TEvalute = 0x7f09013d;
        @IdRes public static final int activity_OrderDetail_TMessageAddress = 0x7f09013e;
        @IdRes public static final int activity_OrderDetail_TMessageAddressTxt = 0x7f09013f;
        @IdRes public static final int activity_OrderDetail_TMessageCTime = 0x7f090140;
        @IdRes public static final int activity_OrderDetail_TMessageCTimeTxt = 0x7f090141;
        @IdRes public static final int activity_OrderDetail_TMessageName = 0x7f090142;
        @IdRes public static final int activity_OrderDetail_TMessagePhone = 0x7f090143;
        @IdRes public static final int activity_OrderDetail_TMessageSendPeople = 0x7f090144;
        @IdRes public static final int activity_OrderDetail_TMessageSendPeopleTxt = 0x7f090145;
        @IdRes public static final int activity_OrderDetail_TMessageSendTime = 0x7f090146;
        @IdRes public static final int activity_OrderDetail_TMessageSendTimeTxt = 0x7f090147;
        @IdRes public static final int activity_OrderDetail_TOrderSn = 0x7f090148;
        @IdRes public static final int activity_OrderDetail_TOrderSnState = 0x7f090149;
        @IdRes public static final int activity_OrderDetail_TRealPay = 0x7f09014a;
        @IdRes public static final int activity_OrderDetail_TSend = 0x7f09014b;
        @IdRes public static final int activity_OrderDetail_TSendTxt = 0x7f09014c;
        @IdRes public static final int activity_OrderDetail_TTotalPay = 0x7f09014d;
        /**
         * The last entry is 0x7f09014e. There are 266 fields from 0x7f090045 to here, one per
         * value with no gaps, so each id here is unique.
         */
        @IdRes public static final int activity_OrderDetail_TTotalPayTxt = 0x7f09014e;
    }
}
