/* Stand-in for lib_zxing's CaptureActivity (com.uuzuche.lib_zxing.activity), which no registry serves:
 * shows a CaptureFragment and returns what it read as the result extras result_type (1 decoded,
 * 2 failed) and result_string, then finishes. Its views are built in code. */
package com.uuzuche.lib_zxing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class CaptureActivity extends FragmentActivity implements CodeUtils.AnalyzeCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CaptureFragment()).commit();
        }
    }

    @Override
    public void onAnalyzeSuccess(String result) {
        finishWith(CodeUtils.RESULT_SUCCESS, result);
    }

    @Override
    public void onAnalyzeFailed() {
        finishWith(CodeUtils.RESULT_FAILED, "");
    }

    private void finishWith(int type, String text) {
        Bundle bundle = new Bundle();
        bundle.putInt(CodeUtils.RESULT_TYPE, type);
        bundle.putString(CodeUtils.RESULT_STRING, text);
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        finish();
    }
}
