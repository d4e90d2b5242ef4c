/*
 * Supplies the image sources for the cache loader: it downloads a bitmap from a remote address
 * with optional circle or rounded-corner processing, decodes one from a resource id, or rescales
 * an existing bitmap. Each source method takes a params array whose first element is the source.
 * Positions 1 and 2 may hold a target width and height, which ReqSize reads. The constructor binds
 * the context, its resources and the cache obtained by name, then sets the default size used when
 * no explicit size is passed.
 */
package com.tencent.life.msp.cache.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.life.msp.util.WelifeUtils;

public class ImageCacheWorker extends ImageCacheLoader {

    public ImageCacheWorker(Context context, String cacheName, int imageWidth, int imageHeight) {
        mContext = context;
        mResources = mContext.getResources();
        mImageCache = ImageCache.getInstance(cacheName);
        setImageSize(imageWidth, imageHeight);
    }

    @Override
    protected Bitmap download(boolean needCircled, boolean needRounded, Object... params) {
        ReqSize size = new ReqSize(params);
        Bitmap bitmap = ImageCacheUtils.downloadBitmap(String.valueOf(params[0]), size.reqWidth, size.reqHeight);
        // A failed download returns null unchanged and skips all post-processing.
        if (bitmap != null) {
            if (needCircled)
                bitmap = WelifeUtils.getRoundCornerImage(bitmap);
            if (needRounded)
                bitmap = WelifeUtils.getRoundedCornerBitmap(bitmap, 20, 30);
        }
        return bitmap;
    }

    @Override
    protected Bitmap loadFromRes(Object... params) {

        ReqSize size = new ReqSize(params);

        // Any object whose string form parses as an integer is accepted as the resource id; a
        // non-numeric value throws NumberFormatException.
        return ImageCacheUtils.decodeBitmapFromResource(mResources, Integer.parseInt(String.valueOf(params[0])),
                size.reqWidth, size.reqHeight);
    }

    @Override
    protected Bitmap tensileBitmap(Object... params) {
        ReqSize size = new ReqSize(params);
        // Filtered scaling to exactly the requested size, so the source aspect ratio is not kept.
        return Bitmap.createScaledBitmap((Bitmap) params[0], size.reqWidth, size.reqHeight, true);
    }

    public class ReqSize {
        public int reqWidth;
        public int reqHeight;

        public ReqSize(Object... params) {
            // Only exactly three params use the explicit size: (url, 200, 100) gives 200x100,
            // while (url) or (url, 200) falls back to mImageWidth and mImageHeight.
            if (3 == params.length) {
                reqWidth = (Integer) params[1];
                reqHeight = (Integer) params[2];
            }
            else {
                reqWidth = mImageWidth;
                reqHeight = mImageHeight;
            }
        }
    }
}
