/*
 * Base for the app's activities. onCreate sets the layout from layoutId, then calls initView,
 * initData and initListener in that order, and registers the activity with ActivityCollector until
 * onDestroy. Each activity is its own click listener and location callback. StartLication delivers
 * its result through onTrue on the main thread, after writing the place into MyLocation on
 * success. The other methods are shared helpers for toasts, permission requests, distance, screen
 * size and ListView height.
 */
package com.velmenia.hemainew.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.amap.api.maps.model.LatLng;
import com.velmenia.hemainew.model.MyLocation;
import com.velmenia.hemainew.utils.ActivityCollector;
import com.velmenia.hemainew.utils.AppExecutors;
import com.velmenia.hemainew.viewinterface.LocationCallBack;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Activity 基类：按 layoutId 设置布局后依次调用 initView、initData、initListener，
 * 并提供 Toast、定位、权限申请、距离和屏幕尺寸等公共方法
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, LocationCallBack {

    protected abstract int layoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView looks up views in it.
        setContentView(layoutId());
        initView();
        // initData runs after initView, so it can fill views that have already been found.
        // initListener comes last, so listeners are attached to bound views.
        initData();
        initListener();
        ActivityCollector.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }

    /**
     * 显示Toast
     */
    public void ShowToast(Context context, String toastStr) {
        Toast.makeText(context, toastStr, Toast.LENGTH_SHORT).show();
    }

    /**
     * 定位结果："yes" 表示 MyLocation 已更新，"no" 表示定位失败；子类按需重写
     */
    @Override
    public void onTrue(String s) {

    }

    /**
     * 定位：取 GPS（其次网络）最近一次的位置，在后台线程逆地理编码，
     * 回到主线程后写入 MyLocation 并回调 onTrue("yes")；没有位置、没有权限或编码失败时回调 onTrue("no")
     */
    public void StartLication() {
        Location fix = null;
        try {
            LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // GPS is tried first. The fix == null check stops the network provider from replacing
            // a GPS fix already found.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (fix == null && manager != null && manager.isProviderEnabled(provider)) {
                    fix = manager.getLastKnownLocation(provider);
                }
            }
        } catch (SecurityException e) {
            // 没有定位权限
            fix = null;
        }
        if (fix == null) {
            //和定位成功一样，结果稍后在主线程回调
            AppExecutors.getInstance().mainThread(new Runnable() {
                @Override
                public void run() {
                    onTrue("no");
                }
            });
            return;
        }
        final Location location = fix;
        final Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        // Geocoder.getFromLocation blocks, so it runs on the networkIO executor rather than the
        // main thread.
        AppExecutors.getInstance().networkIO(new Runnable() {
            @Override
            public void run() {
                List<Address> addresses = null;
                try {
                    // Asks for at most one address.
                    addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                } catch (IOException e) {
                    // 地理编码服务不可用
                    addresses = null;
                }
                // No result and an I/O error both leave address null, which is reported as "no".
                final Address address = addresses == null || addresses.isEmpty() ? null : addresses.get(0);
                AppExecutors.getInstance().mainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (address == null) {
                            onTrue("no");
                            return;
                        }
                        // MyLocation is written on the main thread, so readers on that thread see
                        // all the fields updated together before onTrue runs.
                        MyLocation.setLatitude(String.valueOf(location.getLatitude()));
                        MyLocation.setLongitude(String.valueOf(location.getLongitude()));
                        MyLocation.setAccuracy(String.valueOf(location.getAccuracy()));
                        MyLocation.setAddress(address.getAddressLine(0));
                        MyLocation.setCountry(address.getCountryName());
                        MyLocation.setProvince(address.getAdminArea());
                        MyLocation.setCity(address.getLocality());
                        MyLocation.setDistrict(address.getSubLocality());
                        MyLocation.setStreet(address.getThoroughfare());
                        MyLocation.setStreetNum(address.getSubThoroughfare());
                        // Address 没有城市编码和区域编码，用邮编代替
                        MyLocation.setCityCode(address.getPostalCode());
                        MyLocation.setAdCode(address.getPostalCode());
                        onTrue("yes");
                    }
                });
            }
        });
    }

    /**
     * 申请尚未授予的权限
     */
    public void requestPermission(String[] permissions, int requestCode) {
        // Only permissions not yet granted are collected. For example, if two of three are
        // granted, only one is requested.
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // When all are granted, no request is made, so no permission result callback follows.
        if (!denied.isEmpty()) {
            ActivityCompat.requestPermissions(this, denied.toArray(new String[denied.size()]), requestCode);
        }
    }

    /**
     * 两点间的直线距离（米）
     */
    public float CalculationDistance(LatLng start, LatLng end) {
        float[] results = new float[1];
        // results[0] receives the distance in metres.
        Location.distanceBetween(start.latitude, start.longitude, end.latitude, end.longitude, results);
        return results[0];
    }

    /**
     * 屏幕宽度（px）
     */
    public int Current_wide() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * 屏幕高度（px）
     */
    public int Current_high() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * 按所有子项的高度设置 ListView 的高度，使其在 ScrollView 中完整显示
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            // measure(0, 0) passes an unspecified spec for width and height, so each row reports
            // its natural height.
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows. For example, three rows of 100 px with a 2
        // px divider give 300 + 2 × 2 = 304 px. An empty adapter gives 0, because max keeps the
        // divider count from going negative.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
    }
}
