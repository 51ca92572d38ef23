/*
 * Parses a response into GetWaitOrder_Result for EvaluatedNoFragment.GetWaitOrderResult, and shows
 * an error toast when the response is null or its code is not "0".
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.fragment.EvaluatedNoFragment;
import com.velmenia.hemainew.resultbeen.GetWaitOrder_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

public class EvaluatedNo_GetWaitOrder extends Command {
    EvaluatedNoFragment evaluatedNoFragment;

    public EvaluatedNo_GetWaitOrder(EvaluatedNoFragment evaluatedNoFragment) {
        this.evaluatedNoFragment = evaluatedNoFragment;
    }

    @Override
    public void execute() {
        super.execute();
        if (result != null) {
            if (GsonUtils.getCode(result).equals("0")) {
                Gson gson = new Gson();

                // Exceptions from Gson or from GetWaitOrderResult are caught and printed, so in
                // that case the fragment gets neither a result nor a toast.
                try {
                    GetWaitOrder_Result getWaitOrder_result = gson.fromJson(
                            result, GetWaitOrder_Result.class);

                    evaluatedNoFragment.GetWaitOrderResult(getWaitOrder_result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The fragment's ShowToast is called with the message alone, with no context
                // argument.
                evaluatedNoFragment.ShowToast("网络出现故障");
            }
        } else {
            evaluatedNoFragment.ShowToast("网络出现故障");
        }

    }
}
