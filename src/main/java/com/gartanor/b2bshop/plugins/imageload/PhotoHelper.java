/*
 * Wraps Glide for loading images from URLs, local files, server-relative paths and resources, and
 * runs a multi-select pick through the system content picker. openGalleryMultiple attaches or
 * reuses a headless, retained PickFragment found by tag, stores the listener and limit on it, and
 * starts ACTION_GET_CONTENT from that fragment. The result therefore comes back to the fragment's
 * onActivityResult. There the returned URIs are collected, de-duplicated and capped at maxCount.
 * Each becomes a readable file path, via the media store's DATA column or by copying the content
 * into the cache, before the listener receives the list.
 */
package com.gartanor.b2bshop.plugins.imageload;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.framwork.net.NetConfig;
import com.gartanor.b2bshop.framwork.utils.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片加载(Glide)与相册多选。
 * 相册是另一个应用: openGalleryMultiple 通过一个不可见的 Fragment 发起 startActivityForResult,
 * 结果回来后把选中的图片转成本地文件路径交给监听。
 */
public class PhotoHelper {

    /**
     * Lets a later call find the same fragment instead of adding another.
     */
    private static final String PICK_FRAGMENT_TAG = "PhotoHelper.PickFragment";
    /**
     * Fits in the lower 16 bits that Fragment request codes must use; only results carrying it are
     * handled.
     */
    private static final int REQUEST_PICK_PHOTO = 0x3A1;

    private static PhotoHelper instance;

    public static PhotoHelper getInstance() {
        if (instance == null) {
            synchronized (PhotoHelper.class) {
                if (instance == null) {
                    instance = new PhotoHelper();
                }
            }
        }
        return instance;
    }

    private PhotoHelper() {
    }

    /**
     * 网络地址直接加载; 存在的本地文件按文件加载; 其余视为商城服务器上的相对路径。
     */
    private Object getModel(String urlOrPath) {
        // Full URLs pass through; "/upload/a.jpg" with no such local file becomes BASE_URL +
        // "upload/a.jpg", without the leading slash.
        if (urlOrPath.startsWith("http://") || urlOrPath.startsWith("https://")) {
            return urlOrPath;
        }
        File file = new File(urlOrPath);
        if (file.exists()) {
            return file;
        }
        String path = urlOrPath.startsWith("/") ? urlOrPath.substring(1) : urlOrPath;
        return NetConfig.BASE_URL + path;
    }

    /**
     * 加载网络地址或本地路径,加载中与失败都显示 errorResId
     */
    public void loadUrlOrPath(Context context, String urlOrPath, ImageView imageView, int errorResId) {
        if (StringUtil.isNull(urlOrPath)) {
            // A blank address shows the fallback resource without making any request.
            Glide.with(context).load(errorResId).dontAnimate().into(imageView);
            return;
        }
        Glide.with(context)
                .load(getModel(urlOrPath))
                .placeholder(errorResId)
                .error(errorResId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * 地址为空时直接显示默认图,否则按 loadUrlOrPath 加载
     */
    public void loadUrlOrPathIsExistUrl(Context context, String urlOrPath, ImageView imageView, int defaultResId) {
        if (StringUtil.isNull(urlOrPath)) {
            // Sets the resource directly rather than starting a Glide request.
            imageView.setImageResource(defaultResId);
            return;
        }
        loadUrlOrPath(context, urlOrPath, imageView, defaultResId);
    }

    /**
     * 圆形加载(头像),失败时显示默认头像
     */
    public void loadUrlOrPathWithRoundError(final Context context, String urlOrPath, final ImageView imageView) {
        Glide.with(context)
                .load(getModel(urlOrPath))
                .asBitmap()
                .centerCrop()
                .placeholder(R.drawable.ic_header_img)
                .error(R.drawable.ic_header_img)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable drawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        drawable.setCircular(true);
                        imageView.setImageDrawable(drawable);
                    }
                });
    }

    /**
     * 加载资源图片(淡入)
     */
    public void loadUrlOrResID(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * 加载资源图片,不显示加载过程
     */
    public void loadUrlOrResIdNoLoading(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).dontAnimate().into(imageView);
    }

    /**
     * 加载本地图片文件
     */
    public void loadLocalPath(Context context, String path, ImageView imageView) {
        Glide.with(context)
                .load(new File(path))
                .centerCrop()
                .placeholder(R.drawable.default_pic)
                .error(R.drawable.default_pic)
                .into(imageView);
    }

    /**
     * 打开相册多选图片,最多 maxCount 张,选中后回调本地文件路径;
     * 其他线程(如 WebView 的 JavaBridge 线程)的调用转到 UI 线程执行
     */
    public void openGalleryMultiple(final Activity activity, final OnPhotoMultipleSelectListener listener, final int maxCount) {
        // Fragment transactions and startActivityForResult must run on the main thread, so calls
        // from other threads re-enter there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    openGalleryMultiple(activity, listener, maxCount);
                }
            });
            return;
        }
        FragmentManager fm = activity.getFragmentManager();
        PickFragment fragment = (PickFragment) fm.findFragmentByTag(PICK_FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new PickFragment();
            // commitAllowingStateLoss avoids an exception after onSaveInstanceState.
            // executePendingTransactions attaches the fragment now, because startActivityForResult
            // needs an attached fragment.
            fm.beginTransaction().add(fragment, PICK_FRAGMENT_TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        // Overwritten on each call, so a second call before the result arrives replaces the first
        // listener and limit.
        fragment.listener = listener;
        fragment.maxCount = maxCount;

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Multi-select is only requested when more than one image is allowed; pickers may still
        // return several.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        fragment.startActivityForResult(intent, REQUEST_PICK_PHOTO);
    }

    /**
     * 把相册返回的 content/file uri 转为本地文件路径,
     * 媒体库中查不到真实文件时把内容复制到缓存目录。
     */
    static List<String> getPathsFromResult(Context context, Intent data, int maxCount) {
        List<Uri> uris = new ArrayList<>();
        // Multiple picks arrive as ClipData and a single pick in getData(); getData() is used only
        // when ClipData yields nothing.
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                if (uri != null && !uris.contains(uri)) {
                    uris.add(uri);
                }
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        List<String> paths = new ArrayList<>();
        // Failed URIs do not count toward the cap: with maxCount 3 and five URIs where the second
        // fails, URIs 0, 2 and 3 are used.
        for (int i = 0; i < uris.size() && paths.size() < maxCount; i++) {
            // The index keeps cache copies made within the same millisecond from sharing a name.
            String path = getPathFromUri(context, uris.get(i), i);
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }

    private static String getPathFromUri(Context context, Uri uri, int index) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            // Providers without a DATA column, or without permission, may throw; any exception
            // falls through to copying.
            cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                String path = column >= 0 ? cursor.getString(column) : null;
                // A path from the media store that cannot be read also falls back to copying the
                // content.
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return copyToCache(context, uri, index);
    }

    private static String copyToCache(Context context, Uri uri, int index) {
        File dir = new File(context.getCacheDir(), "picked");
        dir.mkdirs();
        // Copies are always named .jpg, whatever the source type.
        File file = new File(dir, "pick_" + System.currentTimeMillis() + "_" + index + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                // openInputStream can return null, and this URI is then skipped.
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // The finally block closes both streams before the caller receives the path.
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 不可见的 Fragment,接收相册返回的结果
     */
    public static class PickFragment extends Fragment {
        OnPhotoMultipleSelectListener listener;
        int maxCount;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Retaining the instance keeps listener and maxCount across an Activity recreation
            // while the picker is open.
            setRetainInstance(true);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_PICK_PHOTO) {
                return;
            }
            OnPhotoMultipleSelectListener selectListener = listener;
            // Cleared before delivery, so each pick reaches the listener at most once and the
            // listener is not held afterwards.
            listener = null;
            if (resultCode == Activity.RESULT_OK && data != null && selectListener != null) {
                List<String> paths = getPathsFromResult(getActivity(), data, maxCount);
                // Cancelled picks, and picks with no usable path, never call the listener.
                if (!paths.isEmpty()) {
                    selectListener.OnSelect(paths);
                }
            }
        }
    }

    /**
     * 相册多选结果
     */
    public interface OnPhotoMultipleSelectListener {
        /**
         * Receives local file paths that can be read, in the order the picker returned them.
         */
        void OnSelect(List<String> photoPaths);
    }
}
