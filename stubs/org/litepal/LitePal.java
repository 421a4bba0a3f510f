// Stand-in for the LitePal ORM (not served by any registry): the members the app calls. Each
// entity's public fields are stored in an SQLite table of the entity's name, values as parameters.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LitePal {

    private static SQLiteDatabase database;

    public static void initialize(Context context) {
        if (database != null) {
            database.close();
        }
        // Opens a fixed litepal.db file here. LitePal's own initialize only keeps the context and
        // takes the database name and tables from its litepal.xml configuration.
        database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
    }

    public static Query where(String... conditions) {
        return new Query(conditions);
    }

    public static int delete(Class<?> modelClass, long id) {
        return table(modelClass, storedFields(modelClass)).delete(modelClass.getSimpleName(), "id=?", new String[]{String.valueOf(id)});
    }

    /**
     * Saves the object's stored fields as a new row and returns the row's id.
     */
    public static long insert(Object model) {
        ContentValues values = new ContentValues();
        List<Field> fields = storedFields(model.getClass());
        try {
            for (Field field : fields) {
                Object value = field.get(model);
                values.put(field.getName(), value instanceof Boolean ? ((Boolean) value ? "1" : "0")
                        : value == null ? null : value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return table(model.getClass(), fields).insert(model.getClass().getSimpleName(), null, values);
    }

    /** The public instance fields of a supported type except id, which SQLite assigns. */
    private static List<Field> storedFields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        // Only public fields of type String, boolean, int or long are stored here. LitePal itself
        // also maps private fields and types such as float, double and Date.
        for (Field field : modelClass.getFields()) {
            Class<?> type = field.getType();
            if (!Modifier.isStatic(field.getModifiers()) && !field.getName().equals("id")
                    && (type == String.class || type == boolean.class || type == int.class || type == long.class)) {
                fields.add(field);
            }
        }
        return fields;
    }

    /** The database, with the entity's table of those stored fields created when it is missing. */
    private static SQLiteDatabase table(Class<?> modelClass, List<Field> fields) {
        StringBuilder columns = new StringBuilder("id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields) {
            columns.append(", ").append(field.getName()).append(field.getType() == String.class ? " TEXT" : " INTEGER");
        }
        database.execSQL("CREATE TABLE IF NOT EXISTS " + modelClass.getSimpleName() + " (" + columns + ")");
        return database;
    }

    public static final class Query {
        private final String[] conditions;

        Query(String[] conditions) {
            this.conditions = conditions;
        }

        /** The rows that match the where clause, as objects of the entity's class. */
        public <T> List<T> find(Class<T> modelClass) {
            List<T> models = new ArrayList<>();
            String[] args = Arrays.copyOfRange(conditions, 1, conditions.length);
            List<Field> fields = storedFields(modelClass);
            try (Cursor cursor = table(modelClass, fields).query(modelClass.getSimpleName(), null, conditions[0], args, null, null, "id")) {
                while (cursor.moveToNext()) {
                    T model = modelClass.newInstance();
                    modelClass.getField("id").setLong(model, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                    for (Field field : fields) {
                        int column = cursor.getColumnIndexOrThrow(field.getName());
                        if (field.getType() == String.class) {
                            field.set(model, cursor.getString(column));
                        } else if (field.getType() == boolean.class) {
                            field.setBoolean(model, cursor.getInt(column) != 0);
                        } else if (field.getType() == int.class) {
                            field.setInt(model, cursor.getInt(column));
                        } else {
                            field.setLong(model, cursor.getLong(column));
                        }
                    }
                    models.add(model);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return models;
        }
    }
}
