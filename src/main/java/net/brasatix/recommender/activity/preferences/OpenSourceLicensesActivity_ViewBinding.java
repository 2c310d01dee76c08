/*
 * Binds the nine license TextViews of the licenses layout to an OpenSourceLicensesActivity's
 * fields and later releases them. The constructor runs the base binding first, then looks up each
 * view by id in the source view. unbind clears the base binding and sets every field back to null,
 * so the activity no longer holds the views.
 */
package net.brasatix.recommender.activity.preferences;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.brasatix.recommender.R;
import net.brasatix.recommender.activity.BaseActivity_ViewBinding;

public class OpenSourceLicensesActivity_ViewBinding<T extends OpenSourceLicensesActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public OpenSourceLicensesActivity_ViewBinding(T target, View source) {
    super(target, source);

    // A missing id, or a view of another type, makes the lookup fail with the quoted field name in
    // the error. Binding then fails at once rather than leaving a null field for onCreate to read.
    target.jsouplicense = Utils.findRequiredViewAsType(source, R.id.txtjsoup, "field 'jsouplicense'", TextView.class);
    target.retrofitlicense = Utils.findRequiredViewAsType(source, R.id.txtretrofit, "field 'retrofitlicense'", TextView.class);
    target.rxandroidlicense = Utils.findRequiredViewAsType(source, R.id.txtrxandroid, "field 'rxandroidlicense'", TextView.class);
    target.sqlbritelicense = Utils.findRequiredViewAsType(source, R.id.txtSqlbriteLicense, "field 'sqlbritelicense'", TextView.class);
    target.butterknifelicense = Utils.findRequiredViewAsType(source, R.id.txtButterknifeLicense, "field 'butterknifelicense'", TextView.class);
    target.daggerlicense = Utils.findRequiredViewAsType(source, R.id.txtDaggerLicense, "field 'daggerlicense'", TextView.class);
    target.jacksonlicense = Utils.findRequiredViewAsType(source, R.id.txtjackson, "field 'jacksonlicense'", TextView.class);
    target.v7license = Utils.findRequiredViewAsType(source, R.id.txtAndroiSupportLibraryLicense, "field 'v7license'", TextView.class);
    target.slf4jlicense = Utils.findRequiredViewAsType(source, R.id.txtSlf4jLicense, "field 'slf4jlicense'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is held in a local so the nulling below still reaches the activity after the base
    // unbind has run.
    OpenSourceLicensesActivity target = this.target;

    super.unbind();

    target.jsouplicense = null;
    target.retrofitlicense = null;
    target.rxandroidlicense = null;
    target.sqlbritelicense = null;
    target.butterknifelicense = null;
    target.daggerlicense = null;
    target.jacksonlicense = null;
    target.v7license = null;
    target.slf4jlicense = null;
  }
}
