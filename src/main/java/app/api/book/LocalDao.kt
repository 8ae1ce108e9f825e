/*
 * Declares a Room DAO interface that defines no queries.
 */
package app.api.book

import androidx.room.Dao

@Dao
interface LocalDao
