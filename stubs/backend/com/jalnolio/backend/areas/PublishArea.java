package com.jalnolio.backend.areas;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnolio.backend.Call;
import com.jalnolio.backend.Data;
import com.jalnolio.backend.Reply;
import com.jalnolio.backend.Routes;

/**
 * 发布信息 (PublishActivity, from the 发布 tab), mall replies {code:10000,message,result}: a member
 * (of the "token" sent) publishes a notice of a kind ("type" 1 品牌加盟, 2 行业招聘, 3 转租业务,
 * 4 本地服务) with its title, contact, phone and text; it is kept as a row of "publishes".
 */
public final class PublishArea implements Routes.Area {

    @Override
    public void register(Routes routes) {
        routes.on("Memberpublish/add", this::publish);
    }

    private JsonElement publish(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.mallFail(11001, "请登录");
        int type = Data.number(call.param("type"), 0);
        if (type < 1 || type > 4)
            return Reply.mallFail(10001, "请选择发布类型");
        String[] fields = {"title", "contacts", "phone", "content"};
        for (String field : fields)
            if (call.param(field) == null || call.param(field).trim().isEmpty())
                return Reply.mallFail(10001, "请填写完整的发布信息");
        if (!call.param("phone").trim().matches("1\\d{10}"))
            return Reply.mallFail(10001, "请输入正确的联系电话");
        JsonObject row = new JsonObject();
        row.addProperty("id", Data.nextId("publishes", "id"));
        row.addProperty("member_id", Mall.memberId(user));
        row.addProperty("type", type);
        for (String field : fields)
            row.addProperty(field, call.param(field).trim());
        row.addProperty("addtime", Mall.now());
        Data.table("publishes").add(row);
        return Reply.mall("提交成功", null);
    }
}
