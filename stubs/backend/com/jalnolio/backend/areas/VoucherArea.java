package com.jalnolio.backend.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnolio.backend.Call;
import com.jalnolio.backend.Data;
import com.jalnolio.backend.Reply;
import com.jalnolio.backend.Routes;

import java.util.ArrayList;
import java.util.List;

/**
 * Vouchers: the stores' voucher templates (table "vouchertemplates": price off an amount of at
 * least limit), the member's vouchers (table "vouchers": 1 unused, 2 used, 3 expired), taking one
 * of a template (once per template) and the member's list by state.
 */
public final class VoucherArea implements Routes.Area {

    @Override
    public void register(Routes routes) {
        routes.on("Membervoucher/voucher_list", this::list);
        routes.on("Membervoucher/voucher_point", this::take);
    }

    /** The templates of a store, as the detail page and the checkout send them to the picker. */
    static JsonArray templates(String storeId) {
        JsonArray templates = new JsonArray();
        for (JsonElement row : Data.table("vouchertemplates")) {
            JsonObject template = row.getAsJsonObject();
            if (storeId.equals(Mall.text(template, "store_id"))) {
                JsonObject view = new JsonObject();
                for (String field : new String[]{"vouchertemplate_id", "vouchertemplate_price", "vouchertemplate_limit",
                        "vouchertemplate_enddate"})
                    view.addProperty(field, Mall.text(template, field));
                templates.add(view);
            }
        }
        return templates;
    }

    /** The member's unused vouchers of a store. */
    static JsonArray usable(JsonObject member, String storeId) {
        JsonArray usable = new JsonArray();
        for (JsonObject voucher : Mall.mine("vouchers", member)) {
            JsonObject template = template(voucher);
            if (voucher.get("voucher_state").getAsInt() == 1 && storeId.equals(Mall.text(template, "store_id")))
                usable.add(voucher);
        }
        return usable;
    }

    static JsonObject template(JsonObject voucher) {
        return Data.find("vouchertemplates", "vouchertemplate_id", voucher.get("vouchertemplate_id").getAsString());
    }

    private JsonElement list(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        String state = call.param("voucher_state");
        int page = Data.number(call.param("page"), 1);
        int size = Data.number(call.param("page_size"), 10);
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject voucher : Mall.mine("vouchers", member)) {
            if (state != null && !state.equals(voucher.get("voucher_state").getAsString()))
                continue;
            JsonObject template = template(voucher);
            JsonObject view = new JsonObject();
            view.add("voucher_id", voucher.get("voucher_id"));
            view.add("voucher_title", template.get("vouchertemplate_title"));
            view.add("voucher_price", template.get("vouchertemplate_price"));
            view.add("voucher_limit", template.get("vouchertemplate_limit"));
            view.addProperty("voucher_end_date_text", Data.date(template.get("vouchertemplate_enddate").getAsLong(), "yyyy-MM-dd"));
            view.add("store_name", Mall.store(Mall.text(template, "store_id")).get("store_name"));
            view.add("voucher_state", voucher.get("voucher_state"));
            all.add(view);
        }
        return Reply.mall("ok", Mall.page("voucher_list", all, page, size));
    }

    private JsonElement take(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        String templateId = call.param("tid");
        JsonObject template = Data.find("vouchertemplates", "vouchertemplate_id", templateId);
        if (template == null)
            return Reply.mallFail(10001, "优惠券不存在");
        if (template.get("vouchertemplate_enddate").getAsLong() < Mall.now())
            return Reply.mallFail(10001, "优惠券已过期");
        for (JsonObject row : Mall.mine("vouchers", member))
            if (templateId.equals(Mall.text(row, "vouchertemplate_id")))
                return Reply.mallFail(10001, "您已领取过该优惠券");
        JsonObject voucher = new JsonObject();
        voucher.addProperty("voucher_id", Data.nextId("vouchers", "voucher_id"));
        voucher.addProperty("vouchertemplate_id", Integer.parseInt(templateId));
        voucher.addProperty("member_id", Mall.memberId(member));
        voucher.addProperty("voucher_state", 1);
        Data.table("vouchers").add(voucher);
        return Reply.mall("领取成功", null);
    }
}
