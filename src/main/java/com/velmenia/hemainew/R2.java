/*
 * Defines int constants that name Android resources: view ids, theme attributes, colors, booleans
 * and dimensions. Each kind sits in its own static nested class, so callers write R2.id.name,
 * R2.attr.name, R2.color.name, R2.bool.name or R2.dimen.name. There are no methods, no mutable
 * state and no required call order. Every field is a public static final int set from a literal,
 * so Java treats it as a constant expression. That lets it appear in switch case labels and
 * annotation arguments, and compiled callers carry a copy of the number instead of reading the
 * field at run time. The support annotations on each field let lint flag a constant of one
 * resource kind passed where another kind is expected.
 */
package com.velmenia.hemainew;
import android.support.annotation.IdRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;

/**
 * Final holder class with no fields of its own and only static nested classes, so creating an
 * instance would give an object with nothing in it. A resource is looked up purely by field name
 * under the class for its kind, and names may repeat across kinds without clashing:
 * attr.colorAccent is 2130968669 and color.colorAccent is 2131099697. Changing a literal here
 * reaches compiled callers only after they are recompiled, because constant expressions are copied
 * into the code that uses them.
 */
public final class R2 {
    public static final class id {
        /**
         * These three View_recommend_ names come first because uppercase 'V' (0x56) sorts before
         * lowercase 'a' (0x61), which begins every action and activity name below. They take
         * entries 0x45, 0x46 and 0x47. The three names differ only after the second underscore, so
         * code that swaps History, Hot or More must change the whole constant name to target a
         * different view.
         */
        @IdRes public static final int View_recommend_TTittleHistory = 0x7f090045;
        @IdRes public static final int View_recommend_TTittleHot = 0x7f090046;
        @IdRes public static final int View_recommend_TTittleMore = 0x7f090047;
        /**
         * action0 sorts ahead of action_bar because the digit '0' (0x30) comes before '_' (0x5f)
         * in character order. That gives it 0x7f090048, and action_bar gets the next value,
         * 0x7f090049, which is 2131296329 in decimal. In hex the entry index is simply the low 16
         * bits: 0x0049 is entry 73.
         */
        @IdRes public static final int action0 = 0x7f090048;
        @IdRes public static final int action_bar = 0x7f090049;
        @IdRes public static final int action_bar_activity_content = 0x7f09004a;
        @IdRes public static final int action_bar_container = 0x7f09004b;
        @IdRes public static final int action_bar_root = 0x7f09004c;
        @IdRes public static final int action_bar_spinner = 0x7f09004d;
        @IdRes public static final int action_bar_subtitle = 0x7f09004e;
        @IdRes public static final int action_bar_title = 0x7f09004f;
        /**
         * The action_ names from here to action_text share one prefix and differ only at the end.
         * Their values step by one, 0x7f090050 through 0x7f090059, because no name from another
         * prefix falls between them in character order.
         */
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
        /**
         * actions and actionss are two separate constants one letter apart, 0x7f09005a and
         * 0x7f09005b. A view found with one of them does not answer to the other, so the exact
         * spelling used in code decides which view is reached.
         */
        @IdRes public static final int actions = 0x7f09005a;
        @IdRes public static final int actionss = 0x7f09005b;
        /**
         * The activity_AddJoin_ group takes 0x7f09005c through 0x7f09006e, 19 consecutive values,
         * one per name below. Inside the group the letter after the second underscore is compared
         * first, so B, E, I, R and T names come out in that order. For example,
         * activity_AddJoin_ECity (0x5d) precedes activity_AddJoin_RApply (0x61).
         */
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
         * A name that is a prefix of another sorts first. activity_AddJoin_TCity is 0x7f090068 and
         * activity_AddJoin_TCity2 follows it at 0x7f090069. The same holds for TName and TName2 at
         * 0x6a and 0x6b, and for TPhone and TPhone2 at 0x6c and 0x6d.
         */
        @IdRes public static final int activity_AddJoin_TCity2 = 0x7f090069;
        @IdRes public static final int activity_AddJoin_TName = 0x7f09006a;
        @IdRes public static final int activity_AddJoin_TName2 = 0x7f09006b;
        @IdRes public static final int activity_AddJoin_TPhone = 0x7f09006c;
        @IdRes public static final int activity_AddJoin_TPhone2 = 0x7f09006d;
        @IdRes public static final int activity_AddJoin_TTittle = 0x7f09006e;
        /**
         * The activity_AddOrder_ group runs from 0x7f09006f to 0x7f090085, 23 values. It sorts
         * after AddJoin because 'O' (0x4f) follows 'J' (0x4a) at the first differing character.
         * Within it, activity_AddOrder_TCommodityNumber (0x78) comes before its Txt1 and Txt2
         * variants (0x79, 0x7a) under the prefix-first rule.
         */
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
        /**
         * The four TIntegralTxt names, 0x7f09007f through 0x7f090082, are ordered by their
         * trailing digit. activity_AddOrder_TIntegralMoney and activity_AddOrder_TIntegralMoneyTxt
         * sit just before them at 0x7d and 0x7e, because 'M' (0x4d) precedes 'T' (0x54).
         */
        @IdRes public static final int activity_AddOrder_TIntegralMoney = 0x7f09007d;
        @IdRes public static final int activity_AddOrder_TIntegralMoneyTxt = 0x7f09007e;
        @IdRes public static final int activity_AddOrder_TIntegralTxt1 = 0x7f09007f;
        @IdRes public static final int activity_AddOrder_TIntegralTxt2 = 0x7f090080;
        @IdRes public static final int activity_AddOrder_TIntegralTxt3 = 0x7f090081;
        @IdRes public static final int activity_AddOrder_TIntegralTxt4 = 0x7f090082;
        @IdRes public static final int activity_AddOrder_TOrderTotal = 0x7f090083;
        @IdRes public static final int activity_AddOrder_TShopName = 0x7f090084;
        @IdRes public static final int activity_AddOrder_TTxt1 = 0x7f090085;
        /**
         * activity_AddressList_RList (0x7f090086) follows the AddOrder names because, after the
         * shared "Add", 'O' (0x4f) sorts before 'r' (0x72). That uppercase-before-lowercase rule
         * is why AddJoin and AddOrder both come ahead of Address.
         */
        @IdRes public static final int activity_AddressList_RList = 0x7f090086;
        @IdRes public static final int activity_AddressManage_LFragment = 0x7f090087;
        /**
         * The activity_Agreement_ names take 0x7f090088 through 0x7f09008d.
         * activity_Agreement_WebView is last because 'W' (0x57) follows 'T' (0x54), so it sits
         * directly before the single activity_Complaint_ name.
         */
        @IdRes public static final int activity_Agreement_IBack = 0x7f090088;
        @IdRes public static final int activity_Agreement_RBack = 0x7f090089;
        @IdRes public static final int activity_Agreement_RTittle = 0x7f09008a;
        @IdRes public static final int activity_Agreement_TBack = 0x7f09008b;
        @IdRes public static final int activity_Agreement_TTittle = 0x7f09008c;
        @IdRes public static final int activity_Agreement_WebView = 0x7f09008d;
        /**
         * activity_Complaint_TTittle at 0x7f09008e is a separate id from every fragment_Complaint_
         * name, which start at 0x7f090291. A view looked up with this constant therefore cannot be
         * one of the fragment_Complaint_ views, even though the suffixes look alike.
         */
        @IdRes public static final int activity_Complaint_TTittle = 0x7f09008e;
        /**
         * The activity_CouponCheck_ names use the suffixes IReturn, LReturn, RListview, RTittle,
         * ScrollView and TReturn, at 0x7f09008f to 0x7f090094. The same suffix set appears under
         * activity_SCoupon_, fragment_Coupon_ and fragment_EvaluatedNo_ with different values: the
         * IReturn entries are 0x8f, 0x1a2, 0x2a6 and 0x2ac. Picking the right prefix is what
         * selects the right view.
         */
        @IdRes public static final int activity_CouponCheck_IReturn = 0x7f09008f;
        @IdRes public static final int activity_CouponCheck_LReturn = 0x7f090090;
        @IdRes public static final int activity_CouponCheck_RListview = 0x7f090091;
        @IdRes public static final int activity_CouponCheck_RTittle = 0x7f090092;
        @IdRes public static final int activity_CouponCheck_ScrollView = 0x7f090093;
        @IdRes public static final int activity_CouponCheck_TReturn = 0x7f090094;
        /**
         * The activity_Distrbution_ names run from 0x7f090095 to 0x7f0900cc. They come before the
         * two activity_Distribution_ names at 0x7f0900cd and 0x7f0900ce because the sixth letter
         * 'b' (0x62) sorts before 'i' (0x69). These are two distinct prefixes, and a constant from
         * one never equals a constant from the other.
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
        /**
         * Names that share a long stem separate on later characters.
         * activity_Distrbution_IPlayAlipayIAlipay (0x9d) comes before
         * activity_Distrbution_IPlayAlipayICheck (0x9e) because 'A' (0x41) precedes 'C' (0x43) at
         * the point where they first differ.
         */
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
         * activity_Distrbution_Rfreight (0x7f0900ad) comes after activity_Distrbution_RTime (0xac)
         * because lowercase 'f' (0x66) sorts after uppercase 'T' (0x54). For the same reason
         * activity_Distrbution_TfreightTxt1 (0xcc) is the last Distrbution entry, following TToday
         * (0xcb).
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
         * The two activity_Distribution_ names are 0x7f0900cd and 0x7f0900ce. They are used by
         * their exact spelling. A lookup that uses an activity_Distrbution_ constant lands on a
         * different id.
         */
        @IdRes public static final int activity_Distribution_LList = 0x7f0900cd;
        @IdRes public static final int activity_Distribution_RTittle = 0x7f0900ce;
        /**
         * The activity_EvaluateOrder_ group spans 0x7f0900cf to 0x7f0900dc.
         * activity_EvaluateOrder_RREvaluate (0xd6) sorts before
         * activity_EvaluateOrder_RatingBarREvaluate (0xd9) because uppercase 'R' (0x52) precedes
         * lowercase 'a' (0x61) in the second letter after the underscore.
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
        /**
         * The activity_Evalute_ names follow at 0x7f0900dd to 0x7f0900fe. They come after
         * EvaluateOrder because in "Evalu-a-te" and "Evalu-t-e" the character 'a' (0x61) precedes
         * 't' (0x74). Evalute and EvaluateOrder are separate prefixes with no values in common.
         */
        @IdRes public static final int activity_Evalute_IBack = 0x7f0900dd;
        @IdRes public static final int activity_Evalute_IFong = 0x7f0900de;
        @IdRes public static final int activity_Evalute_LCommentList = 0x7f0900df;
        @IdRes public static final int activity_Evalute_RBack = 0x7f0900e0;
        @IdRes public static final int activity_Evalute_RComment = 0x7f0900e1;
        @IdRes public static final int activity_Evalute_RCommentTittle = 0x7f0900e2;
        @IdRes public static final int activity_Evalute_RCommodityScore = 0x7f0900e3;
        /**
         * Each score name is followed by a longer one that extends it.
         * activity_Evalute_RCommodityScore is 0xe3 and activity_Evalute_RCommodityScoreStart is
         * 0xe4. The rider and service pairs follow the same pattern at 0xe9/0xea and 0xec/0xed.
         */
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
         * activity_Game2_ (0x7f0900ff to 0x7f090101) comes before activity_Game_ (0x7f090102 to
         * 0x7f090104) because the digit '2' (0x32) sorts before '_' (0x5f). Each prefix has its
         * own RGameBtn, RTittle and WebView, so the two sets of three ids never overlap.
         */
        @IdRes public static final int activity_Game2_RGameBtn = 0x7f0900ff;
        @IdRes public static final int activity_Game2_RTittle = 0x7f090100;
        @IdRes public static final int activity_Game2_WebView = 0x7f090101;
        @IdRes public static final int activity_Game_RGameBtn = 0x7f090102;
        @IdRes public static final int activity_Game_RTittle = 0x7f090103;
        @IdRes public static final int activity_Game_WebView = 0x7f090104;
        /**
         * The activity_GpsLocation_ group runs 0x7f090105 to 0x7f090111. Its final name,
         * activity_GpsLocation_map, ends in lowercase, so it sorts after every capital-letter
         * suffix such as TTxt1 (0x110).
         */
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
         * activity_Guide_ViewPage (0x7f090112) is the only id with the Guide prefix. It sits
         * between GpsLocation and HomeSearch because 'u' (0x75) follows 'p' (0x70) at the second
         * letter.
         */
        @IdRes public static final int activity_Guide_ViewPage = 0x7f090112;
        /**
         * The activity_HomeSearch_ names take 0x7f090113 to 0x7f090118. The item_HomeSearch_ names
         * near the end of this class use the same middle segment but lie at 0x7f09038a onward, so
         * they are separate ids.
         */
        @IdRes public static final int activity_HomeSearch_ESearch = 0x7f090113;
        @IdRes public static final int activity_HomeSearch_IBack = 0x7f090114;
        @IdRes public static final int activity_HomeSearch_ISearch = 0x7f090115;
        @IdRes public static final int activity_HomeSearch_LFragment = 0x7f090116;
        @IdRes public static final int activity_HomeSearch_RTittle = 0x7f090117;
        @IdRes public static final int activity_HomeSearch_VFragment = 0x7f090118;
        /**
         * The activity_MarketSettled_ group spans 0x7f090119 to 0x7f09012e. The E-prefixed names
         * (0x119 to 0x11c) come before the R and T names, and each TMarket field name precedes its
         * "2" variant, for example TMarketPeople 0x12a and TMarketPeople2 0x12b.
         */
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
        /**
         * The activity_OrderDetail_ group starts at 0x7f09012f and, counting the names after the
         * layout change below, ends at 0x7f090152. The TMessage names are ordered by the word
         * after TMessage, and each is followed by its Txt variant; for example TMessageAddress is
         * 0x13e and TMessageAddressTxt is 0x13f.
         */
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
        /**
         * activity_OrderDetail_TRealPay is 0x7f09014a. Spellings that differ only in letter case
         * or a missing letter, TrealPay (0x150) and realPay (0x152), are separate constants with
         * separate values. A lookup with one will not find a view registered under another.
         */
        @IdRes public static final int activity_OrderDetail_TRealPay = 0x7f09014a;
        @IdRes public static final int activity_OrderDetail_TSend = 0x7f09014b;
        @IdRes public static final int activity_OrderDetail_TSendTxt = 0x7f09014c;
        @IdRes public static final int activity_OrderDetail_TTotalPay = 0x7f09014d;
        @IdRes public static final int activity_OrderDetail_TTotalPayTxt = 0x7f09014e;

        @IdRes
        public static final int activity_OrderDetail_TotalPay = 0x7f09014f;
        @IdRes
        public static final int activity_OrderDetail_TrealPay = 0x7f090150;
        /**
         * The lowercase suffixes come last in the OrderDetail group: code 0x151 and realPay 0x152.
         * They follow every uppercase suffix because 'c' and 'r' both sort after 'T'.
         */
        @IdRes
        public static final int activity_OrderDetail_code = 0x7f090151;
        @IdRes
        public static final int activity_OrderDetail_realPay = 0x7f090152;
        /**
         * activity_OrderList_RTittle (0x7f090153) is the only OrderList id. It falls between
         * OrderDetail and OrderPay because 'L' (0x4c) sorts between 'D' (0x44) and 'P' (0x50).
         */
        @IdRes
        public static final int activity_OrderList_RTittle = 0x7f090153;
        /**
         * The activity_OrderPay_ group runs 0x7f090154 to 0x7f09016b. It repeats several suffixes
         * also used under AddOrder and Distrbution, such as BAddOrder, CIntegralCheck and
         * IPlayAlipayICheck. The values differ: CIntegralCheck is 0x155 here and 0x70 under
         * AddOrder.
         */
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
        /**
         * The wechat pair, IPlayWechatIAlipay (0x159) and IPlayWechatICheck (0x15a), sorts after
         * the Alipay pair at 0x157 and 0x158 because 'W' (0x57) follows 'A' (0x41) after "IPlay".
         */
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
        /**
         * activity_OrderPay_RPlayWehat (0x161) is a different spelling from the IPlayWechat names.
         * Code must use it exactly as written to reach the view it identifies.
         */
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
        /**
         * activity_OrderPay_TPlaywechatTxt2 (0x16a) sorts after TPlayAlipayTxt2 (0x169) because
         * lowercase 'w' (0x77) follows uppercase 'A'. It is also distinct from any IPlayWechat
         * constant.
         */
        @IdRes
        public static final int activity_OrderPay_TPlaywechatTxt2 = 0x7f09016a;
        @IdRes
        public static final int activity_OrderPay_TTxt1 = 0x7f09016b;
        /**
         * activity_OrderSearch_ (0x7f09016c to 0x16f) comes before activity_Order_ (0x170 to
         * 0x175). After "Order", the character 'S' (0x53) sorts below '_' (0x5f).
         */
        @IdRes
        public static final int activity_OrderSearch_ESearch = 0x7f09016c;
        @IdRes
        public static final int activity_OrderSearch_IBack = 0x7f09016d;
        @IdRes
        public static final int activity_OrderSearch_ISearch = 0x7f09016e;
        @IdRes
        public static final int activity_OrderSearch_RTittle = 0x7f09016f;
        /**
         * The activity_Order_ names end with Llistview (0x173), TTittle (0x174) and scrollView
         * (0x175). The lowercase 's' puts scrollView last. It is not the same id as any ScrollView
         * constant with a capital S elsewhere in this class.
         */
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
        /**
         * The activity_PayDistrbution_ group spans 0x7f090176 to 0x7f090183. Its TTxt1 to TTxt3
         * names, at 0x181 to 0x183, sort after TTime (0x180) because 'x' (0x78) follows 'i' (0x69)
         * at the third character of the suffix.
         */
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
        /**
         * activity_RiderPosition_ covers 0x7f090196 to 0x7f0901a1. Link1 (0x199) sorts after
         * LReturn (0x198) because lowercase 'i' follows uppercase 'R' at the second character.
         */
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
        /**
         * activity_SCoupon_ (0x1a2 to 0x1a7) precedes activity_Search_ (0x1a8 to 0x1ad). At the
         * second character, uppercase 'C' sorts below lowercase 'e'.
         */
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
        /**
         * activity_Search_ with a capital S is a different prefix from activity_search_ with a
         * lowercase s at 0x7f0901f3. The capital-S names come first, and the two families share no
         * values.
         */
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
        /**
         * The activity_SendAdd_ group takes 0x7f0901ae to 0x7f0901bc and mirrors several
         * MarketSettled suffixes, such as EMarketPeople and RApply. Each has its own number:
         * SendAdd RApply is 0x1b1 and MarketSettled RApply is 0x11e.
         */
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
         * The two activity_UpdateAddress_ names, 0x1bd and 0x1be, are the last capitalised
         * activity_ prefix. 'U' is the highest capital that starts any of them here, so every
         * lowercase prefix follows.
         */
        @IdRes
        public static final int activity_UpdateAddress_IDelete = 0x7f0901bd;
        @IdRes
        public static final int activity_UpdateAddress_TTittle = 0x7f0901be;
        /**
         * activity_checkAddress_ (0x7f0901bf to 0x7f0901cb) is the first prefix whose segment
         * starts with a lowercase letter. It follows activity_UpdateAddress_ because 'c' (0x63)
         * sorts after 'U' (0x55).
         */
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
        /**
         * activity_chooser_view_content (0x1cc) sorts after the checkAddress names because 'o'
         * (0x6f) follows 'e' (0x65) at the third letter of the segment.
         */
        @IdRes
        public static final int activity_chooser_view_content = 0x7f0901cc;
        /**
         * The activity_live_ group runs 0x1cd to 0x1d2. activity_live_TTittle (0x1d1) and
         * activity_live_tittle (0x1d2) differ in case and in one letter, so they are two separate
         * ids.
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
        /**
         * The activity_login_ names cover 0x1d3 to 0x1dc. Close (0x1d3) comes first as the only
         * suffix with a capital letter; the lowercase suffixes follow in letter order.
         */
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
        /**
         * The activity_main_ group spans 0x1dd to 0x1ea. Capitalised suffixes such as IHomepage
         * and Tgoodscart come before bottom, lgoodscart and lhomepage. Igoodscart (0x1e0) sorts
         * after IOrder (0x1df) because 'g' follows 'O'.
         */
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
        /**
         * activity_mineNext_LFragment (0x1eb) is the only mineNext id. Several other screens use
         * an LFragment suffix, such as HomeSearch (0x116), Search (0x1ab), second (0x200) and main
         * (0x1e1), and each is a different value.
         */
        @IdRes
        public static final int activity_mineNext_LFragment = 0x7f0901eb;
        /**
         * The activity_oldShop_ names take 0x1ec to 0x1f2. GGridView is first because 'G' is the
         * lowest leading capital in the group.
         */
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
         * The two activity_search_ names, 0x1f3 and 0x1f4, are separate from the capital-S
         * activity_Search_ names at 0x1a8 to 0x1ad.
         */
        @IdRes
        public static final int activity_search_Llistview = 0x7f0901f3;
        @IdRes
        public static final int activity_search_scrollView = 0x7f0901f4;
        /**
         * The activity_seasonfood_ group runs 0x1f5 to 0x1fc. tittle (0x1fc) comes after the
         * capitalised suffixes because lowercase 't' sorts above them all.
         */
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
        /**
         * activity_second_ covers 0x1fd to 0x208. activity_second_title (0x207) and
         * activity_second_tittle (0x208) are two separate constants. Code must use the exact one
         * tied to the intended view.
         */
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
         * actvity_Live_VViewPage (0x7f090209) sorts after every activity_ name: at the fourth
         * character 'v' (0x76) follows 'i' (0x69). It is spelled as shown and has no link to the
         * activity_live_ ids at 0x1cd to 0x1d2.
         */
        @IdRes
        public static final int actvity_Live_VViewPage = 0x7f090209;
        /**
         * add (0x20a) comes before addPopupwindow_ (0x20b to 0x210), which comes before
         * add_address (0x211). The prefix-first rule places "add" first, and 'P' (0x50) sorts
         * below '_' (0x5f).
         */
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
        /**
         * From alertTitle onward the ids are mostly single words or short snake_case names. They
         * keep stepping by one, from 0x212 upward, with no gap between the prefixed screen names
         * and these.
         */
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
        /**
         * The btn_ names take 0x221 to 0x224. Other single-word names such as cancel (0x226) and
         * confirm (0x23a) are separate ids, even where the meaning looks similar.
         */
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
        /**
         * cancle_choose (0x228) and cancle_order (0x229) are spelled as shown and sort after
         * cancel_action (0x227), because 'l' follows 'e' at the fifth letter.
         */
        @IdRes
        public static final int cancle_choose = 0x7f090228;
        @IdRes
        public static final int cancle_order = 0x7f090229;
        @IdRes
        public static final int category_name = 0x7f09022a;
        @IdRes
        public static final int cb_isturn = 0x7f09022b;
        /**
         * The center and center_ names run 0x22c to 0x230. center has the shortest name, so the
         * prefix-first rule puts it before its underscore variants.
         */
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
        /**
         * The dialog_ names span 0x7f09024c to 0x7f09026b. Capitalised segments such as
         * dialog_AddOrder_ and dialog_LiveShopCar_ come first, followed by the lowercase ones,
         * dialog_cancle through dialog_title.
         */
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
        /**
         * dialog_LiveShopCar (0x253) precedes its underscore variants at 0x254 to 0x256 under the
         * prefix-first rule. The bare name and the suffixed ones are different ids.
         */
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
        /**
         * The dialog_endgame_ names use 0x259 to 0x25c and dialog_gift_ uses 0x25d to 0x263. Each
         * pair of adjacent prefixes joins with no unused value between them.
         */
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
        /**
         * disableHome (0x26c) sorts before disabled (0x26d) because uppercase 'H' (0x48) precedes
         * lowercase 'd' (0x64).
         */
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
        @IdRes
        public static final int enterAlways = 0x7f090274;

        /**
         * Blank lines between entries start here and are layout only. enterAlwaysCollapsed (0x275)
         * follows enterAlways (0x274) because the shorter name is its prefix.
         */
        @IdRes
        public static final int enterAlwaysCollapsed = 0x7f090275;

        /**
         * The et_ names take 0x276 to 0x27a. et_phone and et_register_phone are distinct ids,
         * 0x277 and 0x27a.
         */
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

        /**
         * The fill and fit_ names run 0x27e to 0x284. Within fit_, "center", "end", "start" and
         * "xy" sort by first letter, giving 0x281, 0x282, 0x283 and 0x284.
         */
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
         * The fragment_ names span 0x7f090288 to 0x7f09034a. The capitalised segments, from
         * fragment_AddAddress_ through fragment_UpdateAddress_, end at 0x2d8. The lowercase
         * segments begin at fragment_addaddress_ (0x2d9).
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
         * fragment_AddressList_ (0x28c to 0x290) and fragment_addressList_IBack (0x2f0) differ
         * only in the case of one letter and are unrelated values.
         * fragment_AddressList_IAddAddress is 0x28c.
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

        /**
         * The fragment_Complaint_ names cover 0x291 to 0x2a5. The ITypeOther, ITypeSend and
         * ITypeShop names (0x296 to 0x298) sort by the word after IType: O, Se, Sh.
         */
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

        /**
         * fragment_Coupon_ (0x2a6 to 0x2ab) and fragment_EvaluatedNo_ (0x2ac to 0x2b1) use the
         * same six suffixes as activity_CouponCheck_. Matching suffixes in these three groups
         * never share a number.
         */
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
         * fragment_Join_ with a capital J (0x2b2 to 0x2b5) is separate from fragment_join_ with a
         * lowercase j (0x316 to 0x322). fragment_Join_IReturn is 0x2b2.
         */
        @IdRes
        public static final int fragment_Join_IReturn = 0x7f0902b2;

        @IdRes
        public static final int fragment_Join_LReturn = 0x7f0902b3;

        @IdRes
        public static final int fragment_Join_RTittle = 0x7f0902b4;

        @IdRes
        public static final int fragment_Join_TReturn = 0x7f0902b5;

        /**
         * The three fragment_Order_ names, 0x2b6 to 0x2b8, are separate from the activity_Order_
         * ids at 0x170 to 0x175.
         */
        @IdRes
        public static final int fragment_Order_RHistory = 0x7f0902b6;

        @IdRes
        public static final int fragment_Order_RTittle = 0x7f0902b7;

        @IdRes
        public static final int fragment_Order_RToday = 0x7f0902b8;

        /**
         * fragment_Recommend_ runs 0x2b9 to 0x2c0. The upper-case R in Recommend puts it after
         * Order and before UpdateAddress.
         */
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
         * fragment_UpdateAddress_ covers 0x2c1 to 0x2d8. It has nearly the same suffix list as
         * fragment_addaddress_ at 0x2d9 to 0x2ef, but each name maps to its own value. For
         * example, EName is 0x2c4 here and 0x2dd there.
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

        /**
         * RSexBoy (0x2ce) sorts before RSexGrils (0x2cf) because 'B' precedes 'G'. The T variants
         * follow the same order at 0x2d6 and 0x2d7.
         */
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

        /**
         * fragment_addaddress_ (0x2d9 to 0x2ef) is the first lowercase fragment segment. It
         * includes CDefaultAddress and RDefault, which have no counterpart under
         * fragment_UpdateAddress_.
         */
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

        /**
         * fragment_address_prompt (0x2f1) follows fragment_addressList_IBack (0x2f0) because 'L'
         * (0x4c) sorts below '_' (0x5f).
         */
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

        /**
         * fragment_homepage_ spans 0x2f6 to 0x30e. fragment_homepage_TTittle (0x30b) and
         * fragment_homepage_tittle (0x30e) are separate ids that differ in case and in one letter.
         */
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

        /**
         * fragment_homepage_LNullMapLink (0x300) follows fragment_homepage_LNullMap (0x2ff) under
         * the prefix-first rule. The two stay distinct ids.
         */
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

        /**
         * The fragment_integral_ names take 0x30f to 0x315. Top (0x315) follows TIntegral (0x314)
         * because lowercase 'o' sorts after uppercase 'I'.
         */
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

        /**
         * The lowercase fragment_join_ names (0x316 to 0x322) sort by their suffix's first capital
         * letter, I, R, then T, so the TAdvertisementEmail names come last.
         */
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

        /**
         * fragment_mine_ covers 0x327 to 0x340. fragment_mine_Rend (0x338) sorts after RTop
         * (0x337) because lowercase 'e' follows 'T'.
         */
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

        /**
         * fragment_mine_TCouponNumebr (0x339) is spelled as shown. Its pairing with TCouponTxt
         * (0x33a) comes only from adjacent names, not from any link in the values.
         */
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

        /**
         * The fragment_updataphone_ group takes 0x341 to 0x34a and ends the fragment_ names.
         * fragment_updataphone_TPhoneFront (0x34a) is a separate id from fragment_mine_TPhoneFront
         * (0x33f).
         */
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

        /**
         * The go_to_ names (0x34b, 0x34c) and goods_title (0x34d) sort by the character after
         * "go": '_' (0x5f) before 'o' (0x6f).
         */
        @IdRes
        public static final int go_to_see = 0x7f09034b;

        @IdRes
        public static final int go_to_shop = 0x7f09034c;

        @IdRes
        public static final int goods_title = 0x7f09034d;

        @IdRes
        public static final int gridview = 0x7f09034e;

        /**
         * home (0x34f), homeAsUp (0x350) and home_drabtn (0x351) follow the prefix-first rule,
         * then 'A' before '_'. home_drabtn and drabtn (0x26e) are separate ids.
         */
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

        /**
         * The item_ names run from 0x7f09035b to 0x7f09038e. item_Addorder_ with a lowercase o
         * differs from activity_AddOrder_ in case and in prefix, so item_Addorder_TMoney (0x35d)
         * has no relation to any AddOrder value.
         */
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

        /**
         * item_CouponType0_, item_CouponType1_ and item_CouponType2_ sort by their digit, starting
         * at 0x362, 0x365 and 0x36d. Within CouponType1 the two RState names (0x365, 0x366) come
         * before the T names.
         */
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

        /**
         * item_EvaluateOrder_ spans 0x36e to 0x386. The IDelete1 to IDelete3 and IImg1 to IImg3
         * names each take three consecutive values, in the order of their trailing digits.
         */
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

        /**
         * The three item_FEvaluate_ names are 0x387 to 0x389, ordered TIntegral, TTime, TType by
         * the second letter of the suffix.
         */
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

        /**
         * item_HomeSearch_IDistance is the last id, 0x7f09038e, which is 2131297166 in decimal.
         * That is below Integer.MAX_VALUE (2147483647), so the int stays positive, like every
         * other id here.
         */
        @IdRes
        public static final int item_HomeSearch_IDistance = 0x7f09038e;
    }

    public static final class attr {
        @AttrRes
        public static final int actionBarDivider = 2130968576;
        @AttrRes
        public static final int actionBarItemBackground = 2130968577;
        @AttrRes
        public static final int actionBarPopupTheme = 2130968578;
        @AttrRes
        public static final int actionBarSize = 2130968579;
        @AttrRes
        public static final int actionBarSplitStyle = 2130968580;
        @AttrRes
        public static final int actionBarStyle = 2130968581;
        @AttrRes
        public static final int actionBarTabBarStyle = 2130968582;
        @AttrRes
        public static final int actionBarTabStyle = 2130968583;
        @AttrRes
        public static final int actionBarTabTextStyle = 2130968584;
        @AttrRes
        public static final int actionBarTheme = 2130968585;
        @AttrRes
        public static final int actionBarWidgetTheme = 2130968586;
        @AttrRes
        public static final int actionButtonStyle = 2130968587;
        @AttrRes
        public static final int actionDropDownStyle = 2130968588;
        @AttrRes
        public static final int actionLayout = 2130968589;
        @AttrRes
        public static final int actionMenuTextAppearance = 2130968590;
        @AttrRes
        public static final int actionMenuTextColor = 2130968591;
        @AttrRes
        public static final int actionModeBackground = 2130968592;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 2130968593;
        @AttrRes
        public static final int actionModeCloseDrawable = 2130968594;
        @AttrRes
        public static final int actionModeCopyDrawable = 2130968595;
        @AttrRes
        public static final int actionModeCutDrawable = 2130968596;
        @AttrRes
        public static final int actionModeFindDrawable = 2130968597;
        @AttrRes
        public static final int actionModePasteDrawable = 2130968598;
        @AttrRes
        public static final int actionModePopupWindowStyle = 2130968599;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 2130968600;
        @AttrRes
        public static final int actionModeShareDrawable = 2130968601;
        @AttrRes
        public static final int actionModeSplitBackground = 2130968602;
        @AttrRes
        public static final int actionModeStyle = 2130968603;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 2130968604;
        @AttrRes
        public static final int actionOverflowButtonStyle = 2130968605;
        @AttrRes
        public static final int actionOverflowMenuStyle = 2130968606;
        @AttrRes
        public static final int actionProviderClass = 2130968607;
        @AttrRes
        public static final int actionViewClass = 2130968608;
        @AttrRes
        public static final int activityChooserViewStyle = 2130968609;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 2130968610;
        @AttrRes
        public static final int alertDialogCenterButtons = 2130968611;
        @AttrRes
        public static final int alertDialogStyle = 2130968612;
        @AttrRes
        public static final int alertDialogTheme = 2130968613;
        @AttrRes
        public static final int allowStacking = 2130968614;
        /**
         * alpha (2130968615) follows allowStacking (2130968614) because "allo" sorts before "alph"
         * ('l' 0x6c vs 'p' 0x70). arrowHeadLength and arrowShaftLength follow at ...616 and
         * ...617.
         */
        @AttrRes
        public static final int alpha = 2130968615;
        @AttrRes
        public static final int arrowHeadLength = 2130968616;
        @AttrRes
        public static final int arrowShaftLength = 2130968617;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 2130968618;
        @AttrRes
        public static final int background = 2130968619;
        @AttrRes
        public static final int backgroundSplit = 2130968620;
        @AttrRes
        public static final int backgroundStacked = 2130968621;
        @AttrRes
        public static final int backgroundTint = 2130968622;
        @AttrRes
        public static final int backgroundTintMode = 2130968623;
        /**
         * banner_default_image (2130968624) and banner_layout (...625) come before barLength
         * (...626) because 'n' (0x6e) sorts below 'r' (0x72) at the third letter. The underscore
         * only matters after "banner".
         */
        @AttrRes
        public static final int banner_default_image = 2130968624;
        @AttrRes
        public static final int banner_layout = 2130968625;
        @AttrRes
        public static final int barLength = 2130968626;
        @AttrRes
        public static final int behavior_autoHide = 2130968627;
        @AttrRes
        public static final int behavior_hideable = 2130968628;
        @AttrRes
        public static final int behavior_overlapTop = 2130968629;
        @AttrRes
        public static final int behavior_peekHeight = 2130968630;
        @AttrRes
        public static final int behavior_skipCollapsed = 2130968631;
        @AttrRes
        public static final int borderWidth = 2130968632;
        @AttrRes
        public static final int borderlessButtonStyle = 2130968633;
        @AttrRes
        public static final int bottomMargin = 2130968634;
        @AttrRes
        public static final int bottomSheetDialogTheme = 2130968635;
        @AttrRes
        public static final int bottomSheetStyle = 2130968636;
        @AttrRes
        public static final int buttonBarButtonStyle = 2130968637;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 2130968638;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 2130968639;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 2130968640;
        @AttrRes
        public static final int buttonBarStyle = 2130968641;
        @AttrRes
        public static final int buttonGravity = 2130968642;
        @AttrRes
        public static final int buttonPanelSideLayout = 2130968643;
        @AttrRes
        public static final int buttonStyle = 2130968644;
        @AttrRes
        public static final int buttonStyleSmall = 2130968645;
        @AttrRes
        public static final int buttonTint = 2130968646;
        @AttrRes
        public static final int buttonTintMode = 2130968647;
        /**
         * The card names run from 2130968648 to 2130968653. In hex these are 0x7f040048 to
         * 0x7f04004d, so a hex value seen in a log converts directly to one of these decimals.
         */
        @AttrRes
        public static final int cardBackgroundColor = 2130968648;
        @AttrRes
        public static final int cardCornerRadius = 2130968649;
        @AttrRes
        public static final int cardElevation = 2130968650;
        @AttrRes
        public static final int cardMaxElevation = 2130968651;
        @AttrRes
        public static final int cardPreventCornerOverlap = 2130968652;
        @AttrRes
        public static final int cardUseCompatPadding = 2130968653;
        @AttrRes
        public static final int checkboxStyle = 2130968654;
        @AttrRes
        public static final int checkedTextViewStyle = 2130968655;
        /**
         * The civ_ names (2130968656 to ...660) follow checkedTextViewStyle because 'i' (0x69)
         * sorts after 'h' (0x68) at the second letter. They precede clickable (...661).
         */
        @AttrRes
        public static final int civ_border_color = 2130968656;
        @AttrRes
        public static final int civ_border_overlay = 2130968657;
        @AttrRes
        public static final int civ_border_width = 2130968658;
        @AttrRes
        public static final int civ_circle_background_color = 2130968659;
        @AttrRes
        public static final int civ_fill_color = 2130968660;
        @AttrRes
        public static final int clickable = 2130968661;
        @AttrRes
        public static final int closeIcon = 2130968662;
        @AttrRes
        public static final int closeItemLayout = 2130968663;
        @AttrRes
        public static final int collapseContentDescription = 2130968664;
        @AttrRes
        public static final int collapseIcon = 2130968665;
        @AttrRes
        public static final int collapsedTitleGravity = 2130968666;
        @AttrRes
        public static final int collapsedTitleTextAppearance = 2130968667;
        /**
         * attr.color (2130968668) is a different constant from any member of the color class.
         * attr.colorAccent is 2130968669 = 0x7f04005d, while color.colorAccent is 2131099697 =
         * 0x7f060031, so the two names are not interchangeable.
         */
        @AttrRes
        public static final int color = 2130968668;
        @AttrRes
        public static final int colorAccent = 2130968669;
        @AttrRes
        public static final int colorBackgroundFloating = 2130968670;
        @AttrRes
        public static final int colorButtonNormal = 2130968671;
        @AttrRes
        public static final int colorControlActivated = 2130968672;
        @AttrRes
        public static final int colorControlHighlight = 2130968673;
        @AttrRes
        public static final int colorControlNormal = 2130968674;
        @AttrRes
        public static final int colorPrimary = 2130968675;
        @AttrRes
        public static final int colorPrimaryDark = 2130968676;
        @AttrRes
        public static final int colorSwitchThumbNormal = 2130968677;
        @AttrRes
        public static final int commitIcon = 2130968678;
        @AttrRes
        public static final int constraintSet = 2130968679;
        @AttrRes
        public static final int contentInsetEnd = 2130968680;
        @AttrRes
        public static final int contentInsetEndWithActions = 2130968681;
        @AttrRes
        public static final int contentInsetLeft = 2130968682;
        @AttrRes
        public static final int contentInsetRight = 2130968683;
        @AttrRes
        public static final int contentInsetStart = 2130968684;
        @AttrRes
        public static final int contentInsetStartWithNavigation = 2130968685;
        @AttrRes
        public static final int contentPadding = 2130968686;
        @AttrRes
        public static final int contentPaddingBottom = 2130968687;
        @AttrRes
        public static final int contentPaddingLeft = 2130968688;
        @AttrRes
        public static final int contentPaddingRight = 2130968689;
        @AttrRes
        public static final int contentPaddingTop = 2130968690;
        @AttrRes
        public static final int contentScrim = 2130968691;
        @AttrRes
        public static final int controlBackground = 2130968692;
        @AttrRes
        public static final int counterEnabled = 2130968693;
        @AttrRes
        public static final int counterMaxLength = 2130968694;
        @AttrRes
        public static final int counterOverflowTextAppearance = 2130968695;
        @AttrRes
        public static final int counterTextAppearance = 2130968696;
        @AttrRes
        public static final int customNavigationLayout = 2130968697;
        @AttrRes
        public static final int defaultQueryHint = 2130968698;
        /**
         * delay_time (2130968699) sits between defaultQueryHint and dialogPreferredPadding in
         * character order. Its underscore does not change its place, because "del" already sorts
         * after "def" and before "dia".
         */
        @AttrRes
        public static final int delay_time = 2130968699;
        @AttrRes
        public static final int dialogPreferredPadding = 2130968700;
        @AttrRes
        public static final int dialogTheme = 2130968701;
        @AttrRes
        public static final int direction = 2130968702;
        @AttrRes
        public static final int displayOptions = 2130968703;
        @AttrRes
        public static final int divider = 2130968704;
        @AttrRes
        public static final int dividerHorizontal = 2130968705;
        @AttrRes
        public static final int dividerPadding = 2130968706;
        @AttrRes
        public static final int dividerVertical = 2130968707;
        @AttrRes
        public static final int drawableSize = 2130968708;
        @AttrRes
        public static final int drawerArrowStyle = 2130968709;
        @AttrRes
        public static final int dropDownListViewStyle = 2130968710;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 2130968711;
        @AttrRes
        public static final int editTextBackground = 2130968712;
        @AttrRes
        public static final int editTextColor = 2130968713;
        @AttrRes
        public static final int editTextStyle = 2130968714;
        @AttrRes
        public static final int elevation = 2130968715;
        @AttrRes
        public static final int errorEnabled = 2130968716;
        @AttrRes
        public static final int errorTextAppearance = 2130968717;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 2130968718;
        @AttrRes
        public static final int expanded = 2130968719;
        @AttrRes
        public static final int expandedTitleGravity = 2130968720;
        @AttrRes
        public static final int expandedTitleMargin = 2130968721;
        @AttrRes
        public static final int expandedTitleMarginBottom = 2130968722;
        @AttrRes
        public static final int expandedTitleMarginEnd = 2130968723;
        @AttrRes
        public static final int expandedTitleMarginStart = 2130968724;
        @AttrRes
        public static final int expandedTitleMarginTop = 2130968725;
        @AttrRes
        public static final int expandedTitleTextAppearance = 2130968726;
        /**
         * fabSize is the last attribute, 2130968727. Any code that assumes a range of attribute
         * values would see this as its upper bound: 0x7f040097.
         */
        @AttrRes
        public static final int fabSize = 2130968727;
    }

    public static final class color {
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 2131099648;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 2131099649;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 2131099650;
        @ColorRes
        public static final int abc_btn_colored_text_material = 2131099651;
        @ColorRes
        public static final int abc_color_highlight_material = 2131099652;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 2131099653;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 2131099654;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 2131099655;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 2131099656;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 2131099657;
        @ColorRes
        public static final int abc_primary_text_material_dark = 2131099658;
        @ColorRes
        public static final int abc_primary_text_material_light = 2131099659;
        @ColorRes
        public static final int abc_search_url_text = 2131099660;
        @ColorRes
        public static final int abc_search_url_text_normal = 2131099661;
        @ColorRes
        public static final int abc_search_url_text_pressed = 2131099662;
        @ColorRes
        public static final int abc_search_url_text_selected = 2131099663;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 2131099664;
        @ColorRes
        public static final int abc_secondary_text_material_light = 2131099665;
        @ColorRes
        public static final int abc_tint_btn_checkable = 2131099666;
        @ColorRes
        public static final int abc_tint_default = 2131099667;
        @ColorRes
        public static final int abc_tint_edittext = 2131099668;
        @ColorRes
        public static final int abc_tint_seek_thumb = 2131099669;
        @ColorRes
        public static final int abc_tint_spinner = 2131099670;
        @ColorRes
        public static final int abc_tint_switch_thumb = 2131099671;
        @ColorRes
        public static final int abc_tint_switch_track = 2131099672;
        @ColorRes
        public static final int accent_material_dark = 2131099673;
        @ColorRes
        public static final int accent_material_light = 2131099674;
        @ColorRes
        public static final int background_floating_material_dark = 2131099675;
        @ColorRes
        public static final int background_floating_material_light = 2131099676;
        @ColorRes
        public static final int background_material_dark = 2131099677;
        @ColorRes
        public static final int background_material_light = 2131099678;
        /**
         * The bottom_ colors run 2131099679 to 2131099682. bottom_text_normal and
         * bottom_text_pressed are neighbours only because of name order; the values carry no
         * pairing.
         */
        @ColorRes
        public static final int bottom_black = 2131099679;
        @ColorRes
        public static final int bottom_text_normal = 2131099680;
        @ColorRes
        public static final int bottom_text_pressed = 2131099681;
        @ColorRes
        public static final int bottom_white = 2131099682;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 2131099683;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 2131099684;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 2131099685;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 2131099686;
        @ColorRes
        public static final int bright_foreground_material_dark = 2131099687;
        @ColorRes
        public static final int bright_foreground_material_light = 2131099688;
        @ColorRes
        public static final int btn_orgran = 2131099689;
        @ColorRes
        public static final int button_material_dark = 2131099690;
        @ColorRes
        public static final int button_material_light = 2131099691;
        @ColorRes
        public static final int cardview_dark_background = 2131099692;
        @ColorRes
        public static final int cardview_light_background = 2131099693;
        @ColorRes
        public static final int cardview_shadow_end_color = 2131099694;
        @ColorRes
        public static final int cardview_shadow_start_color = 2131099695;
        @ColorRes
        public static final int classyify_text = 2131099696;
        /**
         * color.colorAccent, colorPrimary and colorPrimaryDark (2131099697 to ...699) share names
         * with attr members at 2130968669, ...675 and ...676. Which class is named decides which
         * number a caller receives.
         */
        @ColorRes
        public static final int colorAccent = 2131099697;
        @ColorRes
        public static final int colorPrimary = 2131099698;
        @ColorRes
        public static final int colorPrimaryDark = 2131099699;
        /**
         * color_Black (2131099700) and color_black (2131099704) differ only in the case of the B.
         * Uppercase sorts first, which is why four other color_ names fall between them. Java
         * treats them as two separate fields with different values.
         */
        @ColorRes
        public static final int color_Black = 2131099700;
        @ColorRes
        public static final int color_background = 2131099701;
        @ColorRes
        public static final int color_background_not_pressed = 2131099702;
        @ColorRes
        public static final int color_background_pressed = 2131099703;
        @ColorRes
        public static final int color_black = 2131099704;
        @ColorRes
        public static final int color_gray = 2131099705;
        @ColorRes
        public static final int color_txtwhite = 2131099706;
        @ColorRes
        public static final int color_white = 2131099707;
        @ColorRes
        public static final int color_white2 = 2131099708;
        @ColorRes
        public static final int design_bottom_navigation_shadow_color = 2131099709;
        @ColorRes
        public static final int design_error = 2131099710;
        @ColorRes
        public static final int design_fab_shadow_end_color = 2131099711;
        @ColorRes
        public static final int design_fab_shadow_mid_color = 2131099712;
        @ColorRes
        public static final int design_fab_shadow_start_color = 2131099713;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 2131099714;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 2131099715;
        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 2131099716;
        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 2131099717;
        @ColorRes
        public static final int design_snackbar_background_color = 2131099718;
        @ColorRes
        public static final int design_textinput_error_color_dark = 2131099719;
        @ColorRes
        public static final int design_textinput_error_color_light = 2131099720;
        @ColorRes
        public static final int design_tint_password_toggle = 2131099721;
        @ColorRes
        public static final int details_addcartcolor = 2131099722;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 2131099723;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 2131099724;
        @ColorRes
        public static final int dim_foreground_material_dark = 2131099725;
        @ColorRes
        public static final int dim_foreground_material_light = 2131099726;
        @ColorRes
        public static final int erro_color = 2131099727;
        @ColorRes
        public static final int focused = 2131099728;
        @ColorRes
        public static final int focused_false = 2131099729;
        @ColorRes
        public static final int foreground_material_dark = 2131099730;
        @ColorRes
        public static final int foreground_material_light = 2131099731;
        @ColorRes
        public static final int highlighted_text_material_dark = 2131099732;
        @ColorRes
        public static final int highlighted_text_material_light = 2131099733;
        @ColorRes
        public static final int inside_color = 2131099734;
        /**
         * install_cococarde, install_reds and install_white are 2131099735 to 2131099737, spelled
         * as shown.
         */
        @ColorRes
        public static final int install_cococarde = 2131099735;
        @ColorRes
        public static final int install_reds = 2131099736;
        @ColorRes
        public static final int install_white = 2131099737;
        @ColorRes
        public static final int item_focused = 2131099738;
        @ColorRes
        public static final int item_focused_false = 2131099739;
        @ColorRes
        public static final int line = 2131099740;
        /**
         * The material_ colors run 2131099741 to 2131099752 and sort by character, not by number.
         * material_grey_50 (2131099748) comes after material_grey_300 because '5' follows '3',
         * even though 50 is the smaller number.
         */
        @ColorRes
        public static final int material_blue_grey_800 = 2131099741;
        @ColorRes
        public static final int material_blue_grey_900 = 2131099742;
        @ColorRes
        public static final int material_blue_grey_950 = 2131099743;
        @ColorRes
        public static final int material_deep_teal_200 = 2131099744;
        @ColorRes
        public static final int material_deep_teal_500 = 2131099745;
        @ColorRes
        public static final int material_grey_100 = 2131099746;
        @ColorRes
        public static final int material_grey_300 = 2131099747;
        @ColorRes
        public static final int material_grey_50 = 2131099748;
        @ColorRes
        public static final int material_grey_600 = 2131099749;
        @ColorRes
        public static final int material_grey_800 = 2131099750;
        @ColorRes
        public static final int material_grey_850 = 2131099751;
        @ColorRes
        public static final int material_grey_900 = 2131099752;
        /**
         * The mine_ colors take 2131099753 to 2131099757. mine_line is separate from the plain
         * line color at 2131099740.
         */
        @ColorRes
        public static final int mine_background = 2131099753;
        @ColorRes
        public static final int mine_daifahuo_text = 2131099754;
        @ColorRes
        public static final int mine_line = 2131099755;
        @ColorRes
        public static final int mine_order_text = 2131099756;
        @ColorRes
        public static final int mine_tuihuo = 2131099757;
        @ColorRes
        public static final int notification_action_color_filter = 2131099758;
        @ColorRes
        public static final int notification_icon_bg_color = 2131099759;
        @ColorRes
        public static final int notification_material_background_media_default_color = 2131099760;
        @ColorRes
        public static final int orange = 2131099761;
        @ColorRes
        public static final int primary_dark_material_dark = 2131099762;
        @ColorRes
        public static final int primary_dark_material_light = 2131099763;
        @ColorRes
        public static final int primary_material_dark = 2131099764;
        @ColorRes
        public static final int primary_material_light = 2131099765;
        @ColorRes
        public static final int primary_text_default_material_dark = 2131099766;
        @ColorRes
        public static final int primary_text_default_material_light = 2131099767;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 2131099768;
        @ColorRes
        public static final int primary_text_disabled_material_light = 2131099769;
        /**
         * The province_ and rectangular_ colors run 2131099770 to 2131099774.
         * rectangular_red_backgrnd is spelled as shown and sorts before rectangular_red_border
         * because 'a' precedes 'o'.
         */
        @ColorRes
        public static final int province_line_border = 2131099770;
        @ColorRes
        public static final int rectangular_blue_background = 2131099771;
        @ColorRes
        public static final int rectangular_gray_border = 2131099772;
        @ColorRes
        public static final int rectangular_red_backgrnd = 2131099773;
        @ColorRes
        public static final int rectangular_red_border = 2131099774;
        @ColorRes
        public static final int reset_text = 2131099775;
        @ColorRes
        public static final int ripple_material_dark = 2131099776;
        @ColorRes
        public static final int ripple_material_light = 2131099777;
        @ColorRes
        public static final int secondary_text_default_material_dark = 2131099778;
        @ColorRes
        public static final int secondary_text_default_material_light = 2131099779;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 2131099780;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 2131099781;
        @ColorRes
        public static final int signin_emphasis = 2131099782;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 2131099783;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 2131099784;
        @ColorRes
        public static final int switch_thumb_material_dark = 2131099785;
        @ColorRes
        public static final int switch_thumb_material_light = 2131099786;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 2131099787;
        /**
         * switch_thumb_normal_material_light, at 2131099788 = 0x7f06008c, is the last color
         * constant.
         */
        @ColorRes
        public static final int switch_thumb_normal_material_light = 2131099788;
    }

    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2131034112;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 2131034113;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2131034114;
        /**
         * abc_config_closeDialogWhenTouchOutside (2131034115) sorts before
         * abc_config_showMenuShortcutsWhenKeyboardPresent (...116) because 'c' precedes 's'.
         */
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2131034115;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034116;
    }

    public static final class dimen {
        @DimenRes
        public static final int y93 = 2131166125;
        @DimenRes
        public static final int y94 = 2131166126;
        @DimenRes
        public static final int y95 = 2131166127;
        @DimenRes
        public static final int y96 = 2131166128;
        @DimenRes
        public static final int y97 = 2131166129;
        @DimenRes
        public static final int y98 = 2131166130;
        /**
         * y99 (2131166131) is the final constant in the class. Its literal, like every literal
         * here, is copied into compiled callers, so a changed value reaches them only when they
         * are recompiled.
         */
        @DimenRes
        public static final int y99 = 2131166131;
    }
}
