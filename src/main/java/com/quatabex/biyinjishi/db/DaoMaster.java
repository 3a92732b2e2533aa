/*
 * Defines the greenDAO schema: it fixes the version, creates or drops all eighteen entity tables,
 * and on construction builds one configuration per DAO class. Sessions are then made from that
 * configuration map, each getting the same database handle and choosing its own identity scope, so
 * the usual order is open helper, then DaoMaster, then newSession.
 */
package com.quatabex.biyinjishi.db;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Handed to SQLiteOpenHelper; raising it makes the helper call onUpgrade on an existing
     * database, which in the dev helper wipes every table.
     */
    public static final int SCHEMA_VERSION = 18;

    /**
     * The flag is forwarded unchanged to each DAO's createTable; a new entity needs a line here,
     * in dropAllTables and in the constructor below.
     */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        ZoneProvinceDao.createTable(db, ifNotExists);
        ZoneCitySelectDao.createTable(db, ifNotExists);
        ZoneCityDao.createTable(db, ifNotExists);
        ZoneCityDistrictDao.createTable(db, ifNotExists);
        ZoneCityCBDDao.createTable(db, ifNotExists);
        CitySubwayDao.createTable(db, ifNotExists);
        CitySubwayStationDao.createTable(db, ifNotExists);
        SellerServiceFeatureDao.createTable(db, ifNotExists);
        SellerServicePromiseDao.createTable(db, ifNotExists);
        SellerMajorBusinessDao.createTable(db, ifNotExists);
        SellerQualificationTypeDao.createTable(db, ifNotExists);
        DataCompareDao.createTable(db, ifNotExists);
        SellerSimpleDao.createTable(db, ifNotExists);
        BaseProductDao.createTable(db, ifNotExists);
        BaseProductCatalogDao.createTable(db, ifNotExists);
        BaseProductCatalogExtCraftTagsDao.createTable(db, ifNotExists);
        BaseProductCatalogExtMakeStyleDao.createTable(db, ifNotExists);
        BaseProductFeatureTempDao.createTable(db, ifNotExists);

    }

    /**
     * Mirrors createAllTables over the same eighteen DAOs; the dev helper calls it with true just
     * before recreating the schema.
     */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        ZoneProvinceDao.dropTable(db, ifExists);
        ZoneCitySelectDao.dropTable(db, ifExists);
        ZoneCityDao.dropTable(db, ifExists);
        ZoneCityDistrictDao.dropTable(db, ifExists);
        ZoneCityCBDDao.dropTable(db, ifExists);
        CitySubwayDao.dropTable(db, ifExists);
        CitySubwayStationDao.dropTable(db, ifExists);
        SellerServiceFeatureDao.dropTable(db, ifExists);
        SellerServicePromiseDao.dropTable(db, ifExists);
        SellerMajorBusinessDao.dropTable(db, ifExists);
        SellerQualificationTypeDao.dropTable(db, ifExists);
        DataCompareDao.dropTable(db, ifExists);
        SellerSimpleDao.dropTable(db, ifExists);
        BaseProductDao.dropTable(db, ifExists);
        BaseProductCatalogDao.dropTable(db, ifExists);
        BaseProductCatalogExtCraftTagsDao.dropTable(db, ifExists);
        BaseProductCatalogExtMakeStyleDao.dropTable(db, ifExists);
        BaseProductFeatureTempDao.dropTable(db, ifExists);
    }

    /**
     * The base constructor keeps the database and version; each registerDaoClass adds that DAO's
     * configuration to daoConfigMap, which DaoSession looks up by class, so a DAO left out here
     * makes session construction fail.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ZoneProvinceDao.class);
        registerDaoClass(ZoneCitySelectDao.class);
        registerDaoClass(ZoneCityDao.class);
        registerDaoClass(ZoneCityDistrictDao.class);
        registerDaoClass(ZoneCityCBDDao.class);
        registerDaoClass(CitySubwayDao.class);
        registerDaoClass(CitySubwayStationDao.class);
        registerDaoClass(SellerServiceFeatureDao.class);
        registerDaoClass(SellerServicePromiseDao.class);
        registerDaoClass(SellerMajorBusinessDao.class);
        registerDaoClass(SellerQualificationTypeDao.class);
        registerDaoClass(DataCompareDao.class);
        registerDaoClass(SellerSimpleDao.class);
        registerDaoClass(BaseProductDao.class);
        registerDaoClass(BaseProductCatalogDao.class);
        registerDaoClass(BaseProductCatalogExtCraftTagsDao.class);
        registerDaoClass(BaseProductCatalogExtMakeStyleDao.class);
        registerDaoClass(BaseProductFeatureTempDao.class);
    }

    /**
     * Uses IdentityScopeType.Session, so within one session repeated loads of the same row key
     * return the same entity object.
     */
    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets the caller choose the identity scope type applied to every DAO of the new session.
     */
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
