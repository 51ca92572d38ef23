/*
 * Shows the user's points log as a pull-to-refresh list, ten entries per page, under a points
 * total passed in through the fragment arguments. onCreateView reads that total and the user id,
 * builds the views and requests page 1; a pull-down resets page to 1 and a pull-up increments it
 * before ListIntegralLog runs. Responses tagged ListIntegralLog are parsed by an HttpAsyncTask
 * with an Evaluate_ListIntegralLog command built around this fragment, and ListIntegralLogResult
 * merges the page into list_all. The return control finishes the host activity.
 */
package com.velmenia.hemainew.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.activity.MineNextActivity;
import com.velmenia.hemainew.adapter.Fragment_Evaluate_Adapter;
import com.velmenia.hemainew.asynctask.HttpAsyncTask;
import com.velmenia.hemainew.command.Evaluate_ListIntegralLog;
import com.velmenia.hemainew.model.Info;
import com.velmenia.hemainew.model.ListIntegralLogList;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.resultbeen.ListIntegralLog_Result;
import com.velmenia.hemainew.utils.OkHttpManager;
import com.velmenia.hemainew.viewinterface.HttpCallBack;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评价有礼
 */
public class EvaluateFragment extends BaseFragment implements HttpCallBack,
		View.OnClickListener {

	private MineNextActivity mineNextActivity;
	private List<ListIntegralLogList> list_all;
	private Fragment_Evaluate_Adapter adapter;
	private int uid;// 用户id
	/**
	 * Next page to request; 1 means reload and higher values append.
	 */
	private int page = 1;
	private PullToRefreshListView fragment_integral_LListView;
	/**
	 * Points total read from the arguments as a string, shown once and not updated by the log
	 * requests.
	 */
	private String integral;

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootview = inflater.inflate(R.layout.fragment_integral, container,
				false);
		// The fragment must be created with an arguments Bundle; a null Bundle throws on the next
		// line.
		Bundle bundle = getArguments();
		integral = bundle.getString("integral");
		// Created before IntView because the adapter is built on this same list instance.
		list_all = new ArrayList<ListIntegralLogList>();
		// The host must be a MineNextActivity or this cast throws; its user id goes into every
		// request.
		mineNextActivity = (MineNextActivity) getActivity();
		Info info = mineNextActivity.GetUser();
		uid = info.getId();
		IntView(rootview);
		ListIntegralLog();
		return rootview;
	}

	public void IntView(View rootview) {
		RelativeLayout fragment_integral_LReturn = (RelativeLayout) rootview
				.findViewById(R.id.fragment_integral_LReturn);
		fragment_integral_LReturn.setOnClickListener(this);
		TextView fragment_integral_TIntegral = (TextView) rootview
				.findViewById(R.id.fragment_integral_TIntegral);
		// A missing "integral" key yields null, which String.format renders as the text null.
		fragment_integral_TIntegral.setText(String.format("%s", integral));
		fragment_integral_LListView = (PullToRefreshListView) rootview
				.findViewById(R.id.fragment_integral_LListView);
		fragment_integral_LListView.setMode(PullToRefreshBase.Mode.BOTH);
		adapter = new Fragment_Evaluate_Adapter(list_all, getActivity());
		fragment_integral_LListView.setAdapter(adapter);
		fragment_integral_LListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						page = 1;
						ListIntegralLog();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// The page is advanced first so the request below carries the new number;
						// onFailure undoes the step if it fails.
						page++;
						ListIntegralLog();
					}
				});
	}

	// 积分明细
	public void ListIntegralLog() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(StaticValue.service, StaticValue.ListIntegralLog);
		map.put(StaticValue.uid, uid);
		map.put(StaticValue.page, page);
		map.put(StaticValue.limit, 10);
		OkHttpManager.getInstance().postRequest(map, this,
				StaticValue.ListIntegralLog);
	}

	public void ListIntegralLogResult(ListIntegralLog_Result result) {
		// Page 1 clears the list so a pull-down replaces rather than appends; later pages append,
		// e.g. page 3 adds entries 21 to 30 when every page is full.
		if (page == 1) {
			list_all.clear();
			list_all.addAll(result.getData().getInfo().getList());
			adapter.notifyDataSetChanged();
			// Ends the refresh spinner so the list accepts the next pull.
			fragment_integral_LListView.onRefreshComplete();
		} else {
			list_all.addAll(result.getData().getInfo().getList());
			adapter.notifyDataSetChanged();
			fragment_integral_LListView.onRefreshComplete();
		}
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
		fragment_integral_LListView.onRefreshComplete();
		mineNextActivity.ShowToast(mineNextActivity, "网络出现故障");
	}

	@Override
	public void onResponse(String Tag, String json) {
		// Only the points-log tag is handled; other tags are ignored.
		if (Tag.equals(StaticValue.ListIntegralLog)) {
			Evaluate_ListIntegralLog evaluate_ListIntegralLog = new Evaluate_ListIntegralLog(
					this);
			new HttpAsyncTask(json, getActivity(),
					evaluate_ListIntegralLog).execute();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fragment_integral_LReturn:
			mineNextActivity.finish();
			break;

		default:
			break;
		}
	}

}
