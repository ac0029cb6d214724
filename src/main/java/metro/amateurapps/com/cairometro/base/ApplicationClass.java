/*
 * Application subclass that sets up process-wide state once, before any activity is created. It
 * publishes itself and the application context through static getters, starts the Controller
 * singleton, initializes ads, loads the saved language, builds the Dagger component and
 * initializes Places.
 */
package metro.amateurapps.com.cairometro.base;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.libraries.places.api.Places;

import metro.amateurapps.com.cairometro.di.AppComponent;
import metro.amateurapps.com.cairometro.di.DaggerAppComponent;
import metro.amateurapps.com.cairometro.managers.Controller;
import metro.amateurapps.com.cairometro.managers.SharedPreferenceManager;

public class ApplicationClass extends Application {
    private static ApplicationClass instance;
    private static Context context;
    public static String appLanguage;
    public AppComponent appComponent;

    public static ApplicationClass getInstance() {
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    public static String getAppLanguage(){
        return appLanguage;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // These are assigned first so that code run by the calls below can already use getInstance
        // and getContext.
        instance = this;
        context = getApplicationContext();
        Controller.getInstance();
        MobileAds.initialize(this);
        // The language is read here because BaseActivity.attachBaseContext reads this field to
        // choose the locale, and that happens after this method returns.
        appLanguage = SharedPreferenceManager.getInstance().getAppLanguage();

        appComponent = DaggerAppComponent.factory().create(this);

        Places.initialize(this, "YOUR_PLACES_API_KEY");

   }

   public AppComponent getAppComponent(){
       return appComponent;
    }
}
