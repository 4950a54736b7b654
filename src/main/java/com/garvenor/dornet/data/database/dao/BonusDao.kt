/*
 * Gives Room access to the bonus-related tables through replace-on-conflict inserts for five
 * entity types, reads and deletes of the bonus user table, reads and deletes scoped to one driver,
 * and capped reads of bonus types and canteens. The Single methods run their query when
 * subscribed, while the plain methods run at once on the caller's thread, which Room by default
 * does not allow to be the main thread.
 */
package com.garvenor.dornet.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.model.BonusEntity
import app.model.BonusTypeEntity
import com.garvenor.dornet.data.database.entity.CanteenEntity
import com.garvenor.dornet.data.database.entity.NonactivatedBonusEntity
import app.model.UnusedBonusEntity

import io.reactivex.Single

@Dao
interface BonusDao {

    /**
     * Each insert overload replaces any existing row with the same primary key instead of failing,
     * and Room picks the overload by argument type.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bonusEntity: BonusEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(unusedBonusEntity: UnusedBonusEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bonusTypeEntity: BonusTypeEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(nonactivatedBonusEntity: NonactivatedBonusEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(canteenEntity: CanteenEntity)

    @Query("select * from $BONUS_USER_TABLE limit 1")
    fun getBonus(): BonusEntity

    @Query("delete from $BONUS_USER_TABLE")
    fun deleteBonus()


    /**
     * Unlike getBonus, this Single emits EmptyResultSetException rather than a value when the
     * table has no row.
     */
    @Query("select * from $BONUS_USER_TABLE limit 1 ")
    fun findBonus(): Single<BonusEntity?>

    @Query(" select * from $BONUS_TABLE WHERE driver_id =:driverId")
    fun findUnusedBonus(driverId: String): Single<List<UnusedBonusEntity?>>

    @Query(" delete  from $BONUS_TABLE WHERE driver_id =:driverId")
    fun deleteUnusedBonus(driverId: String)

    @Query(" delete  from $NOTACTIVATED_BONUS_TABLE WHERE other_id =:id")
    fun deleteUnactivatedBonus(id: Int)

    /**
     * limit 1 caps the list at one row, so it holds either zero or one bonus type.
     */
    @Query("select * from bonustype  limit 1")
    fun findBonusTypes(): Single<List<BonusTypeEntity>>


    @Query("select * from $CANTEEN_TABLE  limit 1")
    fun findCanteens(): Single<List<CanteenEntity>>

    @Query("select * from $NOTACTIVATED_BONUS_TABLE where driver_id=:driverId ")
    fun findUnactivatedBonuses(driverId: String): List<NonactivatedBonusEntity?>

    companion object {
        const val BONUS_TABLE = "bonus"
        const val BONUS_USER_TABLE = "bonususer"
        const val CANTEEN_TABLE = "canteen"
        const val UNUSED_BONUS_TABLE = "unusedbonus"
        const val NOTACTIVATED_BONUS_TABLE = "nonactivatedbonus"
    }
}
