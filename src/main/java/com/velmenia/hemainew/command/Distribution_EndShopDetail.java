/*
 * Parses a response into EndShopDetail_Result and hands it to
 * DistributionActivity.EndShopDetailResult; a missing response or a code other than "0" shows an
 * error toast instead.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.activity.DistributionActivity;
import com.velmenia.hemainew.resultbeen.EndShopDetail_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

public class Distribution_EndShopDetail extends Command {
	DistributionActivity distributionActivity;

	public Distribution_EndShopDetail(DistributionActivity distributionActivity) {
		this.distributionActivity = distributionActivity;
	}

	@Override
	public void execute() {
		super.execute();
		if (result != null) {
			if (GsonUtils.getCode(result).equals("0")) {
				Gson gson = new Gson();

				// A Gson parse failure is caught and only logged, so in that case the activity
				// gets neither a result nor a toast.
				try {
					EndShopDetail_Result endShopDetail_Result = gson.fromJson(
							result, EndShopDetail_Result.class);

					distributionActivity
							.EndShopDetailResult(endShopDetail_Result);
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
