package net.brasatix.recommender.data;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import net.brasatix.recommender.TestSupport;
import net.brasatix.recommender.data.repository.IdAndValues;
import net.brasatix.recommender.data.repository.RecommendationRepository;
import net.brasatix.recommender.model.FilterCollection;
import net.brasatix.recommender.model.Recommendation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Subscription;
import rx.functions.Action1;

import static java.util.Arrays.asList;
import static net.brasatix.recommender.model.RecommendationType.RECOMMENDATION;
import static net.brasatix.recommender.model.RecommendationType.TO_TRY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The repository's write pipelines and its queries, against the app's database.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendationRepositoryTest {

    private static List<String> names(List<Recommendation> recommendations) {
        List<String> names = new ArrayList<>();
        for (Recommendation recommendation : recommendations) {
            names.add(recommendation.getName());
        }
        return names;
    }

    /** A query of the repository, handed its handler. */
    private interface Query<T> {
        Subscription run(Action1<List<T>> handler);
    }

    /** Runs the query to its first result and ends the subscription. */
    private static <T> List<T> first(Query<T> query) {
        final AtomicReference<List<T>> result = new AtomicReference<>();
        Subscription subscription = query.run(result::set);
        assertNotNull(subscription);
        TestSupport.waitFor(() -> result.get() != null);
        subscription.unsubscribe();
        return result.get();
    }

    private static List<String> queried(Query<Recommendation> query) {
        return names(first(query));
    }

    @Test
    public void createUpdateDeleteAndDeleteAllReachTheLiveQuery() {
        RecommendationRepository repository = TestSupport.repository();
        final AtomicReference<List<Recommendation>> all = new AtomicReference<>();
        Subscription subscription = repository.getAll(all::set);
        TestSupport.waitFor(() -> all.get() != null && all.get().isEmpty());

        repository.create(new Recommendation.Builder().type(TO_TRY).name("Dune").by("Frank Herbert")
                .category("Book").notes("Spice").uri("http://example.com/dune").source("Ann").build());
        repository.create(new Recommendation.Builder().type(RECOMMENDATION).name("Brazil").build());
        TestSupport.waitFor(() -> all.get().size() == 2);
        Recommendation dune = all.get().get(1);
        assertEquals(asList("Brazil", "Dune"), names(all.get()));
        assertEquals(TO_TRY, dune.getType());
        assertEquals("Frank Herbert", dune.getBy());
        assertEquals("Book", dune.getCategory());
        assertEquals("Spice", dune.getNotes());
        assertEquals("http://example.com/dune", dune.getUri());
        assertEquals("Ann", dune.getSource());
        assertEquals("", all.get().get(0).getBy());

        IdAndValues update = new IdAndValues();
        update.id = dune.getId();
        update.contentValues = new Recommendation.Builder().name("Dune Messiah").type(RECOMMENDATION).build();
        repository.update(update);
        TestSupport.waitFor(() -> names(all.get()).contains("Dune Messiah"));
        Recommendation messiah = all.get().get(1);
        assertEquals(dune.getId(), messiah.getId());
        assertEquals(RECOMMENDATION, messiah.getType());
        assertEquals("Frank Herbert", messiah.getBy());

        repository.delete(String.valueOf(messiah.getId()));
        TestSupport.waitFor(() -> all.get().size() == 1);
        assertEquals(asList("Brazil"), names(all.get()));

        TestSupport.store(TO_TRY, "Casablanca", "Film", "");
        repository.deleteAll();
        TestSupport.waitFor(() -> all.get().isEmpty());
        assertEquals(0, TestSupport.rowCount());
        subscription.unsubscribe();
    }

    @Test
    public void getByIdAndGetByType() {
        TestSupport.store(RECOMMENDATION, "Brazil", "Film", "Ann");
        TestSupport.store(TO_TRY, "Casablanca", "Film", "Bob");
        TestSupport.store(RECOMMENDATION, "Blood on the Tracks", "CD", "Ann");
        RecommendationRepository repository = TestSupport.repository();

        assertEquals(asList("Blood on the Tracks", "Brazil"), queried(h -> repository.getByType(RECOMMENDATION, h)));
        List<Recommendation> toTry = RecommendationRepositoryTest.<Recommendation>first(h -> repository.getByType(TO_TRY, h));
        assertEquals(asList("Casablanca"), names(toTry));

        List<Recommendation> byId = RecommendationRepositoryTest.<Recommendation>first(h -> repository.getById(String.valueOf(toTry.get(0).getId()), h));
        assertEquals(asList("Casablanca"), names(byId));
        assertEquals("Bob", byId.get(0).getSource());
        assertEquals(0, queried(h -> repository.getById("999", h)).size());
    }

    @Test
    public void getByTypeWithFilterForEachFilterType() {
        TestSupport.store(RECOMMENDATION, "Brazil", "Film", "");
        TestSupport.store(RECOMMENDATION, "Blade Runner", "Film", "");
        TestSupport.store(RECOMMENDATION, "Blood on the Tracks", "CD", "");
        TestSupport.store(RECOMMENDATION, "Bread", "Shop", "");
        TestSupport.store(TO_TRY, "Brazil nuts", "CD", "");
        RecommendationRepository repository = TestSupport.repository();
        FilterCollection filter = new FilterCollection();

        assertEquals(FilterCollection.FilterType.None, filter.getFilterType());
        assertEquals(asList("Blade Runner", "Blood on the Tracks", "Brazil", "Bread"),
                queried(h -> repository.getByTypeWithFilter(RECOMMENDATION, filter, h)));

        // "ra" in the middle of a name matches, and only in the asked type
        filter.setSearchFilter("ra");
        assertEquals(FilterCollection.FilterType.Search, filter.getFilterType());
        assertEquals(asList("Blood on the Tracks", "Brazil"),
                queried(h -> repository.getByTypeWithFilter(RECOMMENDATION, filter, h)));

        filter.setSearchFilter("");
        filter.setCategories(asList("CD", "Film", "Shop"));
        filter.toggleSelectionByName("CD");
        filter.toggleSelectionByName("Shop");
        assertEquals(FilterCollection.FilterType.Category, filter.getFilterType());
        assertEquals(asList("Blood on the Tracks", "Bread"),
                queried(h -> repository.getByTypeWithFilter(RECOMMENDATION, filter, h)));

        // type, then the search text, then each category, in placeholder order
        filter.toggleSelectionByName("Shop");
        filter.toggleSelectionByName("Film");
        filter.setSearchFilter("ra");
        assertEquals(FilterCollection.FilterType.CategoryAndSearch, filter.getFilterType());
        assertEquals(asList("Blood on the Tracks", "Brazil"),
                queried(h -> repository.getByTypeWithFilter(RECOMMENDATION, filter, h)));
        assertEquals(asList("Brazil nuts"),
                queried(h -> repository.getByTypeWithFilter(TO_TRY, filter, h)));
    }

    @Test
    public void categoriesAndSourcesAreDistinctAndSorted() {
        TestSupport.store(RECOMMENDATION, "Brazil", "Film", "Bob");
        TestSupport.store(TO_TRY, "Casablanca", "Film", "Ann");
        TestSupport.store(RECOMMENDATION, "Blood on the Tracks", "CD", "Bob");
        TestSupport.store(TO_TRY, "Notes", null, null);
        RecommendationRepository repository = TestSupport.repository();

        assertEquals(asList("", "CD", "Film"), first(repository::getCategories));
        assertEquals(asList("", "Ann", "Bob"), first(repository::getSources));
    }
}
