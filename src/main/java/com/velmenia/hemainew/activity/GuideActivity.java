/*
 * Runs a three-page intro pager that leads into login. The three pages are inflated from layouts
 * and handed to GuideViewPage_Adapter. Only the clickable region on the third page reacts: it
 * stores guide tag 2 through DBDao, opens LoginActivity with status 1 and isSkippable true, and
 * finishes this screen. Pressing back needs two presses within 2000 ms before every activity
 * tracked by ActivityCollector is finished.
 */
package com.velmenia.hemainew.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.adapter.GuideViewPage_Adapter;
import com.velmenia.hemainew.sqlites.DBDao;
import com.velmenia.hemainew.utils.ActivityCollector;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends AppCompatActivity implements View.OnClickListener
{
    private DBDao db;
    private List<View> list_guide;
    private LayoutInflater inflater;
    private ViewPager activity_Guide_ViewPage;
    private RelativeLayout view_guide3_RClick;
    // 返回键点击间隔事件控制
    private long Back_Tag=0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // FLAG_TRANSLUCENT_STATUS exists only from API 19 (KitKat), so older devices keep the
        // normal status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        db = DBDao.getInstance();
        list_guide = new ArrayList<>();
        inflater = LayoutInflater.from(this);
        activity_Guide_ViewPage = (ViewPager) findViewById(R.id.activity_Guide_ViewPage);
        // With attachToRoot set to false, each page is only inflated here. Adding the pages to the
        // pager is left to the adapter.
        View view_Guide1 = inflater.inflate(R.layout.view_guide1, activity_Guide_ViewPage, false);
        View view_Guide2 = inflater.inflate(R.layout.view_guide2, activity_Guide_ViewPage, false);
        View view_Guide3 = inflater.inflate(R.layout.view_guide3, activity_Guide_ViewPage, false);
        // Only the third page gets a click listener, so the first two pages are view-only.
        view_guide3_RClick= (RelativeLayout) view_Guide3.findViewById(R.id.view_guide3_RClick);
        view_guide3_RClick.setOnClickListener(this);
        list_guide.add(view_Guide1);
        list_guide.add(view_Guide2);
        list_guide.add(view_Guide3);
        GuideViewPage_Adapter guideViewPage_adapter = new GuideViewPage_Adapter(list_guide);
        activity_Guide_ViewPage.setAdapter(guideViewPage_adapter);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId()){
            case R.id.view_guide3_RClick:
                // The tag is written before LoginActivity starts and this activity finishes.
                SaveGuideTag(2);
                Intent intent_Login = new Intent(this, LoginActivity.class);
                intent_Login.putExtra("status",1);
               intent_Login.putExtra("isSkippable",true);
                startActivity(intent_Login);
                finish();
                break;
        }
    }

    public void SaveGuideTag(int GuideTag){
        db.saveGuideTag(GuideTag);
    }

    @Override
    public void onBackPressed()
    {
        long secondTime = System.currentTimeMillis();
        // Example: a first press at 10000 ms with Back_Tag 0 gives a gap of 10000 ms, which is
        // over 2000, so the toast shows and Back_Tag becomes 10000. A press at 11500 ms then gives
        // a gap of 1500 ms, and every activity is finished.
        if (secondTime - Back_Tag > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            Back_Tag = secondTime;
        } else {
            ActivityCollector.finishAll();
        }
    }
}
