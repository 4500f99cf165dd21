/*
 * fastble write callback that BleController.writeBytes creates for each write. It logs each
 * written chunk and marks writeSucceeded.
 */
package app.battery.ble;

import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;

public final class WriteCallback extends BleWriteCallback {
    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {
        AppLogger.logInfo("写入数据-->" + HexUtil.encodeHexStr(justWrite, true) + "***" + BleController.getWriteService() + "***" + BleController.getWriteChar() + "***" + current + "   " + total);
        AppLogger.publishToBus("写入数据--->操作成功-->\n" + HexUtil.encodeHexStr(justWrite, true) + "\nwriteServiceUUID-->\n" + BleController.getWriteService() + "\nwriteCharaUUID\n " + BleController.getWriteChar());
        BleController.writeSucceeded = true;
    }

    @Override
    public void onWriteFailure(BleException exception) {
        AppLogger.logInfo("写入数据失败-->" + exception);
        AppLogger.publishToBus("写入数据--->操作失败-->" + exception.toString());
    }
}
