/*
 * A stateless static forwarder with a private constructor. It returns Room's builder unconfigured,
 * so callers still add any options and call build themselves.
 */
package util.room.builders.common;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Starts a Room database builder (Room.databaseBuilder) for a database class and its file name.
 */
public final class DatabaseBuilders {
    private DatabaseBuilders() {
    }

    public static <T extends RoomDatabase> RoomDatabase.Builder<T> databaseBuilder(Context context, Class<T> databaseClass, String name) {
        return Room.databaseBuilder(context, databaseClass, name);
    }
}
