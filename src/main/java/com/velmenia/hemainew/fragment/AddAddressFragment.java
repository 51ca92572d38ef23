/*
 * Collects a delivery contact (name, gender, phone, address and house number) and posts it to the
 * server as a new address for the current user. onCreateView binds the views in IntView, then
 * IntData reads the user id and two fragment arguments that decide which navigation buttons show.
 * A submit click validates the fields, and AddAddress sends the form through OkHttpManager with
 * this fragment as callback. onResponse hands the reply to a command run by HttpAsyncTask.
 * ResqoneAddress stores a successful result in MyAddressModel, then requests the default address
 * and navigates when that request finishes.
 */
package com.velmenia.hemainew.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.activity.AddressManageActivity;
import com.velmenia.hemainew.activity.MainActivity;
import com.velmenia.hemainew.api.AddressApi;
import com.velmenia.hemainew.api.ApiCallback;
import com.velmenia.hemainew.api.ApiResponse;
import com.velmenia.hemainew.asynctask.HttpAsyncTask;
import com.velmenia.hemainew.command.AddAddress_AddAddress;
import com.velmenia.hemainew.manager.AddressManager;
import com.velmenia.hemainew.model.CheckAddressModel;
import com.velmenia.hemainew.model.DefaultAddressModel;
import com.velmenia.hemainew.model.Info;
import com.velmenia.hemainew.model.MyAddressModel;
import com.velmenia.hemainew.model.MyLocation;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.resultbeen.AddAddress_Result;
import com.velmenia.hemainew.utils.OkHttpManager;
import com.velmenia.hemainew.viewinterface.HttpCallBack;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class AddAddressFragment extends BaseFragment implements View.OnClickListener, HttpCallBack{

	private RelativeLayout fragment_AddAddress_RBack;

	private EditText fragment_addaddress_EName;// 联系人姓名
	private TextView fragment_addaddress_TSexBoy;
	private TextView fragment_addaddress_TSexGrils;
	private EditText fragment_addaddress_EPhone;// 联系人电话
	private EditText fragment_addaddress_EAddress;// 收货人地址
	private EditText fragment_addaddress_EHouseNumber;// 收货人门牌号
	private CheckBox fragment_addaddress_CDefaultAddress;// 默认收获地址
	/**
	 * These are copied from the inputs at submit time, and ResqoneAddress stores these copies in
	 * MyAddressModel rather than re-reading the fields.
	 */
	private String contacts;
	/**
	 * This is sent when no gender row is tapped, and each gender row overwrites it.
	 */
	private String gender = "先生";
	private String phone;
	private String address;
	private String uid;
	private String house_number;
	private int status = 1;
	private TextView mBackNext;
	private AddressManageActivity addressManageActivity;
	/**
	 * Holds the Visible_state argument. A value of 1 shows only the next button and opens
	 * MainActivity after saving, 3 hides both buttons, and any other value shows only the back
	 * row.
	 */
	private int visibleState;
	/**
	 * Holds the isIntent argument; a value of 1 pops back once the default-address request
	 * finishes.
	 */
	private int isIntent;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
		View rootview = inflater.inflate(R.layout.fragment_addaddress, container, false);
		// IntView must run before IntData because IntData sets visibility on the views that
		// IntView binds.
		IntView(rootview);
		IntData();
		return rootview;
	}

	private void IntData()
	{
		addressManageActivity = (AddressManageActivity)getActivity();
		Info info = addressManageActivity.GetUser();
		uid = String.valueOf(info.getId());
		// getInt returns 0 for a missing key, so missing arguments select the back-row branch and
		// skip both post-save navigations. getArguments itself must not be null.
		visibleState = this.getArguments().getInt("Visible_state");
		isIntent = this.getArguments().getInt("isIntent");
		if(visibleState == 1)
		{
			fragment_AddAddress_RBack.setVisibility(View.GONE);
			mBackNext.setVisibility(View.VISIBLE);
		}else {
			if(visibleState == 3)
			{
				mBackNext.setVisibility(View.GONE);
				fragment_AddAddress_RBack.setVisibility(View.GONE);
			}else
			{
				fragment_AddAddress_RBack.setVisibility(View.VISIBLE);
				mBackNext.setVisibility(View.GONE);
			}
		}
	}
	public void IntView(View rootview)
	{
		fragment_AddAddress_RBack = (RelativeLayout)rootview.findViewById(R.id.fragment_AddAddress_RBack);
		fragment_AddAddress_RBack.setOnClickListener(this);
		fragment_addaddress_EName = (EditText)rootview.findViewById(R.id.fragment_addaddress_EName);
		RelativeLayout fragment_addaddress_RSexBoy = (RelativeLayout)rootview.findViewById(R.id.fragment_addaddress_RSexBoy);
		fragment_addaddress_RSexBoy.setOnClickListener(this);
		fragment_addaddress_TSexBoy = (TextView)rootview.findViewById(R.id.fragment_addaddress_TSexBoy);
		RelativeLayout fragment_addaddress_RSexGrils = (RelativeLayout)rootview.findViewById(R.id.fragment_addaddress_RSexGrils);
		fragment_addaddress_RSexGrils.setOnClickListener(this);
		fragment_addaddress_TSexGrils = (TextView)rootview.findViewById(R.id.fragment_addaddress_TSexGrils);
		fragment_addaddress_EPhone = (EditText)rootview.findViewById(R.id.fragment_addaddress_EPhone);
		fragment_addaddress_EAddress = (EditText)rootview.findViewById(R.id.fragment_addaddress_EAddress);
		fragment_addaddress_EHouseNumber = (EditText)rootview.findViewById(R.id.fragment_addaddress_EHouseNumber);
		Button fragment_addaddress_BAddAddress = (Button)rootview.findViewById(R.id.fragment_addaddress_BAddAddress);
		fragment_addaddress_BAddAddress.setOnClickListener(this);
		mBackNext = (TextView)rootview.findViewById(R.id.tv_comebackNexe);
		mBackNext.setOnClickListener(this);
		ImageView imAddress = (ImageView) rootview.findViewById(R.id.iv_address);
		imAddress.setOnClickListener(this);
		fragment_addaddress_CDefaultAddress = (CheckBox)rootview.findViewById(R.id.fragment_addaddress_CDefaultAddress);
		// The default checkbox starts checked and cannot be clicked, so AddAddress adds status 1
		// while it stays checked.
		fragment_addaddress_CDefaultAddress.setChecked(true);
		fragment_addaddress_CDefaultAddress.setClickable(false);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fragment_AddAddress_RBack:
			// Resets the shared CheckAddressModel id to 0 before leaving.
			CheckAddressModel.setId(0);
			addressManageActivity.onBackPressed();
			break;
		case R.id.fragment_addaddress_BAddAddress:
			
			contacts = fragment_addaddress_EName.getText().toString();
			phone = fragment_addaddress_EPhone.getText().toString();
			address = fragment_addaddress_EAddress.getText().toString();
			// The checks run in order: name, phone, address, then phone format. The first failure
			// shows its toast and breaks out of the switch, so AddAddress is not called. The house
			// number is not checked and may be empty.
			if(!contacts.equals("")){
				if(!phone.equals("")){
					if(!address.equals("")){
						if(!isChinaPhoneLegal(phone)){
							CreatToast("请输入正确的手机格式");
							break;
						}
					}else{
						CreatToast("收货人地址不可以为空");
						break;
					}
				}else{
					CreatToast("联系人电话不可以为空");
					break;
				}
			}else{
				CreatToast("联系人姓名不可以为空");
				break;
			}
			house_number = fragment_addaddress_EHouseNumber.getText().toString();

			AddAddress();
			break;
		case R.id.iv_address:
			// Fills the address field from the value currently held by MyLocation.
			fragment_addaddress_EAddress.setText(MyLocation.getAddress());
			break;
		case R.id.tv_comebackNexe:
			IntentShow();
			break;
		case R.id.fragment_addaddress_RSexBoy:
			gender = "先生";
			fragment_addaddress_TSexBoy.setTextColor(getResources().getColor(R.color.color_background));
			fragment_addaddress_TSexGrils.setTextColor(getResources().getColor(R.color.color_gray));
			break;
		case R.id.fragment_addaddress_RSexGrils:
			gender = "女士";
			fragment_addaddress_TSexBoy.setTextColor(getResources().getColor(R.color.color_gray));
			fragment_addaddress_TSexGrils.setTextColor(getResources().getColor(R.color.color_background));
			break;
		default:
			break;
		}
	}
	@Override
	public void onResponse(String Tag, String json) {
		// Only replies tagged StaticValue.AddAddress are handled. Their JSON is wrapped in an
		// AddAddress_AddAddress command bound to this fragment and executed by HttpAsyncTask.
		if(Tag.equals(StaticValue.AddAddress))
		{
			AddAddress_AddAddress addAddress_AddAddress = new AddAddress_AddAddress(this);
			new HttpAsyncTask(json, getActivity(),addAddress_AddAddress).execute();
		}
	}

	@Override
	public void onFailure(String Tag, String json) {
		
	}
	/**
	 * Matches exactly 11 digits beginning with 1. An 11-digit string starting with 1 passes, while
	 * a 10-digit string or one with a space or a "+" prefix fails. The pattern is compiled again
	 * on every call.
	 */
	public static boolean isChinaPhoneLegal(String str)
			throws PatternSyntaxException {
		String regExp = "^(1)\\d{10}$";
		Pattern p = Pattern.compile(regExp);
		Matcher m = p.matcher(str);
		return m.matches();
	}
	/*
	 * Toast
	 */
	public void CreatToast(String message)
	{
		addressManageActivity.ShowToast(addressManageActivity, message);
	}
	public void AddAddress()
	{
		// Every value goes in as a String except status, which is an Integer. The request tag
		// StaticValue.AddAddress is what onResponse checks for.
		Map<String, Object> paramMaps = new HashMap<String, Object>();
		paramMaps.put(StaticValue.service, StaticValue.AddAddress);
		paramMaps.put(StaticValue.uid, uid);
		paramMaps.put(StaticValue.contacts, contacts);
		paramMaps.put(StaticValue.gender, gender);
		paramMaps.put(StaticValue.phone, phone);
		paramMaps.put(StaticValue.address, address);
		paramMaps.put(StaticValue.house_number, house_number);
		if(fragment_addaddress_CDefaultAddress.isChecked()){
			status = 1;
			paramMaps.put(StaticValue.status, 1);
		}
		OkHttpManager.getInstance().postRequest(paramMaps, this, StaticValue.AddAddress);
	}
	public void ResqoneAddress(AddAddress_Result result)
	{
		// Success depends only on the reply message being exactly "成功!"; any other message leads
		// to no toast and no stored address.
		if(result.getData().getMsg().equals("成功!"))
		{
			CreatToast("添加成功");
			MyAddressModel.setId(Integer.valueOf(result.getData().getInfo().getId()));
			MyAddressModel.setName(contacts);
			MyAddressModel.setGender(gender);
			MyAddressModel.setPhone(phone);
			MyAddressModel.setAddress(address);
			MyAddressModel.setStatus(String.valueOf(status));
			MyAddressModel.setHouse_number(house_number);
			// After saving, the user's default address is fetched. Both outcomes run the same
			// navigation, which is skipped while the host activity is destroyed or finishing.
			AddressApi.defaultAddress(Integer.valueOf(uid), new ApiCallback<DefaultAddressModel>() {
				@Override
				public void onFailure(IOException e) {
					if(addressManageActivity.isDestroyed() || addressManageActivity.isFinishing()){
					}else {
						// When isIntent and visibleState are both 1, onBackPressed runs twice:
						// once here and once after MainActivity is started.
						if(isIntent == 1){
							addressManageActivity.onBackPressed();
						}
						if(visibleState == 1)
						{
							Intent intent = new Intent();
							intent.setClass(getActivity(), MainActivity.class);
							startActivity(intent);
							addressManageActivity.onBackPressed();
						}
					}
				}

				@Override
				public void onResponse(ApiResponse<DefaultAddressModel> defaultAddressModelApiResponse) {
					if(addressManageActivity.isDestroyed() || addressManageActivity.isFinishing()){
					}else{
						if(isIntent == 1){
							addressManageActivity.onBackPressed();
						}
						if(visibleState == 1)
						{
							Intent intent = new Intent();
							intent.setClass(getActivity(), MainActivity.class);
							startActivity(intent);
							addressManageActivity.onBackPressed();
						}
					}
					// The fetched default address is saved to AddressManager only when ret is 200
					// and the payload code is 0. This save happens even when the navigation above
					// was skipped.
					if(defaultAddressModelApiResponse.getRet() == 200 && defaultAddressModelApiResponse.getData().getCode() == 0){
						AddressManager.getInstance().saveDefaultAddress(defaultAddressModelApiResponse.getData().getInfo());
					}
				}
			});


		}
	}
	/**
	 * Opens MainActivity and finishes the host activity, so going back from MainActivity does not
	 * return to this screen.
	 */
	private void IntentShow() {
		Intent intent = new Intent(getActivity(),MainActivity.class);
		startActivity(intent);
		getActivity().finish();
	}
}
