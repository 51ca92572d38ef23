package com.velmenia.hemainew;

import android.support.annotation.IdRes;

/**
 * Every field here is a static final int with a constant initializer, so each one is a
 * compile-time constant. Java copies the value into every class that reads it. A changed value
 * therefore reaches only the code that is compiled again. Being constants also lets these fields
 * appear as annotation arguments and as switch case labels, which a non-final field could not do.
 */
public final class R2 {

  /**
   * View IDs. The values rise by exactly one per field in declaration order, from 0x7f090275 to
   * 0x7f09038e. That is 0x119 + 1 = 282 fields, with no gaps and no repeats. All share the high 16
   * bits 0x7f09, and only the low 16 bits differ. A value repeated here would stop any switch that
   * uses both fields as case labels from compiling.
   */
  public static final class id {
    @IdRes
    public static final int enterAlwaysCollapsed = 0x7f090275;

    @IdRes
    public static final int et_password = 0x7f090276;

    @IdRes
    public static final int et_phone = 0x7f090277;

    @IdRes
    public static final int et_register_code = 0x7f090278;

    @IdRes
    public static final int et_register_password = 0x7f090279;

    @IdRes
    public static final int et_register_phone = 0x7f09027a;

    @IdRes
    public static final int exitUntilCollapsed = 0x7f09027b;

    @IdRes
    public static final int expand_activities_button = 0x7f09027c;

    @IdRes
    public static final int expanded_menu = 0x7f09027d;

    @IdRes
    public static final int fill = 0x7f09027e;

    @IdRes
    public static final int fill_horizontal = 0x7f09027f;

    @IdRes
    public static final int fill_vertical = 0x7f090280;

    @IdRes
    public static final int fit_center = 0x7f090281;

    @IdRes
    public static final int fit_end = 0x7f090282;

    @IdRes
    public static final int fit_start = 0x7f090283;

    @IdRes
    public static final int fit_xy = 0x7f090284;

    @IdRes
    public static final int fixed = 0x7f090285;

    @IdRes
    public static final int fl_inner = 0x7f090286;

    @IdRes
    public static final int flip = 0x7f090287;

    /**
     * Java names are case-sensitive, so fragment_AddAddress_* and fragment_addaddress_* are
     * separate fields with separate values. For example, fragment_AddAddress_RBack is 0x7f090289
     * and fragment_addaddress_RAddAddress is 0x7f0902df. Picking the wrong spelling still compiles
     * and simply refers to a different ID.
     */
    @IdRes
    public static final int fragment_AddAddress_IBack = 0x7f090288;

    @IdRes
    public static final int fragment_AddAddress_RBack = 0x7f090289;

    @IdRes
    public static final int fragment_AddAddress_RTittle = 0x7f09028a;

    @IdRes
    public static final int fragment_AddAddress_TBack = 0x7f09028b;

    /**
     * fragment_AddressList_* and fragment_addressList_IBack differ only in the case of one letter.
     * They are distinct constants, so use the exact spelling of the one wanted.
     */
    @IdRes
    public static final int fragment_AddressList_IAddAddress = 0x7f09028c;

    @IdRes
    public static final int fragment_AddressList_RBack = 0x7f09028d;

    @IdRes
    public static final int fragment_AddressList_RTittle = 0x7f09028e;

    @IdRes
    public static final int fragment_AddressList_TBack = 0x7f09028f;

    @IdRes
    public static final int fragment_AddressList_TTittle = 0x7f090290;

    @IdRes
    public static final int fragment_Complaint_BAdd = 0x7f090291;

    @IdRes
    public static final int fragment_Complaint_EName = 0x7f090292;

    @IdRes
    public static final int fragment_Complaint_EOpinion = 0x7f090293;

    @IdRes
    public static final int fragment_Complaint_EPhone = 0x7f090294;

    @IdRes
    public static final int fragment_Complaint_IBack = 0x7f090295;

    @IdRes
    public static final int fragment_Complaint_ITypeOther = 0x7f090296;

    @IdRes
    public static final int fragment_Complaint_ITypeSend = 0x7f090297;

    @IdRes
    public static final int fragment_Complaint_ITypeShop = 0x7f090298;

    @IdRes
    public static final int fragment_Complaint_RBack = 0x7f090299;

    @IdRes
    public static final int fragment_Complaint_RName = 0x7f09029a;

    @IdRes
    public static final int fragment_Complaint_RObject = 0x7f09029b;

    @IdRes
    public static final int fragment_Complaint_ROpinion = 0x7f09029c;

    @IdRes
    public static final int fragment_Complaint_RPhone = 0x7f09029d;

    @IdRes
    public static final int fragment_Complaint_RTittle = 0x7f09029e;

    @IdRes
    public static final int fragment_Complaint_TBack = 0x7f09029f;

    @IdRes
    public static final int fragment_Complaint_TName = 0x7f0902a0;

    /**
     * TName2 has its own value, one above TName. The two are not aliases of each other.
     */
    @IdRes
    public static final int fragment_Complaint_TName2 = 0x7f0902a1;

    @IdRes
    public static final int fragment_Complaint_TObject = 0x7f0902a2;

    @IdRes
    public static final int fragment_Complaint_TObject2 = 0x7f0902a3;

    @IdRes
    public static final int fragment_Complaint_TOpinion = 0x7f0902a4;

    @IdRes
    public static final int fragment_Complaint_TPhone = 0x7f0902a5;

    @IdRes
    public static final int fragment_Coupon_IReturn = 0x7f0902a6;

    @IdRes
    public static final int fragment_Coupon_LReturn = 0x7f0902a7;

    @IdRes
    public static final int fragment_Coupon_RListview = 0x7f0902a8;

    @IdRes
    public static final int fragment_Coupon_RTittle = 0x7f0902a9;

    @IdRes
    public static final int fragment_Coupon_ScrollView = 0x7f0902aa;

    @IdRes
    public static final int fragment_Coupon_TReturn = 0x7f0902ab;

    @IdRes
    public static final int fragment_EvaluatedNo_IReturn = 0x7f0902ac;

    @IdRes
    public static final int fragment_EvaluatedNo_LReturn = 0x7f0902ad;

    @IdRes
    public static final int fragment_EvaluatedNo_RListview = 0x7f0902ae;

    @IdRes
    public static final int fragment_EvaluatedNo_RTittle = 0x7f0902af;

    @IdRes
    public static final int fragment_EvaluatedNo_ScrollView = 0x7f0902b0;

    @IdRes
    public static final int fragment_EvaluatedNo_TReturn = 0x7f0902b1;

    /**
     * fragment_Join_* and fragment_join_* are likewise two separate groups of fields that differ
     * only in case. fragment_Join_IReturn is 0x7f0902b2, while fragment_join_IPartnerGo is
     * 0x7f090316.
     */
    @IdRes
    public static final int fragment_Join_IReturn = 0x7f0902b2;

    @IdRes
    public static final int fragment_Join_LReturn = 0x7f0902b3;

    @IdRes
    public static final int fragment_Join_RTittle = 0x7f0902b4;

    @IdRes
    public static final int fragment_Join_TReturn = 0x7f0902b5;

    @IdRes
    public static final int fragment_Order_RHistory = 0x7f0902b6;

    @IdRes
    public static final int fragment_Order_RTittle = 0x7f0902b7;

    @IdRes
    public static final int fragment_Order_RToday = 0x7f0902b8;

    @IdRes
    public static final int fragment_Recommend_BInvitation = 0x7f0902b9;

    @IdRes
    public static final int fragment_Recommend_IInvitationCardOne = 0x7f0902ba;

    @IdRes
    public static final int fragment_Recommend_IReturn = 0x7f0902bb;

    @IdRes
    public static final int fragment_Recommend_LReturn = 0x7f0902bc;

    @IdRes
    public static final int fragment_Recommend_RInvitation = 0x7f0902bd;

    @IdRes
    public static final int fragment_Recommend_RTittle = 0x7f0902be;

    @IdRes
    public static final int fragment_Recommend_RTop = 0x7f0902bf;

    @IdRes
    public static final int fragment_Recommend_TReturn = 0x7f0902c0;

    /**
     * The fragment_UpdateAddress_* and fragment_addaddress_* groups share many suffixes, such as
     * EName, EPhone and RSexBoy, yet every field has a unique value. A suffix match across groups
     * does not mean the IDs are equal.
     */
    @IdRes
    public static final int fragment_UpdateAddress_BUpdateAddress = 0x7f0902c1;

    @IdRes
    public static final int fragment_UpdateAddress_EAddress = 0x7f0902c2;

    @IdRes
    public static final int fragment_UpdateAddress_EHouseNumber = 0x7f0902c3;

    @IdRes
    public static final int fragment_UpdateAddress_EName = 0x7f0902c4;

    @IdRes
    public static final int fragment_UpdateAddress_EPhone = 0x7f0902c5;

    @IdRes
    public static final int fragment_UpdateAddress_IBack = 0x7f0902c6;

    @IdRes
    public static final int fragment_UpdateAddress_RAddAddress = 0x7f0902c7;

    @IdRes
    public static final int fragment_UpdateAddress_RAddress = 0x7f0902c8;

    @IdRes
    public static final int fragment_UpdateAddress_RBack = 0x7f0902c9;

    @IdRes
    public static final int fragment_UpdateAddress_RHouseNumber = 0x7f0902ca;

    @IdRes
    public static final int fragment_UpdateAddress_RName = 0x7f0902cb;

    @IdRes
    public static final int fragment_UpdateAddress_RPhone = 0x7f0902cc;

    @IdRes
    public static final int fragment_UpdateAddress_RSex = 0x7f0902cd;

    @IdRes
    public static final int fragment_UpdateAddress_RSexBoy = 0x7f0902ce;

    @IdRes
    public static final int fragment_UpdateAddress_RSexGrils = 0x7f0902cf;

    @IdRes
    public static final int fragment_UpdateAddress_RTittle = 0x7f0902d0;

    @IdRes
    public static final int fragment_UpdateAddress_TAddress = 0x7f0902d1;

    @IdRes
    public static final int fragment_UpdateAddress_TBack = 0x7f0902d2;

    @IdRes
    public static final int fragment_UpdateAddress_THouseNumber = 0x7f0902d3;

    @IdRes
    public static final int fragment_UpdateAddress_TName = 0x7f0902d4;

    @IdRes
    public static final int fragment_UpdateAddress_TPhone = 0x7f0902d5;

    @IdRes
    public static final int fragment_UpdateAddress_TSexBoy = 0x7f0902d6;

    @IdRes
    public static final int fragment_UpdateAddress_TSexGrils = 0x7f0902d7;

    @IdRes
    public static final int fragment_UpdateAddress_VLink1 = 0x7f0902d8;

    @IdRes
    public static final int fragment_addaddress_BAddAddress = 0x7f0902d9;

    @IdRes
    public static final int fragment_addaddress_CDefaultAddress = 0x7f0902da;

    @IdRes
    public static final int fragment_addaddress_EAddress = 0x7f0902db;

    @IdRes
    public static final int fragment_addaddress_EHouseNumber = 0x7f0902dc;

    @IdRes
    public static final int fragment_addaddress_EName = 0x7f0902dd;

    @IdRes
    public static final int fragment_addaddress_EPhone = 0x7f0902de;

    @IdRes
    public static final int fragment_addaddress_RAddAddress = 0x7f0902df;

    @IdRes
    public static final int fragment_addaddress_RAddress = 0x7f0902e0;

    @IdRes
    public static final int fragment_addaddress_RDefault = 0x7f0902e1;

    @IdRes
    public static final int fragment_addaddress_RHouseNumber = 0x7f0902e2;

    @IdRes
    public static final int fragment_addaddress_RName = 0x7f0902e3;

    @IdRes
    public static final int fragment_addaddress_RPhone = 0x7f0902e4;

    @IdRes
    public static final int fragment_addaddress_RSex = 0x7f0902e5;

    @IdRes
    public static final int fragment_addaddress_RSexBoy = 0x7f0902e6;

    @IdRes
    public static final int fragment_addaddress_RSexGrils = 0x7f0902e7;

    @IdRes
    public static final int fragment_addaddress_TAddress = 0x7f0902e8;

    @IdRes
    public static final int fragment_addaddress_TDefaultAddress = 0x7f0902e9;

    @IdRes
    public static final int fragment_addaddress_THouseNumber = 0x7f0902ea;

    @IdRes
    public static final int fragment_addaddress_TName = 0x7f0902eb;

    @IdRes
    public static final int fragment_addaddress_TPhone = 0x7f0902ec;

    @IdRes
    public static final int fragment_addaddress_TSexBoy = 0x7f0902ed;

    @IdRes
    public static final int fragment_addaddress_TSexGrils = 0x7f0902ee;

    @IdRes
    public static final int fragment_addaddress_VLink1 = 0x7f0902ef;

    @IdRes
    public static final int fragment_addressList_IBack = 0x7f0902f0;

    @IdRes
    public static final int fragment_address_prompt = 0x7f0902f1;

    @IdRes
    public static final int fragment_buyprocess_IReturn = 0x7f0902f2;

    @IdRes
    public static final int fragment_buyprocess_LReturn = 0x7f0902f3;

    @IdRes
    public static final int fragment_buyprocess_RTittle = 0x7f0902f4;

    @IdRes
    public static final int fragment_buyprocess_TReturn = 0x7f0902f5;

    @IdRes
    public static final int fragment_homepage_BSee = 0x7f0902f6;

    @IdRes
    public static final int fragment_homepage_BUpdateAddress = 0x7f0902f7;

    @IdRes
    public static final int fragment_homepage_IGameGo = 0x7f0902f8;

    @IdRes
    public static final int fragment_homepage_ILocation = 0x7f0902f9;

    @IdRes
    public static final int fragment_homepage_IMaketLocation = 0x7f0902fa;

    @IdRes
    public static final int fragment_homepage_INullMap = 0x7f0902fb;

    @IdRes
    public static final int fragment_homepage_ISearch = 0x7f0902fc;

    @IdRes
    public static final int fragment_homepage_LLocation = 0x7f0902fd;

    @IdRes
    public static final int fragment_homepage_LMap = 0x7f0902fe;

    @IdRes
    public static final int fragment_homepage_LNullMap = 0x7f0902ff;

    @IdRes
    public static final int fragment_homepage_LNullMapLink = 0x7f090300;

    @IdRes
    public static final int fragment_homepage_LPatronize = 0x7f090301;

    @IdRes
    public static final int fragment_homepage_RGameTxt = 0x7f090302;

    @IdRes
    public static final int fragment_homepage_RNullMapBtn = 0x7f090303;

    @IdRes
    public static final int fragment_homepage_TGameTxt = 0x7f090304;

    @IdRes
    public static final int fragment_homepage_TLocation = 0x7f090305;

    @IdRes
    public static final int fragment_homepage_TMaketCM = 0x7f090306;

    @IdRes
    public static final int fragment_homepage_TMaketName = 0x7f090307;

    @IdRes
    public static final int fragment_homepage_TMarket = 0x7f090308;

    @IdRes
    public static final int fragment_homepage_TPrompt1 = 0x7f090309;

    @IdRes
    public static final int fragment_homepage_TPrompt2 = 0x7f09030a;

    @IdRes
    public static final int fragment_homepage_TTittle = 0x7f09030b;

    @IdRes
    public static final int fragment_homepage_TTxt1 = 0x7f09030c;

    @IdRes
    public static final int fragment_homepage_TTxt2 = 0x7f09030d;

    @IdRes
    public static final int fragment_homepage_tittle = 0x7f09030e;

    @IdRes
    public static final int fragment_integral_IReturn = 0x7f09030f;

    @IdRes
    public static final int fragment_integral_LListView = 0x7f090310;

    @IdRes
    public static final int fragment_integral_LReturn = 0x7f090311;

    @IdRes
    public static final int fragment_integral_RTittle = 0x7f090312;

    @IdRes
    public static final int fragment_integral_RTxt = 0x7f090313;

    @IdRes
    public static final int fragment_integral_TIntegral = 0x7f090314;

    @IdRes
    public static final int fragment_integral_Top = 0x7f090315;

    @IdRes
    public static final int fragment_join_IPartnerGo = 0x7f090316;

    @IdRes
    public static final int fragment_join_ISendGo = 0x7f090317;

    @IdRes
    public static final int fragment_join_ISettledGo = 0x7f090318;

    @IdRes
    public static final int fragment_join_RAdvertisement = 0x7f090319;

    @IdRes
    public static final int fragment_join_RBackground = 0x7f09031a;

    @IdRes
    public static final int fragment_join_RMedia = 0x7f09031b;

    @IdRes
    public static final int fragment_join_RPartner = 0x7f09031c;

    @IdRes
    public static final int fragment_join_RSend = 0x7f09031d;

    @IdRes
    public static final int fragment_join_RSettled = 0x7f09031e;

    @IdRes
    public static final int fragment_join_TAdvertisementEmail = 0x7f09031f;

    @IdRes
    public static final int fragment_join_TAdvertisementEmailTxt = 0x7f090320;

    @IdRes
    public static final int fragment_join_TMediaEmail = 0x7f090321;

    @IdRes
    public static final int fragment_join_TMediaEmailTxt = 0x7f090322;

    @IdRes
    public static final int fragment_market_IReturn = 0x7f090323;

    @IdRes
    public static final int fragment_market_LReturn = 0x7f090324;

    @IdRes
    public static final int fragment_market_TGuide = 0x7f090325;

    @IdRes
    public static final int fragment_market_TTittle = 0x7f090326;

    @IdRes
    public static final int fragment_mine_IPortrait = 0x7f090327;

    @IdRes
    public static final int fragment_mine_RAddress = 0x7f090328;

    @IdRes
    public static final int fragment_mine_RAppData = 0x7f090329;

    @IdRes
    public static final int fragment_mine_RComplaint = 0x7f09032a;

    @IdRes
    public static final int fragment_mine_RCoupon = 0x7f09032b;

    @IdRes
    public static final int fragment_mine_RIntegral = 0x7f09032c;

    @IdRes
    public static final int fragment_mine_RIntegralOrder = 0x7f09032d;

    @IdRes
    public static final int fragment_mine_RJoin = 0x7f09032e;

    @IdRes
    public static final int fragment_mine_RLink1 = 0x7f09032f;

    @IdRes
    public static final int fragment_mine_ROrder = 0x7f090330;

    @IdRes
    public static final int fragment_mine_RPhone = 0x7f090331;

    @IdRes
    public static final int fragment_mine_RPortrait = 0x7f090332;

    @IdRes
    public static final int fragment_mine_RPurchase = 0x7f090333;

    @IdRes
    public static final int fragment_mine_RRecommend = 0x7f090334;

    @IdRes
    public static final int fragment_mine_RServicePhone = 0x7f090335;

    @IdRes
    public static final int fragment_mine_RServicePhoneAddress = 0x7f090336;

    @IdRes
    public static final int fragment_mine_RTop = 0x7f090337;

    @IdRes
    public static final int fragment_mine_Rend = 0x7f090338;

    @IdRes
    public static final int fragment_mine_TCouponNumebr = 0x7f090339;

    @IdRes
    public static final int fragment_mine_TCouponTxt = 0x7f09033a;

    @IdRes
    public static final int fragment_mine_TGuide = 0x7f09033b;

    @IdRes
    public static final int fragment_mine_TIntegral = 0x7f09033c;

    @IdRes
    public static final int fragment_mine_TIntegralTxt = 0x7f09033d;

    @IdRes
    public static final int fragment_mine_TPhoneAfter = 0x7f09033e;

    @IdRes
    public static final int fragment_mine_TPhoneFront = 0x7f09033f;

    @IdRes
    public static final int fragment_mine_TPhoneTxt = 0x7f090340;

    @IdRes
    public static final int fragment_updataphone_BUpdata = 0x7f090341;

    @IdRes
    public static final int fragment_updataphone_BYZM = 0x7f090342;

    @IdRes
    public static final int fragment_updataphone_ESign = 0x7f090343;

    @IdRes
    public static final int fragment_updataphone_IReturn = 0x7f090344;

    @IdRes
    public static final int fragment_updataphone_LReturn = 0x7f090345;

    @IdRes
    public static final int fragment_updataphone_RPhone = 0x7f090346;

    @IdRes
    public static final int fragment_updataphone_RSign = 0x7f090347;

    @IdRes
    public static final int fragment_updataphone_RTittle = 0x7f090348;

    @IdRes
    public static final int fragment_updataphone_RUpdata = 0x7f090349;

    @IdRes
    public static final int fragment_updataphone_TPhoneFront = 0x7f09034a;

    @IdRes
    public static final int go_to_see = 0x7f09034b;

    @IdRes
    public static final int go_to_shop = 0x7f09034c;

    @IdRes
    public static final int goods_title = 0x7f09034d;

    @IdRes
    public static final int gridview = 0x7f09034e;

    @IdRes
    public static final int home = 0x7f09034f;

    @IdRes
    public static final int homeAsUp = 0x7f090350;

    @IdRes
    public static final int home_drabtn = 0x7f090351;

    @IdRes
    public static final int icon = 0x7f090352;

    @IdRes
    public static final int icon_group = 0x7f090353;

    @IdRes
    public static final int icon_shop = 0x7f090354;

    @IdRes
    public static final int ifRoom = 0x7f090355;

    @IdRes
    public static final int image = 0x7f090356;

    @IdRes
    public static final int image_category = 0x7f090357;

    @IdRes
    public static final int indicatorInside = 0x7f090358;

    @IdRes
    public static final int info = 0x7f090359;

    @IdRes
    public static final int input = 0x7f09035a;

    @IdRes
    public static final int item_Addorder_TAumont = 0x7f09035b;

    @IdRes
    public static final int item_Addorder_TCname = 0x7f09035c;

    @IdRes
    public static final int item_Addorder_TMoney = 0x7f09035d;

    @IdRes
    public static final int item_Addorder_TNumber = 0x7f09035e;

    @IdRes
    public static final int item_Addorder_TTxt1 = 0x7f09035f;

    @IdRes
    public static final int item_Addorder_TTxt2 = 0x7f090360;

    @IdRes
    public static final int item_Addorder_TTxt3 = 0x7f090361;

    @IdRes
    public static final int item_CouponType0_RRight = 0x7f090362;

    @IdRes
    public static final int item_CouponType0_TCouponMoney = 0x7f090363;

    @IdRes
    public static final int item_CouponType0_TStartTime = 0x7f090364;

    @IdRes
    public static final int item_CouponType1_RState = 0x7f090365;

    @IdRes
    public static final int item_CouponType1_RState2 = 0x7f090366;

    @IdRes
    public static final int item_CouponType1_TEndTime = 0x7f090367;

    @IdRes
    public static final int item_CouponType1_TStartTime = 0x7f090368;

    @IdRes
    public static final int item_CouponType1_TTxt1 = 0x7f090369;

    @IdRes
    public static final int item_CouponType1_TTxt2 = 0x7f09036a;

    @IdRes
    public static final int item_CouponType1_TTxt3 = 0x7f09036b;

    @IdRes
    public static final int item_CouponType1_TTxt4 = 0x7f09036c;

    @IdRes
    public static final int item_CouponType2_RState2 = 0x7f09036d;

    @IdRes
    public static final int item_EvaluateOrder_ICamera = 0x7f09036e;

    @IdRes
    public static final int item_EvaluateOrder_IDelete1 = 0x7f09036f;

    @IdRes
    public static final int item_EvaluateOrder_IDelete2 = 0x7f090370;

    @IdRes
    public static final int item_EvaluateOrder_IDelete3 = 0x7f090371;

    @IdRes
    public static final int item_EvaluateOrder_IImg1 = 0x7f090372;

    @IdRes
    public static final int item_EvaluateOrder_IImg2 = 0x7f090373;

    @IdRes
    public static final int item_EvaluateOrder_IImg3 = 0x7f090374;

    @IdRes
    public static final int item_EvaluateOrder_IShopImg = 0x7f090375;

    @IdRes
    public static final int item_EvaluateOrder_RCamera = 0x7f090376;

    @IdRes
    public static final int item_EvaluateOrder_RCommodity = 0x7f090377;

    @IdRes
    public static final int item_EvaluateOrder_RCommodityScore = 0x7f090378;

    @IdRes
    public static final int item_EvaluateOrder_RImg1 = 0x7f090379;

    @IdRes
    public static final int item_EvaluateOrder_RImg2 = 0x7f09037a;

    @IdRes
    public static final int item_EvaluateOrder_RImg3 = 0x7f09037b;

    @IdRes
    public static final int item_EvaluateOrder_RPhoto = 0x7f09037c;

    @IdRes
    public static final int item_EvaluateOrder_RScore = 0x7f09037d;

    @IdRes
    public static final int item_EvaluateOrder_RService = 0x7f09037e;

    @IdRes
    public static final int item_EvaluateOrder_RServiceScore = 0x7f09037f;

    @IdRes
    public static final int item_EvaluateOrder_RShop = 0x7f090380;

    @IdRes
    public static final int item_EvaluateOrder_RTxtScore = 0x7f090381;

    @IdRes
    public static final int item_EvaluateOrder_TShopName = 0x7f090382;

    @IdRes
    public static final int item_EvaluateOrder_TTxt1 = 0x7f090383;

    @IdRes
    public static final int item_EvaluateOrder_TTxt2 = 0x7f090384;

    @IdRes
    public static final int item_EvaluateOrder_TTxt3 = 0x7f090385;

    @IdRes
    public static final int item_EvaluateOrder_TTxtScore = 0x7f090386;

    @IdRes
    public static final int item_FEvaluate_TIntegral = 0x7f090387;

    @IdRes
    public static final int item_FEvaluate_TTime = 0x7f090388;

    @IdRes
    public static final int item_FEvaluate_TType = 0x7f090389;

    @IdRes
    public static final int item_HomeSearch_BJoinMarket = 0x7f09038a;

    @IdRes
    public static final int item_HomeSearch_BShopping = 0x7f09038b;

    @IdRes
    public static final int item_HomeSearch_BUpdate = 0x7f09038c;

    @IdRes
    public static final int item_HomeSearch_IArea = 0x7f09038d;

    @IdRes
    public static final int item_HomeSearch_IDistance = 0x7f09038e;
  }
}
