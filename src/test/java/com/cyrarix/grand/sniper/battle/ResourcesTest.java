/*
 * Checks under Robolectric that the app's resources resolve and fit together. Every id in R must
 * map back to its own name, and the main layout and menu must inflate with the expected text and
 * padding. The Google Play layout and the sign-in attributes, colours and drawables must load, and
 * the application info must point at the expected label, icon and banner, with a file paths XML
 * rooted at paths. Each test reads from one application Context and its Resources, held in fields.
 */
package com.cyrarix.grand.sniper.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.StateListDrawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.PopupMenu;
import android.widget.TextView;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();

    @Test
    public void everyIdInRNamesItsResource() throws Exception {
        // Counts every static int in R's nested classes; styleable is skipped because its ints are
        // indexes into attribute arrays, not resource ids.
        int count = 0;
        for (Class<?> type : R.class.getClasses()) {
            if (type == R.styleable.class) {
                continue;
            }
            for (Field field : type.getFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == int.class) {
                    // R turns dots in style names into underscores, so the name is turned back: a
                    // field A_B is looked up as A.B.
                    String name = type == R.style.class ? field.getName().replace('_', '.') : field.getName();
                    assertEquals(context.getPackageName() + ":" + type.getSimpleName() + "/" + name,
                            res.getResourceName(field.getInt(null)));
                    count++;
                }
            }
        }
        // The total pins the number of resources, so adding or removing one means updating this
        // figure.
        assertEquals(110, count);
    }

    @Test
    public void mainScreenShowsHelloWorldAndSettingsMenu() {
        Context themed = new ContextThemeWrapper(context, R.style.AppTheme);
        // The cast expects the layout's root to be a TextView; anything else throws
        // ClassCastException.
        TextView text = (TextView) LayoutInflater.from(themed).inflate(R.layout.activity_main, null);
        assertEquals(res.getString(R.string.hello_world), text.getText().toString());
        assertEquals(res.getDimensionPixelSize(R.dimen.activity_horizontal_margin), text.getPaddingLeft());
        assertEquals(res.getDimensionPixelSize(R.dimen.activity_vertical_margin), text.getPaddingTop());
        // Guards against both margins resolving to zero, where the equality checks above would
        // pass trivially.
        assertTrue(text.getPaddingLeft() > 0);

        // PopupMenu only supplies an empty Menu to inflate into.
        Menu menu = new PopupMenu(themed, text).getMenu();
        new MenuInflater(themed).inflate(R.menu.main, menu);
        assertEquals(res.getString(R.string.action_settings), menu.findItem(R.id.action_settings).getTitle().toString());
    }

    @Test
    public void googlePlayLayoutHoldsItsPopup() {
        assertNotNull(LayoutInflater.from(context).inflate(R.layout.an_google_play_layouts, null)
                .findViewById(R.id.gps_popup));
    }

    @Test
    public void signInKitReadsItsAttributesColoursAndDrawables() {
        // Enum attributes are given by name; getInt yields their values, 2 for icon_only and 0 for
        // dark, with -1 signalling a missing attribute.
        TypedArray a = context.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.buttonSize, "icon_only")
                .addAttribute(R.attr.colorScheme, "dark")
                .build(), R.styleable.SignInButton);
        assertEquals(2, a.getInt(R.styleable.SignInButton_buttonSize, -1));
        assertEquals(0, a.getInt(R.styleable.SignInButton_colorScheme, -1));
        a.recycle();

        ColorStateList colors = context.getColorStateList(R.color.common_google_signin_btn_text_dark);
        // An empty state set carries no enabled state, so it should pick the disabled colour;
        // getDefaultColor should give the default one.
        assertEquals(context.getColor(R.color.common_google_signin_btn_text_dark_disabled), colors.getColorForState(new int[0], 0));
        assertEquals(context.getColor(R.color.common_google_signin_btn_text_dark_default), colors.getDefaultColor());
        assertTrue(context.getDrawable(R.drawable.common_google_signin_btn_text_light) instanceof StateListDrawable);
    }

    @Test
    public void appIdentityAndSettings() throws Exception {
        ApplicationInfo app = context.getApplicationInfo();
        assertEquals(R.string.app_name, app.labelRes);
        assertEquals(R.drawable.app_icon, app.icon);
        assertEquals(R.drawable.app_banner, app.banner);
        assertEquals(context.getPackageName(), res.getString(R.string.package_name));

        XmlResourceParser paths = res.getXml(R.xml.file_paths);
        // Skips the start-document event and anything else before the first element, whose name
        // must be paths.
        while (paths.next() != XmlPullParser.START_TAG) {
        }
        assertEquals("paths", paths.getName());
    }
}
