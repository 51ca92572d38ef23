/*
 * Parses a comment-list response into GetListComment_Result for
 * EvaluateActivity.GetListCommentResult, showing an error toast when the response is null or its
 * code is not "0".
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.activity.EvaluateActivity;
import com.velmenia.hemainew.resultbeen.GetListComment_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

public class Evaluate_GetListComment extends Command {
	EvaluateActivity evaluateActivity;

	public Evaluate_GetListComment(EvaluateActivity evaluateActivity) {
		this.evaluateActivity = evaluateActivity;
	}

	@Override
	public void execute() {
		super.execute();
		if (result != null) {
			if (GsonUtils.getCode(result).equals("0")) {
				Gson gson = new Gson();

				// Parse errors are logged and swallowed, so the activity gets no result and no
				// toast in that case.
				try {
					GetListComment_Result Commentresult = gson.fromJson(result,
							GetListComment_Result.class);

					evaluateActivity.GetListCommentResult(Commentresult);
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
