/*
 * Stand-in for the app's web service: the SOAP 1.1 (.asmx style) server behind
 * WebServiceConfig.bodyScaleEndpoint, with every method the app calls, and for the SMS gateway that
 * sends its verification codes (each code is written to the log and readable through smsCode).
 * Accounts, client keys, family members, body records and uploaded photos are kept in memory.
 * Runs on 127.0.0.1 (JDK HttpServer), in-process for tests or by itself through main.
 */
package webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kxml2.io.KXmlParser;
import org.kxml2.io.KXmlSerializer;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public final class WebServiceStandIn {

	public static final String NAMESPACE = "http://vendor-org.example/";
	private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
	private static final long CODE_VALID_MS = 10 * 60 * 1000L;

	// err_code values as the app's handlers read them
	static final int BAD_CLIENT_KEY = 6;
	static final int WRONG_PASSWORD = 25;
	static final int INVALID_PARAMETERS = 28;
	static final int EXPIRED_CODE = 31;
	static final int PHONE_REGISTERED = 10017;
	static final int WRONG_CODE = 10020;
	static final int UNKNOWN_PHONE = 10023;

	private static final String[] FAMILY_FIELDS = { "name", "real_name", "phone", "avatar", "gender", "birthday",
			"weight", "height", "waistline", "hipline" };

	/** A request as the stand-in received it: method name and parameters (null for xsi:nil). */
	public static final class Request {
		public final String method;
		public final Map<String, String> params;

		Request(String method, Map<String, String> params) {
			this.method = method;
			this.params = Collections.unmodifiableMap(params);
		}

		@Override
		public String toString() {
			return method + params;
		}
	}

	private static final class Account {
		final int id;
		final String phone;
		String password;
		final Map<Integer, JSONObject> families = new LinkedHashMap<Integer, JSONObject>();
		final Map<String, JSONObject> bodies = new LinkedHashMap<String, JSONObject>();
		final Map<String, Long> bodyTimes = new HashMap<String, Long>();

		Account(int id, String phone, String password) {
			this.id = id;
			this.phone = phone;
			this.password = password;
		}
	}

	private final HttpServer server;
	private final Random random = new Random();
	private final List<Request> requests = new ArrayList<Request>();
	private final Map<String, Account> accounts = new HashMap<String, Account>(); // by phone
	private final Map<String, Account> sessions = new HashMap<String, Account>(); // by client key
	private final Map<String, long[]> codes = new HashMap<String, long[]>(); // purpose+phone: code, sent at
	private final Map<String, String> lastSms = new HashMap<String, String>();
	private final Map<String, byte[]> photos = new HashMap<String, byte[]>();
	private int lastId = 1000; // account and family member ids
	private long clock; // server time of the latest body record change

	private WebServiceStandIn(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** Starts the stand-in on the given port, or on a free one for 0. */
	public static WebServiceStandIn start(int port) throws IOException {
		return new WebServiceStandIn(port);
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/WebService.asmx";
	}

	public void stop() {
		server.stop(0);
	}

	/** Registers an account directly (as Register2 does after the SMS check); returns its member id. */
	public synchronized int addAccount(String phone, String password) {
		Account account = new Account(++lastId, phone, password);
		accounts.put(phone, account);
		return account.id;
	}

	/** The last verification code sent to this phone, or null. */
	public synchronized String smsCode(String phone) {
		return lastSms.get(phone);
	}

	/** Every request received so far, in order. */
	public synchronized List<Request> requests() {
		return new ArrayList<Request>(requests);
	}

	/** Usage: WebServiceStandIn [port] [phone:password ...] */
	public static void main(String[] args) throws IOException {
		WebServiceStandIn standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		for (int i = 1; i < args.length; i++) {
			String[] account = args[i].split(":", 2);
			standIn.addAccount(account[0], account[1]);
		}
		log("listening on " + standIn.url() + " (app: -Dbodyscale.endpoint=" + standIn.url() + ")");
	}

	private static void log(String text) {
		System.out.println("[web-service stand-in] " + text);
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			byte[] reply;
			int status = 200;
			if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/photos/")) {
				synchronized (this) {
					reply = photos.get(path.substring("/photos/".length()));
				}
				exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
				if (reply == null) {
					reply = new byte[0];
					status = 404;
				}
			} else if ("POST".equals(exchange.getRequestMethod())) {
				exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
				try {
					reply = soap(exchange);
				} catch (Exception e) {
					reply = envelope(null, null, e.toString());
					status = 500;
				}
			} else {
				reply = new byte[0];
				status = 404;
			}
			exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
			if (reply.length > 0) {
				OutputStream out = exchange.getResponseBody();
				out.write(reply);
				out.close();
			}
		} finally {
			exchange.close();
		}
	}

	private synchronized byte[] soap(HttpExchange exchange) throws Exception {
		XmlPullParser xp = new KXmlParser();
		xp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
		xp.setInput(exchange.getRequestBody(), null);
		int event;
		do {
			event = xp.next();
		} while (event != XmlPullParser.END_DOCUMENT
				&& !(event == XmlPullParser.START_TAG && ENV.equals(xp.getNamespace()) && "Body".equals(xp.getName())));
		xp.nextTag();
		String method = xp.getName();
		String action = String.valueOf(exchange.getRequestHeaders().getFirst("SOAPAction")).replace("\"", "");
		if (!NAMESPACE.equals(xp.getNamespace()) || !action.equals(NAMESPACE + method)) {
			throw new IllegalArgumentException("Server did not recognize the value of HTTP Header SOAPAction: " + action);
		}
		Map<String, String> p = new LinkedHashMap<String, String>();
		while (xp.nextTag() == XmlPullParser.START_TAG) {
			// like a .NET service, it binds only the parameters qualified with its namespace
			boolean bound = NAMESPACE.equals(xp.getNamespace());
			String name = xp.getName();
			boolean nil = "true".equals(xp.getAttributeValue(XSI, "nil"));
			String value = xp.nextText();
			if (bound) {
				p.put(name, nil ? null : value);
			}
		}
		requests.add(new Request(method, p));
		log(method);

		JSONObject result;
		switch (method) {
		case "Login3": result = login(p); break;
		case "Logout": result = logout(p); break;
		case "ChangePassword": result = changePassword(p); break;
		case "GetSMSVerifyCodeForRegister2": result = sendCode("register", p.get("phoneNumber"), false); break;
		case "CheckSMSVerifyCodeForRegister": result = checkCode("register", p.get("phoneNumber"), p.get("verifyCode")); break;
		case "Register2": result = register(new JSONObject(p.get("dataJson"))); break;
		case "GetSMSVerifyCodeForForgotPWD2": result = sendCode("forgot", p.get("phoneNumber"), true); break;
		case "CheckSMSVerifyCodeForForgotPWD": result = checkCode("forgot", p.get("phoneNumber"), p.get("verifyCode")); break;
		case "ChangePasswordForForgotPWD2": result = resetPassword(p); break;
		case "GetFamiliesByMemberId": result = families(p); break;
		case "AddFamily": result = addFamily(p); break;
		case "SetFamily": result = setFamily(p); break;
		case "DeleteFamily": result = deleteFamily(p); break;
		case "UploadPhoto": result = uploadPhoto(p); break;
		case "Sync": result = sync(p); break;
		default: throw new IllegalArgumentException("Unknown web method " + method);
		}
		return envelope(method, result.toString(), null);
	}

	/** The reply envelope: <MethodResponse><MethodResult>json</MethodResult></MethodResponse>, or a fault. */
	private static byte[] envelope(String method, String json, String fault) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		XmlSerializer xs = new KXmlSerializer();
		xs.setOutput(out, "UTF-8");
		xs.startDocument("UTF-8", null);
		xs.setPrefix("soap", ENV);
		xs.startTag(ENV, "Envelope");
		xs.startTag(ENV, "Body");
		if (fault != null) {
			xs.startTag(ENV, "Fault");
			xs.startTag("", "faultcode").text("soap:Server").endTag("", "faultcode");
			xs.startTag("", "faultstring").text(fault).endTag("", "faultstring");
			xs.endTag(ENV, "Fault");
		} else {
			xs.setPrefix("", NAMESPACE);
			xs.startTag(NAMESPACE, method + "Response");
			xs.startTag(NAMESPACE, method + "Result").text(json).endTag(NAMESPACE, method + "Result");
			xs.endTag(NAMESPACE, method + "Response");
		}
		xs.endTag(ENV, "Body");
		xs.endTag(ENV, "Envelope");
		xs.endDocument();
		return out.toByteArray();
	}

	private static JSONObject reply(int errCode, String msg) throws JSONException {
		return new JSONObject().put("ret", errCode == 0 ? 0 : 1).put("err_code", errCode).put("msg", msg);
	}

	private static JSONObject ok(JSONObject data) throws JSONException {
		return reply(0, "成功").put("data", data);
	}

	/** The account whose client key and member id the request carries, or null. */
	private Account session(Map<String, String> p) {
		Account account = sessions.get(p.get("clientKey"));
		return account != null && String.valueOf(account.id).equals(p.get("memberId")) ? account : null;
	}

	private JSONObject newSession(Account account) throws JSONException {
		String clientKey = UUID.randomUUID().toString().replace("-", "");
		sessions.put(clientKey, account);
		return ok(new JSONObject().put("clientKey", clientKey).put("id", account.id));
	}

	private JSONObject login(Map<String, String> p) throws JSONException {
		Account account = accounts.get(p.get("username"));
		if (account == null) {
			return reply(UNKNOWN_PHONE, "该手机号尚未注册");
		}
		if (!account.password.equals(p.get("password"))) {
			return reply(WRONG_PASSWORD, "用户名或密码错误");
		}
		return newSession(account);
	}

	private JSONObject logout(Map<String, String> p) throws JSONException {
		if (session(p) == null) {
			return reply(BAD_CLIENT_KEY, "登录已失效，请重新登录");
		}
		sessions.remove(p.get("clientKey"));
		return reply(0, "已退出登录");
	}

	private JSONObject changePassword(Map<String, String> p) throws JSONException {
		Account account = session(p);
		if (account == null) {
			return reply(BAD_CLIENT_KEY, "登录已失效，请重新登录");
		}
		if (!account.password.equals(p.get("oldPassword"))) {
			return reply(WRONG_PASSWORD, "原密码错误");
		}
		account.password = p.get("newPassword");
		return reply(0, "密码已修改");
	}

	/** Sends a new code by "SMS": register needs an unknown phone, forgot a registered one. */
	private JSONObject sendCode(String purpose, String phone, boolean registered) throws JSONException {
		if (!registered && accounts.containsKey(phone)) {
			return reply(PHONE_REGISTERED, "该手机号已注册");
		}
		if (registered && !accounts.containsKey(phone)) {
			return reply(UNKNOWN_PHONE, "该手机号尚未注册");
		}
		int code = 100000 + random.nextInt(900000);
		codes.put(purpose + phone, new long[] { code, System.currentTimeMillis() });
		lastSms.put(phone, String.valueOf(code));
		log("SMS to " + phone + ": verification code " + code);
		return reply(0, "验证码已发送");
	}

	private JSONObject checkCode(String purpose, String phone, String code) throws JSONException {
		long[] sent = codes.get(purpose + phone);
		if (sent == null || !String.valueOf(sent[0]).equals(code)) {
			return reply(WRONG_CODE, "验证码错误");
		}
		if (System.currentTimeMillis() - sent[1] > CODE_VALID_MS) {
			return reply(EXPIRED_CODE, "验证码已过期");
		}
		return reply(0, "验证码正确");
	}

	private JSONObject register(JSONObject data) throws JSONException {
		String phone = data.optString("phone");
		if (accounts.containsKey(phone)) {
			return reply(PHONE_REGISTERED, "该手机号已注册");
		}
		JSONObject check = checkCode("register", phone, data.optString("verify_code"));
		if (check.getInt("err_code") != 0) {
			return check;
		}
		codes.remove("register" + phone);
		addAccount(phone, data.optString("password"));
		return newSession(accounts.get(phone));
	}

	private JSONObject resetPassword(Map<String, String> p) throws JSONException {
		Account account = accounts.get(p.get("phoneNumber"));
		if (account == null) {
			return reply(UNKNOWN_PHONE, "该手机号尚未注册");
		}
		JSONObject check = checkCode("forgot", account.phone, p.get("verifyCode"));
		if (check.getInt("err_code") != 0) {
			return check;
		}
		codes.remove("forgot" + account.phone);
		account.password = p.get("newPassword");
		return reply(0, "密码已重置");
	}

	private JSONObject families(Map<String, String> p) throws JSONException {
		Account account = session(p);
		if (account == null) {
			return reply(BAD_CLIENT_KEY, "登录已失效，请重新登录");
		}
		JSONArray list = new JSONArray();
		String photoUrl = url().replace("/WebService.asmx", "/photos/");
		for (JSONObject family : account.families.values()) {
			JSONObject copy = new JSONObject(family.toString());
			String avatar = family.getString("avatar");
			list.put(copy.put("avatar", avatar.isEmpty() ? "" : photoUrl + avatar));
		}
		return ok(new JSONObject().put("families", list));
	}

	private static void copyFamilyFields(JSONObject from, JSONObject to) throws JSONException {
		for (String field : FAMILY_FIELDS) {
			if (from.has(field)) {
				to.put(field, from.get(field));
			}
		}
	}

	private JSONObject addFamily(Map<String, String> p) throws JSONException {
		Account account = session(p);
		if (account == null) {
			return reply(BAD_CLIENT_KEY, "登录已失效，请重新登录");
		}
		JSONObject family = new JSONObject().put("id", ++lastId).put("name", "").put("real_name", "")
				.put("phone", "").put("avatar", "").put("gender", 0).put("birthday", "").put("weight", 0.0)
				.put("height", 0).put("waistline", 0).put("hipline", 0);
		copyFamilyFields(new JSONObject(p.get("infoJson")), family);
		account.families.put(lastId, family);
		return ok(new JSONObject().put("family_id", lastId));
	}

	private JSONObject setFamily(Map<String, String> p) throws JSONException {
		Account account = session(p);
		if (account == null) {
			return reply(BAD_CLIENT_KEY, "登录已失效，请重新登录");
		}
		JSONObject family = account.families.get(Integer.valueOf(p.get("familyId")));
		if (family == null) {
			return reply(INVALID_PARAMETERS, "家庭成员不存在");
		}
		copyFamilyFields(new JSONObject(p.get("infoJson")), family);
		return reply(0, "成员资料已保存");
	}

	private JSONObject deleteFamily(Map<String, String> p) throws JSONException {
		Account account = session(p);
		if (account == null) {
			return reply(BAD_CLIENT_KEY, "登录已失效，请重新登录");
		}
		if (account.families.remove(Integer.valueOf(p.get("familyId"))) == null) {
			return reply(INVALID_PARAMETERS, "家庭成员不存在");
		}
		return reply(0, "成员已删除");
	}

	private JSONObject uploadPhoto(Map<String, String> p) throws JSONException {
		Account account = session(p);
		if (account == null) {
			return reply(BAD_CLIENT_KEY, "登录已失效，请重新登录");
		}
		String name = account.id + "_" + (photos.size() + 1) + ".jpg";
		photos.put(name, Base64.getMimeDecoder().decode(p.get("photoStream")));
		return ok(new JSONObject().put("name", name));
	}

	/** Stores the uploaded body records, then answers every record changed after the client's timestamp. */
	private JSONObject sync(Map<String, String> p) throws JSONException {
		Account account = session(p);
		if (account == null) {
			return reply(BAD_CLIENT_KEY, "登录已失效，请重新登录");
		}
		JSONObject data = new JSONObject(p.get("data"));
		long since = Long.parseLong(data.optString("timestamp", "0"));
		JSONArray uploaded = data.optJSONArray("body");
		for (int i = 0; uploaded != null && i < uploaded.length(); i++) {
			JSONObject in = uploaded.getJSONObject(i);
			JSONObject body = new JSONObject().put("body_id", in.getString("body_id"))
					.put("weight", in.optDouble("weight", 0)).put("is_deleted", in.optBoolean("is_deleted"));
			for (String field : new String[] { "family_id", "resistance", "height", "age", "gender", "waistline", "hipline" }) {
				body.put(field, in.optInt(field));
			}
			for (String field : new String[] { "record_date", "created_date", "updated_date" }) {
				body.put(field, in.optString(field));
			}
			clock = Math.max(clock + 1, System.currentTimeMillis());
			account.bodies.put(body.getString("body_id"), body);
			account.bodyTimes.put(body.getString("body_id"), clock);
		}
		JSONArray newer = new JSONArray();
		for (JSONObject body : account.bodies.values()) {
			if (account.bodyTimes.get(body.getString("body_id")) > since) {
				newer.put(body);
			}
		}
		return ok(new JSONObject().put("timestamp", String.valueOf(clock)).put("body", newer));
	}
}
