/*
 * Runs a contact screen with three panels: list, add and modify. Each panel is driven by a holder
 * object, and the screen switches between them by the view type kept in the presenter. onAttach
 * injects the presenter before onCreateView binds the views, builds the holders around it and
 * calls presenter.onStart, so the holders must never be built before injection. Presenter
 * callbacks through LiaisonContract.View are routed to the holders. Back navigation, the header's
 * right button and contact-picker results become presenter view-type changes or holder updates.
 */
package com.bravevel.driver.module.main.safecenter.liaison;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.module.vo.LiaisonVO;
import com.bravevel.driver.util.ContractUtil;
import com.bravevel.driver.util.EmojiUtil;
import com.bravevel.view.HeadView;

import java.util.List;

import javax.inject.Inject;

public class LiaisonFragment extends BaseFragment implements LiaisonContract.View {

    private static final String TAG = "LiaisonFragment";

    private LiaisonHolderList holderList;
    private LiaisonHolderAdd addHolder;
    private LiaisonHolderModify modifyHolder;

    @BindView(R.id.head_view)
    HeadView headView;

    @BindView(R.id.rl_liaison_list_lay)
    View rlListLay;

    @BindView(R.id.rl_liaison_add_lay)
    View rlAddLay;

    @BindView(R.id.rl_liaison_modify_lay)
    View rlModifyLay;

    @Inject
    LiaisonPresenter presenter;

    /**
     * The argument bundle is empty, and nothing in this class reads arguments.
     */
    public static LiaisonFragment newInstance() {
        Bundle args = new Bundle();
        LiaisonFragment fragment = new LiaisonFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_liaison, container, false);
        ButterKnife.bind(this, rootView);
        // The holders are built after ButterKnife.bind, so the three panel containers are
        // non-null. They are also built after onAttach, so each holder receives the injected
        // presenter.
        holderList = new LiaisonHolderList(rlListLay, presenter, this);
        addHolder = new LiaisonHolderAdd(rlAddLay, presenter, this);
        modifyHolder = new LiaisonHolderModify(rlModifyLay, presenter, this);

        initHeadView();
        initHeadListeners();
        // This call runs only once the holders exist, because view callbacks such as showContacts
        // and showViewType call straight into them.
        presenter.onStart();
        return rootView;
    }

    private void initHeadView() {
        headView.setViewLineVisibility(false);
    }

    private void initHeadListeners() {
        // The header's left button and the activity's back key both go through navigateBack, so
        // they behave the same.
        headView.getLeftView().setOnClickListener(v -> onLeftClick(v));
        headView.setOnRightClickListener(() -> onRightClick());
    }

    private void onLeftClick(View v) {
        Log.v(TAG, "setOnLeftClickListener LeftView =" + presenter.getViewType());
        navigateBack();
    }

    /**
     * The header's right text is visible only in the modify panel (see showViewType), so the
     * submit happens only there.
     */
    final void onRightClick() {
        if (presenter.getViewType() == LiaisonViewType.LIAISON_MODIFY) {
            modifyHolder.submit();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here, before onCreateView, so presenter is set by the time the holders
        // are constructed. LiaisonModule receives this fragment as its view.
        DaggerLiaisonComponent.builder()
                .appComponent(Application.getAppComponent())
                .liaisonModule(new LiaisonModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v(TAG, "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        modifyHolder.releaseDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called by the hosting activity for the system back key.
     */
    public void onActivityBackPressed() {
        Log.v(TAG, "onActivityBackPressed LeftView =" + presenter.getViewType());
        navigateBack();
    }

    /**
     * Modify always returns to the list. Add returns to the list only if the presenter already
     * holds at least one contact. Every other case, including the list panel itself, finishes the
     * activity.
     */
    private void navigateBack() {
        if (presenter.getViewType() == LiaisonViewType.LIAISON_MODIFY) {
            presenter.setViewType(LiaisonViewType.LIAISON_LIST);
        } else if (presenter.getViewType() == LiaisonViewType.LIAISON_ADD && presenter.getContacts().size() > 0) {
            presenter.setViewType(LiaisonViewType.LIAISON_LIST);
        } else {
            getActivity().finish();
        }
    }

    /**
     * The cast assumes the host is a LiaisonActivity. openContactPicker is passed as the callback
     * to run for READ_CONTACTS, together with a string resource as the message.
     */
    public void requestContactPermission() {
        ((LiaisonActivity) getActivity()).requestPermission(new String[]{"android.permission.READ_CONTACTS"},
                this::openContactPicker,
                R.string.contract_permission_needed
        );

    }

    final void openContactPicker() {
        ContractUtil.startContactPicker(getActivity());
    }

    /**
     * Handles the picker result. ContractUtil returns the name at index 0 and the phone at index
     * 1. The values go to the add or modify holder depending on the current panel; in the list
     * panel nothing is filled. Any exception, such as a null intent, is printed and swallowed.
     */
    public void onContactPicked(Intent data) {
        try {
            Uri uri = data.getData();
            Log.v("", "getPhoneList uri=" + uri);
            String[] lst = ContractUtil.readContactNameAndPhone(getActivity(), uri);
            if (lst.length >= 2) {
                Log.v("", "getPhoneList contacts=" + lst[0] + ", phone=" + lst[1]);
            }
            String person_Name = lst[0] == null ? "" : lst[0];
            // Dashes and spaces are removed, e.g. "138-0000 0000" becomes "13800000000".
            String person_Phone = lst[1] == null ? "" : lst[1].replaceAll("-", "").replaceAll(" ", "");
            // This only shows a toast. The name is still passed on, and the add holder's name
            // watcher then clears it (see LiaisonHolderAdd).
            if (EmojiUtil.containsEmoji(person_Name)) {
                toast("暂不支持表情姓名，请手动输入");
            }

            if (presenter.getViewType() == LiaisonViewType.LIAISON_ADD) {
                addHolder.fillContact(person_Name, person_Phone);
            } else if (presenter.getViewType() == LiaisonViewType.LIAISON_MODIFY) {
                modifyHolder.addPhoneInfo(person_Name, person_Phone);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showViewType(LiaisonViewType type) {
        // All three panels are hidden first, so exactly one is visible when the switch ends.
        hideAllViews();
        switch (type) {
            case LIAISON_LIST:
                // Showing the list also makes the presenter reload its contacts (see
                // LiaisonHolderList.setVisible).
                holderList.setVisible(true);
                headView.setTitle(R.string.liaison_head_title);
                headView.getRightTextView().setVisibility(View.GONE);
                break;
            case LIAISON_ADD:
                addHolder.setVisible(true);
                headView.setTitle(R.string.liaison_head_title);
                headView.getRightTextView().setVisibility(View.GONE);
                break;
            case LIAISON_MODIFY:
                modifyHolder.setVisible(true);
                headView.setTitle(R.string.liaison_head_modify);
                headView.getRightTextView().setVisibility(View.VISIBLE);
                break;
        }
    }

    private void hideAllViews() {
        holderList.setVisible(false);
        addHolder.setVisible(false);
        modifyHolder.setVisible(false);
    }

    @Override
    public void showProgress(boolean active) {
        // The add holder acts only on true, when it clears its form and switches to the list.
        // false changes nothing there.
        addHolder.reset(active);
    }

    @Override
    public void showEmpty(boolean active) {
        modifyHolder.showListView(active);
    }

    @Override
    public void showContacts(List<LiaisonVO> liaisonVOs) {
        // A null or empty list selects the add panel. Otherwise the list panel is selected first
        // and then filled.
        if (liaisonVOs == null || liaisonVOs.size() <= 0) {
            presenter.setViewType(LiaisonViewType.LIAISON_ADD);
        } else {
            presenter.setViewType(LiaisonViewType.LIAISON_LIST);
            holderList.showLiaisonList(liaisonVOs);
        }
    }

    @Override
    public void appendContacts(List<LiaisonVO> liaisonVOs) {
        holderList.appendLiaisonList(liaisonVOs);
    }
}
