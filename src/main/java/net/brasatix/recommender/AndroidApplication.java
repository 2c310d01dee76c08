package net.brasatix.recommender;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import net.brasatix.recommender.ioc.ApplicationModule;
import net.brasatix.recommender.ioc.DaggerIApplicationComponent;
import net.brasatix.recommender.ioc.IApplicationComponent;

/**
 * The application: builds the application-wide Dagger graph once, when the process starts, and
 * hands it to the activities and fragments that build their own components on top of it.
 */
public class AndroidApplication extends Application {
    /**
     * Null until onCreate below has run; the activities only read it later.
     */
    private IApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Built before any activity is created, so getApplicationComponent never returns null to
        // them.
        applicationComponent = DaggerIApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    public IApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    /**
     * The versionName of this package, or an empty string when the package manager cannot find it.
     */
    public static String getVersionName(Context context) {
        try {
            // Flags 0 ask for the basic package info only, which is enough for versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Callers get a string here rather than having to catch the checked exception.
            return "";
        }
    }
}
