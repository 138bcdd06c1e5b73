/*
 * Maps the app's field names to the exact JSON keys, request parameter names and HTTP header names
 * exchanged with the server, for use in SerializedName annotations, as Brand does with NAME, and
 * in key lookups. Matching is case-sensitive for JSON, which is why lower-case id and capitalized
 * ID are separate entries. Nothing here executes; a wrong string only shows up as a missing or
 * ignored field at runtime.
 */
package com.pellalix.eju.bean;

public interface BaseParam {

    /**
     * id
     */
    String id = "id";

    /**
     * 通用参数
     */
    String ID = "Id";

    String IDS = "Ids";

    String CODE = "Code";

    String NAME = "Name";

    String ITEMS = "Items";

    String KEY = "Key";

    String VALUE = "Value";

    String VALUES = "Values";

    String STATUS = "Status";

    String TITLE = "Title";

    String HAD_VIDEO = "IsHasVideo";

    String TYPE = "Type";

    String ADDRESS = "Address";

    String LOCATION = "Address";

    String PROVINCE = "Province";

    String CITY = "City";

    String DISTRICT = "District";

    String LATITUDE = "Latitude";

    String LONGITUDE = "Longitude";

    String PHOTO = "FacadePhoto";

    String COVER = "MainImage";

    String VIDEO = "VideoUrl";

    String CONTACT = "ContactName";

    String PHONE = "Mobile";

    String DESC = "Description";

    String TAG = "Tag";

    String PICTURE = "Photo";

    String PICTURES = "Phones";

    String USER_ID = "UserId";

    String USER_NAME = "UserName";

    String RECEIVE = "IsReceive";

    String USER_TAG = "RoleId";

    String KEYWORDS = "Keywords";

    String USER_HEAD = "NickImage";

    String LOGO = "Logo";

    /**
     * Standard HTTP header name; header names are case-insensitive in HTTP, unlike the JSON keys
     * in this interface.
     */
    String AUTH = "Authorization";

    String CONTENT = "Content";

    /**
     * Request-side paging parameters; paged responses use the separate keys near the end, such as
     * CurrentPage and ItemsPerPage.
     */
    String PAGE_INDEX = "PageIndex";

    String PAGE_SIZE = "PageSize";

    String PARENT_ID = "FromId";

    String TOKEN = "AccessToken";

    String APP_ID = "AppKey";

    String AUTOGRAPH = "Signature";

    String NICK_NAME = "NickName";

    String INVITE_CODE = "InvitationCode";

    String ID_CARD = "IdentityNumber";

    String BRAND_NAME = "BrandName";

    String BRAND_ID = "BrandId";

    String LICENSE = "BusinessLicense";

    String COMPANY = "CompanyName";

    String LICENSE_DATE = "LicenseDate";

    String COLLECT_ID = "CollectId";

    String GOODS = "CarInfo";

    String TRANSFER_COUNT = "TransferCount";

    String MODIFIED_GIFTS = "ModifiedAllGift";

    String READ_TODAY = "TodayPageviews";

    String READ_TOTAL = "TotalPageviews";

    String ORDER = "Order";

    String APPLICATION = "Application";

    /**
     * Standard HTTP header names; BaseConfig holds the value strings Keep-Alive and close that the
     * Connection header takes.
     */
    String CACHE_CONTROL = "Cache-Control";

    String CONNECTION = "Connection";

    String PRAGMA = "Pragma";

    String SOURCE = "Source";

    String PLATFORM = "Platform";

    String ATTACHMENT = "Photos";

    String TELEPHONE = "Telephone";

    String ADVERT = "PhotoUrl";

    String URL = "Url";

    String IS_DEFAULT = "IsDefault";


    /**
     * 用户字段
     */
    String WE_CHAT_ACCOUNT = "WXName";
    String PASSWORD = "Password";
    String SEX = "Sex";
    String SORT = "Sort";
    String STORE_ID = "StoreId";

    /**
     * IM 扩展字段
     */
    String IM_AVATAR = "avatar";
    /**
     * Keys for message extension attributes, lower-case or camel-case unlike the capitalized
     * server keys elsewhere in this interface.
     */
    String IM_NAME = "agent";
    String IM_NICK_NAME = "userNickname";
    String IM_PARENT_NAME = "weichat";

    /**
     * 车辆字段
     */
    String AREA_CODE = "RegionId";
    String AREA_ID = "CurrentRegionId";
    String GROUP_ID = "MerchandiseGroupId";
    String GOODS_TYPE = "MerchandiseTypeId";
    String GOODS_ID = "MerchandiseId";
    String EMISSIONS = "Displacement";
    String PRICE_MIN = "MinPrice";
    String PRICE_MAX = "MaxPrice";
    String SORT_PRICE = "IsPriceSort";
    String SORT_SOLD = "IsSalesSort";
    String ORIGIN = "ProductionPlace";
    String STANDARD = "EmissionStandards";
    String CREATE_TIME = "CreateTime";
    String STATE = "AuditStatus";
    String SOLD = "IsSeller";
    String TRANSFER_FREE = "IncludeTransfer";

    /**
     * Standard request header; BaseConfig.GZIP holds the matching value string.
     */
    String ACCEPT_ENCODING = "Accept-Encoding";
    String NEGOTIABLE = "Negotiable";
    String MOTOR_ID = "CarId";
    String TO_USER_HEAD = "ToNickImage";
    String TO_USER_ID = "ToUserName";
    String TO_USER_NAME = "ToNickName";
    String PRICE = "Price";
    String VIP_PRICE = "VIPPrice";
    String MODEL = "Model";
    String MILEAGE = "Mileage";
    String SELLER_ID = "OwnerSellerId";
    String IS_OWNER = "IsLandlord";
    String IS_FORCE = "IsForce";
    String ICON = "Icon";
    String UPDATE_CONTENT = "UpdateContent";
    String APK_URL = "ApkUrl";
    String APK_SIZE = "ApkSize";
    String VERSION_CODE = "VersionCode";
    String VERSION_NAME = "VersionName";

    /**
     * 店铺字段
     */
    String SHOP_INFO = "SellerInfo";

    /**
     * Standard HTTP header name, unlike the neighbouring constants, which are JSON keys.
     */
    String USER_AGENT = "User-Agent";

    /**
     * 设备
     */
    String SECRET_CODE = "Code";
    String OS_VERSION = "OSVersion";

    /**
     * 排序
     */
    String ORDER_BY_ASC = "asc";
    String ORDER_BY_DESC = "desc";

    /**
     * 订单字段
     */
    String REMARK = "Remark";
    String ORDER_ID = "OrderNumber";
    String POINTS = "Integral";
    String PAID_POINTS = "Integral";
    String PAID_AMOUNT = "ActualPaymentAmount";
    String PAID_TIME = "PaymentTime";
    String VIP_POINTS = "VIPIntegral";

    String BRAND = "Brand";

    /**
     * 评论
     */
    String COMMENT_LIST = "CommentList";

    /**
     * 分页字段
     */
    String COUNTS = "TotalItems";
    String PAGES = "TotalPages";
    String PAGE = "CurrentPage";
    String SIZE = "ItemsPerPage";
    String LIST = "Data";
    String TOTAL = "RecordsTotal";

    /**
     * 俱乐部
     */
    String CLUB_ID = "ClubId";

    /**
     * 活动
     */
    String ACTIVITY_ID = "ActivityId";
}
