package app.model

import com.google.gson.annotations.SerializedName

data class TiresEntity(
    var id: String,
    var name: String?,//Название заведения
    var address: String?,//Адрес
    var phone: String?,//Телефон
    var lattitude: Double,
    var longtitude: Double,
    var road: String?,//Трасса
    var km: Int,
    var roadPart: String?,//часть
    var roadPartSorting: Int,//сортировка
    var rating: Double,//рейтинг
    var count: String,
    var lr: String?,//сторона
    var hint: String?,//описание
    var uturn: String?,//разворот на трассе
    var workingHours: String?,//часы работы
    @SerializedName("rating_points")
    var ratingPoints: Double?,//кол-во баллов
    @SerializedName("reviews_count")
    var reviewsCount: Int?,//кол-во отзывов
    var favorit: Int?,
)
