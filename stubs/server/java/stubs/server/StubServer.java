/*
 * STAND-IN for the SDK's back-end server (the platform's sign-in and billing services, which are
 * not rebuilt here). A small HTTP server on the JDK's com.sun.net.httpserver that speaks the
 * protocol of the SDK: one POST per command, the body encrypted with
 * com.cw.platform.common.util.CryptoUtils, the command chosen by the "protocol" param, the reply a
 * JSON envelope encrypted with the same key.
 *
 * It does the work from its input: it knows the apps it serves (StubConfig: app id and sign key)
 * and refuses an unknown app or a body it cannot decrypt; it issues link ids, protocol keys,
 * session ids and tokens; it keeps accounts in memory (register, password login, SMS codes made,
 * "delivered" as a line on its stdout and checked, password reset, phone bind/unbind, pay
 * password); it keeps orders, which stay unpaid unless a test's own call marks them paid or the
 * user pays them with coins or vouchers that a test's own call granted; it keeps role reports,
 * uploaded logs, messages and records, and offers an update version and a download it serves.
 *
 * Use: StubServer s = StubServer.start(0); point the SDK at s.url() (UrlConfig.SERVER_URL_SETTING);
 * ... s.stop(). The test-only calls (grantCoins, grantVoucher, addMessage, markOrderPaid,
 * setOfferedUpdateVersion, ...) stand for what the platform's back office would do.
 */
package stubs.server;

import com.cw.platform.common.util.CryptoUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    /** The one path every command is posted to. */
    public static final String PATH = "/sdk";

    // Error codes of the replies (protocol.md 8).
    public static final int SESSION_INVALID = 1;
    public static final int BAD_PARAMS = 2;
    public static final int WRONG_PASSWORD = 3;
    public static final int ACCOUNT_EXISTS = 4;
    public static final int ACCOUNT_NOT_FOUND = 5;
    public static final int ORDER_REPEATED = 1029;
    public static final int PAY_PASSWORD_WRONG = 3001;

    // Purposes of an SMS code (param "type" of 100015).
    static final int CODE_REGISTER = 1;
    static final int CODE_LOGIN = 2;
    static final int CODE_BIND = 3;
    static final int CODE_FIND_PASSWORD = 5;

    private static final String LOG = "[stub-server] ";
    public static final String COMPANION_PACKAGE = "com.example.companion";
    private static final int FILE_PIECES = 8;
    private static final int FILE_PIECE_MILLIS = 150;

    private final HttpServer http;
    private final ExecutorService executor;
    private final SecureRandom random = new SecureRandom();

    private final Map<String, String> apps = new LinkedHashMap<String, String>();
    private final Map<String, String> protocolKeys = new HashMap<String, String>();
    private final Map<String, String> linkIds = new HashMap<String, String>();
    private final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
    private final Map<String, Account> sessions = new HashMap<String, Account>();
    private final Map<String, String> smsCodes = new HashMap<String, String>();
    private final Map<String, String> codeLinks = new HashMap<String, String>();
    private final Set<String> verifiedPhones = new HashSet<String>();
    private final Map<String, Order> orders = new LinkedHashMap<String, Order>();
    private final List<Map<String, String>> roleReports = new ArrayList<Map<String, String>>();
    private final List<Map<String, String>> uploadedLogs = new ArrayList<Map<String, String>>();
    private final List<String> commands = new ArrayList<String>();
    private final byte[] appFile = "stand-in companion app\n".getBytes();
    private final byte[] pluginFile = "stand-in plugin update\n".getBytes();
    private final Map<String, Object> initValues = new LinkedHashMap<String, Object>();
    private long nextUserId = 100001;
    private int nextId = 1;
    private int offeredVersion;
    private boolean forcedUpdate;
    private boolean realNameRequired;
    private int exitFlag;

    static final class Account {
        long userId;
        String username;
        String password = "";
        String phone = "";
        String nickname = "";
        String token = "";
        String payPassword = "";
        String realName = "";
        String idCard = "";
        String email = "";
        boolean isNew = true;
        int coins;
        final List<Voucher> vouchers = new ArrayList<Voucher>();
        final List<Message> messages = new ArrayList<Message>();
        final List<Map<String, Object>> recharges = new ArrayList<Map<String, Object>>();
        Order lastCharge; // the last coin charge paid
    }

    static final class Voucher {
        String cid;
        int type;
        int state; // 0 usable, 1 used, 2 expired
        String title;
        int bill;
        int balance;
        String expiration;
        String desc;
    }

    static final class Message {
        int id;
        String title;
        String url;
        boolean read;
    }

    static final class Order {
        String orderNum;
        String username;
        int bill;
        int payBill;
        String subject;
        String customInfo;
        String serverId;
        int payType;
        int partner;
        String cid;
        boolean paid;
        String time;
        boolean charge; // a coin charge (bl 1): once paid it adds its coins
    }

    /** A refused request: its error code and text go back in the reply. */
    static final class Refusal extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private StubServer(int port) throws IOException {
        apps.putAll(StubConfig.apps());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext(PATH, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                handleCommand(exchange);
            }
        });
        http.createContext("/files/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                byte[] file = path.endsWith("/plugin.apk") ? pluginFile : path.endsWith("/app.apk") ? appFile : null;
                if (file == null) {
                    send(exchange, 404, new byte[0], "application/vnd.android.package-archive");
                    return;
                }
                // Sent slowly, in pieces, so that a download shows its progress.
                exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
                exchange.sendResponseHeaders(200, file.length);
                OutputStream out = exchange.getResponseBody();
                for (int i = 0; i < FILE_PIECES; i++) {
                    out.write(file, file.length * i / FILE_PIECES, file.length * (i + 1) / FILE_PIECES - file.length * i / FILE_PIECES);
                    out.flush();
                    try {
                        Thread.sleep(FILE_PIECE_MILLIS);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
                out.close();
                log("served " + path);
            }
        });
        http.createContext("/mockpay", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                payPage(exchange);
            }
        });
        http.createContext("/page/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                // A message's own page: reading it marks the message read, as the message centre does.
                if (path.startsWith("/page/message/")) {
                    readMessage(path.substring("/page/message/".length()));
                }
                // The init reply's recharge page takes a coin charge as the pay page takes an order.
                if (path.equals("/page/recharge")) {
                    payPage(exchange);
                    return;
                }
                String page = "<html><body><p>Stand-in page " + path + "</p></body></html>";
                send(exchange, 200, page.getBytes("UTF-8"), "text/html; charset=UTF-8");
            }
        });
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
    }

    /** Starts a server on the loopback address; port 0 takes a free port. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        server.log("listening on " + server.url());
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        log("stopped");
    }

    int port() {
        return http.getAddress().getPort();
    }

    /** The address every command goes to: the value for UrlConfig.SERVER_URL_SETTING. */
    public String url() {
        return baseUrl() + PATH;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    // ------------------------------------------------------------------ test-only calls

    /** Whether a login asks an account with no verified id card for its real name (realnameflag). */
    public synchronized void setRealNameRequired(boolean required) {
        realNameRequired = required;
    }

    /** A value of the init reply (400008), e.g. "noticeflag" 1; it replaces the default one. */
    public synchronized void setInitValue(String key, Object value) {
        initValues.put(key, value);
    }

    /** The protocol key handed to the app by init, or null before its first init. */
    public synchronized String protocolKey(String appId) {
        return protocolKeys.get(appId);
    }

    /** Makes an account as a register would; returns its user id. */
    public synchronized long addAccount(String username, String password, String phone) {
        Account account = newAccount(username, password);
        account.phone = phone == null ? "" : phone;
        return account.userId;
    }

    /** The phone bound to the account, "" when none. */
    public synchronized String phoneOf(String username) {
        Account account = accounts.get(username);
        return account == null ? null : account.phone;
    }

    public synchronized boolean checkPassword(String username, String password) {
        Account account = accounts.get(username);
        return account != null && account.password.equals(password);
    }

    /** Sets the account's pay password, as the user would have set it before. */
    public synchronized void setPayPassword(String username, String payPassword) {
        account(username).payPassword = payPassword;
    }

    /** The account's pay password, "" when none is set. */
    public synchronized String payPasswordOf(String username) {
        return account(username).payPassword;
    }

    /** The last SMS code sent to the phone and not yet used, or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized void grantCoins(String username, int coins) {
        Account account = account(username);
        account.coins += coins;
        Map<String, Object> record = new LinkedHashMap<String, Object>();
        record.put("bill", String.valueOf(coins));
        record.put("datetime", now());
        record.put("ordernum", "R" + (nextId++));
        record.put("status", "1");
        account.recharges.add(record);
        log("granted " + coins + " coins to " + username);
    }

    public synchronized int coinsOf(String username) {
        return account(username).coins;
    }

    /**
     * Grants a voucher: type 1 fixed amount (bill), 2 discount (balance = percent paid, bill = the
     * most it takes off), other (0 the free one too): balance is the amount. Returns its id (cid).
     */
    public synchronized String grantVoucher(String username, int type, int bill, int balance, String title) {
        Voucher voucher = new Voucher();
        voucher.cid = "V" + (nextId++);
        voucher.type = type;
        voucher.bill = bill;
        voucher.balance = balance;
        voucher.title = title;
        voucher.desc = title;
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, 30);
        voucher.expiration = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(end.getTime());
        account(username).vouchers.add(voucher);
        log("granted voucher " + voucher.cid + " to " + username);
        return voucher.cid;
    }

    public synchronized boolean isVoucherUsed(String cid) {
        for (Account account : accounts.values()) {
            for (Voucher voucher : account.vouchers) {
                if (voucher.cid.equals(cid)) {
                    return voucher.state != 0;
                }
            }
        }
        return false;
    }

    /** What the back office does when a voucher's time runs out: it moves to the expired ones. */
    public synchronized void expireVoucher(String cid) {
        for (Account account : accounts.values()) {
            for (Voucher voucher : account.vouchers) {
                if (voucher.cid.equals(cid)) {
                    voucher.state = 2;
                    voucher.expiration = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(0));
                }
            }
        }
    }

    /** Adds an unread message; returns its id. */
    public synchronized int addMessage(String username, String title, String url) {
        Message message = new Message();
        message.id = nextId++;
        message.title = title;
        message.url = url == null ? baseUrl() + "/page/message/" + message.id : url;
        account(username).messages.add(message);
        return message.id;
    }

    public synchronized boolean isMessageRead(int id) {
        for (Account account : accounts.values()) {
            for (Message message : account.messages) {
                if (message.id == id) {
                    return message.read;
                }
            }
        }
        return false;
    }

    /** What a payment with the voucher would do: it moves to the used ones. */
    public synchronized void markVoucherUsed(String cid) {
        for (Account account : accounts.values()) {
            for (Voucher voucher : account.vouchers) {
                if (voucher.cid.equals(cid)) {
                    voucher.state = 1;
                }
            }
        }
    }

    /** The message centre page: each message with a link to its own page. */
    private synchronized String messagePage() {
        StringBuilder page = new StringBuilder("<html><body><p>Stand-in message centre</p><ul>");
        for (Account account : accounts.values()) {
            for (Message message : account.messages) {
                page.append("<li><a href=\"").append(message.url).append("\">").append(message.title.replace("<", "&lt;"))
                        .append(message.read ? "" : " (unread)").append("</a></li>");
            }
        }
        return page.append("</ul></body></html>").toString();
    }

    private synchronized void readMessage(String id) {
        for (Account account : accounts.values()) {
            for (Message message : account.messages) {
                if (String.valueOf(message.id).equals(id)) {
                    message.read = true;
                    log("message " + id + " read");
                }
            }
        }
    }

    /** What the billing partner's notice would do: the order is paid. */
    public synchronized void markOrderPaid(String orderNum) {
        Order order = orders.get(orderNum);
        if (order == null) {
            throw new IllegalArgumentException("no order " + orderNum);
        }
        if (order.charge && !order.paid) {
            Account account = account(order.username);
            account.coins += order.payBill;
            account.lastCharge = order;
            log("charge " + orderNum + " added " + order.payBill + " coins to " + order.username);
        }
        order.paid = true;
        log("order " + orderNum + " marked paid");
    }

    public synchronized boolean isOrderPaid(String orderNum) {
        Order order = orders.get(orderNum);
        return order != null && order.paid;
    }

    public synchronized List<String> orderNumbers() {
        return new ArrayList<String>(orders.keySet());
    }

    /**
     * The plugin version offered by the update check (400001); 0 offers none. The init reply calls
     * for the update when the client's version ("pluginvc") is below it.
     */
    public synchronized void setOfferedUpdateVersion(int versionCode) {
        setOfferedUpdateVersion(versionCode, false);
    }

    /** The same, the update forced when forced is true. */
    public synchronized void setOfferedUpdateVersion(int versionCode, boolean forced) {
        offeredVersion = versionCode;
        forcedUpdate = forced;
    }

    /** Whether the init reply asks the SDK to show its own exit dialog (exitflag 1) or not (0). */
    public synchronized void setExitDialog(boolean shown) {
        exitFlag = shown ? 1 : 0;
    }

    public synchronized List<Map<String, String>> roleReports() {
        return new ArrayList<Map<String, String>>(roleReports);
    }

    public synchronized List<Map<String, String>> uploadedLogs() {
        return new ArrayList<Map<String, String>>(uploadedLogs);
    }

    /** The commands received, in order, as their protocol numbers. */
    public synchronized List<String> commands() {
        return new ArrayList<String>(commands);
    }

    // ------------------------------------------------------------------ transport

    /**
     * The web pay page the SDK opens with the order's param. It takes no money: it goes on to the
     * order's result page ("onresult") only once the order is paid (markOrderPaid).
     */
    private void payPage(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        Map<String, String> params = decode(query == null ? null : query + "&protocol=page");
        boolean paid = params != null && isOrderPaid(params.get("ordernum"));
        String page = "<html><head>" + (paid ? "<meta http-equiv=\"refresh\" content=\"0;url=" + baseUrl() + "/mockpay/done\">" : "")
                + "</head><body><p>Stand-in pay page. " + (paid ? "The order is paid." : "Nothing is paid here.") + "</p><p>"
                + (query == null ? "" : query.replace("<", "&lt;")) + "</p></body></html>";
        send(exchange, 200, page.getBytes("UTF-8"), "text/html; charset=UTF-8");
    }

    private void handleCommand(HttpExchange exchange) throws IOException {
        // A GET is a page the SDK opens: its pay URL (the init reply's payurl) with the order's
        // param, or the message centre (the init reply's message URL).
        if ("GET".equals(exchange.getRequestMethod())) {
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null && query.contains("ordernum=")) {
                payPage(exchange);
            } else {
                send(exchange, 200, messagePage().getBytes("UTF-8"), "text/html; charset=UTF-8");
            }
            return;
        }
        // The body is the encrypted text itself; it is not form-decoded (Base64 '+' must stay).
        String body = new String(readAll(exchange.getRequestBody()), "UTF-8").trim();
        String key = null;
        Map<String, String> params = null;
        synchronized (this) {
            List<String> keys = new ArrayList<String>(protocolKeys.values());
            keys.addAll(apps.values());
            for (String candidate : keys) {
                Map<String, String> decoded = decode(decrypt(body, candidate));
                if (decoded != null) {
                    key = candidate;
                    params = decoded;
                    break;
                }
            }
        }
        if (params == null) {
            log("refused a body no known key decrypts (" + body.length() + " chars)");
            send(exchange, 400, new byte[0], "text/plain");
            return;
        }
        String protocol = params.get("protocol");
        Map<String, Object> reply;
        try {
            reply = dispatch(protocol, params, key);
            reply.put("status", 200);
            log(protocol + " ok");
        } catch (Refusal refusal) {
            reply = new LinkedHashMap<String, Object>();
            reply.put("status", 0);
            reply.put("error", refusal.code);
            reply.put("errorMsg", refusal.getMessage());
            log(protocol + " refused " + refusal.code + ": " + refusal.getMessage());
        }
        String json = Json.write(reply);
        // The pay reply (100011) goes as plain JSON, every other one URL-encoded.
        String plain = "100011".equals(protocol) ? json : URLEncoder.encode(json, "UTF-8");
        send(exchange, 200, encrypt(plain, key).getBytes("UTF-8"), "text/plain; charset=UTF-8");
    }

    private static String decrypt(String body, String key) {
        try {
            return CryptoUtils.decrypt(body, key);
        } catch (Exception e) {
            return null;
        }
    }

    private static String encrypt(String text, String key) {
        try {
            return CryptoUtils.encrypt(text, key);
        } catch (Exception e) {
            throw new IllegalStateException("cannot encrypt a reply", e);
        }
    }

    /** Splits k=v&k=v, URL-decoding only the values; null unless it holds a "protocol". */
    private static Map<String, String> decode(String query) {
        if (query == null || query.length() == 0) {
            return null;
        }
        Map<String, String> params = new LinkedHashMap<String, String>();
        try {
            for (String pair : query.split("&")) {
                int at = pair.indexOf('=');
                if (at <= 0) {
                    return null;
                }
                params.put(pair.substring(0, at), URLDecoder.decode(pair.substring(at + 1), "UTF-8"));
            }
        } catch (Exception e) {
            return null;
        }
        return params.containsKey("protocol") ? params : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private void log(String line) {
        System.out.println(LOG + line);
    }

    // ------------------------------------------------------------------ commands

    private synchronized Map<String, Object> dispatch(String protocol, Map<String, String> p, String key)
            throws Refusal {
        commands.add(protocol);
        String appId = p.get("appid");
        String signKey = appId == null ? null : apps.get(appId);
        if (signKey == null) {
            throw new Refusal(BAD_PARAMS, "unknown app " + appId);
        }
        if (!key.equals(signKey) && !key.equals(protocolKeys.get(appId))) {
            throw new Refusal(BAD_PARAMS, "the request is not encrypted with a key of app " + appId);
        }
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        int command;
        try {
            command = Integer.parseInt(protocol);
        } catch (NumberFormatException e) {
            throw new Refusal(BAD_PARAMS, "no command");
        }
        switch (command) {
            case 100001: activate(p, r); break;
            case 400008: init(p, r, appId, signKey); break;
            case 100002: register(p, r); break;
            case 100003: login(p, r); break;
            case 420001: phoneRegister(p, r); break;
            case 420002: phoneLogin(p, r); break;
            case 420003: setAccount(p, r); break;
            case 420004: tokenLogin(p, r); break;
            case 100013: logout(p); break;
            case 100015: sendCode(p, r); break;
            case 100014: changePassword(p); break;
            case 100016: resetPassword(p); break;
            case 100018: checkCode(p); break;
            case 100019: bindPhone(p); break;
            case 120029: unbindPhone(p); break;
            case 100011: createOrder(p, r); break;
            case 100017: payRecords(p, r); break;
            case 400009: payTypes(r); break;
            case 300001: changePayPassword(p); break;
            case 300002: disablePayPassword(p); break;
            case 300003: resetPayPassword(p); break;
            case 300005: checkPayPassword(p); break;
            case 300004: coinBalance(p, r); break;
            case 300006: payWithCoins(p, r); break;
            case 320003: voucherSummary(p, r); break;
            case 320006: voucherCheck(p, r); break;
            case 320004: myVouchers(p, r); break;
            case 320005: usableVouchers(p, r); break;
            case 330001: confirmVoucherPayment(p); break;
            case 400001: pluginUpdate(p, r); break;
            case 400002: reportRole(p); break;
            case 400003: uploadLog(p); break;
            case 400004: notice(p, r); break;
            case 400005: messageRead(p); break;
            case 400006: break;
            case 400007: unreadCount(p, r); break;
            case 400010: verifyId(p, r); break;
            case 510001: downloadInfo(r); break;
            default: throw new Refusal(BAD_PARAMS, "unknown command " + protocol);
        }
        return r;
    }

    private void activate(Map<String, String> p, Map<String, Object> r) {
        String device = p.get("devicecode");
        String linkId = linkIds.get(device);
        if (linkId == null) {
            linkId = "L" + randomDigits(10);
            linkIds.put(device, linkId);
        }
        r.put("linkid", linkId);
        r.put("activation", 1);
    }

    private void init(Map<String, String> p, Map<String, Object> r, String appId, String signKey) throws Refusal {
        String protocolKey = protocolKeys.get(appId);
        if (protocolKey == null) {
            protocolKey = randomHex(16);
            protocolKeys.put(appId, protocolKey);
        }
        String linkId = p.get("linkid");
        if (isEmpty(linkId)) {
            linkId = linkIds.get(p.get("devicecode"));
        }
        String page = baseUrl() + "/page/";
        r.put("protocolkey", protocolKey);
        r.put("appkey", signKey);
        r.put("rate", 1);
        r.put("currency", "coin");
        r.put("linkid", linkId == null ? "" : linkId);
        r.put("sdkflag", 0);
        // Every later command comes back here.
        for (String k : new String[] {"payurl", "loginurl", "registerurl", "msgurl", "updateurl", "downloadurl", "reporturl"}) {
            r.put(k, url());
        }
        r.put("initurlvalidflag", 1);
        r.put("packetlisturl", page + "gift");
        r.put("syncloginurl", "");
        r.put("showvoucher", 1);
        r.put("updateflag", offeredVersion > number(p.get("pluginvc")) ? (forcedUpdate ? 2 : 1) : 0);
        r.put("content", "");
        r.put("tipinfo", "");
        r.put("noticeflag", 0);
        r.put("noticetitle", "");
        r.put("noticeurl", "");
        r.put("shownoticecount", 0);
        r.put("buoyflag", 1);
        r.put("logflag", 1);
        r.put("reportflag", 1);
        r.put("exitflag", exitFlag);
        r.put("exitpopupflag", 0);
        r.put("exitadcontent", "");
        r.put("exitadurl", "");
        r.put("exitadclickevent", 0);
        r.put("paydiscountflag", 0);
        r.put("custombillflag", 0);
        r.put("leastcustombill", 0);
        r.put("spmaxbill", 0);
        r.put("paytip", "");
        r.put("serverflag", 0);
        r.put("showquickregister", 1);
        r.put("showappbtn", 0);
        r.put("checkua", 0);
        // A companion app the game must have is named only when a test asks (setInitValue).
        r.put("apppackagename", "");
        r.put("forumurl", page + "forum");
        r.put("helpurl", page + "help");
        r.put("officialurl", page + "official");
        r.put("rechargeurl", page + "recharge");
        r.put("appealurl", page + "appeal");
        r.put("appealguildurl", page + "appealguide");
        r.put("appealinfo", "");
        r.put("useragreementurl", page + "agreement");
        r.put("servicephone", "");
        r.put("qqnumber", "");
        r.put("giftid", "");
        r.put("adsid", "");
        r.put("adskey", "");
        r.put("adsflag", 0);
        r.putAll(initValues);
    }

    private void register(Map<String, String> p, Map<String, Object> r) throws Refusal {
        String username = need(p, "username");
        String password = need(p, "password");
        if (accounts.containsKey(username)) {
            throw new Refusal(ACCOUNT_EXISTS, "the account " + username + " exists");
        }
        userReply(newAccount(username, password), r);
    }

    private void login(Map<String, String> p, Map<String, Object> r) throws Refusal {
        Account account = find(need(p, "username"));
        if (!account.password.equals(p.get("password"))) {
            throw new Refusal(WRONG_PASSWORD, "wrong password");
        }
        userReply(account, r);
    }

    private void phoneRegister(Map<String, String> p, Map<String, Object> r) throws Refusal {
        String phone = need(p, "phone");
        useCode(phone, p.get("validatecode"));
        if (byPhone(phone) != null || accounts.containsKey(phone)) {
            throw new Refusal(ACCOUNT_EXISTS, "the phone " + phone + " has an account");
        }
        Account account = newAccount(phone, "");
        account.phone = phone;
        account.token = randomHex(16);
        r.put("userid", account.userId);
        r.put("username", account.username);
        r.put("phone", account.phone);
        r.put("token", account.token);
    }

    private void phoneLogin(Map<String, String> p, Map<String, Object> r) throws Refusal {
        String phone = need(p, "phone");
        useCode(phone, p.get("validatecode"));
        Account account = byPhone(phone);
        if (account == null) {
            throw new Refusal(ACCOUNT_NOT_FOUND, "no account has the phone " + phone);
        }
        userReply(account, r);
    }

    private void setAccount(Map<String, String> p, Map<String, Object> r) throws Refusal {
        long userId = number(need(p, "userid"));
        String username = need(p, "username");
        String password = need(p, "password");
        Account account = null;
        for (Account a : accounts.values()) {
            if (a.userId == userId) {
                account = a;
            }
        }
        if (account == null) {
            throw new Refusal(ACCOUNT_NOT_FOUND, "no user " + userId);
        }
        Account other = accounts.get(username);
        if (other != null && other != account) {
            throw new Refusal(ACCOUNT_EXISTS, "the account " + username + " exists");
        }
        accounts.remove(account.username);
        account.username = username;
        account.password = password;
        accounts.put(username, account);
        userReply(account, r);
    }

    private void tokenLogin(Map<String, String> p, Map<String, Object> r) throws Refusal {
        String name = need(p, "username");
        Account account = accounts.get(name);
        if (account == null) {
            account = byPhone(name);
        }
        if (account == null) {
            throw new Refusal(ACCOUNT_NOT_FOUND, "no account " + name);
        }
        if (isEmpty(account.token) || !account.token.equals(p.get("logintoken"))) {
            throw new Refusal(WRONG_PASSWORD, "the login token is no longer valid");
        }
        userReply(account, r);
    }

    private void logout(Map<String, String> p) throws Refusal {
        session(p);
        sessions.remove(p.get("sessionid"));
    }

    private void sendCode(Map<String, String> p, Map<String, Object> r) throws Refusal {
        String phone = p.get("phone");
        Account user = sessions.get(p.get("sessionid"));
        if (isEmpty(phone) && user != null) {
            phone = user.phone;
        }
        if (isEmpty(phone)) {
            throw new Refusal(BAD_PARAMS, "no phone");
        }
        int type = (int) number(p.get("type"));
        Account owner = byPhone(phone);
        if ((type == CODE_REGISTER || type == CODE_BIND) && owner != null) {
            throw new Refusal(ACCOUNT_EXISTS, "the phone " + phone + " is bound to an account");
        }
        if ((type == CODE_LOGIN || type == CODE_FIND_PASSWORD) && owner == null) {
            throw new Refusal(ACCOUNT_NOT_FOUND, "no account has the phone " + phone);
        }
        String code = randomDigits(6);
        String linkId = "C" + (nextId++);
        smsCodes.put(phone, code);
        codeLinks.put(linkId, phone);
        log("SMS to " + phone + ": your code is " + code);
        r.put("phone", phone);
        r.put("linkid", linkId);
        r.put("time", 60);
    }

    private void changePassword(Map<String, String> p) throws Refusal {
        Account account = session(p);
        if (!account.password.equals(p.get("oldpassword"))) {
            throw new Refusal(WRONG_PASSWORD, "wrong password");
        }
        account.password = need(p, "newpassword");
    }

    private void resetPassword(Map<String, String> p) throws Refusal {
        String phone = need(p, "phone");
        if (!verifiedPhones.contains(phone)) {
            throw new Refusal(WRONG_PASSWORD, "the code of " + phone + " was not checked");
        }
        Account account = isEmpty(p.get("username")) ? byPhone(phone) : accounts.get(p.get("username"));
        if (account == null || !phone.equals(account.phone)) {
            throw new Refusal(ACCOUNT_NOT_FOUND, "no account has the phone " + phone);
        }
        account.password = need(p, "password");
        verifiedPhones.remove(phone);
    }

    private void checkCode(Map<String, String> p) throws Refusal {
        String phone = need(p, "phone");
        useCode(phone, p.get("validatecode"));
        verifiedPhones.add(phone);
    }

    private void bindPhone(Map<String, String> p) throws Refusal {
        Account account = session(p);
        String phone = need(p, "phone");
        useCode(phone, p.get("validatecode"));
        Account owner = byPhone(phone);
        if (owner != null && owner != account) {
            throw new Refusal(ACCOUNT_EXISTS, "the phone " + phone + " is bound to an account");
        }
        account.phone = phone;
    }

    private void unbindPhone(Map<String, String> p) throws Refusal {
        Account account = session(p);
        String phone = isEmpty(p.get("phone")) ? codeLinks.get(p.get("linkid")) : p.get("phone");
        if (isEmpty(phone) || !phone.equals(account.phone)) {
            throw new Refusal(BAD_PARAMS, "the phone is not bound to this account");
        }
        useCode(phone, p.get("validatecode"));
        account.phone = "";
    }

    private void createOrder(Map<String, String> p, Map<String, Object> r) throws Refusal {
        Account account = session(p);
        // A new order gets its number here; a number the client sends must not have been used.
        String orderNum = p.get("ordernum");
        if (isEmpty(orderNum)) {
            orderNum = "O" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + (nextId++);
        }
        if (orders.containsKey(orderNum)) {
            throw new Refusal(ORDER_REPEATED, "the order number " + orderNum + " was used");
        }
        int bill = (int) number(need(p, "bill"));
        if (bill <= 0) {
            throw new Refusal(BAD_PARAMS, "no amount");
        }
        Order order = new Order();
        order.orderNum = orderNum;
        order.username = account.username;
        order.bill = bill;
        order.cid = p.get("cid");
        Voucher voucher = isEmpty(order.cid) || "0".equals(order.cid) ? null : usableVoucher(account, order.cid);
        order.payBill = Math.max(0, bill - (voucher == null ? 0 : discount(voucher, bill)));
        order.subject = p.get("subject");
        order.customInfo = p.get("custominfo");
        order.serverId = p.get("serverid");
        order.payType = (int) number(p.get("paytype"));
        order.partner = (int) number(p.get("payflag"));
        order.charge = "1".equals(p.get("bl"));
        order.time = now();
        orders.put(orderNum, order);
        r.put("ordernum", orderNum);
        r.put("param", "ordernum=" + orderNum + "&bill=" + order.payBill);
        r.put("url", baseUrl() + "/mockpay");
        r.put("method", "get");
        r.put("onresult", baseUrl() + "/mockpay/done");
        r.put("title", order.subject == null ? "" : order.subject);
        r.put("bill", order.payBill);
    }

    private void payRecords(Map<String, String> p, Map<String, Object> r) throws Refusal {
        Account account = session(p);
        List<Object> consumed = new ArrayList<Object>();
        List<Object> charged = new ArrayList<Object>(account.recharges);
        for (Order order : orders.values()) {
            if (order.username.equals(account.username)) {
                Map<String, Object> item = new LinkedHashMap<String, Object>();
                item.put("bill", String.valueOf(order.payBill));
                item.put("datetime", order.time);
                item.put("ordernum", order.orderNum);
                item.put("status", order.paid ? "1" : "0");
                (order.charge ? charged : consumed).add(item);
            }
        }
        r.put("recharge", charged);
        r.put("record", consumed);
    }

    private void payTypes(Map<String, Object> r) {
        List<Object> types = new ArrayList<Object>();
        types.add(payType(21, 21, "Alipay"));
        types.add(payType(34, 34, "WeChat Pay"));
        types.add(payType(35, 35, "UnionPay"));
        types.add(payType(22, 22, "Coins"));
        r.put("paytypelist", types);
    }

    private static Map<String, Object> payType(int partner, int typeId, String name) {
        Map<String, Object> type = new LinkedHashMap<String, Object>();
        type.put("partnerid", partner);
        type.put("typeid", typeId);
        type.put("typename", name);
        type.put("typerate", "1");
        return type;
    }

    private void changePayPassword(Map<String, String> p) throws Refusal {
        Account account = session(p);
        // With none set yet, the old one is not asked for.
        if (!isEmpty(account.payPassword) && !account.payPassword.equals(p.get("oldpwd"))) {
            throw new Refusal(PAY_PASSWORD_WRONG, "wrong pay password");
        }
        account.payPassword = need(p, "newpwd");
    }

    private void disablePayPassword(Map<String, String> p) throws Refusal {
        Account account = session(p);
        useCode(account.phone, p.get("validatecode"));
        if (!account.payPassword.equals(p.get("password"))) {
            throw new Refusal(PAY_PASSWORD_WRONG, "wrong pay password");
        }
        account.payPassword = "";
    }

    private void resetPayPassword(Map<String, String> p) throws Refusal {
        Account account = session(p);
        useCode(account.phone, p.get("validatecode"));
        account.payPassword = need(p, "newpwd");
    }

    private void checkPayPassword(Map<String, String> p) throws Refusal {
        Account account = session(p);
        if (isEmpty(account.payPassword) || !account.payPassword.equals(p.get("password"))) {
            throw new Refusal(PAY_PASSWORD_WRONG, "wrong pay password");
        }
    }

    private void coinBalance(Map<String, String> p, Map<String, Object> r) throws Refusal {
        Account account = session(p);
        // The balance, with the last charge paid (none: an empty order number).
        ecoinReply(account, account.lastCharge, r);
    }

    private void payWithCoins(Map<String, String> p, Map<String, Object> r) throws Refusal {
        Account account = session(p);
        Order order = orders.get(need(p, "ordernum"));
        if (order == null || !order.username.equals(account.username)) {
            throw new Refusal(BAD_PARAMS, "no such order");
        }
        if (order.paid) {
            throw new Refusal(ORDER_REPEATED, "the order " + order.orderNum + " is paid");
        }
        if (!isEmpty(account.payPassword) && !account.payPassword.equals(p.get("password"))) {
            throw new Refusal(PAY_PASSWORD_WRONG, "wrong pay password");
        }
        String cid = p.get("cid");
        Voucher voucher = isEmpty(cid) || "0".equals(cid) ? null : usableVoucher(account, cid);
        int toPay = Math.max(0, order.bill - (voucher == null ? 0 : discount(voucher, order.bill)));
        if (account.coins < toPay) {
            throw new Refusal(BAD_PARAMS, "not enough coins: " + account.coins + " < " + toPay);
        }
        account.coins -= toPay;
        if (voucher != null) {
            voucher.state = 1;
        }
        order.payBill = toPay;
        order.paid = true;
        log("order " + order.orderNum + " paid with " + toPay + " coins");
        ecoinReply(account, order, r);
    }

    private void voucherSummary(Map<String, String> p, Map<String, Object> r) throws Refusal {
        Account account = session(p);
        int count = 0;
        int value = 0;
        for (Voucher voucher : account.vouchers) {
            if (voucher.state == 0) {
                count++;
                value += voucher.type == 2 ? 0 : voucher.type == 1 ? voucher.bill : voucher.balance;
            }
        }
        r.put("count", count);
        r.put("balance", value);
        r.put("paybill", 0);
    }

    private void voucherCheck(Map<String, String> p, Map<String, Object> r) throws Refusal {
        Account account = session(p);
        int bill = (int) number(need(p, "bill"));
        String cid = p.get("cid");
        Voucher voucher = isEmpty(cid) || "0".equals(cid) ? null : usableVoucher(account, cid);
        int off = voucher == null ? 0 : discount(voucher, bill);
        r.put("count", voucher == null ? 0 : 1);
        r.put("balance", off);
        r.put("paybill", Math.max(0, bill - off));
    }

    private void myVouchers(Map<String, String> p, Map<String, Object> r) throws Refusal {
        Account account = session(p);
        List<Object> usable = new ArrayList<Object>();
        List<Object> used = new ArrayList<Object>();
        for (Voucher voucher : account.vouchers) {
            (voucher.state == 0 ? usable : used).add(voucherItem(voucher));
        }
        r.put("clist", usable);
        r.put("record", used);
    }

    private void usableVouchers(Map<String, String> p, Map<String, Object> r) throws Refusal {
        Account account = session(p);
        number(need(p, "bill"));
        List<Object> usable = new ArrayList<Object>();
        for (Voucher voucher : account.vouchers) {
            if (voucher.state == 0) {
                usable.add(voucherItem(voucher));
            }
        }
        r.put("clist", usable);
    }

    private void confirmVoucherPayment(Map<String, String> p) throws Refusal {
        Account account = session(p);
        Order order = orders.get(need(p, "ordernum"));
        if (order == null || !order.username.equals(account.username)) {
            throw new Refusal(BAD_PARAMS, "no such order");
        }
        if (order.paid) {
            throw new Refusal(ORDER_REPEATED, "the order " + order.orderNum + " is paid");
        }
        // The voucher is the one given here, else the one the order was made with.
        String cid = isEmpty(p.get("cid")) || "0".equals(p.get("cid")) ? order.cid : p.get("cid");
        if (isEmpty(cid) || "0".equals(cid)) {
            throw new Refusal(BAD_PARAMS, "the order " + order.orderNum + " has no voucher and is not paid");
        }
        Voucher voucher = usableVoucher(account, cid);
        if (discount(voucher, order.bill) < order.bill) {
            throw new Refusal(BAD_PARAMS, "the voucher does not cover the order");
        }
        voucher.state = 1;
        order.payBill = 0;
        order.paid = true;
        log("order " + order.orderNum + " paid with voucher " + voucher.cid);
    }

    private void pluginUpdate(Map<String, String> p, Map<String, Object> r) {
        r.put("versioncode", offeredVersion);
        r.put("url", baseUrl() + "/files/plugin.apk");
        r.put("md5", md5(pluginFile));
        r.put("size", pluginFile.length);
        r.put("forceflag", forcedUpdate ? 1 : 0);
        r.put("content", offeredVersion > 0 ? "version " + offeredVersion : "");
    }

    private void reportRole(Map<String, String> p) throws Refusal {
        Account account = session(p);
        Map<String, String> role = new LinkedHashMap<String, String>();
        role.put("username", account.username);
        for (String k : new String[] {"dataflag", "serverid", "rolename", "level", "extend"}) {
            role.put(k, p.get(k) == null ? "" : p.get(k));
        }
        roleReports.add(role);
    }

    private void uploadLog(Map<String, String> p) throws Refusal {
        Map<String, String> entry = new LinkedHashMap<String, String>();
        entry.put("errortype", need(p, "errortype"));
        entry.put("errmsg", p.get("errmsg") == null ? "" : p.get("errmsg"));
        uploadedLogs.add(entry);
        log("log received: type " + entry.get("errortype") + ", " + entry.get("errmsg").length() + " chars");
    }

    private void notice(Map<String, String> p, Map<String, Object> r) throws Refusal {
        Account account = session(p);
        Message unread = null;
        for (Message message : account.messages) {
            if (!message.read && unread == null) {
                unread = message;
            }
        }
        r.put("noticeflag", unread == null ? 0 : 1);
        r.put("noticetitle", unread == null ? "" : unread.title);
        r.put("noticeurl", unread == null ? "" : unread.url);
        r.put("showcount", unread == null ? 0 : 1);
    }

    private void messageRead(Map<String, String> p) throws Refusal {
        Account account = session(p);
        long id = number(need(p, "msgid"));
        for (Message message : account.messages) {
            if (message.id == id) {
                message.read = true;
                return;
            }
        }
        throw new Refusal(BAD_PARAMS, "no message " + id);
    }

    private void unreadCount(Map<String, String> p, Map<String, Object> r) throws Refusal {
        Account account = session(p);
        int count = 0;
        for (Message message : account.messages) {
            if (!message.read) {
                count++;
            }
        }
        r.put("count", count);
    }

    private void verifyId(Map<String, String> p, Map<String, Object> r) throws Refusal {
        Account account = session(p);
        String name = need(p, "realname");
        String idCard = need(p, "idcard");
        // A mainland id card: 17 digits and a check character, the birthday at 7-14.
        if (!idCard.matches("\\d{17}[\\dXx]")) {
            throw new Refusal(BAD_PARAMS, "not an id card number");
        }
        Calendar birth = Calendar.getInstance();
        try {
            birth.setTime(new SimpleDateFormat("yyyyMMdd", Locale.US).parse(idCard.substring(6, 14)));
        } catch (Exception e) {
            throw new Refusal(BAD_PARAMS, "not an id card number");
        }
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (today.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        account.realName = name;
        account.idCard = idCard;
        r.put("birthday", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(birth.getTime()));
        r.put("age", age);
    }

    private void downloadInfo(Map<String, Object> r) {
        r.put("url", baseUrl() + "/files/app.apk");
        r.put("packagename", COMPANION_PACKAGE);
        r.put("appname", "Companion App");
        r.put("size", appFile.length);
        r.put("md5", md5(appFile));
    }

    // ------------------------------------------------------------------ helpers

    private Account newAccount(String username, String password) {
        Account account = new Account();
        account.userId = nextUserId++;
        account.username = username;
        account.password = password;
        account.nickname = username;
        accounts.put(username, account);
        return account;
    }

    private Account account(String username) {
        Account account = accounts.get(username);
        if (account == null) {
            throw new IllegalArgumentException("no account " + username);
        }
        return account;
    }

    private Account find(String username) throws Refusal {
        Account account = accounts.get(username);
        if (account == null) {
            throw new Refusal(ACCOUNT_NOT_FOUND, "no account " + username);
        }
        return account;
    }

    private Account byPhone(String phone) {
        if (isEmpty(phone)) {
            return null;
        }
        for (Account account : accounts.values()) {
            if (phone.equals(account.phone)) {
                return account;
            }
        }
        return null;
    }

    /** The logged-in user of the request's session id. */
    private Account session(Map<String, String> p) throws Refusal {
        Account account = sessions.get(p.get("sessionid"));
        if (account == null) {
            throw new Refusal(SESSION_INVALID, "the session is not valid, log in again");
        }
        return account;
    }

    /** Checks the code last sent to the phone; a code serves once. */
    private void useCode(String phone, String code) throws Refusal {
        String sent = isEmpty(phone) ? null : smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) {
            throw new Refusal(WRONG_PASSWORD, "wrong code");
        }
        smsCodes.remove(phone);
    }

    private Voucher usableVoucher(Account account, String cid) throws Refusal {
        for (Voucher voucher : account.vouchers) {
            if (voucher.cid.equals(cid) && voucher.state == 0) {
                return voucher;
            }
        }
        throw new Refusal(BAD_PARAMS, "no usable voucher " + cid);
    }

    /** What the voucher takes off an amount, reckoned as the SDK's pay screen does. */
    private static int discount(Voucher voucher, int amount) {
        int off;
        if (voucher.type == 1) {
            off = voucher.bill;
        } else if (voucher.type == 2) {
            off = Math.min(amount * (100 - voucher.balance) / 100, voucher.bill);
        } else {
            off = voucher.balance;
        }
        return Math.min(off, amount);
    }

    private static Map<String, Object> voucherItem(Voucher voucher) {
        Map<String, Object> item = new LinkedHashMap<String, Object>();
        item.put("type", voucher.type);
        item.put("useflag", voucher.state);
        item.put("cid", voucher.cid);
        item.put("title", voucher.title);
        item.put("bill", String.valueOf(voucher.bill));
        item.put("balance", String.valueOf(voucher.balance));
        item.put("dt", voucher.expiration);
        item.put("des", voucher.desc);
        return item;
    }

    private void userReply(Account account, Map<String, Object> r) {
        String sessionId = randomHex(16);
        sessions.put(sessionId, account);
        account.token = randomHex(16);
        r.put("userid", account.userId);
        r.put("username", account.username);
        r.put("nickname", account.nickname);
        r.put("phone", account.phone);
        r.put("bindflag", isEmpty(account.phone) ? 0 : 1);
        r.put("bbsid", 0);
        r.put("token", account.token);
        r.put("sessionid", sessionId);
        r.put("paypwdflag", isEmpty(account.payPassword) ? 0 : 1);
        r.put("realnameflag", realNameRequired && isEmpty(account.idCard) ? 1 : 0);
        r.put("isnew", account.isNew ? 1 : 0);
        r.put("email", account.email);
        account.isNew = false;
    }

    private void ecoinReply(Account account, Order order, Map<String, Object> r) {
        r.put("balance", account.coins);
        r.put("ordernum", order == null ? "" : order.orderNum);
        r.put("bill", order == null ? 0 : order.payBill);
        r.put("paypwdflag", isEmpty(account.payPassword) ? 0 : 1);
        r.put("paytime", order == null ? "" : now());
    }

    private static String need(Map<String, String> p, String key) throws Refusal {
        String value = p.get(key);
        if (isEmpty(value)) {
            throw new Refusal(BAD_PARAMS, "missing " + key);
        }
        return value;
    }

    private static long number(String value) throws Refusal {
        if (isEmpty(value)) {
            return 0;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new Refusal(BAD_PARAMS, "not a number: " + value);
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return hex(b);
    }

    private static String md5(byte[] data) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(data));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /** A small JSON writer for the replies: maps, lists, strings, numbers, booleans. */
    static final class Json {
        private Json() {
        }

        static String write(Object value) {
            StringBuilder sb = new StringBuilder();
            append(sb, value);
            return sb.toString();
        }

        private static void append(StringBuilder sb, Object value) {
            if (value == null) {
                sb.append("null");
            } else if (value instanceof Map) {
                sb.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                    if (!first) {
                        sb.append(',');
                    }
                    first = false;
                    quote(sb, String.valueOf(e.getKey()));
                    sb.append(':');
                    append(sb, e.getValue());
                }
                sb.append('}');
            } else if (value instanceof List) {
                sb.append('[');
                boolean first = true;
                for (Object item : (List<?>) value) {
                    if (!first) {
                        sb.append(',');
                    }
                    first = false;
                    append(sb, item);
                }
                sb.append(']');
            } else if (value instanceof Number || value instanceof Boolean) {
                sb.append(value);
            } else {
                quote(sb, value.toString());
            }
        }

        private static void quote(StringBuilder sb, String s) {
            sb.append('"');
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if (c == '"' || c == '\\') {
                    sb.append('\\').append(c);
                } else if (c < 0x20) {
                    sb.append(String.format("\\u%04x", (int) c));
                } else {
                    sb.append(c);
                }
            }
            sb.append('"');
        }
    }
}
