/*
 * Stand-in for the app's API servers (the app's mapi.shop.example and the library's
 * api.shop.example), which can't be had here. A small HTTP server on loopback that answers the
 * app's requests by working on the data file stubs/api-data.json: it counts, filters and pages
 * the data for each request and stores what it is sent. Start it alone with
 * `bash tools/server.sh [port]`; the app reaches it through ApiHelper's shop.api.server setting.
 */
package com.qualelia.shoppingguide.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Base64;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public class ApiStubServer {

    public static final String DATA_FILE = "stubs/api-data.json";

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, Function<Map<String, String>, Object>> routes = new HashMap<>();
    private final Map<String, byte[]> pictures = new ConcurrentHashMap<>();

    public ApiStubServer(String dataFile, int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        routes.put("share/statistics", this::shareStatistics);
        routes.put("share/history", this::shareHistory);
        routes.put("share/info", this::shareInfo);
        routes.put("details/save-goods-share-img", this::saveSharePic);
        routes.put("goods/comments", params -> goodsFeedback(params, "comments"));
        routes.put("goods/questions", params -> goodsFeedback(params, "questions"));
        routes.put("snapup/categories", params -> data.getAsJsonObject("snapup").get("categories"));
        routes.put("snapup/list", this::snapUpList);
        routes.put("brand/list", this::brandList);
        routes.put("home/columns", this::homeColumns);
        routes.put("home/config", params -> data.getAsJsonObject("home").get("config"));
        routes.put("home/pick", params -> normGoodsList(data.getAsJsonObject("home").getAsJsonArray("pick")));
        routes.put("home/category", this::categoryGoods);
        routes.put("message/unread", this::unreadMessages);
        routes.put("home/classify", this::todayClassify);
        routes.put("nine/navigation", this::nineNavigation);
        routes.put("ddq/every", this::everyRush);
        routes.put("mine/user", params -> signedIn(params).get("profile"));
        routes.put("mine/earnings", params -> signedIn(params).get("earnings"));
        routes.put("mine/points", params -> signedIn(params).get("points"));
        routes.put("mine/banner/top", params -> banners("top_" + params.getOrDefault("type", "0")));
        routes.put("mine/banner/proxy", params -> banners("proxy"));
        routes.put("mine/entries", params -> data.getAsJsonObject("mine").getAsJsonObject("entries").get(params.getOrDefault("area", "")));
        routes.put("app/update", this::appUpdate);
        routes.put("ddq/miu", params -> {
            JsonObject jump = new JsonObject();
            jump.add("url", goods(params.get("id")).get("jump_url"));
            return jump;
        });
        routes.put("nine/goods", params -> {
            JsonArray ids = data.getAsJsonObject("nine").getAsJsonObject("goods").getAsJsonArray(params.getOrDefault("tab", ""));
            return ids == null ? new JsonArray() : normGoodsList(ids);
        });
        routes.put("nine/topic", params -> {
            JsonArray ids = data.getAsJsonObject("nine").getAsJsonObject("topics").getAsJsonArray(params.getOrDefault("id", ""));
            if (ids == null) {
                throw new ApiError(404, "专题不存在");
            }
            return normGoodsList(ids);
        });
        routes.put("home/float-ad", params -> data.getAsJsonObject("home").get("float_ad"));
    }

    public ApiStubServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        ApiStubServer server = new ApiStubServer(DATA_FILE, args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("Stand-in API server at " + server.url());
    }

    /** An answer of the API with a code other than 0. */
    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        JsonElement page = data.getAsJsonObject("pages").get(path);
        if (page != null) {
            send(exchange, 200, "text/html; charset=utf-8", page.getAsString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.startsWith("apk/")) {
            JsonObject update = data.getAsJsonObject("mine").getAsJsonObject("update");
            if (path.equals("apk/" + update.get("apk_name").getAsString() + ".apk")) {
                send(exchange, 200, "application/vnd.android.package-archive", update.get("apk_content").getAsString().getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        if (path.startsWith("pic/") && pictures.containsKey(path)) {
            send(exchange, 200, "image/png", pictures.get(path));
            return;
        }
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        Function<Map<String, String>, Object> route = routes.get(path.isEmpty() ? params.get("r") : path);
        if (route == null) {
            send(exchange, 404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject answer = new JsonObject();
        try {
            answer.add("data", new Gson().toJsonTree(route.apply(params)));
            answer.addProperty("code", 0);
            answer.addProperty("msg", "成功");
        } catch (ApiError e) {
            answer.addProperty("code", e.code);
            answer.addProperty("msg", e.getMessage());
        }
        answer.addProperty("status", answer.get("code").getAsInt());
        answer.addProperty("time", System.currentTimeMillis() / 1000);
        send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void parse(String query, Map<String, String> params) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static int intParam(Map<String, String> params, String name, int fallback) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
    }

    /** One page (pageNo from 1) of a list. */
    static JsonArray page(JsonArray all, int pageNo, int pageSize) {
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i >= 0 && i < all.size() && i < pageNo * pageSize; i++) {
            page.add(all.get(i));
        }
        return page;
    }

    // ---- share ----

    private JsonArray shareRecords() {
        return data.getAsJsonObject("share").getAsJsonArray("records");
    }

    private Object shareStatistics(Map<String, String> params) {
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        int total = 0;
        int monthNum = 0;
        int points = 0;
        for (JsonElement element : shareRecords()) {
            JsonObject record = element.getAsJsonObject();
            total++;
            points += record.get("point").getAsInt();
            if (record.get("date").getAsString().startsWith(month)) {
                monthNum++;
            }
        }
        JsonObject statistics = new JsonObject();
        statistics.addProperty("total_num", total);
        statistics.addProperty("month_num", monthNum);
        statistics.addProperty("total_point", points);
        return statistics;
    }

    private Object shareHistory(Map<String, String> params) {
        String status = params.getOrDefault("status", "");
        String date = params.getOrDefault("date", "");
        JsonArray matching = new JsonArray();
        for (JsonElement element : shareRecords()) {
            JsonObject record = element.getAsJsonObject();
            if ((status.isEmpty() || status.equals(data.getAsJsonObject("share").get("all_status").getAsString())
                    || status.equals(record.get("status").getAsString()))
                    && record.get("date").getAsString().startsWith(date)) {
                matching.add(record);
            }
        }
        JsonObject history = new JsonObject();
        history.addProperty("total", matching.size());
        history.add("list", page(matching, intParam(params, "pageNo", 1), intParam(params, "pageSize", 10)));
        return history;
    }

    private Object shareInfo(Map<String, String> params) {
        JsonObject share = data.getAsJsonObject("share");
        return String.format(share.get("info").getAsString(), share.get("points_per_share").getAsString());
    }

    private Object saveSharePic(Map<String, String> params) {
        String imgs = params.get("imgs");
        if (imgs == null || imgs.isEmpty()) {
            throw new ApiError(1, "没有图片");
        }
        byte[] picture;
        try {
            picture = Base64.getMimeDecoder().decode(imgs.substring(imgs.indexOf(',') + 1));
        } catch (IllegalArgumentException e) {
            throw new ApiError(1, "图片不是 base64");
        }
        String name = "pic/" + params.get("goodsid") + "-" + params.get("type") + "-" + pictures.size() + ".png";
        pictures.put(name, picture);
        JsonObject saved = new JsonObject();
        saved.addProperty("url", url() + name);
        return saved;
    }

    // ---- goods ----

    private JsonObject goods(String id) {
        JsonObject goods = data.getAsJsonObject("goods").getAsJsonObject(id == null ? "" : id);
        if (goods == null) {
            throw new ApiError(404, "商品不存在");
        }
        return goods;
    }

    // The keywords of a goods and its comments or questions
    private Object goodsFeedback(Map<String, String> params, String kind) {
        JsonObject goods = goods(params.get("id"));
        JsonObject feedback = new JsonObject();
        feedback.add("keywords", kind.equals("comments") && goods.has("keywords") ? goods.get("keywords") : new JsonArray());
        feedback.add("comments", goods.has(kind) ? goods.get(kind) : new JsonArray());
        return feedback;
    }

    // A goods as lists show it
    private JsonObject normGoods(String id) {
        JsonObject goods = goods(id);
        JsonObject norm = new JsonObject();
        norm.addProperty("id", id);
        for (String field : new String[]{"title", "image", "price", "sales"}) {
            if (goods.has(field)) {
                norm.add(field, goods.get(field));
            }
        }
        return norm;
    }

    // ---- snap-up rankings ----

    // One category's ranking: its banner, its goods in rank order, the server time and the
    // deadline (the next midnight), in seconds
    private Object snapUpList(Map<String, String> params) {
        JsonObject ranking = data.getAsJsonObject("snapup").getAsJsonObject("rankings").getAsJsonObject(params.getOrDefault("id", ""));
        if (ranking == null) {
            throw new ApiError(404, "榜单不存在");
        }
        Calendar midnight = Calendar.getInstance();
        long now = midnight.getTimeInMillis() / 1000;
        midnight.add(Calendar.DAY_OF_MONTH, 1);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        JsonArray goods = new JsonArray();
        for (JsonElement id : ranking.getAsJsonArray("goods")) {
            goods.add(normGoods(id.getAsString()));
        }
        JsonObject list = new JsonObject();
        list.add("banner", ranking.get("banner"));
        list.addProperty("server_time", now);
        list.addProperty("deadline", midnight.getTimeInMillis() / 1000);
        list.add("data", goods);
        return list;
    }

    // ---- brand sales ----

    // The brands of a category, each on sale for its hours from now, with their goods
    private Object brandList(Map<String, String> params) {
        JsonArray category = data.getAsJsonObject("brands").getAsJsonArray(params.getOrDefault("id", ""));
        if (category == null) {
            throw new ApiError(404, "分类不存在");
        }
        long now = System.currentTimeMillis() / 1000;
        JsonArray brands = new JsonArray();
        for (JsonElement element : category) {
            JsonObject brand = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("id", brand.get("id"));
            item.add("name", brand.get("name"));
            item.add("logo", brand.get("logo"));
            item.addProperty("end_time", now + brand.get("hours_left").getAsLong() * 3600);
            JsonArray goods = new JsonArray();
            for (JsonElement id : brand.getAsJsonArray("goods")) {
                goods.add(normGoods(id.getAsString()));
            }
            item.add("goods", goods);
            brands.add(item);
        }
        return brands;
    }

    private JsonArray normGoodsList(JsonArray ids) {
        JsonArray goods = new JsonArray();
        for (JsonElement id : ids) {
            goods.add(normGoods(id.getAsString()));
        }
        return goods;
    }

    // ---- home ----

    // The home columns; a web column's page is served here, so its address is made this server's
    private Object homeColumns(Map<String, String> params) {
        JsonArray columns = new JsonArray();
        for (JsonElement element : data.getAsJsonObject("home").getAsJsonArray("columns")) {
            JsonObject column = element.getAsJsonObject().deepCopy();
            if (column.has("page")) {
                column.addProperty("url", url() + column.remove("page").getAsString());
            }
            columns.add(column);
        }
        return columns;
    }

    // The older home page's goods categories: the home columns that are categories
    private Object todayClassify(Map<String, String> params) {
        JsonArray classify = new JsonArray();
        for (JsonElement element : data.getAsJsonObject("home").getAsJsonArray("columns")) {
            JsonObject column = element.getAsJsonObject();
            if (column.get("type").getAsString().equals("category")) {
                JsonObject item = new JsonObject();
                item.add("cid", column.get("id"));
                item.add("name", column.get("name"));
                classify.add(item);
            }
        }
        return classify;
    }

    // One page of a category's goods, sorted by sales or price (highest sales, lowest price first)
    private Object categoryGoods(Map<String, String> params) {
        int category = intParam(params, "id", -1);
        List<JsonObject> goods = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("goods").entrySet()) {
            JsonObject item = entry.getValue().getAsJsonObject();
            if (item.has("category") && item.get("category").getAsInt() == category) {
                goods.add(normGoods(entry.getKey()));
            }
        }
        String sort = params.getOrDefault("sort", "default");
        if (sort.equals("sales")) {
            goods.sort(Comparator.comparingInt((JsonObject g) -> g.get("sales").getAsInt()).reversed());
        } else if (sort.equals("price")) {
            goods.sort(Comparator.comparingDouble((JsonObject g) -> g.get("price").getAsDouble()));
        }
        JsonArray all = new JsonArray();
        goods.forEach(all::add);
        JsonObject page = new JsonObject();
        page.addProperty("total", all.size());
        page.add("list", page(all, intParam(params, "pageNo", 1), intParam(params, "pageSize", 10)));
        return page;
    }

    // ---- users ----

    // The user a request's token names, or null
    private JsonObject user(Map<String, String> params) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("token").getAsString().equals(params.get("token"))) {
                return user;
            }
        }
        return null;
    }

    private Object unreadMessages(Map<String, String> params) {
        JsonObject user = user(params);
        if (user == null) {
            throw new ApiError(401, "请先登录");
        }
        int unread = 0;
        for (JsonElement element : data.getAsJsonArray("messages")) {
            JsonObject message = element.getAsJsonObject();
            if (message.get("user").getAsString().equals(user.get("user_id").getAsString()) && !message.get("read").getAsBoolean()) {
                unread++;
            }
        }
        return unread;
    }

    // ---- 9.9 ----

    // The navigation, the one asked for (the first when none or an unknown one is) and its tabs
    private Object nineNavigation(Map<String, String> params) {
        JsonObject nine = data.getAsJsonObject("nine");
        JsonArray navigation = nine.getAsJsonArray("navigation");
        String asked = params.getOrDefault("nav", "");
        JsonElement selected = navigation.get(0).getAsJsonObject().get("id");
        for (JsonElement item : navigation) {
            if (item.getAsJsonObject().get("id").getAsString().equals(asked)) {
                selected = item.getAsJsonObject().get("id");
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("navigation", navigation);
        answer.add("selected", selected);
        answer.add("tabs", nine.getAsJsonObject("tabs").get(selected.getAsString()));
        return answer;
    }

    // ---- every-rush ----

    // A rush round's goods (type 1 the round under way, started on the hour; type 2 the next),
    // each with the round's start time and the server time of the request
    private Object everyRush(Map<String, String> params) {
        Calendar round = Calendar.getInstance();
        long now = round.getTimeInMillis() / 1000;
        round.set(Calendar.MINUTE, 0);
        round.set(Calendar.SECOND, 0);
        String type = params.getOrDefault("type", "1");
        if (type.equals("2")) {
            round.add(Calendar.HOUR_OF_DAY, 1);
        }
        String startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(round.getTime());
        JsonArray goods = new JsonArray();
        for (JsonElement element : data.getAsJsonObject("every").getAsJsonArray(type.equals("2") ? "next" : "current")) {
            JsonObject item = normGoods(element.getAsJsonObject().get("id").getAsString());
            item.add("qiang_sort", element.getAsJsonObject().get("qiang_sort"));
            item.addProperty("start_time", startTime);
            item.addProperty("server_time", now);
            goods.add(item);
        }
        return goods;
    }

    // ---- the personal tab ----

    private JsonObject signedIn(Map<String, String> params) {
        JsonObject user = user(params);
        if (user == null) {
            throw new ApiError(401, "请先登录");
        }
        return user;
    }

    // A banner answer (status and code 0, the banners as data); its own envelope, as the app reads it
    private Object banners(String place) {
        JsonArray list = data.getAsJsonObject("mine").getAsJsonObject("banners").getAsJsonArray(place);
        return list == null ? new JsonArray() : list;
    }

    // The newest version when it is newer than the asker's, its apk served here with its md5; else none
    private Object appUpdate(Map<String, String> params) {
        JsonObject update = data.getAsJsonObject("mine").getAsJsonObject("update");
        if (intParam(params, "version_code", 0) >= update.get("latest_version_code").getAsInt()) {
            return null;
        }
        JsonObject info = update.deepCopy();
        info.remove("apk_content");
        info.addProperty("apk_download", url() + "apk/" + update.get("apk_name").getAsString() + ".apk");
        try {
            StringBuilder md5 = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(update.get("apk_content").getAsString().getBytes(StandardCharsets.UTF_8))) {
                md5.append(String.format("%02x", b));
            }
            info.addProperty("md5_file", md5.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return info;
    }
}
