/*
 * Passes the parsed GetListAddress_Result to AddressListFragment.ResqoneAddress. A null result
 * also shows the CreatToast message. Exceptions from fromJson or ResqoneAddress are caught and
 * only printed, so in that case the fragment gets neither data nor a toast. GsonUtils.getCode runs
 * outside the try.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.fragment.AddressListFragment;
import com.velmenia.hemainew.resultbeen.GetListAddress_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

/**
 * Handles the address list response for AddressListFragment. Only a getCode value of "0" is
 * parsed.
 */
public class AddressList_GetListAddress extends Command {

    AddressListFragment addressListFragment;

    public AddressList_GetListAddress(AddressListFragment addressListFragment) {
        this.addressListFragment = addressListFragment;
    }

    @Override
    public void execute() {
        super.execute();
        if (result != null){
            if (GsonUtils.getCode(result).equals("0")){
                Gson gson = new Gson();
                try {
                    GetListAddress_Result getListAddress_result = gson.fromJson(result,GetListAddress_Result.class);
                    addressListFragment.ResqoneAddress(getListAddress_result);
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
