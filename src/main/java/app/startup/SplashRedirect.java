/*
 * Picks the page that follows the start page, opens it and closes the start page. run branches on
 * the configured country: LevoLithium goes straight to the Belgium index page, while French and
 * every other country check their own guide-page flag first.
 */
package app.startup;

import android.content.Intent;
import android.text.TextUtils;

import app.battery.ble.SharedPrefsHelper;

import com.priletro.battery.MyApplication;
import com.priletro.battery.bean.Countries;
import com.priletro.battery.ui.Belgium.view.BelgiumIndexAct;
import com.priletro.battery.ui.French.view.GuidePageAct;
import com.priletro.battery.ui.French.view.IndexAct;
import com.priletro.battery.ui.StartPagerAct;

public class SplashRedirect implements Runnable {

    public final StartPagerAct activity;

    public SplashRedirect(StartPagerAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The guide page is shown until its flag has been saved as "1".
        Intent intent;
        if (MyApplication.getInstance().country == Countries.French) {
             // The flag key is the guide activity's class name, so the French and Belgium guides
             // keep separate flags; an unset flag reads as the empty default.
             String strFlag = (String) SharedPrefsHelper.get(GuidePageAct.class.getName(), "");
             if (TextUtils.isEmpty(strFlag) || !("1".equals(strFlag))) {
                 intent = new Intent(activity.context, GuidePageAct.class);
             } else {
                 intent = new Intent(activity.context, IndexAct.class);
             }
        } else if(MyApplication.getInstance().country == Countries.LevoLithium){
            intent = new Intent(activity.context, BelgiumIndexAct.class);
        } else { 
            // Every country other than French and LevoLithium uses the Belgium guide and index
            // pages.
            String strFlag = (String) SharedPrefsHelper.get(com.priletro.battery.ui.Belgium.view.GuidePageAct.class.getName(), "");
            if (TextUtils.isEmpty(strFlag) || !("1".equals(strFlag))) {
                intent = new Intent(activity.context, com.priletro.battery.ui.Belgium.view.GuidePageAct.class);
            } else {
                intent = new Intent(activity.context, BelgiumIndexAct.class);
            }
        }
        activity.startActivity(intent);
        // Finishing after starting the next page removes the start page, so Back does not return
        // to it.
        activity.finish();
    }
}
