/*
 * Stores Serializable values on disk, one file per key in an "ACache" subdirectory of the app
 * cache directory, and reads them back. get hands out one shared instance per directory path. put,
 * getAsObject and clear are synchronized on that instance, so threads sharing it don't interleave
 * on a file. Each file holds the full key followed by the serialized value, so a read can tell its
 * own entry from another key that maps to the same file name.
 */
package com.dalvinia.common.utils;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 磁盘缓存: 每个key一个文件, 放在应用缓存目录下的一个子目录里.
 */
public class ACache {

    /**
     * Keyed by absolute directory path and static, so an instance lives as long as the process.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    /**
     * 同一目录返回同一个实例
     */
    public static synchronized ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        String path = dir.getAbsolutePath();
        ACache cache = INSTANCES.get(path);
        if (cache == null) {
            cache = new ACache(dir);
            INSTANCES.put(path, cache);
        }
        return cache;
    }

    /**
     * The file name is the key's hashCode, so keys with equal hash codes share one file and a
     * later put replaces the earlier entry; a null key throws NullPointerException.
     */
    private File fileOf(String key) {
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    /**
     * 保存对象
     */
    public synchronized void put(String key, Serializable value) {
        // The directory is created lazily on the first put; if it can't be made, the value is
        // dropped without a log line.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            return;
        }
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(fileOf(key))));
            // The key goes first so getAsObject can reject a file written for a colliding key.
            out.writeUTF(key);
            out.writeObject(value);
        } catch (IOException e) {
            LogUtils.e("ACache put " + key + ": " + e);
            // Removes a partly written file so a later read doesn't find a truncated entry.
            fileOf(key).delete();
        } finally {
            close(out);
        }
    }

    /**
     * 读取对象; 没有或读取失败时为null
     */
    public synchronized Object getAsObject(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new BufferedInputStream(new FileInputStream(file)));
            if (!key.equals(in.readUTF())) {
                // another key with the same hash code
                return null;
            }
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // A corrupt file or a class that can't be loaded is logged and reported as a miss; the
            // file is left in place.
            LogUtils.e("ACache get " + key + ": " + e);
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * 删除此缓存目录下的全部条目
     */
    public synchronized void clear() {
        // listFiles returns null when the directory doesn't exist yet, which counts as already
        // empty.
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
