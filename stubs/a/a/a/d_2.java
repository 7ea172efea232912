// Stand-in for the obfuscated ORM's database class (a.a.a.d_2), built on android.database.sqlite.
package a.a.a;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores plain beans in one SQLite file: a table per class (named after its simple name) with a
 * column per declared non-static field. Beans need a public no-arg constructor.
 */
public class d_2 {

  private static final String DB_NAME = "app.db";

  private final Context context;

  private d_2(Context context) {
    this.context = context;
  }

  /** Returns the database of {@code context}'s application. */
  public static d_2 create(Context context) {
    return new d_2(context);
  }

  /** Inserts {@code bean} as a new row of its class's table. */
  public void save(Object bean) {
    List<Field> fields = fieldsOf(bean.getClass());
    ContentValues values = new ContentValues();
    try {
      for (Field field : fields) {
        putValue(values, field, field.get(bean));
      }
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    SQLiteDatabase db = open();
    try {
      createTable(db, bean.getClass(), fields);
      db.insertOrThrow(quote(bean.getClass().getSimpleName()), null, values);
    } finally {
      db.close();
    }
  }

  /** Returns every stored bean of {@code type}, in insertion order. */
  public <T> List<T> findAll(Class<T> type) {
    List<Field> fields = fieldsOf(type);
    List<T> result = new ArrayList<>();
    SQLiteDatabase db = open();
    try {
      createTable(db, type, fields);
      try (Cursor cursor = db.query(quote(type.getSimpleName()), null, null, null, null, null,
          "rowid")) {
        while (cursor.moveToNext()) {
          T bean = type.getConstructor().newInstance();
          for (Field field : fields) {
            int column = cursor.getColumnIndexOrThrow(field.getName());
            if (!cursor.isNull(column)) {
              field.set(bean, readValue(cursor, column, field.getType()));
            }
          }
          result.add(bean);
        }
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    } finally {
      db.close();
    }
    return result;
  }

  private SQLiteDatabase open() {
    return context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
  }

  private static void createTable(SQLiteDatabase db, Class<?> type, List<Field> fields) {
    StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
        .append(quote(type.getSimpleName())).append(" (");
    for (int i = 0; i < fields.size(); i++) {
      Field field = fields.get(i);
      if (i > 0) {
        sql.append(", ");
      }
      sql.append(quote(field.getName())).append(' ').append(sqlType(field.getType()));
    }
    db.execSQL(sql.append(')').toString());
  }

  /** The declared non-static fields of {@code type}, made accessible. */
  private static List<Field> fieldsOf(Class<?> type) {
    List<Field> fields = new ArrayList<>();
    for (Field field : type.getDeclaredFields()) {
      if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
        field.setAccessible(true);
        fields.add(field);
      }
    }
    return fields;
  }

  private static String sqlType(Class<?> type) {
    if (type == double.class || type == Double.class || type == float.class
        || type == Float.class) {
      return "REAL";
    }
    if (type == int.class || type == Integer.class || type == long.class || type == Long.class
        || type == boolean.class || type == Boolean.class) {
      return "INTEGER";
    }
    if (type == String.class) {
      return "TEXT";
    }
    throw new IllegalArgumentException("unsupported field type " + type.getName());
  }

  private static void putValue(ContentValues values, Field field, Object value) {
    String key = field.getName();
    if (value == null) {
      values.putNull(key);
    } else if (value instanceof Double) {
      values.put(key, (Double) value);
    } else if (value instanceof Float) {
      values.put(key, (Float) value);
    } else if (value instanceof Integer) {
      values.put(key, (Integer) value);
    } else if (value instanceof Long) {
      values.put(key, (Long) value);
    } else if (value instanceof Boolean) {
      values.put(key, (Boolean) value ? 1 : 0);
    } else if (value instanceof String) {
      values.put(key, (String) value);
    } else {
      throw new IllegalArgumentException("unsupported field type " + field.getType().getName());
    }
  }

  private static Object readValue(Cursor cursor, int column, Class<?> type) {
    if (type == double.class || type == Double.class) {
      return cursor.getDouble(column);
    }
    if (type == float.class || type == Float.class) {
      return cursor.getFloat(column);
    }
    if (type == int.class || type == Integer.class) {
      return cursor.getInt(column);
    }
    if (type == long.class || type == Long.class) {
      return cursor.getLong(column);
    }
    if (type == boolean.class || type == Boolean.class) {
      return cursor.getInt(column) != 0;
    }
    if (type == String.class) {
      return cursor.getString(column);
    }
    throw new IllegalArgumentException("unsupported field type " + type.getName());
  }

  /** Quotes an identifier taken from a class or field name. */
  private static String quote(String name) {
    return '"' + name + '"';
  }
}
