/*
 * Builds the app's dependency graph and injects the route calculation algorithm into the two
 * fragments. The nested factory creates a component with a new AppModule, and the constructor runs
 * initialize, which wraps the algorithm factory in a DoubleCheck provider. Each inject call then
 * reads that provider, so it must be set in the constructor before any injection happens.
 */
package metro.amateurapps.com.cairometro.di;

import android.app.Application;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import metro.amateurapps.com.cairometro.fromto.ui.FromToFragment;
import metro.amateurapps.com.cairometro.fromto.ui.FromToFragment_MembersInjector;
import metro.amateurapps.com.cairometro.fromto.ui.RouteMapFragment;
import metro.amateurapps.com.cairometro.fromto.ui.RouteMapFragment_MembersInjector;
import metro.amateurapps.com.cairometro.utils.FromToCalculationAlgorithm;

public final class DaggerAppComponent implements AppComponent {
  private Provider<FromToCalculationAlgorithm> provideCalculationAlgorithmProvider;

  private DaggerAppComponent(AppModule appModuleParam, Application applicationParam) {

    initialize(appModuleParam, applicationParam);

  }

  public static AppComponent.Factory factory() {
    return new Factory();
  }

  private void initialize(AppModule appModuleParam, Application applicationParam) {
    // DoubleCheck caches the first result, so the module method runs at most once per component
    // and both fragments share one algorithm object.
    this.provideCalculationAlgorithmProvider = DoubleCheck.provider(AppModule_ProvideCalculationAlgorithmFactory.create(appModuleParam));
  }

  @Override
  public void inject(FromToFragment fromToFragment) {
    injectFromToFragment(fromToFragment);
  }

  @Override
  public void inject(RouteMapFragment routeMapFragment) {
    injectRouteMapFragment(routeMapFragment);
  }

  private FromToFragment injectFromToFragment(FromToFragment instance) {
    FromToFragment_MembersInjector.injectFromToCalculationAlgorithm(instance, provideCalculationAlgorithmProvider.get());
    return instance;
  }

  private RouteMapFragment injectRouteMapFragment(RouteMapFragment instance) {
    RouteMapFragment_MembersInjector.injectFromToAlgorithm(instance, provideCalculationAlgorithmProvider.get());
    return instance;
  }

  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(Application applicationParam) {
      // Fails fast with a NullPointerException when no application is given.
      Preconditions.checkNotNull(applicationParam);
      return new DaggerAppComponent(new AppModule(), applicationParam);
    }
  }
}
