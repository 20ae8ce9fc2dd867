/*
 * Sends a ChangePassword web-service call with the member id and client key from the activity's
 * app object plus both passwords, then reports the result. A reply that parses goes back through
 * activity.postMessage with its err_code, where 0 means success, and its msg text.
 */
package com.ixrolor.enjoyhealth.setting;

import com.ixrolor.enjoyhealth.util.MessageSender;
import com.ixrolor.enjoyhealth.util.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class ChangePasswordRequest implements Runnable {
  private final String newPassword;
  private final String oldPassword;
  final SettingPWDActivity activity;

  ChangePasswordRequest(SettingPWDActivity context, String oldPass, String newPass) {
    activity = context;
    oldPassword = oldPass;
    newPassword = newPass;
  }

  public final void run() {
    Map<String, Object> params = new HashMap<>();
    params.put("memberId", activity.app.getMemberId());
    params.put("clientKey", activity.app.getClientKey());
    params.put("oldPassword", oldPassword);
    params.put("newPassword", newPassword);
    // A null result string means no reply was obtained and is handled in the outer else.
    String resultStr = ApiClient.callWebService("ChangePassword", params);
    if (resultStr != null) {
      try {
        JSONObject jsonObj = new JSONObject(resultStr);
        // getInt and getString throw JSONException when err_code or msg is missing or of the wrong
        // type, so such replies reach the catch block.
        int errCode = jsonObj.getInt("err_code");
        String msg = jsonObj.getString("msg");
        if (errCode == 0) {
          activity.postMessage(0, msg);
        } else { activity.postMessage(errCode, msg); }
      } catch (JSONException e) {
        e.printStackTrace();
        // These failures skip postMessage: a malformed reply sends 1 and a null reply sends 2 to
        // changePasswordHandler through MessageSender.
        MessageSender.sendNetworkError(1, activity.changePasswordHandler);
      }
    } else { MessageSender.sendNetworkError(2, activity.changePasswordHandler); }
  }
}
