// Stand-in for the app's backend (api/service/app/feedback/server.example, the caiyun weather API and the picture and video hosts): an in-memory HTTPS JSON server seeded from seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Every reply has the shape BaseResponse reads: {"ErrCode":"0","ResultData":...,"ErrMsg":...}; a failure carries
 * its code (40008 no token, 40004 unknown token, 401 a UserId header of another user, 50002 blacklisted user,
 * 404 unknown id, -1 over a purchase limit, 1 a refused request). Routes are the paths after /api/ on any of the
 * hosts. Query filters are generic: a parameter names a field of the stored items (0 or empty means any), Min/Max
 * bound a number, Name/Keywords search the text, City/Province match with or without the 省/市 suffix;
 * PageSize/PageIndex (from 1) page a list. The SMS code is logged and also returned by GetSmsCode. A new user starts
 * with the RegisterIntegrals points of the settings. Start: main([port [seed file]]) or start() from tests.
 */
public final class Backend implements HttpHandler {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final Set<String> NOT_FILTERS = new HashSet<>(Arrays.asList("PageSize", "PageIndex", "CurrentPage",
            "ItemsPerPage", "Sort", "Order", "SortMode", "SortFieldType", "Latitude", "Longitude", "CurrentRegionId",
            "PositionType", "OperationType", "IsSalesSort", "IsPriceSort"));

    interface Route {
        Object run(Req r) throws Exception;
    }

    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    final Map<String, List<JsonObject>> db = new HashMap<>();
    final JsonObject settings;
    final JsonObject weather;
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, Route> routes = new HashMap<>();
    final Random random = new Random();

    Backend(JsonObject seed) throws IOException {
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> list = new ArrayList<>();
                e.getValue().getAsJsonArray().forEach(x -> list.add(x.getAsJsonObject()));
                db.put(e.getKey(), list);
            }
        }
        settings = seed.getAsJsonObject("settings");
        weather = seed.getAsJsonObject("weather");
        // every picture and video path the seed names answers a placeholder
        Matcher seeded = Pattern.compile("/(img|video)/[^\",]+").matcher(seed.toString());
        while (seeded.find()) files.put(seeded.group(), placeholder(seeded.group()));
        routes();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 443;
        start(new InetSocketAddress(InetAddress.getLoopbackAddress(), port),
                Paths.get(args.length > 1 ? args[1] : "stubs/backend/seed.json"));
        System.out.println("backend stand-in listening on port " + port);
    }

    /**
     * For tests: starts the stand-in once per JVM on port 443 of the first free loopback address and, when
     * jdk.net.hosts.file names another file than the shipped hosts, writes the shipped names there pointing at it
     * (so test runs side by side on one machine each get their own stand-in).
     */
    public static synchronized void start() throws Exception {
        if (System.getProperty("backend.running") != null) return;
        Path shipped = Paths.get("stubs/backend/hosts");
        Path hosts = Paths.get(System.getProperty("jdk.net.hosts.file", shipped.toString()));
        byte[] ip = InetAddress.getLoopbackAddress().getAddress();
        InetAddress address = InetAddress.getLoopbackAddress();
        for (int i = 0; i < 250; i++, ip[ip.length - 1]++) {
            address = InetAddress.getByAddress(ip);
            try {
                start(new InetSocketAddress(address, 443), Paths.get("stubs/backend/seed.json"));
                break;
            } catch (BindException taken) {
                if (hosts.toAbsolutePath().equals(shipped.toAbsolutePath()) || i == 249) {
                    System.out.println("backend stand-in: port 443 taken, using the one running there");
                    address = InetAddress.getLoopbackAddress();
                    break;
                }
            }
        }
        if (!hosts.toAbsolutePath().equals(shipped.toAbsolutePath())) {
            String ipText = address.getHostAddress();
            Files.createDirectories(hosts.toAbsolutePath().getParent());
            Files.write(hosts, Files.readAllLines(shipped).stream().map(line -> line.startsWith("#") ? line
                    : ipText + line.substring(line.indexOf(' '))).collect(Collectors.toList()));
        }
        System.setProperty("backend.running", address.getHostAddress());
    }

    static void start(InetSocketAddress address, Path seed) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(seed.resolveSibling("backend.p12"))) {
            ks.load(in, "backend".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "backend".toCharArray());
        // the default provider: under Robolectric that is Conscrypt, whose presence breaks SunJSSE's EC setup
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(address, 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", new Backend(JsonParser.parseString(
                new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject()));
        server.setExecutor(Executors.newCachedThreadPool(run -> {
            Thread t = new Thread(run, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    // ---- HTTP ----

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int status = 200;
        byte[] out;
        String type = "application/json; charset=UTF-8";
        JsonObject reply = new JsonObject();
        try {
            synchronized (this) {
                if (files.containsKey(path)) {
                    out = files.get(path);
                    type = "application/octet-stream";
                } else if (path.endsWith("/daily.json")) {
                    String[] lonLat = path.split("/")[path.split("/").length - 2].split(",");
                    reply.addProperty("status", "ok");
                    reply.add("result", weather(Double.parseDouble(lonLat[0]) * Double.parseDouble(lonLat[1])));
                    out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
                } else {
                    Route route = routes.get(path.replaceFirst("^/api/", ""));
                    if (route == null) {
                        status = 404;
                        throw new Fail("404", "no such endpoint: " + path);
                    }
                    Object data = route.run(new Req(ex));
                    reply.addProperty("ErrCode", "0");
                    reply.add("ResultData", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
                    reply.addProperty("ErrMsg", "成功");
                    out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Fail f) {
            reply = o("ErrCode", f.code, "ResultData", null, "ErrMsg", f.getMessage());
            out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 500;
            reply = o("ErrCode", "500", "ResultData", null, "ErrMsg", String.valueOf(e));
            out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        }
        System.out.println("backend: " + ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host")
                + ex.getRequestURI() + " -> " + status + (reply.has("ErrCode") ? " " + reply.get("ErrCode") : ""));
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** One request: query parameters, JSON or multipart body, and the caller's session. */
    final class Req {
        final JsonObject q = new JsonObject();
        final JsonObject b;
        final JsonElement body;
        final byte[] raw;
        final String host;
        final String contentType;
        final String token;
        final String userIdHeader;

        Req(HttpExchange ex) throws IOException {
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    String[] kv = pair.split("=", 2);
                    q.addProperty(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                }
            }
            raw = ex.getRequestBody().readAllBytes();
            contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            JsonElement parsed = JsonNull.INSTANCE;
            if (raw.length > 0 && contentType.contains("json")) {
                parsed = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            }
            body = parsed;
            b = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            host = String.valueOf(ex.getRequestHeaders().getFirst("Host"));
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
            userIdHeader = ex.getRequestHeaders().getFirst("UserId");
        }

        String s(String key) {
            JsonElement e = q.has(key) ? q.get(key) : b.get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int i(String key) {
            String v = s(key);
            return v.isEmpty() ? 0 : new BigDecimal(v).intValue();
        }

        /** The logged-in caller; without a valid token the call fails with the codes the app logs out on. */
        JsonObject me() {
            if (token == null) throw new Fail("40008", "请先登录");
            Integer id = sessions.get(token);
            if (id == null) throw new Fail("40004", "登录已失效，请重新登录");
            if (userIdHeader != null && !userIdHeader.equals(String.valueOf(id))) throw new Fail("401", "用户与登录不符");
            JsonObject user = need("users", "UserId", id);
            if (bool(user, "IsBlacklist")) throw new Fail("50002", "账号已被拉黑");
            return user;
        }

        JsonObject meOrNull() {
            Integer id = token == null ? null : sessions.get(token);
            return id == null ? null : find("users", "UserId", id);
        }

        int uid() {
            return num(me(), "UserId");
        }

        JsonArray page(List<JsonObject> list) {
            int size = i("PageSize") > 0 ? i("PageSize") : i("ItemsPerPage");
            int index = Math.max(1, i("PageIndex") > 0 ? i("PageIndex") : i("CurrentPage"));
            if (size <= 0) return arr(list);
            return arr(list.subList(Math.min(list.size(), (index - 1) * size), Math.min(list.size(), index * size)));
        }

        JsonObject filters() {
            JsonObject f = b.deepCopy();
            q.entrySet().forEach(e -> f.add(e.getKey(), e.getValue()));
            return f;
        }
    }

    // ---- data helpers ----

    List<JsonObject> c(String name) {
        return db.computeIfAbsent(name, k -> new ArrayList<>());
    }

    JsonObject find(String coll, String key, Object value) {
        String v = norm(value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        return c(coll).stream().filter(x -> v.equals(norm(x.get(key)))).findFirst().orElse(null);
    }

    JsonObject need(String coll, String key, Object value) {
        JsonObject x = find(coll, key, value);
        if (x == null) throw new Fail("404", coll + " " + key + "=" + value + " not found");
        return x;
    }

    List<JsonObject> all(String coll, Predicate<JsonObject> test) {
        return c(coll).stream().filter(test).collect(Collectors.toList());
    }

    List<JsonObject> by(String coll, String key, Object value) {
        String v = norm(GSON.toJsonTree(value));
        return all(coll, x -> v.equals(norm(x.get(key))));
    }

    /** Generic filter: each parameter that names a field narrows the list (see the class comment). */
    List<JsonObject> where(List<JsonObject> list, JsonObject f) {
        List<JsonObject> out = new ArrayList<>(list);
        for (Map.Entry<String, JsonElement> e : f.entrySet()) {
            String k = e.getKey();
            if (NOT_FILTERS.contains(k) || !e.getValue().isJsonPrimitive()) continue;
            String v = norm(e.getValue());
            if (v.isEmpty() || v.equals("0")) continue;
            if (k.equals("Name") || k.startsWith("Keyword")) {
                out.removeIf(x -> !(str(x, "Title") + str(x, "Name") + str(x, "Content") + str(x, "BrandName")
                        + str(x, "Model")).contains(v));
            } else if (k.startsWith("Min") || k.startsWith("Max")) {
                String field = k.substring(3);
                double limit = Double.parseDouble(v);
                out.removeIf(x -> x.has(field) && (k.startsWith("Min") ? dnum(x, field) < limit : dnum(x, field) > limit));
            } else if (k.equals("City") || k.equals("Province")) {
                out.removeIf(x -> x.has(k) && !place(str(x, k)).equals(place(v)));
            } else if (k.endsWith("BeginTime") || k.endsWith("EndTime")) {
                out.removeIf(x -> x.has(k) && (k.endsWith("BeginTime") ? str(x, k).compareTo(v) < 0 : str(x, k).compareTo(v) > 0));
            } else {
                out.removeIf(x -> x.has(k) && !(x.get(k).isJsonArray()
                        ? x.get(k).getAsJsonArray().asList().stream().anyMatch(y -> v.equals(norm(y)))
                        : v.equals(norm(x.get(k)))));
            }
        }
        return out;
    }

    List<JsonObject> where(String coll, Req r) {
        return where(c(coll), r.filters());
    }

    /** Stores a new item with the next Id and a CreateTime; the idKey of users is UserId. */
    JsonObject add(String coll, JsonObject item) {
        String idKey = coll.equals("users") ? "UserId" : "Id";
        item.addProperty(idKey, c(coll).stream().mapToInt(x -> num(x, idKey)).max().orElse(0) + 1);
        if (!item.has("CreateTime")) item.addProperty("CreateTime", now());
        c(coll).add(item);
        return item;
    }

    /** Copies the fields of a posted object onto the stored one with the same Id. */
    JsonObject update(String coll, JsonObject posted) {
        JsonObject item = need(coll, "Id", posted.get("Id"));
        posted.entrySet().forEach(e -> item.add(e.getKey(), e.getValue()));
        return item;
    }

    boolean delete(String coll, String key, Object value) {
        JsonObject x = find(coll, key, value);
        return x != null && c(coll).remove(x);
    }

    /** Marks an item as the user's: UserId, nick name and picture, and a UserInfo copy. */
    JsonObject owned(JsonObject item, JsonObject user) {
        item.addProperty("UserId", num(user, "UserId"));
        item.add("NickName", user.get("NickName"));
        item.add("NickImage", user.get("NickImage"));
        item.add("UserInfo", pub(user));
        return item;
    }

    /** A user as other callers may see it (no password, no blacklist flag). */
    static JsonObject pub(JsonObject user) {
        JsonObject u = user.deepCopy();
        u.remove("Password");
        u.remove("IsBlacklist");
        return u;
    }

    static JsonObject o(Object... kv) {
        JsonObject x = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) x.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return x;
    }

    static JsonArray arr(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    static String norm(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        if (!e.isJsonPrimitive()) return e.toString();
        String s = e.getAsString();
        try {
            return new BigDecimal(s).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException notNumber) {
            return s;
        }
    }

    /** A place name without its 省/市 suffix: "广州市" and "广州" name one city. */
    static String place(String name) {
        return name.replaceAll("[省市]$", "");
    }

    static String str(JsonObject x, String k) {
        return x.has(k) && !x.get(k).isJsonNull() ? x.get(k).getAsString() : "";
    }

    static int num(JsonObject x, String k) {
        return x != null && x.has(k) && !x.get(k).isJsonNull() ? x.get(k).getAsInt() : 0;
    }

    static double dnum(JsonObject x, String k) {
        return x != null && x.has(k) && !x.get(k).isJsonNull() ? x.get(k).getAsDouble() : 0;
    }

    static boolean bool(JsonObject x, String k) {
        return x.has(k) && !x.get(k).isJsonNull() && x.get(k).getAsBoolean();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    // ---- computed replies ----

    /** A five-day forecast worked out from the place (a number from its coordinates or city id) and the date. */
    JsonObject weather(double place) {
        // The forecast here is computed from the place number and today's date, so a place gets
        // the same skies and temperatures for the whole day, and the daily block holds only skycon
        // and temperature; the Caiyun weather service answers with forecast data for the
        // coordinates and more daily fields.
        JsonArray skies = weather.getAsJsonArray("skycons");
        JsonArray skycon = new JsonArray();
        JsonArray temperature = new JsonArray();
        for (int d = 0; d < 5; d++) {
            int k = (int) (Math.abs(place) + d + day(0).hashCode()) % skies.size();
            skycon.add(o("date", day(d) + "T00:00+08:00", "value", skies.get(Math.abs(k)).getAsString()));
            double min = dnum(weather, "base") - Math.abs(place) % 10 + (k % 3);
            temperature.add(o("date", day(d) + "T00:00+08:00", "min", min, "max", min + 8 + (k % 4)));
        }
        JsonObject daily = new JsonObject();
        daily.add("skycon", skycon);
        daily.add("temperature", temperature);
        return o("daily", daily);
    }

    /** A login reply: the user with a fresh AccessToken that later calls carry. */
    JsonObject session(JsonObject user) {
        if (bool(user, "IsBlacklist")) throw new Fail("50002", "账号已被拉黑");
        String token = UUID.randomUUID().toString();
        sessions.put(token, num(user, "UserId"));
        JsonObject reply = pub(user);
        reply.addProperty("AccessToken", token);
        return reply;
    }

    void checkCode(Req r, String mobile) {
        String code = r.s("Code").isEmpty() ? r.s("SmsCode") : r.s("Code");
        if (code.isEmpty() || !code.equals(smsCodes.get(mobile))) throw new Fail("1", "验证码错误");
        smsCodes.remove(mobile);
    }

    static String mobile(Req r) {
        for (String k : new String[]{"Mobile", "Phone", "PhoneNumber", "Telephone"}) {
            if (!r.s(k).isEmpty()) return r.s(k);
        }
        throw new Fail("1", "手机号不能为空");
    }

    JsonObject newUser(String mobile) {
        return add("users", o("Mobile", mobile, "NickName", mobile, "NickImage", "", "Sex", 0, "IsVip", false,
                "InviteCode", Integer.toString(100000 + random.nextInt(900000)), "Amount", 0, "Integral", num(settings, "RegisterIntegrals")));
    }

    /** Cart lines of a user with the goods fields the cart screen shows. */
    List<JsonObject> cartOf(int uid) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject line : by("cart", "UserId", uid)) {
            JsonObject goods = find("goods", "Id", line.get("MerchandiseId"));
            JsonObject x = goods == null ? new JsonObject() : goods.deepCopy();
            line.entrySet().forEach(e -> x.add(e.getKey(), e.getValue()));
            x.add("ShoppingCartId", line.get("Id"));
            x.add("VIPPrice", x.get("VipPrice"));
            lines.add(x);
        }
        return lines;
    }

    /** Order lines priced from the stored goods. */
    JsonArray orderLines(JsonObject orderInfo) {
        JsonArray lines = new JsonArray();
        JsonArray posted = orderInfo.has("OrderDetails") && orderInfo.get("OrderDetails").isJsonArray()
                ? orderInfo.getAsJsonArray("OrderDetails") : new JsonArray();
        for (JsonElement e : posted) {
            JsonObject line = e.getAsJsonObject();
            JsonObject goods = need("goods", "Id", line.get("MerchandiseId")).deepCopy();
            line.entrySet().forEach(f -> goods.add(f.getKey(), f.getValue()));
            goods.add("Id", line.get("MerchandiseId"));
            lines.add(goods);
        }
        return lines;
    }

    double amount(JsonArray lines, boolean vip) {
        double sum = 0;
        for (JsonElement e : lines) {
            JsonObject x = e.getAsJsonObject();
            sum += (vip && dnum(x, "VipPrice") > 0 ? dnum(x, "VipPrice") : dnum(x, "Price")) * Math.max(1, num(x, "Quantity"));
        }
        return sum;
    }

    /** The fees of a maintenance: each goods' HourlyWage, and the throttle and nozzle cleaning when ticked. */
    JsonArray fees(JsonArray goodsIds, JsonObject info) {
        JsonArray fees = new JsonArray();
        goodsIds.forEach(id -> {
            JsonObject goods = need("goods", "Id", id);
            fees.add(o("Name", str(goods, "Title"), "HourlyWagePrice", dnum(goods, "HourlyWage")));
        });
        if (bool(info, "IsThrottleValueCleaning")) fees.add(o("Name", "节气门清洗", "HourlyWagePrice", dnum(settings, "ThrottleCleaningPrice")));
        if (bool(info, "IsNozzleCleaning")) fees.add(o("Name", "喷油嘴清洗", "HourlyWagePrice", dnum(settings, "NozzleCleaningPrice")));
        return fees;
    }

    int shipping(JsonObject orderInfo) {
        return num(orderInfo, "DeliveryArriveMode") == 0 && num(orderInfo, "Type") != 2 ? num(settings, "CourierFee") : 0;
    }

    JsonObject order(String number) {
        return need("orders", "OrderNumber", number);
    }

    /** Comments without a parent, each with its replies in CommentList. */
    JsonArray threads(List<JsonObject> comments) {
        List<JsonObject> top = comments.stream().filter(x -> num(x, "FromId") == 0).collect(Collectors.toList());
        top.sort(Comparator.comparing((JsonObject x) -> str(x, "CreateTime")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject t : top) {
            JsonObject x = t.deepCopy();
            x.add("CommentList", arr(by("comments", "FromId", num(t, "Id"))));
            out.add(x);
        }
        return out;
    }

    JsonObject activity(JsonObject a, JsonObject me) {
        JsonObject x = a.deepCopy();
        JsonArray members = new JsonArray();
        by("signUps", "ActivityId", num(a, "Id")).forEach(s -> members.add(pub(need("users", "UserId", num(s, "UserId")))));
        x.add("SignUpUserInfos", members);
        x.add("ClubInfo", find("clubs", "Id", num(a, "ClubId")));
        x.add("UserInfo", pub(need("users", "UserId", num(a, "UserId"))));
        boolean signedUp = me != null && find2("signUps", "ActivityId", num(a, "Id"), num(me, "UserId")) != null;
        if (me != null) x.addProperty("IsSignUp", signedUp);
        // the caller's part in it, as PlayEntity reads it: 0 not signed up, 1 signed up, 2 evaluated
        x.addProperty("ActivityStatus", !signedUp ? 0 : find2("activityEvaluations", "ActivityId", num(a, "Id"), num(me, "UserId")) != null ? 2 : 1);
        return x;
    }

    /** A car copy with the caller's CollectId (0 when not collected). */
    JsonObject collected(JsonObject car, JsonObject me) {
        JsonObject collect = me == null ? null : all("collects", x -> num(x, "UserId") == num(me, "UserId")
                && num(x, "Type") == 0 && num(x, "MerchandiseId") == num(car, "Id")).stream().findFirst().orElse(null);
        car.addProperty("CollectId", num(collect, "Id"));
        return car;
    }

    /**
     * One part of a used-car search: a word of its names, brand, model, remark, shop or labels (type, origin, source,
     * offers), or a range of age (年), mileage (万公里), displacement (CC) or transfers (次): "3年以内", "1-4年", "150CC以上".
     */
    boolean carMatches(JsonObject car, String part) {
        Matcher m = Pattern.compile("(\\d+)(?:-(\\d+))?(年|万公里|CC|次)(以上|以内|以下)?").matcher(part);
        if (m.matches()) {
            String unit = m.group(3);
            double v = unit.equals("年") ? Integer.parseInt(day(0).substring(0, 4)) - Integer.parseInt((str(car, "LicenseDate") + "0000").substring(0, 4))
                    : dnum(car, unit.equals("万公里") ? "Mileage" : unit.equals("CC") ? "Displacement" : "TransferCount");
            double min = Double.parseDouble(m.group(1));
            return m.group(2) != null ? v >= min && v <= Double.parseDouble(m.group(2)) : "以上".equals(m.group(4)) ? v >= min : v <= min;
        }
        String[] types = {"", "跑车", "街车", "拉力", "旅行", "踏板", "三轮"};
        String[] origins = {"", "合资", "进口", "国产"};
        JsonObject shop = shopOf(num(car, "OwnerSellerId"));
        return String.join("/", str(car, "Name"), str(car, "BrandName"), str(car, "Model"), str(car, "Remark"), shop == null ? "" : str(shop, "Name"),
                types[Math.min(num(car, "Type"), 6)], origins[Math.min(num(car, "ProductionPlace"), 3)], num(car, "Source") == 1 ? "商家" : "个人",
                shop != null ? "实体商家" : "", bool(car, "Negotiable") ? "只看优惠" : "", bool(car, "IsHasVideo") ? "有视频" : "").contains(part);
    }

    JsonObject find2(String coll, String key, int value, int uid) {
        return all(coll, x -> num(x, key) == value && num(x, "UserId") == uid).stream().findFirst().orElse(null);
    }

    List<JsonObject> activities(List<JsonObject> list, JsonObject me) {
        return list.stream().map(a -> activity(a, me)).collect(Collectors.toList());
    }

    JsonObject shopOf(int uid) {
        return find("shops", "UserId", uid);
    }

    List<JsonObject> users(List<Integer> ids, int me) {
        List<JsonObject> out = new ArrayList<>();
        for (int id : ids) {
            JsonObject u = pub(need("users", "UserId", id));
            u.addProperty("IsAttention", find2("follows", "AttentionUserId", id, me) != null);
            out.add(u);
        }
        return out;
    }

    int points(int uid, String since) {
        return by("points", "UserId", uid).stream().filter(p -> str(p, "CreateTime").compareTo(since) >= 0)
                .mapToInt(p -> num(p, "PointNumber")).sum();
    }

    JsonObject addPoints(JsonObject me, int taskId) {
        JsonObject task = need("pointTasks", "Id", taskId);
        int signs = 1;
        for (int d = -1; find2day(me, taskId, day(d)); d--) signs++;
        JsonObject record = add("points", o("UserId", num(me, "UserId"), "PointTaskId", taskId, "Name", str(task, "Name"),
                "PointNumber", num(task, "Point"), "SignNumber", signs));
        me.addProperty("Integral", num(me, "Integral") + num(task, "Point"));
        return record;
    }

    boolean find2day(JsonObject me, int taskId, String day) {
        return all("points", p -> num(p, "UserId") == num(me, "UserId") && num(p, "PointTaskId") == taskId
                && str(p, "CreateTime").startsWith(day)).size() > 0;
    }

    /** Keeps the uploaded parts of a multipart body and answers their paths (served on every host). */
    JsonArray upload(Req r, String prefix) {
        String boundary = "--" + r.contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] sep = boundary.getBytes(StandardCharsets.ISO_8859_1);
        JsonArray out = new JsonArray();
        int at = indexOf(r.raw, sep, 0);
        while (at >= 0) {
            int start = at + sep.length + 2;
            int next = indexOf(r.raw, sep, start);
            if (next < 0) break;
            int headEnd = indexOf(r.raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(r.raw, start, headEnd - start, StandardCharsets.UTF_8);
            String name = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
            String path = "/uploads/" + prefix + (files.size() + 1) + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
            files.put(path, Arrays.copyOfRange(r.raw, headEnd + 4, next - 2));
            out.add(o("FilePath", path));
            at = next;
        }
        return out;
    }

    /** A 64x64 PNG of one colour taken from the path (any small file for a video). */
    static byte[] placeholder(String path) throws IOException {
        if (path.startsWith("/video/")) return path.getBytes(StandardCharsets.UTF_8);
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int[] colour = new int[64 * 64];
        Arrays.fill(colour, path.hashCode());
        image.setRGB(0, 0, 64, 64, colour, 0, 64);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    static int indexOf(byte[] data, byte[] p, int from) {
        outer:
        for (int i = from; i <= data.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (data[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- routes: the path after /api/ ----

    void on(String path, Route route) {
        routes.put(path, route);
    }

    void routes() {
        // config and content
        on("SplashScreen/GetAll", r -> c("splash"));
        on("NavigationArea/GetAll", r -> c("navigation"));
        on("Region/GetAll", r -> c("areas"));
        on("HelpCenter/GetAll", r -> c("help"));
        on("Notice/GetAllList", r -> r.page(where("notices", r)));
        on("Banner/GetList", r -> where("banners", r));
        on("Brand/GetList", r -> c("brands"));
        on("Brand/GetTopList", r -> all("brands", x -> bool(x, "IsTop")));
        on("Clause/GetById", r -> need("clauses", "Id", r.i("Id")));
        on("Setting/Get", r -> settings);
        on("Version/GetAll", r -> where("versions", r));
        on("Lottery/GetById", r -> need("lotteries", "Id", r.i("Id")));
        on("ModelLibrary/GetListByBrandId", r -> where("models", r));
        on("ModelLibrary/GetListByBrandName", r -> where("models", r));
        on("ModelLibrary/Add", r -> add("models", r.b));
        on("Feedback/Add", r -> add("feedback", r.b));
        on("SubsidyClaim/Insert", r -> num(add("subsidies", owned(r.b, r.me())), "Id"));
        on("ReceiveAward/Receive", r -> {
            JsonObject gift = find("lotteries", "Code", r.s("Code"));
            if (gift == null || num(gift, "Quantity") <= 0) throw new Fail("1", "兑换码无效");
            gift.addProperty("Quantity", num(gift, "Quantity") - 1);
            return num(add("awards", r.b), "Id");
        });
        on("File/Uploads", r -> upload(r, ""));
        on("File/UploadsOfWatermark", r -> upload(r, "wm"));
        on("Activity/GetWeather", r -> o("status", "ok", "result", weather(r.i("CityId"))));

        // used motorcycles
        on("Car/GetById", r -> need("cars", "Id", r.i("Id")));
        on("Car/GetCar", r -> {
            JsonObject car = need("cars", "Id", r.i("Id")).deepCopy();
            JsonObject owner = find("users", "UserId", num(car, "UserId"));
            if (owner != null) Arrays.asList("NickImage", "Mobile", "WXName").forEach(k -> car.add(k, owner.get(k)));
            car.add("SellerInfo", shopOf(num(car, "OwnerSellerId")));
            return collected(car, r.meOrNull());
        });
        on("Car/SelectRecommendCar", r -> {
            // CurrentRegionId and its Type name an area, as in FuzzyQuery
            JsonObject f = r.filters();
            f.remove("Type");
            JsonObject area = find("areas", "Id", r.i("CurrentRegionId"));
            return r.page(where(all("cars", x -> area == null || place(str(x, num(area, "Type") == 2 ? "Province" : "City"))
                    .equals(place(str(area, "Name")))), f));
        });
        on("Car/ExactQuery", r -> {
            List<JsonObject> cars = where("cars", r);
            return o("RecordsTotal", cars.size(), "Data", r.page(cars),
                    "TotalPageviews", cars.stream().mapToInt(x -> num(x, "TotalPageviews")).sum(),
                    "TodayPageviews", cars.stream().mapToInt(x -> num(x, "TodayPageviews")).sum());
        });
        on("Car/FuzzyQuery", r -> {
            // CurrentRegionId and its Type name an area; each "/" part of Keywords must match the car
            JsonObject f = r.filters();
            f.remove("Type");
            f.remove("Keywords");
            JsonObject area = find("areas", "Id", r.i("CurrentRegionId"));
            List<JsonObject> cars = all("cars", x -> (area == null || place(str(x, num(area, "Type") == 2 ? "Province" : "City"))
                    .equals(place(str(area, "Name")))) && Arrays.stream(r.s("Keywords").split("/")).allMatch(k -> carMatches(x, k)));
            cars = where(cars, f).stream().map(x -> collected(x.deepCopy(), r.meOrNull())).collect(Collectors.toList());
            int size = r.i("PageSize") > 0 ? r.i("PageSize") : 10;
            return o("TotalItems", cars.size(), "TotalPages", (cars.size() + size - 1) / size,
                    "CurrentPage", Math.max(1, r.i("CurrentPage")), "ItemsPerPage", size, "Items", r.page(cars));
        });
        on("Car/Insert", r -> {
            JsonObject car = r.b;
            car.addProperty("UserId", r.uid());
            car.addProperty("AuditStatus", 0);
            car.addProperty("PublishTime", now());
            return String.valueOf(num(add("cars", car), "Id"));
        });
        on("Car/Update", r -> String.valueOf(num(update("cars", r.b), "Id")));

        // comments
        on("Comment/Insert", r -> {
            JsonObject comment = owned(r.b, r.me());
            comment.add("UserName", r.me().get("Mobile"));
            JsonObject parent = find("comments", "Id", num(comment, "FromId"));
            if (parent != null) {
                comment.add("ToUserName", parent.get("UserName"));
                comment.add("ToNickName", parent.get("NickName"));
                comment.add("ToNickImage", parent.get("NickImage"));
            }
            return num(add("comments", comment), "Id");
        });
        on("Comment/GetList", r -> threads(by("comments", "CarId", r.i("CarId"))));
        on("Comment/GetLatestList", r -> threads(by("comments", "UserId", r.i("UserId"))));
        on("Comment/GetParentList", r -> threads(all("comments", x -> num(x, "CarId") == r.i("Id") || num(x, "ClubId") == r.i("Id"))));
        on("Comment/GetClubCommentParentList", r -> threads(by("comments", "ClubId", r.i("ClubId"))));

        // shops
        on("Seller/GetAll", r -> c("shops"));
        on("Seller/SelectRecommendSeller", r -> r.page(where("shops", r)));
        on("Seller/GetNearBySeller", r -> {
            List<JsonObject> shops = where("shops", r);
            double lat = Double.parseDouble(r.s("Latitude").isEmpty() ? "0" : r.s("Latitude"));
            double lon = Double.parseDouble(r.s("Longitude").isEmpty() ? "0" : r.s("Longitude"));
            shops.sort(Comparator.comparingDouble(x -> Math.hypot(dnum(x, "Latitude") - lat, dnum(x, "Longitude") - lon)));
            return r.page(shops);
        });
        on("Seller/GetSellerForApp", r -> {
            JsonObject shop = need("shops", "Id", r.i("Id")).deepCopy();
            shop.add("CarInfo", arr(by("cars", "OwnerSellerId", num(shop, "UserId"))));
            return shop;
        });
        on("Seller/GetSellerByUserId", r -> shopOf(r.uid()));
        on("Seller/Insert", r -> {
            JsonObject me = r.me();
            JsonObject shop = r.b;
            shop.addProperty("UserId", num(me, "UserId"));
            shop.addProperty("AuditStatus", 0);
            me.addProperty("RoleId", num(add("shops", shop), "Id"));
            return String.valueOf(num(shop, "Id"));
        });
        on("Seller/Update", r -> String.valueOf(num(update("shops", r.b), "Id")));
        on("Evaluate/GetList", r -> r.page(by("storeEvaluations", "StoreId", r.i("StoreId"))));
        on("Seller/GetStoreSummary", r -> {
            JsonObject me = r.me();
            int shop = num(shopOf(num(me, "UserId")), "Id");
            List<JsonObject> orders = by("orders", "StoreId", shop);
            List<JsonObject> marks = by("storeEvaluations", "StoreId", shop);
            double today = orders.stream().filter(x -> str(x, "PaymentTime").startsWith(day(0))).mapToDouble(x -> dnum(x, "HourlyWage")).sum();
            double month = orders.stream().filter(x -> str(x, "PaymentTime").startsWith(day(0).substring(0, 7))).mapToDouble(x -> dnum(x, "HourlyWage")).sum();
            return o("Balance", dnum(me, "Amount"), "NewCarNumber", by("cars", "OwnerSellerId", num(me, "UserId")).size(),
                    "Completed", all("orders", x -> num(x, "StoreId") == shop && num(x, "Status") >= 5).size(),
                    "ToBeInstalled", all("orders", x -> num(x, "StoreId") == shop && num(x, "Status") == 4).size(),
                    "Score", marks.stream().mapToDouble(x -> dnum(x, "Score")).average().orElse(0), "AllEvaluation", marks.size(),
                    "Praise", marks.stream().filter(x -> dnum(x, "Score") >= 4).count(),
                    "Average", marks.stream().filter(x -> dnum(x, "Score") >= 3 && dnum(x, "Score") < 4).count(),
                    "NegativeRatings", marks.stream().filter(x -> dnum(x, "Score") < 3).count(),
                    "TodayEarning", today, "MonthEstimated", month, "LastMonthEstimated", 0, "LastMonthSettlement", 0);
        });
        on("Seller/GetStoreIncome", r -> {
            int shop = num(shopOf(r.uid()), "Id");
            List<JsonObject> orders = all("orders", x -> num(x, "StoreId") == shop && num(x, "Status") >= 4);
            double month = orders.stream().filter(x -> str(x, "PaymentTime").startsWith(day(0).substring(0, 7))).mapToDouble(x -> dnum(x, "HourlyWage")).sum();
            return o("StoreId", shop, "LastMonthSettlement", 0, "MonthEstimatedSettlement", month,
                    "CumulativeSettlementIncome", orders.stream().mapToDouble(x -> dnum(x, "HourlyWage")).sum(),
                    "MaintenanceOrderDetails", arr(orders));
        });

        // mall
        on("Merchandise/GetTopList", r -> all("goods", x -> bool(x, "IsTop")));
        on("Merchandise/GetMerchandiseList", r -> r.page(c("goods")));
        on("Merchandise/GetRecommendList", r -> r.page(all("goods", x -> bool(x, "IsRecommend"))));
        on("Merchandise/GetMerchandiseGroupList", r -> where("goods", r));
        on("Merchandise/GetListByMerchandiseTypeId", r -> r.page(where("goods", r)));
        on("Merchandise/Search", r -> where("goods", r));
        on("ModelLibrary/GetMaintainMerchandiseList", r -> where("goods", r));
        on("ModelLibrary/GetTyreMaintainList", r -> {
            // the tyre goods that fit the model at PositionType (1 front, 2 rear: its tyre size in the title), of the
            // Brands picked; SortFieldType 1 sales, 2 price, SortMode 0 descending, 1 ascending
            JsonObject model = find("models", "Id", r.i("ModelLibraryId"));
            String size = model == null ? "" : str(model, r.i("PositionType") == 2 ? "RearTireSize" : "FrontTireSize");
            Set<String> brands = new HashSet<>();
            if (!r.s("Brands").isEmpty()) JsonParser.parseString(r.s("Brands")).getAsJsonArray().forEach(x -> brands.add(str(x.getAsJsonObject(), "Name")));
            List<JsonObject> goods = where(all("goods", x -> num(x, "MerchandiseTypeId") == num(find("goodsTypes", "Name", "轮胎"), "Id")
                    && str(x, "Title").contains(size) && (brands.isEmpty() || brands.contains(str(x, "BrandName")))), r.filters());
            Comparator<JsonObject> order = Comparator.comparingDouble(x -> r.i("SortFieldType") == 1 ? num(x, "SoldNumber") : dnum(x, "Price"));
            if (r.i("SortFieldType") > 0) goods.sort(r.i("SortMode") == 0 ? order.reversed() : order);
            return r.page(goods);
        });
        on("Merchandise/FilterMerchandiseGroupList", r -> {
            List<JsonObject> goods = where(c("goods"), r.b);
            Set<String> brands = new HashSet<>();
            if (r.b.has("Brands") && r.b.get("Brands").isJsonArray()) {
                r.b.getAsJsonArray("Brands").forEach(x -> brands.add(str(x.getAsJsonObject(), "Name")));
            }
            if (!brands.isEmpty()) goods.removeIf(x -> !brands.contains(str(x, "BrandName")));
            if (bool(r.b, "IsSalesSort")) goods.sort(Comparator.comparingInt((JsonObject x) -> num(x, "SoldNumber")).reversed());
            if (bool(r.b, "IsPriceSort")) goods.sort(Comparator.comparingDouble(x -> dnum(x, "Price")));
            return r.page(goods);
        });
        on("Merchandise/Get", r -> {
            JsonObject goods = need("goods", "Id", r.i("MerchandiseId")).deepCopy();
            JsonObject me = r.meOrNull();
            JsonObject collect = me == null ? null : all("collects", x -> num(x, "UserId") == num(me, "UserId")
                    && num(x, "Type") == 1 && num(x, "MerchandiseId") == r.i("MerchandiseId")).stream().findFirst().orElse(null);
            goods.addProperty("CollectId", num(collect, "Id"));
            return goods;
        });
        on("Merchandise/GetMerchandiseSpecificationList", r -> {
            JsonObject goods = need("goods", "Id", r.i("MerchandiseId"));
            return goods.has("Specification") ? goods.get("Specification") : o("MerchandiseSpecifications", new JsonArray(),
                    "MerchandiseSpecificationAttributeDetails", new JsonArray());
        });
        on("Merchandise/IsLimitMerchandise", r -> {
            JsonObject goods = need("goods", "Id", r.i("MerchandiseId"));
            if (num(goods, "LimitNumber") > 0 && r.i("MerchandiseNumber") > num(goods, "LimitNumber")) {
                throw new Fail("-1", "限购" + num(goods, "LimitNumber") + "件");
            }
            return true;
        });
        on("Merchandise/GetMaintenanceMerchandiseHourlyWages", r -> fees(r.b.has("MerchandiseIds") ? r.b.getAsJsonArray("MerchandiseIds") : new JsonArray(), r.b));
        on("MerchandiseGroup/GetAll", r -> c("goodsGroups"));
        on("MerchandiseType/GetList", r -> where("goodsTypes", r));
        on("MerchandiseType/Get", r -> need("goodsTypes", "Id", r.i("MerchandiseTypeId")));
        on("MerchandiseBrand/GetMerchandiseBrandList", r -> where("goodsBrands", r));
        on("MerchandiseEvaluate/GetMerchandiseEvaluateList", r -> r.page(by("goodsEvaluations", "MerchandiseId", r.i("MerchandiseId"))));

        // cart
        on("ShoppingCart/GetList", r -> o("ShoppingCartList", arr(cartOf(r.uid()))));
        on("ShoppingCart/Add", r -> {
            int uid = r.uid();
            need("goods", "Id", r.i("MerchandiseId"));
            JsonObject line = all("cart", x -> num(x, "UserId") == uid && num(x, "MerchandiseId") == r.i("MerchandiseId")
                    && str(x, "MerchandiseSpecificationDetailIds").equals(r.s("MerchandiseSpecificationDetailIds"))).stream().findFirst().orElse(null);
            if (line != null) {
                line.addProperty("Quantity", num(line, "Quantity") + Math.max(1, r.i("Quantity")));
            } else {
                r.b.addProperty("UserId", uid);
                add("cart", r.b);
            }
            return by("cart", "UserId", uid).size();
        });
        on("ShoppingCart/UpdateShoppingCart", r -> {
            r.uid();
            return update("cart", r.b);
        });
        on("ShoppingCart/Delete", r -> {
            r.uid();
            return delete("cart", "Id", r.i("Id"));
        });

        // orders and payment
        on("Order/GetMerchandiseDiscount", r -> {
            JsonArray lines = orderLines(r.b);
            boolean vip = bool(r.me(), "IsVip");
            int bonus = 0;
            for (JsonElement e : lines) bonus += num(e.getAsJsonObject(), "VIPBonusPoints") * Math.max(1, num(e.getAsJsonObject(), "Quantity"));
            return o("Price", amount(lines, false), "DiscountAmount", amount(lines, false) - amount(lines, true),
                    "VIPBonusPoints", vip ? bonus : 0);
        });
        on("Order/GetShipping", r -> shipping(r.b));
        on("Order/Add", r -> {
            JsonObject me = r.me();
            JsonObject order = r.b;
            JsonArray lines = orderLines(order);
            order.add("OrderDetails", lines);
            order.addProperty("OrderNumber", "E" + System.currentTimeMillis() + random.nextInt(10));
            order.addProperty("UserId", num(me, "UserId"));
            order.add("OrderUser", pub(me));
            order.add("UserAddress", find("addresses", "Id", num(order, "UserAddressId")));
            order.addProperty("Status", 1);
            order.addProperty("IsVip", bool(me, "IsVip"));
            order.addProperty("CourierFee", shipping(order));
            // a maintenance (Type 2) also costs the fees its screen showed
            double fees = 0;
            if (num(order, "Type") == 2) {
                JsonArray ids = new JsonArray();
                lines.forEach(e -> ids.add(e.getAsJsonObject().get("Id")));
                for (JsonElement fee : fees(ids, order)) fees += dnum(fee.getAsJsonObject(), "HourlyWagePrice");
            }
            double amount = amount(lines, bool(me, "IsVip")) + fees;
            order.addProperty("HourlyWage", fees);
            order.addProperty("Amount", amount);
            order.addProperty("ActualPaymentAmount", amount + shipping(order));
            JsonObject model = find("models", "Id", num(order, "ModelLibraryId"));
            if (model != null) {
                order.add("ModelLibraryBrandName", model.get("BrandName"));
                order.add("ModelLibraryModel", model.get("Model"));
            }
            for (JsonElement e : lines) {
                c("cart").removeIf(x -> num(x, "UserId") == num(me, "UserId") && (num(x, "Id") == num(e.getAsJsonObject(), "ShoppingCartId")));
            }
            return str(add("orders", order), "OrderNumber");
        });
        on("Order/AddUserVipOrder", r -> {
            JsonObject order = add("orders", o("OrderNumber", "V" + System.currentTimeMillis(), "UserId", r.uid(),
                    "Type", 9, "Status", 1, "Amount", dnum(settings, "VipPrice"), "ActualPaymentAmount", dnum(settings, "VipPrice")));
            return o("OrderNumber", str(order, "OrderNumber"), "Amount", dnum(order, "Amount"));
        });
        on("Order/PayIntegral", r -> {
            JsonObject me = r.me();
            JsonObject order = order(r.s("OrderNumber"));
            // the points the order costs: ExchangeIntegrals points a yuan (the app's ratio is its inverse)
            long integral = Math.round(dnum(order, "ActualPaymentAmount") * num(settings, "ExchangeIntegrals"));
            if (integral > num(me, "Integral")) throw new Fail("1", "积分不足");
            me.addProperty("Integral", num(me, "Integral") - integral);
            order.addProperty("Integral", integral);
            order.addProperty("PaymentTime", now());
            order.addProperty("Status", num(order, "Type") == 2 ? 4 : 2);
            if (num(order, "Type") == 9) {
                me.addProperty("IsVip", true);
                me.addProperty("VipExpiredTime", day(365) + " 00:00:00");
                me.addProperty("VipOpenTime", now());
            }
            return true;
        });
        on("Payment/GetAlipayTradeAppPayOrder", r -> {
            JsonObject order = order(r.s("OrderNumber"));
            // The string answered here carries only these four parameters and no sign or
            // sign_type, so it is not an order string that Alipay signs and accepts; the integral
            // share is taken off at ExchangeIntegrals points a yuan.
            double money = dnum(order, "ActualPaymentAmount") - r.i("Integral") / dnum(settings, "ExchangeIntegrals");
            return "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + str(order, "OrderNumber")
                    + "&total_amount=" + String.format("%.2f", Math.max(0, money));
        });
        on("Payment/GetWeiXinUnifiedOrder", r -> {
            JsonObject order = order(r.s("OrderNumber"));
            String nonce = UUID.randomUUID().toString().replace("-", "");
            String time = String.valueOf(System.currentTimeMillis() / 1000);
            String prepay = "wx" + str(order, "OrderNumber");
            // The sign here is the Java hash code, in hex, of the prepay id, nonce and time, not
            // the signature over all the parameters with a merchant key that WeChat Pay checks.
            return o("timestamp", time, "package", "Sign=WXPay", "partnerid", "stand-in", "prepayid", prepay, "noncestr", nonce,
                    "sign", Integer.toHexString((prepay + nonce + time).hashCode()));
        });
        on("Payment/Transfer", r -> {
            JsonObject me = r.me();
            double money = Double.parseDouble(r.s("Amount").isEmpty() ? "0" : r.s("Amount"));
            if (money <= 0 || money > dnum(me, "Amount")) throw new Fail("1", "余额不足");
            me.addProperty("Amount", dnum(me, "Amount") - money);
            return add("incomes", o("UserId", num(me, "UserId"), "Type", 2, "Income", -money, "Balance", dnum(me, "Amount"),
                    "Account", r.s("Account"), "AccountName", r.s("AccountName")));
        });
        on("Order/GetOwnerOrder", r -> {
            List<JsonObject> mine = by("orders", "UserId", r.uid());
            return o("UnpaidNumber", mine.stream().filter(x -> num(x, "Status") == 1).count(),
                    "ToBeReceivingGoodsNumber", mine.stream().filter(x -> num(x, "Status") == 2 || num(x, "Status") == 3).count(),
                    "ToBeInstalledNumber", mine.stream().filter(x -> num(x, "Status") == 4).count(),
                    "CompletedNumber", mine.stream().filter(x -> num(x, "Status") >= 5).count());
        });
        on("Order/GetOrderList", r -> {
            int uid = r.uid();
            return r.page(all("orders", x -> num(x, "UserId") == uid && num(x, "Type") != 9 && (r.i("Status") == 0 || num(x, "Status") == r.i("Status"))));
        });
        on("Order/GetMaintenanceOrder", r -> {
            int shop = num(shopOf(r.uid()), "Id");
            return r.page(all("orders", x -> num(x, "StoreId") == shop && shop > 0 && (r.i("Status") == 0 || num(x, "Status") == r.i("Status"))));
        });
        on("Order/GetOrder", r -> order(r.s("OrderNumber")));
        on("Order/MaintenanceOrder", r -> need("orders", "Id", r.i("OrderId")));
        on("Order/ConfirmReceipt", r -> {
            JsonObject order = order(r.s("OrderNumber"));
            if (num(order, "UserId") != r.uid()) throw new Fail("1", "不是您的订单");
            order.addProperty("Status", 5);
            return true;
        });
        // The shop ships a paid order on its own side, outside the app; tests act as the shop through this.
        on("Order/Ship", r -> {
            JsonObject order = order(r.s("OrderNumber"));
            if (num(order, "Status") != 2) throw new Fail("1", "订单不能发货");
            order.addProperty("Status", 3);
            return true;
        });
        on("Order/CancelOrder", r -> {
            JsonObject order = order(r.s("OrderNumber"));
            if (num(order, "UserId") != r.uid() || num(order, "Status") != 1) throw new Fail("1", "订单不能取消");
            return c("orders").remove(order);
        });
        on("Logistics/GetLogisticsList", r -> by("logistics", "OrderNumber", r.s("OrderNumber")));
        on("Evaluate/Add", r -> {
            JsonObject me = r.me();
            if (r.b.has("MerchandiseEvaluates")) for (JsonElement e : r.b.getAsJsonArray("MerchandiseEvaluates")) {
                JsonObject mark = owned(e.getAsJsonObject(), me);
                mark.addProperty("Score", (dnum(mark, "DescriptionScore") + dnum(mark, "LogisticsScore") + dnum(mark, "ServiceScore")) / 3);
                add("goodsEvaluations", mark);
                JsonObject order = find("orders", "OrderNumber", str(mark, "OrderNumber"));
                if (order != null) order.addProperty("Status", 6);
            }
            if (r.b.has("StoreEvaluate") && r.b.get("StoreEvaluate").isJsonObject()) {
                add("storeEvaluations", owned(r.b.getAsJsonObject("StoreEvaluate"), me));
            }
            return true;
        });

        // login and users
        on("Login/GetSmsCode", r -> {
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(mobile(r), code);
            System.out.println("backend: sms code for " + mobile(r) + " is " + code);
            return code;
        });
        on("Login/PasswordLogin", r -> {
            JsonObject user = find("users", "Mobile", mobile(r));
            if (user == null || !str(user, "Password").equals(r.s("Password"))) throw new Fail("1", "手机号或密码错误");
            return session(user);
        });
        on("Login/MobileLogin", r -> {
            String mobile = mobile(r);
            checkCode(r, mobile);
            JsonObject user = find("users", "Mobile", mobile);
            return session(user != null ? user : newUser(mobile));
        });
        on("Login/ForgetOrRegisterPassword", r -> {
            String mobile = mobile(r);
            checkCode(r, mobile);
            JsonObject user = find("users", "Mobile", mobile);
            if (user == null) user = newUser(mobile);
            user.addProperty("Password", r.s("Password"));
            return session(user);
        });
        on("User/Get", r -> {
            JsonObject user = pub(need("users", "UserId", r.i("UserId")));
            JsonObject me = r.meOrNull();
            user.addProperty("IsAttention", me != null && find2("follows", "AttentionUserId", r.i("UserId"), num(me, "UserId")) != null);
            return user;
        });
        on("User/UpdateNickInfo", r -> {
            JsonObject me = r.me();
            r.b.entrySet().stream().filter(e -> !Arrays.asList("Id", "UserId", "Password", "Mobile", "IsBlacklist",
                    "Amount", "Integral", "IsVip").contains(e.getKey())).forEach(e -> me.add(e.getKey(), e.getValue()));
            return str(me, "NickName");
        });
        on("User/VerifiedUser", r -> add("certifications", owned(r.b, r.me())));
        on("User/GetShareURL", r -> "https://app.example/share?inviteCode=" + str(need("users", "UserId", r.i("UserId")), "InviteCode"));
        on("User/GetUserSummary", r -> {
            int uid = r.i("UserId") > 0 ? r.i("UserId") : r.uid();
            return o("CollectNumber", by("collects", "UserId", uid).size(),
                    "LikeNumber", all("likes", x -> num(find("forums", "Id", num(x, "ForumId")), "UserId") == uid).size(),
                    "AttentionNumber", by("follows", "UserId", uid).size(), "FansNumber", by("follows", "AttentionUserId", uid).size(),
                    "ShoppingCartNumber", by("cart", "UserId", uid).size(), "IntegralNumber", num(find("users", "UserId", uid), "Integral"),
                    "BrowseNumber", by("browses", "UserId", uid).size());
        });
        on("User/GetUserSpaceSummary", r -> {
            int uid = r.i("UserId");
            JsonObject club = find("clubs", "Id", num(need("users", "UserId", uid), "ClubId"));
            return o("TopicNumber", all("forums", x -> num(x, "UserId") == uid && num(x, "Type") == 2).size(),
                    "DailyNumber", all("forums", x -> num(x, "UserId") == uid && num(x, "Type") == 1).size(),
                    "ClubNumber", all("clubMembers", x -> num(x, "UserId") == uid && num(x, "AuditStatus") == 1).size(), "Club", club);
        });
        on("User/GetUserActivitySummary", r -> {
            int uid = r.i("UserId");
            List<JsonObject> joined = by("signUps", "UserId", uid).stream().map(s -> find("activities", "Id", num(s, "ActivityId")))
                    .filter(x -> x != null).collect(Collectors.toList());
            List<JsonObject> own = by("activities", "UserId", uid);
            return o("SignUpNumber", joined.size(), "SignUpProcessingNumber", joined.stream().filter(x -> num(x, "Status") != 2).count(),
                    "InitiateNumber", own.size(), "InitiateProcessingNumber", own.stream().filter(x -> num(x, "Status") != 2).count());
        });
        on("User/GetAttentionList", r -> {
            List<JsonObject> list = users(by("follows", "UserId", r.i("UserId")).stream().map(x -> num(x, "AttentionUserId"))
                    .collect(Collectors.toList()), r.i("UserId"));
            list.forEach(u -> u.add("AttentionUserId", u.get("UserId")));
            return list;
        });
        on("User/GetFansList", r -> users(by("follows", "AttentionUserId", r.i("UserId")).stream().map(x -> num(x, "UserId"))
                .collect(Collectors.toList()), r.i("UserId")));
        on("UserAttention/Insert", r -> {
            int uid = r.uid();
            need("users", "UserId", r.i("AttentionUserId"));
            return find2("follows", "AttentionUserId", r.i("AttentionUserId"), uid) != null
                    || add("follows", o("UserId", uid, "AttentionUserId", r.i("AttentionUserId"))) != null;
        });
        on("UserAttention/CancelAttention", r -> c("follows").remove(find2("follows", "AttentionUserId", r.i("AttentionUserId"), r.uid())));
        on("User/GetUserBrowseList", r -> {
            List<JsonObject> list = by("browses", "UserId", r.uid());
            list.sort(Comparator.comparing((JsonObject x) -> str(x, "BrowseTime")).reversed());
            return r.page(list);
        });
        on("UserVip/Get", r -> {
            JsonObject me = r.me();
            return o("ExpiredTime", me.get("VipExpiredTime"), "OpenTime", me.get("VipOpenTime"));
        });
        on("InCome/GetList", r -> r.page(where(by("incomes", "UserId", r.uid()), r.filters())));

        // addresses, collects, vehicles
        on("UserAddress/GetList", r -> by("addresses", "UserId", r.uid()));
        on("UserAddress/InsertUserAddress", r -> {
            int uid = r.uid();
            if (bool(r.b, "IsDefault")) by("addresses", "UserId", uid).forEach(x -> x.addProperty("IsDefault", false));
            r.b.addProperty("UserId", uid);
            return num(add("addresses", r.b), "Id");
        });
        on("UserAddress/UpdateUserAddress", r -> {
            int uid = r.uid();
            if (bool(r.b, "IsDefault")) by("addresses", "UserId", uid).forEach(x -> x.addProperty("IsDefault", false));
            return update("addresses", r.b);
        });
        on("UserAddress/DeleteUserAddress", r -> {
            r.uid();
            return delete("addresses", "Id", r.i("Id"));
        });
        on("Collect/Insert", r -> {
            int uid = r.uid();
            JsonObject old = all("collects", x -> num(x, "UserId") == uid && num(x, "Type") == r.i("Type")
                    && num(x, "MerchandiseId") == r.i("MerchandiseId")).stream().findFirst().orElse(null);
            if (old != null) return num(old, "Id");
            r.b.addProperty("UserId", uid);
            return num(add("collects", r.b), "Id");
        });
        on("Collect/GetList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject x : where(by("collects", "UserId", r.uid()), r.filters())) {
                JsonObject item = x.deepCopy();
                JsonObject target = find(num(x, "Type") == 1 ? "goods" : "cars", "Id", num(x, "MerchandiseId"));
                if (target != null) item.add("MerchandiseOutputDto", o("Id", num(target, "Id"),
                        "Title", str(target, "Title").isEmpty() ? str(target, "Name") : str(target, "Title"),
                        "ProductImageUrl", str(target, "ProductImageUrl").isEmpty() ? str(target, "MainImage") : str(target, "ProductImageUrl")));
                list.add(item);
            }
            return r.page(list);
        });
        on("Collect/Delete", r -> {
            r.uid();
            return delete("collects", "Id", r.i("Id"));
        });
        on("UserModelLibrary/GetList", r -> by("vehicles", "UserId", r.i("UserId")));
        on("UserModelLibrary/Add", r -> {
            int uid = r.uid();
            JsonObject vehicle = r.b;
            JsonObject model = find("models", "Id", r.i("ModelLibraryId"));
            if (model != null) Arrays.asList("BrandId", "BrandName", "Model", "ImageUrl", "OilConsumption", "FrontTireSize", "RearTireSize")
                    .forEach(k -> { if (!vehicle.has(k) && model.has(k)) vehicle.add(k, model.get(k)); });
            vehicle.addProperty("UserId", uid);
            if (by("vehicles", "UserId", uid).isEmpty()) vehicle.addProperty("IsDefault", true);
            return add("vehicles", vehicle);
        });
        on("UserModelLibrary/UpdateUserModelLibrary", r -> {
            int uid = r.uid();
            if (bool(r.b, "IsDefault")) by("vehicles", "UserId", uid).forEach(x -> x.addProperty("IsDefault", false));
            return update("vehicles", r.b);
        });
        on("UserModelLibrary/DeleteUserModelLibrary", r -> {
            int uid = r.uid();
            boolean done = delete("vehicles", "Id", r.i("Id"));
            List<JsonObject> rest = by("vehicles", "UserId", uid);
            if (bool(r.b, "IsDefault") && !rest.isEmpty()) rest.get(0).addProperty("IsDefault", true);
            return done;
        });

        // points
        on("PointTask/GetList", r -> {
            JsonObject me = r.meOrNull();
            List<JsonObject> tasks = new ArrayList<>();
            for (JsonObject t : c("pointTasks")) {
                JsonObject x = t.deepCopy();
                x.addProperty("Status", me != null && find2day(me, num(t, "Id"), day(0)) ? 2 : 0);
                tasks.add(x);
            }
            return tasks;
        });
        on("Point/AddSign", r -> {
            JsonObject me = r.me();
            if (find2day(me, r.i("PointTaskId"), day(0))) throw new Fail("1", "今天已签到");
            return addPoints(me, r.i("PointTaskId"));
        });
        on("Point/Insert", r -> {
            JsonObject me = r.me();
            if (find2day(me, r.i("PointTaskId"), day(0))) throw new Fail("1", "今天已领取");
            return addPoints(me, r.i("PointTaskId"));
        });
        on("Point/GetTodayPoint", r -> points(r.uid(), day(0)));
        on("Point/GetLastWeekPointList", r -> all("points", p -> num(p, "UserId") == r.uid() && str(p, "CreateTime").compareTo(day(-6)) >= 0));
        on("Point/GetPointList", r -> {
            List<JsonObject> list = by("points", "UserId", r.uid());
            list.sort(Comparator.comparing((JsonObject x) -> str(x, "CreateTime")).reversed());
            return r.page(list);
        });

        // forum
        // Type 1 a daily, 2 a topic
        on("Forum/AddTopic", r -> add("forums", forum(r, 2)) != null);
        on("Forum/AddDaily", r -> add("forums", forum(r, 1)) != null);
        on("Forum/GetDetail", r -> {
            JsonObject forum = need("forums", "Id", r.i("Id")).deepCopy();
            JsonObject me = r.meOrNull();
            forum.addProperty("FormLikeId", me == null ? 0 : num(find2("likes", "ForumId", r.i("Id"), num(me, "UserId")), "Id"));
            return forum;
        });
        on("Forum/GetClubForum", r -> by("forums", "ClubId", r.i("ClubId")));
        on("Forum/GetUserClubForum", r -> where("forums", r));
        on("Forum/Search", r -> where("forums", r));
        on("Forum/GetAllTopicList", r -> {
            // OperationType 1 推荐: top topics first; 3 猩热点: most liked and commented first; 4 猩原创: the users' own, outside clubs
            int op = r.i("OperationType");
            List<JsonObject> list = where(all("forums", x -> num(x, "Type") == 2 && (op != 4 || num(x, "ClubId") == 0)), r.filters());
            list.sort(Comparator.comparing((JsonObject x) -> str(x, "CreateTime")).reversed());
            if (op == 1) list.sort(Comparator.comparing((JsonObject x) -> !bool(x, "IsTop")));
            if (op == 3) list.sort(Comparator.comparingInt((JsonObject x) -> num(x, "LikeNumber") + num(x, "CommentNumber")).reversed());
            return r.page(list);
        });
        on("Forum/GetPreferredList", r -> r.page(where(all("forums", x -> bool(x, "IsTop") || num(x, "LikeNumber") > 0), r.filters())));
        on("Forum/GetHotList", r -> {
            List<JsonObject> list = where("forums", r);
            list.sort(Comparator.comparingInt((JsonObject x) -> num(x, "LikeNumber") + num(x, "CommentNumber")).reversed());
            return r.page(list);
        });
        on("Forum/ForumLikeNumber", r -> {
            int uid = r.uid();
            JsonObject forum = need("forums", "Id", r.i("ForumId") > 0 ? r.i("ForumId") : r.i("Id"));
            if (find2("likes", "ForumId", num(forum, "Id"), uid) == null) {
                add("likes", o("UserId", uid, "ForumId", num(forum, "Id")));
                forum.addProperty("LikeNumber", num(forum, "LikeNumber") + 1);
            }
            return num(forum, "LikeNumber");
        });
        on("Forum/CancelLikeNumber", r -> {
            JsonObject forum = need("forums", "Id", r.i("ForumId") > 0 ? r.i("ForumId") : r.i("Id"));
            if (c("likes").remove(find2("likes", "ForumId", num(forum, "Id"), r.uid()))) {
                forum.addProperty("LikeNumber", num(forum, "LikeNumber") - 1);
            }
            return num(forum, "LikeNumber");
        });
        on("Forum/Delete", r -> {
            JsonObject forum = need("forums", "Id", r.i("Id"));
            if (num(forum, "UserId") != r.uid()) throw new Fail("1", "只能删除自己的帖子");
            return c("forums").remove(forum);
        });
        on("ForumComment/Insert", r -> {
            JsonObject forum = need("forums", "Id", r.i("ForumId"));
            forum.addProperty("CommentNumber", num(forum, "CommentNumber") + 1);
            return add("forumComments", owned(r.b, r.me()));
        });
        on("ForumComment/GetForumCommentList", r -> r.page(by("forumComments", "ForumId", r.i("ForumId"))));

        // clubs
        on("Club/GetById", r -> need("clubs", "Id", r.i("Id")));
        on("Club/GetMyCreateClub", r -> find("clubs", "UserId", r.uid()));
        on("Club/Search", r -> where("clubs", r));
        on("Club/GetSameCityClub", r -> r.page(where("clubs", r)));
        on("Club/Insert", r -> {
            JsonObject me = r.me();
            JsonObject club = r.b;
            club.addProperty("UserId", num(me, "UserId"));
            club.addProperty("AuditStatus", 0);
            add("clubs", club);
            add("clubMembers", o("ClubId", num(club, "Id"), "UserId", num(me, "UserId"), "AuditStatus", 1, "IsManager", true));
            me.addProperty("ClubId", num(club, "Id"));
            return String.valueOf(num(club, "Id"));
        });
        on("Club/Update", r -> String.valueOf(num(update("clubs", r.b), "Id")));
        on("Club/GetJoinOrCreateClub", r -> by("clubMembers", "UserId", r.i("UserId")).stream()
                .map(m -> find("clubs", "Id", num(m, "ClubId"))).filter(x -> x != null).collect(Collectors.toList()));
        on("Club/GetClubRole", r -> {
            JsonObject member = find2("clubMembers", "ClubId", r.i("ClubId"), r.i("UserId"));
            return o("IsManager", member != null && bool(member, "IsManager"),
                    "IsActivityUser", member != null && num(member, "AuditStatus") == 1);
        });
        on("Club/ApplyClub", r -> {
            JsonObject me = r.me();
            need("clubs", "Id", r.i("ClubId"));
            JsonObject member = find2("clubMembers", "ClubId", r.i("ClubId"), num(me, "UserId"));
            if (member != null) {
                // a member asking again leaves the club
                c("clubMembers").remove(member);
                if (num(me, "ClubId") == r.i("ClubId")) me.addProperty("ClubId", 0);
                return false;
            }
            add("clubMembers", o("ClubId", r.i("ClubId"), "UserId", num(me, "UserId"), "AuditStatus", 0, "IsManager", false));
            return true;
        });
        on("Club/ReviewClubUser", r -> {
            JsonObject manager = find2("clubMembers", "ClubId", r.i("ClubId"), r.uid());
            if (manager == null || !bool(manager, "IsManager")) throw new Fail("1", "只有管理员可以审核");
            JsonObject member = find2("clubMembers", "ClubId", r.i("ClubId"), r.i("UserId"));
            if (member == null) throw new Fail("404", "没有这个申请");
            member.addProperty("AuditStatus", r.i("AuditStatus"));
            if (r.i("AuditStatus") == 1) need("users", "UserId", r.i("UserId")).addProperty("ClubId", r.i("ClubId"));
            return true;
        });
        on("Club/GetClubUser", r -> by("clubMembers", "ClubId", r.i("ClubId")).stream().map(m -> {
            JsonObject u = pub(need("users", "UserId", num(m, "UserId")));
            u.add("AuditStatus", m.get("AuditStatus"));
            u.add("IsManager", m.get("IsManager"));
            return u;
        }).collect(Collectors.toList()));
        on("Club/GetMyClubSummary", r -> o("MemberNumber", all("clubMembers", x -> num(x, "ClubId") == r.i("ClubId") && num(x, "AuditStatus") == 1).size(),
                "TopicNumber", by("forums", "ClubId", r.i("ClubId")).size()));

        // rides (activities) and training
        on("Activity/GetActivityDetail", r -> {
            JsonObject a = need("activities", "Id", r.i("ActivityId"));
            a.addProperty("Pageviews", num(a, "Pageviews") + 1);
            JsonObject me = r.meOrNull();
            if (me != null) {
                c("browses").removeIf(x -> num(x, "UserId") == num(me, "UserId") && num(x, "ActivityId") == num(a, "Id"));
                add("browses", o("UserId", num(me, "UserId"), "ActivityId", num(a, "Id"), "Type", 1, "BrowseTime", now(),
                        "ActivityInfo", o("Id", num(a, "Id"), "Name", str(a, "Name"), "ThemePicture", str(a, "ThemePicture"))));
            }
            return activity(a, me);
        });
        on("Activity/GetParticipatedList", r -> activities(by("signUps", "UserId", r.i("UserId")).stream()
                .map(s -> find("activities", "Id", num(s, "ActivityId"))).filter(x -> x != null).collect(Collectors.toList()), r.meOrNull()));
        on("Activity/GetSignUpList", r -> {
            JsonObject me = r.me();
            return activities(by("signUps", "UserId", num(me, "UserId")).stream().map(s -> find("activities", "Id", num(s, "ActivityId")))
                    .filter(x -> x != null).collect(Collectors.toList()), me);
        });
        on("Activity/GetOwnerList", r -> activities(by("activities", "UserId", r.uid()), r.meOrNull()));
        on("Activity/Search", r -> activities(where("activities", r), r.meOrNull()));
        on("Activity/FilterActivityList", r -> {
            // Type 0 is a ride (1 a training), not "any"
            JsonObject f = r.filters();
            f.remove("Type");
            return activities(where(all("activities", x -> num(x, "Status") != 2
                    && (r.s("Type").isEmpty() || num(x, "Type") == r.i("Type"))), f), r.meOrNull());
        });
        on("Activity/Add", r -> {
            JsonObject me = r.me();
            JsonObject a = r.b;
            a.addProperty("UserId", num(me, "UserId"));
            a.addProperty("AuditStatus", 1);
            a.addProperty("ActivityStatus", 0);
            a.addProperty("Status", 0);
            a.addProperty("Pageviews", 0);
            JsonObject picture = find("themePictures", "Id", num(a, "ThemePictureId"));
            a.addProperty("ThemePicture", picture == null ? "" : str(picture, "ImgUrl"));
            return add("activities", a);
        });
        on("Activity/Update", r -> {
            r.uid();
            return update("activities", r.b);
        });
        on("Activity/CancelActivity", r -> {
            JsonObject a = need("activities", "Id", r.i("Id"));
            if (num(a, "UserId") != r.uid()) throw new Fail("1", "只能取消自己发起的活动");
            a.addProperty("Status", 2);
            a.add("CancelReason", r.b.get("Reason"));
            a.add("CancelDescription", r.b.get("Description"));
            return true;
        });
        on("Activity/ExtensionActivity", r -> {
            JsonObject a = need("activities", "Id", r.i("Id"));
            if (num(a, "UserId") != r.uid()) throw new Fail("1", "只能延期自己发起的活动");
            a.addProperty("EndTime", r.s("EndTime"));
            return true;
        });
        on("Activity/IsHasPublishActivity", r -> all("activities", x -> num(x, "UserId") == r.uid() && num(x, "Status") != 2
                && str(x, "BeginTime").compareTo(r.s("EndTime")) < 0 && str(x, "EndTime").compareTo(r.s("BeginTime")) > 0).size() > 0);
        on("Activity/SignUpActivity", r -> {
            JsonObject me = r.me();
            JsonObject a = need("activities", "Id", r.i("ActivityId"));
            if (find2("signUps", "ActivityId", num(a, "Id"), num(me, "UserId")) != null) throw new Fail("1", "已报名");
            if (num(a, "LimitPersonNumber") > 0 && by("signUps", "ActivityId", num(a, "Id")).size() >= num(a, "LimitPersonNumber")) {
                throw new Fail("1", "报名人数已满");
            }
            String number = "A" + System.currentTimeMillis();
            add("signUps", o("ActivityId", num(a, "Id"), "UserId", num(me, "UserId"), "OrderNumber", number,
                    "Paid", dnum(a, "RegistrationFee") <= 0));
            if (dnum(a, "RegistrationFee") > 0) {
                add("orders", o("OrderNumber", number, "UserId", num(me, "UserId"), "Type", 8, "Status", 1,
                        "Amount", dnum(a, "RegistrationFee"), "ActualPaymentAmount", dnum(a, "RegistrationFee")));
            }
            return number;
        });
        on("Activity/CancelSignUp", r -> c("signUps").remove(find2("signUps", "ActivityId",
                r.i("ActivityId") > 0 ? r.i("ActivityId") : r.i("Id"), r.uid())));
        on("Activity/IntegralPayActivity", r -> {
            JsonObject me = r.me();
            JsonObject signUp = need("signUps", "OrderNumber", r.s("OrderNumber"));
            long integral = Long.parseLong(r.s("Integral").isEmpty() ? "0" : r.s("Integral"));
            if (integral > num(me, "Integral")) throw new Fail("1", "积分不足");
            me.addProperty("Integral", num(me, "Integral") - integral);
            signUp.addProperty("Paid", true);
            JsonObject order = find("orders", "OrderNumber", r.s("OrderNumber"));
            if (order != null) order.addProperty("Status", 5);
            return true;
        });
        on("Activity/GetUserActivityStatistics", r -> {
            List<JsonObject> own = by("activities", "UserId", r.uid());
            return o("TotalPageviews", own.stream().mapToInt(x -> num(x, "Pageviews")).sum(),
                    "TodayPageviews", c("browses").stream().filter(b -> str(b, "BrowseTime").startsWith(day(0))
                            && own.stream().anyMatch(a -> num(a, "Id") == num(b, "ActivityId"))).count());
        });
        on("Activity/GetActivityUserList", r -> by("signUps", "ActivityId", r.i("ActivityId")).stream().map(s -> {
            JsonObject u = pub(need("users", "UserId", num(s, "UserId")));
            JsonObject vehicle = all("vehicles", v -> num(v, "UserId") == num(s, "UserId") && bool(v, "IsDefault")).stream().findFirst().orElse(null);
            u.addProperty("ModelImageUrl", vehicle == null ? "" : str(vehicle, "ImageUrl"));
            return u;
        }).collect(Collectors.toList()));
        on("Activity/GetActivityThemePicture", r -> c("themePictures"));
        on("Activity/VerifyDriversLicense", r -> {
            if (r.s("ImgFile").isEmpty()) throw new Fail("1", "请上传驾驶证");
            r.me().addProperty("DriversLicense", r.s("ImgFile"));
            return true;
        });
        on("Activity/Verify", r -> !by("certifications", "UserId", r.uid()).isEmpty());
        on("Activity/VerifySafeTraining", r -> by("safeTrainings", "UserId", r.uid()).size());
        on("ActivityEvaluate/GetList", r -> r.page(by("activityEvaluations", "ActivityId", r.i("ActivityId"))));
        on("ActivityEvaluate/Add", r -> {
            JsonObject mark = owned(r.b, r.me());
            mark.addProperty("Score", (dnum(mark, "OrganizedScore") + dnum(mark, "CyclingScore") + dnum(mark, "ServiceScore")) / 3);
            mark.add("ImgUrl", mark.get("Photo"));
            return add("activityEvaluations", mark) != null;
        });
        on("SafeTraining/Add", r -> {
            r.b.addProperty("UserId", r.uid());
            r.b.addProperty("AuditStatus", 0);
            return add("safeTrainings", r.b);
        });
        on("SafeTraining/Get", r -> {
            List<JsonObject> mine = by("safeTrainings", "UserId", r.uid());
            return mine.isEmpty() ? null : mine.get(mine.size() - 1);
        });
    }

    JsonObject forum(Req r, int type) {
        JsonObject forum = owned(r.b, r.me());
        forum.addProperty("Type", type);
        forum.addProperty("LikeNumber", 0);
        forum.addProperty("CommentNumber", 0);
        return forum;
    }
}
