package com.evvolin.aromame.ui.base;

import com.trello.rxlifecycle2.LifecycleTransformer;

public interface BaseContract {

    /**
     * Presenters call these methods directly from request callbacks. bindToLife supplies the
     * transformer that ends a stream with the view's lifecycle.
     */
    interface BaseView {

        void showLoading();

        void showEmpty();

        void showFailure();

        void showNoNet();

        void showSuccess();

        <T> LifecycleTransformer<T> bindToLife();

        void onRetry();
    }

    /**
     * attachView must run before any request, since presenters read the view when building the
     * chain.
     */
    interface BasePresenter<T extends BaseView> {
        /**
         * Binds a view instance to the presenter.
         *
         * @param view the view object
         */
        void attachView(T view);

        /**
         * Drops the instance.
         */
        void detachView();

    }
}
