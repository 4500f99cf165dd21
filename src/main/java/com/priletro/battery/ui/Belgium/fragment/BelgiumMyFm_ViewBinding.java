/*
 * Connects BelgiumMyFm's annotated fields and click handling to views found under a root view, and
 * undoes that connection in unbind. The constructor assigns four view fields on the target and
 * attaches a listener to each of four buttons. Each button is also kept in a field of its own, so
 * unbind can still reach it after the target's fields are cleared. unbind may run once: it nulls
 * the target fields, detaches each listener and then nulls the target, so a second call throws
 * IllegalStateException.
 */
package com.priletro.battery.ui.Belgium.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ui.listener.MyFmChangeLanguageClickListener;
import app.ui.listener.MyFmOpenWebsiteClickListener;
import app.ui.listener.MyFmChangeLanguageRowClickListener;
import app.ui.listener.MyFmOpenWebsiteRowClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priletro.battery.R;
import com.priletro.battery.ui.widget.MagicIndicatorView;

public class BelgiumMyFm_ViewBinding<T extends BelgiumMyFm> implements Unbinder {
  public T target;

  public View changeLanguageView;

  public View openWebsiteView;

  public View changeLanguageRowView;

  public View openWebsiteRowView;

  @UiThread
  public BelgiumMyFm_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type. The
    // quoted description becomes part of that error message.
    target.mReGroup = Utils.findRequiredViewAsType(source, R.id.id_b_my_group, "field 'mReGroup'", RelativeLayout.class);
    target.mImgTob = Utils.findRequiredViewAsType(source, R.id.id_b_my_tob_img, "field 'mImgTob'", ImageView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.id_my_magic, "field 'mIndicator'", MagicIndicatorView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.id_my_pager, "field 'mPager'", ViewPager.class);
    // Both the regular and "_ll" buttons must exist in the layout, because findRequiredView throws
    // when one is missing. initView only toggles their visibility.
    view = Utils.findRequiredView(source, R.id.id_my_change_language, "method 'onViewClicked'");
    changeLanguageView = view;
    view.setOnClickListener(new MyFmChangeLanguageClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.id_my_open_website, "method 'onViewClicked'");
    openWebsiteView = view;
    view.setOnClickListener(new MyFmOpenWebsiteClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.id_my_change_language_ll, "method 'onViewClicked'");
    changeLanguageRowView = view;
    view.setOnClickListener(new MyFmChangeLanguageRowClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.id_my_open_website_ll, "method 'onViewClicked'");
    openWebsiteRowView = view;
    view.setOnClickListener(new MyFmOpenWebsiteRowClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mReGroup = null;
    target.mImgTob = null;
    target.mIndicator = null;
    target.mPager = null;

    changeLanguageView.setOnClickListener(null);
    changeLanguageView = null;
    openWebsiteView.setOnClickListener(null);
    openWebsiteView = null;
    changeLanguageRowView.setOnClickListener(null);
    changeLanguageRowView = null;
    openWebsiteRowView.setOnClickListener(null);
    openWebsiteRowView = null;

    // Nulling the target last is what marks the bindings as cleared for the guard above.
    this.target = null;
  }
}
