package com.torvelix.live.widgets.springview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh and pull-to-load container around one scrolling child (its first child in the
 * layout). When the child is at its top, pulling down shows the header; at its bottom, pulling up
 * shows the footer. Let go past the header's (footer's) height and it stays open and the listener
 * hears onRefresh (onLoadmore) until {@link #onFinishFreshAndLoad()} closes it.
 */
public class SpringView extends FrameLayout {

    static final int STATE_PULL = 0;
    static final int STATE_RELEASE = 1;
    static final int STATE_LOADING = 2;

    /** How the header and footer move: FOLLOW slides them in together with the content. */
    public enum Type {
        FOLLOW
    }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    /**
     * Base of the header and footer views. It is told the pull state (pull, release, loading)
     * and how far it has been pulled, in pixels.
     */
    public abstract static class Indicator extends FrameLayout {
        public Indicator(Context context) {
            super(context);
        }

        protected abstract void onState(int state, int offset);
    }

    private final int touchSlop;
    private Type type = Type.FOLLOW;
    private OnFreshListener listener;
    private Indicator header;
    private Indicator footer;
    private View content;
    private float downY;
    private float startY;
    private boolean dragging;
    private boolean pullDown;
    private boolean loading;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setHeader(Indicator header) {
        this.header = replace(this.header, header);
    }

    public void setFooter(Indicator footer) {
        this.footer = replace(this.footer, footer);
    }

    public View getFooterView() {
        return footer;
    }

    /** Closes an open header or footer; called when a refresh or load has finished. */
    public void onFinishFreshAndLoad() {
        loading = false;
        dragging = false;
        scrollTo(0, 0);
        if (header != null) {
            header.onState(STATE_PULL, 0);
        }
        if (footer != null) {
            footer.onState(STATE_PULL, 0);
        }
    }

    private Indicator replace(Indicator old, Indicator now) {
        if (old != null) {
            removeView(old);
        }
        if (now != null) {
            addView(now, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return now;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            content = getChildAt(0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int w = right - left;
        int h = bottom - top;
        if (content != null) {
            content.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + content.getMeasuredWidth(), getPaddingTop() + content.getMeasuredHeight());
        }
        // Header just above the top edge, footer just below the bottom edge; scrolling shows them.
        if (header != null) {
            header.layout(0, -header.getMeasuredHeight(), w, 0);
        }
        if (footer != null) {
            footer.layout(0, h, w, h + footer.getMeasuredHeight());
        }
    }

    /** Starts a drag when the move is long enough and the child can't scroll that way any more. */
    private boolean checkDrag(float y) {
        float dy = y - downY;
        if (loading || content == null || Math.abs(dy) <= touchSlop) {
            return false;
        }
        pullDown = dy > 0;
        dragging = pullDown ? header != null && !content.canScrollVertically(-1)
                : footer != null && !content.canScrollVertically(1);
        startY = y;
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    checkDrag(ev.getY());
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !checkDrag(ev.getY())) {
                    return true;
                }
                // Half the finger's way, so the pull feels elastic.
                int offset = (int) ((ev.getY() - startY) / 2);
                offset = pullDown ? Math.max(0, offset) : Math.max(0, -offset);
                Indicator indicator = pullDown ? header : footer;
                scrollTo(0, pullDown ? -offset : offset);
                indicator.onState(offset >= indicator.getHeight() ? STATE_RELEASE : STATE_PULL, offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    release();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void release() {
        dragging = false;
        Indicator indicator = pullDown ? header : footer;
        int h = indicator.getHeight();
        if (h > 0 && Math.abs(getScrollY()) >= h) {
            loading = true;
            scrollTo(0, pullDown ? -h : h);
            indicator.onState(STATE_LOADING, h);
            if (listener != null) {
                if (pullDown) {
                    listener.onRefresh();
                } else {
                    listener.onLoadmore();
                }
            }
        } else {
            scrollTo(0, 0);
            indicator.onState(STATE_PULL, 0);
        }
    }
}
