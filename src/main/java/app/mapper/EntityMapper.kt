package app.mapper

import app.model.AligmentsEntity
import app.model.FavouritePointsEntity
import app.model.MailPointEntity
import app.model.MailPointRoadEntity
import app.model.ParkingEntity
import app.model.ParkingRoadEntity
import app.model.RenleToEntity
import app.model.RenleToRoadEntity
import app.model.RoadItem
import app.model.ShopEntity
import app.model.ShopRoadEntity
import app.model.SortedItemEntity
import app.model.StoreEntity
import app.model.StoreRoadEntity
import app.model.TechInspectionEntity
import app.model.TentEntity
import app.model.TentRoadEntity
import app.model.TiresEntity
import app.model.UserModelEntity
import app.model.WashEntity
import app.model.WashRoadEntity
import com.garvenor.dornet.data.api.model.ActiviveServices
import com.garvenor.dornet.data.api.model.Aligment
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.data.api.model.DriverServices
import com.garvenor.dornet.data.api.model.MailPoint
import com.garvenor.dornet.data.api.model.Parking
import com.garvenor.dornet.data.api.model.Rating
import com.garvenor.dornet.data.api.model.RenleTo
import com.garvenor.dornet.data.api.model.Road
import com.garvenor.dornet.data.api.model.Shop
import com.garvenor.dornet.data.api.model.Store
import com.garvenor.dornet.data.api.model.TechInspection
import com.garvenor.dornet.data.api.model.Tent
import com.garvenor.dornet.data.api.model.Tires
import com.garvenor.dornet.data.api.model.UserModel
import com.garvenor.dornet.data.api.model.Wash

/**
 * Between the server's points, roads and driver and the schema-40 entities. The server sends numbers
 * as text; one that doesn't parse is stored as 0, or as null where the column allows it. The ids 200,
 * 201 and 202 of a parking's driver services fill its shower, laundry and cafe columns.
 */
class EntityMapper {

    /**
     * For each of the ids 200, 201 and 202, presence in driverServices writes the id and a flag of
     * 1, and absence writes 0 and 0. The empty strings fill each service's text column. Example:
     * services [200, 202] give shower 200 with flag 1, laundry 0 with flag 0, and cafe 202 with
     * flag 1.
     */
    fun toParkingEntity(parking: Parking) = with(parking) {
        val services = driverServices.orEmpty()
        ParkingEntity(id, name, address, phone, lattitude.toDoubleOr0(), longtitude.toDoubleOr0(), road, km.toIntOr0(),
            roadPart, roadPartSorting.toIntOr0(), rating?.rating ?: 0.0, rating?.count ?: "0", category, lr, hint, uturn,
            ratingPoints?.toDoubleOrNull(), reviewsCount?.toIntOrNull(), favorit?.toIntOrNull(),
            if (200 in services) 200 else 0, "", if (200 in services) 1 else 0,
            if (201 in services) 201 else 0, "", if (201 in services) 1 else 0,
            "", if (202 in services) 202 else 0, if (202 in services) 1 else 0,
            parksTrals.toIntOr0(), parksRefs.toIntOr0(), hasCafe.toIntOr0(), hasShower.toIntOr0(), hasHotel.toIntOr0())
    }

    /**
     * The six feature keys are read in the order the WashEntity constructor takes them. A null
     * features map or an absent key stores 0 for that column.
     */
    fun toWashEntity(wash: Wash) = with(wash) {
        WashEntity(id, name, address, phone, lattitude.toDoubleOr0(), longtitude.toDoubleOr0(), road, km.toIntOr0(),
            roadPart, roadPartSorting.toIntOr0(), rating?.rating ?: 0.0, rating?.count ?: "0", lr, hint, uturn, workingHours,
            ratingPoints?.toDoubleOrNull(), reviewsCount?.toIntOrNull(), favorit?.toIntOrNull(),
            feature("steaming_tank"), feature("sanitary_trailer"), feature("wash_tank"), feature("cabin_dry_clean"),
            feature("lcv"), feature("warm_up"))
    }

    /**
     * Unlike the other point kinds, the rating count passes through without a "0" default, so a
     * point with no rating stores a null count here.
     */
    fun toRenleToEntity(tire: RenleTo) = with(tire) {
        RenleToEntity(id, name, address, phone, lattitude.toDoubleOr0(), longtitude.toDoubleOr0(), road, km.toIntOr0(),
            roadPart, roadPartSorting.toIntOr0(), rating?.rating ?: 0.0, rating?.count, lr, hint, uturn, workingHours,
            ratingPoints?.toDoubleOrNull(), reviewsCount?.toIntOrNull(), favorit?.toIntOrNull(),
            feature("balancing"), feature("regrooving"), feature("hot_repair"), feature("sells_tires_rims"), feature("lcv1416"))
    }

    /**
     * Tents, shops, stores, tires, alignments and tech inspections share this same column list.
     * Only the entity class differs.
     */
    fun toTentEntity(tent: Tent) = with(tent) {
        TentEntity(id, name, address, phone, lattitude.toDoubleOr0(), longtitude.toDoubleOr0(), road, km.toIntOr0(),
            roadPart, roadPartSorting.toIntOr0(), rating?.rating ?: 0.0, rating?.count ?: "0", lr, hint, uturn, workingHours,
            ratingPoints?.toDoubleOrNull(), reviewsCount?.toIntOrNull(), favorit?.toIntOrNull())
    }

    fun toShopEntity(shop: Shop) = with(shop) {
        ShopEntity(id, name, address, phone, lattitude.toDoubleOr0(), longtitude.toDoubleOr0(), road, km.toIntOr0(),
            roadPart, roadPartSorting.toIntOr0(), rating?.rating ?: 0.0, rating?.count ?: "0", lr, hint, uturn, workingHours,
            ratingPoints?.toDoubleOrNull(), reviewsCount?.toIntOrNull(), favorit?.toIntOrNull())
    }

    fun toStoreEntity(store: Store) = with(store) {
        StoreEntity(id, name, address, phone, lattitude.toDoubleOr0(), longtitude.toDoubleOr0(), road, km.toIntOr0(),
            roadPart, roadPartSorting.toIntOr0(), rating?.rating ?: 0.0, rating?.count ?: "0", lr, hint, uturn, workingHours,
            ratingPoints?.toDoubleOrNull(), reviewsCount?.toIntOrNull(), favorit?.toIntOrNull())
    }

    fun toTiresEntity(tires: Tires) = with(tires) {
        TiresEntity(id, name, address, phone, lattitude.toDoubleOr0(), longtitude.toDoubleOr0(), road, km.toIntOr0(),
            roadPart, roadPartSorting.toIntOr0(), rating?.rating ?: 0.0, rating?.count ?: "0", lr, hint, uturn, workingHours,
            ratingPoints?.toDoubleOrNull(), reviewsCount?.toIntOrNull(), favorit?.toIntOrNull())
    }

    fun toAlignmentEntity(alignment: Aligment) = with(alignment) {
        AligmentsEntity(id, name, address, phone, lattitude.toDoubleOr0(), longtitude.toDoubleOr0(), road, km.toIntOr0(),
            roadPart, roadPartSorting.toIntOr0(), rating?.rating ?: 0.0, rating?.count ?: "0", lr, hint, uturn, workingHours,
            ratingPoints?.toDoubleOrNull(), reviewsCount?.toIntOrNull(), favorit?.toIntOrNull())
    }

    fun toTechInspectionEntity(point: TechInspection) = with(point) {
        TechInspectionEntity(id, name, address, phone, lattitude.toDoubleOr0(), longtitude.toDoubleOr0(), road, km.toIntOr0(),
            roadPart, roadPartSorting.toIntOr0(), rating?.rating ?: 0.0, rating?.count ?: "0", lr, hint, uturn, workingHours,
            ratingPoints?.toDoubleOrNull(), reviewsCount?.toIntOrNull(), favorit?.toIntOrNull())
    }

    /**
     * Mail points carry no rating, count or working hours columns. On the way back,
     * fromMailPointEntity supplies a rating of 0.0 and nulls for count and hours.
     */
    fun toMailPointEntity(point: MailPoint) = with(point) {
        MailPointEntity(id, name, address, phone, lattitude.toDoubleOr0(), longtitude.toDoubleOr0(), road, km.toIntOr0(),
            roadPart, roadPartSorting.toIntOr0(), lr, hint, uturn,
            ratingPoints?.toDoubleOrNull(), reviewsCount?.toIntOrNull(), favorit?.toIntOrNull())
    }

    /**
     * Accepts any BaseModel, so points of every kind map to this one entity. category sits between
     * rating and count in the constructor order.
     */
    fun toFavouriteEntity(point: BaseModel) = with(point) {
        FavouritePointsEntity(id, name, address, phone, lattitude.toDoubleOr0(), longtitude.toDoubleOr0(), road, km.toIntOr0(),
            roadPart, roadPartSorting.toIntOr0(), rating?.rating ?: 0.0, category, rating?.count ?: "0", lr, hint, uturn,
            workingHours, ratingPoints?.toDoubleOrNull(), reviewsCount?.toIntOrNull(), favorit?.toIntOrNull())
    }

    /**
     * fill covers only the columns that all kinds share, so category and the parking-only fields
     * are set afterwards. Working hours are passed as null because the parking entity supplies
     * none.
     */
    fun fromParkingEntity(entity: ParkingEntity) = with(entity) {
        Parking().fill(id, name, address, phone, lattitude, longtitude, road, km, roadPart, roadPartSorting, rating, count,
            null, lr, hint, uturn, ratingPoints, reviewsCount, favorit).also {
            it.category = category
            // The list always holds three ids, with 0 standing for a service that was absent when
            // saved. Example: a parking saved with services [200] reads back as [200, 0, 0].
            it.driverServices = arrayListOf(showerId, laundryId, cafeId)
            // Counts return as text. A value that failed to parse on the way in was stored as 0,
            // so it comes back as "0", not as the original text.
            it.parksTrals = parksTrals.toString()
            it.parksRefs = parksRefs.toString()
            it.hasCafe = hasCafe.toString()
            it.hasShower = hasShower.toString()
            it.hasHotel = hasHotel.toString()
        }
    }

    /**
     * Alias for fromParkingEntity; the two return the same result.
     */
    fun toParking(entity: ParkingEntity) = fromParkingEntity(entity)

    fun fromWashEntity(entity: WashEntity) = with(entity) {
        Wash().fill(id, name, address, phone, lattitude, longtitude, road, km, roadPart, roadPartSorting, rating, count,
            workingHours, lr, hint, uturn, ratingPoints, reviewsCount, favorit).also {
            // The map is rebuilt with every key present. A feature the server never sent therefore
            // returns as 0 rather than being absent.
            it.features = hashMapOf("steaming_tank" to steamingTank, "sanitary_trailer" to sanitaryTrailer,
                "wash_tank" to washTank, "cabin_dry_clean" to cabinDryClean, "lcv" to lcv, "warm_up" to warmUp)
        }
    }

    /**
     * Alias for fromWashEntity.
     */
    fun toWash(entity: WashEntity) = fromWashEntity(entity)

    fun fromRenleToEntity(entity: RenleToEntity) = with(entity) {
        RenleTo().fill(id, name, address, phone, lattitude, longtitude, road, km, roadPart, roadPartSorting, rating, count,
            workingHours, lr, hint, uturn, ratingPoints, reviewsCount, favorit).also {
            // Same rebuild as for washes: all five keys are present, with 0 for features never
            // sent.
            it.features = hashMapOf("balancing" to balancing, "regrooving" to regrooving, "hot_repair" to hotRepair,
                "sells_tires_rims" to sellsTiresRims, "lcv1416" to lcv1416)
        }
    }

    /**
     * Alias for fromRenleToEntity.
     */
    fun toRenleTo(entity: RenleToEntity) = fromRenleToEntity(entity)

    fun fromTentEntity(entity: TentEntity) = with(entity) {
        Tent().fill(id, name, address, phone, lattitude, longtitude, road, km, roadPart, roadPartSorting, rating, count,
            workingHours, lr, hint, uturn, ratingPoints, reviewsCount, favorit)
    }

    /**
     * Alias for fromTentEntity.
     */
    fun toTent(entity: TentEntity) = fromTentEntity(entity)

    fun fromShopEntity(entity: ShopEntity) = with(entity) {
        Shop().fill(id, name, address, phone, lattitude, longtitude, road, km, roadPart, roadPartSorting, rating, count,
            workingHours, lr, hint, uturn, ratingPoints, reviewsCount, favorit)
    }

    /**
     * Alias for fromShopEntity.
     */
    fun toShop(entity: ShopEntity) = fromShopEntity(entity)

    fun fromStoreEntity(entity: StoreEntity) = with(entity) {
        Store().fill(id, name, address, phone, lattitude, longtitude, road, km, roadPart, roadPartSorting, rating, count,
            workingHours, lr, hint, uturn, ratingPoints, reviewsCount, favorit)
    }

    /**
     * Alias for fromStoreEntity.
     */
    fun toStore(entity: StoreEntity) = fromStoreEntity(entity)

    fun fromTiresEntity(entity: TiresEntity) = with(entity) {
        Tires().fill(id, name, address, phone, lattitude, longtitude, road, km, roadPart, roadPartSorting, rating, count,
            workingHours, lr, hint, uturn, ratingPoints, reviewsCount, favorit)
    }

    fun fromAligmentEntity(entity: AligmentsEntity) = with(entity) {
        Aligment().fill(id, name, address, phone, lattitude, longtitude, road, km, roadPart, roadPartSorting, rating, count,
            workingHours, lr, hint, uturn, ratingPoints, reviewsCount, favorit)
    }

    /**
     * Alias for fromAligmentEntity.
     */
    fun toAlignment(entity: AligmentsEntity) = fromAligmentEntity(entity)

    fun fromMailPointEntity(entity: MailPointEntity) = with(entity) {
        // Supplies a rating of 0.0 and a null count and hours, since the mail point entity stores
        // none of these.
        MailPoint().fill(id, name, address, phone, lattitude, longtitude, road, km, roadPart, roadPartSorting, 0.0, null,
            null, lr, hint, uturn, ratingPoints, reviewsCount, favorit)
    }

    /**
     * Alias for fromMailPointEntity.
     */
    fun toMailPoint(entity: MailPointEntity) = fromMailPointEntity(entity)

    fun fromFavouriteEntity(entity: FavouritePointsEntity) = with(entity) {
        // BaseModel takes the id in its constructor, and fill then sets the same id again. The
        // plain model keeps the stored category so the favourite's kind survives the round trip.
        BaseModel(id).fill(id, name, address, phone, lattitude, longtitude, road, km, roadPart, roadPartSorting, rating, count,
            workingHours, lr, hint, uturn, ratingPoints, reviewsCount, favorit).also { it.category = category }
    }

    /**
     * Every road kind stores the same triple of id, name and sorting. New-tire roads use RoadItem
     * and alignment roads use SortedItemEntity instead of a kind-named class.
     */
    fun toParkingRoadEntity(road: Road) = ParkingRoadEntity(road.id, road.name, road.sorting)
    fun toWashRoadEntity(road: Road) = WashRoadEntity(road.id, road.name, road.sorting)
    fun toTentRoadEntity(road: Road) = TentRoadEntity(road.id, road.name, road.sorting)
    fun toShopRoadEntity(road: Road) = ShopRoadEntity(road.id, road.name, road.sorting)
    fun toStoreRoadEntity(road: Road) = StoreRoadEntity(road.id, road.name, road.sorting)
    fun toRenleToRoadEntity(road: Road) = RenleToRoadEntity(road.id, road.name, road.sorting)
    fun toNewTireRoadEntity(road: Road) = RoadItem(road.id, road.name, road.sorting)
    fun toAlignmentRoadEntity(road: Road) = SortedItemEntity(road.id, road.name, road.sorting)

    /**
     * Mail point roads convert only outward; no toMailPointRoadEntity sits beside the other road
     * converters.
     */
    fun parkingRoadToRoad(road: ParkingRoadEntity) = Road(road.id, road.name, road.sorting)
    fun washRoadToRoad(road: WashRoadEntity) = Road(road.id, road.name, road.sorting)
    fun tentRoadToRoad(road: TentRoadEntity) = Road(road.id, road.name, road.sorting)
    fun shopRoadToRoad(road: ShopRoadEntity) = Road(road.id, road.name, road.sorting)
    fun storeRoadToRoad(road: StoreRoadEntity) = Road(road.id, road.name, road.sorting)
    fun renleToRoadToRoad(road: RenleToRoadEntity) = Road(road.id, road.name, road.sorting)
    fun mailPointRoadToRoad(road: MailPointRoadEntity) = Road(road.id, road.name, road.sorting)
    fun alignmentRoadToRoad(road: SortedItemEntity) = Road(road.id, road.name, road.sorting)

    /**
     * partnerName lists the active partners as "name surname, " each; partnersCount counts them all.
     * A driver service absent from driverServices stores id 0, not activated.
     */
    fun toUserEntity(user: UserModel) = with(user) {
        // lastOrNull means that when a title repeats, the last entry wins. A null driverServices
        // list makes all three services null, so each is stored with id 0 and flag 0.
        val shower = driverServices?.lastOrNull { it.title == "shower" }
        val laundry = driverServices?.lastOrNull { it.title == "laundry" }
        val cafe = driverServices?.lastOrNull { it.title == "cafe" }
        // Each missing active-services count stores 0. Example for partners: two partners, one
        // active and named "A B", give a partnerName of "A B, " and a partnersCount of 2. The
        // trailing comma and space are kept.
        UserModelEntity(driverId, surname, name, fathername, phone, tractorNumber, tractorId, trailerNumber, trailerId, promocode,
            activeServices?.t ?: 0, activeServices?.p ?: 0, activeServices?.w ?: 0, activeServices?.m ?: 0,
            activeServices?.r ?: 0, activeServices?.s ?: 0,
            shower.activatedInt(), shower?.id ?: 0, laundry.activatedInt(), laundry?.id ?: 0, cafe.activatedInt(), cafe?.id ?: 0,
            independetDriver, chatAllowed, bonus,
            partners?.filter { it.active == 1 }?.joinToString("") { "${it.name} ${it.surname}, " } ?: "",
            partners?.size ?: 0)
    }

    /**
     * The three services are rebuilt in a fixed order with fixed titles, and activated is true
     * only for a stored flag of 1. The partner list itself is not rebuilt; only its name text and
     * count return.
     */
    fun fromUserEntity(entity: UserModelEntity) = with(entity) {
        UserModel(driverId, surname, name, fatherName, phone, tractorNumber, tractorId, trailerNumber, trailerId,
            activeServices = ActiviveServices(t, p, w, m, r, s),
            driverServices = arrayListOf(DriverServices(showerId, "shower", shower == 1),
                DriverServices(laundryId, "laundry", laundry == 1), DriverServices(cafeId, "cafe", cafe == 1)),
            independetDriver = independetDriver, chatAllowed = chatAllowed, bonus = bonus, promocode = promocode,
            partnerName = partnerName, partnerCount = partnersCount)
    }

    /**
     * Alias for fromUserEntity.
     */
    fun toUserModel(entity: UserModelEntity) = fromUserEntity(entity)

    /**
     * Null or unparseable text gives 0.0. Example: "12.5" gives 12.5, and "abc" gives 0.0.
     */
    private fun String?.toDoubleOr0() = this?.toDoubleOrNull() ?: 0.0

    /**
     * toIntOrNull rejects decimals. So a km of "12.5" stores 0, not 12.
     */
    private fun String?.toIntOr0() = this?.toIntOrNull() ?: 0

    /**
     * A null features map or an absent key both give 0.
     */
    private fun BaseModel.feature(key: String) = features?.get(key) ?: 0

    /**
     * A null service or an activated of false gives 0. Only an activated of true gives 1.
     */
    private fun DriverServices?.activatedInt() = if (this?.activated == true) 1 else 0

    /**
     * Generic on T so callers keep the concrete type, such as Parking, for the setters they chain
     * after the call. Numbers become text through toString, so a server "55" comes back as "55.0"
     * and an unparsed km comes back as "0".
     */
    private fun <T : BaseModel> T.fill(
        id: String, name: String?, address: String?, phone: String?, lattitude: Double, longtitude: Double, road: String?,
        km: Int, roadPart: String?, roadPartSorting: Int, rating: Double, count: String?, workingHours: String?,
        lr: String?, hint: String?, uturn: String?, ratingPoints: Double?, reviewsCount: Int?, favorit: Int?
    ): T = also {
        it.id = id
        it.name = name
        it.address = address
        it.phone = phone
        it.lattitude = lattitude.toString()
        it.longtitude = longtitude.toString()
        it.road = road
        it.km = km.toString()
        it.roadPart = roadPart
        it.roadPartSorting = roadPartSorting.toString()
        // Every filled model gets a non-null Rating, even one built from default values such as
        // 0.0 with a null count.
        it.rating = Rating(rating, count)
        it.workingHours = workingHours
        it.lr = lr
        it.hint = hint
        it.uturn = uturn
        // The safe call keeps a null column null instead of writing the text "null".
        it.ratingPoints = ratingPoints?.toString()
        it.reviewsCount = reviewsCount?.toString()
        it.favorit = favorit?.toString()
    }
}
