package orca.ads.demo.myadlibrary.internal.storage;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    /**
     * Creates the file and its missing parent folders; null when it cannot be created.
     */
    public static File createFile(String path) {
        // A null path makes the File constructor throw NullPointerException.
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // The result of mkdirs is not checked; if it fails, createNewFile throws and null is
            // returned.
            parent.mkdirs();
        }
        try {
            // An existing path is returned as is, even a directory.
            if (file.exists() || file.createNewFile()) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
