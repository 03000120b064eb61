package com.evvolin.aromame.ui.invite;

import android.view.View;

import butterknife.internal.Utils;

import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.base.BaseActivity_ViewBinding;
import com.evvolin.aromame.widget.SimpleRecyclerView;
import com.evvolin.aromame.widget.trans.TransToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InviteTeamActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InviteTeamActivity target;

  public InviteTeamActivity_ViewBinding(InviteTeamActivity target) {
    // This form looks the views up from the window's decor view, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InviteTeamActivity_ViewBinding(InviteTeamActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tbNews = Utils.findRequiredViewAsType(source, R.id.tb_news, "field 'tbNews'", TransToolBar.class);
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", SimpleRecyclerView.class);
    target.rlNews = Utils.findRequiredViewAsType(source, R.id.rl_news, "field 'rlNews'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InviteTeamActivity target = this.target;
    // unbind can run only once; a second call throws. The fields are nulled before super.unbind,
    // so the activity keeps no view references afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbNews = null;
    target.rvNews = null;
    target.rlNews = null;

    super.unbind();
  }
}
