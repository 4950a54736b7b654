/*
 * Supplies one log tag, the simple name of ListPresenter, that is computed once for the companion
 * object.
 */
package app.parkinglist

class LogTags {
    companion object {
        private val TAG = ListPresenter::class.java.simpleName
        fun getTag(): String {
            return TAG;
        }
    }
}
