/*
 * Holds a Room database reference in an object typed as a BookshelfDao.
 */
package app.bookshelf.data;

import androidx.room.RoomDatabase;

public final class DatabaseHolder implements BookshelfDao {

    public final RoomDatabase database;

    public DatabaseHolder(RoomDatabase database) {
        super();
        this.database = database;
    }

}
