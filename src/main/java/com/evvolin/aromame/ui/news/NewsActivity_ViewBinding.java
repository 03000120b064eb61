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
    /**
     * Resolves views from the window's decor view, so the content layout must already be set.
     */
    public NewsActivity_ViewBinding(NewsActivity target) {
        this(target,target.getWindow().getDecorView());
    }

    public NewsActivity_ViewBinding(NewsActivity target,View view) {
        super(target,view);
        this.target = target;
        // Binding fails if the id is missing from the layout or the view has a different type.
        target.tbNews = Utils.findRequiredViewAsType(view, R.id.tb_news, "field 'tbNews'", TransToolBar.class);
        target.rvNews = Utils.findRequiredViewAsType(view, R.id.rv_news, "field 'rvNews'", SimpleRecyclerView.class);
        target.rlNews = Utils.findRequiredViewAsType(view, R.id.rl_news, "field 'rlNews'", SmartRefreshLayout.class);

    }

    @Override
    public void unbind() {
        NewsActivity tmp = target;
        if (tmp == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target =null;
        tmp.tbNews = null;
        tmp.rvNews = null;
        tmp.rlNews = null;
        super.unbind();
    }
}
