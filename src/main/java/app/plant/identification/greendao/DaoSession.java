/*
 * Gives one unit of work its own set of six DAOs over a shared database. The constructor copies
 * each DaoConfig that DaoMaster registered, sets the copy's identity scope to the requested type,
 * builds the DAO on that copy and registers it under its entity class so session-wide calls can
 * find it. Because the configs are copies, each session's entity cache is kept apart from other
 * sessions'; clear empties these caches without touching stored rows.
 */
package app.plant.identification.greendao;

import java.util.Map;

import org.greenrobot.greendao.database.Database;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig alarmDaoConfig;
    private final DaoConfig diagnosisPlantInfoDaoConfig;
    private final DaoConfig historyDataDaoConfig;
    private final DaoConfig logDataDaoConfig;
    private final DaoConfig plantFavDaoConfig;
    private final DaoConfig plantInfoDaoConfig;

    private final AlarmDao alarmDao;
    private final DiagnosisPlantInfoDao diagnosisPlantInfoDao;
    private final HistoryDataDao historyDataDao;
    private final LogDataDao logDataDao;
    private final PlantFavDao plantFavDao;
    private final PlantInfoDao plantInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map
            <Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Copying the registered config before initIdentityScope keeps the scope on this session's
        // copy instead of the map entry shared through DaoMaster; each config must be ready before
        // its DAO is built below.
        alarmDaoConfig = new DaoConfig(daoConfigMap.get(AlarmDao.class));
        alarmDaoConfig.initIdentityScope(type);

        diagnosisPlantInfoDaoConfig = new DaoConfig(daoConfigMap.get(DiagnosisPlantInfoDao.class));
        diagnosisPlantInfoDaoConfig.initIdentityScope(type);

        historyDataDaoConfig = new DaoConfig(daoConfigMap.get(HistoryDataDao.class));
        historyDataDaoConfig.initIdentityScope(type);

        logDataDaoConfig = new DaoConfig(daoConfigMap.get(LogDataDao.class));
        logDataDaoConfig.initIdentityScope(type);

        plantFavDaoConfig = new DaoConfig(daoConfigMap.get(PlantFavDao.class));
        plantFavDaoConfig.initIdentityScope(type);

        plantInfoDaoConfig = new DaoConfig(daoConfigMap.get(PlantInfoDao.class));
        plantInfoDaoConfig.initIdentityScope(type);

        alarmDao = new AlarmDao(alarmDaoConfig, this);
        diagnosisPlantInfoDao = new DiagnosisPlantInfoDao(diagnosisPlantInfoDaoConfig, this);
        historyDataDao = new HistoryDataDao(historyDataDaoConfig, this);
        logDataDao = new LogDataDao(logDataDaoConfig, this);
        plantFavDao = new PlantFavDao(plantFavDaoConfig, this);
        plantInfoDao = new PlantInfoDao(plantInfoDaoConfig, this);

        // Maps each entity class to its DAO, which lets inherited session methods that take just
        // an entity, such as insert or delete, pick the right DAO.
        registerDao(Alarm.class, alarmDao);
        registerDao(DiagnosisPlantInfo.class, diagnosisPlantInfoDao);
        registerDao(HistoryData.class, historyDataDao);
        registerDao(LogData.class, logDataDao);
        registerDao(PlantFav.class, plantFavDao);
        registerDao(PlantInfo.class, plantInfoDao);
    }

    /**
     * Empties only the in-memory identity scopes; database rows stay, and later loads build new
     * entity objects instead of returning cached ones.
     */
    public void clear() {
        alarmDaoConfig.clearIdentityScope();
        diagnosisPlantInfoDaoConfig.clearIdentityScope();
        historyDataDaoConfig.clearIdentityScope();
        logDataDaoConfig.clearIdentityScope();
        plantFavDaoConfig.clearIdentityScope();
        plantInfoDaoConfig.clearIdentityScope();
    }

    public AlarmDao getAlarmDao() {
        return alarmDao;
    }

    public DiagnosisPlantInfoDao getDiagnosisPlantInfoDao() {
        return diagnosisPlantInfoDao;
    }

    public HistoryDataDao getHistoryDataDao() {
        return historyDataDao;
    }

    public LogDataDao getLogDataDao() {
        return logDataDao;
    }

    public PlantFavDao getPlantFavDao() {
        return plantFavDao;
    }

    public PlantInfoDao getPlantInfoDao() {
        return plantInfoDao;
    }

}
