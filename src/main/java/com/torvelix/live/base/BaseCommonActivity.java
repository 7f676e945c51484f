package com.torvelix.live.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.dordedor.dzmlive.R;
import com.ljlib.core.base.BaseFragment;
import com.torvelix.live.AppManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that hosts a stack of fragments in one container. It shows getFirstFragment() on
 * create; fragments push and pop through addFragment/removeFragment, and Back pops a pushed
 * fragment before it closes the screen.
 */
public abstract class BaseCommonActivity extends AppCompatActivity {

    /** The screen's first fragment, or null for an empty screen. */
    protected abstract BaseFragment getFirstFragment();

    /** Reads the launch extras before getFirstFragment(); false closes the screen. */
    protected boolean initBundle(Bundle bundle) {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_common);
        AppManager.getAppManager().addActivity(this);
        if (!initBundle(getIntent().getExtras())) {
            finish();
            return;
        }
        // After a re-creation the fragment manager restores the stack itself.
        if (savedInstanceState == null) {
            BaseFragment first = getFirstFragment();
            if (first != null) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.base_common_container, first, first.getClass().getName())
                        .commit();
            }
        }
    }

    /** Fragments shown now (not hidden under a pushed one). */
    private List<Fragment> shownFragments() {
        List<Fragment> shown = new ArrayList<>();
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f != null && f.isAdded() && !f.isHidden()) {
                shown.add(f);
            }
        }
        return shown;
    }

    /**
     * Results of requests a fragment made through getActivity().startActivityForResult (or a
     * library started on the activity) go to the shown fragments; a fragment's own requests are
     * routed by the support library.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode >> 16) == 0) {
            for (Fragment f : shownFragments()) {
                f.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (((requestCode >> 16) & 0xffff) == 0) {
            for (Fragment f : shownFragments()) {
                f.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
