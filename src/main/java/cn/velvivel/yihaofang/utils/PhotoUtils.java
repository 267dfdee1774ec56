/*
 * Builds the intents for taking a photo, picking one from the gallery and cropping it, and
 * converts between files, shareable Uris and file paths. A typical flow creates a file, turns it
 * into a Uri with getUriForFile and hands it to takePicture or cropImageUri, then maps gallery
 * results back to a path with getPath. On Android 7.0 and above, content Uris from the
 * FileProvider are used, and the receiving app gets access through intent flags.
 */
package cn.velvivel.yihaofang.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.dalvinia.common.utils.Utils;

import java.io.File;

/**
 * 拍照、从相册选图和裁剪 (头像). 7.0及以上通过FileProvider (cn.velvivel.yihaofang.provider) 共享文件.
 */
public class PhotoUtils {

    /**
     * Must match the provider authority registered in the manifest, or FileProvider.getUriForFile
     * throws.
     */
    private static final String AUTHORITY = "cn.velvivel.yihaofang.provider";

    /**
     * 外部存储是否可用
     */
    public static boolean hasSdcard() {
        // Only the fully mounted state counts. Read-only media reports a different state and gives
        // false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 交给其它应用使用的文件Uri: 7.0及以上为content://(FileProvider), 以下为file://
     */
    public static Uri getUriForFile(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(Utils.getContext(), AUTHORITY, file);
        }
        return Uri.fromFile(file);
    }

    /**
     * 打开相机拍照, 照片写到imageUri
     */
    public static void takePicture(Activity activity, Uri imageUri, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The camera app needs write access to store the photo in a content Uri it does not
            // own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        // With EXTRA_OUTPUT set, the photo is written to imageUri rather than returned in the
        // result Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开相册选一张图片, 结果Intent的getData()为所选图片
     */
    public static void openPic(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开系统裁剪, 把orgUri按aspectX:aspectY裁剪成width x height的JPEG写到desUri
     */
    public static void cropImageUri(Activity activity, Uri orgUri, Uri desUri, int aspectX, int aspectY,
                                    int width, int height, int requestCode) {
        // Not a public platform action, so whether any app answers it depends on the device.
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Only read access to the source is granted. desUri is written by the crop app.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(orgUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, desUri);
        // return-data false keeps the cropped bitmap out of the result Intent, where large bitmaps
        // can exceed the binder transaction limit. The result is read from desUri instead.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 相册返回的Uri对应的文件路径, 包括4.4起的文档Uri (媒体库、外部存储); 取不到时返回null
     */
    public static String getPath(Context context, Uri uri) {
        // Document Uris from the system picker carry an id of the form "type:rest", which is split
        // on ':' here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // Only the primary volume is mapped, e.g. id "primary:DCIM/a.jpg" becomes the
                // external storage directory plus "/DCIM/a.jpg". Other volumes give null.
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                Uri contentUri;
                // Any type other than image or video is looked up in the audio table.
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // The part after ':' is the row id in the chosen media table.
                return queryData(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
            }
            // Documents from other providers have no path here.
            return null;
        }
        return getRealFilePath(context, uri);
    }

    /**
     * file://和content://(媒体库) Uri对应的文件路径; 取不到时返回null
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri without a scheme is treated as a plain path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Reads the _data column of the row the Uri points at.
            return queryData(context, uri, null, null);
        }
        return null;
    }

    /**
     * 文件在媒体库中的content:// Uri; 不在媒体库时先加入
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        // Looks the file up by absolute path in the images table.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?",
                new String[]{filePath}, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                // An existing row is reused, so the same file is not inserted twice.
                return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Only a file that exists on disk is added to the media store.
        if (!imageFile.exists()) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, filePath);
        // insert returns null when the provider does not create the row.
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * 查询Uri的_data列 (文件路径)
     */
    private static String queryData(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                selection, selectionArgs, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Only the first matching row is read.
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // getColumnIndex returns -1 when the result has no _data column.
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
            return null;
        } finally {
            // Closed on every way out of the method, including the early returns.
            cursor.close();
        }
    }
}
