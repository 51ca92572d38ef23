/*
 * Edits or deletes one saved delivery address. IntData reads the user id and the
 * GetListAddressInfo passed in the arguments. IntView must run after it, because it fills the
 * name, phone, address, house number and gender from that object. Taps toggle the gender, fill the
 * address from MyLocation, validate and post the edit, or post a delete, each through
 * OkHttpManager with this fragment as HttpCallBack. onResponse passes each reply, with a command
 * object built from this fragment, to an HttpAsyncTask; ResqoneAddress and DelAddressAddressResult
 * are the public result handlers for the edit and the delete.
 */
package com.velmenia.hemainew.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.activity.AddressManageActivity;
import com.velmenia.hemainew.asynctask.HttpAsyncTask;
import com.velmenia.hemainew.command.UpdateAddress_DelAddress;
import com.velmenia.hemainew.command.UpdateAddress_UpdateAddress;
import com.velmenia.hemainew.manager.AddressManager;
import com.velmenia.hemainew.model.CheckAddressModel;
import com.velmenia.hemainew.model.GetListAddressInfo;
import com.velmenia.hemainew.model.Info;
import com.velmenia.hemainew.model.MyAddressModel;
import com.velmenia.hemainew.model.MyLocation;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.resultbeen.UpdateAddress_Result;
import com.velmenia.hemainew.utils.OkHttpManager;
import com.velmenia.hemainew.viewinterface.HttpCallBack;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class UpdateAddressFragment extends BaseFragment implements View.OnClickListener, HttpCallBack {
    private EditText fragment_UpdateAddress_EName;//联系人姓名
    private TextView fragment_UpdateAddress_TSexBoy;//先生
    private TextView fragment_UpdateAddress_TSexGrils;//女士
    private EditText fragment_UpdateAddress_EPhone;//联系人电话
    private EditText fragment_UpdateAddress_EAddress;//送到详细地址
    private EditText fragment_UpdateAddress_EHouseNumber;//门牌号
    /**
     * Cast from getActivity() in IntData, so the host must be an AddressManageActivity; it also
     * supplies the logged-in user through GetUser.
     */
    private AddressManageActivity addressManageActivity;
    /**
     * Starts as 先生, takes the loaded address's gender when it has one, and changes when a gender
     * row is tapped.
     */
    private String gender = "先生";//默认先生
    private String phone;//手机号
    private String address;//收货人详细地址
    private String contacts;//收货人姓名
    /**
     * User id as text, taken from the Info that GetUser returns when the view is created.
     */
    private String uid;
    /**
     * Address id copied from the passed address; it stays 0 when none was passed, and both the
     * edit and the delete requests send it.
     */
    private int id;//地址id
    private GetListAddressInfo getListAddressInfo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_updateaddress, container, false);
        // IntData must come first, because IntView reads getListAddressInfo, which IntData loads.
        IntData();
        IntView(rootview);

        return rootview;
    }

    private void IntData() {
        addressManageActivity = (AddressManageActivity) getActivity();
        Info info = addressManageActivity.GetUser();
        uid = String.valueOf(info.getId());
        // Read from the "GetListAddressInfo" key of the arguments Bundle; getArguments() must be
        // non-null here.
        getListAddressInfo = (GetListAddressInfo) getArguments().getSerializable("GetListAddressInfo");
        if (getListAddressInfo != null) {
            id = getListAddressInfo.getId();
        }

    }

    public void IntView(View rootview) {
        ImageView activity_UpdateAddress_IDelete = (ImageView) rootview.findViewById(R.id.activity_UpdateAddress_IDelete);//删除地址icon
        activity_UpdateAddress_IDelete.setOnClickListener(this);
        RelativeLayout fragment_UpdateAddress_RBack = (RelativeLayout) rootview.findViewById(R.id.fragment_UpdateAddress_RBack);//返回
        fragment_UpdateAddress_RBack.setOnClickListener(this);
        fragment_UpdateAddress_EName = (EditText) rootview.findViewById(R.id.fragment_UpdateAddress_EName);//联系人姓名
        fragment_UpdateAddress_TSexBoy = (TextView) rootview.findViewById(R.id.fragment_UpdateAddress_TSexBoy);//先生
        fragment_UpdateAddress_TSexGrils = (TextView) rootview.findViewById(R.id.fragment_UpdateAddress_TSexGrils);//女士
        RelativeLayout fragment_UpdateAddress_RSexGrils = (RelativeLayout) rootview.findViewById(R.id.fragment_UpdateAddress_RSexGrils);//女士Layout
        fragment_UpdateAddress_RSexGrils.setOnClickListener(this);
        RelativeLayout fragment_UpdateAddress_RSexBoy = (RelativeLayout) rootview.findViewById(R.id.fragment_UpdateAddress_RSexBoy);//先生布局
        fragment_UpdateAddress_RSexBoy.setOnClickListener(this);
        fragment_UpdateAddress_EPhone = (EditText) rootview.findViewById(R.id.fragment_UpdateAddress_EPhone);
        fragment_UpdateAddress_EAddress = (EditText) rootview.findViewById(R.id.fragment_UpdateAddress_EAddress);
        fragment_UpdateAddress_EHouseNumber = (EditText) rootview.findViewById(R.id.fragment_UpdateAddress_EHouseNumber);
        Button fragment_UpdateAddress_BUpdateAddress = (Button) rootview.findViewById(R.id.fragment_UpdateAddress_BUpdateAddress);//修改地址按钮
        ImageView iv_address = (ImageView) rootview.findViewById(R.id.iv_address);//定位图标
        iv_address.setOnClickListener(this);
        fragment_UpdateAddress_BUpdateAddress.setOnClickListener(this);
        // These calls dereference getListAddressInfo without a check, so the fragment needs an
        // address in its arguments before the view is built.
        fragment_UpdateAddress_EName.setText(getListAddressInfo.getContacts());
        fragment_UpdateAddress_EPhone.setText(getListAddressInfo.getPhone());
        fragment_UpdateAddress_EAddress.setText(getListAddressInfo.getAddress());
        fragment_UpdateAddress_EHouseNumber.setText(getListAddressInfo.getHouse_number());
        // A null or empty gender keeps the default 先生 and leaves both colors as the layout sets
        // them. Any other value is stored, but only 先生 or 女士 recolors an option.
        if(!TextUtils.isEmpty(getListAddressInfo.getGender())){
            gender = getListAddressInfo.getGender();
            if(getListAddressInfo.getGender().equals("先生")){
                fragment_UpdateAddress_TSexGrils.setTextColor(getResources().getColor(R.color.color_gray));
                fragment_UpdateAddress_TSexBoy.setTextColor(getResources().getColor(R.color.color_background));
            } else if(getListAddressInfo.getGender().equals("女士")){
                fragment_UpdateAddress_TSexBoy.setTextColor(getResources().getColor(R.color.color_gray));
                fragment_UpdateAddress_TSexGrils.setTextColor(getResources().getColor(R.color.color_background));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_UpdateAddress_IDelete://删除地址icon
                DelAddressAddress();
                break;
            case R.id.fragment_UpdateAddress_RBack://返回
                getActivity().onBackPressed();
                break;
            case R.id.iv_address:
                // Replaces the address box with the location text held by MyLocation; the user can
                // still edit it before saving.
                fragment_UpdateAddress_EAddress.setText(MyLocation.getAddress());
                break;
            case R.id.fragment_UpdateAddress_RSexGrils:
                // The chosen option gets color_background and the other gets color_gray, the same
                // pairing IntView uses for a loaded gender.
                gender = "女士";
                fragment_UpdateAddress_TSexBoy.setTextColor(getResources().getColor(R.color.color_gray));
                fragment_UpdateAddress_TSexGrils.setTextColor(getResources().getColor(R.color.color_background));

                break;
            case R.id.fragment_UpdateAddress_RSexBoy:
                gender = "先生";
                fragment_UpdateAddress_TSexGrils.setTextColor(getResources().getColor(R.color.color_gray));
                fragment_UpdateAddress_TSexBoy.setTextColor(getResources().getColor(R.color.color_background));
                break;
            case R.id.fragment_UpdateAddress_BUpdateAddress:
                // The house number is not read here but later in GetUpdateAddress, and it is the
                // only field allowed to be empty.
                contacts = fragment_UpdateAddress_EName.getText().toString();

                phone = fragment_UpdateAddress_EPhone.getText().toString();
                address = fragment_UpdateAddress_EAddress.getText().toString();

                // The checks run in a fixed order, so only the first problem is reported: empty
                // name, then empty phone, then empty address, then phone format. The request is
                // built only when all of them pass.
                if (!contacts.equals("")) {
                    if (!phone.equals("")) {
                        if (!address.equals("")) {
                            if (isChinaPhoneLegal(phone)) {
                                GetUpdateAddress();
                            } else {
                                CreatToast("请输入正确的手机格式");
                            }

                        } else {
                            CreatToast("收货人地址不可以为空");
                        }
                    } else {
                        CreatToast("联系人电话不可以为空");
                    }
                } else {
                    CreatToast("联系人姓名不可以为空");
                }

                break;
        }
    }

    @Override
    public void onFailure(String Tag, String json) {

    }

    @Override
    public void onResponse(String Tag, String json) {

        if (Tag.equals(StaticValue.SetDefaultAddress)) {
            UpdateAddress_UpdateAddress updateAddress_updateAddress = new UpdateAddress_UpdateAddress(this);
            new HttpAsyncTask(json, getActivity(), updateAddress_updateAddress).execute();

        } else if (Tag.equals(StaticValue.DelAddress)) {
            UpdateAddress_DelAddress updateAddress_DelAddress = new UpdateAddress_DelAddress(this);
            new HttpAsyncTask(json, getActivity(), updateAddress_DelAddress).execute();
        }
    }

    //手机号验证
    public static boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        // Matches exactly eleven digits starting with 1. "13812345678" passes, while "1381234567"
        // (ten digits) and "23812345678" fail; matches() tests the whole string, so surrounding
        // spaces also fail.
        String regExp = "^(1)\\d{10}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }


    public void CreatToast(String str) {
        if (addressManageActivity != null) {
            // Drops the toast once the activity is finishing or destroyed, so a message that
            // arrives after the user has left is not shown.
            if (!addressManageActivity.isDestroyed() && !addressManageActivity.isFinishing()) {
                addressManageActivity.ShowToast(addressManageActivity, str);
            }
        }
    }

    //修改地址
    public void GetUpdateAddress() {
        // A raw Map lets the int id sit beside the string values. The service sent is
        // SetDefaultAddress, and its reply arrives under that tag.
        Map map = new HashMap<>();
        map.put(StaticValue.service, StaticValue.SetDefaultAddress);
        map.put(StaticValue.uid, uid);//用户ID
        map.put(StaticValue.id, id);//地址ID
        map.put(StaticValue.contacts, contacts);//收货人姓名
        map.put(StaticValue.gender, gender);//性别
        map.put(StaticValue.phone, phone);//联系人电话
        map.put(StaticValue.address, address);//收货人详细地址
        map.put(StaticValue.status, "1");//设为默认状态
        String house_number = fragment_UpdateAddress_EHouseNumber.getText().toString();
        // A house number containing % stops the whole save with a toast; nothing is posted,
        // although the other entries are already in the map.
        if (house_number.contains("%")) {
            CreatToast("门牌号不能含有“%”");
        } else {
            map.put(StaticValue.house_number, house_number);//门牌号
            OkHttpManager.getInstance().postRequest(map, this, StaticValue.SetDefaultAddress);
        }
    }

    //修改地址响应结果
    public void ResqoneAddress(UpdateAddress_Result data) {
        // Success requires an exact match on the message text 成功!. Any other message, even the
        // same words with different punctuation, counts as failure and keeps the screen open.
        if (data.getData().getMsg().equals("成功!")) {
            CreatToast("修改成功");
            addressManageActivity.onBackPressed();
        } else {
            CreatToast("修改失败，请重新尝试");
        }

    }

    //删除地址
    public void DelAddressAddress() {
        // Sends only the service name and the address id, which is 0 when no address was passed.
        Map map = new HashMap<>();
        map.put(StaticValue.service, StaticValue.DelAddress);
        map.put(StaticValue.id, id);//地址id
        OkHttpManager.getInstance().postRequest(map, this, StaticValue.DelAddress);
    }

    //删除收货地址成功
    public void DelAddressAddressResult() {
        CreatToast("删除成功");
        // After a delete, the cached default address is cleared and both MyAddressModel and
        // CheckAddressModel ids are reset to 0, so the ids held there no longer refer to the
        // deleted address.
        AddressManager.getInstance().clearDefaultAddress();
        MyAddressModel.setId(0);
        CheckAddressModel.setId(0);
        // Navigates back only while the fragment is attached to an activity that is neither
        // finishing nor destroyed; getActivity() returns null after detach.
        if (getActivity() != null) {
            if (!getActivity().isDestroyed() && !getActivity().isFinishing()) {
                getActivity().onBackPressed();
            }
        }
    }
}
