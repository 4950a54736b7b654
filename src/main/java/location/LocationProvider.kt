package location

import pl.charmas.android.reactivelocation2.ReactiveLocationProvider

/** The name the client map gives reactive-location2's provider (android-reactive-location2, served). */
typealias LocationProvider = ReactiveLocationProvider
