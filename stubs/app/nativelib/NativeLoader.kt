// Stands in for the native-library loader the application calls at start (a ReLinker-style loadLibrary). The
// library it names (sqlite3x, a native SQLite build) ships with no package served here and no code of the app
// calls into it, so a library the host lacks is logged and the start goes on.
package app.nativelib

import android.content.Context
import android.util.Log

object NativeLoader {
    @JvmStatic
    fun loadLibrary(context: Context, name: String) {
        try {
            System.loadLibrary(name)
        } catch (e: UnsatisfiedLinkError) {
            Log.w("NativeLoader", "lib$name is not on this host: ${e.message}")
        }
    }
}
