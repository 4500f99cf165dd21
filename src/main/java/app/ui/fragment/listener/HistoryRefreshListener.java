/*
 * Pull-to-refresh handler for the history screen: after the base listener's onRefresh runs, it
 * asks HistoryFm to rebuild the charts of the fragment it holds.
 */
package app.ui.fragment.listener;

import com.andview.refreshview.XRefreshView;
import com.priletro.battery.ui.French.fragment.HistoryFm;

/**
 * 历史记录刷新监听器
 */
public class HistoryRefreshListener extends XRefreshView.SimpleXRefreshListener {

    public final HistoryFm fragment;

    public HistoryRefreshListener(HistoryFm fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(boolean isPullDown) {
        super.onRefresh(isPullDown);
        HistoryFm.refreshChartsOf(fragment);
    }
}
