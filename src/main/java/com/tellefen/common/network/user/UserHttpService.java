/*
 * Declares the app's user-side HTTP API as a Retrofit service interface, where each method binds
 * one relative endpoint path to a request body class and a result type. Retrofit builds the
 * implementation at runtime and serializes each @Body argument with its configured converter. An
 * RxJava 2 call adapter returns each result as a cold Flowable or Observable, so nothing is sent
 * until a subscriber arrives, and each new subscription sends the request again. Most endpoints
 * unwrap an HttpResult payload, a few return the raw body as a String, and several paths are bound
 * twice so one call fits either stream type.
 */
package com.tellefen.common.network.user;

import com.tellefen.common.network.HttpResult;
import com.tellefen.common.network.advertisement.request.ReprotAdvertisementRequestBean;
import com.tellefen.common.network.dynamic.request.DynamicBodyRequest;
import com.tellefen.common.network.libraries.request.ReadMikeRequestBean;
import com.tellefen.common.network.shelf.request.LocalBookReadRecordRequest;
import com.tellefen.common.network.shelf.request.ShelfImportBookRequst;
import com.tellefen.common.network.user.request.SimpleUserInfoRequest;
import com.tellefen.common.network.user.request.UserAddChapterInfoRequest;
import com.tellefen.common.network.user.request.UserAddFeedBackRequest;
import com.tellefen.common.network.user.request.UserBodyRequest;
import com.tellefen.common.network.user.request.UserBookSubsectionRequest;
import com.tellefen.common.network.user.request.UserCheckBindingPhoneRequset;
import com.tellefen.common.network.user.request.UserCheckSignRequest;
import com.tellefen.common.network.user.request.UserCreateOrderRequest;
import com.tellefen.common.network.user.request.UserCycleOrderRequest;
import com.tellefen.common.network.user.request.UserLoginOutRequest;
import com.tellefen.common.network.user.request.UserLoginRequest;
import com.tellefen.common.network.user.request.UserPublishWorkRequest;
import com.tellefen.common.network.user.request.UserReadTimeRequest;
import com.tellefen.common.network.user.request.UserRewardBodyRequest;
import com.tellefen.common.network.user.request.UserSaveUserInfoRequest;
import com.tellefen.common.network.user.request.UserSignContractRequest;
import com.tellefen.common.network.user.request.UserUpdateInfoRequest;
import com.tellefen.common.network.user.request.UserUrCodeRequest;
import com.tellefen.common.network.user.request.UserWalletRecordRequestBean;
import com.tellefen.model.dynamic.DynamicFollowHeadBean;
import com.tellefen.model.dynamic.DynamicRecommendBean;
import com.tellefen.model.home.MainListDataBean;
import com.tellefen.model.home.MemberLimitDiscountsResponseBean;
import com.tellefen.model.libraries.BookInfo;
import com.tellefen.model.payment.UserCoinAndVipRechargeBean;
import com.tellefen.model.shelf.LocalBookInfoBean;
import com.tellefen.model.user.LoginInfoBean;
import com.tellefen.model.user.UserAccountInfoOldBean;
import com.tellefen.model.user.UserAccountOrderInfoBean;
import com.tellefen.model.user.UserBindInfoBean;
import com.tellefen.model.user.UserBindingPhoneBean;
import com.tellefen.model.user.UserBookShelfBean;
import com.tellefen.model.user.UserChapterHeadBean;
import com.tellefen.model.user.UserChapterRefuseBean;
import com.tellefen.model.user.UserCheckBindingPhoneBean;
import com.tellefen.model.user.UserCheckInfoBean;
import com.tellefen.model.user.UserConductBean;
import com.tellefen.model.user.UserCountdownPreferentialBean;
import com.tellefen.model.user.UserCrashBean;
import com.tellefen.model.user.UserCycleOrderInfoBean;
import com.tellefen.model.user.UserGetAssignOpenRecommendBean;
import com.tellefen.model.user.UserGetFirstChargeBean;
import com.tellefen.model.user.UserGiftBagResultBean;
import com.tellefen.model.user.UserInfoBean;
import com.tellefen.model.user.UserMessageReadBean;
import com.tellefen.model.user.UserMyChapterInfoBean;
import com.tellefen.model.user.UserMyFeedBackBean;
import com.tellefen.model.user.UserMyMessageBean;
import com.tellefen.model.user.UserMyVipInfoBean;
import com.tellefen.model.user.UserPersonalHomeHeadBean;
import com.tellefen.model.user.UserPersonalInfoBean;
import com.tellefen.model.user.UserReadRecordBean;
import com.tellefen.model.user.UserRewardDetailsBean;
import com.tellefen.model.user.UserSaveTagBean;
import com.tellefen.model.user.UserSignContractBean;
import com.tellefen.model.user.UserSignInfoBean;
import com.tellefen.model.user.UserVipCenterBean;
import com.tellefen.model.user.UserWalletRecordBean;
import com.tellefen.model.user.UserWorkChapterBean;
import com.tellefen.model.user.UserWorkListBean;
import com.tellefen.model.user.UserWorkPersonalInfoBean;
import com.selnerex.config.base.BaseRequestParams;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The interface keeps no state, so methods can be called in any order. Paths have no leading slash
 * and are appended to the base URL's path, which Retrofit requires to end with '/'. With the
 * RxJava body adapter, a non-2xx response reaches subscribers as an HttpException in onError
 * rather than as an item. Only readTime/readConfig uses GET, and it carries no body.
 */
public interface UserHttpService {

    /**
     * This method and sendPhoneCode2 both post to user/phoneCode. This one sends a
     * UserLoginRequest and unwraps HttpResult<String>, while sendPhoneCode2 sends a
     * UserUrCodeRequest and yields the body text itself.
     */
    @POST("user/phoneCode")
    Flowable<HttpResult<String>> sendPhoneCode(@Body UserLoginRequest loginRequest);

    /**
     * A plain String result needs a converter that can produce strings, and callers must parse any
     * structure in the text themselves.
     */
    @POST("user/phoneCode")
    Observable<String> sendPhoneCode2(@Body UserUrCodeRequest loginRequest);

    /**
     * Shares user/nophoneCode with sendPhoneCaptchaCheck below, and both accept any
     * BaseRequestParams subclass. Only the stream type and the HttpResult unwrapping differ, so a
     * change to the endpoint path must be made in both places.
     */
    @POST("user/nophoneCode")
    Flowable<HttpResult<String>> sendNoPhoneCode(@Body BaseRequestParams loginRequest);

    /**
     * The method name does not match the bound path user/register. Requests go wherever this
     * string points, so retargeting means editing the path, not the name.
     */
    @POST("user/register")
    Flowable<HttpResult<LoginInfoBean>> userLogin(@Body UserLoginRequest loginRequest);

    /**
     * Posts to user/removeUser and returns UserCheckBindingPhoneBean, the same type the binding
     * checks further down use.
     */
    @POST("user/removeUser")
    Flowable<HttpResult<UserCheckBindingPhoneBean>> loginOutUser(@Body UserLoginOutRequest loginRequest);

    @POST("userInfo/easy")
    Flowable<HttpResult<UserInfoBean>> getSimpleUserInfo(@Body SimpleUserInfoRequest bodyRequest);
    @POST("user/check")
    Flowable<HttpResult<UserCheckInfoBean>> getUserCheck(@Body BaseRequestParams bodyRequest);
    /**
     * Like sendPhoneCode2, this call hands back the body as a raw String with no HttpResult
     * unwrapping.
     */
    @POST("user/checkImage")
    Observable<String> getUserCheckImage(@Body BaseRequestParams bodyRequest);

    /**
     * The payload is typed as Object, so callers get whatever untyped structure the converter
     * builds and must pick out fields themselves. This holds for every HttpResult<Object> in this
     * interface.
     */
    @POST("bookrack/selectBookRackBannerList")
    Flowable<HttpResult<Object>> getUserBookShelfTop(@Body BaseRequestParams top);

    @Multipart
    @POST("bookrack/updateBackground")
    Flowable<HttpResult<String>> shelfTopBgUpload(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("userInfo/updateBackgroundImg")
    Flowable<HttpResult<String>> userHomeBgUpload(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("userInfo/updateHeadImg")
    Flowable<HttpResult<String>> userHeadUpload(@Part List<MultipartBody.Part> parts);

    /**
     * The shelf comes back as a bare List rather than inside MainListDataBean, unlike the record
     * and work lists below.
     */
    @POST("reader/myBookshelf")
    Flowable<HttpResult<List<UserBookShelfBean>>> getUserBookShelf(@Body UserBodyRequest shelfRequest);

    @POST("reader/delBookCase")
    Flowable<HttpResult<Object>> bookShelfDel(@Body UserBodyRequest shelfRequest);

    @POST("bookrack/bookRackBackground")
    Flowable<HttpResult<Object>> getBookShelfTopBg(@Body BaseRequestParams top);

    /**
     * Declared as ArrayList rather than List, so the converter has to build that concrete class
     * for the payload.
     */
    @POST("localBook/bookList")
    Flowable<HttpResult<ArrayList<LocalBookInfoBean>>> shelfLocalBookList(@Body BaseRequestParams bodyRequest);

    /**
     * Takes the same UserBodyRequest as bookShelfDel but targets the localBook path instead of the
     * reader path.
     */
    @POST("localBook/deleteBook")
    Flowable<HttpResult<Object>> localBookShelfDel(@Body UserBodyRequest shelfRequest);
    @POST("localBook/addBook")
    Flowable<HttpResult<LocalBookInfoBean>> addShelfLocalBook(@Body ShelfImportBookRequst shelfRequest);
    @POST("localBook/updateBookName")
    Flowable<HttpResult<Object>> updateLocalBookName(@Body ShelfImportBookRequst shelfRequest);
    @POST("localBook/addReadCount")
    Flowable<HttpResult<Object>> addLocalBookReadCount(@Body LocalBookReadRecordRequest shelfRequest);

    /**
     * The follow state arrives as a String inside HttpResult, so callers compare text instead of
     * reading a boolean.
     */
    @POST("userInfo/checkUserAttention")
    Flowable<HttpResult<String>> IsFollowAuthor(@Body UserBodyRequest bodyRequest);
    @POST("userInfo/getUserInfo")
    Flowable<HttpResult<UserPersonalHomeHeadBean>> getUserInfo(@Body UserBodyRequest bodyRequest);
    @POST("userInfo/getUserInfoByUsername")
    Flowable<HttpResult<UserPersonalHomeHeadBean>> getUserInfoByName(@Body UserBodyRequest bodyRequest);
    /**
     * MainListDataBean is generic over its item type. One wrapper class therefore serves the
     * read-record, work, dynamic, message, wallet and feedback lists, and changing it affects each
     * of them.
     */
    @POST("userInfo/getUserReadRecord")
    Flowable<HttpResult<MainListDataBean<UserReadRecordBean>>> getUserReadRecordList(@Body UserBodyRequest bodyRequest);
    @POST("userInfo/deleteUserReadRecord")
    Flowable<HttpResult<Object>> readRecordfDel(@Body UserBodyRequest bodyRequest);
    @POST("userInfo/getVipPremium")
    Flowable<HttpResult<UserMyVipInfoBean>> getUserPremiumVipInfo(@Body BaseRequestParams bodyRequest);
    /**
     * getAuthorInfo, saveAuthorInfo and updateAuthorInfo share UserSaveUserInfoRequest, so the
     * same request object can be filled once and sent to any of the three paths.
     */
    @POST("userInfo/getAuthorInfo")
    Flowable<HttpResult<UserWorkPersonalInfoBean>> getAuthorInfo(@Body UserSaveUserInfoRequest bodyRequest);
    @POST("userInfo/getPersonalData")
    Flowable<HttpResult<UserPersonalInfoBean>> getUserPersonalInfo(@Body BaseRequestParams bodyRequest);
    @POST("userInfo/saveAuthorInfo")
    Flowable<HttpResult<Object>> saveAuthorInfo(@Body UserSaveUserInfoRequest bodyRequest);
    @POST("userInfo/updateAuthorInfo")
    Flowable<HttpResult<Object>> updateAuthorInfo(@Body UserSaveUserInfoRequest bodyRequest);

    @POST("bookwriter/getInsetProductionList")
    Flowable<HttpResult<MainListDataBean<UserWorkListBean>>> getPersonalArtistList(@Body UserBodyRequest bodyRequest);
    @POST("bookwriter/getBookProductionList")
    Flowable<HttpResult<MainListDataBean<UserWorkListBean>>> getPersonalWorkList(@Body UserBodyRequest bodyRequest);
    @POST("userInfo/getMyDynamicList")
    Flowable<HttpResult<MainListDataBean<DynamicRecommendBean>>> getPersonalDynamicList(@Body UserBodyRequest bodyRequest);

    /**
     * This method hits userInfo/getVipPlus, while getUserPremiumVipInfo hits
     * userInfo/getVipPremium. Both return UserMyVipInfoBean, so only the path tells the two
     * results apart.
     */
    @POST("userInfo/getVipPlus")
    Flowable<HttpResult<UserMyVipInfoBean>> getUserVipInfo(@Body BaseRequestParams bodyRequest);
    @POST("userInfo/userConduct")
    Flowable<HttpResult<UserConductBean>> getUserConduct(@Body BaseRequestParams bodyRequest);
    @POST("userInfo/updateUser")
    Flowable<HttpResult<Object>> updateUserInfo(@Body UserUpdateInfoRequest bodyRequest);
    @POST("userInfo/updateUserName")
    Flowable<HttpResult<String>> updateUserName(@Body UserUpdateInfoRequest bodyRequest);
    @POST("recharge/getCoinAndVipRecharge")
    Flowable<HttpResult<UserCoinAndVipRechargeBean>> getAccountChargeList(@Body BaseRequestParams bodyRequest);
    /**
     * The message, income, consumption, recharge, balance, feedback and reward-record lists all
     * take UserWalletRecordRequestBean. A field added to or removed from that class changes what
     * each of these endpoints receives.
     */
    @POST("usermessage/getMessageList")
    Flowable<HttpResult<MainListDataBean<UserMyMessageBean>>> getMyMessageList(@Body UserWalletRecordRequestBean bodyRequest);
    @POST("recharge/getVipPlus")
    Flowable<HttpResult<List<UserVipCenterBean>>> getVipChargeList(@Body BaseRequestParams bodyRequest);

    /**
     * Like getVipChargeList, this returns a bare List of UserVipCenterBean, here from the
     * recharge/getVipPremium path.
     */
    @POST("recharge/getVipPremium")
    Flowable<HttpResult<List<UserVipCenterBean>>> getPremiumVipChargeList(@Body BaseRequestParams bodyRequest);
    @POST("userAccount/getUserAccountInfo")
    Flowable<HttpResult<UserAccountInfoOldBean>> getUserAccountInfo(@Body BaseRequestParams bodyRequest);

    @POST("incomeConsume/getUserIncomeListByDate")
    Flowable<HttpResult<MainListDataBean<UserRewardDetailsBean>>> getRewardIncomeList(@Body UserWalletRecordRequestBean bodyRequest);
    @POST("incomeConsume/getConsumption")
    Flowable<HttpResult<MainListDataBean<UserWalletRecordBean>>> getConsumeRecordList(@Body UserWalletRecordRequestBean bodyRequest);
    @POST("incomeConsume/getRechargeList")
    Flowable<HttpResult<MainListDataBean<UserWalletRecordBean>>> getRechargeRecordList(@Body UserWalletRecordRequestBean bodyRequest);
    @POST("incomeConsume/getUserBalanceDetails")
    Flowable<HttpResult<MainListDataBean<UserRewardDetailsBean>>> getBanlanceDetailsList(@Body UserWalletRecordRequestBean bodyRequest);

    /**
     * Posts to userAccount/userRmbExtract using UserLoginOutRequest as its body type, which it
     * shares with loginOutUser, checkUserCode and unbindInfo.
     */
    @POST("userAccount/userRmbExtract")
    Flowable<HttpResult<UserCrashBean>> applyCrash(@Body UserLoginOutRequest bodyRequest);

    /**
     * One of three cyclePay endpoints, along with signContract and cycleOrder. Each of the three
     * has its own request class.
     */
    @POST("cyclePay/checkSign")
    Flowable<HttpResult<Object>> checkSign(@Body UserCheckSignRequest bodyRequest);

    @POST("userSettings/getUserAccountNumberInfo")
    Flowable<HttpResult<UserBindInfoBean>> getUserBindInfo(@Body BaseRequestParams bodyRequest);
    /**
     * bindingPhone is the only binding call that returns UserBindingPhoneBean. Every other bind or
     * check call in this block returns UserCheckBindingPhoneBean.
     */
    @POST("user/bindingPhone")
    Flowable<HttpResult<UserBindingPhoneBean>> getUserBindingphone(@Body UserCheckBindingPhoneRequset bodyRequest);
    @POST("user/checkBindingPhone")
    Flowable<HttpResult<UserCheckBindingPhoneBean>> getUserCheckbindingphone(@Body UserCheckBindingPhoneRequset bodyRequest);
    /**
     * The Al, WeChat and Qq accounts follow one pattern, a binding path plus a checkBinding path.
     * Both take UserLoginRequest and return UserCheckBindingPhoneBean.
     */
    @POST("user/bindingAl")
    Flowable<HttpResult<UserCheckBindingPhoneBean>> bindZfb(@Body UserLoginRequest bodyRequest);
    @POST("user/checkBindingAl")
    Flowable<HttpResult<UserCheckBindingPhoneBean>> checkBindZfb(@Body UserLoginRequest bodyRequest);

    @POST("user/bindingWeChat")
    Flowable<HttpResult<UserCheckBindingPhoneBean>> bindWx(@Body UserLoginRequest bodyRequest);
    @POST("user/checkBindingWeChat")
    Flowable<HttpResult<UserCheckBindingPhoneBean>> checkBindWx(@Body UserLoginRequest bodyRequest);

    @POST("user/bindingQq")
    Flowable<HttpResult<UserCheckBindingPhoneBean>> bindQQ(@Body UserLoginRequest bodyRequest);
    @POST("user/checkBindingQq")
    Flowable<HttpResult<UserCheckBindingPhoneBean>> checkBindQq(@Body UserLoginRequest bodyRequest);

    /**
     * Shares user/nophoneCode with sendNoPhoneCode but returns the unparsed body String on an
     * Observable.
     */
    @POST("user/nophoneCode")
    Observable<String> sendPhoneCaptchaCheck(@Body BaseRequestParams bodyRequest);
    /**
     * The user/voiCode request also returns the body text unparsed.
     */
    @POST("user/voiCode")
    Observable<String> sendPhoneCaptchaVoiceCheck(@Body BaseRequestParams bodyRequest);
    @POST("user/checkCode")
    Flowable<HttpResult<UserCheckBindingPhoneBean>> checkUserCode(@Body UserLoginOutRequest bodyRequest);
    @POST("userSettings/unbindUserInfo")
    Flowable<HttpResult<Object>> unbindInfo(@Body UserLoginOutRequest bodyRequest);



    //阅读记录：上报阅读时长
    @POST("readTime/save")
    Flowable<HttpResult<String>> getUserReadTime(@Body UserReadTimeRequest bodyRequest);
    //    阅读记录：获取设置的阅读时长（用于提醒
    @GET("readTime/readConfig")
    Flowable<HttpResult<String>> getUserReadConfig();
    //阅读记录：阅读结束
    @POST("readTime/endRead")
    Flowable<HttpResult<String>> getUserReadTimeForEnd(@Body UserReadTimeRequest bodyRequest);
    //阅读记录：阅读时长与剩余可兑换的书币
    @POST("readTime/getReadTimeAndSurplus")
    Flowable<HttpResult<String>> getUserSurplusReadTimeCurrency(@Body UserReadTimeRequest bodyRequest);

    //阅读记录：获取每日阅读时长
    @POST("readTime/everyday")
    Flowable<HttpResult<String>>getUserReadTimeEveryday(@Body BaseRequestParams bodyRequest);

    //发布作品：获取专栏详情
    @POST("bookwriter/findBookInfo")
    Flowable<HttpResult<UserChapterHeadBean>> getChapterHeadInfo(@Body UserBookSubsectionRequest bodyRequest);
    //发布作品/专栏标签
    @POST("bookwriter/saveTags")
    Flowable<HttpResult<UserSaveTagBean>> saveTags(@Body UserBodyRequest bodyRequest);
    /**
     * The work, artist and check lists all come back in MainListDataBean with UserWorkListBean
     * items, each from its own bookwriter path.
     */
    @POST("bookwriter/getBookCheckList")
    Flowable<HttpResult<MainListDataBean<UserWorkListBean>>> getBookCheckList(@Body UserBodyRequest bodyRequest);
    /**
     * checkChapterInfo and checkDraftInfo return the same UserMyChapterInfoBean type, and only the
     * path separates published chapters from drafts.
     */
    @POST("bookwriter/getChapterInfo")
    Flowable<HttpResult<UserMyChapterInfoBean>> checkChapterInfo(@Body UserBookSubsectionRequest bodyRequest);
    @POST("bookwriter/selectChapterDraft")
    Flowable<HttpResult<UserMyChapterInfoBean>> checkDraftInfo(@Body UserBookSubsectionRequest bodyRequest);
    @POST("bookwriter/deleteChapterInfo")
    Flowable<HttpResult<String>> delChapterInfo(@Body UserBookSubsectionRequest bodyRequest);
    @POST("bookwriter/deleteChapterDraft")
    Flowable<HttpResult<String>> delDraftInfo(@Body UserBookSubsectionRequest bodyRequest);
    /**
     * Both chapter lists return the nested UserWorkChapterBean.ChapterCheckListBean items
     * directly, without the enclosing UserWorkChapterBean.
     */
    @POST("bookwriter/chapterCheckList")
    Flowable<HttpResult<List<UserWorkChapterBean.ChapterCheckListBean>>> getPublishChapter(@Body UserBookSubsectionRequest bodyRequest);
    @POST("bookwriter/chapterDraftList")
    Flowable<HttpResult<List<UserWorkChapterBean.ChapterCheckListBean>>> getDraftChapter(@Body UserBookSubsectionRequest bodyRequest);
    /**
     * publishWork returns UserChapterHeadBean, the same type getChapterHeadInfo reads.
     * updateBookInfo takes the same request class but returns only Object.
     */
    @POST("bookwriter/addBookInfo")
    Flowable<HttpResult<UserChapterHeadBean>> publishWork(@Body UserPublishWorkRequest bodyRequest);
    @POST("bookwriter/updateBookInfo")
    Flowable<HttpResult<Object>> updateBookInfo(@Body UserPublishWorkRequest bodyRequest);
    /**
     * updateDraftInfo and addChapterInfo share UserAddChapterInfoRequest. One posts to
     * addChapterDraft and the other to addChapterCheck, so the method choice decides where the
     * chapter lands.
     */
    @POST("bookwriter/addChapterDraft")
    Flowable<HttpResult<Object>> updateDraftInfo(@Body UserAddChapterInfoRequest bodyRequest);
    /**
     * The volume add, select and delete calls reuse UserBookSubsectionRequest and return untyped
     * Object payloads.
     */
    @POST("bookwriter/addBookVolume")
    Flowable<HttpResult<Object>> addSubsection(@Body UserBookSubsectionRequest bodyRequest);
    @POST("bookwriter/selectBookVolume")
    Flowable<HttpResult<Object>> checkSubsection(@Body UserBookSubsectionRequest bodyRequest);
    @POST("bookwriter/delBookVolume")
    Flowable<HttpResult<Object>> delSubsection(@Body UserBookSubsectionRequest bodyRequest);
    @POST("bookwriter/addChapterCheck")
    Flowable<HttpResult<Object>> addChapterInfo(@Body UserAddChapterInfoRequest bodyRequest);
    /**
     * Takes UserPublishWorkRequest rather than the UserBookSubsectionRequest that the other
     * chapter calls use.
     */
    @POST("bookwriter/getChapterRefusalReason")
    Flowable<HttpResult<UserChapterRefuseBean>> getChapterRefuseInfo(@Body UserPublishWorkRequest bodyRequest);

    /**
     * The only endpoint here whose payload is typed as Integer. It shares its request class with
     * changeMessageRead and the message list.
     */
    @POST("usermessage/isReadMessage")
    Flowable<HttpResult<Integer>> getMessageIsRead(@Body UserWalletRecordRequestBean bodyRequest);
    @POST("usermessage/updateUnreadMessage")
    Flowable<HttpResult<Object>> changeMessageRead(@Body UserWalletRecordRequestBean bodyRequest);

    @POST("usermessage/getNotReadMessage")
    Flowable<HttpResult<UserMessageReadBean>> getMessageIsReadDetails(@Body BaseRequestParams  bodyRequest);

    @POST("ad/saveAdRecord")
    Flowable<HttpResult<Object>> saveAdRecord(@Body ReprotAdvertisementRequestBean bodyRequest);
    /**
     * checkOrder and checkOrderForAnother both post to payment/isSuccessful. The Flowable one
     * joins Flowable chains, and the Observable one can be merged with other Observables without
     * conversion.
     */
    @POST("payment/isSuccessful")
    Flowable<HttpResult<UserCrashBean>> checkOrder(@Body UserCreateOrderRequest bodyRequest);
    @POST("payment/isSuccessful")
    Observable<HttpResult<UserCrashBean>> checkOrderForAnother(@Body UserCreateOrderRequest bodyRequest);
    /**
     * createOrder and getCreateOrder both post to payment/createOrder with UserCreateOrderRequest
     * and differ only in stream type.
     */
    @POST("payment/createOrder")
    Flowable<HttpResult<UserAccountOrderInfoBean>> createOrder(@Body UserCreateOrderRequest bodyRequest);
    @POST("payment/createOrder")
    Observable<HttpResult<UserAccountOrderInfoBean>> getCreateOrder(@Body UserCreateOrderRequest bodyRequest);
    //    会员限时优惠
    @POST("recharge/vipPremiumLimit")
    Flowable<HttpResult<MemberLimitDiscountsResponseBean>> getMemberLimitDiscounts(@Body BaseRequestParams bodyRequest);

    //签到信息
    @POST("sign/getUserSignEsay")
    Flowable<HttpResult<UserSignInfoBean>> getUserSignInfo(@Body BaseRequestParams bodyRequest);
    /**
     * The sign-check answer is a String inside HttpResult, not a typed bean like the sign info
     * above.
     */
    @POST("sign/checkUserWhetherSign")
    Flowable<HttpResult<String>> getUserCheckWhetherSign(@Body BaseRequestParams bodyRequest);

    @POST("image/imagesUpload")
    @Multipart
    Flowable<HttpResult<Object>> imageUpload(@Part List<MultipartBody.Part> file);

    /**
     * The hobby update and lookup use different request classes, and both return untyped Object
     * payloads.
     */
    @POST("userInfo/updateUserHobby")
    Flowable<HttpResult<Object>> updateUserReadHobby(@Body UserBodyRequest bodyRequest);

    @POST("userInfo/getUserReadHobby")
    Flowable<HttpResult<Object>> checkUserReadHobby(@Body BaseRequestParams bodyRequest);

    @POST("userFeedBack/feedbackList")
    Flowable<HttpResult<MainListDataBean<UserMyFeedBackBean>>> getFeedBackList(@Body UserWalletRecordRequestBean bodyRequest);

    @POST("userFeedBack/sendFeedBack")
    Flowable<HttpResult<Object>> addFeedBack(@Body UserAddFeedBackRequest bodyRequest);

    /**
     * getUserFirstCharge and getUserFirstChargeForAnother both hit firstCharge/exclusive. Here the
     * ForAnother suffix marks the Observable variant.
     */
    @POST("firstCharge/exclusive")
    Flowable<HttpResult<UserGetFirstChargeBean>> getUserFirstCharge(@Body BaseRequestParams bodyRequest);
    @POST("firstCharge/exclusive")
    Observable<HttpResult<UserGetFirstChargeBean>> getUserFirstChargeForAnother(@Body BaseRequestParams bodyRequest);

    @POST("userInfo/followlist")
    Flowable<HttpResult<MainListDataBean<DynamicFollowHeadBean>>> getUserFollowList(@Body DynamicBodyRequest bodyRequest);
    @POST("userInfo/fanslist")
    Flowable<HttpResult<MainListDataBean<DynamicFollowHeadBean>>> getUserFansList(@Body DynamicBodyRequest bodyRequest);

    @POST("userInfo/addfollow")
    Flowable<HttpResult<Object>> addFollowAuthor(@Body UserBodyRequest bodyRequest);
    @POST("userInfo/unfollow")
    Flowable<HttpResult<Object>> cancleFollowAuthor(@Body UserBodyRequest bodyRequest);

    /**
     * The gift-bag calls come in pairs by path, but the suffix does not pick the stream type
     * consistently. For giftBag, ForAnother is the Observable, while for getGiftBag, ForAnother is
     * the Flowable.
     */
    @POST("userNovice/giftBag")
    Flowable<HttpResult<UserGiftBagResultBean>> getUserGiftBag(@Body BaseRequestParams bodyRequest);
    @POST("userNovice/getGiftBag")
    Flowable<HttpResult<String>> getUserGetGiftBagForAnother(@Body BaseRequestParams bodyRequest);
    @POST("userNovice/getGiftBag")
    Observable<HttpResult<String>> getUserGetGiftBag(@Body BaseRequestParams bodyRequest);
    @POST("userNovice/giftBag")
    Observable<HttpResult<UserGiftBagResultBean>> getUserGiftBagForAnother(@Body BaseRequestParams bodyRequest);

    /**
     * The server config comes back as an untyped Object, so callers parse the structure
     * themselves.
     */
    @POST("appConfig/serverAppConfig")
    Flowable<HttpResult<Object>> serverAppConfig(@Body BaseRequestParams bodyRequest);

    /**
     * getCountdown reads a UserCountdownPreferentialBean, while startCountdown posts to
     * payment/countdown and returns Object. Both send only the base parameters.
     */
    @POST("payment/getCountdown")
    Flowable<HttpResult<UserCountdownPreferentialBean>> getCountdown(@Body BaseRequestParams bodyRequest);

    @POST("payment/countdown")
    Flowable<HttpResult<Object>> startCountdown(@Body BaseRequestParams bodyRequest);

    @POST("booknest/getAllCategory")
    Flowable<HttpResult<Object>> getAllCategory();

    /**
     * Returns UserSignContractBean for the cyclePay/pageSign path, which is separate from the
     * checkSign call above.
     */
    @POST("cyclePay/pageSign")
    Flowable<HttpResult<UserSignContractBean>> signContract(@Body UserSignContractRequest bodyRequest);

    /**
     * cycleOrder uses its own UserCycleOrderRequest and UserCycleOrderInfoBean rather than the
     * createOrder types.
     */
    @POST("cyclePay/cycleOrder")
    Flowable<HttpResult<UserCycleOrderInfoBean>> cycleOrder(@Body UserCycleOrderRequest bodyRequest);

    @POST("usercheck/getAliSign")
    Flowable<HttpResult<String>> getAliSign(@Body BaseRequestParams bodyRequest);

    /**
     * Takes ReadMikeRequestBean from the libraries request package and returns a bare List of
     * BookInfo.
     */
    @POST("reader/bookLastRecommend")
    Flowable<HttpResult<List<BookInfo>>> getLastChapterBookRecommend(@Body ReadMikeRequestBean bodyRequest);

    /**
     * rewardUserGift saves a reward with UserRewardBodyRequest. getRewardRecordList reads the
     * records back with the wallet request class and the UserWalletRecordBean item type.
     */
    @POST("givereward/saveGiveReward")
    Flowable<HttpResult<Object>> rewardUserGift(@Body UserRewardBodyRequest bodyRequest);
    @POST("givereward/getUserGiveReward")
    Flowable<HttpResult<MainListDataBean<UserWalletRecordBean>>> getRewardRecordList(@Body UserWalletRecordRequestBean bodyRequest);

    /**
     * Sends only the base parameters and returns UserGetAssignOpenRecommendBean from
     * booknest/getAssignOpenRecommend.
     */
    @POST("booknest/getAssignOpenRecommend")
    Flowable<HttpResult<UserGetAssignOpenRecommendBean>> getAssignopenrecommend(@Body BaseRequestParams bodyRequest);

}
