package com.garvenor.dornet.ui.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.banner.BannerDialog
import app.dao.Rows
import com.garvenor.dornet.PlayServicesDevice
import com.garvenor.dornet.assertSeen
import app.resources.ResourceIds
import app.resources.ResourceIdsFifth
import app.ui.binding.CardPairBinding
import app.ui.binding.FilterOptionsBinding
import app.ui.binding.RadioItemBinding
import app.ui.binding.RatedItemBinding
import app.util.AppUtils
import com.garvenor.dornet.R
import com.garvenor.dornet.tap
import com.garvenor.dornet.data.database.AppDatabase
import com.garvenor.dornet.ui.detail.DetailActivity
import com.garvenor.dornet.ui.detail.claim.ClaimDialog
import com.garvenor.dornet.ui.detail.imageviewer.ImageViewerActivity
import com.garvenor.dornet.ui.detail.rating.RatingDialog
import com.garvenor.dornet.ui.list.qr.QrActivity
import com.garvenor.dornet.ui.mainScreens.driver.MainScreenActivity
import com.garvenor.dornet.ui.mainScreens.driver.MapInfoActivity
import com.garvenor.dornet.ui.map.MapActivity
import com.garvenor.dornet.ui.map.MapPresenter
import com.garvenor.dornet.ui.viewmodels.MainViewModel
import com.google.android.material.chip.ChipGroup
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.RoadServer

/**
 * The point list of a category, opened as the driver home's tile opens it, under the manifest's Application and its
 * graph, against the road-service stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ListActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = RoadServer.start().also { System.setProperty(ApiClient.BASE_URL_PROPERTY, it.baseUrl) }
    private val db = AppDatabase.build(app)

    init {
        PlayServicesDevice.install(app)
        // The driver the seed data knows, signed in as the app stores it; the day theme, so the screen is not recreated.
        db.roadDao().insertUser(Rows.user(58922, "Петров"))
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("driver_id", "58922").putBoolean("is_signed", true).commit()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    /** The screens opened: closed with the test, as the process ends on a device (a live one would still take answers meant for the next test). */
    private val opened = mutableListOf<AutoCloseable>()

    @After
    fun tearDown() {
        opened.forEach { it.close() }
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        server.stop()
        db.close()
    }

    /** Runs the main looper until [done] holds, read each time right after the looper ran (the screen as it is now), for at most 30 s. */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        shadowOf(Looper.getMainLooper()).idle()
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(done())
    }

    /** The screen of [type] that [from] started (past others it started, such as the home's popup), opened as the program opens it. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = generateSequence { shadowOf(from).nextStartedActivity }.first { it.component?.className == type.name }
        return Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()
    }

    /** The driver home (the start's screen for a signed driver) and a tap on its tile labelled [labelId], [online] once
     *  the home has the server's driver (its tiles show the stored one before, and open the list as for a guest). */
    private fun openList(labelId: Int = ResourceIdsFifth.parkingLabel, online: Boolean = true, onTheList: Boolean = true): ListActivity {
        val home = Robolectric.buildActivity(MainScreenActivity::class.java).also { opened += it }.setup().get()
        val label = home.getString(labelId)
        var tile: View? = null
        until {
            tile = home.findViewById<RecyclerView>(ResourceIds.main_list)?.let { rows(it).find { CardPairBinding.bind(it).label.run { isShown && text == label } } }
            // the stored driver and the availability bind the tiles anew too, in whichever order they come
            tile != null && ViewModelProvider(home)[MainViewModel::class.java].run {
                userLoadedLiveData.value != null && availabilityLiveData.value != null && (!online || userLiveData.value != null) }
        }
        assertSeen(CardPairBinding.bind(tile!!).label)
        tap(tile!!)
        return next(home, ListActivity::class.java).also { if (onTheList) toTheList(it) }
    }

    /** 'Списком': the page opens on its map, the switch turns it to the list. */
    private fun toTheList(activity: ListActivity) {
        assertEquals(activity.getString(R.string.swipe_to_list), activity.findViewById<TextView>(R.id.buttonSwipeText).text.toString())
        tap(activity.findViewById(R.id.buttonSwipe))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        repeat(2) { activity.findViewById<View>(R.id.listViewPager).computeScroll() } // the frames that end the swipe (Robolectric draws none)
    }

    /** The rows a list shows on the screen. */
    private fun rows(list: RecyclerView): List<View> {
        shadowOf(Looper.getMainLooper()).idle()
        return (0 until list.childCount).map(list::getChildAt)
    }

    /** The rows of points (not of road parts) the list page shows. */
    private fun pointRows(activity: ListActivity) =
        rows(activity.findViewById(R.id.recyclerView)).filter { it.findViewById<View>(ResourceIds.label) != null }.map(RatedItemBinding::bind)

    /** The point's row at [position] of the list page, scrolled onto the screen as a person scrolls; null for a road's row. */
    private fun pointAt(list: RecyclerView, position: Int): RatedItemBinding? {
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { it.findViewById<View>(ResourceIds.label) != null }?.let(RatedItemBinding::bind)
    }

    /** The names of the points the list page shows, each read once the list is scrolled to it; the list is left at its top. */
    private fun shownPoints(activity: ListActivity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val names = (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { pointAt(list, it)?.summary?.takeIf { it.isShown }?.also(::assertSeen)?.text?.toString() }
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        return names
    }

    /** The row of the point named [name], scrolled onto the screen. */
    private fun pointRow(activity: ListActivity, name: String): RatedItemBinding = activity.findViewById<RecyclerView>(R.id.recyclerView).let { list ->
        (0 until list.adapter!!.itemCount).firstNotNullOf { position -> pointAt(list, position)?.takeIf { it.summary.text.toString() == name } }
    }

    private fun roads(activity: ListActivity): List<String> {
        val chips = activity.findViewById<ChipGroup>(R.id.chipGroup)
        return (0 until chips.childCount).map { (chips.getChildAt(it) as TextView).also(::assertSeen).text.toString() }
    }

    @Test
    fun aCategoryShowsTheServersRoadsInTheListAndItsPointsOnTheMapTabAndARoadsChipNarrowsTheList() {
        val activity = openList()
        val map = activity.findViewById<TextView>(R.id.mapFragmentState)

        until { roads(activity).size == 2 && map.text.toString() == activity.getString(R.string.map_points_count, 2) }
        assertEquals(listOf("М-11 «Нева»", "М-4 «Дон»"), roads(activity))
        assertEquals(listOf("Стоянка «Дальнобойщик»", "Стоянка «Валдай»"), shownPoints(activity).sorted().reversed())

        val chips = activity.findViewById<ChipGroup>(R.id.chipGroup)
        val selector = activity.findViewById<TextView>(R.id.selectorText)
        assertEquals("Все дороги", selector.also(::assertSeen).text.toString())
        assertSeen(activity.findViewById(R.id.closeSelectorButton))
        // the selector opens its panel; a road's chip picks the road and closes it
        tap(activity.findViewById(R.id.cardPrimary))
        assertEquals("Выберите дорогу", (activity.findViewById<ViewGroup>(R.id.linearSelect).getChildAt(0) as TextView).also(::assertSeen).text.toString())
        tap((0 until chips.childCount).map(chips::getChildAt).single { (it as TextView).text == "М-4 «Дон»" })
        until { shownPoints(activity) == listOf("Стоянка «Дальнобойщик»") }
        assertEquals("Дорога: М-4 «Дон»", selector.also(::assertSeen).text.toString())
        // the selector, tapped, lets go of the road
        tap(activity.findViewById(R.id.cardPrimary))
        until { shownPoints(activity).size == 2 }
        assertEquals("Все дороги", selector.also(::assertSeen).text.toString())
    }

    @Test
    fun theShowerFilterNarrowsTheListToThePointsWithAShowerAndTheListSaysWhenNoneIsLeft() {
        val activity = openList()
        until { shownPoints(activity).size == 2 }
        fun sheet(): FilterOptionsBinding {
            tap(activity.findViewById(R.id.buttonFilter))
            return FilterOptionsBinding.bind((ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))
        }

        val options = sheet()
        assertEquals(listOf("Кафе", "Душ", "Гостиница", "Все", "Места для тралов", "Места для рефрижераторов"),
            with(options) { listOf(checkBoxOne, checkBoxThree, checkBoxTwo, radioParksAll, radioParksTrals, radioParksRefs) }.map { assertSeen(it); it.text.toString() })
        tap(options.checkBoxThree)
        tap(options.applyButton)
        until { shownPoints(activity) == listOf("Стоянка «Дальнобойщик»") }

        // no parking has both a shower and a hotel
        with(sheet()) { tap(checkBoxTwo); tap(applyButton) }
        until { shownPoints(activity).isEmpty() }
        assertSeen(activity.findViewById(R.id.subtitleText))
    }

    @Test
    fun theWashListsFeaturesFilterTakesATapAndKeepsThePointsWithTheTappedFeature() {
        val activity = openList(ResourceIdsFifth.washingLabel, onTheList = false)
        // the driver's wash service is on: the map page says its QR is available
        val status = activity.findViewById<TextView>(R.id.qrCodeStatusText)
        until { status.text.toString() == "QR-код доступен" }
        assertSeen(status)
        toTheList(activity)
        until { shownPoints(activity).size == 2 }
        tap(activity.findViewById(R.id.buttonFilter))
        val sheet = ShadowDialog.getLatestDialog()
        val rows = sheet.findViewById<ViewGroup>(R.id.featureList).let { list -> (0 until list.childCount).map { RadioItemBinding.bind(list.getChildAt(it)) } }
        // the first row is "all services"; the others, the features of the list's first point
        assertEquals("Все услуги", rows.first().textLabel.also(::assertSeen).text.toString())
        val feature = rows.last()
        val label = feature.textLabel.also(::assertSeen).text.toString()
        tap(feature.layoutItem)
        assertTrue(feature.radioButton.isChecked)
        tap(sheet.findViewById(R.id.buttonDone))

        val withIt = server.state.points.filter { it["cat"].asString == "w" }
            .filter { point -> point["features"].asJsonObject.entrySet().any { it.value.asInt == 1 && AppUtils.getCategoryLabel(it.key, activity) == label } }
        until { shownPoints(activity) == withIt.map { it["name"].asString } }

        // the wash opens with its reviews and photos and no error (a parking's services are not asked for)
        tap(pointRows(activity).first().image)
        val detail = next(activity, DetailActivity::class.java)
        until { detail.findViewById<RecyclerView>(R.id.detailReviews).adapter != null && detail.findViewById<androidx.viewpager.widget.ViewPager>(R.id.detailPhotos).adapter != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(detail.supportFragmentManager.fragments.any { it is BannerDialog })
    }

    @Test
    fun aServicesListShowsItsQrStatusThatOpensTheQrAndSaysWhenTheQrIsUnavailable() {
        val activity = openList(ResourceIdsFifth.showerLabel, onTheList = false)
        // the first open of a service's list shows how it works, each step filling its bar
        val info = next(activity, MapInfoActivity::class.java)
        listOf(R.id.progressStepOne, R.id.progressStepTwo, R.id.progressStepThree).forEachIndexed { step, bar ->
            if (step > 0) tap(info.findViewById(R.id.actionButton))
            assertEquals(100, info.findViewById<ProgressBar>(bar).also(::assertSeen).progress)
        }
        val status = activity.findViewById<TextView>(R.id.qrCodeStatusText)
        until { status.text.toString() == "QR-код на душ" }
        assertSeen(activity.findViewById(R.id.qrCodeDescription))
        assertEquals("Показать QR-код", (activity.findViewById<ViewGroup>(R.id.lytShowQrTop).getChildAt(1) as TextView).also(::assertSeen).text.toString())
        tap(activity.findViewById(R.id.qrCodeStatus))
        val intent = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.className == QrActivity::class.java.name }
        val screen = Robolectric.buildActivity(QrActivity::class.java, intent).setup()
        val qr = screen.get()
        until { qr.findViewById<ImageView>(R.id.iconImage).drawable != null }
        assertEquals(listOf("Ваш QR-код", "Покажите QR-код сотруднику точки"),
            listOf(R.id.bodyText, R.id.captionText).map { qr.findViewById<TextView>(it).also(::assertSeen).text.toString() })
        assertSeen(qr.findViewById(R.id.iconImage))
        assertEquals("Закрыть", qr.findViewById<TextView>(R.id.actionButton).text.toString())
        tap(qr.findViewById(R.id.actionButton))
        assertTrue(qr.isFinishing)
        screen.pause()
        // on the list page the QR waits at the bottom
        toTheList(activity)
        assertSeen(activity.findViewById(R.id.lytShowQrBottom))
        assertEquals("QR-код на душ", activity.findViewById<TextView>(R.id.captionText).also(::assertSeen).text.toString())

        server.state.driver("58922")["driver_services"].asJsonArray.map { it.asJsonObject }.single { it["id"].asInt == 200 }.addProperty("available", 0)
        val unavailable = openList(ResourceIdsFifth.showerLabel, onTheList = false).findViewById<TextView>(R.id.qrCodeStatusText)
        until { unavailable.text.toString() == "QR-код недоступен" }
        assertSeen(unavailable)
    }

    @Test
    fun eachParkingReadsItsSideOfTheRoadAndTheRefrigeratorFilterKeepsThoseWithRefrigeratorPlaces() {
        val activity = openList()
        until { shownPoints(activity).size == 2 }
        fun side(name: String) = pointRow(activity, name).author.also { assertSeen(it) }.text.toString()
        assertEquals("Справа по ходу, разворот, За АЗС", side("Стоянка «Дальнобойщик»"))
        assertEquals("Слева по ходу, Съезд 380", side("Стоянка «Валдай»"))

        tap(activity.findViewById(R.id.buttonFilter))
        val options = FilterOptionsBinding.bind((ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))
        tap(options.groupTwo)
        tap(options.applyButton)
        until { shownPoints(activity) == listOf("Стоянка «Дальнобойщик»") }
    }

    @Test
    fun withoutAConnectionTheStoredListShows() {
        val online = openList()
        // the list stores the server's points before it shows them
        until { roads(online).size == 2 && shownPoints(online).size == 2 }
        online.finish()
        server.stop()
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        // two more stored parkings on the М-4 around the server's (road part 1, 210 km)
        fun at(id: String, part: Int, km: Int) = Rows.parking(id, "М-4 «Дон»").apply { roadPartSorting = part; this.km = km }
        db.roadDao().insertParkings(arrayListOf(at("a", 2, 5), at("b", 1, 90)))

        val offline = openList(online = false)
        // the stored roads sorted by name, as the server's list shows them
        // a road's points by road part, then by kilometre
        val onTheM4 = listOf("Стоянка b", "Стоянка «Дальнобойщик»", "Стоянка a")
        until { roads(offline) == listOf("М-11 «Нева»", "М-4 «Дон»") && shownPoints(offline).filter { it in onTheM4 } == onTheM4 }
    }

    @Test
    fun theMailTileListsTheMailPointsUnderTheirRoad() {
        // the driver with the mail service on, at the server and as stored
        server.state.driver("58922")["active_services"].asJsonObject.addProperty("m", 1)
        db.roadDao().insertUser(Rows.user(58922, "Петров").apply { m = 1 })
        val activity = openList(ResourceIdsFifth.mailLabel)

        until { roads(activity) == listOf("М-4 «Дон»") }
        assertEquals(listOf("Почтовый пункт «Трасса-Почта»"), shownPoints(activity))
    }

    @Test
    fun aTappedPointOpensItsDetailAndTheDetailItsMap() {
        val activity = openList()
        until { shownPoints(activity).isNotEmpty() }
        val row = pointRows(activity).first()
        val name = row.summary.also(::assertSeen).text.toString()
        tap(row.image)

        val detail = next(activity, DetailActivity::class.java)
        until { detail.findViewById<TextView>(R.id.detailName)?.text.toString() == name }
        tap(detail.findViewById(R.id.detailRoute))
        val actions = detail.supportFragmentManager.findFragmentByTag("ActionsDialog")!!.requireView()
        assertEquals("Скопировать координаты", actions.findViewById<TextView>(R.id.actionsCopy).also(::assertSeen).text.toString())
        tap(actions.findViewById(R.id.actionsMap))

        val map = next(detail, MapActivity::class.java)
        assertTrue(map.presenter is MapPresenter)
        assertEquals(name, map.findViewById<androidx.appcompat.widget.Toolbar>(R.id.pointMapToolbar).title)
    }

    @Test
    fun aPointsRouteOpensTheNavigatorAtItsCoordinates() {
        val detail = openDetail()
        until { detail.findViewById<TextView>(R.id.detailName)?.text.toString() == "Стоянка «Дальнобойщик»" }
        tap(detail.findViewById(R.id.detailRoute))
        tap(detail.supportFragmentManager.findFragmentByTag("ActionsDialog")!!.requireView().findViewById(R.id.actionsRouting))
        val route = detail.supportFragmentManager.fragments.single { it is com.garvenor.dornet.ui.detail.RouteDialog }.requireView()
        assertEquals("Google Карты", route.findViewById<TextView>(R.id.routeGoogleLabel).also(::assertSeen).text.toString())
        tap(route.findViewById(R.id.routeGoogle))
        val navigator = shadowOf(detail).nextStartedActivity
        assertEquals("com.google.android.apps.maps" to "google.navigation:q=54.0712,37.6401", navigator.`package` to navigator.data.toString())
    }

    /** The detail of the parking «Дальнобойщик», opened by a tap on its row in the list. */
    private fun openDetail(): DetailActivity {
        val activity = openList()
        until { shownPoints(activity).size == 2 }
        tap(pointRow(activity, "Стоянка «Дальнобойщик»").image)
        return next(activity, DetailActivity::class.java)
    }

    @Test
    fun aPointsDetailShowsItsPhotosAndReviewsAndTogglesItAsAFavourite() {
        // the unanswered review was edited by its author
        server.state.reviews.single { it["id"].asString == "2" }.addProperty("date_edited", "26-11-2026 09:00:00")
        val detail = openDetail()
        val reviews = detail.findViewById<RecyclerView>(R.id.detailReviews)
        val photos = detail.findViewById<androidx.viewpager.widget.ViewPager>(R.id.detailPhotos)
        until { photos.adapter?.count == 2 && reviews.adapter != null && detail.findViewById<RecyclerView>(R.id.detailServices).adapter != null }
        assertTrue(rows(reviews).any { "Хорошая охрана, горячий душ." in textsOf(it) })
        // the review's date and its answer's, as the server's dates read
        val review = rows(reviews).single { "Хорошая охрана, горячий душ." in textsOf(it) }
        assertEquals(listOf("20.11.2026", "21.11.2026"), listOf(R.id.reviewDate, R.id.answerDate).map { review.findViewById<TextView>(it).also(::assertSeen).text.toString() })
        assertFalse(review.findViewById<View>(R.id.txt_edited).isShown)
        // the edited review says so, and shows no answer
        val edited = rows(reviews).single { "Кафе работает круглосуточно." in textsOf(it) }
        assertEquals("Отзыв изменён", edited.findViewById<TextView>(R.id.txt_edited).also(::assertSeen).text.toString())
        assertFalse(listOf(R.id.answerName, R.id.answerDate, R.id.answerText).any { edited.findViewById<View>(it).isShown })
        // a service reads as its icon and name
        val service = rows(detail.findViewById(R.id.detailServices)).first()
        listOf(R.id.serviceIcon, R.id.serviceText).forEach { assertSeen(service.findViewById(it)) }
        assertFalse(service.findViewById<View>(R.id.serviceImage).isShown)
        // the driver's services at the point read by their names
        val driverServices = detail.findViewById<TextView>(R.id.detailDriverServices)
        until { driverServices.text.isNotEmpty() }
        assertEquals("Кафе\nДуш", driverServices.also(::assertSeen).text.toString())
        // a photo opens the viewer with the point's photos; its close picture leaves it
        tap(photos.getChildAt(0).findViewById(R.id.image))
        val viewer = next(detail, ImageViewerActivity::class.java)
        val page = { viewer.getViewPager()!!.getChildAt(0).findViewById<ImageView>(R.id.ivPage) }
        until { viewer.getViewPager()?.adapter?.count == 2 && page().drawable != null }
        assertSeen(page())
        tap(viewer.findViewById(R.id.pagerImage))
        assertTrue(viewer.isFinishing)

        fun favourites() = server.state.driver("58922")["favourites"].asJsonArray.map { f -> f.asJsonArray.map { it.asString } }
        tap(detail.findViewById(R.id.detailFavourite))
        until { listOf("p", "11") in favourites() }
        tap(detail.findViewById(R.id.detailFavourite))
        until { listOf("p", "11") !in favourites() }
    }

    @Test
    fun aRatingFromThePointsDetailReachesItsReviewsAsTheSignedInDrivers() {
        val detail = openDetail()
        tap(detail.findViewById(R.id.detailRate))
        var dialog: RatingDialog? = null
        until { dialog = detail.supportFragmentManager.findFragmentByTag(RatingDialog::class.java.simpleName) as RatingDialog?; dialog?.view != null }
        dialog!!.requireView().findViewById<RatingBar>(R.id.reviewRate).also(::assertSeen).rating = 4f
        dialog!!.requireView().findViewById<EditText>(R.id.reviewText).also(::assertSeen).setText("Тихо, есть место")
        tap(dialog!!.requireView().findViewById(R.id.actionsSend))

        until { ShadowToast.getTextOfLatestToast() == detail.getString(R.string.review_success) }
        val left = server.state.reviews.single { it["cat"].asString == "p" && it["point_id"].asString == "11" && it["driver_id"].asInt == 58922 }
        assertEquals(listOf("4", "Тихо, есть место"), listOf(left["rate"].asString, left["review"].asString))
    }

    @Test
    fun aClaimOnAReviewOfThePointReachesTheServerFromTheSignedInDriver() {
        val detail = openDetail()
        val reviews = detail.findViewById<RecyclerView>(R.id.detailReviews)
        until { (reviews.adapter?.itemCount ?: 0) > 0 }
        val row = rows(reviews).first()
        val text = row.findViewById<TextView>(R.id.reviewText).also(::assertSeen).text.toString()
        tap(row.findViewById(R.id.img_claim))

        // the older dialog, its presenter from the application's dagger-android injector
        val dialog = detail.supportFragmentManager.findFragmentByTag(ClaimDialog::class.java.simpleName) as ClaimDialog
        val reason = dialog.requireView().findViewById<RadioGroup>(R.id.radioGroup).getChildAt(1) as TextView
        assertEquals("Оскорбления", reason.also(::assertSeen).text.toString())
        tap(reason)
        dialog.requireView().findViewById<EditText>(R.id.reviewText).also(::assertSeen).setText("грубость")
        tap(dialog.requireView().findViewById(R.id.actionsSend))
        until { detail.supportFragmentManager.findFragmentByTag("CallDialog") != null }

        val review = server.state.reviews.single { it.get("review").asString == text }
        val claim = server.state.claims.single()
        assertEquals(listOf("58922", review.get("id").asString, "Оскорбления грубость"),
            listOf("driver_id", "review_id", "claim_type").map { claim[it].asString })
    }

    private fun textsOf(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }
}
