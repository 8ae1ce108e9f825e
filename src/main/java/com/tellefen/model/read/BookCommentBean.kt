/*
 * Mutable holder for one comment, or for a non-comment row of a comment list, chosen by viewType.
 * It carries pagination cursors, counts, per-user flags and author fields. copy derives a new row
 * that keeps only the book, pagination and paragraph context. eq compares the fields shown on
 * screen to decide whether the UI needs updating, while equals and hashCode depend only on id.
 */
package com.tellefen.model.read

import android.text.TextUtils
import java.util.Arrays

/**
 *@description:评论
 */
class BookCommentBean(
    var book_id /*评论目标id*/: String? = null,
    var viewType /*recyclerview type*/: Int = -1
) {

    var content_id /*被评目标id（章节id/段落id/段评id...）*/: String? = null
    var first_parent_id /*段评id*/: String? = null
    var parent_id /*回复评论id ==0时为段评/段评id>0 时为段评回复*/: String? = null
    var paragraph /*段落内容*/: String? = null

    var next_redis_pos /*redis游标--段评/段评回复 分页需要*/: String? = null
    var totalNum /*总评论数--详情评论分页需要*/ = 0
    var remaining_num /*剩余评论数--查看更多评论 分页用*/ = 0
    var cur_redis_pos /*redis游标—段评/段评回复 下一次分页需要*/: String? = null
    var cur_redis_end /*当前redis分页末尾位置*/: String? = null

    var comment_type /*评论类型：1-全部评论 2-爆点评论 3-段评 4-段评回复*/: String? = null
    var total_comment_num /*爆点评论数量*/: String? = null
    var chapter_comment_num: String? = null
    var book_comment_num /*本书评论总数量*/: String? = null
    var isMore /*是否需要展示更多评论布局--1-需要*/ = 0

    var isReply//回复view中新发布的回复布局 1-发布回复
            = 0
    var replyId /*哪一个回复*/ = 0
    var isPithy = 0

    //==========================================comment
    var id/*评论id*/: String? = null
    var first_parent_user_id /*段评用户id*/: String? = null
    var parent_user_id/*回复评论用户id*/: String? = null

    var user_rank /*1第1个头像显示vip标签显示*/: String? = null
    var is_follow /*是否对评论用户关注 -1不显示关注 0未关注 1已关注*/ = 0

    var content /*评论内容*/: String? = null
    var encode_content /*解密后评论内容*/: String? = null


    //========================================Property
    var comment_vip_type /*是否会员模式展示1是 0否*/: String? = null
    var is_like /*用户是否已经点赞1已点赞 0未点赞-1不显示点赞 */: String? = null
    var total_like_num /*点赞数*/: String? = null

    var createtime /*评论日期*/: String? = null
    var edittime /*编辑日期*/: String? = null
    var convertCreatetime /*时间转换字段*/: String? = null
    var totalCommentNum /*一级评论总数*/ = 0
    var totalLikeNum /*点赞量*/ = 0
    var isLike /*是否点赞 -1不显示点赞 0未点赞 1点赞*/ = 0
    var commentVipType /*是否校园会员评论*/ = 0
    var label = 0

    //========================================Property
    var encodeContent /*解密后评论内容*/: String? = null
    var paragraphIndex /*段落index=1开始*/ = 0

    var childPage /*回复适配器是第一页为1*/ = 1
    //========================================Property

    var headimgurl /*用户头像*/: String? = null
    var user_id /*评论人id*/: String? = null
    var nickname /*昵称*/: String? = null


    /**
     * The VIEW_TYPE values are instance properties, not companion constants, so code needs a bean
     * instance to read them. The distinct numbers 123 to 133 are the values viewType can take for
     * each row layout.
     */
    val VIEW_TYPE_COMMENT_HEADER = 123 // 详情评论头部布局--全部评论 数量
    val VIEW_TYPE_COMMENT_EMPTY = 124 // 详情评论空页面--暂无评论
    val VIEW_TYPE_COMMENT_LINE_1 = 125 // 一条线
    val VIEW_TYPE_COMMENT_LINE_2 = 126 // 双线
    val VIEW_TYPE_COMMENT_LV1 = 127 // 详情评论--一级评论
    val VIEW_TYPE_COMMENT_LV2 = 128 // 详情评论--二级评论--回复
    val VIEW_TYPE_COMMENT_ALL = 129 // 详情评论--全部评论
    val VIEW_TYPE_COMMENT_EXPAND = 130 // 阅读页--段评--全部和爆点评论
    val VIEW_TYPE_COMMENT_SAY = 131 // 阅读页--段评--说几句
    val VIEW_TYPE_COMMENT_PARAGRAPH = 132 // 阅读页--段评--第几段
    val VIEW_TYPE_COMMENT_NO_MORE = 133 // 详情评论--一级评论--没有更多

    var userInfo /*用户信息*/: BaseUserInfoBean? = null
    var expanded : Boolean = false // 阅读页--展开段评-内部弹出的对话框默认关闭
    var appId = 0
    var channelId /*当前app 渠道号*/: String? = null
    var appVersion /*当前app 版本*/: String? = null
    var commentType = 0
    var firstParentId: Int = 0
    var parentId = 0
    var parentUserId /*被回复的评论用户id*/: String? = null
    var parentUserName /*被回复的评论用户名称*/: String? = null
    /**
     * Unlike the other id fields, which start as null, userId starts as the string "0".
     */
    var userId: String? = "0"
    var bookId /*评论目标id*/: String? =
        null
    var contentId: String? = null
    var parent_nickname: String? = null
    var replyCommentType = 0 // 评论类型 0：一级评论列表和二级评论列表，1：回复列表

    var user_medal: List<UserMedal>? = null

    var state = 0
    var app_id: String? = null
    var app_version: String? = null
    var channel_id: String? = null
    var children: ArrayList<BookCommentBean>? = null //子回复
    var firstParentUserId: String? = null

    /**
     * Builds a fresh bean with the given viewType and copies only book_id, the three redis
     * cursors, the counts, comment_type, content_id, paragraph, paragraphIndex and
     * first_parent_id. id, the author fields, content and like state keep their defaults, so the
     * result has a null id and, under equals, matches no other bean but itself.
     */
    fun copy(viewType: Int): BookCommentBean {
        val currentCommentBean = BookCommentBean(book_id, viewType)
        currentCommentBean.cur_redis_pos = cur_redis_pos
        currentCommentBean.cur_redis_end = cur_redis_end
        currentCommentBean.next_redis_pos = next_redis_pos
        currentCommentBean.totalNum = totalNum
        currentCommentBean.comment_type = comment_type
        currentCommentBean.remaining_num = remaining_num
        currentCommentBean.content_id = content_id
        currentCommentBean.paragraph = paragraph
        currentCommentBean.paragraphIndex = paragraphIndex
        currentCommentBean.first_parent_id = first_parent_id
        return currentCommentBean
    }

    /**
     * 用于比较数据是否相同更新UI
     */
    fun eq(bean: BookCommentBean?): Boolean {
        // A null argument gives false. TextUtils.equals counts two nulls as equal. Fields not
        // listed here, such as content or is_follow, can differ and eq still returns true, so
        // changes to them alone do not count as a difference.
        return bean != null &&
                TextUtils.equals(id, bean.id) &&
                TextUtils.equals(total_like_num, bean.total_like_num) &&
                TextUtils.equals(nickname, bean.nickname) &&
                TextUtils.equals(headimgurl, bean.headimgurl) &&
                totalNum == bean.totalNum &&
                TextUtils.equals(book_comment_num, bean.book_comment_num) &&
                TextUtils.equals(chapter_comment_num, bean.chapter_comment_num) &&
                TextUtils.equals(is_like, bean.is_like) &&
                TextUtils.equals(total_comment_num, bean.total_comment_num)
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // The check compares exact classes, so an instance of a subclass never equals a
        // BookCommentBean.
        if (o == null || BookCommentBean::class.java != o.javaClass) return false
        val that = o as BookCommentBean
        // When either id is null or empty the result is false, even if every other field matches.
        // For example, two beans made by copy both have null ids and are unequal unless they are
        // the same object.
        return if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(that.id)) id == that.id else false
    }

    override fun hashCode(): Int {
        // This matches equals. A bean with an empty id uses the identity hash. Otherwise the hash
        // is Arrays.hashCode of a one-element array, which is 31 + id.hashCode().
        return if (TextUtils.isEmpty(id)) super.hashCode() else Arrays.hashCode(arrayOf<Any>(id!!))
    }

    /**
     * Shows only a subset of the fields, and numeric fields such as totalNum and viewType are also
     * printed inside quotes.
     */
    override fun toString(): String {
        return "BookCommentBean{" +
                "id='" + id + '\'' +
                ", first_parent_id='" + first_parent_id + '\'' +
                ", parent_id='" + parent_id + '\'' +
                ", paragraph_index='" + paragraphIndex + '\'' +
                ", next_redis_pos='" + next_redis_pos + '\'' +
                ", total_num='" + totalNum + '\'' +
                ", chapter_comment_num='" + chapter_comment_num + '\'' +
                ", book_comment_num='" + book_comment_num + '\'' +
                ", headimgurl='" + headimgurl + '\'' +
                ", nickname='" + nickname + '\'' +
                ", viewType='" + viewType + '\'' +
                '}'
    }
}
