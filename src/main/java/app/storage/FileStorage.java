package app.storage;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Handles files in the app's data directory and the first-launch flag.
 */

public class FileStorage {

    /**
     * Lazy singleton with no synchronisation; the first caller's context is kept for its lifetime.
     */
    private static FileStorage instance;
    private Context context;
    private String basePath;

    private FileStorage(Context context) {
        this.context = context;
        initDirectories();
    }

    private String getDataDirPath() {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pi.applicationInfo.dataDir;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A null data dir makes later paths resolve relative, e.g. "null/Images" in getFile.
        return null;
    }

    public enum MediaFolder {
        Images("Images"),
        Movies("Movies"),
        SVGs("SVGs"),
        MP4("MP4"),
        ;

        private String folderName;

        MediaFolder(String folderName) {
            this.folderName = folderName;
        }
    }

    private void initDirectories() {
        basePath = getDataDirPath();

        // Creates the folders up front; saveStream also creates a missing one on demand.
        for (MediaFolder folder : MediaFolder.values()) {
            File file = new File(basePath, folder.folderName);
            file.mkdirs();
        }
    }

    /**
     * Reads data from stream to binary file under passed file name.
     *
     * @param stream input stream which data will be transfered to another
     * @param name   file name
     * @return boolean value, true if input stream succesfuly transferred to new file
     */

    public boolean saveStream(InputStream stream, String name, MediaFolder location) {

        // Copied in 1 KB chunks; read returning 0 or -1 ends the loop.
        byte[] buffer = new byte[1024];

        try {
            File file = new File(basePath, location.folderName);

            if (!file.exists()) {
                file.mkdirs();
            }

            // Returns false without writing when the folder cannot be written; an existing file of
            // the same name is overwritten.
            if (file.canWrite()) {
                file = new File(file, name);
                FileOutputStream fos = new FileOutputStream(file);
                int bytesInCache;

                while ((bytesInCache = stream.read(buffer)) > 0) {
                    fos.write(buffer, 0, bytesInCache);
                }

                fos.close();
                fos.flush();
                stream.close();

                return true;
            }
        } catch (Exception e) {
            e.getStackTrace();
        }

        return false;
    }

    public boolean isFirstLaunch() {
        // Returns false until markFirstLaunchDone stores true.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("FIRST_INITIALIZE", false);
    }

    public void markFirstLaunchDone() {
        // commit writes synchronously so the flag persists before returning.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("FIRST_INITIALIZE", true).commit();

    }

    public File getFile(String fileName, MediaFolder folder) {
        return new File(basePath + "/" + folder.folderName, fileName);
    }

    /**
     * Later calls ignore their context argument once the instance exists.
     */
    public static FileStorage getInstance(Context context) {
        if (instance == null) {
            instance = new FileStorage(context);
        }

        return instance;
    }

    /**
     * May return null if getInstance was never called.
     */
    public static FileStorage peekInstance() {
        return instance;
    }


}
