/*
 * Maps a text description between its API model and its database entity. The entity also records
 * the owning object's id and a type tag, and both are dropped on the way back.
 */
package com.garvenor.dornet.data.database.mapper

import com.garvenor.dornet.data.api.model.Description
import com.garvenor.dornet.data.database.entity.DescriptionEntity

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DescriptionMapper @Inject constructor() {

    fun mapEntityToModel(descriptionEntity: DescriptionEntity) =
        with(descriptionEntity) {
            Description(
                description
            )
        }

    /**
     * id is stored as modelId, so rows can be looked up by the object they describe.
     */
    fun mapModelToEntity(description: Description, id: String, type: String) =
        with(description) {
            DescriptionEntity(
                modelId = id,
                description = this.description,
                type = type
            )
        }
}
