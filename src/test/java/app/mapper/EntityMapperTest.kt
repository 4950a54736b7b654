/*
 * Runs API models through EntityMapper and checks which fields survive and how lists are flattened
 * into columns. The parking test writes through toParkingEntity, reads back by id with blockingGet
 * from the app's database, and maps back with toParking. The driver test converts a UserModel to
 * an entity and back without touching the database.
 */
package app.mapper

import android.app.Application
import com.garvenor.dornet.data.api.model.ActiviveServices
import com.garvenor.dornet.data.api.model.DriverServices
import com.garvenor.dornet.data.api.model.Parking
import com.garvenor.dornet.data.api.model.Partner
import com.garvenor.dornet.data.api.model.Rating
import com.garvenor.dornet.data.api.model.UserModel
import com.garvenor.dornet.data.database.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Server points and the driver stored through the mapper and read back from the program's database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EntityMapperTest {
    private val mapper = EntityMapper()

    @Test
    fun aParkingKeepsItsNumbersAndDriverServicesThroughTheCache() {
        val parking = Parking().apply {
            id = "p1"; name = "Стоянка"; lattitude = "55.75"; longtitude = "37.6"; road = "М4"; km = "120"
            roadPartSorting = "2"; rating = Rating(4.5, "12"); ratingPoints = "4.4"; favorit = "1"
            driverServices = arrayListOf(202, 200); parksTrals = "1"; hasHotel = "1"
        }
        // Each test gets a fresh database, which is closed before the assertions run.
        val db = AppDatabase.build(RuntimeEnvironment.getApplication())
        db.roadDao().insertParkings(arrayListOf(mapper.toParkingEntity(parking)))
        val back = mapper.toParking(db.roadDao().getParkingById("p1").blockingGet())
        db.close()

        // The numbers stay strings through the round trip. For example, the rating count "12" and
        // the km value "120" return unchanged.
        assertEquals(listOf("55.75", "120", "2", "12", "4.4", "1"), listOf(back.lattitude, back.km, back.roadPartSorting, back.rating!!.count, back.ratingPoints, back.favorit))
        assertEquals(listOf(200, 0, 202), back.driverServices)
        // hasCafe is never set on the model, yet it reads back as "0". hasHotel keeps its "1".
        assertEquals("1" to "0", back.hasHotel to back.hasCafe)
    }

    @Test
    fun theDriverKeepsActiveServicesAndListsOnlyActivePartners() {
        val user = UserModel(7, "Иванов", "Иван", "Иванович", "79990000001", "А001АА", "11", "ВВ0001", "12",
            activeServices = ActiviveServices(1, 0, 1, 0, 1, 0),
            driverServices = arrayListOf(DriverServices(200, "shower", true), DriverServices(202, "cafe", false)),
            promocode = 3, partners = arrayListOf(Partner(1, 1, "Пётр", "Петров"), Partner(2, 0, "Олег", "Сидоров")))

        val entity = mapper.toUserEntity(user)
        val back = mapper.fromUserEntity(entity)

        // Of the two partners, only the first one, with status 1, is named in partnerName,
        // followed by a ", " separator. partnersCount still counts both, giving 2.
        assertEquals("Пётр Петров, " to 2, entity.partnerName to entity.partnersCount)
        // The cafe and shower flags are stored as flat columns, and each ID matches the driver
        // service with that name: shower 1 with ID 200, cafe 0 with ID 202.
        assertEquals(listOf(1, 200, 0, 202), listOf(entity.shower, entity.showerId, entity.cafe, entity.cafeId))
        assertEquals(user.activeServices, back.activeServices)
        // The two driver services read back as three entries. Only the first one is activated.
        assertEquals(listOf(true, false, false), back.driverServices!!.map { it.activated })
    }
}
