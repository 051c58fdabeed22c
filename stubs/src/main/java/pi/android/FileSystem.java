// Stand-in for the pi player library's Android file system helper (pi.android): the app's folders by
// name, on external storage where it is mounted, else internal; null where a folder cannot be made.
package pi.android;

import android.content.Context;

import java.io.File;

public class FileSystem {

    public static File getInternalDirectory(Context context) {
        return context.getFilesDir();
    }

    public static File getInternalDirectory(Context context, String name) {
        return made(new File(context.getFilesDir(), name));
    }

    public static File getProperDirectory(Context context, String name) {
        File dir = context.getExternalFilesDir(name);
        return dir != null ? made(dir) : getInternalDirectory(context, name);
    }

    public static File getProperCacheDirectory(Context context, String name) {
        File cache = context.getExternalCacheDir();
        if (cache == null) {
            cache = context.getCacheDir();
        }
        return made(new File(cache, name));
    }

    private static File made(File dir) {
        return dir.isDirectory() || dir.mkdirs() ? dir : null;
    }
}
