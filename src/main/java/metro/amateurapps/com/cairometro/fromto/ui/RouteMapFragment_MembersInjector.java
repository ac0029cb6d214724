/*
 * Sets RouteMapFragment's fromToAlgorithm field the same way: each injectMembers call takes one
 * FromToCalculationAlgorithm from the provider and assigns it directly.
 */
package metro.amateurapps.com.cairometro.fromto.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import metro.amateurapps.com.cairometro.utils.FromToCalculationAlgorithm;

public final class RouteMapFragment_MembersInjector implements MembersInjector<RouteMapFragment> {
  private final Provider<FromToCalculationAlgorithm> fromToAlgorithmProvider;

  public RouteMapFragment_MembersInjector(
      Provider<FromToCalculationAlgorithm> fromToAlgorithmProvider) {
    this.fromToAlgorithmProvider = fromToAlgorithmProvider;
  }

  public static MembersInjector<RouteMapFragment> create(
      Provider<FromToCalculationAlgorithm> fromToAlgorithmProvider) {
    return new RouteMapFragment_MembersInjector(fromToAlgorithmProvider);
  }

  @Override
  public void injectMembers(RouteMapFragment instance) {
    // One get call per fragment injected; sharing depends on the provider.
    injectFromToAlgorithm(instance, fromToAlgorithmProvider.get());
  }

  public static void injectFromToAlgorithm(RouteMapFragment instance,
      FromToCalculationAlgorithm fromToAlgorithm) {
    // A direct assignment, so the field must be reachable from this package.
    instance.fromToAlgorithm = fromToAlgorithm;
  }
}
