package com.gartanor.b2bshop.framwork.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 文件相关工具
 */
public class FileUtils {

    private FileUtils() {
    }

    /**
     * 把图片以JPEG保存到系统相册(MediaStore)，文件名带时间戳。
     * Throws IOException when the gallery entry cannot be created or written; a half-written entry
     * is removed again.
     */
    public static void saveImageToGallery(Context context, Bitmap bmp) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        String fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.TITLE, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            throw new IOException("cannot create gallery entry");
        }
        OutputStream out = null;
        try {
            out = resolver.openOutputStream(uri);
            if (out == null || !bmp.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("cannot write image");
            }
            out.flush();
        } catch (IOException e) {
            resolver.delete(uri, null, null);
            throw e;
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }
}
