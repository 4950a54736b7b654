/*
 * Converts photos between model and entity, adding the owner's id and type tag when building an
 * entity.
 */
package com.garvenor.dornet.data.database.mapper

import com.garvenor.dornet.data.api.model.Photo
import com.garvenor.dornet.data.database.entity.PhotoEntity

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PhotoMapper @Inject constructor() {

    fun mapEntityToModel(photoEntity: PhotoEntity) =
        with(photoEntity) {
            Photo(
                url, main
            )
        }

    /**
     * The row id is url.hashCode(), so the same URL always yields the same id. main, id and type
     * pass through unchanged.
     */
    fun mapModelToEntity(photo: Photo, id: String, type: String) = with(photo) {
        PhotoEntity(
            url.hashCode(),
            url,
            main,
            id,
            type
        )
    }

}
