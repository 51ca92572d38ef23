/*
 * Shows the signed-in user's delivery addresses and lets the user pick one, make one the default
 * or open one for editing. The chosen address goes into the static MyAddressModel, and also into
 * CheckAddressModel when the tag argument is "1". onCreateView reads the marketid and tag
 * arguments, takes the user id from the hosting AddressManageActivity, builds the list and posts a
 * GetListAddress request. onResponse hands each reply to an HttpAsyncTask together with a command
 * object built around this fragment, and the ResqoneAddress overloads take the parsed list and
 * update results. The position-taking methods index list_address and list_address2 with the same
 * position, so the two lists must stay aligned.
 */
package com.velmenia.hemainew.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.activity.AddressManageActivity;
import com.velmenia.hemainew.adapter.Fragment_AddressList_AddressList;
import com.velmenia.hemainew.asynctask.HttpAsyncTask;
import com.velmenia.hemainew.command.AddressList_GetListAddress;
import com.velmenia.hemainew.command.AddressList_UpdateAddress;
import com.velmenia.hemainew.customview.MyDialog;
import com.velmenia.hemainew.model.CheckAddressModel;
import com.velmenia.hemainew.model.GetListAddressInfo;
import com.velmenia.hemainew.model.GetListAddressInfo2;
import com.velmenia.hemainew.model.Info;
import com.velmenia.hemainew.model.MyAddressModel;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.resultbeen.GetListAddress_Result;
import com.velmenia.hemainew.resultbeen.UpdateAddress_Result;
import com.velmenia.hemainew.utils.OkHttpManager;
import com.velmenia.hemainew.utils.log.LogUtils;
import com.velmenia.hemainew.viewinterface.HttpCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressListFragment extends BaseFragment implements
		OnClickListener, HttpCallBack {
	/**
	 * Rows exactly as parsed from the list response; CheckAddress, CheckDefaultAddress and
	 * UpDateAddress read fields from it by position.
	 */
	private List<GetListAddressInfo> list_address;
	/**
	 * Adapter-facing copies of the list_address rows in the same order, each with a check flag; a
	 * reload or a tap leaves at most one row flagged.
	 */
	private List<GetListAddressInfo2> list_address2;
	private Fragment_AddressList_AddressList addressList_adapter;
	/**
	 * Created in onCreateView and dismissed when the address list arrives, if it is showing.
	 */
	ProgressDialog pd;
	private AddressManageActivity addressManageActivity;

	/**
	 * User id taken from the host activity's user; sent with both requests.
	 */
	private int uid;

	/**
	 * Optional market filter from the arguments; an empty string means the list request leaves it
	 * out.
	 */
	private String marketid;
	/**
	 * Mode flag from the arguments; "1" hides the back button, copies is_out, also publishes the
	 * chosen address to CheckAddressModel, and finishes or warns after a selection.
	 */
	private String tag;

	/**
	 * Snapshot of the row being made default, held between GetUpdateAddress and the update
	 * response so ResqoneAddress can publish the same values; status is always "1" here.
	 */
	private int id;
	private String contacts;
	private String gender;
	private String phone;
	private String address;
	private String status;
	private String house_number;
	private String isOut;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootview = inflater.inflate(R.layout.fragment_addresslist,
				container, false);
		pd = new ProgressDialog(getActivity());
		// 设置进度条对话框可不可以取消
		pd.setCancelable(true);
		// 设置对话框显示的内容
		pd.setMessage("努力加载中...");
		// The arguments are read first because IntView and GetListAddress use tag and marketid.
		Bundle bundle = getArguments();
		if (bundle != null) {
			marketid = bundle.getString("marketid");
			tag = bundle.getString("tag");
		}
		// Order matters: IntData creates the lists that the adapter in IntView wraps, and uid must
		// be set before GetListAddress builds its request.
		IntData();
		IntView(rootview);
		GetListAddress();
		return rootview;
	}

	private void IntData() {
		// The cast means this fragment can only be hosted by AddressManageActivity.
		addressManageActivity = (AddressManageActivity) getActivity();
		Info info = addressManageActivity.GetUser();
		uid = info.getId();
		list_address = new ArrayList<>();
		list_address2 = new ArrayList<>();
	}

	public void IntView(View rootview) {
		RelativeLayout fragment_AddressList_IAddAddress = (RelativeLayout) rootview
				.findViewById(R.id.fragment_AddressList_IAddAddress);
		fragment_AddressList_IAddAddress.setOnClickListener(this);
		RelativeLayout fragment_AddressList_RBack = (RelativeLayout) rootview
				.findViewById(R.id.fragment_AddressList_RBack);
		fragment_AddressList_RBack.setOnClickListener(this);
		if (tag.equals("1")) {
			fragment_AddressList_RBack.setVisibility(View.GONE);
		}
		ListView activity_AddressList_RList = (ListView) rootview
				.findViewById(R.id.activity_AddressList_RList);
		// The adapter wraps list_address2 itself, so later clear and add calls on that list show
		// up after notifyDataSetChanged without replacing the adapter.
		addressList_adapter = new Fragment_AddressList_AddressList(
				list_address2, getContext(), this, tag);
		activity_AddressList_RList.setAdapter(addressList_adapter);

	}

	public void CreatToast(String str) {
		addressManageActivity.ShowToast(addressManageActivity, str);
	}

	/**
	 * The service constant is also passed as the request tag, which onResponse uses to route the
	 * reply.
	 */
	public void GetListAddress() {
		Map<String, Object> map = new HashMap<>();
		map.put(StaticValue.service, StaticValue.GetListAddress);
		map.put(StaticValue.uid, uid);
		if (!marketid.equals("")) {
			map.put(StaticValue.marketid, marketid);
		}
		OkHttpManager.getInstance().postRequest(map, this,
				StaticValue.GetListAddress);
	}

	/**
	 * Replaces both lists with the new rows, rebuilds the flagged copies with row 0 checked, and
	 * publishes row 0 as the current address. For example, a reply of three rows gives
	 * list_address2 the flags true, false, false, and MyAddressModel gets row 0.
	 */
	public void ResqoneAddress(GetListAddress_Result getListAddress_Result) {
		if (list_address != null && list_address.size() > 0) {
			list_address.clear();
			addressList_adapter.notifyDataSetChanged();
		}

		if (list_address2 != null && list_address2.size() > 0) {
			list_address2.clear();
			addressList_adapter.notifyDataSetChanged();
		}
		// The result must carry a data object with an info list; an empty list leaves both lists
		// empty and skips the publishing below.
		list_address.addAll(getListAddress_Result.getData().getInfo());
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
		}

		for (int i = 0; i < list_address.size(); i++) {
			GetListAddressInfo2 addressInfo = new GetListAddressInfo2();
			addressInfo.setId(list_address.get(i).getId());
			addressInfo.setContacts(list_address.get(i).getContacts());
			addressInfo.setPhone(list_address.get(i).getPhone());
			addressInfo.setAddress(list_address.get(i).getAddress());
			addressInfo.setGender(list_address.get(i).getGender());
			addressInfo.setHouse_number(list_address.get(i).getHouse_number());
			addressInfo.setStatus(list_address.get(i).getStatus());
			// is_out is copied only in tag "1" mode and only when present, so in other cases the
			// copy keeps whatever GetListAddressInfo2 starts with.
			if (tag.equals("1")) {
				if (list_address.get(i).getIs_out() != null) {
					addressInfo.setIs_out(list_address.get(i).getIs_out());
				}
			}

			if (i == 0) {
				addressInfo.setCheckStatus(true);
			} else {
				addressInfo.setCheckStatus(false);
			}
			list_address2.add(addressInfo);
		}
		addressList_adapter.notifyDataSetChanged();

		// With no rows the static models keep whatever they held before.
		if (list_address.size() != 0) {
			MyAddressModel.setId(list_address.get(0).getId());
			MyAddressModel.setName(list_address.get(0).getContacts());
			MyAddressModel.setGender(list_address.get(0).getGender());
			MyAddressModel.setPhone(list_address.get(0).getPhone());
			MyAddressModel.setAddress(list_address.get(0).getAddress());
			MyAddressModel.setStatus(list_address.get(0).getStatus());
			MyAddressModel.setHouse_number(list_address.get(0)
					.getHouse_number());

			// CheckAddressModel changes only when the first row carries is_out; otherwise it keeps
			// its previous values.
			if (tag.equals("1")) {
				if (list_address.get(0).getIs_out() != null) {
					CheckAddressModel.setId(list_address.get(0).getId());
					CheckAddressModel.setName(list_address.get(0).getContacts());
					CheckAddressModel.setGender(list_address.get(0).getGender());
					CheckAddressModel.setPhone(list_address.get(0).getPhone());
					CheckAddressModel.setAddress(list_address.get(0)
							.getAddress());
					CheckAddressModel.setStatus(list_address.get(0).getStatus());
					CheckAddressModel.setHouse_number(list_address.get(0)
							.getHouse_number());
					CheckAddressModel.setIs_out(list_address.get(0).getIs_out());
				}
			}

		}
	}

	/**
	 * Handles a choice of the row at position: publishes that row the same way ResqoneAddress
	 * publishes row 0, moves the single check flag to it and, in tag "1" mode, decides whether to
	 * leave. position must be valid in both lists.
	 */
	public void CheckAddress(int position) {
		MyAddressModel.setId(list_address.get(position).getId());
		MyAddressModel.setName(list_address.get(position).getContacts());
		MyAddressModel.setGender(list_address.get(position).getGender());
		MyAddressModel.setPhone(list_address.get(position).getPhone());
		MyAddressModel.setAddress(list_address.get(position).getAddress());
		MyAddressModel.setStatus(list_address.get(position).getStatus());
		MyAddressModel.setHouse_number(list_address.get(position)
				.getHouse_number());

		if (tag.equals("1")) {
			if (list_address.get(position).getIs_out() != null) {
				CheckAddressModel.setId(list_address.get(position).getId());
				CheckAddressModel.setName(list_address.get(position)
						.getContacts());
				CheckAddressModel.setGender(list_address.get(position)
						.getGender());
				CheckAddressModel.setPhone(list_address.get(position)
						.getPhone());
				CheckAddressModel.setAddress(list_address.get(position)
						.getAddress());
				CheckAddressModel.setStatus(list_address.get(position)
						.getStatus());
				CheckAddressModel.setHouse_number(list_address.get(position)
						.getHouse_number());
				CheckAddressModel.setIs_out(list_address.get(position)
						.getIs_out());
			}
		}

		// Clears every other flag so only the chosen row stays checked; for example, position 2 of
		// four rows yields false, false, true, false.
		for (int i = 0; i < list_address2.size(); i++) {
			if (i == position) {
				list_address2.get(i).setCheckStatus(true);
			} else {
				list_address2.get(i).setCheckStatus(false);
			}
		}
		addressList_adapter.notifyDataSetChanged();
		// In tag "1" mode the tapped row's is_out of "0" closes the screen. Any other value, null
		// included, keeps the user here and shows a one-button notice.
		if (tag.equals("1")) {
			if ("0".equals(list_address.get(position).getIs_out())) {
				getActivity().finish();
			} else {
				showVoiceDialog("提示", "当前选择的地址超出配送范围，请重新选择！",
						"我知道了", "", 1);
			}
		}
	}

	/**
	 * Copies the row into the snapshot fields with status forced to "1" and sends the update;
	 * nothing is published until the server replies with code 0.
	 */
	public void CheckDefaultAddress(int position) {
		id = list_address.get(position).getId();
		contacts = list_address.get(position).getContacts();
		gender = list_address.get(position).getGender();
		phone = list_address.get(position).getPhone();
		address = list_address.get(position).getAddress();
		status = "1";
		house_number = list_address.get(position).getHouse_number();
		isOut = list_address.get(position).getIs_out();
		GetUpdateAddress();
	}

	/**
	 * isOut is not sent; it is kept only for the local CheckAddressModel update.
	 */
	public void GetUpdateAddress() {
		Map<String, Object> map = new HashMap<>();
		map.put(StaticValue.service, StaticValue.SetDefaultAddress);
		map.put(StaticValue.uid, uid);
		map.put(StaticValue.id, id);
		map.put(StaticValue.contacts, contacts);
		map.put(StaticValue.gender, gender);
		map.put(StaticValue.phone, phone);
		map.put(StaticValue.address, address);
		map.put(StaticValue.house_number, house_number);
		map.put(StaticValue.status, status);
		OkHttpManager.getInstance().postRequest(map, this,
				StaticValue.SetDefaultAddress);
	}

	/**
	 * Publishes the snapshot only when the returned code is 0; any other code leaves the models
	 * and the screen untouched. In tag "1" mode the snapshot's is_out then decides between
	 * finishing the activity on "0" and showing the out-of-range notice.
	 */
	public void ResqoneAddress(UpdateAddress_Result updateAddress_result) {
		if (updateAddress_result.getData().getCode() == 0) {
			MyAddressModel.setId(id);
			MyAddressModel.setName(contacts);
			MyAddressModel.setGender(gender);
			MyAddressModel.setPhone(phone);
			MyAddressModel.setAddress(address);
			MyAddressModel.setStatus(status);
			MyAddressModel.setHouse_number(house_number);

			if (tag.equals("1")) {
				CheckAddressModel.setId(id);
				CheckAddressModel.setName(contacts);
				CheckAddressModel.setGender(gender);
				CheckAddressModel.setPhone(phone);
				CheckAddressModel.setAddress(address);
				CheckAddressModel.setStatus(status);
				CheckAddressModel.setHouse_number(house_number);
				CheckAddressModel.setIs_out(isOut);
			}

			if (tag.equals("1")) {
				if ("0".equals(CheckAddressModel.getIs_out())) {
					getActivity().finish();
				} else {
					showVoiceDialog("提示",
							"当前选择的地址超出配送范围，请重新选择！", "我知道了", "", 1);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fragment_AddressList_IAddAddress:
			addressManageActivity.AListAddAddressFragment();
			break;
		case R.id.fragment_AddressList_RBack:
			getActivity().finish();
			break;
		}
	}

	@Override
	public void onFailure(String Tag, String json) {

	}

	@Override
	public void onResponse(String Tag, String json) {
		// Tag is the value passed to postRequest, so each reply is matched to the request that
		// made it; replies with other tags are ignored.
		if (Tag.equals(StaticValue.GetListAddress)) {
			LogUtils.e("收货地址列表", json);
			AddressList_GetListAddress addressList_GetListAddress = new AddressList_GetListAddress(
					this);
			// A reply that arrives after the fragment has lost its context is dropped without
			// being parsed.
			if (getContext() == null) {
				return;
			}
			new HttpAsyncTask(json, getContext(), addressList_GetListAddress)
					.execute();
		} else if (Tag.equals(StaticValue.SetDefaultAddress)) {
			LogUtils.e("设置默认地址", json);
			AddressList_UpdateAddress addressList_UpdateAddress = new AddressList_UpdateAddress(
					this);
			if (getContext() == null) {
				return;
			}
			new HttpAsyncTask(json, getContext(), addressList_UpdateAddress)
					.execute();
		}
	}

	/**
	 * Builds a new GetListAddressInfo holding the row's fields, is_out not included, and passes it
	 * to the activity to open the edit screen.
	 */
	public void UpDateAddress(int position) {
		GetListAddressInfo getListAddressInfo = new GetListAddressInfo();
		getListAddressInfo.setId(list_address.get(position).getId());
		getListAddressInfo.setContacts(list_address.get(position).getContacts());
		getListAddressInfo.setPhone(list_address.get(position).getPhone());
		getListAddressInfo.setAddress(list_address.get(position).getAddress());
		getListAddressInfo.setGender(list_address.get(position).getGender());
		getListAddressInfo.setHouse_number(list_address.get(position)
				.getHouse_number());
		getListAddressInfo.setStatus(list_address.get(position).getStatus());
		addressManageActivity.AListUpdateAddressFragment(getListAddressInfo);
	}

	/**
	 * Shows a dialog built from dialog_layout that can't be cancelled by tapping outside it. An i
	 * of 1 shows only the confirm button and any other value shows both; with an i of 2,
	 * confirming also triggers the activity's back action. In this fragment it is only called with
	 * an i of 1.
	 */
	public void showVoiceDialog(String title, final String comment,
			String btnYes_txt, String btnNo_txt, final int i) {
		final View view = getLayoutInflater()
				.inflate(R.layout.dialog_layout, null);// 定义Dialog布局和参数
		TextView tvTitle = (TextView) view.findViewById(R.id.dialog_title);// 获取标题
		tvTitle.setText(title);
		TextView dialog_content = (TextView) view
				.findViewById(R.id.dialog_content);// 获取显示的文字信息
		dialog_content.setText(comment);
		final TextView btnYes = (TextView) view.findViewById(R.id.dialog_sure);// 获取确定按钮
		btnYes.setText(btnYes_txt);
		final TextView btnNo = (TextView) view.findViewById(R.id.dialog_cancle);// 获取取消按钮
		btnNo.setText(btnNo_txt);
		final MyDialog builder = new MyDialog(getActivity(), 0, 0,// 设置Dialog样式并显示
				view, R.style.DialogTheme);
		builder.setCancelable(false);// 点击屏幕不消失
		builder.show();
		if (i == 1) {
			btnNo.setVisibility(View.GONE);
			btnYes.setVisibility(View.VISIBLE);
		} else {
			btnNo.setVisibility(View.VISIBLE);
			btnYes.setVisibility(View.VISIBLE);
		}
		btnYes.setOnClickListener(new OnClickListener() {// 确定按钮被点击后关闭对话框

					@Override
					public void onClick(View arg0) {
						builder.cancel();
						if (i == 2) {
							getActivity().onBackPressed();
						}
					}

				});
		btnNo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				builder.cancel();
			}
		});
	}

}
