/*
 * Binds the city-picker fragment's views to its fields and sends clicks on the origin-input text
 * and the cancel view to the fragment's onClick. The constructor looks up each required view in
 * the source layout and throws if an id is missing or the view has the wrong type. It keeps the
 * two clickable views so that unbind can detach their listeners. unbind can run only once: it
 * nulls the fragment's view fields, and a second call throws.
 */
package com.bravevel.driver.module.selectaddress.selcity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.driver.widget.ortlistview.SideBar;

public class SelectCityFragment_ViewBinding<T extends SelectCityFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can clear the click listener on the tv_input_origin view.
   */
  private View viewInputOrigin;

  private View viewCancel;

  @UiThread
  public SelectCityFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error for a missing view reports
    // every binding that needed it.
    view = Utils.findRequiredView(source, R.id.tv_input_origin, "field 'tv_input_origin' and method 'onClick'");
    target.tv_input_origin = Utils.castView(view, R.id.tv_input_origin, "field 'tv_input_origin'", TextView.class);
    viewInputOrigin = view;
    // DebouncingOnClickListener suppresses a click that arrives before a previous one has been
    // handled, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_city = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'et_city'", EditText.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", ListView.class);
    target.sidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", SideBar.class);
    target.tvSide = Utils.findRequiredViewAsType(source, R.id.side_text, "field 'tvSide'", TextView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    target.llCityHead=Utils.findRequiredViewAsType(source, R.id.ll_city_head, "field 'llCityHead'", LinearLayout.class);
    // tv_cancel has no field on the fragment, so it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_input_origin = null;
    target.et_city = null;
    target.list_view = null;
    target.sidrbar = null;
    target.tvSide = null;
    target.tv_empty = null;
    target.tv_title = null;
    target.ll_bg = null;
    target.llCityHead = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners that capture the fragment.
    viewInputOrigin.setOnClickListener(null);
    viewInputOrigin = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;

    this.target = null;
  }
}
