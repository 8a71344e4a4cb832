package com.jalnolio.backend.areas;

import static com.jalnolio.backend.Data.text;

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
 * Service hubs: the "find" page (banners + news, paged), the welfare page (banners, welfare
 * strip, video tiles, activities paged), the find messages by class, nearby gas stations (by
 * distance or by the price of one fuel) and the fuel prices of a province. Fixed content lives in
 * data/tables/life_hub.json (one object per list). Replies {code:200,message,data}.
 */
public final class ServiceHubArea implements Routes.Area {

    @Override
    public void register(Routes routes) {
        routes.on("find/index", this::find);
        routes.on("fuli/index_list", this::fuli);
        routes.on("find/message_list", this::messages);
        routes.on("find/oil_local", this::stations);
        routes.on("find/oil_city", this::prices);
    }

    private static JsonArray list(String name) {
        JsonObject hub = Data.table("life_hub").get(0).getAsJsonObject();
        return hub.getAsJsonArray(name);
    }

    private static JsonArray paged(JsonArray all, Call call) {
        List<JsonElement> rows = new ArrayList<>();
        all.forEach(rows::add);
        JsonArray page = new JsonArray();
        LifeArea.page(rows, call).forEach(page::add);
        return page;
    }

    private JsonElement find(Call call) {
        JsonObject data = new JsonObject();
        data.add("banner", list("find_banner"));
        data.add("news", paged(list("news"), call));
        return Reply.c200("获取成功", data);
    }

    private JsonElement fuli(Call call) {
        JsonObject data = new JsonObject();
        data.add("banner", list("fuli_banner"));
        data.add("fuli", list("fuli"));
        JsonArray video = new JsonArray();
        for (JsonElement row : Data.table("life_video"))
            video.add(LifeArea.videoTile(row.getAsJsonObject()));
        data.add("video", video);
        data.add("activity", paged(list("activity"), call));
        return Reply.c200("获取成功", data);
    }

    /** The messages of one class (all classes without class_id), newest first. */
    private JsonElement messages(Call call) {
        String classId = call.param("class_id");
        JsonArray found = new JsonArray();
        for (JsonElement row : list("messages")) {
            JsonObject m = row.getAsJsonObject();
            if (classId == null || classId.equals(text(m, "class_id")))
                found.add(m);
        }
        return Reply.c200("获取成功", paged(found, call));
    }

    /**
     * Stations near lat/lon: status 1 nearest first, 2 cheapest first for the fuel "type" (E90,
     * E93, E97, E0); each with the distance and the price of that fuel.
     */
    private JsonElement stations(Call call) {
        double lat = LifeArea.number(call.param("lat"));
        double lon = LifeArea.number(call.param("lon"));
        String type = call.param("type") == null ? "E93" : call.param("type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : list("stations")) {
            JsonObject s = row.getAsJsonObject();
            JsonObject prices = s.getAsJsonObject("prices");
            if (!prices.has(type))
                continue;
            JsonObject item = new JsonObject();
            item.addProperty("name", text(s, "name"));
            item.addProperty("address", text(s, "address"));
            item.addProperty("type", fuelName(type));
            item.addProperty("price", prices.get(type).getAsString());
            item.addProperty("lat", text(s, "lat"));
            item.addProperty("lon", text(s, "lon"));
            double km = distance(lat, lon, s.get("lat").getAsDouble(), s.get("lon").getAsDouble());
            item.addProperty("distance", String.format(java.util.Locale.ROOT, "%.1fkm", km));
            item.addProperty("km", km);
            rows.add(item);
        }
        if ("2".equals(call.param("status")))
            rows.sort((a, b) -> Double.compare(a.get("price").getAsDouble(), b.get("price").getAsDouble()));
        else
            rows.sort((a, b) -> Double.compare(a.get("km").getAsDouble(), b.get("km").getAsDouble()));
        JsonArray data = new JsonArray();
        for (JsonObject item : rows) {
            item.remove("km");
            data.add(item);
        }
        return Reply.c200("获取成功", data);
    }

    /** Fuel prices of a province ("province", without its suffix); unknown provinces get the national ones. */
    private JsonElement prices(Call call) {
        String province = call.param("province");
        JsonObject table = Data.table("life_hub").get(0).getAsJsonObject().getAsJsonObject("oil_prices");
        JsonArray prices = province != null && table.has(province) ? table.getAsJsonArray(province) : table.getAsJsonArray("全国");
        return Reply.c200("获取成功", prices);
    }

    private static String fuelName(String type) {
        switch (type) {
            case "E90":
                return "90#汽油";
            case "E97":
                return "97#汽油";
            case "E0":
                return "0#柴油";
            default:
                return "93#汽油";
        }
    }

    /** Great-circle distance in km. */
    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = Math.toRadians(lat2 - lat1);
        double dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
