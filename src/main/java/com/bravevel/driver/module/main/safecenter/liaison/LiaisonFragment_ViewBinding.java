/*
 * Binds LiaisonFragment's header and its three panel containers from a source view, and clears
 * them again on unbind. Each lookup uses findRequiredView, which throws if the id is missing from
 * the layout. unbind may run only once: target is set to null, so a second call throws
 * IllegalStateException.
 */
package com.bravevel.driver.module.main.safecenter.liaison;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.view.HeadView;

public class LiaisonFragment_ViewBinding<T extends LiaisonFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LiaisonFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Only the header is looked up and cast as HeadView. The three containers stay plain View
    // objects.
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
    target.rlListLay = Utils.findRequiredView(source, R.id.rl_liaison_list_lay, "field 'rlListLay'");
    target.rlAddLay = Utils.findRequiredView(source, R.id.rl_liaison_add_lay, "field 'rlAddLay'");
    target.rlModifyLay = Utils.findRequiredView(source, R.id.rl_liaison_modify_lay, "field 'rlModifyLay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headView = null;
    target.rlListLay = null;
    target.rlAddLay = null;
    target.rlModifyLay = null;

    this.target = null;
  }
}
