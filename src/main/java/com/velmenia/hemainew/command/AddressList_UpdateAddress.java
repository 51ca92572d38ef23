/*
 * Handles the address update response for AddressListFragment. A non-null result whose getCode is
 * "0" is parsed into UpdateAddress_Result and handed to ResqoneAddress. That is the same method
 * name AddressList_GetListAddress calls with a GetListAddress_Result. Null results and other codes
 * show the CreatToast message, while an exception from parsing or the callback only prints its
 * trace.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.fragment.AddressListFragment;
import com.velmenia.hemainew.resultbeen.UpdateAddress_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

public class AddressList_UpdateAddress extends Command {

    AddressListFragment addressListFragment;

    public AddressList_UpdateAddress(AddressListFragment addressListFragment) {
        this.addressListFragment = addressListFragment;
    }

    @Override
    public void execute() {
        super.execute();
        if (result != null){
            if (GsonUtils.getCode(result).equals("0")){
                Gson gson = new Gson();
                try {
                    UpdateAddress_Result updateAddress_result = gson.fromJson(result,UpdateAddress_Result.class);
                    addressListFragment.ResqoneAddress(updateAddress_result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                addressListFragment.CreatToast("网络出现故障");
            }
        }else{
            addressListFragment.CreatToast("网络出现故障");
        }
    }
}
