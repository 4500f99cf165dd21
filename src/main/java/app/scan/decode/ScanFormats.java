/*
 * Defines shared barcode format lists that DecodeThread combines when no formats are requested.
 */
package app.scan.decode;

import com.google.zxing.BarcodeFormat;

import java.util.Vector;
import java.util.regex.Pattern;

public class ScanFormats {

  public static final Pattern commaPattern = Pattern.compile(",");

  public static final Vector<BarcodeFormat> productFormats = new Vector<BarcodeFormat>(5);
  static {
    productFormats.add(BarcodeFormat.UPC_A);
    productFormats.add(BarcodeFormat.UPC_E);
    productFormats.add(BarcodeFormat.EAN_13);
    productFormats.add(BarcodeFormat.EAN_8);
  }

  public static final Vector<BarcodeFormat> allOneDFormats;
  static {
    // Static blocks run in source order, so productFormats already holds its 4 entries and the
    // capacity is 4 + 4 = 8, exactly the formats added.
    allOneDFormats = new Vector<BarcodeFormat>(productFormats.size() + 4);
    allOneDFormats.addAll(productFormats);
    allOneDFormats.add(BarcodeFormat.CODE_39);
    allOneDFormats.add(BarcodeFormat.CODE_93);
    allOneDFormats.add(BarcodeFormat.CODE_128);
    allOneDFormats.add(BarcodeFormat.ITF);
  }

  /**
   * Each Vector here is public and mutable, and is shared by every reader.
   */
  public static final Vector<BarcodeFormat> qrFormats = new Vector<BarcodeFormat>(1);
  static {
    qrFormats.add(BarcodeFormat.QR_CODE);
  }

  public static final Vector<BarcodeFormat> dataMatrixFormats = new Vector<BarcodeFormat>(1);
  static {
    dataMatrixFormats.add(BarcodeFormat.DATA_MATRIX);
  }
}
