package app.mapper

import app.model.UserModelEntity
import com.garvenor.dornet.data.api.model.ActiviveServices
import com.garvenor.dornet.data.api.model.DriverServices
import com.garvenor.dornet.data.api.model.UserModel

/**
 * Maps server models to the cached rows of app.model and back (the newer generation of the older
 * DataMapper).
 */
class EntityMapper {

    /**
     * The driver services shower, laundry and cafe become flag and id columns (the last entry of
     * each title wins); active partners become "name surname, " each.
     */
    fun toUserEntity(userModel: UserModel): UserModelEntity {
        fun service(title: String) = userModel.driverServices?.lastOrNull { it.title == title }
        return UserModelEntity(
            driverId = userModel.driverId, surname = userModel.surname, name = userModel.name,
            fatherName = userModel.fathername, phone = userModel.phone,
            tractorNumber = userModel.tractorNumber, tractorId = userModel.tractorId,
            trailerNumber = userModel.trailerNumber, trailerId = userModel.trailerId, promocode = userModel.promocode,
            t = userModel.activeServices?.t ?: 0, p = userModel.activeServices?.p ?: 0,
            w = userModel.activeServices?.w ?: 0, m = userModel.activeServices?.m ?: 0,
            r = userModel.activeServices?.r ?: 0, s = userModel.activeServices?.s ?: 0,
            shower = if (service("shower")?.activated == true) 1 else 0, showerId = service("shower")?.id ?: 0,
            laundry = if (service("laundry")?.activated == true) 1 else 0, laundryId = service("laundry")?.id ?: 0,
            cafe = if (service("cafe")?.activated == true) 1 else 0, cafeId = service("cafe")?.id ?: 0,
            independetDriver = userModel.independetDriver, chatAllowed = userModel.chatAllowed,
            bonus = userModel.bonus,
            partnerName = userModel.partners?.filter { it.active == 1 }
                ?.joinToString("") { "${it.name} ${it.surname}, " } ?: userModel.partnerName ?: "",
            partnersCount = userModel.partners?.size ?: userModel.partnerCount
        )
    }

    /** The driver services always come back as shower, laundry and cafe, in that order. */
    fun fromUserEntity(entity: UserModelEntity): UserModel = UserModel(
        driverId = entity.driverId, surname = entity.surname, name = entity.name,
        fathername = entity.fatherName, phone = entity.phone,
        tractorNumber = entity.tractorNumber, tractorId = entity.tractorId,
        trailerNumber = entity.trailerNumber, trailerId = entity.trailerId, promocode = entity.promocode,
        activeServices = ActiviveServices(t = entity.t, p = entity.p, w = entity.w, m = entity.m, r = entity.r, s = entity.s),
        driverServices = arrayListOf(
            DriverServices(id = entity.showerId, title = "shower", activated = entity.shower == 1),
            DriverServices(id = entity.laundryId, title = "laundry", activated = entity.laundry == 1),
            DriverServices(id = entity.cafeId, title = "cafe", activated = entity.cafe == 1)
        ),
        independetDriver = entity.independetDriver, chatAllowed = entity.chatAllowed,
        bonus = entity.bonus, partnerName = entity.partnerName, partnerCount = entity.partnersCount
    )
}
