/*
 * Binds a list of couple tags into rows and keeps one selected tag. Each bound row whose uuid
 * equals the selection's uuid is highlighted with a selected background and a blue label, and
 * every other row is drawn unselected and grey.
 */
package com.bravevel.driver.module.mainpool.minepool.couple;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravevel.adapter.SuperAdapter;
import com.bravevel.adapter.internal.SuperViewHolder;
import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.CoupleTagsEntity;

import java.util.ArrayList;

public class CouplebackAdapter extends SuperAdapter<CoupleTagsEntity>
{
  private Context context;
  /**
   * Null means nothing is selected, so onBind draws every row unselected and getSelectedUuid
   * reports -1.
   */
  private CoupleTagsEntity selectedEntity;

  public CouplebackAdapter(Context context)
  {
    super(context, new ArrayList(), R.layout.item_couple_back);
    this.context = context;
  }

  @Override
  public void onBind(SuperViewHolder holder, int viewType, int position, CoupleTagsEntity entity)
  {
    holder.setText(R.id.tv_tag, entity.getLabel());
    TextView textView = (TextView)holder.getView(R.id.tv_tag);
    LinearLayout layout = (LinearLayout)holder.getView(R.id.ll_item_couple_back);
    // highlight the tag matching the current selection
    if ((this.selectedEntity != null) && (this.selectedEntity.getUuid() == entity.getUuid()))
    {
      // The early return keeps the grey reset below from overwriting the highlight just applied.
      layout.setSelected(true);
      textView.setTextColor(this.context.getResources().getColor(R.color.color_50a7f8));
      return;
    }
    layout.setSelected(false);
    textView.setTextColor(this.context.getResources().getColor(R.color.color_b7b7b7));
  }

  /**
   * Returns -1 when no tag is selected, so callers must treat -1 as "none" rather than as a uuid.
   */
  public int getSelectedUuid()
  {
    if (this.selectedEntity == null)
      return -1;
    return this.selectedEntity.getUuid();
  }

  /**
   * Only stores the entity and does not refresh rows, so highlights change only when rows are
   * bound again.
   */
  public void setSelectedEntity(CoupleTagsEntity entity)
  {
    this.selectedEntity = entity;
  }
}
