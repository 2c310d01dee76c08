/*
 * Builds a settings screen from an XML resource and wires its entries to actions: editing a
 * nickname, showing the version, exporting all recommendations, importing them back, sharing the
 * export through an email intent and, outside production builds, copying the database file.
 * onCreate injects the fields before anything else, since every handler it installs reads them.
 * Export is the only asynchronous path: its Subscription is kept in a field and ended either in
 * the callback or in onDestroy, which also closes the repository. Results reach the user as
 * toasts.
 */
package net.brasatix.recommender.fragment.preferences;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.widget.Toast;

import java.util.List;

import javax.inject.Inject;

import net.brasatix.recommender.AndroidApplication;
import net.brasatix.recommender.R;
import net.brasatix.recommender.RecommenderBuildConfig;
import net.brasatix.recommender.data.repository.IRecommendationRepository;
import net.brasatix.recommender.data.utility.IDatabaseCopier;
import net.brasatix.recommender.exceptions.ExternalStorageException;
import net.brasatix.recommender.json.IExporter;
import net.brasatix.recommender.json.IImporter;
import net.brasatix.recommender.model.Recommendation;
import net.brasatix.recommender.preferences.IPreferencesProvider;
import net.brasatix.recommender.receiving.IInserter;
import net.brasatix.recommender.sharing.IEmailIntentSharer;
import net.brasatix.recommender.wrapper.ITextUtils;

import rx.Subscription;
import rx.functions.Action1;

public class MainPreferencesFragment extends BasePreferencesFragment {
    @Inject protected IExporter exporter;
    @Inject protected IImporter importer;
    @Inject protected IInserter inserter;
    @Inject protected IDatabaseCopier databaseCopier;
    @Inject protected ITextUtils txtUtils;
    @Inject protected IEmailIntentSharer emailSender;
    @Inject protected IRecommendationRepository recommendationRepository;
    @Inject protected IPreferencesProvider preferences;
    /**
     * Set only by exportAllRecommendations and null until the first export, which is why onDestroy
     * checks it for null before unsubscribing.
     */
    private Subscription subscription;

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        // Injection comes before super.onCreate and all the setup below, because the entries read
        // the injected fields immediately.
        getBaseActivityComponent(getActivity()).inject(this);
        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.fragment_main_preferences);

        // When the stored nickname is empty, the summary declared in the XML stays as it is.
        String nickname = preferences.getPreferenceString(getString(R.string.key_nickname));
        if (!txtUtils.isEmpty(nickname))
        {
            findPreference(getString(R.string.key_nickname)).setSummary(nickname);
        }

        // The listener stores the new nickname through the preferences provider itself and returns
        // true, so the Preference framework also accepts the change. An empty value restores the
        // description_nickname text as the summary; any other value becomes the summary.
        findPreference(getString(R.string.key_nickname)).setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                preferences.setPreferenceString(getString(R.string.key_nickname), newValue.toString());
                if (txtUtils.isEmpty(newValue.toString()))
                {
                    preference.setSummary(R.string.description_nickname);
                } else {
                    preference.setSummary(newValue.toString());
                }
                return true;
            }
        });

        String versionName = AndroidApplication.getVersionName(getActivity().getApplicationContext());
        findPreference(getString(R.string.key_version)).setSummary("Version " + versionName + " (prod)");

        // The export and import summaries each show their description, a line break, then the
        // location taken from the exporter or importer.
        findPreference(getString(R.string.key_export)).setSummary(
                getString(R.string.description_export) + "\n" + exporter.getExportUri());
        findPreference(getString(R.string.key_export)).setOnPreferenceClickListener(
                new Preference.OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        exportAllRecommendations();
                        return true;
                    }
                });

        findPreference(getString(R.string.key_import)).setSummary(
                getString(R.string.description_import) + "\n" + importer.getImportUri());
        findPreference(getString(R.string.key_import)).setOnPreferenceClickListener(
                new Preference.OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        importAllRecommendations();
                        return true;
                    }
                });

        findPreference(getString(R.string.key_share)).setSummary(
                getString(R.string.description_share1) + "\n" + importer.getImportUri() + "\n" + getString(R.string.description_share2));
        findPreference(getString(R.string.key_share)).setOnPreferenceClickListener(
                new Preference.OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        shareAllRecommendation();
                        return true;
                    }
                });

        PreferenceCategory category = (PreferenceCategory)findPreference(getString(R.string.key_category_rec));
        // A production build removes the copy-database preference from the category; other builds
        // offer it. Either way only when the screen holds it.
        Preference copydb = findPreference(getString(R.string.key_copydb));
        if(copydb != null && RecommenderBuildConfig.PRODUCTION)
        {
            category.removePreference(copydb);
        }
        else if(copydb != null)
        {
            // The summary shows the copier's destination path, the same one copyDb writes to. A
            // click runs copyDb, which shows its own result toast, and then queues a second, fixed
            // toast.
            findPreference(getString(R.string.key_copydb)).setSummary(
                    getString(R.string.description_copydb) + "\n" + databaseCopier.getDestinationPathname());
            findPreference(getString(R.string.key_copydb)).setOnPreferenceClickListener(
                    new Preference.OnPreferenceClickListener() {
                        @Override
                        public boolean onPreferenceClick(Preference preference) {
                            copyDb();
                            Toast.makeText(getActivity(), "Database copied", Toast.LENGTH_LONG).show();
                            return true;
                        }
                    });
        }
    }

    /**
     * Copies the database file to the destination the copier reports; the boolean result picks the
     * toast, true for success and false pointing to the log.
     */
    private void copyDb()
    {
        boolean result = databaseCopier.copyDatabaseFile(databaseCopier.getDestinationPathname());
        if (result)
        {
            Toast.makeText(getActivity(), "Database copied OK", Toast.LENGTH_LONG).show();
        }
        else
        {
            Toast.makeText(getActivity(), "Error, check log for details", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // isInjected comes from the base class; when it reports false, the fields are injected
        // again before the screen is used.
        if (!this.isInjected()) {
            getBaseActivityComponent(getActivity()).inject(this);
        }
    }

    @Override
    public void onDestroy() {
        // Ending a pending export here keeps its callback from running after the fragment is
        // destroyed; the repository is closed before the superclass tears down.
        if (subscription != null) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }

        recommendationRepository.close();
        super.onDestroy();
    }

    /**
     * Starts a repository query for all recommendations and keeps its Subscription. The callback
     * unsubscribes first, so only the first list delivered is handled. A null list does nothing,
     * an empty one shows nothing_to_backup, and otherwise the list goes to the exporter with a
     * null second argument: 3 items show "3 Recommendations exported". A storage failure shows
     * storage_error.
     */
    private void exportAllRecommendations()
    {
        subscription = recommendationRepository.getAll(
                new Action1<List<Recommendation>>() {
                    @Override
                    public void call(List<Recommendation> recommendations) {
                        subscription.unsubscribe();
                        if (recommendations != null) {
                            if (recommendations.size() < 1) {
                                Toast.makeText(getActivity(), R.string.nothing_to_backup, Toast.LENGTH_LONG).show();
                            } else {
                                try {
                                    exporter.exportRecommendations(recommendations, null);
                                    Toast.makeText(getActivity(),
                                            Integer.toString(recommendations.size()) + " Recommendations exported",
                                            Toast.LENGTH_LONG).show();
                                } catch (ExternalStorageException e) {
                                    Toast.makeText(getActivity(), R.string.storage_error, Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }
                }
        );
    }

    /**
     * Runs synchronously. Null and empty imports both show nothing_to_restore. The toast reports
     * the count the inserter returns, not the list size: 5 items imported with 3 reported by the
     * inserter show "3" followed by restored_suffix.
     */
    private void importAllRecommendations()
    {
        try {
            List<Recommendation> recommendations = importer.importRecommendations();
            if (recommendations == null) {
                Toast.makeText(getActivity(), R.string.nothing_to_restore, Toast.LENGTH_LONG).show();
                return;
            }

            if (recommendations.size() < 1) {
                Toast.makeText(getActivity(), R.string.nothing_to_restore, Toast.LENGTH_LONG).show();
                return;
            }

            int inserted = inserter.insertRecommendations(recommendations);

            Toast.makeText(getActivity(),
                    Integer.toString(inserted) + getString(R.string.restored_suffix),
                    Toast.LENGTH_LONG).show();
        } catch (ExternalStorageException e) {
            Toast.makeText(getActivity(), R.string.storage_error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Does not export first: the intent is built around the exporter's current location, and its
     * SendIntent is shown in a system chooser titled email_share_all_text.
     */
    public void shareAllRecommendation()
    {
        Intent shareIntent = emailSender.getIntent(exporter.getExportUri()).SendIntent;
        startActivity(Intent.createChooser(shareIntent,
                getString(R.string.email_share_all_text)));
    }
}
