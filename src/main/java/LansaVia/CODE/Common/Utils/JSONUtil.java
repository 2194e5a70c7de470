/*
 * Converts between Gson-mapped Java objects, org.json JSONObject and JSONArray values, XML text
 * and JDBC result sets. Each Gson conversion builds a fresh GsonBuilder with
 * JSONObjectTypeSerializer, so JSONObject fields are written and read as nested JSON. FromJSON
 * also registers DateTypeDeserializer, which parses dates through DATEUtil.ValueOf. Enums skip
 * Gson and are written as name and ordinal through EnumUtil.
 */
package LansaVia.CODE.Common.Utils;

import LansaVia.CODE.Common.JavaJson.XMLImpl;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JSONUtil {

    private static final Logger logger = LoggerFactory.getLogger(JSONUtil.class);

    public static JSONObject ToJSON(String xmlstr) throws Exception {
        return XMLImpl.toJSONObject(xmlstr);
    }

    public static <T> T FromJSON(String jsonstr, Class clsofT) throws Exception {

        GsonBuilder gb = new GsonBuilder();

        gb.registerTypeAdapter(JSONObject.class, new JSONObjectTypeSerializer());
        // Date strings go through DATEUtil.ValueOf. An unparseable date is logged and its field
        // becomes null instead of failing the whole parse, so {"when":"soon"} leaves when null.
        gb.registerTypeAdapter(Date.class, new DateTypeDeserializer());

        Gson gson = gb.create();

        // The cast to T is unchecked, so a mismatched clsofT only fails where the caller uses the
        // result.
        return (T) gson.fromJson(jsonstr, clsofT);

    }

    public static <T> T FromJSON(JSONObject jsonobj, Class clsofT) throws Exception {

        return FromJSON(jsonobj.toString(), clsofT);

    }

    public static JSONObject ToJSON(Object object) throws Exception {

        GsonBuilder gb = new GsonBuilder();

        // No Date adapter is registered for output, so Date fields use Gson's default date
        // formatting.
        gb.registerTypeAdapter(JSONObject.class, new JSONObjectTypeSerializer());

        return ToJSON(object, gb);

    }

    public static JSONObject ToJSON(Object object, GsonBuilder gsonbuilder) throws Exception {

        if (object == null) {
            return null;
        }

        // Enums become {"name":...,"ordinal":...}; for example, OPRelational.GT gives
        // {"name":"GT","ordinal":2}.
        if (object.getClass().isEnum()) {
            JSONObject jsObj = new JSONObject();
            jsObj.put("name", EnumUtil.Name(object));
            jsObj.put("ordinal", EnumUtil.Ordinal(object));
            return jsObj;
        }

        Gson gson = gsonbuilder.create();

        // The Gson text must be a JSON object. A String, number or collection serializes to other
        // JSON, and the JSONObject constructor then throws JSONException.
        return new JSONObject(gson.toJson(object));

    }

    public static JSONArray ToJSON(Object[] arrobjects) throws Exception {

        JSONArray jsonArr = new JSONArray();

        for (Object obj : arrobjects) {
            jsonArr.put(ToJSON(obj));
        }

        return jsonArr;

    }

    public static JSONArray ToJSON(ResultSet resultset) throws Exception {
        return ToJSON(resultset, Boolean.FALSE);
    }

    public static JSONArray ToJSON(ResultSet resultset, Boolean includeindex) throws Exception {

        JSONArray arrJson = new JSONArray();

        // beforeFirst rewinds the cursor so rows already read are included. JDBC throws
        // SQLException here for a TYPE_FORWARD_ONLY result set, so the caller must pass a
        // scrollable one.
        resultset.beforeFirst();

        ResultSetMetaData rsMtDt = resultset.getMetaData();

        if (includeindex != null && includeindex) {

            JSONObject idxJsn = new JSONObject();

            for (int cnt = 0; cnt < rsMtDt.getColumnCount(); cnt++) {
                // JDBC columns are 1-based while the index keys start at 0. Columns ID and NAME
                // give {"0":"ID","1":"NAME"} as the first array element.
                idxJsn.put(String.valueOf(cnt), rsMtDt.getColumnName(cnt + 1));
            }

            arrJson.put(idxJsn);

        }

        while (resultset.next()) {

            JSONObject rowJsn = new JSONObject();

            for (int cnt = 0; cnt < rsMtDt.getColumnCount(); cnt++) {
                // Rows are keyed by column name, so two columns with the same name, such as from a
                // join, collapse to one key holding the later column's value.
                rowJsn.put(rsMtDt.getColumnName(cnt + 1),
                        ResultSetUtil.GetObject(resultset, rsMtDt.getColumnName(cnt + 1)));
            }

            arrJson.put(rowJsn);

        }

        return arrJson;

    }

    public static String ToXMLString(JSONObject jsonobj) throws Exception {
        return XML.toString(jsonobj);
    }

    static class JSONObjectTypeSerializer implements JsonSerializer<JSONObject>, JsonDeserializer<JSONObject> {

        @Override
        public JsonElement serialize(JSONObject t, Type type, JsonSerializationContext jsc) {
            // Reparses the org.json text into a Gson tree, so the object is embedded as its JSON
            // content rather than by reflecting over JSONObject's own fields.
            return JsonParser.parseString(t.toString());
        }

        @Override
        public JSONObject deserialize(JsonElement je, Type type, JsonDeserializationContext jdc) throws JsonParseException {

            try {
                // Invalid JSON is logged and yields null rather than a JsonParseException.
                return new JSONObject(je.toString());
            } catch (JSONException ex) {
                logger.error(ex.getMessage(), ex);
                return null;
            }

        }
    }

    static class DateTypeDeserializer implements JsonDeserializer<Date> {

        @Override
        public Date deserialize(JsonElement je, Type type, JsonDeserializationContext jdc) throws JsonParseException {

            try {
                // A non-primitive element makes getAsString throw, and a string matching no
                // DATEFormats pattern makes ValueOf throw. Both cases are logged and give null.
                return DATEUtil.ValueOf(je.getAsString());
            } catch (Exception ex) {
                logger.error(ex.getMessage(), ex);
                return null;
            }

        }
    }

}
