/*
 * Binds the activity's views and click handlers. The constructor looks up each id under the source
 * view, casts the view to the field's type and stores it on the activity. It wraps the four
 * clickable views in listeners that forward to onViewClicked. It keeps its own references to those
 * four so that unbind can detach their listeners after it clears every bound field on the
 * activity. unbind may run only once.
 */
package com.evvolin.aromame.ui.address;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.base.BaseActivity_ViewBinding;
import com.evvolin.aromame.widget.trans.TransToolBar;

public class AddressCompileActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AddressCompileActivity target;

  /**
   * Views with listeners are kept here because the activity's fields are set to null before their
   * listeners are removed.
   */
  private View etCompileTitle;

  private View tvCompileDefaultYes;

  private View tvCompileDefaultNo;

  private View tvCompileAction;

  public AddressCompileActivity_ViewBinding(AddressCompileActivity target) {
    // Without an explicit root, lookups run under the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddressCompileActivity_ViewBinding(final AddressCompileActivity target, View source) {
    // The base binding runs first, so base-class views are bound before this class's views.
    super(target, source);

    this.target = target;

    // Throws if the id is missing from the layout or the view has a different type; the quoted
    // text names the field in that error.
    target.tbAddressCompile = Utils.findRequiredViewAsType(source, R.id.tb_address_compile, "field 'tbAddressCompile'", TransToolBar.class);
    target.rlAddressCompile = Utils.findRequiredViewAsType(source, R.id.rl_address_compile, "field 'rlAddressCompile'", RelativeLayout.class);
    target.etCompileName = Utils.findRequiredViewAsType(source, R.id.et_compile_name, "field 'etCompileName'", EditText.class);
    target.etCompilePhone = Utils.findRequiredViewAsType(source, R.id.et_compile_phone, "field 'etCompilePhone'", EditText.class);
    View view;
    // One lookup serves both the field and the click method, so the error description names both.
    view = Utils.findRequiredView(source, R.id.et_compile_title, "field 'etCompileTitle' and method 'onViewClicked'");
    target.etCompileTitle = Utils.castView(view, R.id.et_compile_title, "field 'etCompileTitle'", TextView.class);
    etCompileTitle = view;
    // The debouncing listener drops further clicks that arrive while one is being handled, so a
    // quick double tap on the region title does not build two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etCompileDetail = Utils.findRequiredViewAsType(source, R.id.et_compile_detail, "field 'etCompileDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_compile_default_yse, "field 'tvCompileDefaultYes' and method 'onViewClicked'");
    target.tvCompileDefaultYes = Utils.castView(view, R.id.tv_compile_default_yse, "field 'tvCompileDefaultYes'", TextView.class);
    tvCompileDefaultYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_compile_default_no, "field 'tvCompileDefaultNo' and method 'onViewClicked'");
    target.tvCompileDefaultNo = Utils.castView(view, R.id.tv_compile_default_no, "field 'tvCompileDefaultNo'", TextView.class);
    tvCompileDefaultNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_compile_action, "field 'tvCompileAction' and method 'onViewClicked'");
    target.tvCompileAction = Utils.castView(view, R.id.tv_compile_action, "field 'tvCompileAction'", TextView.class);
    tvCompileAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddressCompileActivity target = this.target;
    // A second call fails here and does not reach views whose bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbAddressCompile = null;
    target.rlAddressCompile = null;
    target.etCompileName = null;
    target.etCompilePhone = null;
    target.etCompileTitle = null;
    target.etCompileDetail = null;
    target.tvCompileDefaultYes = null;
    target.tvCompileDefaultNo = null;
    target.tvCompileAction = null;

    // Each listener reaches the activity through target, so it is removed to stop the view from
    // keeping the activity reachable.
    etCompileTitle.setOnClickListener(null);
    etCompileTitle = null;
    tvCompileDefaultYes.setOnClickListener(null);
    tvCompileDefaultYes = null;
    tvCompileDefaultNo.setOnClickListener(null);
    tvCompileDefaultNo = null;
    tvCompileAction.setOnClickListener(null);
    tvCompileAction = null;

    // Base-class bindings are released last, after this class's bindings.
    super.unbind();
  }
}
