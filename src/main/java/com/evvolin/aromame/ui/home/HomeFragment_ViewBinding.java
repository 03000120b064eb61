/*
 * Finds four views of the home screen inside the source view and stores them in HomeFragment's
 * fields, on top of whatever the base binding sets up. The constructor lets the base class bind
 * first. unbind clears this class's fields and then hands over to the base class.
 */
package com.evvolin.aromame.ui.home;

import android.view.View;

import butterknife.internal.Utils;

import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.base.BaseFragment_ViewBinding;
import com.evvolin.aromame.widget.ScrollRecyclerView;
import com.evvolin.aromame.widget.trans.TransToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null only between construction and the first unbind; null afterwards means the bindings
   * are gone.
   */
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails if the id is absent from source or the view is not of the given class; the
    // quoted field name is passed for the error message.
    target.tbHome = Utils.findRequiredViewAsType(source, R.id.tb_home, "field 'tbHome'", TransToolBar.class);
    target.rlHome = Utils.findRequiredViewAsType(source, R.id.rl_home, "field 'rlHome'", SmartRefreshLayout.class);
    target.bnHomeIncense = Utils.findRequiredViewAsType(source, R.id.bn_home_incense, "field 'bnHomeIncense'", Banner.class);
    target.rvHomeIncense = Utils.findRequiredViewAsType(source, R.id.rv_home_incense, "field 'rvHomeIncense'", ScrollRecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above instead of running
    // again.
    this.target = null;

    target.tbHome = null;
    target.rlHome = null;
    target.bnHomeIncense = null;
    target.rvHomeIncense = null;

    super.unbind();
  }
}
