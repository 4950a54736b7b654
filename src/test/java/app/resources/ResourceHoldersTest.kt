package app.resources

import android.app.Application
import android.view.ContextThemeWrapper
import com.garvenor.dornet.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The id holders read the app's resources apk (on a Russian device): values, styleables that custom views read, pinned numbers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "ru")
class ResourceHoldersTest {
    private val context = RuntimeEnvironment.getApplication()
    private val res = context.resources

    @Test
    fun holdersReadTheirResources() {
        assertEquals("Нет соединения с интернетом. Проверьте подключение и попробуйте снова",
            res.getString(ResourceIdsFifth.networkErrorMessage))
        assertEquals("Дорога: М-4", res.getString(ResourceIdsFifth.selectorRoad, "М-4"))
        assertEquals("5 заказов", res.getQuantityString(ResourceIdsThird.item_count_plural, 5, 5))
        assertEquals("2 заказа", res.getQuantityString(ResourceIdsThird.item_count_plural, 2, 2))
        assertTrue(res.getColor(ColorIds.status5to6TextColor, null) != res.getColor(ColorIds.status5to6Background, null))
        // a name that can't be a file name points at its placeholder file, which has a size to show
        val icon = res.getDrawable(DrawableIds.icBack, null)
        assertTrue(icon.intrinsicWidth > 0)
        assertTrue(res.getDrawable(DrawableIds.optionIconOn, null).intrinsicWidth > 0)
    }

    @Test
    fun customViewsReadTheirAttributesFromAThemedContext() {
        val themed = ContextThemeWrapper(context, R.style.AppTheme)
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.labelText, "Чат")
            .addAttribute(R.attr.topMargin, "6dp")
            .addAttribute(R.attr.useDefaultStyle, "false")
            .addAttribute(R.attr.itemText, "@string/titleCommon")
            .build()
        val nav = themed.obtainStyledAttributes(attrs, ResourceStyleables.BottomNavigationDestination)
        assertEquals("Чат", nav.getString(ResourceStyleables.BottomNavigationDestination_labelText))
        assertTrue(nav.getDimension(ResourceStyleables.BottomNavigationDestination_topMargin, 0f) > 0f)
        nav.recycle()
        val option = themed.obtainStyledAttributes(attrs, ResourceStyleables.ServiceOptionView)
        assertEquals(false, option.getBoolean(ResourceStyleables.ServiceOptionView_useDefaultStyle, true))
        option.recycle()
        // ui/main/MainItem.kt reads the text at index 1 and the picture at 0
        val item = themed.obtainStyledAttributes(attrs, R.styleable.MainItem)
        assertEquals(ResourceIdsFifth.titleCommon, item.getResourceId(1, -1))
        assertEquals(-1, item.getResourceId(0, -1))
        item.recycle()
    }

    @Test
    fun pinnedNumbersNameTheirResources() {
        assertEquals("title", res.getResourceEntryName(0x7f0a05f6))
        assertEquals(ResourceIds.title, 0x7f0a05f6)
        assertEquals(res.getString(R.string.chat_system_disconnected), res.getString(0x7f1400df))
    }
}
