/*
 * Stream and resource helpers: copy pumps an input stream into an output stream, and closeQuietly
 * closes assorted resource types while swallowing failures.
 */
package com.google.android.mygms.common.bind;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

public final class IoUtil {
    private static final byte[] scratch = new byte[63];

    public static long copy(InputStream in, OutputStream out) throws IOException {
        return copy(in, out, 8024);
    }

    /**
     * Returns the number of bytes written; neither stream is closed, so the caller keeps ownership
     * of both.
     */
    public static long copy(InputStream in, OutputStream out, int bufferSize) throws IOException {
        byte[] buffer = new byte[bufferSize];
        long result = 0L;

        int count;
        while ((count = in.read(buffer)) > 0) {
            out.write(buffer, 0, count);
            result += (long) count;
        }

        return result;
    }

    /**
     * Closeable and Cursor return right after closing; other objects fall through to a reflective
     * close, which getDeclaredMethod only finds when close is declared on the object's own class,
     * not inherited. Failures are printed, never thrown.
     */
    public static void closeQuietly(Object closeable) {
        if (closeable == null) {
            return;
        }
        try {
            if (closeable instanceof Closeable) {
                ((Closeable) closeable).close();
                return;
            }
            if (closeable instanceof Cursor) {
                ((Cursor) closeable).close();
                return;
            }
            if (closeable instanceof SQLiteDatabase) {
                ((SQLiteDatabase) closeable).close();
            }
            Method closeMethod = closeable.getClass().getDeclaredMethod("close");
            closeMethod.invoke(closeable);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

}
