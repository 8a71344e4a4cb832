package com.jalnolio.backend.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnolio.backend.Call;
import com.jalnolio.backend.Data;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * What the mall areas share: the member of a call and its rows, the goods (table "goods", plus the
 * spec variants of table "goods_specs", each a goods of its own), stores and money in the "0.00" form.
 */
final class Mall {

    private Mall() {
    }

    /**
     * The member by token/key/bearer, else the device's session (mall calls without a token).
     */
    static JsonObject member(Call call) {
        JsonObject user = call.user();
        return user != null ? user : Data.sessionUser();
    }

    static String memberId(JsonObject member) {
        return member.get("member_id").getAsString();
    }

    /**
     * The goods with this id: a row of "goods", or a spec variant of "goods_specs" (its product's
     * row with the variant's id, price and storage). Null if there is none.
     */
    static JsonObject goods(String goodsId) {
        JsonObject goods = Data.find("goods", "goods_id", goodsId);
        if (goods != null)
            return goods;
        JsonObject family = family(goodsId);
        if (family == null)
            return null;
        JsonObject sku = sku(family, goodsId);
        JsonObject variant = Data.find("goods", "goods_id", family.get("goods_id").getAsString()).deepCopy();
        for (String field : sku.keySet())
            if (!field.equals("spec"))
                variant.add(field, sku.get(field));
        return variant;
    }

    /** The row of "goods_specs" that lists this goods as one of its variants, else null. */
    static JsonObject family(String goodsId) {
        for (JsonElement row : Data.table("goods_specs"))
            if (sku(row.getAsJsonObject(), goodsId) != null)
                return row.getAsJsonObject();
        return null;
    }

    static JsonObject sku(JsonObject family, String goodsId) {
        for (JsonElement sku : family.getAsJsonArray("skus"))
            if (sku.getAsJsonObject().get("goods_id").getAsString().equals(goodsId))
                return sku.getAsJsonObject();
        return null;
    }

    /** The spec values of a goods, e.g. ["白色", "L"]; empty for goods without specs. */
    static JsonArray specValues(String goodsId) {
        JsonArray values = new JsonArray();
        JsonObject family = family(goodsId);
        if (family == null)
            return values;
        for (String specId : sku(family, goodsId).get("spec").getAsString().split("\\|"))
            for (JsonElement group : family.getAsJsonArray("spec_name"))
                for (JsonElement value : group.getAsJsonObject().getAsJsonArray("spec_value_id"))
                    if (value.getAsJsonObject().get("spec_id").getAsString().equals(specId))
                        values.add(value.getAsJsonObject().get("spec_v").getAsString());
        return values;
    }

    /** "白色 L" */
    static String specText(String goodsId) {
        StringBuilder text = new StringBuilder();
        for (JsonElement value : specValues(goodsId))
            text.append(text.length() > 0 ? " " : "").append(value.getAsString());
        return text.toString();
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

    /** Page "page" of "size" rows under this name, with hasmore while pages follow. */
    static JsonObject page(String name, List<JsonObject> rows, int page, int size) {
        JsonArray list = new JsonArray();
        Data.page(rows, page, size).forEach(list::add);
        JsonObject result = new JsonObject();
        result.add(name, list);
        result.addProperty("hasmore", page * size < rows.size());
        return result;
    }

    /** The row of the table whose field has this value, if it belongs to the member; else null. */
    static JsonObject owned(String table, String field, String value, JsonObject member) {
        JsonObject row = Data.find(table, field, value);
        return row != null && memberId(member).equals(text(row, "member_id")) ? row : null;
    }

    /** The rows of a table that belong to this member. */
    static List<JsonObject> mine(String table, JsonObject member) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : Data.rows(table))
            if (memberId(member).equals(text(row, "member_id")))
                rows.add(row);
        return rows;
    }
}
