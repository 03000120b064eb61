// Stand-in for the update library's UpdateCallback: the app's side of an update check.
package com.obnevia.update;

public abstract class UpdateCallback {

    /**
     * Turns the check's reply into a bean; isUpdate() tells whether there is a newer version.
     */
    protected abstract UpdateAppBean parseJson(String json);

    protected abstract void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager);

    protected abstract void onBefore();

    protected abstract void onAfter();

    protected abstract void noNewApp(String error);
}
