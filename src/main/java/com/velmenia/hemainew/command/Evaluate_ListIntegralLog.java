/*
 * Parses a response into ListIntegralLog_Result and hands it to
 * EvaluateFragment.ListIntegralLogResult; a null response or a code other than "0" shows an error
 * toast instead.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.fragment.EvaluateFragment;
import com.velmenia.hemainew.resultbeen.ListIntegralLog_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

public class Evaluate_ListIntegralLog extends Command {
    EvaluateFragment evaluateFragment;

    public Evaluate_ListIntegralLog(EvaluateFragment evaluateFragment) {
        this.evaluateFragment = evaluateFragment;
    }

    @Override
    public void execute() {
        super.execute();
        if (result != null) {
            if (GsonUtils.getCode(result).equals("0")) {
                Gson gson = new Gson();

                // Any exception while parsing or in the callback is logged only, so the fragment
                // then receives no result and no toast.
                try {
                    ListIntegralLog_Result listIntegralLog_Result = gson
                            .fromJson(result, ListIntegralLog_Result.class);
                    evaluateFragment
                            .ListIntegralLogResult(listIntegralLog_Result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The fragment's ShowToast takes just the message, unlike the activity handlers,
                // which also pass themselves.
                evaluateFragment.ShowToast("网络出现故障");
            }
        } else {
            evaluateFragment.ShowToast("网络出现故障");
        }

    }
}
