/*
 * Shows the illustrator centre by reusing the work-centre layout. initView sets the illustration
 * titles and a welcome line with the account nickname, and hides the second entry. Clicks are
 * dispatched by view id to publishing a new piece, managing illustrations, the profit route or
 * personal info. The manage and personal-info screens are opened with type 1.
 */
package com.selnerex.panda.ui.user.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selnerex.config.global.bean.AccountBean;
import com.selnerex.panda.R;
import com.selnerex.panda.fishballbase.BaseActivity;
import com.selnerex.panda.ui.artist.activity.ArtistPublishActivity;
import com.selnerex.panda.ui.user.activity.illustration.UserIllustrationManageActivity;
import com.selnerex.panda.ui.user.activity.work.UserWorkPersonalInfoActivity;

import java.util.Map;

public class UserIllustrationCenterActivity extends BaseActivity  {


    @BindView(R.id.textView_workTips)
    public TextView textViewWorkTips;
    @BindView(R.id.textView_workTitle1)
    public TextView textViewWorkTitle1;
    @BindView(R.id.textView_workCreatBtn)
    public TextView textViewWorkCreatBtn;
    @BindView(R.id.imageView_workIcon2)
    public ImageView imageViewWorkIcon2;
    @BindView(R.id.textView_workTitle2)
    public TextView textViewWorkTitle2;

    @Override
    public void onSuccessful(Object data, int requestCode, Map map) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.user_work_center_activity;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Title with the back icon and an empty right-hand text.
        setTitleContent(R.drawable.main_black_back_icon, getString(R.string.lllustrator_center), "");
        // The welcome text joins the prefix, the nickname and the suffix with no separator.
        textViewWorkTips.setText(getString(R.string.lllustrator_welcome)+ AccountBean.INSTANCE.getUserNickname()+getString(R.string.add_lllustrator_center));
        textViewWorkTitle1.setText(R.string.lllustrator_manager);
        textViewWorkCreatBtn.setText(R.string.create_new_lllustrator);
        // The second entry's icon and title are hidden, leaving the first and third entries as the
        // visible links.
        imageViewWorkIcon2.setVisibility(View.GONE);
        textViewWorkTitle2.setVisibility(View.GONE);
    }


    /**
     * One handler serves the create button and the icon and title of each of the three entries.
     * The icon and the title of the same entry lead to the same place.
     */
    @OnClick({R.id.textView_workCreatBtn, R.id.imageView_workIcon1, R.id.textView_workTitle1, R.id.imageView_workIcon2, R.id.textView_workTitle2, R.id.imageView_workIcon3, R.id.textView_workTitle3})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.textView_workCreatBtn) {
            startActivity(ArtistPublishActivity.class);
        } else if (viewId == R.id.imageView_workIcon1
                || viewId == R.id.textView_workTitle1) {
            Intent intent = new Intent(this, UserIllustrationManageActivity.class);
            // Type 1 is passed here and to the personal-info screen in the third branch.
            intent.putExtra("type", 1);
            startActivity(intent);
        } else if (viewId == R.id.imageView_workIcon2|| viewId == R.id.textView_workTitle2) {
            //我的收益
            ARouter.getInstance().build("/userCenter/MyProfit").navigation();
        } else if (viewId == R.id.imageView_workIcon3 || viewId == R.id.textView_workTitle3) {
            Intent intent = new Intent(this, UserWorkPersonalInfoActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        }

    }
}
