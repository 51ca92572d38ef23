/*
 * Reports the outcome of a send request to LoginActivity only by toast. Code "0" shows a code-sent
 * message, while any other code or a null result shows the network-failure message.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.activity.LoginActivity;
import com.velmenia.hemainew.utils.GsonUtils;

public class Login_SendYZM extends Command {

    LoginActivity loginActivity;

    public Login_SendYZM(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void execute() {
        super.execute();
        if (result != null) {
            if (GsonUtils.getCode(result).equals("0")) {
               // No callback is made on success, so LoginActivity learns of the send only through
               // this toast.
               loginActivity.ShowToast(loginActivity.getApplication(),"验证码已发送");
            }else {
                loginActivity.ShowToast(loginActivity.getApplication(),"网络出现故障");
            }
        }else {
            loginActivity.ShowToast(loginActivity.getApplication(),"网络出现故障");
        }
    }
}
