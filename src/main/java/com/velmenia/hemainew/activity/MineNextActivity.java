/*
 * Opens one screen of a set chosen by the "MineNextTag" string extra. onCreate reads the tag and
 * calls the matching CreatF method. That method builds a fragment, passes it any value taken from
 * the intent through a Bundle, and adds it to the activity_mineNext_LFragment container. The
 * fragment manager is taken in initView and the DBDao singleton in onCreate, so both must be set
 * before any CreatF method or GetUser runs. The Intent methods start other activities, one of them
 * carrying an order's rider_sn.
 */
package com.velmenia.hemainew.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.base.BaseActivity;
import com.velmenia.hemainew.fragment.BuyProcessFragment;
import com.velmenia.hemainew.fragment.ComplaintFragment;
import com.velmenia.hemainew.fragment.CouponFragment;
import com.velmenia.hemainew.fragment.EvaluateFragment;
import com.velmenia.hemainew.fragment.EvaluatedNoFragment;
import com.velmenia.hemainew.fragment.JoinFragment;
import com.velmenia.hemainew.fragment.RecommendFragment;
import com.velmenia.hemainew.fragment.UpDataPhoneFragment;
import com.velmenia.hemainew.model.Info;
import com.velmenia.hemainew.sqlites.DBDao;

public class MineNextActivity extends BaseActivity {
	/**
	 * Set in initView and used by every CreatF method to add its fragment.
	 */
	private FragmentManager MfragmentManager;
	private UpDataPhoneFragment upDataPhoneFragment;
	private BuyProcessFragment buyProcessFragment;
	private JoinFragment joinFragment;
	private EvaluateFragment evaluateFragment;
	private CouponFragment couponFragment;
	private RecommendFragment recommendFragment;
	/**
	 * Taken from DBDao.getInstance() in onCreate; GetUser reads the user record through it.
	 */
	private DBDao db;
	private ComplaintFragment complaintFragment;
	private EvaluatedNoFragment evaluatedNoFragment;

	@Override
	protected int layoutId() {
		return R.layout.activity_mine_next;
	}

	@Override
	protected void initView() {
		MfragmentManager = getSupportFragmentManager();

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This runs after super.onCreate, which is where MfragmentManager must already have been
		// set for the CreatF calls below to work.
		db = DBDao.getInstance();
		Intent intent_Next = getIntent();
		String MineNextTag = intent_Next.getStringExtra("MineNextTag");
		// Exactly one fragment is added per matching tag; a tag matching none of these strings
		// adds nothing and leaves the container empty.
		if (MineNextTag.equals("UpDataPhone")) {
			String phone = intent_Next.getStringExtra("phone");
			CreatFUpDataPhone(phone);
		} else if (MineNextTag.equals("BuyProcess")) {
			CreatFBuyProcess();
		} else if (MineNextTag.equals("Join")) {
			CreatFJoin();
		} else if (MineNextTag.equals("Evaluate")) {
			// The Evaluate branch reads the "phone" extra and passes it on as the fragment's
			// "integral" argument.
			String integral = intent_Next.getStringExtra("phone");
			CreatFEvaluate(integral);
		} else if (MineNextTag.equals("Coupon")) {
			CreatFCoupon();
		} else if (MineNextTag.equals("Recommend")) {
			CreatFRecommend();
		} else if (MineNextTag.equals("ComplaintFragment")) {
			CreatFComplaintFragment();
		} else if (MineNextTag.equals("EvaluatedNoFragment")) {
			CreatFEvaluatedNo();
		}

	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * Each CreatF method uses add, not replace, so the new fragment goes into the container
	 * alongside anything already there; the instance is also kept in its own field.
	 */
	public void CreatFUpDataPhone(String phone) {
		upDataPhoneFragment = new UpDataPhoneFragment();
		// The number is set as the fragment's "phone" argument, so it stays attached to the
		// fragment through its arguments Bundle.
		Bundle bundle = new Bundle();
		bundle.putString("phone", phone);
		upDataPhoneFragment.setArguments(bundle);
		MfragmentManager.beginTransaction()
				.add(R.id.activity_mineNext_LFragment, upDataPhoneFragment)
				.commit();
	}

	public void CreatFBuyProcess() {
		buyProcessFragment = new BuyProcessFragment();
		MfragmentManager.beginTransaction()
				.add(R.id.activity_mineNext_LFragment, buyProcessFragment)
				.commit();
	}

	/**
	 * 投诉
	 */
	public void CreatFComplaintFragment() {
		complaintFragment = new ComplaintFragment();
		MfragmentManager.beginTransaction().add(R.id.activity_mineNext_LFragment, complaintFragment)
				.commit();
	}

	public void CreatFJoin() {
		joinFragment = new JoinFragment();
		MfragmentManager.beginTransaction()
				.add(R.id.activity_mineNext_LFragment, joinFragment).commit();
	}

	public void CreatFEvaluate(String integral) {
		evaluateFragment = new EvaluateFragment();
		Bundle bundle = new Bundle();
		bundle.putString("integral", integral);
		evaluateFragment.setArguments(bundle);
		MfragmentManager.beginTransaction().add(R.id.activity_mineNext_LFragment, evaluateFragment)
				.commit();
	}

	public void CreatFCoupon() {
		couponFragment = new CouponFragment();
		MfragmentManager.beginTransaction()
				.add(R.id.activity_mineNext_LFragment, couponFragment).commit();
	}

	public void CreatFRecommend() {
		recommendFragment = new RecommendFragment();
		MfragmentManager.beginTransaction()
				.add(R.id.activity_mineNext_LFragment, recommendFragment).commit();
	}

	public void CreatFEvaluatedNo() {
		evaluatedNoFragment = new EvaluatedNoFragment();
		MfragmentManager.beginTransaction()
				.add(R.id.activity_mineNext_LFragment, evaluatedNoFragment).commit();
	}

	public void IntentMarketSettled() {
		Intent intent_MarketSettled = new Intent(MineNextActivity.this, MarketSettledActivity.class);
		startActivity(intent_MarketSettled);
	}

	public void IntentSendAdd() {
		Intent intent_SendAdd = new Intent(MineNextActivity.this, SendAddActivity.class);
		startActivity(intent_SendAdd);
	}

	public void IntentAddJoin() {
		Intent intent_AddJoin = new Intent(MineNextActivity.this, AddJoinActivity.class);
		startActivity(intent_AddJoin);
	}

	/**
	 * Hands the order's rider_sn to EvaluateOrderActivity as the "rider_sn" extra.
	 */
	public void IntentEvaluateOrder(String rider_sn) {
		Intent intent_EvaluateOrder = new Intent(MineNextActivity.this,
				EvaluateOrderActivity.class);
		intent_EvaluateOrder.putExtra("rider_sn", rider_sn);
		startActivity(intent_EvaluateOrder);
	}

	@Override
	public void onTrue(String Tag) {

	}

	/**
	 * Returns the user record held by DBDao; db is null until onCreate has run.
	 */
	public Info GetUser() {
		return db.getUserInfo();
	}
}
