package app.dao;

import com.garvenor.dornet.data.database.dao.DescriptionDao;

/**
 * The description table of points, as the detail screens store and read it.
 */
public interface RoomDescriptionDao extends DescriptionDao {

}
