/*
 * Handles a search response for SearchActivity: after super.execute(), the result field is checked
 * for null and for a "0" code, then parsed by Gson into a Search_Result and passed to
 * SearchResult. A null result or any other code shows a toast on the activity.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.activity.SearchActivity;
import com.velmenia.hemainew.resultbeen.Search_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

public class Search_Search extends Command {
    SearchActivity searchActivity;
    public Search_Search(SearchActivity searchActivity){
        this.searchActivity = searchActivity;
    }
    @Override
    public void execute() {
        super.execute();
        if (result!=null){
            // Only a "0" from GsonUtils.getCode is parsed; anything else shows the same toast as a
            // null result.
            if (GsonUtils.getCode(result).equals("0")){
                Gson gson = new Gson();
                // Exceptions from parsing or from SearchResult itself are only printed, so the
                // user then gets neither data nor a toast.
                try{
                    Search_Result data =gson.fromJson(result, Search_Result.class);
                    searchActivity.SearchResult(data);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else{
                searchActivity.ShowToast(searchActivity,"网络出现故障");
            }
        }else{
            searchActivity.ShowToast(searchActivity,"网络出现故障");
        }
    }
}
