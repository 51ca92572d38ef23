/*
 * Passes the raw response to OrderPayActivity.EndShopResult with no code check; only a null
 * response turns into an error toast.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.activity.OrderPayActivity;

public class Distribution_EndShop2 extends Command {
	OrderPayActivity orderPayActivity;

	public Distribution_EndShop2(OrderPayActivity orderPayActivity) {
		this.orderPayActivity = orderPayActivity;
	}

	@Override
	public void execute() {
		super.execute();
		if (result != null) {
			orderPayActivity.EndShopResult(result);
		} else {
			orderPayActivity.ShowToast(orderPayActivity, "网络出现故障");
		}
	}
}
