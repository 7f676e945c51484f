/*
 * Receives the clicked View and its integer position in the list.
 */
package com.torvelix.live.interfaces;

import android.view.View;

/**
 * 定义RecyclerView的点击监听接口
 */
public interface MyItemClickListener {

    void onItemClick(View view, int postion);
}
