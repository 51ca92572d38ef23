/*
 * Reports a request's outcome on UpDataPhoneFragment through CreatToast: after super.execute(), a
 * non-null result with code "0" shows a success message. A null result or any other code shows the
 * failure message.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.fragment.UpDataPhoneFragment;
import com.velmenia.hemainew.utils.GsonUtils;

public class UpDatePhone_SendYZM extends Command {
    UpDataPhoneFragment upDataPhoneFragment;
    public UpDatePhone_SendYZM(UpDataPhoneFragment upDataPhoneFragment){
        this.upDataPhoneFragment = upDataPhoneFragment;
    }
    @Override
    public void execute() {
        super.execute();
        if (result!=null){
            // No Gson parsing happens here; the body matters only through its code.
            if (GsonUtils.getCode(result).equals("0")){
                upDataPhoneFragment.CreatToast("验证码已发送");
            }else{
                upDataPhoneFragment.CreatToast("网络出现故障");
            }
        }else{
            upDataPhoneFragment.CreatToast("网络出现故障");
        }
    }
}
