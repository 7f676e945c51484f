// Part of the backend stand-in (see Backend): the anchor identity endpoints (certification, audit).
package backend;

import java.util.HashMap;
import java.util.Map;

public final class IdentityRoutes {

    /** The ID photos an application needs, by the upload type the app sends, with the name it asks for. */
    private static final String[][] IMAGES = {{"front", "身份证正面照"}, {"reverse", "身份证反面照"}, {"hand", "手持身份证照"}};

    /** One user's anchor application. */
    public static final class Audit {
        /** The face check asked for last (user/zhima_init) and whether its provider passed it. */
        public String bizNo = "";
        public boolean facePassed;
        public String trueName = "";
        public String identityCard = "";
        /** Upload type (front, reverse, hand) to the stored file's name. */
        public final Map<String, String> images = new HashMap<>();
        /** 0 not certified, 1 face check passed, 3 audit in review, 5 anchor (IdentityStateInfo.status). */
        public int status;
        private int checks;
    }

    private IdentityRoutes() {
    }

    /** The user's application, kept with the user. */
    public static Audit audit(Backend.User u) {
        return (Audit) u.extra.computeIfAbsent("audit", k -> new Audit());
    }

    static void register(Backend s) {
        s.config.put("zhima_appid", "2019000000000000");
        // The operator's review: with the setting dzmlive.approve=true a submitted audit is approved.
        s.config.put("approve", Boolean.getBoolean("dzmlive.approve"));
        s.on("user/zhima_init", req -> {
            Backend.User u = req.user();
            Audit a = audit(u);
            a.bizNo = String.format("ZM%d%04d", u.mid, ++a.checks);
            a.facePassed = false;
            Map<String, String> init = new HashMap<>();
            init.put("appid", (String) s.config.get("zhima_appid"));
            init.put("biz_no", a.bizNo);
            init.put("url", s.url() + "/zhima/certify?biz_no=" + a.bizNo);
            return init;
        });
        s.on("user/zhima_query", req -> {
            Audit a = audit(req.user());
            if (a.bizNo.isEmpty() || !a.bizNo.equals(req.p("biz_no"))) throw new Backend.Fail(1, "认证记录不存在");
            if (!a.facePassed) throw new Backend.Fail(1, "刷脸认证未通过");
            if (a.status <= 0) a.status = 1;
            return "认证成功";
        });
        s.on("user/get_certify_status_port", req -> {
            Map<String, Integer> state = new HashMap<>();
            state.put("status", audit(req.user()).status);
            return state;
        });
        s.on("user/get_audit_status_port", req -> {
            Audit a = audit(req.user());
            Map<String, String> info = new HashMap<>();
            info.put("true_name", a.trueName);
            info.put("identity_card", a.identityCard);
            for (String[] image : IMAGES) info.put("img_" + image[0], a.images.containsKey(image[0]) ? "1" : "0");
            return info;
        });
        s.on("user/audit_add_name_port", req -> {
            Audit a = editable(req.user());
            if (req.p("true_name").trim().isEmpty()) throw new Backend.Fail(1, "请输入真实姓名");
            a.trueName = req.p("true_name").trim();
            return "";
        });
        s.on("user/audit_add_identity_port", req -> {
            Audit a = editable(req.user());
            if (!req.p("identity_card").matches("\\d{17}[\\dXx]")) throw new Backend.Fail(1, "身份证号码格式不正确");
            a.identityCard = req.p("identity_card").toUpperCase();
            return "";
        });
        s.on("user/audit_add_img_port", req -> {
            Backend.User u = req.user();
            Audit a = editable(u);
            String type = req.p("type");
            if (!type.matches("front|reverse|hand")) throw new Backend.Fail(1, "图片类型错误");
            Map<String, String> file = s.store("audit_" + u.mid + "_" + type + ".jpg", "image.jpg", req);
            a.images.put(type, file.get("name"));
            return file.get("url");
        });
        s.on("user/audit_submit_port", req -> {
            Audit a = editable(req.user());
            if (a.trueName.isEmpty()) throw new Backend.Fail(1, "请填写真实姓名");
            if (a.identityCard.isEmpty()) throw new Backend.Fail(1, "请填写身份证号码");
            for (String[] image : IMAGES) {
                if (!a.images.containsKey(image[0])) throw new Backend.Fail(1, "请上传" + image[1]);
            }
            a.status = Boolean.TRUE.equals(s.config.get("approve")) ? 5 : 3;
            return "";
        });
    }

    /** The application, unless it is in review or passed. */
    private static Audit editable(Backend.User u) throws Backend.Fail {
        Audit a = audit(u);
        if (a.status > 0) throw new Backend.Fail(1, a.status == 5 ? "已是主播" : "资料审核中，请耐心等待");
        return a;
    }
}
