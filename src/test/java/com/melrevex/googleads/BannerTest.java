/*
 * Checks the banner. After launch its container is visible and holds an IronSource banner layout
 * as its first child. closeBanner on the ad manager singleton removes every child and makes the
 * container invisible again.
 */
package com.melrevex.googleads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.example.gameweb.App;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    @Test
    public void theBannerShowsOnceLoadedAndCloseEmptiesItsContainer() {
        App app = App.launch();
        ViewGroup container = app.activity.findViewById(R.id.banner_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertTrue(container.getChildAt(0) instanceof IronSourceBannerLayout);

        PJYAdManager.getInstance().closeBanner();
        assertEquals(0, container.getChildCount());
        assertEquals(View.INVISIBLE, container.getVisibility());
    }
}
