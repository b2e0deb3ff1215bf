/*
 * Looks up the four row views of a horai list item and stores them in the view holder's fields,
 * then nulls them again on unbind.
 */
package com.tormenia.saha.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormenia.saha.R;

public class HoraiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HoraiAdapter.ViewHolder target;

  public HoraiAdapter$ViewHolder_ViewBinding(HoraiAdapter.ViewHolder target, View source) {
    this.target = target;

    // Optional lookups leave a field null instead of failing when the row layout lacks that id.
    target.mHoraiLayout = Utils.findOptionalViewAsType(source, R.id.horai_layout, "field 'mHoraiLayout'", LinearLayout.class);
    target.mHoraiText = Utils.findOptionalViewAsType(source, R.id.horai_text, "field 'mHoraiText'", TextView.class);
    target.mHoraiTime = Utils.findOptionalViewAsType(source, R.id.horai_time, "field 'mHoraiTime'", TextView.class);
    target.mHourGlass = Utils.findOptionalViewAsType(source, R.id.img_hour_glass, "field 'mHourGlass'", ImageView.class);
  }

  @Override
  public void unbind() {
    HoraiAdapter.ViewHolder target = this.target;
    // Unbinding twice is an error, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHoraiLayout = null;
    target.mHoraiText = null;
    target.mHoraiTime = null;
    target.mHourGlass = null;
  }
}
