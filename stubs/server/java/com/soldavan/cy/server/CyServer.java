/* Stand-in backend for the app's tests and runs (not the real server): every ApiService endpoint the jobs call, the AMap REST calls and the video upload, with rules and in-memory state. */
package com.soldavan.cy.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static com.soldavan.cy.server.Json.obj;

/**
 * The app's backend, stood in for on 127.0.0.1: {@code new CyServer().start(0)}, then point the app at {@link #url()}.
 * Envelope {"result","bSucceed","errCode","errMsg"}; a bad or missing token answers errCode 403.
 * Order states (OrderStateUtils): 0 awaiting deposit, 3 deposit paid / choose a provider, 2 provider chosen (deposit only),
 * 5 provider chosen (paid in full), 8 accepted (deposit only), 10 accepted and paid in full, 15 completed, 18 one side
 * appraised, 20 both appraised, 200/210 refund requested, 205/240 refund refused, 230 refunded,
 * 100 cancelled unpaid, 101 cancelled and refunded, 102 cancelled with 10 % compensation, 103 cancelled by the provider,
 * 104 expired unpaid.
 */
public class CyServer {
    static final long HOUR = 3600_000L;
    static final int NOT_APPLIED = 2, PENDING = 0, APPROVED = 1, REJECTED = -1;
    static final String SEED = "server-seed.json";

    // ---- state -------------------------------------------------------------------------------------------------
    static final class User {
        String userid, phone, token, username = "", headUrl = "", accupation = "", intro = "", yxAccid, yxToken;
        int gendal, height, weight, bChecked, auditStatus = NOT_APPLIED;
        long birthday;
        double balance, lat, lng;
        String province = "", city = "", district = "", pushToken, pushTokenType, realName, idNumber;
        String auditVideo = "", auditVideoId = "", auditHead = "", rejectReason = "", videoUrl = "", snapshotUrl = "";
        List<String> tags = new ArrayList<>();
        List<Appraisal> received = new ArrayList<>();
        List<Long> cancels = new ArrayList<>();
    }

    static final class Appraisal {
        String ordernum, fromId, fromName, comment;
        int video, date;
        List<String> tags;
        long time;
    }

    static final class Order {
        String ordernum, buyer, seller = "", shopname, address, comment, sceneVideo, sceneVideoId;
        int skillid, statue;
        double price, payed, datehour, shoplat, shoplng, doneLat, doneLng;
        long starttime, createtime, latestpaytime;
        Set<String> appraised = new HashSet<>(), deleted = new HashSet<>();
        Map<String, Integer> prompt = new HashMap<>();
        List<String> declined = new ArrayList<>();
    }

    static final class Msg {
        long id, time;
        String userid, title, content, otherHeadUrl, ordernum;
        int kind; // 1 order message, 0 secretary message
        boolean read;
    }

    static final class Ledger {
        long id, time;
        String userid, headurl, name, ordernum, account, realname, failreason = "";
        int transactionType, type, status = 1; // type 1 income, 2 spend, 3 top-up, 4 withdrawal
        double money;
        boolean seen;
    }

    static final class PayIntent {
        String payId, ordernum, channel;
        int payType;
        double amount;
        boolean done;
    }

    static final class Stored {
        final byte[] bytes;
        final String type;
        Stored(byte[] b, String t) { bytes = b; type = t; }
    }

    static final class ApiError extends RuntimeException {
        final int code;
        private static final long serialVersionUID = 1L;
        ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    static final class Req {
        final Map<String, String> q;
        final HttpExchange ex;
        final byte[] body;
        Req(Map<String, String> q, HttpExchange ex, byte[] body) { this.q = q; this.ex = ex; this.body = body; }
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> byToken = new HashMap<>();
    private final Map<String, String[]> sms = new HashMap<>(); // phone -> {code, issuedAt, used}
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<Msg> msgs = new ArrayList<>();
    private final List<Ledger> ledger = new ArrayList<>();
    private final Map<String, PayIntent> payIntents = new LinkedHashMap<>();
    private final List<Map<String, Object>> complaints = new ArrayList<>();
    private final List<Map<String, Object>> pushes = new ArrayList<>();
    private final List<Map<String, Object>> dynamics = new ArrayList<>();
    private final Map<String, Stored> files = new HashMap<>();
    private final Map<String, String[]> nosTokens = new HashMap<>(); // nosToken -> {bucket, objName, used}
    private final Map<String, String> videoIds = new LinkedHashMap<>(); // vid -> objName
    private final Map<String, String> skills = new HashMap<>();
    private final List<String> appraisalTags = new ArrayList<>();
    private final List<Map<String, Object>> places = new ArrayList<>();
    private Map<String, Object> placeCity, payment, defaultAvatars;
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long seq = 1, userSeq = 30001, vidSeq = 100001, lastStamp, clockOffset;
    private HttpServer http;
    private ExecutorService pool;

    public CyServer() {
        loadSeed();
        routes();
    }

    public static void main(String[] args) throws IOException {
        CyServer s = new CyServer();
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in server on " + s.url());
    }

    public synchronized CyServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        http = null;
    }

    /** Base URL with a trailing slash, e.g. http://127.0.0.1:40123/ */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    // ---- getters and setters for tests ---------------------------------------------------------------------------
    public synchronized String smsCode(String phone) { String[] c = sms.get(phone); return c == null ? null : c[0]; }
    public synchronized String userIdByPhone(String phone) { User u = byPhone(phone); return u == null ? null : u.userid; }
    public synchronized String token(String userid) { return user(userid).token; }
    /** Signs a phone in as Login does (creating the user if new) and returns the token. */
    public synchronized String signIn(String phone) { return login(phone, null).token; }
    public synchronized double balance(String userid) { return user(userid).balance; }
    public synchronized void setBalance(String userid, double money) { user(userid).balance = r2(money); }
    public synchronized int gendal(String userid) { return user(userid).gendal; }
    public synchronized String username(String userid) { return user(userid).username; }
    public synchronized String headUrl(String userid) { return abs(user(userid).headUrl); }
    public synchronized int bChecked(String userid) { return user(userid).bChecked; }
    public synchronized String pushToken(String userid) { return user(userid).pushToken; }
    public synchronized String pushTokenType(String userid) { return user(userid).pushTokenType; }
    public synchronized double[] location(String userid) { User u = user(userid); return new double[]{u.lat, u.lng}; }
    public synchronized Map<String, Object> profile(String userid) { return userJson(user(userid)); }
    public synchronized int auditStatus(String userid) { return user(userid).auditStatus; }
    public synchronized String auditVideo(String userid) { return user(userid).auditVideo; }
    /** Moderation: 1 approves the provider audit, -1 rejects it with a reason. */
    public synchronized void setAuditResult(String userid, int status, String reason) {
        User u = user(userid);
        u.auditStatus = status;
        u.rejectReason = status == REJECTED ? (reason == null ? "" : reason) : "";
        if (status == APPROVED) {
            u.videoUrl = u.auditVideo;
            u.snapshotUrl = u.auditHead;
            dynamic(u, "加入了服务者");
        }
        secretary(u, "审核通知", status == APPROVED ? "恭喜您，服务者审核已通过" : "您的服务者审核未通过：" + u.rejectReason);
    }
    public synchronized int orderState(String ordernum) { sweep(); return order(ordernum).statue; }
    public synchronized double orderPayed(String ordernum) { return order(ordernum).payed; }
    public synchronized String orderSeller(String ordernum) { return order(ordernum).seller; }
    public synchronized String orderSceneVideo(String ordernum) { return order(ordernum).sceneVideo; }
    /** Order numbers where the user is buyer or provider, newest first. */
    public synchronized List<String> orders(String userid) {
        sweep();
        List<Order> l = new ArrayList<>();
        for (Order o : orders.values()) if (o.buyer.equals(userid) || o.seller.equals(userid)) l.add(o);
        l.sort(Comparator.comparingLong((Order o) -> o.createtime).reversed());
        return l.stream().map(o -> o.ordernum).collect(Collectors.toList());
    }
    /** Moderation of a refund request: approve -> 230 (money back to the buyer), refuse -> 240 (205 on a second request). */
    public synchronized void resolveRefund(String ordernum, boolean approve) {
        Order o = order(ordernum);
        if (o.statue != 200 && o.statue != 210) throw new IllegalStateException("no refund request on " + ordernum);
        User b = user(o.buyer), s = user(o.seller);
        if (approve) {
            move(b, o.payed, 3, 1, o, s.headUrl, false);
            move(s, -o.payed, 2, 2, o, b.headUrl, false);
            o.statue = 230;
            orderMsg(o, b, "退款成功，" + money(o.payed) + "元已退回余额");
        } else {
            o.statue = o.statue == 200 ? 240 : 205;
            orderMsg(o, b, "您的退款申请未通过");
        }
    }
    public synchronized List<Map<String, Object>> ledger(String userid) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Ledger e : ledger) if (e.userid.equals(userid)) {
            Map<String, Object> m = ledgerJson(e);
            m.put("id", e.id);
            m.put("account", e.account);
            m.put("realname", e.realname);
            l.add(m);
        }
        return l;
    }
    /** Settles the newest pending withdrawal of the user: ok -> status 1, else status 2 with the reason and money back. */
    public synchronized void settleWithdrawal(String userid, boolean ok, String reason) {
        for (int k = ledger.size() - 1; k >= 0; k--) {
            Ledger e = ledger.get(k);
            if (e.userid.equals(userid) && e.transactionType == 6 && e.status == 0) {
                e.status = ok ? 1 : 2;
                e.seen = false;
                if (!ok) {
                    e.failreason = reason == null ? "" : reason;
                    user(userid).balance = r2(user(userid).balance + e.money);
                }
                return;
            }
        }
        throw new IllegalStateException("no pending withdrawal for " + userid);
    }
    public synchronized List<Map<String, Object>> messages(String userid, int kind) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Msg m : msgs) if (m.userid.equals(userid) && m.kind == kind) l.add(msgJson(m));
        return l;
    }
    public synchronized List<Map<String, Object>> complaints() { return new ArrayList<>(complaints); }
    public synchronized List<Map<String, Object>> pushes() { return new ArrayList<>(pushes); }
    public synchronized List<Map<String, Object>> appraisals(String userid) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Appraisal a : user(userid).received)
            l.add(obj("ordernum", a.ordernum, "from", a.fromId, "video", a.video, "date", a.date, "tags", a.tags, "comment", a.comment));
        return l;
    }
    /** Bytes served at a URL of this server (uploads, video files), or null. */
    public synchronized byte[] file(String url) {
        String p = url.startsWith("http") ? url.substring(url.indexOf('/', url.indexOf("//") + 2)) : url;
        Stored s = files.get(p);
        return s == null ? null : s.bytes;
    }
    /** Moves the server clock (order expiry, completion time, SMS resend limit). */
    public synchronized void advanceClock(long ms) { clockOffset += ms; }
    public synchronized long now() { return System.currentTimeMillis() + clockOffset; }

    // ---- HTTP ----------------------------------------------------------------------------------------------------
    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.startsWith("application/x-www-form-urlencoded"))
                q.putAll(parseQuery(new String(body, StandardCharsets.UTF_8)));
            int f = path.indexOf("/files/"), n = path.indexOf("/nos/file/");
            if ("GET".equals(ex.getRequestMethod()) && (f >= 0 || n >= 0)) {
                Stored s;
                synchronized (this) { s = files.get(path.substring(f >= 0 ? f : n)); }
                if (s == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, s.type, s.bytes);
                return;
            }
            Req r = new Req(q, ex, body);
            String out;
            synchronized (this) {
                sweep();
                if (path.endsWith("/v3/place/around")) out = Json.write(placeAround(q));
                else if (path.endsWith("/v3/assistant/inputtips")) out = Json.write(inputTips(q));
                else if (path.endsWith("/nos/init")) out = Json.write(nosInit(q));
                else if (path.endsWith("/nos/upload")) out = Json.write(nosUpload(r));
                else out = Json.write(api(path, r));
            }
            send(ex, 200, "application/json; charset=utf-8", out.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    Json.write(envelope(null, false, 500, "服务器内部错误")).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Map<String, Object> api(String path, Req r) {
        int a = path.lastIndexOf("/API/");
        String route = a >= 0 ? path.substring(a) : path.endsWith("/File") ? "/File" : path;
        Function<Req, Object> h = routes.get(route.toLowerCase(Locale.ROOT));
        if (h == null) return envelope(null, false, 404, "接口不存在：" + path);
        try {
            return envelope(h.apply(r), true, 0, "");
        } catch (ApiError e) {
            return envelope(null, false, e.code, e.getMessage());
        }
    }

    private static Map<String, Object> envelope(Object result, boolean ok, int code, String msg) {
        return obj("result", result, "bSucceed", ok, "errCode", code, "errMsg", msg);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            int e = kv.indexOf('=');
            String k = e < 0 ? kv : kv.substring(0, e), v = e < 0 ? "" : kv.substring(e + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    // ---- parameters ----------------------------------------------------------------------------------------------
    private static String str(Req r, String k) { String v = r.q.get(k); return v == null ? "" : v.trim(); }
    private static String need(Req r, String k, String what) {
        String v = str(r, k);
        if (v.isEmpty()) throw new ApiError(400, what);
        return v;
    }
    private static double dbl(Req r, String k) {
        try { return Double.parseDouble(str(r, k)); } catch (NumberFormatException e) { throw new ApiError(400, "参数错误：" + k); }
    }
    private static long lng(Req r, String k, long def) {
        String v = str(r, k);
        if (v.isEmpty()) return def;
        try { return (long) Double.parseDouble(v); } catch (NumberFormatException e) { throw new ApiError(400, "参数错误：" + k); }
    }
    private static int num(Req r, String k, int def) { return (int) lng(r, k, def); }
    private static boolean bool(Req r, String k) { String v = str(r, k); return v.equalsIgnoreCase("true") || v.equals("1"); }
    private static ApiError fail(String msg) { return new ApiError(1, msg); }

    private User auth(Req r) {
        User u = byToken.get(str(r, "token"));
        if (u == null) throw new ApiError(403, "用户身份失效，请重新登录");
        return u;
    }

    // ---- routes --------------------------------------------------------------------------------------------------
    private void route(String path, Function<Req, Object> h) { routes.put(path.toLowerCase(Locale.ROOT), h); }

    private void routes() {
        route("/API/User/SendVerificationCode", this::sendCode);
        route("/API/User/Login", r -> {
            User u = login(str(r, "phone"), str(r, "verifyCode"));
            if (!str(r, "lat").isEmpty()) setLocation(u, r);
            return userJson(u);
        });
        route("/API/User/Logout", r -> {
            User u = auth(r);
            byToken.remove(u.token);
            u.token = null;
            u.pushToken = null;
            return null;
        });
        route("/API/User/UpdataUserInfo", this::updateUser);
        route("/File", this::upload);
        route("/API/User/UpdataUserDeviceInfo", r -> {
            User u = auth(r);
            u.pushTokenType = need(r, "tokenType", "缺少推送类型");
            u.pushToken = need(r, "deviceToken", "缺少推送token");
            return null;
        });
        route("/API/User/UpdataUserLocation", r -> { setLocation(auth(r), r); return null; });
        route("/API/User/Prompt", this::prompt);
        route("/API/User/GetUserBalance", r -> auth(r).balance);
        route("/API/User/GetUserBalanceDeail", this::balanceDetail);
        route("/API/User/Withdraw", this::withdraw);
        route("/API/User/CheckID", this::checkId);
        route("/API/ServerAudit/GetServerPersonV2", this::providers);
        route("/API/ServerAudit/GetServerPersoDetail", this::personDetail);
        route("/API/ServerAudit/ServerPersonAudit", this::audit);
        route("/API/ServerAudit/GetAuditResult", r -> {
            User u = auth(r);
            return obj("status", u.auditStatus, "rejectreason", u.rejectReason, "videourl", abs(u.auditVideo));
        });
        route("/API/ServerAudit/Complain", this::complain);
        route("/API/Order/CreatedOrderForDate", this::createOrder);
        route("/API/Order/Wxpay", r -> pay(r, "wx"));
        route("/API/Order/Alipay", r -> pay(r, "ali"));
        route("/API/Order/SetDatePerson", this::choose);
        route("/API/Order/IsAgree", this::agree);
        route("/API/Order/CancelDate", this::cancel);
        route("/API/Order/CompleteDate", this::complete);
        route("/API/Order/refund", this::refund);
        route("/API/Order/Appraise", this::appraise);
        route("/API/Order/getTags", this::tags);
        route("/API/Order/DeleteOrder", this::delete);
        route("/API/Order/GetOrderList", this::orderList);
        route("/API/Order/GetOrderDetail", this::orderDetail);
        route("/API/Order/CancelPrompt", r -> {
            User u = auth(r);
            mine(u, str(r, "ordernum")).prompt.remove(u.userid);
            return null;
        });
        route("/API/Message/GetOrderMessageList", r -> msgPage(r, 1));
        route("/API/Message/GetSecretaryMessageList", r -> msgPage(r, 0));
        route("/API/Message/SetMessageRead", r -> {
            User u = auth(r);
            int kind = num(r, "msgType", -1);
            if (kind != 0 && kind != 1) throw new ApiError(400, "参数错误：msgType");
            for (Msg m : msgs) if (m.userid.equals(u.userid) && m.kind == kind) m.read = true;
            return null;
        });
        route("/API/Message/ClearAllSystemMsg", r -> {
            User u = auth(r);
            msgs.removeIf(m -> m.userid.equals(u.userid) && m.kind == 0);
            return null;
        });
        route("/API/Message/GetDynamicMsg", r -> {
            auth(r);
            int size = Math.max(1, num(r, "pagesize", 10));
            List<Map<String, Object>> l = new ArrayList<>(dynamics);
            Collections.reverse(l);
            return l.subList(0, Math.min(size, l.size()));
        });
    }

    // ---- account -------------------------------------------------------------------------------------------------
    private Object sendCode(Req r) {
        String phone = str(r, "phones");
        if (!phone.matches("1[3-9]\\d{9}")) throw fail("手机号码格式不正确");
        String[] old = sms.get(phone);
        if (old != null && now() - Long.parseLong(old[1]) < 60_000) throw fail("发送过于频繁，请稍后再试");
        String code = String.format("%04d", random.nextInt(10000));
        sms.put(phone, new String[]{code, String.valueOf(now()), "0"});
        return obj("msgid", "sms" + (seq++), "result", "0", "desc", "提交成功", "failPhones", "");
    }

    /** Checks the SMS code (null = trusted test sign-in), creates the user on first sign-in and issues a new token. */
    private User login(String phone, String code) {
        if (!phone.matches("1[3-9]\\d{9}")) throw fail("手机号码格式不正确");
        if (code != null) {
            String[] c = sms.get(phone);
            if (c == null || !c[0].equals(code) || c[2].equals("1") || now() - Long.parseLong(c[1]) > 5 * 60_000)
                throw fail("验证码错误或已失效");
            c[2] = "1";
        }
        User u = byPhone(phone);
        if (u == null) {
            u = new User();
            u.userid = String.valueOf(userSeq++);
            u.phone = phone;
            u.yxAccid = "cy" + u.userid;
            u.yxToken = hex(16);
            users.put(u.userid, u);
        }
        if (u.token != null) byToken.remove(u.token);
        u.token = hex(16);
        byToken.put(u.token, u);
        return u;
    }

    private void setLocation(User u, Req r) {
        double lat = dbl(r, "lat"), lng = dbl(r, "lng");
        if (Math.abs(lat) > 90 || Math.abs(lng) > 180) throw new ApiError(400, "位置信息错误");
        u.lat = lat;
        u.lng = lng;
        u.province = str(r, "province");
        u.city = str(r, "city");
        u.district = str(r, "district");
    }

    private Object updateUser(Req r) {
        User u = auth(r);
        String name = need(r, "username", "请输入昵称");
        if (name.length() > 16) throw fail("昵称不能超过16个字");
        long birthday = lng(r, "birthday", u.birthday);
        if (birthday > now()) throw fail("生日不正确");
        if (r.q.containsKey("gendal")) { // registration form
            int g = num(r, "gendal", 0);
            if (g != 1 && g != 2) throw fail("请选择性别");
            u.username = name;
            u.birthday = birthday;
            u.gendal = g;
            if (u.headUrl.isEmpty()) u.headUrl = String.valueOf(defaultAvatars.get(String.valueOf(g)));
            secretary(u, "欢迎来到平台", "完成实名认证，邀约成功率更高哦");
            return obj("headUrl", abs(u.headUrl));
        }
        int h = num(r, "height", u.height), w = num(r, "weight", u.weight);
        if (h != 0 && (h < 100 || h > 250)) throw fail("身高不正确");
        if (w != 0 && (w < 30 || w > 200)) throw fail("体重不正确");
        u.username = name;
        u.birthday = birthday;
        u.height = h;
        u.weight = w;
        if (r.q.containsKey("accupation")) u.accupation = str(r, "accupation");
        if (r.q.containsKey("intro")) u.intro = str(r, "intro");
        return userJson(u);
    }

    private Object upload(Req r) {
        User u = auth(r);
        Map<String, Object[]> parts = multipart(r);
        Object[] p = parts.get("image");
        if (p == null || ((byte[]) p[1]).length == 0) throw fail("请选择要上传的图片");
        String path = store((byte[]) p[1], (String) p[0], (String) p[2]);
        u.headUrl = path;
        return abs(path);
    }

    private Object prompt(Req r) {
        User u = auth(r);
        int o = 0, m = 0, a = 0;
        for (Order x : orders.values())
            if ((x.buyer.equals(u.userid) || x.seller.equals(u.userid)) && !x.deleted.contains(u.userid)
                    && x.prompt.getOrDefault(u.userid, 0) > 0) o++;
        for (Msg x : msgs) if (x.userid.equals(u.userid) && !x.read) m++;
        for (Ledger x : ledger) if (x.userid.equals(u.userid) && !x.seen) a++;
        return obj("order", o, "message", m, "account", a);
    }

    /**
     * type 0 all, 1 income, 2 spend, 3 top-up, 4 withdrawal; newest first. lasttime is the cursor this answer hands out;
     * any other value (the app sends its clock on refresh) starts from the newest.
     */
    private Object balanceDetail(Req r) {
        User u = auth(r);
        int type = num(r, "type", 0), size = Math.max(1, num(r, "pagesize", 20));
        long last = lng(r, "lasttime", 0), before = Long.MAX_VALUE;
        if (type < 0 || type > 4) throw new ApiError(400, "参数错误：type");
        for (Ledger e : ledger) if (e.userid.equals(u.userid) && e.time == last) before = last; // a cursor handed out here
        List<Ledger> l = new ArrayList<>();
        for (Ledger e : ledger)
            if (e.userid.equals(u.userid) && (type == 0 || e.type == type) && e.time < before) l.add(e);
        l.sort(Comparator.comparingLong((Ledger e) -> e.time).reversed());
        l = l.subList(0, Math.min(size, l.size()));
        for (Ledger e : ledger) if (e.userid.equals(u.userid)) e.seen = true;
        return obj("data", l.stream().map(this::ledgerJson).collect(Collectors.toList()),
                "lasttime", l.isEmpty() ? last : l.get(l.size() - 1).time);
    }

    private Object withdraw(Req r) {
        User u = auth(r);
        double m = r2(dbl(r, "money"));
        String account = need(r, "account", "请输入支付宝账号"), name = need(r, "realname", "请输入真实姓名");
        if (m <= 0) throw fail("提现金额不正确");
        if (m > u.balance) throw fail("余额不足");
        Ledger e = move(u, -m, 6, 4, null, u.headUrl, true);
        e.status = 0;
        e.name = "余额提现";
        e.account = account;
        e.realname = name;
        secretary(u, "提现申请", "您申请提现" + money(m) + "元到支付宝，预计2天内到账");
        return null;
    }

    private Object checkId(Req r) {
        User u = auth(r);
        String name = str(r, "name"), id = str(r, "id").toUpperCase(Locale.ROOT);
        if (name.isEmpty()) return obj("success", false, "code", 1, "message", "姓名不能为空");
        if (!validId(id)) return obj("success", false, "code", 2, "message", "身份证号码不正确");
        for (User o : users.values())
            if (o != u && id.equals(o.idNumber)) return obj("success", false, "code", 3, "message", "该身份证已被认证");
        u.realName = name;
        u.idNumber = id;
        u.bChecked = 1;
        return obj("success", true, "code", 0, "message", "认证成功");
    }

    /** 18 characters, a real birth date, and the ISO 7064 MOD 11-2 check character. */
    static boolean validId(String id) {
        if (!id.matches("\\d{17}[\\dX]")) return false;
        try {
            LocalDate d = LocalDate.of(Integer.parseInt(id.substring(6, 10)), Integer.parseInt(id.substring(10, 12)),
                    Integer.parseInt(id.substring(12, 14)));
            if (d.getYear() < 1900 || d.isAfter(LocalDate.now())) return false;
        } catch (RuntimeException e) {
            return false;
        }
        int sum = 0;
        for (int k = 0; k < 17; k++) sum += (id.charAt(k) - '0') * ((1 << (17 - k)) % 11);
        int c = (12 - sum % 11) % 11;
        return id.charAt(17) == (c == 10 ? 'X' : (char) ('0' + c));
    }

    // ---- providers -----------------------------------------------------------------------------------------------
    /** Approved providers by distance from lat/lng, after the farthestDistance cursor (0 = first page). */
    private Object providers(Req r) {
        User u = auth(r);
        double lat = dbl(r, "lat"), lng = dbl(r, "lng");
        int cursor = num(r, "farthestDistance", 0), size = Math.max(1, num(r, "pagesize", 20));
        List<Object[]> l = new ArrayList<>();
        for (User p : users.values()) {
            if (p.auditStatus != APPROVED || p == u) continue;
            int d = (int) Math.round(distance(lat, lng, p.lat, p.lng));
            if (d <= 100_000 && (cursor <= 0 || d > cursor)) l.add(new Object[]{d, p});
        }
        l.sort(Comparator.comparingInt((Object[] o) -> (Integer) o[0]).thenComparing(o -> ((User) o[1]).userid));
        l = l.subList(0, Math.min(size, l.size()));
        List<Map<String, Object>> data = new ArrayList<>();
        for (Object[] o : l) {
            User p = (User) o[1];
            data.add(obj("userid", p.userid, "username", p.username, "gendal", p.gendal, "age", age(p), "birthday", p.birthday,
                    "height", p.height, "weight", p.weight, "headUrl", abs(p.headUrl), "distance", o[0], "tags", p.tags));
        }
        return obj("farthestDistance", l.isEmpty() ? cursor : l.get(l.size() - 1)[0], "serverPersonListData", data);
    }

    private Object personDetail(Req r) {
        auth(r);
        User p = users.get(str(r, "userid"));
        if (p == null) throw fail("用户不存在");
        int n = p.received.size();
        double stars = 0;
        int[] v = new int[3];
        List<Map<String, Object>> other = new ArrayList<>();
        for (Appraisal a : p.received) {
            stars += a.date;
            if (a.video >= 0 && a.video < 3) v[a.video]++;
            if (a.tags != null && !a.tags.isEmpty()) other.add(obj("name", a.fromName, "tags", a.tags));
        }
        return obj("userid", p.userid, "username", p.username, "headUrl", abs(p.headUrl), "age", age(p), "height", p.height,
                "weight", p.weight, "city", p.city, "accupation", p.accupation, "intro", p.intro,
                "stars", n == 0 ? 0.0 : r1(stars / n), "isAuthenticated", p.bChecked > 0, "gendal", p.gendal,
                "similarity", obj("videorate_l", pct(v[0], n), "videorate_m", pct(v[1], n), "videorate_h", pct(v[2], n)),
                "video", p.auditStatus == APPROVED ? obj("sdMp4Url", abs(p.videoUrl), "snapshotUrl", abs(p.snapshotUrl))
                        : obj("sdMp4Url", "", "snapshotUrl", ""),
                "tags", p.tags, "othertags", other);
    }

    private Object audit(Req r) {
        User u = auth(r);
        String video = need(r, "videourl", "请先录制认证视频"), head = need(r, "headurl", "请上传头像");
        String vid = str(r, "extentid");
        if (!vid.isEmpty() && !videoIds.containsKey(vid)) throw fail("认证视频不存在");
        if (u.auditStatus == APPROVED) throw fail("您已通过审核");
        u.auditVideo = video;
        u.auditVideoId = vid;
        u.auditHead = head;
        u.headUrl = head;
        u.rejectReason = "";
        u.auditStatus = PENDING;
        return null;
    }

    private Object complain(Req r) {
        User u = auth(r);
        String target = str(r, "complainuserid");
        if (!users.containsKey(target)) throw fail("被投诉人不存在");
        if (target.equals(u.userid)) throw fail("不能投诉自己");
        int type = num(r, "complaintype", -1);
        if (type < 0 || type > 3) throw fail("请选择投诉类型");
        complaints.add(obj("from", u.userid, "complainuserid", target, "complaintype", type, "content", str(r, "content"),
                "time", now()));
        return null;
    }

    // ---- orders --------------------------------------------------------------------------------------------------
    private Object createOrder(Req r) {
        User u = auth(r);
        if (!str(r, "buyer").equals(u.userid)) throw fail("下单用户与当前登录用户不一致");
        double price = r2(dbl(r, "price")), hours = dbl(r, "datehour");
        int skill = num(r, "skillid", 0);
        long start = lng(r, "starttime", 0), now = now();
        if (!skills.containsKey(String.valueOf(skill))) throw fail("约会类型不存在");
        if (price < 100 || price > 1000) throw fail("价格须在100到1000元之间");
        if (hours < 1 || hours > 8) throw fail("约会时长须在1到8小时之间");
        if (start < now + 2 * HOUR - 10 * 60_000) throw fail("约会开始时间须在两小时以后");
        Order o = new Order();
        o.shopname = need(r, "shopname", "请选择约会地点");
        o.shoplat = dbl(r, "shoplat");
        o.shoplng = dbl(r, "shoplng");
        o.address = str(r, "address");
        o.comment = str(r, "comment");
        o.buyer = u.userid;
        o.price = price;
        o.datehour = hours;
        o.skillid = skill;
        o.starttime = start;
        o.createtime = stamp();
        o.latestpaytime = o.createtime + 2 * HOUR;
        o.ordernum = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date(o.createtime)) + String.format("%04d", seq++ % 10000);
        orders.put(o.ordernum, o);
        dynamic(u, "发布了一个" + skill(o) + "邀约");
        return obj("ordernum", o.ordernum, "ordertype", skill, "buyer", o.buyer, "sellers", o.seller, "price", o.price,
                "shopname", o.shopname, "shoplat", o.shoplat, "shoplng", o.shoplng,
                "curstatexprietime", String.valueOf(o.latestpaytime), "statue", o.statue, "createtime", o.createtime,
                "latestpaytime", o.latestpaytime);
    }

    /**
     * balancePayType 1 = deposit (price/5, state 0), 2 = the full price (states 0, 2, 3, 8). With isUseBalance the balance is
     * used first: when it covers the rest the order is paid here (no pay data); otherwise what it covers is deducted
     * (useBalance 1) and pay data for the remainder is returned. Pay data never marks the order paid.
     */
    private Object pay(Req r, String channel) {
        User u = auth(r);
        Order o = mine(u, str(r, "ordernum"));
        if (!o.buyer.equals(u.userid)) throw fail("只有下单人可以支付");
        int type = num(r, "balancePayType", 0);
        double due;
        if (type == 1) {
            if (o.statue != 0) throw fail(o.statue == 104 ? "订单已失效，请重新下单" : "当前订单状态无法支付诚意金");
            due = r2(r2(o.price / 5) - o.payed);
        } else if (type == 2) {
            if (o.statue != 0 && o.statue != 2 && o.statue != 3 && o.statue != 8)
                throw fail(o.statue == 104 ? "订单已失效，请重新下单" : "当前订单状态无法支付全款");
            due = r2(o.price - o.payed);
        } else throw new ApiError(400, "参数错误：balancePayType");
        if (due <= 0) throw fail("订单已支付");
        int useBalance = 0;
        if (bool(r, "isUseBalance") && u.balance > 0) {
            double part = Math.min(u.balance, due);
            move(u, -part, 2, 2, o, seller(o) == null ? u.headUrl : seller(o).headUrl, true);
            o.payed = r2(o.payed + part);
            due = r2(due - part);
            if (due <= 0) {
                paid(o);
                return payResult(o, channel, null, 0);
            }
            useBalance = 1;
        }
        PayIntent p = new PayIntent();
        p.payId = "P" + o.ordernum + (seq++);
        p.ordernum = o.ordernum;
        p.channel = channel;
        p.payType = type;
        p.amount = due;
        payIntents.values().removeIf(i -> i.ordernum.equals(o.ordernum) && !i.done);
        payIntents.put(p.payId, p);
        return payResult(o, channel, p, useBalance);
    }

    private Map<String, Object> payResult(Order o, String channel, PayIntent p, int useBalance) {
        Object data = null;
        if (p != null && channel.equals("wx")) {
            Map<String, Object> d = new TreeMap<>();
            d.put("appid", payment.get("wxAppId"));
            d.put("noncestr", hex(8));
            d.put("package", "Sign=WXPay");
            d.put("partnerid", payment.get("wxPartnerId"));
            // The prepay id is built from the local pay id, whereas in WeChat Pay it comes back
            // from WeChat's unified-order call.
            d.put("prepayid", "wx" + p.payId);
            d.put("timestamp", String.valueOf(now() / 1000));
            d.put("sign", digest("MD5", join(d) + "&key=" + payment.get("signKey")).toUpperCase(Locale.ROOT));
            data = d;
        } else if (p != null) {
            Map<String, Object> d = new TreeMap<>();
            d.put("app_id", payment.get("alipayAppId"));
            d.put("biz_content", Json.write(obj("out_trade_no", p.payId, "total_amount", money(p.amount),
                    "subject", skill(o), "product_code", "QUICK_MSECURITY_PAY")));
            d.put("charset", "utf-8");
            d.put("method", "alipay.trade.app.pay");
            d.put("sign_type", "RSA2");
            d.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(now())));
            d.put("version", "1.0");
            String content = join(d);
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, Object> e : d.entrySet())
                sb.append(e.getKey()).append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), StandardCharsets.UTF_8)).append('&');
            // sign_type says RSA2, but this sign is a hex SHA-256 digest of the joined parameters
            // plus a shared key. Alipay instead verifies a Base64 RSA-SHA256 signature made with
            // the app's private key.
            data = sb.append("sign=").append(digest("SHA-256", content + payment.get("signKey"))).toString();
        }
        return obj("afterStatus", o.statue, "ordestatus", stateName(o, true), "useBalance", useBalance, "data", data);
    }

    /** State moves after money came in. */
    private void paid(Order o) {
        User b = user(o.buyer);
        boolean full = o.payed >= o.price;
        if (o.statue == 0 && (full || o.payed >= r2(o.price / 5))) {
            o.statue = 3;
            orderMsg(o, b, full ? "全款支付成功，快去选择约会对象吧" : "诚意金支付成功，快去选择约会对象吧");
        } else if (o.statue == 2 && full) {
            o.statue = 5;
            orderMsg(o, user(o.seller), "对方已支付全款，请尽快确认是否赴约");
        } else if (o.statue == 8 && full) {
            o.statue = 10;
            orderMsg(o, user(o.seller), "对方已支付全款，请按时赴约");
        }
    }

    private Object choose(Req r) {
        User u = auth(r);
        Order o = mine(u, str(r, "orderId"));
        if (!o.buyer.equals(u.userid)) throw fail("只有下单人可以选择约会对象");
        if (o.statue != 3) throw fail(o.statue == 0 ? "请先支付诚意金" : "当前订单状态无法选择约会对象");
        User s = users.get(str(r, "seller"));
        if (s == null || s.auditStatus != APPROVED || s == u) throw fail("该服务者暂不可选");
        o.seller = s.userid;
        o.statue = o.payed >= o.price ? 5 : 2;
        orderMsg(o, s, "您收到一个新的" + skill(o) + "邀约，请尽快确认是否赴约");
        return orderResult(o, u, "选择成功，等待对方确认");
    }

    private Object agree(Req r) {
        User u = auth(r);
        Order o = mine(u, str(r, "ordernum"));
        if (!o.seller.equals(u.userid)) throw fail("只有受邀的服务者可以操作");
        if (o.statue != 2 && o.statue != 5) throw fail("当前订单状态无法操作");
        User b = user(o.buyer);
        if (bool(r, "isAgree")) {
            o.statue = o.statue == 5 ? 10 : 8;
            orderMsg(o, b, o.statue == 10 ? "对方已同意赴约，请按时赴约" : "对方已同意赴约，请支付全款");
            dynamic(u, "接受了一个" + skill(o) + "邀约");
            return orderResult(o, u, "赴约成功");
        }
        o.declined.add(u.userid);
        o.prompt.remove(u.userid);
        o.seller = "";
        o.statue = 3;
        orderMsg(o, b, "对方已拒绝赴约，请重新选择约会对象");
        return orderResult(o, u, "您已拒绝赴约");
    }

    /**
     * Buyer: below state 8 everything paid goes back to the balance; from 8 on 10 % of the price goes to the provider.
     * Provider (states 2-10): the buyer gets everything back; more than two cancellations in a month end the provider status.
     */
    private Object cancel(Req r) {
        User u = auth(r);
        Order o = mine(u, str(r, "ordernum"));
        User b = user(o.buyer), s = seller(o);
        if (o.buyer.equals(u.userid)) {
            if (!Arrays.asList(0, 2, 3, 5, 8, 10).contains(o.statue)) throw fail("当前订单状态无法取消");
            if (o.statue >= 8) {
                double comp = Math.min(r2(o.price / 10), o.payed);
                move(s, comp, 1, 1, o, b.headUrl, false);
                if (o.payed - comp > 0) move(b, r2(o.payed - comp), 3, 1, o, s.headUrl, true);
                o.statue = 102;
            } else {
                if (o.payed > 0) move(b, o.payed, 3, 1, o, s == null ? b.headUrl : s.headUrl, true);
                o.statue = o.payed > 0 ? 101 : 100;
            }
            if (s != null) orderMsg(o, s, "对方已取消订单");
        } else {
            if (!Arrays.asList(2, 5, 8, 10).contains(o.statue)) throw fail("当前订单状态无法取消");
            if (o.payed > 0) move(b, o.payed, 3, 1, o, u.headUrl, false);
            o.statue = 103;
            orderMsg(o, b, "服务者已取消订单，已付款项已退回余额");
            long monthStart = LocalDate.now(ZoneId.systemDefault()).withDayOfMonth(1).atStartOfDay(ZoneId.systemDefault())
                    .toInstant().toEpochMilli() + clockOffset;
            u.cancels.add(now());
            if (u.cancels.stream().filter(t -> t >= monthStart).count() > 2) {
                u.auditStatus = REJECTED;
                u.rejectReason = "当月取消订单超过两次，服务者资格已取消";
                secretary(u, "服务者资格", u.rejectReason);
            }
        }
        return orderResult(o, u, "订单取消成功");
    }

    private Object complete(Req r) {
        User u = auth(r);
        Order o = mine(u, str(r, "ordernum"));
        if (!o.seller.equals(u.userid)) throw fail("只有服务者可以完成约会");
        if (o.statue != 10) throw fail("当前状态无法完成该操作");
        if (now() < o.starttime) throw fail("约会尚未开始，无法完成");
        String video = need(r, "scenevideo", "请录制约会现场视频");
        String vid = str(r, "extentid");
        if (!vid.isEmpty() && !videoIds.containsKey(vid)) throw fail("现场视频不存在");
        double lat = dbl(r, "lat"), lng = dbl(r, "lng");
        if (distance(lat, lng, o.shoplat, o.shoplng) > 1000) throw fail("您不在约会地点附近，无法完成约会");
        o.sceneVideo = video;
        o.sceneVideoId = vid;
        o.doneLat = lat;
        o.doneLng = lng;
        o.statue = 15;
        User b = user(o.buyer);
        move(u, o.payed, 1, 1, o, b.headUrl, false);
        orderMsg(o, b, "约会已完成，快去评价吧");
        o.prompt.put(u.userid, 1);
        dynamic(u, "完成了一次" + skill(o) + "约会");
        return orderResult(o, u, "约会完成");
    }

    private Object refund(Req r) {
        User u = auth(r);
        Order o = mine(u, str(r, "ordernum"));
        if (!o.buyer.equals(u.userid)) throw fail("只有下单人可以申请退款");
        if (!Arrays.asList(15, 18, 20, 205, 240).contains(o.statue)) throw fail("当前订单状态无法申请退款");
        o.statue = o.statue == 205 || o.statue == 240 ? 210 : 200;
        orderMsg(o, user(o.seller), "对方已发起退款申请");
        return null;
    }

    private Object appraise(Req r) {
        User u = auth(r);
        Order o = mine(u, str(r, "ordernum"));
        if (o.statue != 15 && o.statue != 18) throw fail("当前订单状态无法评价");
        if (o.appraised.contains(u.userid)) throw fail("您已评价过该订单");
        int video = num(r, "video", -1);
        if (video < 0 || video > 2) throw new ApiError(400, "参数错误：video");
        User other = user(o.buyer.equals(u.userid) ? o.seller : o.buyer);
        Appraisal a = new Appraisal();
        a.ordernum = o.ordernum;
        a.fromId = u.userid;
        a.fromName = mask(u.username);
        a.video = video;
        a.date = Math.max(0, Math.min(5, num(r, "date", 0)));
        a.comment = str(r, "buyerComment");
        a.time = now();
        a.tags = new ArrayList<>();
        for (String t : str(r, "tags").split("[,，|]")) {
            t = t.trim();
            if (t.matches("\\d+") && Integer.parseInt(t) >= 1 && Integer.parseInt(t) <= appraisalTags.size())
                t = appraisalTags.get(Integer.parseInt(t) - 1);
            if (!t.isEmpty() && !a.tags.contains(t)) a.tags.add(t);
        }
        other.received.add(a);
        o.appraised.add(u.userid);
        o.statue = o.appraised.size() >= 2 ? 20 : 18;
        orderMsg(o, other, "对方已评价");
        return orderResult(o, u, "评价成功");
    }

    private Object tags(Req r) {
        User u = auth(r);
        mine(u, str(r, "ordernum"));
        List<Integer> ids = new ArrayList<>();
        for (int k = 1; k <= appraisalTags.size(); k++) ids.add(k);
        Collections.shuffle(ids, random);
        List<Map<String, Object>> l = new ArrayList<>();
        for (int id : ids.subList(0, Math.min(6, ids.size())))
            l.add(obj("tag", appraisalTags.get(id - 1), "tagid", id, "isChecked", false));
        return l;
    }

    private Object delete(Req r) {
        User u = auth(r);
        Order o = mine(u, str(r, "ordernum"));
        if (!(o.statue == 20 || o.statue == 205 || o.statue == 230 || o.statue == 240 || (o.statue >= 100 && o.statue <= 110)))
            throw fail("当前订单状态无法删除");
        o.deleted.add(u.userid);
        o.prompt.remove(u.userid);
        return null;
    }

    /**
     * type = Order_Type ordinal: 0 all, 1 to be completed, 2 done, 3 cancelled, 4 waiting for me; newest first. lastTime is
     * the cursor this answer hands out (a createtime); any other value (the app sends its clock on refresh) starts from the newest.
     */
    private Object orderList(Req r) {
        User u = auth(r);
        int type = num(r, "type", 0), size = Math.max(1, num(r, "pagesize", 10));
        long last = lng(r, "lastTime", 0), before = Long.MAX_VALUE;
        if (type < 0 || type > 4) throw new ApiError(400, "参数错误：type");
        for (Order o : orders.values()) if (o.createtime == last) before = last; // a cursor handed out here
        List<Order> l = new ArrayList<>();
        for (Order o : orders.values()) {
            boolean buyer = o.buyer.equals(u.userid);
            if (!buyer && !o.seller.equals(u.userid) || o.deleted.contains(u.userid) || o.createtime >= before) continue;
            int s = o.statue;
            boolean open = s < 20, closed = s == 20 || s >= 200, cancelled = s >= 100 && s < 200;
            boolean todo = buyer ? (s == 0 || s == 3 || s == 8) : (s == 2 || s == 5 || s == 10 || s == 200 || s == 210);
            todo |= (s == 15 || s == 18) && !o.appraised.contains(u.userid);
            if (type == 0 || type == 1 && open || type == 2 && closed || type == 3 && cancelled || type == 4 && todo) l.add(o);
        }
        l.sort(Comparator.comparingLong((Order o) -> o.createtime).reversed());
        l = l.subList(0, Math.min(size, l.size()));
        List<Map<String, Object>> data = new ArrayList<>();
        for (Order o : l) {
            Map<String, Object> m = orderJson(o, u);
            m.put("ordestatus", m.get("statuename"));
            m.put("bprompt", o.prompt.getOrDefault(u.userid, 0));
            data.add(m);
        }
        return obj("dataList", data, "lastTime", l.isEmpty() ? last : l.get(l.size() - 1).createtime);
    }

    private Object orderDetail(Req r) {
        User u = auth(r);
        return orderJson(mine(u, str(r, "ordernum")), u);
    }

    private Map<String, Object> orderJson(Order o, User me) {
        boolean buyer = o.buyer.equals(me.userid);
        List<Map<String, Object>> persons = new ArrayList<>();
        User other = buyer ? seller(o) : user(o.buyer);
        if (other != null)
            persons.add(obj("id", other.userid, "name", other.username, "headUrl", abs(other.headUrl),
                    "isServer", other.auditStatus == APPROVED, "isVideoCertified", other.auditStatus == APPROVED,
                    "isCardCertified", other.bChecked > 0));
        return obj("ordernum", o.ordernum, "statue", o.statue, "statuename", stateName(o, buyer), "isFrom", buyer,
                "isAppraise", !o.appraised.contains(me.userid), "isFinished", o.statue == 10 && now() >= o.starttime,
                "skillName", skill(o), "shopname", o.shopname, "address", o.address, "shoplat", o.shoplat, "shoplng", o.shoplng,
                "price", o.price, "payed", o.payed, "starttime", o.starttime, "createtime", o.createtime,
                "latestpaytime", o.latestpaytime, "datehour", o.datehour, "comment", o.comment, "datePersons", persons);
    }

    private Map<String, Object> orderResult(Order o, User me, String msg) {
        return obj("ordernum", o.ordernum, "afterStatus", o.statue, "createtime", String.valueOf(o.createtime), "msg", msg,
                "ordestatus", stateName(o, o.buyer.equals(me.userid)),
                "payStatus", o.payed >= o.price ? 2 : o.payed >= r2(o.price / 5) ? 1 : 0);
    }

    static String stateName(Order o, boolean buyer) {
        switch (o.statue) {
            case 0: return "待支付诚意金";
            case 2: return buyer ? "等待对方同意赴约" : "待同意赴约";
            case 3: return "待选择约会对象";
            case 5: return buyer ? "已付全款，等待对方同意赴约" : "待同意赴约";
            case 8: return buyer ? "对方已同意赴约，待付全款" : "已同意赴约，等待对方付全款";
            case 10: return "待约会";
            case 15: return "约会已完成，待评价";
            case 18: return o.appraised.contains(buyer ? o.buyer : o.seller) ? "等待对方评价" : "待评价";
            case 20: return "已完成";
            case 100: return "已取消";
            case 101: return "已取消，款项已退回";
            case 102: return "已取消，已扣除10%赔偿金";
            case 103: return buyer ? "服务者已取消" : "已取消";
            case 104: return "订单已失效";
            case 200: case 210: return buyer ? "退款审核中" : "对方已发起退款申请";
            case 205: case 240: return "退款未通过";
            case 230: return "退款成功";
            default: return "未知状态";
        }
    }

    /** Unpaid orders expire 2 h after creation (money already taken from the balance goes back). */
    private void sweep() {
        for (Order o : orders.values())
            if (o.statue == 0 && now() > o.latestpaytime) {
                User b = user(o.buyer);
                if (o.payed > 0) move(b, o.payed, 3, 1, o, b.headUrl, false);
                o.statue = 104;
                orderMsg(o, b, "订单超时未支付，已失效");
            }
    }

    // ---- messages ------------------------------------------------------------------------------------------------
    private Object msgPage(Req r, int kind) {
        User u = auth(r);
        int size = Math.max(1, num(r, "pagesize", 20));
        long last = lng(r, "lastid", 0);
        List<Msg> l = new ArrayList<>();
        for (Msg m : msgs) if (m.userid.equals(u.userid) && m.kind == kind && (last <= 0 || m.id < last)) l.add(m);
        l.sort(Comparator.comparingLong((Msg m) -> m.id).reversed());
        l = l.subList(0, Math.min(size, l.size()));
        return obj("data", l.stream().map(this::msgJson).collect(Collectors.toList()), "lastid", l.isEmpty() ? last : l.get(l.size() - 1).id);
    }

    private Map<String, Object> msgJson(Msg m) {
        return obj("id", m.id, "title", m.title, "content", m.content,
                "time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(m.time)),
                "bread", m.read ? 1 : 0, "otherHeadUrl", abs(m.otherHeadUrl), "ordernum", m.ordernum);
    }

    /** An order message to one party: red dot on the order, message, push to the device. */
    private void orderMsg(Order o, User to, String content) {
        if (to == null) return;
        User other = to.userid.equals(o.buyer) ? seller(o) : user(o.buyer);
        Msg m = msg(to, 1, skill(o), content, other == null ? "" : other.headUrl);
        m.ordernum = o.ordernum;
        o.prompt.put(to.userid, 1);
        push(to, obj("type", 1, "orderid", o.ordernum, "invitedid", o.seller, "ownerid", o.buyer, "url", "",
                "msgid", String.valueOf(m.id), "title", skill(o), "content", content));
    }

    private void secretary(User to, String title, String content) {
        Msg m = msg(to, 0, title, content, "");
        push(to, obj("type", 2, "orderid", "", "invitedid", "", "ownerid", "", "url", "", "msgid", String.valueOf(m.id),
                "title", title, "content", content));
    }

    private Msg msg(User to, int kind, String title, String content, String head) {
        Msg m = new Msg();
        m.id = seq++;
        m.userid = to.userid;
        m.kind = kind;
        m.title = title;
        m.content = content;
        m.otherHeadUrl = head;
        m.time = now();
        msgs.add(m);
        return m;
    }

    private void push(User to, Map<String, Object> bean) {
        if (to.pushToken == null || to.pushToken.isEmpty()) return;
        pushes.add(obj("userid", to.userid, "deviceToken", to.pushToken, "title", bean.get("title"),
                "content", bean.get("content"), "customContent", Json.write(bean)));
    }

    private void dynamic(User u, String what) {
        dynamics.add(obj("username", mask(u.username), "actiondesc", what));
    }

    // ---- money ---------------------------------------------------------------------------------------------------
    /** Changes a balance and writes the ledger line (transactionType 1 income, 2 spend, 3 refund, 6 withdrawal). */
    private Ledger move(User u, double amount, int transactionType, int type, Order o, String head, boolean own) {
        u.balance = r2(u.balance + amount);
        Ledger e = new Ledger();
        e.id = seq++;
        e.userid = u.userid;
        e.time = stamp();
        e.money = r2(Math.abs(amount));
        e.transactionType = transactionType;
        e.type = type;
        e.headurl = head;
        e.name = o == null ? "" : skill(o);
        e.ordernum = o == null ? null : o.ordernum;
        e.seen = own;
        ledger.add(e);
        return e;
    }

    private Map<String, Object> ledgerJson(Ledger e) {
        return obj("headurl", abs(e.headurl), "orderskillname", e.name, "transactionType", e.transactionType, "money", e.money,
                "type", e.type, "status", e.status, "time", e.time, "failreason", e.failreason, "ordernum", e.ordernum);
    }

    // ---- AMap REST -----------------------------------------------------------------------------------------------
    private Object placeAround(Map<String, String> q) {
        // Only an empty key is refused here and any other value is accepted, whereas AMap's web
        // service checks the key and answers INVALID_USER_KEY for one it does not know.
        if (q.getOrDefault("key", "").isEmpty())
            return obj("status", "0", "count", "0", "info", "INVALID_USER_KEY", "infocode", "10001",
                    "suggestion", obj("keywords", List.of(), "cities", List.of()), "pois", List.of());
        double[] at = lngLat(q.get("location"));
        if (at == null)
            return obj("status", "0", "count", "0", "info", "INVALID_PARAMS", "infocode", "20000",
                    "suggestion", obj("keywords", List.of(), "cities", List.of()), "pois", List.of());
        List<String> words = new ArrayList<>();
        for (String w : q.getOrDefault("keywords", "").split("\\|")) if (!w.trim().isEmpty()) words.add(w.trim());
        int radius = Math.min(50_000, parseInt(q.get("radius"), 3000));
        int page = Math.max(1, parseInt(q.get("page"), 1)), offset = Math.max(1, Math.min(25, parseInt(q.get("offset"), 20)));
        String types = q.getOrDefault("types", ""), city = q.getOrDefault("city", "");
        boolean cityLimit = "true".equalsIgnoreCase(q.get("citylimit"));
        List<Object[]> hits = new ArrayList<>();
        // The search runs only over the places loaded from the seed file, unlike AMap, which
        // searches its own POI database.
        for (Map<String, Object> p : places) {
            int d = (int) Math.round(distance(at[1], at[0], ((Number) p.get("lat")).doubleValue(), ((Number) p.get("lng")).doubleValue()));
            if (d > radius || !words.isEmpty() && !matches(p, words)) continue;
            if (!types.isEmpty() && Arrays.stream(types.split("\\|")).noneMatch(t ->
                    String.valueOf(p.get("typecode")).startsWith(t) || String.valueOf(p.get("type")).contains(t))) continue;
            if (cityLimit && !city.isEmpty() && !inCity(p, city)) continue;
            hits.add(new Object[]{d, p});
        }
        hits.sort(Comparator.comparingInt(o -> (Integer) o[0]));
        List<Map<String, Object>> pois = new ArrayList<>();
        for (Object[] h : hits.subList(Math.min(hits.size(), (page - 1) * offset), Math.min(hits.size(), page * offset))) {
            Map<String, Object> p = place(h[1]);
            pois.add(obj("id", p.get("id"), "name", p.get("name"), "type", p.get("type"), "typecode", p.get("typecode"),
                    "biz_type", "", "address", p.get("address"), "location", p.get("lng") + "," + p.get("lat"),
                    "biz_ext", obj("rating", p.get("rating"), "meal_ordering", "0", "cost", p.get("cost")),
                    "pname", p.get("pname"), "cityname", p.get("cityname"), "adname", p.get("adname"), "shopinfo", "0",
                    "tel", p.get("tel"), "distance", String.valueOf(h[0]), "importance", List.of(), "shopid", List.of(),
                    "poiweight", List.of(),
                    "photos", List.of(obj("url", abs(String.valueOf(p.get("photo"))), "title", List.of(), "provider", List.of()))));
        }
        return obj("status", "1", "count", String.valueOf(hits.size()), "info", "OK", "infocode", "10000",
                "suggestion", obj("keywords", List.of(), "cities", List.of()), "pois", pois);
    }

    /**
     * No key is read here, so tips are answered without one, whereas AMap's input tips service
     * needs the key parameter and refuses a request that lacks it.
     */
    private Object inputTips(Map<String, String> q) {
        String kw = q.getOrDefault("keywords", "").trim(), city = q.getOrDefault("city", "");
        double[] at = lngLat(q.get("location"));
        List<Object[]> hits = new ArrayList<>();
        if (!kw.isEmpty())
            for (Map<String, Object> p0 : places) {
                Map<String, Object> p = place(p0);
                if (!matches(p, List.of(kw)) && !String.valueOf(p.get("address")).contains(kw)) continue;
                double d = at == null ? 0 : distance(at[1], at[0], ((Number) p.get("lat")).doubleValue(), ((Number) p.get("lng")).doubleValue());
                hits.add(new Object[]{!city.isEmpty() && inCity(p, city) ? 0 : 1, d, p});
            }
        hits.sort(Comparator.comparingInt((Object[] o) -> (Integer) o[0]).thenComparingDouble(o -> (Double) o[1]));
        List<Map<String, Object>> tips = new ArrayList<>();
        for (Object[] h : hits) {
            @SuppressWarnings("unchecked") Map<String, Object> p = (Map<String, Object>) h[2];
            tips.add(obj("id", p.get("id"), "name", p.get("name"), "district", "" + p.get("pname") + p.get("adname"),
                    "adcode", p.get("adcode"), "location", p.get("lng") + "," + p.get("lat"), "address", p.get("address")));
        }
        return obj("status", "1", "info", "OK", "tips", tips);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> place(Object p) {
        Map<String, Object> m = new LinkedHashMap<>(placeCity);
        m.putAll((Map<String, Object>) p);
        return m;
    }

    private boolean matches(Map<String, Object> p, List<String> words) {
        String hay = (p.get("name") + " " + p.get("type") + " " + p.get("keywords")).toLowerCase(Locale.ROOT);
        for (String w : words) if (hay.contains(w.toLowerCase(Locale.ROOT))) return true;
        return false;
    }

    private boolean inCity(Map<String, Object> p, String city) {
        Map<String, Object> m = place(p);
        return city.equals(m.get("citycode")) || city.equals(m.get("adcode")) || String.valueOf(m.get("cityname")).startsWith(city)
                || city.startsWith(String.valueOf(m.get("cityname")));
    }

    // ---- video upload (contract of NOSUpload) ------------------------------------------------------------------------
    private Object nosInit(Map<String, String> q) {
        String name = q.getOrDefault("originFileName", "").trim(), accid = q.getOrDefault("accid", "");
        if (name.isEmpty()) return obj("code", 400, "msg", "缺少文件名");
        if (!accid.isEmpty()) {
            User u = null;
            for (User x : users.values()) if (accid.equals(x.yxAccid)) u = x;
            if (u == null || !u.yxToken.equals(q.getOrDefault("token", ""))) return obj("code", 403, "msg", "accid或token无效");
        }
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).replaceAll("[^A-Za-z0-9]", "") : "";
        String obj = hex(12) + (ext.isEmpty() ? "" : "." + ext.toLowerCase(Locale.ROOT)), token = hex(16);
        nosTokens.put(token, new String[]{"cy-video", obj, "0"});
        return obj("code", 200, "ret", obj("nosToken", token, "bucket", "cy-video", "objName", obj));
    }

    private Object nosUpload(Req r) {
        String[] t = nosTokens.get(String.valueOf(r.ex.getRequestHeaders().getFirst("x-nos-token")));
        String bucket = r.q.getOrDefault("bucket", ""), name = r.q.getOrDefault("objName", "");
        if (t == null || t[2].equals("1") || !t[0].equals(bucket) || !t[1].equals(name)) return obj("code", 403, "msg", "上传凭证无效");
        if (r.body.length == 0) return obj("code", 400, "msg", "文件为空");
        t[2] = "1";
        files.put("/nos/file/" + name, new Stored(r.body, name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream"));
        String vid = String.valueOf(vidSeq++);
        videoIds.put(vid, name);
        return obj("code", 200, "ret", obj("vid", vid, "objName", name));
    }

    // ---- multipart and files -------------------------------------------------------------------------------------
    /** name -> {filename, bytes, content type} */
    private static Map<String, Object[]> multipart(Req r) {
        String ct = String.valueOf(r.ex.getRequestHeaders().getFirst("Content-Type"));
        int b = ct.indexOf("boundary=");
        if (b < 0) throw new ApiError(400, "需要multipart上传");
        String boundary = ct.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), body = r.body;
        Map<String, Object[]> parts = new HashMap<>();
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, sep, headEnd < 0 ? start : headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name"), file = attr(head, "filename"), type = "application/octet-stream";
            for (String line : head.split("\r\n"))
                if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) type = line.substring(13).trim();
            if (name != null) parts.put(name, new Object[]{file == null ? "" : file, data, type});
            pos = next;
        }
        return parts;
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int k = Math.max(0, from); k <= a.length - b.length; k++) {
            for (int j = 0; j < b.length; j++) if (a[k + j] != b[j]) continue outer;
            return k;
        }
        return -1;
    }

    private String store(byte[] bytes, String filename, String type) {
        String ext = filename.contains(".") ? filename.substring(filename.lastIndexOf('.')).replaceAll("[^A-Za-z0-9.]", "") : "";
        String path = "/files/" + hex(8) + ext.toLowerCase(Locale.ROOT);
        Map<String, String> types = Map.of(".png", "image/png", ".jpg", "image/jpeg", ".jpeg", "image/jpeg", ".gif", "image/gif",
                ".webp", "image/webp", ".mp4", "video/mp4");
        files.put(path, new Stored(bytes, types.getOrDefault(ext.toLowerCase(Locale.ROOT), type)));
        return path;
    }

    // ---- helpers -------------------------------------------------------------------------------------------------
    /** Current time, unique across calls (order and ledger times double as paging cursors). */
    private long stamp() { return lastStamp = Math.max(now(), lastStamp + 1); }

    private User user(String id) {
        User u = users.get(id);
        if (u == null) throw new IllegalArgumentException("no user " + id);
        return u;
    }

    private User byPhone(String phone) {
        for (User u : users.values()) if (phone.equals(u.phone)) return u;
        return null;
    }

    private User seller(Order o) { return o.seller.isEmpty() ? null : users.get(o.seller); }

    private Order order(String ordernum) {
        Order o = orders.get(ordernum);
        if (o == null) throw new IllegalArgumentException("no order " + ordernum);
        return o;
    }

    /** The order if the user is one of its parties and has not deleted it. */
    private Order mine(User u, String ordernum) {
        Order o = orders.get(ordernum);
        if (o == null || !(o.buyer.equals(u.userid) || o.seller.equals(u.userid)) || o.deleted.contains(u.userid))
            throw fail("订单不存在");
        return o;
    }

    private String skill(Order o) { return skills.getOrDefault(String.valueOf(o.skillid), "约会"); }

    private Map<String, Object> userJson(User u) {
        return obj("userid", u.userid, "token", u.token, "username", u.username, "headUrl", abs(u.headUrl), "gendal", u.gendal,
                "birthday", u.birthday, "height", u.height, "weight", u.weight, "accupation", u.accupation, "intro", u.intro,
                "bChecked", u.bChecked, "yx_accid", u.yxAccid, "yx_token", u.yxToken);
    }

    private int age(User u) {
        if (u.birthday == 0) return 0;
        LocalDate b = new Date(u.birthday).toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        return java.time.Period.between(b, LocalDate.now()).getYears();
    }

    private String abs(String path) {
        if (path == null || path.isEmpty() || !path.startsWith("/") || http == null) return path == null ? "" : path;
        return url() + path.substring(1);
    }

    static String mask(String name) { return name == null || name.isEmpty() ? "匿名" : name.charAt(0) + "**"; }
    static double r2(double v) { return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue(); }
    static double r1(double v) { return BigDecimal.valueOf(v).setScale(1, RoundingMode.HALF_UP).doubleValue(); }
    static double pct(int k, int n) { return n == 0 ? 0.0 : r2(100.0 * k / n); }
    static String money(double v) { return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2), dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double[] lngLat(String s) {
        try {
            String[] p = s.split(",");
            return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static int parseInt(String s, int def) {
        try { return s == null || s.isEmpty() ? def : Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return def; }
    }

    private static String join(Map<String, Object> m) {
        return m.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String digest(String alg, String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance(alg).digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- seed ----------------------------------------------------------------------------------------------------
    @SuppressWarnings("unchecked")
    private void loadSeed() {
        Map<String, Object> seed = (Map<String, Object>) Json.parse(new String(readData(SEED), StandardCharsets.UTF_8));
        long now = now();
        payment = (Map<String, Object>) seed.get("payment");
        defaultAvatars = (Map<String, Object>) seed.get("defaultAvatars");
        placeCity = (Map<String, Object>) seed.get("placeCity");
        ((Map<String, Object>) seed.get("skills")).forEach((k, v) -> skills.put(k, (String) v));
        for (Object t : (List<Object>) seed.get("appraisalTags")) appraisalTags.add((String) t);
        for (Object p : (List<Object>) seed.get("places")) places.add((Map<String, Object>) p);
        for (Object d : (List<Object>) seed.get("dynamics")) dynamics.add((Map<String, Object>) d);
        List<Map<String, Object>> seedUsers = (List<Map<String, Object>>) seed.get("users");
        for (Map<String, Object> s : seedUsers) {
            User u = new User();
            u.userid = (String) s.get("userid");
            u.phone = (String) s.get("phone");
            u.token = (String) s.get("token");
            u.username = (String) s.get("username");
            u.gendal = ((Number) s.get("gendal")).intValue();
            u.birthday = ((Number) s.get("birthday")).longValue();
            u.height = ((Number) s.get("height")).intValue();
            u.weight = ((Number) s.get("weight")).intValue();
            u.accupation = (String) s.get("accupation");
            u.intro = (String) s.get("intro");
            u.bChecked = ((Number) s.get("bChecked")).intValue();
            u.balance = ((Number) s.get("balance")).doubleValue();
            u.headUrl = (String) s.get("headUrl");
            u.lat = ((Number) s.get("lat")).doubleValue();
            u.lng = ((Number) s.get("lng")).doubleValue();
            u.province = (String) s.get("province");
            u.city = (String) s.get("city");
            u.district = (String) s.get("district");
            u.yxAccid = "cy" + u.userid;
            u.yxToken = hex(16);
            if (s.containsKey("auditStatus")) {
                u.auditStatus = ((Number) s.get("auditStatus")).intValue();
                Map<String, Object> v = (Map<String, Object>) s.get("video");
                u.auditVideo = (String) v.get("sdMp4Url");
                u.auditHead = (String) v.get("snapshotUrl");
                if (u.auditStatus == APPROVED) {
                    u.videoUrl = u.auditVideo;
                    u.snapshotUrl = u.auditHead;
                }
                for (Object t : (List<Object>) s.get("tags")) u.tags.add((String) t);
            }
            users.put(u.userid, u);
            byToken.put(u.token, u);
        }
        for (Map<String, Object> s : seedUsers) {
            User u = users.get((String) s.get("userid"));
            for (Object o : (List<Object>) s.getOrDefault("appraisals", List.of())) {
                Map<String, Object> m = (Map<String, Object>) o;
                Appraisal a = new Appraisal();
                a.fromName = (String) m.get("from");
                a.date = ((Number) m.get("date")).intValue();
                a.video = ((Number) m.get("video")).intValue();
                a.tags = new ArrayList<>((List<String>) (List<?>) m.get("tags"));
                a.comment = (String) m.get("comment");
                a.time = now - ((Number) m.get("minutesAgo")).longValue() * 60_000;
                u.received.add(a);
            }
            for (Object o : (List<Object>) s.getOrDefault("ledger", List.of())) {
                Map<String, Object> m = (Map<String, Object>) o;
                Ledger e = new Ledger();
                e.id = seq++;
                e.userid = u.userid;
                e.transactionType = ((Number) m.get("transactionType")).intValue();
                e.type = ((Number) m.get("type")).intValue();
                e.money = ((Number) m.get("money")).doubleValue();
                e.name = (String) m.get("name");
                e.headurl = m.containsKey("head") ? users.get((String) m.get("head")).headUrl : u.headUrl;
                e.time = now - ((Number) m.get("minutesAgo")).longValue() * 60_000;
                e.seen = true;
                ledger.add(e);
            }
            for (Object o : (List<Object>) s.getOrDefault("messages", List.of())) {
                Map<String, Object> m = (Map<String, Object>) o;
                Msg x = new Msg();
                x.id = seq++;
                x.userid = u.userid;
                x.kind = ((Number) m.get("kind")).intValue();
                x.title = (String) m.get("title");
                x.content = (String) m.get("content");
                x.otherHeadUrl = m.containsKey("other") ? users.get((String) m.get("other")).headUrl : "";
                x.time = now - ((Number) m.get("minutesAgo")).longValue() * 60_000;
                x.read = Boolean.TRUE.equals(m.get("read"));
                msgs.add(x);
            }
        }
        msgs.sort(Comparator.comparingLong(m -> m.time));
        long id = 1;
        for (Msg m : msgs) m.id = id++;
        seq = Math.max(seq, id);
        // images named in the seed are drawn here, so the URLs the app gets resolve on this server
        Set<String> images = new HashSet<>(List.of((String) defaultAvatars.get("1"), (String) defaultAvatars.get("2")));
        for (User u : users.values()) { images.add(u.headUrl); images.add(u.auditHead); }
        for (Map<String, Object> p : places) images.add((String) p.get("photo"));
        // the app's own media (AppConfig): the banners, one picture per order type, the terms page, the intro video
        images.addAll(List.of("/files/app/banner/home_1.png", "/files/app/banner/home_2.png", "/files/app/banner/service_1.png",
                "/files/app/banner/service_2.png", "/files/app/banner/service_3.png"));
        for (String type : skills.keySet()) images.add("/files/app/tags/" + type + ".png");
        files.put("/files/app/h5/readme.html", new Stored(("<html><body><h3>用户服务协议</h3><p>" + seed.get("terms")
                + "</p></body></html>").getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8"));
        files.put("/files/app/video/home.mp4", new Stored(readData("home.mp4"), "video/mp4"));
        int k = 0;
        for (String p : images) if (p != null && p.endsWith(".png")) files.put(p, new Stored(png(k++), "image/png"));
    }

    private static byte[] readData(String name) {
        try (InputStream in = CyServer.class.getResourceAsStream("/" + name)) {
            if (in != null) return in.readAllBytes();
        } catch (IOException ignored) {
            // fall back to the file beside the sources
        }
        for (Path p : List.of(Paths.get("stubs/server/data", name), Paths.get("../stubs/server/data", name))) {
            try {
                if (Files.exists(p)) return Files.readAllBytes(p);
            } catch (IOException ignored) {
                // try the next place
            }
        }
        throw new IllegalStateException(name + " not found on the class path or in stubs/server/data");
    }

    /** A 16x16 PNG of one colour (stands for the pictures the seed names). */
    private static byte[] png(int k) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < 16; y++) {
                    z.write(0);
                    for (int x = 0; x < 16; x++) { z.write(80 + k * 37 % 160); z.write(120 + k * 53 % 120); z.write(200 - k * 29 % 100); }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(d, "IHDR", new byte[]{0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0});
            chunk(d, "IDAT", raw.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.ISO_8859_1));
        crc.update(data);
        d.writeInt(data.length);
        d.writeBytes(type);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
