/*
 * Resolves the activity in this package that answers MAIN with LAUNCHER and runs it through
 * create, start, resume and visible. It then drains the main looper and prints the visible view
 * tree from the decor view down. Each view gets one line with its class, resource name and text,
 * two spaces deeper per level.
 */
package com.prisanex.asus.zenfone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric, its host here: takes the launcher activity from the packaged
 * manifest, brings it to the screen and prints what the screen shows. Run by the README's start
 * command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent query = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // Takes the first match. A manifest with no launcher activity makes get(0) throw.
        ResolveInfo launcher = context.getPackageManager().queryIntentActivities(query, 0).get(0);
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // The intent is a copy of the query made explicit, like the intent a launcher sends.
        Activity activity = Robolectric.buildActivity(type, new Intent(query).setClassName(context, launcher.activityInfo.name))
                .create().start().resume().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Started " + launcher.activityInfo.name + ", showing:");
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // getResourceEntryName needs the id to be a resource id. For example, a TextView with
        // resource id title showing Hi prints as TextView title "Hi".
        String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
