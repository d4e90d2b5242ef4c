/*
 * Static helpers for getting bitmaps at a size close to what a view needs. Resources and
 * downloaded bytes are decoded in two passes, bounds first and then pixels, at the power-of-two
 * sample size calculateInSampleSize picks. The download path opens an HTTP connection with
 * 15-second timeouts, gives null on a non-200 reply or an IOException, and disconnects in finally.
 * Other helpers measure a bitmap's memory, size a view to a bitmap and wrap a bitmap as a
 * drawable.
 */
package com.tencent.life.msp.cache.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片缓存工具类：解码、下载、计算大小
 */
public class ImageCacheUtils {
    /**
     * Milliseconds, used for both the connect and the read timeout.
     */
    private static final int TIMEOUT = 15 * 1000;

    /**
     * 按原尺寸解码资源图片
     */
    public static Bitmap decodeBitmapFromResource(Resources res, int resId) {
        // No sampling, so a large image is decoded at full pixel size.
        return BitmapFactory.decodeResource(res, resId);
    }

    /**
     * 按请求尺寸采样解码资源图片
     */
    public static Bitmap decodeBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the bounds, so the sample size can be chosen before any pixels
        // are decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * 下载网络图片并按请求尺寸采样解码，失败时返回null
     */
    public static Bitmap downloadBitmap(String urlString, int reqWidth, int reqHeight) {
        HttpURLConnection connection = null;
        try {
            // A malformed URL throws MalformedURLException, an IOException, so that also gives
            // null.
            connection = (HttpURLConnection) new URL(urlString).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            // Any status other than 200, such as 204 or 404, gives null rather than an exception.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            // The body is read whole into memory so it can be decoded twice: bounds first, then
            // pixels.
            final byte[] data = readFully(connection.getInputStream());
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            // decodeByteArray returns null when the bytes are not an image, so the caller gets
            // null there too.
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (IOException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static byte[] readFully(InputStream in) throws IOException {
        try {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies 8 KB at a time; the finally block closes the stream even when a read fails.
            final byte[] buffer = new byte[8 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /**
     * 计算采样率：取2的幂，使采样后的宽高都不小于请求的宽高
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        // A zero or negative requested size means no size is known, so the image is kept whole.
        if (reqWidth <= 0 || reqHeight <= 0) {
            return inSampleSize;
        }
        // These come from the bounds-only decode and are -1 if it failed; the loop then stops at
        // once and 1 is returned.
        final int width = options.outWidth;
        final int height = options.outHeight;
        // Example: 1000x800 asked at 292x212 gives 2 (500x400); 4 would give 250x200, below the
        // request.
        while (width / (inSampleSize * 2) >= reqWidth && height / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /**
     * 图片占用的字节数
     */
    public static int getBitmapSize(Bitmap bitmap) {
        // Bytes per row times rows: a 100x50 ARGB_8888 bitmap has 400-byte rows, so 20000 bytes.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    /**
     * 将控件的宽高设为图片的宽高
     */
    public static void resizeImageView(View view, Bitmap bitmap) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view not yet in a layout has no params, so new ones are made; otherwise the existing
        // object is changed in place, keeping its subclass and margins.
        if (params == null) {
            params = new ViewGroup.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
        } else {
            params.width = bitmap.getWidth();
            params.height = bitmap.getHeight();
        }
        view.setLayoutParams(params);
    }

    /**
     * Bitmap转Drawable
     */
    public static Drawable bitmap2Drawable(Context context, Bitmap bitmap) {
        // The context's resources let the drawable scale the bitmap for the screen density.
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
