/*
 * Shows the signed-in user's unpaid orders as a cart list with a running total, and lets the user
 * delete an order or go on to payment. onResume clears the lists and calls GetListShopCar, which
 * posts a request tagged GetWaitPayOrder. onResponse routes each reply by its tag to an
 * HttpAsyncTask with a command object built on this activity. GetUnpaidListResult and
 * DeleteShopCar apply the parsed fetch and delete results. Four pieces of state are shared across
 * these calls: list_all (the adapter's own backing list), list (per-order summaries handed to
 * payment), total, and deletePosition.
 */
package com.velmenia.hemainew.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.adapter.ShopCarAdapter;
import com.velmenia.hemainew.asynctask.HttpAsyncTask;
import com.velmenia.hemainew.command.DeleteShopCarListCart2;
import com.velmenia.hemainew.command.ShopCarListCart2;
import com.velmenia.hemainew.customview.MyDialog;
import com.velmenia.hemainew.customview.MyListView;
import com.velmenia.hemainew.model.Info;
import com.velmenia.hemainew.model.MyOrederMoudle;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.model.UnpaidInfo;
import com.velmenia.hemainew.resultbeen.UnpaidList;
import com.velmenia.hemainew.sqlites.DBDao;
import com.velmenia.hemainew.utils.DateUtil;
import com.velmenia.hemainew.utils.GsonUtils;
import com.velmenia.hemainew.utils.OkHttpManager;
import com.velmenia.hemainew.utils.ShareUtils;
import com.velmenia.hemainew.viewinterface.HttpCallBack;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.jovision.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the HTTP callback for its own requests and as the click listener for every button
 * wired in initView.
 */
public class ManagerActivity extends BaseActivity implements HttpCallBack, View.OnClickListener {

	private RelativeLayout back;
	private MyListView activity_Order_Llistview;
	private PullToRefreshScrollView activity_Order_scrollView;
	private RelativeLayout pay_button;// 付款按键item
	/**
	 * The same list object is handed to ShopCarAdapter, so it is cleared and refilled in place and
	 * never reassigned; notifyDataSetChanged then shows the change.
	 */
	private List<UnpaidInfo> list_all;// 用户订单
	/**
	 * Stays null until the first non-empty fetch; after that it is the sum of every order's parsed
	 * getTotal().
	 */
	private Double total;// 订单总金额
	private LinearLayout null_page;// 空白页面
	private TextView null_txt;// 空白提示
	private TextView next_step;// 下一步
	private TextView total_money_num;// 总金额数量
	private RelativeLayout total_money;// 价格模块
	private TextView txt_finish;// 完成按钮
	private ImageView delete;// 删除按钮
	private DBDao db;
	private int uid;
	private String pid;
	private Info info;
	/**
	 * Decides what the go_to_see button does. Only onFailure sets it to false; every empty-cart
	 * path sets it back to true.
	 */
	private boolean isNoGoods = true;// 判断是否有数据
	private Handler myHandler;
	private ShopCarAdapter shopCarAdapter;
	/**
	 * Set only when the user confirms a delete, and read when the CancelOrder reply arrives, to
	 * know which list_all entry to remove.
	 */
	private int deletePosition;// 删除标识
	private String deleteTotal;// 被删除订单的金额
	/**
	 * Holds one map per order with name, price, order_sn and market_id. The confirm button in the
	 * pay dialog passes it on through MyOrederMoudle.setList.
	 */
	private List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();

	ProgressDialog pd;

	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manager);
		list_all = new ArrayList<UnpaidInfo>();
		pd = new ProgressDialog(this);
		pd.setCancelable(true);
		pd.setMessage("努力加载中...");
		// Bound to the main looper, so the UI changes posted from onFailure run on the UI thread
		// whatever thread delivers the failure.
		myHandler = new Handler(Looper.getMainLooper());
		initView();
		db = DBDao.getInstance();
		// The user is read once here. onResume takes uid from it, and when it is null no fetch is
		// made.
		info = GetUser();
	}

	@Override
	protected void initSettings() {
	}

	@Override
	protected void initUi() {
	}

	private void initView() {
		delete = (ImageView) findViewById(R.id.activity_Order_ISerch);// 删除
		activity_Order_scrollView = (PullToRefreshScrollView) findViewById(R.id.activity_Order_scrollView);
		activity_Order_Llistview = (MyListView) findViewById(R.id.activity_Order_Llistview);
		null_page = (LinearLayout) findViewById(R.id.rl_null);
		null_txt = (TextView) findViewById(R.id.txt_info);
		next_step = (TextView) findViewById(R.id.next_txt);
		pay_button = (RelativeLayout) findViewById(R.id.rl_to_pay);
		txt_finish = (TextView) findViewById(R.id.txt_finish);
		back = (RelativeLayout) findViewById(R.id.activity_Order_LReturn);
		back.setOnClickListener(this);
		txt_finish.setOnClickListener(this);
		RelativeLayout goToSee = (RelativeLayout) findViewById(R.id.go_to_see);
		goToSee.setOnClickListener(this);
		total_money = (RelativeLayout) findViewById(R.id.rl_total_money);
		total_money_num = (TextView) findViewById(R.id.total_money);
		pay_button.setOnClickListener(this);
		shopCarAdapter = new ShopCarAdapter(list_all, this);
		activity_Order_Llistview.setAdapter(shopCarAdapter);
		delete.setOnClickListener(this);

		shopCarAdapter.setOnItemDeleteClickListener(new ShopCarAdapter.onItemDeleteListener() {
			@Override
			public void onDeleteClick(int i) {// 删除
				showDeleteDialog(i);
			}
		});
		
		shopCarAdapter.setOnItemIntentClickListener(new ShopCarAdapter.onItemIntentListener(){
			@Override
			public void onIntentClick(int i) {
				// Tapping an order opens LiveActivity, passing that order's pid as the "pid"
				// extra.
				startIntent(list_all.get(i).getPid());
			}
		});

		// Pulling is disabled and both refresh callbacks are empty. GetUnpaidListResult still
		// calls onRefreshComplete.
		activity_Order_scrollView.setMode(PullToRefreshBase.Mode.DISABLED);
		activity_Order_scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {

			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_Order_LReturn:// 返回
			finish();
			break;
		case R.id.rl_to_pay:// 支付
			showPayDialog();
			break;
		// Delete and Finish swap visibility and toggle the adapter's cancel-button mode, entering
		// or leaving per-item delete mode.
		case R.id.activity_Order_ISerch:// 删除按键
			delete.setVisibility(View.GONE);
			txt_finish.setVisibility(View.VISIBLE);
			shopCarAdapter.setCancleBtn(true);
			shopCarAdapter.notifyDataSetChanged();
			break;
		case R.id.txt_finish:// 完成按键
			delete.setVisibility(View.VISIBLE);
			txt_finish.setVisibility(View.GONE);
			shopCarAdapter.setCancleBtn(false);
			shopCarAdapter.notifyDataSetChanged();
			break;
		case R.id.go_to_see:// 去看看
			// Empty cart: leave the screen. After a network failure: request the orders again,
			// clearing both lists first as onResume does.
			if (isNoGoods) {
				finish();
			} else {
				list_all.clear();
				list.clear();
				GetListShopCar();
			}
			break;
		}
	}


	//进入直播详情
	private void startIntent(String mpid) {
		Intent intent = new Intent();
		intent.setClass(this, LiveActivity.class);
		intent.putExtra("pid", mpid);
		startActivity(intent);
	}

	/**
	 * uid must already be set by onResume. The progress dialog shown here is dismissed either in
	 * GetUnpaidListResult or, through cancleDialog, in onFailure.
	 */
	public void GetListShopCar() {// http请求
		pd.show();
		Map map = new HashMap<>();
		map.put(StaticValue.service, StaticValue.GetWaitPayOrder);
		map.put(StaticValue.uid, uid);
		OkHttpManager.getInstance().postRequest(map, ManagerActivity.this, StaticValue.GetWaitPayOrder);
	}

	/**
	 * Appends to list_all instead of replacing it, so callers clear list_all and list first. The
	 * total is then recomputed over the whole list. For example, totals "12.5" and "7.25" give
	 * 19.75, shown as "19.75元". A total that is not numeric makes parseDouble throw.
	 */
	public void GetUnpaidListResult(UnpaidList unpaidList) {// 拼装数据
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
		}
		if (unpaidList != null) {
			if (unpaidList.getData().getInfo().size() != 0) {
				list_all.addAll(unpaidList.getData().getInfo());
				total = 0.0;
				for (int i = 0; i < list_all.size(); i++) {
					String pay_total = list_all.get(i).getTotal();
					total = total + Double.parseDouble(pay_total);
				}
				activity_Order_scrollView.setVisibility(View.VISIBLE);
				pay_button.setVisibility(View.VISIBLE);
				delete.setVisibility(View.VISIBLE);
				txt_finish.setVisibility(View.GONE);
				total_money.setVisibility(View.VISIBLE);
				null_page.setVisibility(View.GONE);
				// 保留2位小数
				total_money_num.setText(String.format("%1$.2f", total) + "元");
			} else {
				// An empty info list and a null result both lead to the empty-cart page with the
				// "去逛逛" prompt.
				isNoGoods = true;
				activity_Order_scrollView.setVisibility(View.GONE);
				pay_button.setVisibility(View.GONE);
				delete.setVisibility(View.GONE);
				txt_finish.setVisibility(View.GONE);
				total_money.setVisibility(View.GONE);
				null_page.setVisibility(View.VISIBLE);
				null_txt.setText("购物车为空，请去菜场商家选择菜品~");
				next_step.setText("去逛逛");
			}
		} else {
			isNoGoods = true;
			activity_Order_scrollView.setVisibility(View.GONE);
			pay_button.setVisibility(View.GONE);
			delete.setVisibility(View.GONE);
			txt_finish.setVisibility(View.GONE);
			total_money.setVisibility(View.GONE);
			null_page.setVisibility(View.VISIBLE);
			null_txt.setText("购物车为空，请去菜场商家选择菜品~");
			next_step.setText("去逛逛");
		}
		shopCarAdapter.notifyDataSetChanged();
		activity_Order_scrollView.onRefreshComplete();
		// 获取数据
		for (int i = 0; i < list_all.size(); i++) {
			HashMap<String, Object> hm = new HashMap<String, Object>();
			hm.put("name", list_all.get(i).getSname());
			hm.put("price", list_all.get(i).getTotal());
			hm.put("order_sn", list_all.get(i).getOrder_sn());
			hm.put("market_id", list_all.get(i).getMarketid());
			list.add(hm);
		}
		ShareUtils.putString("total", list.size() + "");
		if (list_all != null && list_all.size() > 0) {
			// market_id is taken from the first order only, and is set to an empty string when
			// there are no orders.
			ShareUtils.putString("market_id", list_all.get(0).getMarketid());
		} else {
			ShareUtils.putString("market_id", "");
		}

	}

	/**
	 * The order's order_sn is sent as the order number. The reply is tagged CancelOrder.
	 */
	public void DeleteListShopCar(String order_no) {// 删除http请求
		pd.show();
		Map<String, String> map = new HashMap<String, String>();
		map.put(StaticValue.service, StaticValue.CancelOrder);
		map.put(StaticValue.order_no, order_no);
		OkHttpManager.getInstance().postRequest(map, ManagerActivity.this, StaticValue.CancelOrder);
	}

	public void DeleteShopCar(String result) {// 删除拼装数据
		// The summary list is emptied here whatever the outcome, and it is rebuilt from list_all
		// only on a successful delete.
		if (list != null && list.size() > 0) {
			list.clear();
		}
		if (result != null) {
			// Only a "0" from GsonUtils.getCode counts as a successful delete. Anything else, or a
			// null result, just shows the failure toast.
			if (GsonUtils.getCode(result).equals("0")) {
				if (pd != null && pd.isShowing()) {
					pd.dismiss();
				}
				// The amount must be read before remove(), because remove shifts the later entries
				// down into deletePosition.
				deleteTotal = list_all.get(deletePosition).getTotal();
				list_all.remove(deletePosition);
				// Removing the last order switches to the empty-cart page; otherwise only the
				// adapter is refreshed.
				if (list_all.size() == 0) {
					isNoGoods = true;
					activity_Order_scrollView.setVisibility(View.GONE);
					pay_button.setVisibility(View.GONE);
					delete.setVisibility(View.GONE);
					txt_finish.setVisibility(View.GONE);
					total_money.setVisibility(View.GONE);
					null_page.setVisibility(View.VISIBLE);
					null_txt.setText("购物车为空，请去菜场商家选择菜品~");
					next_step.setText("去逛逛");
				} else {
					shopCarAdapter.notifyDataSetChanged();
				}
				// The displayed amount and total both drop by the deleted order. For example,
				// total 19.75 minus "7.25" shows "12.50元" and leaves total at 12.5.
				total_money_num.setText(
						String.format("%1$.2f", total.doubleValue() - Double.parseDouble(deleteTotal)) + "元");
				total = total - Double.parseDouble(deleteTotal);
				// 删除上一个，计算价格
				Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
				for (int i = 0; i < list_all.size(); i++) {
					HashMap<String, Object> hm = new HashMap<String, Object>();
					hm.put("name", list_all.get(i).getSname());
					hm.put("price", list_all.get(i).getTotal());
					hm.put("order_sn", list_all.get(i).getOrder_sn());
					hm.put("market_id", list_all.get(i).getMarketid());
					list.add(hm);
				}
				// Rewrites the same shared keys as a fetch, so the count and market_id match the
				// remaining orders.
				ShareUtils.putString("total", list.size() + "");

				if (list_all != null && list_all.size() > 0) {
					ShareUtils.putString("market_id", list_all.get(0).getMarketid());
				} else {
					ShareUtils.putString("market_id", "");
				}
			} else {
				if (pd != null && pd.isShowing()) {
					pd.dismiss();
				}
				Toast.makeText(this, "网络出现故障，删除失败", Toast.LENGTH_SHORT).show();
			}
		} else {
			if (pd != null && pd.isShowing()) {
				pd.dismiss();
			}
			Toast.makeText(this, "网络出现故障，删除失败", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Dismisses without first checking isShowing.
	 */
	public void cancleDialog() {
		if (pd != null) {
			pd.dismiss();
		}
	}

	public Info GetUser() {
		return db.getUserInfo();
	}

	@Override
	public void onFailure(String Tag, String json) {
		// Setting this to false makes the go_to_see button retry the fetch instead of closing the
		// screen.
		cancleDialog();
		isNoGoods = false;
		if (myHandler != null) {
			// The failure callback may come off the main thread, so the view changes are posted to
			// myHandler.
			myHandler.post(new Runnable() {

				@Override
				public void run() {
					Toast.makeText(ManagerActivity.this, "网络出现异常", Toast.LENGTH_SHORT).show();
					activity_Order_scrollView.setVisibility(View.GONE);
					pay_button.setVisibility(View.GONE);
					delete.setVisibility(View.GONE);
					txt_finish.setVisibility(View.GONE);
					total_money.setVisibility(View.GONE);
					null_page.setVisibility(View.VISIBLE);
					null_txt.setText("网络连接失败，请重新尝试");
					next_step.setText("重新连接");
				}
			});
		}
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
	}

	@Override
	public void onResponse(String Tag, String json) {
		// Replies with any other tag are ignored.
		if (Tag.equals(StaticValue.GetWaitPayOrder)) {
			ShopCarListCart2 shopCarListCart = new ShopCarListCart2(this);
			new HttpAsyncTask(json, this, shopCarListCart).execute();
		} else if (Tag.equals(StaticValue.CancelOrder)) {
			DeleteShopCarListCart2 deleteshopCarListCart = new DeleteShopCarListCart2(this);
			new HttpAsyncTask(json, this, deleteshopCarListCart).execute();
		}
	}

	@Override
	protected void saveSettings() {

	}

	@Override
	protected void freeMe() {

	}

	// 删除dialog
	private void showDeleteDialog(final int position) {
		View view = getLayoutInflater().inflate(R.layout.dialog_layout, null);
		TextView dialog_title = (TextView) view.findViewById(R.id.dialog_title);
		dialog_title.setText("删除商品");
		TextView dialog_content = (TextView) view.findViewById(R.id.dialog_content);
		dialog_content.setText("确认删除该店铺全部商品？");
		TextView btnYes = (TextView) view.findViewById(R.id.dialog_sure);
		TextView btnNo = (TextView) view.findViewById(R.id.dialog_cancle);
		final MyDialog builder = new MyDialog(this, 0, 0, view, R.style.DialogTheme);
		builder.setCancelable(false);
		builder.show();
		btnYes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				deletePosition = position;
				// The dialog closes right after the request is sent; the outcome appears later as
				// a toast from DeleteShopCar.
				DeleteListShopCar(list_all.get(position).getOrder_sn());
				builder.cancel();
			}
		});
		btnNo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				builder.cancel();
			}
		});
	}

	// 支付dialog
	private void showPayDialog() {
		View view = getLayoutInflater().inflate(R.layout.dialog_layout, null);
		TextView dialog_title = (TextView) view.findViewById(R.id.dialog_title);
		dialog_title.setText("确认付款");
		TextView dialog_content = (TextView) view.findViewById(R.id.dialog_content);
		dialog_content.setText("还需要再逛逛其他店吗？可以逛逛然后一起选择配送哦~");
		TextView btnYes = (TextView) view.findViewById(R.id.dialog_sure);
		btnYes.setText("确认付款");
		TextView btnNo = (TextView) view.findViewById(R.id.dialog_cancle);
		btnNo.setText("再逛逛");
		final MyDialog builder = new MyDialog(this, 0, 0, view, R.style.DialogTheme);
		builder.setCancelable(false);
		builder.show();
		btnYes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				intent.setClass(ManagerActivity.this, OrderPayActivity.class);
				// Before OrderPayActivity starts, the order summaries are passed through a static
				// holder and the "mycouponid" key is set to "noCheck".
				MyOrederMoudle.setList(list);
				ShareUtils.putString("mycouponid", "noCheck");
				startActivity(intent);
				builder.cancel();
			}
		});
		btnNo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// "再逛逛" opens MainActivity with the extra secondActivity set to "2".
				Intent intent = new Intent();
				intent.setClass(ManagerActivity.this, MainActivity.class);
				intent.putExtra("secondActivity", "2");
				startActivity(intent);
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		if (DateUtil.isLogin()) {
			if (info != null) {
				uid = info.getId();
				if (list_all != null && list_all.size() > 0) {
					list_all.clear();
				}
				if (list != null && list.size() > 0) {
					list.clear();
				}
				GetListShopCar();
			}
		}
	}
	
	/**
	 * Shows a short toast on the given context.
	 */
	public void ShowToast(Context context, String toastStr) {
		Toast.makeText(context, toastStr, Toast.LENGTH_SHORT).show();
	}

}
