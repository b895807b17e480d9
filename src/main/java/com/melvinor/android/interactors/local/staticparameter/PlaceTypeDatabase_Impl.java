/*
 * Builds the SQLite open helper for a Room schema of six tables at version 6 and gives out one
 * shared StaticParameterDao. createOpenHelper wraps a RoomOpenHelper delegate whose callbacks
 * create, drop and check the tables, and RoomOpenHelper calls them as the file is created, opened
 * or migrated. The identity hash passed to RoomOpenHelper is the same one that createAllTables
 * writes into room_master_table, which lets later opens tell whether the stored schema matches.
 * createInvalidationTracker names the tables whose changes are tracked, and clearAllTables empties
 * them in one transaction. The DAO is built on first request and then reused.
 */
package com.melvinor.android.interactors.local.staticparameter;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.util.TableInfo;
import android.arch.persistence.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public class PlaceTypeDatabase_Impl extends PlaceTypeDatabase {
  /**
   * Volatile so that the unlocked null check in getStaticParameterDao sees a fully built DAO that
   * another thread stored.
   */
  private volatile StaticParameterDao _staticParameterDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(android.arch.persistence.room.DatabaseConfiguration configuration) {
    // 6 is the schema version given to the SQLite callback; a file stored under another version
    // goes through migration or, with the builder's destructive fallback, a drop and recreate.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the same six tables that createAllTables creates, but not room_master_table; a new
        // table means changing dropAllTables, createAllTables, validateMigration and the list in
        // createInvalidationTracker().
        _db.execSQL("DROP TABLE IF EXISTS `placeType`");
        _db.execSQL("DROP TABLE IF EXISTS `visitingSpeed`");
        _db.execSQL("DROP TABLE IF EXISTS `fameLevel`");
        _db.execSQL("DROP TABLE IF EXISTS `cities`");
        _db.execSQL("DROP TABLE IF EXISTS `country`");
        _db.execSQL("DROP TABLE IF EXISTS `passion`");
      }

      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each CREATE must agree with the checks in validateMigration on column type, NOT NULL and
        // primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `placeType` (`id` INTEGER NOT NULL, `image` TEXT, `name` TEXT, PRIMARY KEY(`id`))");
        // visitingSpeed and fameLevel share one layout: value is the integer primary key, so two
        // rows with the same value cannot both be stored, while key and label may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `visitingSpeed` (`value` INTEGER NOT NULL, `label` TEXT, `key` TEXT, PRIMARY KEY(`value`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fameLevel` (`value` INTEGER NOT NULL, `label` TEXT, `key` TEXT, PRIMARY KEY(`value`))");
        // cities is the only table with a NOT NULL column outside its primary key, so a row with a
        // null province_id is rejected.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cities` (`id` INTEGER NOT NULL, `name` TEXT, `province_id` INTEGER NOT NULL, `code` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `country` (`name` TEXT, `country_id` INTEGER NOT NULL, `english_name` TEXT, PRIMARY KEY(`country_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `passion` (`name` TEXT, `id` INTEGER NOT NULL, `image` TEXT, PRIMARY KEY(`id`))");
        // room_master_table holds a single row with id 42; INSERT OR REPLACE overwrites that row
        // rather than adding another, so on later opens RoomOpenHelper reads back exactly one
        // identity hash to compare.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d330fe248e63799934ebd069515ca136\")");
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the handle in mDatabase before calling internalInitInvalidationTracker(_db), then
        // each entry of mCallbacks in list order; a null mCallbacks is skipped.
        PlaceTypeDatabase_Impl.this.mDatabase = _db;
        PlaceTypeDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (PlaceTypeDatabase_Impl.this.mCallbacks != null) {
          final int _size = PlaceTypeDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            PlaceTypeDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Same loop as in onOpen, but calls onCreate on each entry; nothing runs when mCallbacks is
        // null.
        if (PlaceTypeDatabase_Impl.this.mCallbacks != null) {
          final int _size = PlaceTypeDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            PlaceTypeDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each block builds the expected columns of one table, reads the actual layout with
        // TableInfo.read and throws on the first mismatch, so a migration that leaves a table
        // wrong fails when the database opens rather than later during a query. In each Column the
        // boolean is NOT NULL and the last number is the position in the primary key, 0 meaning
        // not part of it; for example id here is NOT NULL and position 1.
        final HashMap<String, TableInfo.Column> _columnsPlaceType = new HashMap<String, TableInfo.Column>(3);
        _columnsPlaceType.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPlaceType.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsPlaceType.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        // The empty sets mean no foreign keys or indices are expected; adding either in
        // createAllTables needs a matching entry here, or the comparison fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaceType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlaceType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlaceType = new TableInfo("placeType", _columnsPlaceType, _foreignKeysPlaceType, _indicesPlaceType);
        final TableInfo _existingPlaceType = TableInfo.read(_db, "placeType");
        // A table that is missing entirely also fails here, because reading it yields no columns
        // and so cannot equal the expected map.
        if (! _infoPlaceType.equals(_existingPlaceType)) {
          throw new IllegalStateException("Migration didn't properly handle placeType(com.melvinor.android.interactors.local.staticparameter.PlaceTypeRepo).\n"
                  + " Expected:\n" + _infoPlaceType + "\n"
                  + " Found:\n" + _existingPlaceType);
        }
        final HashMap<String, TableInfo.Column> _columnsVisitingSpeed = new HashMap<String, TableInfo.Column>(3);
        _columnsVisitingSpeed.put("value", new TableInfo.Column("value", "INTEGER", true, 1));
        _columnsVisitingSpeed.put("label", new TableInfo.Column("label", "TEXT", false, 0));
        _columnsVisitingSpeed.put("key", new TableInfo.Column("key", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVisitingSpeed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVisitingSpeed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVisitingSpeed = new TableInfo("visitingSpeed", _columnsVisitingSpeed, _foreignKeysVisitingSpeed, _indicesVisitingSpeed);
        final TableInfo _existingVisitingSpeed = TableInfo.read(_db, "visitingSpeed");
        if (! _infoVisitingSpeed.equals(_existingVisitingSpeed)) {
          throw new IllegalStateException("Migration didn't properly handle visitingSpeed(com.melvinor.android.interactors.local.staticparameter.VisitingSpeedRepo).\n"
                  + " Expected:\n" + _infoVisitingSpeed + "\n"
                  + " Found:\n" + _existingVisitingSpeed);
        }
        final HashMap<String, TableInfo.Column> _columnsFameLevel = new HashMap<String, TableInfo.Column>(3);
        _columnsFameLevel.put("value", new TableInfo.Column("value", "INTEGER", true, 1));
        _columnsFameLevel.put("label", new TableInfo.Column("label", "TEXT", false, 0));
        _columnsFameLevel.put("key", new TableInfo.Column("key", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFameLevel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFameLevel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFameLevel = new TableInfo("fameLevel", _columnsFameLevel, _foreignKeysFameLevel, _indicesFameLevel);
        final TableInfo _existingFameLevel = TableInfo.read(_db, "fameLevel");
        if (! _infoFameLevel.equals(_existingFameLevel)) {
          throw new IllegalStateException("Migration didn't properly handle fameLevel(com.melvinor.android.interactors.local.staticparameter.FameLevelRepo).\n"
                  + " Expected:\n" + _infoFameLevel + "\n"
                  + " Found:\n" + _existingFameLevel);
        }
        // The map is sized 4 because cities has four columns; province_id is NOT NULL but has
        // position 0, so it is outside the primary key.
        final HashMap<String, TableInfo.Column> _columnsCities = new HashMap<String, TableInfo.Column>(4);
        _columnsCities.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCities.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsCities.put("province_id", new TableInfo.Column("province_id", "INTEGER", true, 0));
        _columnsCities.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCities = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCities = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCities = new TableInfo("cities", _columnsCities, _foreignKeysCities, _indicesCities);
        final TableInfo _existingCities = TableInfo.read(_db, "cities");
        if (! _infoCities.equals(_existingCities)) {
          throw new IllegalStateException("Migration didn't properly handle cities(com.melvinor.android.interactors.local.staticparameter.CitiesRepo).\n"
                  + " Expected:\n" + _infoCities + "\n"
                  + " Found:\n" + _existingCities);
        }
        // In country the primary key is country_id rather than the first column, which is why name
        // has position 0 and country_id position 1.
        final HashMap<String, TableInfo.Column> _columnsCountry = new HashMap<String, TableInfo.Column>(3);
        _columnsCountry.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsCountry.put("country_id", new TableInfo.Column("country_id", "INTEGER", true, 1));
        _columnsCountry.put("english_name", new TableInfo.Column("english_name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountry = new TableInfo("country", _columnsCountry, _foreignKeysCountry, _indicesCountry);
        final TableInfo _existingCountry = TableInfo.read(_db, "country");
        if (! _infoCountry.equals(_existingCountry)) {
          throw new IllegalStateException("Migration didn't properly handle country(com.melvinor.android.interactors.local.staticparameter.CountryRepo).\n"
                  + " Expected:\n" + _infoCountry + "\n"
                  + " Found:\n" + _existingCountry);
        }
        final HashMap<String, TableInfo.Column> _columnsPassion = new HashMap<String, TableInfo.Column>(3);
        _columnsPassion.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsPassion.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPassion.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPassion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPassion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPassion = new TableInfo("passion", _columnsPassion, _foreignKeysPassion, _indicesPassion);
        final TableInfo _existingPassion = TableInfo.read(_db, "passion");
        if (! _infoPassion.equals(_existingPassion)) {
          throw new IllegalStateException("Migration didn't properly handle passion(com.melvinor.android.interactors.local.staticparameter.PassionRepo).\n"
                  + " Expected:\n" + _infoPassion + "\n"
                  + " Found:\n" + _existingPassion);
        }
      }
    }, "d330fe248e63799934ebd069515ca136", "adb3bceae6c58217df92dc0dbffd241b");
    // The configuration carries the database name from the builder and uses _openHelper as its
    // callback, so SQLite's create, upgrade and open events reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
    // The factory comes from the Room configuration, so the database builder decides which SQLite
    // helper implementation is used.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected android.arch.persistence.room.InvalidationTracker createInvalidationTracker() {
    // Lists the same six tables as dropAllTables and createAllTables, without room_master_table.
    return new android.arch.persistence.room.InvalidationTracker(this, "placeType","visitingSpeed","fameLevel","cities","country","passion");
  }

  /**
   * Room 1.1 asks every database for this. It empties the same six tables in one transaction and
   * must not run on the main thread.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Getting the writable database opens the file if it is not open yet, which can run the
    // delegate callbacks above before any delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes commit together: if any statement throws, setTransactionSuccessful is
      // never reached and endTransaction rolls everything back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `placeType`");
      _db.execSQL("DELETE FROM `visitingSpeed`");
      _db.execSQL("DELETE FROM `fameLevel`");
      _db.execSQL("DELETE FROM `cities`");
      _db.execSQL("DELETE FROM `country`");
      _db.execSQL("DELETE FROM `passion`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM sit in finally, so they run even after a failed delete; VACUUM
      // is skipped while an outer transaction is still open, since SQLite cannot vacuum inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public StaticParameterDao getStaticParameterDao() {
    // Once the DAO exists it is returned without locking; the second null check inside the lock
    // keeps two first callers from each creating their own instance.
    if (_staticParameterDao != null) {
      return _staticParameterDao;
    } else {
      synchronized(this) {
        if(_staticParameterDao == null) {
          _staticParameterDao = new StaticParameterDao_Impl(this);
        }
        return _staticParameterDao;
      }
    }
  }
}
