/*
 * Parses the index-shop response for SecondActivityFragment: after super.execute(), a non-null
 * result is logged, checked for code "0", converted by Gson into GetIndexShop_Result and passed to
 * GetIndexShopResult. A null result or another code toasts through the fragment's activity.
 */
package com.velmenia.hemainew.command;

import android.util.Log;

import com.velmenia.hemainew.fragment.SecondActivityFragment;
import com.velmenia.hemainew.resultbeen.GetIndexShop_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class Second_GetIndexShop extends Command {
    SecondActivityFragment secondActivity;
    public Second_GetIndexShop(SecondActivityFragment secondActivity){
        this.secondActivity = secondActivity;
    }
    @Override
    public void execute() {
        super.execute();
        if (result!=null){
            // The raw response is logged at error level before the code check, whatever the code
            // turns out to be.
            Log.e("Second_GetIndexShop",result);
            if (GsonUtils.getCode(result).equals("0")){
                Gson gson = new Gson();
                try{
                    GetIndexShop_Result data =gson.fromJson(result,GetIndexShop_Result.class);
                    secondActivity.GetIndexShopResult(data);
                }catch (JsonSyntaxException e){
                    e.printStackTrace();
                }
            }else{
                secondActivity.ShowToast(secondActivity.getActivity(),"网络出现故障");
            }
        }else{
            secondActivity.ShowToast(secondActivity.getActivity(),"网络出现故障");
        }
    }
}
