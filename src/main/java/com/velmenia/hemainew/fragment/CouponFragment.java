/*
 * Shows the signed-in user's coupons in a list inside a pull-to-refresh scroll view, ten per page.
 * onCreateView reads the user id from the host MineNextActivity, builds the views and requests
 * page 1; a pull-down resets page to 1 and a pull-up advances it before GetListCoupon runs again.
 * Responses tagged GetListCoupon are handed to an HttpAsyncTask with a Coupon_GetListCoupon
 * command built around this fragment, and GetListCouponResult merges each page into list_Coupon,
 * which the adapter reads directly. The page field is shared by the refresh listeners, the
 * request, the result handler and onFailure.
 */
package com.velmenia.hemainew.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.activity.MineNextActivity;
import com.velmenia.hemainew.adapter.Fragment_Coupon_Adapter;
import com.velmenia.hemainew.asynctask.HttpAsyncTask;
import com.velmenia.hemainew.command.Coupon_GetListCoupon;
import com.velmenia.hemainew.customview.MyListView;
import com.velmenia.hemainew.model.Coupon;
import com.velmenia.hemainew.model.Info;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.resultbeen.GetListCoupon_Result;
import com.velmenia.hemainew.utils.OkHttpManager;
import com.velmenia.hemainew.viewinterface.HttpCallBack;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优惠券
 */
public class CouponFragment extends BaseFragment implements View.OnClickListener,
		HttpCallBack {

	private MineNextActivity mineNextActivity;
	/**
	 * Backing list given to the adapter by reference, so it is changed in place and the adapter is
	 * notified after each change.
	 */
	private List<Coupon> list_Coupon;
	private Fragment_Coupon_Adapter adapter;
	private int uid;
	private LinearLayout ll_null;
	/**
	 * Next page to request, starting at 1; the result handler treats 1 as a full reload and
	 * anything higher as an append.
	 */
	private int page = 1;
	private PullToRefreshScrollView fragment_Coupon_ScrollView;

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootview = inflater.inflate(R.layout.fragment_coupon, container, false);
		// The host must be a MineNextActivity or this cast throws; the user id read here is sent
		// with every request.
		mineNextActivity = (MineNextActivity) getActivity();
		Info info = mineNextActivity.GetUser();
		uid = info.getId();
		IntView(rootview);
		// The first load runs only after IntView, so list_Coupon, the adapter and the scroll view
		// exist when the result is applied.
		GetListCoupon();
		return rootview;
	}

	public void IntView(View rootview) {
		list_Coupon = new ArrayList<Coupon>();
		MyListView fragment_Coupon_RListview = (MyListView) rootview
				.findViewById(R.id.fragment_Coupon_RListview);
		adapter = new Fragment_Coupon_Adapter(list_Coupon, getActivity());
		fragment_Coupon_RListview.setAdapter(adapter);
		ll_null = (LinearLayout) rootview.findViewById(R.id.ll_null);
		fragment_Coupon_ScrollView = (PullToRefreshScrollView) rootview.findViewById(R.id.fragment_Coupon_ScrollView);
		// BOTH enables both gestures: pull-down reloads from page 1 and pull-up fetches the next
		// page.
		fragment_Coupon_ScrollView.setMode(PullToRefreshBase.Mode.BOTH);
		fragment_Coupon_ScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ScrollView> refreshView) {
				page = 1;
				GetListCoupon();
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ScrollView> refreshView) {
				// For example, from page 1 a pull-up asks for page 2; if that request fails,
				// onFailure brings page back to 1.
				page++;
				GetListCoupon();
			}
		});
		TextView fragment_Coupon_TReturn = (TextView) rootview
				.findViewById(R.id.fragment_Coupon_TReturn);
		fragment_Coupon_TReturn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fragment_Coupon_TReturn:
			mineNextActivity.finish();
			break;

		default:
			break;
		}
	}

	// 优惠券列表
	public void GetListCoupon() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(StaticValue.service, StaticValue.GetListCoupon);
		map.put(StaticValue.uid, uid);
		map.put(StaticValue.page, page);
		map.put(StaticValue.limit, 10);
		OkHttpManager.getInstance().postRequest(map, this,
				StaticValue.GetListCoupon);
	}

	public void GetListCouponResult(GetListCoupon_Result getListCoupon_Result) {
		// Page 1 replaces the list so a pull-down does not duplicate rows; after pages 1 and 2 (20
		// items), a reload returning 10 leaves 10.
		if (page == 1) {
			list_Coupon.clear();
			list_Coupon.addAll(getListCoupon_Result.getData().getInfo());
		} else {
			list_Coupon.addAll(getListCoupon_Result.getData().getInfo());
		}
		// An empty list hides the scroll view and shows the ll_null placeholder in its place.
		if (list_Coupon != null && list_Coupon.size() > 0) {
			fragment_Coupon_ScrollView.setVisibility(View.VISIBLE);
			ll_null.setVisibility(View.GONE);
		}else {
			fragment_Coupon_ScrollView.setVisibility(View.GONE);
			ll_null.setVisibility(View.VISIBLE);
		}
		adapter.notifyDataSetChanged();
		// Ends the spinner started by the pull so the view accepts the next one.
		fragment_Coupon_ScrollView.onRefreshComplete();
	}

	public void ShowToast(String str) {
		mineNextActivity.ShowToast(getActivity(), str);
	}

	@Override
	public void onFailure(String Tag, String json) {
		// A failed pull-up steps back to the page it advanced from.
		if (page > 1) {
			page--;
		}
		fragment_Coupon_ScrollView.onRefreshComplete();
		mineNextActivity.ShowToast(mineNextActivity, "网络出现故障");
	}

	@Override
	public void onResponse(String Tag, String json) {
		// Only the coupon-list tag is handled; responses with other tags are ignored.
		if (Tag.equals(StaticValue.GetListCoupon)) {
			Coupon_GetListCoupon coupon_GetListCoupon = new Coupon_GetListCoupon(
					this);
			new HttpAsyncTask(json, getActivity(),
					coupon_GetListCoupon).execute();
		}
	}

}
