/*
 * Drives Home's meals tab end to end under Robolectric for a user who logs in with food code "9",
 * checking the week's meal plan, a meal's details, swapping a meal and the grocery list. Each test
 * logs in through Host.logIn and keeps the Home activity in the home field, then reaches a page
 * through page(), which selects the outer tab and the inner plan or grocery tab and takes that
 * page's view from MealFragment's child fragments. Plan rows are read by binding every adapter
 * position into a fresh view holder, so checks see all rows and not only the laid-out ones.
 * Grocery helpers expand the first category and read or tick its first item, and every wait runs
 * the main looper through Host.waitFor.
 */
package com.renlevan.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.renlevan.mobile.activity.MealDetailsActivity;
import com.renlevan.mobile.activity.SwapMealActivity;
import com.renlevan.mobile.activity.SwapMealDetailsActivity;
import com.renlevan.mobile.fragment.MealFragment;

import infrastructure.AppComman;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

/** The meal jobs D1-D4, from Home's meals tab, for a vegan user. */
@RunWith(RobolectricTestRunner.class)
public class MealsJobsTest {

    /**
     * Every meal name the plan may show for this diet; each name read from the plan must be one of
     * these eight.
     */
    private static final List<String> VEGAN = Arrays.asList("Berry Oat Porridge", "Peanut Butter Banana Toast",
            "Chickpea Quinoa Salad", "Lentil and Vegetable Soup", "Apple with Almond Butter", "Hummus and Carrot Sticks",
            "Tofu Vegetable Stir-fry", "Black Bean Chilli");

    /**
     * Home of the running test, set by mealTab and again by groceries after a restart; the swap
     * test hands the last result back to it, and the new-week test reads its window's text.
     */
    private Activity home;

    @Test
    public void planShowsTheDietsMealsForEachDayOfThisAndNextWeek() throws Exception {
        View plan = mealTab(0);
        // meals() gives timing and meal name in turn, so eight entries are four rows: index 0 is
        // the first timing, 1 its meal, 6 the fourth timing.
        List<String> today = meals(plan);
        assertEquals("Breakfast", today.get(0));
        assertEquals("Dinner", today.get(6));
        // Odd indices 1, 3, 5 and 7 hold the meal names.
        for (int i = 1; i < 8; i += 2) {
            assertTrue(today.get(i), VEGAN.contains(today.get(i)));
        }
        // getValue runs from 1 for Monday to 7 for Sunday, so todayIndex is 0 to 6 and indexes the
        // days array directly; a Wednesday gives 2, the wedLayout entry.
        int todayIndex = LocalDate.now().getDayOfWeek().getValue() - 1;
        // The day next to today: the plan rotates by day, so neighbours differ.
        int[] days = {R.id.monLayout, R.id.tueLayout, R.id.wedLayout, R.id.thuLayout, R.id.friLayout, R.id.satLayout, R.id.sunLayout};
        // The day before today, or Tuesday when today is Monday and no earlier day exists in the
        // row.
        int otherDay = days[todayIndex == 0 ? 1 : todayIndex - 1];
        assertNotEquals(today, reload(plan, otherDay));

        // On a Monday today's list already is Monday's, so no tap is needed.
        List<String> monday = todayIndex == 0 ? today : reload(plan, R.id.monLayout);
        List<String> nextMonday = reload(plan, R.id.iv_next);
        assertNotEquals(monday, nextMonday);
        // with(MONDAY) moves to this ISO week's Monday and plusWeeks(1) to the next one; the
        // "%02d" pattern means a day of month 3 must read "03".
        LocalDate next = LocalDate.now().with(DayOfWeek.MONDAY).plusWeeks(1);
        assertEquals(String.format("%02d", next.getDayOfMonth()), text(plan, R.id.monDate));
        // After the next arrow, the new week's Monday is the selected day.
        assertTrue(plan.findViewById(R.id.monDate).isSelected());

        // The previous arrow returns to this week with today's list shown again, not Monday's.
        assertEquals(today, reload(plan, R.id.iv_prev));
    }

    @Test
    public void detailsShowIngredientsAndDirectionsTabs() throws Exception {
        View plan = mealTab(0);
        // Index 1 is the meal of the first row, whose timing is "Breakfast".
        String breakfast = meals(plan).get(1);
        Activity details = openMeal(plan);
        String text = Host.text(details);
        // Host.text joins shown texts with newlines in view order, so this checks that name, diet
        // and serving line appear one after another.
        assertTrue(text.contains(breakfast + "\nVegan\nServes 1\n"));
        assertTrue(text.contains("Ingredients\nDirections\n"));
        // The diet has two breakfasts, so the expected ingredients and directions follow from
        // whichever one the plan shows.
        boolean porridge = breakfast.equals("Berry Oat Porridge");
        assertEquals(porridge ? "50 g Rolled oats\n200 ml Almond milk\n80 g Mixed berries\n10 g Chia seeds\n"
                : "2 slices Wholegrain bread\n20 g Peanut butter\n1 pcs Banana\n", text(details, R.id.ingredientsText));
        // tabs() finds the TabLayout whose first tab reads "Ingredients"; tab 1 is Directions,
        // whose view is awaited because it may only exist once the looper runs.
        tabs(details.getWindow().getDecorView(), "Ingredients").getTabAt(1).select();
        Host.waitFor(() -> details.findViewById(R.id.directionsText) != null);
        assertTrue(text(details, R.id.directionsText).startsWith(porridge ? "1. Simmer the oats" : "1. Toast the bread.\n2. Spread"));
    }

    @Test
    public void swappingAMealChangesTheDayInThePlan() throws Exception {
        View plan = mealTab(0);
        // The breakfast not shown today, the one to swap in.
        String other = meals(plan).get(1).equals("Berry Oat Porridge") ? "Peanut Butter Banana Toast" : "Berry Oat Porridge";
        Activity details = openMeal(plan);
        details.findViewById(R.id.swapBtn).performClick();
        // The intent is kept because the list's result must later be handed back to the details
        // screen with it.
        Intent listIntent = Host.waitForStart(2000);
        Activity list = Host.open(listIntent);
        assertEquals(SwapMealActivity.class.getName(), listIntent.getComponent().getClassName());
        RecyclerView meals = list.findViewById(R.id.swapRecycleView);
        Host.waitFor(() -> meals.getAdapter() != null);
        // The swap list holds both breakfasts of the diet.
        assertEquals(2, meals.getAdapter().getItemCount());
        EditText search = list.findViewById(R.id.searchView);
        assertEquals("Search breakfasts", search.getHint().toString());
        // The first five letters lowercased, "berry" or "peanu", must filter case-insensitively
        // down to one row.
        search.setText(other.substring(0, 5).toLowerCase());
        // Both the adapter count and the laid-out children are awaited, since the next line reads
        // the first child view.
        Host.waitFor(() -> meals.getAdapter().getItemCount() == 1 && meals.getChildCount() == 1);
        assertEquals(other, ((TextView) meals.getChildAt(0).findViewById(R.id.mealTitle)).getText().toString());

        meals.getChildAt(0).performClick();
        Intent confirmIntent = Host.waitForStart(2000);
        Activity confirm = Host.open(confirmIntent);
        assertEquals(SwapMealDetailsActivity.class.getName(), confirmIntent.getComponent().getClassName());
        assertEquals("Confirm Swap", text(confirm, R.id.swapBtn));
        confirm.findViewById(R.id.swapBtn).performClick();
        // Confirming finishes the confirm screen, and its result code must be RESULT_OK.
        Host.waitFor(confirm::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        // Android hands each result back to the screen that asked for it.
        shadowOf(list).receiveResult(confirmIntent, Activity.RESULT_OK, null);
        // On the OK result the list finishes itself, and the details screen then does the same
        // with the list's result.
        assertTrue(list.isFinishing());
        shadowOf(details).receiveResult(listIntent, Activity.RESULT_OK, null);
        assertTrue(details.isFinishing());
        // Home gets the details screen's result and reloads the plan; the wait ends once row one
        // shows the swapped-in breakfast.
        shadowOf(home).receiveResult(details.getIntent(), Activity.RESULT_OK, null);
        Host.waitFor(() -> meals(plan).size() == 8 && meals(plan).get(1).equals(other));
    }

    @Test
    public void groceriesScaleWithServesAndKeepTicks() throws Exception {
        // Page 1 is the grocery list.
        View shop = mealTab(1);
        assertEquals("1 serve(s)", text(shop, R.id.countText));
        // The first item's quantity at one serve, the base for the scaled checks.
        double one = quantity(shop);
        shop.findViewById(R.id.addBtn).performClick();
        Host.waitFor(() -> text(shop, R.id.countText).equals("2 serve(s)"));
        // Doubling the serves doubles the quantity; the delta covers rounding in the shown text.
        assertEquals(2 * one, quantity(shop), 0.001);
        tick(shop);

        // The app started again keeps the serves and the ticked item.
        View again = groceries(Host.start());
        // Host.start relaunches from MainActivity, and groceries() also points home at the new
        // Home.
        assertEquals("2 serve(s)", text(again, R.id.countText));
        assertTrue(item(again).findViewById(R.id.checkedBtn).isSelected());

        // Removing a serve brings the quantity back to the one-serve value.
        again.findViewById(R.id.removeBtn).performClick();
        Host.waitFor(() -> text(again, R.id.countText).equals("1 serve(s)"));
        assertEquals(one, quantity(again), 0.001);

        again.findViewById(R.id.addBtn).performClick();
        Host.waitFor(() -> text(again, R.id.countText).equals("2 serve(s)"));
        // Two quick taps, the second before the first one's list is shown: four serves' list.
        synchronized (Backend.class) {
            // Holding Backend's class lock blocks anything else synchronized on it until the block
            // ends, so the first tap's list cannot be shown before the second tap lands.
            again.findViewById(R.id.addBtn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Real time passes after the lock is released before the third tap.
        Thread.sleep(500);
        again.findViewById(R.id.addBtn).performClick();
        Host.waitFor(() -> text(again, R.id.countText).equals("4 serve(s)"));
        // Four serves give four times the base quantity, so the list shown follows the latest
        // count.
        assertEquals(4 * one, quantity(again), 0.001);
    }

    @Test
    public void groceriesRefreshInANewWeekAndNeedOneServe() throws Exception {
        View shop = mealTab(1);
        quantity(shop);
        tick(shop);
        // Moving the stored first day back 7*24*3600*1000 = 604,800,000 ms makes the app see a new
        // week on its next start; the final 1000L makes the product long.
        AppComman prefs = AppComman.getInstance(RuntimeEnvironment.getApplication());
        prefs.setfirstDayMiliSec(prefs.getFirstDayMiliSec() - 7 * 24 * 3600 * 1000L);
        View again = groceries(Host.start());
        // The new week's list starts with the item unticked.
        assertFalse(item(again).findViewById(R.id.checkedBtn).isSelected());

        // At one serve a removal is refused: a message appears in Home's window and the count
        // stays at one.
        again.findViewById(R.id.removeBtn).performClick();
        Host.waitFor(() -> Host.text(home).contains("Please choose at least one serve."));
        assertEquals("1 serve(s)", text(again, R.id.countText));
    }

    /** A vegan user logs in and opens a page of the meals tab. */
    private View mealTab(int page) throws Exception {
        // Logs in with food code "9" instead of logIn's default "8" and keeps Home for the later
        // result handoff.
        home = Host.logIn("mia@example.com", "secret12", "female", "9", "beginner", "home");
        return page == 0 ? plan(home) : groceries(home);
    }

    private static View plan(Activity home) {
        View plan = page(home, 0);
        // Waits for four plan rows, which meals() returns as eight strings.
        Host.waitFor(() -> meals(plan).size() == 8);
        return plan;
    }

    private View groceries(Activity home) {
        this.home = home;
        View shop = page(home, 1);
        // Waits until the expandable list has laid out at least one category.
        Host.waitFor(() -> ((ExpandableListView) shop.findViewById(R.id.weekRecycleView)).getChildCount() > 0);
        return shop;
    }

    /** Taps Home's meals tab, then the meal plan (0) or grocery list (1) tab, and gives that page. */
    private static View page(Activity home, int page) {
        // The outer TabLayout is the one whose first tab's title is empty; its tab 1 is the meals
        // tab.
        tabs(home.getWindow().getDecorView(), "").getTabAt(1).select();
        // The inner TabLayout starts with "Meal Plan": tab 0 is the plan, tab 1 the grocery list.
        tabs(home.getWindow().getDecorView(), "Meal Plan").getTabAt(page).select();
        for (Fragment host : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (host instanceof MealFragment) {
                // MealFragment's child fragments are taken in the order of their tabs, so index
                // page gives that tab's fragment.
                return host.getChildFragmentManager().getFragments().get(page).getView();
            }
        }
        throw new AssertionError("no meals tab");
    }

    private static TabLayout tabs(View view, String firstTitle) {
        // String.valueOf turns a null title into "null", so an empty firstTitle only matches a tab
        // whose text is empty.
        if (view instanceof TabLayout && firstTitle.equals(String.valueOf(((TabLayout) view).getTabAt(0).getText()))) {
            return (TabLayout) view;
        }
        // Depth-first over children, returning the first match; non-groups end the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TabLayout found = tabs(((ViewGroup) view).getChildAt(i), firstTitle);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The rows of the shown list, as its adapter draws them (the screen holds two): timing and meal name of each. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static List<String> meals(View plan) {
        List<String> rows = new ArrayList<>();
        RecyclerView list = plan.findViewById(R.id.weekRecycleView);
        RecyclerView.Adapter adapter = list.getAdapter();
        // A hidden list yields an empty result; each row is bound into a new holder of view type
        // 0, apart from the laid-out children.
        for (int i = 0; list.isShown() && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            // mealTitle holds the timing, such as "Breakfast", and mealDeatils the meal's name.
            rows.add(text(row.itemView, R.id.mealTitle));
            rows.add(text(row.itemView, R.id.mealDeatils));
        }
        return rows;
    }

    /** Taps a day or arrow and gives the list loaded for it. */
    private static List<String> reload(View plan, int id) {
        RecyclerView list = plan.findViewById(R.id.weekRecycleView);
        RecyclerView.Adapter<?> old = list.getAdapter();
        plan.findViewById(id).performClick();
        // The tap must install a new adapter object before the list counts as reloaded, and all
        // eight entries must be present.
        Host.waitFor(() -> list.getAdapter() != old && meals(plan).size() == 8);
        return meals(plan);
    }

    private static Activity openMeal(View plan) {
        ((RecyclerView) plan.findViewById(R.id.weekRecycleView)).getChildAt(0).performClick();
        Intent intent = Host.waitForStart(2000);
        // Tapping the first laid-out row must start the meal details screen.
        assertEquals(MealDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return Host.open(intent);
    }

    /** The first item of the first category, opened. */
    private static View item(View shop) {
        ExpandableListView list = shop.findViewById(R.id.weekRecycleView);
        // getChildAt counts laid-out views: child 0 is the category header, so child 1 is its
        // first item.
        list.expandGroup(0);
        Host.waitFor(() -> list.getChildCount() > 1);
        return list.getChildAt(1);
    }

    /** The quantity of the first item, from "name , quantity unit". */
    private static double quantity(View shop) {
        String text = text(item(shop), R.id.childText);
        // "Rolled oats , 50 g" splits on " , " into "50 g", then on a space into "50", parsed as
        // 50.0.
        return Double.parseDouble(text.split(" , ")[1].split(" ")[0]);
    }

    private static void tick(View shop) {
        View check = item(shop).findViewById(R.id.checkedBtn);
        check.performClick();
        // The tick shows as the check button's selected state.
        assertTrue(check.isSelected());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }
}
