/*
 * Hosts one fragment in the activity_single_fragment layout. Subclasses override getFragment and
 * getTag. onCreate pops the fragment back stack for that tag, then replaces the content container
 * with the fragment.
 */
package com.tencent.life.msp.core.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.tencent.life.msp.R;
import com.tencent.life.msp.util.WelifeUtils;

import roboguice.inject.ContentView;

@ContentView(R.layout.activity_single_fragment)
@SuppressLint("Registered")
public class SingleFragmentActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != getFragment()) {
            WelifeUtils.popFragment(getTag(), getSupportFragmentManager());
            // getFragment runs twice, so the instance that passed the null check and the instance
            // committed here come from separate calls.
            getSupportFragmentManager().beginTransaction().replace(R.id.content_id, getFragment())
                    .disallowAddToBackStack().commit();
        }
    }

    protected Fragment getFragment() {
        return null;
    }

    protected String getTag() {
        return "";
    }
}
