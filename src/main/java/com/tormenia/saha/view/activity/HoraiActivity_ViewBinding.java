/*
 * Assigns HoraiActivity's toolbar and RecyclerView fields from its view tree and throws if either
 * view is missing. On unbind it clears both fields.
 */
package com.tormenia.saha.view.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormenia.saha.R;

public class HoraiActivity_ViewBinding implements Unbinder {
  private HoraiActivity target;

  public HoraiActivity_ViewBinding(HoraiActivity target) {
    // Searches the decor view of the activity's window, so it works only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public HoraiActivity_ViewBinding(HoraiActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mToolbar'", Toolbar.class);
    target.mHoraiRecyclerView = Utils.findRequiredViewAsType(source, R.id.horai_recyclerview, "field 'mHoraiRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HoraiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind throw.
    this.target = null;

    target.mToolbar = null;
    target.mHoraiRecyclerView = null;
  }
}
