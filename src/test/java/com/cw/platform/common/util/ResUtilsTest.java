/*
 * Checks that ResUtils finds resources by name within each resource type and matches the generated
 * R constants. It also checks that a name that is absent, or that belongs to another type, gives
 * 0, an empty string or null.
 */
package com.cw.platform.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cw.platform.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResUtilsTest {
    /**
     * The test application, whose resources hold the SDK's cw_ entries looked up below.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void stringIsFoundByName() {
        assertEquals(R.string.cw_sdk_res_version, ResUtils.getStringId(context, "cw_sdk_res_version"));
        assertEquals(context.getString(R.string.cw_sdk_res_version),
                ResUtils.getStringByName(context, "cw_sdk_res_version"));
    }

    @Test
    public void layoutAndViewAreFoundByName() {
        assertEquals(R.layout.cw_loading, ResUtils.getLayoutId(context, "cw_loading"));
        assertEquals(R.id.cw_loading_tip_tv, ResUtils.getIdByName(context, "cw_loading_tip_tv"));
        // With a null parent, the layout is inflated as its own root view.
        View root = ResUtils.inflateView(context, "cw_loading", null);
        View tip = ResUtils.findViewByName(root, "cw_loading_tip_tv");
        assertTrue(tip instanceof TextView);
        assertEquals(R.id.cw_loading_tip_tv, tip.getId());
    }

    @Test
    public void unknownNamesAreNotFound() {
        assertEquals("", ResUtils.getStringByName(context, "cw_no_such_string"));
        assertEquals(0, ResUtils.getLayoutId(context, "cw_no_such_layout"));
        // A layout's name is not an id, nor a string's name a layout.
        assertEquals(0, ResUtils.getIdByName(context, "cw_loading"));
        assertEquals(0, ResUtils.getLayoutId(context, "cw_sdk_res_version"));
        View root = ResUtils.inflateView(context, "cw_loading", null);
        // The search covers only the views under root, and an unknown name gives null rather than
        // throwing.
        assertNull(ResUtils.findViewByName(root, "cw_no_such_view"));
    }
}
