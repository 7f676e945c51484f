/*
 * Backs a ListView of WindowInfo entries and shows each entry's content text in a
 * personal_window_item row. New rows get a ViewHolder stored as their tag, and recycled rows read
 * it back, so findViewById runs once per row view. When the type given at construction is "sex",
 * the sex icon is hidden for the secret option and shown for the man or woman option, matched
 * against localized strings.
 */
package com.torvelix.live.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordedor.dzmlive.R;
import com.torvelix.live.model.WindowInfo;

import java.util.List;

public class PersonalWindowAdapter extends BaseAdapter {
    private Context mContext;
    private List<WindowInfo> list;
    private String type;

    public PersonalWindowAdapter(List<WindowInfo> data, Context context, String types) {
        list = data;
        mContext = context;
        type = types;
    }

    public class ViewHolder {
        public TextView tv_item_content;
        public ImageView iv_item_sex;
        public LinearLayout ll_item_all;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PersonalWindowAdapter.ViewHolder viewHolder;
        if (convertView == null) {
            // With a null parent, the root layout params of the item are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.personal_window_item, null);
            viewHolder = new PersonalWindowAdapter.ViewHolder();
            viewHolder.tv_item_content = (TextView) convertView.findViewById(R.id.tv_item_content);
            viewHolder.iv_item_sex = (ImageView) convertView.findViewById(R.id.iv_item_sex);
            viewHolder.ll_item_all = (LinearLayout) convertView.findViewById(R.id.ll_item_all);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PersonalWindowAdapter.ViewHolder) convertView.getTag();
        }
        WindowInfo windowInfo = list.get(position);
        // For any other type the icon's visibility is never touched, so it keeps whatever the
        // layout or a recycled row left.
        if (type.equals("sex")) {
            String content = windowInfo.getContent();
            // Content that matches none of the three strings also leaves the icon's visibility
            // from the row's previous use.
            if (content.equals(mContext.getResources().getString(R.string.sex_secret))) {
                viewHolder.iv_item_sex.setVisibility(View.GONE);
            } else if (content.equals(mContext.getResources().getString(R.string.sex_man))) {
                viewHolder.iv_item_sex.setVisibility(View.VISIBLE);
            } else if (content.equals(mContext.getResources().getString(R.string.sex_woman))) {
                viewHolder.iv_item_sex.setVisibility(View.VISIBLE);
            }
        }
        viewHolder.tv_item_content.setText(windowInfo.getContent());
        return convertView;
    }

    public View.OnClickListener ItemListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

}
