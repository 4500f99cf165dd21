/*
 * Pull-to-refresh handler for the protection-info screen that reloads its list through the
 * fragment's loadList after the base class's onRefresh has run.
 */
package app.ui.fragment.listener;

import com.andview.refreshview.XRefreshView;
import com.priletro.battery.ui.French.fragment.MyProtectInfoFm;

/**
 * 保护信息刷新监听器
 */
public class MyProtectInfoRefreshListener extends XRefreshView.SimpleXRefreshListener {

    public final MyProtectInfoFm fragment;

    public MyProtectInfoRefreshListener(MyProtectInfoFm fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(boolean isPullDown) {
        super.onRefresh(isPullDown);
        fragment.loadList();
    }
}
