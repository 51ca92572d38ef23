/*
 * Delivers the unpaid list to ManagerActivity: after super.execute(), a non-null result with code
 * "0" is parsed by Gson into UnpaidList for GetUnpaidListResult. A null result or another code
 * shows a toast on the activity.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.activity.ManagerActivity;
import com.velmenia.hemainew.resultbeen.UnpaidList;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

public class ShopCarListCart2 extends Command {
    ManagerActivity managerActivity;
    public ShopCarListCart2(ManagerActivity managerActivity){
        this.managerActivity = managerActivity;
    }
    @Override
    public void execute() {
        super.execute();
        if (result!=null){
            if (GsonUtils.getCode(result).equals("0")){
                Gson gson = new Gson();
                // An exception from parsing or from GetUnpaidListResult is printed with no toast.
                try{
                    UnpaidList data =gson.fromJson(result,UnpaidList.class);
                    managerActivity.GetUnpaidListResult(data);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else{
                managerActivity.ShowToast(managerActivity,"网络出现故障");
            }
        }else{
            managerActivity.ShowToast(managerActivity,"网络出现故障");
        }
    }
}
