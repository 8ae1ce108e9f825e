/*
 * Shows a make-up sign-in dialog with two day grids, four and three columns wide. Tapping a day
 * toggles its select flag, and use_code_num counts selections across both grids. While that count
 * stays within signCard, the right button reads confirm and type is 1. Above it, or with no cards,
 * type is 2 and the right button offers membership only when showVip is on. setUiBeforShow routes
 * both buttons to the DialogListener, and the flags are set on the beans in the lists the caller
 * passed in.
 */
package com.selnerex.panda.ui.libraries.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellefen.model.libraries.signin.UserSigninDto;
import com.selnerex.config.tool.DeployBean;
import com.selnerex.panda.R;
import com.selnerex.panda.adapter.libraries.signin.RetroactiveAdapter;
import com.selnerex.panda.adapter.libraries.signin.RetroactiveTwoAdapter;
import com.selnerex.panda.ui.main.dialog.BaseDialog;
import com.selnerex.panda.ui.main.dialog.DoubleSelectAnimation;
import com.selnerex.panda.ui.main.dialog.ViewFindUtils;

import java.util.List;

public class LibrariesRetroactiveDialog extends BaseDialog<LibrariesRetroactiveDialog> {
    private static final String TAG = "MakeMoneyTaskDialog";
    private TextView dialogLeftBtn;
    private TextView dialogRightBtn;
    private TextView use_retroactive_code;
    private DialogListener dialogListener;
    private Context mContext;
    /**
     * type is the value handed to right(): 1 while the selection fits within signCard, 2
     * otherwise; it stays at Java's default 0 until a tap, or until signCard being 0 sets it.
     * use_code_num is shared by both grid listeners, so the limit applies to the total across both
     * lists.
     */
    private int type, use_code_num;
    private List<UserSigninDto.DaySignsBean> daySigns, daySignsBeans;
    /**
     * Shown in retroactive_num, passed to both adapters, and used as the ceiling for use_code_num.
     */
    private int signCard;

    public LibrariesRetroactiveDialog(@NonNull Context context,
                                      List<UserSigninDto.DaySignsBean> daySigns,
                                      List<UserSigninDto.DaySignsBean> daySignsBeans,
                                      int signCard) {
        super(context);
        mContext = context;
        this.daySigns = daySigns;
        this.daySignsBeans = daySignsBeans;
        this.signCard = signCard;
    }

    /**
     * Runs when the selection exceeds signCard. With showVip off it only hides the right button
     * and leaves use_retroactive_code as it was; with showVip on it shows the membership button
     * and a hint chosen by whether signCard is 0.
     */
    private void setRetroactiveCodeView() {
        // The VIP offer shows only where the VIP centre is shown (showVip), as everywhere else
        // (RetroactiveDialog, PurchaseSection).
        if (!DeployBean.INSTANCE.getShowVip()){
            dialogRightBtn.setVisibility(View.GONE);
        }else {
            dialogRightBtn.setVisibility(View.VISIBLE);
            dialogRightBtn.setText(getContext().getString(R.string.open_membership_text));
            use_retroactive_code.setVisibility(View.VISIBLE);
            if (signCard == 0) {
                use_retroactive_code.setText(getContext().getString(R.string.get_supplementary_hint_text));
            } else {
                use_retroactive_code.setText(getContext().getString(R.string.get_more_supplementary_hint_text));
            }
        }
    }

    @Override
    public View onCreateView() {
        showAnim(new DoubleSelectAnimation());
        // Back presses can't cancel the dialog, so it is left through the two buttons' listeners.
        setCancelable(false);
        View inflate = View.inflate(mContext, R.layout.libraries_retroactive_dialog, null);
        dialogLeftBtn = ViewFindUtils.find(inflate, R.id.dialogLeftBtn);
        dialogRightBtn = ViewFindUtils.find(inflate, R.id.dialogRightBtn);
        RecyclerView rv_sign = ViewFindUtils.find(inflate, R.id.rv_sign);
        TextView retroactive_num = ViewFindUtils.find(inflate, R.id.retroactive_num);
        RecyclerView rv_sign_two = ViewFindUtils.find(inflate, R.id.rv_sign_two);
        use_retroactive_code = ViewFindUtils.find(inflate, R.id.use_retroactive_code);


        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        rv_sign.setLayoutManager(manager);


        GridLayoutManager manager2 = new GridLayoutManager(mContext, 3);
        rv_sign_two.setLayoutManager(manager2);


        // With no cards the dialog starts in type 2 before any tap. Example: signCard 0 and one
        // tapped day gives use_code_num 1 > 0, so setRetroactiveCodeView shows the
        // get_supplementary_hint_text hint.
        if (signCard == 0) {
            use_retroactive_code.setVisibility(View.INVISIBLE);
            retroactive_num.setText("0");
            type = 2;
            if (!DeployBean.INSTANCE.getShowVip()){
                dialogRightBtn.setVisibility(View.GONE);
            }else {
                dialogRightBtn.setVisibility(View.VISIBLE);
                dialogRightBtn.setText(getContext().getString(R.string.open_membership_text));
            }
        } else {
            retroactive_num.setText(signCard + "");
        }

        // The lambda below reads adapter[0] to redraw this grid after each tap.
        final RetroactiveAdapter[] adapter = {new RetroactiveAdapter(R.layout.libraries_retroactive_item, signCard)};
        rv_sign.setAdapter(adapter[0]);

        adapter[0].setNewData(daySigns);
        adapter[0].notifyDataSetChanged();

        adapter[0].addChildClickViewIds(R.id.select);
        adapter[0].setOnItemClickListener((adapter1, view, position) -> {
            if (daySigns.get(position).select) {
                //选中
                daySigns.get(position).select = false;
                use_code_num--;
            } else {
                TextView state = view.findViewById(R.id.tv_state);
                String state_str = state.getText().toString();
                if (state_str.indexOf(getContext().getString(R.string.main_unit_week)) == -1) {
                    //没选中
                    daySigns.get(position).select = true;
                    use_code_num++;
                }
            }
            // Redraws the grid so the item reflects its new select flag.
            adapter[0].notifyDataSetChanged();
            // Example: signCard 2 with one day selected gives type 1, a confirm button, and a
            // label of use_text, then 1, then the unit text. With zero selected the label is
            // hidden, but type is still 1 and confirm stays shown.
            if (signCard >= use_code_num) {
                if (use_code_num == 0) {
                    use_retroactive_code.setVisibility(View.INVISIBLE);
                } else {
                    use_retroactive_code.setVisibility(View.VISIBLE);
                }
                type = 1;
                dialogRightBtn.setVisibility(View.VISIBLE);
                dialogRightBtn.setText(getContext().getString(R.string.main_confirm_txt));
                use_retroactive_code.setText(getContext().getString(R.string.use_text) + use_code_num + getContext().getString(R.string.supplementary_card_unit_text));
            } else {
                type = 2;
                setRetroactiveCodeView();
            }
        });


        // Mirrors the first grid for daySignsBeans, using the same layout and the same signCard.
        final RetroactiveTwoAdapter[] adapter_two = {new RetroactiveTwoAdapter(R.layout.libraries_retroactive_item, signCard)};

        rv_sign_two.setAdapter(adapter_two[0]);
        adapter_two[0].setNewData(daySignsBeans);
        adapter_two[0].notifyDataSetChanged();

        adapter_two[0].addChildClickViewIds(R.id.select);
        adapter_two[0].setOnItemClickListener((adapter12, view, position) -> {
            // Same toggle rules as the first grid, but on daySignsBeans.
            if (daySignsBeans.get(position).select) {
                //选中
                daySignsBeans.get(position).select = false;
                use_code_num--;
            } else {
                TextView state = view.findViewById(R.id.tv_state);
                String state_str = state.getText().toString();
                if (state_str.indexOf(getContext().getString(R.string.main_unit_week)) == -1) {
                    //没选中
                    daySignsBeans.get(position).select = true;
                    use_code_num++;
                }
            }
            adapter_two[0].notifyDataSetChanged();

            // Compares the combined total. Example: signCard 1 with one day selected in each grid
            // gives 2 > 1, so type becomes 2.
            if (signCard >= use_code_num) {
                if (use_code_num == 0) {
                    use_retroactive_code.setVisibility(View.INVISIBLE);
                } else {
                    use_retroactive_code.setVisibility(View.VISIBLE);
                }
                type = 1;
                dialogRightBtn.setVisibility(View.VISIBLE);
                dialogRightBtn.setText(getContext().getString(R.string.main_confirm_txt));
                use_retroactive_code.setText(getContext().getString(R.string.use_text) + use_code_num + getContext().getString(R.string.supplementary_card_unit_text));
            } else {
                type = 2;
                setRetroactiveCodeView();
            }
        });
        return inflate;
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void setUiBeforShow() {
        dialogLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogListener.left();
            }
        });
        dialogRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the type set by the latest tap, or by signCard being 0 at creation.
                dialogListener.right(type);
            }
        });
    }

    /**
     * left and right receive the two button taps.
     */
    public interface DialogListener {
        void left();
        void right(int i);
        void close();
    }

}
