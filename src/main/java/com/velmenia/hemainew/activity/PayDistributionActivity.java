/*
 * Screen shown after payment that offers to view the new order or go home. It hands the order
 * number from its intent to OrderDetailActivity through the static MyOrderDetailModel holder. Each
 * time it comes to the front, it stores "0" under the "total" key in ShareUtils.
 */
package com.velmenia.hemainew.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.base.BaseActivity;
import com.velmenia.hemainew.model.MyOrderDetailModel;
import com.velmenia.hemainew.utils.ShareUtils;

/*
* 支付页面
* */

public class PayDistributionActivity extends BaseActivity {
    private Button activity_PayDistrbution_BHomepage, activity_PayDistrbution_BContinue;
    private String order_no;
    private TextView activity_PayDistrbution_TTime;


    @Override
    protected int layoutId() {
        return R.layout.activity_pay_distribution;
    }

    @Override
    protected void initView() {
        activity_PayDistrbution_BHomepage = (Button) findViewById(R.id.activity_PayDistrbution_BHomepage);
        activity_PayDistrbution_BContinue = (Button) findViewById(R.id.activity_PayDistrbution_BContinue);
        activity_PayDistrbution_BContinue.setOnClickListener(this);
        activity_PayDistrbution_BHomepage.setOnClickListener(this);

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
        // Order number passed by the caller; it stays null if the extra is missing.
        order_no = getIntent().getStringExtra("order_no");
    }

    @Override
    public void onBackPressed() {
        // Back opens MainActivity without calling super, so Back does not finish this screen.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_PayDistrbution_BContinue:
                // The "PayDistribution" tag makes Back in the detail screen lead to MainActivity.
                // The order number must be stored before startActivity, because the detail screen
                // reads it in onCreate.
                Intent intent = new Intent(this, OrderDetailActivity.class);
                intent.putExtra("OrderDtailTag", "PayDistribution");
                MyOrderDetailModel.setRider_sn(order_no);
                startActivity(intent);
                finish();
                break;
            case R.id.activity_PayDistrbution_BHomepage:
                // Passes "homeFragment" set to "1" to MainActivity; finish then removes this
                // screen from the back stack.
                Intent intent_Main = new Intent();
                intent_Main.setClass(this, MainActivity.class);
                intent_Main.putExtra("homeFragment","1");
                startActivity(intent_Main);
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reset runs on every resume, not only the first.
        ShareUtils.putString("total", "0");
    }
}
