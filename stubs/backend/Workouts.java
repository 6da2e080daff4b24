// Part of the stand-in for the app's backend server (see Backend): the week's workout schedule
// with the user's finished days, each day's exercises in circuits and its equipment, all from
// data/workouts.json. The videos and images of an exercise are <key>.mp4 and <key>.jpg under
// media/workout/videos/ and media/workout/images/.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.ROUTES;
import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Backend.week;

final class Workouts {

    static final String[] DAYS = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};

    static void register() {
        ROUTES.put("excercise/schdule", req -> {
            User user = req.user("userID");
            JsonObject data = Backend.data("workouts.json").getAsJsonObject();
            int today = LocalDate.now().getDayOfWeek().getValue() - 1;
            List<JsonObject> days = new ArrayList<>();
            for (int i = 0; i < DAYS.length; i++) {
                JsonObject day = new JsonObject();
                day.addProperty("dayName", DAYS[i]);
                day.addProperty("name", "Day " + (i + 1));
                day.addProperty("excerciseName", workout(data, String.valueOf(i + 1)).get("name").getAsString());
                day.addProperty("id", String.valueOf(i + 1));
                day.addProperty("isCurrentDay", i == today ? 1 : 0);
                day.addProperty("isComplete", user.completed.contains(week(0) + ":" + DAYS[i]) ? 1 : 0);
                days.add(day);
            }
            return ok(days);
        });
        // The app sends the schedule id of the finished workout, "1" (Monday) to "7" (Sunday).
        ROUTES.put("users/workoutComplete", req -> {
            User user = req.user("userID");
            String id = req.get("workoutID");
            if (id == null || !id.matches("[1-7]")) {
                throw fail("Unknown workout: " + id);
            }
            user.completed.add(week(0) + ":" + DAYS[Integer.parseInt(id) - 1]);
            return ok(null);
        });
        ROUTES.put("workout/getList", req -> {
            JsonObject data = Backend.data("workouts.json").getAsJsonObject();
            JsonObject workout = workout(data, req.get("workoutday"));
            String place = place(req.get("preferences"));
            JsonArray levels = data.getAsJsonArray("levels");
            int level = Math.max(0, indexOf(levels, req.get("programtype")));
            JsonObject circuits = new JsonObject();
            int count = 0;
            JsonArray groups = workout.getAsJsonArray(place);
            for (int c = 0; c < groups.size(); c++) {
                JsonArray circuit = new JsonArray();
                for (JsonElement key : groups.get(c).getAsJsonArray()) {
                    JsonObject exercise = data.getAsJsonObject("exercises").getAsJsonObject(key.getAsString());
                    JsonObject type = new JsonObject();
                    type.addProperty("whichformat", exercise.get("format").getAsString());
                    type.addProperty("whichformatvalue", exercise.getAsJsonArray("values").get(level).getAsString());
                    type.addProperty("helptext", exercise.has("help") ? exercise.get("help").getAsString() : "");
                    type.addProperty("videolink", key.getAsString() + ".mp4");
                    type.addProperty("imgurl", key.getAsString() + ".jpg");
                    type.addProperty("curcuitId", String.valueOf(c + 1));
                    type.addProperty("curcuitCategoryName", workout.get("name").getAsString());
                    JsonObject item = new JsonObject();
                    item.addProperty("exerciseId", exercise.get("id").getAsInt());
                    item.addProperty("exerciseName", exercise.get("name").getAsString());
                    item.addProperty("description", exercise.get("description").getAsString());
                    item.addProperty("circuit", String.valueOf(c + 1));
                    item.addProperty("workoutPreference", place);
                    item.addProperty("programType", levels.get(level).getAsString());
                    item.addProperty("workoutOrder", String.valueOf(circuit.size() + 1));
                    JsonArray types = new JsonArray();
                    types.add(type);
                    item.add("exercisetype", types);
                    circuit.add(item);
                }
                circuits.add("circuit " + (c + 1), circuit);
                count += circuit.size();
            }
            JsonObject result = new JsonObject();
            result.addProperty("workoutday", req.get("workoutday"));
            result.addProperty("foundrecords", count);
            result.add("circuit", circuits);
            return ok(result);
        });
        ROUTES.put("equitments/getLists", req -> {
            JsonObject data = Backend.data("workouts.json").getAsJsonObject();
            Map<String, JsonObject> equipment = new LinkedHashMap<>();
            for (JsonElement circuit : workout(data, req.get("workoutday")).getAsJsonArray(place(req.get("preferences")))) {
                for (JsonElement key : circuit.getAsJsonArray()) {
                    JsonObject exercise = data.getAsJsonObject("exercises").getAsJsonObject(key.getAsString());
                    for (JsonElement name : exercise.getAsJsonArray("equipment")) {
                        JsonObject item = new JsonObject();
                        item.addProperty("equipmentName", name.getAsString());
                        item.add("equipmentImage", data.getAsJsonObject("equipment").get(name.getAsString()));
                        equipment.put(name.getAsString(), item);
                    }
                }
            }
            return ok(equipment.values());
        });
    }

    /** The workout of a schedule day, by its id "1" (Monday) to "7" (Sunday). */
    private static JsonObject workout(JsonObject data, String dayId) {
        JsonArray week = data.getAsJsonArray("week");
        int day = dayId.matches("[1-7]") ? Integer.parseInt(dayId) - 1 : -1;
        if (day < 0 || day >= week.size()) {
            throw fail("Unknown workout day: " + dayId);
        }
        return data.getAsJsonObject("workouts").getAsJsonObject(week.get(day).getAsString());
    }

    /** "gym" or "home" (the default). */
    static String place(String preference) {
        return "gym".equalsIgnoreCase(preference) ? "gym" : "home";
    }

    private static int indexOf(JsonArray array, String value) {
        for (int i = 0; i < array.size(); i++) {
            if (array.get(i).getAsString().equalsIgnoreCase(value)) {
                return i;
            }
        }
        return -1;
    }
}
