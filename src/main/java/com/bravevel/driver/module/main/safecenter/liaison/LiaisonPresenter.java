/*
 * Presenter for a contacts list screen that loads contacts from UserRepository, keeps the last
 * loaded list and one selected contact, and pushes results to the view. onStart runs the first
 * load, and loadContacts repeats the same request but hands results to appendContacts instead of
 * showContacts. addContact, deleteContact and cancelEdit each send data built from a LiaisonVO or
 * the stored selection. deleteContact takes its uuid from the selection, so selectContact must run
 * before it, while cancelEdit sends an empty uuid when nothing is selected. Each of the five
 * requests is added to subscriptions, goes through RxUtil.applySchedulers, shows the loading view
 * on subscribe and hides it after it terminates.
 */
package com.bravevel.driver.module.main.safecenter.liaison;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.vo.LiaisonVO;
import com.bravevel.network.RequestError;
import com.bravevel.utils.RxUtil;
import com.bravevel.utils.security.EncryptionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * liaisonList is written only in the success handlers of the two list loads, so after a load error
 * the previous list is kept.
 */
public class LiaisonPresenter extends BasePresenter implements LiaisonContract.Presenter {
    private LiaisonContract.View view;
    private UserRepository userRepository;
    private LiaisonViewType viewType;
    /**
     * Last list received from either load. It is null until one succeeds, which getContacts turns
     * into an empty list and updateContact treats as nothing to remove.
     */
    private List<LiaisonVO> liaisonList;
    /**
     * Contact stored by selectContact. deleteContact reads its uuid, cancelEdit sends its uuid or
     * an empty string, and resolveContact returns and clears it.
     */
    private LiaisonVO removeVO;

    @Inject
    public LiaisonPresenter(LiaisonContract.View view, UserRepository UserRepository) {
        this.view = view;
        userRepository = UserRepository;
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.v("LiaisonPresenter"," subscribe ");
        // The start-up load goes through showContacts, so the view gets a full list, or null on
        // failure, each time the presenter starts.
        loadFirstList();
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public LiaisonViewType getViewType() {
        return viewType;
    }

    @Override
    public void setViewType(LiaisonViewType viewType) {
        // Only logs the current list size. The view type is stored and passed to the view without
        // any reload.
        Log.v("LiaisonPresenter"," getList size="+(liaisonList==null  ? "none" : liaisonList.size()));
        this.viewType = viewType;
        view.showViewType(viewType);
    }

    @Override
    public List<LiaisonVO> getContacts() {
        Log.v("LiaisonPresenter"," getList size="+(liaisonList==null  ? "none" : liaisonList.size()));
        // The empty list is a new ArrayList on each call and is never stored, so adding to it does
        // not change liaisonList.
        return liaisonList==null ? new ArrayList() : liaisonList;
    }

    @Override
    public void loadContacts() {
        Log.v("LiaisonPresenter"," reqLiaisonList");
        // Each entity is mapped to a LiaisonVO through flatMapIterable and map, then gathered back
        // with toList, so the subscriber gets the whole list in one call. For example, three
        // entities give one List of three VOs.
        subscriptions.add(
                userRepository.getContactList()
                        .flatMapIterable(entities -> entities)
                        .map(entity -> LiaisonVO.createFrom(entity))
                        .toList()
                        .compose(RxUtil.applySchedulers())                
                        .doOnSubscribe(() -> showLoading()) 
                        .doAfterTerminate(() -> onLoadFinished())
                        .subscribe(entities -> handleListSuccess(entities)
                                , throwable -> handleListError(throwable))
        );
    }

    private void handleListSuccess(List<LiaisonVO> entities) {
        Log.v("LiaisonPresenter"," reqLiaisonList success entities.size="+entities.size()+JSON.toJSONString(entities));
        // The received list replaces liaisonList rather than being merged with it, even though the
        // view is told to append.
        liaisonList = entities;
        view.appendContacts(entities);
    }

    private void handleListError(Throwable throwable) {
        // The view gets null before the error is classified, so it hears back on every failure. A
        // RequestError with return code 90000 is only logged; any other throwable goes to
        // showNetworkError2 with the network error string.
        view.appendContacts(null);
        if (throwable instanceof RequestError && ((RequestError) throwable).getReturnCode() == 90000) {
            Log.v("LiaisonPresenter"," reqLiaisonList fail 90000");
        } else {
            Log.v("LiaisonPresenter"," reqLiaisonList error");
            this.showNetworkError2(throwable, R.string.network_error, view, userRepository);
        }
    }

    /**
     * Same pipeline as loadContacts, but with its own loading hooks and with handlers that call
     * showContacts instead of appendContacts.
     */
    private void loadFirstList() {
        subscriptions.add(
                userRepository.getContactList()
                        .flatMapIterable(entities -> entities)
                        .map(entity -> LiaisonVO.createFrom(entity))
                        .toList()
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe(() -> showFirstLoading())
                        .doAfterTerminate(() -> onFirstLoadFinished())
                        .subscribe(entities -> handleFirstListSuccess((List<LiaisonVO>) entities)
                                , throwable -> handleFirstListError(throwable))
        );
    }

    private void handleFirstListSuccess(List<LiaisonVO> entities) {
        Log.v("LiaisonPresenter", " firstReqList success size=" + entities.size() + ", entities=" + JSON.toJSONString(entities));
        liaisonList = entities;
        view.showContacts(liaisonList);
    }

    private void handleFirstListError(Throwable throwable) {
        // Same rule as handleListError: null goes to showContacts first, then only errors other
        // than a RequestError with code 90000 are shown to the user.
        view.showContacts(null);
        if (throwable instanceof RequestError && ((RequestError) throwable).getReturnCode() == 90000) {
            Log.v("LiaisonPresenter"," firstReqList fail 90000");
        } else {
            Log.v("LiaisonPresenter"," firstReqList error");
            this.showNetworkError2(throwable, R.string.network_error, view, userRepository);
        }
    }

    @Override
    public void addContact(LiaisonVO vo) {
        Log.v("LiaisonPresenter"," addListItem");
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        // The mobile is base64 encoded before sending. A null name is replaced by a single space,
        // and tripNotice is sent as the VO returns it.
        stringObjectHashMap.put("mobile", EncryptionUtil.base64Encode(vo.getContactMobile()));
        stringObjectHashMap.put("name",vo.getContactName()==null ? " " : vo.getContactName());
        stringObjectHashMap.put("tripNotice",vo.getTripNotice());
        subscriptions.add(
                userRepository.contactAdd(stringObjectHashMap)
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe(() -> showAddLoading())                        
                        .doAfterTerminate(() -> onAddFinished())
                        .subscribe(str -> handleAddSuccess(str)
                                , throwable -> handleAddError(throwable))
        );
    }

    private void handleAddSuccess(String str) {
        Log.v("LiaisonPresenter"," addListItem success str="+str);
        // Success only calls showProgress(true) and logs the returned string. liaisonList is
        // neither reloaded nor changed here.
        view.showProgress(true);
    }

    private void handleAddError(Throwable throwable) {
        Log.v("LiaisonPresenter"," addListItem fail");
        this.showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public void updateContact(LiaisonVO vo) {
        Log.v("LiaisonPresenter","removeListItem ");
        // Does nothing until a load succeeds, because liaisonList stays null until then. Contacts
        // with an empty mobile never match.
        for (int i = 0; liaisonList != null && i <liaisonList.size() ; i++) {
            if (!TextUtils.isEmpty(vo.getContactMobile())&&vo.getContactMobile().equals(liaisonList.get(i).getContactMobile())){
                Log.v("LiaisonPresenter","removeListItem remove phone"+vo.getContactMobile());
                // remove(Object) drops the first element equal to vo by LiaisonVO.equals, not by
                // index i.
                liaisonList.remove(vo);
            }
        }
    }

    @Override
    public void selectContact(LiaisonVO vo) {
        this.removeVO = vo;
    }

    @Override
    public LiaisonVO getSelectedContact() {
        return removeVO;
    }

    @Override
    public void deleteContact(LiaisonVO vo) {
        // Mobile, name and tripNotice come from vo, but the uuid comes from removeVO, so a contact
        // must have been stored by selectContact first. A null or empty name becomes an empty
        // string, unlike addContact, which uses a space and only for null.
        String mobile = vo.getContactMobile();
        String name = TextUtils.isEmpty(vo.getContactName()) ? "" : vo.getContactName();
        int tripNotice = vo.getTripNotice();
        String uuid = removeVO.getUuid();
        Log.v("LiaisonPresenter"," saveSelVO contactUpdateStr mobile="+mobile+", name="+name+", getName="+vo.getContactName());
        subscriptions.add(
                userRepository.contactUpdateStr(EncryptionUtil.base64Encode(vo.getContactMobile()),name,tripNotice,uuid)
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe(() -> showUpdateLoading())                        
                        .doAfterTerminate(() -> onUpdateFinished())
                        .subscribe(str -> handleUpdateSuccess(str)
                                , throwable -> handleUpdateError(throwable))
        );
        // Runs right after the request is subscribed, before any result arrives.
        Log.v("LiaisonPresenter"," saveSelVO ------------ end");
    }

    private void handleUpdateSuccess(String str) {
        Log.v("LiaisonPresenter"," saveSelVO contactUpdateStr success str="+str);
        // Success passes true to showEmpty and failure passes false. Neither handler changes the
        // local list.
        view.showEmpty(true);
    }

    private void handleUpdateError(Throwable throwable) {
        Log.v("LiaisonPresenter"," saveSelVO contactUpdateStr fail");
        view.showEmpty(false);
        this.showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public void cancelEdit() {
        // With no selection the request still goes out, carrying an empty uuid.
        String uuid = removeVO==null ? "" : removeVO.getUuid();
        Log.v("LiaisonPresenter"," deleteLiaison uuid="+uuid);
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("uuid", uuid);
        subscriptions.add(
                userRepository.contactDelete(stringObjectHashMap)
                        .compose(RxUtil.applySchedulers())                        
                        .doOnSubscribe(() -> showDeleteLoading())
                        .doAfterTerminate(() -> onDeleteFinished())
                        .subscribe(str -> handleDeleteSuccess(str)
                                , throwable -> handleDeleteError(throwable))
        );
    }

    private void handleDeleteSuccess(String str) {
        // Mirrors the update handlers: showEmpty(true) on success, and showEmpty(false) followed
        // by the network error on failure.
        view.showEmpty(true);
        Log.v("LiaisonPresenter"," deleteLiaison success str="+str);
    }

    private void handleDeleteError(Throwable throwable) {
        view.showEmpty(false);
        Log.v("LiaisonPresenter"," deleteLiaison fail");
        this.showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public LiaisonVO resolveContact(LiaisonVO selected) {
        Log.v("LiaisonPresenter","checkLiaisonVo vo="+JSON.toJSONString(selected)+", removeVO="+((removeVO==null) ? "none" : JSON.toJSONString(removeVO)));
        // Both branches give the same result, so the stored selection is always returned and
        // cleared. selected must be non-null; with no stored selection, null is returned.
        if (removeVO != null && TextUtils.equals(selected.getContactMobile(),removeVO.getContactMobile()) && ((selected.getContactName()==null&&removeVO.getContactName()==null) || TextUtils.equals(selected.getContactName(),removeVO.getContactName()))){
            selected = removeVO;
            removeVO = null;
        }else {
            selected = removeVO;
            removeVO = null;
        }
        return selected;
    }

    /**
     * Each request has its own pair of hooks. One shows the loading view when the request starts
     * and the other hides it when the request ends. They do the same thing today, but they are
     * kept separate per request.
     */
    final void showLoading() {
        // Every show hook passes false to showLoadingView. doAfterTerminate runs after both
        // success and error, so the matching finish hook hides the view either way.
        view.showLoadingView(false);
    }
    final void onLoadFinished() {
        view.hideLoadingView();
    }
    final void showAddLoading() {
        view.showLoadingView(false);
    }

    final void onAddFinished() {
        view.hideLoadingView();
    }
    final void showUpdateLoading() {
        view.showLoadingView(false);
    }

    final void onUpdateFinished() {
        view.hideLoadingView();
    }
    final void showDeleteLoading() {
        view.showLoadingView(false);
    }

    final void onDeleteFinished() {
        view.hideLoadingView();
    }

    /**
     * Used only by loadFirstList, giving the start-up load its own pair of hooks.
     */
    final void showFirstLoading() {
        view.showLoadingView(false);
    }

    final void onFirstLoadFinished() {
        view.hideLoadingView();
    }
}
