/*
 * Routes the address list response to CheckAddressActivity.ResqoneAddress. A null result shows the
 * same CreatToast message as a code other than "0". getCode is called outside the try, so only
 * failures in fromJson or ResqoneAddress are caught, and those just print their stack trace with
 * no message to the user.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.activity.CheckAddressActivity;
import com.velmenia.hemainew.resultbeen.GetListAddress_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

/**
 * Handles the address list response for CheckAddressActivity. Only a getCode value of "0" is
 * parsed into GetListAddress_Result.
 */
public class CheckAddress_GetListAddress extends Command {

    /**
     * Activity that receives either the parsed list or the toast; it is fixed by the constructor.
     */
    CheckAddressActivity checkAddressActivity;

    public CheckAddress_GetListAddress(CheckAddressActivity checkAddressActivity) {
        this.checkAddressActivity = checkAddressActivity;
    }

    @Override
    public void execute() {
        super.execute();
        if (result != null){
            if (GsonUtils.getCode(result).equals("0")){
                Gson gson = new Gson();
                try {
                    GetListAddress_Result getListAddress_result = gson.fromJson(result,GetListAddress_Result.class);
                    checkAddressActivity.ResqoneAddress(getListAddress_result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                checkAddressActivity.CreatToast("网络出现故障");
            }
        }else{
            checkAddressActivity.CreatToast("网络出现故障");
        }
    }
}
