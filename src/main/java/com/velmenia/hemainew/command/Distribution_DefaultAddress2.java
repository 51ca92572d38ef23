/*
 * Parses a default-address response for OrderPayActivity: when data.info is present the full
 * response becomes a DefaultAddress_Result, otherwise the shared CheckAddressModel is reset and
 * the address view hidden.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.activity.OrderPayActivity;
import com.velmenia.hemainew.model.CheckAddressModel;
import com.velmenia.hemainew.resultbeen.DefaultAddress_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class Distribution_DefaultAddress2 extends Command {
	OrderPayActivity orderPayActivity;

	public Distribution_DefaultAddress2(OrderPayActivity orderPayActivity) {
		this.orderPayActivity = orderPayActivity;
	}

	@Override
	public void execute() {
		super.execute();
		if (result != null) {
			if (GsonUtils.getCode(result).equals("0")) {
				try {
					// Throws when the response has no default address info
					JSONObject json = new JSONObject(result);
					JSONObject data = json.getJSONObject("data");
					JSONObject text = data.getJSONObject("info");

					Gson gson = new Gson();
					DefaultAddress_Result defaultAddress_Result = gson.fromJson(
							result, DefaultAddress_Result.class);
					orderPayActivity
							.DefaultAddressResult(defaultAddress_Result);
				} catch (JSONException e) {
					e.printStackTrace();

					// CheckAddressModel is set through static calls, so an id of 0 and Is_out "3"
					// are what any later reader of it sees; both are set before setUnVisible and
					// the toast.
					CheckAddressModel.setId(0);
					CheckAddressModel.setIs_out("3");
					orderPayActivity.setUnVisible();
					orderPayActivity.ShowToast(orderPayActivity, "暂无默认地址或默认地址不在配送范围内!");
				}
			} else {
				// A non-zero code only shows a toast; unlike the catch branch it leaves
				// CheckAddressModel and the view untouched.
				orderPayActivity.ShowToast(orderPayActivity, "没有默认地址");
			}
		} else {
			orderPayActivity.ShowToast(orderPayActivity, "没有默认地址");
		}

	}
}
