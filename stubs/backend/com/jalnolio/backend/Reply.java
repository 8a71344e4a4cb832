package com.jalnolio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The four reply shapes the app reads, decided per endpoint by its caller:
 * mall {code:10000,message,result}, c1 {code:1,str,data}, live {result:{success,code,msg},content},
 * c200 {code:200,message,data}. A null payload gives an empty object.
 */
public final class Reply {

    private static final String NOT_FOUND = "接口不存在";

    private Reply() {
    }

    public static JsonObject mall(String message, JsonElement result) {
        return envelope(10000, "message", message, "result", result);
    }

    /** Mall failure; 11001 means "not logged in" to the mall screens. */
    public static JsonObject mallFail(int code, String message) {
        return envelope(code, "message", message, null, null);
    }

    public static JsonObject c1(String str, JsonElement data) {
        return envelope(1, "str", str, "data", data);
    }

    public static JsonObject c1Fail(String str) {
        return envelope(0, "str", str, null, null);
    }

    public static JsonObject c200(String message, JsonElement data) {
        return envelope(200, "message", message, "data", data);
    }

    public static JsonObject c200Fail(int code, String message) {
        return envelope(code, "message", message, null, null);
    }

    public static JsonObject live(String msg, JsonElement content) {
        return live(true, 200, msg, content);
    }

    /** Live failure; code 429 makes the app log out and ask for a new login. */
    public static JsonObject liveFail(int code, String msg) {
        return live(false, code, msg, null);
    }

    /** {list: [...]}, the payload of the list replies. */
    public static JsonObject list(JsonArray list) {
        JsonObject payload = new JsonObject();
        payload.add("list", list);
        return payload;
    }

    /** The answer for paths nobody serves (HTTP 404): a failure in each of the four shapes. */
    public static JsonObject notFound() {
        JsonObject reply = live(false, 404, NOT_FOUND, null);
        reply.addProperty("code", 404);
        reply.addProperty("message", NOT_FOUND);
        reply.addProperty("str", NOT_FOUND);
        return reply;
    }

    private static JsonObject live(boolean success, int code, String msg, JsonElement content) {
        JsonObject result = new JsonObject();
        result.addProperty("success", success);
        result.addProperty("code", code);
        result.addProperty("msg", msg);
        JsonObject reply = new JsonObject();
        reply.add("result", result);
        reply.add("content", content == null ? new JsonObject() : content);
        return reply;
    }

    private static JsonObject envelope(int code, String messageName, String message,
                                       String payloadName, JsonElement payload) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty(messageName, message);
        if (payloadName != null)
            reply.add(payloadName, payload == null ? new JsonObject() : payload);
        return reply;
    }
}
