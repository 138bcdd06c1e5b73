/*
 * Collects app-wide constants in an interface, so implementing classes use them unqualified:
 * server error codes, intent and bundle keys, web page paths, request codes for activity results,
 * load modes, validation regexes, separators, preference, database and directory names. Nothing
 * here runs; each value matters only where other code compares, formats or concatenates it.
 */
package com.pellalix.eju.bean;

public interface BaseConfig {

    int INSERT = 1010;

    /**
     * Numeric HTTP status codes; ERR_CODE_TOKEN_INVALID below holds 401 as a String for matching
     * codes that arrive as text.
     */
    int ERR_CODE_401 = 401;
    int ERR_CODE_404 = 404;

    String ERR_CODE_TOKEN_INVALID = "401";
    /**
     * Server error codes kept as strings, so they are compared with equals against text codes, not
     * with ==.
     */
    String ERR_CODE_BLACKLIST = "50002";
    String ERR_CODE_USER_NOLOGIN = "40008";
    String ERR_CODE_TOKEN_WRONGFUL = "40004";
    String ERR_CODE_TOKEN_TIMEOUT = "40005";

    String KEY_ID = "id";
    String KEY_TYPE = "type";
    String KEY_CODE = "code";
    String KEY_DATA = "data";
    String KEY_URL = "url";
    String KEY_STATUS = "status";
    String KEY_TITLE = "title";
    String KEY_STORE = "store";
    String KEY_VEHICLE = "vehicle";
    String KEY_POINTS = "points";
    String KEY_AMOUNT = "amount";
    String KEY_DETAILS = "details";
    String KEY_OTHER = "other";
    String KEY_POSITION = "position";
    String KEY_CHAT_ID = "ChatId";
    String KEY_CHAT_TYPE = "ChatType";
    String KEY_RESTART = "restart";
    String KEY_SHOW = "show";

    String KEY_ACTION = "action";


    /**
     * 路径之前的字符
     */
    String PATH_MOTOR = "/H5/detail.html";
    String PATH_SHOP = "/H5/shop.html";
    String PATH_LOAN = "/H5/loan.html";
    String PATH_ACTIVITY = "/play/share";
    String PATH_FORUM = "/forum/share";
    String PATH_MALL_GOODS = "/mall/merchandise";
    String PATH_VIP = "/vip/intro";
    String PATH_LUCK_DRAW = "/H5/activity.html";
    /**
     * Ends in '=' so an id is appended directly, e.g. PATH_CLAUSE + 5 gives /clause/rule?id=5.
     */
    String PATH_CLAUSE = "/clause/rule?id=";
    /**
     * Ends in '=' so a timestamp value is concatenated straight after it.
     */
    String PATH_INSURANCE = "/insurance/reg?timestamp=";


    int REQUEST_CODE_CHOOSE = 188;

    /**
     * 搜索
     */
    int REQUEST_CODE_SEARCH = 200;

    /**
     * 选择区域
     */
    int REQUEST_CODE_AREA = 201;

    /**
     * 品牌筛选
     */
    int REQUEST_CODE_BRAND = 202;

    /**
     * 选中位置区域
     */
    int REQUEST_CODE_LOCATION = 203;

    /**
     * 筛选
     */
    int REQUEST_CODE_FILTER = 204;

    /**
     * 选择
     */
    int REQUEST_CODE_SELECT = 204;

    /**
     * 发布
     */
    int REQUEST_CODE_ADD = 300;

    /**
     * 修改车的信息
     */
    int REQUEST_CODE_EDIT = 301;

    /**
     * 修改车辆
     */
    int REQUEST_CODE_MOTOR_EDIT = 302;

    /**
     * 修改商品的信息
     */
    int REQUEST_CODE_GOODS_EDIT = 303;

    /**
     * 车辆详情
     */
    int REQUEST_CODE_DETAILS = 401;

    /**
     * 收藏车辆
     */
    int REQUEST_CODE_COLLECT = 402;

    /**
     * 登录
     */
    int REQUEST_CODE_LOGIN = 100;

    /**
     * 注册
     */
    int REQUEST_CODE_REGISTER = 101;

    /**
     * Vip面板
     */
    int REQUEST_CODE_VIP = 102;

    /**
     * pay
     */
    int REQUEST_CODE_PAY = 800;

    /**
     * 设置界面
     */
    int REQUEST_CODE_SETTINGS = 900;

    int JOB_ID = 1;

    /**
     * Same value as Android's Activity.RESULT_OK, so it can be compared with resultCode in
     * onActivityResult.
     */
    int RESULT_OK = -1;

    int REFRESH = 1001;
    int LOAD_DATA = 1002;
    int LOAD_MORE = 1003;

    int MSG_SET_ALIAS = 501;
    int MSG_DELETE_ALIAS = 502;
    int MSG_SET_TAGS = 503;
    int MSG_CLEAN_TAGS = 504;

    int COUNTRY_CODE = 1;

    int MAP_MAX_LEVEL = 10;
    int MAP_MIN_LEVEL = 18;

    /**
     * Prefix of the HTTP bearer authorization scheme; its trailing space separates it from the
     * token concatenated after it.
     */
    String TOKEN_SALT = "Bearer ";

    /**
     * Two lookaheads require at least one letter and one digit somewhere, and the anchored
     * character class then demands exactly eight characters in total.
     */
    String REGEX_PASSWORD = "^(?:(?=.*[a-zA-Z].*)(?=.*[0-9].*))[\\a-zA-Z0-9]{8}$";
    /**
     * Matches exactly eleven digits beginning with 1; shorter, longer or separated input fails.
     */
    String REGEX_PHONE = "^1\\d{10}$";

    String SPACE_SPLIT = " ";
    String SEARCH_SPLIT = "/";
    /**
     * Joins location parts with the Chinese enumeration comma rather than an ASCII one.
     */
    String LOCATION_SPLIT = "、";
    /**
     * Carries spaces around the bar, so labels joined with it read as a | b.
     */
    String LABEL_SPLIT = " | ";
    String SEMICOLON_SPLIT = ";";
    String DATA_SPLIT = ",";
    String DATA_ADD = "+";


    String ALIPAY = "alipay";

    String GZIP = "gzip";

    String KEEP_ALIVE = "Keep-Alive";

    String CLOSE = "close";


    /**
     * Format pattern with one %s placeholder; String.format(NOTICE_ID, 7) yields Notice_7, and
     * EM_REGISTER works the same way.
     */
    String NOTICE_ID = "Notice_%s";

    String EM_REGISTER = "EM_%s";

    /**
     * Names passed when opening separate preference files, so cookie, user, account and map data
     * stay in separate stores.
     */
    String COOKIE_PREFS = "Cookies_Prefs";

    String USER_PREFS = "User_Prefs";

    String ACCOUNT_PREFS = "Account_Prefs";

    String MAP_PREFS = "Map_Prefs";

    String DB_NAME = "eju";

    String DB_PASSWORD = "YOUR_DB_PASSWORD";

    String IS_FIRST = "Is_First";

    String SHARE_APP_TIPS = "Share_App_Tips";

    String LUCK_DRAW = "Luck_Draw";

    String LUCK_WIN = "Luck_Win";


    int HISTORY_MAX_COUNT = 6;

    String LOCATION = "Location";

    String PLATFORM = "Android";

    /**
     * 用户信息
     */
    String USER_INFO = "user_info";

    /**
     * 文件存放路径
     */
    String FILE_DIR_NAME_DOWNLOAD = "Download";
    String FILE_DIR_NAME_HTTP = "Http";
    String FILE_DIR_NAME_GLIDE = "Glide";
    String FILE_DIR_NAME_MEDIA = "Media";

}
