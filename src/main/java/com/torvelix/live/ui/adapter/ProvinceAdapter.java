/*
 * Lists ProvinceModel names in a RecyclerView and opens CityActivity when a row is tapped. Each
 * bind attaches a handler that starts the activity with the row's position under "int" and the
 * constructor's city string under "city". Only the index of the province is sent, so it means
 * something only against a province list in the same order.
 */
package com.torvelix.live.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dordedor.dzmlive.R;
import com.torvelix.live.model.ProvinceModel;
import com.torvelix.live.ui.activity.CityActivity;

import java.util.List;

public class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.ViewHolder> {
    private List<ProvinceModel> list;
    private Context mContext;

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_province)
        TextView tvProvince;
        @Bind(R.id.rl_province_item)
        RelativeLayout rlProvine;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Passed unchanged with every CityActivity launch.
     */
    private String citys;

    public ProvinceAdapter(Context context, List<ProvinceModel> meBtnInfoList, String city) {
        list = meBtnInfoList;
        mContext = context;
        citys = city;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows use the proince_item layout, inflated against the parent without attaching.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.proince_item, parent, false));
        return holder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        viewHolder.tvProvince.setText(list.get(position).getName());
        viewHolder.rlProvine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh Intent and Bundle are built on each tap, so extras from earlier taps
                // never carry over.
                Intent city = new Intent(mContext, CityActivity.class);
                Bundle bundle = new Bundle();
                // position is fixed at bind time, so tapping the third row sends 2.
                bundle.putInt("int", position);
                bundle.putString("city", citys);
                city.putExtras(bundle);
                mContext.startActivity(city);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


}
