package com.jalnolio.backend.areas;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnolio.backend.Call;
import com.jalnolio.backend.Reply;
import com.jalnolio.backend.Routes;

/**
 * The live side's own user (UserInfoNew under "content.user") and the object-store upload
 * credentials (GetsignBean), both in the live reply shape. The user's live fields are columns of
 * the table "users" (id, nickname, avatar_img, star_coin_num, is_star, ...; the star channel's and
 * the wallet's through {@link StarWalletArea#addStarFields}). Written for P07 before P06's live
 * user landed: where P06 serves "api/auth/user", this class goes and P06's reply calls
 * StarWalletArea.addStarFields.
 */
public final class LiveUserArea implements Routes.Area {

    /** The UserInfoNew.UserBean fields of the live profile served from a user row. */
    private static final String[] USER_FIELDS = {"id", "nickname", "avatar_img", "personal_sign", "sex", "sex_text",
            "city_name", "unique_number", "star_coin_num", "follow_num", "post_num", "is_star", "is_bind_wx"};

    @Override
    public void register(Routes routes) {
        routes.on("api/auth/user", this::authUser);
        routes.on("api/get/sts", this::sts);
    }

    private JsonElement authUser(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, "登录已过期，请重新登录");
        JsonObject content = new JsonObject();
        content.add("user", liveUser(user));
        return Reply.live("ok", content);
    }

    /** Credentials for the object-store client; the stand-in takes any upload, so they only name the user. */
    private JsonElement sts(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, "登录已过期，请重新登录");
        JsonObject content = new JsonObject();
        content.addProperty("accessKeyId", "STS.standin" + user.get("member_id").getAsString());
        content.addProperty("accessKeySecret", "standin-secret");
        content.addProperty("securityToken", "standin-token");
        return Reply.live("ok", content);
    }

    static JsonObject liveUser(JsonObject row) {
        JsonObject user = new JsonObject();
        for (String field : USER_FIELDS)
            if (row.has(field))
                user.add(field, row.get(field).deepCopy());
        StarWalletArea.addStarFields(row, user);
        return user;
    }
}
