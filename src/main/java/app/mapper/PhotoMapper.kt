/*
 * Converts photos between the API model and the stored entity, which also records the owner id and
 * a type.
 */
package app.mapper

import app.model.PhotoEntity
import com.garvenor.dornet.data.api.model.Photo

class PhotoMapper {

    fun toPhoto(photoEntity: PhotoEntity): Photo {
        return Photo(
            url = photoEntity.url,
            main = photoEntity.main
        )
    }

    /**
     * The key is the url's hashCode, so equal urls share one id.
     */
    fun toPhotoEntity(photo: Photo, id: String, type: String): PhotoEntity {

        return PhotoEntity(
            id = photo.url.hashCode(),
            modelId = id,
            url = photo.url,
            main = photo.main,
            type = type
        )
    }
}
