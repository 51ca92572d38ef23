/*
 * Delivers the unpaid list to MainActivity: after super.execute(), a non-null result with code "0"
 * is parsed by Gson into UnpaidList and passed to GetUnpaidListResult. Each failure branch, a
 * parse or callback exception included, shows the same toast.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.activity.MainActivity;
import com.velmenia.hemainew.resultbeen.UnpaidList;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

public class ShopCarListCart3 extends Command {
    MainActivity mainActivity;
    public ShopCarListCart3(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }
    @Override
    public void execute() {
        super.execute();
        if (result!=null){
            if (GsonUtils.getCode(result).equals("0")){
                Gson gson = new Gson();
                try{
                    UnpaidList data =gson.fromJson(result,UnpaidList.class);
                    mainActivity.GetUnpaidListResult(data);
                }catch (Exception e){
                    e.printStackTrace();
                    // The catch also toasts, so a body that has code "0" but fails to parse is
                    // reported to the user as well.
                    mainActivity.ShowToast(mainActivity,"网络出现故障");
                }
            }else{
                mainActivity.ShowToast(mainActivity,"网络出现故障");
            }
        }else{
            mainActivity.ShowToast(mainActivity,"网络出现故障");
        }
    }
}
