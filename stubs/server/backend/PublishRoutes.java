// Part of the backend stand-in (see Backend): publishing posts and invites (posts/addpostinfo).
// Recordings reach the server first through the NOS upload stand-in ("upload"), stored under the
// object name that the app then sends as linkurl.
package backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

final class PublishRoutes {

    /** Attachment types as the app sends them (attachtype): 0 pictures, 1 audio, 2 video, 3 none. */
    private static final int PICTURES = 0, NONE = 3;
    /** Pictures a post (ptype 0) or an invite (ptype 1) may carry. */
    private static final int[] MAX_PICTURES = {9, 3};

    private PublishRoutes() {
    }

    static void register(Backend s) {
        // The query holds the fields; pictures come as parts image0.., a video's cover as its one part.
        s.on("posts/addpostinfo", req -> {
            Backend.User u = req.user();
            if (!req.p("mid").equals(String.valueOf(u.mid))) throw new Backend.Fail(1, "只能发布自己的动态");
            String content = req.p("pcontent").trim();
            if (content.isEmpty()) throw new Backend.Fail(1, "请输入动态内容");
            int ptype = req.p("ptype").equals("1") ? 1 : 0;
            int attachtype = req.p("isattachment").equals("1") ? number(req.p("attachtype")) : NONE;
            long minutes = Math.round(decimal(req.p("invalidtime")));
            if (ptype == 1 && (minutes < 30 || minutes > 24 * 60)) throw new Backend.Fail(1, "有效时间为0.5-24小时");
            List<Backend.Attachment> files = new ArrayList<>();
            if (attachtype == PICTURES) {
                for (int i = 0; req.files.containsKey("image" + i); i++) files.add(picture(s, req, "image" + i));
                if (files.isEmpty() || files.size() > MAX_PICTURES[ptype]) {
                    throw new Backend.Fail(1, "最多可以上传" + MAX_PICTURES[ptype] + "张图片");
                }
            } else if (attachtype != NONE) {
                String object = req.p("linkurl");
                if (!s.uploads.containsKey(object)) throw new Backend.Fail(1, "文件不存在");
                Backend.Attachment media = new Backend.Attachment();
                media.type = attachtype;
                media.name = object;
                media.url = s.url() + "/files/" + object;
                if (!req.files.isEmpty()) {
                    Backend.Attachment cover = picture(s, req, req.files.keySet().iterator().next());
                    media.cover = cover.url;
                    media.width = cover.width;
                    media.height = cover.height;
                }
                files.add(media);
            }
            Backend.Post p = s.newPost(u);
            p.ptype = ptype;
            p.content = content;
            p.longitude = decimal(req.p("longitude"));
            p.latitude = decimal(req.p("latitude"));
            p.endTime = ptype == 1 ? p.createTime + minutes * 60 : 0;
            p.attachments.addAll(files);
            return new Backend.Ok("发布成功", new Object());
        });
    }

    /** Stores a picture part and reads its size. */
    private static Backend.Attachment picture(Backend s, Backend.Req req, String part) throws Backend.Fail {
        Backend.Attachment a = new Backend.Attachment();
        a.name = s.store("", part, req).get("name");
        a.url = s.url() + "/files/" + a.name;
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(req.files.get(part)));
            if (image == null) throw new IOException("not a picture");
            a.width = image.getWidth();
            a.height = image.getHeight();
        } catch (IOException e) {
            s.uploads.remove(a.name);
            throw new Backend.Fail(1, "图片格式不正确");
        }
        return a;
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static double decimal(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
