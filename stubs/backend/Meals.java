// Part of the stand-in for the app's backend server (see Backend): each user's meal plan by week
// and day, the meals that can be swapped in, swaps, and the week's grocery list, from
// data/meals.json. A diet (the food preference code) allows meal types and maybe a region; a meal
// may be kept to some workout places ("places") or levels ("levels"). Each day of the plan takes
// one allowed meal per timing, rotating through them by week and day, unless one was swapped in.
// Ingredients are [name, quantity per serve, unit, grocery category].
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.Backend.ROUTES;
import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Backend.week;
import static backend.Workouts.DAYS;

final class Meals {

    static void register() {
        ROUTES.put("food/mealPlan", req -> {
            User user = req.user("userID");
            Plan plan = new Plan(user, or(req.get("foodPreferences"), user.foodPreferences),
                    or(req.get("workoutPreferences"), user.workoutPreference), or(req.get("workoutDifficulty"), user.workOurDifficulty));
            return ok(plan.day("next".equals(req.get("week")) ? 1 : 0, dayIndex(req.get("day"))));
        });
        ROUTES.put("food/swapFoodList", req -> {
            User user = req.user("userID");
            Plan plan = new Plan(user, or(req.get("foodPreferences"), user.foodPreferences), user.workoutPreference, user.workOurDifficulty);
            List<JsonObject> meals = new ArrayList<>();
            for (JsonObject meal : plan.choices(req.get("mealTimings"))) {
                meals.add(plan.item(meal, ""));
            }
            return ok(meals);
        });
        // The swap has no week: it goes to the week whose plan has mealFrom on that day.
        ROUTES.put("food/swapProducts", req -> {
            User user = req.user("userID");
            Plan plan = new Plan(user, user.foodPreferences, user.workoutPreference, user.workOurDifficulty);
            int day = dayIndex(req.get("day"));
            String timing = req.get("mealTimings");
            if (plan.find(plan.choices(timing), req.get("mealTo")) == null) {
                throw fail("This meal can't be swapped in.");
            }
            for (int weeksAhead = 0; weeksAhead < 2; weeksAhead++) {
                JsonObject meal = plan.meal(weeksAhead, day, timing);
                if (meal != null && meal.get("id").getAsString().equals(req.get("mealFrom"))) {
                    user.swaps.put(week(weeksAhead) + ":" + DAYS[day] + ":" + timing.toLowerCase(Locale.ROOT), req.get("mealTo"));
                    return ok(null);
                }
            }
            throw fail("The meal to swap is not in your plan.");
        });
        // The groceries of this week's plan for a number of serves, by category.
        ROUTES.put("food/grocery", req -> {
            User user = req.user("userID");
            int serves = req.get("peopleCount").matches("\\d{1,3}") ? Integer.parseInt(req.get("peopleCount")) : 0;
            if (serves < 1) {
                throw fail("Please choose at least one serve.");
            }
            Plan plan = new Plan(user, user.foodPreferences, user.workoutPreference, user.workOurDifficulty);
            // "category|name|unit" to the quantity for the week
            Map<String, Double> amounts = new LinkedHashMap<>();
            for (int day = 0; day < DAYS.length; day++) {
                for (JsonElement timing : plan.data.getAsJsonArray("timings")) {
                    JsonObject meal = plan.meal(0, day, timing.getAsString());
                    for (JsonElement element : meal == null ? new JsonArray() : meal.getAsJsonArray("ingredients")) {
                        JsonArray ingredient = element.getAsJsonArray();
                        amounts.merge(ingredient.get(3).getAsString() + "|" + ingredient.get(0).getAsString() + "|"
                                + ingredient.get(2).getAsString(), ingredient.get(1).getAsDouble() * serves, Double::sum);
                    }
                }
            }
            List<JsonObject> categories = new ArrayList<>();
            for (JsonElement element : plan.data.getAsJsonArray("categories")) {
                JsonObject category = element.getAsJsonObject();
                JsonArray listed = new JsonArray();
                for (Map.Entry<String, Double> amount : amounts.entrySet()) {
                    String[] key = amount.getKey().split("\\|");
                    if (key[0].equals(category.get("key").getAsString())) {
                        double quantity = amount.getValue();
                        JsonObject item = new JsonObject();
                        item.addProperty("name", key[1]);
                        item.addProperty("quantity", quantity % 1 == 0 ? String.valueOf((long) quantity) : String.format(Locale.ROOT, "%.1f", quantity));
                        item.addProperty("weight", key[2]);
                        item.addProperty("isChecked", false);
                        listed.add(item);
                    }
                }
                if (listed.size() > 0) {
                    JsonObject group = new JsonObject();
                    group.add("groceryCatID", category.get("id"));
                    group.add("groceryCategoryName", category.get("name"));
                    group.add("image", category.get("image"));
                    group.add("itemsListed", listed);
                    categories.add(group);
                }
            }
            return ok(categories);
        });
    }

    private static int dayIndex(String day) {
        for (int i = 0; i < DAYS.length; i++) {
            if (DAYS[i].equalsIgnoreCase(day)) {
                return i;
            }
        }
        throw fail("Unknown day: " + day);
    }

    private static String or(String value, String fallback) {
        return Users.isEmpty(value) ? fallback : value;
    }

    /** The meals a user's diet, workout place and level allow, and the plan made of them. */
    private static final class Plan {
        final JsonObject data = Backend.data("meals.json").getAsJsonObject();
        final User user;
        final JsonObject diet;
        final String place, level;

        Plan(User user, String dietCode, String place, String level) {
            this.user = user;
            diet = data.getAsJsonObject("diets").getAsJsonObject(String.valueOf(dietCode));
            if (diet == null) {
                throw fail("Please choose your food preference.");
            }
            this.place = Workouts.place(place);
            this.level = String.valueOf(level).toLowerCase(Locale.ROOT);
        }

        List<JsonObject> choices(String timing) {
            List<JsonObject> meals = new ArrayList<>();
            for (JsonElement element : data.getAsJsonArray("meals")) {
                JsonObject meal = element.getAsJsonObject();
                String region = meal.has("region") ? meal.get("region").getAsString() : null;
                if (meal.get("timing").getAsString().equalsIgnoreCase(timing)
                        && diet.getAsJsonArray("types").contains(meal.get("type"))
                        && (region == null || diet.has("region") && region.equals(diet.get("region").getAsString()))
                        && allows(meal, "places", place) && allows(meal, "levels", level)) {
                    meals.add(meal);
                }
            }
            return meals;
        }

        /** The meal at one timing of a day of this week (0) or the next (1). */
        JsonObject meal(int weeksAhead, int day, String timing) {
            List<JsonObject> choices = choices(timing);
            JsonObject swapped = find(choices, user.swaps.get(week(weeksAhead) + ":" + DAYS[day] + ":" + timing.toLowerCase(Locale.ROOT)));
            long weekNumber = LocalDate.parse(week(weeksAhead)).toEpochDay() / 7;
            return swapped != null || choices.isEmpty() ? swapped : choices.get((int) ((weekNumber + day) % choices.size()));
        }

        List<JsonObject> day(int weeksAhead, int day) {
            List<JsonObject> meals = new ArrayList<>();
            for (JsonElement timing : data.getAsJsonArray("timings")) {
                JsonObject meal = meal(weeksAhead, day, timing.getAsString());
                if (meal != null) {
                    meals.add(item(meal, DAYS[day].toLowerCase(Locale.ROOT)));
                }
            }
            return meals;
        }

        JsonObject find(List<JsonObject> meals, String id) {
            for (JsonObject meal : meals) {
                if (meal.get("id").getAsString().equals(id)) {
                    return meal;
                }
            }
            return null;
        }

        /** A meal as the app's FoodListObject reads it. */
        JsonObject item(JsonObject meal, String day) {
            StringBuilder ingredients = new StringBuilder();
            for (JsonElement element : meal.getAsJsonArray("ingredients")) {
                JsonArray ingredient = element.getAsJsonArray();
                ingredients.append(ingredient.get(1).getAsString()).append(' ').append(ingredient.get(2).getAsString())
                        .append(' ').append(ingredient.get(0).getAsString()).append("<br/>");
            }
            StringBuilder directions = new StringBuilder();
            int step = 0;
            for (JsonElement line : meal.getAsJsonArray("directions")) {
                directions.append(++step).append(". ").append(line.getAsString()).append("<br/>");
            }
            JsonObject item = new JsonObject();
            item.addProperty("day", day);
            item.add("mealId", meal.get("id"));
            item.add("mealName", meal.get("name"));
            item.addProperty("workOutLocation", place);
            item.addProperty("userLevel", level);
            item.add("mealTimings", meal.get("timing"));
            item.add("userPreferenceSnack", diet.get("label"));
            item.addProperty("servesorder", "1");
            item.add("mealImage", meal.get("image"));
            item.addProperty("description", directions.toString());
            item.addProperty("ingredients", ingredients.toString());
            item.addProperty("timeToCook", meal.get("minutes").getAsString() + " mins");
            return item;
        }

        private static boolean allows(JsonObject meal, String key, String value) {
            return !meal.has(key) || meal.getAsJsonArray(key).contains(new JsonPrimitive(value));
        }
    }
}
