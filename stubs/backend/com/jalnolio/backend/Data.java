package com.jalnolio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The data the stand-in ships (stubs/backend/data, on the test class path under backend/data) and
 * the state the app's calls change. A table (data/tables/NAME.json, a JSON array of objects) is read once
 * and then kept in memory: handlers change the returned array and its rows in place (handlers run
 * one at a time, see {@link Routes}).
 */
public final class Data {

    private static final Map<String, JsonArray> TABLES = new HashMap<>();
    /** token → member_id of the logins handed out. */
    private static final Map<String, String> SESSIONS = new HashMap<>();
    /** The token of the latest login: the device's session, see {@link #sessionUser()}. */
    private static String lastToken;

    private Data() {
    }

    /** The in-memory table NAME (data/tables/NAME.json). */
    public static JsonArray table(String name) {
        JsonArray table = TABLES.get(name);
        if (table == null) {
            JsonElement loaded = json("tables/" + name + ".json");
            table = loaded == null ? new JsonArray() : loaded.getAsJsonArray();
            TABLES.put(name, table);
        }
        return table;
    }

    /** The first row of the table whose field has this value (compared as text), else null. */
    public static JsonObject find(String table, String field, String value) {
        if (value == null)
            return null;
        for (JsonElement row : table(table)) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value))
                return row.getAsJsonObject();
        }
        return null;
    }

    /** The field of the row as text; "" when the row has no such field or it is null. */
    public static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /**
     * Copies these fields of one row into another object (a field the row lacks becomes JSON null);
     * returns that object.
     */
    public static JsonObject copy(JsonObject from, JsonObject to, String... fields) {
        for (String field : fields)
            to.add(field, from.get(field));
        return to;
    }

    /**
     * Adds the row to the table, or, when the table has a row with the same values in the row's
     * fields (compared as text), takes that one out instead: a like or a follow that a second call
     * takes back. True when the row was added.
     */
    public static boolean toggle(String table, JsonObject row) {
        JsonArray rows = table(table);
        for (int i = 0; i < rows.size(); i++) {
            JsonObject old = rows.get(i).getAsJsonObject();
            boolean same = true;
            for (String field : row.keySet())
                same &= old.has(field) && text(old, field).equals(text(row, field));
            if (same) {
                rows.remove(i);
                return false;
            }
        }
        rows.add(row);
        return true;
    }

    /** The rows of the table as a list (a new list of the table's own rows). */
    public static List<JsonObject> rows(String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : table(table))
            rows.add(row.getAsJsonObject());
        return rows;
    }

    /** Page number {@code page} (from 1; less counts as 1) of {@code size} rows; past the end it is empty. */
    public static <T> List<T> page(List<T> rows, int page, int size) {
        int from = (Math.max(1, page) - 1) * Math.max(0, size);
        return size <= 0 || from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    /** A whole number written in the text (spaces around allowed), else {@code otherwise}. */
    public static int number(String text, int otherwise) {
        try {
            return text == null ? otherwise : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** Seconds since 1970 as a local date, e.g. date(t, "yyyy-MM-dd HH:mm"). */
    public static String date(long seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }

    /** The largest number in this field of the table plus one, for new rows. */
    public static int nextId(String table, String field) {
        int max = 0;
        for (JsonElement row : table(table))
            max = Math.max(max, row.getAsJsonObject().get(field).getAsInt());
        return max + 1;
    }

    /** A new token for this user; {@link Call#user()} finds the user by it. */
    public static String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        SESSIONS.put(token, user.get("member_id").getAsString());
        lastToken = token;
        return token;
    }

    /**
     * The user of the latest login. Mall calls that carry no token or key (cart, addresses, ...)
     * belong to the device's server session, which the app's server would keep by cookie.
     */
    public static JsonObject sessionUser() {
        return userByToken(lastToken);
    }

    /** The device's session ends: its calls without a token belong to no one, as on a device never signed in. */
    public static void endSession() {
        lastToken = null;
    }

    static JsonObject userByToken(String token) {
        return token == null ? null : find("users", "member_id", SESSIONS.get(token));
    }

    /** A JSON file under data/, or null if there is none. */
    public static JsonElement json(String path) {
        byte[] bytes = bytes(path);
        return bytes == null ? null : JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
    }

    /** A file under data/, or null if there is none. */
    static byte[] bytes(String path) {
        try (InputStream in = Data.class.getResourceAsStream("/backend/data/" + path)) {
            if (in == null)
                return null;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1)
                out.write(buffer, 0, n);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(path, e);
        }
    }
}
