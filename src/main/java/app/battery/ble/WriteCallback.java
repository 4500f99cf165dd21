package app.battery.ble;

import com.clj.fastble.exception.BleException;

/**
 * Write results for the fastble path; a write only counts as successful once a chunk has been
 * reported.
 */
public final class WriteCallback extends b.g.a.b.k {
    @Override
    public void a(int current, int total, byte[] justWrite) {
        AppLogger.logInfo("写入数据-->" + b.g.a.e.b_2.a(justWrite, true) + "***" + BleController.getWriteService() + "***" + BleController.getWriteChar() + "***" + current + "   " + total);
        AppLogger.publishToBus("写入数据--->操作成功-->\n" + b.g.a.e.b_2.a(justWrite, true) + "\nwriteServiceUUID-->\n" + BleController.getWriteService() + "\nwriteCharaUUID\n " + BleController.getWriteChar());
        BleController.writeSucceeded = true;
    }

    @Override
    public void a(BleException exception) {
        AppLogger.logInfo("写入数据失败-->" + exception);
        AppLogger.publishToBus("写入数据--->操作失败-->" + exception.toString());
    }
}
