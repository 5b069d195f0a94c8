/*
 * Supplies the concrete parts that PdfLocalDatabase asks for. d() hands r the three table names,
 * with no shadow tables or views. e() returns an OpenHelperImpl bound to this instance, h()
 * returns one AutoMigration, k() returns an empty spec set, and l() maps each DAO interface to an
 * empty class list. Each of the three DAO accessors builds its implementation on the first call
 * and returns that same object afterwards.
 */
package com.elnetra.featuremain.filemanager.local;

import com.elnetra.featuremain.filemanager.local.pdf.FileEntityDao;
import app.storage.FileEntityDaoImpl;

import app.scan.database.ScanDaoImpl;
import app.scan.database.ScanFolderDao;

import com.elnetra.featuremain.filemanager.local.scanimage.ScanImageDao;
import scanimage.ScanImageDaoImpl;

import database.AutoMigration;
import database.OpenHelperImpl;

import E1.h_2;

import W1.r;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class PdfLocalDatabase_Impl extends PdfLocalDatabase {
  public static final int CLASS_ID;

  public volatile FileEntityDaoImpl fileEntityDao;

  public volatile ScanDaoImpl scanFolderDaoImpl;

  public volatile ScanImageDaoImpl scanImageDaoImpl;

  static {
    CLASS_ID = 0;
  }

  @Override
  public final r d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new r(this, _shadowTablesMap, _viewTables, "FileEntity","scan_folder","scan_image");
  }

  @Override
  public final h_2 e() {
    return new OpenHelperImpl(this);
  }

  /**
   * The autoMigrationSpecs argument is not read; each call returns a new list holding exactly one
   * new AutoMigration.
   */
  @Override
  public final List h(LinkedHashMap autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList();
    _autoMigrations.add(new AutoMigration());
    return _autoMigrations;
  }

  @Override
  public final Set k() {
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map l() {
    // All three DAO interfaces map to Collections.EMPTY_LIST, so none of them lists any converter
    // class.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FileEntityDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(ScanFolderDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(ScanImageDao.class, Collections.EMPTY_LIST);
    return _typeConvertersMap;
  }

  @Override
  public final FileEntityDao pdfFileDao() {
    if (fileEntityDao != null) {
      return fileEntityDao;
    } else {
      synchronized(this) {
        if(fileEntityDao == null) {
          fileEntityDao = new FileEntityDaoImpl(this);
        }
        return fileEntityDao;
      }
    }
  }

  @Override
  public final ScanFolderDao scanFolderDao() {
    if (scanFolderDaoImpl != null) {
      return scanFolderDaoImpl;
    } else {
      synchronized(this) {
        if(scanFolderDaoImpl == null) {
          scanFolderDaoImpl = new ScanDaoImpl(this);
        }
        return scanFolderDaoImpl;
      }
    }
  }

  @Override
  public final ScanImageDao scanImageDao() {
    if (scanImageDaoImpl != null) {
      return scanImageDaoImpl;
    } else {
      synchronized(this) {
        if(scanImageDaoImpl == null) {
          scanImageDaoImpl = new ScanImageDaoImpl(this);
        }
        return scanImageDaoImpl;
      }
    }
  }
}
