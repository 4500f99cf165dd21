/*
 * Passes a pull-down refresh of the protection-record page to that page's static reload, after the
 * library's default refresh handling.
 */
package app.ui.listener;

import com.andview.refreshview.XRefreshView;
import com.priletro.battery.ui.Belgium.fragment.BelgiumMyProtectInfoFm;

/**
 * Pull refresh of BelgiumMyProtectInfoFm: reloads the protection records.
 */
public class ProtectInfoRefreshListener extends XRefreshView.SimpleXRefreshListener {

    public final BelgiumMyProtectInfoFm fragment;

    public ProtectInfoRefreshListener(BelgiumMyProtectInfoFm fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(boolean isPullDown) {
        super.onRefresh(isPullDown);
        // The reload gets the fragment this listener was built with; nothing else is kept between
        // refreshes.
        BelgiumMyProtectInfoFm.reloadFromFm(fragment);
    }
}
