package com.torvelix.live.utils.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Base64;

import com.dordedor.dzmlive.R;
import com.orhanobut.hawk.Hawk;
import com.torvelix.live.AppContext;
import com.torvelix.live.common.ConfigConstant;
import com.torvelix.live.model.AppModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.regex.Pattern;

/**
 * App helpers: cached objects in Hawk, input checks that toast what is wrong, image URLs and the
 * APK install.
 */
public class MDAppUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern PHONE_CODE = Pattern.compile("^\\d{4}$");
    private static final int PWD_MIN = 6;
    private static final int PWD_MAX = 12;

    /**
     * Stores a Serializable object under key (Java serialisation, so a copy reads back only while
     * its serialVersionUID stays the same).
     */
    public static void saveObject(String key, Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject((Serializable) object);
            out.close();
            Hawk.put(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The object saved under key, or null when there is none or it no longer reads back. */
    public static Object restoreObject(String key) {
        try {
            String data = Hawk.get(key);
            if (TextUtils.isEmpty(data)) {
                return null;
            }
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(data, Base64.NO_WRAP)));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String str(int res) {
        return AppContext.getInstance().getResources().getString(res);
    }

    /** An 11-digit mainland mobile number; toasts the reason otherwise. */
    public static boolean checkPhoneNum(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtil.showToast(str(R.string.phone_not_null));
            return false;
        }
        if (!MOBILE.matcher(phoneNum).matches()) {
            ToastUtil.showToast(str(R.string.phone_formal_error));
            return false;
        }
        return true;
    }

    /** 6 to 12 characters; toasts the reason otherwise. */
    public static boolean checkPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(str(R.string.base_pwd_empty));
            return false;
        }
        if (password.length() < PWD_MIN) {
            ToastUtil.showToast(str(R.string.base_pwd_short));
            return false;
        }
        if (password.length() > PWD_MAX) {
            ToastUtil.showToast(str(R.string.login_password_length));
            return false;
        }
        return true;
    }

    /** A 4-digit SMS code; toasts otherwise. */
    public static boolean checkPhoneCode(String code) {
        if (code == null || !PHONE_CODE.matcher(code).matches()) {
            ToastUtil.showToast(str(R.string.phoen_correct_code));
            return false;
        }
        return true;
    }

    /** The platform name the server takes for a third-party login type: 3 QQ, 4 WeChat. */
    public static String getAuthType(int authType) {
        switch (authType) {
            case 3:
                return "qq";
            case 4:
                return "weixin";
            default:
                return String.valueOf(authType);
        }
    }

    /**
     * Full URL of an image path from the server: absolute URLs stay as they are, other paths go
     * under the image host the app config gives (or the server itself).
     */
    public static String getImageSrc(String path) {
        if (TextUtils.isEmpty(path) || path.contains("://")) {
            return path;
        }
        String header = AppModel.getInstance().getImageHeader();
        if (TextUtils.isEmpty(header)) {
            String api = ConfigConstant.BASE_API();
            header = api.substring(0, api.length() - "api/".length());
        }
        if (header.endsWith("/") && path.startsWith("/")) {
            return header + path.substring(1);
        }
        return header.endsWith("/") || path.startsWith("/") ? header + path : header + "/" + path;
    }

    /**
     * The Uri another app is given to write or read the file: through the app's FileProvider on
     * 7.0+, where a file Uri may not leave the app, else the file's own.
     */
    public static Uri shareUri(Context context, File file) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file) : Uri.fromFile(file);
    }

    /** Opens the system installer for the downloaded APK (through the app's FileProvider on 7.0+). */
    public static void installAPK(Context context, File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The grant only matters for the FileProvider's Uri; a file Uri needs none.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(shareUri(context, apkFile), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
