// Part of the backend stand-in (see Backend): the settings endpoints (feedback with its pictures, log out).
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SettingRoutes {

    private static final int BAD_PARAM = 4;

    /** One feedback a user sent: its text, type, the app's version and client, the pictures' URLs. */
    public static final class Feedback {
        public String content = "", type = "", version = "", clientType = "";
        public final List<String> pictures = new ArrayList<>();
    }

    private SettingRoutes() {
    }

    /** The feedback the user sent, oldest first, kept with the user. */
    @SuppressWarnings("unchecked")
    public static List<Feedback> feedback(Backend.User u) {
        return (List<Feedback>) u.extra.computeIfAbsent("feedback", k -> new CopyOnWriteArrayList<Feedback>());
    }

    static void register(Backend s) {
        // The feedback page sends query fields with or without picture parts image0..imageN; the
        // older text page sends form fields (version, content, clienttype).
        s.on("feeds/feedsback", req -> {
            Backend.User u = req.user();
            if (req.p("content").isEmpty()) throw new Backend.Fail(BAD_PARAM, "请输入意见内容");
            Feedback f = new Feedback();
            f.content = req.p("content");
            f.type = req.p("feedback_type");
            f.version = req.p("version");
            f.clientType = req.p("clienttype");
            for (int i = 0; req.files.containsKey("image" + i); i++) {
                Map<String, String> file = s.store("", "image" + i, req);
                f.pictures.add(file.get("url"));
            }
            feedback(u).add(f);
            return new Backend.Ok("反馈成功", String.valueOf(feedback(u).size()));
        });
        // Ends the caller's session: later calls with it are refused. A logged-out user is offline
        // (the app sends user/set_MIBO_status at the same time, which may come after the session is gone).
        s.on("user/logout", req -> {
            req.user().onlineStatus = "4";
            s.sessions.remove(req.p("session_id"));
            return new Backend.Ok("退出成功", "");
        });
    }
}
