/*
 * Checks AssetCopier against the app's bundled assets in a temporary folder. Copying the fonts
 * folder or the single font file yields one file byte-identical to the asset. With recordCopies
 * set, the copied path is reported to the media scanner. A destination that is a file is rejected
 * with IllegalArgumentException.
 */
package app.miberio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class AssetCopierTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final AssetCopier copier = new AssetCopier(ApplicationProvider.getApplicationContext());

    private byte[] font() throws Exception {
        try (InputStream in = copier.assets.open("fonts/MidNight.otf")) {
            return in.readAllBytes();
        }
    }

    @Test
    public void copiesFolderAndRecordsPathsForMediaScanner() throws Exception {
        File dest = tmp.newFolder();
        copier.recordCopies = true;

        // The return value is the number of files copied; the fonts folder holds one.
        assertEquals(1, copier.copy("fonts", dest));

        File copied = new File(dest, "MidNight.otf");
        assertArrayEquals(font(), java.nio.file.Files.readAllBytes(copied.toPath()));
        // Robolectric's media scanner shadow keeps the paths it was given, so the set shows that
        // exactly the copied file's absolute path was reported.
        assertEquals(java.util.Set.of(copied.getAbsolutePath()),
                ShadowMediaScannerConnection.getSavedPaths());
    }

    @Test
    public void copiesSingleFile() throws Exception {
        File dest = tmp.newFolder();

        assertEquals(1, copier.copy("fonts/MidNight.otf", dest));

        assertArrayEquals(font(), java.nio.file.Files.readAllBytes(new File(dest, "MidNight.otf").toPath()));
    }

    @Test
    public void rejectsDestinationThatIsNotDirectory() throws Exception {
        File file = tmp.newFile();

        assertThrows(IllegalArgumentException.class, () -> copier.copy("fonts", file));
    }
}
