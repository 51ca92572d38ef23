/*
 * Passes the raw response to DistributionActivity.EndShopResult without checking its code, and
 * shows an error toast only when there is no response at all.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.activity.DistributionActivity;

public class Distribution_EndShop extends Command {
	DistributionActivity distributionActivity;

	public Distribution_EndShop(DistributionActivity distributionActivity) {
		this.distributionActivity = distributionActivity;
	}

	@Override
	public void execute() {
		super.execute();
		if (result != null) {
			distributionActivity.EndShopResult(result);
		} else {
			distributionActivity
					.ShowToast(distributionActivity, "网络出现故障");
		}
	}
}
