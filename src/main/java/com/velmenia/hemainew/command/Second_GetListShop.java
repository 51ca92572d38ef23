/*
 * Passes a shop-list response to SecondActivityFragment: after super.execute(), a non-null result
 * with code "0" is parsed by Gson into GetListShop_Result and handed to GetListShopResult.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.fragment.SecondActivityFragment;
import com.velmenia.hemainew.resultbeen.GetListShop_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

public class Second_GetListShop extends Command {
    SecondActivityFragment secondActivity;
    public Second_GetListShop(SecondActivityFragment secondActivity){
        this.secondActivity = secondActivity;
    }
    @Override
    public void execute() {
        super.execute();
        // A null result or any other code ends here with no callback and no toast.
        if (result!=null){
            if (GsonUtils.getCode(result).equals("0")){
                Gson gson = new Gson();
                try{
                    GetListShop_Result data =gson.fromJson(result,GetListShop_Result.class);
                    secondActivity.GetListShopResult(data);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }
}
