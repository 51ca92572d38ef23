/*
 * Parses a comment response into GetComment_Result for EvaluateOrderActivity.GetCommentResult; a
 * missing response or a non-"0" code shows an error toast instead.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.activity.EvaluateOrderActivity;
import com.velmenia.hemainew.resultbeen.GetComment_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

public class EvaluateOrder_GetComment extends Command {
	 EvaluateOrderActivity evaluateOrderActivity;

	public EvaluateOrder_GetComment(EvaluateOrderActivity evaluateOrderActivity) {
		this.evaluateOrderActivity = evaluateOrderActivity;
	}

	@Override
	public void execute() {
		super.execute();
		if (result != null) {
			if (GsonUtils.getCode(result).equals("0")) {
				Gson gson = new Gson();

				// A parse failure is only logged, so the activity then receives neither a result
				// nor a toast.
				try {
					GetComment_Result getComment_Result = gson.fromJson(result,
							GetComment_Result.class);
					evaluateOrderActivity
							.GetCommentResult(getComment_Result);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				evaluateOrderActivity.ShowToast(evaluateOrderActivity,
						"网络出现故障");
			}
		} else {
			evaluateOrderActivity.ShowToast(evaluateOrderActivity, "网络出现故障");
		}

	}
}
