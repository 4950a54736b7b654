package app.ui.binding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.Robolectric
import androidx.viewbinding.ViewBinding
import com.garvenor.dornet.R
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.annotation.Config

/** Every binding of app.ui.binding inflates its own layout under the app theme and finds all its views. */
@RunWith(ParameterizedRobolectricTestRunner::class)
@Config(application = Application::class)
class BindingInflateTest(private val name: String) {

    @Test
    fun inflatesAndBinds() {
        // inside an activity, as a screen inflates it: a map or a fragment declared in a layout needs its FragmentManager
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        // the Play services version a map fragment checks, as an installed app's merged manifest carries it
        shadowOf(activity.packageManager).getInternalMutablePackageInfo(activity.packageName).applicationInfo.metaData =
            Bundle().apply { putInt("com.google.android.gms.version", activity.resources.getInteger(R.integer.google_play_services_version)) }
        val context = ContextThemeWrapper(activity, R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val parent = FrameLayout(context)
        val type = Class.forName("app.ui.binding.$name")
        val inflate = inflateMethod(type)
        val args = inflate.parameterTypes.map {
            when (it) {
                LayoutInflater::class.java -> inflater
                ViewGroup::class.java -> parent
                else -> false
            }
        }
        val binding = try {
            inflate.invoke(null, *args.toTypedArray()) as ViewBinding
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
        assertNotNull(binding.root)
        // every public view field is bound
        type.fields.filter { !Modifier.isStatic(it.modifiers) }.forEach {
            assertNotNull("$name.${it.name}", it.get(binding))
        }
    }

    companion object {
        private fun inflateMethod(type: Class<*>): Method = type.methods
            .filter { Modifier.isStatic(it.modifiers) && it.name.startsWith("inflate") }
            .filter { it.parameterTypes.firstOrNull() == LayoutInflater::class.java }
            .maxBy { it.parameterCount }

        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun bindings(): List<Array<Any>> {
            val dir = File("target/classes/app/ui/binding")
            val names = dir.list()!!.filter { it.endsWith("Binding.class") || Regex("Binding\\d+\\.class").containsMatchIn(it) }
                .map { it.removeSuffix(".class") }
                .filter { n -> Class.forName("app.ui.binding.$n").methods.any { it.name.startsWith("inflate") } }
                .sorted()
            assertTrue(names.size > 100)
            return names.map { arrayOf<Any>(it) }
        }
    }
}
