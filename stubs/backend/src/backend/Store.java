// Stand-in for the app's backend API: its in-memory state (users, SMS codes, addresses, coupons,
// points, carts, orders, deliveries, reviews, applications), one per server instance.
package backend;

import java.io.File;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/** All state of one server; callers hold its lock. */
class Store {

    static class User {
        int id; String phone; String password; String nick; String accid; String token; int integral;
        String pic = ""; String ctime;
        final List<Coupon> coupons = new ArrayList<>();
        final List<String[]> pointLog = new ArrayList<>();   // {integral, type, ctime}, newest first
        final List<Integer> visited = new ArrayList<>();     // shop pids, most recent first
        String spinDay = ""; int spins;                      // prize-wheel plays today
    }

    static class Coupon {
        int id; String type; double coupon; double payFull; String start; String end; String pic; boolean used;
    }

    static class Address {
        int id; int uid; String contacts; String gender; String phone; String address; String houseNumber;
        boolean isDefault;
    }

    static class CartRow {
        int cid; int uid; int pid; int gid; String gname; double price; String unitprice; String amount; String unit;
    }

    static final int UNPAID = 0, PAID = 1, CANCELLED = 2;

    static class ShopOrder {
        String sn; int uid; int pid; int market; List<CartRow> rows; double goods; double coupon; int couponid;
        int integral; String remark = ""; long ctime; int state = UNPAID; String riderSn;

        /** What this shop order still costs after its own coupon and points. */
        double payable() {
            return Math.max(0, Math.round((goods - coupon - integral / 100.0) * 100) / 100.0);
        }
    }

    /** One delivery (the app's rider_sn) of a user's shop orders in a market, billed or paid. */
    static class Delivery {
        String sn; int uid; int market; List<ShopOrder> orders = new ArrayList<>(); boolean pickup;
        int addressId; String contacts = ""; String phone = ""; String address = ""; String serviceTime = "";
        double goods; double discount; double fee; int points; double due; int couponid; String type = "";
        boolean paid; long ctime; long paidAt; boolean reviewed; Catalogue.Rider rider;
    }

    static class Comment {
        int pid; int uid; String nick; String avatar = ""; double service; double quality; double rider;
        String content; List<String> pics; String ctime;
    }

    final Catalogue cat;
    final PrintStream log;
    final File uploadDir;
    final Random random = new Random();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, String[]> codes = new HashMap<>();     // phone -> {code, millis}
    final Map<String, Long> verified = new HashMap<>();      // phone -> millis of a passed Checkyzm
    final Map<String, Integer> lastUid = new HashMap<>();    // caller host -> uid it last sent
    final List<Address> addresses = new ArrayList<>();
    final List<CartRow> carts = new ArrayList<>();
    final List<ShopOrder> orders = new ArrayList<>();
    final List<Delivery> deliveries = new ArrayList<>();
    final List<Comment> comments = new ArrayList<>();
    final List<Map<String, String>> applications = new ArrayList<>();
    final List<Map<String, String>> payLogs = new ArrayList<>();
    int nextUser = 10001, nextId = 1, nextSn = 1;
    /** Seconds after payment until a rider takes a delivery, and until it is delivered. */
    final long acceptMillis = Long.getLong("backend.riderAcceptSeconds", 10) * 1000;
    final long deliverMillis = Long.getLong("backend.riderDeliverSeconds", 60) * 1000;

    Store(Catalogue cat, PrintStream log, File uploadDir) {
        this.cat = cat;
        this.log = log;
        this.uploadDir = uploadDir;
        for (Catalogue.Review r : cat.reviews) {
            Comment c = new Comment();
            c.pid = r.pid;
            c.nick = r.nick;
            c.service = r.service;
            c.quality = r.quality;
            c.rider = r.rider;
            c.content = r.content;
            c.pics = r.pics;
            c.ctime = r.ctime;
            comments.add(c);
        }
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    /** Order numbers: date, a kind digit (1 shop order, 2 delivery) and a running number. */
    String sn(int kind) {
        return new SimpleDateFormat("yyyyMMdd").format(new Date()) + kind + String.format("%05d", nextSn++);
    }

    User user(int uid) {
        return users.get(uid);
    }

    User needUser(Api.Req r) {
        User u = users.get(r.i("uid"));
        if (u == null) throw new Api.Fail(1, "请先登录");
        return u;
    }

    User userByPhone(String phone) {
        for (User u : users.values()) if (phone.equals(u.phone)) return u;
        return null;
    }

    void addPoints(User u, int points, String type) {
        u.integral += points;
        u.pointLog.add(0, new String[]{(points > 0 ? "+" : "") + points, type, time(System.currentTimeMillis())});
    }

    Coupon giveCoupon(User u, String type, double value, double payFull, int days) {
        Coupon c = new Coupon();
        c.id = nextId++;
        c.type = type;
        c.coupon = value;
        c.payFull = payFull;
        long now = System.currentTimeMillis();
        c.start = day(now);
        c.end = day(now + days * 86400000L);
        c.pic = "/upload/coupon/" + ("1".equals(type) ? "delivery" : (int) value + "yuan") + ".png";
        u.coupons.add(c);
        return c;
    }

    /** 0 usable, 1 used, 2 not valid today, as the coupon screens read state. */
    int couponState(Coupon c) {
        if (c.used) return 1;
        String today = day(System.currentTimeMillis());
        return today.compareTo(c.start) < 0 || today.compareTo(c.end) > 0 ? 2 : 0;
    }

    Address defaultAddress(int uid) {
        for (Address a : addresses) if (a.uid == uid && a.isDefault) return a;
        return null;
    }

    /**
     * "0" when a market delivers to the address, "1" otherwise. Addresses are plain text, so an
     * address is in range when it names the market's city (without 市) or district.
     */
    String isOut(Address a, int marketId) {
        for (Catalogue.Market m : cat.markets) {
            if (marketId != 0 && m.id != marketId) continue;
            String text = a.address + a.houseNumber;
            if (text.contains(m.city.replace("市", "")) || text.contains(m.area)) return "0";
        }
        return "1";
    }

    Map<String, Object> addressView(Address a, int marketId) {
        return Api.obj("id", a.id, "contacts", a.contacts, "gender", a.gender, "phone", a.phone,
                "address", a.address, "house_number", a.houseNumber, "status", a.isDefault ? "1" : "0",
                "is_out", isOut(a, marketId));
    }

    /** {service, quality, rider, together} averages of a shop's reviews, one decimal. */
    String[] scores(int pid) {
        double s = 0, q = 0, r = 0;
        int n = 0;
        for (Comment c : comments) {
            if (c.pid != pid) continue;
            s += c.service;
            q += c.quality;
            r += c.rider;
            n++;
        }
        if (n == 0) return new String[]{"5.0", "5.0", "5.0", "5.0"};
        return new String[]{one(s / n), one(q / n), one(r / n), one((s + q) / (2 * n))};
    }

    static String one(double v) {
        return String.format(java.util.Locale.ROOT, "%.1f", v);
    }

    /** A shop with every field the shop beans read (GetListStallList, Shops, Shoprecommend ...). */
    Map<String, Object> shopView(Catalogue.Shop s) {
        return Api.obj("pid", s.pid, "sname", s.sname, "pic", s.pic, "count", scores(s.pid)[3],
                "status", s.status, "accid", s.accid, "cameraid", s.cameraid, "roomid", s.roomid,
                "address", s.address);
    }

    /** 0 waiting for a rider, 1 delivering, 2 delivered, 3 pickup, 4 reviewed; -1 unpaid. */
    int riderStatus(Delivery d) {
        if (!d.paid) return -1;
        if (d.reviewed) return 4;
        if (d.pickup) return 3;
        long t = System.currentTimeMillis() - d.paidAt;
        if (t < acceptMillis) return 0;
        if (d.rider == null) d.rider = cat.riderOf(d.market);
        return t < acceptMillis + deliverMillis ? 1 : 2;
    }

    static final String[] STATUS_TEXT = {"待接单", "配送中", "已送达", "自提", "已评价"};

    Delivery delivery(String sn) {
        for (Delivery d : deliveries) if (d.sn.equals(sn)) return d;
        return null;
    }

    ShopOrder order(String sn) {
        for (ShopOrder o : orders) if (o.sn.equals(sn)) return o;
        return null;
    }

    static <T> List<T> page(List<T> list, int page, int limit) {
        int from = Math.min(list.size(), (page - 1) * limit);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + limit)));
    }
}
