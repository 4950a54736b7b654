package app.banner

/**
 * A screen that shows the driver's banner and message: BannerPresenter reports to it. Each screen
 * overrides the callbacks it shows.
 */
interface FilterState {
    fun onError(throwable: Throwable?)

    fun showMessage(message: String) {}

    fun onBannerClosed() {}
}
