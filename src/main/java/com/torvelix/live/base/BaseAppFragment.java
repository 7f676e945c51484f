package com.torvelix.live.base;

import com.dordedor.dzmlive.R;
import com.ljlib.core.base.BaseFragment;
import com.torvelix.live.widgets.LoginLoadingDialog;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * App fragment base: on top of the library base (layout once, binding, initBundle, initView,
 * loadData, fragment stack) it keeps the screen's requests, which end with its view, and shows one
 * loading dialog at a time. EventBus is left to the subclasses.
 */
public abstract class BaseAppFragment extends BaseFragment {

    private CompositeSubscription mSubscriptions;
    private LoginLoadingDialog mProgressDialog;

    protected void addSubscribe(Subscription subscription) {
        if (subscription == null) {
            return;
        }
        if (mSubscriptions == null) {
            mSubscriptions = new CompositeSubscription();
        }
        mSubscriptions.add(subscription);
    }

    private void unSubscribe() {
        if (mSubscriptions != null) {
            mSubscriptions.unsubscribe();
            mSubscriptions = null;
        }
    }

    protected void startProgressDialog(boolean cancelable) {
        if (getActivity() != null) {
            startProgressDialog(getActivity().getString(R.string.base_loading), cancelable);
        }
    }

    protected void startProgressDialog(String msg, boolean cancelable) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        stopProgressDialog();
        mProgressDialog = new LoginLoadingDialog(getActivity(), msg, cancelable);
        mProgressDialog.show();
    }

    /** Safe to call when nothing is showing. */
    protected void stopProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.close();
            mProgressDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        stopProgressDialog();
        unSubscribe();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        unSubscribe();
        super.onDestroy();
    }
}
