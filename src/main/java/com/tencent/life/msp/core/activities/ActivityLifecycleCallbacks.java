/*
 * Lifecycle hooks that an activity forwards from its own lifecycle methods, so that a helper
 * object can run stage-specific logic.
 */
package com.tencent.life.msp.core.activities;

import android.os.Bundle;

public interface ActivityLifecycleCallbacks {
    /**
     * 对运用该监听器的Activity{@link Activity#onCreate}函数的回调.
     */
    void onCreate(Bundle savedInstanceState);

    /**
     * 对运用该监听器的Activity{@link Activity#onStart}函数的回调.
     */
    void onStart();

    /**
     * 对运用该监听器的Activity{@link Activity#onStop}函数的回调.
     */
    void onStop();

    /**
     * 对运用该监听器的Activity{@link Activity#onDestroy}函数的回调.
     */
    void onDestory();
    
    /**
     * Forwarded from the activity's onPause; onResume below mirrors it.
     */
    void onPause();
    
    void onResume();
}
