/*
 * Calls the Logout web service with the current member id and client key and reports the outcome
 * through activity.postMessage. A null reply, bad JSON or any other exception posts code 2, which
 * SettingMainHandler maps to a server-access failure message.
 */
package com.ixrolor.enjoyhealth.setting;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.ixrolor.enjoyhealth.util.net.ApiClient;

final class LogoutRequest implements Runnable {

  final SettingMainActivity activity;

  LogoutRequest(SettingMainActivity context) {
    activity = context;
  }

  public final void run() {
    try {
      Map<String, Object> params = new HashMap<>();
      params.put("memberId", activity.app.getMemberId());
      params.put("clientKey", activity.app.getClientKey());
      String resultStr = ApiClient.callWebService("Logout", params);
      if (resultStr != null) {
        try {
          JSONObject jsonObj = new JSONObject(resultStr);
          System.out.println("resultStr =" + resultStr);
          // Success is judged by ret, not err_code. All three keys are read before ret is tested,
          // so a reply without err_code or msg fails parsing even when ret is 0.
          int ret = jsonObj.getInt("ret");
          int errCode = jsonObj.getInt("err_code");
          String msg = jsonObj.getString("msg");
          if (ret == 0) {
            activity.postMessage(0, msg);
          } else {
            activity.postMessage(errCode, msg);
          }
        } catch (JSONException e) {
          e.printStackTrace();
          activity.postMessage(2, "null" + e.toString());
        }
      } else { activity.postMessage(2, "null"); }
    } catch (Exception e) {
      e.printStackTrace();
      activity.postMessage(2, "null" + e.toString());
    }
  }
}
