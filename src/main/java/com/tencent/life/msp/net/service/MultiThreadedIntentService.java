/*
 * A Service that runs each incoming start intent on a fixed thread pool and stops itself once no
 * tracked work is left. onStart reads a RequestWrapper and an operation code from the intent. A
 * start submits an IntentRunnable and stores its Future under that request, while a cancel
 * interrupts the stored Future. When a task finishes, mWorkDoneRunnable is posted to the main
 * thread, removes every completed future and calls stopSelf once the map is empty. Subclasses
 * supply onHandleIntent and may enlarge the pool.
 */
package com.tencent.life.msp.net.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.tencent.life.msp.net.request.RequestWrapper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * A variant of {@link android.app.IntentService} which supports multi-threading of incoming {@link Intent}s.
 */
public abstract class MultiThreadedIntentService extends Service {

    /**
     * These codes travel in INTENT_EXTRA_OPERATION; an intent without that extra is treated as a
     * start.
     */
    public static final int OPERATION_START = 0;
    public static final int OPERATION_CANCEL = -1;

    public static final String INTENT_EXTRA_OPERATION = "com.tencent.welife.operation";
    public static final String INTENT_EXTRA_REQUEST = "com.tencent.welife.request";
    public static final String INTENT_EXTRA_RECEIVER = "com.tencent.welife.receiver";

    private ExecutorService mThreadPool;
    private Handler mHandler;

    /**
     * Keyed through RequestWrapper equals and hashCode, so a request sent again with equal
     * contents replaces the earlier entry, and a cancel built from equal messages finds the
     * running one.
     */
    protected Map<RequestWrapper, Future<?>> mFutureMap;

    /**
     * Read on every onStartCommand to choose between START_REDELIVER_INTENT and START_NOT_STICKY.
     */
    private boolean mRedelivery;

    public MultiThreadedIntentService() {
        super();
    }

    public void setIntentRedelivery(boolean enabled) {
        mRedelivery = enabled;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mThreadPool = Executors.newFixedThreadPool(getMaximumNumberOfThreads());
        // The handler binds to the thread that runs onCreate, which is the main thread, so posted
        // work lands where mWorkDoneRunnable requires it to run.
        mHandler = new Handler();
        mFutureMap = new HashMap<RequestWrapper, Future<?>>();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        RequestWrapper request = intent.getParcelableExtra(INTENT_EXTRA_REQUEST);
        int operationCode = intent.getIntExtra(INTENT_EXTRA_OPERATION, OPERATION_START);

        switch (operationCode) {
            case OPERATION_START:
                // A plain put: an existing future for an equal request is replaced in the map,
                // though its task keeps running.
                mFutureMap.put(request, mThreadPool.submit(new IntentRunnable(intent)));
                break;
            case OPERATION_CANCEL:
                if (mFutureMap.containsKey(request)) {
                    // cancel(true) interrupts the task if it is running and marks its future done,
                    // so the sweep run right after removes it and can stop the service.
                    mFutureMap.get(request).cancel(true);
                    mWorkDoneRunnable.run();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onStart(intent, startId);
        return mRedelivery ? START_REDELIVER_INTENT : START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown lets tasks already queued finish but refuses new ones.
        mThreadPool.shutdown();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private class IntentRunnable implements Runnable {
        private Intent mIntent;

        public IntentRunnable(Intent intent) {
            mIntent = intent;
        }

        @Override
        public void run() {
            MultiThreadedIntentService.this.onHandleIntent(mIntent);
            // Posted instead of run here so that mFutureMap, a plain HashMap, is only touched on
            // the main thread.
            mHandler.post(mWorkDoneRunnable);
        }
    }

    final Runnable mWorkDoneRunnable = new Runnable() {
        @Override
        public void run() {
            // Both callers rely on this thread: onStart runs on the main thread, and the worker
            // posts through mHandler.
            if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                throw new IllegalStateException("This runnable can only be called in the Main thread!");
            }
            Iterator<Map.Entry<RequestWrapper, Future<?>>> iterator = mFutureMap.entrySet().iterator();
            while (iterator.hasNext()) {
                // Only finished or cancelled work is dropped; requests still running stay tracked.
                if (iterator.next().getValue().isDone()) {
                    iterator.remove();
                }
            }

            if (mFutureMap.isEmpty()) {
                stopSelf();
            }
        }
    };

    /**
     * @return The maximum number of threads to run at a given time.
     */
    protected int getMaximumNumberOfThreads() {
        // With the default of one thread, intents are handled one at a time, in the order they
        // arrive.
        return 1;
    }

    /**
     * Same as {@link android.app.IntentService#onHandleIntent(Intent)}. Please refer to its documentation.
     */
    protected abstract void onHandleIntent(Intent intent);

}
