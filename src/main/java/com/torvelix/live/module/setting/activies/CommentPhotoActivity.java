/*
 * Has no layout of its own. onCreate either asks for the camera permission or calls pick(), which
 * starts the camera or a content chooser. onActivityResult gathers the returned Uris, copyAll
 * copies each into pickDir() as a new file, and finishWith sets the result and closes. photoUri is
 * the only state carried between these steps, and it survives recreation through the saved state.
 */
package com.torvelix.live.module.setting.activies;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.dordedor.dzmlive.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.torvelix.live.utils.PicPath;
import com.torvelix.live.utils.core.MDAppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 取图：extra TAKE 为 true 时拍一张照片（未获相机权限时先请求，被拒同取消），否则（extra IMAGES）从相册选，
 * 最多 ImagePicker 的 selectLimit 张。
 * 图片复制到应用自己的文件夹后，以结果码 1004（ImagePicker.RESULT_CODE_ITEMS）和 extra_result_items
 * （ArrayList<ImageItem>）返回；取消时结果码 0、无数据。
 */
public class CommentPhotoActivity extends Activity {
    private static final int RESULT_CODE_ITEMS = 1004;
    private static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    /**
     * Serves as both the permission request code and the camera request code; they arrive through
     * separate callbacks, so they do not clash.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;
    /** 相机写入的文件 */
    private Uri photoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photo");
            // After recreation the camera or picker is already running, so only photoUri is
            // restored and the result then arrives in onActivityResult.
            return;
        }
        // Android gives the camera to an app that declares its permission only once that is granted.
        if (getIntent().getBooleanExtra("TAKE", false)
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            return;
        }
        pick();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults array counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pick();
        } else {
            finishWith(null);
        }
    }

    private void pick() {
        try {
            if (getIntent().getBooleanExtra("TAKE", false)) {
                photoUri = Uri.fromFile(new File(pickDir(), "take_" + System.currentTimeMillis() + ".jpg"));
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, MDAppUtils.shareUri(this, new File(photoUri.getPath())));
                startActivityForResult(intent, REQUEST_CAMERA);
            } else {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                // Multiple selection is requested only when the limit allows more than one;
                // copyAll still enforces the limit.
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, ImagePicker.getInstance().getSelectLimit() > 1);
                startActivityForResult(intent, REQUEST_GALLERY);
            }
        } catch (ActivityNotFoundException | IllegalArgumentException | SecurityException e) {
            Toast.makeText(this, R.string.media_no_picker, Toast.LENGTH_SHORT).show();
            finishWith(null);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photo", photoUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Uri> uris = new ArrayList<>();
        // Each source counts only with RESULT_OK and its own request code; anything else leaves
        // the list empty and ends in a cancel.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CAMERA && photoUri != null) {
            uris.add(photoUri);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_GALLERY && data != null) {
            ClipData clip = data.getClipData();
            // Multi-select results arrive in ClipData, while a single pick may only set getData,
            // so both are read.
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        ArrayList<ImageItem> items = copyAll(uris);
        if (requestCode == REQUEST_CAMERA && photoUri != null) {
            // The camera file is deleted whether or not the copy worked, since copyAll made its
            // own file.
            new File(photoUri.getPath()).delete();
        }
        finishWith(items.isEmpty() ? null : items);
    }

    /** 复制到应用自己的文件夹（之后按文件路径上传），超出张数上限的不要。 */
    private ArrayList<ImageItem> copyAll(List<Uri> uris) {
        ArrayList<ImageItem> items = new ArrayList<>();
        // A limit of 0 or below still allows one image.
        int limit = Math.max(ImagePicker.getInstance().getSelectLimit(), 1);
        for (Uri uri : uris) {
            // Stops with one toast once the limit is reached; with limit 3 and five picks, the
            // first three that copy successfully are kept.
            if (items.size() >= limit) {
                Toast.makeText(this, getString(R.string.media_pick_limit, limit), Toast.LENGTH_SHORT).show();
                break;
            }
            File file = new File(pickDir(), "pick_" + System.currentTimeMillis() + "_" + items.size() + ".jpg");
            // 能解析出文件路径（如相册条目）时直接读文件，否则经 ContentResolver 读
            String path = PicPath.getPath(this, uri);
            if (!uri.equals(photoUri) && (isPrivate(path)
                    || "file".equals(uri.getScheme()) && isPrivate(uri.getPath()))) {
                Toast.makeText(this, R.string.media_pick_failed, Toast.LENGTH_SHORT).show();
                continue;
            }
            try (InputStream in = path != null ? new FileInputStream(path) : getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            } catch (IOException | RuntimeException e) {
                Toast.makeText(this, R.string.media_pick_failed, Toast.LENGTH_SHORT).show();
                continue;
            }
            if (file.length() == 0) {
                file.delete();
                continue;
            }
            String type = getContentResolver().getType(uri);
            ImageItem item = new ImageItem();
            item.path = file.getAbsolutePath();
            // Falls back to image/jpeg when the resolver reports no type.
            item.mimeType = type == null ? "image/jpeg" : type;
            items.add(item);
        }
        return items;
    }

    private boolean isPrivate(String path) {
        if (path == null) {
            return false;
        }
        try {
            // Canonical paths resolve symlinks and '..' before the prefix check.
            String p = new File(path).getCanonicalPath();
            File ext = getExternalFilesDir(null);
            // The second root, the parent of the external files folder, is the app's whole
            // external folder; it is skipped when external storage is unavailable.
            File[] dirs = {new File(getApplicationInfo().dataDir), ext == null ? null : ext.getParentFile()};
            for (File dir : dirs) {
                if (dir != null) {
                    String d = dir.getCanonicalPath();
                    // Appending the separator stops a sibling folder whose name merely begins with
                    // the same text from matching.
                    if (p.equals(d) || p.startsWith(d + File.separator)) {
                        return true;
                    }
                }
            }
            return false;
        } catch (IOException e) {
            // A path that cannot be resolved is treated as private, so that image is refused.
            return true;
        }
    }

    private File pickDir() {
        // Falls back to internal storage when external storage is unavailable; mkdirs is harmless
        // when the folder already exists.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(getFilesDir(), "pictures");
        }
        dir.mkdirs();
        return dir;
    }

    private void finishWith(ArrayList<ImageItem> items) {
        if (items == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putExtra(EXTRA_RESULT_ITEMS, items);
            setResult(RESULT_CODE_ITEMS, result);
        }
        finish();
    }
}
