/*
 * Concrete Room database: it supplies MeasurementOpenHelper to open the SQLite file, an
 * invalidation tracker watching the measurement table, an empty type-converter list for PointDao
 * and no auto-migrations, and it creates a single PointDao lazily on first request.
 */
package com.dalrovex.ruler.database;

import db.MeasurementOpenHelper;

import dao.PointDao;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so the unlocked read in getMeasurementDao sees a fully constructed DAO published by
   * another thread.
   */
  public volatile PointDao _measurementDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper() {
    return new MeasurementOpenHelper(this);
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "measurement");
  }

  @Override
  public final Map getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PointDao.class, Collections.EMPTY_LIST);
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public final PointDao getMeasurementDao() {
    if (_measurementDao != null) {
      return _measurementDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO between the
        // first check and entering this block; without it two DAOs could be built.
        if(_measurementDao == null) {
          _measurementDao = new PointDao(this);
        }
        return _measurementDao;
      }
    }
  }
}
