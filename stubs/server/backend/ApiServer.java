/*
 * A stand-in for the app's backend: one in-memory HTTP server (JDK only) on 127.0.0.1 that answers every
 * endpoint the app calls under "/" and "/inpaint", with the {code,msg,data} envelope the app reads.
 * Users, works, products, orders and images live in memory and are gone when it stops.
 * Sign-in codes are printed on System.out; payments stay unpaid until GET /pay/notify?order=<id>;
 * the AI endpoints return the uploaded file as the result; /inpaint answers the uploaded image as Base64 (400 when it is no image).
 * Run: java stubs/server/backend/ApiServer.java PORT    Tests: ApiServer.start(0), port(), stop().
 */
package backend;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {

    private static final long DAY = 24L * 3600 * 1000;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    // endpoints that need a known username/token header pair (syncUser checks its query instead)
    private static final Set<String> WITH_USER = new HashSet<>(Arrays.asList(
            "user/visitorBindPhone", "user/getVipInfo", "user/uploadAvator", "work/getWork", "work/deleteWork",
            "pay/aliVipPay", "pay/wxVipPay", "vip/history", "hb/ava", "hb/checkHb", "hb/dispatchHb"));
    // AI endpoints -> the parameter each needs besides the multipart part "file" ("" for none)
    private static final Map<String, String> AI = new HashMap<>();
    private static final String JSON = "application/json; charset=utf-8";

    static {
        for (String p : ("pic/old pic/fix pic/colorful pic/scale pic/contrast pic/filter pic/fog aime/sex"
                + " pic/addDismiss").split(" ")) {
            AI.put(p, "");
        }
        AI.put("aime/old", "age");
        AI.put("aime/younger", "age");
        AI.put("cartoon/aiDeal", "aiid");
        AI.put("change/face", "model");
        AI.put("pic/aiDraw", "keys");
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final String base;
    private final SecureRandom random = new SecureRandom();

    // state, guarded by this
    private final Map<String, User> users = new HashMap<>();          // by username
    private final Map<String, String> smsCodes = new HashMap<>();     // phone -> code
    private final Map<String, Order> orders = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();        // path under /files/ -> bytes
    private final List<String> attribution = new ArrayList<>();       // baidu/* and dy/* calls
    private final List<Product> products = new ArrayList<>();
    private final List<Map<String, Object>> cartoons = new ArrayList<>();
    private final List<Map<String, Object>> models = new ArrayList<>();
    private final List<Map<String, Object>> comments = new ArrayList<>();
    private int rids = 100000;

    private static final class User {
        String username, token, rid, avator;
        long vipEnd;                                                  // millis; VIP while in the future
        final List<Map<String, Object>> works = new ArrayList<>();    // PicTasks, newest first
        final List<Map<String, Object>> records = new ArrayList<>();  // VipRecords, newest first
        final Map<Integer, long[]> coupons = new HashMap<>();         // product id -> {dispatched deadline or 0}
    }

    private static final class Product {
        final int id, days;
        final String title, dPrice, tag, tagColor;
        final BigDecimal price, oPrice, discount;                    // discount: the coupon for this product

        Product(int id, int days, String title, String price, String oPrice, String dPrice, String tag, String tagColor, String discount) {
            this.id = id;
            this.days = days;
            this.title = title;
            this.price = new BigDecimal(price);
            this.oPrice = new BigDecimal(oPrice);
            this.dPrice = dPrice;
            this.tag = tag;
            this.tagColor = tagColor;
            this.discount = discount == null ? null : new BigDecimal(discount);
        }
    }

    private static final class Order {
        String id;
        User user;
        Product product;
        int way;                                                      // 0 Alipay, 1 WeChat
        BigDecimal amount;
        boolean couponUsed, paid;
    }

    private static final class Req {
        String path;
        Headers headers;
        final Map<String, String> params = new HashMap<>();          // query and text parts
        final Map<String, byte[]> files = new HashMap<>();           // file parts
    }

    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        catalogue();
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
        System.out.println("ApiServer ready on " + base + " (inpaint: " + base + "inpaint)");
    }

    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        start(Integer.parseInt(args[0]));
        Thread.currentThread().join();
    }

    // ---- fixed data: products, models, cartoon styles, comments and the images they show ----

    private void catalogue() throws IOException {
        products.add(new Product(1, 7, "周卡会员", "12", "24", "每天1.7元", "", "NONE", null));
        products.add(new Product(2, 30, "月度会员", "32", "64", "每天1元", "热卖", "PINK", "5"));
        products.add(new Product(3, 90, "季度会员", "68", "138", "每天0.8元", "推荐", "YELLOW", null));
        products.add(new Product(4, 365, "年度会员", "98", "298", "每天0.3元", "超值", "RED", "30"));

        String[][] dics = {{"hot", "热门"}, {"guofeng", "中国风"}, {"qipao", "旗袍"}, {"student", "学生"}, {"wedding", "婚纱"}};
        int colour = 0x5080C0;
        for (String[] dic : dics) {
            for (int i = 1; i <= 2; i++) {
                String name = dic[0] + "-" + i + ".png";
                models.add(map("name", name, "dic", dic[1], "url", image("models/" + name, colour += 0x0A1F13)));
            }
        }
        String[] styles = {"日漫", "美漫", "3D", "手绘"};
        for (int id = 1; id <= styles.length; id++) {
            cartoons.add(map("id", id, "title", styles[id - 1],
                    "url", image("cartoon/" + id + "-result.png", colour += 0x130A1F),
                    "original", image("cartoon/" + id + "-original.png", 0x808080)));
        }
        String[][] said = {{"138****1024", "年度会员", "老照片修复", "老照片修得很清楚，颜色也自然。"},
                {"159****6621", "月度会员", "黑白上色", "给爷爷的黑白照上了色，全家都很喜欢。"}};
        for (int i = 0; i < said.length; i++) {
            comments.add(map("phone", said[i][0], "userTag", said[i][1], "commentDate", "2026-01-0" + (i + 1),
                    "content", said[i][3], "tag", said[i][2],
                    "headImage", image("comments/" + i + "-head.png", 0xE0A070),
                    "contentImageA", image("comments/" + i + "-after.png", 0x70B0E0),
                    "contentImageB", image("comments/" + i + "-before.png", 0x606060)));
        }
    }

    // a small solid-colour PNG kept under files/, answering its URL
    private String image(String path, int rgb) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int[] px = new int[64 * 64];
        Arrays.fill(px, rgb & 0xFFFFFF);
        img.setRGB(0, 0, 64, 64, px, 0, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return store(path, out.toByteArray());
    }

    private String store(String path, byte[] bytes) {
        files.put(path, bytes);
        return base + "files/" + path;
    }

    // ---- request handling ----

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = read(ex);
            synchronized (this) {
                reply = route(r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.path = ex.getRequestURI().getRawPath().substring(1);
        r.headers = ex.getRequestHeaders();
        query(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(r.headers.getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            multipart(body, type, r);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            query(new String(body, StandardCharsets.UTF_8), r.params);
        }
        return r;
    }

    private static void query(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            into.put(decode(key), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (Exception e) {                                       // a stray '%' in an unencoded value
            return s;
        }
    }

    // multipart/form-data: text parts go to params, parts with a filename to files
    private static void multipart(byte[] body, String type, Req r) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!b.find()) return;
        String delim = "--" + b.group(1);
        String s = new String(body, StandardCharsets.ISO_8859_1);    // one char per byte, so indexes match
        int pos = s.indexOf(delim);
        while (pos >= 0 && !s.startsWith("--", pos + delim.length())) {
            int start = s.indexOf("\r\n", pos) + 2;
            int headEnd = s.indexOf("\r\n\r\n", start);
            int next = headEnd < 0 ? -1 : s.indexOf("\r\n" + delim, headEnd);
            if (next < 0) return;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, next);
            String name = attr(head, "name"), filename = attr(head, "filename");
            if (name != null) {
                if (filename != null) r.files.put(name, data);
                else r.params.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private Reply route(Req r) throws IOException {
        String p = r.path;
        if (p.startsWith("files/")) {
            byte[] bytes = files.get(p.substring(6));
            return bytes == null ? new Reply(404, "text/plain", new byte[0]) : new Reply(200, imageType(bytes), bytes);
        }
        if (p.isEmpty()) {                                            // app/version's appHttpUrl
            return new Reply(200, "text/plain; charset=utf-8", "AI image backend stand-in".getBytes(StandardCharsets.UTF_8));
        }
        if (p.equals("inpaint")) return inpaint(r);
        if (p.startsWith("baidu/") || p.startsWith("dy/")) return attribution(r);

        User u = null;
        if (WITH_USER.contains(p) || AI.containsKey(p)) {
            u = user(r.headers.getFirst("username"), r.headers.getFirst("token"));
            if (u == null) return forbidden();
        }
        if (AI.containsKey(p)) return ai(r, u);
        switch (p) {
            case "user/sendSms": return sendSms(r.params.get("phone"));
            case "user/login": return login(r.params.get("username"), r.params.get("sms"));
            case "user/visitorLogin": return visitorLogin(r.params.get("username"));
            case "user/visitorBindPhone": return bindPhone(u, r.params.get("phone"), r.params.get("smsIn"));
            case "user/syncUser": {
                User s = user(r.params.get("username"), r.params.get("token"));
                return s == null ? forbidden() : ok(userJson(s));
            }
            case "user/getVipInfo": return ok(map("endTime", vip(u) ? DATE.format(time(u.vipEnd)) : ""));
            case "user/uploadAvator": return avatar(u, r.files.get("file"));
            case "user/vipCommentList": return ok(comments);
            case "work/getWork": return ok(u.works);
            case "work/deleteWork": return deleteWork(u, r.params.get("uidstr"));
            case "product/getList": return productList();
            case "vip/history": return ok(u.records);
            case "hb/ava": return ok(true);
            case "hb/checkHb": {
                List<Object> list = new ArrayList<>();
                for (Integer type : u.coupons.keySet()) list.add(hbDto(u, type));
                return ok(list);
            }
            case "hb/dispatchHb": return dispatchHb(u, r.params.get("type"));
            case "pay/aliVipPay": return pay(u, r.params.get("id"), 0);
            case "pay/wxVipPay": return pay(u, r.params.get("id"), 1);
            case "pay/notify": return notifyPaid(r.params.get("order"));
            case "cartoon/modelList": return ok(cartoons);
            case "change/modelList": return ok(models);
            case "app/version": return ok(map("appVersion", "2.0", "versionCode", "20", "necessary", "0",
                    "appName", "AI image", "appReleaseDate", "2026-01-01", "appHttpUrl", base, "appLog", "修复已知问题%n优化体验",
                    "appTag", "android"));
            default: return new Reply(404, JSON, envelope(404, "no such endpoint", null));
        }
    }

    // ---- users and sign-in ----

    private User user(String username, String token) {
        User u = username == null ? null : users.get(username);
        return u != null && u.token.equals(token) ? u : null;
    }

    private User newUser(String username) {
        User u = new User();
        u.username = username;
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.rid = String.valueOf(++rids);
        for (Product p : products) {
            if (p.discount != null) u.coupons.put(p.id, new long[]{0});
        }
        users.put(username, u);
        return u;
    }

    private static boolean vip(User u) {
        return u.vipEnd > System.currentTimeMillis();
    }

    private static Map<String, Object> userJson(User u) {
        return map("username", u.username, "token", u.token, "rid", u.rid, "userType", vip(u) ? "1" : "0",
                "free", 0, "avator", u.avator);
    }

    private Reply visitorLogin(String deviceId) {
        if (deviceId == null || deviceId.isEmpty()) return fail(-1, "参数错误");
        User u = users.get(deviceId);
        return ok(userJson(u != null ? u : newUser(deviceId)));
    }

    private Reply sendSms(String phone) {
        if (phone == null || !phone.matches("\\d{11}")) return fail(-1, "参数错误");
        int digits = 4 + random.nextInt(3);
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) code.append(random.nextInt(10));
        smsCodes.put(phone, code.toString());
        System.out.println("sendSms phone=" + phone + " code=" + code);
        return ok(null);
    }

    // true once, for the last code sent to that phone
    private boolean takeCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(smsCodes.get(phone))) return false;
        smsCodes.remove(phone);
        return true;
    }

    private Reply login(String phone, String code) {
        if (!takeCode(phone, code)) return fail(1003, "验证码错误");
        User u = users.get(phone);
        return ok(userJson(u != null ? u : newUser(phone)));
    }

    // the visitor becomes the phone's user; a phone that already has an account signs into it
    private Reply bindPhone(User visitor, String phone, String code) {
        if (!takeCode(phone, code)) return fail(1003, "验证码错误");
        User u = users.get(phone);
        if (u == null) {
            users.remove(visitor.username);
            visitor.username = phone;
            users.put(phone, visitor);
            u = visitor;
        }
        return ok(userJson(u));
    }

    private Reply avatar(User u, byte[] file) {
        if (file == null || file.length == 0) return fail(-2, "空文件");
        u.avator = store("avatars/" + u.rid + "-" + id() + ".jpg", file);
        return ok(u.avator);
    }

    // ---- works and AI ----

    private Reply ai(Req r, User u) {
        if (!vip(u)) return fail(-88, "您还不是vip");
        byte[] file = r.files.get("file");
        if (file == null || file.length == 0) return fail(-2, "空文件");
        String need = AI.get(r.path);
        String value = need.isEmpty() ? "-" : r.params.get(need);
        if (value == null || value.trim().isEmpty()) return fail(-1, "参数错误");
        if (need.equals("keys") && value.matches(".*(暴力|色情|赌博).*")) return fail(-4, "含有敏感词");
        if (need.equals("model") && !known(models, value) || need.equals("aiid") && !known(cartoons, value)) {
            return fail(-11, "模型不存在");
        }
        String uid = id();
        Map<String, Object> task = map("uid", uid, "pid", 0, "result", store("works/" + uid + ".jpg", file),
                "name", uid + ".jpg", "msg", "处理完成");
        u.works.add(0, task);
        return ok(task);
    }

    // a face model "/dic/name", or a cartoon style id
    private static boolean known(List<Map<String, Object>> list, String value) {
        for (Map<String, Object> m : list) {
            if (value.equals(m.containsKey("dic") ? "/" + m.get("dic") + "/" + m.get("name") : String.valueOf(m.get("id")))) return true;
        }
        return false;
    }

    private Reply deleteWork(User u, String uidstr) {
        if (uidstr == null) return fail(-1, "参数错误");
        List<String> uids = new ArrayList<>();
        Matcher m = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(uidstr);
        while (m.find()) uids.add(m.group(1).replaceAll("\\\\(.)", "$1"));
        for (Iterator<Map<String, Object>> it = u.works.iterator(); it.hasNext(); ) {
            Map<String, Object> w = it.next();
            if (uids.contains(w.get("uid"))) {
                files.remove("works/" + w.get("uid") + ".jpg");
                it.remove();
            }
        }
        return new Reply(200, JSON, envelope(0, "删除成功", null));
    }

    private Reply inpaint(Req r) throws IOException {
        byte[] image = r.files.get("image");
        if (image == null || r.files.get("mask") == null || ImageIO.read(new ByteArrayInputStream(image)) == null) {
            return new Reply(400, "text/plain", "image and mask required".getBytes(StandardCharsets.UTF_8));
        }
        return new Reply(200, "text/plain; charset=utf-8", Base64.getEncoder().encode(image));
    }

    // ---- products, coupons and billing ----

    private Product product(String id) {
        for (Product p : products) {
            if (String.valueOf(p.id).equals(id)) return p;
        }
        return null;
    }

    private Reply productList() {
        List<Object> list = new ArrayList<>();
        for (Product p : products) {
            list.add(map("id", p.id, "title", p.title, "price", p.price, "oPrice", p.oPrice, "dPrice", p.dPrice,
                    "tag", p.tag, "tagColor", p.tagColor, "selected", p.id == 2, "subscribe", false, "countdown", 0));
        }
        return ok(list);
    }

    private Map<String, Object> hbDto(User u, int type) {
        long left = (u.coupons.get(type)[0] - System.currentTimeMillis()) / 1000;
        return map("type", type, "expire", Math.max(0, left), "dispatched", u.coupons.get(type)[0] != 0,
                "discount", product(String.valueOf(type)).discount);
    }

    private Reply dispatchHb(User u, String type) {
        Product p = product(type);
        if (p == null || !u.coupons.containsKey(p.id)) return fail(-1, "参数错误");
        long[] coupon = u.coupons.get(p.id);
        if (coupon[0] == 0) coupon[0] = System.currentTimeMillis() + DAY;
        return ok(hbDto(u, p.id));
    }

    private Reply pay(User u, String productId, int way) {
        Product p = product(productId);
        if (p == null) return fail(-1, "参数错误");
        Order o = new Order();
        o.id = System.currentTimeMillis() + id().substring(0, 6);
        o.user = u;
        o.product = p;
        o.way = way;
        long[] coupon = u.coupons.get(p.id);
        o.couponUsed = coupon != null && coupon[0] > System.currentTimeMillis();
        o.amount = o.couponUsed ? p.price.subtract(p.discount) : p.price;
        orders.put(o.id, o);
        String paydata;
        // Both payloads only copy the shape of an Alipay order string or of WeChat Pay parameters
        // and carry no real signature, which those payment services verify, so neither would
        // accept them; the user becomes VIP only through pay/notify.
        if (way == 0) {
            paydata = "app_id=stand-in&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + o.id
                    + "&total_amount=" + o.amount.setScale(2).toPlainString() + "&subject=" + encode(p.title)
                    + "&notify_url=" + encode(base + "pay/notify") + "&sign=unsigned";
        } else {
            paydata = json(map("appId", "wx-stand-in", "partnerId", "stand-in", "prepayId", o.id,
                    "nonceStr", id(), "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "unsigned"));
        }
        return ok(map("paydata", paydata));
    }

    // the payment provider confirms an order: its user becomes VIP for the product's days
    private Reply notifyPaid(String orderId) {
        Order o = orderId == null ? null : orders.get(orderId);
        if (o == null) return fail(1, "无此订单");
        if (!o.paid) {
            o.paid = true;
            User u = o.user;
            u.vipEnd = Math.max(u.vipEnd, System.currentTimeMillis()) + o.product.days * DAY;
            if (o.couponUsed) u.coupons.remove(o.product.id);
            u.records.add(0, map("subject", o.product.title, "type", 0, "way", o.way,
                    "num", o.amount.stripTrailingZeros().toPlainString(), "time", TIME.format(LocalDateTime.now())));
        }
        return ok(null);
    }

    // ---- ad attribution: recorded; a lookup by ip finds one click ----

    private Reply attribution(Req r) {
        attribution.add(r.path + " " + r.params);
        int n = attribution.size();
        switch (r.path) {
            case "baidu/getByip": return ok(map("callback_url", base + "baidu/click/" + n));
            case "dy/getByIp": return ok("dy-" + n);
            default: return ok(null);                                 // active, register, orders, click/*
        }
    }

    // ---- helpers ----

    private String id() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    private static LocalDateTime time(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault());
    }

    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static String imageType(byte[] b) {
        return b.length > 3 && b[0] == (byte) 0x89 && b[1] == 'P' ? "image/png" : "image/jpeg";
    }

    private static Reply ok(Object data) {
        return new Reply(200, JSON, envelope(0, "ok", data));
    }

    private static Reply fail(int code, String msg) {
        return new Reply(200, JSON, envelope(code, msg, null));
    }

    private static Reply forbidden() {
        return new Reply(403, JSON, envelope(403, "登录失效，请重新登录", null));
    }

    private static byte[] envelope(int code, String msg, Object data) {
        return json(map("code", code, "msg", msg, "data", data)).getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    // ---- a small JSON writer: maps, lists, strings, numbers, booleans, null ----

    static String json(Object o) {
        StringBuilder sb = new StringBuilder();
        write(sb, o);
        return sb.toString();
    }

    private static void write(StringBuilder sb, Object o) {
        if (o == null) {
            sb.append("null");
        } else if (o instanceof BigDecimal) {
            sb.append(((BigDecimal) o).toPlainString());
        } else if (o instanceof Number || o instanceof Boolean) {
            sb.append(o);
        } else if (o instanceof Map) {
            sb.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                sb.append(sep);
                quote(sb, String.valueOf(e.getKey()));
                sb.append(':');
                write(sb, e.getValue());
                sep = ",";
            }
            sb.append('}');
        } else if (o instanceof Collection) {
            sb.append('[');
            String sep = "";
            for (Object item : (Collection<?>) o) {
                sb.append(sep);
                write(sb, item);
                sep = ",";
            }
            sb.append(']');
        } else {
            quote(sb, o.toString());
        }
    }

    private static void quote(StringBuilder sb, String s) {
        sb.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
            }
        }
        sb.append('"');
    }
}
