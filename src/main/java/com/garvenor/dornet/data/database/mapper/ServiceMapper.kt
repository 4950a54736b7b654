/*
 * Copies a service's amenity fields between model and entity strictly by position. Building an
 * entity adds the id of the object the services belong to.
 */
package com.garvenor.dornet.data.database.mapper

import com.garvenor.dornet.data.api.model.Service
import com.garvenor.dornet.data.database.entity.ServiceEntity

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ServiceMapper @Inject constructor() {

    fun mapEntityToModel(serviceEntity: ServiceEntity) =
        with(serviceEntity) {
            // All arguments are positional, so their order must match the Service constructor
            // exactly. The entity's parks_refs and parks_trals feed the model's last two
            // parameters.
            Service(
                fense,
                asphalt,
                barrier,
                cctv,
                cafe,
                wc,
                shower,
                laundry,
                sparepartsStore,
                hotel,
                groceryStore,
                truckWash,
                tireFitting,
                sauna,
                wifi,
                parks_refs,
                parks_trals
            )
        }

    /**
     * id goes first, ahead of the amenity fields. The model's parksRefs and parksTrals land where
     * the entity keeps parks_refs and parks_trals.
     */
    fun mapModelToEntity(service: Service, id: String) = with(service) {
        ServiceEntity(
            id,
            fense,
            asphalt,
            barrier,
            cctv,
            cafe,
            wc,
            shower,
            laundry,
            sparepartsStore,
            hotel,
            groceryStore,
            truckWash,
            tireFitting,
            sauna,
            wifi,
            parksRefs,
            parksTrals
        )
    }
}
