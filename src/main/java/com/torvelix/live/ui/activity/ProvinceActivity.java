/*
 * Hosts a ProvinceFragment in one container and serves as the navigation callback for the
 * fragments shown there. onCreate installs a ProvinceFragment carrying the launching intent's
 * extras. replaceFragment builds any requested fragment class by reflection, applies the push
 * animations and replaces the container's content, tagging the fragment with its toString. Results
 * move by tag: replaceFragmentForResult stores the requester's tag in args under "tag", and
 * popFragmentWithResult looks up that tag, calls setResult on the matching BaseFragment and then
 * pops the back stack.
 */
package com.torvelix.live.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dordedor.dzmlive.R;
import com.torvelix.live.interfaces.IAddFragmentCallBack;
import com.torvelix.live.ui.base.BaseActivity;
import com.torvelix.live.ui.base.BaseFragment;
import com.torvelix.live.ui.fragment.other.ProvinceFragment;

public class ProvinceActivity extends BaseActivity implements IAddFragmentCallBack {

    /**
     * Both flags are private and only ever true, so the push animation set is the one always
     * applied.
     */
    private boolean animationAvaliable = true;
    private boolean animationPushAvaliable = true;
    private FragmentManager manager;
    private ProvinceFragment mProvinceFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        manager = getSupportFragmentManager();
        mProvinceFragment = new ProvinceFragment();
        mProvinceFragment.setArguments(getIntent().getExtras());
        manager.beginTransaction().replace(R.id.base_activity_content, mProvinceFragment).commit();
    }

    @Override
    public <T> void replaceFragment(Boolean addToBackStack, AnimType animType, Bundle args, Class<? extends
            Fragment> cla) {
        try {
            // Reflection needs an accessible no-argument constructor; on failure the exception is
            // printed below and nothing is committed.
            Fragment fragment = cla.newInstance();
            boolean islogin = false;
            // A ProvinceFragment request becomes a fresh instance stored in mProvinceFragment, so
            // that field tracks the latest one shown.
            if (fragment instanceof ProvinceFragment) {
                mProvinceFragment = new ProvinceFragment();
                fragment = mProvinceFragment;
                islogin = true;
            }
            if (fragment != null) {
                if (args != null)
                    fragment.setArguments(args);

                FragmentTransaction trasaction = manager.beginTransaction();
                // The animType argument plays no part; these two fields pick the animation set.
                if (true == animationAvaliable) {
                    if (true == animationPushAvaliable) {
                        trasaction.setCustomAnimations(R.anim.push_right_ins, R.anim
                                .push_left_outs, R.anim.push_left_ins, R.anim
                                .push_right_outs);
                    } else {
                        trasaction.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out,
                                R.anim.slide_right_in, R.anim.slide_right_out);
                    }
                }
                if (islogin) {
                    // Tagging with toString gives each instance a distinct tag that
                    // popFragmentWithResult can later look up.
                    trasaction.replace(R.id.base_activity_content, mProvinceFragment, mProvinceFragment
                            .toString());
                } else {
                    trasaction.replace(R.id.base_activity_content, fragment, fragment.toString());
                }
                // Without this, the replaced fragment is not kept, and popFragment has nothing to
                // return to.
                if (addToBackStack)
                    trasaction.addToBackStack(null);

                trasaction.commit();
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public <T> void addFragment(Boolean addToBackStack, Bundle args, Class<? extends Fragment>
            cla) {

        // The addToBackStack argument is ignored; each added fragment is pushed onto the back
        // stack with the push animation.
        replaceFragment(true, AnimType.PUSH, args, cla);
    }

    @Override
    public void popFragment() {
        // Executes the pop right away; on an empty back stack it has no effect.
        manager.popBackStackImmediate();
    }

    @Override
    public void popFragmentWithResult(String resultTag, Bundle result) {
        if (resultTag != null && !resultTag.equals("")) {
            Fragment fragment = manager.findFragmentByTag(resultTag);
            // Only a BaseFragment under a non-empty tag receives the result, and it gets it before
            // the pop; otherwise the method only pops.
            if (fragment != null && fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).setResult(result);
            }
        }
        popFragment();
    }

    @Override
    public <T> void replaceFragmentForResult(AnimType type, Bundle args, String requestTag,
                                             Class<? extends Fragment> cla) {
        if (args == null)
            args = new Bundle();
        // The requester's tag rides in the new fragment's arguments under "tag", so it is
        // available when popFragmentWithResult is called.
        args.putString("tag", requestTag);
        replaceFragment(true, type, args, cla);
    }

    @Override
    public void turnActivity(Intent intent) {
        this.startActivity(intent);
    }

}
