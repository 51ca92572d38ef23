/*
 * Delivers the user-info response to MineFragment. Code "0" is parsed into GetUserInfo_Result and
 * handed to GetResult. Any other code, or a null result, calls CreatToast with the network-failure
 * message.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.fragment.MineFragment;
import com.velmenia.hemainew.resultbeen.GetUserInfo_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

public class Mine_GetUserInfo extends Command {

    MineFragment mineFragment;

    public Mine_GetUserInfo(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    public void execute() {
        super.execute();
        if (result != null) {
            if (GsonUtils.getCode(result).equals("0")) {
                Gson gson = new Gson();
                // Exceptions from parsing or from GetResult are printed and never shown to the
                // user.
                try {
                    GetUserInfo_Result getUserInfo_result = gson.fromJson(result, GetUserInfo_Result.class);
                    mineFragment.GetResult(getUserInfo_result);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else {
                mineFragment.CreatToast("网络出现故障");
            }
        }else {
            mineFragment.CreatToast("网络出现故障");
        }
    }
}
