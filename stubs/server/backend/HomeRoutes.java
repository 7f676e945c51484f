// Part of the backend stand-in (see Backend): the main page's endpoints: the users online now, the
// home feed of the posts that users published, the online/offline toggle and the version check.
// The newest version is the operator's: the setting dzmlive.version ("CODE" or "CODE,UPDATE LOG",
// read at start; the log's "\n" are line breaks); its package is served under /files/.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HomeRoutes {

    public static final String VERSION_SETTING = "dzmlive.version";
    private static final int BAD_PARAM = 4;

    private HomeRoutes() {
    }

    static void register(Backend s) {
        String[] version = System.getProperty(VERSION_SETTING, "").split(",", 2);
        if (!version[0].trim().isEmpty()) {
            s.config.put("versionCode", version[0].trim());
            s.config.put("updateLogo", version.length > 1 ? version[1] : "");
        }
        s.on("version/info", req -> {
            int latest = Integer.parseInt((String) s.config.get("versionCode"));
            int have = req.p("versionCode").isEmpty() ? 0 : Integer.parseInt(req.p("versionCode"));
            String apk = "dzmlive-" + latest + ".apk";
            if (latest > have) s.uploads.computeIfAbsent(apk, k -> ("dzmlive " + latest).getBytes(StandardCharsets.UTF_8));
            Map<String, Object> update = new HashMap<>();
            update.put("versionCode", Math.max(latest, have));
            update.put("updateLogo", latest > have ? s.config.get("updateLogo") : "");
            update.put("downloadUrl", latest > have ? s.url() + "/files/" + apk : "");
            return update;
        });
        s.on("user/set_MIBO_status", req -> {
            Backend.User u = req.user();
            if (!req.p("mid").equals(String.valueOf(u.mid))) throw new Backend.Fail(BAD_PARAM, "只能设置自己的状态");
            if (!req.p("sval").matches("[14]")) throw new Backend.Fail(BAD_PARAM, "状态错误");
            u.onlineStatus = req.p("sval");
            return u.onlineStatus.equals("1") ? "上线成功" : "下线成功";
        });
        // The users online now but the caller, nearest first, a page at a time.
        s.on("user/get_MIBO_list", req -> {
            double[] at = fix(req);
            List<Backend.User> online = new ArrayList<>();
            for (Backend.User u : s.users.values()) {
                if (u.onlineStatus.equals("1") && u != req.user) online.add(u);
            }
            online.sort(Comparator.comparingDouble((Backend.User u) -> meters(at, u.longitude, u.latitude))
                    .thenComparingInt(u -> u.mid));
            List<Map<String, Object>> page = new ArrayList<>();
            for (Backend.User u : page(online, Integer.parseInt(req.p("page")), Integer.parseInt(req.p("pagesize")))) {
                Map<String, Object> m = new HashMap<>();
                m.put("mid", u.mid);
                m.put("nickname", u.nickname);
                m.put("userAvatar", u.avatar);
                m.put("isInvite", hasInvite(s, u));
                m.put("distance", distance(meters(at, u.longitude, u.latitude)));
                m.put("lastLoginTime", u.lastLogin);
                m.put("longitude", u.longitude);
                m.put("latitude", u.latitude);
                page.add(m);
            }
            return page;
        });
        // The posts published up to `time` (0: now), nearest first. The first page starts with the
        // newest `toppostcount` invites; the ids in `notarrpostid` (the invites the app has already
        // shown on top) are left out.
        s.on("posts/getHomePostsInfo", req -> {
            double[] at = fix(req);
            long time = Long.parseLong(req.p("time"));
            long now = System.currentTimeMillis() / 1000;
            List<Backend.Post> posts = new ArrayList<>();
            for (Backend.Post p : s.posts) {
                boolean expired = p.ptype == 1 && p.endTime > 0 && p.endTime < now;
                if ((time == 0 || p.createTime <= time) && !expired) posts.add(p);
            }
            List<Backend.Post> top = new ArrayList<>(posts);
            top.removeIf(p -> p.ptype != 1);
            top.sort(Comparator.comparingLong((Backend.Post p) -> -p.createTime).thenComparingInt(p -> -p.id));
            top = top.subList(0, Math.min(top.size(), Integer.parseInt(req.p("toppostcount"))));
            posts.removeAll(top);
            posts.sort(Comparator.comparingDouble((Backend.Post p) -> meters(at, p.longitude, p.latitude))
                    .thenComparingLong(p -> -p.createTime).thenComparingInt(p -> -p.id));
            int pageNo = Integer.parseInt(req.p("page"));
            List<Backend.Post> shown = new ArrayList<>(pageNo == 1 ? top : new ArrayList<>());
            shown.addAll(page(posts, pageNo, Integer.parseInt(req.p("pagesize"))));
            List<String> left = java.util.Arrays.asList(req.p("notarrpostid").split(","));
            List<Map<String, Object>> page = new ArrayList<>();
            for (Backend.Post p : shown) {
                if (!left.contains(String.valueOf(p.id))) page.add(post(s, p, at));
            }
            return page;
        });
    }

    /** A post as the app's InviteBean reads it, with its distance from `at`. */
    public static Map<String, Object> post(Backend s, Backend.Post p, double[] at) {
        Map<String, Object> m = new HashMap<>();
        m.put("PostID", p.id);
        m.put("PType", p.ptype);
        m.put("PContent", p.content);
        m.put("CreateTime", p.createTime);
        m.put("CreateUser", p.mid);
        m.put("distance", distance(meters(at, p.longitude, p.latitude)));
        m.put("longitude", p.longitude);
        m.put("latitude", p.latitude);
        m.put("Location", "");
        List<Map<String, Object>> files = new ArrayList<>();
        for (Backend.Attachment a : p.attachments) {
            Map<String, Object> f = new HashMap<>();
            String name = a.url.substring(a.url.lastIndexOf('/') + 1);
            f.put("FileName", name);
            f.put("AttachType", a.type);
            f.put("OriginalFileName", name);
            f.put("MiddleFileName", name);
            f.put("ThumbnailFileName", name);
            f.put("CoverImg", a.cover.substring(a.cover.lastIndexOf('/') + 1));
            f.put("ImgHeight", a.height);
            f.put("ImgWidth", a.width);
            f.put("LinkUrl", a.url);
            files.add(f);
        }
        m.put("Attachments", files);
        Map<String, Object> author = new HashMap<>();
        Backend.User u = s.users.get(p.mid);
        author.put("userFace", u == null ? "" : u.avatar);
        List<Map<String, Object>> authors = new ArrayList<>();
        authors.add(author);
        m.put("userinfo", authors);
        return m;
    }

    /** The fix the request sends (longitude, latitude); it is the caller's last fix, when logged in. */
    private static double[] fix(Backend.Req req) {
        double[] at = {Double.parseDouble(req.p("longitude")), Double.parseDouble(req.p("latitude"))};
        if (req.user != null) {
            req.user.longitude = at[0];
            req.user.latitude = at[1];
        }
        return at;
    }

    private static boolean hasInvite(Backend s, Backend.User u) {
        long now = System.currentTimeMillis() / 1000;
        for (Backend.Post p : s.posts) {
            if (p.mid == u.mid && p.ptype == 1 && (p.endTime == 0 || p.endTime >= now)) return true;
        }
        return false;
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    /** Great-circle distance in metres from `at` (longitude, latitude) to the given point. */
    private static double meters(double[] at, double longitude, double latitude) {
        double p1 = Math.toRadians(at[1]), p2 = Math.toRadians(latitude);
        double dp = p2 - p1, dl = Math.toRadians(longitude - at[0]);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(Math.min(1, h)));
    }

    private static String distance(double meters) {
        return meters < 1000 ? (int) meters + "m" : String.format("%.1fkm", meters / 1000);
    }
}
