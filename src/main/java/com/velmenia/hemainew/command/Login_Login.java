/*
 * Handles the login response after super.execute() returns. The parsed result reaches
 * LoginActivity on success. Every other path shows a toast built with the application context from
 * getApplication().
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.activity.LoginActivity;
import com.velmenia.hemainew.resultbeen.Login_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

/**
 * Login response handler; a getCode value of "0" passes the parsed Login_Result to
 * LoginActivity.Login.
 */
public class Login_Login extends Command {

    LoginActivity loginActivity;

    public Login_Login(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void execute() {
        super.execute();
        if (result != null) {
            if (GsonUtils.getCode(result).equals("0")) {
                Gson gson = new Gson();
                // A parse or callback exception is printed only; no toast follows, so the screen
                // stays as it was.
                try {
                    Login_Result login_result = gson.fromJson(result, Login_Result.class);
                    loginActivity.Login(login_result);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else if (GsonUtils.getCode(result).equals("2")) {
                loginActivity.ShowToast(loginActivity.getApplication(),"验证码错误");
            }else if (GsonUtils.getCode(result).equals("2")) {
                loginActivity.ShowToast(loginActivity.getApplication(),"验证码失效");
            }else {
                loginActivity.ShowToast(loginActivity.getApplication(),"网络出现故障");
            }
        }else {
            loginActivity.ShowToast(loginActivity.getApplication(),"网络出现故障");
        }
    }
}
