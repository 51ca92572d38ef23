/*
 * Turns a default-address response into a DefaultAddress_Result for DistributionActivity, and
 * shows a toast when the response is missing, has a code other than "0" or lacks data.info.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.activity.DistributionActivity;
import com.velmenia.hemainew.resultbeen.DefaultAddress_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class Distribution_DefaultAddress extends Command {
	DistributionActivity distributionActivity;

	public Distribution_DefaultAddress(DistributionActivity distributionActivity) {
		this.distributionActivity = distributionActivity;
	}

	@Override
	public void execute() {
		super.execute();
		if (result != null) {
			if (GsonUtils.getCode(result).equals("0")) {
				try {
					// Throws when the response has no default address info
					JSONObject json = new JSONObject(result);
					// getJSONObject throws JSONException if "data" is absent or not an object,
					// which jumps to the catch block before any Gson parsing happens.
					JSONObject data = json.getJSONObject("data");
					JSONObject text = data.getJSONObject("info");

					Gson gson = new Gson();
					// Gson maps the whole response string, not just the info object; only
					// JSONException is caught here, so a Gson parse error propagates out of
					// execute().
					DefaultAddress_Result defaultAddress_Result = gson.fromJson(
							result, DefaultAddress_Result.class);
					distributionActivity
							.DefaultAddressResult(defaultAddress_Result);
				} catch (JSONException e) {
					e.printStackTrace();
					distributionActivity.ShowToast(distributionActivity,
							"没有默认地址");
				}
			} else {
				distributionActivity.ShowToast(distributionActivity, "没有默认地址");
			}
		} else {
			distributionActivity.ShowToast(distributionActivity, "没有默认地址");
		}

	}
}
