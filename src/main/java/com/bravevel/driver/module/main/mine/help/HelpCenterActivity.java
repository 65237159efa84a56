/*
 * Help center screen. onCreate inflates and binds the layout, injects a HelpCenterPresenter
 * through the help component, sets up a vertical list of FAQ problems, sets the listener check
 * row's visibility from the driver type in the launch intent, and then starts the presenter. The
 * presenter reports back through showProblems, which fills the adapter and toggles the tag header.
 * Tapping a problem opens its detail, and the four fixed rows lead to listener check, a customer
 * service call, or the presenter's feedback and upload error actions.
 */
package com.bravevel.driver.module.main.mine.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.adapter.OnClickListener;
import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.data.entity.ProblemEntity;
import com.bravevel.driver.module.main.mine.help.check.ListenerCheckActivity;
import com.bravevel.driver.module.main.mine.help.dragger.DaggerHelpCenterComponent;
import com.bravevel.driver.module.main.mine.help.dragger.HelpCenterModule;
import com.bravevel.driver.module.vo.FaqVO;
import com.bravevel.driver.util.Navigate;
import com.bravevel.driver.util.SysConfigUtils;

import java.util.List;

import javax.inject.Inject;

public class HelpCenterActivity extends BaseActivity implements HelpCenterContract.View {
    @BindView(R.id.tv_tag)
    TextView mTvTag;
    LinearLayoutManager layoutManager;
    FaqAdapter adapter;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.rl_listener_check)
    RelativeLayout rlListenercheck;

    @Inject
    HelpCenterPresenter presenter;

    /**
     * Stores the driver type under LOGIN_DRIVER_TYPE, the key that updateListenerCheckVisibility
     * reads back with a default of 1.
     */
    public static void start(Context context, int loginDriverType) {
        Intent starter = new Intent(context, HelpCenterActivity.class);
        starter.putExtra("LOGIN_DRIVER_TYPE", loginDriverType);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
        // Binding must follow setContentView so that the required views already exist.
        ButterKnife.bind(this);

        // Injection must finish before presenter.start() below, because presenter stays null until
        // then.
        DaggerHelpCenterComponent.builder()
                .appComponent(Application.getAppComponent())
                .helpCenterModule(new HelpCenterModule(this))
                .build()
                .inject(this);

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);
        adapter = new FaqAdapter(this);
        recycler_view.setAdapter(adapter);
        recycler_view.setNestedScrollingEnabled(false);

        adapter.setOnItemClickListener(new OnClickListener() {
            @Override
            public void onClick(int position, View view, Object data) {
                // The adapter hands back its item as Object; the cast to ProblemEntity holds
                // because FaqAdapter only stores that type.
                onItemClick(position, view, (ProblemEntity) data);
            }
        });

        updateListenerCheckVisibility();

        // Called last, after the adapter exists, so problems delivered to showProblems have a list
        // to land in.
        presenter.start();
    }

    private void onItemClick(int position, View view, ProblemEntity problemEntity) {
        // A null item is ignored; otherwise it is converted to a FaqVO and passed to
        // Navigate.openProblem.
        if(problemEntity != null){
            FaqVO faqVO = FaqVO.createFrom(problemEntity);
            Navigate.openProblem(this,faqVO);
        }
    }

    // The listener check entry is shown for driver type 1 and hidden for driver type 4.
    private void updateListenerCheckVisibility() {
        int loginDriverType = getIntent().getIntExtra("LOGIN_DRIVER_TYPE", 1);
        // Any type other than 1 or 4 leaves the row at the visibility set in the layout.
        if (loginDriverType == 1) {
            rlListenercheck.setVisibility(View.VISIBLE);
        } else if(loginDriverType == 4){
            rlListenercheck.setVisibility(View.GONE);
        }
    }
    @Override
    public boolean isActive() {
        return false;
    }

    @OnClick({R.id.rl_listener_check, R.id.rl_contact_customer_service, R.id.rl_advice_feedback, R.id.rl_upload_error})
    public void onClick(View view) {
        // Dispatches on the view id, matching the four ids listed in @OnClick; any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.rl_listener_check:
                ListenerCheckActivity.start(this);
                break;
            case R.id.rl_contact_customer_service:
                SysConfigUtils.getInstance().callServer(this);
                break;
            case R.id.rl_advice_feedback:
                presenter.submitFeedback();
                break;
            case R.id.rl_upload_error:
                presenter.reportUploadError();
                break;
            default:
                break;
        }
    }


    @Override
    public void showProblems(List<ProblemEntity> problems) {
        // The tag header is shown only when at least one problem exists; a null or empty list
        // hides it.
        if (problems != null && problems.size() > 0) {
            mTvTag.setVisibility(View.VISIBLE);
        } else {
            mTvTag.setVisibility(View.GONE);
        }
        adapter.setAll(problems);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
