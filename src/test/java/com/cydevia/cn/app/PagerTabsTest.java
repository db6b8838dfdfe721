/*
 * Checks two tab strips under Robolectric. Title views are collected from the tablayout's view
 * tree, each is tapped, and the test compares the ViewPager's current page with how the titles are
 * styled: scale on the business school screen, text colour on the coupon list.
 */
package com.cydevia.cn.app;

import static com.cydevia.cn.app.Stub.click;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cydevia.cn.app.life_module.ui.ShangXueYuanActivity;
import com.cydevia.cn.app.xianzhi_module.ui.XianZhiCouponListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Tapping a title of a tab strip shows its page and marks that title as the selected one. */
@RunWith(RobolectricTestRunner.class)
public class PagerTabsTest {
    private static List<TextView> titles(Activity a) {
        List<TextView> out = new ArrayList<>();
        // The index in the returned list matches the tab index only as long as the strip's
        // TextViews are its titles.
        collect(a.findViewById(R.id.tablayout), out);
        return out;
    }

    /**
     * Depth-first, parent before children, so views come back in the tree's order; every TextView
     * is collected, not only titles.
     */
    private static void collect(View v, List<TextView> out) {
        if (v instanceof TextView) {
            out.add((TextView) v);
        }
        // The condition also covers views that are not groups, for which the loop runs zero times.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void businessSchoolTitlesSwitchPagesAndEnlargeTheSelectedOne() {
        // A saved login, so the screen's requests run as a user.
        Stub.login("13900300001");
        ShangXueYuanActivity a = Robolectric.buildActivity(ShangXueYuanActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.viewpager);
        List<TextView> t = titles(a);
        assertEquals("空中学堂", t.get(1).getText().toString());
        click(t.get(1));
        assertEquals(1, pager.getCurrentItem());
        // The selected title is at full scale and the others are shrunk to 0.8.
        assertEquals(1f, t.get(1).getScaleX(), 0.001);
        assertEquals(0.8f, t.get(0).getScaleX(), 0.001);
        click(t.get(0));
        assertEquals(0, pager.getCurrentItem());
        assertEquals(1f, t.get(0).getScaleX(), 0.001);
    }

    @Test
    public void couponTitlesSwitchPagesAndTheSelectedOneTurnsRed() {
        Stub.login("13900300002");
        XianZhiCouponListActivity a = Robolectric.buildActivity(XianZhiCouponListActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.viewpager);
        List<TextView> t = titles(a);
        // Colours are read from resources, so the test follows the values the app defines.
        int red = a.getResources().getColor(R.color.red), grey = a.getResources().getColor(R.color.black_three);
        // The first title is the selected one when the screen opens.
        assertEquals(red, t.get(0).getCurrentTextColor());
        click(t.get(2));
        assertEquals(2, pager.getCurrentItem());
        assertEquals(red, t.get(2).getCurrentTextColor());
        assertEquals(grey, t.get(0).getCurrentTextColor());
        assertEquals(grey, t.get(1).getCurrentTextColor());
    }
}
