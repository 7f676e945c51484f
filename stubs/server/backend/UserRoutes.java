// Part of the backend stand-in (see Backend): the user's own data: profile edits, follows and fans,
// the blacklist, the fans ranking, system messages and the treasure-box goods.
// System messages are what the platform's operator sends: the setting dzmlive.messages, read at
// start, sends each of its messages to every user ("type|title|text[|url]", ';' between messages;
// type t text, a activity with its page's URL; "b|title|text|TO|FROM" asks the user TO to call the
// user FROM back, for a day). A test may call send(...) on the server object.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public final class UserRoutes {

    public static final String MESSAGES = "dzmlive.messages";

    /** A system message: to one user (mid) or to every user (0); users who deleted it no longer see it. */
    public static final class News {
        public final int id;
        public final int to;
        public final String type, title, text, url;
        public final long time = System.currentTimeMillis() / 1000;
        public final Set<Integer> deletedBy = ConcurrentHashMap.newKeySet();
        /** A call back (type b): the user to call, for a day after it was sent. */
        public int from;

        News(int id, int to, String type, String title, String text, String url) {
            this.id = id;
            this.to = to;
            this.type = type;
            this.title = title;
            this.text = text;
            this.url = url;
        }
    }

    /** A good in a user's treasure box. */
    public static final class Good {
        public final int id;
        public String price, link, describe, imgId, imgUrl;

        Good(int id) {
            this.id = id;
        }
    }

    private UserRoutes() {
    }

    /** The operator sends a message to user mid (0: every user). */
    public static synchronized News send(Backend s, int to, String type, String title, String text, String url) {
        News n = new News(s.news.size() + 1, to, type, title, text, url == null ? "" : url);
        s.news.add(n);
        Backend.log("system message " + n.id + " to " + (to == 0 ? "everyone" : to) + ": " + title);
        return n;
    }

    /** The goods in u's treasure box, kept with the user. */
    @SuppressWarnings("unchecked")
    public static List<Good> goods(Backend.User u) {
        return (List<Good>) u.extra.computeIfAbsent("treasure_chest", k -> new ArrayList<Good>());
    }

    /** The fans of u: the users who follow u, by mid. */
    public static List<Backend.User> fans(Backend s, Backend.User u) {
        return s.users.values().stream().filter(f -> f.follows.contains(u.mid))
                .sorted((a, b) -> a.mid - b.mid).collect(Collectors.toList());
    }

    static void register(Backend s) {
        for (String m : System.getProperty(MESSAGES, "").split(";")) {
            String[] f = m.split("\\|", -1);
            if (f.length >= 3 && f[0].trim().equals("b") && f.length > 4) {
                send(s, Integer.parseInt(f[3].trim()), "b", f[1], f[2], "").from = Integer.parseInt(f[4].trim());
            } else if (f.length >= 3) {
                send(s, 0, f[0].trim(), f[1], f[2], f.length > 3 ? f[3] : "");
            }
        }
        s.on("user/update_profile", req -> {
            Backend.User u = req.user();
            if (req.params.containsKey("nickname")) {
                String name = req.p("nickname").trim();
                if (name.isEmpty()) throw new Backend.Fail(1, "昵称不能为空");
                if (name.codePointCount(0, name.length()) > 10) throw new Backend.Fail(1, "昵称不能超过10个字");
                u.nickname = name;
            }
            if (req.params.containsKey("sex")) {
                if (!req.p("sex").matches("[12]")) throw new Backend.Fail(1, "性别错误");
                u.sex = req.p("sex");
            }
            if (req.params.containsKey("birthday")) {
                if (!req.p("birthday").matches("\\d{4}-\\d{2}-\\d{2}")) throw new Backend.Fail(1, "生日格式不正确");
                u.birthday = req.p("birthday");
            }
            if (req.params.containsKey("city")) {
                u.extra.put("province", req.p("province"));
                u.city = req.p("city");
            }
            if (req.params.containsKey("signature")) {
                String sign = req.p("signature");
                if (sign.trim().isEmpty()) throw new Backend.Fail(1, "签名不能为空");
                if (sign.codePointCount(0, sign.length()) > 30) throw new Backend.Fail(1, "签名不能超过30个字");
                u.signature = sign;
            }
            if (req.params.containsKey("emotion")) u.emotion = req.p("emotion");
            if (req.params.containsKey("allow_system_msg")) u.extra.put("allow_system_msg", req.p("allow_system_msg"));
            return new Backend.Ok("修改成功", "");
        });
        s.on("friends/follow", req -> {
            Backend.User u = req.user(), to = other(s, u, req.p("to_user_id"));
            u.follows.add(to.mid);
            return new Backend.Ok("关注成功", "");
        });
        // ptype 0: a fan is removed from the caller's fans; 1: the caller unfollows.
        s.on("friends/unfollow", req -> {
            Backend.User u = req.user(), to = other(s, u, req.p("to_user_id"));
            boolean had = "0".equals(req.p("ptype")) ? to.follows.remove(u.mid) : u.follows.remove(to.mid);
            if (!had) throw new Backend.Fail(1, "没有关注关系");
            return new Backend.Ok("取消成功", "");
        });
        s.on("friends/fansList", req -> {
            Backend.User u = user(s, req.p("uid"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Backend.User f : page(fans(s, u), req.p("page"), req.p("pagesize"))) {
                Map<String, Object> row = relation(f);
                row.put("isfollow", u.follows.contains(f.mid) ? 1 : 0);
                list.add(row);
            }
            return list;
        });
        s.on("friends/followList", req -> {
            Backend.User u = user(s, req.p("uid"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Backend.User f : page(users(s, u.follows), req.p("page"), req.p("pagesize"))) {
                Map<String, Object> row = relation(f);
                row.put("isfollow", f.follows.contains(u.mid) ? 1 : 0);
                list.add(row);
            }
            return list;
        });
        // Blocking ends the follows both ways.
        s.on("blacklists/add", req -> {
            Backend.User u = req.user(), to = other(s, u, req.p("to_uid"));
            u.blacklist.add(to.mid);
            u.follows.remove(to.mid);
            to.follows.remove(u.mid);
            return new Backend.Ok("已加入黑名单", "");
        });
        s.on("blacklists/remove", req -> {
            Backend.User u = req.user(), to = other(s, u, req.p("to_uid"));
            if (!u.blacklist.remove(to.mid)) throw new Backend.Fail(1, "该用户不在黑名单中");
            return new Backend.Ok("已移出黑名单", "");
        });
        s.on("blacklists/getlist", req -> {
            Backend.User u = req.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Backend.User b : page(users(s, u.blacklist), req.p("page"), req.p("pagesize"))) {
                Map<String, Object> row = relation(b);
                row.put("userface", b.avatar);
                list.add(row);
            }
            return list;
        });
        // The fans of uid (the caller when none is sent: the Me tab's first open knows no mid
        // yet); no coins are given to anyone yet, so they stand in the order they came.
        s.on("media/get_fans_fever_ranking", req -> {
            Backend.User u = req.p("uid").isEmpty() ? req.user() : user(s, req.p("uid"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Backend.User f : page(fans(s, u), req.p("page"), req.p("pagesize"))) {
                Map<String, Object> row = relation(f);
                row.put("isfollow", u.follows.contains(f.mid) ? "1" : "0");
                row.put("coin_all", "0");
                row.put("feverNum", 0);
                list.add(row);
            }
            return list;
        });
        s.on("user/get_user_NewsByUid", req -> {
            Backend.User u = req.user();
            List<News> mine = new ArrayList<>();
            for (int i = s.news.size() - 1; i >= 0; i--) {
                News n = s.news.get(i);
                if ((n.to == 0 || n.to == u.mid) && !n.deletedBy.contains(u.mid)) mine.add(n);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (News n : page(mine, req.p("page"), req.p("pageSize"))) {
                Map<String, Object> row = new HashMap<>();
                row.put("id", n.id);
                row.put("accept_user", String.valueOf(u.mid));
                row.put("create_time", n.time);
                row.put("send_time", n.time);
                row.put("send_type", n.type);
                row.put("title", n.title);
                row.put("desc", n.text);
                row.put("activity_url", n.url);
                Backend.User from = s.users.get(n.from);
                List<Map<String, Object>> info = new ArrayList<>();
                if (from != null) {
                    Map<String, Object> caller = relation(from);
                    caller.put("phone", from.phone);
                    info.add(caller);
                }
                row.put("IsExpired", from != null && System.currentTimeMillis() / 1000 < n.time + 86400 ? "1" : "0");
                row.put("userinfo", info);
                list.add(row);
            }
            return list;
        });
        s.on("user/del_user_News", req -> {
            Backend.User u = req.user();
            for (News n : s.news) {
                if (String.valueOf(n.id).equals(req.p("news_id")) && (n.to == 0 || n.to == u.mid)
                        && n.deletedBy.add(u.mid)) {
                    return new Backend.Ok("删除成功", "");
                }
            }
            throw new Backend.Fail(1, "消息不存在");
        });
        // id "" adds a good, an id edits that good of the caller's.
        s.on("gift/modify_treasure_chest", req -> {
            Backend.User u = req.user();
            if (!req.p("price").matches("\\d+(\\.\\d{1,2})?")) throw new Backend.Fail(1, "价格格式不正确");
            if (req.p("img_url").isEmpty()) throw new Backend.Fail(1, "图片不能为空");
            List<Good> goods = goods(u);
            Good g = null;
            for (Good have : goods) {
                if (String.valueOf(have.id).equals(req.p("id"))) g = have;
            }
            if (g == null && !req.p("id").isEmpty()) throw new Backend.Fail(1, "商品不存在");
            boolean added = g == null;
            if (added) {
                g = new Good(goods.isEmpty() ? 1 : goods.get(goods.size() - 1).id + 1);
                goods.add(g);
            }
            g.price = req.p("price");
            g.link = req.p("address");
            g.describe = req.p("describe");
            g.imgId = req.p("img_id");
            g.imgUrl = req.p("img_url");
            return new Backend.Ok(added ? "添加成功" : "修改成功", "");
        });
    }

    /** The users of these mids, by mid. */
    private static List<Backend.User> users(Backend s, Set<Integer> mids) {
        return mids.stream().map(s.users::get).filter(u -> u != null)
                .sorted((a, b) -> a.mid - b.mid).collect(Collectors.toList());
    }

    /** A list row of user f, as the fans, follow and black lists show it. */
    private static Map<String, Object> relation(Backend.User f) {
        Map<String, Object> row = new HashMap<>();
        row.put("mid", String.valueOf(f.mid));
        row.put("nickname", f.nickname);
        row.put("user_face", f.avatar);
        row.put("sex", f.sex);
        row.put("signature", f.signature);
        row.put("city", f.city);
        row.put("birthday", f.birthday);
        row.put("on_line_status", "1".equals(f.onlineStatus) ? 1 : 0);
        return row;
    }

    private static Backend.User user(Backend s, String mid) throws Backend.Fail {
        Backend.User u = mid.matches("\\d+") ? s.users.get(Integer.parseInt(mid)) : null;
        if (u == null) throw new Backend.Fail(1, "用户不存在");
        return u;
    }

    /** The other user of a relation call: an existing user who is not the caller. */
    private static Backend.User other(Backend s, Backend.User u, String mid) throws Backend.Fail {
        Backend.User to = user(s, mid);
        if (to == u) throw new Backend.Fail(1, "不能对自己操作");
        return to;
    }

    /** Page page (from 1) of size pagesize (20 when not given). */
    private static <T> List<T> page(List<T> all, String page, String pagesize) {
        int p = page.matches("\\d+") ? Math.max(1, Integer.parseInt(page)) : 1;
        int size = pagesize.matches("\\d+") ? Math.max(1, Integer.parseInt(pagesize)) : 20;
        int from = Math.min(all.size(), (p - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
