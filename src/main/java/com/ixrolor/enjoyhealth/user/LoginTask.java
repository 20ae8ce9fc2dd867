package com.ixrolor.enjoyhealth.user;

import com.ixrolor.enjoyhealth.user.db.FamilyDao;
import com.ixrolor.enjoyhealth.user.db.FamilyStore;
import com.ixrolor.enjoyhealth.user.util.ThumbnailCache;
import com.ixrolor.enjoyhealth.util.DelayedMessageSender;
import com.ixrolor.enjoyhealth.util.net.ApiClient;
import com.ixrolor.enjoyhealth.util.prefs.PrefsStore;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.garberia.util.entity.body.BodyStandard;

/**
 * Logs in and stores the session, then replaces the locally stored family list with the server's
 * copy. Each path ends by sending one result to the activity.
 */
final class LoginTask implements Runnable {

    final UserLoginActivity activity;
    private final String username;
    private final String password;
    private final String loginIp;

    LoginTask(UserLoginActivity activity, String username, String password, String loginIp) {
        this.activity = activity;
        this.username = username;
        this.password = password;
        this.loginIp = loginIp;
    }

    @Override
    public final void run() {
        Object obj = null;
        HashMap hashmap3 = new HashMap();
        hashmap3.put("username", username);
        hashmap3.put("password", password);
        hashmap3.put("loginIP", loginIp);
        hashmap3.put("appId", 1201);
        hashmap3.put("language", "en");
        // A null response takes the path at the bottom, which is tracked as err_code 3000 and
        // reported as code 2.
        obj = ApiClient.callWebService("Login3", hashmap3);
        if (obj != null)
            try {
                JSONObject jsonobject9 = new JSONObject(((String) (obj)));
                int i9 = jsonobject9.getInt("err_code");
                String s2 = jsonobject9.getString("msg");
                HashMap hashmap4 = new HashMap();
                hashmap4.put("err_code", (new StringBuilder(String.valueOf(i9))).toString());
                // The analytics event records every parsed login result, failures included, before
                // the code is checked.
                MobclickAgent.onEvent(activity.context, "More_login", hashmap4);
                if (i9 != 0) {
                    UserLoginActivity.sendHandlerMessage(activity, i9, s2);
                    return;
                }
                JSONObject jsonobject10 = jsonobject9.getJSONObject("data");
                // Client key and member id are saved both to preferences and to the app object.
                // The family request below reads them back from the app.
                PrefsStore.saveClientKey(activity.context, jsonobject10.getString("clientKey"));
                PrefsStore.saveMemberId(activity.context, jsonobject10.getInt("id"));
                PrefsStore.saveUserName(activity.context, username);
                activity.app.setUserName(username);
                activity.app.setMemberId(jsonobject10.getInt("id"));
                activity.app.setClientKey(jsonobject10.getString("clientKey"));
                HashMap hashmap5 = new HashMap();
                hashmap5.put("memberId", activity.app.getMemberId());
                hashmap5.put("clientKey", activity.app.getClientKey());
                // obj is reused. It holds the response string here and the parsed family list
                // further down.
                obj = ApiClient.callWebService("GetFamiliesByMemberId", hashmap5);
                // only the parameter names are printed, the client key stays out of the log
                System.out.println(hashmap5.keySet().toString());
                if (obj != null) {
                    JSONObject jsonobject11 = new JSONObject(((String) (obj)));
                    int j9 = jsonobject11.getInt("err_code");
                    String s3 = jsonobject11.getString("msg");
                    if (j9 == 0) {
                        // Each family field is read with a throwing getter, so one missing key
                        // ends with code 1 after the session is already saved.
                        JSONArray jsonarray2 = jsonobject11.getJSONObject("data").getJSONArray("families");
                        obj = new ArrayList();
                        for (int k9 = 0; k9 < jsonarray2.length(); k9++) {
                            BodyStandard bodystandard3 = new BodyStandard();
                            JSONObject jsonobject12 = jsonarray2.getJSONObject(k9);
                            bodystandard3.setAvatar(jsonobject12.getString("avatar"));
                            bodystandard3.setName(jsonobject12.getString("name"));
                            bodystandard3.setPhone(jsonobject12.getString("phone"));
                            bodystandard3.setRealName(jsonobject12.getString("real_name"));
                            bodystandard3.setFamilyId(jsonobject12.getInt("id"));
                            bodystandard3.setMemberId(activity.app.getMemberId());
                            bodystandard3.setGender(jsonobject12.getInt("gender"));
                            bodystandard3.setBirthday(jsonobject12.getString("birthday"));
                            bodystandard3.setWeight((float)jsonobject12.getDouble("weight"));
                            bodystandard3.setHeight(jsonobject12.getInt("height"));
                            bodystandard3.setWaistline(jsonobject12.getInt("waistline"));
                            bodystandard3.setHipline(jsonobject12.getInt("hipline"));
                            ((ArrayList) (obj)).add(bodystandard3);
                        }

                        FamilyDao familystore3 = new FamilyStore(activity.context);
                        // The local table is cleared only after the whole list parsed, so a bad
                        // reply leaves the old rows in place.
                        familystore3.deleteAll();
                        familystore3.insertAll(((List) (obj)));
                        // ThumbnailCache.loading is set before the success result goes out.
                        ThumbnailCache.loading = true;
                        UserLoginActivity.sendHandlerMessage(activity, 0, s3);
                        return;
                    } else {
                        UserLoginActivity.sendHandlerMessage(activity, j9, s3);
                        return;
                    }
                } else {
                    DelayedMessageSender.sendDelayed(2, activity.handler5);
                    return;
                }
            } catch (JSONException jsonexception3) {
                jsonexception3.printStackTrace();
                DelayedMessageSender.sendDelayed(1, activity.handler5);
                return;
            }
        HashMap hashmap2 = new HashMap();
        hashmap2.put("err_code", "3000");
        MobclickAgent.onEvent(activity.context, "More_login", hashmap2);
        DelayedMessageSender.sendDelayed(2, activity.handler5);
    }
}
