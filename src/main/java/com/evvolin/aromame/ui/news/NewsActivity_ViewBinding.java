/*
 * ButterKnife binding that finds the toolbar, list and refresh layout views by id, assigns them to
 * the activity's fields, and clears them again on unbind.
 */
package com.evvolin.aromame.ui.news;

import android.view.View;

import butterknife.internal.Utils;

import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.base.BaseActivity_ViewBinding;
import com.evvolin.aromame.widget.SimpleRecyclerView;
import com.evvolin.aromame.widget.trans.TransToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private NewsActivity target;
    public NewsActivity_ViewBinding(NewsActivity target) {
        // Without an explicit view, lookups search the window's decor view.
        this(target,target.getWindow().getDecorView());
    }

    public NewsActivity_ViewBinding(NewsActivity target,View view) {
        super(target,view);
        this.target = target;
        // Each lookup fails with an exception when the id is missing from the layout, or when the
        // view is not of the expected class.
        target.tbNews = Utils.findRequiredViewAsType(view, R.id.tb_news, "field 'tbNews'", TransToolBar.class);
        target.rvNews = Utils.findRequiredViewAsType(view, R.id.rv_news, "field 'rvNews'", SimpleRecyclerView.class);
        target.rlNews = Utils.findRequiredViewAsType(view, R.id.rl_news, "field 'rlNews'", SmartRefreshLayout.class);

    }

    @Override
    public void unbind() {
        NewsActivity target = this.target;
        // A second unbind throws, because target was set to null by the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tbNews = null;
        target.rvNews = null;
        target.rlNews = null;
        super.unbind();
    }
}
