package com.jalnolio.backend.areas;

import static com.jalnolio.backend.Data.number;
import static com.jalnolio.backend.Data.rows;
import static com.jalnolio.backend.Data.text;
import static com.jalnolio.backend.areas.LiveArea.page;
import static com.jalnolio.backend.areas.LiveArea.profile;
import static com.jalnolio.backend.areas.Mall.memberId;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnolio.backend.Call;
import com.jalnolio.backend.Data;
import com.jalnolio.backend.Reply;
import com.jalnolio.backend.Routes;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Circle posts, live reply shape: publishing a post to a star's circle, a post's detail and
 * share count, and its replies: list, replies of a reply, write, like, delete. The posts are the live
 * table live_posts (LiveMineArea lists them, likes them and deletes them); replies are the
 * table live_comments (resource_id = the post, parent_id 0 for a reply to the post, else the reply
 * it answers, to_member_id the member a reply of a reply answers), their likes live_comment_likes.
 * A post's comment_num counts its replies to the post. Reports of replies: their types
 * live_complain_types (the last, id 0 其他, needs a reason), the reports live_complaints.
 */
public final class CircleArea implements Routes.Area {

    @Override
    public void register(Routes routes) {
        routes.on("api/star/circle/play", this::publish);
        routes.on("api/post/detail", this::detail);
        routes.on("api/post/share", this::share);
        routes.on("api/comment/list", this::comments);
        routes.on("api/comment/children", this::children);
        routes.on("api/comment/create", this::create);
        routes.on("api/comment/like", this::like);
        routes.on("api/comment/del", this::delete);
        routes.on("api/comment/complain/type", call -> Reply.live("ok", Reply.list(Data.table("live_complain_types"))));
        routes.on("api/comment/complain", this::complain);
    }

    // ---- posts

    /** A new post of the user in the circle of star_id: describe, images (comma separated) or video_url. */
    private JsonElement publish(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, "请先登录");
        if (Data.find("live_stars", "id", call.param("star_id")) == null)
            return Reply.liveFail(404, "明星不存在");
        String describe = call.param("describe") == null ? "" : call.param("describe").trim();
        if (describe.isEmpty())
            return Reply.liveFail(400, "请输入这一刻的想法");
        if (describe.length() > 200)
            return Reply.liveFail(400, "最多只能输入200字");
        JsonArray images = images(call);
        if (images.size() > 9)
            return Reply.liveFail(400, "最多选九张图片");
        int id = Data.nextId("live_posts", "id");
        JsonObject post = new JsonObject();
        post.addProperty("id", id);
        post.addProperty("user_id", memberId(user));
        post.addProperty("star_id", Integer.parseInt(call.param("star_id")));
        post.addProperty("phone_info", call.param("phone_info") == null ? "" : call.param("phone_info"));
        post.addProperty("content", describe);
        post.addProperty("created_text", new SimpleDateFormat("MM-dd HH:mm", Locale.ROOT).format(new Date()));
        post.add("images_collect", images);
        post.addProperty("video_url", call.param("video_url") == null ? "" : call.param("video_url"));
        post.addProperty("comment_num", "0");
        post.addProperty("share_num", "0");
        post.addProperty("share_url", "https://m.shop.example/post/" + id);
        Data.table("live_posts").add(post);
        return Reply.live("发布成功", null);
    }

    /** The picture addresses sent as "images" (comma separated). */
    private static JsonArray images(Call call) {
        JsonArray images = new JsonArray();
        if (call.param("images") != null)
            for (String image : call.param("images").split(","))
                if (!image.trim().isEmpty())
                    images.add(image.trim());
        return images;
    }

    /** The post "id" as the circle lists show it: author, like_num and is_like of the user. */
    private JsonElement detail(Call call) {
        JsonObject post = Data.find("live_posts", "id", call.param("id"));
        if (post == null)
            return Reply.liveFail(404, "帖子不存在");
        return Reply.live("ok", LiveMineArea.postView(post, call.user()));
    }

    /** Counts a share of the post "id". */
    private JsonElement share(Call call) {
        JsonObject post = Data.find("live_posts", "id", call.param("id"));
        if (post == null)
            return Reply.liveFail(404, "帖子不存在");
        post.addProperty("share_num", String.valueOf(number(text(post, "share_num"), 0) + 1));
        return Reply.live("分享成功", null);
    }

    // ---- replies

    private static List<JsonObject> repliesOf(String postId, String parentId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : rows("live_comments"))
            if (text(c, "resource_id").equals(postId) && text(c, "parent_id").equals(parentId))
                found.add(c);
        return found;
    }

    /** What both reply lists show of a reply: id, author, content, date_time, star_num, is_like, is_mine. */
    private static JsonObject replyView(JsonObject c, JsonObject user) {
        JsonObject author = profile(text(c, "member_id"));
        JsonObject view = new JsonObject();
        view.add("id", c.get("id"));
        view.add("user_nickname", author.get("nickname"));
        view.add("user_avatar", author.get("avatar_img"));
        view.add("content", c.get("content"));
        view.add("date_time", c.get("date_time"));
        int likes = 0;
        boolean liked = false;
        for (JsonObject like : rows("live_comment_likes"))
            if (text(like, "comment_id").equals(text(c, "id"))) {
                likes++;
                liked |= user != null && text(like, "member_id").equals(memberId(user));
            }
        view.addProperty("star_num", String.valueOf(likes));
        view.addProperty("is_like", liked ? 1 : 0);
        view.addProperty("is_mine", user != null && text(c, "member_id").equals(memberId(user)) ? 1 : 0);
        return view;
    }

    /** The replies to the post resource_id, latest first, with children_num. */
    private JsonElement comments(Call call) {
        String postId = call.param("resource_id");
        if (Data.find("live_posts", "id", postId) == null)
            return Reply.liveFail(404, "帖子不存在");
        JsonObject user = call.user();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : repliesOf(postId, "0")) {
            JsonObject view = replyView(c, user);
            view.add("resource_id", c.get("resource_id"));
            view.add("resource_type", c.get("resource_type"));
            view.addProperty("children_num", repliesOf(postId, text(c, "id")).size());
            found.add(0, view);
        }
        return Reply.live("ok", LiveArea.list(page(found, call)));
    }

    /** The replies to the reply "id", in order: type 1 with to_user_nickname when one answers another. */
    private JsonElement children(Call call) {
        JsonObject parent = Data.find("live_comments", "id", call.param("id"));
        if (parent == null)
            return Reply.liveFail(404, "评论不存在");
        JsonObject user = call.user();
        JsonArray list = new JsonArray();
        for (JsonObject c : page(repliesOf(text(parent, "resource_id"), text(parent, "id")), call)) {
            JsonObject view = replyView(c, user);
            boolean toReply = !text(c, "to_member_id").isEmpty();
            view.addProperty("type", toReply ? 1 : 0);
            view.addProperty("to_user_nickname", toReply ? text(profile(text(c, "to_member_id")), "nickname") : "");
            list.add(view);
        }
        JsonObject content = new JsonObject();
        content.add("children_list", list);
        return Reply.live("ok", content);
    }

    /**
     * A reply to the post resource_id, or with parent_id to one of its replies, or with to_id too
     * to a reply of that reply.
     */
    private JsonElement create(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, "请先登录");
        JsonObject post = Data.find("live_posts", "id", call.param("resource_id"));
        if (post == null)
            return Reply.liveFail(404, "帖子不存在");
        String content = call.param("content") == null ? "" : call.param("content").trim();
        if (content.isEmpty())
            return Reply.liveFail(400, "请输入回复内容");
        if (content.length() > 200)
            return Reply.liveFail(400, "回复不能超过200字");
        String parentId = number(call.param("parent_id"), 0) == 0 ? "0" : call.param("parent_id").trim();
        String toMember = "";
        if (!parentId.equals("0")) {
            JsonObject parent = Data.find("live_comments", "id", parentId);
            if (parent == null || !text(parent, "parent_id").equals("0") || !text(parent, "resource_id").equals(text(post, "id")))
                return Reply.liveFail(404, "评论不存在");
            if (number(call.param("to_id"), 0) != 0) {
                JsonObject to = Data.find("live_comments", "id", call.param("to_id").trim());
                if (to == null || !text(to, "parent_id").equals(parentId))
                    return Reply.liveFail(404, "评论不存在");
                toMember = text(to, "member_id");
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", Data.nextId("live_comments", "id"));
        c.addProperty("resource_id", post.get("id").getAsInt());
        c.addProperty("resource_type", number(call.param("resource_type"), 0));
        c.addProperty("parent_id", Integer.parseInt(parentId));
        c.addProperty("member_id", memberId(user));
        c.addProperty("to_member_id", toMember);
        c.addProperty("content", content);
        c.addProperty("date_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date()));
        Data.table("live_comments").add(c);
        if (parentId.equals("0"))
            post.addProperty("comment_num", String.valueOf(number(text(post, "comment_num"), 0) + 1));
        return Reply.live(parentId.equals("0") ? "评论成功" : "回复成功", null);
    }

    /** Likes the reply "id", or takes the like back. */
    private JsonElement like(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, "请先登录");
        JsonObject c = Data.find("live_comments", "id", call.param("id"));
        if (c == null)
            return Reply.liveFail(404, "评论不存在");
        JsonObject like = new JsonObject();
        like.addProperty("member_id", memberId(user));
        like.addProperty("comment_id", c.get("id").getAsInt());
        return Reply.live(Data.toggle("live_comment_likes", like) ? "点赞成功" : "已取消点赞", null);
    }

    /** Deletes one of the user's replies, with the replies to it. */
    private JsonElement delete(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, "请先登录");
        JsonObject c = Data.find("live_comments", "id", call.param("id"));
        if (c == null)
            return Reply.liveFail(404, "评论不存在");
        if (!text(c, "member_id").equals(memberId(user)))
            return Reply.liveFail(403, "只能删除自己的评论");
        JsonArray table = Data.table("live_comments");
        for (int i = table.size() - 1; i >= 0; i--) {
            JsonObject row = table.get(i).getAsJsonObject();
            if (row == c || text(row, "parent_id").equals(text(c, "id")))
                table.remove(i);
        }
        JsonObject post = Data.find("live_posts", "id", text(c, "resource_id"));
        if (post != null && text(c, "parent_id").equals("0"))
            post.addProperty("comment_num", String.valueOf(Math.max(0, number(text(post, "comment_num"), 0) - 1)));
        return Reply.live("删除成功", null);
    }

    /** A report of the reply resource_id (resource_type 2) of a complain_type, with its reason and pictures. */
    private JsonElement complain(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, "请先登录");
        JsonObject type = Data.find("live_complain_types", "id", call.param("complain_type"));
        if (type == null)
            return Reply.liveFail(400, "请选择举报类型");
        if (!"2".equals(call.param("resource_type")) || Data.find("live_comments", "id", call.param("resource_id")) == null)
            return Reply.liveFail(404, "评论不存在");
        String content = call.param("content") == null ? "" : call.param("content").trim();
        if (text(type, "id").equals("0") && content.isEmpty())
            return Reply.liveFail(400, "请输入举报的原因");
        JsonObject report = new JsonObject();
        report.addProperty("id", Data.nextId("live_complaints", "id"));
        report.addProperty("member_id", memberId(user));
        report.addProperty("resource_id", Integer.parseInt(call.param("resource_id")));
        report.add("complain_type", type.get("id"));
        report.addProperty("content", content);
        report.add("images", images(call));
        report.addProperty("phone_info", call.param("phone_info") == null ? "" : call.param("phone_info"));
        Data.table("live_complaints").add(report);
        return Reply.live("举报成功", null);
    }
}
