/*
 * Reports the outcome of posting a comment to EvaluateOrderActivity: a "0" code passes the raw
 * response to PostCommentResult, and a missing response or any other code shows the same
 * submit-failed toast.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.activity.EvaluateOrderActivity;
import com.velmenia.hemainew.utils.GsonUtils;

public class EvaluateOrder_PostComment extends Command {
	EvaluateOrderActivity evaluateOrderActivity;

	public EvaluateOrder_PostComment(EvaluateOrderActivity evaluateOrderActivity) {
		this.evaluateOrderActivity = evaluateOrderActivity;
	}

	@Override
	public void execute() {
		super.execute();
		if (result != null) {
			if (GsonUtils.getCode(result).equals("0")) {
				evaluateOrderActivity
						.PostCommentResult(result);
			} else {
				evaluateOrderActivity.ShowToast(evaluateOrderActivity,
						"网络不稳定，提交评论失败，请稍后再试");
			}
		} else {
			evaluateOrderActivity.ShowToast(evaluateOrderActivity,
					"网络不稳定，提交评论失败，请稍后再试");
		}

	}
}
