/*
 * Wires the views of a MyFm layout into the fragment's fields, attaches click listeners, and
 * undoes that wiring in unbind(). The constructor looks up each view in source by resource id and
 * writes it into target. Five clickable views are also kept in fields of this binding so that
 * unbind() can detach their listeners. Each listener is given both this binding and target.
 * unbind() clears target's fields, removes the listeners and finally drops target, so a second
 * call throws.
 */
package com.priletro.battery.ui.French.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.fragment.listener.MyFmBaseInfoTabClickListener;
import app.ui.fragment.listener.MyFmBatteryInfoTabClickListener;
import app.ui.fragment.listener.MyFmProtectInfoTabClickListener;
import app.ui.fragment.listener.MyFmChangeLanguageClickListener;
import app.ui.fragment.listener.MyFmOpenWebsiteClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priletro.battery.R;

public class MyFm_ViewBinding<T extends MyFm> implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null here to detect a repeated call.
   */
  public T target;

  /**
   * tab1View, tab2View and tab3View are the same objects stored in mTob1Te, mTob2Te and mTob3Te.
   * They are kept here because unbind() nulls those target fields first and still needs the views
   * to remove their listeners.
   */
  public View tab1View;

  public View tab2View;

  public View tab3View;

  /**
   * changeLanguageView and openWebsiteView have no field on target, so this binding is the only
   * place that holds them for unbind().
   */
  public View changeLanguageView;

  public View openWebsiteView;

  @UiThread
  public MyFm_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every lookup requires the id to exist in source; the quoted text names the field or method
    // and only describes a failed lookup.
    target.mTob1Img = Utils.findRequiredViewAsType(source, R.id.id_my_tob_1_img, "field 'mTob1Img'", ImageView.class);
    // The tab text view is looked up once as a plain View so the same object can be cast into the
    // field, stored for unbind() and given a listener.
    view = Utils.findRequiredView(source, R.id.id_my_tob_1_te, "field 'mTob1Te' and method 'onViewClicked'");
    target.mTob1Te = Utils.castView(view, R.id.id_my_tob_1_te, "field 'mTob1Te'", TextView.class);
    tab1View = view;
    view.setOnClickListener(new MyFmBaseInfoTabClickListener(this, target));
    target.mTob1Line = Utils.findRequiredView(source, R.id.id_my_tob_1_line, "field 'mTob1Line'");
    target.mTob2Img = Utils.findRequiredViewAsType(source, R.id.id_my_tob_2_img, "field 'mTob2Img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.id_my_tob_2_te, "field 'mTob2Te' and method 'onViewClicked'");
    target.mTob2Te = Utils.castView(view, R.id.id_my_tob_2_te, "field 'mTob2Te'", TextView.class);
    tab2View = view;
    view.setOnClickListener(new MyFmBatteryInfoTabClickListener(this, target));
    target.mTob2Line = Utils.findRequiredView(source, R.id.id_my_tob_2_line, "field 'mTob2Line'");
    target.mTob3Img = Utils.findRequiredViewAsType(source, R.id.id_my_tob_3_img, "field 'mTob3Img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.id_my_tob_3_te, "field 'mTob3Te' and method 'onViewClicked'");
    target.mTob3Te = Utils.castView(view, R.id.id_my_tob_3_te, "field 'mTob3Te'", TextView.class);
    tab3View = view;
    view.setOnClickListener(new MyFmProtectInfoTabClickListener(this, target));
    target.mTob3Line = Utils.findRequiredView(source, R.id.id_my_tob_3_line, "field 'mTob3Line'");
    target.mPager = Utils.findRequiredViewAsType(source, R.id.id_my_pager, "field 'mPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.id_my_change_language, "method 'onViewClicked'");
    changeLanguageView = view;
    view.setOnClickListener(new MyFmChangeLanguageClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.id_my_open_website, "method 'onViewClicked'");
    openWebsiteView = view;
    view.setOnClickListener(new MyFmOpenWebsiteClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the last step of unbind() sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTob1Img = null;
    target.mTob1Te = null;
    target.mTob1Line = null;
    target.mTob2Img = null;
    target.mTob2Te = null;
    target.mTob2Line = null;
    target.mTob3Img = null;
    target.mTob3Te = null;
    target.mTob3Line = null;
    target.mPager = null;

    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    tab3View.setOnClickListener(null);
    tab3View = null;
    changeLanguageView.setOnClickListener(null);
    changeLanguageView = null;
    openWebsiteView.setOnClickListener(null);
    openWebsiteView = null;

    this.target = null;
  }
}
