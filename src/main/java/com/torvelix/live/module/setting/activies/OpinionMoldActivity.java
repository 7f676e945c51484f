/*
 * Shows the acct_opinion_types string array in a plain ListView. A tap returns RESULT_OK with the
 * tapped string and closes; the back icon closes without setting a result, which the caller
 * receives as RESULT_CANCELED.
 */
package com.torvelix.live.module.setting.activies;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.dordedor.dzmlive.R;

/**
 * 选择意见类型，选中的类型以 extra "content" 返回
 */
public class OpinionMoldActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opinion_mold);
        // Final so the click listener can read it; the adapter shows this same array, so
        // types[position] is the tapped row's text.
        final String[] types = getResources().getStringArray(R.array.acct_opinion_types);
        ListView list = (ListView) findViewById(R.id.lv_opinion_types);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, types));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra("content", types[position]);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        ImageView back = (ImageView) findViewById(R.id.iv_opinion_back);
        back.setImageResource(R.drawable.two_bigback);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
