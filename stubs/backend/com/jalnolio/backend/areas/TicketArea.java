package com.jalnolio.backend.areas;

import static com.jalnolio.backend.Data.number;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnolio.backend.Call;
import com.jalnolio.backend.Data;
import com.jalnolio.backend.Reply;
import com.jalnolio.backend.Routes;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Tickets, all in the c200 shape {code:200,message,data}.
 * <ul>
 * <li>Timetables: fuli/train_stopstations_list (stops of a train, table ticket_trains), trains
 * between two cities from those stops (fuli/train_lines_list), flights
 * by airport codes (fuli/air_lines_list, ticket_flights) and coaches by city names
 * (fuli/coach_lines_list, ticket_coaches); every day has the same timetable.</li>
 * <li>Passengers (table ticket_contacts, by member): user/top_contacts, user/add_contacts,
 * user/edit_contacts, user/del_contacts.</li>
 * <li>Train orders (table ticket_orders; order_type 1 train, 2 airline, 3 coach; the pair
 * state/status is 2/0 unpaid, 2/1 paid and being issued, 1/1 done, 9/0 cancelled, 1/2
 * refunded): order/train_order_create takes the passengers "name,phone,id_card,seat;..." and
 * answers the orderno; order/transport_order_status_save is the seat-taking the app polls: the
 * first poll of a new order answers 202 (still taking seats, the app asks again), the next takes
 * the seats from the train's remaining tickets and answers 200 with the order, or 201 when too few
 * are left (the order is then cancelled). order/transport_order_cancel (unpaid: cancelled; paid:
 * refunded), order/delete_order (type 7, cancelled orders only; LifeArea serves the path and passes
 * these on), order/train_order_refund (done orders: every passenger's refund is applied for),
 * user/transport_order_lists (by order_type and state/status, -1 for all, paged) and
 * user/transport_order_lists_detail.</li>
 * <li>fuli/train_items_list: the goods item that ticket payments are booked on.</li>
 * </ul>
 */
public final class TicketArea implements Routes.Area {

    /** The goods item ticket payments are booked on (fuli/train_items_list). */
    private static final String ITEM_ID = "9001";
    private static final int PENDING = 202;

    @Override
    public void register(Routes routes) {
        routes.on("fuli/train_stopstations_list", this::stops);
        routes.on("fuli/train_lines_list", this::trains);
        routes.on("fuli/air_lines_list", call -> lines(call, "ticket_flights", "orgCode", "dstCode"));
        routes.on("fuli/coach_lines_list", call -> lines(call, "ticket_coaches", "departure", "destination"));
        routes.on("fuli/train_items_list", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("itemId", ITEM_ID);
            return Reply.c200("获取成功", data);
        });

        routes.on("user/top_contacts", this::contacts);
        routes.on("user/add_contacts", this::saveContact);
        routes.on("user/edit_contacts", this::saveContact);
        routes.on("user/del_contacts", this::deleteContact);

        routes.on("order/train_order_create", this::create);
        routes.on("order/transport_order_status_save", this::seatStatus);
        routes.on("order/transport_order_cancel", this::cancel);
        routes.on("order/train_order_refund", this::refund);
        // also served per host by the life-service orders, which answer null for other ids
        routes.on("user/transport_order_lists", this::orders);
        routes.on("user/transport_order_lists_detail", this::detail);
    }

    // ---------------------------------------------------------------- timetables

    private JsonElement stops(Call call) {
        JsonObject train = Data.find("ticket_trains", "trainNumber", call.param("train_number"));
        if (train == null)
            return Reply.c200Fail(400, "暂无该车次的时刻表");
        JsonArray stops = new JsonArray();
        int n = 1;
        for (JsonElement e : train.getAsJsonArray("stops")) {
            JsonObject stop = e.getAsJsonObject().deepCopy();
            stop.addProperty("serialNumber", String.valueOf(n++));
            stops.add(stop);
        }
        return Reply.c200("获取成功", stops);
    }

    /**
     * The trains that stop in the start_addr city and later in the end_addr city (a station is in the
     * city its name starts with), from the first such stop to the next; runTime in minutes.
     */
    private JsonElement trains(Call call) {
        String date = call.param("date");
        String from = call.param("start_addr");
        String to = call.param("end_addr");
        if (day(date) == null)
            return Reply.c200Fail(400, "日期格式错误");
        if (empty(from) || empty(to))
            return Reply.c200Fail(400, "请选择出发和到达城市");
        JsonArray list = new JsonArray();
        for (JsonObject train : Data.rows("ticket_trains")) {
            JsonObject start = null;
            for (JsonElement e : train.getAsJsonArray("stops")) {
                JsonObject stop = e.getAsJsonObject();
                String station = stop.get("station").getAsString();
                if (start == null && station.startsWith(from) && !stop.get("departureTime").getAsString().startsWith("-")) {
                    start = stop;
                } else if (start != null && station.startsWith(to)) {
                    String departs = start.get("departureTime").getAsString();
                    String arrives = stop.get("arrivalTime").getAsString();
                    JsonObject row = new JsonObject();
                    row.add("trainNumber", train.get("trainNumber"));
                    row.add("currentStartStationName", start.get("station"));
                    row.add("currentEndStationName", stop.get("station"));
                    row.addProperty("startTime", departs);
                    row.addProperty("endTime", arrives);
                    row.addProperty("runTime", String.valueOf((minutes(arrives) - minutes(departs) + 1440) % 1440));
                    row.addProperty("date", date);
                    JsonObject seats = new JsonObject();
                    seats.add("trainSeat", train.get("seats").deepCopy());
                    row.add("trainSeats", seats);
                    list.add(row);
                    break;
                }
            }
        }
        return Reply.c200("获取成功", list);
    }

    private static int minutes(String hhmm) {
        String[] hm = hhmm.split(":");
        return Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]);
    }

    /** The flights (start_addr / end_addr are airport codes) or coaches (city names) of a route. */
    private JsonElement lines(Call call, String table, String from, String to) {
        if (day(call.param("date")) == null)
            return Reply.c200Fail(400, "日期格式错误");
        JsonArray list = new JsonArray();
        for (JsonObject line : Data.rows(table))
            if (line.get(from).getAsString().equals(call.param("start_addr"))
                    && line.get(to).getAsString().equals(call.param("end_addr")))
                list.add(line.deepCopy());
        return Reply.c200("获取成功", list);
    }

    // ---------------------------------------------------------------- passengers

    private JsonElement contacts(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c200Fail(401, "请先登录");
        List<JsonObject> mine = Mall.mine("ticket_contacts", user);
        JsonArray data = new JsonArray();
        for (JsonObject c : Data.page(mine, number(call.param("page"), 1), number(call.param("page_size"), 16))) {
            data.add(Data.copy(c, new JsonObject(), "id", "name", "phone", "id_card"));
        }
        return Reply.c200("获取成功", data);
    }

    /** Add (no id) or edit (id of one of the caller's passengers); one id card once per member. */
    private JsonElement saveContact(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c200Fail(401, "请先登录");
        String id = call.param("id");
        String name = call.param("name");
        String idCard = call.param("id_card");
        String phone = call.param("phone");
        if (empty(name) || empty(idCard) || empty(phone))
            return Reply.c200Fail(400, "请补全乘客信息");
        JsonObject contact = null;
        if (call.path.endsWith("edit_contacts")) {
            contact = Mall.owned("ticket_contacts", "id", id, user);
            if (contact == null)
                return Reply.c200Fail(400, "乘客不存在");
        }
        for (JsonObject other : Mall.mine("ticket_contacts", user))
            if (other != contact && other.get("id_card").getAsString().equalsIgnoreCase(idCard))
                return Reply.c200Fail(400, "该乘客已存在");
        if (contact == null) {
            contact = new JsonObject();
            contact.addProperty("id", String.valueOf(Data.nextId("ticket_contacts", "id")));
            contact.addProperty("member_id", user.get("member_id").getAsString());
            Data.table("ticket_contacts").add(contact);
        }
        contact.addProperty("name", name);
        contact.addProperty("phone", phone);
        contact.addProperty("id_card", idCard);
        contact.addProperty("ticket_type", call.param("ticket_type"));
        contact.addProperty("id_type", call.param("id_type"));
        return Reply.c200(id == null ? "添加成功" : "修改成功", null);
    }

    private JsonElement deleteContact(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c200Fail(401, "请先登录");
        JsonObject contact = Mall.owned("ticket_contacts", "id", call.param("id"), user);
        if (contact == null)
            return Reply.c200Fail(400, "乘客不存在");
        Data.table("ticket_contacts").remove(contact);
        return Reply.c200("删除成功", null);
    }

    // ---------------------------------------------------------------- orders

    private JsonElement create(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c200Fail(401, "请先登录");
        JsonObject train = Data.find("ticket_trains", "trainNumber", call.param("train_number"));
        if (train == null)
            return Reply.c200Fail(400, "车次不存在");
        Date day = day(call.param("date"));
        String startTime = call.param("start_time");
        if (day == null || empty(startTime) || !startTime.matches("\\d{1,2}:\\d{2}"))
            return Reply.c200Fail(400, "乘车日期错误");
        if (empty(call.param("contact_name")) || empty(call.param("contact_tel")))
            return Reply.c200Fail(400, "请填写联系人");
        String passagers = call.param("passagers");
        if (empty(passagers))
            return Reply.c200Fail(400, "请添加乘客信息");
        JsonArray passengers = new JsonArray();
        double total = 0;
        for (String one : passagers.split(";")) {
            String[] f = one.split(",", -1);
            if (f.length != 4 || empty(f[0]) || empty(f[2]))
                return Reply.c200Fail(400, "乘客信息有误");
            JsonObject seat = seat(train, f[3]);
            if (seat == null)
                return Reply.c200Fail(400, "该车次没有" + f[3]);
            String price = seat.get("seatPrice").getAsString();
            JsonObject p = new JsonObject();
            p.addProperty("passenger_name", f[0]);
            p.addProperty("passenger_tel", f[1]);
            p.addProperty("idcard_no", f[2]);
            p.addProperty("seat_info", "");
            p.addProperty("seat_type_text", f[3]);
            p.addProperty("face_price", price);
            p.addProperty("pur_price", price);
            p.addProperty("other_fee", "0");
            p.addProperty("pay_cash", price);
            p.addProperty("ticket_type", 1);
            p.addProperty("seat_type", 0);
            p.addProperty("state", 2);
            p.addProperty("status", 0);
            p.addProperty("is_refund", 0);
            p.addProperty("refund_fee", 0);
            passengers.add(p);
            total += Double.parseDouble(price);
        }
        String[] hm = startTime.split(":");
        long start = day.getTime() / 1000 + Integer.parseInt(hm[0]) * 3600L + Integer.parseInt(hm[1]) * 60L;
        JsonObject order = new JsonObject();
        int id = Data.nextId("ticket_orders", "id");
        order.addProperty("id", String.valueOf(id));
        order.addProperty("orderno", "T" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%03d", id));
        order.addProperty("member_id", user.get("member_id").getAsString());
        order.addProperty("order_type", 1);
        order.addProperty("title", call.param("start_addr") + "-" + call.param("end_addr"));
        order.addProperty("train_number", train.get("trainNumber").getAsString());
        order.addProperty("start_addr", call.param("start_addr"));
        order.addProperty("end_addr", call.param("end_addr"));
        order.addProperty("start_time", start);
        order.addProperty("order_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        order.addProperty("state", 2);
        order.addProperty("status", 0);
        order.addProperty("seat", "pending");
        order.addProperty("polls", 0);
        order.addProperty("contact_name", call.param("contact_name"));
        order.addProperty("contact_tel", call.param("contact_tel"));
        order.addProperty("item_id", call.param("item_id_train"));
        order.addProperty("total_pay_cash", total);
        order.add("passenger", passengers);
        Data.table("ticket_orders").add(order);
        JsonObject data = new JsonObject();
        data.addProperty("orderno", order.get("orderno").getAsString());
        return Reply.c200("下单成功", data);
    }

    /** The seat-taking of a new order: 202 on the first poll, then 200 (seats) or 201 (too few left). */
    private JsonElement seatStatus(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c200Fail(401, "请先登录");
        JsonObject order = Mall.owned("ticket_orders", "orderno", call.param("orderno"), user);
        if (order == null)
            return Reply.c200Fail(400, "订单不存在");
        String seat = order.get("seat").getAsString();
        if (order.get("state").getAsInt() == 9 && !"seated".equals(seat))
            return Reply.c200Fail(201, "订单已取消");
        if ("pending".equals(seat)) {
            int polls = order.get("polls").getAsInt() + 1;
            order.addProperty("polls", polls);
            if (polls < 2)
                return Reply.c200Fail(PENDING, "正在占座，请稍候");
            seat = takeSeats(order) ? "seated" : "failed";
            order.addProperty("seat", seat);
            if ("failed".equals(seat)) {
                order.addProperty("state", 9);
                order.addProperty("status", 0);
            }
        }
        if ("failed".equals(seat))
            return Reply.c200Fail(201, "余票不足，占座失败");
        JsonObject data = new JsonObject();
        data.add("orderno", order.get("orderno"));
        data.addProperty("trade_no", "");
        data.add("total_pay_cash", order.get("total_pay_cash"));
        data.add("total_pur_price", order.get("total_pay_cash"));
        data.addProperty("total_other_fee", 0);
        data.add("passenger", order.get("passenger").deepCopy());
        return Reply.c200("占座成功", data);
    }

    /** Takes a seat of its class for each passenger, all or none; numbers the seats. */
    private static boolean takeSeats(JsonObject order) {
        JsonObject train = Data.find("ticket_trains", "trainNumber", order.get("train_number").getAsString());
        JsonArray passengers = order.getAsJsonArray("passenger");
        for (JsonElement e : passengers) {
            String name = e.getAsJsonObject().get("seat_type_text").getAsString();
            int wanted = 0;
            for (JsonElement o : passengers)
                if (o.getAsJsonObject().get("seat_type_text").getAsString().equals(name))
                    wanted++;
            if (number(seat(train, name).get("remainderTrainTickets").getAsString(), 0) < wanted)
                return false;
        }
        for (JsonElement e : passengers) {
            JsonObject p = e.getAsJsonObject();
            JsonObject seat = seat(train, p.get("seat_type_text").getAsString());
            int left = number(seat.get("remainderTrainTickets").getAsString(), 0);
            seat.addProperty("remainderTrainTickets", String.valueOf(left - 1));
            p.addProperty("seat_info", String.format("05车%02dA号", left));
        }
        return true;
    }

    private JsonElement cancel(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c200Fail(401, "请先登录");
        JsonObject order = Mall.owned("ticket_orders", "orderno", call.param("orderno"), user);
        if (order == null)
            return Reply.c200Fail(400, "订单不存在");
        int state = order.get("state").getAsInt();
        int status = order.get("status").getAsInt();
        if (state == 2 && status == 0) {
            setState(order, 9, 0);
            giveSeatsBack(order);
            return Reply.c200("订单已取消", null);
        }
        if (state == 2 && status == 1) {
            setState(order, 1, 2);
            giveSeatsBack(order);
            return Reply.c200("订单已取消，票款将原路退回", null);
        }
        return Reply.c200Fail(400, "该订单不能取消");
    }

    /** A done order: every passenger not yet refunded gets a refund applied for. */
    private JsonElement refund(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c200Fail(401, "请先登录");
        JsonObject order = Mall.owned("ticket_orders", "orderno", call.param("orderno"), user);
        if (order == null)
            return Reply.c200Fail(400, "订单不存在");
        if (order.get("state").getAsInt() != 1 || order.get("status").getAsInt() != 1)
            return Reply.c200Fail(400, "该订单不能退票");
        if (order.get("order_type").getAsInt() == 2)
            return Reply.c200Fail(400, "暂不支持退票");
        boolean applied = false;
        for (JsonElement e : order.getAsJsonArray("passenger")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("is_refund").getAsInt() == 0) {
                p.addProperty("is_refund", 1);
                p.addProperty("status", 1);
                applied = true;
            }
        }
        return applied ? Reply.c200("退票申请已提交", null) : Reply.c200Fail(400, "已申请退票");
    }

    /** order/delete_order of a ticket order (type 7; LifeArea serves the path): only cancelled ones go. */
    static JsonElement delete(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c200Fail(401, "请先登录");
        JsonObject order = Mall.owned("ticket_orders", "id", call.param("id"), user);
        if (order == null)
            return Reply.c200Fail(400, "订单不存在");
        if (order.get("state").getAsInt() != 9)
            return Reply.c200Fail(400, "只能删除已取消的订单");
        Data.table("ticket_orders").remove(order);
        return Reply.c200("订单已删除", null);
    }

    /** order_type picks the kind; state and status -1 mean any; page_size a page, newest first. */
    private JsonElement orders(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c200Fail(401, "请先登录");
        int type = number(call.param("order_type"), -1);
        int state = number(call.param("state"), -1);
        int status = number(call.param("status"), -1);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : Mall.mine("ticket_orders", user)) {
            if (type != -1 && o.get("order_type").getAsInt() != type)
                continue;
            if (state != -1 && o.get("state").getAsInt() != state)
                continue;
            if (status != -1 && o.get("status").getAsInt() != status)
                continue;
            found.add(0, o);
        }
        JsonArray data = new JsonArray();
        for (JsonObject o : Data.page(found, number(call.param("page"), 1), number(call.param("page_size"), 15))) {
            JsonObject row = new JsonObject();
            Data.copy(o, row, "id", "orderno", "title", "train_number", "start_time", "order_time", "total_pay_cash",
                    "state", "status");
            row.addProperty("status_text", statusText(o));
            data.add(row);
        }
        return Reply.c200("获取成功", data);
    }

    private JsonElement detail(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c200Fail(401, "请先登录");
        JsonObject order = Mall.owned("ticket_orders", "orderno", call.param("orderno"), user);
        if (order == null)
            return Reply.c200Fail(400, "订单不存在");
        JsonObject data = new JsonObject();
        Data.copy(order, data, "id", "orderno", "state", "status", "train_number", "start_addr", "end_addr",
                "start_time", "total_pay_cash");
        data.add("order_son", order.get("passenger").deepCopy());
        return Reply.c200("获取成功", data);
    }

    private static String statusText(JsonObject o) {
        int state = o.get("state").getAsInt();
        int status = o.get("status").getAsInt();
        if (state == 2)
            return status == 0 ? "待支付" : "处理中";
        if (state == 9)
            return "已取消";
        return status == 2 ? "已退款" : "已完成";
    }

    private static void setState(JsonObject order, int state, int status) {
        order.addProperty("state", state);
        order.addProperty("status", status);
    }

    /** Seats of a train order that were taken go back to the train. */
    private static void giveSeatsBack(JsonObject order) {
        if (order.get("order_type").getAsInt() != 1 || !"seated".equals(order.get("seat").getAsString()))
            return;
        JsonObject train = Data.find("ticket_trains", "trainNumber", order.get("train_number").getAsString());
        if (train == null)
            return;
        for (JsonElement e : order.getAsJsonArray("passenger")) {
            JsonObject seat = seat(train, e.getAsJsonObject().get("seat_type_text").getAsString());
            if (seat != null)
                seat.addProperty("remainderTrainTickets",
                        String.valueOf(number(seat.get("remainderTrainTickets").getAsString(), 0) + 1));
        }
        order.addProperty("seat", "returned");
    }

    private static JsonObject seat(JsonObject train, String name) {
        for (JsonElement e : train.getAsJsonArray("seats"))
            if (e.getAsJsonObject().get("seatName").getAsString().equals(name))
                return e.getAsJsonObject();
        return null;
    }

    /** yyyy-MM-dd, strictly; else null. */
    private static Date day(String text) {
        if (text == null || !text.matches("\\d{4}-\\d{2}-\\d{2}"))
            return null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
