package com.jalnolio.backend.areas;

import static com.jalnolio.backend.Data.text;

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
 * Traffic violations: the member's cars (list with their violation totals, add, edit,
 * delete), a car's violation records, the order to have one handled (its documents, if the record
 * needs any, are uploaded to order/wzdj_update), and the violation orders (list, detail; cancel is
 * LifeArea's). Tables life_cars, life_violations (by car_id; "files" names the documents a record
 * needs, comma-separated), orders in life_orders with kind "wz". Replies {code:200,message,data}.
 */
public final class TrafficArea implements Routes.Area {

    @Override
    public void register(Routes routes) {
        routes.on("user/car_lists", this::cars);
        routes.on("user/add_car", this::saveCar);
        routes.on("user/edit_car", this::saveCar);
        routes.on("user/delete_car", this::deleteCar);
        routes.on("user/wz_lists", this::violations);
        routes.on("order/wz_query_order", this::order);
        routes.on("order/wzdj_update", this::documents);
        routes.on("user/wz_order", this::orders);
        routes.on("user/wz_order_detail", this::detail);
    }

    private JsonElement cars(Call call) {
        JsonObject user = LifeArea.uidUser(call);
        if (user == null)
            return Reply.c200Fail(401, "请先登录");
        List<JsonObject> cars = Mall.mine("life_cars", user);
        JsonArray list = new JsonArray();
        for (JsonObject car : LifeArea.page(cars, call)) {
            JsonObject item = car.deepCopy();
            item.remove("member_id");
            int count = 0;
            int points = 0;
            double money = 0;
            for (JsonObject v : records(car.get("id").getAsInt())) {
                count++;
                points += Integer.parseInt(text(v, "deductPoint"));
                money += LifeArea.number(text(v, "fine"));
            }
            item.addProperty("wz_count", Integer.toString(count));
            item.addProperty("wz_fen", Integer.toString(points));
            item.addProperty("wz_money", LifeArea.money(money));
            list.add(item);
        }
        return Reply.c200("获取成功", list);
    }

    /** user/add_car (id 0) and user/edit_car (the car's id). */
    private JsonElement saveCar(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c200Fail(401, "请先登录");
        String region = nonNull(call.param("region"));
        String number = nonNull(call.param("car_number")).toUpperCase(Locale.ROOT);
        // the plate is kept without its province character, which the region picker gives
        if (!region.isEmpty() && number.startsWith(region))
            number = number.substring(region.length());
        if (!(region + number).matches("\\p{IsHan}[A-Z][A-Z0-9]{5,6}"))
            return Reply.c200Fail(400, "车牌号格式不正确");
        boolean edit = call.path.endsWith("edit_car");
        JsonObject car;
        if (edit) {
            car = Mall.owned("life_cars", "id", call.param("id"), user);
            if (car == null)
                return Reply.c200Fail(400, "车辆不存在");
        } else {
            for (JsonObject row : Mall.mine("life_cars", user))
                if ((region + number).equals(plate(row)))
                    return Reply.c200Fail(400, "该车辆已添加");
            car = new JsonObject();
            car.addProperty("id", Data.nextId("life_cars", "id"));
            car.addProperty("member_id", user.get("member_id").getAsString());
            car.addProperty("create_time", Long.toString(System.currentTimeMillis() / 1000));
            Data.table("life_cars").add(car);
        }
        car.addProperty("type", "2".equals(call.param("type")) ? 2 : 1);
        car.addProperty("region", region);
        car.addProperty("car_number", number);
        for (String key : new String[]{"classno", "engineno", "dir_no", "dir_file_no", "name", "phone"})
            car.addProperty(key, nonNull(call.param(key)));
        return Reply.c200(edit ? "修改成功" : "添加成功", null);
    }

    private JsonElement deleteCar(Call call) {
        JsonObject user = LifeArea.uidUser(call);
        if (user == null)
            return Reply.c200Fail(401, "请先登录");
        JsonObject car = Mall.owned("life_cars", "id", call.param("id"), user);
        if (car == null)
            return Reply.c200Fail(400, "车辆不存在");
        Data.table("life_cars").remove(car);
        return Reply.c200("删除成功", null);
    }

    /** The violation records of the member's car ("id"); "uid" names the member of the token. */
    private JsonElement violations(Call call) {
        JsonObject user = LifeArea.uidUser(call);
        if (user == null)
            return Reply.c200Fail(401, "请先登录");
        JsonObject car = Mall.owned("life_cars", "id", call.param("id"), user);
        if (car == null)
            return Reply.c200Fail(400, "车辆不存在");
        JsonArray list = new JsonArray();
        for (JsonObject v : records(car.get("id").getAsInt())) {
            JsonObject item = v.deepCopy();
            item.remove("car_id");
            item.addProperty("carNo", plate(car));
            list.add(item);
        }
        return Reply.c200("查询成功", list);
    }

    /** order/wz_query_order: the order to handle one record (the same unpaid order if there is one). */
    private JsonElement order(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c200Fail(401, "请先登录");
        JsonObject record = Data.find("life_violations", "recordId", call.param("record_id"));
        JsonObject car = record == null ? null : Mall.owned("life_cars", "id", record.get("car_id").getAsString(), user);
        if (car == null)
            return Reply.c200Fail(400, "违章记录不存在");
        if (!record.get("canHandle").getAsBoolean())
            return Reply.c200Fail(400, "该违章暂不支持代办");
        JsonObject order = null;
        for (JsonObject o : Mall.mine("life_orders", user)) {
            if ("wz".equals(text(o, "kind")) && o.get("status").getAsInt() == 0
                    && text(o, "record_id").equals(text(record, "recordId")))
                order = o;
        }
        if (order == null) {
            order = newOrder(user, car, record);
            Data.table("life_orders").add(order);
        }
        JsonObject data = new JsonObject();
        data.addProperty("orderno", text(order, "orderno"));
        data.add("files", order.get("files_text"));
        return Reply.c200("下单成功", data);
    }

    private static JsonObject newOrder(JsonObject user, JsonObject car, JsonObject record) {
        int id = Data.nextId("life_orders", "id");
        double fine = LifeArea.number(text(record, "fine"));
        double late = LifeArea.number(text(record, "zhinajin"));
        double fee = LifeArea.number(text(record, "serviceFee"));
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("member_id", user.get("member_id").getAsString());
        o.addProperty("kind", "wz");
        o.addProperty("type", 5);
        o.addProperty("status", 0);
        o.addProperty("orderno", "WZ" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date())
                + String.format(Locale.ROOT, "%04d", id));
        o.addProperty("order_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        o.addProperty("title", "违章代办");
        o.addProperty("record_id", record.get("recordId").getAsInt());
        o.addProperty("car_no", plate(car));
        o.addProperty("address", text(record, "cityName") + text(record, "address"));
        o.addProperty("behavior", text(record, "behavior"));
        o.addProperty("zhinajin", text(record, "zhinajin"));
        o.addProperty("service_fee", text(record, "serviceFee"));
        o.addProperty("branch", text(record, "deductPoint"));
        o.addProperty("price", text(record, "fine"));
        o.addProperty("total", LifeArea.money(fine + late + fee));
        try {
            Date when = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(text(record, "time"));
            o.addProperty("start_time", Long.toString(when.getTime() / 1000));
        } catch (java.text.ParseException e) {
            o.addProperty("start_time", "0");
        }
        String files = text(record, "files");
        JsonArray text = new JsonArray();
        for (String key : files.isEmpty() ? new String[0] : files.split(",")) {
            JsonObject f = new JsonObject();
            f.addProperty("key_name", key);
            f.addProperty("key_val", documentName(key));
            text.add(f);
        }
        o.addProperty("files", files.isEmpty() ? null : files);
        o.add("files_text", text);
        o.add("wzdj_update", null);
        return o;
    }

    private static String documentName(String key) {
        switch (key) {
            case "Z":
                return "车主姓名";
            case "xsz":
                return "行驶证照片";
            case "jsz":
                return "驾驶证照片";
            default:
                return key;
        }
    }

    /** order/wzdj_update: the documents of an unpaid order, text for "Z", a file for the others. */
    private JsonElement documents(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c200Fail(401, "请先登录");
        JsonObject order = null;
        for (JsonObject row : Mall.mine("life_orders", user))
            if (text(row, "orderno").equals(call.param("orderno")))
                order = row;
        if (order == null || !"wz".equals(text(order, "kind")))
            return Reply.c200Fail(400, "订单不存在");
        JsonObject update = new JsonObject();
        for (JsonElement f : order.getAsJsonArray("files_text")) {
            String key = text(f.getAsJsonObject(), "key_name");
            String value = "Z".equals(key) ? call.param(key) : call.file(key);
            if (value == null || value.trim().isEmpty())
                return Reply.c200Fail(400, "请上传" + documentName(key));
            update.addProperty(key, value);
        }
        order.add("wzdj_update", update);
        return Reply.c200("资料已提交", null);
    }

    /** user/wz_order: the member's violation orders, as the mall's order list shape. */
    private JsonElement orders(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c200Fail(401, "请先登录");
        int status = (int) LifeArea.number(call.param("status"), -1);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : Mall.mine("life_orders", user)) {
            if ("wz".equals(text(o, "kind")) && (status < 0 || o.get("status").getAsInt() == status))
                found.add(o);
        }
        JsonArray lists = new JsonArray();
        for (JsonObject o : LifeArea.page(found, call)) {
            JsonObject item = new JsonObject();
            item.addProperty("order_id", o.get("id").getAsInt());
            item.addProperty("order_sn", text(o, "orderno"));
            item.addProperty("order_amount", text(o, "total"));
            item.addProperty("order_status", o.get("status").getAsInt());
            item.addProperty("shipping_status", 0);
            item.addProperty("order_prom_type", "wz");
            item.add("goods_list", new JsonArray());
            lists.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", found.size());
        data.add("lists", lists);
        return Reply.c200("获取成功", data);
    }

    private JsonElement detail(Call call) {
        JsonObject o = LifeArea.order(call, "wz");
        if (o == null)
            return Reply.c200Fail(400, "订单不存在");
        JsonObject data = new JsonObject();
        data.addProperty("id", o.get("id").getAsInt());
        data.addProperty("status", o.get("status").getAsInt());
        data.addProperty("status_text", LifeArea.statusText(o));
        for (String key : new String[]{"orderno", "order_time", "start_time", "car_no", "address", "behavior",
                "zhinajin", "service_fee", "branch", "price", "total"})
            data.addProperty(key, text(o, key));
        data.add("files", o.get("files"));
        data.add("files_text", o.get("files_text"));
        data.add("wzdj_update", o.get("wzdj_update"));
        return Reply.c200("获取成功", data);
    }

    private static List<JsonObject> records(int carId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement row : Data.table("life_violations"))
            if (row.getAsJsonObject().get("car_id").getAsInt() == carId)
                list.add(row.getAsJsonObject());
        return list;
    }

    private static String plate(JsonObject car) {
        return text(car, "region") + text(car, "car_number");
    }

    private static String nonNull(String s) {
        return s == null ? "" : s.trim();
    }
}
