// Part of the backend stand-in (see Backend): the start-up and account endpoints.
package backend;

import java.util.HashMap;
import java.util.Map;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(Backend s) {
        s.on("account/init_info", req -> {
            Map<String, Object> plat = new HashMap<>();
            plat.put("flat_name", "视频聊天");
            plat.put("allow_third_login", 1);
            plat.put("allow_web_share", 1);
            plat.put("user_agreement", s.url() + "/agreement");
            plat.put("bind_phone", 1);
            plat.put("web_phone", s.config.get("telephone"));
            plat.put("web_domain", s.url() + "/");
            Map<String, Object> switches = new HashMap<>();
            for (String k : new String[]{"ali_pay", "weixin_pay", "qq_login", "weixin_login", "bShareEnable"}) {
                switches.put(k, 1);
            }
            plat.put("android", switches);
            Map<String, Object> web = new HashMap<>();
            web.put("apiUrl", s.url() + "/api/");
            Map<String, Object> live = new HashMap<>();
            live.put("allowPushstream", 0);
            live.put("allowPlayback", 0);
            Map<String, Object> info = new HashMap<>();
            info.put("plat_info", plat);
            info.put("web_info", web);
            info.put("tencent", live);
            return info;
        });
        s.on("account/switch_wallet", req -> {
            Map<String, Object> status = new HashMap<>();
            status.put("wallet_states", s.config.get("wallet_states"));
            return status;
        });
        s.on("version/install", req -> {
            s.installs.merge(req.p("origin") + "/" + req.p("sn"), 1, Integer::sum);
            return "";
        });
        s.on("version/info", req -> {
            int latest = Integer.parseInt((String) s.config.get("versionCode"));
            int have = req.p("versionCode").isEmpty() ? 0 : Integer.parseInt(req.p("versionCode"));
            Map<String, Object> update = new HashMap<>();
            update.put("versionCode", Math.max(latest, have));
            update.put("updateLogo", latest > have ? s.config.get("updateLogo") : "");
            update.put("downloadUrl", latest > have ? s.url() + "/files/app.apk" : "");
            return update;
        });
    }
}
