// Part of the backend stand-in (see Backend): the start-up and account endpoints.
package backend;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

final class AccountRoutes {

    /** Failure codes as the app names them (ApiErrorCode): a request check failed, a login refused. */
    private static final int BAD_PARAM = 4;
    private static final int WRONG_LOGIN = 2;
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountRoutes() {
    }

    static void register(Backend s) {
        s.on("account/init_info", req -> {
            Map<String, Object> plat = new HashMap<>();
            plat.put("flat_name", "视频聊天");
            plat.put("allow_third_login", 1);
            plat.put("allow_web_share", 1);
            plat.put("user_agreement", s.url() + "/agreement");
            plat.put("bind_phone", s.config.getOrDefault("bind_phone", 1));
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
        s.on("account/get_code", req -> {
            String phone = req.p("phone"), type = req.p("type");
            if (!phone.matches("1[3-9]\\d{9}")) throw new Backend.Fail(BAD_PARAM, "手机号格式不正确");
            boolean known = s.userByPhone(phone) != null;
            if (known && (type.equals("reg") || type.equals("modify_phone"))) {
                throw new Backend.Fail(BAD_PARAM, "该手机号已注册");
            }
            if (!known && (type.equals("rst_pass") || type.equals("login"))) {
                throw new Backend.Fail(BAD_PARAM, "该手机号未注册");
            }
            String code = String.format("%04d", RANDOM.nextInt(10000));
            s.codes.put(type + "/" + phone, code);
            Backend.log("SMS code for " + phone + ": " + code);
            return new HashMap<>();
        });
        s.on("account/register", req -> {
            String phone = req.p("phone");
            if (s.userByPhone(phone) != null) throw new Backend.Fail(BAD_PARAM, "该手机号已注册");
            String pwd = password(req.p("password"));
            useCode(s, phone, "reg", req.p("code"));
            Backend.User u = s.newUser();
            u.phone = phone;
            u.password = pwd;
            Map<String, Object> reg = new HashMap<>();
            reg.put("identify", String.valueOf(u.mid));
            reg.put("nickname", u.nickname);
            return new Backend.Ok("注册成功", reg);
        });
        s.on("account/login", req -> {
            String id = req.p("id"), pwd = req.p("password");
            if (!md5(id + pwd + req.p("timestamp")).equals(req.p("sign"))) {
                throw new Backend.Fail(BAD_PARAM, "签名错误");
            }
            Backend.User u = s.userByPhone(id);
            if (u == null || u.password.isEmpty() || !u.password.equals(pwd)) {
                throw new Backend.Fail(WRONG_LOGIN, "账号或密码错误");
            }
            return login(s, u);
        });
        s.on("account/third_login", req -> {
            String type = req.p("type"), unionid = req.p("unionid");
            if (unionid.isEmpty()) throw new Backend.Fail(BAD_PARAM, "授权信息不完整");
            Backend.User u = third(s, type, unionid);
            if (u == null) {
                u = s.newUser();
                u.thirdType = type;
                u.unionid = unionid;
                if (!req.p("nick_name").isEmpty()) u.nickname = req.p("nick_name");
                u.avatar = req.p("pic_path_name");
            }
            return login(s, u);
        });
        s.on("account/forget_password", req -> {
            String phone = req.p("phone");
            Backend.User u = s.userByPhone(phone);
            if (u == null) throw new Backend.Fail(BAD_PARAM, "该手机号未注册");
            String pwd = password(req.p("newpassword"));
            useCode(s, phone, "rst_pass", req.p("code"));
            u.password = pwd;
            return new Backend.Ok("密码修改成功", "");
        });
        // Binds a phone to the third-party account type+unionid (the caller's own, when the call
        // carries a session), with a password when one is sent.
        Backend.Endpoint bind = req -> {
            Backend.User u = third(s, req.p("type"), req.p("unionid"));
            if (u == null) throw new Backend.Fail(BAD_PARAM, "账号不存在");
            if (req.params.containsKey("session_id") && req.user() != u) {
                throw new Backend.Fail(BAD_PARAM, "只能绑定自己的账号");
            }
            String phone = req.p("phone");
            if (s.userByPhone(phone) != null) throw new Backend.Fail(BAD_PARAM, "该手机号已被绑定");
            String pwd = req.p("password").isEmpty() ? u.password : password(req.p("password"));
            useCode(s, phone, "modify_phone", req.p("code"));
            u.password = pwd;
            u.phone = phone;
            return new Backend.Ok("绑定成功", "");
        };
        s.on("user/bindphone", bind);
        s.on("User/bindphone", bind);
        s.on("User/setpwd", req -> {
            Backend.User u = req.user();
            if (!u.phone.equals(req.p("phone"))) throw new Backend.Fail(BAD_PARAM, "手机号与账号不符");
            u.password = password(req.p("password"));
            return new Backend.Ok("密码设置成功", "");
        });
        // The caller's own profile, as far as the account holds it (the main page, the Me tab and
        // the profile editor read it after a login).
        s.on("user/get_my_infor", req -> {
            Backend.User u = req.user();
            Map<String, Object> me = new HashMap<>();
            me.put("mid", String.valueOf(u.mid));
            me.put("phone", u.phone);
            me.put("nickname", u.nickname);
            me.put("user_face", u.avatar);
            me.put("have_pass", u.password.isEmpty() ? "0" : "1");
            me.put("media_token", u.extra.get("media_token"));
            me.put("sex", u.sex);
            me.put("birthday", u.birthday);
            me.put("emotion", u.emotion);
            me.put("signature", u.signature);
            me.put("province", u.extra.getOrDefault("province", ""));
            me.put("city", u.city);
            me.put("followcount", String.valueOf(u.follows.size()));
            me.put("fanscount", String.valueOf(UserRoutes.fans(s, u).size()));
            me.put("on_line_status", u.onlineStatus);
            me.put("audit_status", IdentityRoutes.audit(u).status);
            return me;
        });
    }

    /** A new session for u, who is online from now on, and the account data the app keeps. */
    private static Map<String, Object> login(Backend s, Backend.User u) {
        String session = new BigInteger(128, RANDOM).toString(16);
        s.sessions.put(session, u.mid);
        u.lastLogin = System.currentTimeMillis() / 1000;
        u.onlineStatus = "1";
        u.extra.put("media_token", new BigInteger(64, RANDOM).toString(16));
        Map<String, Object> info = new HashMap<>();
        info.put("session_id", session);
        info.put("mid", String.valueOf(u.mid));
        info.put("phone", u.phone);
        info.put("wy_token", u.wyToken);
        info.put("media_token", u.extra.get("media_token"));
        info.put("identify", String.valueOf(u.mid));
        info.put("have_pass", u.password.isEmpty() ? 0 : 1);
        return info;
    }

    private static Backend.User third(Backend s, String type, String unionid) {
        for (Backend.User u : s.users.values()) {
            if (u.thirdType.equals(type) && u.unionid.equals(unionid) && !unionid.isEmpty()) return u;
        }
        return null;
    }

    /** The SMS code sent to phone for type; it is used up by the call it checks. */
    private static void useCode(Backend s, String phone, String type, String code) throws Backend.Fail {
        if (code.isEmpty() || !s.codes.remove(type + "/" + phone, code)) {
            throw new Backend.Fail(BAD_PARAM, "验证码错误");
        }
    }

    private static String password(String pwd) throws Backend.Fail {
        if (pwd.length() < 6 || pwd.length() > 12) throw new Backend.Fail(BAD_PARAM, "密码长度为6-12位");
        return pwd;
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
