package com.jalnolio.backend.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnolio.backend.Call;
import com.jalnolio.backend.Data;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * What the mine tab's areas (MineArea, OrderArea, RefundArea) share: the member of a call, rows of
 * the member, goods and stores, money in the "0.00" form.
 */
final class Mine {

    private Mine() {
    }

    /** The member by token/key/bearer, else the device's session (the mall's calls carry no token). */
    static JsonObject member(Call call) {
        JsonObject user = call.user();
        return user != null ? user : Data.sessionUser();
    }

    static String memberId(JsonObject member) {
        return member.get("member_id").getAsString();
    }

    /** The rows of a table that belong to this member. */
    static JsonArray mine(String table, JsonObject member) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : Data.table(table))
            if (memberId(member).equals(text(row.getAsJsonObject(), "member_id")))
                rows.add(row);
        return rows;
    }

    static JsonObject goods(String goodsId) {
        return Data.find("goods", "goods_id", goodsId);
    }

    static JsonObject store(String storeId) {
        return Data.find("stores", "store_id", storeId);
    }

    static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static BigDecimal money(String value) {
        return value == null || value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value);
    }

    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
