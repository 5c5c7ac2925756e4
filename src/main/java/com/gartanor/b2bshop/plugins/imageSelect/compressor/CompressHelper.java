/*
 * Compresses an image file into a JPEG in the app cache, optionally stamping a text watermark.
 * compressToFile reads only the bounds first and picks a power-of-two sample size. It then
 * decodes, scales to fit 720 x 960, makes sure the bitmap is mutable for drawing, and writes at
 * quality 80 under a timestamped name. Undecodable input or a write failure returns the original
 * file. A double-checked singleton holds the application context and the settings.
 */
package com.gartanor.b2bshop.plugins.imageSelect.compressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.gartanor.b2bshop.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 图片压缩: 按采样率解码,缩放到最大宽高以内,JPEG 压缩写入缓存目录,可加文字水印。
 */
public class CompressHelper {

    /**
     * volatile makes double-checked locking publish a fully built instance.
     */
    private static volatile CompressHelper INSTANCE;

    private final Context mContext;
    private float maxWidth = 720f;
    private float maxHeight = 960f;
    private int quality = 80;
    private String destinationDirectoryPath;

    public static CompressHelper getDefault(Context context) {
        if (INSTANCE == null) {
            synchronized (CompressHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CompressHelper(context);
                }
            }
        }
        return INSTANCE;
    }

    private CompressHelper(Context context) {
        // Holding the application context keeps the singleton from retaining an Activity; only the
        // first caller's context is used.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        destinationDirectoryPath = mContext.getCacheDir().getPath() + File.separator + "CompressHelper";
    }

    /**
     * 压缩图片到缓存目录,返回压缩后的文件;无法解码的文件原样返回
     *
     * @param file     原图
     * @param addWater 是否加水印
     */
    public File compressToFile(File file, boolean addWater) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled, and no pixels are
        // allocated.
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int srcWidth = options.outWidth;
        int srcHeight = options.outHeight;
        // Files the decoder cannot read report non-positive sizes and are returned unchanged.
        if (srcWidth <= 0 || srcHeight <= 0) {
            return file;
        }

        options.inSampleSize = calculateInSampleSize(srcWidth, srcHeight);
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap decoded = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (decoded == null) {
            return file;
        }

        Bitmap scaled = scale(decoded);
        // scale returns the same bitmap when no shrinking is needed; recycling it then would
        // destroy the bitmap still in use.
        if (scaled != decoded) {
            decoded.recycle();
        }
        // Canvas needs a mutable bitmap, so an immutable decode is copied before the watermark is
        // drawn.
        Bitmap result = scaled.isMutable() ? scaled : scaled.copy(Bitmap.Config.ARGB_8888, true);
        if (result != scaled) {
            scaled.recycle();
        }
        if (addWater) {
            drawWater(result);
        }

        File dir = new File(destinationDirectoryPath);
        dir.mkdirs();
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps names such as ".hidden" whole; "IMG_01.png" becomes "IMG_01_<millis>.jpg".
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        File outFile = new File(dir, name + "_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            // If mkdirs failed, opening the stream throws FileNotFoundException, an IOException,
            // and the original file is returned.
            out = new FileOutputStream(outFile);
            result.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return file;
        } finally {
            // Runs on both the success and the error path, so the bitmap is always released.
            result.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return outFile;
    }

    /**
     * 采样率取 2 的幂,使解码后的宽高不小于目标最大宽高的一半以上
     */
    private int calculateInSampleSize(int width, int height) {
        int inSampleSize = 1;
        // For a 4000x3000 source: 2000 >= 720 and 1500 >= 960 give 2; at 4, 750 < 960 stops the
        // loop, so the decode is 2000x1500.
        while (width / (inSampleSize * 2) >= maxWidth && height / (inSampleSize * 2) >= maxHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /**
     * 等比缩放到 maxWidth x maxHeight 以内
     */
    private Bitmap scale(Bitmap bitmap) {
        // Continuing that example, min(720/2000, 960/1500) = 0.36 gives 720x540; a ratio of 1 or
        // more means the bitmap already fits.
        float ratio = Math.min(maxWidth / bitmap.getWidth(), maxHeight / bitmap.getHeight());
        if (ratio >= 1f) {
            return bitmap;
        }
        // Math.max keeps both sides at least 1, since createScaledBitmap rejects a zero size.
        int width = Math.max(1, Math.round(bitmap.getWidth() * ratio));
        int height = Math.max(1, Math.round(bitmap.getHeight() * ratio));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * 右下角绘制半透明文字水印(说明文字 + 日期)
     */
    private void drawWater(Bitmap bitmap) {
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setAlpha(180);
        // A 720px-wide image gets 720 / 24 = 30px text; narrow images never go below 12px.
        paint.setTextSize(Math.max(12f, bitmap.getWidth() / 24f));
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        paint.setTextAlign(Paint.Align.RIGHT);

        String text = mContext.getString(R.string.compress_water_text);
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        float margin = paint.getTextSize() / 2;
        float x = bitmap.getWidth() - margin;
        float y = bitmap.getHeight() - margin;
        // Right alignment makes x the right edge; the date is on the bottom line and the caption
        // 1.3 text heights above it.
        canvas.drawText(date, x, y, paint);
        canvas.drawText(text, x, y - paint.getTextSize() * 1.3f, paint);
    }
}
