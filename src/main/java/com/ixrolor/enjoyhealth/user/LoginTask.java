/*
 * Login sequence: it posts the credentials to the Login3 web service. On a zero err_code it stores
 * the returned client key and member id in preferences and on the app object, then fetches the
 * member's families with those values. The families reply is mapped into BodyStandard records that
 * replace the local family table, and a code 0 message follows. Each failure branch ends in a
 * message too: either the server's code and msg, or a network error through loginHandler.
 */
package com.ixrolor.enjoyhealth.user;

import com.ixrolor.enjoyhealth.user.db.FamilyDao;
import com.ixrolor.enjoyhealth.user.db.FamilyStore;
import com.ixrolor.enjoyhealth.user.util.ThumbnailCache;
import com.ixrolor.enjoyhealth.util.MessageSender;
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
        HashMap loginParams = new HashMap();
        loginParams.put("username", username);
        loginParams.put("password", password);
        loginParams.put("loginIP", loginIp);
        loginParams.put("appId", 1201);
        loginParams.put("language", "en");
        String loginReply = ApiClient.callWebService("Login3", loginParams);
        // A null reply skips the whole try block and drops to the end of run, which logs err_code
        // 3000 and sends network error 2.
        if (loginReply != null)
            try {
                JSONObject loginJson = new JSONObject(loginReply);
                int errCode = loginJson.getInt("err_code");
                String msg = loginJson.getString("msg");
                // The More_login event fires for each parsed reply, success included, with
                // err_code as a string such as "0".
                HashMap eventParams = new HashMap();
                eventParams.put("err_code", String.valueOf(errCode));
                MobclickAgent.onEvent(activity.context, "More_login", eventParams);
                if (errCode != 0) {
                    UserLoginActivity.sendHandlerMessage(activity, errCode, msg);
                    return;
                }
                JSONObject data = loginJson.getJSONObject("data");
                // The values are saved to preferences and also set on the app object, which the
                // families request below reads back.
                PrefsStore.saveClientKey(activity.context, data.getString("clientKey"));
                PrefsStore.saveMemberId(activity.context, data.getInt("id"));
                PrefsStore.saveUserName(activity.context, username);
                activity.app.setUserName(username);
                activity.app.setMemberId(data.getInt("id"));
                activity.app.setClientKey(data.getString("clientKey"));
                HashMap familyParams = new HashMap();
                familyParams.put("memberId", activity.app.getMemberId());
                familyParams.put("clientKey", activity.app.getClientKey());
                String familiesReply = ApiClient.callWebService("GetFamiliesByMemberId", familyParams);
                // only the parameter names are printed, the client key stays out of the log
                System.out.println(familyParams.keySet().toString());
                if (familiesReply != null) {
                    JSONObject familiesJson = new JSONObject(familiesReply);
                    int familiesErrCode = familiesJson.getInt("err_code");
                    String familiesMsg = familiesJson.getString("msg");
                    if (familiesErrCode == 0) {
                        JSONArray familyArray = familiesJson.getJSONObject("data").getJSONArray("families");
                        List families = new ArrayList();
                        // Every entry must carry each key read below; one missing key throws
                        // JSONException, which is reported as network error 1 after login values
                        // were already stored.
                        for (int i = 0; i < familyArray.length(); i++) {
                            BodyStandard member = new BodyStandard();
                            JSONObject familyJson = familyArray.getJSONObject(i);
                            member.setAvatar(familyJson.getString("avatar"));
                            member.setName(familyJson.getString("name"));
                            member.setPhone(familyJson.getString("phone"));
                            member.setRealName(familyJson.getString("real_name"));
                            member.setFamilyId(familyJson.getInt("id"));
                            // memberId comes from the login result; the family entry's own id
                            // becomes familyId.
                            member.setMemberId(activity.app.getMemberId());
                            member.setGender(familyJson.getInt("gender"));
                            member.setBirthday(familyJson.getString("birthday"));
                            // weight keeps its fraction as a float, while getInt truncates the
                            // rest: a height of 170.6 is stored as 170.
                            member.setWeight((float)familyJson.getDouble("weight"));
                            member.setHeight(familyJson.getInt("height"));
                            member.setWaistline(familyJson.getInt("waistline"));
                            member.setHipline(familyJson.getInt("hipline"));
                            families.add(member);
                        }

                        FamilyDao familyStore = new FamilyStore(activity.context);
                        // deleteAll runs only after the whole array has parsed, so a parse failure
                        // leaves the previously stored families in place.
                        familyStore.deleteAll();
                        familyStore.insertAll(families);
                        ThumbnailCache.loading = true;
                        UserLoginActivity.sendHandlerMessage(activity, 0, familiesMsg);
                        return;
                    } else {
                        UserLoginActivity.sendHandlerMessage(activity, familiesErrCode, familiesMsg);
                        return;
                    }
                } else {
                    // A null families reply reports network error 2 even though login already
                    // succeeded and its values are stored.
                    MessageSender.sendNetworkError(2, activity.loginHandler);
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                MessageSender.sendNetworkError(1, activity.loginHandler);
                return;
            }
        // Reached only when the login reply was null; every branch inside the try returns.
        HashMap failParams = new HashMap();
        failParams.put("err_code", "3000");
        MobclickAgent.onEvent(activity.context, "More_login", failParams);
        MessageSender.sendNetworkError(2, activity.loginHandler);
    }
}
