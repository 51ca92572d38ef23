/*
 * Handles the waiting-order response for HomePageFragment. It calls showToast with the
 * network-failure message when the result is null or its code is not "0".
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.fragment.HomePageFragment;
import com.velmenia.hemainew.resultbeen.WaitOrder_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

public class Main_WaitOrder extends Command {

    HomePageFragment homePageFragment;

    public Main_WaitOrder(HomePageFragment homePageFragment) {
        this.homePageFragment = homePageFragment;
    }

    @Override
    public void execute() {
        super.execute();
        if (result != null) {
            if (GsonUtils.getCode(result).equals("0")) {
                Gson gson = new Gson();
                // Gson runs outside any try block here, so a malformed body throws from execute()
                // instead of being printed.
                WaitOrder_Result waitOrder_Result = gson.fromJson(result, WaitOrder_Result.class);
            }else {
                homePageFragment.showToast("网络出现故障");
            }
        }else {
            homePageFragment.showToast("网络出现故障");
        }
    }
}
