/*
 * Implements StaticParameterDao over a Room database by mapping each method to a fixed SQL
 * statement on the placeType, country, cities, passion, visitingSpeed and fameLevel tables. The
 * constructor builds one insertion adapter per written table and one shared DELETE statement per
 * cleared table, and the public methods reuse these fields. Each insert and delete runs in its own
 * transaction. Each read acquires a pooled query, copies cursor rows into plain objects, and
 * closes the cursor and releases the query in a finally block. Every lookup by name returns only
 * the first matching row, or null when none matches.
 */
package com.melvinor.android.interactors.local.staticparameter;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class StaticParameterDao_Impl implements StaticParameterDao {
  /**
   * Every transaction and query below goes through this instance, and the constructor binds each
   * adapter and shared statement to it as well.
   */
  private final android.arch.persistence.room.RoomDatabase database;

  /**
   * Insertion adapters, one per written table: each pairs an INSERT OR REPLACE query with a bind
   * method that copies entity fields into its positional parameters.
   */
  private final android.arch.persistence.room.EntityInsertionAdapter<PlaceTypeRepo> placeTypeInsertionAdapter;

  private final android.arch.persistence.room.EntityInsertionAdapter<CountryRepo> countryInsertionAdapter;

  private final android.arch.persistence.room.EntityInsertionAdapter<CitiesRepo> cityInsertionAdapter;

  private final android.arch.persistence.room.EntityInsertionAdapter<PassionRepo> passionInsertionAdapter;

  /**
   * Shared DELETE statements, one per cleared table. acquire hands out a compiled statement that
   * must be given back with release, which the delete methods do in finally.
   */
  private final android.arch.persistence.room.SharedSQLiteStatement countryDeleteStatement;

  private final android.arch.persistence.room.SharedSQLiteStatement placeTypeDeleteStatement;

  private final android.arch.persistence.room.SharedSQLiteStatement cityDeleteStatement;

  private final android.arch.persistence.room.SharedSQLiteStatement passionDeleteStatement;

  private final android.arch.persistence.room.SharedSQLiteStatement visitingSpeedDeleteStatement;

  /**
   * Only builds the statement holders; no SQL runs during construction.
   */
  public StaticParameterDao_Impl(android.arch.persistence.room.RoomDatabase database) {
    this.database = database;
    // Writes PlaceTypeRepo rows into the placeType table. Bind positions 1 to 3 follow the column
    // order id, image, name in the query, so the query and the positions must change together.
    this.placeTypeInsertionAdapter = new android.arch.persistence.room.EntityInsertionAdapter<PlaceTypeRepo>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a primary or unique key is removed before the
        // new one is written, so re-inserting the same key overwrites instead of failing.
        return "INSERT OR REPLACE INTO `placeType`(`id`,`image`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, PlaceTypeRepo entity) {
        // id is bound without a null check, while image and name fall back to SQL NULL when they
        // are null.
        stmt.bindLong(1, entity.id);
        if (entity.image == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.image);
        }
        if (entity.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.name);
        }
      }
    };
    // Writes country rows with name at position 1, country_id at 2 and english_name at 3. This
    // order differs from the placeType adapter, so the bind positions must follow this query and
    // not the others.
    this.countryInsertionAdapter = new android.arch.persistence.room.EntityInsertionAdapter<CountryRepo>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `country`(`name`,`country_id`,`english_name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, CountryRepo entity) {
        if (entity.name == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.name);
        }
        // country_id is bound without a null check, while the two text columns fall back to SQL
        // NULL.
        stmt.bindLong(2, entity.country_id);
        if (entity.english_name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.english_name);
        }
      }
    };
    // Writes CitiesRepo rows into cities. id and province_id are primitives and always bound, while
    // name and code may be stored as NULL.
    this.cityInsertionAdapter = new android.arch.persistence.room.EntityInsertionAdapter<CitiesRepo>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `cities`(`id`,`name`,`province_id`,`code`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, CitiesRepo entity) {
        stmt.bindLong(1, entity.id);
        if (entity.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.name);
        }
        stmt.bindLong(3, entity.province_id);
        if (entity.code == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.code);
        }
      }
    };
    // Writes passion rows in the column order name, id, image, and the bind calls below use
    // positions 1, 2 and 3 in that same order.
    this.passionInsertionAdapter = new android.arch.persistence.room.EntityInsertionAdapter<PassionRepo>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `passion`(`name`,`id`,`image`) VALUES (?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, PassionRepo entity) {
        if (entity.name == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.name);
        }
        // id is bound without a null check; a null name or image is stored as SQL NULL.
        stmt.bindLong(2, entity.id);
        if (entity.image == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.image);
        }
      }
    };
    // None of these DELETE queries has a WHERE clause, so executing one empties its whole table.
    this.countryDeleteStatement = new android.arch.persistence.room.SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM country";
        return _query;
      }
    };
    this.placeTypeDeleteStatement = new android.arch.persistence.room.SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM placeType";
        return _query;
      }
    };
    this.cityDeleteStatement = new android.arch.persistence.room.SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cities";
        return _query;
      }
    };
    this.passionDeleteStatement = new android.arch.persistence.room.SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM passion";
        return _query;
      }
    };
    this.visitingSpeedDeleteStatement = new android.arch.persistence.room.SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM visitingSpeed";
        return _query;
      }
    };
  }

  @Override
  public void insertCity(CitiesRepo entry) {
    // setTransactionSuccessful is reached only if insert returns normally, and endTransaction in
    // finally then commits. If insert throws, endTransaction rolls the write back and the
    // exception goes on to the caller.
    database.beginTransaction();
    try {
      // When the caller already holds a transaction this one nests inside it, and the row is
      // committed only when the outer transaction commits.
      cityInsertionAdapter.insert(entry);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Inserts a PlaceTypeRepo into placeType through the same transaction pattern.
   */
  @Override
  public void insertPlaceType(PlaceTypeRepo placeType) {
    database.beginTransaction();
    try {
      placeTypeInsertionAdapter.insert(placeType);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Inserts into country, replacing a conflicting row. The key is stored as name, the value as
   * country_id and the label as english_name.
   */
  @Override
  public void insertCountry(KeyedValue keyedValue) {
    database.beginTransaction();
    try {
      // A new CountryRepo is built from the KeyedValue on each call, so the caller's object is
      // only read.
      countryInsertionAdapter.insert(new CountryRepo(keyedValue.key, keyedValue.value, keyedValue.label));
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertPassion(PassionRepo passion) {
    database.beginTransaction();
    try {
      // Same commit-or-roll-back pattern as insertCity, applied to the passion table.
      passionInsertionAdapter.insert(passion);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Removes every row of visitingSpeed.
   */
  @Override
  public void deleteVisitingSpeeds() {
    // The statement is acquired before the transaction starts and released only after
    // endTransaction. It therefore belongs to this call for the whole delete and is returned even
    // when the delete throws.
    final android.arch.persistence.db.SupportSQLiteStatement _stmt = visitingSpeedDeleteStatement.acquire();
    database.beginTransaction();
    try {
      // The affected-row count returned here is discarded; on an already empty table this simply
      // deletes zero rows.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      visitingSpeedDeleteStatement.release(_stmt);
    }
  }

  /**
   * Removes every row of cities.
   */
  @Override
  public void deleteCities() {
    // Same acquire, transaction and release order as deleteVisitingSpeeds.
    final android.arch.persistence.db.SupportSQLiteStatement _stmt = cityDeleteStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      cityDeleteStatement.release(_stmt);
    }
  }

  @Override
  public void deletePlaceTypes() {
    // Same acquire, transaction and release order as deleteVisitingSpeeds, applied to placeType.
    final android.arch.persistence.db.SupportSQLiteStatement _stmt = placeTypeDeleteStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      placeTypeDeleteStatement.release(_stmt);
    }
  }

  @Override
  public void deleteCountries() {
    // Same pattern for country; any insertCountry after this starts from an empty table.
    final android.arch.persistence.db.SupportSQLiteStatement _stmt = countryDeleteStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      countryDeleteStatement.release(_stmt);
    }
  }

  @Override
  public void deletePassions() {
    // Same pattern for passion; the statement goes back through release in finally.
    final android.arch.persistence.db.SupportSQLiteStatement _stmt = passionDeleteStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      passionDeleteStatement.release(_stmt);
    }
  }

  @Override
  public List<VisitingSpeed> getVisitingSpeeds() {
    final String _sql = "SELECT * FROM visitingSpeed";
    // The second argument is the number of bind arguments, zero here. release in finally returns
    // the query to the pool, so it must not be used after this method returns.
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      // Column indexes are resolved once by name before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException when a column is missing, so a renamed column has to be renamed
      // here too.
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
      // The list is sized to the row count up front; an empty table yields an empty list, never
      // null.
      final List<VisitingSpeed> _result = new ArrayList<VisitingSpeed>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once, including the
      // first.
      while(_cursor.moveToNext()) {
        final VisitingSpeed _item;
        _item = new VisitingSpeed();
        _item.value = _cursor.getInt(_cursorIndexOfValue);
        _item.label = _cursor.getString(_cursorIndexOfLabel);
        _item.key = _cursor.getString(_cursorIndexOfKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released. Both steps run even if a getter throws
      // partway through the loop, and in that case no partial list is returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StaticParameter> getFameOptions() {
    // Reads fameLevel with the same value, label and key columns as visitingSpeed but fills
    // StaticParameter objects; with no ORDER BY, the row order is unspecified.
    final String _sql = "SELECT * FROM fameLevel";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
      final List<StaticParameter> _result = new ArrayList<StaticParameter>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StaticParameter _item;
        _item = new StaticParameter();
        _item.value = _cursor.getInt(_cursorIndexOfValue);
        _item.label = _cursor.getString(_cursorIndexOfLabel);
        _item.key = _cursor.getString(_cursorIndexOfKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all placeType rows as PlaceTypeRepo. Order is unspecified because the query has no
   * ORDER BY.
   */
  @Override
  public List<PlaceTypeRepo> getPlaceTypes() {
    final String _sql = "SELECT * FROM placeType";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      // Sized to the row count; an empty placeType table gives an empty list.
      final List<PlaceTypeRepo> _result = new ArrayList<PlaceTypeRepo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlaceTypeRepo _item;
        _item = new PlaceTypeRepo();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.image = _cursor.getString(_cursorIndexOfImage);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads country as KeyedValue rows: name into key, country_id into value, english_name into
   * label.
   */
  @Override
  public List<KeyedValue> getCountries() {
    // The CASE gives the row whose country_id is 98 a sort key of -1, and every other row sorts by
    // its own country_id, ascending. For ids 5, 98 and 12 the result is 98, 5, 12; only a stored
    // id below -1 would come before it.
    final String _sql = "SELECT * FROM country order by case when country_id=98 then -1 else country_id end ";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCountryId = _cursor.getColumnIndexOrThrow("country_id");
      final int _cursorIndexOfEnglishName = _cursor.getColumnIndexOrThrow("english_name");
      // Rows are copied in the query's sort order, so the returned list keeps that ordering.
      final List<KeyedValue> _result = new ArrayList<KeyedValue>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KeyedValue _item;
        _item = new KeyedValue();
        _item.key = _cursor.getString(_cursorIndexOfName);
        _item.value = _cursor.getInt(_cursorIndexOfCountryId);
        _item.label = _cursor.getString(_cursorIndexOfEnglishName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CitiesRepo findCityByName(String search) {
    // Unlike the other name lookups, this query has no LIMIT 1. moveToFirst still reads only the
    // first row, and if several cities share a name, which one comes first is not fixed without an
    // ORDER BY.
    final String _sql = "SELECT * FROM cities WHERE name=?";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    // A null search binds SQL NULL, and name=NULL is never true in SQL, so null input matches no
    // row and the method returns null.
    if (search == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, search);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfProvinceId = _cursor.getColumnIndexOrThrow("province_id");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final CitiesRepo _result;
      // moveToFirst returns false on an empty result, which is the only path to a null return.
      if (_cursor.moveToFirst()) {
        _result = new CitiesRepo();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.province_id = _cursor.getInt(_cursorIndexOfProvinceId);
        _result.code = _cursor.getString(_cursorIndexOfCode);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Searches placeType by exact name and returns the first match as a PlaceTypeRepo, or null.
   */
  @Override
  public PlaceTypeRepo findPlaceTypeByName(String search) {
    final String _sql = "SELECT * FROM placeType WHERE name=? LIMIT 1";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    // Same null handling as findCityByName: a null search matches nothing and yields null.
    if (search == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, search);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final PlaceTypeRepo _result;
      if (_cursor.moveToFirst()) {
        _result = new PlaceTypeRepo();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.image = _cursor.getString(_cursorIndexOfImage);
        _result.name = _cursor.getString(_cursorIndexOfName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Searches country by its name column and returns the first match as a KeyedValue, or null.
   */
  @Override
  public KeyedValue getCountryByName(String search) {
    // name=? is an exact comparison under SQLite's default case-sensitive BINARY collation unless
    // the column declares another, so a search that differs only in letter case finds nothing.
    final String _sql = "SELECT * FROM country WHERE name=? LIMIT 1";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    if (search == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, search);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCountryId = _cursor.getColumnIndexOrThrow("country_id");
      final int _cursorIndexOfEnglishName = _cursor.getColumnIndexOrThrow("english_name");
      final KeyedValue _result;
      if (_cursor.moveToFirst()) {
        _result = new KeyedValue();
        _result.key = _cursor.getString(_cursorIndexOfName);
        _result.value = _cursor.getInt(_cursorIndexOfCountryId);
        _result.label = _cursor.getString(_cursorIndexOfEnglishName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PassionRepo findPassionByName(String search) {
    // Copies all three passion columns from the first row whose name equals search; a null search
    // or no match returns null.
    final String _sql = "SELECT * FROM passion WHERE name=? LIMIT 1";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    if (search == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, search);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final PassionRepo _result;
      if (_cursor.moveToFirst()) {
        _result = new PassionRepo();
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.image = _cursor.getString(_cursorIndexOfImage);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Searches cities by exact name and returns the first match as a KeyedValue (name into key, id
   * into value), or null.
   */
  @Override
  public KeyedValue getCityByName(String search) {
    final String _sql = "SELECT * FROM cities WHERE name=? LIMIT 1";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    if (search == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, search);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      // Only id and name are read. province_id and code are not copied, and label on the returned
      // KeyedValue is left as the KeyedValue constructor set it.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final KeyedValue _result;
      if (_cursor.moveToFirst()) {
        _result = new KeyedValue();
        _result.key = _cursor.getString(_cursorIndexOfName);
        _result.value = _cursor.getInt(_cursorIndexOfId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Searches placeType by exact name and returns the first match as a KeyedValue (name into key,
   * id into value), or null.
   */
  @Override
  public KeyedValue getPlaceTypeByName(String search) {
    final String _sql = "SELECT * FROM placeType WHERE name=? LIMIT 1";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    if (search == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, search);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      // image is not read; only id and name reach the KeyedValue, so its label stays as
      // constructed.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final KeyedValue _result;
      if (_cursor.moveToFirst()) {
        _result = new KeyedValue();
        _result.key = _cursor.getString(_cursorIndexOfName);
        _result.value = _cursor.getInt(_cursorIndexOfId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
