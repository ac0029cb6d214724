/*
 * Dagger module supplying FromToCalculationAlgorithm; the singleton scope makes every injection
 * within one component share one instance.
 */
package metro.amateurapps.com.cairometro.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import metro.amateurapps.com.cairometro.utils.FromToCalculationAlgorithm

@Module
class AppModule {

    @Singleton
    @Provides
    fun provideCalculationAlgorithm(): FromToCalculationAlgorithm {
        return FromToCalculationAlgorithm()
    }
}
