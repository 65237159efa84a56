/*
 * Receives the invite-code view and UserRepository through its injected constructor and stores
 * both; it defines no request methods of its own.
 */
package com.bravevel.driver.module.main.mine.invite.invitecode;

import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.user.UserRepository;

import javax.inject.Inject;

/**
 * 邀请码页：邀请码由上一页传入，二维码在页面内生成，没有要请求的数据，
 * 只负责页面的 onStart / onDetach 生命周期。
 */
public class InviteCodePresenter extends BasePresenter implements InviteCodeContract.Presenter {

    private InviteCodeContract.View view;
    private UserRepository userRepository;

    @Inject
    public InviteCodePresenter(InviteCodeContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }
}
