package com.torvelix.live.utils.bga;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Collections;
import java.util.List;

/**
 * A swipeable row of image pages (guide pages, picture preview). Each page is an ImageView that
 * the {@link Adapter} fills from one model of {@link #setData}. Dots at the bottom mark the
 * current page, and a tip text is drawn at the bottom left when tips are given.
 */
public class BGABanner extends FrameLayout {

    public interface Adapter {
        void fillBannerItem(BGABanner banner, View view, Object model, int position);
    }

    private final ViewPager pager;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private Adapter adapter;
    private ViewPager.OnPageChangeListener pageListener;
    private List<?> models = Collections.emptyList();
    private List<String> tips;
    private int current;
    private boolean indicatorHidden;

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(14 * density);
        pager = new ViewPager(context);
        pager.setOverScrollMode(getOverScrollMode());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Tracks the page for the dots and hands every event on to the listener set by the owner.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageListener != null) {
                    pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
                if (pageListener != null) {
                    pageListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageListener != null) {
                    pageListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    /** Shows one page per model; tips (may be null) hold one text per page. */
    public void setData(List<?> models, List<String> tips) {
        this.models = models == null ? Collections.emptyList() : models;
        this.tips = tips;
        current = 0;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return getItemCount();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView view = new ImageView(getContext());
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (adapter != null) {
                    adapter.fillBannerItem(BGABanner.this, view, BGABanner.this.models.get(position), position);
                }
                container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        invalidate();
    }

    public int getItemCount() {
        return models.size();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageListener = listener;
    }

    /** true hides the page dots (the guide's last page shows its enter button instead). */
    public void setIndicatonr(boolean hidden) {
        if (indicatorHidden != hidden) {
            indicatorHidden = hidden;
            invalidate();
        }
    }

    @Override
    public void setOverScrollMode(int mode) {
        super.setOverScrollMode(mode);
        // Called by the View constructor too, before the pager exists.
        if (pager != null) {
            pager.setOverScrollMode(mode);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float bottom = getHeight() - 16 * density;
        int count = getItemCount();
        if (!indicatorHidden && count > 1) {
            float r = 4 * density;
            float gap = 14 * density;
            float x = (getWidth() - (count - 1) * gap) / 2;
            for (int i = 0; i < count; i++) {
                paint.setColor(i == current ? 0xFFFFFFFF : 0x80FFFFFF);
                canvas.drawCircle(x + i * gap, bottom, r, paint);
            }
        }
        if (tips != null && current < tips.size() && tips.get(current) != null) {
            paint.setColor(0xFFFFFFFF);
            canvas.drawText(tips.get(current), 12 * density, bottom - 12 * density, paint);
        }
    }
}
