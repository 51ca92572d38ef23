/*
 * Delivers an article-details response to SeasonfoodActivity: after super.execute(), a non-null
 * result whose code is "0" is parsed by Gson into GetArticleDetails_Result and passed to
 * GetArticleDetailsResult. A null result or any other code shows the same toast.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.activity.SeasonfoodActivity;
import com.velmenia.hemainew.resultbeen.GetArticleDetails_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

public class Seasonfood_GetArticleDetails extends Command {
    SeasonfoodActivity seasonfoodActivity;
    public Seasonfood_GetArticleDetails(SeasonfoodActivity seasonfoodActivity){
        this.seasonfoodActivity = seasonfoodActivity;
    }
    @Override
    public void execute() {
        super.execute();
        if (result!=null){
            if (GsonUtils.getCode(result).equals("0")){
                Gson gson = new Gson();
                // If Gson or GetArticleDetailsResult throws, the stack trace is printed and no
                // toast appears.
                try{
                    GetArticleDetails_Result data =gson.fromJson(result,GetArticleDetails_Result.class);
                    seasonfoodActivity.GetArticleDetailsResult(data);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else{
                seasonfoodActivity.ShowToast(seasonfoodActivity,"网络出现故障");
            }
        }else{
            seasonfoodActivity.ShowToast(seasonfoodActivity,"网络出现故障");
        }
    }
}
