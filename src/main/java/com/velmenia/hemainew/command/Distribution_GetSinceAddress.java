/*
 * Parses a response into GetSinceAddress_Result for DistributionActivity.GetSinceAddressResult,
 * falling back to an error toast when the response is null or its code is not "0".
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.activity.DistributionActivity;
import com.velmenia.hemainew.resultbeen.GetSinceAddress_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

public class Distribution_GetSinceAddress extends Command {
	DistributionActivity distributionActivity;

	public Distribution_GetSinceAddress(DistributionActivity distributionActivity) {
		this.distributionActivity = distributionActivity;
	}

	@Override
	public void execute() {
		super.execute();
		if (result != null) {
			if (GsonUtils.getCode(result).equals("0")) {
				Gson gson = new Gson();

				// Any exception from Gson or from the activity callback is logged and swallowed,
				// leaving the screen without a result or a toast.
				try {
					GetSinceAddress_Result getSinceAddress_Result = gson.fromJson(
							result, GetSinceAddress_Result.class);
					distributionActivity
							.GetSinceAddressResult(getSinceAddress_Result);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				distributionActivity.ShowToast(distributionActivity, "网络出现故障");
			}
		} else {
			distributionActivity.ShowToast(distributionActivity, "网络出现故障");
		}

	}
}
