/*
 * Presents a form that collects city, name and phone and posts them with service AddJoin through
 * OkHttpManager. The reply arrives in onResponse under the StaticValue.AddJoin tag; the raw JSON
 * is handed to an HttpAsyncTask together with an AddJoin_AddJoin command built on this activity.
 * AddJoinResult takes a parsed AddJoin_Result: on data code 0 it toasts a confirmation and closes
 * the screen. onCreate loads the stored user through DBDao before any click can happen.
 */
package com.velmenia.hemainew.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.asynctask.HttpAsyncTask;
import com.velmenia.hemainew.base.BaseActivity;
import com.velmenia.hemainew.command.AddJoin_AddJoin;
import com.velmenia.hemainew.model.Info;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.resultbeen.AddJoin_Result;
import com.velmenia.hemainew.sqlites.DBDao;
import com.velmenia.hemainew.utils.OkHttpManager;
import com.velmenia.hemainew.viewinterface.HttpCallBack;

import java.util.HashMap;
import java.util.Map;

public class AddJoinActivity extends BaseActivity implements HttpCallBack {

    private RelativeLayout activity_AddJoin_RBack;
    private Button activity_AddJoin_BAddJon;
    private EditText activity_AddJoin_ECity, activity_AddJoin_EName, activity_AddJoin_EPhone;
    private String city, name, phone;
    /**
     * Current user record, read from DBDao in onCreate; uid is taken from it there.
     */
    private Info info;
    private DBDao db;
    private int uid;

    @Override
    protected int layoutId() {
        return R.layout.activity_add_join;
    }

    @Override
    protected void initView() {
        activity_AddJoin_RBack = (RelativeLayout) findViewById(R.id.activity_AddJoin_RBack);
        // The activity itself receives clicks; onClick dispatches on the view id.
        activity_AddJoin_RBack.setOnClickListener(this);
        activity_AddJoin_BAddJon = (Button) findViewById(R.id.activity_AddJoin_BAddJon);
        activity_AddJoin_BAddJon.setOnClickListener(this);
        activity_AddJoin_ECity = (EditText) findViewById(R.id.activity_AddJoin_ECity);
        activity_AddJoin_EName = (EditText) findViewById(R.id.activity_AddJoin_EName);
        activity_AddJoin_EPhone = (EditText) findViewById(R.id.activity_AddJoin_EPhone);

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
        // db must be set before GetUser, which reads through it.
        db = DBDao.getInstance();
        info = this.GetUser();
        uid = info.getId();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.activity_AddJoin_BAddJon:
                // Field values are read at tap time and sent without validation, so empty fields
                // go out as empty strings.
                city = activity_AddJoin_ECity.getText().toString();
                name = activity_AddJoin_EName.getText().toString();
                phone = activity_AddJoin_EPhone.getText().toString();
                this.AddJoin();
                break;
            case R.id.activity_AddJoin_RBack:
                finish();
                break;
        }
    }

    /**
     * The same StaticValue.AddJoin value serves as the service parameter and as the tag that
     * onResponse matches.
     */
    public void AddJoin() {
        Map<String, String> map = new HashMap<>();
        map.put(StaticValue.service, StaticValue.AddJoin);
        map.put(StaticValue.city,city);
        map.put(StaticValue.name,name);
        map.put(StaticValue.phone,phone);
        OkHttpManager.getInstance().postRequest(map, this, StaticValue.AddJoin);
    }

    public void AddJoinResult(AddJoin_Result addJoin_Result) {
        // For any non-zero code nothing is shown and the form stays open.
        if (addJoin_Result.getData().getCode() == 0) {
            Toast.makeText(AddJoinActivity.this,"申请已提交请耐心等待",Toast.LENGTH_SHORT).show();
            finish();
        }
    }
    @Override
    public void onFailure(String Tag, String json) {

    }

    @Override
    public void onResponse(String Tag, String json) {
        // Only responses tagged AddJoin are parsed; other tags fall through silently.
        if (Tag.equals(StaticValue.AddJoin)){
            Log.e("加盟合作接口", json);
            AddJoin_AddJoin addJoin_AddJoin = new AddJoin_AddJoin(this);
            new HttpAsyncTask(json, this, addJoin_AddJoin).execute();
        }
    }

    /**
     * Returns the user stored in the local database; this needs db to be set, as onCreate does.
     */
    public Info GetUser() {
        return db.getUserInfo();
    }
}
