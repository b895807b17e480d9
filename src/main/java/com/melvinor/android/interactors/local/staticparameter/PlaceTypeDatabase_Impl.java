package com.melvinor.android.interactors.local.staticparameter;

import android.arch.b.a.b_2;
import android.arch.b.a.c_2;
import android.arch.b.b.b.a_2;
import android.arch.b.b.g;

import java.util.HashMap;
import java.util.HashSet;

public class PlaceTypeDatabase_Impl extends PlaceTypeDatabase {
  private volatile StaticParameterDao _staticParameterDao;

  @Override
  protected c_2 b(android.arch.b.b.a_2 configuration) {
    final g _openHelper = new g(configuration, new g.a_2(6) {
      @Override
      public void a(b_2 _db) {
        // Drops the same six tables that b creates, but not room_master_table; a new table means
        // changing a, b, e and the list in c().
        _db.c("DROP TABLE IF EXISTS `placeType`");
        _db.c("DROP TABLE IF EXISTS `visitingSpeed`");
        _db.c("DROP TABLE IF EXISTS `fameLevel`");
        _db.c("DROP TABLE IF EXISTS `cities`");
        _db.c("DROP TABLE IF EXISTS `country`");
        _db.c("DROP TABLE IF EXISTS `passion`");
      }

      @Override
      public void b(b_2 _db) {
        // Each CREATE must agree with the checks in e on column type, NOT NULL and primary key.
        _db.c("CREATE TABLE IF NOT EXISTS `placeType` (`id` INTEGER NOT NULL, `image` TEXT, `name` TEXT, PRIMARY KEY(`id`))");
        _db.c("CREATE TABLE IF NOT EXISTS `visitingSpeed` (`value` INTEGER NOT NULL, `label` TEXT, `key` TEXT, PRIMARY KEY(`value`))");
        _db.c("CREATE TABLE IF NOT EXISTS `fameLevel` (`value` INTEGER NOT NULL, `label` TEXT, `key` TEXT, PRIMARY KEY(`value`))");
        _db.c("CREATE TABLE IF NOT EXISTS `cities` (`id` INTEGER NOT NULL, `name` TEXT, `province_id` INTEGER NOT NULL, `code` TEXT, PRIMARY KEY(`id`))");
        _db.c("CREATE TABLE IF NOT EXISTS `country` (`name` TEXT, `country_id` INTEGER NOT NULL, `english_name` TEXT, PRIMARY KEY(`country_id`))");
        _db.c("CREATE TABLE IF NOT EXISTS `passion` (`name` TEXT, `id` INTEGER NOT NULL, `image` TEXT, PRIMARY KEY(`id`))");
        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Uses the same hash literal as the first string passed after this callback; keep the two
        // equal.
        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d330fe248e63799934ebd069515ca136\")");
      }

      @Override
      public void c(b_2 _db) {
        // Stores the handle in field a before calling a(_db), then each entry of c in list order;
        // a null c is skipped.
        PlaceTypeDatabase_Impl.this.a = _db;
        PlaceTypeDatabase_Impl.this.a(_db);
        if (PlaceTypeDatabase_Impl.this.c != null) {
          final int _size = PlaceTypeDatabase_Impl.this.c.size();
          for (int _i = 0; _i < _size; _i++) {
            PlaceTypeDatabase_Impl.this.c.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void d(b_2 _db) {
        // Same loop as in c, but calls a on each entry; nothing runs when c is null.
        if (PlaceTypeDatabase_Impl.this.c != null) {
          final int _size = PlaceTypeDatabase_Impl.this.c.size();
          for (int _i = 0; _i < _size; _i++) {
            PlaceTypeDatabase_Impl.this.c.get(_i).a(_db);
          }
        }
      }

      // Checks each table in turn against the open database and throws on the first mismatch, so
      // later tables go unchecked.
      @Override
      protected void e(b_2 _db) {
        final HashMap<String, a_2.a_3> _columnsPlaceType = new HashMap<String, a_2.a_3>(3);
        _columnsPlaceType.put("id", new a_2.a_3("id", "INTEGER", true, 1));
        _columnsPlaceType.put("image", new a_2.a_3("image", "TEXT", false, 0));
        _columnsPlaceType.put("name", new a_2.a_3("name", "TEXT", false, 0));
        final HashSet<a_2.b_2> _foreignKeysPlaceType = new HashSet<a_2.b_2>(0);
        final HashSet<a_2.d_2> _indicesPlaceType = new HashSet<a_2.d_2>(0);
        final a_2 _infoPlaceType = new a_2("placeType", _columnsPlaceType, _foreignKeysPlaceType, _indicesPlaceType);
        final a_2 _existingPlaceType = a_2.a(_db, "placeType");
        if (! _infoPlaceType.equals(_existingPlaceType)) {
          // The message names the table, its class and both descriptions, so the differing column
          // can be found.
          throw new IllegalStateException("Migration didn't properly handle placeType(com.melvinor.android.interactors.local.staticparameter.PlaceTypeRepo).\n"
                  + " Expected:\n" + _infoPlaceType + "\n"
                  + " Found:\n" + _existingPlaceType);
        }
        final HashMap<String, a_2.a_3> _columnsVisitingSpeed = new HashMap<String, a_2.a_3>(3);
        _columnsVisitingSpeed.put("value", new a_2.a_3("value", "INTEGER", true, 1));
        _columnsVisitingSpeed.put("label", new a_2.a_3("label", "TEXT", false, 0));
        _columnsVisitingSpeed.put("key", new a_2.a_3("key", "TEXT", false, 0));
        final HashSet<a_2.b_2> _foreignKeysVisitingSpeed = new HashSet<a_2.b_2>(0);
        final HashSet<a_2.d_2> _indicesVisitingSpeed = new HashSet<a_2.d_2>(0);
        final a_2 _infoVisitingSpeed = new a_2("visitingSpeed", _columnsVisitingSpeed, _foreignKeysVisitingSpeed, _indicesVisitingSpeed);
        final a_2 _existingVisitingSpeed = a_2.a(_db, "visitingSpeed");
        if (! _infoVisitingSpeed.equals(_existingVisitingSpeed)) {
          throw new IllegalStateException("Migration didn't properly handle visitingSpeed(com.melvinor.android.interactors.local.staticparameter.VisitingSpeedRepo).\n"
                  + " Expected:\n" + _infoVisitingSpeed + "\n"
                  + " Found:\n" + _existingVisitingSpeed);
        }
        final HashMap<String, a_2.a_3> _columnsFameLevel = new HashMap<String, a_2.a_3>(3);
        _columnsFameLevel.put("value", new a_2.a_3("value", "INTEGER", true, 1));
        _columnsFameLevel.put("label", new a_2.a_3("label", "TEXT", false, 0));
        _columnsFameLevel.put("key", new a_2.a_3("key", "TEXT", false, 0));
        final HashSet<a_2.b_2> _foreignKeysFameLevel = new HashSet<a_2.b_2>(0);
        final HashSet<a_2.d_2> _indicesFameLevel = new HashSet<a_2.d_2>(0);
        final a_2 _infoFameLevel = new a_2("fameLevel", _columnsFameLevel, _foreignKeysFameLevel, _indicesFameLevel);
        final a_2 _existingFameLevel = a_2.a(_db, "fameLevel");
        if (! _infoFameLevel.equals(_existingFameLevel)) {
          throw new IllegalStateException("Migration didn't properly handle fameLevel(com.melvinor.android.interactors.local.staticparameter.FameLevelRepo).\n"
                  + " Expected:\n" + _infoFameLevel + "\n"
                  + " Found:\n" + _existingFameLevel);
        }
        final HashMap<String, a_2.a_3> _columnsCities = new HashMap<String, a_2.a_3>(4);
        _columnsCities.put("id", new a_2.a_3("id", "INTEGER", true, 1));
        _columnsCities.put("name", new a_2.a_3("name", "TEXT", false, 0));
        // province_id is NOT NULL but outside the primary key, so it gets true with 0, while id
        // gets true with 1.
        _columnsCities.put("province_id", new a_2.a_3("province_id", "INTEGER", true, 0));
        _columnsCities.put("code", new a_2.a_3("code", "TEXT", false, 0));
        final HashSet<a_2.b_2> _foreignKeysCities = new HashSet<a_2.b_2>(0);
        final HashSet<a_2.d_2> _indicesCities = new HashSet<a_2.d_2>(0);
        final a_2 _infoCities = new a_2("cities", _columnsCities, _foreignKeysCities, _indicesCities);
        final a_2 _existingCities = a_2.a(_db, "cities");
        if (! _infoCities.equals(_existingCities)) {
          throw new IllegalStateException("Migration didn't properly handle cities(com.melvinor.android.interactors.local.staticparameter.CitiesRepo).\n"
                  + " Expected:\n" + _infoCities + "\n"
                  + " Found:\n" + _existingCities);
        }
        final HashMap<String, a_2.a_3> _columnsCountry = new HashMap<String, a_2.a_3>(3);
        _columnsCountry.put("name", new a_2.a_3("name", "TEXT", false, 0));
        // The key of country is country_id, not name, so only this column carries 1.
        _columnsCountry.put("country_id", new a_2.a_3("country_id", "INTEGER", true, 1));
        _columnsCountry.put("english_name", new a_2.a_3("english_name", "TEXT", false, 0));
        final HashSet<a_2.b_2> _foreignKeysCountry = new HashSet<a_2.b_2>(0);
        final HashSet<a_2.d_2> _indicesCountry = new HashSet<a_2.d_2>(0);
        final a_2 _infoCountry = new a_2("country", _columnsCountry, _foreignKeysCountry, _indicesCountry);
        final a_2 _existingCountry = a_2.a(_db, "country");
        if (! _infoCountry.equals(_existingCountry)) {
          throw new IllegalStateException("Migration didn't properly handle country(com.melvinor.android.interactors.local.staticparameter.CountryRepo).\n"
                  + " Expected:\n" + _infoCountry + "\n"
                  + " Found:\n" + _existingCountry);
        }
        final HashMap<String, a_2.a_3> _columnsPassion = new HashMap<String, a_2.a_3>(3);
        _columnsPassion.put("name", new a_2.a_3("name", "TEXT", false, 0));
        _columnsPassion.put("id", new a_2.a_3("id", "INTEGER", true, 1));
        _columnsPassion.put("image", new a_2.a_3("image", "TEXT", false, 0));
        final HashSet<a_2.b_2> _foreignKeysPassion = new HashSet<a_2.b_2>(0);
        final HashSet<a_2.d_2> _indicesPassion = new HashSet<a_2.d_2>(0);
        final a_2 _infoPassion = new a_2("passion", _columnsPassion, _foreignKeysPassion, _indicesPassion);
        final a_2 _existingPassion = a_2.a(_db, "passion");
        if (! _infoPassion.equals(_existingPassion)) {
          throw new IllegalStateException("Migration didn't properly handle passion(com.melvinor.android.interactors.local.staticparameter.PassionRepo).\n"
                  + " Expected:\n" + _infoPassion + "\n"
                  + " Found:\n" + _existingPassion);
        }
      }
    }, "d330fe248e63799934ebd069515ca136", "adb3bceae6c58217df92dc0dbffd241b");
    final c_2.b_2 _sqliteConfig = c_2.b_2.a(configuration.b).a(configuration.c).a(_openHelper).a();
    final c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected android.arch.b.b.c_2 c() {
    // Lists the same six tables as a and b, without room_master_table.
    return new android.arch.b.b.c_2(this, "placeType","visitingSpeed","fameLevel","cities","country","passion");
  }

  /**
   * Double-checked locking on the volatile field: the lock is taken only until the first instance
   * exists, and at most one is created per database object.
   */
  @Override
  public StaticParameterDao getStaticParameterDao() {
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
