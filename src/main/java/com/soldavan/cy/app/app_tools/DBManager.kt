/*
 * Keeps one shared greenDAO database for the app: the order-type tags, the search history and the
 * single stored user. The constructor runs in a fixed order. It creates the DevOpenHelper for
 * AppConfig.DB_NAME, then builds the DaoMaster on the writable database, then opens one
 * DaoSession, and only then seeds the tags. Every query method goes through that session. When
 * mDaoSession is null, the `?.` calls quietly do nothing, while the `!!` calls in the search
 * methods throw. Callers get the object through getInstance(context), which builds it once under a
 * class lock.
 */
package com.soldavan.cy.app.app_tools

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import com.orhanobut.logger.Logger
import com.soldavan.cy.AppConfig
import com.soldavan.cy.dao.DaoMaster
import com.soldavan.cy.dao.DaoSession
import com.soldavan.cy.dao.OrderTypeDBBeanDao
import com.soldavan.cy.mvp.model.db_bean.OrderTypeDBBean
import com.soldavan.cy.mvp.model.db_bean.SearchCacheTipBean
import com.soldavan.cy.mvp.model.db_bean.User

/**
 * The context is used only during construction, to open the database and seed it; it is not kept
 * in a field.
 */
class DBManager private constructor(mContext: Context) {

    /**
     * These three are filled once by init, in the order helper, master, session. Each later lookup
     * reuses the cached value rather than opening the database again.
     */
    private var mDaoMaster: DaoMaster? = null
    private var mDaoSession: DaoSession? = null
    private var mDevOpenHelper: DaoMaster.DevOpenHelper? = null

    companion object {
        @Volatile
        private var instance: DBManager? = null
        fun getInstance(): DBManager? {
            return instance
        }

        /**
         * Lets callers replace or clear the shared instance. After it is set to null, the next
         * getInstance(context) builds a new manager and opens the database again.
         */
        fun setInstance(instance: DBManager?) {
            Companion.instance = instance
        }

        /**
         * Double-checked locking: the outer null test avoids locking on the common path, and the
         * inner test stops two threads that both saw null from each building a manager.
         */
        fun getInstance(mContext: Context): DBManager? {
            if (instance == null) {
                synchronized(DBManager::class) {
                    if (instance == null) {
                        instance = DBManager(mContext)
                    }
                }
            }

            return instance
        }
    }

    init {
        // The helper must exist before getDaoMaster runs, because getWritableDatabase reads
        // mDevOpenHelper.
        mDevOpenHelper = DaoMaster.DevOpenHelper(mContext, AppConfig.DB_NAME)
        getDaoMaster(mContext)
        getDaoSession(mContext)
        // Runs last because it needs the session that getDaoSession has just set.
        initTags(mContext)
    }

    private fun initTags(mContext: Context) {
        mDaoSession?.let {
            val orderTypeDBBeanDao = it.orderTypeDBBeanDao
            if (orderTypeDBBeanDao != null) {
                val list: List<OrderTypeDBBean> = orderTypeDBBeanDao.loadAll()
                // Seeding happens only when the table is empty, so it runs once for a fresh
                // database and never overwrites tags that are already stored.
                if (list != null && list.size == 0) {
                    //预写入的实践内容
                    val titleList1 = arrayOf("吃美食", "喝一杯", "K歌", "看电影", "同城向导")
                    val contentList1 = arrayOf("滨江诗画里，美食云水间", "漫步花园里，细品酒香中", "音乐达人速成的天堂", "新视界，新天地，心享受", "相约而行，美一段光阴")

                    //预写入的运动内容
                    val titleList2 = arrayOf("羽毛球", "高尔夫", "台球", "跑步", "游泳", "瑜伽",
                            "网球", "骑行", "足球", "棒球", "射箭",
                            "保龄球", "武术", "散打", "跆拳道", "空手道")
                    val contentList2 = arrayOf("阳光生活，羽动人生", "出手不凡，自由空间", "精彩一击，完美演绎", "常常跑，长长跑"
                            , "游出欢乐，泳出健康", "“心”体验，“心”享受", "与大师同行，超越梦想！",
                            "与风同行，骑乐无穷", "横扫千军，唯我足球。", " 一棒在手，本垒至尊", "一箭行天下，百乐享其中。",
                            "滚动快乐，击中开心！",
                            "弘扬中华武魂，习武修身养性", "传承中国武魂 修养自身品德", " 练跆拳之道，成未来大道。", " 源自中国，再创辉煌")

                    //预写入的艺术内容
                    val titleList3 = arrayOf("钢琴", "小提琴", "吉他", "英语", "法语", "西班牙语", "日语",
                            "绘画", "书法", "茶艺", "插花", "烘焙", "咖啡", "调酒")
                    val contentList3 = arrayOf("弹奏快乐生活，激扬音乐梦想。", "弦动我心 乐舞飞扬", "拨动你的心弦",
                            "用英语沟通，沟通用英语", "浪漫之都，浪漫法语", "说西班牙语，领略拉丁风情",
                            "一衣带水，古唐风韵", "笔走天下，画定人生", "翰墨炼心，丹青凝情",
                            "聆听茶语，品味生活", "让花点缀生活，让爱充满角落", "烘温情，焙爱心",
                            "香醇体验，随时拥有", "经典品味，任光阴流淌！")

                    //预写入的美容类型
                    val titleList4 = arrayOf("化妆", "美甲", "美发", "纹身", "约拍")
                    val contentList4 = arrayOf("焕发魅力，绽放美丽", "玉指芊芊，风韵翩翩", "从头改变，愉悦在心", "身体上绘画的艺术", "记忆生活，乐享人生")

                    //预写入的休闲类型
                    val titleList5 = arrayOf("下午茶", "打游戏", "桌游")
                    val contentList5 = arrayOf("轻松时刻，快乐分享", "倾吞天地，冒险无限", "桌游经典，魅力无限")

                    // 标签图片地址为 基础地址 + 类型序号 + ".png"
                    for ((k, value) in titleList1.withIndex()) {
                        val t = OrderTypeDBBean(value, contentList1[k], 1 + k, AppConfig.ADD_TAG_IMAGE_URL_BASE + (1 + k) + ".png")
                        orderTypeDBBeanDao?.insertOrReplace(t)
                    }
                    for ((k, value) in titleList2.withIndex()) {
                        val t = OrderTypeDBBean(value, contentList2[k], 201 + k, AppConfig.ADD_TAG_IMAGE_URL_BASE + (201 + k) + ".png")
                        orderTypeDBBeanDao?.insertOrReplace(t)
                    }
                    for ((k, value) in titleList3.withIndex()) {
                        val t = OrderTypeDBBean(value, contentList3[k], 301 + k, AppConfig.ADD_TAG_IMAGE_URL_BASE + (301 + k) + ".png")
                        orderTypeDBBeanDao?.insertOrReplace(t)
                    }
                    for ((k, value) in titleList4.withIndex()) {
                        val t = OrderTypeDBBean(value, contentList4[k], 401 + k, AppConfig.ADD_TAG_IMAGE_URL_BASE + (401 + k) + ".png")
                        orderTypeDBBeanDao?.insertOrReplace(t)
                    }

                    for ((k, value) in titleList5.withIndex()) {
                        val t = OrderTypeDBBean(value, contentList5[k], 501 + k, AppConfig.ADD_TAG_IMAGE_URL_BASE + (501 + k) + ".png")
                        orderTypeDBBeanDao?.insertOrReplace(t)
                    }
                }
            }
        }

    }

    //写入搜索历史纪录
    fun insertSerachDataToDB(searchBean: SearchCacheTipBean) {
        val searchCacheTipBeanDao = mDaoSession?.searchCacheTipBeanDao!!
        searchCacheTipBeanDao.insertOrReplaceInTx(searchBean)

        // A duplicate key is replaced rather than added, so the count does not grow. When one new
        // row pushes the count to 10, the first row loadAll returns is deleted, which keeps the
        // history at 9 entries.
        if (searchCacheTipBeanDao.loadAll().size > 9) {
            searchCacheTipBeanDao.delete(searchCacheTipBeanDao.loadAll()[0])
        }

    }

    //获取缓存的搜索记录
    fun getAllCacheSearchList(): MutableList<SearchCacheTipBean> {
        val searchCacheTipBeanDao = mDaoSession?.searchCacheTipBeanDao!!
        val list = searchCacheTipBeanDao.loadAll()
        return list
    }

    //删除所有搜索记录
    fun clearAllSearchData() {
        val searchCacheTipBeanDao = mDaoSession?.searchCacheTipBeanDao!!
        searchCacheTipBeanDao.deleteAll()
    }


    //写入用户信息
    fun insertUser(user: User) {
        val userDao = mDaoSession?.userDao

        // The user is always stored under primary key 1. The first save inserts that row and later
        // saves update it.
        if (userDao?.load(1L.toLong()) == null) {
            user.id = 1L
            userDao?.insert(user)

            Logger.d("写入用户数据成功")
        } else {
            user.id = 1L
            userDao.update(user)

            Logger.d("更新用户数据成功")
        }


        // The cached user in AppHelper is updated as well, so in-memory readers see the same data
        // that was just written.
        AppHelper.getInstance()?.user = user
        val userList = mDaoSession?.userDao?.loadAll()

        Logger.d("最新用户数据" + userList)
    }

    //获取用户信息
    val user: User? get() {
        // Reads the same key-1 row that insertUser writes; it returns null before any user is
        // saved or after deleteUser.
        return mDaoSession?.userDao?.load(1L.toLong())
    }

    //删除用户信息
    fun deleteUser() {
        // Removes only the key-1 row, the only user row this class writes.
        mDaoSession?.userDao?.deleteByKey(1L.toLong())
    }

    fun getReadableDatabase(context: Context): SQLiteDatabase? {
        if (mDevOpenHelper == null) {
            getInstance(context)
        }
        return mDevOpenHelper?.readableDatabase
    }

    /**
     * 获取可写数据库。你的程序中需要使用一个SQLiteOpenHelper对象，这个对象可以帮助你打开一个现有的数据库或者创建一个数据库，如果该数据库还不存在的话。
     */
    fun getWritableDatabase(context: Context): SQLiteDatabase? {
        if (mDevOpenHelper == null) {
            getInstance(context)
        }
        return mDevOpenHelper?.writableDatabase
    }

    fun getDaoMaster(context: Context): DaoMaster? {
        if (mDaoMaster == null) {
            synchronized(DBManager::class.java) {
                if (mDaoMaster == null) {
                    // During construction this runs before the instance is assigned. It therefore
                    // relies on mDevOpenHelper, already set by init, and not on the singleton.
                    mDaoMaster = DaoMaster(getWritableDatabase(context))
                }
            }
        }
        return mDaoMaster
    }

    fun getDaoSession(context: Context): DaoSession? {
        if (mDaoSession == null) {
            synchronized(DBManager::class.java) {
                // The session is created from the cached DaoMaster, which getDaoMaster builds
                // first if needed.
                mDaoSession = getDaoMaster(context)?.newSession()
            }
        }
        return mDaoSession
    }

    //查询
    fun selectTagByID(index: Int): OrderTypeDBBean {
        // When there is no DAO or no tag matches, the caller gets this placeholder with empty
        // texts and index 1 instead of null.
        var t = OrderTypeDBBean("", "", 1, "")
        val orderTypeDBBeanDao = mDaoSession?.orderTypeDBBeanDao
        if (orderTypeDBBeanDao != null) {
            // unique() expects at most one row per OrderTypeIndex; the seeded index ranges do not
            // overlap, so each index is unique.
            val orderTypeDBBean = orderTypeDBBeanDao.queryBuilder().where(OrderTypeDBBeanDao.Properties.OrderTypeIndex.eq(index)).unique()
            if (orderTypeDBBean != null) {
                t = orderTypeDBBean
            }
        }
        return t
    }
}
