/*
 * Shows a gender icon: "1" loads the male drawable and "2" the female one, and both cases make the
 * view visible.
 */
package com.torvelix.live.utils.core;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dordedor.dzmlive.R;

public class SexUtil {
	/**
	 * 处理性别显示
	 * @param sex
	 */
	public static void setSexImage(Context mContext, String sex, ImageView sex_img) {
		// For "0" or any other value the id stays 0 and visibility is left as it was; a null sex
		// throws NullPointerException.
		int sexImg = 0;
		if (sex.equals("1")) {
			sexImg = R.drawable.two_ic_man;
			sex_img.setVisibility(View.VISIBLE);
		} else if (sex.equals("2")) {
			sexImg = R.drawable.two_ic_women;
			sex_img.setVisibility(View.VISIBLE);
		} else if (sex.equals("0")) {
		}
		Glide.with(mContext).load(sexImg).into(sex_img);
	}
}
