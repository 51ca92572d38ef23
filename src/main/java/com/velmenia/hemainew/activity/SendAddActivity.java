/*
 * Collects a contact name and phone number and submits them as an AddRiderUser request to apply to
 * join. Tapping submit reads both fields and calls AddRiderUser. onResponse passes the reply to an
 * HttpAsyncTask with a SendAdd_SendAdd command, and AddRiderUserResult closes the screen with a
 * confirmation toast when the server's code is 0.
 */
package com.velmenia.hemainew.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.asynctask.HttpAsyncTask;
import com.velmenia.hemainew.base.BaseActivity;
import com.velmenia.hemainew.command.SendAdd_SendAdd;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.resultbeen.AddJoin_Result;
import com.velmenia.hemainew.utils.OkHttpManager;
import com.velmenia.hemainew.viewinterface.HttpCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * 申请加入我们
 *
 */
public class SendAddActivity extends BaseActivity implements HttpCallBack {
    //返回一级
    private TextView activity_SendAdd_TBack;
    //提交数据
    private Button activity_SendAdd_RMarketAdd;
    /**
     * Filled from the inputs at click time, just before AddRiderUser sends them.
     */
    private String name;
    private String phone;
    private EditText activity_SendAdd_EMarketPeople, activity_SendAdd_EMarketPhone;


    @Override
    protected int layoutId() {
        return R.layout.activity_send_add;
    }

    @Override
    protected void initView() {
        //返回一级
        activity_SendAdd_TBack = (TextView) findViewById(R.id.activity_SendAdd_TBack);
        activity_SendAdd_TBack.setOnClickListener(this);
        //提交数据
        activity_SendAdd_RMarketAdd = (Button) findViewById(R.id.activity_SendAdd_RMarketAdd);
        activity_SendAdd_RMarketAdd.setOnClickListener(this);
        //联系人
        activity_SendAdd_EMarketPeople=(EditText)findViewById(R.id.activity_SendAdd_EMarketPeople);
        //手机号
        activity_SendAdd_EMarketPhone=(EditText)findViewById(R.id.activity_SendAdd_EMarketPhone);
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

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_SendAdd_RMarketAdd:
                //联系人
                 name=activity_SendAdd_EMarketPeople.getText().toString();
                //手机号
                 phone=activity_SendAdd_EMarketPhone.getText().toString();
                // Both fields are sent as typed, empty or not; nothing is checked before the
                // request.
                AddRiderUser();
                break;
            case R.id.activity_SendAdd_TBack:
                finish();
                break;
        }
    }

    public void AddRiderUser(){
        // The service name and both fields all go into one string map, tagged below with
        // StaticValue.AddRiderUser.
        Map<String,String> map=new HashMap<String,String>();
        map.put(StaticValue.service,StaticValue.AddRiderUser);
        map.put(StaticValue.name,name);
        map.put(StaticValue.phone,phone);
        OkHttpManager.getInstance().postRequest(map,this,StaticValue.AddRiderUser);
    }

    public void AddRiderUserResult(AddJoin_Result addJoin_Result){
        // Any non-zero code leaves the screen open and shows no message.
        if (addJoin_Result.getData().getCode()==0){
            Toast.makeText(this, "申请已提交请耐心等待", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onFailure(String Tag, String json) {

    }

    @Override
    public void onResponse(String Tag, String json) {
        // Only the AddRiderUser reply is processed; its JSON is logged and handed on with a
        // SendAdd_SendAdd command.
        if (Tag.equals(StaticValue.AddRiderUser)){
            Log.e("配送服务加盟接口",json);
            SendAdd_SendAdd sendAdd_SendAdd=new SendAdd_SendAdd(this);
            new HttpAsyncTask(json,this,sendAdd_SendAdd).execute();
        }
    }
}
