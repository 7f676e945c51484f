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
            plat.put("flatName", "视频聊天");
            plat.put("allowThirdLogin", 1);
            plat.put("allowWebShare", 1);
            plat.put("userAgreement", s.url() + "/agreement");
            plat.put("needBindPhone", 1);
            plat.put("telephone", s.config.get("telephone"));
            plat.put("webDomain", s.url());
            Map<String, Object> switches = new HashMap<>();
            for (String k : new String[]{"bAliPayEnable", "bWXPayEnable", "bQQLoginEnable", "bWXLoginEnable", "bShareEnable"}) {
                switches.put(k, 1);
            }
            plat.put("switchInfo", switches);
            Map<String, Object> web = new HashMap<>();
            web.put("apiUrl", s.url() + "/api/");
            Map<String, Object> live = new HashMap<>();
            live.put("allowPushStream", 0);
            live.put("allowRecordStream", 0);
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
