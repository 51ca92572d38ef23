/*
 * Forwards the raw response of a cart-delete request to GoodsCartFragment.DeleteShopCar whatever
 * its code, once the base Command's execute() has run.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.fragment.GoodsCartFragment;
import com.velmenia.hemainew.utils.GsonUtils;

public class DeleteShopCarListCart extends Command {

	GoodsCartFragment goodsCartFragment;

	public DeleteShopCarListCart(GoodsCartFragment goodsCartFragment) {
		this.goodsCartFragment = goodsCartFragment;
	}

	@Override
	public void execute() {
		super.execute();
		// Every branch passes result unchanged, so DeleteShopCar also receives null when no
		// response arrived and must check for it itself.
		if (this.result != null) {
			if (GsonUtils.getCode(result).equals("0")) {

				goodsCartFragment.DeleteShopCar(result);
			} else {

				goodsCartFragment.DeleteShopCar(result);
			}
		} else {

			goodsCartFragment.DeleteShopCar(result);
		}

	}

}
