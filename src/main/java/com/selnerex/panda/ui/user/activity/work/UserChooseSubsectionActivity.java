/*
 * Lets the user pick one volume of a book for the chapter-upload screen, and add or delete
 * volumes. initData requests the volume list for the "bookId" extra. onSuccessful loads that list
 * into mList and the adapter through setAdapterData, and after an add or a delete it requests the
 * list again. Taps on items change each bean's check flag through setCheckList, which leaves at
 * most one volume checked. The complete button returns the checked volume's title and id as the
 * activity result. mList is shared by all the click handlers and is replaced whole on each load.
 */
package com.selnerex.panda.ui.user.activity.work;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellefen.common.network.Environment;
import com.tellefen.common.network.user.UserHttpClient;
import com.tellefen.common.utils.JsonUtils;
import com.tellefen.common.utils.ToastUtils;
import com.tellefen.model.user.UserChooseSubsectionBean;
import com.selnerex.panda.R;
import com.selnerex.panda.adapter.user.UserChooseSubsectionQuickAdapter;
import com.selnerex.panda.fishballbase.BaseActivity;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UserChooseSubsectionActivity extends BaseActivity {

    @BindView(R.id.textView_baseTitle)
    public TextView textViewBaseTitle;
    @BindView(R.id.textView_rightBtn)
    public TextView textViewRightBtn;
    @BindView(R.id.recyclerView_chooseSubsection)
    public RecyclerView recyclerViewChooseSubsection;
    private List<UserChooseSubsectionBean> mList;
    /**
     * Filled from the check flags when complete is pressed. Only its first entry is returned.
     */
    private ArrayList<UserChooseSubsectionBean> mCheckList;
    private UserChooseSubsectionQuickAdapter userChooseSubsectionQuickAdapter;
    /**
     * The book id from the intent, used for every list, add and delete request.
     */
    private String mBookId;

    @Override
    public int getLayoutId() {
        return R.layout.user_choose_subsection_activity;
    }


    @Override
    public boolean showToolBar() {
        return false;
    }


    @Override
    public boolean immersiveToolBar() {
        return false;
    }


    @Override
    public void initData() {
        if (getIntent() != null) {
            mBookId = getIntent().getStringExtra("bookId");
            // The loaded volumes replace mList in setAdapterData when result USER_CHECK_SUBSECTION
            // arrives. The empty list created below is used until then.
            UserHttpClient.getInstance().checkSubsection(this, listCompositeDisposable, this, true, mBookId, 1);
        }
        mList = new ArrayList<>();
        mCheckList = new ArrayList<>();
        if (userChooseSubsectionQuickAdapter == null) {
            // The adapter starts with no data. setAdapterData gives it the loaded list.
            userChooseSubsectionQuickAdapter = new UserChooseSubsectionQuickAdapter(R.layout.user_choose_subsection_item, null);
        }
        recyclerViewChooseSubsection.setAdapter(userChooseSubsectionQuickAdapter);
    }

    @Override
    public void initView() {
        setTitleContent(R.drawable.main_black_back_icon, getString(R.string.choose_volume_classification_text), "");
        textViewBaseTitle.setText(getString(R.string.choose_volume_classification_text));
        textViewRightBtn.setText(R.string.complete_text);
        textViewRightBtn.setBackgroundResource(R.drawable.dynamic_publish_text_check38_btn);
        textViewRightBtn.setTextColor(Color.BLACK);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);// 设置状态栏字体颜色为黑色
        // The white status bar goes with the dark-icon flag set just above. setStatusBarColor
        // exists only from Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.white));
        }
        recyclerViewChooseSubsection.setLayoutManager(new LinearLayoutManager(this));
    }


    @OnClick({R.id.imageView_baseBackBtn, R.id.textView_rightBtn, R.id.textView_addSubsectionBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_baseBackBtn:
                finish();
                break;
            case R.id.textView_rightBtn:
                // The list is rebuilt from the flags on every press, so a volume that was
                // unchecked earlier is not returned. For example, with the second of three volumes
                // checked, its title goes back as "chapter_name" and its id as "chapter_id".
                mCheckList.clear();
                for (UserChooseSubsectionBean bean : mList) {
                    if (bean.isCheck()) {
                        mCheckList.add(bean);
                    }
                }
                if (mCheckList.size() > 0) {
                    Intent intent = new Intent(UserChooseSubsectionActivity.this, UserUploadChapterActivity.class);
                    intent.putExtra("chapter_name", mCheckList.get(0).getVolumeTitle());
                    intent.putExtra("chapter_id", mCheckList.get(0).getVolumeId());
                    // The intent only carries the extras back to the activity that started this
                    // one for a result.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.showShort(R.string.please_select_sub_volume_text);
                }
                break;
            case R.id.textView_addSubsectionBtn:
                // Adding is allowed when the list is empty, or when the first volume's
                // isNullChapter is 1. Any other non-empty list shows the no-add message and
                // returns.
                if (mList != null && mList.size() > 0 && mList.get(0).getIsNullChapter() == 1) {
                } else {
                    if (mList != null && (mList == null || mList.size() != 0)) {
                        ToastUtils.showShort(R.string.no_add_sub_volume_text);
                        return;
                    }
                }
                // The new volume number is the list size plus one, for example volume 1 for an
                // empty list, or volume 3 when two are loaded.
                UserHttpClient.getInstance().addSubsection(this, listCompositeDisposable, this, true, mBookId, mList.size() + 1);
                break;
            default:
                break;
        }
    }

    /**
     * 调用返回参数
     */
    @Override
    public void onSuccessful(Object response, int requestCode, Map requestMap) {
        // USER_CHECK_SUBSECTION is the loaded volume list, USER_ADD_SUBSECTION a volume added, and
        // USER_DEL_SUBSECTION a volume deleted.
        switch (requestCode) {
            case Environment.USER_CHECK_SUBSECTION:
                setAdapterData(response);
                break;
            case Environment.USER_ADD_SUBSECTION:
                ToastUtils.showShort(R.string.new_sub_volume_success_text);
                // Asks for the list again so the new volume appears. The result goes back through
                // USER_CHECK_SUBSECTION into setAdapterData.
                UserHttpClient.getInstance().checkSubsection(this, listCompositeDisposable, this, false, mBookId, 1);
                break;
            case Environment.USER_DEL_SUBSECTION:
                ToastUtils.showShort(R.string.new_sub_volume_delete_text);
                // Asks for the list again after a delete in the same way.
                UserHttpClient.getInstance().checkSubsection(this, listCompositeDisposable, this, false, mBookId, 1);
                break;
            default:
                break;
        }
    }

    private void setAdapterData(Object response) {
        // The response is written out as JSON and read back as a list of beans. The new list
        // replaces mList, so check flags on the old beans no longer count.
        mList = JsonUtils.INSTANCE.json2ArrayByFastJson(JsonUtils.INSTANCE.bean2Json(response), UserChooseSubsectionBean.class);
        userChooseSubsectionQuickAdapter.setNewData(mList);
        // Runs on every load, so the child-click listener is set again each time the list reloads.
        userChooseSubsectionQuickAdapter.addChildClickViewIds(R.id.constraintLayout_choose_subsection_item, R.id.textView_delText);
        userChooseSubsectionQuickAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.constraintLayout_choose_subsection_item:
                        // One volume: tapping it while unchecked selects it. Several volumes:
                        // tapping an unchecked one selects it only if it is at position 0 or 1 and
                        // the first volume's isNullChapter is 0. For example, tapping the third of
                        // three does nothing. Tapping a checked volume unchecks it.
                        if (mList.size() == 1 && !mList.get(position).isCheck() && position == 0) {
                            setCheckList(position);
                        } else {
                            if (mList.size() > 1 && !mList.get(position).isCheck()) {
                                if (mList.get(0).getIsNullChapter() == 0) {
                                    if (position == 0 || position == 1) {
                                        setCheckList(position);
                                    }
                                }
                            } else {
                                // Only the flag is cleared here. mCheckList is rebuilt from the
                                // flags when complete is pressed.
                                if (mList.get(position).isCheck()) {
                                    mList.get(position).setCheck(false);
                                    userChooseSubsectionQuickAdapter.setNewData(mList);
                                    userChooseSubsectionQuickAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                        break;
                    case R.id.textView_delText:
                        // Only the first volume can be deleted, and only while its isNullChapter
                        // is 0. Any other case shows the no-delete message.
                        if (position == 0 && mList.get(0).getIsNullChapter() == 0) {
                            UserHttpClient.getInstance().delSubsection(UserChooseSubsectionActivity.this,
                                    listCompositeDisposable, UserChooseSubsectionActivity.this, true, mList.get(0).getVolumeId());
                        } else {
                            ToastUtils.showShort(R.string.no_delete_sub_volume_text);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Clears every flag and then checks the given position, so at most one volume is checked.
     * mCheckList is set to hold that one bean. mCheckList is created in initData before any tap
     * can reach this method.
     */
    private void setCheckList(int position) {
        Iterator<UserChooseSubsectionBean> iterator = mList.iterator();
        while (iterator.hasNext()) {
            UserChooseSubsectionBean bean = iterator.next();
            bean.setCheck(false);
        }
        mList.get(position).setCheck(true);
        userChooseSubsectionQuickAdapter.setNewData(mList);
        userChooseSubsectionQuickAdapter.notifyDataSetChanged();
        if (mCheckList != null) {
            mCheckList.clear();
        }
        mCheckList.add(mList.get(position));
    }
}
