package com.jalnolio.backend.areas;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.jalnolio.backend.Call;
import com.jalnolio.backend.Data;
import com.jalnolio.backend.Reply;
import com.jalnolio.backend.Routes;

import java.util.HashMap;
import java.util.Map;

/**
 * Account: SMS codes, registration, phone + password login, WeChat openid lookup and binding.
 * Users are the table "users" (data/tables/users.json). The SMS code for a phone is its last six
 * digits; it is issued by api/send/sms and used up by a registration, an SMS-code login, a bank card
 * binding or a distribution application.
 */
public final class AccountArea implements Routes.Area {

    /** phone → the code sent to it. */
    private static final Map<String, String> codes = new HashMap<>();

    @Override
    public void register(Routes routes) {
        routes.on("api/send/sms", this::sendSms);
        routes.on("Connect/sms_register", this::smsRegister);
        routes.on("api/auth/phone/login", this::phoneLogin);
        routes.on("Login/get_user_by_openid", this::userByOpenid);
        routes.on("Connect/find_password", this::findPassword);
        routes.on("api.live-app.example", "api/auth/phone/login", this::smsLogin);
        routes.on("api/live/login", this::liveLogin);
        routes.on("api/auth/logout", this::logout);
        routes.on("api/change/bind/phone", this::changePhone);
        routes.on("api.livestream.example", "Connect/sms_register", call -> c1(smsRegister(call)));
        routes.on("api.liveapp.example", "api/auth/phone/login", this::codeLogin);
        routes.on("public/pwd_login", call -> c1(phoneLogin(call)));
        routes.on("public/is_register", this::isRegister);
        routes.on("api/auth/wechat/login", this::weChatLogin);
    }

    /** Each caller of this path reads its own reply shape, told by host (and by "mobile" on one host). */
    private JsonElement sendSms(Call call) {
        String phone = call.param("phone", "mobile");
        boolean ok = phone != null && phone.matches("1\\d{10}");
        String message = ok ? "验证码已发送" : "请输入正确的手机号";
        if (ok)
            codes.put(phone, phone.substring(phone.length() - 6));
        switch (call.host) {
            case "api.live-app.example":
            case "api.live-host.example":
                return ok ? Reply.live(message, null) : Reply.liveFail(400, message);
            case "api.livestream.example":
            case "api.streaming-host.example":
                return ok ? Reply.c1(message, null) : Reply.c1Fail(message);
            case "api.liveapp.example":
                if (call.param("mobile") != null)
                    return ok ? Reply.c1(message, null) : Reply.c1Fail(message);
                return ok ? Reply.c200(message, null) : Reply.c200Fail(400, message);
            case "api.ticketapp.example":
                return ok ? Reply.c200(message, null) : Reply.c200Fail(400, message);
            default:
                return ok ? Reply.mall(message, null) : Reply.mallFail(10001, message);
        }
    }

    private JsonObject smsRegister(Call call) {
        String phone = call.param("phone", "mobile");
        String password = call.param("password");
        if (phone == null || !phone.matches("1\\d{10}"))
            return Reply.mallFail(10001, "请输入正确的手机号");
        if (password == null || password.isEmpty())
            return Reply.mallFail(10001, "请输入密码");
        if (!phone.substring(phone.length() - 6).equals(call.param("captcha", "mobile_auth_code")) || codes.remove(phone) == null)
            return Reply.mallFail(10001, "验证码错误");
        if (Data.find("users", "member_mobile", phone) != null)
            return Reply.mallFail(10001, "该手机号已注册");
        JsonObject user = new JsonObject();
        user.addProperty("member_id", Integer.toString(Data.nextId("users", "member_id")));
        user.addProperty("member_name", phone);
        user.addProperty("member_mobile", phone);
        user.addProperty("password", password);
        user.addProperty("member_nickname", "用户" + phone.substring(phone.length() - 4));
        user.addProperty("member_avatar", "https://img.shop.example/avatar/default.png");
        user.addProperty("member_sex", "0");
        if (call.param("inviter_id") != null)
            user.addProperty("inviter_id", call.param("inviter_id"));
        Data.table("users").add(user);
        return Reply.mall("注册成功", login(user));
    }

    private JsonObject phoneLogin(Call call) {
        String username = call.param("username", "mobile");
        JsonObject user = Data.find("users", "member_mobile", username);
        if (user == null)
            user = Data.find("users", "member_name", username);
        if (user == null || !user.get("password").getAsString().equals(call.param("password")))
            return Reply.mallFail(10001, "账号或密码错误");
        return Reply.mall("登录成功", login(user));
    }

    /** A new password for a registered phone, with the SMS code sent to it (reply shape mall). */
    private JsonElement findPassword(Call call) {
        String phone = call.param("phone");
        String password = call.param("password");
        JsonObject user = Data.find("users", "member_mobile", phone);
        if (user == null)
            return Reply.mallFail(10001, "该手机号未注册");
        if (password == null || password.isEmpty())
            return Reply.mallFail(10001, "请输入密码");
        if (!usesCode(phone, call.param("captcha")))
            return Reply.mallFail(10001, "验证码错误");
        user.addProperty("password", password);
        return Reply.mall("密码修改成功", null);
    }

    /** Live app: phone + SMS code; the content's access_token is the bearer token (bean LoginInfo). */
    private JsonObject smsLogin(Call call) {
        String phone = call.param("phone");
        JsonObject user = Data.find("users", "member_mobile", phone);
        if (!usesCode(phone, call.param("code")))
            return Reply.liveFail(400, "验证码错误");
        if (user == null)
            return Reply.liveFail(400, "该手机号未注册");
        JsonObject content = new JsonObject();
        content.addProperty("access_token", Data.login(user));
        return Reply.live("登录成功", content);
    }

    /** The older SMS-code login (LoginFrag): "mobile" and "mobile_auth_code", reply shape c1. */
    private JsonElement codeLogin(Call call) {
        String phone = call.param("mobile");
        JsonObject user = Data.find("users", "member_mobile", phone);
        if (!usesCode(phone, call.param("mobile_auth_code")))
            return Reply.c1Fail("验证码错误");
        if (user == null)
            return Reply.c1Fail("该手机号未注册");
        return c1(Reply.mall("登录成功", login(user)));
    }

    /** Whether "mobile" is registered: reply c1, data 1 for a new number, 0 for a registered one. */
    private JsonElement isRegister(Call call) {
        String phone = call.param("mobile");
        if (phone == null || !phone.matches("1\\d{10}"))
            return Reply.c1Fail("请输入正确的手机号");
        return Reply.c1("ok", new JsonPrimitive(Data.find("users", "member_mobile", phone) == null ? 1 : 0));
    }

    /** Live: binds the WeChat account (openid) to the phone its SMS code proves, logging in as smsLogin. */
    private JsonElement weChatLogin(Call call) {
        String openid = call.param("openid");
        if (openid == null || openid.isEmpty())
            return Reply.liveFail(400, "微信授权失败，请重新登录");
        JsonObject reply = smsLogin(call);
        if (reply.getAsJsonObject("result").get("success").getAsBoolean())
            Data.find("users", "member_mobile", call.param("phone")).addProperty("openid", openid);
        return reply;
    }

    /** The live service's sign-in of the bearer's user (bean LiveLogin); an unknown token is 429. */
    private JsonElement liveLogin(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, "登录已过期，请重新登录");
        JsonObject content = new JsonObject();
        content.addProperty("userID", user.get("member_id").getAsString());
        content.addProperty("user_sig", "sig-" + user.get("member_id").getAsString());
        content.addProperty("timestamp", System.currentTimeMillis());
        return Reply.live("ok", content);
    }

    /** Live: log out of the bearer's session (settings). */
    private JsonElement logout(Call call) {
        if (call.user() == null)
            return Reply.liveFail(429, "登录已过期，请重新登录");
        return Reply.live("已退出登录", null);
    }

    /** Live: bind another phone to the bearer's account, with the SMS code sent to that phone. */
    private JsonElement changePhone(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, "登录已过期，请重新登录");
        String phone = call.param("phone");
        if (!usesCode(phone, call.param("code")))
            return Reply.liveFail(400, "验证码错误");
        if (Data.find("users", "member_mobile", phone) != null)
            return Reply.liveFail(400, "该手机号已被绑定");
        user.addProperty("member_mobile", phone);
        return Reply.live("手机号更换成功", null);
    }

    /** Reply shape c200; the caller reads the login from "result" like the other logins. */
    private JsonElement userByOpenid(Call call) {
        JsonObject user = Data.find("users", "openid", call.param("open_id"));
        if (user == null)
            return Reply.c200Fail(400, "该微信尚未绑定账号");
        JsonObject reply = Reply.c200("登录成功", null);
        reply.add("result", login(user));
        return reply;
    }

    /** Whether this is the code sent to the phone; a right code is used up. */
    static boolean usesCode(String phone, String code) {
        return phone != null && phone.length() >= 6 && phone.substring(phone.length() - 6).equals(code)
                && codes.remove(phone) != null;
    }

    /** A mall login reply in shape c1, the login still under "result", where RUserInfoBean reads it. */
    private static JsonObject c1(JsonObject mall) {
        String message = mall.get("message").getAsString();
        if (mall.get("code").getAsInt() != 10000)
            return Reply.c1Fail(message);
        JsonObject reply = Reply.c1(message, null);
        reply.add("result", mall.get("result"));
        return reply;
    }

    /** {token, info}: what RUserInfoBean reads under "result". */
    private static JsonObject login(JsonObject user) {
        JsonObject info = user.deepCopy();
        info.remove("password");
        JsonObject result = new JsonObject();
        result.addProperty("token", Data.login(user));
        result.add("info", info);
        return result;
    }
}
