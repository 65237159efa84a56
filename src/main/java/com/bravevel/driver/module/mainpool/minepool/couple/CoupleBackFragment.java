/*
 * Shows a text box and a four-column grid of tags, and submits the text together with the selected
 * tag's uuid. Dagger injects the presenter in onAttach, and ButterKnife binds the views in
 * onCreateView. Each onResume calls presenter.onStart, which requests tags, and they come back
 * through showCoupleTags. Every text edit and every new tag choice re-runs updateSubmitState, so
 * submit is enabled only with at least 10 characters and a selected tag. A successful submit
 * closes the host activity.
 */
package com.bravevel.driver.module.mainpool.minepool.couple;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.data.entity.CoupleTagsEntity;
import com.bravevel.driver.util.EmojiUtil;
import com.bravevel.driver.util.Navigate;
import com.bravevel.view.HeadView;

import java.util.List;

import javax.inject.Inject;

public class CoupleBackFragment extends BaseFragment implements CoupleBackContract.View{

    /**
     * Holds the tags and the current selection; getSelectedUuid() returns -1 when nothing is
     * selected, which updateSubmitState treats as "no tag".
     */
    CouplebackAdapter adapter;

    @Inject
    CoupleBackPresenter presenter;

    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tv_tag)
    TextView mTvTag;
    @BindView(R.id.btn_push)
    Button btn_push;

    /**
     * The arguments Bundle is empty; no values are passed in.
     */
    public static CoupleBackFragment newInstance() {
        CoupleBackFragment fragment = new CoupleBackFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_couple_back, container, false);
        // Binding must come first, because initRecyclerView and initListeners both use the bound
        // views.
        ButterKnife.bind(this, rootView);
        initRecyclerView();
        initListeners();
        return rootView;
    }

    /**
     * Lays the tags out four per row, and starts with submit disabled until updateSubmitState sees
     * valid input.
     */
    private void initRecyclerView(){
        adapter = new CouplebackAdapter(getContext());

        recycler_view.setEnabled(false);
        recycler_view.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recycler_view.setAdapter(adapter);
        recycler_view.setNestedScrollingEnabled(false);

        btn_push.setEnabled(false);
    }

    private void initListeners(){
        // The header's right text opens the history screen.
        headView.getRightTextView().setOnClickListener(this::openNavigation);
        et_content.addTextChangedListener(new TextWatcher() {
            //Currently do nothing.
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //Delete emojies
                int end = start + count;
                // The characters just inserted are the new text's range [start, start+count). If
                // any of them is an emoji, the whole inserted chunk is cut out. Example: the text
                // is "ab" and "x😀" is pasted at 2, so start=2, count=3 and end=5; left="ab",
                // right="", the text becomes "ab" and the cursor is put back at 2.
                String text = s.toString().substring(start, end);
                if (EmojiUtil.containsEmoji(text)) {
                    String result = et_content.getText().toString();
                    String left = result.substring(0, start);
                    String right = result.substring(end, result.length());
                    // setText fires this watcher again with the whole new text as the changed
                    // range.
                    et_content.setText(left + right);
                    Selection.setSelection(et_content.getEditableText(), start);
                }

                // Shows the length against 200, e.g. "12/200", and turns red once the length
                // reaches 200.
                tv_account.setText(s.length() + "/200");
                if (s.length() >= 200) {
                    tv_account.setTextColor(getResources().getColor(R.color.app_red));
                } else {
                    tv_account.setTextColor(getResources().getColor(R.color.text_6b7886));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                s.toString();
                // Every edit re-checks whether submit may be enabled.
                updateSubmitState();
            }
        });
        adapter.setOnItemClickListener((position,view,item)-> {
            // Adapter items arrive untyped and are cast to CoupleTagsEntity here.
            onTagSelected(position, view, (CoupleTagsEntity) item);
        });
    }

    private void openNavigation(View v){
        Navigate.openCoupleHistory(getContext());
    }

    private void onTagSelected(int position, View view, CoupleTagsEntity entity) {
        // Acts only on a different tag, so tapping the selected tag again keeps it selected.
        // notifyDataSetChanged rebinds every cell against the new selection.
        if (entity.getUuid() != adapter.getSelectedUuid()) {
            adapter.setSelectedEntity(entity);
            adapter.notifyDataSetChanged();
            updateSubmitState();
        }
    }

    @OnClick({R.id.btn_push,})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_push:
                // Sends only when isFastClick() returns false. The selected uuid goes out as the
                // tagId.
                if(!isFastClick()){
                    Log.v("CoupleBackFragment",
                            "onClick content=" + et_content.getText().toString() + ", selItem=" + adapter.getSelectedUuid());
                    presenter.addCoupleBack(et_content.getText().toString(), adapter.getSelectedUuid());
                }
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injecting in onAttach makes the presenter exist before onResume and the click handler
        // use it. The module is given this fragment as the view.
        DaggerCoupleBackComponent.builder()
                .appComponent(Application.getAppComponent())
                .coupleBackModule(new CoupleBackModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume triggers a fresh tag request, including a return from the history screen.
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.v("", "getDriverInfo onDestroy");
        // Detaches the presenter when the fragment is destroyed.
        presenter.onDetach();
    }

    @Override
    public void showCoupleTags(List<CoupleTagsEntity> tags) {
        // Replaces the adapter's tags with the loaded list.
        adapter.setAll(tags);
    }

    @Override
    public void showSubmitResult(boolean result) {
        // On failure the screen stays open for a retry. On success the activity is finished,
        // unless it is gone or already finishing.
        toast(result ? "提交成功" : "提交失败，请重新提交");
        if (result) {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    private void updateSubmitState() {
        // Disables first, then enables only if all checks pass. Example: 9 characters with a tag
        // stays disabled, while 10 characters with a tag enables submit.
        btn_push.setEnabled(false);
        if (!TextUtils.isEmpty(et_content.getText().toString()) &&
                et_content.getText().toString().length() >= 10 &&
                adapter.getSelectedUuid() != -1) {
            btn_push.setEnabled(true);
        }
    }
}
