/*
 * Drives the screen for writing one chapter of a book. It loads an existing chapter or draft into
 * a rich-text editor, tracks the title, body text and inline images, and then either saves a draft
 * or hands the finished request to the publish screen. Intent extras read in initView set the mode
 * (mType 0, 1 or 2). Modes 1 and 2 fetch content, which arrives in onSuccessful and is rebuilt
 * through setRestoreDraftContent and restoreDraft. Images live in three parallel lists that are
 * kept index-aligned. Before any save or publish, setSaveDraft serializes the editor and
 * setBodyRequest copies that and the form state into userBodyRequest.
 */
package com.selnerex.panda.ui.user.activity.work;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellefen.common.network.Environment;
import com.tellefen.common.network.user.UserHttpClient;
import com.tellefen.common.network.user.request.UserAddChapterInfoRequest;
import com.tellefen.common.utils.JsonUtils;
import com.tellefen.common.utils.ToastUtils;
import com.tellefen.common.utils.UserUploadPicUtils;
import com.tellefen.model.dynamic.DynamicPhotoPickerCheckBean;
import com.tellefen.model.user.UserMyChapterInfoBean;
import com.google.gson.Gson;
import com.selnerex.config.tool.RefreshEvent;
import com.selnerex.config.tool.SoftKeyboardUtils;
import com.selnerex.panda.R;
import com.selnerex.panda.fishballbase.BaseActivity;
import com.selnerex.panda.richeditor.RichEditText;
import com.selnerex.panda.richeditor.callback.OnImageClickListener;
import com.selnerex.panda.richeditor.model.BlockImageSpanVm;
import com.selnerex.panda.richeditor.model.DraftEditorBlock;
import com.selnerex.panda.richeditor.model.MyChapterDraftBean;
import com.selnerex.panda.richeditor.model.MyImageVm;
import com.selnerex.panda.richeditor.model.RichEditorBlock;
import com.selnerex.panda.richeditor.span.BlockImageSpan;
import com.selnerex.panda.ui.dynamic.activity.DynamicPhotoPickerActivity;
import com.selnerex.panda.ui.dynamic.activity.DynamicPhotoPreviewActivity;
import com.selnerex.panda.ui.main.dialog.BaseTwoBtnDialog;
import com.selnerex.panda.ui.user.dialog.UserChapterTypeDialog;
import com.selnerex.panda.util.EmojiUtils;
import com.selnerex.panda.view.HomeContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is its own network callback through onSuccessful and onFail, and its own listener
 * for the two-button dialog. It also passes itself to insertBlockImage, so its setImageSpan
 * handles each newly inserted image span.
 */
public class UserUploadChapterActivity extends BaseActivity implements HomeContract.InsertSpanView, HomeContract.BaseDialogTwoBtnView {

    /**
     * Only 1023 (volume chooser) and 1024 (photo picker) are started and matched in
     * onActivityResult.
     */
    private int REQUEST_TYPE_CODE = 1022;
    private int REQUEST_BELONG_CODE = 1023;
    private int REQUESR_PICKER_CODE = 1024;
    private boolean isMoney = false;
    /**
     * mType is also sent as uploadStatus, and it decides which id setBodyRequest puts into the
     * request.
     */
    public int mType = 0;   //0新增批注章节 1更新批注章节  2草稿编辑
    /**
     * Set true just before a restored draft image is inserted and false before a freshly uploaded
     * one; setInsertImageData copies it into the span view model.
     */
    public boolean isFromDraft = false;
    private String mBookId, mContentId, mDraftId;
    private String mBookTitle;
    private int mBookState;
    private int mState;
    /**
     * When this is 1, the save-draft button is hidden.
     */
    private int mNoAddChpater;
    private String mChapter_name;
    /**
     * Volume id, taken from the volume chooser (-1 if the extra is absent) or from fetched chapter
     * info, and sent as a string.
     */
    private int mChapter_id;
    private String mJsonContent;    //草稿原始内容
    /**
     * The text watcher sets this to the editor text with all whitespace removed, so its length is
     * the shown word count; restoreDraft sets it to the raw editor text instead.
     */
    private String realInput;   //处理后内容
    @BindView(R.id.textView_rightBtn2)
    public TextView textViewRightBtn2;
    @BindView(R.id.relativeLayout_editBottomView)
    public RelativeLayout relativeLayoutEditBottomView;
    @BindView(R.id.relativeLayout_bottomView)
    public RelativeLayout relativeLayoutBottomView;
    @BindView(R.id.textView_chapter_type)
    public TextView textViewChapterType;
    /**
     * Scratch list that holds only the newest uploaded image before it is appended to
     * mAllCheckImageList.
     */
    private ArrayList<DynamicPhotoPickerCheckBean> mCheckImageList = new ArrayList<>();
    @BindView(R.id.editText_input_chapter_title)
    public EditText editTextInputChapterTitle;
    @BindView(R.id.textView_chapterName)
    public TextView textViewChapterName;
    @BindView(R.id.relativeLayout_chapter_belong)
    public RelativeLayout relativeLayoutChapterBelong;
    @BindView(R.id.editor_chapter_content)
    public RichEditText editorChapterContent;
    @BindView(R.id.textView_baseTitle)
    public TextView textViewBaseTitle;
    @BindView(R.id.textView_rightBtn)
    public TextView textViewRightBtn;
    @BindView(R.id.textView_settingMoney)
    public TextView textViewSettingMoney;
    /**
     * Set false while onViewClicked runs and restored at its end.
     */
    private boolean clickAble = true;
    private UserAddChapterInfoRequest userBodyRequest;
    /**
     * 0 when saving a draft, 1 when publishing; copied into the request's type field.
     */
    private int uploadType;
    private BaseTwoBtnDialog baseTwoBtnDialog;
    /**
     * Every image in the editor with its insert position. It must stay index-aligned with
     * blockImageSpanVmList and blockImageSpanList, because delete and repositioning address all
     * three by the same index.
     */
    private ArrayList<DynamicPhotoPickerCheckBean> mAllCheckImageList;
    private ArrayList<BlockImageSpanVm> blockImageSpanVmList;
    /**
     * URLs from the last image upload; only element 0 is used. It stays null until the first
     * upload, and that gates position shifting in setImageSpan.
     */
    private ArrayList<String> picList;
    /**
     * File names rebuilt by setFileNameList. Its size caps picking at 8 images, and it is passed
     * to the preview screen.
     */
    private ArrayList<String> mFileNameList;
    private ArrayList<BlockImageSpan> blockImageSpanList;
    /**
     * Editor cursor recorded when an upload result arrives; setImageSpan measures how much text
     * the insertion added against it.
     */
    private int mOldSelection;
    private int mInputLength;
    private UserMyChapterInfoBean mUserMyChapterInfoBean;


    /**
     * Maps each editor block one-to-one into its draft form, copying the type, text, inline styles
     * and the span object. The cast assumes any image payload is a MyImageVm.
     */
    private List<DraftEditorBlock> convertEditorContent(List<RichEditorBlock> richBlockList) {
        ArrayList<DraftEditorBlock> draftEditorBlockList = new ArrayList<>();
        for (RichEditorBlock block : richBlockList) {
            DraftEditorBlock draftEditorBlock = new DraftEditorBlock();
            draftEditorBlock.setImage((MyImageVm) block.getBlockImageSpanObtainObject());
            draftEditorBlock.setBlockType(block.getBlockType());
            draftEditorBlock.setInlineStyleEntities(block.getInlineStyleEntityList());
            draftEditorBlock.setText(block.getText());
            draftEditorBlockList.add(draftEditorBlock);
        }
        return draftEditorBlockList;
    }

    /**
     * Turns stored plain text, not draft JSON, into normal-text blocks, one per line, with an
     * empty block for each separator. If the text holds a literal backslash followed by n it
     * splits on that pair, otherwise on real newlines. With real newlines, "a" newline "b" gives
     * the blocks a, empty, b. Empty blocks for leading and trailing separators are added before
     * the split text.
     */
    private List<DraftEditorBlock> getGsonBean(String contentJson) {
        List<DraftEditorBlock> list = new ArrayList<>();
        // These defaults are always overwritten by the branch below. sp is the regex form of spli
        // used by split.
        String spli = "\\n";
        String sp = "\\\\n";
        if (contentJson.contains("\\n")) {
            spli = "\\n";
            sp = "\\\\n";
        } else {
            spli = "\n";
            sp = "\\n";
        }
        if (contentJson.contains(spli)) {
            // Text that is exactly one separator yields a single empty block.
            if (spli.length() == contentJson.length()) {
                list.add(getBean(""));
            } else {
                while (contentJson.startsWith(spli)) {
                    list.add(getBean(""));
                    if (spli.length() == contentJson.length()) {
                        contentJson = "";
                    } else {
                        contentJson = contentJson.substring(spli.length());
                    }
                }
                while (contentJson.endsWith(spli)) {
                    list.add(getBean(""));
                    if (spli.length() == contentJson.length()) {
                        contentJson = "";
                    } else {
                        contentJson = contentJson.substring(0, contentJson.length() - spli.length());
                    }
                }
                // Text made only of separators stops here with just the empty blocks.
                if (contentJson.isEmpty()) {
                    return list;
                }
                String[] lists = contentJson.split(sp);
                for (int i = 0; i < lists.length; i++) {
                    if (i != 0) {
                        list.add(getBean(""));
                    }
                    list.add(getBean(lists[i]));
                }
            }
        } else {
            list.add(getBean(contentJson));
        }
        return list;
    }

    /**
     * Builds a normal-text block holding the given line.
     */
    private DraftEditorBlock getBean(String content) {
        DraftEditorBlock draftEditorBlock = new DraftEditorBlock();
        draftEditorBlock.setText(content);
        draftEditorBlock.setBlockType("block_normal_text");
        return draftEditorBlock;
    }

    /**
     * Derives the plain-text form of a serialized draft by joining every block's text with a
     * newline. For blocks x and y it gives x, newline, y. Empty input returns empty, and a null
     * parse result returns the input unchanged.
     */
    private String preContent(String contentJson) {
        String content = contentJson;
        if (contentJson.isEmpty()) {
            return "";
        }
        MyChapterDraftBean myChapterDraftBean = new Gson().fromJson(contentJson, MyChapterDraftBean.class);
        if (myChapterDraftBean != null) {
            List<DraftEditorBlock> list = myChapterDraftBean.getList();
            StringBuffer bf = new StringBuffer();
            boolean first = true;
            for (DraftEditorBlock block : list) {
                if (!first) {
                    bf.append("\n");
                } else {
                    first = false;
                }
                bf.append(block.getText());
            }
            content = bf.toString();
        }
        return content;
    }

    /**
     * Clears the editor and replays the blocks in order. Headline, normal and quote blocks go in
     * as text with their inline styles. Image blocks with a non-empty path are recorded in
     * mAllCheckImageList at their saved position and then inserted as image spans marked as coming
     * from a draft. Any other block type is skipped.
     */
    private void restoreDraft(List<DraftEditorBlock> list) {
        editorChapterContent.clearContent();

        for (DraftEditorBlock block : list) {
            switch (block.getBlockType()) {
                case "block_headline":
                case "block_normal_text":
                case "block_quote":
                    RichEditorBlock richEditorBlock = new RichEditorBlock();
                    richEditorBlock.setBlockType(block.getBlockType());
                    richEditorBlock.setText(block.getText());
                    richEditorBlock.setInlineStyleEntityList(block.getInlineStyleEntities());
                    editorChapterContent.insertBlockText(richEditorBlock);
                    break;
                case "image":
                    if (block.getImage() != null) {
                        if (mAllCheckImageList == null) {
                            mAllCheckImageList = new ArrayList<>();
                        }
                        if (!TextUtils.isEmpty(block.getImage().getPath())) {
                            mAllCheckImageList.add(new DynamicPhotoPickerCheckBean(block.getImage().getPath(), -1, block.getImage().getInputPos()));
                            if (mAllCheckImageList != null && mAllCheckImageList.size() > 0) {
                                isFromDraft = true;
                                setInsertImageData(block.getImage(), block.getImage().getPath(), block.getImage().getInputPos());
                            }
                        }
                    }
                    break;
            }
        }
        // Takes the rebuilt editor text after all inserts so the request word count reflects the
        // restored content.
        realInput = editorChapterContent.getEditableText().toString();

    }

    /**
     * Fills the request, which is created once and then reused, from the current form state. Only
     * mode 1 sets checkContentId and only mode 2 sets draftId. content is derived from
     * mJsonContent, so setSaveDraft must run first. If realInput is "abc", wordsCount is "3"; if
     * it is empty, wordsCount is "0".
     */
    private void setBodyRequest() {
        if (userBodyRequest == null) {
            userBodyRequest = new UserAddChapterInfoRequest();
        }
        userBodyRequest.uploadStatus = mType;
        userBodyRequest.checkBookId = mBookId;
        if (mType == 1) {
            userBodyRequest.checkContentId = mContentId;
        } else if (mType == 2) {
            userBodyRequest.draftId = mDraftId;
        }
        userBodyRequest.type = uploadType;
        userBodyRequest.title = editTextInputChapterTitle.getText().toString();
        userBodyRequest.volumeId = mChapter_id + "";
        userBodyRequest.volumeTitle = mChapter_name;
        userBodyRequest.wordsCount = !TextUtils.isEmpty(realInput) ? realInput.length() + "" : "0";
        userBodyRequest.contentJson = mJsonContent;
        userBodyRequest.content = preContent(mJsonContent);
        // "0" when the type label reads the body string, and "1" for any other label.
        userBodyRequest.contentType = textViewChapterType.getText().toString().equals(getString(R.string.body)) ? "0" : "1";
        userBodyRequest.bookState = mBookState;
        userBodyRequest.sort = mUserMyChapterInfoBean != null ? mUserMyChapterInfoBean.sort : 0;
    }

    /**
     * Serializes the editor blocks into mJsonContent as a MyChapterDraftBean. This is the same
     * shape setRestoreDraftContent parses. With an empty editor, mJsonContent keeps its previous
     * value.
     */
    private void setSaveDraft() {
        List<RichEditorBlock> richEditorBlockList = editorChapterContent.getContent();
        if (richEditorBlockList.size() > 0) {
            List<DraftEditorBlock> draftEditorBlockList = convertEditorContent(richEditorBlockList);
            MyChapterDraftBean bean = new MyChapterDraftBean();
            bean.setList(draftEditorBlockList);
            mJsonContent = JsonUtils.INSTANCE.fastBean2Json(bean);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_upload_chapter_activity;
    }

    @Override
    public boolean immersiveToolBar() {
        return false;
    }

    /**
     * Reads the mode and ids from the intent, styles the status bar, starts the fetch for modes 1
     * and 2, and wires the two watchers that keep the word count and the publish-button highlight
     * current.
     */
    @Override
    public void initView() {
        if (getIntent() != null) {
            mType = getIntent().getIntExtra("type", 0);
            mBookId = getIntent().getStringExtra("bookId");
            mBookTitle = getIntent().getStringExtra("bookTitle");
            mContentId = getIntent().getStringExtra("contentId");
            mDraftId = getIntent().getStringExtra("draftId");
            mBookState = getIntent().getIntExtra("bookState", 0);
            mState = getIntent().getIntExtra("state", 0);
            mNoAddChpater = getIntent().getIntExtra("noAddChpater", 0);
        }

        textViewRightBtn2.setVisibility(mNoAddChpater == 1 ? View.GONE : View.VISIBLE);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.color_F9F9F9));
        }

        // The counter shows zero until the editor watcher first runs.
        textViewBaseTitle.setText("0" + getString(R.string.word));
        // Types 1 and 2 load existing content. The results arrive in onSuccessful as codes
        // USER_CHECK_CHAPTER_INFO and USER_CHECK_DRAFT_INFO. The title cursor stays hidden until
        // the title is tapped.
        if (mType != 0) {
            editTextInputChapterTitle.setCursorVisible(false);
            if (mType == 1) {
                UserHttpClient.getInstance().checkChapterInfo(this, listCompositeDisposable, this, true, mContentId, mBookId);
            } else if (mType == 2) {    //草稿章节
                UserHttpClient.getInstance().checkDraftInfo(this, listCompositeDisposable, this, true, mDraftId, mBookId);
            }
        }
        // Title edits re-run the publish-button rule, because the editor watcher only fires on
        // body edits.
        editTextInputChapterTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setRightBtn();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editorChapterContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    // Removes spaces, tabs, line breaks, form feeds and HTML space entities, so
                    // only visible characters are counted. A line "ab c" followed by a newline
                    // counts as 3.
                    realInput = s.toString().replaceAll("\u00a0", "")
                            .replaceAll(" ", "")
                            .replaceAll("\u3000", "")
                            .replaceAll("\t", "")
                            .replaceAll("\n\r", "")
                            .replaceAll("\r\n", "")
                            .replaceAll("\r", "")
                            .replaceAll("\n", "")
                            .replaceAll("\f", "")
                            .replaceAll("&nbsp;", "")
                            .replaceAll("&ensp;", "")
                            .replaceAll("&emsp;", "")
                            .replaceAll("&thinsp;", "")
                            .replaceAll(" ", "");
                    textViewBaseTitle.setText(realInput.length() + getString(R.string.word));
                    // The highlight needs a title plus either the body type with more than 500
                    // counted characters, or the other type with at least one.
                    if ((realInput != null && textViewChapterType.getText().toString().equals(getString(R.string.body))
                            && realInput.length() > 500
                            && !TextUtils.isEmpty(editTextInputChapterTitle.getText().toString()))
                            ||
                            (realInput != null && textViewChapterType.getText().toString().equals(getString(R.string.a_person))
                                    && realInput.length() > 0
                                    && !TextUtils.isEmpty(editTextInputChapterTitle.getText().toString())
                            )) {
                        textViewRightBtn.setSelected(true);
                    } else {
                        textViewRightBtn.setSelected(false);
                    }
                } else {
                    textViewRightBtn.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        EmojiUtils.setProhibitEmojilength(editTextInputChapterTitle, 120);
    }


    /**
     * Recomputes the publish-button highlight from the title, the type label and realInput. For
     * the body type with a title, 501 counted characters select the button and 500 do not.
     */
    private void setRightBtn() {
        if (!TextUtils.isEmpty(editTextInputChapterTitle.getText().toString())) {
            if ((realInput != null && textViewChapterType.getText().toString().equals(getString(R.string.body))
                    && realInput.length() > 500)
                    ||
                    (realInput != null && textViewChapterType.getText().toString().equals(getString(R.string.a_person))
                            && realInput.length() > 0)) {
                textViewRightBtn.setSelected(true);
            } else {
                textViewRightBtn.setSelected(false);
            }
        } else {
            textViewRightBtn.setSelected(false);
        }
    }

    /**
     * A volume-chooser result stores the name and id and darkens the label. A picker result starts
     * uploading the picked images.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == android.app.Activity.RESULT_OK && requestCode == REQUEST_BELONG_CODE && data != null) {
            mChapter_name = data.getStringExtra("chapter_name");
            mChapter_id = data.getIntExtra("chapter_id", -1);
            textViewChapterName.setText(mChapter_name);
            textViewChapterName.setTextColor(0xFF333333);
        } else if (resultCode == android.app.Activity.RESULT_OK && requestCode == REQUESR_PICKER_CODE && data != null) {
            ArrayList<DynamicPhotoPickerCheckBean> mImageCameraList = data.getParcelableArrayListExtra("checkImageList");
            if (mImageCameraList != null && mImageCameraList.size() > 0) {
                // Uploads the picked images. The uploaded URLs come back through onSuccessful with
                // code HTTP_GET_IMAGE_UPLOAD.
                UserUploadPicUtils.onSelectFromGalleryResult(this, listCompositeDisposable, this, true, mImageCameraList);
            }
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onFail(String msg, int code, Map params) {
        ToastUtils.showShort(msg);
    }

    /**
     * Dispatches by request code. The four write and delete results show a toast, post a refresh
     * event for the draft or published list, and close the screen. The two fetch results fill the
     * form. An image upload inserts the first returned URL.
     */
    @Override
    public void onSuccessful(Object data, int code, Map params) {
        switch (code) {
            case Environment.USER_ADD_CHAPTER:   //保存草稿
                ToastUtils.showShort(R.string.save_draft_success);
                EventBus.getDefault().post(RefreshEvent.REFRESH_DRAFT_LIST);
                finish();
                break;
            case Environment.USER_UPDATE_DRAFT:   //编辑草稿
                ToastUtils.showShort(R.string.modify_draft_success);
                EventBus.getDefault().post(RefreshEvent.REFRESH_DRAFT_LIST);
                finish();
                break;
            case Environment.USER_DEL_DRAFT:   //删除草稿
                ToastUtils.showShort(R.string.delete_draft_success);
                EventBus.getDefault().post(RefreshEvent.REFRESH_DRAFT_LIST);
                finish();
                break;
            case Environment.USER_DEL_CHAPTER:   //删除章节
                ToastUtils.showShort(R.string.delete_works_success);
                EventBus.getDefault().post(RefreshEvent.REFRESH_PUBLISHLIST);
                finish();
                break;
            case Environment.USER_CHECK_CHAPTER_INFO:    //查询章节
                UserMyChapterInfoBean bean = (UserMyChapterInfoBean) data;
                mUserMyChapterInfoBean = (UserMyChapterInfoBean) data;
                mChapter_id = bean.volumeId;
                // When the title contains the chapter string, it keeps only the text that starts
                // one character after the first match.
                if (bean.title.contains(getString(R.string.chapter))) {
                    bean.title = bean.title.substring(bean.title.indexOf(getString(R.string.chapter)) + 1, bean.title.length());
                }
                editTextInputChapterTitle.setText(bean.title);
                // Moves the cursor to the end of the restored title.
                editTextInputChapterTitle.setSelection(editTextInputChapterTitle.getText().length());
                // contentType 0 maps to the body label; any other value maps to the other label.
                textViewChapterType.setText(getString(bean.contentType == 0 ? R.string.body : R.string.a_person));
                setRestoreDraftContent(bean.content);
                break;
            // Same handling as a chapter fetch, applied to a draft.
            case Environment.USER_CHECK_DRAFT_INFO:
                bean = (UserMyChapterInfoBean) data;
                mUserMyChapterInfoBean = (UserMyChapterInfoBean) data;
                mChapter_id = bean.volumeId;
                if (bean.title.contains(getString(R.string.chapter))) {
                    bean.title = bean.title.substring(bean.title.indexOf(getString(R.string.chapter)) + 1, bean.title.length());
                }
                editTextInputChapterTitle.setText(bean.title);
                editTextInputChapterTitle.setSelection(editTextInputChapterTitle.getText().length());
                textViewChapterType.setText(getString(bean.contentType == 0 ? R.string.body : R.string.a_person));
                setRestoreDraftContent(bean.content);
                break;
            case Environment.HTTP_GET_IMAGE_UPLOAD:    //上传图片返回
                // Only element 0 is read, since the picker is opened with allcheckImageSize 1.
                picList = (ArrayList<String>) data;
                if (mAllCheckImageList != null) {
                    mCheckImageList.clear();
                    mCheckImageList.add(new DynamicPhotoPickerCheckBean(picList.get(0), -1));
                    // Records the cursor before the insert, so setImageSpan can shift older images
                    // by the length the insert added.
                    mOldSelection = editorChapterContent.getSelectionStart();
                    mCheckImageList.get(0).setInputPos(mOldSelection);
                    mAllCheckImageList.addAll(mCheckImageList);
                } else {
                    mAllCheckImageList = new ArrayList<>();
                    mAllCheckImageList.add(new DynamicPhotoPickerCheckBean(picList.get(0), -1));
                    mAllCheckImageList.get(0).setInputPos(editorChapterContent.getSelectionStart());
                }
                // The upcoming span is a fresh upload, not a draft image.
                isFromDraft = false;
                if (picList != null && picList.size() > 0) {
                    setInsertImageData(null, picList.get(0), editorChapterContent.getSelectionStart());
                }
                break;
        }
    }

    /**
     * Accepts both stored formats. Text starting with {"list": is parsed as draft JSON, and
     * anything else is treated as plain text and split by getGsonBean. Empty input or a result
     * with no blocks leaves the editor as it is.
     */
    private void setRestoreDraftContent(String contentJson) {
        if (!TextUtils.isEmpty(contentJson)) {
            List<DraftEditorBlock> draftEditorBlock = new ArrayList<>();
            if (contentJson.startsWith("{\"list\":")) {
                MyChapterDraftBean myChapterDraftBean = new Gson().fromJson(contentJson, MyChapterDraftBean.class);
                draftEditorBlock = myChapterDraftBean.getList();
            } else {
                draftEditorBlock = getGsonBean(contentJson);
            }

            if (draftEditorBlock != null && draftEditorBlock.size() > 0) {
                restoreDraft(draftEditorBlock);
            }
        }
    }

    /**
     * Handles every clickable control on the screen; the clickAble flag gates re-entry.
     */
    @OnClick({R.id.likeIv, R.id.textView_rightBtn, R.id.textView_rightBtn2, R.id.relativeLayout_chapter_type, R.id.imageView_editIcon,
            R.id.editText_input_chapter_title, R.id.relativeLayout_chapter_belong, R.id.imageView_editDelIcon, R.id.textView_settingMoney, R.id.imageView_addPic,
            R.id.imageView_editAddPic})
    public void onViewClicked(View view) {
        if (!clickAble) {
            return;
        }
        clickAble = false;
        switch (view.getId()) {
            case R.id.likeIv:
                finish();
                break;
            case R.id.textView_rightBtn:
                setRightData();
                break;
            case R.id.textView_rightBtn2:   //存草稿
                // A draft needs at least one counted character. The steps run in this order
                // because setBodyRequest reads mJsonContent and uploadType, which the two calls
                // before it set.
                if (realInput == null || (realInput != null && realInput.length() <= 0)) {
                    ToastUtils.showShort(R.string.please_input_draft_content);
                    break;
                }
                setSaveDraft();
                uploadType = 0;
                setBodyRequest();
                UserHttpClient.getInstance().updateDraftInfo(this, listCompositeDisposable, this, true, userBodyRequest);
                break;
            case R.id.relativeLayout_chapter_type:
                // The content type cannot be changed for an existing chapter (mode 1).
                if (mType != 1) {
                    // Opens the type dialog with the current choice preselected: 0 for body, 1
                    // otherwise.
                    UserChapterTypeDialog chapterTypeDialog = new UserChapterTypeDialog(this, textViewChapterType.getText().toString().equals(getString(R.string.body)) ? 0 : 1);
                    chapterTypeDialog.setGetChapterTypeClickInterface(position -> {
                        textViewChapterType.setText(getString(position == 0 ? R.string.body : R.string.a_person));
                        setRightBtn();
                    });
                    chapterTypeDialog.show();
                }
                break;
            case R.id.relativeLayout_chapter_belong:    //所属分卷
                // The book id is passed only when present; the chosen volume comes back through
                // REQUEST_BELONG_CODE.
                Intent intent = new Intent(UserUploadChapterActivity.this, UserChooseSubsectionActivity.class);
                if (!TextUtils.isEmpty(mBookId)) {
                    intent.putExtra("bookId", mBookId);
                }
                startActivityForResult(intent, REQUEST_BELONG_CODE);
                break;
            case R.id.editText_input_chapter_title:
                // Reveals the title cursor, which initView hid for modes 1 and 2.
                editTextInputChapterTitle.setCursorVisible(true);
                SoftKeyboardUtils.showSoftKeyboard(editTextInputChapterTitle);
                break;
            case R.id.imageView_editDelIcon:
                // The dialog is built once with this activity as its listener and then reused. Its
                // wording depends on whether a chapter or a draft is being deleted.
                if (baseTwoBtnDialog == null) {
                    baseTwoBtnDialog = new BaseTwoBtnDialog(this, this, 2);
                }
                baseTwoBtnDialog.setTitleContent(getString(mType == 1 ? R.string.confirm_delete_chapter : R.string.confirm_delete_draft),
                        getString(R.string.delete_no_restore), getString(R.string.main_cancel_txt), getString(R.string.confirm));
                baseTwoBtnDialog.show();
                break;
            case R.id.imageView_editIcon:
                editorChapterContent.setCursorVisible(true);
                SoftKeyboardUtils.showSoftKeyboard(editorChapterContent);
                break;
            case R.id.textView_settingMoney:
                // Toggles isMoney and the button's selected state together.
                if (!isMoney) {
                    isMoney = true;
                    textViewSettingMoney.setSelected(true);
                } else {
                    isMoney = false;
                    textViewSettingMoney.setSelected(false);
                }
                break;
            case R.id.imageView_addPic:
            case R.id.imageView_editAddPic:
                // The picker opens only while fewer than 8 file names are tracked, and each pick
                // is limited to one image.
                if (mFileNameList == null || (mFileNameList != null && mFileNameList.size() < 8)) {
                    Intent intent1 = new Intent(UserUploadChapterActivity.this, DynamicPhotoPickerActivity.class);
                    intent1.putExtra("allcheckImageSize", 1);
                    startActivityForResult(intent1, REQUESR_PICKER_CODE);
                } else {
                    ToastUtils.showShort(R.string.maximum_select_8_images);
                }
                break;
        }
        clickAble = true;
    }

    @Override
    public void leftClick(int id) {

    }

    /**
     * Validates in this order: title, content JSON, then the length rule for the chosen type,
     * showing a toast for the first failure. For the body type, 499 counted characters are
     * rejected and 500 pass. On success it builds the request with uploadType 1 and opens
     * UserChapterPublishActivity with it.
     */
    private void setRightData() {
        setSaveDraft();
        if (TextUtils.isEmpty(editTextInputChapterTitle.getText().toString())) {
            ToastUtils.showShort(R.string.please_input_chapter_name);
        } else if (TextUtils.isEmpty(mJsonContent)) {
            ToastUtils.showShort(R.string.please_input_chapter_content);
        } else if (textViewChapterType.getText().toString().equals(getString(R.string.body)) && (realInput == null || (realInput != null && realInput.length() < 500))) {
            ToastUtils.showShort(R.string.please_input_least_500_words);
        } else if (textViewChapterType.getText().toString().equals(getString(R.string.a_person)) && (realInput == null || (realInput != null && realInput.length() <= 0))) {
            ToastUtils.showShort(R.string.please_person_content);
        } else {
            uploadType = 1;
            setBodyRequest();
            Intent intent = new Intent(UserUploadChapterActivity.this, UserChapterPublishActivity.class);
            intent.putExtra("bookTitle", mBookTitle);
            intent.putExtra("chapterInfo", userBodyRequest);
            startActivity(intent);
        }

    }

    /**
     * Confirming the delete dialog removes the chapter in mode 1 and the draft in any other mode.
     */
    @Override
    public void rightBtnClick(int id) {
        if (mType == 1) {
            UserHttpClient.getInstance().delChapterInfo(this, listCompositeDisposable, this, false, mContentId, mBookId, mState);
        } else {
            UserHttpClient.getInstance().delDraftInfo(this, listCompositeDisposable, this, false, mDraftId, mBookId);
        }
    }

    @Override
    public boolean showToolBar() {
        return false;
    }

    /**
     * Registers each new image span and attaches preview and delete handlers. Older images at or
     * after the insert point are then shifted by the length the insert added, so their positions
     * still match the text. For example, mOldSelection 10 with the cursor now at 12 gives
     * mInputLength 2, so an image at 15 moves to 17 and one at 5 stays. Finally the three lists
     * are sorted and the file names are rebuilt.
     */
    @Override
    public void setImageSpan(BlockImageSpan blockImageSpan) {
        if (blockImageSpanList == null) {
            blockImageSpanList = new ArrayList<>();
        }
        if (blockImageSpan != null) {
            blockImageSpanList.add(blockImageSpan);
            blockImageSpan.setOnClickListener(new OnImageClickListener() {
                @Override
                public void onClick(MyImageVm body) {
                    Intent intent = new Intent(UserUploadChapterActivity.this, DynamicPhotoPreviewActivity.class);
                    intent.putExtra("fileNameData", mFileNameList);
                    // Finds the preview start index by matching the tapped image's insert
                    // position.
                    for (DynamicPhotoPickerCheckBean bean : mAllCheckImageList) {
                        if (bean.getInputPos() == body.getInputPos()) {
                            intent.putExtra("position", mAllCheckImageList.indexOf(bean));
                            break;
                        }
                    }
                    startActivity(intent);
                }

                @Override
                public void onDelClick(String path, int inputPos) {
                    if (!TextUtils.isEmpty(path)) {
                        setImageDelData(inputPos);
                    }
                }
            });
        }

        mInputLength = editorChapterContent.getSelectionStart() - mOldSelection;
        // picList is null until the first upload, so spans restored from a draft before any upload
        // keep their saved positions.
        if (picList != null) {
            for (DynamicPhotoPickerCheckBean bean : mAllCheckImageList) {
                // The last entry is the image just appended, so it is excluded from shifting.
                if (bean != mAllCheckImageList.get(mAllCheckImageList.size() - 1) && bean.getInputPos() >= mOldSelection) {
                    bean.setInputPos(bean.getInputPos() + mInputLength);
                    setImgeSpanData(bean);
                }
            }
        }

        // Each list is sorted by its own type's natural ordering; index alignment depends on all
        // three ending in matching order.
        if (mAllCheckImageList != null) {
            Collections.sort(mAllCheckImageList);
        }
        if (blockImageSpanVmList != null) {
            Collections.sort(blockImageSpanVmList);
        }
        if (blockImageSpanList != null) {
            Collections.sort(blockImageSpanList);
        }
        setFileNameList();
    }

    //图片删除回调
    private void setImageDelData(int inputPos) {
        if (mAllCheckImageList != null && mAllCheckImageList.size() > 0) {
            for (DynamicPhotoPickerCheckBean bean : mAllCheckImageList) {
                if (bean.getInputPos() == inputPos) {
                    // The index is read before the bean itself is removed, so all three removals
                    // hit the same slot.
                    blockImageSpanVmList.remove(mAllCheckImageList.indexOf(bean));
                    blockImageSpanList.remove(mAllCheckImageList.indexOf(bean));
                    mAllCheckImageList.remove(bean);
                    break;
                }
            }
        }
        setFileNameList();
    }

    //特殊样式修改规整数据
    private void setImgeSpanData(DynamicPhotoPickerCheckBean picBean) {
        BlockImageSpanVm vm = blockImageSpanVmList.get(mAllCheckImageList.indexOf(picBean));
        BlockImageSpan blockImageSpan = blockImageSpanList.get(mAllCheckImageList.indexOf(picBean));
        MyImageVm body = (MyImageVm) vm.getSpanObject();
        body.setInputPos(picBean.getInputPos());
        body.setPath(picBean.getCheckFileName());
        vm.setSpanObject(body);
        blockImageSpan.initData(vm);
    }

    /**
     * Wraps the image in a view model, reusing a draft's MyImageVm when one is given. It appends
     * the view model to blockImageSpanVmList and asks the editor to insert it, passing this
     * activity for the span callback. An empty path inserts nothing.
     */
    private void setInsertImageData(MyImageVm body, String imgPath, int inpuPos) {
        if (body == null) {
            body = new MyImageVm(imgPath, inpuPos);
        }
        if (!TextUtils.isEmpty(imgPath)) {
            BlockImageSpanVm vm = new BlockImageSpanVm<>(body, 338, 414);
            vm.setFromDraft(isFromDraft);
            if (blockImageSpanVmList == null) {
                blockImageSpanVmList = new ArrayList<>();
            }
            blockImageSpanVmList.add(vm);
            editorChapterContent.insertBlockImage(this, imgPath, vm);
        }
    }

    /**
     * Rebuilds mFileNameList in the current order of mAllCheckImageList, placing each name at its
     * bean's index. mAllCheckImageList must already exist when this is called.
     */
    private void setFileNameList() {
        if (mFileNameList != null) {
            mFileNameList.clear();
        } else {
            mFileNameList = new ArrayList<>();
        }
        if (mAllCheckImageList.size() > 0) {
            for (DynamicPhotoPickerCheckBean bean : mAllCheckImageList) {
                mFileNameList.add(mAllCheckImageList.indexOf(bean), bean.getCheckFileName());
            }
        }
    }
}
