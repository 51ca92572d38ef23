/*
 * Shows the cooperation and joining menu inside MineNextActivity and turns taps on its rows into
 * calls on that activity. onCreateView inflates the layout, keeps the host, and has IntView
 * register this fragment as click listener on six rows. onClick closes the host for the return
 * row, and three other rows call the host's IntentMarketSettled, IntentSendAdd and IntentAddJoin.
 * A row whose id has no case reaches default, which does nothing.
 */
package com.velmenia.hemainew.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.activity.MineNextActivity;

// 合作加盟Fragment

public class JoinFragment extends BaseFragment implements View.OnClickListener {
	private MineNextActivity mineNextActivity;
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		View rootview = inflater.inflate(R.layout.fragment_join, container,false);
		// The cast requires the host to be MineNextActivity. Any other activity throws
		// ClassCastException here.
		mineNextActivity = (MineNextActivity) getActivity();
		IntView(rootview);
		return rootview;
	}
	public void IntView(View rootview){
		RelativeLayout fragment_Join_LReturn=(RelativeLayout)rootview.findViewById(R.id.fragment_Join_LReturn);
		fragment_Join_LReturn.setOnClickListener(this);
		
		RelativeLayout fragment_join_RSettled=(RelativeLayout)rootview.findViewById(R.id.fragment_join_RSettled);
		fragment_join_RSettled.setOnClickListener(this);
		
		RelativeLayout fragment_join_RSend=(RelativeLayout)rootview.findViewById(R.id.fragment_join_RSend);
		fragment_join_RSend.setOnClickListener(this);
		
		RelativeLayout fragment_join_RPartner=(RelativeLayout)rootview.findViewById(R.id.fragment_join_RPartner);
		fragment_join_RPartner.setOnClickListener(this);
		
		RelativeLayout fragment_join_RMedia=(RelativeLayout)rootview.findViewById(R.id.fragment_join_RMedia);
		fragment_join_RMedia.setOnClickListener(this);
		
		RelativeLayout fragment_join_RAdvertisement=(RelativeLayout)rootview.findViewById(R.id.fragment_join_RAdvertisement);
		fragment_join_RAdvertisement.setOnClickListener(this);
		
	}
	@Override
	public void onClick(View v) {
		// Every case calls into mineNextActivity, so it must be set before any click arrives,
		// which onCreateView does.
		switch(v.getId()){
		case R.id.fragment_Join_LReturn:
			mineNextActivity.finish();
			break;
		case R.id.fragment_join_RSettled:
			mineNextActivity.IntentMarketSettled();
			break;
		case R.id.fragment_join_RSend:
			mineNextActivity.IntentSendAdd();
			break;
		case R.id.fragment_join_RPartner:
			mineNextActivity.IntentAddJoin();
			break;
		default:
			break;
		
		}
		
	}
}
