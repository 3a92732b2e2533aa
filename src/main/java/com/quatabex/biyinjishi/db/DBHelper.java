/*
 * Gives the app one shared entry point to its greenDAO database file, print_more_than_three.db.
 * getInstance returns a lazily built singleton, and getDaoSession opens the database on first use
 * through getDaoMaster, caching both the master and the session. Every insert, select and delete
 * method reaches its DAO through that session. The inserts use insertOrReplace, so a row whose key
 * is already stored is overwritten, not duplicated. close closes the database, clears both caches
 * and drops the singleton, after which the next getInstance builds a fresh helper that reopens the
 * database on demand.
 */
package com.quatabex.biyinjishi.db;

import com.quatabex.biyinjishi.base.AppContext;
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

import java.util.List;

/**
 * 数据层操作助手
 */
public class DBHelper {

    /**
     * volatile lets the double-checked locking in getInstance hand every thread a fully
     * constructed helper.
     */
    private volatile static DBHelper instance = null;
    public DaoMaster daoMaster = null;

    public static String db_Name = "print_more_than_three.db";
    public static int db_version = 1;
    public DaoSession daoSession = null;


    /**
     * 获取单个实例
     *
     * @return 单例
     */
    public static DBHelper getInstance() {
        // The outer check skips locking once the helper exists; the inner one, under the class
        // lock, stops two threads that both saw null from each building a helper.
        if (instance == null) {
            synchronized (DBHelper.class) {
                if (instance == null) {
                    instance = new DBHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Protected, so outside this package and its subclasses the helper is reached only through
     * getInstance.
     */
    protected DBHelper() {
    }

    /**
     * 关闭数据库并释放单例
     */
    public void close() {
        // The session is handled first: clear empties its cached entities before the database
        // under it is closed.
        if (daoSession != null) {
            daoSession.clear();
            daoSession.getDatabase().close();
            daoSession = null;
        }
        if (daoMaster != null) {
            daoMaster.getDatabase().close();
            daoMaster = null;
        }
        // Because the methods below call getInstance instead of using this, a reference kept from
        // before close acts on the new helper.
        instance = null;
    }

    public void deleteSellerSimpleBySc(SellerSimple info) {
        try {
            // A null info or any DAO error is caught and printed, so the caller cannot tell
            // whether a row was removed.
            DBHelper.getInstance().getDaoSession().getSellerSimpleDao().deleteByKey(info.S_C);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public DaoMaster getDaoMaster() {
        if (null == daoMaster) {
            // The helper opens the file through the application context with no cursor factory;
            // getWritableDatabase creates the file if it is absent.
            DaoMaster$OpenHelper helper = new DaoMaster$DevOpenHelper(AppContext.getInstance(), db_Name, null);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    /**
     * Synchronized: a task's thread and the UI thread may open the database at once, and two
     * helpers creating the same tables make one of them fail.
     */
    public synchronized DaoSession getDaoSession() {
        if (null == daoSession) {
            if (null == daoMaster) {
                // Building the master inside this synchronized method means only one thread opens
                // the database along this path.
                daoMaster = getDaoMaster();
            }
            // The session is cached, so all callers share one session and its entity cache until
            // close.
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }


    /**
     * Returns every stored SellerServicePromise row as a raw List, in no order set by the query.
     */
    public List getSellerServicePromiseDao() {
        return DBHelper.getInstance().getDaoSession().getSellerServicePromiseDao()
                .queryBuilder().list();
    }

    public void insertBaseProduct(List<BaseProduct> basePdList) {
        // A null list is skipped; otherwise the whole list is written in one transaction, so a
        // failure part way through stores none of it.
        if (basePdList != null) {
            DBHelper.getInstance().getDaoSession()
                    .getBaseProductDao().insertOrReplaceInTx(basePdList);
        }
    }


    public void insertBaseProductCatalog(List<BaseProductCatalog> basePdList) {
        if (basePdList != null) {
            DBHelper.getInstance().getDaoSession()
                    .getBaseProductCatalogDao().insertOrReplaceInTx(basePdList);
        }
    }

    public void insertBaseProductCatalogExtCraftTags(List<BaseProductCatalogExtCraftTags> craftTagsList) {
        if (craftTagsList != null) {
            DBHelper.getInstance().getDaoSession()
                    .getBaseProductCatalogExtCraftTagsDao().insertOrReplaceInTx(craftTagsList);
        }
    }

    public void insertBaseProductCatalogExtMakeStyle(List<BaseProductCatalogExtMakeStyle> makeStyleList) {
        if (makeStyleList != null) {
            DBHelper.getInstance().getDaoSession()
                    .getBaseProductCatalogExtMakeStyleDao().insertOrReplaceInTx(makeStyleList);
        }
    }

    public void insertBaseProductFeatureTemp(List<BaseProductFeatureTemp> tempList) {
        if (tempList != null) {
            DBHelper.getInstance().getDaoSession()
                    .getBaseProductFeatureTempDao().insertOrReplaceInTx(tempList);
        }
    }

    public void insertCitySubwayAll(List<CitySubway> citySubways) {
        if (citySubways != null) {
            DBHelper.getInstance().getDaoSession()
                    .getCitySubwayDao().insertOrReplaceInTx(citySubways);
        }
    }

    /**
     * Stations are inserted separately from subways, and their table declares no foreign key, so
     * either call may come first.
     */
    public void insertCitySubwayStationAll(List<CitySubwayStation> citySubwaySts) {
        if (citySubwaySts != null) {
            DBHelper.getInstance().getDaoSession()
                    .getCitySubwayStationDao().insertOrReplaceInTx(citySubwaySts);
        }
    }

    /**
     * A compare that answers the version already stored replaces its row.
     */
    public void insertDataCompare(DataCompare dataCompare) {
        // Unlike the list inserts, this one has no null check; the argument goes straight to the
        // DAO.
        DBHelper.getInstance().getDaoSession()
                .getDataCompareDao().insertOrReplace(dataCompare);
    }

    public void insertSellerMajorBusinessAll(List<SellerMajorBusiness> sellerMajorBusiness) {
        if (sellerMajorBusiness != null) {
            DBHelper.getInstance().getDaoSession()
                    .getSellerMajorBusinessDao().insertOrReplaceInTx(sellerMajorBusiness);
        }
    }

    public void insertSellerQualificationTypeAll(List<SellerQualificationType> sqlfList) {
        if (sqlfList != null) {
            DBHelper.getInstance().getDaoSession()
                    .getSellerQualificationTypeDao().insertOrReplaceInTx(sqlfList);
        }
    }

    public void insertSellerServiceFeatureAll(List<SellerServiceFeature> ssfList) {
        if (ssfList != null) {
            DBHelper.getInstance().getDaoSession()
                    .getSellerServiceFeatureDao().insertOrReplaceInTx(ssfList);
        }
    }

    public void insertSellerServicePromiseAll(List<SellerServicePromise> sspList) {
        if (sspList != null) {
            DBHelper.getInstance().getDaoSession()
                    .getSellerServicePromiseDao().insertOrReplaceInTx(sspList);
        }
    }

    /**
     * 插入单个供应商
     *
     * @param sellerSimple 供应商
     */
    public void insertSellerSimple(SellerSimple sellerSimple) {


        // Stamping the time on each insert is what lets selectSellerSimple list sellers newest
        // first; inserting the same seller again replaces its row and moves it to the top.
        sellerSimple.setI_Time(System.currentTimeMillis());  // 存入为当前有戳时间为查询获取当前用户的最新查看供应商
        DBHelper.getInstance().getDaoSession()
                .getSellerSimpleDao().insertOrReplaceInTx(sellerSimple);

    }


    /**
     * Zone inserts follow the same pattern: a null list is skipped, and existing keys are replaced
     * in one transaction per list.
     */
    public void insertZoneCityAll(List<ZoneCity> zoneC) {
        if (zoneC != null) {
            DBHelper.getInstance().getDaoSession()
                    .getZoneCityDao().insertOrReplaceInTx(zoneC);
        }
    }

    public void insertZoneCityCBDAll(List<ZoneCityCBD> zoneCBD) {
        if (zoneCBD != null) {
            DBHelper.getInstance().getDaoSession()
                    .getZoneCityCBDDao().insertOrReplaceInTx(zoneCBD);
        }
    }

    public void insertZoneCityDistrictAll(List<ZoneCityDistrict> zoneCD) {
        if (zoneCD != null) {
            DBHelper.getInstance().getDaoSession()
                    .getZoneCityDistrictDao().insertOrReplaceInTx(zoneCD);
        }
    }

    public void insertZoneCitySelectAll(List<ZoneCitySelect> zoneCSelect) {
        if (zoneCSelect != null) {
            DBHelper.getInstance().getDaoSession()
                    .getZoneCitySelectDao().insertOrReplaceInTx(zoneCSelect);
        }
    }

    public void insertZoneProvinceAll(List<ZoneProvince> zoneP) {
        if (zoneP != null) {
            DBHelper.getInstance().getDaoSession()
                    .getZoneProvinceDao().insertOrReplaceInTx(zoneP);
        }
    }


    /**
     * 获取所有一级产品目录
     *
     * @return 一级产品目录列表
     */
    public List<BaseProductCatalog> selectBaseProductCatalog1() {
        // Returns the rows whose PCC equals 0, ascending by O; an empty table yields an empty
        // list.
        return DBHelper.getInstance().getDaoSession().getBaseProductCatalogDao()
                .queryBuilder().where(BaseProductCatalogDao$Properties.PCC.eq(0))
                .orderAsc(BaseProductCatalogDao$Properties.O).list();
    }

    /**
     * 获取所有二级产品目录
     *
     * @param parentCatalogId 上级目录编号
     * @return 二级产品目录列表
     */
    public List<BaseProductCatalog> selectBaseProductCatalog2(long parentCatalogId) {
        // Passing 0 here returns the same rows as selectBaseProductCatalog1.
        return DBHelper.getInstance().getDaoSession().getBaseProductCatalogDao()
                .queryBuilder().where(BaseProductCatalogDao$Properties.PCC.eq(parentCatalogId))
                .orderAsc(BaseProductCatalogDao$Properties.O).list();
    }

    /**
     * 获取所有三级产品目录(产品)
     *
     * @param parentCode 上级目录编号
     * @return 产品列表
     */
    public List<BaseProduct> selectBaseProductCatalog3(long parentCode) {
        // This level reads the BaseProduct table rather than the catalog table, filtering on PPCC.
        return DBHelper.getInstance().getDaoSession().getBaseProductDao()
                .queryBuilder().where(BaseProductDao$Properties.PPCC.eq(parentCode))
                .orderAsc(BaseProductDao$Properties.O).list();
    }

    public List<BaseProductFeatureTemp> selectBaseProductFeatureTemp() {
        return DBHelper.getInstance().getDaoSession().getBaseProductFeatureTempDao()
                .queryBuilder().list();
    }

    public List selectCitySubwayOrderAsc(long cityCode) {
        // Returns the rows whose PC_C equals cityCode, ascending by O; a code with no rows gives
        // an empty list, not null.
        return DBHelper.getInstance().getDaoSession().getCitySubwayDao()
                .queryBuilder()
                .where(CitySubwayDao$Properties.PC_C.eq(cityCode))
                .orderAsc(CitySubwayDao$Properties.O).list();
    }

    public List selectCitySubwayStationDao(long SubwayID) {
        // Returns the stations whose PW_C equals SubwayID, ascending by O.
        return DBHelper.getInstance().getDaoSession().getCitySubwayStationDao()
                .queryBuilder()
                .where(CitySubwayStationDao$Properties.PW_C.eq(SubwayID))
                .orderAsc(CitySubwayStationDao$Properties.O).list();
    }


    public DataCompare selectDataCompareSelect() {
        // Row order is not set, and on an empty table get(0) throws IndexOutOfBoundsException, so
        // a DataCompare must be stored before this is called.
        return DBHelper.getInstance().getDaoSession().getDataCompareDao()
                .loadAll().get(0);
    }

    public List selectSellerMajor() {
        return DBHelper.getInstance().getDaoSession().getSellerMajorBusinessDao()
                .loadAll();
    }

    public List selectSellerServiceFeatureDao() {
        // Sorted ascending by the key column C.
        return DBHelper.getInstance().getDaoSession().getSellerServiceFeatureDao()
                .queryBuilder()
                .orderAsc(SellerServiceFeatureDao$Properties.C).list();
    }

    public List<SellerSimple> selectSellerSimple() {
        return DBHelper.getInstance().getDaoSession().getSellerSimpleDao()
                .queryBuilder()
                .orderDesc(SellerSimpleDao$Properties.I_Time).list();
    }

    public List selectZoneCityCBDByPDA(long pCityId) {
        // Unlike the other ordered lookups, this one sorts O in descending order.
        return DBHelper.getInstance().getDaoSession().getZoneCityCBDDao()
                .queryBuilder()
                .where(ZoneCityCBDDao$Properties.PD_A.eq(pCityId))
                .orderDesc(ZoneCityCBDDao$Properties.O).list();
    }

    public List selectZoneCityCBDisH(long ParentCityId) {
        // The two where calls are joined with AND, so a row needs PC_C equal to ParentCityId and
        // IsH above 0; for IsH values 2, 0 and 1, the result is the row with 1, then the row with
        // 2.
        return DBHelper.getInstance().getDaoSession().getZoneCityCBDDao()
                .queryBuilder().where(ZoneCityCBDDao$Properties.PC_C.eq(ParentCityId))
                .where(ZoneCityCBDDao$Properties.IsH.gt(0))
                .orderAsc(ZoneCityCBDDao$Properties.IsH).list();  // 拥有商圈

    }

    public List selectZoneCityDistrictOrderAsc(long ParentCityId) {
        return DBHelper.getInstance().getDaoSession().getZoneCityDistrictDao()
                .queryBuilder().where(ZoneCityDistrictDao$Properties.PC_C.eq(ParentCityId))
                .orderAsc(ZoneCityDistrictDao$Properties.O).list();
    }

    public List selectZoneCitySelect() {
        return DBHelper.getInstance().getDaoSession().getZoneCitySelectDao()
                .loadAll();
    }

    /**
     * loadAll returns every row, with no order set by the query.
     */
    public List selectZoneProvinceSelect() {
        return DBHelper.getInstance().getDaoSession().getZoneProvinceDao()
                .loadAll();
    }
}
