/*
 * Collects the app's network constants in one place: absolute HTTPS addresses of H5 pages,
 * relative server paths of the form "module/action", and integer codes grouped by feature.
 * Everything is a const val in the companion object of an otherwise empty interface, so callers
 * read a value as Environment.NAME and need no instance or implementation. No code here joins a
 * path to a host or ties a code to a path; those links exist only through names and placement, and
 * are made wherever the constants are used. Each value is a compile-time constant inlined into its
 * callers, so changing one means rebuilding the code that reads it.
 */
package com.tellefen.common.network

/**
 * The interface declares no members of its own and serves only as the namespace that owns the
 * companion object below.
 */
interface Environment {


    /**
     * Every entry is a const val, which limits values to String and Int and allows them in
     * annotation arguments. The first three strings are full https URLs; every other string is a
     * host-less path with no leading slash.
     */
    companion object {


        /******************************************************
         *                      h5地址
         ******************************************************/
        //用户协议
        const val USER_AGREEMENT =
            "https://h5.example/pro/Agreement-document/user_agreement.html"

        //隐私协议
        const val USER_PRIVACY = "https://h5.example/pro/Agreement-document/privacy.html"

        //平台相关声明
        const val WEB_URL_PTXZSM = "https://h5.example/dev/platform_statement.html"

        /******************************************************
         *                      用户相关接口
         ******************************************************/
        //用户信息
        const val API_USER_INFO = "userInfo/getUserInfo"

        //简单的用户信息
        const val API_SIMPLE_USER_INFO = "userInfo/easy"

        //更新用户信息
        const val API_USER_UPDATE_INFO = "userInfo/updateUser"

        //登录接口
        const val API_USER_LOGIN = "user/register"

        //注销
        const val API_USER_LOGINOUT = "user/removeUser"

        //获取验证码
        const val API_USER_SEND_CODE = "user/phoneCode"

        //无敏感操作的用户验证码
        const val API_USER_SEND_NOPHONE_CODE = "user/nophoneCode"

        //语音验证码
        const val API_USER_VOICODE = "user/voiCode"

        //判断用户是否存在
        const val API_USER_CHECK = "user/check"

        //通过验证码获取用户信息
        const val API_USER_CHECK_CODE = "user/checkCode"

        //绑定信息
        const val API_USER_BIND_INFO = "userSettings/getUserAccountNumberInfo"

        //解绑
        const val API_USER_UNBIND_INFO = "userSettings/unbindUserInfo"

        //绑定提现账号
        const val API_USER_CRASH_APPLY = "userAccount/userRmbExtract"

        //账户信息
        const val API_USER_ACCOUNT_INFO = "userAccount/getUserAccountInfo"

        //绑定微信
        const val API_USER_BIND_WX = "user/bindingWeChat"

        //绑定微信前判断
        const val API_USER_CHECK_BIND_WX = "user/checkBindingWeChat"

        //绑定手机
        const val API_USER_BINDINGPHONE = "user/bindingPhone"

        //判断手机是否绑定
        const val API_USER_CHECKBINDINGPHONE = "user/checkBindingPhone"

        //获取支付宝签名
        const val API_USER_GETALISIGN = "usercheck/getAliSign"

        //通过秘钥，绑定支付宝
        const val API_USER_BIND_ZFB = "user/bindingAl"

        //通过秘钥，判断支付宝是否可以绑定
        const val API_USER_CHECK_BIND_ZFB = "user/checkBindingAl"

        //QQ绑定之前判断用户QQ是否可以绑定
        const val API_USER_CHECK_BIND_QQ = "user/checkBindingQq"

        //用户提交绑定QQ的接口
        const val API_USER_BIND_QQ = "user/bindingQq"

        //关注作者列表
        const val API_USER_FOLLOW = "userInfo/followlist"

        //粉丝列表
        const val API_USER_FANS = "userInfo/fanslist"

        //我的动态列表
        const val API_USER_DYNAMIC_LIST = "userInfo/getMyDynamicList"

        //钱包  我的收益
        const val API_USER_REWARD_INCOME = "incomeConsume/getUserIncomeListByDate"

        //钱包  余额 充值记录
        const val API_USER_RECHARGE_RECORD = "incomeConsume/getRechargeList"

        //钱包  余额明细
        const val API_USER_BALANCE_DETAILS = "incomeConsume/getUserBalanceDetails"

        //用户阅读喜好
        const val API_USER_READ_HOBBY = "userInfo/getUserReadHobby"

        //修改阅读喜好
        const val API_USER_UPDATE_HOBBY = "userInfo/updateUserHobby"

        //获取全部的分类
        const val API_USER_READ_CATEGORY = "booknest/getAllCategory"

        //修改昵称
        const val API_USER_UPDATE_NAME = "userInfo/updateUserName"


        //消费记录
        const val API_USER_CONSUME_RECORD = "incomeConsume/getConsumption"

        //阅读记录
        const val API_USER_READ_RECORD = "userInfo/getUserReadRecord"

        //阅读记录  最近阅读
        const val USER_READ_RECORD_LATELY_LIST = 5076

        //删除阅读记录
        const val API_USER_READ_RECORD_DEL = "userInfo/deleteUserReadRecord"


        //更换头像
        const val API_USER_HEAD_UPLOAD = "userInfo/updateHeadImg"

        //更换背景
        const val API_USER_BG_UPLOAD = "userInfo/updateBackgroundImg"

        //我的信息
        const val API_USER_PERSONAL_INFO = "userInfo/getPersonalData"

        //通过Id获取信息
        const val API_USER_GET_AUTHOR_INFO = "userInfo/getAuthorInfo"

        //通过Id获取作者信息
        const val GET_AUTHOR_INFO_BYID = "bookInfo/getAuthorInfoById"

        //通过用户名 获取作者信息
        const val API_USER_INFO_BYNAME = "userInfo/getUserInfoByUsername"

        //保存作者信息
        const val API_USER_SAVE_AUTHOR_INFO = "userInfo/saveAuthorInfo"

        //修改作者信息
        const val API_USER_UPDATE_AUTHOR_INFO = "userInfo/updateAuthorInfo"

        //发表作品
        const val API_USER_PUBLISH_WORK = "bookwriter/addBookInfo"

        //修改保存作品
        const val API_USER_UPDATE_BOOKINFO = "bookwriter/updateBookInfo"

        //作品列表
        const val API_USER_WORK_LIST = "bookwriter/getBookProductionList"

        //根据书籍ID获取角色名
        const val ROLE_NAME_BOOKID = "bookInfo/getRoleNameByBookId"
        /**
         * Integer code declared beside ROLE_NAME_BOOKID. It belongs to the 30001–30004 series,
         * together with ROLE_LIST_KEY, API_SEARCH_HOT_KEY and API_MAIN_CHECK_NEW_VERSION, so the
         * next unused value in that series is 30005.
         */
        const val ROLE_NAME_BOOKID_KEY = 30001

        /**
         * Holds the same "bookInfo/insetDetails" path as GET_INSETDETAILS. The two constants are
         * independent, so editing one leaves requests built from the other unchanged.
         */
        const val ROLE_LIST = "bookInfo/insetDetails"
        /**
         * Second member of the 30001–30004 series. Here the path comes first and the integer takes
         * the _KEY suffix.
         */
        const val ROLE_LIST_KEY = 30002

        //保存标签
        const val API_USER_SAVE_TAGS = "bookwriter/saveTags"

        //标签列表
        const val GET_HOTTAGS = "bookwriter/getHotTags"
        /**
         * Part of a six-digit series (800013, 800015, 800021, 800024, 800025). Its members are
         * spread through the file, each declared next to the path it is named after.
         */
        const val HTTP_GET_HOTTAGS = 800013

        //书籍分类
        const val GET_ALL_CATEGORY = "bookCategory/categoryList"
        /**
         * Paired by name with GET_ALL_CATEGORY. Its path "bookCategory/categoryList" differs from
         * API_USER_READ_CATEGORY ("booknest/getAllCategory"), so the two category constants reach
         * different endpoints.
         */
        const val HTTP_GET_ALL_CATEGORY = 800015

        //新建小节
        const val API_USER_ADD_SUBSECTION = "bookwriter/addBookVolume"

        //查询单个分卷的信息
        const val API_USER_CHECK_SUBSECTION = "bookwriter/selectBookVolume"

        //删除分卷
        const val API_USER_DEL_SUBSECTION = "bookwriter/delBookVolume"

        //创建订单
        const val API_USER_CREATE_ORDER = "payment/createOrder"

        //VIP充值信息
        const val API_USER_VIP_INFO = "userInfo/getVipPlus"

        //VIP充值信息
        const val API_USER_VIP_CHARGE = "recharge/getVipPlus"

        //账户充值信息
        const val API_USER_ACCOUNT_CHARGE = "recharge/getCoinAndVipRecharge"

        //VIP充值信息
        const val API_USER_PREMIUMVIP_INFO = "userInfo/getVipPremium"

        //高级VIP充值信息
        const val API_USER_PREMIUM_VIP_CHARGE = "recharge/getVipPremium"

        //查询支付是否生效
        const val API_USER_CHECK_ORDER = "payment/isSuccessful"

        //删除章节
        const val API_USER_DEL_CHAPTER = "bookwriter/deleteChapterInfo"

        //查询章节详情
        const val API_USER_CHAPTER_HEADINFO = "bookwriter/findBookInfo"

        //发布章节
        const val API_USER_ADD_CHAPTER = "bookwriter/addChapterCheck"

        //查询草稿列表
        const val API_USER_DRAFT_CHAPTER = "bookwriter/chapterDraftList"

        //发布记录
        const val API_USER_PUBLISH_CHAPTER = "bookwriter/chapterCheckList"

        //查询单个发布章节的信息
        const val API_USER_CHECK_CHAPTER_INFO = "bookwriter/getChapterInfo"

        //我的消息
        const val API_USER_MY_MESSAGE = "usermessage/getMessageList"

        //反馈问题
        const val API_USER_ADD_FEEDBACK = "userFeedBack/sendFeedBack"

        //我的书架
        const val API_USER_BOOK_SHELF = "reader/myBookshelf"

        //用户中心上架记录顶部轮播图
        const val API_USER_BOOK_SHELF_TOP = "bookrack/selectBookRackBannerList"

        //用户中心上架记录顶部背景
        const val API_SHELF_BG_UPLOAD = "bookrack/updateBackground"

        //从书架删除书籍
        const val API_USER_BOOK_SHELF_DEL = "reader/delBookCase"

        //更新书名
        const val API_SHELF_UPDATE_BOOK_NAME = "localBook/updateBookName"

        //更新阅读记录时间
        const val API_SHELF_UPDATE_BOOK_RECORD = "localBook/addReadCount"

        //浏览历史 用户反馈 列表接口
        const val API_USER_FEEDBACKLIST = "userFeedBack/feedbackList"

        //获取草稿详情
        const val API_USER_CHECK_DRAFT_INFO = "bookwriter/selectChapterDraft"

        //图片上传
        const val API_IMAGE_UPLOAD = "image/imagesUpload"
        /**
         * Declared next to API_IMAGE_UPLOAD. MAIN_IMAGE_UPLOAD further down has a similar name but
         * is a distinct value, 1003.
         */
        const val HTTP_GET_IMAGE_UPLOAD = 800024

        //根据书名获取角色
        const val API_ARTIST_CHECK_SEARCH_BOOKINFO = "search/searchBookInfo"

        //删除草稿箱
        const val API_USER_DEL_DRAFT = "bookwriter/deleteChapterDraft"

        //更新草稿箱
        const val API_USER_UPDATE_DRAFT = "bookwriter/addChapterDraft"

        //查询签约状态
        const val API_USER_CHECK_SIGN = "cyclePay/checkSign"

        //添加书架
        const val GET_ADD_BOOK_CASE = "reader/addBookCase"
        /**
         * Of the two shelf actions, only adding has a code in this six-digit series. The removal
         * path API_USER_BOOK_SHELF_DEL matches USER_BOOK_SHELF_DEL (5004) by name.
         */
        const val HTTP_GET_ADD_BOOK_CASE = 800021

        //自己写章节列表
        const val API_BOOK_CHECK_LIST = "bookwriter/getBookCheckList"


        //图片敏感校验
        const val API_USER_CHECKIMAGE = "user/checkImage"

        //查询审核原因
        const val API_USER_CHAPTER_REFUSEREASON = "bookwriter/getChapterRefusalReason"

        //签约面板
        const val API_USER_SIGN_CONTRACT = "cyclePay/pageSign"

        //周期扣款订单
        const val API_USER_CYCLE_ORDER = "cyclePay/cycleOrder"

        //VIP用户行为准则
        const val API_USER_CONDUCT = "userInfo/userConduct"

        /**
         * Declared apart from the main user block below. At 5081 it is the highest code in the
         * 5000 range, one above MEMBER_LIMIT_DISCOUNTS (5080). USER_CHECK_SIGN further down is a
         * different constant, with value 6015.
         */
        const val USER_CIRCLE_CHECK_SIGN = 5081


        /******************************************************
         *                   发现页 动态 接口
         ******************************************************/
        //动态大家都在推荐的列表
        const val API_DYNAMIC_RECOMMEND = "dynamicInfo/dynamicInfoList"

        //动态关注的列表/动态大神推荐
        const val API_DYNAMIC_FOLLOW = "dynamicInfo/dynamicAttentionList"

        //点赞
        const val API_DYNAMIC_LIKE = "dynamicInfo/addDynamicLike"

        //动态评论列表
        const val API_DYNAMIC_COMMENT = "bookcomment/commentlists"

        //动态回复的评论
        const val API_DYNAMIC_REPLY_LIST = "bookcomment/findReplyComment"

        //动态评论点赞
        const val API_DYNAMIC_COMMENT_LIKE = "booknest/addcommentlike"

        //动态评论
        const val API_DYNAMIC_ADD_COMMENT = "reader/addComments"

        //动态详情
        const val API_DYNAMIC_DETAILS = "dynamicInfo/dynamicDetails"

        //删除动态
        const val API_DYNAMIC_DETAILS_DEL = "dynamicInfo/delDynamicInfo"

        //动态评论删除
        const val API_DYNAMIC_COMMENT_DEL = "bookcomment/deleteBookComment"

        //动态关注大神
        const val API_DYNAMIC_FOLLOWLIST = "dynamicInfo/followList"

        //动态推荐大神
        const val API_DYNAMIC_RECOMMENDLIST = "dynamicInfo/recommendList"

        //发布动态
        const val API_DYNAMIC_PUBLISH = "dynamicInfo/saveDynamicInfo"

        //打赏专辑
        const val API_REWARD_GIFT = "givereward/saveGiveReward"

        //专辑打赏记录
        const val API_REWARD_LIST = "givereward/getClassRewardCount"

        //专辑打赏记录
        const val API_REWARD_DIALOG = "givereward/getAllGiveReward"

        //用户打赏记录
        const val API_USER_REWARD_RECORD = "givereward/getUserGiveReward"

        //最新打赏点赞
        const val API_DYNAMIC_REWARD_LIKE = "givereward/addRewardLike"

        /******************************************************
         *                   专辑页面 接口
         ******************************************************/
        //遇见
        const val API_ARTIST_RECOMMEND = "studio/getInsetList"

        //关注 作品列表
        const val API_ARTIST_FOLLOW = "studio/getInsetAttentionList"

        //点赞
        const val API_ARTIST_LIKE = "studio/addInsetlike"

        //专辑页面评论列表
        const val API_ARTIST_COMMENT = "insetcomment/insetCommentList"

        //专辑页面评论
        const val API_ARTIST_ADD_COMMENT = "insetcomment/addInsetComment"

        //专辑详情
        const val API_ARTIST_DETAILS = "studio/insetDetails"

        //发布专辑
        const val API_ARTIST_PUBLISH = "studio/saveInsetInfo"

        //更新专辑
        const val API_ARTIST_EDIT = "studio/updateInsetInfo"

        //删除专辑
        const val API_ARTIST_DETAILS_DEL = "studio/deleteInsetInfo"

        //专辑刪除评论
        const val API_ARTIST_DELETE_COMMENT = "insetcomment/deleteInsetComment"

        //专辑回复评论列表
        const val API_ARTIST_REPLY_LIST = "insetcomment/findInsetReplyComment"

        //专辑 关联书籍
        const val API_ARTIST_RELATION_BOOK_LIST = "search/searchbook"


        /******************************************************
         *                   书架页面 接口
         ******************************************************/
        //书架首页添加本地书籍
        const val API_SHELF_LOCAL_BOOK_ADD = "localBook/addBook"

        //书架首页删除本地书籍
        const val API_SHELF_LOCAL_BOOK_DEL = "localBook/deleteBook"

        //书架首页本地列表
        const val API_SHELF_LOCAL_BOOK_LIST = "localBook/bookList"


        //保存Ad广告成功的记录
        const val USER_SAVE_AD_RECORD = "ad/saveAdRecord"

        //保存连读阅读配置信息
        const val API_USER_GET_READ_TIME_CONFIG = "readTime/readConfig"

        //阅读时长阅读完
        const val API_USER_GET_READ_TIME_END = "readTime/endRead"

        //连读保存时间
        const val API_USER_GET_READ_TIME = "readTime/save"

        //保存每日阅读配置信息
        const val API_USER_GET_READ_TIME_EVERYDAY = "readTime/everyday"

        //领取奖励金币
        const val API_USER_READ_REWARD_RECEIVE = "readReward/receive"

        //阅读金币列表
        const val API_USER_READ_REWARD = "readReward/list"

        //获取vip专属福利
        const val API_USER_GET_FIRST_CHARGE = "firstCharge/exclusive"

        /******************************************************
         *                   阅读页面 接口
         ******************************************************/
        //阅读器书籍详情
        const val API_READER_DETAIL = "book/detail"

        //根据时间戳找到章节索引列表
        const val GET_CHAPTER_BY_LIST = "reader/chapterList"

        //章节详情
        const val API_CHAPTER_CONTENT = "book/getChapterDetails"

        //AI语音
        const val API_AIREAD_CHAPTERINFO = "airead/chapterInfo"

        //保存阅读的段落数
        const val API_SAVE_PARAGRAPH = "reader/saveParagraph"

        //阅读器底部推荐
        const val API_READER_BOOKINDEPENDENTRECOMMEND = "reader/bookIndependentRecommend"

        //书籍内的精彩段落（本书评论列表）
        const val API_PARAGRAPH_LIST = "bookcomment/commentlists"

        //听AI 精彩段落（本书评论列表）
        const val API_LISTEN_AI_PARAGRAPH_LIST = "bookcomment/list"

        //阅读器评论点赞
        const val API_READER_BOOK_ADD_COMMENT_LIKE = "booknest/addcommentlike"

        //阅读器评回复列表
        const val API_READER_BOOK_FIND_REPLY_COMMENT = "bookcomment/findReplyComment"

        //书籍评论
        const val API_BOOK_COMMENT = "bookcomment/commentBooklists"
        /**
         * Seven-digit code from the 8000246–8000257 series. That series is spread over the reader,
         * search and sign-in sections rather than kept together.
         */
        const val BOOK_COMMENT = 8000251

        //章节评论数
        const val API_CHAPTER_NUM = "bookcomment/chapterNum"

        //换一批推荐书籍
        const val API_BOOK_RECOMMEND_SELECTCHANGE = "bookrecommend/selectBookRecommendChange"

        //柑橘女孩
        const val GET_ORANGE_GIRLRE_COMMEND = "bookrecommend/selectBookRecommendPage"

        /******************************************************
         *                       盲盒活动
         ******************************************************/
        const val API_BLIND_BOX_INFO = "recharge/coinRandom"

        /******************************************************
         *                       会员活动
         ******************************************************/
        const val API_MEMBER_LIMIT_DISCOUNTS = "recharge/vipPremiumLimit"

        /******************************************************
         *                       APP 配置
         ******************************************************/
        //启动请求列表
        const val API_SERVER_APP_CONFIG = "appConfig/serverAppConfig"
        /**
         * Both countdown paths sit under "payment/" and differ only in the action segment,
         * "countdown" against "getCountdown", so a one-word slip reaches the other endpoint.
         */
        const val API_START_COUNT_DOWN = "payment/countdown"
        const val API_COUNT_DOWN = "payment/getCountdown"

        /******************************************************
         *                   统计接口
         ******************************************************/
        //书籍点赞
        const val GET_ADDBOOKLIKE = "bookInfo/addBookLike"

        /******************************************************
         *                   搜索接口
         ******************************************************/
        //搜索1级
        const val API_SEARCH_KEY_URL = "search/searchLevelOne"
        /**
         * Here the integer carries the plain name and the path takes the _URL suffix, while
         * ROLE_NAME_BOOKID_KEY puts the suffix on the integer. The name alone does not say which
         * constant is the path, so check whether the type is Int or String.
         */
        const val API_SEARCH_KEY = 800025

        //搜索2级
        const val API_SEARCH_TYPE = "search/searchLevelTwo"
        /**
         * Second-level search code. At 8000246 it is the lowest value of the seven-digit series.
         */
        const val API_SEARCH_TYPE_KEY_FICTION = 8000246

        /**
         * In this sign-in group the integer is declared before its path and uses the API_USER_
         * prefix that elsewhere marks paths.
         */
        const val API_USER_ADDUSERSIGN = 8000252
        /**
         * Six paths in this file use the "sign/" module: addUserSign, getUserSignAward,
         * mendUserSign, getUserSign, getUserSignEsay and checkUserWhetherSign.
         */
        const val API_USER_USERINFOADDUSERSIGN = "sign/addUserSign"

        const val API_USER_GETUSERSIGNAWARD = "sign/getUserSignAward"
        /**
         * Value 8000253 falls between API_USER_ADDUSERSIGN (8000252) and the 8000256–8000257 pair
         * below.
         */
        const val API_USER_GETUSERSIGNAWARD_KEY = 8000253

        //补签奖励
        const val API_USER_MENDUSERSIGN = 8000251
        /**
         * Path for make-up sign-in. It follows the integer declared just above it, in the same
         * order as the other sign-in pairs.
         */
        const val API_USER_SMENDUSERSIGN = "sign/mendUserSign"

        //热门搜索关键词
        const val API_SEARCH_HOT_KEY = 30003
        /**
         * Hot keywords come from the "booknest/" module, not "search/" like the two search-level
         * paths above. Its code, API_SEARCH_HOT_KEY (30003), is declared first.
         */
        const val API_SEARCH_HOT = "booknest/getHotBookList"

        const val API_USER_SIGNIN_INFO = "sign/getUserSign"
        /**
         * Sign-in codes in this file take the values 8000250, 8000251, 8000252, 8000253, 8000256
         * and 8000257, which leaves 8000254 and 8000255 unused.
         */
        const val API_USER_SIGNIN_INFO_KEY = 8000250

        /**
         * Differs from API_USER_SIGNIN_INFO only in the action segment ("getUserSignEsay" against
         * "getUserSign"). No integer is declared next to it; USER_SIGN_INFO (5075) in the user
         * block matches it by name.
         */
        const val API_USER_SIGN_INFO = "sign/getUserSignEsay"

        //阅读领取信息
        const val API_USER_SIGN_IN_READ_REWARD = 8000256
        /**
         * Neither reward code, 8000256 or 8000257, has a path beside it. The read-reward paths in
         * this file are API_USER_READ_REWARD ("readReward/list") and API_USER_READ_REWARD_RECEIVE
         * ("readReward/receive").
         */
        const val API_USER_SIGN_IN_READ_REWARD_RECEIVE = 8000257

        //查询是否签到
        const val API_USER_GET_CHECK_SIGN = "sign/checkUserWhetherSign"

        /******************************************************
         *                      消息接口
         ******************************************************/
        //根据消息的id以及消息的类型等修改状态
        const val API_USER_MESSAGE_CHANGEREAD = "usermessage/updateUnreadMessage"

        //消息是否已读
        const val API_USER_MESSAGE_ISREAD = "usermessage/isReadMessage"

        //获取未读消息
        const val API_USER_MESSAGE_NOTREAD = "usermessage/getNotReadMessage"

        /*****************************************
         *                    库页面
         ******************************************/
        //获取书架背景
        const val API_BOOK_SHELF_TOP_BG = "bookrack/bookRackBackground"

        /**
         * Three author-follow actions share the "userInfo/" module: unfollow, addfollow and
         * checkUserAttention. Codes with matching names, MAIN_IS_FOLLOW_AUTHOR (1004) and
         * MAIN_CHANGE_FOLLOW_AUTHOR (1007), sit in the 1001–1009 block.
         */
        const val API_CANCLE_FOLLOW_AUTHOR = "userInfo/unfollow"
        const val API_ADD_FOLLOW_AUTHOR = "userInfo/addfollow"
        const val API_IS_FOLLOW_AUTHOR = "userInfo/checkUserAttention"

        /**
         * No integer is declared next to it. Of the "booknest/" paths in this file, only
         * getHotBookList has one beside it.
         */
        const val GET_ASSIGN_BANNERS = "booknest/getAssignBanners"

        const val GET_DYNAMIC_LIST_BY_TAG = "booknest/getDynamicListByTag"

        /**
         * Two novice paths under "userNovice/", "getGiftBag" and "giftBag". Codes with matching
         * names are USER_GET_GIFT_BAG (6010) and USER_GIFT_BAG (6009) in the gift section below.
         */
        const val API_USER_GET_GIFT_BAG = "userNovice/getGiftBag"
        const val API_USER_GIFT_BAG = "userNovice/giftBag"
        /**
         * Under "bookwriter/" like API_USER_WORK_LIST. The two action names differ only in Inset
         * against Book.
         */
        const val API_USER_ARTIST_LIST = "bookwriter/getInsetProductionList"

        //分享内容
        const val GET_CONTENT_SHARE = "booknest/contentShare"

        //根据作者的授权开放以及开放书籍的推荐
        const val API_USER_GETASSIGNOPENRECOMMEND = "booknest/getAssignOpenRecommend"

        //书籍详情
        const val BOOK_DETAILS = "bookInfo/bookDetails"

        //角色详情
        const val GET_INSETDETAILS = "bookInfo/insetDetails"

        //首页推荐分页
        const val GET_BOOK_RECOMMEND_PAGE = "booknest/getBookRecommendPage"

        //首页分类 banner数据
        const val GET_CATEGORY_BOOK_LIST = "booknest/getCategoryBookList"

        //首页推荐
        const val GET_INSET_RECOMMEND_INFO = "booknest/getInsetRecommendInfo"

        /**
         * 9001 is the only code in the 9000 range in this file.
         */
        const val getCapterList = 9001


        /**
         * Shelf codes run from 6000 through 6017 across the shelf, gift and reading-time sections
         * below; these two are declared apart from them.
         */
        const val SHELF_TOP_BANNERS = 6001
        /**
         * Declared here rather than in the user block, where 5023 would fall between
         * USER_CHAPTER_HEADINFO (5022) and USER_DRAFT_CHAPTER (5024).
         */
        const val USER_ADD_CHAPTER = 5023


        /****************************************************************** 发现页 *************************************************************/
        // 发现页面动态相关接口
        const val DYNAMIC_ADD_COMMENT = 4005
        /**
         * The discover codes fill 4001–4011 with no gaps, 11 values, but are listed alphabetically
         * by name rather than by value, so the next unused value is 4012.
         */
        const val DYNAMIC_COMMENT = 4004
        const val DYNAMIC_COMMENT_DEL = 4009
        const val DYNAMIC_COMMENT_LIKE = 4007
        const val DYNAMIC_DETAILS = 4008
        const val DYNAMIC_DETAILS_DEL = 4010
        const val DYNAMIC_FOLLOW_LIST = 4002
        const val DYNAMIC_LIKE = 4003
        /**
         * 4001 is the lowest discover code. By name it matches API_DYNAMIC_RECOMMEND
         * ("dynamicInfo/dynamicInfoList").
         */
        const val DYNAMIC_RECOMMEND_LIST = 4001
        const val DYNAMIC_REPLY_LIST = 4011
        /**
         * Listed in the discover block, although its path by name, API_DYNAMIC_REWARD_LIKE, is
         * under "givereward/" rather than "dynamicInfo/".
         */
        const val DYNAMIC_REWARD_LIKE = 4006


        /****************************************************************** 用户模块 *************************************************************/
        //用户相关接口
        const val USER_INFO = 5001
        /**
         * From USER_INFO (5001) the values climb with the list up to 5032, skipping only 5023,
         * which is declared earlier. After that the order breaks (5041, 5056, 5040, 5044 …), and
         * 5033, 5036, 5039, 5043, 5046 and 5071–5074 are unused, so search the whole file before
         * taking a value.
         */
        const val USER_BOOK_SHELF = 5002
        const val USER_READ_RECORD_LIST = 5003
        const val USER_BOOK_SHELF_DEL = 5004
        const val USER_WORK_LIST = 5005
        const val USER_WALLET_RECORD = 5006
        const val USER_VIP_CHARGE = 5007
        const val USER_ACCOUNT_CHARGE = 5008
        const val USER_READ_HOBBY = 5009
        const val USER_REWARD_INCOME = 5010
        const val USER_UPDATE_HOBBY = 5011
        const val USER_READ_RECORD_DEL = 5012
        const val USER_SAVE_TAGS = 5013
        const val USER_PUBLISH_WORK = 5014
        const val USER_UPDATE_BOOKINFO = 5015
        const val USER_SAVE_AUTHOR_INFO = 5016
        const val USER_GET_AUTHOR_INFO = 5017
        const val USER_CHECK_SUBSECTION = 5018
        const val USER_ADD_SUBSECTION = 5019
        const val USER_MY_MESSAGE = 5020
        const val USER_PUBLISH_CHAPTER = 5021
        const val USER_CHAPTER_HEADINFO = 5022
        const val USER_DRAFT_CHAPTER = 5024
        const val USER_ADD_FEEDBACK = 5025
        const val USER_BOOK_SHELF_TOP = 5026
        const val USER_BALANCE_DETAILS = 5027
        const val USER_UPDATE_INFO = 5028
        const val USER_DEL_SUBSECTION = 5029
        const val USER_CREATE_ORDER = 5030
        const val USER_CHECK_ORDER = 5031
        const val USER_INFO_BYNAME = 5032
        /**
         * Out-of-order values begin here. They interleave with the binding codes below and with
         * 5023, 5076, 5080 and 5081, which are declared elsewhere.
         */
        const val USER_CHECK_CHAPTER_INFO = 5041
        const val USER_UNBIND_INFO = 5056
        /**
         * VIP info (5040) and VIP charge (5007) match paths with the same action "getVipPlus"
         * under different modules, "userInfo/" and "recharge/".
         */
        const val USER_VIP_INFO = 5040
        const val USER_LOGIN = 5044
        const val USER_CHECK = 5045
        const val USER_LOGINOUT = 5047
        const val USER_CHECK_DRAFT_INFO = 5048
        const val USER_DEL_DRAFT = 5050
        /**
         * 5042 is the code for sending a verification code; the variant without a phone,
         * USER_SEND_NOPHONE_CODE, is 5051.
         */
        const val USER_SEND_CODE = 5042
        const val USER_SEND_NOPHONE_CODE = 5051
        const val USER_UPDATE_DRAFT = 5049
        const val USER_CHECK_CODE = 5054
        const val USER_BIND_INFO = 5053
        /**
         * Personal-info, avatar, background and feedback-list codes take 5034, 5035, 5037 and
         * 5038, leaving 5036 unused between them.
         */
        const val USER_PERSONAL_INFO = 5034
        const val USER_HEAD_UPLOAD = 5035
        const val USER_BG_UPLOAD = 5037
        const val USER_FEEDBACKLIST = 5038
        const val USER_CHAPTER_REFUSEREASON = 5066
        const val USER_DEL_CHAPTER = 5052
        /**
         * Message codes 5068–5070 are declared in reverse order of value.
         */
        const val USER_MESSAGE_NOTREAD = 5070
        const val USER_MESSAGE_ISREAD = 5068
        const val USER_MESSAGE_CHANGEREAD = 5069
        /**
         * 5077–5079 are consecutive. Their paths by name are split between "cyclePay/" (pageSign,
         * cycleOrder) and "userInfo/" (userConduct).
         */
        const val USER_SIGN_CONTRACT = 5077
        const val USER_CYCLE_ORDER = 5078
        const val USER_CONDUCT = 5079
        /**
         * 5075 sits just below USER_READ_RECORD_LATELY_LIST (5076), which is declared near the top
         * of the file.
         */
        const val USER_SIGN_INFO = 5075

        //账号绑定
        const val USER_BIND_QQ = 5061
        /**
         * In each check-and-bind pair the check code is one or more below the bind code: QQ
         * 5060/5061, ZFB 5059/5062, WX 5057/5058, phone 5063/5064. Withdrawal (5055) and the
         * Alipay signature (5065) sit at the ends of the 5055–5065 range.
         */
        const val USER_CHECK_BIND_QQ = 5060
        const val USER_BIND_ZFB = 5062
        const val USER_CHECK_BIND_ZFB = 5059
        const val USER_BIND_WX = 5058
        const val USER_CHECK_BIND_WX = 5057
        const val USER_CRASH_APPLY = 5055
        const val USER_BINDINGPHONE = 5064
        const val USER_CHECKBINDINGPHONE = 5063
        const val USER_GETALISIGN = 5065

        /**
         * 5067 fills the slot between USER_CHAPTER_REFUSEREASON (5066) and USER_MESSAGE_ISREAD
         * (5068). Its path by name is API_USER_GETASSIGNOPENRECOMMEND
         * ("booknest/getAssignOpenRecommend").
         */
        const val USER_CHAPTER_GETASSIGNOPENRECOMMEND_KEY = 5067

        /******************************************************
         *                        书籍阅读
         ******************************************************/
        //阅读器底部推荐
        const val HTTP_READER_BOOKINDEPENDENTRECOMMEND = 700003
        /**
         * Neither 700001 nor 700002 has a path of its own. API_CHAPTER_CONTENT matches
         * HTTP_CHAPTER_CONTENT (70001) by name, a value with one digit fewer.
         */
        const val READER_CONTENTINFO_CODE1 = 700001
        const val READER_CONTENTINFO_CODE2 = 700002

        /**
         * Reader codes mix widths (60001, 60004, 60005, 70001 and 700001–700003), so the number of
         * digits does not mark a section.
         */
        const val HTTP_READER_DETAIL = 60004
        const val HTTP_CHAPTER_CONTENT = 70001
        /**
         * Declared with the reader codes, while its path by name, API_BLIND_BOX_INFO
         * ("recharge/coinRandom"), sits in the blind-box section.
         */
        const val HTTP_READER_BLIND_BOX_INFO = 60005

        const val HTTP_AIREAD_CHAPTERINFO = 60001

        /******************************************************
         *                      图书馆
         ******************************************************/
        const val LIBRARIES_SUBJECT_LIST = 1011
        /**
         * Library codes 1011–1019 are declared in value order, with 1020 set apart under its own
         * comment below.
         */
        const val LIBRARIES_CONTENT_SHARE = 1012
        const val LIBRARIES_MAY_BE_INTERESTED = 1013
        const val LIBRARIES_READERBOOK_ADD_COMMENTS = 1014
        const val LIBRARIES_READERBOOK_SAVE_PARAGRAPH = 1015
        const val LIBRARIES_READER_BOOK_ADD_COMMENT_LIKE = 1016
        const val LIBRARIES_READER_BOOK_ADD_COMMENT_REPLAY_LIKE = 1017
        const val LIBRARIES_READER_BOOK_FIND_REPLY_COMMENT = 1018
        const val LIBRARIES_TOPIC_SHARE = 1019

        //取消书籍收藏
        const val LIBRARIES_BOOK_DETAIL_CANCEL_BOOK_COLLECTION = 1020

        /******************************************************
         *                      我的
         ******************************************************/
        const val MAIN_USER_FOLLOW = 1001
        /**
         * 1001 opens the 1000 series, which continues through the library, ranking, AI and
         * user-info sections up to 1024. Only 1021 is left unused in that span.
         */
        const val MAIN_REWARD = 1002
        const val MAIN_IMAGE_UPLOAD = 1003
        const val MAIN_IS_FOLLOW_AUTHOR = 1004
        const val MAIN_USER_ACCOUNT_INFO = 1005
        const val MAIN_REWARD_GIFT = 1006
        const val MAIN_CHANGE_FOLLOW_AUTHOR = 1007
        const val MAIN_REWARD_LIST = 1008
        const val MAIN_USER_FANS = 1009

        /******************************************************
         *                      专辑页面接口
         ******************************************************/
        //作品推荐
        const val ARTIST_RECOMMEND_LIST = 2001

        //作品关注
        const val ARTIST_FOLLOW_LIST = 2002

        //专辑点赞
        const val ARTIST_LIKE = 2003

        //专辑评论
        const val ARTIST_COMMENT = 2004

        //发表评论
        const val ARTIST_ADD_COMMENT = 2005

        //专辑详情
        const val ARTIST_DETAILS = 2006

        //发布专辑
        const val ARTIST_PUBLISH = 2007

        //专辑详情删除
        const val ARTIST_DETAILS_DEL = 2008

        //查询回复评论
        const val ARTIST_REPLY_LIST = 2009

        //删除评论
        const val ARTIST_DELETE_COMMENT = 2010

        //关联书籍
        const val ARTIST_RELATION_BOOK_LIST = 2011

        //根据书名获取角色列表
        const val ARTIST_CHECK_SEARCH_BOOKINFO = 2012


        /******************************************************
         *                      排行榜接口
         ******************************************************/
        //精彩段落列表
        const val READER_PARAGRAPH_LIST = 1010

        //排行榜推荐
        const val BOOK_RECOMMEND_SELECTCHANGE = 1022

        /******************************************************
         *                      上架 背景
         ******************************************************/
        //上传书架背景
        const val SHELF_BG_UPLOAD_CODE = 6005
        /**
         * Shelf-background codes 6005 and 6006 match API_SHELF_BG_UPLOAD and API_BOOK_SHELF_TOP_BG
         * by name. READER_LAST_RECOMMEND_BOOK follows at 6007.
         */
        const val SHELF_TOP_BG_CODE = 6006

        //继续阅读
        const val READER_LAST_RECOMMEND_BOOK = 6007


        /******************************************************
         *                     书架 本地书籍
         ******************************************************/
        const val SHELF_LOCAL_BOOK_LIST_CODE = 6000
        /**
         * Local-book codes 6000–6004 match by name the five "localBook/" paths: bookList, addBook,
         * deleteBook, updateBookName and addReadCount.
         */
        const val SHELF_LOCAL_BOOK_ADD_CODE = 6001
        const val SHELF_LOCAL_BOOK_DEL_CODE = 6002
        const val SHELF_UPDATE_BOOK_NAME_CODE = 6003
        const val SHELF_UPDATE_BOOK_RECORD_CODE = 6004

        /******************************************************
         *                     领取新人礼包
         ******************************************************/
        const val USER_GIFT_BAG = 6009
        /**
         * Gift and reading-time codes fill 6008–6017 out of order. Together with the shelf blocks
         * above, every value from 6000 to 6017 is taken, so the next free value is 6018.
         */
        const val USER_FIRST_CHARGE = 6011
        const val USER_GET_GIFT_BAG = 6010
        const val USER_SURPLUS_READ_TIME_CURRENCY = 6008
        const val USER_READ_TIME = 6012
        const val USER_READ_TIME_CONFIG = 6013
        const val USER_READ_TIME_EVERYDAY = 6014
        /**
         * Matches API_USER_CHECK_SIGN ("cyclePay/checkSign") by name. USER_CIRCLE_CHECK_SIGN
         * (5081) in the user section is a separate constant.
         */
        const val USER_CHECK_SIGN = 6015
        const val USER_PREFERENTIAL_COUNTDOWN = 6016
        const val USER_START_COUNTDOWN = 6017


        /******************************************************
         *                     会员限时优惠
         ******************************************************/
        const val MEMBER_LIMIT_DISCOUNTS = 5080


        //检查新版本
        const val API_MAIN_CHECK_NEW_VERSION = 30004

        /*****************************************************
         *                   听AI
         **************************************************/
        const val LISTEN_AI_BOOK_SHARE = 1023

        /**********************************************************************
         *                   单独获取用户信息
         *************************************************************/
        const val SIMPLE_USER_INFO = 1024
    }

}
