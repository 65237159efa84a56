/*
 * Connects a LiaisonHolderModify to its layout. The constructor looks up each field by id, failing
 * if a required view is missing or has the wrong type. It then puts debounced click listeners on
 * the check box, the action button and the contact row, all forwarding to target.onClick. unbind
 * reverses this by nulling the fields and removing the listeners, and calling it a second time
 * throws.
 */
package com.bravevel.driver.module.main.safecenter.liaison;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class LiaisonHolderModify_ViewBinding<T extends LiaisonHolderModify> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View viewCheckLiaisonAway;

  private View viewLiaisonModifyNext;

  private View viewContract;

  @UiThread
  public LiaisonHolderModify_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etMoblie = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMoblie'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // One lookup serves both the field cast and the click listener for the same view.
    view = Utils.findRequiredView(source, R.id.check_liaison_away, "field 'checkedTextView' and method 'onClick'");
    target.checkedTextView = Utils.castView(view, R.id.check_liaison_away, "field 'checkedTextView'", CheckedTextView.class);
    viewCheckLiaisonAway = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_liaison_modify_next, "field 'tvLiaisonNext' and method 'onClick'");
    target.tvLiaisonNext = Utils.castView(view, R.id.tv_liaison_modify_next, "field 'tvLiaisonNext'", TextView.class);
    viewLiaisonModifyNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The contact row gets only a click listener and no target field.
    view = Utils.findRequiredView(source, R.id.ll_contract, "method 'onClick'");
    viewContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeated unbind fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etMoblie = null;
    target.etName = null;
    target.checkedTextView = null;
    target.tvLiaisonNext = null;

    viewCheckLiaisonAway.setOnClickListener(null);
    viewCheckLiaisonAway = null;
    viewLiaisonModifyNext.setOnClickListener(null);
    viewLiaisonModifyNext = null;
    viewContract.setOnClickListener(null);
    viewContract = null;

    this.target = null;
  }
}
