/*
 * Screen that lists battery devices and connects to one chosen by scanning a QR code. The list
 * fills from event-bus messages: code 0 appends one BatteryBean and code 1 replaces the whole
 * list. Codes 2 and 4 redraw connection state, 3 and 4 show a message, and 2 through 4 close the
 * progress dialog. A scanned code is matched against device names; with an empty list it is kept
 * as the auto-connect name and a BLE scan starts. Row button taps go to BatteryItemClickListener
 * and the QR icon to QrClickListener.
 */
package com.priletro.battery.ui.French.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.Toast;

import app.battery.ble.ActivityHelper;
import app.battery.ble.AppLogger;
import app.battery.ble.BleController;
import app.battery.ble.ToastHelper;
import app.event.EventMessage;
import app.event.ListEventMessage;
import app.ui.fragment.listener.BatteryItemClickListener;
import app.battery.core.ui.fragment.listener.QrClickListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.priletro.battery.R;
import com.priletro.battery.bean.BatteryBean;
import com.priletro.battery.ui.BaseFm;
import com.priletro.battery.ui.French.Adapter.BatteryAdapter;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;
import java.util.List;

public class BatteryFm extends BaseFm{

    @BindView(R.id.id_battery_img_qr)
    public ImageView mImgQr;
    @BindView(R.id.id_battery_recy)
    public RecyclerView mRecy;

    public List<BatteryBean> batteryList;
    public BatteryAdapter batteryAdapter;

    /**
     * One cached instance is returned to every caller of getInstance; it is created on first use
     * and not cleared here, so its list and adapter persist between uses.
     */
    public static BatteryFm sInstance = null;

    public static BatteryFm getInstance() {
        if (sInstance == null) {
            sInstance = new BatteryFm();
        }
        return sInstance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_battery;
    }

    @Override
    public void initView() {
        // batteryList and the adapter share one list object, so the event handlers' clear/add
        // calls followed by notifyDataSetChanged are what update the rows.
        batteryList = new ArrayList<>();
        batteryAdapter = new BatteryAdapter(context, batteryList);
        mRecy.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRecy.setAdapter(batteryAdapter);
        batteryAdapter.setOnItemChildClickListener(new BatteryItemClickListener(this));
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void lazyLoad() {
        AppLogger.logInfo("BelgiumBatteryFm--lazyLoad--isVisible-->" + isVisibleToUser + "    isInit-->" + isViewCreated + "     isFirst-->" + isFirstLoad);
    }

    @OnClick(R.id.id_battery_img_qr)
    public void onViewClicked() {

        // The scan result comes back through onActivityResult below.
        ActivityHelper.openQrScan(context, new QrClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (null != data) {
            // A null Intent or missing extras means there is no scan result to act on.
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_SUCCESS) {
                String result = bundle.getString(CodeUtils.RESULT_STRING);
                // With devices listed, finding any connected one triggers a single disconnectAll
                // (hence the break), then the first device whose name exactly equals the scanned
                // text is connected; if no name matches, nothing is connected.
                if (batteryList.size() > 0) {
                    for (BatteryBean bean : batteryList) {
                        if (BleController.isConnected(bean.getMac())) {
                            BleController.disconnectAll();
                            break;
                        }
                    }
                    for (BatteryBean bean : batteryList) {
                        if (bean.getName().equals(result)) {
                            BleController.connect(bean.getMac());
                            break;
                        }
                    }

                } else {
                    // With no devices known yet, the scanned text is stored in
                    // BleController.autoConnectName before the scan is started.
                    BleController.autoConnectName = result;
                    BleController.scan();
                }

            } else if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_FAILED) {
                Toast.makeText(context, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onListMessage(ListEventMessage listMessage) {
        super.onListMessage(listMessage);
        switch (listMessage.getCode()) {
            case 1:
                List list = listMessage.getData();
                // Code 1 refills the existing list in place instead of assigning a new one, so the
                // adapter keeps the same reference; an empty incoming list leaves the screen
                // empty.
                batteryList.clear();
                if (list.size() > 0) {
                    batteryList.addAll(list);
                }
                batteryAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onMessage(EventMessage message) {
        super.onMessage(message);
        if (message.getCode() == 0) {// 获取到蓝牙设备
            BatteryBean battery = (BatteryBean) message.getData();
            // A code-0 message with no payload is ignored.
            if (battery != null) {
                batteryList.add(battery);
                batteryAdapter.notifyDataSetChanged();
            }
        } else if (message.getCode() == 2) { // 连接到设备
            // Codes 2 and 4 redraw the rows because BatteryAdapter reads connection state at bind
            // time; code 3 only shows a message and closes the dialog.
            batteryAdapter.notifyDataSetChanged();
            dismissProgressDialog();
        } else if (message.getCode() == 3) { // 连接错误
            ToastHelper.show(getString(R.string.str_t_connect_err));
            dismissProgressDialog();
        } else if (message.getCode() == 4) { // 断开连接
            ToastHelper.show(getString(R.string.str_t_connect_dis));
            batteryAdapter.notifyDataSetChanged();
            dismissProgressDialog();
        }
    }
}
