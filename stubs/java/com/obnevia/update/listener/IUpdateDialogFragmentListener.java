// Stand-in for the update library's IUpdateDialogFragmentListener: told when the user turns the update dialog down.
package com.obnevia.update.listener;

import com.obnevia.update.UpdateAppBean;

public interface IUpdateDialogFragmentListener {
    void onUpdateNotifyDialogCancel(UpdateAppBean updateApp);
}
