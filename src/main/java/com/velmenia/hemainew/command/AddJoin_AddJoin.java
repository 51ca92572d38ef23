/*
 * Delivers the join response held in the Command result to AddJoinActivity.AddJoinResult. A null
 * result also shows the toast. GsonUtils.getCode runs outside the try. The try covers only
 * fromJson and AddJoinResult, and an exception there prints its trace and shows no toast.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.activity.AddJoinActivity;
import com.velmenia.hemainew.resultbeen.AddJoin_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

/**
 * Handles the join request response. Only a getCode value of "0" is parsed; others show the
 * network-error toast.
 */
public class AddJoin_AddJoin extends Command {

    AddJoinActivity addJoinActivity;
    public AddJoin_AddJoin(AddJoinActivity addJoinActivity){
        this.addJoinActivity = addJoinActivity;
    }

    @Override
    public void execute() {
        super.execute();
        if (result != null){
            if (GsonUtils.getCode(result).equals("0")){
                Gson gson = new Gson();
                try {
                    AddJoin_Result addJoin_result = gson.fromJson(result,AddJoin_Result.class);
                    addJoinActivity.AddJoinResult(addJoin_result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                addJoinActivity.ShowToast(addJoinActivity,"网络出现故障");
            }
        }else{
            addJoinActivity.ShowToast(addJoinActivity,"网络出现故障");
        }
    }
}
