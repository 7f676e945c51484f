package com.torvelix.live.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.torvelix.live.AppManager;

import butterknife.ButterKnife;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Activity base: sets the layout from getContentViewId(), binds it, registers the activity with
 * AppManager and then calls initView(). Requests added with addSubscribe end with the activity.
 */
public abstract class BaseAppActivity extends AppCompatActivity {

    private CompositeSubscription mSubscriptions;

    protected abstract int getContentViewId();

    /** Called once, after the layout is set and bound. */
    protected void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        initView();
    }

    protected void addSubscribe(Subscription subscription) {
        if (subscription == null) {
            return;
        }
        if (mSubscriptions == null) {
            mSubscriptions = new CompositeSubscription();
        }
        mSubscriptions.add(subscription);
    }

    @Override
    protected void onDestroy() {
        if (mSubscriptions != null) {
            mSubscriptions.unsubscribe();
            mSubscriptions = null;
        }
        AppManager.getAppManager().removeActivity(this);
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
