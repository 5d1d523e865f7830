/*
 * Room database holding chord_table, with a process-wide single instance reached through
 * Companion.getDatabase; the first call builds chord_database and later calls return it.
 */
package com.velbebex.guitarchords.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class ChordDatabase extends RoomDatabase {
    private static volatile ChordDatabase instance;
    public static final Companion Companion = new Companion();

    public abstract ChordDao chordDao();

    public static final class Companion {
        private Companion() {}

        public final ChordDatabase getDatabase(Context context) {
            ChordDatabase database;
            // Each call locks the Companion, so concurrent first calls build only one database.
            synchronized (this) {
                database = instance;
                if (database == null) {
                    RoomDatabase.Builder<ChordDatabase> builder = Room.databaseBuilder(
                        context.getApplicationContext(),
                        ChordDatabase.class,
                        "chord_database"
                    );
                    // A version change with no migration drops and recreates tables, losing stored
                    // chords.
                    builder.fallbackToDestructiveMigration();
                    database = (ChordDatabase) builder.build();
                    instance = database;
                }
            }
            return database;
        }
    }
}
