/*
 * Shows the list of batteries found over Bluetooth and lets the user pick one by scanning a QR
 * code. initView builds the RecyclerView over batteryList, and the event-bus callbacks then change
 * that list: onMessage appends single devices or reports connection problems, and onListMessage
 * replaces the whole list. A tap on the QR image opens the scanner. onActivityResult then either
 * connects to the listed item whose name matches the scanned text, or, when the list is empty,
 * starts a scan that auto-connects by that name. The adapter shares the list object, so each
 * change needs notifyDataSetChanged before it shows.
 */
package com.priletro.battery.ui.Belgium.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.event.EventMessage;
import app.event.ListEventMessage;
import app.ui.listener.BatteryItemClickListener;
import app.battery.core.ui.belgium.listener.QrScanListener;
import app.battery.ble.ActivityHelper;
import app.battery.ble.AppLogger;
import app.battery.ble.BleController;
import app.battery.ble.ToastHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.priletro.battery.MyApplication;
import com.priletro.battery.R;
import com.priletro.battery.bean.BatteryBean;
import com.priletro.battery.bean.Countries;
import com.priletro.battery.ui.BaseFm;
import com.priletro.battery.ui.French.Adapter.BatteryAdapter;
import com.priletro.battery.ui.widget.WaveView;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;
import java.util.List;

public class BelgiumBatteryFm extends BaseFm
{
    /**
     * Shared instance handed out by getInstance; it is created on the first call and reused
     * afterwards.
     */
    public static BelgiumBatteryFm instance;
    @BindView(R.id.id_belgium_battery_tob_bg)
    public RelativeLayout mReTobBg;
    @BindView(R.id.id_belgium_battery_img_qr)
    public ImageView mImgQr;
    @BindView(R.id.id_belgium_battery_recy)
    public RecyclerView mRecy;
    @BindView(R.id.id_belgium_battery_wave)
    public WaveView mWave;

    public BatteryAdapter adapter;
    public List<BatteryBean> batteryList;

    public static BelgiumBatteryFm getInstance()
    {
        if (instance == null)
        {
            instance = new BelgiumBatteryFm();
        }
        return instance;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fm_belgium_battery;
    }

    @Override
    public void initView()
    {

        // Only the Liontron and LevoLithium country variants get the alternate header background,
        // a translucent white wave (alpha 0x40) and the extra header view; other countries keep
        // the layout defaults.
        if (MyApplication.getInstance().country == Countries.Liontron || MyApplication.getInstance().country == Countries.LevoLithium)
        {
            mReTobBg.setBackgroundResource(R.drawable.index_liontron_tob_bg);
            mWave.setWavePaintColor(Color.parseColor("#40FFFFFF"));
            mView.findViewById(R.id.id_belgium_battery_tob_b).setVisibility(View.VISIBLE);
        }
        batteryList = new ArrayList<>();
        // The adapter holds this same list object, so the message handlers change batteryList in
        // place rather than reassigning it.
        adapter = new BatteryAdapter(context, batteryList);
        mRecy.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRecy.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BatteryItemClickListener(this));
    }

    @Override
    public boolean isRegisterEventBus()
    {
        return true;
    }

    @Override
    public void lazyLoad()
    {
        AppLogger.logInfo("BelgiumBatteryFm--lazyLoad--isVisible-->" + isVisibleToUser + "    isInit-->" + isViewCreated + "     isFirst-->" + isFirstLoad);
    }

    @OnClick(R.id.id_belgium_battery_img_qr) public void onViewClicked()
    {
        ActivityHelper.openQrScan(context, new QrScanListener(this));
    }

    @Override
    public void onMessage(EventMessage message)
    {
        super.onMessage(message);
        // Code 0 adds one device and falls through to the refresh at the end; code 2 only
        // refreshes; codes 3 and 4 show a toast and dismiss the progress dialog, and only 4 also
        // refreshes; any other code returns with nothing changed.
        if (message.getCode() == 0)
        {
            BatteryBean device = (BatteryBean) message.getData();
            // A code 0 message without a BatteryBean is dropped and the list is not refreshed.
            if (device == null)
            {
                return;
            }
            batteryList.add(device);
        } else if (message.getCode() == 2)
        {
            //仅刷新列表
        } else if (message.getCode() == 3)
        {
            ToastHelper.show(getString(R.string.str_t_connect_err));
            dismissProgressDialog();
            return;
        } else if (message.getCode() == 4)
        {
            ToastHelper.show(getString(R.string.str_t_connect_dis));
            adapter.notifyDataSetChanged();
            dismissProgressDialog();
            return;
        } else
        {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onListMessage(ListEventMessage message)
    {
        super.onListMessage(message);
        // Only code 1 carries a full list; it replaces the current contents, so an empty list
        // leaves the view empty.
        if (1 != message.getCode())
        {
            return;
        }
        List data = message.getData();
        batteryList.clear();
        if (data.size() > 0)
        {
            batteryList.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null)
        {
            return;
        }
        //处理扫描结果
        Bundle bundle = data.getExtras();
        if (bundle == null)
        {
            return;
        }
        // RESULT_FAILED shows a long toast; any other result type is ignored.
        if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_SUCCESS)
        {
            String result = bundle.getString(CodeUtils.RESULT_STRING);
            // With devices listed, disconnectAll is called at most once, as soon as any listed MAC
            // is found connected. After that the code connects to the first item whose name equals
            // the scanned text; if no name matches, nothing is connected.
            if (batteryList.size() > 0)
            {
                for (BatteryBean item : batteryList)
                {
                    if (BleController.isConnected(item.getMac()))
                    {
                        BleController.disconnectAll();
                        break;
                    }
                }

                for (BatteryBean item : batteryList)
                {
                    if (item.getName().equals(result))
                    {
                        BleController.connect(item.getMac());
                        return;
                    }
                }
            } else
            {
                // With no devices listed yet, the scanned text is stored as the name to
                // auto-connect to, and a scan is started.
                BleController.autoConnectName = result;
                BleController.scan();
            }
        } else if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_FAILED)
        {
            Toast.makeText(context, "解析二维码失败", Toast.LENGTH_LONG).show();
        }
    }
}
