// Part of the backend stand-in (see Backend): a user's page (profile, posts and the current invite),
// likes, reports, deletes, the avatar and the cover, the call prices, and a post's details.
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class AnchorRoutes {

    private static final int BAD_PARAM = 4;
    /** The birthday a profile answers until its user sets one (the app always reads one). */
    private static final String DEFAULT_BIRTHDAY = "1990-01-01";

    private AnchorRoutes() {
    }

    static void register(Backend s) {
        // A user's profile as the page's header shows it, seen by the caller (the session's user,
        // else uid; the app sends uid 0 until it has loaded its own profile).
        s.on("user/get_profile", req -> {
            Backend.User u = user(s, req.p("mid"));
            Backend.User viewer = req.user != null ? req.user : s.users.get(number(req.p("uid")));
            int likes = 0;
            for (Backend.Post p : s.posts) if (p.mid == u.mid) likes += p.likes.size();
            int fans = 0;
            for (Backend.User f : s.users.values()) if (f.follows.contains(u.mid)) fans++;
            Map<String, Object> profile = new HashMap<>();
            profile.put("mid", String.valueOf(u.mid));
            profile.put("nickname", u.nickname);
            profile.put("phone", u.phone);
            profile.put("sex", number(u.sex));
            profile.put("user_face", u.avatar);
            profile.put("signature", u.signature);
            profile.put("city", u.city);
            profile.put("birthday", u.birthday.isEmpty() ? DEFAULT_BIRTHDAY : u.birthday);
            profile.put("total_like_count", String.valueOf(likes));
            profile.put("likecount", likes);
            profile.put("followcount", fans);
            profile.put("one_one_price", u.audioPrice);
            profile.put("video_one_one_price", u.videoPrice);
            profile.put("mediaurl", u.media);
            profile.put("BackgroundUrl", u.cover);
            profile.put("on_line_status", number(u.onlineStatus));
            profile.put("isowner", viewer == u ? 1 : 0);
            profile.put("isfollow", viewer != null && viewer.follows.contains(u.mid) ? 1 : 0);
            profile.put("isblack", viewer != null && viewer.blacklist.contains(u.mid) ? 1 : 0);
            return profile;
        });
        // A user's posts (ptype 0, newest first, by page), or the invite still running (ptype 1).
        s.on("posts/getPostsByMid", req -> {
            int mid = number(req.p("mid")), ptype = number(req.p("ptype"));
            int viewer = req.user != null ? req.user.mid : number(req.p("currentid"));
            long now = System.currentTimeMillis() / 1000;
            List<Backend.Post> found = new ArrayList<>();
            for (Backend.Post p : s.posts) {
                if (p.mid == mid && p.ptype == ptype && (ptype == 0 || p.endTime == 0 || p.endTime > now)) found.add(p);
            }
            found.sort(Comparator.comparingInt((Backend.Post p) -> p.id).reversed());
            List<Map<String, Object>> page = new ArrayList<>();
            for (Backend.Post p : HomeRoutes.page(found, number(req.p("page")), number(req.p("pagesize")))) {
                Map<String, Object> item = new HashMap<>();
                item.put("PostID", p.id);
                item.put("CreateUser", p.mid);
                item.put("PContent", p.content);
                item.put("LikeCount", p.likes.size());
                item.put("islike", p.likes.contains(viewer) ? 1 : 0);
                item.put("CreateTime", p.createTime);
                item.put("ReadCount", p.reads);
                item.put("Longitude", p.longitude);
                item.put("Latitude", p.latitude);
                if (p.endTime > 0) item.put("Invalid_endTime", left(p.endTime - now));
                item.put("Attachments", HomeRoutes.attachments(p));
                page.add(item);
            }
            return page;
        });
        s.on("posts/setPostLikeCount", req -> {
            Backend.Post p = post(s, req.p("postid"));
            if (!p.likes.add(req.user().mid)) throw new Backend.Fail(1, "已经赞过了");
            return p.likes.size();
        });
        s.on("user/report", req -> {
            Backend.User by = req.user();
            Backend.Post p = post(s, req.p("postid"));
            int type = number(req.p("type"));
            if (type < 1 || type > 6) throw new Backend.Fail(BAD_PARAM, "请选择举报原因");
            s.reports.add(new Backend.Report(by.mid, number(req.p("report_uid")), p.id, type));
            return new Backend.Ok("举报成功，我们会尽快处理", "");
        });
        s.on("posts/delPostsById", req -> {
            Backend.Post p = post(s, req.p("postid"));
            if (p.mid != req.user().mid) throw new Backend.Fail(1, "只能删除自己的动态");
            s.posts.remove(p);
            return new Backend.Ok("删除成功", "");
        });
        // An image the OSS stand-in stored under filepath: type "2" makes it the caller's avatar.
        s.on("user/upload_pic", req -> {
            Backend.User u = req.user();
            String key = req.p("filepath");
            if (!s.uploads.containsKey(key)) throw new Backend.Fail(1, "图片不存在");
            if (req.p("type").equals("2")) u.avatar = s.url() + "/files/" + key;
            Map<String, String> image = new HashMap<>();
            image.put("imageId", key);
            image.put("imageUrl", s.url() + "/files/" + key);
            return image;
        });
        // The page's cover: ptype 0 a picture (part "image.jpg"), 1 an audio, 2 a video with its
        // picture; mediaurl names the uploaded audio or video.
        s.on("user/updata_Mebackimg", req -> {
            Backend.User u = req.user();
            String ptype = req.p("ptype"), media = req.p("mediaurl");
            if (!ptype.equals("0") && !s.uploads.containsKey(media)) throw new Backend.Fail(1, "文件不存在");
            u.cover = ptype.equals("1") ? "" : s.store("cover_" + u.mid + "_" + System.currentTimeMillis() + ".jpg", "image.jpg", req).get("url");
            u.media = ptype.equals("0") ? "" : s.url() + "/files/" + media;
            return new HashMap<>();
        });
        s.on("user/set_one_Prices", req -> {
            Backend.User u = req.user();
            if (!req.p("mid").equals(String.valueOf(u.mid))) throw new Backend.Fail(1, "只能设置自己的价格");
            int audio = number(req.p("one_one_price")), video = number(req.p("video_one_one_price"));
            if (audio < 6 || audio > 100 || video < 8 || video > 100) throw new Backend.Fail(BAD_PARAM, "价格超出范围");
            u.audioPrice = String.valueOf(audio);
            u.videoPrice = String.valueOf(video);
            Map<String, String> prices = new HashMap<>();
            prices.put("mid", String.valueOf(u.mid));
            prices.put("one_one_price", u.audioPrice);
            prices.put("video_one_one_price", u.videoPrice);
            return prices;
        });
        // The settings the app loads after a login: the picture store MDUploadHelper puts to (the
        // OSS stand-in sends to this server, which serves the pictures under /files/), the trade
        // settings (the wallet's rates, the share card, the SMS price), and the live settings. (The
        // app sends no session_id on init_info paths.)
        s.on("user/init_info_two", req -> {
            Map<String, Object> oss = new HashMap<>();
            oss.put("oss_endpoint", s.url());
            oss.put("oss_bucket", "dzmlive");
            oss.put("oss_img_sp", s.url() + "/files/");
            oss.put("oss_AccessKeyId", "");
            oss.put("oss_AccessKeySecret", "");
            Map<String, Object> share = new HashMap<>();
            share.put("title", "视频聊天");
            share.put("url", s.url() + "/");
            share.put("img", "");
            share.put("content", "");
            Map<String, Object> trade = new HashMap<>();
            trade.put("share", share);
            trade.put("share_allow", 1);
            trade.put("recharge_rate", WalletRoutes.RECHARGE_RATE);
            trade.put("exchange_rate", WalletRoutes.EXCHANGE_RATE);
            trade.put("vip_price", WalletRoutes.VIP_PRICE);
            trade.put("recharge_unit", "1元=" + WalletRoutes.RECHARGE_RATE + "蜜币");
            trade.put("sms_price", String.valueOf(s.config.getOrDefault("sms_price", "0")));
            Map<String, Object> live = new HashMap<>();
            live.put("link_price", "0");
            Map<String, Object> info = new HashMap<>();
            info.put("plat_info", trade);
            info.put("oss_info", oss);
            info.put("live_info", live);
            return info;
        });
        // A post's details for its page; each call counts a read. isfollow is the caller's.
        s.on("posts/getPostsById", req -> {
            Backend.Post p = post(s, req.p("postid"));
            Backend.User author = s.users.get(p.mid);
            p.reads++;
            Map<String, Object> info = new HashMap<>();
            info.put("mid", author.mid);
            info.put("nickname", author.nickname);
            info.put("sex", author.sex);
            info.put("user_face", author.avatar);
            info.put("last_login_time", author.lastLogin);
            info.put("on_line_status", number(author.onlineStatus));
            List<Map<String, Object>> users = new ArrayList<>();
            users.add(info);
            // The fields a post has on the home grid, and what only its page shows.
            Map<String, Object> details = HomeRoutes.post(s, p, new double[2]);
            details.put("ReadCount", p.reads);
            details.put("distance", distance(p, req));
            details.put("isfollow", req.user != null && req.user.follows.contains(p.mid) ? 1 : 0);
            details.put("userinfo", users);
            List<Map<String, Object>> list = new ArrayList<>();
            list.add(details);
            return list;
        });
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Backend.User user(Backend s, String mid) throws Backend.Fail {
        Backend.User u = s.users.get(number(mid));
        if (u == null) throw new Backend.Fail(BAD_PARAM, "用户不存在");
        return u;
    }

    private static Backend.Post post(Backend s, String id) throws Backend.Fail {
        for (Backend.Post p : s.posts) if (p.id == number(id)) return p;
        throw new Backend.Fail(1, "动态不存在");
    }

    /** Time left, as "距结束" shows it. */
    private static String left(long seconds) {
        long minutes = Math.max(0, seconds) / 60;
        return minutes >= 60 ? minutes / 60 + "小时" + minutes % 60 + "分钟" : minutes + "分钟";
    }

    /** From the caller's fix (the request) to the post's place, or "" without both. */
    private static String distance(Backend.Post p, Backend.Req req) {
        double[] at;
        try {
            at = new double[]{Double.parseDouble(req.p("longitude")), Double.parseDouble(req.p("latitude"))};
        } catch (NumberFormatException e) {
            return "";
        }
        boolean none = (at[0] == 0 && at[1] == 0) || (p.longitude == 0 && p.latitude == 0);
        return none ? "" : HomeRoutes.distance(HomeRoutes.meters(at, p.longitude, p.latitude));
    }
}
