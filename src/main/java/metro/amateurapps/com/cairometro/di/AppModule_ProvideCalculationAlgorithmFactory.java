/*
 * Supplies the route calculation algorithm to the dependency graph: each get() call delegates to
 * the module's provider method and refuses a null result.
 */
package metro.amateurapps.com.cairometro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import metro.amateurapps.com.cairometro.utils.FromToCalculationAlgorithm;

public final class AppModule_ProvideCalculationAlgorithmFactory implements Factory<FromToCalculationAlgorithm> {
  private final AppModule module;

  public AppModule_ProvideCalculationAlgorithmFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FromToCalculationAlgorithm get() {
    return provideCalculationAlgorithm(module);
  }

  public static AppModule_ProvideCalculationAlgorithmFactory create(AppModule module) {
    return new AppModule_ProvideCalculationAlgorithmFactory(module);
  }

  public static FromToCalculationAlgorithm provideCalculationAlgorithm(AppModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, so callers of get() never receive null.
    return Preconditions.checkNotNull(instance.provideCalculationAlgorithm(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
