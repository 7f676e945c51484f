// Part of the backend stand-in (see Backend): the wallet. Each user's ledger lives on Backend.User
// (coins, earnings, coupons, bills, withdrawals, recharge orders) and changes only by what users do.
// No payment service stands behind it: a recharge order is made and stays unpaid (only a test marks
// one paid, through paid()), and a withdrawal is recorded as pending and never sent.
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class WalletRoutes {

    /** Coins a yuan buys; coins one unit of earnings exchanges for; a month of VIP, in coins. */
    public static final int RECHARGE_RATE = 10, EXCHANGE_RATE = 10, VIP_PRICE = 300;
    /** The recharge packages: yuan, and the coins given on top. */
    private static final int[][] PACKAGES = {{6, 0}, {30, 0}, {68, 20}, {98, 40}, {198, 100}, {298, 200}};
    /** The most a user may withdraw in a day, in yuan. */
    private static final int WITHDRAW_DAY_LIMIT = 500;
    private static final int PAGE_SIZE = 10;
    private static final long DAY = 24 * 3600;
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * A line of the bill list as the app reads it (BillBean). objectType: "1" recharge, "2"
     * withdrawal, "13" chat and "14" move (the calls' bills), "19" coupon, "100" other; income 1 is
     * money in; type 1 coins, 2 coupon, 3 yuan. createTime in seconds, beginTime/endTime in ms.
     */
    public static final class Bill {
        public String head = "", title, objectType, money;
        public long createTime = now(), beginTime, endTime;
        public int income, type;
    }

    /** A coupon worth value coins, valid until endTime (epoch seconds). */
    public static final class Coupon {
        public int value;
        public long endTime;
        public boolean used;
    }

    /** A recharge order: yuan, the coins it buys, "1" Alipay / "2" WeChat; times in epoch seconds. */
    public static final class Order {
        public String orderId, money, payInfo;
        public long coins, createTime = now(), payTime;
        public boolean paid;
    }

    /** A withdrawal of earnings: yuan, "1" Alipay / "2" WeChat, to that account; "1" pending. */
    public static final class Withdrawal {
        public int money;
        public String type, account, status = "1";
        public long createTime = now();
    }

    private WalletRoutes() {
    }

    /** Adds a bill line to u's list, newest first. */
    public static Bill bill(Backend.User u, String objectType, String title, int income, int type, Object money) {
        Bill b = new Bill();
        b.objectType = objectType;
        b.title = title;
        b.income = income;
        b.type = type;
        b.money = String.valueOf(money);
        u.bills.add(0, b);
        return b;
    }

    /** Gives u a coupon of value coins for days (the operator's or a call's doing). */
    public static Coupon coupon(Backend.User u, int value, int days) {
        Coupon c = new Coupon();
        c.value = value;
        c.endTime = now() + days * DAY;
        u.coupons.add(0, c);
        bill(u, "19", "获得体验券", 1, 2, value);
        return c;
    }

    /** The payment service's notice that the order was paid: only tests call this. */
    public static void paid(Backend.User u, Order o) {
        o.paid = true;
        o.payTime = now();
        u.coins += o.coins;
        bill(u, "1", "充值", 1, 1, o.coins);
    }

    static void register(Backend s) {
        s.config.put("wx_appid", "wx5b7f1d2c3a4e6f80");
        s.on("wallet/recharge_conf", req -> {
            List<Object> packages = new ArrayList<>();
            for (int[] p : PACKAGES) {
                packages.add(map("money", String.valueOf(p[0]), "coin", String.valueOf(p[0] * RECHARGE_RATE + p[1]),
                        "extra", String.valueOf(p[1])));
            }
            Map<String, Object> conf = new HashMap<>();
            conf.put("unit", "蜜币");
            conf.put("coin", String.valueOf(req.user().coins));
            conf.put("rechargeEntity", packages);
            return conf;
        });
        s.on("wallet/recharge", req -> {
            Backend.User u = req.user();
            int money = whole(req.p("money"));
            if (money < 1) throw new Backend.Fail(1, "充值金额不正确");
            long coins = (long) money * RECHARGE_RATE;
            for (int[] p : PACKAGES) if (p[0] == money) coins += p[1];
            if (number(req.p("coin")).compareTo(BigDecimal.valueOf(coins)) != 0) {
                throw new Backend.Fail(1, "充值金额与蜜币数不符");
            }
            String pay = req.p("pay_info");
            if (!pay.equals("1") && !pay.equals("2")) throw new Backend.Fail(1, "请选择支付方式");
            Order o = new Order();
            o.orderId = String.format("R%d%05d", u.mid, u.orders.size() + 1);
            o.money = String.valueOf(money);
            o.coins = coins;
            o.payInfo = pay;
            u.orders.add(0, o);
            String nonce = Long.toHexString(RANDOM.nextLong());
            Map<String, Object> order = new HashMap<>();
            if (pay.equals("1")) {
                order.put("payInfo", "out_trade_no=" + o.orderId + "&total_amount=" + money + "&subject=" + coins + "蜜币"
                        + "&nonce=" + nonce);
            } else {
                order.put("appid", s.config.get("wx_appid"));
                order.put("partnerid", "1900000109");
                order.put("prepayid", o.orderId);
                order.put("noncestr", nonce);
                order.put("timestamp", o.createTime);
                order.put("sign", Integer.toHexString((o.orderId + nonce + o.createTime).hashCode()));
            }
            return order;
        });
        s.on("user/get_now_cion", req -> map("coin", String.valueOf(req.user().coins)));
        s.on("wallet/get_recharge_history_list", req -> page(req.user().orders, req.p("page"), req.p("pagesize"),
                o -> map("orderId", o.orderId, "money", o.money, "payTime", (o.paid ? o.payTime : o.createTime) * 1000,
                        "payStatus", o.paid ? "1" : "0")));
        s.on("wallet/get_wallet_info", req -> {
            Backend.User u = req.user();
            int valid = 0;
            for (Coupon c : u.coupons) if (status(c) == 0) valid++;
            return map("coin", String.valueOf(u.coins), "ticket", String.valueOf(valid), "advance", yuan(u.earnings),
                    "rate_reference", EXCHANGE_RATE);
        });
        s.on("wallet/get_bill_list", req -> {
            List<Bill> bills = new ArrayList<>();
            for (Bill b : req.user().bills) if (req.p("type").isEmpty() || req.p("type").equals(b.objectType)) bills.add(b);
            return page(bills, req.p("page"), "", b -> b);
        });
        s.on("wallet/get_coupon_list", req -> page(req.user().coupons, req.p("page"), "",
                c -> map("cp_value", c.value, "end_time", c.endTime, "cp_status", status(c))));
        s.on("wallet/bind_alipay", req -> {
            String account = req.p("alipay_code").trim();
            if (account.isEmpty()) throw new Backend.Fail(1, "请输入支付宝账号");
            req.user().alipayCode = account;
            return "支付宝账号绑定成功";
        });
        s.on("wallet/bind_wechat", req -> {
            String account = req.p("wechat_code").trim();
            if (account.isEmpty()) throw new Backend.Fail(1, "请输入微信账号");
            req.user().wechatCode = account;
            return "微信账号绑定成功";
        });
        // type "1" Alipay; WeChat comes as "0" (a bound account) or "2" (just bound).
        s.on("wallet/apply_withdraw", req -> {
            Backend.User u = req.user();
            int money = whole(req.p("money"));
            if (money < 1) throw new Backend.Fail(1, "请输入整数的提现金额");
            if (!req.p("type").matches("[012]")) throw new Backend.Fail(1, "请选择提现方式");
            Withdrawal w = new Withdrawal();
            w.type = req.p("type").equals("1") ? "1" : "2";
            w.account = w.type.equals("1") ? u.alipayCode : u.wechatCode;
            if (w.account.isEmpty()) throw new Backend.Fail(1, "请先绑定提现账号");
            int today = money;
            for (Withdrawal d : u.withdrawals) if (d.createTime / DAY == now() / DAY) today += d.money;
            if (today > WITHDRAW_DAY_LIMIT) throw new Backend.Fail(1, "提现金额一天不能超过500元");
            if (u.earnings.compareTo(BigDecimal.valueOf(money)) < 0) throw new Backend.Fail(1, "可提现收益不足");
            w.money = money;
            u.withdrawals.add(0, w);
            u.earnings = u.earnings.subtract(BigDecimal.valueOf(money));
            bill(u, "2", "提现", 0, 3, money);
            return "提现申请已提交，请等待审核";
        });
        // Earnings to coins at the platform's rate, by whole units (the app floors the count it shows).
        s.on("wallet/exchange_advance", req -> {
            Backend.User u = req.user();
            BigDecimal amount = number(req.p("money")).setScale(0, RoundingMode.DOWN);
            if (amount.signum() <= 0) throw new Backend.Fail(1, "请填写大于等于1的兑换金额");
            if (u.earnings.compareTo(amount) < 0) throw new Backend.Fail(1, "可兑换收益不足");
            long coins = amount.longValue() * EXCHANGE_RATE;
            u.earnings = u.earnings.subtract(amount);
            u.coins += coins;
            bill(u, "100", "收益兑换", 1, 1, coins);
            return map("money", yuan(u.earnings));
        });
        s.on("user/buy_vip", req -> {
            Backend.User u = req.user();
            if (u.coins < VIP_PRICE) throw new Backend.Fail(Backend.ERROR_BALANCE_LACK, "余额不足，请先充值");
            u.coins -= VIP_PRICE;
            u.vipUntil = Math.max(u.vipUntil, now()) + 30 * DAY;
            bill(u, "100", "开通VIP", 0, 1, VIP_PRICE);
            return new Backend.Ok("开通成功", "");
        });
        // The account's own profile (AccountRoutes) also tells its wallet: coins, bound withdrawal
        // accounts, VIP, and the anchor audit state that shows the earnings.
        Backend.Endpoint myInfo = s.endpoints.get("user/get_my_infor");
        s.on("user/get_my_infor", req -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> me = (Map<String, Object>) myInfo.handle(req);
            Backend.User u = req.user();
            me.put("coin", String.valueOf(u.coins));
            me.put("alipay_code", u.alipayCode);
            me.put("wechat_code", u.wechatCode);
            me.put("vip", u.vipUntil > now() ? 1 : 0);
            me.putIfAbsent("audit_status", IdentityRoutes.audit(u).status);
            return me;
        });
    }

    /** 0 valid, 1 used, 2 expired (CouponBean.cp_status). */
    private static int status(Coupon c) {
        return c.used ? 1 : c.endTime < now() ? 2 : 0;
    }

    /** The page (1-based; none before 1) of size items of a list kept newest first, each shown by show. */
    private static <T> List<Object> page(List<T> all, String page, String size, Function<T, Object> show) {
        int n = size.matches("\\d+") ? Integer.parseInt(size) : PAGE_SIZE;
        int from = ((page.matches("\\d+") ? Integer.parseInt(page) : 1) - 1) * n;
        List<Object> out = new ArrayList<>();
        if (from < 0) return out;
        for (int i = from; i < Math.min(all.size(), from + n); i++) out.add(show.apply(all.get(i)));
        return out;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A whole number of yuan from the request, or -1. */
    private static int whole(String text) {
        return text.matches("\\d{1,6}") ? Integer.parseInt(text) : -1;
    }

    private static BigDecimal number(String text) throws Backend.Fail {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            throw new Backend.Fail(1, "金额格式不正确");
        }
    }

    private static String yuan(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.DOWN).toPlainString();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
