/*
 * Serves an in-memory imitation of the app's services from one JDK HttpServer, whose handle method
 * routes by path prefix to the object store, the signed map search, the agreement page or the API
 * table that routes() fills. API calls parse parameters first, then under the server's lock map
 * the access_token header to a rider, run the handler and wrap its data or Fail message in the
 * code/msg/data envelope. Orders move waiting, taken, picked, done; finishing one credits its fee
 * to the rider's account and logs a ledger detail, as withdrawals also do. Tests read state
 * through the synchronized getters.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend, its OSS bucket and the map search service, on 127.0.0.1.
 * State starts from seed.json and lives in memory while the server runs.
 * <ul>
 * <li>App API: {"code", "msg", "data"}; code 0 is success, 2001 a refusal, 2002 "登陆过期" for an
 * unknown access_token header. Parameters come from the query string and the form body.</li>
 * <li>Object store: PUT / GET /example-bucket/&lt;key&gt;.</li>
 * <li>Map search: /geosearch/local?q=, /geosearch/detail?uid=, /geocoder/reverse?location=lat,lng,
 * each signed with &amp;sign= (MD5 hex of the query before it); answers {"status", ...}.</li>
 * </ul>
 */
public class StandInServer {

    private static final int OK = 0;
    private static final int FAIL = 2001;
    private static final int EXPIRED = 2002;
    private static final String WAITING = "waiting", TAKEN = "taken", PICKED = "picked", DONE = "done";

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, Api> apis = new HashMap<>();

    // state
    private final Seed seed;
    private final Map<String, Rider> riders = new LinkedHashMap<>();
    private final Map<String, Rider> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<Integer, Shop> shops = new LinkedHashMap<>();
    private final Map<Integer, Customer> customers = new HashMap<>();
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private final List<Bank> banks = new ArrayList<>();
    private final List<Detail> details = new ArrayList<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private int nextId = 1000;
    private long stamp;

    private StandInServer(int port) throws IOException {
        try (InputStreamReader in = new InputStreamReader(
                StandInServer.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            seed = gson.fromJson(in, Seed.class);
        }
        for (Rider r : seed.riders) riders.put(r.phone, r);
        for (Shop s : seed.shops) shops.put(s.id, s);
        for (Customer c : seed.customers) customers.put(c.id, c);
        for (Order o : seed.orders) orders.put(o.id, o);
        banks.addAll(seed.banks);
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not start on port " + port, e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Port from arg 0, else system property stub.port, else 8979. Runs until killed. */
    public static void main(String[] args) throws InterruptedException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stub.port", "8979"));
        StandInServer server = start(port);
        System.out.println("Stand-in server on http://127.0.0.1:" + server.getPort());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- read by tests

    /** The last SMS code sent to this phone, or null. */
    public synchronized String getSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The rider's balance; NaN for an unknown phone. */
    public synchronized double getBalance(String phone) {
        Rider r = riders.get(phone);
        return r == null ? Double.NaN : r.account.doubleValue();
    }

    /** "waiting", "taken", "picked" or "done"; null for an unknown order. */
    public synchronized String getOrderStage(int orderId) {
        Order o = orders.get(orderId);
        return o == null ? null : o.stage;
    }

    /** The stored object under this key (e.g. "image/a.jpg"), or null. */
    public synchronized byte[] getObject(String key) {
        return objects.get(key);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/example-bucket/")) {
                object(ex, path.substring("/example-bucket/".length()));
            } else if (path.startsWith("/geosearch/") || path.startsWith("/geocoder/")) {
                mapSearch(ex, path);
            } else if (path.equals("/dictionary/agreement")) {
                String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + seed.agreementTitle
                        + "</title></head><body>" + seed.agreement + "</body></html>";
                send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            } else {
                api(ex, path);
            }
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        Api api = apis.get(path);
        if (api == null) {
            send(ex, 404, "application/json; charset=utf-8", answer(2004, "接口不存在", ""));
            return;
        }
        Map<String, String> p = params(ex);
        byte[] body;
        synchronized (this) {
            Rider rider = null;
            if (api.login) {
                rider = tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("access_token")));
            }
            if (api.login && rider == null) {
                body = answer(EXPIRED, "登陆过期", "");
            } else {
                try {
                    Object data = api.handler.handle(rider, p);
                    body = answer(OK, "成功", data == null ? "" : data);
                } catch (Fail f) {
                    body = answer(FAIL, f.getMessage(), "");
                }
            }
        }
        send(ex, 200, "application/json; charset=utf-8", body);
    }

    private byte[] answer(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return gson.toJson(m).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** Query string plus, for a form body, its fields. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        decode(p, ex.getRequestURI().getRawQuery());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (body.length > 0 && (type == null || type.startsWith("application/x-www-form-urlencoded"))) {
            decode(p, new String(body, StandardCharsets.UTF_8));
        }
        return p;
    }

    private static void decode(Map<String, String> into, String text) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- object store

    private void object(HttpExchange ex, String key) throws IOException {
        // Any method other than PUT is served as a GET, so a DELETE leaves the object in place,
        // whereas OSS removes it.
        if ("PUT".equals(ex.getRequestMethod())) {
            byte[] bytes = readAll(ex.getRequestBody());
            synchronized (this) {
                objects.put(key, bytes);
            }
            ex.getResponseHeaders().set("ETag", "\"" + md5(bytes).toUpperCase() + "\"");
            ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString().replace("-", ""));
            send(ex, 200, "application/xml", new byte[0]);
            return;
        }
        byte[] bytes = getObject(key);
        if (bytes == null) {
            // The error body holds only Code and Message, without the RequestId and HostId
            // elements that OSS error replies also carry.
            send(ex, 404, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code>"
                    + "<Message>The specified key does not exist.</Message></Error>").getBytes(StandardCharsets.UTF_8));
        } else {
            // The type comes from the key's suffix alone, and the Content-Type sent with the PUT
            // is not kept, whereas OSS returns the type stored at upload.
            send(ex, 200, key.endsWith(".png") ? "image/png" : "image/jpeg", bytes);
        }
    }

    // ---------------------------------------------------------------- map search

    private void mapSearch(HttpExchange ex, String path) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        int at = query == null ? -1 : query.lastIndexOf("&sign=");
        JsonObject out = new JsonObject();
        Map<String, String> p = new HashMap<>();
        decode(p, query);
        synchronized (this) {
            if (at < 0 || !md5(query.substring(0, at).getBytes(StandardCharsets.UTF_8))
                    .equalsIgnoreCase(query.substring(at + "&sign=".length()))) {
                out.addProperty("status", 211);
                out.addProperty("message", "sign invalid");
            } else if (path.equals("/geosearch/local")) {
                String q = p.containsKey("q") ? p.get("q") : "";
                JsonArray contents = new JsonArray();
                for (Shop s : shops.values()) {
                    if (s.shopName.contains(q) || s.address.contains(q)) contents.add(poi(s, -1));
                }
                out.addProperty("status", 0);
                out.addProperty("total", contents.size());
                out.add("contents", contents);
            } else if (path.equals("/geosearch/detail")) {
                Shop s = null;
                try {
                    s = shops.get(Integer.parseInt(p.get("uid")));
                } catch (NumberFormatException e) {
                    // not found below
                }
                if (s == null) {
                    out.addProperty("status", 3);
                    out.addProperty("message", "uid not found");
                } else {
                    out.addProperty("status", 0);
                    out.add("content", poi(s, -1));
                }
            } else if (path.equals("/geocoder/reverse")) {
                double[] at2 = latLng(p.get("location"));
                if (at2 == null) {
                    out.addProperty("status", 2);
                    out.addProperty("message", "location invalid");
                } else {
                    List<Shop> near = new ArrayList<>(shops.values());
                    near.sort(Comparator.comparingDouble(s -> distance(at2[0], at2[1], s.latitude, s.longitude)));
                    JsonArray pois = new JsonArray();
                    for (Shop s : near) {
                        double d = distance(at2[0], at2[1], s.latitude, s.longitude);
                        if (d <= 3000) pois.add(poi(s, d));
                    }
                    JsonObject location = new JsonObject();
                    location.addProperty("lat", at2[0]);
                    location.addProperty("lng", at2[1]);
                    JsonObject result = new JsonObject();
                    result.add("location", location);
                    result.addProperty("formatted_address", near.get(0).address + near.get(0).disAddress);
                    result.add("pois", pois);
                    out.addProperty("status", 0);
                    out.add("result", result);
                }
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject poi(Shop s, double distance) {
        JsonObject j = new JsonObject();
        j.addProperty("uid", s.id);
        j.addProperty("title", s.shopName);
        j.addProperty("address", s.address + s.disAddress);
        JsonArray location = new JsonArray();
        location.add(s.longitude);
        location.add(s.latitude);
        j.add("location", location);
        if (distance >= 0) j.addProperty("distance", Math.round(distance));
        return j;
    }

    private static double[] latLng(String text) {
        try {
            String[] parts = text.split(",");
            return new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", b & 0xff));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Metres between two points. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(a));
    }

    // ---------------------------------------------------------------- app API

    private void routes() {
        open("/distributionUser/login", (r, p) -> {
            Rider rider = riders.get(p.get("phone"));
            if (rider == null) throw new Fail("账号不存在");
            if (!rider.password.equals(p.get("password"))) throw new Fail("密码错误");
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, rider);
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("access_token", token);
            user.put("access_id", rider.id);
            user.put("phone", rider.phone);
            return user;
        });
        open("/sms/sendByRegister", (r, p) -> {
            if (riders.containsKey(required(p, "phone"))) throw new Fail("该手机号已注册");
            return sendSms(p.get("phone"));
        });
        open("/sms/sendByFind", (r, p) -> {
            if (!riders.containsKey(required(p, "phone"))) throw new Fail("该手机号未注册");
            return sendSms(p.get("phone"));
        });
        open("/distributionUser/register", (r, p) -> {
            String phone = required(p, "phone");
            if (riders.containsKey(phone)) throw new Fail("该手机号已注册");
            checkCode(phone, p.get("code"));
            Rider rider = new Rider();
            rider.id = nextId++;
            rider.phone = phone;
            rider.password = required(p, "password");
            rider.name = required(p, "name");
            rider.idCardNo = required(p, "idCardNo");
            rider.cardBack = required(p, "cardBack");
            rider.cardFront = required(p, "cardFront");
            riders.put(phone, rider);
            return null;
        });
        open("/distributionUser/editPassword", (r, p) -> {
            Rider rider = riders.get(required(p, "phone"));
            if (rider == null) throw new Fail("该手机号未注册");
            checkCode(rider.phone, p.get("code"));
            rider.password = required(p, "password");
            return null;
        });
        login("/distributionUser/editPasswordByOld", (r, p) -> {
            if (p.containsKey("phone") && !r.phone.equals(p.get("phone"))) throw new Fail("手机号不符");
            if (!r.password.equals(p.get("password"))) throw new Fail("原密码错误");
            r.password = required(p, "newPassword");
            return null;
        });
        login("/distributionUser/getInfo", (r, p) -> {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("name", r.name);
            info.put("phone", r.phone);
            info.put("gender", r.gender);
            info.put("age", r.age);
            info.put("idCardNo", r.idCardNo);
            info.put("account", r.account);
            info.put("headImg", r.headImg);
            return info;
        });
        login("/distributionUser/edit", (r, p) -> {
            if (notEmpty(p, "name")) r.name = p.get("name");
            if (notEmpty(p, "gender")) r.gender = p.get("gender");
            if (notEmpty(p, "age")) r.age = p.get("age");
            if (notEmpty(p, "headImg")) r.headImg = p.get("headImg");
            return null;
        });
        login("/distributionUser/location", (r, p) -> {
            r.latitude = number(p, "latitude").doubleValue();
            r.longitude = number(p, "longitude").doubleValue();
            return null;
        });
        login("/order/grabASingle", (r, p) -> {
            double lat = p.containsKey("latitude") ? number(p, "latitude").doubleValue() : r.latitude;
            double lng = p.containsKey("longitude") ? number(p, "longitude").doubleValue() : r.longitude;
            List<Order> list = ordersIn(WAITING, null);
            list.sort(Comparator.comparingDouble(o -> distance(lat, lng, shops.get(o.shopId).latitude, shops.get(o.shopId).longitude)));
            return page(list, p);
        });
        login("/order/readyToTake", (r, p) -> page(ordersIn(TAKEN, r), p));
        login("/order/pendingService", (r, p) -> page(ordersIn(PICKED, r), p));
        login("/order/distributionComplete", (r, p) -> {
            List<Order> list = ordersIn(DONE, r);
            list.sort(Comparator.comparingLong((Order o) -> o.stamp).reversed());
            return page(list, p);
        });
        login("/order/takingByDistribution", (r, p) -> {
            Order o = order(p);
            if (!WAITING.equals(o.stage)) throw new Fail("订单已被抢");
            o.riderId = r.id;
            return move(o, TAKEN);
        });
        login("/order/pickUp", (r, p) -> move(ownOrder(r, p, TAKEN), PICKED));
        login("/order/service", (r, p) -> {
            Order o = ownOrder(r, p, PICKED);
            o.completeTime = now();
            r.account = r.account.add(o.distributionFee);
            detail(r, o.orderNum, o.distributionFee, "配送收入");
            return move(o, DONE);
        });
        login("/order/distributionComplete/month", (r, p) -> {
            String nowMonth = YearMonth.now().toString(), lastMonth = YearMonth.now().minusMonths(1).toString();
            int now = 0, last = 0;
            for (Order o : ordersIn(DONE, r)) {
                if (o.completeTime.startsWith(nowMonth)) now++;
                if (o.completeTime.startsWith(lastMonth)) last++;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("lastMonthNum", last);
            m.put("nowMonthNum", now);
            return m;
        });
        login("/order/distributionComplete/count", (r, p) -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("grabNum", ordersIn(WAITING, null).size());
            m.put("readyToTakeNum", ordersIn(TAKEN, r).size());
            m.put("pendingServiceNum", ordersIn(PICKED, r).size());
            m.put("completeNum", ordersIn(DONE, r).size());
            return m;
        });
        login("/distributionDetail/list", (r, p) -> {
            String date = p.get("date");
            List<Map<String, Object>> records = new ArrayList<>();
            for (int i = details.size() - 1; i >= 0; i--) {
                Detail d = details.get(i);
                if (d.riderId != r.id || (date != null && !date.isEmpty() && !d.createTime.startsWith(date))) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", d.id);
                m.put("orderNum", d.orderNum);
                m.put("money", d.money);
                m.put("type", d.type);
                m.put("createTime", d.createTime);
                records.add(m);
            }
            int size = Math.max(1, number(p, "size", 15).intValue());
            int from = Math.max(0, (number(p, "page", 1).intValue() - 1) * size);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("records", records.subList(Math.min(from, records.size()), Math.min(from + size, records.size())));
            m.put("total", records.size());
            return m;
        });
        login("/bank/list", (r, p) -> {
            List<Map<String, Object>> records = new ArrayList<>();
            for (Bank b : banks) {
                if (b.riderId != r.id || (p.containsKey("type") && !p.get("type").equals(b.type))) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", b.id);
                m.put("bankName", b.bankName);
                m.put("accountNumber", b.accountNumber);
                m.put("name", b.name);
                m.put("type", b.type);
                records.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("records", records);
            m.put("total", records.size());
            return m;
        });
        login("/bank/add", (r, p) -> {
            int id = number(p, "id", 0).intValue();
            Bank b;
            if (id == 0) {
                b = new Bank();
                b.id = nextId++;
                b.riderId = r.id;
                banks.add(b);
            } else {
                b = bank(r, id);
            }
            b.type = p.containsKey("type") ? p.get("type") : "0";
            b.accountNumber = required(p, "accountNumber");
            b.bankName = required(p, "bankName");
            b.name = required(p, "name");
            return null;
        });
        login("/distributionApply/add", (r, p) -> {
            Bank b = bank(r, number(p, "bankId").intValue());
            BigDecimal money = number(p, "money");
            if (money.signum() <= 0) throw new Fail("提现金额不正确");
            if (money.compareTo(r.account) > 0) throw new Fail("余额不足");
            r.account = r.account.subtract(money);
            detail(r, "", money.negate(), "提现到" + b.bankName);
            return null;
        });
        open("/dictionary/getByCode", (r, p) -> {
            String value = seed.dictionary.get(p.get("code"));
            if (value == null) throw new Fail("没有该配置");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("value", value);
            return m;
        });
        open("/version/show", (r, p) -> {
            for (AppVersion v : seed.versions) {
                if (String.valueOf(v.osType).equals(p.get("osType")) && String.valueOf(v.appType).equals(p.get("appType"))) {
                    return v;
                }
            }
            throw new Fail("没有版本信息");
        });
    }

    private String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[SMS] to " + phone + ": verification code " + code);
        return "";
    }

    private void checkCode(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) throw new Fail("验证码错误");
        smsCodes.remove(phone);
    }

    private List<Order> ordersIn(String stage, Rider rider) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.stage.equals(stage) && (rider == null || (o.riderId != null && o.riderId == rider.id))) list.add(o);
        }
        return list;
    }

    private List<JsonObject> page(List<Order> list, Map<String, String> p) {
        int size = Math.max(1, number(p, "size", 15).intValue());
        int from = Math.max(0, (number(p, "current", 1).intValue() - 1) * size);
        List<JsonObject> out = new ArrayList<>();
        for (int i = from; i < Math.min(from + size, list.size()); i++) out.add(orderJson(list.get(i)));
        return out;
    }

    private JsonObject orderJson(Order o) {
        JsonObject j = new JsonObject();
        j.addProperty("id", o.id);
        j.addProperty("orderNum", o.orderNum);
        j.addProperty("distributionFee", o.distributionFee);
        j.addProperty("stage", o.stage);
        j.addProperty("createTime", o.createTime);
        if (o.completeTime != null) j.addProperty("completeTime", o.completeTime);
        j.add("shop", gson.toJsonTree(shops.get(o.shopId)));
        j.add("address", gson.toJsonTree(customers.get(o.customerId)));
        JsonArray goods = new JsonArray();
        for (Goods g : o.goods) {
            JsonObject shopGoods = new JsonObject();
            shopGoods.addProperty("goodsName", g.goodsName);
            JsonObject item = new JsonObject();
            item.addProperty("num", g.num);
            item.add("shopGoods", shopGoods);
            goods.add(item);
        }
        j.add("goodsList", goods);
        return j;
    }

    private Order order(Map<String, String> p) {
        Order o = orders.get(number(p, "orderId").intValue());
        if (o == null) throw new Fail("订单不存在");
        return o;
    }

    private Order ownOrder(Rider r, Map<String, String> p, String stage) {
        Order o = order(p);
        if (o.riderId == null || o.riderId != r.id) throw new Fail("不是您的订单");
        if (!stage.equals(o.stage)) throw new Fail("订单状态不符");
        return o;
    }

    private Object move(Order o, String stage) {
        o.stage = stage;
        o.stamp = ++stamp;
        return null;
    }

    private Bank bank(Rider r, int id) {
        for (Bank b : banks) {
            if (b.id == id && b.riderId == r.id) return b;
        }
        throw new Fail("账户不存在");
    }

    private void detail(Rider r, String orderNum, BigDecimal money, String type) {
        Detail d = new Detail();
        d.id = nextId++;
        d.riderId = r.id;
        d.orderNum = orderNum;
        d.money = money;
        d.type = type;
        d.createTime = now();
        details.add(d);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String required(Map<String, String> p, String name) {
        if (!notEmpty(p, name)) throw new Fail("缺少参数" + name);
        return p.get(name);
    }

    private static boolean notEmpty(Map<String, String> p, String name) {
        return p.get(name) != null && !p.get(name).isEmpty();
    }

    private static BigDecimal number(Map<String, String> p, String name) {
        try {
            return new BigDecimal(required(p, name));
        } catch (NumberFormatException e) {
            throw new Fail("参数" + name + "不正确");
        }
    }

    private static BigDecimal number(Map<String, String> p, String name, int fallback) {
        return notEmpty(p, name) ? number(p, name) : BigDecimal.valueOf(fallback);
    }

    private void open(String path, Handler handler) {
        apis.put(path, new Api(false, handler));
    }

    private void login(String path, Handler handler) {
        apis.put(path, new Api(true, handler));
    }

    // ---------------------------------------------------------------- types

    private interface Handler {
        /** Answers data (null for none), or throws Fail with the message to show. */
        Object handle(Rider rider, Map<String, String> params);
    }

    private static class Api {
        final boolean login;
        final Handler handler;

        Api(boolean login, Handler handler) {
            this.login = login;
            this.handler = handler;
        }
    }

    private static class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    /** seed.json */
    private static class Seed {
        String agreementTitle;
        String agreement;
        Map<String, String> dictionary;
        List<AppVersion> versions;
        List<Rider> riders;
        List<Shop> shops;
        List<Customer> customers;
        List<Order> orders;
        List<Bank> banks;
    }

    private static class Rider {
        int id;
        String phone, password, name, gender = "", age = "", idCardNo, headImg = "", cardFront, cardBack;
        BigDecimal account = BigDecimal.ZERO;
        double latitude, longitude;
    }

    private static class Shop {
        int id;
        String shopName, address, disAddress, phone;
        double latitude, longitude;
    }

    private static class Customer {
        int id;
        String address, phone;
        double latitude, longitude;
    }

    private static class Goods {
        String goodsName;
        int num;
    }

    private static class Order {
        int id, shopId, customerId;
        String orderNum, createTime, completeTime;
        BigDecimal distributionFee;
        List<Goods> goods = new ArrayList<>();
        String stage = WAITING;
        Integer riderId;
        transient long stamp;
    }

    private static class Bank {
        int id, riderId;
        String type = "0", bankName, accountNumber, name;
    }

    private static class Detail {
        int id, riderId;
        String orderNum, type, createTime;
        BigDecimal money;
    }

    private static class AppVersion {
        int osType, appType, code, status;
        String name;
    }
}
