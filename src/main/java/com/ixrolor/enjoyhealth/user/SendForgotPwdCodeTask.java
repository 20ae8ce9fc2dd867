/*
 * A Runnable that sends the request for a password-reset SMS code. It builds the parameters from
 * phone, ip and a fixed appId, calls GetSMSVerifyCodeForForgotPWD2 through ApiClient, and reads
 * ret, err_code and msg from the JSON reply. A parsed reply goes to activity.sendMessage. A null
 * reply, a reply that cannot be parsed, or an exception goes to activity.findPwdHandler through
 * MessageSender.sendNetworkError instead.
 */
package com.ixrolor.enjoyhealth.user;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.ixrolor.enjoyhealth.util.MessageSender;
import com.ixrolor.enjoyhealth.util.net.ApiClient;

/**
 * Requests an SMS verify code for password reset and forwards the server result to the activity.
 */
final class SendForgotPwdCodeTask implements Runnable {

    final UserFindPWDActivity activity;
    private final String phone;
    private final String ip;

    SendForgotPwdCodeTask(UserFindPWDActivity activity, String phone, String ip) {
        this.activity = activity;
        this.phone = phone;
        this.ip = ip;
    }

    @Override
    public final void run() {
        String result;
        try {
            // A raw HashMap, so appId goes in as a boxed Integer and phone and ip as strings.
            HashMap params = new HashMap();
            params.put("phoneNumber", phone);
            params.put("ip", ip);
            params.put("appId", 1201);
            result = ApiClient.callWebService("GetSMSVerifyCodeForForgotPWD2", params);
            if (result != null) {
                try {
                    JSONObject json = new JSONObject(result);
                    System.out.println("resultStr =" + result);
                    // getInt and getString throw JSONException when a key is missing, so all three
                    // keys are needed even when ret is 0; a missing key is reported as code 1.
                    int ret = json.getInt("ret");
                    int errCode = json.getInt("err_code");
                    String msg = json.getString("msg");
                    // A ret of 0 is sent as code 0. Any other ret sends err_code as the code, with
                    // msg attached.
                    if (ret == 0)
                        activity.sendMessage(0, msg);
                    else
                        activity.sendMessage(errCode, msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that cannot be parsed is reported as code 1, and a null reply as
                    // code 2.
                    MessageSender.sendNetworkError(1, activity.findPwdHandler);
                    return;
                }
            } else {
                MessageSender.sendNetworkError(2, activity.findPwdHandler);
                return;
            }
        } catch (Exception e) {
            // Exceptions other than JSONException, from the call or from sendMessage, also end up
            // here as code 1.
            e.printStackTrace();
            MessageSender.sendNetworkError(1, activity.findPwdHandler);
        }
    }
}
