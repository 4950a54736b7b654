/*
 * Translates a driver's per-point service toggles and a point's amenity flags between stored
 * entities and API models. Driver services keep their activated flag as the integer 1 or 0 and
 * their point id as an Int. Service entities keep the point id as the String passed in. The model
 * types carry no point id, so it is dropped when mapping back.
 */
package app.mapper

import app.model.DriverServiceEntity
import app.model.ServiceEntity
import com.garvenor.dornet.data.api.model.DriverServices
import com.garvenor.dornet.data.api.model.Service

class DriverServiceMapper {

    /**
     * Integer.parseInt throws NumberFormatException for a non-numeric id such as "12a", while "42"
     * is stored as pointId 42. True is stored as 1 and false as 0.
     */
    fun toDriverServiceEntity(driverServices: DriverServices, id: String): DriverServiceEntity {

        return DriverServiceEntity(
            pointId = Integer.parseInt(id),
            serviceId = driverServices.id,
            title = driverServices.title,
            activated = if (driverServices.activated) 1 else 0
        )
    }

    /**
     * Only a stored value of exactly 1 reads back as activated, and any other value, such as 2,
     * maps to false.
     */
    fun toDriverServices(driverServiceEntity: DriverServiceEntity): DriverServices {
        return DriverServices(
            id = driverServiceEntity.serviceId,
            title = driverServiceEntity.title,
            activated = driverServiceEntity.activated == 1
        )
    }

    /**
     * Copies the seventeen amenity fields one to one, and the entity's id is not carried over.
     */
    fun toService(serviceEntity: ServiceEntity): Service {
        return Service(
            fense = serviceEntity.fense,
            asphalt = serviceEntity.asphalt,
            barrier = serviceEntity.barrier,
            cctv = serviceEntity.cctv,
            cafe = serviceEntity.cafe,
            wc = serviceEntity.wc,
            shower = serviceEntity.shower,
            laundry = serviceEntity.laundry,
            sparepartsStore = serviceEntity.sparepartsStore,
            hotel = serviceEntity.hotel,
            groceryStore = serviceEntity.groceryStore,
            truckWash = serviceEntity.truckWash,
            tireFitting = serviceEntity.tireFitting,
            sauna = serviceEntity.sauna,
            wifi = serviceEntity.wifi,
            parksRefs = serviceEntity.parksRefs,
            parksTrals = serviceEntity.parksTrals
        )
    }

    fun toServiceEntity(service: Service, id: String): ServiceEntity {
        // Unlike DriverServiceEntity, the point id is kept here as the unparsed String.
        return ServiceEntity(
            id = id,
            fense = service.fense,
            asphalt = service.asphalt,
            barrier = service.barrier,
            cctv = service.cctv,
            cafe = service.cafe,
            wc = service.wc,
            shower = service.shower,
            laundry = service.laundry,
            sparepartsStore = service.sparepartsStore,
            hotel = service.hotel,
            groceryStore = service.groceryStore,
            truckWash = service.truckWash,
            tireFitting = service.tireFitting,
            sauna = service.sauna,
            wifi = service.wifi,
            parksRefs = service.parksRefs,
            parksTrals = service.parksTrals
        )
    }
}
