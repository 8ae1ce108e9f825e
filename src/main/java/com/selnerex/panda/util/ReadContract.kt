/*
 * Declares the contract between the reading presenter and its view, both nested here and tied to
 * BaseContract. Most presenter operations take a per-call callback: INetCommCallback with
 * onError(code, message) and onResponse(result), or AddBuyResponseCallback for purchases. Results
 * of these operations therefore go to the caller rather than to the view. The callback types use
 * `in`, so a callback written for a supertype of the result type is also accepted.
 */
package com.selnerex.panda.util

import com.tellefen.common.network.dynamic.request.DynamicBodyRequest
import com.tellefen.common.network.libraries.request.AddBookCaseRequestBean
import com.tellefen.common.network.libraries.request.AddBuyChapterRequestBean
import com.tellefen.common.network.libraries.request.BookDuanReviewRequestBean
import com.tellefen.common.network.libraries.request.ParagraphChapterNumRequestBean
import com.tellefen.common.network.libraries.request.ReaderCoreChapterContentRequest
import com.tellefen.common.network.user.request.UserRewardBodyRequest
import com.tellefen.model.libraries.bookdetails.SaveParagraphBean
import com.tellefen.model.read.BookCommentBean
import com.tellefen.model.reader.ChapterContentBean
import com.tellefen.model.reader.SimpleChapterBean
import com.selnerex.config.base.BaseRequestParams
import com.selnerex.panda.ui.readercore.AddBuyResponseCallback
import com.selnerex.panda.ui.readercore.basemvp.INetCommCallback
import com.selnerex.panda.ui.readercore.basemvp.base.presenter.BaseContract
import com.selnerex.panda.ui.readercore.bean.SaveUserBookReadRequestBean

interface ReadContract : BaseContract {
    /**
     * Bound to View through BasePresenter, so its view type is fixed to the View declared below.
     */
    interface Presenter : BaseContract.BasePresenter<View> {
        /**
         * Unlike the other operations it has no callback parameter, so its outcome can only reach
         * the attached View.
         */
        fun getChapterContent(readerCoreChapterContentRequest: ReaderCoreChapterContentRequest)

        /**
         * 获取用户热币信息
         */
        fun getUserAccountInfo(
            baseRequestParams: BaseRequestParams,
            iNetCommCallback: INetCommCallback<in String>
        )

        /**
         * 获取简单章节信息
         */
        fun getSimpleChapterInfo(
            bookId: String?,
            contentId: String?,
            iNetCommCallback: INetCommCallback<in SimpleChapterBean>
        )

        /**
         * 更新书架记录接口
         */
        fun saveUserBookRead(
            bean: SaveUserBookReadRequestBean,
            iNetCommCallback: INetCommCallback<in String>
        )

        /**
         * 打赏作者
         */
        fun saveGiveReward(
            giveRewardBean: UserRewardBodyRequest,
            iNetCommCallback: INetCommCallback<in String>
        )

        /**
         * 加入书架
         */
        fun addBookCase(bean: AddBookCaseRequestBean, iNetCommCallback: INetCommCallback<in String>)


        /**
         * 打赏作者
         */
        fun rewardAuthor(
            authorShippingBean: DynamicBodyRequest,
            iNetCommCallback: INetCommCallback<in String>
        )

        /**
         * 保存段评
         */
        fun saveParagraph(
            bookDuanReviewRequestBean: BookDuanReviewRequestBean,
            iNetCommCallback: INetCommCallback<in SaveParagraphBean>
        )

        /**
         * 获取段评
         */
        fun chapterCommentNum(
            bean: ParagraphChapterNumRequestBean,
            iNetCommCallback: INetCommCallback<in List<BookCommentBean>>
        )

        /**
         * 购买章节
         */
        fun addBuyChapter(
            bean: AddBuyChapterRequestBean,
            addBuyResponseCallback: AddBuyResponseCallback<Int?>
        )

    }

    /**
     * These are the only view methods the contract declares; chapter content arrives as a
     * ChapterContentBean that may be null.
     */
    interface View : BaseContract.BaseView {
        fun showContent(chapter: ChapterContentBean?)
        /**
         * errorMsg and url are nullable, so implementations must handle missing values.
         */
        fun showError(errorMsg: String?, errorCode: Int, url: String?)

    }
}
