/*
 * Wraps the photo list; the default makes it empty when the key is absent.
 */
package com.garvenor.dornet.data.api.model

data class Photos(
    var photos :ArrayList<Photo> = ArrayList()
)
