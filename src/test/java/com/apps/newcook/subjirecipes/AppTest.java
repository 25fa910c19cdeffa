/*
 * Drives the app under Robolectric the way a user would, starting from whatever activity the
 * launcher intent names rather than a fixed class. Helpers chain: launch() builds the launcher,
 * open() takes the intent the previous screen started, checks its target class and builds that
 * activity, and openMain() and recipe() add main-looper idling to reach the list and a recipe
 * page. Delayed tasks such as the splash's 3010 ms hand-off run only when a test advances the main
 * looper's clock. The last test calls DatabaseAccess directly against the packaged data.
 */
package com.apps.newcook.subjirecipes;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Each job from the app's start: the launcher activity that the manifest names.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Expected names in list order, one per database row; IMAGES holds the drawable that the row
     * at the same index must show.
     */
    private static final String[] RECIPES = {"Aloo Gobi", "Bhindi Masala", "Palak Paneer", "Baingan Bharta", "Matar Mushroom"};
    private static final int[] IMAGES = {R.drawable.aloo_gobi, R.drawable.bhindi_masala, R.drawable.palak_paneer,
            R.drawable.baingan_bharta, R.drawable.matar_mushroom};

    /**
     * The launcher class is found by name from the package manager's launch intent, and setup()
     * carries it through create, start and resume so its views and timers exist.
     */
    private ActivityController<? extends Activity> launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, launch).setup();
    }

    private Activity startApp() throws Exception {
        return launch().get();
    }

    private <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        // Takes the next intent recorded as started by from and fails if it targets another class;
        // that intent is reused, so extras such as the recipe name reach the new activity.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    private <T extends Activity> T next(Activity from, Class<T> type) {
        return open(from, type).get();
    }

    private MainActivity openMain() throws Exception {
        Activity splash = startApp();
        // 3010 ms covers the splash delay, so the hand-off to MainActivity has already been
        // started when next() looks for it.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3010));
        return next(splash, MainActivity.class);
    }

    private ActivityController<ItemViewActivity> recipe(int row) throws Exception {
        RecyclerView list = openMain().findViewById(R.id.recyclerview);
        // Idling lets the RecyclerView lay out its rows; before that getChildAt has no row to
        // click.
        shadowOf(getMainLooper()).idle();
        list.getChildAt(row).performClick();
        // The list's context is the MainActivity hosting it, which is the activity that recorded
        // the click's startActivity call.
        return open((Activity) list.getContext(), ItemViewActivity.class);
    }

    private ItemViewActivity openRecipe(int row) throws Exception {
        return recipe(row).get();
    }

    private static int drawableOf(View image) {
        // Robolectric's drawable shadow records the resource id the drawable was created from, so
        // it can be compared with R.drawable values.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    private static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void splashOpensMainAfter3010ms() throws Exception {
        // Taken before setup so the wait is measured from onCreate: if setup moved the clock 16
        // ms, the first idle is 3009 - 16 = 2993 ms, ending 1 ms short of 3010.
        long created = SystemClock.uptimeMillis();
        Activity splash = startApp();
        assertEquals(SplashActivityMonsoon.class, splash.getClass());
        assertEquals(R.drawable.splash, drawableOf(splash.findViewById(R.id.spaimg1)));
        // The delay counts from onCreate; setup()'s first frames move the clock on after it.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(created + 3009 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The extra millisecond reaches 3010 ms, when the splash both finishes and starts
        // MainActivity.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(splash.isFinishing());
        next(splash, MainActivity.class);
    }

    @Test
    public void splashLeftEarlyOpensMainOnlyAfterItsReturn() throws Exception {
        ActivityController<? extends Activity> splash = launch();
        // Leaving the splash early: a full 3010 ms then passes with nothing started, and only
        // after restart and resume does another 3010 ms bring MainActivity.
        splash.pause().stop();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3010));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        splash.restart().resume();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3010));
        next(splash.get(), MainActivity.class);
    }

    @Test
    public void mainListsEveryRecipeWithItsImage() throws Exception {
        RecyclerView list = openMain().findViewById(R.id.recyclerview);
        shadowOf(getMainLooper()).idle();
        // All five rows must be laid out as children, each matching RECIPES and IMAGES at the same
        // index.
        assertEquals(RECIPES.length, list.getChildCount());
        for (int i = 0; i < RECIPES.length; i++) {
            View row = list.getChildAt(i);
            assertEquals(RECIPES[i], ((TextView) row.findViewById(R.id.tvmale1)).getText().toString());
            assertEquals(IMAGES[i], drawableOf(row.findViewById(R.id.imageview1)));
        }
    }

    @Test
    public void tappingARowOpensThatRecipe() throws Exception {
        // Row 1 is Bhindi Masala; the recipe page receives that name under the item extra.
        assertEquals(RECIPES[1], openRecipe(1).getIntent().getStringExtra("item"));
    }

    @Test
    public void recipePageShowsImageIngredientsAndPreparation() throws Exception {
        ItemViewActivity page = openRecipe(1);
        assertEquals(R.drawable.bhindi_masala, drawableOf(page.findViewById(R.id.imageview1)));
        // The expected text is bracketed and comma-separated, the printed form of a list of
        // ingredient strings.
        assertEquals("[250 g okra, 1 onion, 1 tomato, 1 tsp chilli powder, salt]", textOf(page, R.id.male1));
        assertTrue(textOf(page, R.id.male2).startsWith("[Fry sliced okra"));
        // The interstitial never loads here, so its delayed task shows nothing and the page stays.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3010));
        assertFalse(page.isFinishing());
    }

    @Test
    public void backFromRecipeReturnsToList() throws Exception {
        ActivityController<ItemViewActivity> recipe = recipe(0);
        ItemViewActivity page = recipe.get();
        // item_back both finishes the page and starts MainActivity, checked in that order below.
        page.findViewById(R.id.item_back).performClick();
        assertTrue(page.isFinishing());
        next(page, MainActivity.class);
        // Once the page is gone, no delayed interstitial is left to show over the next screen.
        recipe.pause().stop().destroy();
        shadowOf(getMainLooper()).idle();
        // A next scheduled task time of Duration.ZERO means the looper has nothing queued.
        assertEquals(Duration.ZERO, shadowOf(getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void exitScreenChoices() throws Exception {
        MainActivity main = openMain();
        main.onBackPressed();
        assertTrue(main.isFinishing());
        ExitActivity exit = next(main, ExitActivity.class);
        // A second ExitActivity from the same intent takes the exaimg1 click, because that click
        // finishes its screen while the share and exaimg2 checks need one still running.
        ExitActivity closing = Robolectric.buildActivity(ExitActivity.class, exit.getIntent()).setup().get();
        closing.findViewById(R.id.exaimg1).performClick();
        assertTrue(closing.isFinishing());
        // exaimg1 closes the screen without starting anything, so the list is not reopened.
        assertNull(shadowOf(closing).getNextStartedActivity());

        exit.findViewById(R.id.share).performClick();
        // Share goes through a system chooser wrapping the real share intent, whose text must end
        // with this package's store details id.
        Intent chooser = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.apps.newcook.subjirecipes"));
        assertFalse(exit.isFinishing());
        exit.findViewById(R.id.exaimg2).performClick();
        assertTrue(exit.isFinishing());
        // exaimg2 finishes the exit screen and reopens the recipe list.
        next(exit, MainActivity.class);
    }

    @Test
    public void databaseAnswersOneEntryPerMatchingRow() {
        DatabaseAccess db = DatabaseAccess.getInstance(RuntimeEnvironment.getApplication());
        db.open();
        // An exact name matches one row, so exactly one image name comes back.
        assertEquals(Arrays.asList("palak_paneer"), db.getimage("Palak Paneer"));
        assertEquals(1, db.getprepartion("Palak Paneer").size());
        // Matching uses =, not a prefix, so a partial name returns no rows.
        assertTrue(db.getingredient("Palak").isEmpty());
        // The quoted text is bound as the item argument, so it is matched as one whole literal
        // name and finds nothing.
        assertTrue(db.getingredient("Palak' OR '1'='1").isEmpty());
        db.close();
    }
}
