package app.miberio;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Copies an asset file or folder tree into a directory on disk, optionally recording copied paths
 * for the media scanner.
 */
public class AssetCopier {

    public final Context context;
    public final AssetManager assets;
    public final List<String> copiedPaths = new ArrayList<>();
    public boolean recordCopies = false;

    /**
     * Create Asset Copier object
     *
     * @param context Context
     */
    public AssetCopier(Context context) {
        this.context = context;
        assets = this.context.getAssets();
    }

    /**
     * Copy file or folder to destination
     *
     * @param srcDir  Source path relative to assets
     * @param destDir Destination destination folder
     * @return count of copied files
     * @throws IOException When creating input stream from an asset file
     */
    public int copy(String srcDir, File destDir) throws IOException {
        int count = copyTree(srcDir, destDir);
        // copiedPaths is never cleared here, so each call scans every path this object has
        // recorded so far, not just this call's files.
        if (recordCopies) {

            // Let the media scanner index the copied files
            String[] paths = copiedPaths.toArray(new String[0]);
            MediaScannerConnection.scanFile(context, paths, null, null);
        }
        return count;
    }

    /**
     * Copy assets file or folder into destination
     *
     * @param srcDir  Source path relative to assets
     * @param destDir Destination destination folder
     * @return Count of copied files, including the files inside copied folders
     * @throws IOException If an asset file cannot be copied into destination
     */
    public final int copyTree(String srcDir, File destDir) throws IOException {

        // Checked on every recursive call, so each child folder must also be an existing, writable
        // directory.
        if (!destDir.isDirectory()) {
            throw new IllegalArgumentException(destDir + " is not a directory");
        }

        if (!destDir.canWrite()) {
            throw new IllegalArgumentException(destDir + " is not writable");
        }


        String[] assetsList;
        try {
            assetsList = assets.list(srcDir);
            // An empty listing is treated like a file path, so an empty asset folder is also
            // opened as a file.
            if (assetsList.length == 0) {
                assetsList = null;
            }
        } catch (IOException e) {
            assetsList = null;
        }

        // Path is not a directory, copy as a file
        if (assetsList == null) {
            String filename;
            if (srcDir.contains(File.separator)) {
                // The taken name keeps its leading separator, and File(parent, child) still
                // resolves it inside destDir.
                filename = srcDir.substring(srcDir.lastIndexOf(File.separator));
            } else {
                filename = srcDir;
            }

            File file = new File(destDir, filename);
            InputStream in = null;
            OutputStream out = null;
            try {
                in = assets.open(srcDir);
                out = new FileOutputStream(file);

                byte[] buffer = new byte[0x4000]; // 16kb
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }

                out.flush();
            } finally {
                if (in != null) in.close();
                if (out != null) out.close();
            }
            if (recordCopies) {
                copiedPaths.add(file.getAbsolutePath());
            }
            return 1;
        }

        int count = 0;
        // Path is a directory
        for (String child : assetsList) {
            String nextPath = srcDir + File.separator + child;

            String[] innerFolder;
            try {
                innerFolder = assets.list(nextPath);
                if (innerFolder.length == 0) {
                    innerFolder = null;
                }
            } catch (IOException e) {
                innerFolder = null;
            }

            boolean isFolder = innerFolder != null;
            File childDir = isFolder ? new File(destDir, child) : destDir;

            // The folder must exist before recursing, because copyTree rejects a destination that
            // is not a directory. A failed mkdirs surfaces there as IllegalArgumentException.
            if (isFolder) {
                //noinspection ResultOfMethodCallIgnored
                childDir.mkdirs();
            }

            // Files land in destDir itself; only folders get their own child directory. Each file
            // adds 1, so a folder holding two files and a subfolder with one file returns 3.
            count += copyTree(nextPath, childDir);
        }

        return count;
    }

}
