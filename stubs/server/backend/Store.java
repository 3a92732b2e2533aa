package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * The state of the backend stand-in (see {@link Backend}): the tables of stubs/server/seed.json,
 * its "settings" object, and what the endpoints add while the server runs.
 *
 * A table is a list of rows; a row is a JSONObject keyed by the field names of the app's models
 * (model/*.java), so it can be sent as it is. Keys starting with "X_" are the server's own (a
 * seller's district code, a product's catalogue, ...): {@link #view} leaves them out.
 *
 * Tables the endpoint files share, with the fields each reads:
 *   users            a UserInfo row plus UID (a numeric string); userTokens maps each UserToken
 *                    issued to its row.
 *   sellerFavorites  {UID, SC}
 *   productFavorites a UserProductInFavorite row: UID, SC, PC (product), PCC (combo, 0 for Taobao
 *                    products), PSC (1 native, 2/3 Taobao)
 *   comments         a UserComment row: C_ID, S_Code, U_UID, C_Status (2 = approved), C_Time,
 *                    C_SSQu, C_SSSe, C_SSEf, C_SSEn, C_SSCP (ratings "1".."5")
 * The seed tables are named in seed.json (provinces, cities, sellers, products, docs, ...).
 */
public final class Store {

    public static JSONObject settings = new JSONObject();
    private static final Map<String, List<JSONObject>> TABLES = new HashMap<>();
    /** Each SysToken issued, with the device id it was issued to. */
    public static final Map<String, String> sysTokens = new HashMap<>();
    /** Each UserToken issued, with the users row it signs in. */
    public static final Map<String, JSONObject> userTokens = new HashMap<>();
    /** Files served by host and path, e.g. "res.service.example/img/dyn/u/Prf/1/head.jpg". */
    public static final Map<String, byte[]> files = new HashMap<>();
    /** Each http URL named in the seed data (host and path), with the row that names it. */
    private static final Map<String, JSONObject> LINKS = new HashMap<>();
    private static long lastCode;

    private Store() {
    }

    /** The rows of a table; an unknown name gives a new, empty table. */
    public static List<JSONObject> table(String name) {
        return TABLES.computeIfAbsent(name, n -> new ArrayList<>());
    }

    /** The rows whose field, as text, equals the value. */
    public static List<JSONObject> where(String table, String field, Object value) {
        return table(table).stream().filter(row -> Objects.equals(row.getString(field), String.valueOf(value)))
                .collect(Collectors.toList());
    }

    /** The first row whose field, as text, equals the value, or null. */
    public static JSONObject find(String table, String field, Object value) {
        List<JSONObject> rows = where(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** A copy of the row without the server's own "X_" keys. */
    public static JSONObject view(JSONObject row) {
        JSONObject copy = new JSONObject(true);
        row.forEach((key, value) -> {
            if (!key.startsWith("X_")) {
                copy.put(key, value);
            }
        });
        return copy;
    }

    public static List<JSONObject> view(List<JSONObject> rows) {
        return rows.stream().map(Store::view).collect(Collectors.toList());
    }

    /** A new number, unique in this run, for ids and codes (above the seed's "FirstCode"). */
    public static synchronized long nextCode() {
        lastCode = Math.max(lastCode, settings.getLongValue("FirstCode")) + 1;
        return lastCode;
    }

    static void load() {
        try {
            JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs", "server", "seed.json")),
                    StandardCharsets.UTF_8), Feature.OrderedField);
            for (String name : seed.keySet()) {
                if (seed.get(name) instanceof JSONArray) {
                    table(name).addAll(seed.getJSONArray(name).toJavaList(JSONObject.class));
                }
            }
            settings = seed.getJSONObject("settings");
            TABLES.values().forEach(rows -> rows.forEach(Store::collectLinks));
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot read stubs/server/seed.json", e);
        }
    }

    private static void collectLinks(JSONObject row) {
        for (Object value : row.values()) {
            if (value instanceof String && ((String) value).startsWith("http://")) {
                URI uri = URI.create((String) value);
                LINKS.put(uri.getHost() + uri.getPath(), row);
            }
        }
    }

    /** Serves a stored file, or a placeholder for an image or page URL named in the seed data. */
    static void serveFile(Backend.Request request, HttpExchange exchange) throws IOException {
        String key = request.host + request.path;
        String name = request.path.toLowerCase();
        boolean image = name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".gif");
        if (files.containsKey(key)) {
            Backend.send(exchange, 200, image ? "image/jpeg" : "application/octet-stream", files.get(key));
        } else if (LINKS.containsKey(key) && image) {
            Backend.send(exchange, 200, "image/png", placeholder(key));
        } else if (LINKS.containsKey(key)) {
            JSONObject row = LINKS.get(key);
            String title = firstOf(row, "Title", "AdvTitle", "N", "S_SN");
            Backend.send(exchange, 200, "text/html; charset=utf-8", page(title, firstOf(row, "Text", "AdvContent4Text", "D")));
        } else {
            Backend.send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    private static String firstOf(JSONObject row, String... fields) {
        for (String field : fields) {
            if (row.getString(field) != null) {
                return row.getString(field);
            }
        }
        return "";
    }

    /** A plain web page. */
    public static byte[] page(String title, String text) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** A plain square in one light colour picked by the name, as PNG. */
    private static byte[] placeholder(String name) throws IOException {
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.3f, 0.9f);
        for (int y = 0; y < 120; y++) {
            for (int x = 0; x < 120; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
