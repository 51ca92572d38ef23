package com.velmenia.hemainew.command;

import com.velmenia.hemainew.fragment.ComplaintFragment;
import com.velmenia.hemainew.resultbeen.AddJoin_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

/**
 * Handles the complaint submission response, which is parsed as AddJoin_Result.
 */
public class Complaint_AddOpinion extends Command {

    ComplaintFragment complaintFragment;

    public Complaint_AddOpinion(ComplaintFragment complaintFragment) {
        this.complaintFragment = complaintFragment;
    }

    //结果赋值
    @Override
    public void execute() {
        super.execute();
        // A null result and a getCode value other than "0" both lead to the fragment's toast. A
        // parse exception only prints the trace.
        if (result != null){
            if (GsonUtils.getCode(result).equals("0")){
                Gson gson = new Gson();
                try {
                    AddJoin_Result addJoin_result = gson.fromJson(result,AddJoin_Result.class);
                    complaintFragment.AddOpinionResult(addJoin_result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                complaintFragment.ShowToast();
            }
        }else{
            complaintFragment.ShowToast();
        }
    }
}
