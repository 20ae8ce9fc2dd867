package com.ixrolor.enjoyhealth.user;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.ixrolor.enjoyhealth.util.DelayedMessageSender;
import com.ixrolor.enjoyhealth.util.net.ApiClient;

/**
 * Requests an SMS verify code for password reset and forwards the server result to the activity.
 */
final class SendVerifyCodeTask2 implements Runnable {

    final UserFindPWDActivity activity;
    private final String phone;
    private final String ip;

    SendVerifyCodeTask2(UserFindPWDActivity activity, String phone, String ip) {
        this.activity = activity;
        this.phone = phone;
        this.ip = ip;
    }

    @Override
    public final void run() {
        String s1;
        try {
            HashMap hashmap3 = new HashMap();
            hashmap3.put("phoneNumber", phone);
            hashmap3.put("ip", ip);
            hashmap3.put("appId", 1201);
            s1 = ApiClient.callWebService("GetSMSVerifyCodeForForgotPWD2", hashmap3);
            if (s1 != null) {
                try {
                    JSONObject jsonobject4 = new JSONObject(s1);
                    System.out.println((new StringBuilder("resultStr =")).append(s1).toString());
                    int i4 = jsonobject4.getInt("ret");
                    int j4 = jsonobject4.getInt("err_code");
                    String s2 = jsonobject4.getString("msg");
                    // A ret of 0 is sent as code 0. Any other ret sends err_code as the code, with
                    // msg attached.
                    if (i4 == 0)
                        activity.sendMessage(0, s2);
                    else
                        activity.sendMessage(j4, s2);
                } catch (JSONException jsonexception2) {
                    jsonexception2.printStackTrace();
                    // A reply that cannot be parsed is reported as code 1, and a null reply as
                    // code 2.
                    DelayedMessageSender.sendDelayed(1, activity.handler4);
                    return;
                }
            } else {
                DelayedMessageSender.sendDelayed(2, activity.handler4);
                return;
            }
        } catch (Exception exception2) {
            exception2.printStackTrace();
            DelayedMessageSender.sendDelayed(1, activity.handler4);
        }
    }
}
