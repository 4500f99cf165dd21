package com.priletro.battery.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.battery.ble.AppLogger;
import app.battery.ble.EventBusHelper;
import app.event.EventMessage;
import app.event.ListEventMessage;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's pages: inflates and binds the layout, receives bus events while the view exists
 * (when isRegisterEventBus says so) and calls lazyLoad each time the page is shown after its view
 * was made. isFirstLoad stays true until the first lazyLoad of the current view has run.
 */
public abstract class BaseFm extends Fragment {

    public Context context;
    public View mView;
    public boolean isVisibleToUser;
    public boolean isViewCreated;
    public boolean isFirstLoad = true;
    public ProgressDialog progressDialog;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void lazyLoad();

    public boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the progress dialog. It is null until the fragment is attached.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the view to the container itself.
        mView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, mView);
        initView();
        // After initView, so a sticky event delivered on registering finds the views ready.
        if (isRegisterEventBus()) {
            EventBusHelper.registerIfNeeded(this);
        }
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before loadIfShown, which needs both flags to be true.
        isViewCreated = true;
        // Outside a pager the hint stays true; in one, the pager may have set it before the view.
        isVisibleToUser = getUserVisibleHint();
        loadIfShown();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can arrive before the view exists. loadIfShown then waits for onViewCreated.
        this.isVisibleToUser = isVisibleToUser;
        loadIfShown();
    }

    /**
     * lazyLoad runs on every show, not once. isFirstLoad is cleared only after the call, so
     * lazyLoad reads it as true on the first show of a view.
     */
    private void loadIfShown() {
        if (isViewCreated && isVisibleToUser) {
            lazyLoad();
            isFirstLoad = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the register in onCreateView. A new view registers again.
        EventBusHelper.unregisterIfNeeded(this);
        // A dialog shown from this page does not outlive its view.
        dismissProgressDialog();
        // A view made again later gets its first load again.
        isViewCreated = false;
        isFirstLoad = true;
    }

    public void showProgressDialog() {
        // One dialog per fragment, made lazily from the attached context.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setIndeterminate(true);
        }
        // A second show request while the dialog is showing does nothing.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage message) {
        AppLogger.logInfo(getClass().getSimpleName() + " <- " + message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListMessage(ListEventMessage message) {
        AppLogger.logInfo(getClass().getSimpleName() + " <- " + message);
    }

    /**
     * A posted EventMessage reaches both this method and onMessage. Only this one also receives
     * the last sticky event when registering.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyMessage(EventMessage message) {
        AppLogger.logInfo(getClass().getSimpleName() + " <- sticky " + message);
    }
}
