package net.brasatix.recommender.activity;

import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.sqlbrite.SqlBrite;

import javax.inject.Inject;

import net.brasatix.recommender.AndroidApplication;
import net.brasatix.recommender.R;
import net.brasatix.recommender.ioc.IApplicationComponent;
import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.sharing.IBeamAvailabilityProvider;

/**
 * Base of every screen with a toolbar: injects the subclass, sets its layout, binds its views,
 * puts the toolbar up as the action bar and gets the NFC adapter when beam is available.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Inject
    protected ILoggerFactory logger;
    @Inject
    protected SqlBrite db;
    @Inject
    protected IBeamAvailabilityProvider beamAvailability;

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    /**
     * Subclasses set this before calling super.onCreate to get the up button on the toolbar.
     */
    protected boolean toolbarBackButtonNeeded = false;

    /**
     * Null unless beam is available, so a null check tells whether beaming can be offered.
     */
    protected NfcAdapter nfcAdapter;

    /**
     * Must fill the injected fields, the ones of this class included, since onCreate uses them
     * straight after.
     */
    protected abstract void injectDependencies(IApplicationComponent applicationComponent);

    protected abstract int getLayoutResource();

    protected IApplicationComponent getApplicationComponent() {
        // The cast holds only while the process's Application is an AndroidApplication; otherwise
        // it throws ClassCastException.
        return ((AndroidApplication) getApplication()).getApplicationComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first, because beamAvailability is read at the end of this method and
        // subclasses use logger and presenter right after super.onCreate.
        injectDependencies(getApplicationComponent());

        setContentView(getLayoutResource());
        // Binding needs the views from setContentView, and the toolbar it fills is used on the
        // next line.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (toolbarBackButtonNeeded) {
            // setSupportActionBar has just been given the bound toolbar, so the action bar exists
            // here.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if (beamAvailability.isBeamAvailable()) {
            // getDefaultAdapter returns null on a device with no NFC hardware, so the field can
            // stay null even here.
            nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button goes through onBackPressed, so a subclass that guards back (unsaved edits)
        // guards up as well; otherwise the screen closes.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
