/*
 * Checks under Robolectric that the app declares its C2D_MESSAGE permission in its own package at
 * signature protection and also requests it, and that each bundled library's generated constant
 * spells the same name.
 */
package com.cyrarix.grand.sniper.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManifestTest {
    @Test
    public void c2dMessagePermissionIsDeclaredAtSignatureLevelAndRequested() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager pm = context.getPackageManager();
        String name = Manifest.permission.C2D_MESSAGE;

        // getPermissionInfo throws if the permission is not declared, which fails the test through
        // the throws clause.
        PermissionInfo info = pm.getPermissionInfo(name, 0);
        assertEquals(context.getPackageName(), info.packageName);
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, info.getProtection());
        // Without GET_PERMISSIONS, requestedPermissions is left null and Arrays.asList would
        // throw.
        PackageInfo app = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
        assertTrue(Arrays.asList(app.requestedPermissions).contains(name));

        // Each of the six library Manifest constants must match the app's name exactly; one that
        // differs names a permission other than the one checked above.
        for (String library : new String[] {com.example.androidnative.Manifest.permission.C2D_MESSAGE,
                com.example.an_googleplay.Manifest.permission.C2D_MESSAGE,
                com.example.an_social.Manifest.permission.C2D_MESSAGE,
                com.google.firebase.dynamiclinks.Manifest.permission.C2D_MESSAGE,
                com.quavoro.billing.Manifest.permission.C2D_MESSAGE,
                com.quavoro.mnp.Manifest.permission.C2D_MESSAGE}) {
            assertEquals(name, library);
        }
    }
}
