/*
 * Collects a market's name, address, contact person and phone, and submits them as a join request.
 * Clicking the add button copies the four fields and calls AddJoin, which posts a request tagged
 * AddMarket. onResponse hands the reply to an HttpAsyncTask with a MarketSettled_AddJoin command
 * built on this activity. AddJoinResult closes the screen when the returned code is 0. The layout
 * and view binding come from overrides of BaseActivity hooks.
 */
package com.velmenia.hemainew.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.asynctask.HttpAsyncTask;
import com.velmenia.hemainew.base.BaseActivity;
import com.velmenia.hemainew.command.MarketSettled_AddJoin;
import com.velmenia.hemainew.model.Info;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.resultbeen.AddJoin_Result;
import com.velmenia.hemainew.sqlites.DBDao;
import com.velmenia.hemainew.utils.OkHttpManager;
import com.velmenia.hemainew.viewinterface.HttpCallBack;

import java.util.HashMap;
import java.util.Map;

public class MarketSettledActivity extends BaseActivity implements HttpCallBack{

	private RelativeLayout activity_MarketSettled_RBack;
	private Button activity_MarketSettled_RMarketAdd;
	private EditText activity_MarketSettled_EMarketName;
	private EditText activity_MarketSettled_EMarketAddress;
	private EditText activity_MarketSettled_EMarketPeople;
	private EditText activity_MarketSettled_EMarketPhone;
	private DBDao db;
	private int uid;
	private String  ename,address,contacts,phone;
	private Info info;
	
	@Override
	protected int layoutId() {
		return R.layout.activity_market_settled;
	}

	@Override
	protected void initView() {
		activity_MarketSettled_RBack = (RelativeLayout) findViewById(R.id.activity_MarketSettled_RBack);
		activity_MarketSettled_RBack.setOnClickListener(this);
		activity_MarketSettled_RMarketAdd = (Button) findViewById(R.id.activity_MarketSettled_RMarketAdd);
		activity_MarketSettled_RMarketAdd.setOnClickListener(this);
		activity_MarketSettled_EMarketName = (EditText) findViewById(R.id.activity_MarketSettled_EMarketName);
		activity_MarketSettled_EMarketAddress = (EditText) findViewById(R.id.activity_MarketSettled_EMarketAddress);
		activity_MarketSettled_EMarketPeople = (EditText) findViewById(R.id.activity_MarketSettled_EMarketPeople);
		activity_MarketSettled_EMarketPhone = (EditText) findViewById(R.id.activity_MarketSettled_EMarketPhone);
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
		db  = DBDao.getInstance();
		info = GetUser();
		// The stored user must exist here, since getId() is called on it directly.
		uid = info.getId();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
			case R.id.activity_MarketSettled_RBack:
				finish();
				break;
			// The fields are read as typed at click time, empty strings included, with no check
			// before sending.
			case R.id.activity_MarketSettled_RMarketAdd:
				ename = activity_MarketSettled_EMarketName.getText().toString();
				address = activity_MarketSettled_EMarketAddress.getText().toString();
				contacts = activity_MarketSettled_EMarketPeople.getText().toString();
				phone = activity_MarketSettled_EMarketPhone.getText().toString();
				
				AddJoin();
				break;
		}
	}
	
	/*
	 * 添加市场
	 */
	public void AddJoin(){
		// The request carries the service name plus the four field values under StaticValue keys.
		Map<String,String> map = new HashMap<>();
		map.put(StaticValue.service, StaticValue.AddMarket);
		map.put(StaticValue.ename, ename);
		map.put(StaticValue.address, address);
		map.put(StaticValue.phone, phone);
		map.put(StaticValue.contacts, contacts);
		OkHttpManager.getInstance().postRequest(map, MarketSettledActivity.this, StaticValue.AddMarket);
	}
	
	/*
	 * 添加市场结果
	 */
	public void AddJoinResult(AddJoin_Result joinResult){
		// Only code 0 shows the confirmation and closes the screen. Any other code leaves the
		// screen as it is, with no message.
		if(joinResult.getData().getCode() == 0){
			Toast.makeText(MarketSettledActivity.this, "申请已提交请耐心等待", Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	@Override
	public void onFailure(String Tag, String json) {
		
	}

	@Override
	public void onResponse(String Tag, String json) {
		// Only replies tagged AddMarket are handled.
		if (Tag.equals(StaticValue.AddMarket)) {
			MarketSettled_AddJoin addJoin = new MarketSettled_AddJoin(
					MarketSettledActivity.this);
			new HttpAsyncTask(json, MarketSettledActivity.this, addJoin).execute();
		}
	}
	
	public Info GetUser(){
		return db.getUserInfo();
	}

}
