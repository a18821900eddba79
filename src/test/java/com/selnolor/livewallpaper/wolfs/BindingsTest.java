/*
 * Checks that the generated binding classes inflate the app's real layouts, that their fields hold
 * the views with the matching ids, and that bind() reports a missing required view by its full
 * resource name.
 */
package com.selnolor.livewallpaper.wolfs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.selnolor.livewallpaper.wolfs.databinding.BannerLayoutBinding;
import com.selnolor.livewallpaper.wolfs.databinding.HowtoBinding;
import com.selnolor.livewallpaper.wolfs.databinding.NativeLayoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * A built but not created activity is enough to give the inflater a themed context.
     */
    private final LayoutInflater inflater =
            LayoutInflater.from(Robolectric.buildActivity(Activity.class).get());

    @Test
    public void bindingsInflateTheRealLayouts() {
        HowtoBinding howto = HowtoBinding.inflate(inflater);
        // The root's first child must be the binding's linear layout field.
        assertSame(howto.howtoLinearlayout, howto.getRoot().getChildAt(0));
        assertEquals(R.id.TextView06, howto.TextView06.getId());
        assertEquals(R.id.button_close, howto.buttonClose.getId());
        assertEquals(R.id.button_takeme, howto.buttonTakeme.getId());
        assertEquals(R.id.button_terms, howto.buttonTerms.getId());
        assertEquals(R.id.textView1, howto.textView1.getId());
        assertEquals(R.id.textView2, howto.textView2.getId());
        assertEquals(R.id.textView3, howto.textView3.getId());
        // The banner and native layouts are only checked to inflate.
        assertNotNull(BannerLayoutBinding.inflate(inflater).getRoot());
        assertNotNull(NativeLayoutBinding.inflate(inflater).getRoot());
    }

    @Test
    public void howtoBindingNamesTheMissingView() {
        HowtoBinding howto = HowtoBinding.inflate(inflater);
        ((ViewGroup) howto.buttonTerms.getParent()).removeView(howto.buttonTerms);
        try {
            // button_terms has been taken out of the tree, so binding again must fail with a
            // NullPointerException that names the id as package:id/name.
            HowtoBinding.bind(howto.getRoot());
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.selnolor.livewallpaper.wolfs:id/button_terms",
                    e.getMessage());
        }
    }
}
