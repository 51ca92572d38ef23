/*
 * Parses an image-upload response into UploadPic_Result for EvaluateOrderActivity.UploadPicResult;
 * a missing response or a non-"0" code calls UploadPicNo instead of showing a toast.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.activity.EvaluateOrderActivity;
import com.velmenia.hemainew.resultbeen.UploadPic_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

public class EvaluateOrder_UpLoadPic extends Command {
	EvaluateOrderActivity evaluateOrderActivity;

	public EvaluateOrder_UpLoadPic(EvaluateOrderActivity evaluateOrderActivity) {
		this.evaluateOrderActivity = evaluateOrderActivity;
	}

	@Override
	public void execute() {
		super.execute();
		if (result != null) {
			if (GsonUtils.getCode(result).equals("0")) {
				Gson gson = new Gson();

				// If Gson throws here the error is only logged, and neither UploadPicResult nor
				// UploadPicNo is called.
				try {
					UploadPic_Result uploadPic_Result = gson.fromJson(result,
							UploadPic_Result.class);

					evaluateOrderActivity.UploadPicResult(uploadPic_Result);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				evaluateOrderActivity.UploadPicNo();
			}
		} else {
			evaluateOrderActivity.UploadPicNo();
		}

	}
}
