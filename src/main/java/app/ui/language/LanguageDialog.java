/*
 * A full-screen dialog where the user picks an interface language; the choice is reported as a
 * locale string through LanguageListener. showDialog calls show first, which runs onCreate and
 * initViews, and only then attaches the listener. initViews highlights the language named by a
 * string resource. The dialog stays open after a pick and closes only on Cancel or a touch
 * outside.
 */
package app.ui.language;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.priletro.battery.MyApplication;
import com.priletro.battery.R;
import com.priletro.battery.bean.Countries;

public class LanguageDialog extends Dialog implements View.OnClickListener {

    public TextView tvEnglish;
    public TextView tvGerman;
    public TextView tvFrench;
    public TextView tvDutch;  //荷兰
    public TextView tvItalian;    //意大利
    public TextView tvCancel;
    public LanguageListener languageListener;
    /**
     * Used to inflate the layout and to read the language resource in initViews.
     */
    public Context context;

    public LanguageDialog(Context context) {
        super(context, R.style.dialogStyle);
        this.context = context;
    }

    /**
     * The listener is set after show(), so it is still null while onCreate runs; clicks can only
     * arrive later.
     */
    public static void showDialog(Context context, LanguageListener listener) {
        LanguageDialog languageDialog = new LanguageDialog(context);
        languageDialog.show();
        languageDialog.setLanguageListener(listener);
    }

    public final void initViews() {
        tvItalian = findViewById(R.id.id_view_check_language_ydl);
        tvDutch = findViewById(R.id.id_view_check_language_hly);
        tvFrench = findViewById(R.id.id_view_check_language_fy);
        tvEnglish = findViewById(R.id.id_view_check_language_yy);
        tvGerman = findViewById(R.id.id_view_check_language_dy);//德语
        tvCancel = findViewById(R.id.id_view_check_language_cancel);

        // For the LevoLithium country, Italian is offered and Dutch is hidden; for other countries
        // the layout's own visibility applies.
        if (MyApplication.getInstance().country == Countries.LevoLithium) {
            tvItalian.setVisibility(View.VISIBLE);
            tvDutch.setVisibility(View.GONE);
        }

        // The code read from R.string.language picks the option to highlight; a value outside the
        // listed cases highlights none.
        switch (context.getString(R.string.language)) {
            case "1"://荷兰
                tvDutch.setBackgroundResource(R.drawable.draw_solid_f8_radio_10);
                break;
            case "2"://法国
                tvFrench.setBackgroundResource(R.drawable.draw_solid_f8_radio_10);
                break;
            case "3"://英国
                tvEnglish.setBackgroundResource(R.drawable.draw_solid_f8_radio_10);
                break;
            case "4"://德国
                tvGerman.setBackgroundResource(R.drawable.draw_solid_f8_radio_10);
                break;
            case "5"://意大利
                tvItalian.setBackgroundResource(R.drawable.draw_solid_f8_radio_10);
                break;
        }

        tvItalian.setOnClickListener(this);
        tvDutch.setOnClickListener(this);
        tvFrench.setOnClickListener(this);
        tvEnglish.setOnClickListener(this);
        tvGerman.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    public void setLanguageListener(LanguageListener languageListener) {
        this.languageListener = languageListener;
    }

    @Override
    public void onClick(View v) {
        // Each language row sends its locale string. The French and German strings use Android
        // resource-qualifier form (fr-rFR, de-rDE), so the listener must accept both styles. A
        // pick does not dismiss the dialog, and with no listener set the rows do nothing.
        switch (v.getId()) {
            case R.id.id_view_check_language_hly:// 荷兰
                if (languageListener != null)
                    languageListener.onLanguageSelected("nl");
                break;
            case R.id.id_view_check_language_fy:// 法语
                if (languageListener != null)
                    languageListener.onLanguageSelected("fr-rFR");
                break;
            case R.id.id_view_check_language_yy:// 英语
                if (languageListener != null)
                    languageListener.onLanguageSelected("en");
                break;
            case R.id.id_view_check_language_dy:// 德语
                if (languageListener != null)
                    languageListener.onLanguageSelected("de-rDE");
                break;
            case R.id.id_view_check_language_ydl:// 意大利
                if (languageListener != null)
                    languageListener.onLanguageSelected("it");
                break;
            case R.id.id_view_check_language_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_check_language, null, false);
        setContentView(contentView);
        // A touch outside the content also closes the dialog, besides the Cancel row.
        setCanceledOnTouchOutside(true);
        // initViews looks up the rows by id, so the content view must be set first.
        initViews();
    }


    @Override
    public void show() {
        // The window is adjusted after super.show(), which on the first call has already run
        // onCreate. Match-parent sizes plus zero decor padding make the dialog fill the screen,
        // and AnimBottom supplies its window animation.
        super.show();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attributes);
        getWindow().setWindowAnimations(R.style.AnimBottom);
    }


    /**
     * Called with nl, fr-rFR, en, de-rDE or it, depending on the row tapped.
     */
    public interface LanguageListener {
        void onLanguageSelected(String language);
    }
}
