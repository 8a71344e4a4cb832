package com.jalnolio.backend.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnolio.backend.Call;
import com.jalnolio.backend.Data;
import com.jalnolio.backend.Reply;
import com.jalnolio.backend.Routes;

/**
 * Sports FAQ (QuestionAnwserAct / QuestionAnwserDetaiAct), in the {code:200,message,data} envelope
 * the screens read: the question categories (user/problem_class, [{id, title, pics}]) and the
 * questions (user/problem, [{id, title, content}]) of category "class_id", or the common ones
 * (is_common 1). Tables faq_classes, faq_questions.
 */
public final class FaqArea implements Routes.Area {

    @Override
    public void register(Routes routes) {
        routes.on("user/problem_class", this::classes);
        routes.on("user/problem", this::questions);
    }

    private JsonElement classes(Call call) {
        return Reply.c200("ok", Data.table("faq_classes").deepCopy());
    }

    private JsonElement questions(Call call) {
        String classId = call.param("class_id");
        boolean common = "1".equals(call.param("is_common"));
        if (classId == null && !common)
            return Reply.c200Fail(400, "缺少问题分类");
        JsonArray data = new JsonArray();
        for (JsonElement e : Data.table("faq_questions")) {
            JsonObject q = e.getAsJsonObject();
            if (classId != null ? q.get("class_id").getAsString().equals(classId) : q.get("is_common").getAsInt() == 1) {
                JsonObject row = new JsonObject();
                row.add("id", q.get("id"));
                row.add("title", q.get("title"));
                row.add("content", q.get("content"));
                data.add(row);
            }
        }
        return Reply.c200("ok", data);
    }
}
