/*
 * Complaint form shown inside MineNextActivity: the user picks one of three complaint types by
 * tapping icons, fills in an opinion, a name and a phone number, and submits. onClick copies the
 * text fields and maps the chosen type to a code, then AddOpinion posts the form. onResponse
 * passes the AddOpinion reply with a Complaint_AddOpinion command to an HttpAsyncTask, and
 * AddOpinionResult closes the screen on code 0. Submitting with no type chosen only shows a toast.
 */
package com.velmenia.hemainew.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.activity.MineNextActivity;
import com.velmenia.hemainew.asynctask.HttpAsyncTask;
import com.velmenia.hemainew.command.Complaint_AddOpinion;
import com.velmenia.hemainew.model.Info;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.resultbeen.AddJoin_Result;
import com.velmenia.hemainew.utils.OkHttpManager;
import com.velmenia.hemainew.viewinterface.HttpCallBack;

import java.util.HashMap;
import java.util.Map;

public class ComplaintFragment extends BaseFragment implements
		OnClickListener, HttpCallBack {
	private ImageView fragment_Complaint_ITypeShop;
	private ImageView fragment_Complaint_ITypeSend;
	private ImageView fragment_Complaint_ITypeOther;
	private EditText fragment_Complaint_EOpinion;
	private EditText fragment_Complaint_EName;
	private EditText fragment_Complaint_EPhone;

	/**
	 * Which type icon is selected; the icon handlers keep at most one of the three true.
	 */
	private boolean tag_Shop = false;
	private boolean tag_Send = false;
	private boolean tag_Other = false;

	private int uid;

	/**
	 * Form values captured at submit time and read by AddOpinion.
	 */
	private String type;
	private String content;
	private String phone;
	private String name;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootview = inflater.inflate(R.layout.fragment_complaint,
				container, false);
		// The cast means this fragment can only be hosted by MineNextActivity, which supplies the
		// user id.
		MineNextActivity mineNextActivity = (MineNextActivity) getActivity();
		Info info = mineNextActivity.GetUser();
		uid = info.getId();
		IntView(rootview);
		return rootview;

	}

	public void IntView(View rootview) {
		RelativeLayout fragment_Complaint_RBack = (RelativeLayout) rootview
				.findViewById(R.id.fragment_Complaint_RBack);
		fragment_Complaint_RBack.setOnClickListener(this);

		Button fragment_Complaint_BAdd = (Button) rootview
				.findViewById(R.id.fragment_Complaint_BAdd);
		fragment_Complaint_BAdd.setOnClickListener(this);

		fragment_Complaint_EOpinion = (EditText) rootview
				.findViewById(R.id.fragment_Complaint_EOpinion);
		fragment_Complaint_EName = (EditText) rootview
				.findViewById(R.id.fragment_Complaint_EName);
		fragment_Complaint_EPhone = (EditText) rootview
				.findViewById(R.id.fragment_Complaint_EPhone);

		fragment_Complaint_ITypeShop = (ImageView) rootview
				.findViewById(R.id.fragment_Complaint_ITypeShop);
		fragment_Complaint_ITypeShop.setOnClickListener(this);

		fragment_Complaint_ITypeSend = (ImageView) rootview
				.findViewById(R.id.fragment_Complaint_ITypeSend);
		fragment_Complaint_ITypeSend.setOnClickListener(this);

		fragment_Complaint_ITypeOther = (ImageView) rootview
				.findViewById(R.id.fragment_Complaint_ITypeOther);
		fragment_Complaint_ITypeOther.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fragment_Complaint_BAdd:
			content = fragment_Complaint_EOpinion.getText().toString();
			phone = fragment_Complaint_EPhone.getText().toString();
			name = fragment_Complaint_EName.getText().toString();
			// Type codes: shop gives "2", send gives "3" and other gives "0"; the text fields are
			// sent as typed, empty ones included.
			if (tag_Shop) {
				type = "2";
				AddOpinion();
			} else if (tag_Send) {
				type = "3";
				AddOpinion();
			} else if (tag_Other) {
				type = "0";
				AddOpinion();
			} else {
				Toast.makeText(getActivity(), "类型不可以为空", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		// Each icon handler sets its own flag, clears the other two and swaps all three icons
		// between their yes and no images.
		case R.id.fragment_Complaint_ITypeShop:
			tag_Shop = true;
			tag_Send = false;
			tag_Other = false;
			fragment_Complaint_ITypeShop
					.setImageResource(R.drawable.complaintshop_yes);
			fragment_Complaint_ITypeSend
					.setImageResource(R.drawable.complaintsend_no);
			fragment_Complaint_ITypeOther
					.setImageResource(R.drawable.complaintother_no);
			break;
		case R.id.fragment_Complaint_ITypeSend:
			tag_Shop = false;
			tag_Send = true;
			tag_Other = false;
			fragment_Complaint_ITypeShop
					.setImageResource(R.drawable.complaintshop_no);
			fragment_Complaint_ITypeSend
					.setImageResource(R.drawable.complaintsend_yes);
			fragment_Complaint_ITypeOther
					.setImageResource(R.drawable.complaintother_no);
			break;
		case R.id.fragment_Complaint_ITypeOther:
			tag_Shop = false;
			tag_Send = false;
			tag_Other = true;
			fragment_Complaint_ITypeShop
					.setImageResource(R.drawable.complaintshop_no);
			fragment_Complaint_ITypeSend
					.setImageResource(R.drawable.complaintsend_no);
			fragment_Complaint_ITypeOther
					.setImageResource(R.drawable.complaintother_yes);
			break;
		case R.id.fragment_Complaint_RBack:
			getActivity().finish();
			break;
		}
	}

	public void AddOpinion() {
		Map<String, Object> map = new HashMap<>();
		map.put(StaticValue.service, StaticValue.AddOpinion);
		map.put(StaticValue.uid, uid);
		map.put(StaticValue.type, type);
		map.put(StaticValue.content, content);
		map.put(StaticValue.name, name);
		map.put(StaticValue.phone, phone);
		OkHttpManager.getInstance().postRequest(map, this,
				StaticValue.AddOpinion);
	}

	/**
	 * Only code 0 is handled, with a confirmation toast and then finishing the activity; any other
	 * code leaves the form open with no message.
	 */
	public void AddOpinionResult(AddJoin_Result addJoin_Result) {
		if (addJoin_Result.getData().getCode() == 0) {
			Toast.makeText(getActivity(), "投诉已提交请耐心等待", Toast.LENGTH_SHORT)
					.show();
			getActivity().finish();
		}
	}

	// 提示网络不稳定
	public void ShowToast() {
		Toast.makeText(getActivity(), "您的网络不稳定", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFailure(String Tag, String json) {

	}

	@Override
	public void onResponse(String Tag, String json) {

		// Routes by the tag given to postRequest; replies with other tags are ignored.
		if (Tag.equals(StaticValue.AddOpinion)) {
			Complaint_AddOpinion complaint_AddOpinion = new Complaint_AddOpinion(
					this);
			new HttpAsyncTask(json, getActivity(), complaint_AddOpinion)
					.execute();

		}
	}
}
