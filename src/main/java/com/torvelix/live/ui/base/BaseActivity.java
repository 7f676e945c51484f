package com.torvelix.live.ui.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dordedor.dzmlive.R;
import com.torvelix.live.AppManager;

/**
 * Plain activity base: registers with AppManager for its lifetime and starts with a layout that
 * holds one fragment container (base_activity_content). Subclasses that call setContentView
 * replace it with their own layout.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
