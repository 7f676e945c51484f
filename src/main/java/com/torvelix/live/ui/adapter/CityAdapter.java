/*
 * Lists CityModel names in a RecyclerView and reports the tapped row's name to one
 * GeneralClickListener. Rows inflate city_item, their ViewHolder fields are injected through
 * ButterKnife, and each bind attaches a fresh click handler. The listener is set through
 * OnSetTextClickListener and has to be set before the first tap, because the handler calls it with
 * no null check.
 */
package com.torvelix.live.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dordedor.dzmlive.R;
import com.torvelix.live.interfaces.GeneralClickListener;
import com.torvelix.live.model.entity.CityModel;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {
    private List<CityModel> list;
    private Context mContext;
    private GeneralClickListener mGeneralClickListener;

    /**
     * Binding happens in the constructor, so both fields are ready as soon as the holder exists.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_province)
        TextView tvProvince;
        @Bind(R.id.rl_city_item)
        RelativeLayout rlCityItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * The list is kept by reference, so changes to it appear only after the adapter is notified.
     */
    public CityAdapter(Context context, List<CityModel> meBtnInfoList) {
        list = meBtnInfoList;
        mContext = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its RecyclerView layout params
        // without attaching it here.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.city_item, parent, false));
        return holder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        viewHolder.tvProvince.setText(list.get(position).getName());
        viewHolder.rlCityItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the row is bound, so a tap reports the name at that
                // index even if items have since moved without a rebind.
                mGeneralClickListener.onGeneralClick(list.get(position).getName());
            }
        });
    }

    public void OnSetTextClickListener(GeneralClickListener generalClickListener) {
        this.mGeneralClickListener = generalClickListener;
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows.
        return list.size();
    }


}
