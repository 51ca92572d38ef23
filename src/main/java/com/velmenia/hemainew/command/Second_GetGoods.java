/*
 * Feeds a goods-list response into SecondActivityFragment: after super.execute(), result must be
 * non-null and carry code "0" before Gson turns it into GetGoods_Result for GetGoodsResult;
 * otherwise a toast is shown.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.fragment.SecondActivityFragment;
import com.velmenia.hemainew.resultbeen.GetGoods_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

public class Second_GetGoods extends Command {
    SecondActivityFragment secondActivity;
    public Second_GetGoods(SecondActivityFragment secondActivity){
        this.secondActivity = secondActivity;
    }
    @Override
    public void execute() {
        super.execute();
        if (result!=null){
            if (GsonUtils.getCode(result).equals("0")){
                Gson gson = new Gson();
                try{
                    GetGoods_Result data =gson.fromJson(result,GetGoods_Result.class);
                    secondActivity.GetGoodsResult(data);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else{
                // The toast takes the hosting activity from getActivity() as its context, since
                // the receiver here is a fragment.
                secondActivity.ShowToast(secondActivity.getActivity(),"网络出现故障");
            }
        }else{
            secondActivity.ShowToast(secondActivity.getActivity(),"网络出现故障");
        }
    }
}
