/*
 * Parses a comment-search response into GetSearchComment_Result for
 * EvaluateActivity.GetSearchCommentResult; a null response or a code other than "0" shows an error
 * toast.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.activity.EvaluateActivity;
import com.velmenia.hemainew.resultbeen.GetSearchComment_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

public class Evaluate_GetSearchComment extends Command {
	EvaluateActivity evaluateActivity;

	public Evaluate_GetSearchComment(EvaluateActivity evaluateActivity) {
		this.evaluateActivity = evaluateActivity;
	}

	@Override
	public void execute() {
		super.execute();
		if (result != null) {
			if (GsonUtils.getCode(result).equals("0")) {
				Gson gson = new Gson();

				// An exception from Gson or the callback is only logged, leaving the activity with
				// neither a result nor a toast.
				try {
					GetSearchComment_Result getSearchComment_Result = gson.fromJson(result,
							GetSearchComment_Result.class);
					evaluateActivity.GetSearchCommentResult(getSearchComment_Result);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				evaluateActivity.ShowToast(evaluateActivity, "网络出现故障");
			}
		} else {
			evaluateActivity.ShowToast(evaluateActivity, "网络出现故障");
		}

	}
}
