// Part of the backend stand-in (see Backend): one-to-one calls. A call is checked first
// (user/checkstate), then the caller's app reports it as it goes (Audiocall/*, Videocall/*). Each
// part, audio and then video, is billed when it ends, per started minute at the anchor's price and
// for no more minutes than the check allowed, against the payer: the caller, or on a call back
// (cb 1, the anchor calls back a user who asked for it) the callee, at the caller's prices.
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

public final class CallRoutes {

    /** A request check failed (ApiErrorCode). */
    private static final int BAD_PARAM = 4;
    private static final long MINUTE = 60_000;

    /** A call between two users (mids); times are epoch ms, 0 while not yet. */
    public static final class Call {
        public final int id, caller, callee;
        public final boolean callBack;
        /** The IM call's id, once the app reports it. */
        public String neteaseId = "";
        /** Coins a minute, fixed at the check; the minutes the payer can pay for (0: free). */
        public int audioPrice, videoPrice;
        public long audioMinutes, videoMinutes;
        public long connected, videoConnected, ended;
        /** How it ended, as the app reports it (bstate), and the coins billed so far. */
        public String endState = "";
        public long billed;

        Call(int id, int caller, int callee, boolean callBack) {
            this.id = id;
            this.caller = caller;
            this.callee = callee;
            this.callBack = callBack;
        }
    }

    private CallRoutes() {
    }

    static void register(Backend s) {
        // ctype 1: may the caller call mid; ctype 2: may the call neteasycid switch to video.
        s.on("user/checkstate", req -> {
            Backend.User me = req.user();
            boolean video = req.p("ctype").equals("2");
            Call c;
            if (video) {
                c = call(s, req);
                if (c.connected == 0) throw new Backend.Fail(BAD_PARAM, "通话未接通");
            } else {
                Backend.User callee = s.users.get(number(req.p("mid")));
                if (callee == null || callee == me) throw new Backend.Fail(BAD_PARAM, "用户不存在");
                if (callee.blacklist.contains(me.mid)) throw new Backend.Fail(BAD_PARAM, "对方已将你拉黑");
                c = new Call(s.calls.size() + 1, me.mid, callee.mid, req.p("cb").equals("1"));
                Backend.User anchor = c.callBack ? me : callee;
                c.audioPrice = price(anchor, false);
                c.videoPrice = price(anchor, true);
            }
            Backend.User payer = s.users.get(c.callBack ? c.callee : c.caller);
            int price = video ? c.videoPrice : c.audioPrice;
            long left = coins(payer) - (video ? cost(c, c.connected, System.currentTimeMillis(), false) : 0);
            if (price > 0 && left < price) throw new Backend.Fail(Backend.ERROR_BALANCE_LACK, "余额不足，请充值");
            long minutes = price > 0 ? left / price : 0;
            if (video) {
                c.videoMinutes = minutes;
            } else {
                c.audioMinutes = minutes;
                s.calls.add(c);
            }
            WalletRoutes.Coupon coupon = coupon(payer);
            Map<String, String> state = reply(c);
            state.put("totaltime", String.valueOf(minutes));
            state.put("ticket", String.valueOf(coupon == null ? 0 : coupon.value));
            return state;
        });
        // The caller's app dials: the call to calledmid it checked last.
        s.on("Audiocall/connecting", req -> {
            Backend.User me = req.user();
            for (int i = s.calls.size() - 1; i >= 0; i--) {
                Call c = s.calls.get(i);
                if (c.caller == me.mid && String.valueOf(c.callee).equals(req.p("calledmid")) && c.ended == 0) {
                    return reply(c);
                }
            }
            throw new Backend.Fail(BAD_PARAM, "通话不存在");
        });
        s.on("Audiocall/connected", req -> {
            Call c = byId(s, req);
            c.neteaseId = req.p("neteasycid");
            c.connected = System.currentTimeMillis();
            return reply(c);
        });
        // Ends the audio part (bstate 2: it goes on as video), billing it if it was connected.
        s.on("Audiocall/disconnect", req -> {
            Call c = call(s, req);
            long now = System.currentTimeMillis();
            if (c.connected > 0) charge(s, c, c.connected, cost(c, c.connected, now, false), false);
            if (!req.p("bstate").equals("2")) c.ended = now;
            c.endState = req.p("bstate");
            return reply(c);
        });
        s.on("Videocall/connecting", req -> reply(call(s, req)));
        s.on("Videocall/connected", req -> {
            Call c = call(s, req);
            c.videoConnected = System.currentTimeMillis();
            Map<String, String> state = reply(c);
            state.put("totaltime", String.valueOf(c.videoMinutes));
            return state;
        });
        s.on("Videocall/disconnect", req -> {
            Call c = call(s, req);
            long now = System.currentTimeMillis();
            if (c.videoConnected > 0) charge(s, c, c.videoConnected, cost(c, c.videoConnected, now, true), true);
            c.ended = now;
            c.endState = req.p("bstate");
            return reply(c);
        });
    }

    /** The coins a part of c from start to end costs: per started minute, within what was allowed. */
    static long cost(Call c, long start, long end, boolean video) {
        long minutes = Math.max(1, (end - start + MINUTE - 1) / MINUTE);
        long allowed = video ? c.videoMinutes : c.audioMinutes;
        if (allowed > 0) minutes = Math.min(minutes, allowed);
        return minutes * (video ? c.videoPrice : c.audioPrice);
    }

    // --- the ledger (WalletRoutes): coins, with the payer's first valid coupon spent first
    private static long coins(Backend.User u) {
        WalletRoutes.Coupon c = coupon(u);
        return u.coins + (c == null ? 0 : c.value);
    }

    private static WalletRoutes.Coupon coupon(Backend.User u) {
        for (WalletRoutes.Coupon c : u.coupons) {
            if (!c.used && c.endTime >= System.currentTimeMillis() / 1000) return c;
        }
        return null;
    }

    private static int price(Backend.User anchor, boolean video) {
        return Integer.parseInt(video ? anchor.videoPrice : anchor.audioPrice);
    }

    /** The payer pays coins for a part of c from start to now (its bill), the anchor earns them. */
    private static void charge(Backend s, Call c, long start, long coins, boolean video) {
        Backend.User payer = s.users.get(c.callBack ? c.callee : c.caller);
        Backend.User anchor = s.users.get(c.callBack ? c.caller : c.callee);
        String title = video ? "视频通话" : "语音通话";
        long fromCoins = coins;
        WalletRoutes.Coupon coupon = coupon(payer);
        if (coupon != null && coins > 0) {
            coupon.used = true;
            fromCoins = Math.max(0, coins - coupon.value);
            line(WalletRoutes.bill(payer, "13", title, 0, 2, coins - fromCoins), anchor, start);
        }
        payer.coins -= fromCoins;
        line(WalletRoutes.bill(payer, "13", title, 0, 1, fromCoins), anchor, start);
        BigDecimal earned = BigDecimal.valueOf(coins).divide(BigDecimal.valueOf(WalletRoutes.EXCHANGE_RATE), 2, RoundingMode.DOWN);
        anchor.earnings = anchor.earnings.add(earned);
        line(WalletRoutes.bill(anchor, "13", title, 1, 3, earned), payer, start);
        c.billed += coins;
    }

    private static void line(WalletRoutes.Bill b, Backend.User other, long start) {
        b.head = other.avatar;
        b.beginTime = start;
        b.endTime = System.currentTimeMillis();
    }
    // ---

    /** The open call the request names by its IM call id (neteasycid), between the caller and calledmid. */
    private static Call call(Backend s, Backend.Req req) throws Backend.Fail {
        Backend.User me = req.user();
        for (Call c : s.calls) {
            if (c.ended == 0 && !c.neteaseId.isEmpty() && c.neteaseId.equals(req.p("neteasycid"))
                    && (c.caller == me.mid || c.callee == me.mid)) {
                return c;
            }
        }
        // a call that ends before it connects is known only by its callee
        for (int i = s.calls.size() - 1; i >= 0; i--) {
            Call c = s.calls.get(i);
            if (c.ended == 0 && c.connected == 0 && c.caller == me.mid && String.valueOf(c.callee).equals(req.p("calledmid"))) {
                c.neteaseId = req.p("neteasycid");
                return c;
            }
        }
        throw new Backend.Fail(BAD_PARAM, "通话不存在");
    }

    private static Call byId(Backend s, Backend.Req req) throws Backend.Fail {
        Backend.User me = req.user();
        int id = number(req.p("cid"));
        if (id < 1 || id > s.calls.size() || s.calls.get(id - 1).caller != me.mid || s.calls.get(id - 1).ended != 0) {
            throw new Backend.Fail(BAD_PARAM, "通话不存在");
        }
        return s.calls.get(id - 1);
    }

    private static Map<String, String> reply(Call c) {
        Map<String, String> state = new HashMap<>();
        state.put("callid", String.valueOf(c.id));
        state.put("mid", String.valueOf(c.callee));
        state.put("one_one_price", String.valueOf(c.audioPrice));
        state.put("video_one_one_price", String.valueOf(c.videoPrice));
        return state;
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
