/*
 * Handles the reply to a send-address request in SendAddActivity: after super.execute(), a
 * non-null result with code "0" is parsed by Gson into AddJoin_Result and passed to
 * AddRiderUserResult. A null result or another code shows a toast.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.activity.SendAddActivity;
import com.velmenia.hemainew.resultbeen.AddJoin_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

public class SendAdd_SendAdd extends Command {
    SendAddActivity sendAddActivity;
    public SendAdd_SendAdd(SendAddActivity sendAddActivity){
        this.sendAddActivity = sendAddActivity;
    }
    @Override
    public void execute() {
        super.execute();
        if (result!=null){
            if (GsonUtils.getCode(result).equals("0")){
                Gson gson = new Gson();
                // The reply is read as AddJoin_Result, and any exception from parsing or from
                // AddRiderUserResult is only printed.
                try{
                    AddJoin_Result data =gson.fromJson(result,AddJoin_Result.class);
                    sendAddActivity.AddRiderUserResult(data);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else{
                sendAddActivity.ShowToast(sendAddActivity,"网络出现故障");
            }
        }else{
            sendAddActivity.ShowToast(sendAddActivity,"网络出现故障");
        }
    }
}
