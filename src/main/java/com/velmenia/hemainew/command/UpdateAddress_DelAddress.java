/*
 * Handles the reply to an address deletion for UpdateAddressFragment: after super.execute(), a
 * non-null result with code "0" triggers DelAddressAddressResult. A null result or another code
 * shows a toast via CreatToast.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.fragment.UpdateAddressFragment;
import com.velmenia.hemainew.utils.GsonUtils;

public class UpdateAddress_DelAddress extends Command {
    UpdateAddressFragment updateAddressFragment;
    public UpdateAddress_DelAddress(UpdateAddressFragment updateAddressFragment){
        this.updateAddressFragment = updateAddressFragment;
    }
    @Override
    public void execute() {
        super.execute();
        if (result!=null){
            if (GsonUtils.getCode(result).equals("0")){
                // The callback takes no data, so the response body is read only for its code.
                updateAddressFragment.DelAddressAddressResult();
            }else{
                updateAddressFragment.CreatToast("网络出现故障");
            }
        }else{
            updateAddressFragment.CreatToast("网络出现故障");
        }
    }
}
