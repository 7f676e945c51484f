/*
 * Wraps Glide requests that put images into an ImageView from a drawable resource, a local file
 * path or a URL, optionally cropped to a circle or rounded corners. Every method is static and
 * keeps no state; each starts a Glide request bound to the given context. The URL-based methods,
 * except the GIF one, first pass the address through MDAppUtils.getImageSrc, and the
 * three-argument circle and round overloads delegate to their four-argument forms with
 * IMAGE_LOADING.
 */
package com.torvelix.live.utils.core;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.dordedor.dzmlive.R;
import com.torvelix.live.widgets.GlideCircleTransform;
import com.torvelix.live.widgets.GlideRoundTransform;

/**
 * 本地、网络头像、图片管理类
 *
 */
public class ImageLoader {

	/**
	 * Both constants point at the same default head drawable, so the loading and failure states
	 * show the same image.
	 */
	public static final int IMAGE_ERROR = R.drawable.default_head_circle;
	public static final int IMAGE_LOADING = R.drawable.default_head_circle;

	public static final String ANDROID_RESOURCE = "android.resource://";

	/**
	 * Desc: 生成资源id对应的uri
	 */
	public static Uri resourceIdToUri(Context mContext, int resourceId) {
		return Uri.parse(ANDROID_RESOURCE + mContext.getPackageName() + "/" + resourceId);
	}

	public static void displayByRes(Context mContext, int resource, ImageView imageView) {
		// Loads the drawable id directly with a cross-fade, and sets no placeholder or error
		// image.
		Glide.with(mContext).load(resource).crossFade().into(imageView);
	}

	/**
	 * Picks a level badge: type "1" with level 0 gives charm_zero, and type "2" with level 0 gives
	 * vip_zero. Any other type or level leaves the id at 0, which is still handed to Glide. A null
	 * type throws NullPointerException.
	 */
	public static void displayByRes(Context mContext, ImageView imageView, String type, int levelid) {
		int sex = 0;
		if (type.equals("1")) {
			if (levelid == 0) {//0级
				sex = R.drawable.charm_zero;
			}
		} else if (type.equals("2")) {
			if (levelid == 0) {//0级
				sex = R.drawable.vip_zero;
			}
		} else if (type.equals("3")) {
			if (levelid == 0) {
			}
		}
		Glide.with(mContext).load(sex).crossFade().into(imageView);
	}

	/**
	 * 显示本地图片
	 * 
	 * @param mContext
	 * @param path
	 *            本地文件路径
	 * @param imageView
	 */
	public static void displayByLocal(Context mContext, String path, ImageView imageView) {
		Glide.with(mContext).load("file://" + path).placeholder(R.drawable.default_head_circle).error(R.drawable.default_head_circle)
				.crossFade().into(imageView);
	}

	/**
	 * 显示网络图片
	 * 
	 * @param context
	 *            context
	 * @param url
	 *            图片地址
	 * @param imageView
	 */
	public static void displayByUrl(Context context, String url, ImageView imageView, int imageLoading) {
		// The caller's drawable serves as both the placeholder and the error image.
		Glide.with(context).load(MDAppUtils.getImageSrc(url)).placeholder(imageLoading).error(imageLoading).into(imageView);
	}

	public static void disPlayCircleByUrl(Context context, String photo_url, ImageView imageView) {
		// Uses the default head drawable for both placeholder and error.
		disPlayCircleByUrl(context, photo_url, imageView, IMAGE_LOADING);
	}

	public static void disPlayCircleByUrl(Context context, String photo_url, ImageView imageView, int imageLoading) {
		// Crops the decoded bitmap with GlideCircleTransform, and dontAnimate turns off the
		// transition.
		Glide.with(context).load(MDAppUtils.getImageSrc(photo_url)).placeholder(imageLoading).transform(new BitmapTransformation[]{new GlideCircleTransform(context)}).error(imageLoading)
				.dontAnimate().into(imageView);
	}

	/**
	 * 顯示圆形头像
	 * 
	 * @param context
	 * @param photo_url
	 * @param imageView
	 * @param borderWidth
	 * @param borderColor
	 */
	public static void disPlayCircleByUrlVip(Context context, String photo_url, ImageView imageView, int borderWidth, int borderColor) {
		// Issues the same circle-cropped request as disPlayCircleByUrl, with the default head
		// drawable as placeholder and error image.
		Glide.with(context).load(MDAppUtils.getImageSrc(photo_url)).placeholder(IMAGE_LOADING).transform(new BitmapTransformation[]{new GlideCircleTransform(context)}).error(IMAGE_LOADING)
				.dontAnimate().into(imageView);
	}

	public static void disPlayRoundByUrl(Context context, String photo_url, ImageView imageView) {
		disPlayRoundByUrl(context, photo_url, imageView, IMAGE_LOADING);
	}

	public static void disPlayRoundByUrl(Context context, String photo_url, ImageView imageView, int imageLoading) {
		// Applies GlideRoundTransform constructed with 5 and keeps Glide's default animation,
		// unlike the circle variants.
		Glide.with(context).load(MDAppUtils.getImageSrc(photo_url)).placeholder(imageLoading).transform(new BitmapTransformation[]{new GlideRoundTransform(context, 5)}).error(imageLoading)
				.into(imageView);
	}

	public static void disPlayGifByUrl(Context context, String photo_url, ImageView imageView) {
		// Loads the raw URL without getImageSrc and forces GIF decoding with asGif; there is no
		// placeholder or error image.
		Glide.with(context).load(photo_url).asGif().into(imageView);
	}
}
