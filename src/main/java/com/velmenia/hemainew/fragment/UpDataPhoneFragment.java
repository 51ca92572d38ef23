/*
 * Changes the bound phone number in two server steps. The code button posts a verification code
 * request. The update button first checks the typed code and, only when that check returns code
 * "0", posts the new binding. All requests go through OkHttpManager with this fragment as
 * HttpCallBack, and onResponse routes replies by tag: the code reply goes to an HttpAsyncTask with
 * an UpDatePhone_SendYZM command, while the check and bind replies are posted to the main looper.
 * The phone and yzm fields carry values from onClick into Checkyzm and EditBindPhone.
 */
package com.velmenia.hemainew.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.activity.MineNextActivity;
import com.velmenia.hemainew.asynctask.HttpAsyncTask;
import com.velmenia.hemainew.command.UpDatePhone_SendYZM;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.utils.GsonUtils;
import com.velmenia.hemainew.utils.OkHttpManager;
import com.velmenia.hemainew.viewinterface.HttpCallBack;

import java.util.HashMap;
import java.util.Map;

public class UpDataPhoneFragment extends BaseFragment implements View.OnClickListener, HttpCallBack {
    private MineNextActivity mineNextActivity;
    private EditText fragment_updataphone_TPhoneFront;
    private EditText fragment_updataphone_ESign;
    private String phone;
    /**
     * Bound to the main looper, so Runnables posted from onResponse run on the UI thread whichever
     * thread delivers the reply.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Hold the first three and the last four characters of the phone argument; both stay null when
     * no phone is passed.
     */
    String phone_phoneFront;
    String phone_phoneAfter;
    private String yzm;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_updataphone, container, false);
        IntView(rootview);

        return rootview;
    }

    public void IntView(final View rootview) {
        mineNextActivity = (MineNextActivity) getActivity();
        // getArguments() must be non-null, otherwise this line throws NullPointerException when
        // the view is created.
        phone = getArguments().getString("phone");//获取手机号
        if (phone != null) {//获取手机号前三位和后四位
            // Needs at least 11 characters: for "13812345678" the parts are "138" and "5678", and
            // a shorter string throws StringIndexOutOfBoundsException.
            phone_phoneFront = phone.substring(0, 3);
            phone_phoneAfter = phone.substring(7, 11);
        }
        fragment_updataphone_TPhoneFront = (EditText) rootview.findViewById(R.id.fragment_updataphone_TPhoneFront);//手机号
        // Shows the masked form, for example "138****5678"; with no phone argument both parts are
        // null and String.format writes each as null.
        fragment_updataphone_TPhoneFront.setText(String.format("%s****%s", phone_phoneFront, phone_phoneAfter));
        fragment_updataphone_TPhoneFront.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        Button fragment_updataphone_BYZM = (Button) rootview.findViewById(R.id.fragment_updataphone_BYZM);//获取验证码
        fragment_updataphone_BYZM.setOnClickListener(this);
        fragment_updataphone_ESign = (EditText) rootview.findViewById(R.id.fragment_updataphone_ESign);//获取验证码输入框

        Button fragment_updataphone_BUpdata = (Button) rootview.findViewById(R.id.fragment_updataphone_BUpdata);//修改手机号
        fragment_updataphone_BUpdata.setOnClickListener(this);
        RelativeLayout fragment_updataphone_RTittle = (RelativeLayout) rootview.findViewById(R.id.fragment_updataphone_RTittle);//返回layout
        fragment_updataphone_RTittle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_updataphone_BYZM://获取验证码数据
                // Reads the phone box at tap time and sends it with the Postyzm service name; the
                // reply comes back to onResponse under that same tag.
                phone = fragment_updataphone_TPhoneFront.getText().toString();
                Map<String, String> map_Yzm = new HashMap<>();
                map_Yzm.put(StaticValue.service, StaticValue.Postyzm);
                map_Yzm.put(StaticValue.phone, phone);
                OkHttpManager.getInstance().postRequest(map_Yzm, this, StaticValue.Postyzm);

                break;
            case R.id.fragment_updataphone_BUpdata://检测验证码

                // Both values are stored in fields before Checkyzm runs, because it reads them
                // from there; phone is read again later by EditBindPhone.
                phone = fragment_updataphone_TPhoneFront.getText().toString();
                yzm = fragment_updataphone_ESign.getText().toString();
                Checkyzm();
                break;
            case R.id.fragment_updataphone_RTittle://返回
                mineNextActivity.onBackPressed();
                break;
        }
    }


    @Override
    public void onFailure(String Tag, String json) {

    }

    @Override
    public void onResponse(final String Tag, final String json) {
        // Tags are matched with equals against the constants passed as the third postRequest
        // argument; a reply with any other tag is ignored.
        if (Tag.equals(StaticValue.Postyzm)) {
            UpDatePhone_SendYZM upDatePhone_SendYZM = new UpDatePhone_SendYZM(this);
            new HttpAsyncTask(json, mineNextActivity, upDatePhone_SendYZM).execute();

        } else if (Tag.equals(StaticValue.Checkyzm)) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    CheckyzmResponse(json);
                }
            });

        } else if (Tag.equals(StaticValue.EditBindPhone)) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    EditBindPhoneResponse(json);
                }
            });

        }
    }


    /**
     * Skips the toast when no host activity has been cached yet, which means IntView has not run.
     */
    public void CreatToast(String str) {
        if (mineNextActivity != null) {
            mineNextActivity.ShowToast(mineNextActivity, str);
        }
    }

    public void Checkyzm() {
        Map<String, String> map_Checkyzm = new HashMap<>();
        map_Checkyzm.put(StaticValue.service, StaticValue.Checkyzm);
        map_Checkyzm.put(StaticValue.phone, phone);//phone
        map_Checkyzm.put(StaticValue.yzm, yzm);//yzm
        OkHttpManager.getInstance().postRequest(map_Checkyzm, this, StaticValue.Checkyzm);
    }

    //验证码校验响应结果
    public void CheckyzmResponse(String result) {
        // Only a code of "0" moves on to EditBindPhone. Any other code shows the network fault
        // toast and ends the flow with the screen still open.
        if (GsonUtils.getCode(result).equals("0")) {
            EditBindPhone();
        } else {
            CreatToast("网络出现故障");
        }

    }

    //修改手机号
    public void EditBindPhone() {
        Map<String, String> map_UpdatePhoe = new HashMap<>();
        map_UpdatePhoe.put(StaticValue.service, StaticValue.EditBindPhone);
        map_UpdatePhoe.put(StaticValue.phone, phone);//phone
        OkHttpManager.getInstance().postRequest(map_UpdatePhoe, this, StaticValue.EditBindPhone);
    }

    //修改手机号响应结果
    public void EditBindPhoneResponse(String result) {
        if (GsonUtils.getCode(result).equals("0")) {
            CreatToast("修改成功");
        } else {
            CreatToast("网络出现故障");
        }
        // Runs after either toast, so a failed change also returns to the previous page.
        mineNextActivity.onBackPressed();
    }

}
