/*
 * Keeps one text cache file in the app's private files directory, overwriting it on write and
 * reading it back whole. isNeedUpdate compares the file's modification time with today's local
 * date through AppConfig.isSameDay, so callers can refresh the cache at most once per calendar
 * day. Read and write errors are swallowed: a failed write is not reported, and a failed read
 * returns an empty string.
 */
package app.plant.identification.statistics.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * 功能：缓存内容到文件。
 */
public class SoundEffectCacheUtil {
    /**
     * Fixed file name shared by setCache, getCache and isNeedUpdate.
     */
    public final static String ccname = "sound.tmp";

    /**
     * f方式：写文件
     *
     * @param content 内容
     */
    public static void setCache(String content, Context context) {
        FileOutputStream fos = null;
        try {
            // MODE_PRIVATE replaces any earlier content instead of appending to it.
            fos = context.openFileOutput(ccname, Context.MODE_PRIVATE);
            // getBytes uses the platform default charset, the same one getCache uses when it
            // decodes the bytes.
            fos.write(content.getBytes());
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
    }


    /**
     * 是否需要更新
     *
     * @return 缓存文件不存在或不是今天修改的返回 true
     */
    public static boolean isNeedUpdate(Context context) {
        try {
            // getCachePath returns the directory that openFileOutput writes to, so this is the
            // same file setCache creates.
            File file = new File(getCachePath(context) + "/" + ccname);
            if (file.exists()) {
                long updatetime = file.lastModified();
                return !AppConfig.isSameDay(new Date(), new Date(updatetime));
            } else {
                return true;
            }
        } catch (Exception e) {
            // Any error reports that no update is needed, the opposite of the missing-file case.
            return false;
        }

    }

    public static String getCachePath(Context context) {
        File file = context.getFilesDir();
        return file.getAbsolutePath();
    }


    /**
     * f方式：读文件
     *
     * @return 文件内容
     */
    public static String getCache(Context context) {
        FileInputStream fis = null;
        StringBuffer sb = new StringBuffer();
        try {
            fis = context.openFileInput(ccname);
            // Collecting 1024-byte chunks in bos and decoding once at the end keeps multi-byte
            // characters from being split across chunks.
            byte[] buffer = new byte[1024];
            int len = 0;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            while ((len = fis.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            sb.append(new String(bos.toByteArray()));
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }
        // Empty when the file is missing or could not be read.
        return sb.toString();
    }

}
