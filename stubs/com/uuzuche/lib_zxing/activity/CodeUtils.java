/* Stand-in for lib_zxing's CodeUtils (com.uuzuche.lib_zxing.activity), which no registry serves: the
 * extras the scanner returns and the callback the scanner fragment reports to. */
package com.uuzuche.lib_zxing.activity;

public class CodeUtils {
    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(String result);

        void onAnalyzeFailed();
    }
}
