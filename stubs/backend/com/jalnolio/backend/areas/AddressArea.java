package com.jalnolio.backend.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnolio.backend.Call;
import com.jalnolio.backend.Data;
import com.jalnolio.backend.Reply;
import com.jalnolio.backend.Routes;

/**
 * Delivery addresses of the member (table "addresses"): list (the default first), add, edit
 * (also how the default is set or cleared), delete; and the region tree of the picker (table
 * "areas": province, city, district). At most one address is the default.
 */
public final class AddressArea implements Routes.Area {

    private static final String[] FIELDS = {"address_realname", "city_id", "area_id", "area_info", "address_detail",
            "address_tel_phone", "address_mob_phone", "address_is_default", "address_longitude", "address_latitude"};

    @Override
    public void register(Routes routes) {
        routes.on("memberaddress/address_list", this::list);
        routes.on("memberaddress/address_add", this::add);
        routes.on("memberaddress/address_edit", this::edit);
        routes.on("memberaddress/address_del", this::delete);
        routes.on("Area/area_list", call -> {
            JsonObject result = new JsonObject();
            result.add("area_list", Data.table("areas"));
            return Reply.mall("ok", result);
        });
    }

    /** The member's address with this id, else the default one (else null). */
    static JsonObject address(JsonObject member, String addressId) {
        JsonObject fallback = null;
        for (JsonObject address : Mall.mine("addresses", member)) {
            if (addressId != null && addressId.equals(Mall.text(address, "address_id")))
                return address;
            if ("1".equals(Mall.text(address, "address_is_default")))
                fallback = address;
        }
        return addressId == null || addressId.isEmpty() ? fallback : null;
    }

    private JsonElement list(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        JsonArray list = new JsonArray();
        for (JsonObject row : Mall.mine("addresses", member))
            if ("1".equals(Mall.text(row, "address_is_default")))
                list.add(view(row));
        for (JsonObject row : Mall.mine("addresses", member))
            if (!"1".equals(Mall.text(row, "address_is_default")))
                list.add(view(row));
        JsonObject result = new JsonObject();
        result.add("address_list", list);
        return Reply.mall("ok", result);
    }

    private static JsonObject view(JsonObject address) {
        JsonObject view = address.deepCopy();
        view.remove("member_id");
        return view;
    }

    private JsonElement add(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        String error = check(call);
        if (error != null)
            return Reply.mallFail(10001, error);
        JsonObject address = new JsonObject();
        address.addProperty("address_id", String.valueOf(Data.nextId("addresses", "address_id")));
        address.addProperty("member_id", Mall.memberId(member));
        fill(address, call, member);
        Data.table("addresses").add(address);
        JsonObject result = new JsonObject();
        result.add("address_id", address.get("address_id"));
        return Reply.mall("添加成功", result);
    }

    private JsonElement edit(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        String addressId = call.param("address_id");
        JsonObject address = addressId == null ? null : address(member, addressId);
        if (address == null)
            return Reply.mallFail(10001, "地址不存在");
        String error = check(call);
        if (error != null)
            return Reply.mallFail(10001, error);
        fill(address, call, member);
        return Reply.mall("修改成功", null);
    }

    private JsonElement delete(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        String addressId = call.param("address_id");
        JsonObject address = addressId == null ? null : address(member, addressId);
        if (address == null)
            return Reply.mallFail(10001, "地址不存在");
        Data.table("addresses").remove(address);
        return Reply.mall("删除成功", null);
    }

    private static String check(Call call) {
        if (empty(call.param("address_realname")))
            return "请输入收货人姓名";
        String phone = call.param("address_mob_phone");
        if (phone == null || !phone.matches("1\\d{10}"))
            return "请输入正确的手机号码";
        if (empty(call.param("area_info")) || empty(call.param("area_id")))
            return "请选择所在地区";
        if (empty(call.param("address_detail")))
            return "请输入详细地址";
        return null;
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** Copies the sent fields; a new default clears the member's other default. */
    private static void fill(JsonObject address, Call call, JsonObject member) {
        for (String field : FIELDS)
            if (call.param(field) != null)
                address.addProperty(field, call.param(field));
        if (!"1".equals(Mall.text(address, "address_is_default")))
            address.addProperty("address_is_default", "0");
        else
            for (JsonObject row : Mall.mine("addresses", member))
                if (row != address)
                    row.addProperty("address_is_default", "0");
    }
}
