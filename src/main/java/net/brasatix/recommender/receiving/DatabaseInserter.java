/*
 * Stores recommendations in the "recommendation" table within one BriteDatabase transaction and
 * returns how many list entries it wrote. The typed variant sets a RecommendationType on each
 * item, then delegates to the plain insert.
 */
package net.brasatix.recommender.receiving;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.squareup.sqlbrite.BriteDatabase;

import java.util.List;

import javax.inject.Inject;

import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.model.Recommendation;
import net.brasatix.recommender.model.RecommendationType;

public class DatabaseInserter implements IInserter {

    private ILoggerFactory logger;
    private BriteDatabase db;

    @Inject
    public DatabaseInserter (
            ILoggerFactory logger,
            BriteDatabase db
    ) {
        this.logger = logger;
        this.db = db;
    }

    @Override
    public int insertRecommendations(List<Recommendation> recommendations) {
        // Null or empty input returns 0 without opening a transaction.
        if ((recommendations == null) || (recommendations.size() <1)) {
            return 0;
        }
        int count = 0;
        BriteDatabase.Transaction transaction = db.newTransaction();
        try {
            for (Recommendation recommendation : recommendations) {
                ContentValues values = new Recommendation.Builder()
                        .fromRecommendation(recommendation)
                        .build();
                // CONFLICT_IGNORE skips a clashing row without an error, yet count still rises, so
                // the result equals the list size.
                db.insert("recommendation", values, SQLiteDatabase.CONFLICT_IGNORE);
                count++;
            }
            // If any insert throws, end() runs without this mark, so the whole batch is rolled
            // back and the exception propagates.
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
        return count;
    }

    @Override
    public int insertRecommendationsIntoType(List<Recommendation> recommendations, RecommendationType type) {
        // set the recommendation type
        for (Recommendation recommendation : recommendations) {
            // The list must be non-null, because this loop runs before insertRecommendations
            // checks for null; the caller's objects are changed in place.
            recommendation.setType(type);
        }

        return insertRecommendations(recommendations);
    }

}
