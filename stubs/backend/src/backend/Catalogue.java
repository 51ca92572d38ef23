// Stand-in for the app's backend API: its seed catalogue (markets, goods classes, shop categories,
// shops, goods, articles, riders, seed reviews), read from backend-catalogue.json.
package backend;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The catalogue data file, loaded from the class path resource {@code /backend-catalogue.json},
 * else from {@code stubs/backend/data/backend-catalogue.json}. Field names are the data file's keys.
 */
class Catalogue {

    static class GoodsClass { int id; String name; String pic; }

    static class Category { String cid; String name; }

    static class Since { String address; String phone; String real_name; }

    static class Market {
        int id; String ename; String province; String city; String area; String address; String ctime;
        String longitude; String latitude; String starttime; String endtime; double x; double y;
        String market_pic; String size; String score; int[] banners; Since since;
    }

    static class Shop {
        int pid; int market; int classify; String sname; String status; String accid; String cameraid;
        String roomid; String address; String pic; boolean recommend; boolean hot;
    }

    static class Good { int id; int pid; String gname; String price; String unit; String cid; }

    static class Article { int id; String name; String pic; String content; int[] shops; }

    static class Rider { int rid; String name; String phone; int market; }

    static class Review {
        int pid; String nick; double service; double quality; double rider; String content;
        List<String> pics; String ctime;
    }

    List<GoodsClass> classes;
    List<Category> categories;
    List<Market> markets;
    List<Shop> shops;
    List<Good> goods;
    List<Article> articles;
    List<Rider> riders;
    List<Review> reviews;

    static Catalogue load() {
        InputStream in = Catalogue.class.getResourceAsStream("/backend-catalogue.json");
        try {
            if (in == null) {
                in = new FileInputStream(new File("stubs/backend/data/backend-catalogue.json"));
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, Catalogue.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException("backend catalogue not found", e);
        }
    }

    Market market(int id) {
        for (Market m : markets) if (m.id == id) return m;
        return null;
    }

    Shop shop(int pid) {
        for (Shop s : shops) if (s.pid == pid) return s;
        return null;
    }

    Good good(int id) {
        for (Good g : goods) if (g.id == id) return g;
        return null;
    }

    Article article(int id) {
        for (Article a : articles) if (a.id == id) return a;
        return null;
    }

    String className(int id) {
        for (GoodsClass c : classes) if (c.id == id) return c.name;
        return "";
    }

    String categoryName(String cid) {
        for (Category c : categories) if (c.cid.equals(cid)) return c.name;
        return "";
    }

    List<Shop> shopsOf(int market) {
        List<Shop> list = new ArrayList<>();
        for (Shop s : shops) if (s.market == market) list.add(s);
        return list;
    }

    List<Good> goodsOf(int pid) {
        List<Good> list = new ArrayList<>();
        for (Good g : goods) if (g.pid == pid) list.add(g);
        return list;
    }

    Rider riderOf(int market) {
        for (Rider r : riders) if (r.market == market) return r;
        return riders.get(0);
    }

    /** A market as ListMarket and the market rows of SearchListModel read it. */
    Map<String, Object> marketView(Market m) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("id", m.id);
        v.put("ename", m.ename);
        v.put("province", m.province);
        v.put("city", m.city);
        v.put("area", m.area);
        v.put("address", m.address);
        v.put("ctime", m.ctime);
        v.put("longitude", m.longitude);
        v.put("latitude", m.latitude);
        v.put("starttime", m.starttime);
        v.put("endtime", m.endtime);
        v.put("x", m.x);
        v.put("y", m.y);
        v.put("shop_num", String.valueOf(shopsOf(m.id).size()));
        v.put("market_pic", m.market_pic);
        v.put("size", m.size);
        v.put("score", m.score);
        return v;
    }
}
