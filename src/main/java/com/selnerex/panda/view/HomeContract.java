/*
 * Groups the callback interfaces that let dialogs, adapters and fragments report back to the
 * screen that owns them. Each interface is nested and small, so a screen implements only the
 * callbacks it needs and hands itself on as that type. The interfaces carry no state, and all
 * behaviour lives in the implementing screen.
 */
package com.selnerex.panda.view;

import android.widget.ImageView;

import com.tellefen.model.common.BookMark;
import com.tellefen.model.dynamic.DynamicPhotoPickerBean;
import com.tellefen.model.shelf.LocalBookInfoBean;
import com.selnerex.panda.richeditor.span.BlockImageSpan;

import java.util.List;

/**
 * The view contracts that screens hand to their dialogs, adapters and fragments, so these can call
 * back into the screen without knowing its class.
 */
public interface HomeContract {

    /** The two buttons of a two-button dialog; the argument tells which dialog or item asked. */
    interface BaseDialogTwoBtnView {
        void leftClick(int type);

        void rightBtnClick(int type);
    }

    /**
     * One callback per choice, so the implementer needs no value to compare.
     */
    interface UserSexView {
        void checkMale();

        void checkFemale();
    }

    /**
     * Reports a puzzle check only as success or failure, with no detail.
     */
    interface PuzzleView {
        void verifySuccess();

        void verifyFail();
    }

    /**
     * Called by CustomeClickableSpan when a type 5 span is tapped.
     */
    interface VoiceCodeView {
        void setVoiceCodeClick();
    }

    interface PaySuccessView {
        void zfbPaySuccess();
    }

    interface UserChargeView {
        void chargeToMe();

        /**
         * userId names the friend being charged for; chargeToMe needs no id.
         */
        void chargeToFriend(String userId);
    }

    interface DetailsShareView {
        void shareSuccess(String msg);

        void shareError(String msg);

        void bookOther(int type);
    }

    interface DetailsEditView {
        void editDetails();

        void delDetails();
    }

    interface RewardView {
        /**
         * All of a reward's values travel in one call, so the implementer can act without reading
         * anything back from the caller.
         */
        void rewardBtn(int jqCost, int mbCost, String rewardUid, int giftId, int giftNum, String classId,
                       int sourceType, int goldCost);

        void chargeBtn();
    }

    interface CommentRewardNumView {
        void commentNum(int commentNum);

        void rewardNum(int rewardNum);
    }

    /**
     * There are two ways to jump: by chapter order with its content id, or by a saved mark.
     */
    interface ReaderCatalogView {
        void skipToChapter(int chapterOrder, String contentId);

        void skipToMark(BookMark mark);
    }

    /**
     * Shelf books are reported by their position in the list, local books by their bean, either
     * one or many.
     */
    interface BookShelfView {
        void addBookClick(int position);

        void bookClick(int position);

        void bookLongClick(int position);

        void localBookOneClick(LocalBookInfoBean localBookInfoBean);

        void localBookManyClick(List<LocalBookInfoBean> localBookList);

        void localBookOneLongClick();
    }

    interface SearchView {
        void searchHotText(String hotText);
    }

    interface ShelfEditLocalTitleView {
        void editLocalTitle(String title, Integer id, int position);
    }

    interface PhotoPickerView {
        void photoCameraClick();

        void photoCheckBoxClick(DynamicPhotoPickerBean.ListBean listBean, ImageView checkBox);
    }

    interface DynamicFolderClickView {
        void folderItemClick(List<DynamicPhotoPickerBean.ListBean> listBeans, String folderName);
    }

    interface FeedBackItemImageClickView {
        void imageClick(String fileName);
    }

    /**
     * Counts and state changes arrive as separate calls, so the implementer updates one part at a
     * time.
     */
    interface FollowFansNumView {
        void fansNum(int fansNum);

        void followNum(int followNum);

        void isChange(boolean isChange);

        void searchViewState(boolean isVisible);
    }

    interface WorkChapterItemClickView {
        void chapterItemClick(String id, Integer state);
    }

    interface ArtistManageView {
        void artistManageAddClick();

        void artistManageItemClick(int position, int type);
    }

    interface WindVaneView {
        void windVaneItenClick(Integer bookId);
    }

    interface MainScrollListener {
        void mainScroll(boolean isShow);
    }

    interface PublishView {
        void publishDynamic();

        void publishIllustration();

        void publishWork();
    }

    /** The rich-text editor hands each image block it inserts to its screen. */
    interface InsertSpanView {
        void setImageSpan(BlockImageSpan blockImageSpan);
    }
}
