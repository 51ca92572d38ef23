/*
 * Parses a search response into MarketSearch_Result for HomeSearchActivity.MarketSearchResult; a
 * null response or a non-"0" code shows an error toast.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.activity.HomeSearchActivity;
import com.velmenia.hemainew.resultbeen.MarketSearch_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

public class HomeSearch_Search extends Command {
	HomeSearchActivity homeSearchActivity;

	public HomeSearch_Search(HomeSearchActivity homeSearchActivity) {
		this.homeSearchActivity = homeSearchActivity;
	}

	@Override
	public void execute() {
		super.execute();
		if (result != null) {
			if (GsonUtils.getCode(result).equals("0")) {
				Gson gson = new Gson();

				// A parse failure is only logged, so the activity gets no result and no toast.
				try {
					MarketSearch_Result marketSearch_Result = gson.fromJson(result, MarketSearch_Result.class);
					homeSearchActivity
							.MarketSearchResult(marketSearch_Result);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				homeSearchActivity.ShowToast(homeSearchActivity, "网络出现故障");
			}
		} else {
			homeSearchActivity.ShowToast(homeSearchActivity,
					"网络出现故障");
		}

	}
}
