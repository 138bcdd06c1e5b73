package com.pellalix.eju.greendao;

import androidx.annotation.NonNull;

import com.android.lib.app.BaseApp;

/**
 * 数据库管理: one session over the app's SQLite database, opened on first use.
 */
public final class GreenDaoManager {
    private static GreenDaoManager instance;

    private final BaseApp app;
    private final DaoSession session;

    private GreenDaoManager(@NonNull BaseApp app) {
        this.app = app;
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(app, "eju.db");
        session = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * Opened against the running application; a new application (as in each test) opens anew.
     */
    @NonNull
    public static synchronized GreenDaoManager getInstance() {
        BaseApp app = BaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new GreenDaoManager(app);
        }
        return instance;
    }

    @NonNull
    public DaoSession getSession() {
        return session;
    }
}
