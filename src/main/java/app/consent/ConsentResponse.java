/*
 * Parses a JSON document from an Android JsonReader into nested Java maps and lists, recursing
 * once for each nested object or array.
 */
package app.consent;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The consent server's answer: its JSON object, and the unparsed body when the header held it. */
public final class ConsentResponse {
    /** Values are maps, lists, strings (numbers too), booleans or null. */
    public Map<String, Object> values;
    public String rawBody;

    public static ConsentResponse parse(JsonReader reader) throws IOException {
        ConsentResponse response = new ConsentResponse();
        // The cast assumes the top-level value is an object; an array or a scalar at the top fails
        // here with a ClassCastException.
        response.values = (Map<String, Object>) read(reader);
        return response;
    }

    private static Object read(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT:
                // LinkedHashMap keeps the keys in document order; when a key is repeated, the last
                // value wins.
                Map<String, Object> map = new LinkedHashMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    map.put(reader.nextName(), read(reader));
                }
                reader.endObject();
                return map;
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    list.add(read(reader));
                }
                reader.endArray();
                return list;
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                // Numbers arrive here as well, because nextString accepts number tokens, so 42
                // becomes the string "42".
                return reader.nextString();
        }
    }
}
