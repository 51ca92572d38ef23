// Stand-in for the app's backend API at StaticValue.HOST: /clientV2/?service=X, the /clientweb/
// pages the app opens and the /upload/ files, served on 127.0.0.1 with the JDK's HttpServer.
package backend;

import backend.Api.Fail;
import backend.Api.Reply;
import backend.Api.Req;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * The app's backend, in memory: {@code /clientV2/?service=X} answers
 * {@code {"ret":200,"msg":"","data":{"code":0,"msg":"成功!","info":...}}} (an unknown service ret 400),
 * {@code /clientweb/} serves the pages the app's WebViews open, {@code /upload/} the uploaded files
 * and the catalogue's pictures. Logs one line per request and a line {@code SMS <phone> code <code>}
 * for each SMS code.
 */
public class BackendServer {

    private final int port;
    private final PrintStream log;
    private final Object lock = new Object();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Store st;
    private final Accounts accounts;
    private final Shops shops;
    private final Orders orders;
    private final int[] nextUpload = {1};
    private HttpServer server;
    private ExecutorService executor;
    private int versionCode = 4;
    private String downloadUrl;

    /** @param port 0 for any free port */
    public BackendServer(int port, PrintStream log) {
        this.port = port;
        this.log = log;
        File dir;
        try {
            dir = Files.createTempDirectory("backend-upload").toFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        dir.deleteOnExit();
        st = new Store(Catalogue.load(), log, dir);
        accounts = new Accounts(st);
        shops = new Shops(st);
        orders = new Orders(st);
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        log.println("backend stand-in on " + getBaseUrl());
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        File[] files = st.uploadDir.listFiles();
        if (files != null) for (File f : files) f.delete();
        st.uploadDir.delete();
    }

    /** The newest app version User.CheckAppVersion reports; a null url means this server's /upload/app.apk. */
    public void setAppVersion(int versionCode, String downloadUrl) {
        synchronized (lock) {
            this.versionCode = versionCode;
            this.downloadUrl = downloadUrl;
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080, System.out);
        server.start();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/clientV2")) {
                api(ex);
            } else if (path.startsWith("/clientweb/")) {
                web(ex, path.substring(11));
            } else if (path.startsWith("/upload/")) {
                upload(ex, path.substring(8));
            } else {
                log.println(time() + " " + ex.getRequestMethod() + " " + path + " 404");
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace(log);
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static String time() {
        return new SimpleDateFormat("HH:mm:ss").format(new Date());
    }

    private Req request(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.host = ex.getRemoteAddress().getAddress().getHostAddress();
        r.base = "http://" + ex.getRequestHeaders().getFirst("Host");
        form(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            synchronized (lock) {
                Multipart.parse(body, type, r, st.uploadDir, nextUpload);
            }
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), r.params);
        }
        return r;
    }

    private static void form(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private void api(HttpExchange ex) throws IOException {
        Req r = request(ex);
        String service = r.s("service");
        log.println(time() + " " + ex.getRequestMethod() + " " + service + (r.has("uid") ? " uid=" + r.s("uid") : ""));
        Map<String, Object> env = new LinkedHashMap<>();
        Reply reply;
        synchronized (lock) {
            if (r.i("uid") > 0 && st.user(r.i("uid")) != null) st.lastUid.put(r.host, r.i("uid"));
            try {
                reply = service.equals("User.CheckAppVersion") ? version(r) : accounts.handle(service, r);
                if (reply == null) reply = shops.handle(service, r);
                if (reply == null) reply = orders.handle(service, r);
            } catch (Fail f) {
                reply = Reply.fail(f.code, f.getMessage());
            }
        }
        if (reply == null) {
            env.put("ret", 400);
            env.put("msg", "非法请求：接口服务" + service + "不存在");
            env.put("data", Api.obj());
        } else {
            Map<String, Object> data = Api.obj("code", reply.code, "msg", reply.msg);
            if (reply.hasInfo) data.put("info", reply.info);
            env.put("ret", 200);
            env.put("msg", "");
            env.put("data", data);
            if (reply.code != 0) log.println(time() + "   -> code " + reply.code + " " + reply.msg);
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    /** MainActivity and AboutActivity read info.android (a version code), info.content and info.url. */
    private Reply version(Req r) {
        String url = downloadUrl != null ? downloadUrl : r.base + "/upload/app.apk";
        return Reply.ok(Api.obj("android", String.valueOf(versionCode), "content", "发现新版本（版本号" + versionCode + "），请更新后使用。",
                "url", url));
    }

    private void upload(HttpExchange ex, String name) throws IOException {
        log.println(time() + " GET /upload/" + name);
        File f = new File(st.uploadDir, name);
        if (name.matches("u\\d+(\\.[a-z0-9]+)?") && f.isFile()) {
            try (InputStream in = new FileInputStream(f)) {
                send(ex, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", readAll(in));
            }
        } else if (name.equals("app.apk")) {
            send(ex, 200, "application/vnd.android.package-archive", apk());
        } else if (name.matches("(catalogue|coupon)/[a-z0-9]+\\.png")) {
            send(ex, 200, "image/png", png(name));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The update package served for downloads: a small zip, not an installable app. */
    private static byte[] apk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write("Update package served by the backend stand-in.\n".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    /** A small one-colour picture, its colour taken from the path. */
    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Color c = new Color(0x404040 | (name.hashCode() & 0xBFBFBF));
        for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private void web(HttpExchange ex, String page) throws IOException {
        Req r = request(ex);
        log.println(time() + " GET /clientweb/" + page);
        String uid = r.s("uid"), body;
        switch (page) {
            case "userAgreement.html":
                body = "<h3>用户协议</h3><p>欢迎使用本应用。您在菜场下单后，由商家备货、骑手配送或到自提点自取。</p>"
                        + "<p>订单付款后不支持取消；未付款订单可在购物车中取消。积分100分可抵1元。</p>"
                        + "<p>我们只为配送使用您的手机号和地址。</p>";
                break;
            case "buyProcess.html":
                body = "<h3>购买流程</h3><ol><li>首页选择附近的菜场</li><li>进入摊位直播间，按金额选菜加入购物车</li>"
                        + "<li>提交订单，在购物车中一起付款</li><li>选择骑手配送或到自提点自取</li><li>收货后评价</li></ol>";
                break;
            case "recommend.html":
                body = "<h3>推荐给好友</h3><p>在家逛菜场，摊主直播选菜，新用户注册送2000积分和优惠券。</p>";
                break;
            case "weixin.jpg":
                send(ex, 200, "image/png", png(page));
                return;
            case "index.html":
                // The quiz: a right answer goes on to the prize wheel (code 0), a wrong one reloads.
                body = "<h3>答题赢积分</h3><p>菠菜属于哪一类？</p>"
                        + "<p><a href=\"js://webview?code=0\">蔬菜</a></p><p><a href=\"js://webview?code=1\">水果</a></p>"
                        + "<p><a href=\"js://webview?code=1\">水产</a></p>";
                break;
            case "turntable.html":
                body = "<h3>幸运大转盘</h3><p><a href=\"/clientweb/spin?uid=" + enc(uid) + "\">开始抽奖</a></p>";
                break;
            case "spin":
                spin(ex, r);
                return;
            default:
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width\"></head><body>" + body + "</body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * One turn of the prize wheel (three a day): draws a prize, gives it (points, or a delivery
     * coupon) and redirects to js://webview?code=prize&type=kind&prizetimes=turns used today, as
     * Game2Activity reads it.
     */
    private void spin(HttpExchange ex, Req r) throws IOException {
        String[][] prizes = {{"50", "1"}, {"100", "1"}, {"免配送一次", "2"}, {"再抽一次", "3"}, {"谢谢参与", "0"}};
        String[] prize;
        int used;
        synchronized (lock) {
            Store.User u = st.user(r.i("uid"));
            if (u == null) {
                send(ex, 404, "text/plain", "no such user".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String today = Store.day(System.currentTimeMillis());
            if (!today.equals(u.spinDay)) {
                u.spinDay = today;
                u.spins = 0;
            }
            if (u.spins >= 3) {
                prize = new String[]{"谢谢参与", "0"};
            } else {
                prize = prizes[st.random.nextInt(prizes.length)];
                if (!prize[1].equals("3")) u.spins++;
                if (prize[1].equals("1")) st.addPoints(u, Integer.parseInt(prize[0]), "大转盘");
                if (prize[1].equals("2")) st.giveCoupon(u, "1", 6, 0, 7);
            }
            used = u.spins;
        }
        ex.getResponseHeaders().set("Location", "js://webview?code=" + enc(prize[0]) + "&type=" + prize[1] + "&prizetimes=" + used);
        send(ex, 302, "text/plain", new byte[0]);
    }

    private static String enc(String s) throws IOException {
        return URLEncoder.encode(s, "UTF-8");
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
}
