/*
 * Declares the Room database over the book, chapter and bookmark tables, with DataConverter
 * handling column types, and hands out its five DAOs. getInstance builds one shared instance
 * lazily with double-checked locking on the volatile INSTANCE field. buildDatabase opens
 * tellefen_client.db through the application context and registers the 1-to-2 migration.
 */
package com.selnerex.panda

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.db.reading.ChapterBookDao
import app.bookshelf.data.BookshelfDao
import app.api.book.LocalDao
import com.tellefen.model.read.BookBean
import com.tellefen.model.read.BookMarkBean
import com.tellefen.model.read.ChapterBean
import com.tellefen.usercenter.model.UserCenterDao
import com.selnerex.config.tool.DataConverter
import core.net.data.source.BookDao

@Database(entities = [BookBean::class, ChapterBean::class, BookMarkBean::class], version = 1)
@TypeConverters(DataConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun bookDao(): BookshelfDao
    abstract fun readDao():ChapterBookDao
    abstract fun userCenterDao(): UserCenterDao
    abstract fun homeDao(): LocalDao
    abstract fun readingBookDao(): BookDao

    companion object {

        // For Singleton instantiation

        @Volatile private var INSTANCE: AppDatabase? = null

        /**
         * The context is used only on the first build; later calls return the stored instance and
         * ignore the argument.
         */
        fun getInstance(context: Context = ApplicationContext.context()): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }

        private fun buildDatabase(context: Context): AppDatabase {
            return Room.databaseBuilder( context.applicationContext,
                    AppDatabase::class.java, "tellefen_client.db")
                    .addMigrations(DatabaseMigrate.MIGRATION_1_2)
                    .build()
        }
    }
}
