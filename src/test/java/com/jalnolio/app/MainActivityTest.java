package com.jalnolio.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalnolio.app.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tab shell opens the tab its caller stored under "home", or the circle tab for tag=quanzi. Its tabs load
 * from the server, so the stand-in runs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTest {

    @Test
    public void opensTheTabTheCallerChose() throws Exception {
        // Starting signed out keeps a login from an earlier test from changing what the shell
        // opens.
        AppStart.restart(); // signed out, whatever an earlier test left
        // Tab 4 is the cart tab, checked below by its button text.
        SPUtil.putAndApply(RuntimeEnvironment.getApplication(), "home", 4);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(4, ((ViewPager) main.findViewById(R.id.main_pager)).getCurrentItem());
        RadioGroup tabs = main.findViewById(R.id.main_tabs);
        assertEquals("购物车", ((RadioButton) main.findViewById(tabs.getCheckedRadioButtonId())).getText().toString());

        // The click goes through the group's button, so the pager must follow the radio group and
        // not only the reverse.
        main.findViewById(tabs.getChildAt(1).getId()).performClick();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.main_pager)).getCurrentItem());

        // tag=quanzi must win over the "home"=4 still stored above and open tab 2.
        Intent quanzi = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tag", "quanzi");
        MainActivity circle = Robolectric.buildActivity(MainActivity.class, quanzi).setup().get();
        assertEquals(2, ((ViewPager) circle.findViewById(R.id.main_pager)).getCurrentItem());
    }
}
