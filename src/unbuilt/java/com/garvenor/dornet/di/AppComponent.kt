/*
 * Dagger singleton component that combines AppModule, ApiModule and DatabaseModule; its builder
 * takes the application Context as an instance binding, and inject fills the Application's
 * injected fields.
 */
package com.garvenor.dornet.di

import android.content.Context
import com.garvenor.dornet.Application
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class, ApiModule::class, DatabaseModule::class])
interface AppComponent {

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun context(appContext: Context): Builder

        fun build(): AppComponent
    }

    fun inject(application: Application)
}
