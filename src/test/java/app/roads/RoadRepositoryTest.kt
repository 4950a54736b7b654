package app.roads

import android.app.Application
import app.mapper.EntityMapper
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.data.api.model.Road
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoadRepositoryTest {
    private val backend = PointsBackend()
    private val repository = RoadRepository(backend.apiService, EntityMapper(), backend.dao, backend.ktorApi, backend.context)

    @After
    fun tearDown() = backend.close()

    private class Loaded : RoadRepository.ResultCallback {
        val done = CountDownLatch(1)
        var roads: List<String> = emptyList()
        var points: Map<String, List<String>> = emptyMap()
        var error: Throwable? = null
        override fun onResult(ref: ArrayList<Road>, result: ConcurrentHashMap<String, CopyOnWriteArrayList<BaseModel>>) {
            roads = ref.map { it.name }
            points = result.mapValues { (_, list) -> list.map { it.id } }
            done.countDown()
        }
        override fun onError(it: Throwable) { error = it; done.countDown() }
    }

    private fun load(category: String, filterType: Int, remote: Boolean) = Loaded().also {
        repository.loadCategory(category, null, filterType, it, remote)
        assertTrue(it.done.await(10, TimeUnit.SECONDS))
    }

    @Test
    fun pointsOfARoadAreOrderedByRoadPartThenKilometre() {
        backend.dao.insertParkingRoad(app.model.ParkingRoadEntity("1", "М-4", 1))
        fun at(id: String, part: Int, km: Int) = app.dao.Rows.parking(id, "М-4").apply { roadPartSorting = part; this.km = km }
        backend.dao.insertParkings(arrayListOf(at("a", 2, 5), at("b", 1, 90), at("c", 1, 30)))
        assertEquals(listOf("c", "b", "a"), load("parking", 0, false).points["М-4"])
    }

    @Test
    fun mailPointsComeUnderOneKeyWithoutRoads() {
        backend.signIn()
        val mail = load("mail", 0, true)
        assertTrue(mail.roads.isEmpty())
        assertEquals(setOf("mail"), mail.points.keys)
    }
}
