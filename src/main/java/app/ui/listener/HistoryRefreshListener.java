/*
 * Passes a pull-down refresh of the history page to that page's static reload. The library's
 * default refresh handling runs first, and the held fragment is the only state.
 */
package app.ui.listener;

import com.andview.refreshview.XRefreshView;
import com.priletro.battery.ui.Belgium.fragment.HistoryFm;

/**
 * Pull refresh of the Belgium HistoryFm: reloads the charts.
 */
public class HistoryRefreshListener extends XRefreshView.SimpleXRefreshListener {

    public final HistoryFm fragment;

    public HistoryRefreshListener(HistoryFm fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(boolean isPullDown) {
        super.onRefresh(isPullDown);
        HistoryFm.reloadFromFm(fragment);
    }
}
