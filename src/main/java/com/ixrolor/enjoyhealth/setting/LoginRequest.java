/*
 * Logs in through the Login3 web service with a username, password and IP, and on success stores
 * the new session and opens the settings main screen. The reply's data object supplies clientKey
 * and id, which are written both to preferences and to the activity's app object, the source later
 * requests read them from. A non-zero err_code, a null reply or malformed JSON ends the run with
 * no message shown.
 */
package com.ixrolor.enjoyhealth.setting;

import android.content.Intent;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.ixrolor.enjoyhealth.util.net.ApiClient;
import com.ixrolor.enjoyhealth.util.prefs.PrefsStore;

final class LoginRequest implements Runnable {
  private final String loginIp;
  private final String password;
  private final String username;
  final SettingPWDActivity activity;

  LoginRequest(SettingPWDActivity instance, String name, String pwd, String ip) {
    activity = instance;
    username = name;
    password = pwd;
    loginIp = ip;
  }

  public final void run() {
    Map<String, Object> map = new HashMap<>();
    map.put("username", username);
    map.put("password", password);
    map.put("loginIP", loginIp);
    // appId and language are fixed values sent with every login request.
    map.put("appId", Integer.valueOf(1201));
    map.put("language", "en");
    String resultStr = ApiClient.callWebService("Login3", map);
    if (resultStr != null) {
      try {
        JSONObject json = new JSONObject(resultStr);
        int err = json.getInt("err_code");
        if (err == 0) {
          JSONObject data = json.getJSONObject("data");
          // If clientKey is missing, the exception happens before anything is saved. If only id is
          // missing, the client key has already been written to preferences when the JSONException
          // stops the sequence.
          PrefsStore.saveClientKey(activity.context, data.getString("clientKey"));
          PrefsStore.saveMemberId(activity.context, data.getInt("id"));
          PrefsStore.saveUserName(activity.context, username);
          Log.v("SharedPreferences", username + "::" + String.valueOf(data.getInt("id")));
          activity.app.setUserName(username);
          activity.app.setMemberId(data.getInt("id"));
          activity.app.setClientKey(data.getString("clientKey"));
          activity.startActivity(new Intent(activity.context, SettingMainActivity.class));
          activity.updateStatus();
          activity.finish();
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }
}
