package app.dao

import app.model.ParkingEntity
import app.model.UserModelEntity

/** The rows that several tests store: a signed-in driver (his services as the stand-in knows driver 58922) and a parking on a road. */
object Rows {
    fun user(driverId: Int, surname: String) = UserModelEntity(
        driverId, surname, "Иван", "Иванович", "79990000001", "А001АА", "11", "ВВ0001", "12", 0,
        1, 1, 1, 0, 1, 0, 1, 3, 0, 0, 0, 0, 0, 1, 150, "", 0)

    fun parking(id: String, road: String) = ParkingEntity(
        id, "Стоянка $id", "адрес", null, 55.0, 37.0, road, 100, "часть", 1, 4.5, "2", "parking", "L", null, null, null, null, 0,
        1, "Душ", 1, 2, "Прачечная", 0, "Кафе", 3, 1, 1, 0, 1, 1, 0)
}
