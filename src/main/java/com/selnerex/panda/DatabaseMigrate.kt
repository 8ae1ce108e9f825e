/*
 * Defines the Room migration from version 1 to 2; existing book_info rows get onLineStatus 201.
 */
package com.selnerex.panda

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DatabaseMigrate {
    val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE book_info ADD COLUMN onLineStatus INTEGER NOT NULL DEFAULT 201")
        }
    }
}
