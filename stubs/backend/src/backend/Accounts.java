// Stand-in for the app's backend API: accounts (SMS codes, logins, profile, phone change, avatar,
// uploads), addresses, coupons, points and the join/complaint/market/rider applications.
package backend;

import backend.Api.Fail;
import backend.Api.Reply;
import backend.Api.Req;
import backend.Store.Address;
import backend.Store.Coupon;
import backend.Store.User;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Api.obj;

/** The User.*, Upload.*, Address.*, Coupon.*, Integral.* and application services. */
class Accounts {

    private static final long CODE_MILLIS = 5 * 60 * 1000;
    private final Store st;

    Accounts(Store st) {
        this.st = st;
    }

    Reply handle(String service, Req r) {
        switch (service) {
            case "User.Postyzm": return postyzm(r);
            case "User.Login": return login(r);
            case "User.Checkyzm": checkCode(r); st.verified.put(r.s("phone"), System.currentTimeMillis()); return Reply.ok();
            case "User.Register": return register(r);
            case "User.PwdLogin": return pwdLogin(r);
            case "User.GetUserInfo": return userInfo(r);
            case "User.EditBindPhone": return editBindPhone(r);
            case "User.EditUserPic": return editUserPic(r);
            case "Upload.UploadPic": return Reply.ok(obj("file", upload(r).getName()));
            case "Address.AddAddress": return addAddress(r);
            case "Address.SetDefaultAddress": return setDefaultAddress(r);
            case "Address.DelAddress": return delAddress(r);
            case "Address.GetListAddress": return listAddress(r);
            case "Address.DefaultAddress": return defaultAddress(r);
            case "Coupon.GetListCoupon": return listCoupon(r);
            case "Integral.ListIntegralLog": return listIntegral(r);
            case "Jion.AddJoin": return apply(service, r, "city", "name", "phone");
            case "Opinion.AddOpinion": return apply(service, r, "uid", "type", "content", "name", "phone");
            case "Market.AddMarket": return apply(service, r, "ename", "address", "phone", "contacts");
            case "Market.AddRiderUser": return apply(service, r, "name", "phone");
            default: return null;
        }
    }

    private Reply postyzm(Req r) {
        String phone = r.need("phone");
        if (!phone.matches("^1\\d{10}$")) return Reply.fail(1, "手机号格式不正确");
        String code = String.format("%04d", st.random.nextInt(10000));
        st.codes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
        st.log.println("SMS " + phone + " code " + code);
        return Reply.ok();
    }

    /** Checks and uses up the phone's SMS code; wrong or stale codes answer code 2. */
    private void checkCode(Req r) {
        String phone = r.need("phone");
        String yzm = r.need("yzm");
        String[] sent = st.codes.get(phone);
        if (sent == null || System.currentTimeMillis() - Long.parseLong(sent[1]) > CODE_MILLIS) {
            throw new Fail(2, "验证码失效");
        }
        if (!sent[0].equals(yzm)) throw new Fail(2, "验证码错误");
        st.codes.remove(phone);
    }

    private User create(String phone) {
        User u = new User();
        u.id = st.nextUser++;
        u.phone = phone;
        u.nick = "用户" + phone.substring(phone.length() - 4);
        u.accid = "hm" + u.id;
        u.token = Long.toHexString(st.random.nextLong()) + Long.toHexString(st.random.nextLong());
        u.ctime = Store.time(System.currentTimeMillis());
        st.users.put(u.id, u);
        // A new user's gifts, so the points and coupon flows have something to spend.
        st.addPoints(u, 2000, "注册赠送");
        st.giveCoupon(u, "0", 5, 20, 30);
        st.giveCoupon(u, "1", 6, 0, 30);
        return u;
    }

    /** The Info bean LoginActivity saves; default_address is empty when there is none. */
    private Map<String, Object> info(User u, boolean first) {
        Address a = st.defaultAddress(u.id);
        return obj("id", u.id, "phone", u.phone, "user_type", "1", "nick", u.nick, "accid", u.accid,
                "token", u.token, "integral", u.integral, "pic", u.pic, "ctime", u.ctime,
                "first_login", first ? 1 : 0, "default_address", a == null ? "" : String.valueOf(a.id));
    }

    private Reply login(Req r) {
        checkCode(r);
        User u = st.userByPhone(r.s("phone"));
        boolean first = u == null;
        if (first) u = create(r.s("phone"));
        return Reply.ok(info(u, first));
    }

    private Reply register(Req r) {
        String password = r.need("password");
        if (!password.matches("^[a-zA-Z0-9]{6,}$")) return Reply.fail(1, "密码至少6位，只能是字母和数字");
        checkCode(r);
        User u = st.userByPhone(r.s("phone"));
        if (u != null && u.password != null) return Reply.fail(1, "该手机号已注册");
        boolean first = u == null;
        if (first) u = create(r.s("phone"));
        u.password = password;
        return Reply.ok(info(u, first));
    }

    private Reply pwdLogin(Req r) {
        User u = st.userByPhone(r.need("phone"));
        if (u == null || u.password == null || !u.password.equals(r.need("password"))) {
            return Reply.fail(1, "手机号或密码错误");
        }
        return Reply.ok(info(u, false));
    }

    private Reply userInfo(Req r) {
        User u = st.needUser(r);
        int usable = 0;
        for (Coupon c : u.coupons) if (st.couponState(c) == 0) usable++;
        return Reply.ok(obj("phone", u.phone, "integral", String.valueOf(u.integral), "coupon_count", usable,
                "pic", u.pic, "ctime", u.ctime));
    }

    /**
     * The app sends only the new phone, after Checkyzm passed for it; the user is the one this
     * caller last named by uid.
     */
    private Reply editBindPhone(Req r) {
        String phone = r.need("phone");
        User u = st.user(r.has("uid") ? r.i("uid") : st.lastUid.containsKey(r.host) ? st.lastUid.get(r.host) : 0);
        if (u == null) return Reply.fail(1, "请先登录");
        Long at = st.verified.remove(phone);
        if (at == null || System.currentTimeMillis() - at > CODE_MILLIS) return Reply.fail(2, "验证码失效");
        User other = st.userByPhone(phone);
        if (other != null && other != u) return Reply.fail(1, "该手机号已被绑定");
        u.phone = phone;
        return Reply.ok();
    }

    /** The uploaded file of a multipart request (the app names its part "pic"; any file part does). */
    private File upload(Req r) {
        if (r.files.isEmpty()) throw new Fail(1, "没有上传文件");
        return r.files.values().iterator().next();
    }

    private Reply editUserPic(Req r) {
        User u = st.needUser(r);
        u.pic = "/upload/" + upload(r).getName();
        return Reply.ok(obj("file", u.pic.substring(8), "pic", u.pic));
    }

    private Address mine(Req r, int uid) {
        for (Address a : st.addresses) if (a.id == r.i("id") && (uid == 0 || a.uid == uid)) return a;
        throw new Fail(1, "地址不存在");
    }

    private void makeDefault(Address a) {
        for (Address b : st.addresses) if (b.uid == a.uid) b.isDefault = b == a;
    }

    private void fill(Address a, Req r) {
        a.contacts = r.need("contacts");
        a.phone = r.need("phone");
        a.address = r.need("address");
        a.gender = r.s("gender");
        a.houseNumber = r.s("house_number");
    }

    private Reply addAddress(Req r) {
        User u = st.needUser(r);
        Address a = new Address();
        fill(a, r);
        a.id = st.nextId++;
        a.uid = u.id;
        st.addresses.add(a);
        if (r.i("status") == 1 || st.defaultAddress(u.id) == null) makeDefault(a);
        return Reply.ok(obj("id", String.valueOf(a.id)));
    }

    /** The app edits every address through this service; status "1" also makes it the default. */
    private Reply setDefaultAddress(Req r) {
        User u = st.needUser(r);
        Address a = mine(r, u.id);
        fill(a, r);
        if ("1".equals(r.s("status"))) makeDefault(a);
        return Reply.ok();
    }

    private Reply delAddress(Req r) {
        Address a = mine(r, r.i("uid"));
        st.addresses.remove(a);
        if (a.isDefault) {
            for (int i = st.addresses.size() - 1; i >= 0; i--) {
                if (st.addresses.get(i).uid == a.uid) {
                    makeDefault(st.addresses.get(i));
                    break;
                }
            }
        }
        return Reply.ok();
    }

    private Reply listAddress(Req r) {
        List<Object> list = new ArrayList<>();
        for (Address a : st.addresses) if (a.uid == r.i("uid")) list.add(st.addressView(a, r.i("marketid")));
        return Reply.ok(list);
    }

    /** No default address: code 0 without info, which the callers read as "none". */
    private Reply defaultAddress(Req r) {
        Address a = st.defaultAddress(r.i("uid"));
        return a == null ? Reply.ok() : Reply.ok(st.addressView(a, r.i("marketid")));
    }

    private Reply listCoupon(Req r) {
        User u = st.user(r.i("uid"));
        List<Object> list = new ArrayList<>();
        if (u != null) {
            for (int want = 0; want <= 2; want++) {
                for (Coupon c : u.coupons) {
                    int state = st.couponState(c);
                    if (state != want) continue;
                    list.add(obj("id", c.id, "type", c.type, "state", state, "coupon", c.coupon, "pay_full", c.payFull,
                            "start_time", c.start, "end_time", c.end, "pic", c.pic));
                }
            }
        }
        return Reply.ok(Store.page(list, r.page("page"), r.limit()));
    }

    private Reply listIntegral(Req r) {
        User u = st.user(r.i("uid"));
        List<Object> list = new ArrayList<>();
        if (u != null) for (String[] e : u.pointLog) list.add(obj("integral", e[0], "type", e[1], "ctime", e[2]));
        return Reply.ok(obj("total", String.valueOf(list.size()), "list", Store.page(list, r.page("page"), r.limit())));
    }

    /** Keeps an application (join, complaint, market, rider) with its fields. */
    private Reply apply(String service, Req r, String... keys) {
        Map<String, String> kept = new LinkedHashMap<>();
        kept.put("service", service);
        for (String k : keys) kept.put(k, k.equals("uid") ? r.s(k) : r.need(k));
        kept.put("ctime", Store.time(System.currentTimeMillis()));
        st.applications.add(kept);
        st.log.println("APPLY " + kept);
        return Reply.ok();
    }
}
