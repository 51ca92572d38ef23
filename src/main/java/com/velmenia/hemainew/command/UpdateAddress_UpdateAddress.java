/*
 * Handles the reply to an address update for UpdateAddressFragment: after super.execute(), a
 * non-null result with code "0" is parsed by Gson into UpdateAddress_Result and passed to
 * ResqoneAddress. A null result or another code shows a toast through CreatToast.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.fragment.UpdateAddressFragment;
import com.velmenia.hemainew.resultbeen.UpdateAddress_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

public class UpdateAddress_UpdateAddress extends Command {
    UpdateAddressFragment updateAddressFragment;
    public UpdateAddress_UpdateAddress(UpdateAddressFragment updateAddressFragment){
        this.updateAddressFragment = updateAddressFragment;
    }
    @Override
    public void execute() {
        super.execute();
        if (result!=null){
            if (GsonUtils.getCode(result).equals("0")){
                Gson gson = new Gson();
                // An exception from parsing or from ResqoneAddress is only printed, and the
                // fragment then gets neither data nor a toast.
                try{
                    UpdateAddress_Result data =gson.fromJson(result,UpdateAddress_Result.class);
                    updateAddressFragment.ResqoneAddress(data);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else{
                updateAddressFragment.CreatToast("网络出现故障");
            }
        }else{
            updateAddressFragment.CreatToast("网络出现故障");
        }
    }
}
