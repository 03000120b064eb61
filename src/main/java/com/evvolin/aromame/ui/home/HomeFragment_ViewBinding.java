package com.evvolin.aromame.ui.home;

import android.view.View;

import butterknife.internal.Utils;

import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.base.BaseFragment_ViewBinding;
import com.evvolin.aromame.widget.ScrollRecyclerView;
import com.evvolin.aromame.widget.trans.TransToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Binds the four home-screen views into HomeFragment fields and clears them again on unbind.
 */
public class HomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HomeFragment target;

  /**
   * Each lookup throws if the id is missing or the view has another type, so the layout must
   * contain all four views.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tbHome = Utils.findRequiredViewAsType(source, R.id.tb_home, "field 'tbHome'", TransToolBar.class);
    target.rlHome = Utils.findRequiredViewAsType(source, R.id.rl_home, "field 'rlHome'", SmartRefreshLayout.class);
    target.bnHomeIncense = Utils.findRequiredViewAsType(source, R.id.bn_home_incense, "field 'bnHomeIncense'", Banner.class);
    target.rvHomeIncense = Utils.findRequiredViewAsType(source, R.id.rv_home_incense, "field 'rvHomeIncense'", ScrollRecyclerView.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the fields makes a second unbind call throw instead of running twice.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbHome = null;
    target.rlHome = null;
    target.bnHomeIncense = null;
    target.rvHomeIncense = null;

    super.unbind();
  }
}
