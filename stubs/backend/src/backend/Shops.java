// Stand-in for the app's backend API: browsing the catalogue (markets, goods classes, stalls,
// recommended and visited shops, a shop's live-room goods, search, articles, pickup points, reviews).
package backend;

import backend.Api.Reply;
import backend.Api.Req;
import backend.Catalogue.Good;
import backend.Catalogue.Market;
import backend.Catalogue.Shop;
import backend.Store.CartRow;
import backend.Store.Comment;
import backend.Store.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.Api.obj;

/** The Index.*, Article.*, Market.GetSinceAddress, Comment.GetListComment/GetSearchComment and Order.ShopIndex services. */
class Shops {

    private final Store st;
    private final Catalogue cat;

    Shops(Store st) {
        this.st = st;
        this.cat = st.cat;
    }

    Reply handle(String service, Req r) {
        switch (service) {
            case "Index.GetListMarket": return listMarket(r);
            case "Index.MarketSearch": return marketSearch(r);
            case "Index.GetGoodsClass": return goodsClass();
            case "Index.GetListStall": return listStall(r);
            case "Index.GetListShop": return listShop(r);
            case "Index.GetIndexShop": return indexShop(r);
            case "Index.GetShopInfo": return shopInfo(r);
            case "Index.Search": return search(r);
            case "Index.ListShopHistory": return shopHistory(r);
            case "Order.ShopIndex": return shopIndex(r);
            case "Article.GetArticleDetails": return article(r);
            case "Market.GetSinceAddress": return since(r);
            case "Comment.GetListComment": return comments(r, true);
            case "Comment.GetSearchComment": return comments(r, false);
            default: return null;
        }
    }

    private Market market(Req r) {
        Market m = cat.market(r.i("marketid"));
        if (m == null) throw new Api.Fail(1, "菜场不存在");
        return m;
    }

    private Shop shop(Req r) {
        Shop s = cat.shop(r.i("pid"));
        if (s == null) throw new Api.Fail(1, "商铺不存在");
        return s;
    }

    /** All markets, nearest first to center ("longitude,latitude"). */
    private Reply listMarket(Req r) {
        String[] c = r.need("center").split(",");
        final double lng = parse(c[0]), lat = c.length > 1 ? parse(c[1]) : 0;
        List<Market> list = new ArrayList<>(cat.markets);
        Collections.sort(list, new Comparator<Market>() {
            @Override
            public int compare(Market a, Market b) {
                return Double.compare(dist(a, lng, lat), dist(b, lng, lat));
            }
        });
        List<Object> out = new ArrayList<>();
        for (Market m : list) out.add(cat.marketView(m));
        return Reply.ok(out);
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double dist(Market m, double lng, double lat) {
        double dx = parse(m.longitude) - lng, dy = parse(m.latitude) - lat;
        return dx * dx + dy * dy;
    }

    private Reply marketSearch(Req r) {
        String k = r.s("keyword");
        List<Object> out = new ArrayList<>();
        for (Market m : cat.markets) {
            if (m.ename.contains(k) || m.address.contains(k) || m.area.contains(k)) out.add(cat.marketView(m));
        }
        return Reply.ok(out);
    }

    private Reply goodsClass() {
        List<Object> out = new ArrayList<>();
        for (Catalogue.GoodsClass c : cat.classes) out.add(obj("id", c.id, "name", c.name, "pic", c.pic));
        return Reply.ok(out);
    }

    /** A market's shops, of goods class gid (all when 0) or selling category cid. */
    private List<Object> stalls(Req r) {
        List<Object> out = new ArrayList<>();
        for (Shop s : cat.shopsOf(market(r).id)) {
            if (r.i("gid") != 0 && s.classify != r.i("gid")) continue;
            if (r.has("cid") && !sells(s, r.s("cid"))) continue;
            out.add(st.shopView(s));
        }
        return out;
    }

    private boolean sells(Shop s, String cid) {
        for (Good g : cat.goodsOf(s.pid)) if (g.cid.equals(cid)) return true;
        return false;
    }

    /**
     * Two callers read this service differently: IndexApi.getListStall sends pageNo and reads info
     * as the list of stalls; the market page sends page and reads {classify, list:{total, list}}.
     */
    private Reply listStall(Req r) {
        List<Object> all = stalls(r);
        if (r.params.containsKey("pageNo")) return Reply.ok(Store.page(all, r.page("pageNo"), r.limit()));
        List<Object> classify = new ArrayList<>();
        for (Catalogue.GoodsClass c : cat.classes) classify.add(obj("id", c.id, "name", c.name));
        return Reply.ok(obj("classify", classify,
                "list", obj("total", String.valueOf(all.size()), "list", Store.page(all, r.page("page"), r.limit()))));
    }

    private Reply listShop(Req r) {
        List<Object> all = stalls(r);
        return Reply.ok(obj("total", String.valueOf(all.size()), "list", Store.page(all, r.page("page"), r.limit())));
    }

    private Reply indexShop(Req r) {
        Market m = market(r);
        List<Object> banner = new ArrayList<>(), rec = new ArrayList<>(), hot = new ArrayList<>(), seen = new ArrayList<>();
        for (int id : m.banners) banner.add(obj("pic", cat.article(id).pic, "article_id", id));
        for (Shop s : cat.shopsOf(m.id)) {
            if (s.recommend) rec.add(st.shopView(s));
            if (s.hot) hot.add(st.shopView(s));
        }
        User u = st.user(r.i("uid"));
        if (u != null) {
            for (int pid : u.visited) if (cat.shop(pid).market == m.id) seen.add(st.shopView(cat.shop(pid)));
        }
        return Reply.ok(obj("banner", banner, "shoprecommend", rec, "hotrecommend", hot, "shophistory", seen));
    }

    private Reply shopInfo(Req r) {
        Shop s = shop(r);
        return Reply.ok(obj("status", s.status, "sname", s.sname, "accid", s.accid, "cameraid", s.cameraid,
                "roomid", s.roomid));
    }

    /** Shops of the market whose name, goods or goods category match the keyword. */
    private Reply search(Req r) {
        String k = r.s("keyword");
        List<Object> all = new ArrayList<>();
        if (!k.isEmpty()) {
            for (Shop s : r.has("marketid") ? cat.shopsOf(r.i("marketid")) : cat.shops) {
                boolean hit = s.sname.contains(k) || cat.className(s.classify).contains(k);
                for (Good g : cat.goodsOf(s.pid)) hit |= g.gname.contains(k) || cat.categoryName(g.cid).contains(k);
                if (hit) all.add(st.shopView(s));
            }
        }
        return Reply.ok(obj("total", String.valueOf(all.size()), "list", Store.page(all, r.page("page"), r.limit())));
    }

    /** Shops whose live room the user opened (Order.ShopIndex), most recent first. */
    private Reply shopHistory(Req r) {
        List<Object> all = new ArrayList<>();
        User u = st.user(r.i("uid"));
        if (u != null) {
            for (int pid : u.visited) {
                Shop s = cat.shop(pid);
                if (!r.has("marketid") || s.market == r.i("marketid")) all.add(st.shopView(s));
            }
        }
        return Reply.ok(Store.page(all, r.page("page"), r.limit()));
    }

    /** The live room: shop name, goods (of category cid when given), the user's cart there, categories. */
    private Reply shopIndex(Req r) {
        Shop s = shop(r);
        User u = st.user(r.i("uid"));
        if (u != null) {
            u.visited.remove(Integer.valueOf(s.pid));
            u.visited.add(0, s.pid);
        }
        List<Object> goods = new ArrayList<>(), cart = new ArrayList<>(), cats = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        String cid = r.s("cid");
        for (Good g : cat.goodsOf(s.pid)) {
            if (cid.isEmpty() || cid.equals("0") || cid.equals(g.cid)) {
                goods.add(obj("id", g.id, "gname", g.gname, "price", g.price, "unit", g.unit));
            }
            if (!seen.contains(g.cid)) {
                seen.add(g.cid);
                cats.add(obj("cid", g.cid, "name", cat.categoryName(g.cid)));
            }
        }
        for (CartRow c : st.carts) if (u != null && c.uid == u.id && c.pid == s.pid) cart.add(cartView(c));
        return Reply.ok(obj("shopinfo", obj("sname", s.sname, "status", s.status, "pic", s.pic),
                "goodslist", goods, "cart", cart, "category", cats));
    }

    static Map<String, Object> cartView(CartRow c) {
        return obj("cid", c.cid, "gid", c.gid, "uid", c.uid, "pid", c.pid, "gname", c.gname,
                "price", Api.money(c.price), "unitprice", c.unitprice, "amount", c.amount, "unit", c.unit);
    }

    private Reply article(Req r) {
        Catalogue.Article a = cat.article(r.i("article_id"));
        if (a == null) return Reply.fail(1, "文章不存在");
        List<Object> shops = new ArrayList<>();
        for (int pid : a.shops) {
            Shop s = cat.shop(pid);
            if (!r.has("marketid") || s.market == r.i("marketid")) shops.add(st.shopView(s));
        }
        return Reply.ok(obj("content", obj("name", a.name, "pic", a.pic, "content", a.content), "shops", shops));
    }

    private Reply since(Req r) {
        Catalogue.Since s = market(r).since;
        return Reply.ok(obj("address", s.address, "phone", s.phone, "real_name", s.real_name));
    }

    /**
     * A shop's reviews, newest first. GetListComment adds the shop's scores (price is the rider
     * score); GetSearchComment filters by keyword: "word" reviews with text, "pic" with pictures.
     */
    private Reply comments(Req r, boolean withShop) {
        Shop s = shop(r);
        String k = r.s("keyword");
        List<Object> all = new ArrayList<>();
        for (int i = st.comments.size() - 1; i >= 0; i--) {
            Comment c = st.comments.get(i);
            if (c.pid != s.pid) continue;
            if (!withShop && k.equals("word") && c.content.isEmpty()) continue;
            if (!withShop && k.equals("pic") && c.pics.isEmpty()) continue;
            all.add(obj("nick", c.nick, "pic", c.avatar, "together", Store.one((c.service + c.quality) / 2),
                    "content", c.content, "pics", c.pics, "ctime", c.ctime));
        }
        Map<String, Object> info = obj("total", String.valueOf(all.size()));
        if (withShop) {
            String[] sc = st.scores(s.pid);
            info.put("shopinfo", obj("sname", s.sname, "pic", s.pic, "together", sc[3], "service", sc[0],
                    "quality", sc[1], "price", sc[2]));
        }
        info.put("list", Store.page(all, r.page("page"), r.limit()));
        return Reply.ok(info);
    }
}
