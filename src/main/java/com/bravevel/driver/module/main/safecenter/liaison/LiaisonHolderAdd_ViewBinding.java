/*
 * Connects LiaisonHolderAdd's six fields to views in the source layout. Clicks on the next button
 * and on the contact row both go to the holder's single onClick, which tells them apart by view
 * id. Both listeners are DebouncingOnClickListener instances, which drop further clicks arriving
 * in quick succession. unbind nulls the fields and detaches both listeners. It may run only once;
 * a second call throws IllegalStateException.
 */
package com.bravevel.driver.module.main.safecenter.liaison;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class LiaisonHolderAdd_ViewBinding<T extends LiaisonHolderAdd> implements Unbinder {
  protected T target;

  private View nextView;

  private View contractView;

  @UiThread
  public LiaisonHolderAdd_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.llAddFirst = Utils.findRequiredViewAsType(source, R.id.ll_add_first, "field 'llAddFirst'", LinearLayout.class);
    target.tvTop110 = Utils.findRequiredViewAsType(source, R.id.tv_list_top_110, "field 'tvTop110'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.checkLiaisonaway = Utils.findRequiredViewAsType(source, R.id.check_liaison_away, "field 'checkLiaisonaway'", CheckedTextView.class);
    // tv_liaison_add_next is both a field and a click target, so it is found once, cast for the
    // field and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_liaison_add_next, "field 'tvLiaisonNext' and method 'onClick'");
    target.tvLiaisonNext = Utils.castView(view, R.id.tv_liaison_add_next, "field 'tvLiaisonNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_contract has no field and only gets a listener. It is kept in contractView only so that
    // unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.ll_contract, "method 'onClick'");
    contractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llAddFirst = null;
    target.tvTop110 = null;
    target.etName = null;
    target.etMobile = null;
    target.checkLiaisonaway = null;
    target.tvLiaisonNext = null;

    nextView.setOnClickListener(null);
    nextView = null;
    contractView.setOnClickListener(null);
    contractView = null;

    this.target = null;
  }
}
