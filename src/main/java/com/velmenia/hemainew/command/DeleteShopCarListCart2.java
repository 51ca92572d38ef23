/*
 * Forwards the raw cart-delete response to ManagerActivity.DeleteShopCar whatever its code, after
 * the base Command's execute() has run.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.activity.ManagerActivity;
import com.velmenia.hemainew.utils.GsonUtils;

public class DeleteShopCarListCart2 extends Command {

	ManagerActivity managerActivity;

	public DeleteShopCarListCart2(ManagerActivity managerActivity) {
		this.managerActivity = managerActivity;
	}

	@Override
	public void execute() {
		super.execute();
		// All three branches pass the same value, including null for a missing response, so
		// DeleteShopCar has to handle null and error codes itself.
		if (this.result != null) {
			if (GsonUtils.getCode(result).equals("0")) {

				managerActivity.DeleteShopCar(result);
			} else {

				managerActivity.DeleteShopCar(result);
			}
		} else {

			managerActivity.DeleteShopCar(result);
		}

	}

}
