/*
 * Abstract loader that puts bitmaps into Views through an ImageCache, leaving download, resource
 * loading and tensileBitmap to subclasses. On the main thread it tries the memory cache, else
 * starts a BitmapWorkerTask whose AsyncDrawable is stored as the view's tag; a later request for
 * other data cancels that task, and a finished task applies its result only if it is still the one
 * tagged on the view. Off the main thread it loads in place and posts the bitmap to the main
 * thread. The background path reads disk, then downloads, then writes back to the cache.
 */
package com.tencent.life.msp.cache.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.tencent.life.msp.R;

import java.lang.ref.WeakReference;

/**
 * 图片缓存加载对应类
 */
public abstract class ImageCacheLoader {
    /**
     * Set only through setImageSize.
     */
    protected int mImageWidth;
    protected int mImageHeight;
    protected Context mContext;
    protected Resources mResources;
    /**
     * No cache is assigned here; every lookup checks for null, so without a cache each load goes
     * to loadFromRes or download.
     */
    protected ImageCache mImageCache;
    private int mLoadingImageResId = R.drawable.default_photo;
    private static final int FADE_IN_TIME = 200;// 图片渐变效果的时间
    private boolean mFadeInBitmap = false;
    /**
     * NET by default; LOCAL_RES makes background loading call loadFromRes and skip both the disk
     * cache and the cache write-back.
     */
    protected ResourceType mResourceType = ResourceType.NET;

    public static interface LoadImageCallback {
        void onLoaded(final Bitmap bitmap, final View view);

        void onLoadFailed(String msg);

        void onPreLoad();
    }

    public static enum ResourceType {
        LOCAL_RES, LOCAL_FILE, NET;
    }

    public void setImageSize(int width, int height) {
        mImageWidth = width;
        mImageHeight = height;
    }

    /**
     * 加载数据
     */
    public void loadImage(Object data, final View imageView, LoadImageCallback callback, Object... crop) {

        // On the main thread, work is handed off to avoid blocking the UI; on other threads the
        // bitmap is loaded in place, set on the view on the main thread, and callbacks run on
        // that thread.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            loadImageAsync(data, imageView, callback, crop);
        } else {
            // The two arguments are packed as {data, crop}, so data[0] is the cache key and the
            // crop array travels as a second element.
            final Bitmap bitmap = loadImageSync(data, crop);
            if (bitmap != null) {
                // Only the view update is posted; callback.onLoaded below runs at once on this
                // thread, possibly before the bitmap is shown.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        setImageBitmap(imageView, bitmap);
                    }
                });
                if (callback != null) {
                    callback.onLoaded(bitmap, imageView);
                }
            } else {
                if (callback != null) {
                    callback.onLoadFailed("");
                }
            }
        }
    }

    /**
     * 加载数据
     */
    public void loadImage(Object data, View imageView, Object... crop) {
        loadImage(data, imageView, null, crop);
    }

    /**
     * 异步加载图片
     */
    public void loadImageAsync(Object data, View imageView, Object... crop) {
        loadImageAsync(data, imageView, null, crop);
    }

    /**
     * 异步加载图片
     */
    public void loadImageAsync(Object data, View imageView, LoadImageCallback callback, Object... crop) {
        Bitmap bitmap = null;

        if (mImageCache != null) {
            // Only memory is checked on the calling thread; the disk read is left to the
            // background task.
            bitmap = mImageCache.getBitmapFromMemCache(String.valueOf(data));
        }

        if (bitmap != null) {
            // A view whose R.id.tag_url tag names other data keeps its current image, and no
            // callback fires in that case.
            if (imageView.getTag(R.id.tag_url) == null
                    || String.valueOf(data).equals(imageView.getTag(R.id.tag_url))) {
                setImageBitmap(imageView, bitmap);
                if (null != callback) {
                    callback.onLoaded(bitmap, imageView);
                }
            }
        } else if (cancelPotentialWork(data, imageView)) {
            final BitmapWorkerTask task = new BitmapWorkerTask(imageView, callback);
            // The placeholder is not drawn; it is stored as the view's plain tag, which is how
            // getBitmapWorkerTask later finds this task.
            final AsyncDrawable asyncDrawable = new AsyncDrawable(mResources,
                    ImageCacheUtils.decodeBitmapFromResource(mResources, mLoadingImageResId), task);
            imageView.setTag(asyncDrawable);
            // As with the synchronous path, params become {data, crop}, so the task's data[0] is
            // the key compared in cancelPotentialWork.
            task.execute(data, crop);// execute方法，最终会调用doInBackground方法
        }
    }

    public Bitmap loadImageSync(Object... data) {
        Bitmap bitmap = null;
        if (mImageCache != null) {
            bitmap = mImageCache.getBitmapFromMemCache(String.valueOf(data[0]));
        }
        if (bitmap == null) {
            // A memory miss goes through the disk and download path with neither circling nor
            // rounding.
            bitmap = loadImage(false, false, data);
        }
        return bitmap;
    }

    protected abstract Bitmap download(boolean needCircled, boolean needRounded, Object... data);

    protected abstract Bitmap tensileBitmap(Object... crop);

    protected abstract Bitmap loadFromRes(Object... data);

    /**
     * 设置加载时图片
     */
    public void setLoadingImage(int resId) {
        mLoadingImageResId = resId;
    }

    /**
     * 设置是否渐显图片
     */
    public void setImageFadeIn(boolean fadeIn) {
        mFadeInBitmap = fadeIn;
    }

    /**
     * 取消加载任务
     */
    public static void cancelWork(ImageView imageView) {
        // Passing true lets the running doInBackground be interrupted; onPostExecute then skips
        // because isCancelled is true.
        final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);
        if (bitmapWorkerTask != null) {
            bitmapWorkerTask.cancel(true);
        }
    }

    /**
     * 对任务进行取消对应操作
     */
    public static boolean cancelPotentialWork(Object data, View imageView) {
        final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);

        // data is set only once doInBackground starts, so a queued task is not cancelled here and
        // true is returned; its result is still dropped later because the view's tag no longer
        // points to it.
        if (bitmapWorkerTask != null && bitmapWorkerTask.data != null) {
            final Object bitmapData = bitmapWorkerTask.data[0];
            // Equal data, such as the same URL string, returns false; different or null data
            // cancels the running task.
            if (bitmapData == null || ! bitmapData.equals(data)) {
                bitmapWorkerTask.cancel(true);
            } else {
                return false;
            }
        }
        return true;
    }

    private static BitmapWorkerTask getBitmapWorkerTask(View imageView) {
        if (imageView != null) {
            final Object tag = imageView.getTag();
            // Any other tag, including none, yields null.
            if (tag instanceof AsyncDrawable) {
                final AsyncDrawable asyncDrawable = (AsyncDrawable) tag;
                return asyncDrawable.getBitmapWorkerTask();
            }
        }
        return null;
    }

    /**
     * Background loader for one view; it keeps the view weakly and checks on completion that it is
     * still the view's current task.
     */
    private class BitmapWorkerTask extends AsyncTask<Object, Void, Bitmap> {
        private Object[] data;
        private final WeakReference<View> imageViewReference;
        private boolean needCircled;
        private boolean needRounded;
        private LoadImageCallback callback;

        /**
         * 构造方法
         */
        public BitmapWorkerTask(View imageView, LoadImageCallback callback) {
            imageViewReference = new WeakReference<View>(imageView);
            this.callback = callback;
            // These flags are read once at construction; only whether the tags are present
            // matters, not their values.
            needCircled = (imageView.getTag(R.id.need_to_be_circled) != null);
            needRounded = (imageView.getTag(R.id.need_to_be_rounded)) != null;
        }

        @Override
        protected Bitmap doInBackground(Object... params) {
            // Written on the worker thread and read by cancelPotentialWork on the main thread to
            // compare requests.
            data = params;
            return loadImage(needCircled, needRounded, params);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // A cancelled task drops its result without any callback.
            if (!isCancelled()) {
                final View imageView = getAttachedImageView();
                // A null bitmap and a view now tagged with another task both fall through to
                // onLoadFailed.
                if (bitmap != null && imageView != null) {
                    if (imageView.getTag(R.id.tag_url) == null
                            || String.valueOf(data[0]).equals(imageView.getTag(R.id.tag_url))) {
                        setImageBitmap(imageView, bitmap);
                        if (null != callback) {
                            callback.onLoaded(bitmap, imageView);
                        }
                    }
                } else if (null != callback) {
                    callback.onLoadFailed("");
                }
            }
        }

        private View getAttachedImageView() {
            final View imageView = imageViewReference.get();
            final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);

            // Identity comparison: a newer request replaces the tag, so this older task gets null
            // and does not overwrite the view.
            if (this == bitmapWorkerTask) {
                return imageView;
            }
            return null;
        }
    }

    /**
     * Shared loading path for both the worker task and loadImageSync; data[0] becomes the cache
     * key, while the whole array goes to loadFromRes or download.
     */
    private Bitmap loadImage(boolean needCircled, boolean needRounded, Object... data) {

        final String key = String.valueOf(data[0]);
        // Always false, so the disk lookup is tried whenever a cache exists.
        final boolean instantMode = false;
        Bitmap bitmap = null;

        if (mResourceType == ResourceType.LOCAL_RES) {
            bitmap = loadFromRes(data);
        } else {
            if (! instantMode && null != mImageCache) {
                bitmap = mImageCache.getBitmapFromDiskCache(key);
            }
            if (bitmap == null) {
                bitmap = download(needCircled, needRounded, data);
            }
            // A disk hit is written back too: memory gains the entry, while containsKey stops a
            // second disk write.
            if (bitmap != null && null != mImageCache) {
                mImageCache.putBitmapToCache(key, bitmap, mResourceType);
            }
        }
        return bitmap;
    }

    public void setImageBitmap(View view, Bitmap bitmap) {
        if (view != null) {
            // Resizing happens before the drawable is set, whenever the R.id.need_to_be_resized
            // tag is present.
            if ((view.getTag(R.id.need_to_be_resized) != null)) {
                ImageCacheUtils.resizeImageView(view, bitmap);
            }
            // The loading image is set first and then replaced by a transition from transparent to
            // the bitmap over FADE_IN_TIME, 200 ms.
            if (mFadeInBitmap) {
                final TransitionDrawable td = new TransitionDrawable(new Drawable[] {
                        new ColorDrawable(Color.TRANSPARENT),
                        ImageCacheUtils.bitmap2Drawable(mContext, bitmap) });
                td.setFilterBitmap(true);
                if (view instanceof ImageView) {
                    ((ImageView) view).setImageResource(mLoadingImageResId);
                    ((ImageView) view).setImageDrawable(td);
                } else {
                    view.setBackgroundResource(mLoadingImageResId);
                    view.setBackgroundDrawable(td);
                }
                td.startTransition(FADE_IN_TIME);
            } else {
                // Without fade, an ImageView receives a filtered, anti-aliased BitmapDrawable,
                // while any other view gets the bitmap as its background.
                if (view instanceof ImageView) {
                    BitmapDrawable drawable = new BitmapDrawable(view.getResources(), bitmap);
                    drawable.setFilterBitmap(true);
                    drawable.setAntiAlias(true);
                    ((ImageView) view).setImageDrawable(drawable);
                } else {
                    view.setBackgroundDrawable(ImageCacheUtils.bitmap2Drawable(mContext, bitmap));
                }
            }
        }
    }

    public ResourceType getResourceType() {
        return mResourceType;
    }

    public void setResourceType(ResourceType resourceType) {
        this.mResourceType = resourceType;
    }

    /**
     * 加载期间显示的占位图，持有对应加载任务的弱引用
     */
    private static class AsyncDrawable extends BitmapDrawable {
        /**
         * Held weakly, so if the task is collected getBitmapWorkerTask returns null and
         * cancelPotentialWork treats the view as idle.
         */
        private final WeakReference<BitmapWorkerTask> bitmapWorkerTaskReference;

        /**
         * 构造函数
         */
        public AsyncDrawable(Resources res, Bitmap bitmap, BitmapWorkerTask bitmapWorkerTask) {
            super(res, bitmap);
            bitmapWorkerTaskReference = new WeakReference<BitmapWorkerTask>(bitmapWorkerTask);
        }

        public BitmapWorkerTask getBitmapWorkerTask() {
            return bitmapWorkerTaskReference.get();
        }
    }
}
