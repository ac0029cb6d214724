/*
 * Dagger singleton component built through its factory from the Application instance, which then
 * injects fields into the two fragments using AppModule's bindings.
 */
package metro.amateurapps.com.cairometro.di

import android.app.Application
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import metro.amateurapps.com.cairometro.fromto.ui.FromToFragment
import metro.amateurapps.com.cairometro.fromto.ui.RouteMapFragment

@Singleton
@Component(modules = [AppModule::class])
interface AppComponent {

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance application: Application): AppComponent
    }

    fun inject(fragment: FromToFragment)
    fun inject(fragment: RouteMapFragment)
}
