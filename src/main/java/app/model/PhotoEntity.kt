/*
 * Row of the Room table "photo"; passing an id of 0 lets Room generate the key on insert.
 */
package app.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "photo")
data class PhotoEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int,
    var url: String,
    var main: String,
    var modelId: String,
    var type: String
)
