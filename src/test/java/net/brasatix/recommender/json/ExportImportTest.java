package net.brasatix.recommender.json;

import android.net.Uri;
import android.os.Environment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.brasatix.recommender.TestSupport;
import net.brasatix.recommender.exceptions.ExternalStorageException;
import net.brasatix.recommender.model.Recommendation;
import net.brasatix.recommender.model.RecommendationType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Export then import through the graph's exporter and importer: the backup file on external
 * storage, and the string and stream forms that sharing uses.
 */
@RunWith(RobolectricTestRunner.class)
public class ExportImportTest {

    private static List<Recommendation> sample() {
        Recommendation dune = new Recommendation();
        dune.setId(5);
        dune.setType(RecommendationType.TO_TRY);
        dune.setName("Dune");
        dune.setBy("Frank Herbert");
        dune.setCategory("Book");
        dune.setNotes("Spice");
        dune.setUri("http://example.com/dune");
        dune.setSource("Ann");
        Calendar updated = Calendar.getInstance();
        updated.setTimeInMillis(1500000000000L);
        dune.setUpdated(updated);
        Recommendation brazil = new Recommendation();
        brazil.setName("Brazil");
        return asList(dune, brazil);
    }

    private static String describe(List<Recommendation> recommendations) {
        List<String> rows = new ArrayList<>();
        for (Recommendation r : recommendations) {
            rows.add(r.getId() + "|" + r.getType() + "|" + r.getName() + "|" + r.getBy() + "|" + r.getCategory() + "|"
                    + r.getNotes() + "|" + r.getUri() + "|" + r.getSource() + "|"
                    + (r.getUpdated() == null ? null : r.getUpdated().getTimeInMillis()));
        }
        return rows.toString();
    }

    @Test
    public void exportToTheBackupFileThenImportIt() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        IExporter exporter = TestSupport.component().provideExporter();
        IImporter importer = TestSupport.component().provideImporter();
        assertEquals(exporter.getExportUri(), importer.getImportUri());
        assertNull(importer.importRecommendations());

        Uri uri = exporter.exportRecommendations(sample(), null);

        assertEquals(Uri.fromFile(new File(exporter.getExportUri())), uri);
        assertTrue(exporter.getExportUri().startsWith(exporter.getBaseUri()));
        assertEquals(describe(sample()), describe(importer.importRecommendations()));
    }

    @Test
    public void unmountedStorageIsAStorageError() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        try {
            TestSupport.component().provideExporter().exportRecommendations(sample(), null);
            fail("exported without storage");
        } catch (ExternalStorageException expected) {
        }
        try {
            TestSupport.component().provideImporter().importRecommendations();
            fail("imported without storage");
        } catch (ExternalStorageException expected) {
        }
    }

    @Test
    public void exportToStringThenImportFromStringAndStream() throws Exception {
        String json = TestSupport.component().provideExporter().exportRecommendationsToString(sample());
        IImporter importer = TestSupport.component().provideImporter();

        assertEquals(describe(sample()), describe(importer.importRecommendationsFromString(json)));
        assertEquals(describe(sample()), describe(importer.importRecommendations(
                new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)))));
        assertNull(importer.importRecommendationsFromString(""));
    }
}
