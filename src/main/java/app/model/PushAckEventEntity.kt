/*
 * Row of the Room table "push_ack_events"; the default ackId of 0 lets Room generate the key, and
 * createdAt is epoch milliseconds taken when the object is constructed.
 */
package app.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "push_ack_events")
data class PushAckEventEntity(
    @PrimaryKey(autoGenerate = true)
    val ackId: Long = 0,
    val deliveryId: String,
    val type: String,
    val at: String,
    val createdAt: Long = System.currentTimeMillis(),
)
