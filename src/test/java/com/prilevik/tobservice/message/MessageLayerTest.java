/*
 * Checks, under Robolectric, how message bundles are built and read. It covers entity JSON packed
 * with zipJson and found again by type with findIn, the null and fallback results for missing or
 * bad content, and typed reads of the single value tag. It also covers the request and response
 * marks, the unsupported-method reply and the two permission code checks. Each test builds its own
 * Bundle, so the tests share no state and can run in any order.
 */
package com.prilevik.tobservice.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prilevik.tobservice.model.CustomizeSettingsTab;
import com.prilevik.tobservice.model.IPDModel;
import com.prilevik.tobservice.model.ServiceVersion;
import com.prilevik.tobservice.model.Switch;
import com.prilevik.tobservice.model.SystemPermission;
import com.prilevik.tobservice.model.TimingOnOffTimeModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Bundle is an Android class that throws on use from the plain android jar; the Robolectric runner
 * supplies working implementations so these tests run on a desktop JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageLayerTest {

    @Test
    public void eachEntityIsPackedAndFoundAgainAmongOthers() {
        // Six entities of different types go into one bundle, so each findIn below must pick its
        // own type out of the mix rather than take the first or only entry.
        Bundle bundle = BundleUtils.zipJson(
                new ServiceVersion("7", "1.7", "2026-12", "abc").asJson(),
                new IPDModel(63.5f).asJson(),
                Switch.ON.asJson(),
                SystemPermission.SYS_RUNTIME_PERMISSION_PHONE.asJson(),
                CustomizeSettingsTab.CUSTOMIZE_SETTINGS_TAB_LAB.asJson(),
                new TimingOnOffTimeModel(7, 30, 15, 500, 1).asJson());

        ServiceVersion version = BundleUtils.findIn(bundle, ServiceVersion.class);
        assertEquals("7", version.versonCode);
        assertEquals("1.7", version.versonName);
        assertEquals("2026-12", version.releaseTime);
        assertEquals("abc", version.lastCommitID);
        // 63.5 is exact in binary, so a zero delta requires the float to come back from the JSON
        // round trip unchanged.
        assertEquals(63.5f, BundleUtils.findIn(bundle, IPDModel.class).ipd, 0f);
        // assertSame holds only because enum constants are single instances: findIn must return
        // the constant itself, not an equal copy.
        assertSame(Switch.ON, BundleUtils.findIn(bundle, Switch.class));
        assertSame(SystemPermission.SYS_RUNTIME_PERMISSION_PHONE, BundleUtils.findIn(bundle, SystemPermission.class));
        assertSame(CustomizeSettingsTab.CUSTOMIZE_SETTINGS_TAB_LAB, BundleUtils.findIn(bundle, CustomizeSettingsTab.class));
        TimingOnOffTimeModel time = BundleUtils.findIn(bundle, TimingOnOffTimeModel.class);
        assertEquals(7, time.hour);
        assertEquals(30, time.minute);
        assertEquals(15, time.second);
        assertEquals(500, time.millis);
        assertEquals(1, time.repeat);
    }

    @Test
    public void findInGivesNullWhenNothingCanBeRead() {
        Bundle unparsable = new Bundle();
        unparsable.putString(MessageConstant.DATA, "not json");
        Bundle ipd = BundleUtils.zipJson(new IPDModel(60f).asJson());
        JsonObject noContent = new IPDModel(60f).asJson();
        // Removing only the content member leaves the rest of the entity JSON in place, so a null
        // result shows that content is required, not just the other members.
        noContent.remove(MessageConstant.Data.DATA_CONTENT);
        JsonObject textContent = new IPDModel(60f).asJson();
        // addProperty replaces the existing content member with a string, so the test expects text
        // content to be refused rather than converted to a number.
        textContent.addProperty(MessageConstant.Data.DATA_CONTENT, "60");

        assertNull(BundleUtils.findIn(new Bundle(), IPDModel.class));
        assertNull(BundleUtils.findIn(unparsable, IPDModel.class));
        // The unsupported reply carries only an error in its data, which must read as no entity.
        assertNull(BundleUtils.findIn(MessageConstant.unSupportedBundle("m"), IPDModel.class));
        // This line and the next ask for types that were not packed: findIn matches on the
        // requested type and gives null on a mismatch instead of misreading the IPD data.
        assertNull(BundleUtils.findIn(ipd, String.class));
        assertNull(BundleUtils.findIn(ipd, ServiceVersion.class));
        assertNull(BundleUtils.findIn(BundleUtils.zipJson(noContent), IPDModel.class));
        assertNull(BundleUtils.findIn(BundleUtils.zipJson(textContent), IPDModel.class));
    }

    @Test
    public void parsersFallBackInsteadOfGivingNull() {
        JsonObject empty = new JsonObject();
        JsonObject unknown = JsonParser.parseString("{\"value\": 1003}").getAsJsonObject();

        // An empty object and an unknown value both map to a default constant, OFF for Switch,
        // UNDEFINED for permissions and WLAN for the tab, so content that is present but
        // unrecognised never gives null.
        assertSame(Switch.OFF, new Switch.SwitchParser().parseContent(empty));
        assertSame(Switch.OFF, new Switch.SwitchParser().parseContent(unknown));
        assertSame(SystemPermission.SYS_PERMISSION_UNDEFINED, new SystemPermission.OpsPermissionParser().parseContent(unknown));
        assertSame(CustomizeSettingsTab.CUSTOMIZE_SETTINGS_TAB_WLAN, new CustomizeSettingsTab.CustomizeSettingsTabParser().parseContent(empty));
        // Null content is the one case that still gives null, which keeps missing content apart
        // from unrecognised content.
        assertNull(new Switch.SwitchParser().parseContent(null));
        assertNull(new SystemPermission.OpsPermissionParser().parseContent(null));
        assertNull(new CustomizeSettingsTab.CustomizeSettingsTabParser().parseContent(null));
    }

    @Test
    public void simpleValueReadsEachTypeWithItsOwnGetter() {
        Bundle bundle = new Bundle();
        // Every put uses the same tag, so each replaces the one before, and each read that follows
        // must use the getter for the type just stored.
        bundle.putInt(MessageConstant.VALUE_TAG, 5);
        assertEquals(5, BundleUtils.simpleValue(bundle, int.class));
        bundle.putString(MessageConstant.VALUE_TAG, "text");
        assertEquals("text", BundleUtils.simpleValue(bundle, String.class));
        bundle.putBoolean(MessageConstant.VALUE_TAG, true);
        // Primitive class literals and boxed ones are both accepted as the requested type.
        assertEquals(true, BundleUtils.simpleValue(bundle, Boolean.class));
        bundle.putLong(MessageConstant.VALUE_TAG, 9L);
        assertEquals(9L, BundleUtils.simpleValue(bundle, long.class));
        bundle.putFloat(MessageConstant.VALUE_TAG, 1.5f);
        assertEquals(1.5f, BundleUtils.simpleValue(bundle, float.class));
        // A float is still stored under the tag, yet Short has no getter of its own here and gives
        // null instead of a converted value.
        assertNull(BundleUtils.simpleValue(bundle, Short.class));
    }

    @Test
    public void requestAndResponseMarkTheSameBundle() {
        Bundle bundle = new Bundle();
        // The same instance comes back, so the mark is written into the caller's bundle, and the
        // later asResponse overwrites TYPE on that same bundle.
        assertSame(bundle, BundleUtils.asRequest(bundle));
        assertEquals(MessageConstant.Type.TYPE_REQUEST, bundle.getInt(MessageConstant.TYPE));
        assertSame(bundle, BundleUtils.asResponse(bundle));
        assertEquals(MessageConstant.Type.TYPE_RESPONSE, bundle.getInt(MessageConstant.TYPE));
    }

    @Test
    public void unsupportedReplyEchoesTheMethodWithErrorMinusOne() {
        Bundle bundle = MessageConstant.unSupportedBundle("method://nothing");
        assertEquals("method://nothing", bundle.getString(MessageConstant.METHOD));
        assertEquals(MessageConstant.Type.TYPE_RESPONSE, bundle.getInt(MessageConstant.TYPE));
        // The error code is checked twice: as an int in the bundle and again inside the JSON held
        // under DATA.
        assertEquals(MessageConstant.ERROR_CODE_UNSUPPORTED, bundle.getInt(MessageConstant.ERROR));
        JsonObject data = JsonParser.parseString(bundle.getString(MessageConstant.DATA)).getAsJsonObject();
        assertEquals(MessageConstant.ERROR_CODE_UNSUPPORTED, data.get(MessageConstant.ERROR).getAsInt());
    }

    @Test
    public void permissionKindsFollowTheirCodeRanges() {
        // Each check is tried on two constants of its own kind and one of the other kind;
        // UNDEFINED fails both, so it belongs to neither range.
        assertTrue(SystemPermission.isOpsPermission(SystemPermission.SYS_OPS_PERMISSION_ALERT_WINDOW));
        assertTrue(SystemPermission.isOpsPermission(SystemPermission.SYS_OPS_PERMISSION_CHANGE_WIFI_STATE));
        assertFalse(SystemPermission.isOpsPermission(SystemPermission.SYS_RUNTIME_PERMISSION_STORAGE));
        assertFalse(SystemPermission.isOpsPermission(SystemPermission.SYS_PERMISSION_UNDEFINED));
        assertTrue(SystemPermission.isRuntimePermission(SystemPermission.SYS_RUNTIME_PERMISSION_STORAGE));
        assertTrue(SystemPermission.isRuntimePermission(SystemPermission.SYS_RUNTIME_PERMISSION_PHONE));
        assertFalse(SystemPermission.isRuntimePermission(SystemPermission.SYS_OPS_PERMISSION_CHANGE_WIFI_STATE));
        assertFalse(SystemPermission.isRuntimePermission(SystemPermission.SYS_PERMISSION_UNDEFINED));
    }
}
