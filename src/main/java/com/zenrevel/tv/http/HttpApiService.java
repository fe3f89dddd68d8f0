/*
 * Declares the app's HTTP endpoints as a Retrofit interface, one method per GET or POST under
 * /tomato, and HttpApiServiceProvider.provideApiService builds the implementation once and caches
 * it. Every method returns an rx Observable of HttpResult wrapping the payload type, so no request
 * is sent until a caller subscribes, and each subscription issues its own request. The annotations
 * on the arguments say where each value goes. Query values go in the URL, Field values form a
 * url-encoded body under FormUrlEncoded, Header values become request headers, and a Body argument
 * is a RequestBody the caller has already encoded. Payloads typed as JsonElement come back
 * unparsed, so the caller reads whatever fields it needs.
 */
package com.zenrevel.tv.http;

import com.google.gson.JsonElement;
import com.zenrevel.tv.bean.Ad;
import com.zenrevel.tv.bean.AlbumMovieListBean;
import com.zenrevel.tv.bean.CategoryVideoList;
import com.zenrevel.tv.bean.CoinBalance;
import com.zenrevel.tv.bean.CoinListResult;
import com.zenrevel.tv.bean.ExchangeCenterBean;
import com.zenrevel.tv.bean.ExploreResult;
import com.zenrevel.tv.bean.ExploreTopic;
import com.zenrevel.tv.bean.HomeBanner;
import com.zenrevel.tv.bean.HomeMovieAlbum;
import com.zenrevel.tv.bean.InviteListResult;
import com.zenrevel.tv.bean.MainMovieList;
import com.zenrevel.tv.bean.MissionBean;
import com.zenrevel.tv.bean.ParsedVideoUrlList;
import com.zenrevel.tv.bean.SearchHistoryHotBean;
import com.zenrevel.tv.bean.SearchMovieResult;
import com.zenrevel.tv.bean.SystemMessageResult;
import com.zenrevel.tv.bean.UpgradeData;
import com.zenrevel.tv.bean.User;
import com.zenrevel.tv.bean.VideoChannel;
import com.zenrevel.tv.bean.VideoDeitailSuggestResult;
import com.zenrevel.tv.bean.VideoDetail;
import com.zenrevel.tv.bean.VideoDetailPlayResult;
import com.zenrevel.tv.bean.VipBean;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Every path starts with a slash, so Retrofit resolves it from the host root of the base URL set
 * in HttpApiServiceProvider, and any path segment in that base URL is dropped.
 */
public interface HttpApiService {

    /**
     * 获取广告
     *
     * @return
     */
    @GET("/tomato/ad/zenrevel/splash")
    Observable<HttpResult<List<Ad>>> adSplash(@Query("platform") String platform,
                                              @Query("ver") String ver);

    /**
     * 获取播放页广告
     *
     * @return
     */
    @GET("/tomato/ad/zenrevel/play")
    Observable<HttpResult<List<Ad>>> adPlay(@Query("platform") String platform,
                                            @Query("ver") String ver);

    /**
     * Uses the same ad lookup as adSplash and adPlay, on the banner path, with an extra position
     * query value sent before platform and ver.
     */
    @GET("/tomato/ad/zenrevel/banner")
    Observable<HttpResult<List<Ad>>> adBanner(@Query("position") String position,
                                              @Query("platform") String platform,
                                              @Query("ver") String ver);

    /**
     * 上传头像
     *
     * @return
     */
    @POST("/tomato/user/avatar/upload")
    Observable<HttpResult<JsonElement>> uploadImage(@Body MultipartBody multipartBody);

    /**
     * 查询一个月的电影列表
     *
     * @return
     */
    @GET("/tomato/mj/scheduler")
    Observable<HttpResult<MainMovieList>> getMoviesByDate(@Query("year") String year,
                                                          @Query("month") String month);

    /**
     * 更新或新增用户信息
     *
     * @return
     */
    @Headers({"Content-Type:application/json", "Accept:application/json"})
    @POST("/tomato/user/modify/info")
    Observable<HttpResult<JsonElement>> modifyUserInfo(@Body RequestBody info);

    /**
     * 获取用户信息
     *
     * @return
     */
    @GET("/tomato/user/myinfo")
    Observable<HttpResult<User>> getUserInfo();

    /**
     * 注册
     *
     * @param info
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/tomato/user/register")
    Observable<HttpResult<User>> register(@Body RequestBody info);

    /**
     * 登录
     *
     * @return
     */
    @Headers({"Content-Type:application/json", "Accept:application/json"})
    @POST("/tomato/user/login")
    Observable<HttpResult<User>> login(@Body RequestBody object);

    /**
     * 签到
     *
     * @return
     */
    @GET("/tomato/user/task/checkin")
    Observable<HttpResult<JsonElement>> sign();


    /**
     * App版更更新检查
     */
    @GET("/tomato/app/check")
    Observable<HttpResult<UpgradeData>> appcheck(@Query("store")String store,@Query("ver") String ver, @Query("platform") String Platform, @Query("app") String app);

    /**
     * 发送验证码
     *
     * @param phone
     * @param deviceid
     * @return
     */
    @GET("/tomato/user/getphonecode")
    Observable<HttpResult<JsonElement>> getPhoneCode(@Query("phone") String phone,
                                                     @Query("deviceid") String deviceid, @Query("type") int type);

    /**
     * 发送验证码
     *
     * @param phone     发送至
     * @param timestamp 时间戳
     * @return
     */
    @GET("/tomato/user/getphonecode")
    Observable<HttpResult<JsonElement>> getPhoneCodeLogin(@Query("phone") String phone,
                                                          @Query("sign") String sign,
                                                          @Query("timestamp") String timestamp);

    /**
     * 发送验证码
     *
     * @param phone
     * @param deviceid
     * @return
     */
    @GET("/tomato/user/getphonecode")
    Observable<HttpResult<JsonElement>> getPhoneCodeLogin(@Query("phone") String phone,
                                                          @Query("deviceid") String deviceid, @Query("type") int type);

    /**
     * 使用验证码登录
     *
     * @param code
     * @return
     */
    @Headers({"Content-Type:application/json", "Accept:application/json"})
    @POST("/tomato/user/loginbycode")
    Observable<HttpResult<User>> loginByCode(@Body RequestBody code);


    /**
     * 使用验证码登录
     *
     * @param phone
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("/tomato/user/loginbycode")
    Observable<HttpResult<User>> loginByCode2(@Field("phone") String phone,
                                              @Field("code") String code, @Field("deviceid") String deviceid);

    /**
     * 重置密码
     *
     * @param phone
     * @param phonecode
     * @param newpassword
     * @param deviceid
     * @return
     */
    @FormUrlEncoded
    @POST("/tomato/user/resetpassword")
    Observable<HttpResult<JsonElement>> resetPassword(@Field("phone") String phone,
                                                      @Field("phonecode") String phonecode,
                                                      @Field("password") String newpassword,
                                                      @Field("deviceid") String deviceid);

    /**
     * 上报反馈链接
     *
     * @param videoId  视频ID
     * @param realurl  视频地址
     * @param platform 设备类型
     * @param ver      版本信息
     * @param info     信息
     * @return
     */
    @FormUrlEncoded
    @POST("/tomato/tongji/fanqie/error")
    Observable<HttpResult<JsonElement>> errorFeedBack(@Field("videoId") String videoId,
                                                      @Field("url") String realurl,
                                                      @Field("platform") String platform,
                                                      @Field("ver") String ver,
                                                      @Field("info") String info);


    /**
     * banner点击量统计
     *
     * @param bannerId
     * @param platform
     * @param ver
     * @return
     */
    @FormUrlEncoded
    @POST("/tomato/tongji/banner/click")
    Observable<HttpResult<JsonElement>> bannerClick(@Field("bannerId") long bannerId,
                                                    @Field("platform") String platform,
                                                    @Field("ver") String ver);

    /**
     * 专题点击量统计
     *
     * @param albumId
     * @param platform
     * @param ver
     * @return
     */
    @FormUrlEncoded
    @POST("/tomato/tongji/album/click")
    Observable<HttpResult<JsonElement>> albumClick(@Field("albumId") long albumId,
                                                   @Field("platform") String platform,
                                                   @Field("ver") String ver);

    /**
     * 视频点击量统计
     *
     * @param videoId
     * @param platform
     * @param ver
     * @return
     */
    @FormUrlEncoded
    @POST("/tomato/tongji/video/click")
    Observable<HttpResult<JsonElement>> videoClick(@Field("videoId") long videoId,
                                                   @Field("episode") int episode,
                                                   @Field("platform") String platform,
                                                   @Field("ver") String ver);

    /**
     * 广告点击
     *
     * @param adId
     * @param adType
     * @param platform
     * @param ver
     * @return
     */
    @FormUrlEncoded
    @POST("/tomato/tongji/ad/click")
    Observable<HttpResult<JsonElement>> adClick(@Field("adId") long adId,
                                                @Field("adType") int adType,
                                                @Field("platform") String platform,
                                                @Field("ver") String ver);

    /**
     * 搜索关键字
     *
     * @return
     */
    @GET("/tomato/video/keywords")
    Observable<HttpResult<List<SearchHistoryHotBean.HotResult>>> videoKeywords();


    /**
     * 新主页banner
     *
     * @param ver
     * @param platform
     * @return
     */
    @GET("/tomato/app/banner/list")
    Observable<HttpResult<List<HomeBanner>>> homeBanner(@Query("ver") String ver, @Query("platform") String platform, @Query("appid") String appid);

    /**
     * 新主页下面专题列表
     *
     * @param ver
     * @param platform
     * @param page
     * @param pagesize
     * @return
     */
    @GET("/tomato/gae/video/home")
    Observable<HttpResult<HomeMovieAlbum>> homeMovie(@Query("ver") String ver, @Query("platform") String platform, @Query("page") int page, @Query("pagesize") int pagesize);

    /**
     * 上报解析结果
     */
    @FormUrlEncoded
    @POST("/tomato/parse/video/play")
    Observable<HttpResult<ParsedVideoUrlList>> realPlayUrl(@Field("url") String url, @Field("source") int source, @Field("timestamp") long timestamp, @Field("deviceid") String deviceid, @Field("sign") String sign);

    /**
     * The two getRealPlayUrl overloads differ only in parameter count, six here and five in the
     * next one, and Java picks between them by that count. This one sends timestamp and sign as
     * HTTP headers and ver, platform and appkey as query values. It posts the caller's RequestBody
     * with no Headers annotation, so the content type is whatever media type that body carries.
     * The result is unwrapped to a String.
     */
    @POST("/tomato/parse/playurl")
    Observable<HttpResult<String>> getRealPlayUrl(@Header("timestamp") String timestamp, @Header("sign") String sign,
                                                  @Query("ver") String ver, @Query("platform") String platform, @Query("appkey") String appkey, @Body RequestBody url);

    /**
     * Posts to a different path than the six-argument overload. It moves ver and app into headers
     * alongside timestamp and sign, sends no query string at all, and decodes the reply into
     * ParsedVideoUrlList instead of a String.
     */
    @POST("/tomato/play/geturl")
    Observable<HttpResult<ParsedVideoUrlList>> getRealPlayUrl(@Header("timestamp") String timestamp, @Header("sign") String sign,
                                                              @Header("ver") String ver, @Header("app") String app, @Body RequestBody body);

    /**
     * Same query shape as homeBanner, with ver, platform and appid, on the explore banner path,
     * and the same List of HomeBanner result.
     */
    @GET("/tomato/app/banner/explore/list")
    Observable<HttpResult<List<HomeBanner>>> exploreBanner(@Query("ver") String ver, @Query("platform") String platform, @Query("appid") String appid);

    /**
     * 结识下面专题列表
     *
     * @param ver
     * @param platform
     * @param appkey
     * @return
     */
    @GET("/tomato/gae/video/explore")
    Observable<HttpResult<List<HomeMovieAlbum>>> exploreMovie(@Query("ver") String ver, @Query("platform") String platform, @Query("appkey") String appkey);

    /**
     * Takes videoId as a long, so a call with 42 produces the query videoId=42. The later video
     * endpoints take the id as a String instead.
     */
    @GET("/tomato/gae/video/detail")
    Observable<HttpResult<VideoDetail>> getMovie(@Query("videoId") long videoId);

    /**
     * Here videoId is a String, so callers holding the long id used by getMovie must convert it
     * first. Retrofit sends the text exactly as given.
     */
    @GET("/tomato/gae/video/plays")
    Observable<HttpResult<VideoDetailPlayResult>> videoPlays(@Query("videoId") String videoId,
                                                             @Query("ver") String ver,
                                                             @Query("platform") String platform);

    /**
     * Takes the same three query values as videoPlays, so the two are usually fed the same id, ver
     * and platform to fill one detail screen.
     */
    @GET("/tomato/gae/video/suggest")
    Observable<HttpResult<VideoDeitailSuggestResult>> videoSuggest(@Query("videoId") String videoId,
                                                             @Query("ver") String ver,
                                                             @Query("platform") String platform);

    /**
     * This filter variant hits the category path, and the other two getVideoListByCategory
     * overloads hit the list path. Retrofit omits a Query parameter whose value is null, so
     * passing null for area, year or genre leaves that filter out of the URL. Page and size are
     * Strings, for example "1" and "20".
     */
    @GET("/tomato/gae/video/category")
    Observable<HttpResult<CategoryVideoList>> getVideoListByCategory(@Query("type") String videoType,
                                                                     @Query("area") String area,
                                                                     @Query("year") String year,
                                                                     @Query("genre") String genre,
                                                                     @Query("page") String page,
                                                                     @Query("size") String size);

    /**
     * The three-String overload: a call with "1", "2", "20" requests the list path with
     * type=1&page=2&size=20.
     */
    @GET("/tomato/gae/video/list")
    Observable<HttpResult<CategoryVideoList>> getVideoListByCategory(@Query("type") String vtype,
                                                                     @Query("page") String page,
                                                                     @Query("size") String size);

    /**
     * Same path as the three-argument overload, with subtype added between type and page. All four
     * arguments are Strings, so swapping page and subtype still compiles and only shows up in the
     * results.
     */
    @GET("/tomato/gae/video/list")
    Observable<HttpResult<CategoryVideoList>> getVideoListByCategory(@Query("type") String vtype,
                                                                     @Query("subtype") String subtype,
                                                                     @Query("page") String page,
                                                                     @Query("size") String size);

    /**
     * Pages through discovery results with pageIndex and size as Strings. It decodes into
     * ExploreResult, not the List of HomeMovieAlbum that exploreMovie returns.
     */
    @GET("/tomato/gae/video/discovery")
    Observable<HttpResult<ExploreResult>> exploreMovieNew(@Query("ver") String ver, @Query("platform") String platform,
                                                          @Query("page") String pageIndex, @Query("size") String size);

    /**
     * Takes no parameters and returns the full channel list in one response.
     */
    @GET("/tomato/video/category/list")
    Observable<HttpResult<List<VideoChannel>>> videoChannels();


    /**
     * Adds a favorite with a plain GET carrying the numeric videoId.
     */
    @GET("/tomato/user/favorites/add")
    Observable<HttpResult<JsonElement>> favor(@Query("videoId") long videoId);

    /**
     * Unlike favor and favorState, takes a single String named videoIds. Retrofit sends it as one
     * encoded query value without splitting it, so joining several ids into that string is up to
     * the caller.
     */
    @GET("/tomato/user/favorites/delete")
    Observable<HttpResult<JsonElement>> cancelFavor(@Query("videoIds") String videoIds);

    /**
     * Takes the same long videoId as favor. The state comes back as raw JSON for the caller to
     * read.
     */
    @GET("/tomato/user/favorites/status")
    Observable<HttpResult<JsonElement>> favorState(@Query("videoId") long videoId);

    /**
     * Paged with int page and size. It reuses SearchMovieResult, the same wrapper searchMovie
     * returns, so both lists can be handled by the same code.
     */
    @GET("/tomato/user/favorites/list")
    Observable<HttpResult<SearchMovieResult>> favorList(@Query("page") int page, @Query("size") int size);

    /**
     * Retrofit URL-encodes keyword, so spaces and non-ASCII text reach the server intact. Page and
     * size are Strings here, unlike favorList.
     */
    @GET("/tomato/gae/video/search")
    Observable<HttpResult<SearchMovieResult>> searchMovie(@Query("keyword") String keyword, @Query("page") String pageIndex, @Query("size") String size);

    /**
     * Takes no arguments, so the balance returned is for the user identified by the request
     * itself.
     */
    @GET("/tomato/user/coin/balance")
    Observable<HttpResult<CoinBalance>> coinBalance();


    /**
     * Paged like favorList and messageList, with int page and size.
     */
    @GET("/tomato/user/coin/list")
    Observable<HttpResult<CoinListResult>> coinList(@Query("page") int page, @Query("size") int size);

    /**
     * Returns the whole task list in one response, with no paging.
     */
    @GET("/tomato/task/list")
    Observable<HttpResult<List<MissionBean>>> taskList();

    /**
     * The Java parameter is id, but the value goes on the wire as the serviceId query value.
     */
    @GET("/tomato/user/coin/buyvip")
    Observable<HttpResult<VipBean>> buyVip(@Query("serviceId") int id);

    /**
     * Takes no arguments and returns the whole redeemable list unpaged.
     */
    @GET("/tomato/redeem/list")
    Observable<HttpResult<List<ExchangeCenterBean>>> exchangeList();

    /**
     * Sends only ver and platform and gets back the list of ExploreTopic entries.
     */
    @GET("/tomato/gae/video/album/list")
    Observable<HttpResult<List<ExploreTopic>>> exploreAlbumList(@Query("ver") String ver, @Query("platform") String platform);

    /**
     * Takes albumId as a String, while albumClick takes it as a long, so callers convert between
     * the two.
     */
    @GET("/tomato/gae/video/album")
    Observable<HttpResult<AlbumMovieListBean>> albumMovieList(@Query("albumId") String albumId);

    /**
     * Paged with int page and size, and decoded into SystemMessageResult.
     */
    @GET("/tomato/user/message/list")
    Observable<HttpResult<SystemMessageResult>> messageList(@Query("page") int page, @Query("size") int size);

    /**
     * The int taskType is sent as a query value and the reply is left as raw JSON.
     */
    @GET("/tomato/user/coin/report")
    Observable<HttpResult<JsonElement>> shareReport(@Query("taskType") int taskType);

    /**
     * The invite code goes as a query value on a GET, URL-encoded by Retrofit.
     */
    @GET("/tomato/user/invite/input")
    Observable<HttpResult<JsonElement>> inputInviteCode(@Query("code") String code);

    /**
     * Takes no arguments and returns the invite list unpaged.
     */
    @GET("/tomato/user/invite/list")
    Observable<HttpResult<InviteListResult>> inviteList();

    /**
     * 用户反馈接口
     *
     * @param body
     * @return
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "Accept: application/json; charset=utf-8"})
    @POST("/tomato/feedback/upload")
    Observable<HttpResult<JsonElement>> feedback(@Body RequestBody body);
}
