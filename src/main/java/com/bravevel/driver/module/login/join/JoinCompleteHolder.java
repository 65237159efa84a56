/*
 * Controls the final step of the join flow: a panel whose only button closes the hosting activity.
 * It binds to rootView through ButterKnife and shows or hides that view on request. Each time it
 * becomes visible, it refreshes its copy of the presenter's JoinMsgEntity.
 */
package com.bravevel.driver.module.login.join;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.JoinMsgEntity;

public class JoinCompleteHolder {


    /**
     * 完成
     */
    @BindView(R.id.tv_btn_next)
    TextView tvBtnNext;

    private View rootView;
    private JoinFragment fragment;
    private JoinPresenter presenter;
    private JoinMsgEntity joinMsg;

    public JoinCompleteHolder(View rootView, JoinFragment fragment, JoinPresenter presenter) {
        // tvBtnNext is bound from rootView before the other fields are set. The presenter must be
        // non-null, because getJoinMsg() is called at once.
        ButterKnife.bind(this, rootView);
        this.rootView = rootView;
        this.fragment = fragment;
        this.presenter = presenter;
        this.joinMsg = this.presenter.getJoinMsg();
    }

    public void updateVisibility(boolean visibleFlag){
        rootView.setVisibility(visibleFlag ? View.VISIBLE : View.GONE);
        if(visibleFlag){
            this.joinMsg=this.presenter.getJoinMsg();
        }
        // The button is re-enabled on every call, whether the panel is shown or hidden.
        this.tvBtnNext.setEnabled(true);
    }



    @OnClick({R.id.tv_btn_next})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_btn_next://完成
                // Finishing the host activity ends the join flow. This depends on the fragment
                // still being attached, since getActivity() supplies the activity.
                fragment.getActivity().finish();
                break;

        }
    }


}
