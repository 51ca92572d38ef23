/*
 * Home screen fragment that shows nearby markets as labelled markers placed on a map background,
 * plus the market the user last looked at. onResume (or GetHomeData after a location fix) fixes a
 * "longitude,latitude" center and posts it through GetHomepage. onResponse hands the JSON to
 * HttpAsyncTask with a ListMarket_Homepage command bound to this fragment, and HomepageResult then
 * draws one marker per market. A marker tap copies that market into the shared static holders
 * MyLookC and MyOrederMoudle before entering it, but only when no pending order ties the user to
 * another market. MyCheckAddress and MyLocation are static state shared with other screens.
 */
package com.velmenia.hemainew.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.activity.HomeSearchActivity;
import com.velmenia.hemainew.activity.MainActivity;
import com.velmenia.hemainew.asynctask.HttpAsyncTask;
import com.velmenia.hemainew.command.ListMarket_Homepage;
import com.velmenia.hemainew.command.Main_WaitOrder;
import com.velmenia.hemainew.customview.DragFloatAction;
import com.velmenia.hemainew.customview.MyDialog;
import com.velmenia.hemainew.model.ListMarket;
import com.velmenia.hemainew.model.MyCheckAddress;
import com.velmenia.hemainew.model.MyLocation;
import com.velmenia.hemainew.model.MyLookC;
import com.velmenia.hemainew.model.MyManageTag;
import com.velmenia.hemainew.model.MyOrederMoudle;
import com.velmenia.hemainew.model.SaveLookMarket;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.resultbeen.ListMarket_Result;
import com.velmenia.hemainew.utils.DateUtil;
import com.velmenia.hemainew.utils.OkHttpManager;
import com.velmenia.hemainew.utils.ScreenUtils;
import com.velmenia.hemainew.utils.ShareUtils;
import com.velmenia.hemainew.utils.log.LogUtils;
import com.velmenia.hemainew.viewinterface.HttpCallBack;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePageFragment extends BaseFragment implements HttpCallBack,
		OnClickListener {
	private MainActivity mainActivity;
	private TextView fragment_homepage_TMarket, fragment_homepage_TPrompt1,
			fragment_homepage_TPrompt2;
	private RelativeLayout fragment_homepage_LMap;
	private RelativeLayout fragment_homepage_LNullMap;
	private TextView fragment_homepage_TLocation;
	/**
	 * Query center sent to the server, always longitude first, e.g. "120.15,30.28"; it stays null
	 * until onResume or GetHomeData sets it.
	 */
	private String center;
	/**
	 * Screen size from MainActivity, used to scale marker positions from a 750x1334 design grid.
	 */
	private int current_wide, current_high;
	/**
	 * Markets currently drawn; a marker's tag is its index in this list, so the list and the map
	 * views must be refilled together.
	 */
	private List<ListMarket> list_info;
	/**
	 * Last viewed market, read again on every resume and by the market-name click handler.
	 */
	private SaveLookMarket saveLookMarket;
	private LayoutInflater layoutInflater;
	/**
	 * Stays 0 when no user object is available.
	 */
	private int uid;
	/**
	 * Text restored into the location label on resume when no address was chosen.
	 */
	private String lastLocation = "定位中...";
	// 首页触屏区域的拖动按钮
	private DragFloatAction home_drabtn;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_homepage, container,
				false);
		layoutInflater = inflater;

		init(view);

		// The order check runs only for a logged-in user; its response is just logged in
		// onResponse.
		if (DateUtil.isLogin()) {
			uid = mainActivity.GetUser() != null ? mainActivity.GetUser()
					.getId() : 0;
			UidCancelOrder();
		}
		return view;
	}

	/**
	 * Takes a fresh fix from MyLocation, mirrors it into MyCheckAddress and requests the market
	 * list. Because this sets a nonzero MyCheckAddress latitude, the next HomepageResult takes its
	 * chosen-address branch and then clears it. Double.valueOf throws if MyLocation holds an empty
	 * or non-numeric coordinate.
	 */
	public void GetHomeData() {
		center = MyLocation.getLongitude() + "," + MyLocation.getLatitude();

		LogUtils.e("center", center);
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
		// The request is sent before the label update; the markers appear later, when the response
		// arrives.
		GetHomepage();

		fragment_homepage_TLocation.setText(MyLocation.getStreet());
		this.lastLocation = MyLocation.getStreet();
	}

	private void init(View view) {
		// From KitKat up, the placeholder view is resized to the status bar height, so content
		// starts below the status bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			View stateBarView = view.findViewById(R.id.status_bar);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ScreenUtils.getStatusBarHeight(getActivity()));
			stateBarView.setLayoutParams(lp);
		}

		// Every later call to mainActivity assumes the host activity is a MainActivity; the cast
		// fails otherwise.
		mainActivity = (MainActivity) getActivity();

		ImageView fragment_homepage_ISearch = (ImageView) view
				.findViewById(R.id.fragment_homepage_ISearch);
		fragment_homepage_ISearch.setOnClickListener(this);

		RelativeLayout fragment_homepage_RGameTxt = (RelativeLayout) view
				.findViewById(R.id.fragment_homepage_RGameTxt);
		fragment_homepage_RGameTxt.setOnClickListener(this);

		fragment_homepage_TMarket = (TextView) view
				.findViewById(R.id.fragment_homepage_TMarket);
		fragment_homepage_TMarket.setOnClickListener(this);

		fragment_homepage_TPrompt1 = (TextView) view
				.findViewById(R.id.fragment_homepage_TPrompt1);

		fragment_homepage_TPrompt2 = (TextView) view
				.findViewById(R.id.fragment_homepage_TPrompt2);

		fragment_homepage_LMap = (RelativeLayout) view
				.findViewById(R.id.fragment_homepage_LMap);

		fragment_homepage_LNullMap = (RelativeLayout) view
				.findViewById(R.id.fragment_homepage_LNullMap);

		RelativeLayout fragment_homepage_LLocation = (RelativeLayout) view
				.findViewById(R.id.fragment_homepage_LLocation);
		fragment_homepage_LLocation.setOnClickListener(this);

		fragment_homepage_TLocation = (TextView) view
				.findViewById(R.id.fragment_homepage_TLocation);

		list_info = new ArrayList<>();

		// Read once here; proportion_Wide and proportion_High use these values for every marker.
		current_wide = mainActivity.Current_wide();
		current_high = mainActivity.Current_high();

		home_drabtn = (DragFloatAction) view.findViewById(R.id.home_drabtn);
		home_drabtn.setOnClickListener(this);

		Button fragment_homepage_BUpdateAddress = (Button) view
				.findViewById(R.id.fragment_homepage_BUpdateAddress);
		fragment_homepage_BUpdateAddress.setOnClickListener(this);

		Button fragment_homepage_BSee = (Button) view
				.findViewById(R.id.fragment_homepage_BSee);
		fragment_homepage_BSee.setOnClickListener(this);
	}

	/**
	 * Shows the empty-state layout instead of the market map; used when the server returns no
	 * markets or there is no center.
	 */
	public void createNullMapView() {
		fragment_homepage_LMap.setVisibility(View.GONE);
		fragment_homepage_LNullMap.setVisibility(View.VISIBLE);
	}

	public void createMapView() {
		fragment_homepage_LMap.setVisibility(View.VISIBLE);
		fragment_homepage_LNullMap.setVisibility(View.GONE);
	}

	/**
	 * Posts the market-list request tagged GetListMarket, so the reply is routed back to
	 * onResponse.
	 */
	public void GetHomepage() {
		Map<String, String> map = new HashMap<>();
		map.put(StaticValue.service, StaticValue.GetListMarket);
		map.put(StaticValue.center, center);
		OkHttpManager.getInstance().postRequest(map, this,
				StaticValue.GetListMarket);
	}

	/**
	 * Rebuilds every marker from a list result. The result and its data must not be null, since
	 * both are dereferenced before any check.
	 */
	public void HomepageResult(ListMarket_Result listMarketResult) {

		if (listMarketResult.getData().getInfo() != null
				&& listMarketResult.getData().getInfo().size() != 0) {

			createMapView();
			// A nonzero MyCheckAddress latitude marks a chosen address. Both branches clear
			// list_info and the drawn markers before adding the new ones.
			if (MyCheckAddress.getLatitude() != 0) {
				list_info.clear();
				fragment_homepage_LMap.removeAllViews();
				list_info.addAll(listMarketResult.getData().getInfo());
				for (int i = 0; i < list_info.size(); i++) {

					// When MyLocation has a latitude, distances are measured from the chosen
					// address; when it has none, each market is drawn with "0m".
					if (!TextUtils.isEmpty(MyLocation.getLatitude())) {

						String myLatitude = String.valueOf(MyCheckAddress
								.getLatitude());
						String myLongitude = String.valueOf(MyCheckAddress
								.getLongitude());

						// In this branch, markets with a missing coordinate get no marker, but
						// they keep their list slot, so tags of later markers still match
						// list_info.
						if (list_info != null && list_info.get(i) != null
								&& !TextUtils.isEmpty(list_info.get(i).getLatitude()) && !TextUtils.isEmpty(list_info.get(i).getLongitude())
								&& !TextUtils.isEmpty(myLatitude) && !TextUtils.isEmpty(myLongitude)) {
							LatLng LatLng_end = new LatLng(Double.valueOf(list_info
									.get(i).getLatitude()), Double.valueOf(list_info
									.get(i).getLongitude()));
							float Distance = mainActivity.CalculationDistance(
									new LatLng(Double.valueOf(myLatitude), Double.valueOf(myLongitude)),
									LatLng_end);
							// The index i becomes the marker tag. Example: a distance of 1234.5 is
							// shown as "1234.5m".
							createMapView(list_info.get(i).getX(), list_info
									.get(i).getY(), list_info.get(i).getEname(),
									String.valueOf(Distance) + "m", i);

						}

					}else{

						if (list_info != null) {
							createMapView(list_info.get(i).getX(), list_info
									.get(i).getY(), list_info.get(i).getEname(),
									"0" +"m", i);

						}

					}
				}

				// Resetting to 0 makes later results measure from the device fix, until another
				// address is chosen.
				MyCheckAddress.setLatitude(0.0);

			} else {

				list_info.clear();
				fragment_homepage_LMap.removeAllViews();
				list_info.addAll(listMarketResult.getData().getInfo());

				for (int i = 0; i < list_info.size(); i++) {

					// Only null is tested here, so an empty MyLocation latitude reaches
					// Double.valueOf and throws.
					if (MyLocation.getLatitude() !=null) {
						String myLatitude = MyLocation.getLatitude();
						String myLongitude = MyLocation.getLongitude();

						LatLng latLng_start = new LatLng(Double.valueOf(myLatitude), Double.valueOf(myLongitude));

						if (list_info != null && list_info.get(i) != null
								&& !TextUtils.isEmpty(list_info.get(i).getLatitude()) && !TextUtils.isEmpty(list_info.get(i).getLongitude())) {
							LatLng latLng_end = new LatLng(Double.valueOf(list_info
									.get(i).getLatitude()), Double.valueOf(list_info
									.get(i).getLongitude()));
							float Distance = mainActivity.CalculationDistance(
									latLng_start, latLng_end);

							createMapView(list_info.get(i).getX(), list_info
									.get(i).getY(), list_info.get(i).getEname(),
									String.valueOf(Distance) + "m", i);

						}
					}else{

						// Without a device fix every market is still drawn, with its distance
						// shown as "0m".
						createMapView(list_info.get(i).getX(), list_info
								.get(i).getY(), list_info.get(i).getEname(),
								"0" +"m", i);

					}

				}

			}

		} else {

			createNullMapView();

		}

	}

	/**
	 * Does nothing when the fragment has no MainActivity yet.
	 */
	public void showToast(String str) {
		if (mainActivity != null) {
			mainActivity.ShowToast(mainActivity, str);
		}
	}

	@Override
	public void onFailure(String Tag, String json) {
	}

	/**
	 * Dispatches on the request tag; unknown tags are ignored.
	 */
	@Override
	public void onResponse(String Tag, String json) {
		if (Tag.equals(StaticValue.GetListMarket)) {
			LogUtils.e("一级首页接口", json);
			ListMarket_Homepage listMarket_Homepage = new ListMarket_Homepage(
					HomePageFragment.this);
			// Parsing runs in HttpAsyncTask; the command keeps a reference to this fragment so the
			// parsed result can reach it.
			new HttpAsyncTask(json, mainActivity, listMarket_Homepage)
					.execute();
		} else if (Tag.equals(StaticValue.UidCancelOrder)) {
			LogUtils.e("是否有未付款的订单", "" + json);
		} else if (Tag.equals(StaticValue.GetWaitOrder)) {
			LogUtils.e("待配送接口", json);
			Main_WaitOrder main_WaitOrder = new Main_WaitOrder(HomePageFragment.this);
			new HttpAsyncTask(json, getActivity(), main_WaitOrder).execute();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fragment_homepage_ISearch:
			Intent intent = new Intent(getActivity(), HomeSearchActivity.class);
			startActivity(intent);
			break;

		case R.id.fragment_homepage_RGameTxt:
			if (DateUtil.isLogin()) {
				mainActivity.IntentGameAcvity();
			} else {
				mainActivity.ShowToast(getActivity(), "请先登录");
				mainActivity.launchLoginActivity();
			}

			break;

		case R.id.fragment_homepage_TMarket:
			// The placeholder text set in onResume and update marks "no viewed market"; any other
			// text means saveLookMarket was loaded and is used below.
			if (!fragment_homepage_TMarket.getText().toString()
					.equals("您还没有光顾过我们的菜场呦")) {
				MyLookC.setId(String.valueOf(saveLookMarket.getId()));
				MyLookC.setEname(String.valueOf(saveLookMarket.getEname()));
				MyLookC.setProvince(String.valueOf(saveLookMarket.getProvince()));
				MyLookC.setCity(String.valueOf(saveLookMarket.getCity()));
				MyLookC.setArea(String.valueOf(saveLookMarket.getArea()));
				MyLookC.setAddress(String.valueOf(saveLookMarket.getAddress()));
				MyLookC.setCtime(String.valueOf(saveLookMarket.getCtime()));
				MyLookC.setLongitude(String.valueOf(saveLookMarket
						.getLongitude()));
				MyLookC.setLatitude(String.valueOf(saveLookMarket
						.getLatitude()));
				MyLookC.setStarttime(String.valueOf(saveLookMarket
						.getStarttime()));
				MyLookC.setEndtime(String.valueOf(saveLookMarket.getEndtime()));
				MyLookC.setX(String.valueOf(saveLookMarket.getX()));
				MyLookC.setY(String.valueOf(saveLookMarket.getY()));
				mainActivity.enterMarket();
			}
			break;
		case R.id.fragment_homepage_LLocation:
			mainActivity.IntentCheckAddressAcvity();
			break;
		case R.id.fragment_homepage_BUpdateAddress:
			mainActivity.IntentCheckAddressAcvity();
			break;
		case R.id.fragment_homepage_BSee:
			MyLookC.setId("54");
			mainActivity.enterMarket();
			break;
		case R.id.home_drabtn:
			// Manage intent 1 is the same value onResume resets to; the marker path for the
			// pending-order market sets 2 instead.
			MyManageTag.setManageIntent(1);
			mainActivity.IntentManage();
			break;
		}

	}

	/**
	 * Scales an x coordinate from a 750-wide grid. The factor is rounded half-up to two decimals:
	 * a 1080 px screen gives 1080/750 = 1.44, so x = 100 becomes 144.
	 */
	public double proportion_Wide(double Location_W) {
		double standard_W = 750;
		BigDecimal b = new BigDecimal(current_wide / standard_W);
		double Proportion_wide = b.setScale(2, BigDecimal.ROUND_HALF_UP)
				.doubleValue();
		return Location_W * Proportion_wide;
	}

	/**
	 * Same scheme as proportion_Wide on a 1334-high grid: 1920/1334 ≈ 1.4393, rounded to 1.44, so
	 * y = 200 becomes 288.
	 */
	public double proportion_High(double Location_H) {
		double standard_H = 1334;
		BigDecimal b = new BigDecimal(current_high / standard_H);
		double Proportion_Hight = b.setScale(2, BigDecimal.ROUND_HALF_UP)
				.doubleValue();
		return Location_H * Proportion_Hight;
	}

	/**
	 * Inflates one marker, places it by top/left margins scaled from (view_x, view_y) and adds it
	 * to the map layout. Tag must be the market's index in list_info.
	 */
	public void createMapView(double view_x, double view_y,
			String Location_name, String Location_distance, int Tag) {

		final RelativeLayout view = (RelativeLayout) layoutInflater.inflate(
				R.layout.view_location, null);
		// The click handler reads this tag back to find the market, so no separate position
		// variable is captured.
		view.setTag(Tag);
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 如果点击的不是当前的菜场，则弹出提示，当支付后才可以切换菜场
				int position = (int) view.getTag();
				// A stored "total" of "0" or empty is treated as no unpaid order, so any market
				// may be entered.
				if (ShareUtils.getString("total").equals("0")
						|| ShareUtils.getString("total").equals("")) {
					if (list_info != null && list_info.size() > position) {
						MyOrederMoudle.setMarketid(list_info.get(position)
								.getId() + "");
						ShareUtils.putString("nowMarkid", list_info
								.get(position).getId() + "");
						ShareUtils.putString("marketName", list_info
								.get(position).getEname() + "");
						MyLookC.setId(list_info.get(position).getId() + "");
						MyLookC.setEname(list_info.get(position).getEname()
								+ "");
						MyLookC.setProvince(list_info.get(position)
								.getProvince()
								+ "");
						MyLookC.setCity(list_info.get(position).getCity() + "");
						MyLookC.setArea(list_info.get(position).getArea() + "");
						MyLookC.setAddress(list_info.get(position).getAddress()
								+ "");
						MyLookC.setCtime(list_info.get(position).getCtime()
								+ "");
						MyLookC.setLongitude(list_info.get(position)
								.getLongitude()
								+ "");
						MyLookC.setLatitude(list_info.get(position)
								.getLatitude()
								+ "");
						MyLookC.setStarttime(list_info.get(position)
								.getStarttime()
								+ "");
						MyLookC.setEndtime(list_info.get(position).getEndtime()
								+ "");
						MyLookC.setX(list_info.get(position).getX() + "");
						MyLookC.setY(list_info.get(position).getY() + "");

						mainActivity.SaveLookMarket();
						mainActivity.enterMarket();
					}
				} else {
					// With an unpaid order, only the market whose id equals the stored "market_id"
					// can be entered. Any other market shows a notice instead.
					if (ShareUtils.getString("market_id").equals(
							list_info.get(position).getId() + "")) {
						if (list_info != null && list_info.size() > position) {
							MyOrederMoudle.setMarketid(list_info.get(position)
									.getId() + "");
							ShareUtils.putString("nowMarkid", list_info
									.get(position).getId() + "");
							ShareUtils.putString("marketName", list_info
									.get(position).getEname() + "");
							MyLookC.setId(list_info.get(position).getId() + "");
							MyLookC.setEname(list_info.get(position).getEname()
									+ "");
							MyLookC.setProvince(list_info.get(position)
									.getProvince()
									+ "");
							MyLookC.setCity(list_info.get(position).getCity()
									+ "");
							MyLookC.setArea(list_info.get(position).getArea()
									+ "");
							MyLookC.setAddress(list_info.get(position)
									.getAddress()
									+ "");
							MyLookC.setCtime(list_info.get(position).getCtime()
									+ "");
							MyLookC.setLongitude(list_info.get(position)
									.getLongitude()
									+ "");
							MyLookC.setLatitude(list_info.get(position)
									.getLatitude()
									+ "");
							MyLookC.setStarttime(list_info.get(position)
									.getStarttime()
									+ "");
							MyLookC.setEndtime(list_info.get(position)
									.getEndtime()
									+ "");
							MyLookC.setX(list_info.get(position).getX() + "");
							MyLookC.setY(list_info.get(position).getY() + "");

							MyManageTag.setManageIntent(2);

							mainActivity.SaveLookMarket();
							mainActivity.enterMarket();
						}
					} else {
						// Finds the market holding the unpaid order. If several match, the last
						// one wins; if none match, loc stays 0 and the notice names the first
						// market.
						int loc = 0;
						for (int i = 0; i < list_info.size(); i++) {
							if (ShareUtils.getString("market_id").equals(
									list_info.get(i).getId() + "")) {
								loc = i;
							}
						}
						// A one-button notice (i = 1) tells the user which market holds the unpaid
						// order.
						String marketName = list_info.get(loc).getEname();
						showNoticeDialog("提示",
								"您在" + marketName + "有待支付的订单，你可以去该菜场继续购买或去购物车进行付款之后再去其他的菜场！",
								"我知道了", "", 1);
					}

				}

			}

		});

		TextView text_name = (TextView) view
				.findViewById(R.id.fragment_homepage_TMaketName);
		text_name.setText(Location_name);

		TextView fragment_homepage_TMaketCM = (TextView) view
				.findViewById(R.id.fragment_homepage_TMaketCM);
		fragment_homepage_TMaketCM.setText(Location_distance);

		RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Casting to int truncates the scaled margins, e.g. 143.9 becomes 143.
		linearParams.setMargins((int) proportion_Wide(view_x),
				(int) proportion_High(view_y), 0, 0);
		view.setLayoutParams(linearParams);
		fragment_homepage_LMap.addView(view);

	}

	/**
	 * Refreshes the viewed-market header, the location label and the drag button, then requests
	 * markets for the current center.
	 */
	@Override
	public void onResume() {
		super.onResume();

		saveLookMarket = mainActivity.GetLookMarket();
		if (DateUtil.isLogin() && saveLookMarket != null
				&& !TextUtils.isEmpty(saveLookMarket.getEname())) {
			fragment_homepage_TPrompt1.setVisibility(View.VISIBLE);
			fragment_homepage_TPrompt2.setVisibility(View.VISIBLE);
			fragment_homepage_TMarket.setTextColor(0xff06A380);
			fragment_homepage_TMarket.setText(saveLookMarket.getEname());
		} else {
			fragment_homepage_TPrompt1.setVisibility(View.GONE);
			fragment_homepage_TPrompt2.setVisibility(View.GONE);
			fragment_homepage_TMarket.setTextColor(getResources().getColor(
					R.color.color_Black));
			fragment_homepage_TMarket.setText("您还没有光顾过我们的菜场呦");
		}

		// Each resume resets the manage intent to 1, overriding a 2 set by a marker click.
		MyManageTag.setManageIntent(1);
		// A nonzero latitude means an address was chosen elsewhere; it replaces the center and
		// becomes the remembered label text. HomepageResult later clears that latitude.
		if (MyCheckAddress.getLatitude() != 0) {
			center = String.valueOf(MyCheckAddress.getLongitude()) + ","
					+ String.valueOf(MyCheckAddress.getLatitude());
			this.fragment_homepage_TLocation.setText(MyCheckAddress.getAddress());
			this.lastLocation = MyCheckAddress.getAddress();
		} else {
			// Without a chosen address, the center keeps its last value and the label shows the
			// last known text.
			this.fragment_homepage_TLocation.setText(this.lastLocation);
		}

		if (MyManageTag.isManageTag()) {
			home_drabtn.setVisibility(View.VISIBLE);
		} else {
			home_drabtn.setVisibility(View.GONE);
		}

		// update repeats the header logic above against a freshly read viewed market.
		update();
		// Before any fix or chosen address, center is still null, so the empty-state layout is
		// shown and no request is sent.
		if (!TextUtils.isEmpty(center)) {
			GetHomepage();
		} else {
			createNullMapView();
		}

	}

	/**
	 * Shows the viewed market's name in green with both prompts, or the black placeholder text
	 * when logged out or nothing was viewed.
	 */
	public void update() {
		saveLookMarket = mainActivity.GetLookMarket();
		if (DateUtil.isLogin() && saveLookMarket != null
				&& !TextUtils.isEmpty(saveLookMarket.getEname())) {
			fragment_homepage_TPrompt1.setVisibility(View.VISIBLE);
			fragment_homepage_TPrompt2.setVisibility(View.VISIBLE);
			fragment_homepage_TMarket.setTextColor(0xff06A380);
			fragment_homepage_TMarket.setText(saveLookMarket.getEname());
		} else {
			fragment_homepage_TPrompt1.setVisibility(View.GONE);
			fragment_homepage_TPrompt2.setVisibility(View.GONE);
			fragment_homepage_TMarket.setTextColor(getResources().getColor(
					R.color.color_Black));
			fragment_homepage_TMarket.setText("您还没有光顾过我们的菜场呦");
		}
	}

	/**
	 * Posts the user's uid under the UidCancelOrder tag; the reply is only logged.
	 */
	public void UidCancelOrder() {

		Map<String, String> params = new HashMap<>();

		params.put(StaticValue.service, StaticValue.UidCancelOrder);

		params.put(StaticValue.uid, String.valueOf(uid));

		OkHttpManager.getInstance().postRequest(params, this,
				StaticValue.UidCancelOrder);

	}

	/**
	 * 显示提示对话框，i 为 1 时只显示确认按钮
	 *
	 * @param title
	 * @param comment
	 * @param btnYes_txt
	 * @param btnNo_txt
	 * @param i
	 */
	private void showNoticeDialog(String title, String comment,
								  String btnYes_txt, String btnNo_txt, int i) {
		View inflate = getLayoutInflater().inflate(R.layout.dialog_layout, null);
		TextView tvTitle = (TextView) inflate.findViewById(R.id.dialog_title);
		tvTitle.setText(title);
		TextView dialog_content = (TextView) inflate
				.findViewById(R.id.dialog_content);
		dialog_content.setText(comment);

		final TextView btnYes = (TextView) inflate
				.findViewById(R.id.dialog_sure);
		btnYes.setText(btnYes_txt);
		final TextView btnNo = (TextView) inflate
				.findViewById(R.id.dialog_cancle);
		btnNo.setText(btnNo_txt);
		// The dialog cannot be dismissed by back or an outside touch, so one of its buttons must
		// close it.
		final MyDialog builder = new MyDialog(getActivity(), 0, 0, inflate,
				R.style.DialogTheme);
		builder.setCancelable(false);
		builder.show();
		if (i == 1) {
			btnNo.setVisibility(View.GONE);
			btnYes.setVisibility(View.VISIBLE);

		} else {
			btnNo.setVisibility(View.VISIBLE);
			btnYes.setVisibility(View.VISIBLE);
		}
		// Both buttons only close the dialog; neither starts any other action.
		btnYes.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				builder.cancel();

			}
		});

		btnNo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				builder.cancel();
			}
		});

	}

}
