/*
 * Shows a swipeable pager of Attachment objects passed in the intent under the key "list", and
 * closes on a tap of the back container or a short tap inside the pager. The pager's touch
 * listener records x on down and move, then decides on up whether the gesture was a tap.
 */
package com.torvelix.live.module.invite;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordedor.dzmlive.R;
import com.torvelix.live.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PicLookActivity extends BaseActivity {

    @Bind(R.id.invite_pic_viewpage)
    ViewPager invitePicViewpage;
    private PicLookAdapter mAdapter;
    private List<Attachment> list = new ArrayList<>();
    @Bind(R.id.back_rel)
    RelativeLayout backRel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_layout);
        ButterKnife.bind(this);

        mAdapter = new PicLookAdapter(list, getApplication());
        invitePicViewpage.setAdapter(mAdapter);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ArrayList<Attachment> list1 = bundle.getParcelableArrayList("list");
            // The field is replaced, not filled, so setData below is the step that gives the
            // adapter the received list.
            list = list1;
        }
        mAdapter.setData(list);
        mAdapter.notifyDataSetChanged();

        invitePicViewpage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A tap with little horizontal movement closes the viewer
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    float dx = endX - beginX;
                    // Only a near-still gesture closes the viewer. Down at x=100 and up at x=120
                    // gives dx=20, which closes. Up at x=140 (dx=40) or at x=85 (dx=-15) counts as
                    // a swipe.
                    if (30 > dx && dx > -10 && isClick) {
                        finish();
                    }
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    beginX = event.getX();
                    // Resetting endX means a tap with no move events gives dx=0.
                    endX = beginX;
                    isClick = true;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    endX = event.getX();
                    isMove = false;
                }
                // Returning false leaves the event to the ViewPager, so swiping still pages.
                return false;
            }
        });

    }

    /**
     * These fields persist across touch events, so down, move and up share them.
     */
    private float beginX;
    private float endX;
    private boolean isMove;
    private boolean isClick;

    @OnClick(R.id.back_rel)
    public void onViewClicked() {
        finish();
    }
}
