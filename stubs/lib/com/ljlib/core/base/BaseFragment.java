// Stand-in for the app maker's own library com.ljlib.core (not served by any registry): the base
// fragment under every screen. It builds the view once, binds it, calls the hooks in order and
// pushes or pops fragments in the container it was added to.
package com.ljlib.core.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    private View mRootView;

    protected abstract int getLayoutId();

    /** Builds the root view; the title base overrides it to wrap its content. */
    protected View createRootView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    /** Called in onCreate with getArguments(), before any view exists. */
    protected void initBundle(Bundle bundle) {
    }

    /** Called once per view, after the view is bound. */
    protected void initView(View rootView) {
    }

    /** Called right after initView. */
    protected void loadData() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBundle(getArguments());
    }

    /**
     * Inflates and sets up the view on the first call; later calls (subclasses call super twice)
     * return the same root until onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = createRootView(inflater, container);
            ButterKnife.bind(this, mRootView);
            initView(mRootView);
            loadData();
        } else if (mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mRootView = null;
    }

    /** Shows fragment on top of this one, in the same container; Back or removeFragment pops it. */
    public void addFragment(Fragment fragment) {
        FragmentManager fm = getFragmentManager();
        if (fragment == null || fm == null) {
            return;
        }
        fm.beginTransaction()
                .hide(this)
                .add(getId(), fragment, fragment.getClass().getName())
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /** Pops the top fragment; with nothing pushed the screen itself closes. */
    public void removeFragment() {
        FragmentManager fm = getFragmentManager();
        if (fm != null && fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
