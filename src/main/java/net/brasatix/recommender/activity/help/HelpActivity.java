/*
 * Shows the app's help page: once the base activity has set up the screen and injected fields, it
 * reads an HTML asset, turns it into styled text with the injected image getter, and shows it in a
 * bound text view with clickable links.
 */
package net.brasatix.recommender.activity.help;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import butterknife.BindView;

import javax.inject.Inject;

import net.brasatix.recommender.R;
import net.brasatix.recommender.activity.BaseActivity;
import net.brasatix.recommender.file.IAssetFile;
import net.brasatix.recommender.ioc.IApplicationComponent;

public class HelpActivity extends BaseActivity {

    @BindView(R.id.txtHelp) protected TextView txtHelp;

    @Inject Html.ImageGetter getter;
    @Inject IAssetFile assetFile;

    @Override
    protected void injectDependencies(IApplicationComponent component) {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag already holds while the base activity does its
        // setup.
        toolbarBackButtonNeeded = true;
        super.onCreate(savedInstanceState);

        logger.getCurrentApplicationLogger().debug("HelpActivity started");
        txtHelp.setMovementMethod(LinkMovementMethod.getInstance());

        // read the file
        getHtmlFromFile(getApplicationContext(),"help/help.html",txtHelp);
    }

    private void getHtmlFromFile(Context context, String path, TextView textView) {
        String contents  = assetFile.getFileContents(context,path);
        // Passing the injected getter lets img tags in the asset be resolved, while the null tag
        // handler leaves tags fromHtml does not know to its default handling.
        textView.setText(Html.fromHtml(contents, getter, null));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_help;
    }

}
