/*
 * Stores rows through each DAO of a freshly built AppDatabase and reads them back. The tests check
 * which inserts replace a row and which add one, and how lookups filter by point and type. They
 * also check how an empty result shows: as an empty list for list queries, and as an error for
 * single-row Singles.
 */
package app.dao

import android.app.Application
import app.model.*
import com.garvenor.dornet.data.database.AppDatabase
import com.garvenor.dornet.data.database.entity.DescriptionEntity
import org.junit.After
import android.database.SQLException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The photo, review, service, giveaway and push-acknowledgement DAOs through the program's database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PointDetailAndBonusDaoTest {
    /**
     * Each test gets its own database from the Robolectric application, and close releases it
     * afterwards so no rows carry over.
     */
    private val db = AppDatabase.build(RuntimeEnvironment.getApplication())

    @After
    fun close() = db.close()

    @Test
    fun photosAreReadByPointAndTypeAndReplacedById() {
        val photos = db.photoDao()
        photos.insert(PhotoEntity(1, "https://a/1.jpg", "1", "p1", "parking"))
        photos.insert(PhotoEntity(2, "https://a/2.jpg", "0", "p1", "wash"))
        photos.insert(PhotoEntity(1, "https://a/1b.jpg", "1", "p1", "parking"))

        // Only 1b comes back: id 2 is filed under wash, and the second insert of id 1 replaced the
        // first row instead of adding one; an unknown point gives an empty list, not an error.
        assertEquals(listOf("https://a/1b.jpg"), photos.findPhotosById("p1", "parking").blockingGet().map { it.url })
        assertTrue(photos.findPhotosById("p2", "parking").blockingGet().isEmpty())
    }

    @Test
    fun aPointsLatestDescriptionIsReadBack() {
        val descriptions = db.descriptionDao()
        // All three rows pass id 0, and the lookup is expected to return the one inserted last for
        // p1 and parking.
        descriptions.insert(DescriptionEntity(0, "Старое описание", "p1", "parking"))
        descriptions.insert(DescriptionEntity(0, "Новое описание", "p1", "parking"))
        descriptions.insert(DescriptionEntity(0, "Мойка", "p1", "wash"))

        assertEquals("Новое описание", descriptions.findDescriptionByIdAndType("p1", "parking").blockingGet().description)
        // Unlike the photo list, this Single fails when no row matches, so await collects exactly
        // one error instead of a value.
        assertEquals(1, descriptions.findDescriptionByIdAndType("p2", "parking").test().await().errorCount())
    }

    @Test
    fun reviewsComeInPagesOfTenFromARowOffset() {
        val reviews = db.reviewDao()
        (1..12).forEach { reviews.insertReview(review("r$it", "p1")) }
        reviews.insertReview(review("other", "p2"))

        // Twelve p1 reviews are paged by row offset: offset 0 gives 10 rows, offset 10 gives the
        // remaining 2, and the p2 row never counts.
        assertEquals(10, reviews.findReviewsById("p1", "parking", 0).blockingGet().size)
        val secondPage = reviews.findReviewsById("p1", "parking", 10).blockingGet()
        assertEquals(2, secondPage.size)
        assertEquals("Иван", secondPage.first().reviewerName)
    }

    @Test
    fun servicesOfAPointAndDriverServicesAreStoredAndRead() {
        val services = db.roomServiceDao()
        services.insertService(ServiceEntity("p1", 1, 0, 1, 0, 1, 1, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1, 0))
        // Both driver services pass id 0 and both are read back for point 5, which the query takes
        // as the string "5".
        services.insertDriverService(DriverServiceEntity(0, 5, 10, "Душ", 1))
        services.insertDriverService(DriverServiceEntity(0, 5, 11, "Прачечная", 0))

        val service = services.findServicesById("p1").blockingGet().single()
        assertEquals(listOf(1, 1, 1, 0), listOf(service.fense, service.wifi, service.parksRefs, service.parksTrals))
        assertEquals(listOf("Душ", "Прачечная"), services.findDriverServicesByPoint("5").blockingGet().map { it.title })
    }

    @Test
    fun giveawaysAndBonusesAreCachedForTheDriver() {
        val giveaways = db.giveawayDao()
        giveaways.insertGiveawayInfo(GiveawayInfoEntity("g1", "https://g/1", "available"))
        giveaways.insertActiveGiveaway(ActiveGiveawayEntity("g1", "Розыгрыш", "2024-01-01", "2024-02-01", "", ""))
        giveaways.insertBonus(BonusEntity("7", "150"))
        // Key 7 is stored again, now with 200, and both getBonus and findBonus are expected to
        // give the later value.
        giveaways.insertBonus(BonusEntity("7", "200"))
        giveaways.insertBonusType(BonusTypeEntity("1", "Душ", "100", "", "", ""))
        giveaways.insertUnusedBonus(UnusedBonusEntity("u1", "Душ", "CODE", "", "", true, "7", "", 1))
        giveaways.insertNonactivatedBonus(DriverTypeInfo(0, "Душ", "7"))
        // Two identical non-activated bonuses with id 0 are both kept, as the raw count on
        // nonactivatedbonus below expects.
        giveaways.insertNonactivatedBonus(DriverTypeInfo(0, "Душ", "7"))

        assertEquals("available", giveaways.findGiveawayInfo("g1").blockingGet().single().availability)
        assertEquals(listOf("2024-02-01"), giveaways.findActiveGiveaways().blockingGet().map { it.endedAt })
        assertEquals(1, giveaways.getActiveGiveaways().size)
        assertEquals("200", giveaways.getBonus().bonus)
        assertEquals("200", giveaways.findBonus().blockingGet().bonus)
        db.openHelper.readableDatabase.query("SELECT count(*) FROM nonactivatedbonus").use { it.moveToFirst(); assertEquals(2, it.getInt(0)) }

        // After these deletes the unusedbonus table is empty, and findBonus's Single fails with
        // one error.
        giveaways.deleteUnusedBonus("7")
        giveaways.deleteBonus()
        db.openHelper.readableDatabase.query("SELECT count(*) FROM unusedbonus").use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
        assertTrue(giveaways.findBonus().test().await().errorCount() == 1)
    }

    @Test
    fun pushAcknowledgementsQueueInOrderAndLeaveWhenSent() {
        val acks = db.pushAckEventDao()
        val first = acks.insert(PushAckEventEntity(deliveryId = "d1", type = "delivered", at = "t1"))
        val second = acks.insert(PushAckEventEntity(deliveryId = "d1", type = "opened", at = "t2"))
        val third = acks.insert(PushAckEventEntity(deliveryId = "d2", type = "delivered", at = "t3"))
        // Insert returns the new row id; reusing third's id as an explicit key collides with an
        // existing row and throws SQLException.
        assertThrows(SQLException::class.java) { acks.insert(PushAckEventEntity(third, "d3", "opened", "t4")) }

        // loadBatch(2) returns the first two rows in insertion order, so dropping one leaves
        // second's opened event; once first and second are deleted, only d2 remains.
        assertEquals(listOf("opened" to second), acks.loadBatch(2).drop(1).map { it.type to it.ackId })
        acks.deleteByIds(listOf(first, second))
        assertEquals(listOf("d2"), acks.loadBatch(10).map { it.deliveryId })
    }

    private fun review(id: String, point: String) =
        ReviewEntity(id, 5, "Иван", "Иванов", "Иванович", "Хорошо", "5", "2024-01-01", point, "parking", "", "", "")
}
