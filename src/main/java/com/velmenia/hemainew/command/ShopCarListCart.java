/*
 * Loads the unpaid cart list into GoodsCartFragment: after super.execute(), a non-null result with
 * code "0" is parsed by Gson into UnpaidList and passed to GetUnpaidListResult. Both the null and
 * the non-"0" branches call cancleDialog before the toast, so the fragment's dialog is dismissed
 * when no data arrives.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.fragment.GoodsCartFragment;
import com.velmenia.hemainew.resultbeen.UnpaidList;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

public class ShopCarListCart extends Command {
    GoodsCartFragment goodsCartFragment;
    public ShopCarListCart(GoodsCartFragment goodsCartFragment){
        this.goodsCartFragment = goodsCartFragment;
    }
    @Override
    public void execute() {
        super.execute();
        if (result!=null){
            if (GsonUtils.getCode(result).equals("0")){
                Gson gson = new Gson();
                // A parse or callback exception is only printed and does not call cancleDialog.
                try{
                    UnpaidList data =gson.fromJson(result,UnpaidList.class);
                    goodsCartFragment.GetUnpaidListResult(data);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else{
                goodsCartFragment.cancleDialog();
                goodsCartFragment.ShowToast(goodsCartFragment.getActivity(),"网络出现故障");
            }
        }else{
            goodsCartFragment.cancleDialog();
            goodsCartFragment.ShowToast(goodsCartFragment.getActivity(),"网络出现故障");
        }
    }
}
