/*
 * Parses a market-list response into ListMarket_Result for HomePageFragment.HomepageResult,
 * showing an error toast on a missing response or a code other than "0".
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.fragment.HomePageFragment;
import com.velmenia.hemainew.resultbeen.ListMarket_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

public class ListMarket_Homepage extends Command {
	HomePageFragment homePageFragment;

	public ListMarket_Homepage(HomePageFragment homePageFragment) {
		this.homePageFragment = homePageFragment;
	}

	@Override
	public void execute() {
		super.execute();
		if (result != null) {
			if (GsonUtils.getCode(result).equals("0")) {
				Gson gson = new Gson();

				// Parse errors are logged and swallowed, leaving the fragment without a result or
				// a toast.
				try {
					ListMarket_Result listMarket_Result = gson.fromJson(result, ListMarket_Result.class);
					homePageFragment.HomepageResult(listMarket_Result);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// Only the non-zero-code path also calls createNullMapView; a null response shows
				// the toast alone.
				homePageFragment.showToast("网络出现故障");
				homePageFragment.createNullMapView();
			}
		} else {
			homePageFragment.showToast("网络出现故障");
		}

	}
}
