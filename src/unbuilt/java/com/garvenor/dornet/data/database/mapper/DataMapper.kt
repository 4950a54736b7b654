/*
 * Converts between the API model objects and the database entity rows for roadside points
 * (parking, wash, tent, shop, store, the two tire types, alignment, favourites, mail points), for
 * their per-category road lists, and for the user profile. Going to an entity, string coordinates
 * and km become numbers, a nested Rating is flattened into rating and count columns, and feature
 * maps are spread into named columns. The reverse mappers turn the numbers back into strings,
 * rebuild Rating and rebuild the feature HashMaps. The class holds no state, so its methods can be
 * called in any order and from any caller sharing the singleton.
 */
package com.garvenor.dornet.data.database.mapper

import com.garvenor.dornet.data.api.model.ActiviveServices
import com.garvenor.dornet.data.api.model.Aligment
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.data.api.model.DriverServices
import com.garvenor.dornet.data.api.model.MailPoint
import com.garvenor.dornet.data.api.model.Parking
import com.garvenor.dornet.data.api.model.ParkingEntity
import com.garvenor.dornet.data.api.model.Rating
import com.garvenor.dornet.data.api.model.Road
import com.garvenor.dornet.data.api.model.Shop
import com.garvenor.dornet.data.api.model.Store
import com.garvenor.dornet.data.api.model.Tent
import com.garvenor.dornet.data.api.model.RenleTo
import com.garvenor.dornet.data.api.model.Tires
import com.garvenor.dornet.data.api.model.UserModel
import com.garvenor.dornet.data.api.model.Wash
import com.garvenor.dornet.data.api.model.WashEntity
import com.garvenor.dornet.data.database.entity.AligmentsEntity
import com.garvenor.dornet.data.database.entity.AlignmentRoadEntity
import com.garvenor.dornet.data.database.entity.FavouritePointsEntity
import com.garvenor.dornet.data.database.entity.MailPointEntity
import com.garvenor.dornet.data.database.entity.MailPointRoadEntity
import com.garvenor.dornet.data.database.entity.ParkingRoadEntity
import com.garvenor.dornet.data.database.entity.ShopEntity
import com.garvenor.dornet.data.database.entity.ShopRoadEntity
import com.garvenor.dornet.data.database.entity.StoreEntity
import com.garvenor.dornet.data.database.entity.StoreRoadEntity
import com.garvenor.dornet.data.database.entity.TentEntity
import com.garvenor.dornet.data.database.entity.TentRoadEntity
import com.garvenor.dornet.data.database.entity.TireNewRoadEntity
import com.garvenor.dornet.data.database.entity.RenleToEntity
import com.garvenor.dornet.data.database.entity.RenleToRoadEntity
import com.garvenor.dornet.data.database.entity.TiresEntity
import com.garvenor.dornet.data.database.entity.UserModelEntity
import com.garvenor.dornet.data.database.entity.WashRoadEntity

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Stateless singleton with an empty injectable constructor; each method builds a new object from
 * its argument and returns it without keeping a reference.
 */
@Singleton
class DataMapper @Inject constructor() {
    /**
     * Spreads the parking's Int driverServices codes into three id columns: 200, 201 and 202 are
     * kept when present and otherwise stored as 0. For example, [200, 202] gives showerId 200,
     * laundryId 0 and cafeId 202, and a null list gives 0 for all three. The text and distance
     * columns are written as blank and 0. lattitude, longtitude and km are parsed from strings, so
     * a non-numeric value or a km like "12.5" throws NumberFormatException. A null rating or
     * rating count throws NullPointerException.
     */
    fun mapToParkingEntity(parking : Parking) =
        ParkingEntity(
            id = parking.id, name = parking.name, address = parking.address, phone = parking.phone,
            lattitude = parking.lattitude.toDouble(), longtitude = parking.longtitude.toDouble(),
            road = parking.road, km = parking.km.toInt(), roadPart = parking.roadPart,
            rating = parking.rating!!.rating, count = parking.rating!!.count!!, category = parking.category,
            hint = parking.hint, lr = parking.lr, uturn = parking.uturn,
            roadPartSorting = parking.roadPartSorting, rating_points = parking.rating_points,
            reviews_count = parking.reviews_count, favorit = parking.favorit,
            showerId = parking.driverServices?.let{if (it.contains(200)) 200 else 0} ?: 0,
            shower = "", showerDistance = 0,
            laundryId = parking.driverServices?.let{if (it.contains(201)) 201 else 0} ?: 0,
            laundry = "", laundryDistance = 0,
            cafeId = parking.driverServices?.let{if (it.contains(202)) 202 else 0} ?: 0,
            cafe = "", cafeDistance = 0
    )

    /**
     * Common point fields plus six wash feature columns read from the features map. The map itself
     * and every key except "lcv" must be present, or the !! throws NullPointerException. A missing
     * "lcv" is stored as 0, so a map with only the other five keys still maps.
     */
    fun mapToWashEntity(wash: Wash) = WashEntity(
        id = wash.id, name = wash.name, address = wash.address, phone = wash.phone,
        lattitude = wash.lattitude.toDouble(), longtitude = wash.longtitude.toDouble(),
        road = wash.road, km = wash.km.toInt(), roadPart = wash.roadPart,
        rating = wash.rating!!.rating, count = wash.rating!!.count!!,
        hint = wash.hint, lr = wash.lr, uturn = wash.uturn,
        roadPartSorting = wash.roadPartSorting, rating_points = wash.rating_points,
        reviews_count = wash.reviews_count, favorit = wash.favorit, workingHours = wash.workingHours,
        steaming_tank = wash.features!!["steaming_tank"]!!, sanitary_trailer = wash.features!!["sanitary_trailer"]!!,
        wash_tank = wash.features!!["wash_tank"]!!, cabin_dry_clean = wash.features!!["cabin_dry_clean"]!!,
        lcv = wash.features!!["lcv"] ?: 0, warm_up = wash.features!!["warm_up"]!!
    )

    /**
     * Copies the common point fields plus workingHours. It has no category or feature columns, and
     * it parses the numbers and dereferences the rating the same way as the parking mapper.
     */
    fun mapToTentEntity(tent: Tent) = TentEntity(
        id = tent.id, name = tent.name, address = tent.address, phone = tent.phone,
        lattitude = tent.lattitude.toDouble(), longtitude = tent.longtitude.toDouble(),
        road = tent.road, km = tent.km.toInt(), roadPart = tent.roadPart,
        rating = tent.rating!!.rating, count = tent.rating!!.count!!,
        hint = tent.hint, lr = tent.lr, uturn = tent.uturn,
        roadPartSorting = tent.roadPartSorting, rating_points = tent.rating_points,
        reviews_count = tent.reviews_count, favorit = tent.favorit, workingHours = tent.workingHours
    )

    /**
     * Same field set and failure cases as the tent mapper, written into a ShopEntity row.
     */
    fun mapToShopEntity(shop: Shop) = ShopEntity(
        id = shop.id, name = shop.name, address = shop.address, phone = shop.phone,
        lattitude = shop.lattitude.toDouble(), longtitude = shop.longtitude.toDouble(),
        road = shop.road, km = shop.km.toInt(), roadPart = shop.roadPart,
        rating = shop.rating!!.rating, count = shop.rating!!.count!!,
        hint = shop.hint, lr = shop.lr, uturn = shop.uturn,
        roadPartSorting = shop.roadPartSorting, rating_points = shop.rating_points,
        reviews_count = shop.reviews_count, favorit = shop.favorit, workingHours = shop.workingHours
    )

    /**
     * Same field set and failure cases as the tent mapper, written into a StoreEntity row.
     */
    fun mapToStoreEntity(store: Store) = StoreEntity(
        id = store.id, name = store.name, address = store.address, phone = store.phone,
        lattitude = store.lattitude.toDouble(), longtitude = store.longtitude.toDouble(),
        road = store.road, km = store.km.toInt(), roadPart = store.roadPart,
        rating = store.rating!!.rating, count = store.rating!!.count!!,
        hint = store.hint, lr = store.lr, uturn = store.uturn,
        roadPartSorting = store.roadPartSorting, rating_points = store.rating_points,
        reviews_count = store.reviews_count, favorit = store.favorit, workingHours = store.workingHours
    )

    /**
     * Maps a RenleTo into RenleToEntity, which is a different table from the Tires mapper below.
     * All five feature keys (balancing, regrooving, hot_repair, sells_tires_rims, lcv1416) are
     * required through !!, with no default for any of them.
     */
    fun mapToTireEntity(tire: RenleTo) = RenleToEntity(
        id = tire.id, name = tire.name, address = tire.address, phone = tire.phone,
        lattitude = tire.lattitude.toDouble(), longtitude = tire.longtitude.toDouble(),
        road = tire.road, km = tire.km.toInt(), roadPart = tire.roadPart,
        rating = tire.rating!!.rating, count = tire.rating!!.count!!,
        hint = tire.hint, lr = tire.lr, uturn = tire.uturn,
        roadPartSorting = tire.roadPartSorting, rating_points = tire.rating_points,
        reviews_count = tire.reviews_count, favorit = tire.favorit, workingHours = tire.workingHours,
        balancing = tire.features!!["balancing"]!!, regrooving = tire.features!!["regrooving"]!!,
        hot_repair = tire.features!!["hot_repair"]!!, sells_tires_rims = tire.features!!["sells_tires_rims"]!!,
        lcv1416 = tire.features!!["lcv1416"]!!
    )


    /**
     * Maps the Tires model into TiresEntity using only the common fields and workingHours; no
     * feature map is read here.
     */
    fun mapToTireNewEntity(tire: Tires) = TiresEntity(
        id = tire.id, name = tire.name, address = tire.address, phone = tire.phone,
        lattitude = tire.lattitude.toDouble(), longtitude = tire.longtitude.toDouble(),
        road = tire.road, km = tire.km.toInt(), roadPart = tire.roadPart,
        rating = tire.rating!!.rating, count = tire.rating!!.count!!,
        hint = tire.hint, lr = tire.lr, uturn = tire.uturn,
        roadPartSorting = tire.roadPartSorting, rating_points = tire.rating_points,
        reviews_count = tire.reviews_count, favorit = tire.favorit, workingHours = tire.workingHours
    )


    /**
     * Same field set and failure cases as the tent mapper, written into an AligmentsEntity row.
     */
    fun mapToTAlignementEntity(aligment: Aligment) = AligmentsEntity(
        id = aligment.id, name = aligment.name, address = aligment.address, phone = aligment.phone,
        lattitude = aligment.lattitude.toDouble(), longtitude = aligment.longtitude.toDouble(),
        road = aligment.road, km = aligment.km.toInt(), roadPart = aligment.roadPart,
        rating = aligment.rating!!.rating, count = aligment.rating!!.count!!,
        hint = aligment.hint, lr = aligment.lr, uturn = aligment.uturn,
        roadPartSorting = aligment.roadPartSorting, rating_points = aligment.rating_points,
        reviews_count = aligment.reviews_count, favorit = aligment.favorit, workingHours = aligment.workingHours
    )

    /**
     * Maps any BaseModel into the favourites table and also keeps its category, so points of
     * different kinds can share one table and still be told apart.
     */
    fun mapToTFavouriteEntity(favourite: BaseModel) = FavouritePointsEntity(
        id = favourite.id, name = favourite.name, address = favourite.address, phone = favourite.phone,
        lattitude = favourite.lattitude.toDouble(), longtitude = favourite.longtitude.toDouble(),
        road = favourite.road, km = favourite.km.toInt(), roadPart = favourite.roadPart,
        rating = favourite.rating!!.rating, category = favourite.category, count = favourite.rating!!.count!!,
        hint = favourite.hint, lr = favourite.lr, uturn = favourite.uturn,
        roadPartSorting = favourite.roadPartSorting, rating_points = favourite.rating_points,
        reviews_count = favourite.reviews_count, favorit = favourite.favorit, workingHours = favourite.workingHours
    )

    /**
     * Reads no rating, so a mail point with a null rating maps without throwing, unlike the other
     * point mappers. workingHours and category are not copied either.
     */
    fun mapToMailPointEntity(mailPoint: MailPoint) = MailPointEntity(
        id = mailPoint.id, name = mailPoint.name,
        address = mailPoint.address, phone = mailPoint.phone,
        lattitude = mailPoint.lattitude.toDouble(), longtitude = mailPoint.longtitude.toDouble(),
        road = mailPoint.road, km = mailPoint.km.toInt(), roadPart = mailPoint.roadPart,
        hint = mailPoint.hint, lr = mailPoint.lr, uturn = mailPoint.uturn,
        roadPartSorting = mailPoint.roadPartSorting, rating_points = mailPoint.rating_points,
        reviews_count = mailPoint.reviews_count, favorit = mailPoint.favorit
    )

    /**
     * Each road mapper copies id, name and sorting unchanged into the road table for one category;
     * the target type is the only difference between them.
     */
    fun mapToWashRoadEntity(road: Road) = WashRoadEntity(
        id = road.id, name = road.name, sorting = road.sorting
    )

    fun mapToTentRoadEntity(road: Road) = TentRoadEntity(
        id = road.id, name = road.name, sorting = road.sorting
    )

    fun mapToShopRoadEntity(road: Road) = ShopRoadEntity(
        id = road.id, name = road.name, sorting = road.sorting
    )

    fun mapToStoreRoadEntity(road: Road) = StoreRoadEntity(
        id = road.id, name = road.name, sorting = road.sorting
    )

    /**
     * Writes to TireNewRoadEntity, which pairs with TiresEntity; mapToTireRoadEntity below writes
     * to RenleToRoadEntity instead.
     */
    fun mapToToTireRoadEntity(road: Road) = TireNewRoadEntity(
        id = road.id, name = road.name, sorting = road.sorting
    )

    fun mapToToAlignmentRoadEntity(road: Road) = AlignmentRoadEntity(
        id = road.id, name = road.name, sorting = road.sorting
    )

    fun mapToParkingRoadEntity(road: Road) = ParkingRoadEntity(
        id = road.id, name = road.name, sorting = road.sorting
    )

    /**
     * Writes to RenleToRoadEntity, the road table that goes with RenleToEntity.
     */
    fun mapToTireRoadEntity(road: Road) = RenleToRoadEntity(
        id = road.id, name = road.name, sorting = road.sorting
    )

    fun mapToMailPintRoadEntity(road: Road) = MailPointRoadEntity(
        id = road.id, name = road.name, sorting = road.sorting
    )

    /**
     * Rebuilds a Parking from its row. rating_points, reviews_count and the shower, laundry and
     * cafe text and distance columns are not copied back onto the result.
     */
    fun mapParkingEntityToParking(parkingEntity: ParkingEntity) : Parking{
        // The list always gets three entries in the order shower, laundry, cafe, zeros included. A
        // parking saved with [200, 202] therefore comes back as [200, 0, 202].
        val services = arrayListOf<Int>()
        services.add(parkingEntity.showerId)
        services.add(parkingEntity.laundryId)
        services.add(parkingEntity.cafeId)

        val parking = Parking()
        parking.id = parkingEntity.id
        parking.name = parkingEntity.name
        parking.address = parkingEntity.address
        parking.phone = parkingEntity.phone
        // Double.toString may not reproduce the original text; for example, "55.750" is stored as
        // 55.75 and returns as "55.75".
        parking.lattitude = parkingEntity.lattitude.toString()
        parking.longtitude = parkingEntity.longtitude.toString()
        parking.road = parkingEntity.road
        parking.roadPart = parkingEntity.roadPart
        parking.roadPartSorting = parkingEntity.roadPartSorting
        // The Int km returns as a plain integer string, so "125" goes in and "125" comes out.
        parking.km = parkingEntity.km.toString()
        // Rebuilds the nested Rating from the two flattened columns that the forward mapper split
        // apart.
        parking.rating = Rating(parkingEntity.rating, parkingEntity.count)
        parking.category = parkingEntity.category
        parking.lr = parkingEntity.lr
        parking.hint = parkingEntity.hint
        parking.uturn = parkingEntity.uturn
        parking.favorit = parkingEntity.favorit
        parking.favorit = parkingEntity.favorit
        parking.driverServices = services
        return parking
    }

    /**
     * Rebuilds a RenleTo and its features map. All five feature keys are always put, so the result
     * can be passed back through mapToTireEntity without tripping its !! checks.
     */
    fun mapRenleToEntityToTire(entity : RenleToEntity) : RenleTo{
        val renleTo = RenleTo()
        // A new HashMap is built on every call and assigned to the result, so changes to it do not
        // reach the entity.
        val features = HashMap<String, Int>()
        renleTo.id = entity.id
        renleTo.name = entity.name
        renleTo.address = entity.address
        renleTo.phone = entity.phone
        renleTo.lattitude = entity.lattitude.toString()
        renleTo.longtitude = entity.longtitude.toString()
        renleTo.road = entity.road
        renleTo.roadPart = entity.roadPart
        renleTo.roadPartSorting = entity.roadPartSorting
        renleTo.km = entity.km.toString()
        renleTo.rating = Rating(entity.rating, entity.count)
        renleTo.lr = entity.lr
        renleTo.hint = entity.hint
        renleTo.uturn = entity.uturn
        renleTo.workingHours = entity.workingHours
        renleTo.favorit = entity.favorit
        features.put( "balancing", entity.balancing)
        features.put( "regrooving", entity.regrooving)
        features.put( "hot_repair", entity.hot_repair)
        features.put( "sells_tires_rims", entity.sells_tires_rims)
        features.put( "lcv1416", entity.lcv1416)
        renleTo.features = features
        return renleTo
    }

    /**
     * Rebuilds a Tires model from the common columns, including workingHours and favorit. There is
     * no feature map to restore for this type.
     */
    fun mapTireEntityEntityToTire(entity : TiresEntity) : Tires{
        val tires = Tires()
        tires.id = entity.id
        tires.name = entity.name
        tires.address = entity.address
        tires.phone = entity.phone
        tires.lattitude = entity.lattitude.toString()
        tires.longtitude = entity.longtitude.toString()
        tires.road = entity.road
        tires.roadPart = entity.roadPart
        tires.roadPartSorting = entity.roadPartSorting
        tires.km = entity.km.toString()
        tires.rating = Rating(entity.rating, entity.count)
        tires.lr = entity.lr
        tires.hint = entity.hint
        tires.uturn = entity.uturn
        tires.workingHours = entity.workingHours
        tires.favorit = entity.favorit
        return tires
    }

    /**
     * Rebuilds an Aligment from its row, using the same string conversions and Rating rebuild as
     * the other reverse mappers.
     */
    fun mapAlignmentEntityToAligmnet(entity: AligmentsEntity) : Aligment{
        val aligment = Aligment()
        aligment.id = entity.id
        aligment.name = entity.name
        aligment.address = entity.address
        aligment.phone = entity.phone
        aligment.lattitude = entity.lattitude.toString()
        aligment.longtitude = entity.longtitude.toString()
        aligment.road = entity.road
        aligment.roadPart = entity.roadPart
        aligment.roadPartSorting = entity.roadPartSorting
        aligment.km = entity.km.toString()
        aligment.rating = Rating(entity.rating, entity.count)
        aligment.lr = entity.lr
        aligment.hint = entity.hint
        aligment.uturn = entity.uturn
        aligment.workingHours = entity.workingHours
        aligment.favorit = entity.favorit
        return aligment
    }

    /**
     * Rebuilds the wash and its features map from the six columns. "lcv" is always put, so a wash
     * stored without that key comes back with "lcv" mapped to 0.
     */
    fun mapWashEntityToWash(entity: WashEntity) : Wash{
        val wash = Wash()
        val features = HashMap<String, Int>()
        wash.id = entity.id
        wash.name = entity.name
        wash.address = entity.address
        wash.phone = entity.phone
        wash.lattitude = entity.lattitude.toString()
        wash.longtitude = entity.longtitude.toString()
        wash.road = entity.road
        wash.roadPart = entity.roadPart
        wash.roadPartSorting = entity.roadPartSorting
        wash.km = entity.km.toString()
        wash.rating = Rating(entity.rating, entity.count)
        wash.lr = entity.lr
        wash.hint = entity.hint
        wash.uturn = entity.uturn
        wash.workingHours = entity.workingHours
        wash.favorit = entity.favorit
        // The key strings must match the ones mapToWashEntity looks up, or the round trip would
        // fail at that mapper's !!.
        features.put("steaming_tank", entity.steaming_tank)
        features.put("sanitary_trailer", entity.sanitary_trailer)
        features.put("wash_tank", entity.wash_tank)
        features.put("cabin_dry_clean", entity.cabin_dry_clean)
        features.put("lcv", entity.lcv)
        features.put("warm_up", entity.warm_up)
        wash.features = features
        return wash
    }

    /**
     * Returns a Tent despite the method name, copying the common columns and workingHours.
     */
    fun mapTentEntityToWash(entity: TentEntity) : Tent{
        val tent = Tent()
        tent.id = entity.id
        tent.name = entity.name
        tent.address = entity.address
        tent.phone = entity.phone
        tent.lattitude = entity.lattitude.toString()
        tent.longtitude = entity.longtitude.toString()
        tent.road = entity.road
        tent.roadPart = entity.roadPart
        tent.roadPartSorting = entity.roadPartSorting
        tent.km = entity.km.toString()
        tent.rating = Rating(entity.rating, entity.count)
        tent.lr = entity.lr
        tent.hint = entity.hint
        tent.uturn = entity.uturn
        tent.workingHours = entity.workingHours
        tent.favorit = entity.favorit
        return tent
    }

    /**
     * Rebuilds a favourite as a plain BaseModel, including category. Its concrete kind is not
     * restored, only the shared fields are.
     */
    fun mapFavouriteEntityToFavourite(entity: FavouritePointsEntity) : BaseModel{
        val base = BaseModel("")
        base.id = entity.id
        base.name = entity.name
        base.address = entity.address
        base.phone = entity.phone
        base.lattitude = entity.lattitude.toString()
        base.longtitude = entity.longtitude.toString()
        base.road = entity.road
        base.roadPart = entity.roadPart
        base.roadPartSorting = entity.roadPartSorting
        base.km = entity.km.toString()
        base.rating = Rating(entity.rating, entity.count)
        base.category = entity.category
        base.lr = entity.lr
        base.hint = entity.hint
        base.uturn = entity.uturn
        base.workingHours = entity.workingHours
        base.favorit = entity.favorit
        return base
    }

    /**
     * Returns a Shop built from the common columns, in the same way as the tent mapper.
     */
    fun mapShopEntityToWash(entity: ShopEntity) : Shop{
        val shop = Shop()
        shop.id = entity.id
        shop.name = entity.name
        shop.address = entity.address
        shop.phone = entity.phone
        shop.lattitude = entity.lattitude.toString()
        shop.longtitude = entity.longtitude.toString()
        shop.road = entity.road
        shop.roadPart = entity.roadPart
        shop.roadPartSorting = entity.roadPartSorting
        shop.km = entity.km.toString()
        shop.rating = Rating(entity.rating, entity.count)
        shop.lr = entity.lr
        shop.hint = entity.hint
        shop.uturn = entity.uturn
        shop.workingHours = entity.workingHours
        shop.favorit = entity.favorit
        return shop
    }

    /**
     * Returns a Store built from the common columns, in the same way as the tent mapper.
     */
    fun mapStoreEntityToWash(entity: StoreEntity) : Store{
        val store = Store()
        store.id = entity.id
        store.name = entity.name
        store.address = entity.address
        store.phone = entity.phone
        store.lattitude = entity.lattitude.toString()
        store.longtitude = entity.longtitude.toString()
        store.road = entity.road
        store.roadPart = entity.roadPart
        store.roadPartSorting = entity.roadPartSorting
        store.km = entity.km.toString()
        store.rating = Rating(entity.rating, entity.count)
        store.lr = entity.lr
        store.hint = entity.hint
        store.uturn = entity.uturn
        store.workingHours = entity.workingHours
        store.favorit = entity.favorit
        return store
    }

    /**
     * rating and workingHours are not set on the result, matching the columns this mapper
     * reads.
     */
    fun mapMailPointEntityToMailPoint(entity: MailPointEntity) : MailPoint{
        // rating_points and reviews_count are also left unset here, although mapToMailPointEntity
        // writes them to the row.
        val point = MailPoint()
        point.id = entity.id
        point.name = entity.name
        point.address = entity.address
        point.phone = entity.phone
        point.lattitude = entity.lattitude.toString()
        point.longtitude = entity.longtitude.toString()
        point.road = entity.road
        point.roadPart = entity.roadPart
        point.roadPartSorting = entity.roadPartSorting
        point.km = entity.km.toString()
        point.lr = entity.lr
        point.hint = entity.hint
        point.uturn = entity.uturn
        point.favorit = entity.favorit
        return point
    }

    /**
     * Each reverse road mapper builds a Road from the id, name and sorting of one category's road
     * row.
     */
    fun mapWashToRoad(washRoadEntity: WashRoadEntity) = Road(
        id = washRoadEntity.id, name = washRoadEntity.name, sorting = washRoadEntity.sorting
    )

    fun mapTentToRoad(tentRoadEntity: TentRoadEntity) = Road(
        id = tentRoadEntity.id, name = tentRoadEntity.name, sorting = tentRoadEntity.sorting
    )

    fun mapShopToRoad(shopRoadEntity: ShopRoadEntity) = Road(
        id = shopRoadEntity.id, name = shopRoadEntity.name, sorting = shopRoadEntity.sorting
    )

    fun mapStoreToRoad(storeRoadEntity: StoreRoadEntity) = Road(
        id = storeRoadEntity.id, name = storeRoadEntity.name, sorting = storeRoadEntity.sorting
    )

    /**
     * Reads the RenleToRoadEntity table, the counterpart of mapToTireRoadEntity.
     */
    fun mapTireToRoad(renleToRoadEntity: RenleToRoadEntity) = Road(
        id = renleToRoadEntity.id, name = renleToRoadEntity.name, sorting = renleToRoadEntity.sorting
    )

    fun mapParkingToRoad(parkingRoadEntity: ParkingRoadEntity) = Road(
        id = parkingRoadEntity.id, name = parkingRoadEntity.name, sorting = parkingRoadEntity.sorting
    )

    fun mapMailPointToRoad(mailPointRoadEntity: MailPointRoadEntity) = Road(
        id = mailPointRoadEntity.id, name = mailPointRoadEntity.name, sorting = mailPointRoadEntity.sorting
    )

    fun mapAligmentPointToRoad(alignPointRoadEntity: AlignmentRoadEntity) = Road(
        id = alignPointRoadEntity.id, name = alignPointRoadEntity.name, sorting = alignPointRoadEntity.sorting
    )

    /**
     * Flattens the user profile into one row. A null activeServices stores 0 for p, w, m and t.
     * Each driver service is looked up by title, and lastOrNull means the later entry wins when
     * titles repeat: [shower id 5 activated 1, shower id 7 activated 0] stores shower 0 and
     * showerId 7. A missing title stores 0 for both its columns. Each of the six lookups scans the
     * list again.
     */
    fun mapToUserModelEntity(userModel: UserModel) = UserModelEntity(
        driverId = userModel.driverId, surname = userModel.surname, name = userModel.name,
        fatherName = userModel.fathername, phone = userModel.phone,
        tractorNumber = userModel.tractorNumber, tractorId = userModel.tractorId,
        trailerNumber = userModel.trailerNumber, trailerId = userModel.trailerId, promocode = userModel.promocode,
        p = userModel.activeServices?.p ?: 0, w = userModel.activeServices?.w ?: 0,
        m = userModel.activeServices?.m ?: 0, t = userModel.activeServices?.t ?: 0,
        shower = userModel.driverServices?.asSequence()
            ?.lastOrNull{ it.title == "shower" }?.activated ?: 0,
        showerId = userModel.driverServices?.asSequence()
            ?.lastOrNull{ it.title == "shower" }?.id ?: 0,
        laundry = userModel.driverServices?.asSequence()
            ?.lastOrNull{ it.title == "laundry" }?.activated ?: 0,
        laundryId = userModel.driverServices?.asSequence()
            ?.lastOrNull{ it.title == "laundry" }?.id ?: 0,
        cafe = userModel.driverServices?.asSequence()
            ?.lastOrNull{ it.title == "cafe" }?.activated ?: 0,
        cafeId = userModel.driverServices?.asSequence()
            ?.lastOrNull{ it.title == "cafe" }?.id ?: 0,
        independetDriver = userModel.independetDriver, chatAllowed = userModel.chatAllowed,
        bonus = userModel.bonus,
        partnerName = userModel.partners?.let {
            // The flag records whether any partner was appended; when none was, the expression
            // yields "" rather than the builder's contents.
            var isActivePartners = false
            val sb = StringBuilder()
            for (item in it){
                // Only a partner with active equal to 1 is added to the name string; any other
                // value is skipped.
                if (item.active == 1){
                    isActivePartners = true
                    // Each active partner adds "name surname, ", so two active partners give "N1
                    // S1, N2 S2, " with the trailing comma and space kept.
                    sb.append("${item.name} ${item.surname}, ")
                }
            }
            // partnersCount below counts every partner, active or not. For example, three partners
            // with one active give a single name in partnerName and a count of 3.
            if (isActivePartners) sb.toString()
            else ""
        } ?: "",
        partnersCount = userModel.partners?.size ?: 0
    )

    /**
     * Rebuilds the UserModel from its row. activeServices is always created, even when all four
     * values are 0. Only the joined partnerName string and partnersCount are passed back, not a
     * list of partners.
     */
    fun mapUserModelEntityToUserModel(entity: UserModelEntity) = UserModel(
        driverId = entity.driverId, surname = entity.surname, name = entity.name,
        fathername = entity.fatherName, phone = entity.phone,
        tractorNumber = entity.tractorNumber, tractorId = entity.tractorId,
        trailerNumber = entity.trailerNumber, trailerId = entity.trailerId, promocode = entity.promocode,
        activeServices = ActiviveServices(t = entity.t, p = entity.p, w = entity.w, m = entity.m),
        driverServices = arrayListOf<DriverServices>().let {
             // The result always has exactly three services in the order shower, laundry, cafe,
             // each with the stored id and activated value. A service missing when the profile was
             // saved therefore comes back with id 0 and activated 0 instead of being absent.
             it.add(DriverServices(id = entity.showerId, title = "shower", activated = entity.shower))
             it.add(DriverServices(id = entity.laundryId, title = "laundry", activated = entity.laundry))
             it.add(DriverServices(id = entity.cafeId, title = "cafe", activated = entity.cafe))
            it
        },
        independetDriver = entity.independetDriver, chatAllowed = entity.chatAllowed,
        bonus = entity.bonus, partnerName = entity.partnerName, partnersCount = entity.partnersCount
    )
}
