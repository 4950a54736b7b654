/*
 * Holds the log tag used by MyFavouritesPresenter's error logging.
 */
@file:JvmName("MyFavouritesPresenterKt")

package com.garvenor.dornet.ui.profile.favourites

internal val TAG = "MyFavouritesPresenter"
