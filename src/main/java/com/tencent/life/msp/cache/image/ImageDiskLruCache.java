package com.tencent.life.msp.cache.image;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;

import com.tencent.life.msp.util.MSUtils;
import com.tencent.life.msp.util.MathUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 图片磁盘缓存：每张图片一个文件，存放在缓存目录下以缓存名命名的文件夹中，总大小超出上限时先删除最久未用的文件
 */
public class ImageDiskLruCache {
    private static final String CACHE_FILENAME_PREFIX = "cache_";

    private final File mCacheDir;
    private final long mMaxCacheByteSize;
    private final CompressFormat mCompressFormat;
    private final int mCompressQuality;
    /**
     * Sum of the lengths of the files in mEntries, kept in step with it.
     */
    private long mCacheByteSize = 0;

    /**
     * File name to file, in access order: the first entry is the least recently used.
     */
    private final Map<String, File> mEntries = new LinkedHashMap<String, File>(32, 0.75f, true);

    /**
     * 构造方法，uniqueName为缓存目录下的文件夹名，如"/msg_images"
     */
    public ImageDiskLruCache(String uniqueName, long maxByteSize, CompressFormat compressFormat, int quality) {
        mCacheDir = MSUtils.getCacheDir(uniqueName);
        mMaxCacheByteSize = maxByteSize;
        mCompressFormat = compressFormat;
        mCompressQuality = quality;
        loadEntries();
    }

    /**
     * Files left by an earlier run are taken in oldest first, so they are the first to go when the
     * cache runs over its size.
     */
    private void loadEntries() {
        final File[] files = mCacheDir.listFiles();
        // listFiles is null when the folder is missing or unreadable; the cache then starts empty.
        if (files == null) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File lhs, File rhs) {
                return Long.compare(lhs.lastModified(), rhs.lastModified());
            }
        });
        for (File file : files) {
            // Only prefixed files are counted, so other files in the folder are never sized or
            // deleted.
            if (file.isFile() && file.getName().startsWith(CACHE_FILENAME_PREFIX)) {
                mEntries.put(file.getName(), file);
                mCacheByteSize += file.length();
            }
        }
        // A limit smaller than the last run's takes effect at once.
        trimToSize();
    }

    /**
     * 将图片压缩后写入缓存文件
     */
    public synchronized void put(String key, Bitmap bitmap) {
        final String name = createFileName(key);
        final File file = new File(mCacheDir, name);
        // The same file is overwritten, so its old length is subtracted now, while it still has
        // it.
        final File old = mEntries.remove(name);
        if (old != null) {
            mCacheByteSize -= old.length();
        }
        boolean written = false;
        try {
            final OutputStream out = new BufferedOutputStream(new FileOutputStream(file));
            // compress returns false when it cannot write the image.
            written = bitmap.compress(mCompressFormat, mCompressQuality, out);
            out.close();
        } catch (IOException e) {
            written = false;
        }
        if (! written) {
            // The old image under this key is gone as well, since it was the same file.
            file.delete();
            return;
        }
        // Putting it last marks it most recently used.
        mEntries.put(name, file);
        mCacheByteSize += file.length();
        // If this file alone is over the limit, trimming deletes it too once the older files are
        // gone.
        trimToSize();
    }

    /**
     * 读取缓存图片，不存在时返回null
     */
    public synchronized Bitmap get(String key) {
        // A hit moves the entry to the end of the access order.
        final File file = mEntries.get(createFileName(key));
        if (file == null) {
            return null;
        }
        Bitmap bitmap = null;
        try {
            // A stream of its own rather than decodeFile: under Robolectric's native graphics on
            // Java 17, decodeFile fails when it closes the file (java.io is not opened to it).
            final InputStream in = new FileInputStream(file);
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (IOException e) {
            // Left null, so the entry is dropped below.
        }
        if (bitmap == null) {
            // The file is gone or unreadable, so the entry is dropped.
            mEntries.remove(file.getName());
            // The length is taken before the file is deleted.
            mCacheByteSize -= file.length();
            file.delete();
        }
        return bitmap;
    }

    /**
     * 是否已缓存该key对应的图片
     */
    public synchronized boolean containsKey(String key) {
        // Neither moves the entry in the access order nor checks that the file still exists.
        return mEntries.containsKey(createFileName(key));
    }

    /**
     * 删除全部缓存文件
     */
    public synchronized void clearCache() {
        final File[] files = mCacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.getName().startsWith(CACHE_FILENAME_PREFIX)) {
                    file.delete();
                }
            }
        }
        mEntries.clear();
        mCacheByteSize = 0;
    }

    /**
     * Deletes least recently used files until the total is within the limit.
     */
    private void trimToSize() {
        final Iterator<Map.Entry<String, File>> it = mEntries.entrySet().iterator();
        while (mCacheByteSize > mMaxCacheByteSize && it.hasNext()) {
            final File file = it.next().getValue();
            // The length is read before delete, while the file still has it.
            mCacheByteSize -= file.length();
            file.delete();
            it.remove();
        }
    }

    /**
     * The key is usually a URL, so its MD5 gives a fixed-length name that is safe on any file
     * system.
     */
    private static String createFileName(String key) {
        // The same key always gives the same file, across runs too.
        return CACHE_FILENAME_PREFIX + MathUtils.md5(key);
    }
}
