/*
 * Butter Knife binding that fills MarketFragment's three view fields from the inflated layout
 * after the base class binds its own, and clears them again on unbind.
 */
package com.evvolin.aromame.ui.market;

import android.view.View;

import butterknife.internal.Utils;

import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.base.BaseFragment_ViewBinding;
import com.evvolin.aromame.widget.ScrollRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class MarketFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MarketFragment target;

  public MarketFragment_ViewBinding(MarketFragment target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another type, so a layout
    // mismatch fails here at bind time.
    target.rlMarket = Utils.findRequiredViewAsType(source, R.id.rl_market, "field 'rlMarket'", SmartRefreshLayout.class);
    target.bnMarketIncense = Utils.findRequiredViewAsType(source, R.id.bn_market_incense, "field 'bnMarketIncense'", Banner.class);
    target.rvMarketIncense = Utils.findRequiredViewAsType(source, R.id.rv_market_incense, "field 'rvMarketIncense'", ScrollRecyclerView.class);
  }

  @Override
  public void unbind() {
    MarketFragment target = this.target;
    // target is nulled on the first unbind, so a second unbind call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMarket = null;
    target.bnMarketIncense = null;
    target.rvMarketIncense = null;

    super.unbind();
  }
}
