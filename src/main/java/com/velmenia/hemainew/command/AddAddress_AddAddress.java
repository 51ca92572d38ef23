/*
 * Turns the raw add-address response into a call on AddAddressFragment. A non-null result whose
 * GsonUtils.getCode is "0" is parsed with Gson into AddAddress_Result and passed to
 * ResqoneAddress. A null result, any other code, or an exception thrown while parsing or inside
 * ResqoneAddress each end in the fragment's network-failure toast.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.fragment.AddAddressFragment;
import com.velmenia.hemainew.resultbeen.AddAddress_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

public class AddAddress_AddAddress extends Command {

    AddAddressFragment addAddressFragment;
    public AddAddress_AddAddress(AddAddressFragment addAddressFragment) {
        this.addAddressFragment = addAddressFragment;
    }

    @Override
    public void execute() {
        super.execute();
        if (result != null){
            // This try also covers the getCode check, so an exception there shows the same toast.
            try {
                if (GsonUtils.getCode(result).equals("0")){
                    Gson gson = new Gson();
                    AddAddress_Result addAddress_result = gson.fromJson(result,AddAddress_Result.class);
                    addAddressFragment.ResqoneAddress(addAddress_result);
                }else{
                    addAddressFragment.CreatToast("网络出现故障");
                }
            } catch (Exception e) {
                e.printStackTrace();
                addAddressFragment.CreatToast("网络出现故障");
            }
        }else{
            addAddressFragment.CreatToast("网络出现故障");
        }
    }
}
