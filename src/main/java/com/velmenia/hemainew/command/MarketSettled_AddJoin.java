/*
 * Parses a successful join response into AddJoin_Result and passes it to
 * MarketSettledActivity.AddJoinResult. Null results and codes other than "0" produce no call and
 * no toast.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.activity.MarketSettledActivity;
import com.velmenia.hemainew.resultbeen.AddJoin_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

public class MarketSettled_AddJoin extends Command {

    MarketSettledActivity marketSettledActivity;

    public MarketSettled_AddJoin(MarketSettledActivity marketSettledActivity) {
        this.marketSettledActivity = marketSettledActivity;
    }

    @Override
    public void execute() {
        super.execute();
        if (result != null) {
            if (GsonUtils.getCode(result).equals("0")) {
                Gson gson = new Gson();
                // No try block surrounds the parse, so a Gson exception propagates out of
                // execute().
                AddJoin_Result addJoin_result = gson.fromJson(result, AddJoin_Result.class);
                marketSettledActivity.AddJoinResult(addJoin_result);
            }
        }
    }
}
