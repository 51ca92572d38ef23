/*
 * Turns a stall-list response into a GetListStall_Result for SecondActivityFragment: after
 * super.execute(), a non-null result with code "0" is parsed by Gson and passed to
 * GetListStallResult. A null result or another code shows a toast via the fragment's activity.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.fragment.SecondActivityFragment;
import com.velmenia.hemainew.resultbeen.GetListStall_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

public class Second_GetListStall extends Command {
    SecondActivityFragment secondActivity;
    public Second_GetListStall(SecondActivityFragment secondActivity){
        this.secondActivity = secondActivity;
    }
    @Override
    public void execute() {
        super.execute();
        if (result!=null){
            if (GsonUtils.getCode(result).equals("0")){
                Gson gson = new Gson();
                // Errors from parsing or from GetListStallResult are printed only, and no toast
                // follows them.
                try{
                    GetListStall_Result data =gson.fromJson(result,GetListStall_Result.class);
                    secondActivity.GetListStallResult(data);
                }catch (Exception e){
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
