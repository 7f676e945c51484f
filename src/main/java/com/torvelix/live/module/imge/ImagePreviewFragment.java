/*
 * Shows a scaled preview of one local image file and returns the user's choice to the calling
 * activity. The path arrives in the fragment arguments and initBundle reads it into mPath, which
 * initView and the send button then rely on. initView sets up the title bar with a send button and
 * then calls showImage. showImage labels the check box with the file size, decodes the file to fit
 * the screen, rotates it by its EXIF tag, and removes the fragment when the file is missing or
 * empty. Send returns the path and the check box state as an OK result and finishes the activity.
 */
package com.torvelix.live.module.imge;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Bind;

import com.dordedor.dzmlive.R;
import com.torvelix.live.base.BaseTitleFragment;
import com.torvelix.live.utils.core.ToastUtil;

import java.io.File;
import java.io.IOException;

/**
 * 聊天或选择照片时，预览照片的Fragment
 *
 */
public class ImagePreviewFragment extends BaseTitleFragment {
    /**
     * One key serves both as the activity's Intent extra and as the fragment's argument key.
     */
    public static final String EXTRA_IMG_PREVIEW_PATH = "extra_img_preview_path";
    private String mPath;
    @Bind(R.id.iv_preview)
    ImageView mImgPreview;
    @Bind(R.id.cb_preview)
    CheckBox mCheckPreview;

    /**
     * The path goes into the arguments Bundle rather than a field, so the fragment framework keeps
     * it when it recreates the fragment.
     */
    public static ImagePreviewFragment newInstance(String path) {
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_IMG_PREVIEW_PATH, path);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // With a null bundle, mPath keeps its default of null.
        if (bundle != null) {
            mPath = bundle.getString(EXTRA_IMG_PREVIEW_PATH);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.frg_image_preview;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        setTitle(getActivity().getResources().getString(R.string.chat_image_preview_title), (com.ljlib.core.R.color.black))
                .setTitleBgColor(com.ljlib.core.R.color.white)
                .setRightBtn(getActivity().getResources().getString(R.string.chat_image_preview_send), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // Callers must read the result with the literal keys "path" and "isOri";
                        // isOri is the check box state at the moment of the tap.
                        intent.putExtra("path", mPath);
                        intent.putExtra("isOri", mCheckPreview.isChecked());
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                });
        showImage();
    }

    private void showImage() {
        // An empty path shows nothing and leaves the fragment in place. A missing file instead
        // removes the fragment in the else branch below.
        if (!mPath.equals("")) {
            File file = new File(mPath);
            if (file.exists() && file.length() > 0) {
                // The check box label gets the size appended in parentheses, for example "(2M)".
                mCheckPreview.setText(getResources().getString(R.string.chat_image_preview_ori)
                        + "(" + getFileSize(file.length()) + ")");

                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first decode pass only fills outWidth and outHeight and allocates no pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(mPath, options);
                int w = options.outWidth;
                int h = options.outHeight;
                //根据获取的图片和屏幕的长和宽来 设置图片的宽和高
                int reqW;
                int reqH;
                // A landscape image takes the display width and any other image takes the display
                // height, and the other side keeps the aspect ratio. For example, a 4000x3000
                // photo on a display 1080 wide gives reqW 1080 and reqH 1080*3000/4000 = 810.
                if (w > h) {
                    reqW = mActivity.getWindowManager().getDefaultDisplay().getWidth();
                    reqH = (reqW * h) / w;
                } else {
                    reqH = mActivity.getWindowManager().getDefaultDisplay().getHeight();
                    reqW = (w * reqH) / h;
                }
                //设置原图的压缩比缩小率
                int ratio = 1;
                //图片的缩放比例根据原图与你设置大小来变化的
                if (h > reqH || w > reqW) {
                    int halfH = h / 2;
                    int halfW = w / 2;
                    // The loop doubles the sample size while both half-sides divided by it still
                    // exceed the target. For 4000x3000 to 1080x810, the half-sides are 2000 and
                    // 1500. At ratio 1 both exceed the target, so ratio becomes 2. At ratio 2,
                    // 1000 is not over 1080, so the loop stops at 2.
                    while ((halfH / ratio) > reqH && (halfW / ratio) > reqW) {
                        ratio *= 2;
                    }
                }
                Bitmap bitmap = null;
                try {
                    options.inSampleSize = ratio;
                    options.inJustDecodeBounds = false;
                    // The matrix scales the subsampled size back up to the target. In the example,
                    // w/ratio is 2000, so w2 = 1080/2000 = 0.54, and h2 = 810/1500 = 0.54.
                    float w2 = (float) reqW / (float) (w / ratio);//缩放比例
                    float h2 = (float) reqH / (float) (h / ratio);//缩放比例

                    Matrix mat = new Matrix();
                    mat.postScale(w2, h2);

                    // The second pass decodes real pixels at 1/ratio of the original resolution,
                    // reusing the same options.
                    bitmap = BitmapFactory.decodeFile(mPath, options);

                    // Only the EXIF 90, 180 and 270 values rotate. Other orientation values leave the
                    // image as decoded. The rotation is posted after the scale, so the scale uses
                    // the unrotated axes.
                    ExifInterface exif = new ExifInterface(mPath);
                    int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    switch (exifOrientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            mat.postRotate(90);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            mat.postRotate(180);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            mat.postRotate(270);
                            break;
                        default:
                            break;
                    }

                    // One copy applies both the scale and the rotation; the true flag asks for
                    // filtering while scaling.
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mat, true);
                    mImgPreview.setImageBitmap(bitmap);
                } catch (IOException e) {
                    // Of the calls in this block, the ExifInterface constructor is the one that
                    // declares IOException.
                    ToastUtil.showToast(getResources().getString(R.string.chat_image_preview_load_err));
                }

            } else {
                // A missing or zero-length file removes the fragment without any message.
                removeFragment();
            }
        }
    }

    /**
     * Sizes use integer division, which truncates. 1023 gives "1023B", 1536 gives "1K", and
     * 5,000,000 gives "4M".
     */
    private String getFileSize(long size) {
        StringBuilder strSize = new StringBuilder();
        if (size < 1024) {
            strSize.append(size).append("B");
        } else if (size < 1024 * 1024) {
            strSize.append(size / 1024).append("K");
        } else {
            strSize.append(size / 1024 / 1024).append("M");
        }
        return strSize.toString();

    }

}
