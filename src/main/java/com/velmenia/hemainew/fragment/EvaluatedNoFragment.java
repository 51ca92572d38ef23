/*
 * Lists the user's orders waiting for evaluation, ten per page, inside a pull-to-refresh scroll
 * view, and opens the evaluation screen for a tapped order. The list is requested from
 * onCreateView and again from every onResume; a pull-down resets page to 1 and a pull-up
 * increments it. Responses tagged GetWaitOrder2 are parsed by an HttpAsyncTask with an
 * EvaluatedNo_GetWaitOrder command built around this fragment, and GetWaitOrderResult merges each
 * page into list_WaitOrder. Tapping a row passes that order's rider_sn to
 * MineNextActivity.IntentEvaluateOrder.
 */
package com.velmenia.hemainew.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.activity.MineNextActivity;
import com.velmenia.hemainew.adapter.Fragment_EvaluatedNo;
import com.velmenia.hemainew.asynctask.HttpAsyncTask;
import com.velmenia.hemainew.command.EvaluatedNo_GetWaitOrder;
import com.velmenia.hemainew.customview.MyListView;
import com.velmenia.hemainew.model.GetWaitOrderInfo;
import com.velmenia.hemainew.model.Info;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.resultbeen.GetWaitOrder_Result;
import com.velmenia.hemainew.utils.OkHttpManager;
import com.velmenia.hemainew.viewinterface.HttpCallBack;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 待评价
 */
public class EvaluatedNoFragment extends BaseFragment implements
		View.OnClickListener, HttpCallBack {

	private MineNextActivity mineNextActivity;
	private List<GetWaitOrderInfo> list_WaitOrder;
	private Fragment_EvaluatedNo adapter;
	private int uid;
	/**
	 * Holds the rider_sn of the most recently tapped order.
	 */
	private String rider_sn;
	/**
	 * Next page to request; 1 means reload and higher values append.
	 */
	private int page = 1;
	private PullToRefreshScrollView fragment_EvaluatedNo_ScrollView;

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootview = inflater.inflate(R.layout.fragment_noevaluated,
				container, false);
		// The host must be a MineNextActivity or this cast throws; its user id goes into every
		// request.
		mineNextActivity = (MineNextActivity) getActivity();
		Info info = mineNextActivity.GetUser();
		uid = info.getId();
		IntView(rootview);
		GetWaitOrder();
		return rootview;
	}

	public void IntView(View rootview) {
		list_WaitOrder = new ArrayList<GetWaitOrderInfo>();
		RelativeLayout fragment_EvaluatedNo_LReturn = (RelativeLayout) rootview
				.findViewById(R.id.fragment_EvaluatedNo_LReturn);
		fragment_EvaluatedNo_LReturn.setOnClickListener(this);
		MyListView fragment_EvaluatedNo_RListview = (MyListView) rootview
				.findViewById(R.id.fragment_EvaluatedNo_RListview);
		// The adapter reads list_WaitOrder by reference, so the result handler only has to notify
		// it after changing the list.
		adapter = new Fragment_EvaluatedNo(list_WaitOrder, getActivity());
		fragment_EvaluatedNo_RListview.setAdapter(adapter);
		fragment_EvaluatedNo_ScrollView = (PullToRefreshScrollView) rootview.findViewById(R.id.fragment_EvaluatedNo_ScrollView);
		fragment_EvaluatedNo_ScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ScrollView> refreshView) {
				page = 1;
				GetWaitOrder();
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ScrollView> refreshView) {
				// For example, from page 1 a pull-up requests page 2; if it fails, onFailure
				// returns page to 1.
				page++;
				GetWaitOrder();
			}
		});
		fragment_EvaluatedNo_RListview
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// position indexes list_WaitOrder directly, since the adapter was built on
						// that list.
						rider_sn = list_WaitOrder.get(position).getRider_sn();
						mineNextActivity.IntentEvaluateOrder(rider_sn);
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fragment_EvaluatedNo_LReturn:
			mineNextActivity.finish();
			break;

		default:
			break;
		}
	}

	public void GetWaitOrder() {
		Map<String, Object> map = new HashMap<String, Object>();
		// GetWaitOrder2 serves as both the service value and the request tag, which onResponse
		// checks.
		map.put(StaticValue.service, StaticValue.GetWaitOrder2);
		map.put(StaticValue.uid, uid);
		map.put(StaticValue.page, page);
		map.put(StaticValue.limit, 10);
		OkHttpManager.getInstance().postRequest(map, this,
				StaticValue.GetWaitOrder2);
	}

	public void GetWaitOrderResult(GetWaitOrder_Result getWaitOrder_Result) {
		// Page 1 replaces the contents; later pages append, e.g. pages 1 and 2 of ten give up to
		// 20 rows.
		if (page == 1) {
			list_WaitOrder.clear();
			list_WaitOrder.addAll(getWaitOrder_Result.getData().getInfo());
		} else {
			list_WaitOrder.addAll(getWaitOrder_Result.getData().getInfo());
		}
		adapter.notifyDataSetChanged();
		// Ends the refresh spinner so the scroll view accepts the next pull.
		fragment_EvaluatedNo_ScrollView.onRefreshComplete();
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
		fragment_EvaluatedNo_ScrollView.onRefreshComplete();
		mineNextActivity.ShowToast(mineNextActivity, "网络出现故障");
	}

	@Override
	public void onResponse(String Tag, String json) {
		// Only responses tagged GetWaitOrder2 are handled; others are ignored.
		if (Tag.equals(StaticValue.GetWaitOrder2)) {
			EvaluatedNo_GetWaitOrder evaluatedNo_GetWaitOrder = new EvaluatedNo_GetWaitOrder(
					this);
			new HttpAsyncTask(json, getActivity(),
					evaluatedNo_GetWaitOrder).execute();
		}
	}

	@Override
	public void onResume() {
		// Requests again on each resume with the current page value; on first display this runs
		// after onCreateView has already issued a request.
		GetWaitOrder();
		super.onResume();
	}

}
