/*
 * Represents one unit of work over the database: for each of the eighteen entity types it copies
 * the master's DAO configuration, gives the copy an identity scope of the requested type, builds
 * the DAO on that copy and registers it under its entity class. Because configurations are copied,
 * each session has its own entity caches while sharing the master's database handle. Callers reach
 * DAOs through the getters, or through the generic entity methods of AbstractDaoSession, which
 * find the right DAO via the registrations; clear empties all of this session's caches at once.
 */
package com.quatabex.biyinjishi.db;

import android.database.sqlite.SQLiteDatabase;

import com.quatabex.biyinjishi.model.BaseProduct;
import com.quatabex.biyinjishi.model.BaseProductCatalog;
import com.quatabex.biyinjishi.model.BaseProductCatalogExtCraftTags;
import com.quatabex.biyinjishi.model.BaseProductCatalogExtMakeStyle;
import com.quatabex.biyinjishi.model.BaseProductFeatureTemp;
import com.quatabex.biyinjishi.model.CitySubway;
import com.quatabex.biyinjishi.model.CitySubwayStation;
import com.quatabex.biyinjishi.model.DataCompare;
import com.quatabex.biyinjishi.model.SellerMajorBusiness;
import com.quatabex.biyinjishi.model.SellerQualificationType;
import com.quatabex.biyinjishi.model.SellerServiceFeature;
import com.quatabex.biyinjishi.model.SellerServicePromise;
import com.quatabex.biyinjishi.model.SellerSimple;
import com.quatabex.biyinjishi.model.ZoneCity;
import com.quatabex.biyinjishi.model.ZoneCityCBD;
import com.quatabex.biyinjishi.model.ZoneCityDistrict;
import com.quatabex.biyinjishi.model.ZoneCitySelect;
import com.quatabex.biyinjishi.model.ZoneProvince;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configurations; each one carries this session's identity
     * scope for its entity type and is what clear empties.
     */
    private final DaoConfig zoneProvinceDaoConfig;
    private final DaoConfig zoneCitySelectDaoConfig;
    private final DaoConfig zoneCityDaoConfig;
    private final DaoConfig zoneCityDistrictDaoConfig;
    private final DaoConfig zoneCityCBDDaoConfig;
    private final DaoConfig citySubwayDaoConfig;
    private final DaoConfig citySubwayStationDaoConfig;
    private final DaoConfig sellerServiceFeatureDaoConfig;
    private final DaoConfig sellerServicePromiseDaoConfig;
    private final DaoConfig sellerMajorBusinessDaoConfig;
    private final DaoConfig sellerQualificationTypeDaoConfig;
    private final DaoConfig dataCompareDaoConfig;
    private final DaoConfig sellerSimpleDaoConfig;
    private final DaoConfig baseProductDaoConfig;
    private final DaoConfig baseProductCatalogDaoConfig;
    private final DaoConfig baseProductCatalogExtCraftTagsDaoConfig;
    private final DaoConfig baseProductCatalogExtMakeStyleDaoConfig;
    private final DaoConfig baseProductFeatureTempDaoConfig;

    /**
     * One DAO per entity, built once in the constructor and returned unchanged by the getters for
     * the whole life of the session.
     */
    private final ZoneProvinceDao zoneProvinceDao;
    private final ZoneCitySelectDao zoneCitySelectDao;
    private final ZoneCityDao zoneCityDao;
    private final ZoneCityDistrictDao zoneCityDistrictDao;
    private final ZoneCityCBDDao zoneCityCBDDao;
    private final CitySubwayDao citySubwayDao;
    private final CitySubwayStationDao citySubwayStationDao;
    private final SellerServiceFeatureDao sellerServiceFeatureDao;
    private final SellerServicePromiseDao sellerServicePromiseDao;
    private final SellerMajorBusinessDao sellerMajorBusinessDao;
    private final SellerQualificationTypeDao sellerQualificationTypeDao;
    private final DataCompareDao dataCompareDao;
    private final SellerSimpleDao sellerSimpleDao;
    private final BaseProductDao baseProductDao;
    private final BaseProductCatalogDao baseProductCatalogDao;
    private final BaseProductCatalogExtCraftTagsDao baseProductCatalogExtCraftTagsDao;
    private final BaseProductCatalogExtMakeStyleDao baseProductCatalogExtMakeStyleDao;
    private final BaseProductFeatureTempDao baseProductFeatureTempDao;

    /**
     * daoConfigMap must hold an entry for each of the eighteen DAO classes, as filled by the
     * DaoMaster constructor; a missing entry makes get return null and the clone call throw
     * NullPointerException.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base session keeps the database handle and the entity-class-to-DAO map that
        // registerDao fills further down.
        super(db);

        // Cloning keeps the scope off the master's shared configuration, so sessions from one
        // DaoMaster do not share caches; with type Session, loading key 5 twice here yields one
        // object, while a second session yields a different object for key 5.
        zoneProvinceDaoConfig = daoConfigMap.get(ZoneProvinceDao.class).clone();
        zoneProvinceDaoConfig.initIdentityScope(type);

        // The same clone-then-scope pair repeats for every remaining entity; a new entity needs
        // its own pair here, plus a field, a DAO and a registration below.
        zoneCitySelectDaoConfig = daoConfigMap.get(ZoneCitySelectDao.class).clone();
        zoneCitySelectDaoConfig.initIdentityScope(type);

        zoneCityDaoConfig = daoConfigMap.get(ZoneCityDao.class).clone();
        zoneCityDaoConfig.initIdentityScope(type);

        zoneCityDistrictDaoConfig = daoConfigMap.get(ZoneCityDistrictDao.class).clone();
        zoneCityDistrictDaoConfig.initIdentityScope(type);

        zoneCityCBDDaoConfig = daoConfigMap.get(ZoneCityCBDDao.class).clone();
        zoneCityCBDDaoConfig.initIdentityScope(type);

        citySubwayDaoConfig = daoConfigMap.get(CitySubwayDao.class).clone();
        citySubwayDaoConfig.initIdentityScope(type);

        citySubwayStationDaoConfig = daoConfigMap.get(CitySubwayStationDao.class).clone();
        citySubwayStationDaoConfig.initIdentityScope(type);

        sellerServiceFeatureDaoConfig = daoConfigMap.get(SellerServiceFeatureDao.class).clone();
        sellerServiceFeatureDaoConfig.initIdentityScope(type);

        sellerServicePromiseDaoConfig = daoConfigMap.get(SellerServicePromiseDao.class).clone();
        sellerServicePromiseDaoConfig.initIdentityScope(type);

        sellerMajorBusinessDaoConfig = daoConfigMap.get(SellerMajorBusinessDao.class).clone();
        sellerMajorBusinessDaoConfig.initIdentityScope(type);

        sellerQualificationTypeDaoConfig = daoConfigMap.get(SellerQualificationTypeDao.class).clone();
        sellerQualificationTypeDaoConfig.initIdentityScope(type);

        dataCompareDaoConfig = daoConfigMap.get(DataCompareDao.class).clone();
        dataCompareDaoConfig.initIdentityScope(type);

        sellerSimpleDaoConfig = daoConfigMap.get(SellerSimpleDao.class).clone();
        sellerSimpleDaoConfig.initIdentityScope(type);

        baseProductDaoConfig = daoConfigMap.get(BaseProductDao.class).clone();
        baseProductDaoConfig.initIdentityScope(type);

        baseProductCatalogDaoConfig = daoConfigMap.get(BaseProductCatalogDao.class).clone();
        baseProductCatalogDaoConfig.initIdentityScope(type);

        baseProductCatalogExtCraftTagsDaoConfig = daoConfigMap.get(BaseProductCatalogExtCraftTagsDao.class).clone();
        baseProductCatalogExtCraftTagsDaoConfig.initIdentityScope(type);

        baseProductCatalogExtMakeStyleDaoConfig = daoConfigMap.get(BaseProductCatalogExtMakeStyleDao.class).clone();
        baseProductCatalogExtMakeStyleDaoConfig.initIdentityScope(type);

        baseProductFeatureTempDaoConfig = daoConfigMap.get(BaseProductFeatureTempDao.class).clone();
        baseProductFeatureTempDaoConfig.initIdentityScope(type);

        // DAOs are built only once every configuration exists, each from its session-scoped copy
        // and with a back reference to this session.
        zoneProvinceDao = new ZoneProvinceDao(zoneProvinceDaoConfig, this);
        zoneCitySelectDao = new ZoneCitySelectDao(zoneCitySelectDaoConfig, this);
        zoneCityDao = new ZoneCityDao(zoneCityDaoConfig, this);
        zoneCityDistrictDao = new ZoneCityDistrictDao(zoneCityDistrictDaoConfig, this);
        zoneCityCBDDao = new ZoneCityCBDDao(zoneCityCBDDaoConfig, this);
        citySubwayDao = new CitySubwayDao(citySubwayDaoConfig, this);
        citySubwayStationDao = new CitySubwayStationDao(citySubwayStationDaoConfig, this);
        sellerServiceFeatureDao = new SellerServiceFeatureDao(sellerServiceFeatureDaoConfig, this);
        sellerServicePromiseDao = new SellerServicePromiseDao(sellerServicePromiseDaoConfig, this);
        sellerMajorBusinessDao = new SellerMajorBusinessDao(sellerMajorBusinessDaoConfig, this);
        sellerQualificationTypeDao = new SellerQualificationTypeDao(sellerQualificationTypeDaoConfig, this);
        dataCompareDao = new DataCompareDao(dataCompareDaoConfig, this);
        sellerSimpleDao = new SellerSimpleDao(sellerSimpleDaoConfig, this);
        baseProductDao = new BaseProductDao(baseProductDaoConfig, this);
        baseProductCatalogDao = new BaseProductCatalogDao(baseProductCatalogDaoConfig, this);
        baseProductCatalogExtCraftTagsDao = new BaseProductCatalogExtCraftTagsDao(baseProductCatalogExtCraftTagsDaoConfig, this);
        baseProductCatalogExtMakeStyleDao = new BaseProductCatalogExtMakeStyleDao(baseProductCatalogExtMakeStyleDaoConfig, this);
        baseProductFeatureTempDao = new BaseProductFeatureTempDao(baseProductFeatureTempDaoConfig, this);

        // Maps each entity class to its DAO so generic session calls such as insert(entity) or
        // load(Class, key) pick the DAO from the object's class; an entity class left out here
        // cannot be served by those calls.
        registerDao(ZoneProvince.class, zoneProvinceDao);
        registerDao(ZoneCitySelect.class, zoneCitySelectDao);
        registerDao(ZoneCity.class, zoneCityDao);
        registerDao(ZoneCityDistrict.class, zoneCityDistrictDao);
        registerDao(ZoneCityCBD.class, zoneCityCBDDao);
        registerDao(CitySubway.class, citySubwayDao);
        registerDao(CitySubwayStation.class, citySubwayStationDao);
        registerDao(SellerServiceFeature.class, sellerServiceFeatureDao);
        registerDao(SellerServicePromise.class, sellerServicePromiseDao);
        registerDao(SellerMajorBusiness.class, sellerMajorBusinessDao);
        registerDao(SellerQualificationType.class, sellerQualificationTypeDao);
        registerDao(DataCompare.class, dataCompareDao);
        registerDao(SellerSimple.class, sellerSimpleDao);
        registerDao(BaseProduct.class, baseProductDao);
        registerDao(BaseProductCatalog.class, baseProductCatalogDao);
        registerDao(BaseProductCatalogExtCraftTags.class, baseProductCatalogExtCraftTagsDao);
        registerDao(BaseProductCatalogExtMakeStyle.class, baseProductCatalogExtMakeStyleDao);
        registerDao(BaseProductFeatureTemp.class, baseProductFeatureTempDao);
    }

    /**
     * Empties the identity scope of every entity type in this session, so the next load of any row
     * reads the database again; objects already handed to callers keep their field values, and
     * other sessions' caches are untouched.
     */
    public void clear() {
        zoneProvinceDaoConfig.getIdentityScope().clear();
        zoneCitySelectDaoConfig.getIdentityScope().clear();
        zoneCityDaoConfig.getIdentityScope().clear();
        zoneCityDistrictDaoConfig.getIdentityScope().clear();
        zoneCityCBDDaoConfig.getIdentityScope().clear();
        citySubwayDaoConfig.getIdentityScope().clear();
        citySubwayStationDaoConfig.getIdentityScope().clear();
        sellerServiceFeatureDaoConfig.getIdentityScope().clear();
        sellerServicePromiseDaoConfig.getIdentityScope().clear();
        sellerMajorBusinessDaoConfig.getIdentityScope().clear();
        sellerQualificationTypeDaoConfig.getIdentityScope().clear();
        dataCompareDaoConfig.getIdentityScope().clear();
        sellerSimpleDaoConfig.getIdentityScope().clear();
        baseProductDaoConfig.getIdentityScope().clear();
        baseProductCatalogDaoConfig.getIdentityScope().clear();
        baseProductCatalogExtCraftTagsDaoConfig.getIdentityScope().clear();
        baseProductCatalogExtMakeStyleDaoConfig.getIdentityScope().clear();
        baseProductFeatureTempDaoConfig.getIdentityScope().clear();
    }

    /**
     * Each getter returns the single DAO built in the constructor, so repeated calls share one
     * instance and its session cache.
     */
    public BaseProductCatalogDao getBaseProductCatalogDao() {
        return baseProductCatalogDao;
    }

    public BaseProductCatalogExtCraftTagsDao getBaseProductCatalogExtCraftTagsDao() {
        return baseProductCatalogExtCraftTagsDao;
    }

    public BaseProductCatalogExtMakeStyleDao getBaseProductCatalogExtMakeStyleDao() {
        return baseProductCatalogExtMakeStyleDao;
    }

    public BaseProductDao getBaseProductDao() {
        return baseProductDao;
    }

    public BaseProductFeatureTempDao getBaseProductFeatureTempDao() {
        return baseProductFeatureTempDao;
    }

    public CitySubwayDao getCitySubwayDao() {
        return citySubwayDao;
    }

    public CitySubwayStationDao getCitySubwayStationDao() {
        return citySubwayStationDao;
    }

    public DataCompareDao getDataCompareDao() {
        return dataCompareDao;
    }

    public SellerMajorBusinessDao getSellerMajorBusinessDao() {
        return sellerMajorBusinessDao;
    }

    public SellerQualificationTypeDao getSellerQualificationTypeDao() {
        return sellerQualificationTypeDao;
    }

    public SellerServiceFeatureDao getSellerServiceFeatureDao() {
        return sellerServiceFeatureDao;
    }

    public SellerServicePromiseDao getSellerServicePromiseDao() {
        return sellerServicePromiseDao;
    }

    public SellerSimpleDao getSellerSimpleDao() {
        return sellerSimpleDao;
    }

    public ZoneCityCBDDao getZoneCityCBDDao() {
        return zoneCityCBDDao;
    }

    public ZoneCityDao getZoneCityDao() {
        return zoneCityDao;
    }

    public ZoneCityDistrictDao getZoneCityDistrictDao() {
        return zoneCityDistrictDao;
    }

    public ZoneCitySelectDao getZoneCitySelectDao() {
        return zoneCitySelectDao;
    }

    /**
     * This DAO's cache belongs to this session, so objects it loads are distinct from those loaded
     * through another session's ZoneProvinceDao.
     */
    public ZoneProvinceDao getZoneProvinceDao() {
        return zoneProvinceDao;
    }

}
