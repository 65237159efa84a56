/*
 * On start it first shows any rules cached in the repository, then requests them again through
 * withdrawRule and shows the result. Cached data therefore appears at once and is replaced when
 * the response arrives. Load errors go to the shared network-error helper.
 */
package com.bravevel.driver.module.main.mine.wallet.rules;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.entity.WithdrawRuleEntity;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class RulesPresenter extends BasePresenter implements RulesContract.Presenter{

    UserRepository userRepository;

    RulesContract.View  view;

    @Inject
    public RulesPresenter(UserRepository userRepository, RulesContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }


    @Override
    public void onStart() {
        super.onStart();
        loadRulesFromLocal();
        loadRules();
    }

    private void loadRulesFromLocal(){
        List<WithdrawRuleEntity> localEntities = userRepository.getWithdrawRuleFromLocal();
        // A null cache skips the first render, but an empty list is still passed to the view.
        if (localEntities!=null){
            view.showRules(localEntities);
        }
    }

    @Override
    public void loadRules() {

        subscriptions.add(userRepository.withdrawRule()
                .compose(RxUtil.applySchedulers())
                .subscribe( list -> showRules((List) list),
                        e -> onLoadError(e)
                )
        );
    }

    private void showRules(List list){
        view.showRules(list);
    }

    private void onLoadError(Throwable e){
        showNetworkError2(e, R.string.network_error,view,userRepository);
    }
}
