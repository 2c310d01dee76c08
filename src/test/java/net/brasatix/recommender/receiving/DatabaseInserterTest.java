package net.brasatix.recommender.receiving;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import net.brasatix.recommender.TestSupport;
import net.brasatix.recommender.model.Recommendation;
import net.brasatix.recommender.model.RecommendationType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

/**
 * Imported recommendations stored by the graph's inserter into the chosen list.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseInserterTest {

    private static Recommendation recommendation(long id, String name, String by) {
        Recommendation recommendation = new Recommendation();
        recommendation.setId(id);
        recommendation.setName(name);
        recommendation.setBy(by);
        recommendation.setCategory("Book");
        recommendation.setNotes("Read it");
        recommendation.setUri("http://example.com/" + name);
        recommendation.setSource("Ann");
        return recommendation;
    }

    @Test
    public void insertsEveryRecommendationIntoTheChosenType() {
        TestSupport.store(RecommendationType.RECOMMENDATION, "Brazil", "Film", "");
        IInserter inserter = TestSupport.component().provideInserter();

        // ids from the sender's database are not kept, so they cannot clash with the rows here
        int count = inserter.insertRecommendationsIntoType(
                asList(recommendation(1, "Dune", "Frank Herbert"), recommendation(1, "Emma", null)),
                RecommendationType.TO_TRY);

        assertEquals(2, count);
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = TestSupport.component().provideDatabase().query(
                "SELECT type, name, by, category, notes, uri, source FROM recommendation WHERE name <> 'Brazil' ORDER BY name")) {
            while (cursor.moveToNext()) {
                StringBuilder row = new StringBuilder();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    row.append(i == 0 ? "" : "|").append(cursor.getString(i));
                }
                rows.add(row.toString());
            }
        }
        assertEquals(asList("1|Dune|Frank Herbert|Book|Read it|http://example.com/Dune|Ann",
                "1|Emma||Book|Read it|http://example.com/Emma|Ann"), rows);
        assertEquals(0, inserter.insertRecommendations(new ArrayList<>()));
        assertEquals(3, TestSupport.rowCount());
    }
}
