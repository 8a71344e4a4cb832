package com.jalnolio.backend.areas;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnolio.backend.Call;
import com.jalnolio.backend.Data;
import com.jalnolio.backend.Routes;

/**
 * The H5 shell (AcitivityMainWebView): the page the app's version loads (index/getVersion, table
 * h5_versions: type, version, url) and the pictures its page uploads (Common/upLoadFile, the page's
 * login in the "token" header). Reply shape {code:100, message, data}.
 */
public final class H5ShellArea implements Routes.Area {

    @Override
    public void register(Routes routes) {
        routes.on("index/getVersion", this::version);
        routes.on("Common/upLoadFile", this::upload);
    }

    /** The page of the newest version of the app's "type" that is not newer than its "version". */
    private JsonElement version(Call call) {
        int version = Data.number(call.param("version"), 0);
        JsonObject page = null;
        for (JsonObject row : Data.rows("h5_versions"))
            if (Data.text(row, "type").equals(call.param("type")) && row.get("version").getAsInt() <= version
                    && (page == null || row.get("version").getAsInt() > page.get("version").getAsInt()))
                page = row;
        if (page == null)
            return reply(404, "没有该版本的页面", null);
        JsonObject data = new JsonObject();
        data.add("url", page.get("url"));
        return reply(100, "ok", data);
    }

    /** A picture "file" of the kind "id": its address. */
    private JsonElement upload(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return reply(401, "请先登录", null);
        if (call.file("file") == null)
            return reply(400, "请选择图片", null);
        JsonObject data = new JsonObject();
        data.addProperty("url", "https://img.shop.example/upload/" + call.param("id") + "/"
                + Mall.memberId(user) + "_" + System.nanoTime() + ".jpg");
        return reply(100, "上传成功", data);
    }

    private static JsonObject reply(int code, String message, JsonObject data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        reply.add("data", data == null ? new JsonObject() : data);
        return reply;
    }
}
