/*
 * Two-level bitmap cache with one instance per name, held in a static map: an in-memory LRU sized
 * by bitmap bytes and a disk LRU cache created under the same name. Stores go to memory and,
 * unless the bitmap came from a local resource, to disk; reads are separate so callers check
 * memory first and then disk. recycleAll frees memory for every instance while disk contents
 * remain.
 */
package com.tencent.life.msp.cache.image;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.support.v4.util.LruCache;

import com.tencent.life.msp.cache.image.ImageCacheLoader.ResourceType;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

/**
 * 图片缓存对应类
 */
public class ImageCache {
    /**
     * 3 × 1024 × 1024 = 3,145,728; because sizeOf returns bitmap byte sizes, this caps the total
     * bytes held, not the number of entries.
     */
    private static final int memCacheSize = 1024 * 1024 * 3;
    public static final CompressFormat compressFormat = CompressFormat.PNG;
    public static final int compressQuality = 70;
    public static final int diskCacheSize = Integer.MAX_VALUE;

    /**
     * These private flags are never reassigned, so every instance builds both caches and never
     * clears disk on creation.
     */
    private static boolean memoryCacheEnabled = true;
    private static boolean diskCacheEnabled = true;
    private static boolean clearDiskCacheOnStart = false;

    private LruCache<String, Bitmap> mMemoryCache;
    private ImageDiskLruCache mDiskCache;

    private static Map<String, ImageCache> imageCaches;

    /**
     * 按名称获取对应的图片缓存对象，不存在时创建
     */
    public static ImageCache getInstance(String uniqueName) {
        // A name always maps to one shared instance; the first call for a name creates it,
        // including its disk cache.
        if (imageCaches == null) {
            imageCaches = new HashMap<String, ImageCache>();
        }
        ImageCache imageCache = imageCaches.get(uniqueName);
        if (imageCache == null) {
            imageCache = new ImageCache(uniqueName);
            imageCaches.put(uniqueName, imageCache);
        }
        return imageCache;
    }

    /**
     * 构造方法
     */
    public ImageCache(String uniqueName) {
        if (diskCacheEnabled) {
            mDiskCache = new ImageDiskLruCache(uniqueName, diskCacheSize, compressFormat, compressQuality);
            if (mDiskCache != null && clearDiskCacheOnStart) {
                mDiskCache.clearCache();
            }
        }
        if (memoryCacheEnabled) {
            mMemoryCache = new LruCache<String, Bitmap>(memCacheSize) {
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    return ImageCacheUtils.getBitmapSize(bitmap);
                }
            };
        }
    }

    /**
     * 根据不同资源类型设置不同缓存策略
     */
    public void putBitmapToCache(String data, Bitmap bitmap, ResourceType resourceType) {
        if (data != null && bitmap != null) {
            // An existing memory entry under the same key is kept rather than replaced.
            if (mMemoryCache != null && null == mMemoryCache.get(data)) {
                mMemoryCache.put(data, bitmap);
            }
            // LOCAL_RES bitmaps stay in memory only; other types are written to disk once per key.
            if (resourceType != ResourceType.LOCAL_RES) {
                if (mDiskCache != null && ! mDiskCache.containsKey(data)) {
                    mDiskCache.put(data, bitmap);
                }
            } 
        } 
    }

    /**
     * 从内存中获取
     */
    public Bitmap getBitmapFromMemCache(String data) {
        if (mMemoryCache != null) {
            final Bitmap memBitmap = mMemoryCache.get(data);
            if (memBitmap != null) {
                return memBitmap;
            }
        }
        return null;
    }

    /**
     * 从磁盘中获取
     */
    public Bitmap getBitmapFromDiskCache(String data) {
        if (mDiskCache != null) {
            return mDiskCache.get(data);
        }
        return null;
    }

    /**
     * 循环遍历，清除缓存数据
     */
    public static void recycleAll() {
        // Only memory is evicted; disk entries and the instance map stay, so later reads can still
        // hit disk.
        if (imageCaches != null) {
            for (Entry<String, ImageCache> entry: imageCaches.entrySet()) {
                if (entry.getValue() != null) {
                    entry.getValue().recycle();
                }
            }
        }
    }

    /**
     * 清除内存缓存
     */
    public void recycle() {
        mMemoryCache.evictAll();
    }

    /**
     * 清除磁盘与内存缓存
     */
    public void clearCaches() {
        mDiskCache.clearCache();
        mMemoryCache.evictAll();
    }
}
