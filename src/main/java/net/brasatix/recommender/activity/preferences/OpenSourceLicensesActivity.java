/*
 * Shows the license texts of bundled libraries, reading each from a text file in the app's assets
 * into its own TextView when the screen is created. onCreate calls the private reader once per
 * file, pairing an asset path with a bound view, and the reader joins the file's lines and sets
 * the text. Failures are logged with the file name rather than thrown. A missing or unreadable
 * file therefore leaves its view with whatever was read, possibly an empty string.
 */
package net.brasatix.recommender.activity.preferences;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import net.brasatix.recommender.R;
import net.brasatix.recommender.activity.BaseActivity;
import net.brasatix.recommender.ioc.IApplicationComponent;

public class OpenSourceLicensesActivity extends BaseActivity {
    @BindView(R.id.txtjsoup)protected TextView jsouplicense;
    @BindView(R.id.txtretrofit)protected TextView retrofitlicense;
    @BindView(R.id.txtrxandroid)protected TextView rxandroidlicense;
    @BindView(R.id.txtSqlbriteLicense)protected TextView sqlbritelicense;
    @BindView(R.id.txtButterknifeLicense)protected TextView butterknifelicense;
    @BindView(R.id.txtDaggerLicense)protected TextView daggerlicense;
    @BindView(R.id.txtjackson)protected TextView jacksonlicense;
    @BindView(R.id.txtAndroiSupportLibraryLicense)protected TextView v7license;
    @BindView(R.id.txtSlf4jLicense)protected TextView slf4jlicense;

    @Override
    protected void injectDependencies(IApplicationComponent graph) {
        // Hands the activity to the component graph, which sets the injected fields inherited from
        // the base class, including the logger used below.
        graph.inject(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_open_source_licenses;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        logger.getCurrentApplicationLogger().debug("OSLicensesActivity.onCreate()");

        // Each call reads one asset on the calling thread, here the UI thread. The path and the
        // target view are linked only by being passed together on the same line.
        getTextFromFile(getApplicationContext(), "license/butterknife.txt", butterknifelicense);
        getTextFromFile(getApplicationContext(), "license/sqlbrite.txt", sqlbritelicense);
        getTextFromFile(getApplicationContext(), "license/retrofit.txt", retrofitlicense);
        getTextFromFile(getApplicationContext(), "license/jsoup.txt", jsouplicense);
        getTextFromFile(getApplicationContext(), "license/rxandroid.txt", rxandroidlicense);
        getTextFromFile(getApplicationContext(), "license/dagger2.txt", daggerlicense);
        getTextFromFile(getApplicationContext(), "license/androidsupportlibraryv7.txt", v7license);
        getTextFromFile(getApplicationContext(), "license/jackson.txt", jacksonlicense);
        getTextFromFile(getApplicationContext(), "license/slf4j.txt", slf4jlicense);
    }

    /**
     * Reads the asset line by line and sets the joined text on the view. A read error stops
     * reading, but the text gathered up to that point is still set.
     */
    private void getTextFromFile(Context context, String fileName, TextView view) {
        StringBuffer output = new StringBuffer();
        InputStream is = null;
        BufferedReader reader = null;
        String line;

        try {
            is = context.getAssets().open(fileName);
            logger.getCurrentApplicationLogger().debug("Opened {} Available {}", fileName, is.available());
            reader = new BufferedReader(new InputStreamReader(is));

            if (is != null) {
                while ((line = reader.readLine()) != null) {
                    // readLine strips line terminators, so a newline is added back after each
                    // line. A file ending without one still ends with a newline here, and an empty
                    // file gives an empty string.
                    output.append(line + "\n");
                }
            }
        } catch (IOException ex) {
            logger.getCurrentApplicationLogger().error("Error reading {}", fileName, ex);
        } finally {
            // Closing happens in finally so the streams are released even when reading fails. An
            // error while closing is logged separately from a read error.
            try {
                if (reader != null) {
                    reader.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException ex) {
                logger.getCurrentApplicationLogger().error("Error closing {}", fileName, ex);
            }
        }

        view.setText(output.toString());
    }


}
