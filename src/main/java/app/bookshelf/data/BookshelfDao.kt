/*
 * Declares an empty Room DAO that the bookshelf repository receives.
 */
package app.bookshelf.data

import androidx.room.Dao

@Dao
interface BookshelfDao {
}
