/*
 * Exercises RoadDaoImpl on a database built the way the app builds it, one fresh instance per
 * test. Each test inserts rows, mostly from Rows and the wash helper. It then checks road and id
 * lookups, replacement on a repeated key, favourite flags, and the user row's update and delete.
 * It also checks keyed caches and a Flowable that watches a table.
 */
package app.dao

import android.app.Application
import androidx.room.EmptyResultSetException
import app.model.*
import com.garvenor.dornet.data.database.AppDatabase
import app.dao.Rows.parking
import app.dao.Rows.user
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/** RoadDaoImpl through the database as the program builds it: points, roads, the user, favourites and caches. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoadDaoTest {
    private val db = AppDatabase.build(RuntimeEnvironment.getApplication())
    private val dao = db.roadDao()

    @After
    fun close() = db.close()

    @Test
    fun pointsAreReadBackByTheirRoad() {
        dao.insertParkings(arrayListOf(parking("p1", "М4"), parking("p2", "М10")))
        // Only p1 lies on М4, while getParkings returns both rows whatever their road.
        assertEquals(listOf("p1"), dao.getParkingsByRoad("М4").blockingGet().map { it.id })
        assertEquals(2, dao.getParkings().blockingGet().size)
    }

    @Test
    fun aPointIsFoundByItsIdAndAnUnknownIdFailsTheSingle() {
        dao.insertParkings(arrayListOf(parking("p1", "М4")))
        dao.insertWashes(arrayListOf(wash("w1", "М4")))
        dao.insertTires(arrayListOf(TiresEntity("ti1", "Шины", null, null, 1.0, 2.0, "М4", 1, null, 1, 4.0, "1", null, null, null, null, 4.5, 3, 0)))

        // Name, parksTrals and hasHotel read back the values Rows.parking stores; an unknown id
        // fails the Single with Room's EmptyResultSetException rather than emitting null.
        val parking = dao.getParkingById("p1").blockingGet()
        assertEquals(listOf("Стоянка p1", 1, 0), listOf(parking.name, parking.parksTrals, parking.hasHotel))
        assertEquals(24, dao.getWashById("w1").blockingGet().warmUp)
        assertEquals(4.5 to 3, dao.getTiresById("ti1").blockingGet().let { it.ratingPoints to it.reviewsCount })
        assertTrue(dao.getParkingById("nope").test().await().errors().single() is EmptyResultSetException)
    }

    @Test
    fun aRoadIsReplacedByItsId() {
        dao.insertParkingRoad(ParkingRoadEntity("1", "М4", 2))
        // The second road has the same id 1, so it replaces the first and one row remains with the
        // new name and sorting.
        dao.insertParkingRoad(ParkingRoadEntity("1", "М4 Дон", 3))
        val parkingRoad = dao.getParkingRoads().blockingGet().single()
        assertEquals("М4 Дон" to 3, parkingRoad.name to parkingRoad.sorting)
    }

    @Test
    fun favouritesAreMarkedOnTheirPointAndKeptInTheirOwnTable() {
        dao.insertParkings(arrayListOf(parking("p1", "М4"), parking("p2", "М4")))
        dao.insertAlignments(arrayListOf(AligmentsEntity("a1", "Развал", null, null, 1.0, 2.0, "М4", 1, null, 1, 4.0, "1", null, null, null, null, null, null, 0)))
        dao.insertTireServices(arrayListOf(RenleToEntity("r1", "Шиномонтаж", null, null, 1.0, 2.0, "М4", 1, null, 1, 4.0, null, null, null, null, null, null, null, 0, 1, 0, 1, 0, 1)))

        // Only p2 is flagged, and p1 keeps 0, so the id-sorted check below reads [0, 1].
        dao.updateParkingFavorite("p2", 1)
        dao.updateAlignmentFavorite("a1", 1)
        dao.updateRenleToFavorite("r1", 1)
        // Favourites also live in their own table, filled separately from the flags, and
        // deleteFavouritePoints empties it.
        dao.insertFavouritePoints(arrayListOf(FavouritePointsEntity("p2", "Стоянка", null, null, 1.0, 2.0, "М4", 1, null, 1, 4.0, "parking", "1", null, null, null, null, null, null, 1)))

        assertEquals(listOf(0, 1), dao.getParkings().blockingGet().sortedBy { it.id }.map { it.favorit })
        assertEquals(1, dao.getAlignmentById("a1").blockingGet().favorit)
        assertEquals(1, dao.getRenleToById("r1").blockingGet().favorit)
        assertEquals(listOf("parking"), dao.getFavouritePoints().map { it.category })
        dao.deleteFavouritePoints()
        assertTrue(dao.getFavouritePoints().isEmpty())
    }

    @Test
    fun theUserIsReplacedByDriverIdUpdatedAndDeleted() {
        // getStatus gives null while no user row exists.
        assertNull(dao.getStatus())
        dao.insertUser(user(7, "Иванов"))
        // The second insert for driver 7 replaces the first, leaving one user, Сидоров.
        dao.insertUser(user(7, "Сидоров"))
        assertEquals(listOf("Сидоров"), dao.getUsers().map { it.surname })

        dao.updateUser(7, "Кузнецов", "Пётр", "Ильич", "А777АА", "ВВ7777")
        // Driver 8 has no row, so this update changes nothing; the read-back still shows 7's new
        // values and the bonus of 150 from Rows.user.
        dao.updateUser(8, "Чужой", "", "", "", "")
        val updated = dao.getStatus()!!
        assertEquals(listOf("Кузнецов", "Пётр", "Ильич", "А777АА", "ВВ7777", 150),
            listOf(updated.surname, updated.name, updated.fatherName, updated.tractorNumber, updated.trailerNumber, updated.bonus))

        dao.deleteUsers()
        assertNull(dao.getStatus())
    }

    @Test
    fun clientAndDriverCachesAreKeptPerKey() {
        dao.insertClientCache(UserCacheEntity(1, "{\"user\":1}"))
        // Client cache id 1 is replaced by the second insert, while history caches for 7 and 8 sit
        // side by side and are looked up by the key as a string.
        dao.insertClientCache(UserCacheEntity(1, "{\"user\":2}"))
        dao.insertCompanyCache(CompanyCacheEntity(3, "{\"company\":3}"))
        dao.insertReviewsCache(ReviewCache(7, "[r7]"))
        dao.insertHistoryCache(HistoryCacheEntity(7, "[h7]"))
        dao.insertHistoryCache(HistoryCacheEntity(8, "[h8]"))

        assertEquals("{\"user\":2}", dao.getClientCache().blockingGet().cacheUser)
        assertEquals("{\"company\":3}", dao.getCompanyCache().blockingGet().cacheCompany)
        assertEquals("[r7]", dao.getReviewsCache("7").blockingGet().cacheReviews)
        assertEquals("[h8]", dao.getHistoryCache("8").blockingGet().cacheHistory)
    }

    @Test
    fun mailPointsFlowableEmitsAgainWhenTheTableChanges() {
        val subscriber = dao.observeMailPoints().test()
        // The first emission is the current, empty table; inserting a mail point makes Room emit
        // again with one row, so the first two values have sizes 0 and 1.
        subscriber.awaitCount(1)
        dao.insertMailPoints(arrayListOf(MailPointEntity("m1", "Почта", null, null, 1.0, 2.0, "М4", 1, null, 1, null, null, null, null, null, 0)))
        subscriber.awaitCount(2)
        subscriber.awaitDone(0, TimeUnit.MILLISECONDS)
        assertEquals(listOf(0, 1), subscriber.values().take(2).map { it.size })
        // Room's Flowable keeps watching the table and does not complete, so the test disposes it.
        subscriber.dispose()
    }

    companion object {
        /**
         * Builds a wash on the given road; the fixed 24 at the end is what getWashById's warmUp
         * check expects.
         */
        fun wash(id: String, road: String) = WashEntity(
            id, "Мойка", null, null, 55.0, 37.0, road, 10, null, 1, 4.0, "1", null, null, null, "24/7", null, null, 0, 1, 0, 1, 0, 1, 24)
    }
}
