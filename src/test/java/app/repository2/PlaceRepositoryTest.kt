package app.repository2

import android.app.Application
import app.mapper.DriverServiceMapper
import app.mapper.EntityMapper
import app.mapper.PhotoMapper
import app.mapper.ReviewMapper
import app.roads.PointsBackend
import com.garvenor.dornet.data.api.model.Parking
import com.garvenor.dornet.data.database.mapper.DescriptionMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaceRepositoryTest {
    private val backend = PointsBackend()
    private val db = backend.db
    private val repository = PlaceRepository(backend.apiService, PhotoMapper(), ReviewMapper(), DriverServiceMapper(),
        db.descriptionDao(), DescriptionMapper(), db.photoDao(), db.reviewDao(), db.roomServiceDao(), backend.dao,
        EntityMapper(), backend.ktorApi)

    @After
    fun tearDown() = backend.close()

    private fun savedParking(): Parking {
        val parking = backend.ktorApi.let { kotlinx.coroutines.runBlocking { it.fetchParkingData("58922", null) } }
            .getOrThrow().parkings!!.first { it.id == "11" }
        backend.dao.insertParkings(arrayListOf(EntityMapper().toParkingEntity(parking)))
        return parking
    }

    @Test
    fun aPointOpensWithItsPhotosReviewsAndServices() {
        backend.signIn()
        val parking = repository.getModelById(savedParking().id, "p").blockingGet()
        assertEquals("Стоянка «Дальнобойщик»", parking.name)

        assertEquals(2, repository.fetchPhotos(parking, "p").blockingGet().photos.size)
        val reviews = repository.fetchReviews(parking, 1, "p").blockingGet().reviews
        assertTrue(reviews.any { it.review == "Хорошая охрана, горячий душ." })
        assertTrue(repository.assignDriverService(parking.id, "58922").blockingGet().isNotEmpty())
        // the reviews were kept for offline use
        assertEquals(reviews.size, db.reviewDao().fetchPage("11", "parking", 0).blockingGet().size)
    }

    private fun favourites() = backend.server.state.driver("58922")["favourites"].asJsonArray.map { f -> f.asJsonArray.map { it.asString } }

    @Test
    fun aFavouriteIsAddedAndRemovedOnTheServerAndMarkedOnTheSavedPoint() {
        backend.signIn()
        savedParking()
        repository.addParkingCache("11").blockingGet()
        assertEquals(1, backend.dao.findById("11").blockingGet().favorit)
        assertTrue(listOf("p", "11") in favourites())

        repository.deleteParking("11").blockingGet()
        assertTrue(listOf("p", "11") !in favourites())
    }
}
