/*
 * Debounced click handler for MyFm's change-language button that forwards the tapped view to the
 * fragment's shared onViewClicked.
 */
package app.ui.fragment.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.priletro.battery.ui.French.fragment.MyFm;
import com.priletro.battery.ui.French.fragment.MyFm_ViewBinding;

/**
 * MyFm切换语言按钮点击监听器
 */
public class MyFmChangeLanguageClickListener extends DebouncingOnClickListener {
    public final MyFm_ViewBinding binding;
    public final MyFm fragment;

    public MyFmChangeLanguageClickListener(MyFm_ViewBinding binding, MyFm fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The view tells the shared handler that the language control, not a tab, was tapped.
        fragment.onViewClicked(view);
    }
}
