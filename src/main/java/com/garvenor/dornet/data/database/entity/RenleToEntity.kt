package com.garvenor.dornet.data.database.entity

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room makes each property a column with the same name, so renaming any property, lattitude and
 * longtitude included, changes the table schema. Non-null Int and Double properties become NOT
 * NULL columns, while the String? ones accept null.
 */
@Entity(tableName = "tire_service")
data class RenleToEntity(

    @PrimaryKey @NonNull
    var id: String,

    // Наименование
    var name: String?,

    // адрес
    var address: String?,

    // Телефоны
    var phone: String?,

    // Широта
    var lattitude: Double,

    // Долгота
    var longtitude: Double,

    // Трасса
    var road: String?,

    // Километраж
    var km: Int,

    // Направление точки
    var roadPart: String?,

    // Сортировка
    var roadPartSorting: Int,

    // Рейтинг
    var rating: Double,

    // Количество отзывов
    var count: String?,

    var lr: String?,

    // Подсказка
    var hint: String?,

    var uturn: String?,

    // Время работы
    var workingHours: String?,

    var rating_points: Double?,

    var reviews_count: Int?,

    // Признак избранной точки
    var favorit: Int?,

    // Свойства точки
    var balancing: Int, //Балансировка
    var regrooving: Int,
    var hot_repair: Int, //"Горячий ремонт"
    var sells_tires_rims: Int, //"Продает шины и диски"
    var lcv1416: Int //"Для легких коммерческих авто R 14 - 16"

)
