/*
 * Lets the user pick an address and records the choice in the static MyCheckAddress fields. The
 * address can come from three places: text typed and then geocoded through the AMap GeocodeSearch
 * service, a saved entry from the server list that onResume fetches when the user is logged in, or
 * the current location that onTrue copies in. Tapping a saved entry makes it the only checked row
 * and calls onBackPressed. That method starts a geocode for the entry's address and copies its
 * contact fields, and the geocode callback then stores the coordinates and closes the screen. The
 * isSelected flag is shared between these paths and tells the callback whether the contact fields
 * still need defaults for a typed address.
 */
package com.velmenia.hemainew.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.adapter.Activity_CheckAddress_AddressList;
import com.velmenia.hemainew.asynctask.HttpAsyncTask;
import com.velmenia.hemainew.base.BaseActivity;
import com.velmenia.hemainew.command.CheckAddress_GetListAddress;
import com.velmenia.hemainew.model.GetListAddressInfo;
import com.velmenia.hemainew.model.Info;
import com.velmenia.hemainew.model.ListAddress;
import com.velmenia.hemainew.model.MyCheckAddress;
import com.velmenia.hemainew.model.MyIsLogin;
import com.velmenia.hemainew.model.MyLocation;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.resultbeen.GetListAddress_Result;
import com.velmenia.hemainew.sqlites.DBDao;
import com.velmenia.hemainew.utils.DateUtil;
import com.velmenia.hemainew.utils.OkHttpManager;
import com.velmenia.hemainew.viewinterface.HttpCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Server replies arrive through the HttpCallBack methods, and onResponse acts only on the
 * address-list tag.
 */
public class CheckAddressActivity extends BaseActivity implements HttpCallBack {

    private EditText activity_login_tel;
    private RelativeLayout activity_checkAddress_RBack;
    private TextView activity_checkAddress_TSearch;
    private TextView activity_checkAddress_TNowLocation;
    private ImageView activity_checkAddress_IAgainLocation;
    private ListView activity_checkAddress_RList;
    private RelativeLayout activity_checkAddress_IAddAddress;
    /**
     * Set in onCreate; onResume reads the logged-in user from it through GetUserInfo.
     */
    private DBDao db;
    private Info info;
    /**
     * Id of the logged-in user, read again on every resume and sent as the uid parameter of the
     * address-list request.
     */
    private  int uid;
    /**
     * Saved addresses in display order. Created in initData, refilled by ResqoneAddress and
     * scanned by onBackPressed for the checked entry; it stays empty when the user is not logged
     * in.
     */
    private List<ListAddress> list_address;
    private Activity_CheckAddress_AddressList activity_CheckAddress_AddressList;
    /**
     * Set to true by IsCheck and onBackPressed, and set back to false by the search button and by
     * IsCheck with any tag other than "yes".
     */
    private boolean isSelected=false;  //判断是否走了onItem方法
    @Override
    protected int layoutId() {
        return R.layout.activity_check_address;
    }

    @Override
    protected void initView() {
        activity_login_tel = findViewById(R.id.activity_login_tel);
        // Removes spaces as soon as one is typed or pasted.
        activity_login_tel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For "ab c", split gives "ab" and "c", so the field becomes "abc". The setText
                // call fires this callback again, but the new text has no space, so this branch
                // does not run a second time.
                if (s.toString().contains(" ")) {
                    String[] parts = s.toString().split(" ");
                    String joined = "";
                    for (int i = 0; i < parts.length; i++) {
                        joined += parts[i];
                    }
                    activity_login_tel.setText(joined);
                    // Puts the cursor back at the offset where the edit began.
                    activity_login_tel.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        activity_checkAddress_TSearch = findViewById(R.id.activity_checkAddress_TSearch);
        activity_checkAddress_TSearch.setOnClickListener(this);
        activity_checkAddress_RBack = findViewById(R.id.activity_checkAddress_RBack);
        activity_checkAddress_RBack.setOnClickListener(this);
        activity_checkAddress_IAddAddress = findViewById(R.id.activity_checkAddress_IAddAddress);
        activity_checkAddress_IAddAddress.setOnClickListener(this);
        activity_checkAddress_TNowLocation = findViewById(R.id.activity_checkAddress_TNowLocation);
        // Shows the last known location address when the screen opens; onTrue replaces it later.
        activity_checkAddress_TNowLocation.setText(MyLocation.getAddress());
        activity_checkAddress_IAgainLocation = findViewById(R.id.activity_checkAddress_IAgainLocation);
        activity_checkAddress_IAgainLocation.setOnClickListener(this);
        activity_checkAddress_RList = findViewById(R.id.activity_checkAddress_RList);
        // Placeholder listener: tapping a row does nothing until ResqoneAddress installs the real
        // listener with the first server list.
        activity_checkAddress_RList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    @Override
    protected void initData() {
        // Must exist before onBackPressed or ResqoneAddress run, since both use it without a null
        // check.
        list_address=new ArrayList<>();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        db = DBDao.getInstance();
        // Clears coordinates left from an earlier choice. They stay at 0.0 until a geocode
        // succeeds or onTrue copies the current location.
        MyCheckAddress.setLatitude(0.0);
        MyCheckAddress.setLongitude(0.0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back to the front, so the list reloads after the add or
        // update screens close. Without a login no request is sent and list_address stays empty.
        if (DateUtil.isLogin()){
            info = GetUserInfo();
            uid = info.getId();
            GetListAddress();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_checkAddress_IAddAddress: {
                if (DateUtil.isLogin()){//登录状态
                    // Opens the address manager in add mode with an empty GetListAddressInfo; a
                    // user who is not logged in is sent to the login screen instead.
                    IntentNextAcvity("AddAddressFragment", new GetListAddressInfo());
                }else {//未登录
                    ShowToast(this,"请先登录");
                    IntentLoginAcvity();
                }
            }
            break;
            case R.id.activity_checkAddress_IAgainLocation: {
                StartLication();
            }
            break;
            case R.id.activity_checkAddress_RBack: {
                // Goes through the overridden onBackPressed, so a checked saved entry is geocoded
                // instead of the screen just closing.
                onBackPressed();
            }
            break;
            case R.id.activity_checkAddress_TSearch://根据关键字搜索
            {
                if (TextUtils.isEmpty(activity_login_tel.getText())) {
                    ShowToast(this, "地址不能为空！");
                } else {
                    // Id 0 and isSelected false mark the result as a typed address, so the geocode
                    // callback fills the contact fields with defaults rather than keeping a saved
                    // entry's values.
                    MyCheckAddress.setId(0);
                    isSelected=false;
                    CheckAddress(activity_login_tel.getText().toString(), "");
                }
            }
            break;
        }
    }

    @Override
    public void onTrue(String Tag) {
        // Copies every location field into MyCheckAddress and resets the saved-entry fields: id 0,
        // empty contacts, phone and house number, and the default gender. Status is set to empty
        // here, while the typed-address path sets it to "0". The activity stays open.
        activity_checkAddress_TNowLocation.setText(MyLocation.getAddress());
        MyCheckAddress.setLongitude(Double.valueOf(MyLocation.getLongitude()));
        MyCheckAddress.setLatitude(Double.valueOf(MyLocation.getLatitude()));
        MyCheckAddress.setAccuracy(String.valueOf(MyLocation.getAccuracy()));
        MyCheckAddress.setAddress(String.valueOf(MyLocation.getAddress()));
        MyCheckAddress.setCountry(String.valueOf(MyLocation.getCountry()));
        MyCheckAddress.setProvince(String.valueOf(MyLocation.getProvince()));
        MyCheckAddress.setCity(String.valueOf(MyLocation.getCity()));
        MyCheckAddress.setDistrict(String.valueOf(MyLocation.getDistrict()));
        MyCheckAddress.setStreet(String.valueOf(MyLocation.getStreet()));
        MyCheckAddress.setStreetNum(String.valueOf(MyLocation.getStreetNum()));
        MyCheckAddress.setCityCode(String.valueOf(MyLocation.getCityCode()));
        MyCheckAddress.setAdCode(String.valueOf(MyLocation.getAdCode()));
        MyCheckAddress.setId(0);
        MyCheckAddress.setIsCheck(true);
        MyCheckAddress.setContacts("");
        MyCheckAddress.setPhone("");
        MyCheckAddress.setGender("男");
        MyCheckAddress.setHouse_number("");
        MyCheckAddress.setStatus("");
    }

    /**
     * 页面跳转
     *
     * @param AddressManageTag
     * @param getListAddressInfo
     */
    public void IntentNextAcvity(String AddressManageTag, GetListAddressInfo getListAddressInfo) {
        Intent intent = new Intent(CheckAddressActivity.this, AddressManageActivity.class);
        intent.putExtra("AddressManageTag", AddressManageTag);
        intent.putExtra("isIntent", 1);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("GetListAddressInfo", getListAddressInfo);
        intent.putExtras(mBundle);
        startActivity(intent);
    }

    /**
     * 跳转到登录页面
     */
    public void IntentLoginAcvity() {
        Intent intent_login = new Intent(this, LoginActivity.class);
        MyIsLogin.setIsIntent(true);
        this.startActivity(intent_login);
    }
    /**
     * 弹出Toast
     *
     * @param message
     */
    public void CreatToast(String message) {
        ShowToast(this, message);
    }

    /**
     * 请求地址列表
     */
    public void GetListAddress() {
        Map<String, Object> map = new HashMap<>();
        // The service key selects the server call. The same constant is passed as the tag so that
        // onResponse can route the reply.
        map.put(StaticValue.service, StaticValue.GetListAddress);
        map.put(StaticValue.uid, uid);
        OkHttpManager.getInstance().postRequest(map, this, StaticValue.GetListAddress);
    }

    /**
     * 地址列表返回体
     * @param getListAddress_Result
     */
    public void ResqoneAddress(GetListAddress_Result getListAddress_Result) {
        // The same list instance is cleared and refilled, so onBackPressed and IsCheck keep
        // reading one list across reloads.
        if (!list_address.isEmpty()) {
            list_address.clear();
        }
        // Each server entry becomes a ListAddress with check set to false, so a reload drops any
        // earlier selection. For example, three returned entries give three unchecked rows.
        for (int i = 0; i < getListAddress_Result.getData().getInfo().size(); i++) {
            ListAddress listAddress = new ListAddress();
            listAddress.setCheck(false);
            listAddress.setId(getListAddress_Result.getData().getInfo().get(i).getId());
            listAddress.setContacts(getListAddress_Result.getData().getInfo().get(i).getContacts());
            listAddress.setPhone(getListAddress_Result.getData().getInfo().get(i).getPhone());
            listAddress.setAddress(getListAddress_Result.getData().getInfo().get(i).getAddress());
            listAddress.setGender(getListAddress_Result.getData().getInfo().get(i).getGender());
            listAddress.setHouse_number(getListAddress_Result.getData().getInfo().get(i).getHouse_number());
            listAddress.setStatus(getListAddress_Result.getData().getInfo().get(i).getStatus());
            list_address.add(listAddress);
        }
        // Each reload installs a new adapter and a new item listener, replacing the placeholder
        // from initView.
        activity_CheckAddress_AddressList = new Activity_CheckAddress_AddressList(list_address, this,this);
        activity_checkAddress_RList.setAdapter(activity_CheckAddress_AddressList);
        activity_checkAddress_RList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Tapping row 1 of three checks it. IsCheck then unchecks rows 0 and 2 and calls
                // onBackPressed, which geocodes row 1's address; the screen closes once that
                // lookup succeeds.
                ListAddress listAddress = (ListAddress) adapterView.getItemAtPosition(position);
                listAddress.setCheck(true);
                activity_CheckAddress_AddressList.notifyDataSetChanged();
                IsCheck(position,"yes");
            }
        });
    }

    @Override
    public void onFailure(String Tag, String json) {

    }

    /**
     * 网络返回值
     * @param Tag
     * @param json
     */
    @Override
    public void onResponse(String Tag, String json) {
        // Only the address-list reply is handled. Its JSON goes to an HttpAsyncTask together with
        // a CheckAddress_GetListAddress command built around this activity.
        if (Tag.equals(StaticValue.GetListAddress)) {
            CheckAddress_GetListAddress checkAddress_GetListAddress = new CheckAddress_GetListAddress(this);
            new HttpAsyncTask(json, this, checkAddress_GetListAddress)
                    .execute();
        }
    }
    /**
     * 获取个人信息
     */
    public Info GetUserInfo() {
        // onResume calls getId on the result, so this must not return null while the user is
        // logged in.
        return db.getUserInfo();
    }

    /**
     * Geocodes a free-text address asynchronously, and both callers pass an empty city. The result
     * arrives in onGeocodeSearched, so code after the call runs before the coordinates are set.
     */
    public void CheckAddress(String name, String city) {
        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int resultCode) {
                // 1000 is the AMap search success code. Only the first match is used, and its
                // coordinates overwrite MyCheckAddress whichever path started the search.
                if (resultCode == 1000) {
                    if (geocodeResult.getGeocodeAddressList().size() != 0) {
                        GeocodeAddress geocodeAddress = geocodeResult.getGeocodeAddressList().get(0);
                        LatLonPoint latLonPoint = geocodeAddress.getLatLonPoint();
                        MyCheckAddress.setLongitude(latLonPoint.getLongitude());
                        MyCheckAddress.setLatitude(latLonPoint.getLatitude());
                        // isSelected is true when onBackPressed looks up a checked saved entry. It
                        // has already copied that entry's contact fields, so they must not be
                        // overwritten with the typed text.
                        if (!isSelected) {
                            MyCheckAddress.setIsCheck(true);
                            MyCheckAddress.setContacts("");
                            MyCheckAddress.setPhone("");
                            MyCheckAddress.setAddress(activity_login_tel.getText().toString());
                            MyCheckAddress.setGender("男");
                            MyCheckAddress.setHouse_number("");
                            MyCheckAddress.setStatus("0");
                        }
                        // The screen closes only here, after a successful geocode. On either
                        // failure branch it stays open and shows the toast.
                        CheckAddressActivity.this.finish();
                    } else {
                        Toast.makeText(CheckAddressActivity.this, "请填写正确地址", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(CheckAddressActivity.this, "请填写正确地址", Toast.LENGTH_SHORT).show();
                }
            }
        });
// name表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode
        GeocodeQuery query = new GeocodeQuery(name, city);
        geocoderSearch.getFromLocationNameAsyn(query);
    }

    /**
     * 获取已选中的list
     * @param position
     * @param Tag
     */
    public void IsCheck(int position,String Tag){
        // With "yes" the list becomes single-choice: for position 2 of four, entries 0, 1 and 3
        // are unchecked, and onBackPressed then applies the choice. Any other tag only unchecks
        // that one position and leaves the rest unchanged.
        if (Tag.equals("yes")) {
            isSelected=true;
            for (int i = 0; i < list_address.size(); i++) {
                if (i == position) {
                    list_address.get(position).setCheck(true);
                } else {
                    list_address.get(i).setCheck(false);
                }
            }
            activity_CheckAddress_AddressList.notifyDataSetChanged();
            onBackPressed();
        } else {
            isSelected=false;
            list_address.get(position).setCheck(false);
            activity_CheckAddress_AddressList.notifyDataSetChanged();
        }
    }

    /**
     * position must be a valid index into list_address. The entry is passed as a single extra, and
     * no "isIntent" flag is added, unlike in IntentNextAcvity.
     */
    public void UpDateAddress(int position) {
        // Copies the saved entry's id, contacts, phone, address, gender, house number and status
        // into a new GetListAddressInfo for the update screen.
        GetListAddressInfo getListAddressInfo = new GetListAddressInfo();
        getListAddressInfo.setId(list_address.get(position).getId());
        getListAddressInfo.setContacts(list_address.get(position).getContacts());
        getListAddressInfo.setPhone(list_address.get(position).getPhone());
        getListAddressInfo.setAddress(list_address.get(position).getAddress());
        getListAddressInfo.setGender(list_address.get(position).getGender());
        getListAddressInfo.setHouse_number(list_address.get(position).getHouse_number());
        getListAddressInfo.setStatus(list_address.get(position).getStatus());
        Intent intent_AddressList=new Intent(CheckAddressActivity.this, AddressManageActivity.class);
        // Opens the manager in update mode, while the add button opens it with the
        // AddAddressFragment tag.
        intent_AddressList.putExtra("AddressManageTag", "UpDateAddressFragment");
        intent_AddressList.putExtra("GetListAddressInfo",getListAddressInfo);
        startActivity(intent_AddressList);
    }
    @Override
    public void onBackPressed() {
        // Applies the first checked entry: it sets the id, starts the geocode, and copies the
        // contact fields right after the call. If no entry is checked, the loop reaches the last
        // index and finishes; with three unchecked entries that happens at i = 2.
        if (list_address.size() != 0) {
            for (int i = 0; i < list_address.size(); i++) {
                if (list_address.get(i).isCheck() == true) {
                    MyCheckAddress.setId(list_address.get(i).getId());
                    isSelected=true;
                    CheckAddress(list_address.get(i).getAddress(),"");
                    MyCheckAddress.setIsCheck(true);
                    MyCheckAddress.setContacts(list_address.get(i).getContacts());
                    MyCheckAddress.setPhone(list_address.get(i).getPhone());
                    MyCheckAddress.setAddress(list_address.get(i).getAddress());
                    MyCheckAddress.setGender(list_address.get(i).getGender());
                    MyCheckAddress.setHouse_number(list_address.get(i).getHouse_number());
                    MyCheckAddress.setStatus(list_address.get(i).getStatus());
                    break;
                } else {
                    if (i == list_address.size() - 1) {
                        finish();
                    }
                }
            }
        } else {
            // With no saved entries, for example when the user is not logged in, back closes the
            // screen at once.
            finish();
        }
    }
}
