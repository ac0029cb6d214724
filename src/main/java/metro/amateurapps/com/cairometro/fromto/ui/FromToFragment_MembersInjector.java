/*
 * Fills FromToFragment's injected field. The provider given at construction yields one
 * FromToCalculationAlgorithm per injectMembers call, and that instance is assigned straight into
 * the fragment's package-visible field.
 */
package metro.amateurapps.com.cairometro.fromto.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import metro.amateurapps.com.cairometro.utils.FromToCalculationAlgorithm;

public final class FromToFragment_MembersInjector implements MembersInjector<FromToFragment> {
  private final Provider<FromToCalculationAlgorithm> fromToCalculationAlgorithmProvider;

  public FromToFragment_MembersInjector(
      Provider<FromToCalculationAlgorithm> fromToCalculationAlgorithmProvider) {
    this.fromToCalculationAlgorithmProvider = fromToCalculationAlgorithmProvider;
  }

  public static MembersInjector<FromToFragment> create(
      Provider<FromToCalculationAlgorithm> fromToCalculationAlgorithmProvider) {
    return new FromToFragment_MembersInjector(fromToCalculationAlgorithmProvider);
  }

  /**
   * Calls get once per injected fragment, so whether fragments share an instance depends on the
   * provider.
   */
  @Override
  public void injectMembers(FromToFragment instance) {
    injectFromToCalculationAlgorithm(instance, fromToCalculationAlgorithmProvider.get());
  }

  /**
   * Static, so the field can be set without a provider; the direct write needs the field to be
   * visible within this package.
   */
  public static void injectFromToCalculationAlgorithm(FromToFragment instance,
      FromToCalculationAlgorithm fromToCalculationAlgorithm) {
    instance.fromToCalculationAlgorithm = fromToCalculationAlgorithm;
  }
}
