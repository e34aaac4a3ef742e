/*
 * Small string helpers: null-safe emptiness and conversion, reading a whole stream into a string,
 * and joining arrays or map entries with separators.
 */
package com.google.android.mygms.common.bind;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;

public class TextUtils2 {

    public static boolean isEmpty(String string) {
        return string == null || string.length() == 0;
    }

    /**
     * Null becomes "" instead of the text null, so callers can use string methods on the result.
     */
    public static String toString(Object object) {
        if (object == null) {
            return "";
        } else if (object instanceof String) {
            return (String) object;
        } else {
            return object.toString();
        }
    }

    /**
     * Reads until read returns no bytes and decodes the whole buffer in one step, so multi-byte
     * characters split across reads stay intact; the stream is left open.
     */
    public static String readStream(InputStream inputStream, String charset) throws IOException {
        if (inputStream == null) {
            return null;
        }

        ByteArrayOutputStream output = new ByteArrayOutputStream(1024);

        byte[] buffer = new byte[1024];
        int count;
        while ((count = inputStream.read(buffer)) > 0) {
            output.write(buffer, 0, count);
        }

        return new String(output.toByteArray(), charset);
    }

    /**
     * For ["a", "b", "c"] and "," the result is "a,b,c"; a null element is appended as the text
     * null.
     */
    public static String join(String[] strings, String separator) {
        if (strings == null || strings.length <= 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder(64);
        builder.append(strings[0]);
        for (int i = 1; i < strings.length; ++i) {
            builder.append(separator);
            builder.append(strings[i]);
        }
        return builder.toString();
    }

    /**
     * Entries follow the map's key iteration order: {a=1, b=2} iterating a then b, with "&" and
     * "=", gives "a=1&b=2". An empty map gives "".
     */
    public static String joinMap(Map<?, ?> m, String entrySeparator, String kvSeparator) {
        Iterator<?> iterator = m.keySet().iterator();
        if (!iterator.hasNext()) {
            return "";
        }
        Object key = iterator.next();
        if (!iterator.hasNext()) {
            return key + kvSeparator + m.get(key);
        } else {
            StringBuilder builder = new StringBuilder(64);
            builder.append(key + kvSeparator + m.get(key));
            while (iterator.hasNext()) {
                builder.append(entrySeparator);
                key = iterator.next();
                builder.append(key + kvSeparator + m.get(key));
            }
            return builder.toString();
        }
    }
}
