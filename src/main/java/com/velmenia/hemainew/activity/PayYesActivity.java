/*
 * Payment result screen that shows the two name values and the total amount held in the static
 * MyOrederMoudle holder. It leads on to MainActivity or DistributionActivity. Both buttons finish
 * this screen after starting the next one, while Back opens LoginActivity and leaves it in place.
 */
package com.velmenia.hemainew.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.base.BaseActivity;
import com.velmenia.hemainew.model.MyOrederMoudle;

/**
 * 支付
 */

public class PayYesActivity extends BaseActivity {
    private Button activity_PayYes_BEnd, activity_PayYes_BContinue;
    private TextView activity_PayYes_TPName, activity_PayYes_TGName, activity_PayYes_TOrderMoney;
    private String PName, gName, total_amount;

    @Override
    protected int layoutId() {
        return R.layout.activity_pay_yes;
    }

    @Override
    protected void initView() {
        activity_PayYes_TPName = (TextView) findViewById(R.id.activity_PayYes_TPName);
        activity_PayYes_TGName = (TextView) findViewById(R.id.activity_PayYes_TGName);
        activity_PayYes_TOrderMoney = (TextView) findViewById(R.id.activity_PayYes_TOrderMoney);
        activity_PayYes_BEnd = (Button) findViewById(R.id.activity_PayYes_BEnd);
        activity_PayYes_BEnd.setOnClickListener(this);
        activity_PayYes_BContinue = (Button) findViewById(R.id.activity_PayYes_BContinue);
        activity_PayYes_BContinue.setOnClickListener(this);


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The text views found in initView must already be bound when super.onCreate returns, or
        // the setText calls below fail.
        super.onCreate(savedInstanceState);
        // The values are read once here, so later changes to the holder do not reach this screen
        // until it is created again.
        PName = MyOrederMoudle.getPName();
        gName = MyOrederMoudle.getgName();
        total_amount = MyOrederMoudle.getTotal_amount();
        activity_PayYes_TPName.setText(PName);
        activity_PayYes_TGName.setText(gName);
        // total_amount is already a String, so concatenating "" only makes a null show as "null".
        activity_PayYes_TOrderMoney.setText(total_amount + "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_PayYes_BContinue:
                // Sends "secondActivity" set to "2" to MainActivity; finish removes this screen,
                // so Back from there does not return here.
                Intent intent_Main = new Intent(this, MainActivity.class);
                intent_Main.putExtra("secondActivity", "2");
                startActivity(intent_Main);
                finish();
                break;
            case R.id.activity_PayYes_BEnd:
                // Opens DistributionActivity with no extras and then finishes this screen.
                Intent intent_Distrbution = new Intent(this, DistributionActivity.class);
                startActivity(intent_Distrbution);
                finish();
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Back goes to LoginActivity instead of the previous screen; without super, this activity
        // stays in the stack.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }
}
