/*
 * Shows the user's last known address as text and a map centred on the stored coordinates with a
 * draggable marker. initView fills the address from MyLocation and finds the views; onCreate then
 * creates the MapView, moves the camera and adds the marker. The refresh icon calls StartLication,
 * and onTrue rewrites the address label from MyLocation. The MapView is passed the lifecycle calls
 * the AMap SDK requires.
 */
package com.velmenia.hemainew.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.base.BaseActivity;
import com.velmenia.hemainew.model.MyLocation;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class GpsLocationActivity extends BaseActivity {

    private TextView activity_GpsLocation_TNowLocation;
    private ImageView activity_GpsLocation_IAgainLocation;
    private PullToRefreshListView activity_GpsLocation_LCommentList;
    private MapView activity_GpsLocation_map;
    private MarkerOptions markerOption;
    Marker marker;
    LatLng latLng;
    private AMap aMap;

    @Override
    protected int layoutId() {
        return R.layout.activity_gps_location;
    }

    @Override
    protected void initView() {

        activity_GpsLocation_TNowLocation = (TextView) findViewById(R.id.activity_GpsLocation_TNowLocation);
        activity_GpsLocation_TNowLocation.setText(MyLocation.getAddress());
        activity_GpsLocation_IAgainLocation = (ImageView) findViewById(R.id.activity_GpsLocation_IAgainLocation);
        activity_GpsLocation_IAgainLocation.setOnClickListener(this);
        activity_GpsLocation_map = (MapView) findViewById(R.id.activity_GpsLocation_map);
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
        // The MapView field is assigned only in initView, so this must follow super.onCreate; the
        // MapView needs its own onCreate before getMap is used.
        activity_GpsLocation_map.onCreate(savedInstanceState);

        aMap = activity_GpsLocation_map.getMap();
        // MyLocation holds the coordinates as text, and both values must parse as doubles; the
        // camera then jumps to them at zoom level 12.
        latLng = new LatLng(Double.valueOf(MyLocation.getLatitude()), Double.valueOf(MyLocation.getLongitude()));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng,12));
        addMarkersToMap();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.activity_GpsLocation_IAgainLocation:

                StartLication();

                break;
            default:
                break;
        }
    }

    @Override
    public void onTrue(String Tag) {
        // Only the label updates here; the camera and marker keep the position set in onCreate.
        activity_GpsLocation_TNowLocation.setText(MyLocation.getAddress());
    }

    private void addMarkersToMap() {
        // Uses the same latLng as the camera, so the marker starts at the centre of the initial
        // view; draggable lets the user move it.
        markerOption = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.add_png))
                .position(latLng)
                .draggable(true);
         marker = aMap.addMarker(markerOption);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The lifecycle overrides forward resume, pause, state saving and destroy to the MapView,
        // which needs them to manage its rendering and saved state.
        activity_GpsLocation_map.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        activity_GpsLocation_map.onPause();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        activity_GpsLocation_map.onSaveInstanceState(outState);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        activity_GpsLocation_map.onDestroy();
    }
}
